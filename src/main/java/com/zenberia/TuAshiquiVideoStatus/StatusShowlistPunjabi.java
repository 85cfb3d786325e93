/*
 * Lists the Punjabi statuses of one category, chosen by the MSG POSITION int extra and read from
 * SQLite through DataBaseHelperClass. initialaa runs the query, keeps parallel lists of ids and
 * texts, and binds the texts to a CustomListSecond adapter. Tapping a row opens StatusShow with
 * the tapped text, its position, the whole list, the first row's id and a whichopen value of 3.
 * The banner slot alternates between Facebook and AdMob banners, and the options menu toggles the
 * isMusicPlaying preference that onResume checks before resuming MusicManager.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class StatusShowlistPunjabi extends AppCompatActivity {

	


	DataBaseHelperClass db;

	/**
	 * Parallel lists filled row by row from the query, so index i in each refers to the same
	 * database row: column 2 text here, column 1 id in status_id_list.
	 */
	ArrayList<String> status_list = new ArrayList<String>();
	ArrayList<String> status_id_list = new ArrayList<String>();
	ListView lise;
	boolean saveboolean;
	/**
	 * Id of the category's first row, parsed as an int. It is sent to StatusShow on every tap,
	 * whichever row was tapped.
	 */
	int favno;
	Context mContext = this;
	private ActionBar actionBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_fragment_listdisplay);

		Glide.with(StatusShowlistPunjabi.this).load(Zoncert.Splash).asGif()
				.diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.back_splash)
				.into(((ImageView) findViewById(R.id.splashhhhhh)));

		this.lise = findViewById(R.id.listView1);
		
        if (MainActivity.isMusicOn(getApplicationContext()))
            MusicManager.resume(getApplicationContext());

        // Lets the hardware volume keys adjust the music stream on this screen.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// The font tag renders the app name title in white.
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + mContext.getString(R.string.app_name) + "</font>"));
		initialaa();
		// The banner chain starts with Facebook; Banner is reached only through its error
		// callback.
		fb_baner(findViewById(R.id.adview), StatusShowlistPunjabi.this);
	}

	/**
	 * Loads an AdMob banner and shows the layout on success. On failure it returns to fb_baner
	 * only while the layout has fewer than two children, so from an empty layout the alternation
	 * stops after one view from each network.
	 */
	public void Banner(final RelativeLayout Ad_Layout, final Context context){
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
				if (Ad_Layout.getChildCount() < 2) fb_baner(Ad_Layout,context);
			}
		});
	}

	/**
	 * Adds and loads a Facebook banner, falling back to Banner on error under the same child-count
	 * guard. Exceptions are caught and ignored.
	 */
	public void fb_baner(final RelativeLayout ad_layout, final Context context) {

		try {
			final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, getString(R.string.fb_bnr), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
			ad_layout.addView(adView);

			AdSettings.addTestDevice("HASHED ID");

			adView.setAdListener(new com.facebook.ads.AdListener() {
				@Override
				public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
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
			AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
			adView.loadAd();

		}catch (Exception e){

		}

	}



	private void initialaa() {

		db = new DataBaseHelperClass(this);
		try {
			// createDataBase must run before openDataBase. If it throws IOException, the trace is
			// printed and opening is still attempted.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		db.openDataBase();
		Bundle extras = getIntent().getExtras();
		// Bundle.getInt returns 0 when the extra is absent, so a missing MSG POSITION queries
		// cat_id 0; cat_id 4 gives WHERE cat_id='4'.
		int cat_id = extras.getInt("MSG POSITION");
		String query = "SELECT * FROM punjabi_status WHERE cat_id='" + cat_id + "'";
		Cursor cursor = db.sqliteDataBase.rawQuery(query, null);
		// The cursor starts before the first row, so the loop visits each matching row once and
		// adds nothing for an empty result.
		while (cursor.moveToNext()) {
			status_id_list.add(cursor.getString(1));
			status_list.add(cursor.getString(2));

		}
		cursor.close();
		// Needs at least one matching row with a numeric id in column 1; get(0) on an empty list
		// throws IndexOutOfBoundsException.
		favno = Integer.parseInt(status_id_list.get(0));

		CustomListSecond customListSecond = new CustomListSecond(this, status_list);
		lise.setAdapter(customListSecond);
		lise.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Intent i = new Intent(StatusShowlistPunjabi.this, StatusShow.class);
				i.putExtra("item exact", status_list.get(position));
				i.putExtra("MSG POSITION", position);
				// status_list is an ArrayList of strings, so the Intent carries it as a
				// Serializable extra.
				i.putExtra("WHOLELIST", status_list);
				i.putExtra("favouriteni matakute", favno);
				i.putExtra("whichopen", 3);
				startActivity(i);
			}
		});

	}




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}



	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The item's checked state is the inverse of isMusicPlaying (default true), so checked
		// means music is off.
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

			// Storing item.isChecked() writes the opposite of the old preference. From playing,
			// false is stored, MusicManager.stop runs if isMusicOn now reports off, and the item
			// ends up checked. Exceptions are caught and ignored.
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
		// Music pauses whenever this screen leaves the foreground.
		MusicManager.pause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the menu, so the music icon reflects the current preference before music may
		// resume.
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


}
