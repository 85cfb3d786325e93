/*
 * Pages through the picture URLs in Common, starting at the PIC POSITION extra, with previous and
 * next buttons, a counter, a favourite toggle and two share buttons. p mirrors the pager's page:
 * the page listener updates it and calls Show_Page, which redraws the counter, the arrows and the
 * favourite icon, so every button acts on p. Sharing downloads the picture to one fixed file in a
 * background task and then hands it to My_Status_Share_Activity.shareFile. The music menu item and
 * the pause and resume callbacks keep MusicManager in step with the isMusicPlaying preference.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

// The pictures of a category from PIC POSITION; favourites go to "<CAT>/<index>" in fav_key.
public class StatusShow_Picture extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Read when the activity is constructed, so the array has to be filled before the activity
	 * starts; subclasses swap it and fav_key in their constructors.
	 */
	String[] Common = CommomPref.All_Image_Path;
	String fav_key = "Picture_Fav";
	String CAT = "";
	/**
	 * Zero-based index of the page shown; the counter displays p + 1.
	 */
	int p;
	boolean whatsapp;
	ViewPager viewPager;
	TextView counter;
	Button btnprev, btnnext, btnshare, sharewhat, btnfavourite;
	/**
	 * Set by a field initializer to this activity and used wherever a Context is needed, including
	 * inside the inner classes.
	 */
	Context mContext = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.status_show_picture);
		Glide.with(this).load(Zoncert.Splash).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.back_splash).into((ImageView) findViewById(R.id.splashhhhhh));
		p = getIntent().getExtras().getInt("PIC POSITION");
		CAT = getIntent().getExtras().getString("CAT");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + CAT + " Picture Status</font>"));
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicManager.resume(getApplicationContext());
		}
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		counter = findViewById(R.id.counter);
		btnprev = findViewById(R.id.prev);
		btnnext = findViewById(R.id.next);
		btnshare = findViewById(R.id.btnshare);
		sharewhat = findViewById(R.id.whats);
		btnfavourite = findViewById(R.id.fav);
		btnprev.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		btnshare.setOnClickListener(this);
		sharewhat.setOnClickListener(this);
		btnfavourite.setOnClickListener(this);
		// favourites are listed by their place in the favourites, not in a category
		if (CAT.equals("Favourite")) {
			btnfavourite.setVisibility(View.GONE);
		}

		viewPager = findViewById(R.id.pager);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return Common.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(mContext);
				// Each page gets a new ImageView filled by Glide; ViewPager keeps only nearby
				// pages and drops the others through destroyItem.
				Glide.with(mContext).load(Common[position]).placeholder(R.drawable.trans).error(R.drawable.adada_picture).into(image);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				p = position;
				Show_Page();
			}
		});
		// Show_Page is called directly afterwards so the counter and buttons are set even when the
		// pager reports no page change, as when p is already 0.
		viewPager.setCurrentItem(p);
		Show_Page();
	}

	private void Show_Page() {
		// p + 1 is added as a number before the strings are joined, so p = 2 with 5 pictures shows
		// "3/5".
		counter.setText(p + 1 + "/" + Common.length);
		// The arrows hide at the ends: p = 0 hides previous, p = length - 1 hides next, and a
		// single picture hides both.
		btnprev.setVisibility(p <= 0 ? View.INVISIBLE : View.VISIBLE);
		btnnext.setVisibility(p >= Common.length - 1 ? View.INVISIBLE : View.VISIBLE);
		// The favourite state is reloaded from preferences on every page, keyed "<CAT>/<p>", for
		// example "Love/2".
		boolean fav = StatusShow_Video.contains(Favourite_Video_Picture.loadArray_video(fav_key, mContext), CAT + "/" + p);
		btnfavourite.setBackgroundResource(fav ? R.drawable.fav : R.drawable.unfav);
	}

	@Override
	public void onClick(View v) {
		if (v == btnnext) {
			// Only the pager is moved here; its listener then updates p and redraws, and the
			// hidden arrows stop taps past either end.
			viewPager.setCurrentItem(p + 1);
		}
		if (v == btnprev) {
			viewPager.setCurrentItem(p - 1);
		}
		if (v == btnfavourite) {
			// toggle reports whether the entry was added, which sets both the icon and the
			// message.
			boolean added = Favourite_Video_Picture.toggle(CAT + "/" + p, fav_key, mContext);
			btnfavourite.setBackgroundResource(added ? R.drawable.fav : R.drawable.unfav);
			Toast.makeText(mContext, added ? "Added to favourite" : "Removed from favourite", Toast.LENGTH_SHORT).show();
		}
		if (v == btnshare || v == sharewhat) {
			// Kept on the activity because onPostExecute, which runs later, reads it.
			whatsapp = v == sharewhat;
			// Shares the URL of the page shown at the moment of the tap.
			new Share_Picture().execute(Common[p]);
		}
	}

	// fetches the picture to external storage, then shares the file
	class Share_Picture extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... f_url) {
			// Always the same file, so each share overwrites the previous download.
			File file = new File(Environment.getExternalStorageDirectory(), "sharing.jpg");
			// Spaces are escaped as %20 before the URL is opened; all other characters are used as
			// given.
			try (InputStream input = new URL(f_url[0].replace(" ", "%20")).openStream();
				 OutputStream output = new FileOutputStream(file)) {
				byte[] data = new byte[8192];
				int count;
				while ((count = input.read(data)) != -1) {
					output.write(data, 0, count);
				}
				return file.getPath();
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String path) {
			if (path == null) {
				Toast.makeText(mContext, "Please Improve Your Internet Connection", Toast.LENGTH_SHORT).show();
			} else {
				// onPostExecute runs on the main thread, so the share can start an activity from
				// here.
				My_Status_Share_Activity.shareFile(mContext, path, "image/*", whatsapp);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.action_music);
		// The preference defaults to true when it was never set; the item is checked when music is
		// off, the reverse of the preference, and onOptionsItemSelected depends on that.
		boolean saveboolean = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
		item.setChecked(!saveboolean);
		item.setIcon(saveboolean ? R.drawable.music_on : R.drawable.music_off);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		if (item.getItemId() == R.id.action_music) {
			// With music on, the item is unchecked: the icon becomes music_off, the preference is
			// set to false, MainActivity.isMusicOn then decides between play and stop, and the
			// item is finally checked to match.
			item.setIcon(item.isChecked() ? R.drawable.music_on : R.drawable.music_off);
			PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("isMusicPlaying", item.isChecked()).commit();
			if (MainActivity.isMusicOn(getApplicationContext())) {
				MusicManager.play(getApplicationContext());
			} else {
				MusicManager.stop();
			}
			item.setChecked(!item.isChecked());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music pauses whenever this screen leaves the foreground; onResume brings it back only if
		// isMusicOn allows.
		MusicManager.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the menu so its music icon matches a preference that may have changed on
		// another screen.
		invalidateOptionsMenu();
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicManager.resume(getApplicationContext());
		}
	}
}
