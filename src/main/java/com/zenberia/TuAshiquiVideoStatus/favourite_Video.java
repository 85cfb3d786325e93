/*
 * Shows the saved favourite videos as a one-column list with thumbnails, or a message when there
 * are none. On create it reads the saved "category/index" entries into the shared static
 * Favourite_Video_Picture.Catgry_Video_Position. From those entries it builds one .mp4 URL per row
 * into CommomPref.All_Image_Path and binds CustomGrid. Tapping a row opens StatusShow_Video with
 * that row's position. Background music follows the "isMusicPlaying" default preference: the
 * action bar toggles it, onPause pauses it and onResume resumes it.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class favourite_Video extends AppCompatActivity {

    /**
     * One label per favourite ("1", "2", ...); CustomGrid only uses its length as the row count.
     */
    String[] Common = new String[]{};
    /**
     * Category name of each favourite, shown as the row text and used in the thumbnail path.
     */
    String[] CAT_LIST = new String[]{};
    int[] Image = new int[]{};
    GridView grid;
    Context mContext = this;
    int Image_Path = R.drawable.adada;
    String category, number;
    /**
     * Key passed to loadArray_video to read the saved favourite entries.
     */
    String fav_key = "Video_Fav";
    /**
     * Base URL prefixed to both the .mp4 video paths and the .jpg thumbnail paths.
     */
    String video_url = Concert.Concert1;

    private ActionBar actionBar;
    /**
     * Last value read from the "isMusicPlaying" preference.
     */
    boolean saveboolean;

    TextView empty;

    //---------------------------------------------------------------
    //---------------------ON CREATE METHOD START HERE----------------------
    //---------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.favourite_listdisplay_picture);

        //----------------Add Background Image---------------

        ImageView gifImageView = this.findViewById(R.id.splashhhhhh);
        Glide.with(this)  ////                  //------Activity Context
                .load(Zoncert.Splash)   //---------------Load URL Image
                .asGif()                     //-----------------Image is Gif Type
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.back_splash)
                .into(gifImageView);

        //----------------Empty Favourites Message---------------

        empty = this.findViewById(R.id.goooo);

        //---------------------GRID START HERE---------------------

        grid = findViewById(R.id.listView1);
        // A single column makes the grid behave as a vertical list.
        grid.setNumColumns(1);

        empty.setText(R.string.you_can_add_your_favourite_status_here_from_next_activity);

        // Music resumes here only when the music setting is on.
        if (MainActivity.isMusicOn(getApplicationContext())) {

            MusicManager.resume(getApplicationContext());
        }

        // Hardware volume keys control the media stream, and so the music volume, while this
        // screen is shown.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //-----------------------------------------------
        //----------ACTION BAR CODE START HERE-----------
        //-----------------------------------------------

        actionBar = getSupportActionBar();

        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
        // activity.
        actionBar.setDisplayHomeAsUpEnabled(true);

        //------------------Change Text Colour---------------

        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Favourite Video Status</font>"));

        //---------------------Method to Check Favourite Empty------------

        Check_Fav_Empty();
    }

    //---------------------------------------------------------------
    //---------------------ON CREATE METHOD END HERE----------------------
    //---------------------------------------------------------------

    private void Check_Fav_Empty() {

        // Stored in a static field because CustomGrid.getView re-splits the same entries by
        // position.
        Favourite_Video_Picture.Catgry_Video_Position = Favourite_Video_Picture.loadArray_video(fav_key, mContext);


        // With no favourites the adapter is never set, so the list stays blank and only the
        // message shows.
        if(Favourite_Video_Picture.Catgry_Video_Position.length==0){

            empty.setVisibility(View.VISIBLE);

        }else {

            empty.setVisibility(View.GONE);

            initialaa();
        }
    }

    //---------------------------------------------------------------------
    //------------------------GRID INITIALISATION CODE START HERE--------------------
    //---------------------------------------------------------------------

    private void initialaa() {


        // All per-row arrays get the same length so that index i describes the same favourite in
        // each.
        Common = new String[Favourite_Video_Picture.Catgry_Video_Position.length];

        Image = new int[Favourite_Video_Picture.Catgry_Video_Position.length];

        CAT_LIST = new String[Favourite_Video_Picture.Catgry_Video_Position.length];

        CommomPref.All_Image_Path = new String[Favourite_Video_Picture.Catgry_Video_Position.length];

        for (int i = 0; i < Favourite_Video_Picture.Catgry_Video_Position.length; i++) {

            Common[i] = "" + (i+1);

            Image[i] = Image_Path;

            // Each entry is "category/index"; a missing "/" or a non-numeric index throws and ends
            // onCreate.
            String[] Cat_Position = Favourite_Video_Picture.Catgry_Video_Position[i].split("/");

            category = Cat_Position[0].trim();
            // The stored index is zero-based while file names start at 1, so "Love/4" gives
            // category "Love" and number "5".
            number = String.valueOf(Integer.parseInt(Cat_Position[1].trim()) + 1);

            CAT_LIST[i] = category;

            // For "Love/4" this is video_url + "/Love/5.mp4".
            String Concat = video_url+"/" + category + "/"+ number +".mp4";

            CommomPref.All_Image_Path[i] = Concat;

            Log.e("Video URL", CommomPref.All_Image_Path[i]);
        }

        CustomGrid adapter = new CustomGrid(mContext, Common);
        grid.setAdapter(adapter);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Sets the related-show flag to 0 before opening the player.
                CommomPref.setrelated_show_or_not(mContext, 0);

                Intent intent = new Intent(mContext, StatusShow_Video.class);
                // The clicked position indexes CAT_LIST and All_Image_Path in the same order the
                // rows were built.
                intent.putExtra("VIDEO POSITION", position);
                intent.putExtra("CAT", "Favourite");
                startActivity(intent);
            }
        });
    }
    //---------------------------------------------------------------
    //---------------------------GRID INITIALISATION CODE END HERE-----------------------
    //---------------------------------------------------------------

    //-------------------------------------------------------------
    //--------------------Code for cutome grid adaptor class start herer--------------------------
    //-------------------------------------------------------------

    public class CustomGrid extends BaseAdapter {
        private Context mContext;
        private final String[] web;

        LayoutInflater inflter;

        int loader = R.drawable.adada;

        /**
         * web supplies only the row count; row content comes from CAT_LIST and the favourite
         * entries.
         */
        public CustomGrid(Context c, String[] web) {
            mContext = c;

            this.web = web;

            inflter = (LayoutInflater.from(c));
        }

        @Override
        public int getCount() {


            return web.length;


        }

        @Override
        public Object getItem(int position) {
            // Items are not exposed through the adapter, so this returns null and getItemId
            // returns 0.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View grid;

            // A new row is inflated on every call and convertView is ignored, so each row reloads
            // its images and replays its animation.
            grid = inflter.inflate(R.layout.grid_customlistdesign_second, null);
            TextView textView = grid.findViewById(R.id.grid_text);
            Custome_Imageview imageView = grid.findViewById(R.id.grid_image);

            Custome_Imageview imageView_blure = grid.findViewById(R.id.grid_image_blure);

            WebView webView1 = grid.findViewById(R.id.videoweb);
            ProgressBar loadImage = grid.findViewById(R.id.load_image);
            ImageView Img_Symbole = grid.findViewById(R.id.Img_Symbole);

            // Loads the animated video symbol from the remote URL, with sym_video shown if that
            // load fails.
            Glide.with(mContext)  ////                  //------Activity Context
                    .load(Concert.Concert1+Zoncert.Videos)   //---------------Load URL Image
                    .asGif()                     //-----------------Image is Gif Type
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.sym_video)
                    .into(Img_Symbole);

            // The font asset is loaded again for every row.
            Typeface type = Typeface.createFromAsset(mContext.getAssets(),"font.ttf");
            textView.setTypeface(type);

            textView.setText(CAT_LIST[position]);

            loadImage.setVisibility(View.GONE);

            // Recomputes the one-based number as initialaa does, so the thumbnail matches the
            // video path.
            String[] Cat_Position = Favourite_Video_Picture.Catgry_Video_Position[position].split("/");

            String category = Cat_Position[0].trim();
            String number = String.valueOf(Integer.parseInt(Cat_Position[1].trim()) + 1);

            // For "Love/4" the thumbnail is video_url + "/Love/5.jpg".
            String Concat = video_url+"/"+CAT_LIST[position]+"/"+number+".jpg";

            // The same thumbnail fills both the blurred background view and the foreground view.
            // trans shows while it loads and adada_video_list shows on error.
            Glide.with(mContext).load(Concat)
                    .placeholder(R.drawable.trans)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.adada_video_list)
                    .into(imageView_blure);

            Glide.with(mContext).load(Concat)
                    .placeholder(R.drawable.trans)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.adada_video_list)
                    .into(imageView);


            // The bounce plays each time a row is created, including when it scrolls back into
            // view.
            Animation(grid);

            return grid;
        }


    }

    //-------------------------------------------------------------
    //--------------------Code for cutome grid adaptor class end herer--------------------------
    //-------------------------------------------------------------

    //---------------------------------------------------------------
    //---------------------Action Bar Code Start Here------------------------
    //---------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        //--------------Toggle Button For Music------------------

        getMenuInflater().inflate(R.menu.actionbar_button, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        //-------------Music Toggle Button-----------

        MenuItem menuItem = menu.findItem(R.id.action_music);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // A preference that was never saved counts as music on. The item's checked state is kept
        // as the inverse of the saved value.
        saveboolean = sharedPref.getBoolean("isMusicPlaying", true);
        menuItem.setChecked(!saveboolean);

        if (saveboolean == true) {
            menuItem.setIcon(R.drawable.music_on);

        } else {

            menuItem.setIcon(R.drawable.music_off);

        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_music:
            // Each tap flips the stored value. If the saved value is true, onPrepareOptionsMenu
            // left the item unchecked, so false is written and the music_off icon is set. Any
            // exception is swallowed and the tap still counts as handled.
            try {

                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(favourite_Video.this);

                saveboolean = sharedPref.getBoolean("isMusicPlaying", true);

                if (saveboolean == true) {

                    item.setIcon(R.drawable.music_off);
                } else {

                    item.setIcon(R.drawable.music_on);
                }

                // commit writes synchronously, so the value is stored before the isMusicOn check
                // below runs.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("isMusicPlaying", item.isChecked()).commit();

                if (MainActivity.isMusicOn(getApplicationContext())) {

                    MusicManager.play(getApplicationContext());
                } else {

                    MusicManager.stop();
                }

                // Flipping the checked state means the next tap writes the opposite value.
                item.setChecked(!item.isChecked());

            } catch (Exception e) {
            }

            return true;

            case android.R.id.home:

                finish();

                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Music pauses whenever this screen leaves the foreground.
        MusicManager.pause();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Re-runs onPrepareOptionsMenu so the music icon matches a preference changed on another
        // screen.
        favourite_Video.this.invalidateOptionsMenu();

        if(MainActivity.isMusicOn(getApplicationContext())){

            MusicManager.resume(getApplicationContext());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //---------------------------------------------------------------
    //---------------------Action Bar Code End Here------------------------
    //---------------------------------------------------------------

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Plays the bounce1 animation on the given view, shaped by MyBounceInterpolator.
     */
    private void Animation(View view){

        final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bounce1);

        // Amplitude 0.2 sets how fast the bounce dies out, and frequency 5 sets how fast it
        // oscillates.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 5);

        animation.setInterpolator(interpolator);

        view.startAnimation(animation);
    }

    class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            // Computes 1 - e^(-t/a)·cos(f·t), which starts at 0 and oscillates around 1 with
            // shrinking swings. With a=0.2 and f=5, t=0.6 gives about 1.05 (an overshoot) and t=1
            // gives about 0.998.
            return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }
}
