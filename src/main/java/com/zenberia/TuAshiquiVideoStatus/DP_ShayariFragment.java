/*
 * Full_Screen_VideoFragment set to read Concert3 and open StatusShowlistDP_Status_Shayari.
 */
package com.zenberia.TuAshiquiVideoStatus;

public class DP_ShayariFragment extends Full_Screen_VideoFragment {
    public DP_ShayariFragment() {
        feed_url = Concert.Concert3;
        list_class = StatusShowlistDP_Status_Shayari.class;
    }
}
