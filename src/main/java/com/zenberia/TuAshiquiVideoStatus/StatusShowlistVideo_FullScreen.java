package com.zenberia.TuAshiquiVideoStatus;

import android.os.Bundle;

// The grid of a full-screen category; its video numbers go to StatusShow_Video_Full_Screen.
public class StatusShowlistVideo_FullScreen extends StatusShowlistVideo {
    public StatusShowlistVideo_FullScreen() {
        video_url = Concert.Concert4;
        show_class = StatusShow_Video_Full_Screen.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the player receives this category's numbers, e.g. {"1",
        // "2"}.
        CommomPref.All_Video_Full_Screen = Common;
    }
}
