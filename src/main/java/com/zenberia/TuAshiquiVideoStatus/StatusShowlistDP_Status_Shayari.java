/*
 * Shows a one-column grid of numbered picture entries for the category named by the "CAT" extra,
 * with the entry count taken from "CAT_TOTAL". initialaa builds the labels and a matching array of
 * image URLs in the static CommomPref.All_Image_Path_DP_Shayari. CustomGrid loads each URL with
 * Glide into a bouncing row. A tap sends only the position and CAT on to StatusShow_DP_Shayari. Ad
 * fallback and music handling work the same way as in the list screen.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class StatusShowlistDP_Status_Shayari extends AppCompatActivity  {
	private ActionBar actionBar;
	boolean saveboolean;
	GridView grid;
	/**
	 * Grid labels "1" to Grid_Fill; the adapter's count is this array's length.
	 */
	String[] Common = new String[0];
	int[] Image = new int[0];
	int Image_Path = R.drawable.adada;
	Context mContext = this;
	String CAT = "";
	String CAT_TOTAL = "";
	/**
	 * Number of grid entries, parsed from CAT_TOTAL in onCreate.
	 */
	int Grid_Fill;
	RelativeLayout main_layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_grid_display_picture);
		
		
		Glide.with(this).load(Zoncert.Splash). asGif().
		diskCacheStrategy(DiskCacheStrategy.SOURCE).
		error(R.drawable.back_splash).into((ImageView) findViewById(R.id.splashhhhhh));
		
		Intent intent = getIntent();
		CAT = intent.getExtras().getString("CAT");
		CAT_TOTAL = intent.getExtras().getString("CAT_TOTAL");
		// A null or non-numeric CAT_TOTAL throws NumberFormatException here, before any views are
		// bound.
		Grid_Fill = Integer.parseInt(CAT_TOTAL);
		main_layout = findViewById(R.id.main_layout);
		grid = findViewById(R.id.grid);
		grid.setNumColumns(1);
		
		if (MainActivity.isMusicOn(getApplicationContext()))
			MusicManager.resume(getApplicationContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		String title = " Picture Status";
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + CAT + title
				+ "</font>"));
		// Runs after grid and Grid_Fill are set, since initialaa sizes the arrays from Grid_Fill
		// and binds the adapter to grid.
		initialaa();
		RelativeLayout Ad_layout=findViewById(R.id.adview);
		fb_baner(Ad_layout,StatusShowlistDP_Status_Shayari.this);
	}
	
	public void Banner(final RelativeLayout Ad_Layout, final Context context) {
		final com.google.android.gms.ads.AdView adView;
		adView = new com.google.android.gms.ads.AdView(context);
		adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.ad_bnr));
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		adView.loadAd(adRequest);
		Ad_Layout.addView(adView);

		adView.setAdListener(new com.google.android.gms.ads.AdListener() {
			public void onAdLoaded() {
				Ad_Layout.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			};

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Calls fb_baner only while the layout has fewer than two children, so each
				// network is tried once at most after the other fails.
				if (Ad_Layout.getChildCount() < 2) fb_baner(Ad_Layout,context);
			}
       
		});
	}
	

	/**
	 * Adds a Facebook banner, reveals the layout when it loads, and falls back to Banner on error.
	 * Any setup exception is swallowed.
	 */
	public void fb_baner(final RelativeLayout ad_layout, final Context context) {
		try {
			com.facebook.ads.AdView adView = new com.facebook.ads.AdView(
					context, getString(R.string.fb_bnr),
					com.facebook.ads.AdSize.BANNER_HEIGHT_50);
			ad_layout.addView(adView);

			com.facebook.ads.AdSettings
					.addTestDevice("HASHED ID");
			com.facebook.ads.AdSettings
					.setIntegrationErrorMode(com.facebook.ads.AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

			adView.setAdListener(new com.facebook.ads.AdListener() {

				@Override
				public void onError(com.facebook.ads.Ad ad,
						com.facebook.ads.AdError error) {
					if (ad_layout.getChildCount() < 2) Banner(ad_layout,context);
				}

				@Override
				public void onAdLoaded(com.facebook.ads.Ad ad) {
					ad_layout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdClicked(com.facebook.ads.Ad ad) {
				}

				@Override
				public void onLoggingImpression(com.facebook.ads.Ad ad) {
				}
			});

			adView.loadAd();
		} catch (Exception e) {
		}
	}
	/**
	 * Builds one label and one URL per entry. With CAT "Love" and Grid_Fill 3, the labels are
	 * "1","2","3" and the URLs end in /Love/1.jpg to /Love/3.jpg, each prefixed by
	 * Concert.Concert3. With Grid_Fill 0 the grid is empty.
	 */
	private void initialaa() {
		Common = new String[Grid_Fill];
		Image = new int[Grid_Fill];
		// The URLs go into a static field rather than the Intent, so the array is replaced every
		// time this screen is created.
		CommomPref.All_Image_Path_DP_Shayari = new String[Grid_Fill];
		for (int i = 0; i < Grid_Fill; i++) {
			Common[i] = (i + 1) + "";
			Image[i] = Image_Path;
			CommomPref.All_Image_Path_DP_Shayari[i] = Concert.Concert3 + "/"
					+ CAT + "/" + (i + 1) + ".jpg";
		}
		CustomGrid adapter = new CustomGrid(mContext, Common);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(mContext, StatusShow_DP_Shayari.class);
				i.putExtra("PIC POSITION", position);
				i.putExtra("CAT", CAT + "");
				startActivity(i);
			
			}
		});

	}
	/**
	 * Adapter over the label array. It inflates a fresh row on every getView call, ignoring
	 * convertView, and runs the bounce animation on each new row.
	 */
	public class CustomGrid extends BaseAdapter {
		private Context mContext;
		private final String[] web;
		LayoutInflater inflter;
		int loader = R.drawable.adada;

		public CustomGrid(Context c, String[] web) {
			mContext = c;
			this.web = web;
			inflter = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return web.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns null and id 0 for every position; the click handler relies only on position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		// create a new view for each item referenced by the Adapter
		@SuppressLint("ViewHolder")
		public View getView(int position, View convertView, ViewGroup parent) {
			View gridView;
			gridView = inflter.inflate(R.layout.grid_customlistdesign_peta,
					null);
			TextView textView = gridView
					.findViewById(R.id.grid_text);
			TextView textView_total = gridView
					.findViewById(R.id.grid_text_total);
			Custome_Imageview imageView = gridView
					.findViewById(R.id.grid_image);
			ImageView Image_Icone = gridView
					.findViewById(R.id.Img_Symbole);
			
			
			// Loads the same GIF icon into every row, falling back to sym_video if that fails.
			Glide.with(StatusShowlistDP_Status_Shayari.this.mContext).load(Concert.Concert1+Zoncert.Images).
			asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.sym_video).into(Image_Icone);
			
			
			// Loads the font from assets on each row build; a missing font.ttf throws at this
			// point.
			Typeface type = Typeface.createFromAsset(mContext.getAssets(),
					"font.ttf");
			textView.setTypeface(type);
			
			textView.setText(CAT + " Picture Status " + web[position]);
			// Both texts are hidden, so only the image and icon show; the label text is still set.
			textView.setVisibility(View.GONE);
			textView_total.setVisibility(View.GONE);
			// The position indexes the URL array built in initialaa; trans shows while loading and
			// adada_picture on error.
			Glide.with(mContext)
					.load(CommomPref.All_Image_Path_DP_Shayari[position])
					.placeholder(R.drawable.trans).error(R.drawable.adada_picture).into(imageView);
			Animation(gridView);
			return gridView;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {	
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem register_prod = menu.findItem(R.id.action_music);
		SharedPreferences getval = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The preference defaults to true, and the checked state is stored as its inverse so the
		// toggle below can write isChecked() as the new value.
		saveboolean = getval.getBoolean("isMusicPlaying", true);
		register_prod.setChecked(!saveboolean);

		if (saveboolean == true) {

			register_prod.setIcon(R.drawable.music_on);
			

		} else if (saveboolean == false) {

			register_prod.setIcon(R.drawable.music_off);
			
		}
	
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_music: {

			try {
				SharedPreferences getval = PreferenceManager
						.getDefaultSharedPreferences(this);
				saveboolean = getval.getBoolean("isMusicPlaying", true);

				if (saveboolean == true) {

					item.setIcon(R.drawable.music_off);
					

				} else if (saveboolean == false) {
					

					item.setIcon(R.drawable.music_on);
					
				}
				// Flips the preference. Saved true means the item is unchecked, so false is
				// written with the music_off icon, and then the item becomes checked.
				PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext())
						.edit().putBoolean("isMusicPlaying", item.isChecked())
						.commit();

				if (MainActivity.isMusicOn(getApplicationContext()))
					MusicManager.play(getApplicationContext());
				else
					MusicManager.stop();

				item.setChecked(!item.isChecked());

			} catch (Exception e) {
			}

			return true;
		}
			
		
		case android.R.id.home: {

			finish();
			return true;
		}

		default:
			return super.onOptionsItemSelected(item);

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses music whenever this screen leaves the foreground; onResume restarts it only if
		// MainActivity.isMusicOn allows.
		MusicManager.pause();
	}

	@Override
	protected void onResume() {
        
		
		
		super.onResume();
		invalidateOptionsMenu();
		if (MainActivity.isMusicOn(getApplicationContext()))
			MusicManager.resume(getApplicationContext());
	}
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	
	
	
	
	
	/**
	 * Damped-cosine interpolator that overshoots past 1 and settles back, giving the bounce.
	 */
	class MyBounceInterpolator implements Interpolator {
	    private double mAmplitude = 1;
	    private double mFrequency = 10;

	    MyBounceInterpolator(double amplitude, double frequency) {
	        mAmplitude = amplitude;
	        mFrequency = frequency;
	    }

	    /**
	     * Computes 1 - e^(-t/amplitude)·cos(frequency·t). t=0 gives 0; with amplitude 0.2 and
	     * frequency 5, t=1 gives about 1 - 0.0067·0.284 ≈ 0.998.
	     */
	    public float getInterpolation(float time) {
	        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
	                        Math.cos(mFrequency * time) + 1);
	    }
	}
	
	/**
	 * Loads R.anim.bounce1, swaps in the damped interpolator, and starts it on the given row view.
	 */
	private void Animation(View view) {
		Animation myAnim = AnimationUtils.loadAnimation(mContext,
				R.anim.bounce1);
	// Use bounce interpolator with amplitude 0.2 and frequency 5
	    	myAnim.setInterpolator(new MyBounceInterpolator(0.2, 5));
		view.startAnimation(myAnim);
	}
}
