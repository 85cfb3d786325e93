/*
 * Shows the statuses marked as favourite in one language table, opened with that table's index in
 * the "favpositionhe" extra. onCreate reads the index, sets the title from favtable, then
 * initialaa opens DataBaseHelperClass and queries the matching statustable table for rows whose
 * favourite column is '1'. The status texts feed a CustomListSecond list, and a tap sends the
 * whole list and the tapped position to StatusShow. The menu, onPause and onResume keep the music
 * toggle in step with the "isMusicPlaying" preference and MusicManager.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.util.ArrayList;

/*This Class is Used to display the statuses marked as Favourite in the chosen language table
 * */
  @SuppressLint("Registered")
public class favourite extends AppCompatActivity {
	DataBaseHelperClass db;
	RelativeLayout layout;
	ListView lise;
	TextView empty;
	private ActionBar actionBar;
	boolean saveboolean;
	/**
	 * Index read from the starting intent; it selects both the table in statustable and the title
	 * in favtable, so it must be 0 to 8.
	 */
	int whichfav;
	ArrayList<String> status_list = new  ArrayList<>();
	/**
	 * Table names are matched by index with favtable, so an entry added here needs its title at
	 * the same index there.
	 */
	private String[] statustable = {"english_status", "hindi_status", "marathi_status", "punjabi_status", "gujarati_status", "tamil_status","telugu_status","Kannad_status","bangla_status"};

	private String[] favtable = {"English Favourite", "hindi Favourite","Marathi Favourite","Punjabi Favourite","Gujarati Favourite","Tamil Favourite","Telugu Favourite","Kannad Favourite","Bangla Favourite"};

	Context mContext = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite_listdisplay);
		ImageView loader = findViewById(R.id.splashhhhhh);
		// The splash GIF is cached from its source; if it cannot load, the back_splash drawable is
		// shown instead.
		Glide.with(this).load(Zoncert.Splash).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.back_splash).into(loader);
		empty=findViewById(R.id.goooo);
		// getExtras() is called without a null check, so this activity needs the "favpositionhe"
		// int in its intent; if the key is missing, getInt gives 0 and the English table is used.
		whichfav=getIntent().getExtras().getInt("favpositionhe");//position
		lise=findViewById(R.id.listView1);
		empty.setText(R.string.you_can_add_your_favourite_status_here_from_next_activity);
		// Music resumes only when MainActivity.isMusicOn allows it; onResume repeats the same
		// check on later returns.
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicManager.resume(getApplicationContext());
		}
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The title text is wrapped in a font tag and parsed by Html.fromHtml so that it shows in
		// white.
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + favtable[whichfav] + "</font>"));
		initialaa();// to initialise Favourite ArrayList
	}
	private void initialaa() {
		db = new DataBaseHelperClass(this);
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
			// If the database copy fails, the method returns before opening it, and the list gets
			// no adapter.
			return;
		}
		db.openDataBase();
		lise=findViewById(R.id.listView1);
		ArrayList<String> status_list = new  ArrayList<>();
		// The table name always comes from the fixed statustable array, never from user text; only
		// rows whose favourite column equals '1' come back.
		Cursor cursor = db.sqliteDataBase.rawQuery("SELECT * FROM " + statustable[whichfav] + " WHERE favourite='1'", null);
		while (cursor.moveToNext()) {
			// Column 2 of each row is taken as the status text, so the tables must keep that
			// column order.
			status_list.add(cursor.getString(2));
		}
		cursor.close();
		// With no favourites, only the message set in onCreate is shown and no adapter or click
		// listener is attached.
		if(status_list.size() == 0){
			empty.setVisibility(View.VISIBLE);// if Favourite list is empty display below message
		}else {
			empty.setVisibility(View.GONE);
			CustomListSecond  custom= new CustomListSecond(favourite.this,  status_list);// custom list is used to display fav in list
			lise.setAdapter(custom);
			lise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					Intent mainIntent = new Intent(favourite.this, StatusShow.class);
					mainIntent.putExtra("item exact",status_list.get(position) );
					mainIntent.putExtra("MSG POSITION",position);
					// The whole list goes along as a Serializable ArrayList, and "favouritemachw"
					// = 1 marks that the viewer was opened from favourites.
					mainIntent.putExtra("WHOLELIST",status_list);
					mainIntent.putExtra("favouritemachw", 1);
					favourite.this.startActivity(mainIntent);
				}
			});
		}
	}
	//------------------------------------------------------------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}
	//------------------------------------------------------------------------------------------------
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem settingsMenuItem = menu.findItem(R.id.action_music);
		saveboolean = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
				"isMusicPlaying", true);
		// The checked state is the inverse of the preference (default true), which
		// onOptionsItemSelected relies on when it toggles.
		settingsMenuItem.setChecked(!saveboolean);
		if (saveboolean) {
			settingsMenuItem.setIcon(R.drawable.music_on);
		} else {
			settingsMenuItem.setIcon(R.drawable.music_off);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	//------------------------------------------------------------------------------------------------
	@SuppressLint("CommitPrefEdits")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.action_music:
				try {

					saveboolean = PreferenceManager.getDefaultSharedPreferences(
							this).getBoolean("isMusicPlaying", true);
					if (saveboolean) {
						item.setIcon(R.drawable.music_off);
					} else {
						item.setIcon(R.drawable.music_on);
					}
					// Storing item.isChecked() flips the preference: with music playing the item
					// is unchecked, so false is saved; the check mark is then inverted at the end
					// to stay opposite.
					PreferenceManager
							.getDefaultSharedPreferences(getApplicationContext())
							.edit()
							.putBoolean("isMusicPlaying",
									item.isChecked()).commit();

					if (MainActivity.isMusicOn(getApplicationContext())) {
						MusicManager.play(getApplicationContext());
					} else {
						// Any exception in this branch is swallowed, and the tap still counts as
						// handled.
						MusicManager.stop();
					}
					item.setChecked(!item.isChecked());

				} catch (Exception e) {
				}
				return true;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	//------------------------------------------------------------------------------------------------
	@Override
	protected void onPause() {
		super.onPause();
		// Music always pauses when the screen leaves the foreground; onResume decides whether to
		// restart it.
		MusicManager.pause();
	}
	//------------------------------------------------------------------------------------------------
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding the menu lets onPrepareOptionsMenu reset the music icon from the preference,
		// which another screen may have changed.
		invalidateOptionsMenu();
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicManager.resume(getApplicationContext());
		}
	}
	//------------------------------------------------------------------------------------------------
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	//------------------------------------------------------------------------------------------------
	@Override
	protected void onRestart() {
		super.onRestart();
	}

}
