/*
 * Builds a single-column grid of picture statuses for the category named in the launching intent.
 * The CAT_TOTAL extra sets how many numbered pictures the grid shows. onCreate reads the extras,
 * then initialaa fills the label and image-path arrays and attaches CustomGrid, which loads each
 * picture by row position and bounces each row in as it is built. Tapping a row opens
 * StatusShow_Picture with that position and the category. A banner slot alternates between
 * Facebook and AdMob banners on failure, and the options menu toggles the isMusicPlaying
 * preference that the lifecycle methods check before resuming MusicManager.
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
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class StatusShowlistPicture extends AppCompatActivity {

	

	String[] Common = new String[0];
	int[] Image = new int[0];
	int Image_Path = R.drawable.adada;

	GridView grid;
	Context mContext = this;
	boolean saveboolean;
	private ActionBar actionBar;

	String CAT = "", CAT_TOTAL = "";
	/**
	 * Number of pictures in the category, parsed from CAT_TOTAL; it sizes all three arrays in
	 * initialaa.
	 */
	int Grid_Fill;

	RelativeLayout main_layout;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_grid_display_picture);

		Glide.with(StatusShowlistPicture.this).load(Zoncert.Splash).asGif()
				.diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.back_splash)
				.into(((ImageView) findViewById(R.id.splashhhhhh)));
		Intent i = getIntent();
		// The launching intent must carry CAT and CAT_TOTAL as string extras. CAT_TOTAL must parse
		// as a non-negative integer, because Integer.parseInt throws on non-numeric text and a
		// negative count fails when initialaa sizes its arrays.
		CAT = i.getExtras().getString("CAT");
		CAT_TOTAL = i.getExtras().getString("CAT_TOTAL");
		Grid_Fill = Integer.parseInt(CAT_TOTAL);
		main_layout = findViewById(R.id.main_layout);

		grid = findViewById(R.id.grid);
		// One column makes the grid lay out like a list, one picture per row.
		grid.setNumColumns(1);
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicManager.resume(getApplicationContext());
		}

		// Lets the hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		// The font tag renders the title in white; for CAT "Sad" it reads "Sad Picture Status".
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + CAT + " Picture Status" + "</font>"));
		initialaa();
		// The banner chain starts with the Facebook network; Banner is only reached from its error
		// callback.
		fb_baner(findViewById(R.id.adview), StatusShowlistPicture.this);
	}

	/**
	 * Loads an AdMob banner into Ad_Layout and shows the layout once the ad loads. On failure it
	 * goes back to fb_baner, but only while the layout holds fewer than two children. Each attempt
	 * adds one view, so from an empty layout a Facebook failure leaves 1 child and leads here,
	 * this leaves 2, and a further failure stops the alternation.
	 */
	public void Banner(final RelativeLayout Ad_Layout, final Context context) {
		AdView adView = new AdView(context);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.ad_bnr));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		Ad_Layout.addView(adView);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Ad_Layout.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				if (Ad_Layout.getChildCount() < 2) fb_baner(Ad_Layout, context);
			}
		});
	}

	/**
	 * Adds a Facebook banner to ad_layout and then loads it. onError calls Banner under the same
	 * fewer-than-two-children guard. Any exception while building or loading is caught and
	 * ignored, leaving the slot as it was.
	 */
	public void fb_baner(final RelativeLayout ad_layout, final Context context) {

		try {
			final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, getString(R.string.fb_bnr), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
			ad_layout.addView(adView);

			AdSettings.addTestDevice("HASHED ID");

			adView.setAdListener(new com.facebook.ads.AdListener() {
				@Override
				public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
					if (ad_layout.getChildCount() < 2) Banner(ad_layout, context);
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
			AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
			adView.loadAd();

		} catch (Exception e) {

		}

	}


	/**
	 * Fills three parallel arrays of length Grid_Fill, where index i stands for picture number i +
	 * 1, then binds the adapter and the click handler. With CAT "Sad" and Grid_Fill 3, Common
	 * becomes "1", "2", "3" and the paths end in "/Sad/1 (1).jpg" through "/Sad/1 (3).jpg". A
	 * Grid_Fill of zero gives an empty grid.
	 */
	private void initialaa() {

		Common = new String[Grid_Fill];
		Image = new int[Grid_Fill];
		// All_Image_Path is a static array on CommomPref that is replaced on every call, so it
		// holds only the paths of the category opened last. CustomGrid reads it by row position.
		CommomPref.All_Image_Path = new String[Grid_Fill];

		for (int i = 0; i < Grid_Fill; i++) {
			int number = i + 1;
			Common[i] = "" + number;
			Image[i] = Image_Path;
			CommomPref.All_Image_Path[i] = Concert.Concert2 + "/" + CAT + "/1 (" + number + ").jpg";
		}

		final CustomGrid adapter = new CustomGrid(mContext, Common);
		grid.setAdapter(adapter);


		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Intent intent = new Intent(mContext, StatusShow_Picture.class);
				// Only the row position and the category are passed on; position i matches picture
				// number i + 1.
				intent.putExtra("PIC POSITION", position);
				intent.putExtra("CAT", "" + CAT);
				startActivity(intent);
			}
		});


	}


	/**
	 * The row count is the length of the label array. Rows have no item objects or ids, so getItem
	 * returns null and getItemId returns 0, and callers must work from the position.
	 */
	public class CustomGrid extends BaseAdapter {
		private Context mContext;
		int loader = R.drawable.adada;
		private final String[] web;
		LayoutInflater inflter;

		public CustomGrid(Context c, String[] Common) {
			mContext = c;
			web = Common;
			inflter = (LayoutInflater.from(mContext));
		}

		@Override
		public int getCount() {
			return web.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final View view;
			view = inflter.inflate(R.layout.grid_customlistdesign_peta, null);

			TextView textView = view.findViewById(R.id.grid_text);
			TextView textView1 = view.findViewById(R.id.grid_text_total);

			final Custome_Imageview imageView = view.findViewById(R.id.grid_image);
			ImageView img_symbol = view.findViewById(R.id.Img_Symbole);
			// Every row loads the same animated symbol, with sym_video shown if it fails.
			Glide.with(StatusShowlistPicture.this.mContext).load(Concert.Concert1 + Zoncert.Images).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.error(R.drawable.sym_video).into(img_symbol);

			textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font.ttf"));
			textView.setText("" + CAT + " Picture Status " + web[position]);
			textView.setVisibility(View.GONE);
			textView1.setVisibility(View.GONE);
			// The transparent placeholder shows while loading, and adada_picture shows if the path
			// fails to load.
			Glide.with(mContext).load(CommomPref.All_Image_Path[position]).placeholder(R.drawable.trans).error(R.drawable.adada_picture).into(imageView);
			Animation(view);

			return view;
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
		// The checkable music item is kept as the inverse of isMusicPlaying (default true), so a
		// checked item means music is off; the icon mirrors the preference.
		final MenuItem menu_action_music = menu.findItem(R.id.action_music);
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		saveboolean = mPrefs.getBoolean("isMusicPlaying", true);
		menu_action_music.setChecked(!saveboolean);
		if (saveboolean) {
			menu_action_music.setIcon(R.drawable.music_on);
		} else {
			menu_action_music.setIcon(R.drawable.music_off);
		}
		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case android.R.id.home:
				finish();
				return true;

			// Relies on that inverse: storing item.isChecked() writes the opposite of the old
			// preference. Starting from playing, the item is unchecked, the icon becomes
			// music_off, false is stored, MusicManager.stop runs if isMusicOn now reports off, and
			// the item ends up checked.
			case R.id.action_music: {
				try {
					SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
					saveboolean = mPrefs.getBoolean("isMusicPlaying", true);
					if (saveboolean) {
						item.setIcon(R.drawable.music_off);
					} else {
						item.setIcon(R.drawable.music_on);
					}

					SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					settings.edit().putBoolean("isMusicPlaying", item.isChecked()).commit();
					if (MainActivity.isMusicOn(getApplicationContext())) {
						MusicManager.play(getApplicationContext());
					} else {
						MusicManager.stop();
					}
					item.setChecked(!item.isChecked());
				} catch (Exception e) {
				}
				break;
			}

			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music pauses whenever this screen leaves the foreground; onResume resumes it only when
		// MainActivity.isMusicOn allows.
		MusicManager.pause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forces onPrepareOptionsMenu to run again, so the music icon reflects the current
		// isMusicPlaying value.
		invalidateOptionsMenu();
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicManager.resume(getApplicationContext());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	@Override
	protected void onRestart() {
		super.onRestart();

	}

	private void Animation(View view) {
		final Animation anim = AnimationUtils.loadAnimation(StatusShowlistPicture.this.mContext, R.anim.bounce1);
		anim.setInterpolator(new MyBounceInterpolator(0.2, 5));
		view.startAnimation(anim);
	}

	class MyBounceInterpolator implements android.view.animation.Interpolator {
		private double mAmplitude = 1;
		private double mFrequency = 10;

		MyBounceInterpolator(double amplitude, double frequency) {
			mAmplitude = amplitude;
			mFrequency = frequency;
		}

		/**
		 * Damped cosine f(t) = 1 - e^(-t/amplitude) * cos(frequency * t), which starts at 0 and
		 * settles near 1. With amplitude 0.2 and frequency 5, f(0) = 0 and f(1) = 1 - 0.0067 *
		 * 0.284 ≈ 0.998. A larger amplitude slows the damping, and a larger frequency adds more
		 * swings.
		 */
		public float getInterpolation(float input) {
			return (float) (-1 * Math.pow(Math.E, -input / mAmplitude) *
					Math.cos(mFrequency * input) + 1);
		}
	}

}
