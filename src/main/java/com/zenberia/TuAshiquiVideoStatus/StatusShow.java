/*
 * Shows a swipeable list of status texts passed in by the launching intent, one per page, and lets
 * the user step through them, jump to a random one, copy, share and toggle favourites. onCreate
 * reads the list, start position, table index and status_id offset from the intent extras, builds
 * the pager and wires every button to onClick. The fields p and favematecounter track the current
 * page and its database status_id. The pager's page listener and onClick keep these fields in
 * step, and each page change re-queries the chosen table to set the favourite icon. Background
 * music follows a shared preference that the action bar menu toggles, and a banner ad is added at
 * the end of setup.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that is also the one click listener for all its buttons; onClick tells them apart by
 * comparing the view reference.
 */
public class StatusShow extends AppCompatActivity implements View.OnClickListener {

	ViewPagerAdapter adapter;
	ViewPager viewPager;
	RelativeLayout layout;

	/**
	 * Status texts shown by the pager; onCreate replaces it with the WHOLELIST extra, and the
	 * counter, share and copy actions all index into it.
	 */
	private ArrayList<String> list = new ArrayList<>();
	/**
	 * Index of the page the buttons treat as current; onPageSelected and the prev/next handlers
	 * keep it equal to the pager position.
	 */
	int p;
    int lodomax=7;
    int click_counter_max=7;
    /**
     * Counts copy and random clicks and wraps to 0 on reaching click_counter_max, so it cycles
     * through 0 to 6; the seventh click sets it back to 0.
     */
    int click_counter=0;
    int lodo=0;
    /**
     * status_id of the current page in the chosen table: the offset favoutite_mate_no_nuber plus
     * the page index. With an offset of 100 and page 3, status_id 103 is looked up.
     */
    int favematecounter;
    /**
     * Offset read from an intent extra that maps page index 0 to a status_id.
     */
    int favoutite_mate_no_nuber;
    /**
     * Index into statustable that picks the table used by every favourite query.
     */
    int whichopen;
    /**
     * Last value read from the isMusicPlaying preference, which defaults to true when unset.
     */
    boolean saveboolean;
    /**
     * Screen size in pixels, used only to place the share dialogs.
     */
    int width, height;
    private ActionBar actionBar;
	DataBaseHelperClass db ;


    /**
     * Table names indexed by whichopen: index 0 is english_status and index 8 is bangla_status.
     * Any index outside 0 to 8 throws when a query string is built.
     */
    private String  statustable[] = new String[] {

            "english_status","hindi_status", "marathi_status", "punjabi_status", "gujarati_status",
            "tamil_status", "telugu_status", "Kannad_status","bangla_status"};

    Button sharewhat,btnshare, btnfavourite;
    TextView counter;
    Button btnprev;
    Button btnnext;
    Button btncopy;
    Button random;
	Context mContext = this;
    int[] flag;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


        Intent mIntent = getIntent();
        // A favouritemachw extra of 0 selects the status_show layout and any other value selects
        // favourite_status_show. Both layouts are searched for the same view ids below.
        int intValue = mIntent.getExtras().getInt("favouritemachw");

        if (intValue==0)
        {
            setContentView(R.layout.status_show);

        }
        else {
            setContentView(R.layout.favourite_status_show);
        }


        ImageView Gifspalash = findViewById(R.id.splashhhhhh);
        // Loads Zoncert.Splash as an animated GIF, caches the source on disk and falls back to
        // back_splash on error.
        Glide.with(this).load(Zoncert.Splash).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.back_splash).into(Gifspalash);
        Display display1 = getWindowManager().getDefaultDisplay();
        // The deprecated Display getters give the screen size used later for the dialog offsets.
        width = display1.getWidth();
        height = display1.getHeight();
        counter = findViewById(R.id.counter);
        sharewhat = findViewById(R.id.whats);
        btnprev = findViewById(R.id.prev);
        btncopy = findViewById(R.id.copy);
        btnnext = findViewById(R.id.next);
        random = findViewById(R.id.button1);
        btnshare = findViewById(R.id.btnshare);
        btnfavourite = findViewById(R.id.fav);
        actionBar = getSupportActionBar();


        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is the app name wrapped in a font tag so that it renders white.
        actionBar.setTitle(
                Html.fromHtml("<font color='#ffffff'>" + mContext.getString(R.string.app_name) + "</font>"));

        // Background music is resumed only when the music setting is on.
        if (MainActivity.isMusicOn(getApplicationContext())) {
            MusicManager.resume(getApplicationContext());
        }

        // The hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        db = new DataBaseHelperClass(this);
        // A failure while creating the database is only printed, and the open call still runs.
        // Opening has to happen before the favourite check below, which queries through
        // DataBaseHelperClass.sqliteDataBase.
        try {
            db.createDataBase();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        db.openDataBase();
        Intent intent = getIntent();
        this.whichopen = intent.getExtras().getInt("whichopen");
        this.list = intent.getExtras().getStringArrayList("WHOLELIST");
        // This local p shadows the field until it is copied into it below. Together with the
        // offset it sets the first favematecounter.
        int p = intent.getExtras().getInt("MSG POSITION");
        int favouritenuber = intent.getExtras().getInt("favouriteni matakute");

        viewPager = findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(this, list);
        // The transformer and adapter are set first, then setCurrentItem jumps straight to the
        // status that was tapped.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(p);
        // The counter is 1-based: start page 0 of a 10-item list shows 1/10.
        counter.setText(p+1 + "/" + list.size());
        this.favoutite_mate_no_nuber = favouritenuber;
        this.favematecounter = favouritenuber + p;

        btnprev.setOnClickListener(this);
        btnnext.setOnClickListener(this);
        btncopy.setOnClickListener(this);
        sharewhat.setOnClickListener(this);
        random.setOnClickListener(this);
        btnshare.setOnClickListener(this);
        this.p = p;
        // Next is hidden on the last page and prev on the first; a single-item list hides both.
        if (p >= list.size() - 1) {
            btnnext.setVisibility(View.INVISIBLE);
        }
        if (p <= 0) {
            btnprev.setVisibility(View.INVISIBLE);
        }


        btnfavourite.setOnClickListener(this);

        // Looks for the current status_id with favourite 0. A match means it is not a favourite
        // yet, so the unfav icon shows; with no match the fav icon shows.
        String favouritecheck = "SELECT * FROM "+ statustable[whichopen] + " WHERE status_id='" + favematecounter + "' AND favourite='" + 0 + "'";
        Cursor return_fav_check = DataBaseHelperClass.sqliteDataBase.rawQuery(favouritecheck,null);
        if(return_fav_check.getCount()>=1){
            btnfavourite.setBackgroundResource(R.drawable.unfav);
        } else {
            btnfavourite.setBackgroundResource(R.drawable.fav);
        }
        return_fav_check.close();
        // Runs for swipes and also for the setCurrentItem calls made by the buttons. It brings p,
        // favematecounter, the counter text, the arrow buttons and the favourite icon up to date.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                counter.setText(position+1 + "/" + list.size());
                // Recomputes the status_id from the stored offset; offset 100 and position 4 give
                // 104.
                StatusShow.this.favematecounter = StatusShow.this.favoutite_mate_no_nuber + position;
                StatusShow.this.p = position;
                if (StatusShow.this.p >= StatusShow.this.list.size() - 1) {
                    StatusShow.this.btnnext.setVisibility(View.INVISIBLE);
                } else {
                    StatusShow.this.btnnext.setVisibility(View.VISIBLE);
                }
                if (StatusShow.this.p <= 0) {
                    StatusShow.this.viewPager.setCurrentItem(0);
                    StatusShow.this.btnprev.setVisibility(View.INVISIBLE);
                } else {
                    StatusShow.this.btnprev.setVisibility(View.VISIBLE);
                }

                // Reruns the favourite lookup from onCreate for the newly selected page.
                String favouritecheck = "SELECT * FROM "+ statustable[whichopen] + " WHERE status_id='" + favematecounter + "' AND favourite='" + 0 + "'";
                Cursor return_fav_check = DataBaseHelperClass.sqliteDataBase.rawQuery(favouritecheck,null);
                if(return_fav_check.getCount()>=1){
                    btnfavourite.setBackgroundResource(R.drawable.unfav);
                } else {
                    btnfavourite.setBackgroundResource(R.drawable.fav);
                }
                return_fav_check.close();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // The banner goes into the adview layout once the rest of setup is done.
        fb_baner(findViewById(R.id.adview),this);

	}
    /**
     * Creates a banner of the library's height-50 size with the fb_bnr placement id, adds it to
     * ad_layout and starts loading. ad_layout is set visible only in onAdLoaded. Any exception
     * during setup is caught and ignored, so the screen keeps working without the banner.
     */
    public void fb_baner(final RelativeLayout ad_layout, Context context) {
        try {
            AdView adView = new AdView(context, getString(R.string.fb_bnr), AdSize.BANNER_HEIGHT_50);

            ad_layout.addView(adView);

            // Registers a test device and sets the library's crash-in-debug integration error mode
            // before loading.
            AdSettings.addTestDevice("HASHED ID");
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    ad_layout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            adView.loadAd();
        } catch (Exception e) {
            // do nothing
        }
    }


    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates actionbar_button, which holds the action_music item handled below.
		getMenuInflater().inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// Also runs after invalidateOptionsMenu in onResume, so the icon follows the stored
		// preference. The item's checked state is kept as the opposite of isMusicPlaying, and
		// onOptionsItemSelected relies on that.
		final MenuItem musicMenu = menu.findItem(R.id.action_music);

		saveboolean = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("isMusicPlaying", true);
		musicMenu.setChecked(!saveboolean);

		if (saveboolean) {

			musicMenu.setIcon(R.drawable.music_on);
		} else
			musicMenu.setIcon(R.drawable.music_off);

		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Home closes the screen. The music item flips the stored preference, starts or stops music to
	 * match and updates its icon. Other items go to the superclass.
	 */
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.action_music:
			try {
				saveboolean = PreferenceManager.getDefaultSharedPreferences(this)
						.getBoolean("isMusicPlaying", true);

				if (saveboolean) {

					item.setIcon(R.drawable.music_off);
				} else
					item.setIcon(R.drawable.music_on);

				// Stores the item's checked state, which is the opposite of the old preference, so
				// the value toggles. With isMusicPlaying true the item is unchecked, so false is
				// stored and the music stops.
				PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext())
						.edit()
						.putBoolean("isMusicPlaying",
								item.isChecked()).commit();
				if (MainActivity.isMusicOn(getApplicationContext())) {
					MusicManager.play(getApplicationContext());
				} else {
					MusicManager.stop();
				}

				// Flips checked so it is again the opposite of the stored value for the next tap.
				item.setChecked(!item.isChecked());
			} catch (final Exception e) {
			}

			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	
	@Override
	public void onClick(View v)
	{
		// Each branch compares v with one button by reference, so only one branch runs per click.
		if(v==btnnext)
		{
			Animation(btnnext);
			btnprev.setVisibility(View.VISIBLE);
			// On the last page next only hides itself. Otherwise p advances and setCurrentItem
			// triggers onPageSelected, which also refreshes the counter and the favourite icon.
			if (p >= list.size()-1) {
				viewPager.setCurrentItem(list.size() - 1);
				btnnext.setVisibility(View.INVISIBLE);
			} else {
				p++;
				viewPager.setCurrentItem(p);
				if (p >= list.size()-1) {
					btnnext.setVisibility(View.INVISIBLE);
				}
			}
		}
		if(v==btnprev)
		{
			Animation(btnprev);
			btnnext.setVisibility(View.VISIBLE);
			// Mirrors the next branch: on the first page prev hides itself, otherwise p steps back
			// one page.
			if (p<=0) {
				viewPager.setCurrentItem(0);
				btnprev.setVisibility(View.INVISIBLE);
			} else {
				p--;
				viewPager.setCurrentItem(p);
				if (p<=0) {
					btnprev.setVisibility(View.INVISIBLE);
				}
			}
		}
		if(v==btncopy)
		{
			Animation(btncopy);
			click_counter++;
			if (click_counter == click_counter_max) {
				click_counter = 0;
			}
			copyToClipBoard();
		}
        //favourite add and remove
        if(v==btnfavourite)
        {
            Animation(btnfavourite);
            // Flips the favourite flag of the page that favematecounter points to.
            addtofavourite();
        }
		
		if(v==random)
		{
			Animation(random);
			click_counter++;
			if (click_counter == click_counter_max) {
				click_counter = 0;
			}
           	int min = 0;
        	int max = list.size();
        	Random r = new Random();
        	// nextInt(max - min) + min gives an index from 0 to size minus 1; for a 5-item list
        	// that is 0 to 4. Drawing the current page changes nothing.
        	int randomNumber = r.nextInt(max - min) + min;
        	viewPager.setCurrentItem(randomNumber);
		}
		if (v == btnshare) {
            Animation(btnshare);
            // Entry 0 shares the current page's text followed by a store link built from the
            // package name. Entry 1 shares the text alone. Both go through the system chooser.
            final String[] shareOptions = {"Share with app link", "Share without app link"};
            ArrayAdapter<String> shareOptionsAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, shareOptions);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setAdapter(shareOptionsAdapter,new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {
                    Log.e("Selected Item", String.valueOf(which));
                    if (which == 0) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, "\n"
                                + list
                                .get(viewPager.getCurrentItem())
                                .toString()
                                + "\n\nFor More Status Install Below App\n"
                                + "https://play.google.com/store/apps/details?id="+getPackageName());
                        StatusShow.this.startActivity(Intent.createChooser(
                                share, "Choose One"));
                    }
                    if (which == 1) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT,
                                "\n"
                                        + list
                                        .get(viewPager
                                                .getCurrentItem())
                                        .toString());
                        StatusShow.this.startActivity(Intent.createChooser(
                                share, "Choose One"));
                    }
                }
            });
            AlertDialog a = builder.create();
            // The title bar is dropped, and the window gravity and x/y are set from a quarter of
            // the screen width and a fifth of its height before show.
            a.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams params = a.getWindow()
                    .getAttributes();
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = width / 4;
            params.y = height / 5;
            a.setCancelable(true);
            a.setCanceledOnTouchOutside(true);
            a.show();
        }
		// WhatsApp button
		if (v == sharewhat) {
            // Same two-entry dialog as the share button, but the intent is limited to the package
            // given to setPackage, and the chooser title is the shared text itself.
            Animation(sharewhat);
            final String[] shareOptions = {"Share with app link", "Share without app link"};
            ArrayAdapter<String> shareOptionsAdapter = new ArrayAdapter<>(
                    this, android.R.layout.select_dialog_item, shareOptions);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setAdapter(shareOptionsAdapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {
                    Log.e("Selected Item", String.valueOf(which));
                    if (which == 0) {
                        Intent whatsappIntent = new Intent(
                                Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        String text = ""
                                + "\n"
                                + list.get(viewPager.getCurrentItem())
                                .toString()
                                + "\n\nFor More Status Install Below App\n"
                                + "https://play.google.com/store/apps/details?id="+getPackageName();
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(
                                android.content.Intent.EXTRA_TEXT, text);
                        StatusShow.this.startActivity(Intent
                                .createChooser(whatsappIntent, text));
                    }
                    if (which == 1) {
                        Intent whatsappIntent = new Intent(
                                Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        String text = ""
                                + "\n"
                                + list
                                .get(viewPager
                                        .getCurrentItem())
                                .toString();
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(
                                android.content.Intent.EXTRA_TEXT, text);
                        StatusShow.this.startActivity(Intent
                                .createChooser(whatsappIntent, text));
                    }
                }
            });
            AlertDialog a = builder.create();
            a.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams params = a.getWindow()
                    .getAttributes();
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = width / 4;
            params.y = height / 5;
            a.setCancelable(true);
            a.setCanceledOnTouchOutside(true);
            a.show();
        }
		
	}

    /**
     * Flips the favourite flag of the row whose status_id is favematecounter in the chosen table.
     * A row with favourite 0 is set to 1 and the icon becomes fav. Otherwise rows with favourite 1
     * are set to 0 and the icon becomes unfav. The check and both updates match on the same
     * status_id.
     */
    private void addtofavourite() {
        String favouritecheck = "SELECT * FROM "+ statustable[whichopen] + " WHERE status_id='"+ favematecounter + "' AND favourite='"+0+"'";
        Cursor return_fav_check = DataBaseHelperClass.sqliteDataBase.rawQuery(favouritecheck,null);
        if(return_fav_check.getCount()>=1){
            btnfavourite.setBackgroundResource(R.drawable.fav);
            String favouriteupdate = "UPDATE "+ statustable[whichopen] + " SET favourite='"+1+"' WHERE status_id='"+ favematecounter +"' AND favourite='"+ 0 +"'";
            DataBaseHelperClass.sqliteDataBase.execSQL(favouriteupdate);
            Toast.makeText(this, "Added to favourite", Toast.LENGTH_SHORT).show();
        }else {
            btnfavourite.setBackgroundResource(R.drawable.unfav);
            String removefavourite = "UPDATE "+ statustable[whichopen] + " SET favourite='"+0+"' WHERE status_id='"+ favematecounter +"' AND favourite='"+1+"'";
            DataBaseHelperClass.sqliteDataBase.execSQL(removefavourite);
            Toast.makeText(this,"Removed from favourite", Toast.LENGTH_SHORT).show();
        }
        return_fav_check.close();
    }

    @SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void copyToClipBoard() {
		// Copies the current page's text, trimmed of leading and trailing whitespace, using the
		// older setText clipboard call.
		ClipboardManager clipboard = (ClipboardManager) this
				.getSystemService(CLIPBOARD_SERVICE);
		clipboard.setText(list.get(viewPager.getCurrentItem()).toString()
				.trim());
		Toast.makeText(this, "text_copied", Toast.LENGTH_SHORT).show();
	}

	public void onBackPressed()
	{
		// Back closes this screen after the default handling.
		super.onBackPressed();
		finish();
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
		// Rebuilds the menu so onPrepareOptionsMenu re-reads the music preference, then resumes
		// music if it is on.
		invalidateOptionsMenu();
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicManager.resume(getApplicationContext());
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}	
	
	/**
	 * Damped-cosine interpolator that overshoots past 1 and settles back, giving the button
	 * bounce.
	 */
	class MyBounceInterpolator implements android.view.animation.Interpolator {
	    private double mAmplitude = 1;
	    private double mFrequency = 10;

	    MyBounceInterpolator(double amplitude, double frequency) {
	        mAmplitude = amplitude;
	        mFrequency = frequency;
	    }

	    public float getInterpolation(float time) {
	        // Computes 1 - e^(-t/amplitude) * cos(frequency * t), which is 0 at t=0. With 0.20 and
	        // 20, t≈0.157 gives about 1.46 (overshoot), and t=1 gives about 0.997.
	        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
	                        Math.cos(mFrequency * time) + 1);
	    }
	}
    /**
     * Plays the bounce animation on the tapped button, replacing its interpolator with
     * MyBounceInterpolator.
     */
    private void Animation(View v) {
        Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
        // Amplitude 0.20 makes the wobble die out fast, and frequency 20 gives several swings
        // within one run.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.20, 20);
        myAnim.setInterpolator(interpolator);
        v.startAnimation(myAnim);

    }
}
