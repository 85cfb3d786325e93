package com.zenberia.TuAshiquiVideoStatus;

/**
 * Full_Screen_VideoFragment set to read Concert1 and open StatusShowlistVideo.
 */
public class VideoFragment extends Full_Screen_VideoFragment {
    public VideoFragment() {
        feed_url = Concert.Concert1;
        list_class = StatusShowlistVideo.class;
    }
}
