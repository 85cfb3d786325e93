/*
 * Reuses favourite_Video's screen with the full-screen favourites key and Concert4 feed. It sets
 * the grid's tap handler after super.onCreate, which has to have assigned grid by then. A tap
 * turns the stored entry into a one-item video list, so the player shows just that video.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

// favourite_Video over the full-screen favourites; a tap plays that video full screen.
public class Favourite_For_Full_Screen_Video_Activity extends favourite_Video {
    public Favourite_For_Full_Screen_Video_Activity() {
        fav_key = StatusShow_Video_Full_Screen.Fav_Key;
        video_url = Concert.Concert4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Favourite Full Screen Video Status</font>"));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries read "<category>/<index>" with a zero-based index; "Love/1" gives
                // category Love and the one-based video number "2".
                String[] Cat_Position = Favourite_Video_Picture.Catgry_Video_Position[position].split("/");
                CommomPref.All_Video_Full_Screen = new String[]{String.valueOf(Integer.parseInt(Cat_Position[1]) + 1)};
                Intent intent = new Intent(mContext, StatusShow_Video_Full_Screen.class);
                // Position 0, because the list built above holds one entry.
                intent.putExtra("VIDEO POSITION", 0);
                intent.putExtra("CAT", Cat_Position[0]);
                startActivity(intent);
            }
        });
    }
}
