package com.zenberia.TuAshiquiVideoStatus;

/**
 * Full_Screen_VideoFragment set to read Concert2 and open StatusShowlistPicture.
 */
public class PictureFragment extends Full_Screen_VideoFragment {
    public PictureFragment() {
        feed_url = Concert.Concert2;
        list_class = StatusShowlistPicture.class;
    }
}
