/*
 * Shows the status texts of one category from a bundled database as a list and opens the tapped
 * one in StatusShow. onCreate loads the header GIF with Glide, resumes background music and sets
 * the action bar title, then initialaa reads every row whose cat_id equals the incoming "MSG
 * POSITION" extra into two parallel lists that back the ListView. A banner is tried from Facebook
 * first, and fb_baner and Banner fall back to each other on failure. The music menu item, onPause
 * and onResume keep MusicManager in step with the "isMusicPlaying" preference.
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

import java.io.IOException;
import java.util.ArrayList;

public class StatusShowlistBangali extends AppCompatActivity  {
	private ActionBar actionBar;
	boolean saveboolean;
	/**
	 * Status texts, filled in row order; index i here and in status_id_list come from the same
	 * row.
	 */
	ArrayList<String> status_list = new ArrayList<String>();
	/**
	 * Values of column 1 of each matching row, kept as strings.
	 */
	ArrayList<String> status_id_list = new ArrayList<String>();
	DataBaseHelperClass db;
	ListView lise;
	Context mContext=this;
	/**
	 * Parsed from the first row's column 1 and sent with every tap, whichever item was chosen.
	 */
	int favno;
	String status_table = "bangla_status";
	/**
	 * Sent unchanged to StatusShow as the "whichopen" extra.
	 */
	int whichopen = 8;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_fragment_listdisplay);
		
		
		Glide.with(this).load(Zoncert.Splash). asGif().
		diskCacheStrategy(DiskCacheStrategy.SOURCE).
		error(R.drawable.back_splash).into((ImageView) findViewById(R.id.splashhhhhh));
		
		// Must be assigned before initialaa runs, because initialaa sets the adapter on lise.
		lise = findViewById(R.id.listView1);
		// music manage
		if (MainActivity.isMusicOn(getApplicationContext()))
			MusicManager.resume(getApplicationContext());

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		String title1 = mContext.getString(R.string.app_name);
		
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title1
				+ "</font>"));
		initialaa();
		
		RelativeLayout Ad_layout=findViewById(R.id.adview);
		// Starts the banner chain with the Facebook view; Banner only runs if that one reports an
		// error.
		fb_baner(Ad_layout,StatusShowlistBangali.this);
		
	}

	
	/**
	 * Builds a Google Mobile Ads banner, adds it to Ad_Layout and reveals the layout once it
	 * loads. On failure it calls fb_baner, but only while the layout holds fewer than two
	 * children. Each attempt adds one view, so after one Facebook and one Google view the two
	 * methods stop calling each other.
	 */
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
				if (Ad_Layout.getChildCount() < 2) fb_baner(Ad_Layout,context);
			}

		});
	}

	/**
	 * Adds a Facebook banner to ad_layout and loads it, making the layout visible on success. On
	 * error it calls Banner under the same child-count limit. Any exception thrown during setup is
	 * caught and dropped, which leaves the layout without an ad.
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
	 * Opens the database, loads the chosen category's rows into the two lists, and binds them to
	 * the ListView with a tap handler.
	 */
	private void initialaa() {
		db=new DataBaseHelperClass(StatusShowlistBangali.this);
		try {
			// An IOException here is only printed; openDataBase still runs afterwards.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		db.openDataBase();

		//acess the page we have clicked
		Intent in = getIntent();
		// getExtras() is null if the Intent has no extras, which throws here; a missing key gives
		// 0.
		int position = in.getExtras().getInt("MSG POSITION");
		
		// position is an int, so the concatenated query holds only digits. For position 3 it reads
		// WHERE cat_id='3'.
		Cursor c=db.sqliteDataBase.rawQuery("SELECT * FROM "+status_table+" WHERE cat_id='"+position+"'", null);
		
		//Reading each data and add to List
		
		while(c.moveToNext()){
			
			status_id_list.add(c.getString(1));
			status_list.add(c.getString(2));
		}
		c.close();
		
		//get  data id of selected position
		favno=Integer.parseInt(status_id_list.get(0));

		CustomListSecond customListSecond = new CustomListSecond(StatusShowlistBangali.this, status_list);
		lise.setAdapter(customListSecond);
		lise.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Intent in = new Intent(StatusShowlistBangali.this,StatusShow.class);
				
				//pass the text of the selected item
				
				in.putExtra("item exact", status_list.get(position));
				
				//position of the selected item
				in.putExtra("MSG POSITION", position);
				
				//total item list 
				in.putExtra("WHOLELIST", status_list);
				
				// Always 0 from this screen.
				in.putExtra("favouritemachw", 0);
				
				// favourite data id
				in.putExtra("favouriteni matakute", favno);
				in.putExtra("whichopen",whichopen);
				startActivity(in);
				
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
		MenuItem register_prod = menu.findItem(R.id.action_music);
		SharedPreferences getval = PreferenceManager
				.getDefaultSharedPreferences(this);
		// A missing preference counts as true, meaning music on.
		saveboolean = getval.getBoolean("isMusicPlaying", true);
		// The checked state is kept as the inverse of the preference, so that
		// onOptionsItemSelected can write isChecked() as the new value.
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
				// Toggles the preference. If it was true, the item is unchecked, so false is
				// written and the icon shows music_off. The item then becomes checked, ready to
				// write true on the next tap.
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
		MusicManager.pause();
	}

	@Override
	protected void onResume() {
        
		
		
		super.onResume();
		// Rebuilds the menu so onPrepareOptionsMenu rereads the preference, which another screen
		// may have changed.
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
