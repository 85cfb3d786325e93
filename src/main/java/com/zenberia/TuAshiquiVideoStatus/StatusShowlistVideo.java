/*
 * Lists one category's numbered video clips in a single-column grid, taking the category name and
 * clip count from the launching intent. onCreate parses the count, fills the labels and the shared
 * CommomPref.All_Image_Path array of .mp4 URLs, then attaches an adapter whose rows load .jpg
 * thumbnails built on the same URL pattern. Tapping a row opens show_class with the row position
 * and category. A banner container tries the Facebook banner first and falls back to AdMob. Music
 * follows the "isMusicPlaying" preference: it pauses in onPause, resumes in onResume, and the
 * action-bar item flips the preference.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class StatusShowlistVideo extends AppCompatActivity {
    /**
     * Both arrays start empty and are replaced by arrays of length Grid_Fill in initialaa.
     */
    String[] Common = {};
    int[] Image = {};
    int Image_Path = R.drawable.adada;
    private ActionBar actionBar;
    GridView grid;
    Context mContext = this;
    /**
     * CAT is used both in the action-bar title and as the folder segment of every video and
     * thumbnail URL.
     */
    String CAT = "", CAT_TOTAL = "";
    int Grid_Fill;
    /**
     * Holds the music preference, read again each time the menu is prepared or toggled.
     */
    boolean saveboolean;
    RelativeLayout main_layout;
    /**
     * Base prefix for both the .mp4 URLs and the .jpg thumbnail URLs, joined as prefix/CAT/number.
     */
    String video_url = Concert.Concert1;
    Class<?> show_class = StatusShow_Video.class;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_grid_display_picture);

        Glide.with(this)
                .load(Zoncert.Splash)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.back_splash)
                .into((ImageView) findViewById(R.id.splashhhhhh));

        Intent intent = getIntent();
        // Both extras are required: getExtras() is dereferenced directly, and CAT_TOTAL is parsed
        // next.
        CAT = intent.getExtras().getString("CAT");
        CAT_TOTAL = intent.getExtras().getString("CAT_TOTAL");

        // parseInt throws on a missing or non-numeric CAT_TOTAL. This must run before initialaa,
        // which sizes all its arrays from Grid_Fill.
        Grid_Fill = Integer.parseInt(CAT_TOTAL);
        main_layout = findViewById(R.id.main_layout);
        grid = findViewById(R.id.grid);
        // A single column makes the grid behave like a vertical list of clips.
        grid.setNumColumns(1);

        //play music
        if (MainActivity.isMusicOn(getApplicationContext())) {
            MusicManager.resume(getApplicationContext());
        }

        // Makes the hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Show the Up button in the action bar.
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // For a category "Sad", the title reads "Sad Video Status", drawn white through the HTML
        // font tag.
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + CAT + " Video Status</font>"));
        // Must come after grid is looked up, because initialaa sets the adapter on it.
        initialaa();
        RelativeLayout ads = findViewById(R.id.adview);

        // The Facebook banner is tried first. Banner is only reached through its error callback.
        fb_baner(ads, StatusShowlistVideo.this);

    }

    /**
     * Adds an AdMob banner to the same container and shows the container when the ad loads.
     */
    public void Banner(final RelativeLayout ads, final Context context) {

        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);

        mAdView.setAdUnitId(StatusShowlistVideo.this.getString(R.string.ad_bnr));

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        ads.addView(mAdView);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ads.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The child-count guard limits fallback to one swap. After a Facebook failure, the
                // container holds the Facebook view plus this AdMob view (2 children), so an AdMob
                // failure here does not call fb_baner again.
                if (ads.getChildCount() < 2) fb_baner(ads, context);
            }

        });
    }

    public void fb_baner(final RelativeLayout ads, final Context context) {
        try {
            // Any exception while building or loading the Facebook banner is caught and ignored,
            // leaving the slot as it was.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, StatusShowlistVideo.this.getString(R.string.fb_bnr), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            ads.addView(adView);
            AdSettings.addTestDevice("HASHED ID");
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    // Only one child (this Facebook view) means no AdMob banner has been added
                    // yet, so it falls back once.
                    if (ads.getChildCount() < 2) Banner(ads, context);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    ads.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Loading starts only after the listener is attached, so load and error callbacks
            // reach it.
            adView.loadAd();
        } catch (Exception e) {

        }
    }

    private void initialaa () {

        Common = new String[Grid_Fill];
        Image = new int[Grid_Fill];
        // This static array is replaced on every onCreate. Its index i holds the URL of clip
        // number i+1.
        CommomPref.All_Image_Path = new String[Grid_Fill];

        for (int i = 0; i < Grid_Fill; i++) {
            Common[i] = (i + 1) + "";
            Image[i] = Image_Path;
            // Clip numbers are 1-based. Position 0 gives video_url + "/" + CAT + "/1.mp4".
            CommomPref.All_Image_Path[i] = video_url + "/" + CAT + "/" + (i + 1) + ".mp4";
        }

        CustomGrid adapter = new CustomGrid(mContext, Common);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> arg0, final View v, int position, long id) {
                CommomPref.setrelated_show_or_not(mContext, 1);
                Intent it = new Intent(mContext, show_class);
                // The position passed is zero-based, one less than the number in the matching file
                // name.
                it.putExtra("VIDEO POSITION", position);
                it.putExtra("CAT", "" + CAT);
                startActivity(it);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_button, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_music);

        // The preference defaults to true when unset. The item's checked state is kept as its
        // inverse.
        saveboolean = PreferenceManager.getDefaultSharedPreferences(
                this).getBoolean("isMusicPlaying", true);
        menuItem.setChecked(!saveboolean);

        if (saveboolean)
            menuItem.setIcon(R.drawable.music_on);
        else
            menuItem.setIcon(R.drawable.music_off);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_music) {
            // Trace with the preference true: the item is unchecked, so the icon becomes
            // music_off, false is written from isChecked(), and the item is then checked. The
            // preference flips each tap and stays opposite to the checked state.
            try {
                saveboolean = PreferenceManager.getDefaultSharedPreferences(
                        this).getBoolean("isMusicPlaying", true);

                if (saveboolean)
                    item.setIcon(R.drawable.music_off);
                else
                    item.setIcon(R.drawable.music_on);

                // commit() writes synchronously, before the music on/off check that follows.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putBoolean("isMusicPlaying", item.isChecked()).commit();

                if (MainActivity.isMusicOn(getApplicationContext())) {
                    MusicManager.play(getApplicationContext());
                } else {
                    MusicManager.stop();
                }

                item.setChecked(!item.isChecked());

            } catch (Exception e) {
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause () {
        super.onPause();
        MusicManager.pause();
    }

    @Override
    protected void onResume () {
        super.onResume();

        // Forces onPrepareOptionsMenu to run again, so the music icon reflects the preference
        // after returning from another screen.
        invalidateOptionsMenu();

        if (MainActivity.isMusicOn(getApplicationContext())) {
            MusicManager.resume(getApplicationContext());
        }

    }

    @Override
    public void onBackPressed () {
        super.onBackPressed();

    }

    @Override
    protected void onRestart () {
        super.onRestart();

    }

    /**
     * The row count is web.length. getItem and getItemId return placeholders; clicks rely on the
     * position alone.
     */
    public class CustomGrid extends BaseAdapter {
        private final String[] web;
        private Context mContext;
        LayoutInflater inflter;
        int loader = R.drawable.adada;

        public CustomGrid (Context c, String[] web) {
            mContext = c;

            this.web = web;
            inflter = (LayoutInflater.from(c));
        }

        @Override
        public int getCount () {
            return web.length;
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView (final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, hence the suppressed
            // ViewHolder lint.
            View rowView = inflter.inflate(R.layout.grid_customlistdesign_second, null);
            TextView grid_text = rowView.findViewById(R.id.grid_text);
            Custome_Imageview grid_img = rowView.findViewById(R.id.grid_image);
            Custome_Imageview grid_img_blure = rowView.findViewById(R.id.grid_image_blure);
            WebView Video_wed = rowView.findViewById(R.id.videoweb);
            ProgressBar progress = rowView.findViewById(R.id.load_image);
            ImageView Img_Symbole = rowView.findViewById(R.id.Img_Symbole);

            // Every row loads the same animated symbol, falling back to sym_video on error.
            Glide.with(StatusShowlistVideo.this.mContext)
                    .load(Concert.Concert1 + Zoncert.Videos)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.sym_video)
                    .into(Img_Symbole);

            // The font is loaded from assets again for each row built.
            grid_text.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font.ttf"));
            grid_text.setText(CAT + " " +"Video Status"+ " " + web[position]);
            // The label text is filled in but the view is hidden, so rows show only images.
            grid_text.setVisibility(View.GONE);

            progress.setVisibility(View.GONE);
            // Uses the same numbering as the video URLs. Position 2 gives video_url + "/" + CAT +
            // "/3.jpg".
            String path = video_url + "/" + CAT + "/" + (position + 1) + ".jpg";

            // The same thumbnail goes into both the blurred background view and the foreground
            // image. A transparent placeholder shows while loading, and adada_video_list shows on
            // failure.
            Glide.with(mContext).load(path).placeholder(R.drawable.trans).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.adada_video_list).into(grid_img_blure);
            Glide.with(mContext).load(path).placeholder(R.drawable.trans).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.adada_video_list).into(grid_img);

            // Runs on every getView call, so rows bounce again whenever they are rebuilt during
            // scrolling.
            Animation(rowView);
            return rowView;
        }

        @Override
        public Object getItem (int position) {
            return null;
        }

        @Override
        public long getItemId (int position) {
            return 0;
        }
    }

    private void Animation (final View v) {

        // Loads bounce1 for each row view and replaces its interpolator, so the timing comes from
        // MyBounceInterpolator rather than the XML.
        final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce1);
        // Use bounce interpolator with amplitude 0.2 and frequency 5
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 5);
        myAnim.setInterpolator(interpolator);
        v.startAnimation(myAnim);

    }

    /**
     * Maps animation time t in [0,1] to 1 - e^(-t/amplitude)·cos(frequency·t). This is a decaying
     * oscillation that starts at 0 and settles near 1.
     */
    class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator (double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        public float getInterpolation (float time) {
            // With amplitude 0.2 and frequency 5: at t=0 the result is 0. At t=1, e^-5 ≈ 0.0067
            // and cos(5) ≈ 0.284, giving ≈ 0.998.
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * Grabs the frame nearest to 1 microsecond into the video. It returns null if the retriever
     * yields no frame, and wraps any exception in a Throwable carrying its message.
     */
    public static Bitmap retriveVideoFrameFromVideo (String videoPath)
            throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // On API 14 and above, the overload that takes a header map is used (here empty),
            // which accepts a network URL as the source.
            if (Build.VERSION.SDK_INT >= 14)
                mediaMetadataRetriever.setDataSource(videoPath,
                        new HashMap<String, String>());
            else
                mediaMetadataRetriever.setDataSource(videoPath);

            bitmap = mediaMetadataRetriever
                    .getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)"
                    + e.getMessage());
        } finally {
            // The retriever is released in every case, whether a frame was returned or an
            // exception was rethrown.
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

}
