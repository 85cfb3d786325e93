/*
 * Lists the favourite DP Shayari pictures in a one-column grid. Check_Fav_Empty loads the saved
 * favourite entries into the static Favourite_Video_Picture.Catgry_DP_Shayari_Position; if any
 * exist, initialaa turns each "category/index" entry into an image path in the shared
 * CommomPref.All_Image_Path array and attaches CustomGrid. CustomGrid reads that shared array by
 * position to load each image with Glide and plays a bounce animation built on
 * MyBounceInterpolator. A tap opens StatusShow_Picture with the position and the label
 * "Favourite". The music menu and lifecycle handling match the other favourite screens, driven by
 * the "isMusicPlaying" preference.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/*This Class is Used to display the Favourite DP Shayari pictures in a Grid
 * */
  @SuppressLint("Registered")
public class favourite_DP_Shayari extends AppCompatActivity {

	TextView empty;
	private ActionBar actionBar;
	boolean saveboolean;
	GridView grid;
	/**
	 * Grid labels "1", "2", …; their length is the item count CustomGrid reports.
	 */
	String[] Common = new String[]{};

	/**
	 * One drawable id per item, all set to Image_Path in initialaa.
	 */
	int[] Image = new int[]{};
	int Image_Path = R.drawable.adada;
	String category, number;
	Context mContext=this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite_listdisplay_picture);
		ImageView loader = findViewById(R.id.splashhhhhh);
		Glide.with(this).load(Zoncert.Splash).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.back_splash).into(loader);
		empty = findViewById(R.id.goooo);
		grid = findViewById(R.id.listView1);
		// A single column makes each picture take the full grid width.
		grid.setNumColumns(1);
		empty.setText(R.string.you_can_add_your_favourite_status_here_from_next_activity);
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicManager.resume(getApplicationContext());
		}
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Favourite DP Shayari Status</font>"));
		// The empty message is set first so it is ready if Check_Fav_Empty finds no favourites.
		Check_Fav_Empty();// to otherwise display the favourite array in grid
	}
	//------------------------------------------------------------------------------------------------

	private void Check_Fav_Empty() {
		// The result is stored in a static field, so other screens that read
		// Catgry_DP_Shayari_Position see this fresh copy.
		Favourite_Video_Picture.Catgry_DP_Shayari_Position = Favourite_Video_Picture.loadArray_dp_shayari("DP_Fav", mContext);
		if (Favourite_Video_Picture.Catgry_DP_Shayari_Position.length == 0) {
			// With no favourites, initialaa is skipped and the grid keeps no adapter.
			empty.setVisibility(View.VISIBLE);// if Favourite string array is zero display below message
		} else {
			empty.setVisibility(View.GONE);// else display fav in Grid
                		initialaa();
		}
	}

	//------------------------------------------------------------------------------------------------
	private void initialaa() {
		// All three arrays are sized to the favourite count so index i lines up across them and
		// with the grid position.
		Common = new String[Favourite_Video_Picture.Catgry_DP_Shayari_Position.length];
		Image = new int[Favourite_Video_Picture.Catgry_DP_Shayari_Position.length];// total Items in Favourite Array
		// This replaces the shared path array, so paths built earlier by another screen are gone
		// once this runs.
		CommomPref.All_Image_Path = new String[Favourite_Video_Picture.Catgry_DP_Shayari_Position.length];// take a new string array for storing Path of Image
		for (int i = 0; i < Favourite_Video_Picture.Catgry_DP_Shayari_Position.length; i++) {
			Common[i] = "" + (i + 1);// Giving Name to the item in Grid i.e 1 2 3 4 like Conventional Grid Display
			// Path of Image Icon in GRID
			Image[i] = Image_Path;
			// Each entry needs the form "category/index"; an entry without "/" throws
			// ArrayIndexOutOfBoundsException, and a non-numeric index throws
			// NumberFormatException.
			String[] sep = Favourite_Video_Picture.Catgry_DP_Shayari_Position[i].split("/");// split it by /
			category = sep[0].trim();// section
			// The stored index counts from zero while file names count from one: "Love/3" gives
			// number "4".
			number = String.valueOf(Integer.parseInt(sep[1].trim()) + 1);// Message Positiom
			// Continuing the example, the path becomes Concert.Concert3 + "/Love/4.jpg".
			String All_Imgpth = Concert.Concert3+ "/" + category + "/" + number + ".jpg";// Image path on the server
			CommomPref.All_Image_Path[i] = All_Imgpth;//Path of Image to Store
		}
		// Only the labels go to the adapter; it takes each image path from
		// CommomPref.All_Image_Path by the same index.
		CustomGrid adapter = new CustomGrid(mContext, Common);
		grid.setAdapter(adapter);// adapter which will give path of the Image
		//-------------------This MEthod Will be called if User click an Image
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The intent carries only the position and the "Favourite" label; the path for that
			// position stays in CommomPref.All_Image_Path as set above.
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// Show Picture in Full_View Mode With Position of ImageView
				Intent mainIntent = new Intent(mContext, StatusShow_Picture.class);
				mainIntent.putExtra("PIC POSITION", position);
				mainIntent.putExtra("CAT", "Favourite");
				favourite_DP_Shayari.this.startActivity(mainIntent);
			}
		});

	}

	//------------------------------------------------------------------------------------------------
	public class CustomGrid extends BaseAdapter {
		private Context mContext;
		private final String[] web;
		int loader = R.drawable.adada;
		LayoutInflater inflter;
		public CustomGrid(Context c, String[] web) {
			mContext = c;
			this.web = web;
			inflter = (LayoutInflater.from(c));
		}

		@Override
		public int getCount() {
			// The count comes from the label array, which initialaa sized to match All_Image_Path.
			return web.length;
		}

		@Override
		public Object getItem(int position) {
			// No item object or id is provided; the click listener works from the position alone.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		// create a new view for each item referenced by the Adapter
		@SuppressLint({"ViewHolder", "InflateParams"})
		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			@SuppressLint("ViewHolder")
			View gridView = inflter.inflate(R.layout.grid_customlistdesign_peta, null);
			TextView textView = gridView.findViewById(R.id.grid_text);
			TextView textView_total = gridView.findViewById(R.id.grid_text_total);
			Custome_Imageview imageView = gridView.findViewById(R.id.grid_image);
			ImageView imageView_sym = gridView.findViewById(R.id.Img_Symbole);
			// The symbol GIF is loaded from Concert.Concert1 + Zoncert.Images; if that fails,
			// sym_video is shown.
			Glide.with(mContext).load(Concert.Concert1 + Zoncert.Images).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.sym_video).into(imageView_sym);
			Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "font.ttf");
			textView.setTypeface(tf);
			textView.setText("Favourite Picture Status " + web[i]);
			// Both text views are hidden, so the label and font set above are not seen; only the
			// pictures show.
			textView.setVisibility(View.GONE);
			textView_total.setVisibility(View.GONE);
			// trans shows while the image loads and adada_picture replaces it on failure; index i
			// must be valid in the shared path array.
			Glide.with(mContext).load(CommomPref.All_Image_Path[i]).placeholder(R.drawable.trans).error(R.drawable.adada_picture).into(imageView);// Load the Image, on error display adada_picture image
			// Every time the row is built it bounces in again, including when it scrolls back into
			// view.
			Animation(gridView);
			return gridView;
		}
	}// custom grid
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
		// The check mark is kept opposite to "isMusicPlaying" (default true), which the toggle
		// below depends on.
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
					// The old check mark is the new preference value: if music was on, the item
					// was unchecked, so false is saved and the icon already shows music_off.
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
					// Inverting the check mark restores the rule that it stays opposite the saved
					// preference.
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
		// Music pauses whenever the screen is hidden; onResume resumes it only if
		// MainActivity.isMusicOn allows.
		MusicManager.pause();
	}
	//------------------------------------------------------------------------------------------------
	@Override
	protected void onResume() {
		super.onResume();
		// Forces onPrepareOptionsMenu to run again so the icon follows any change made on another
		// screen.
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
	private void Animation(View view) {
		Animation startAnimation = AnimationUtils.loadAnimation(mContext, R.anim.bounce1);
		// Amplitude 0.2 sets how fast the wobble decays, and frequency 5 sets how fast it
		// oscillates.
		MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 5);
		startAnimation.setInterpolator(interpolator);
		view.startAnimation(startAnimation);

	}
	//------------------------------------------------------------------------------------------------
	class MyBounceInterpolator implements Interpolator {
		private double mAmplitude = 1;
		private double mFrequency = 10;

		MyBounceInterpolator(double amplitude, double frequency) {
			mAmplitude = amplitude;
			mFrequency = frequency;
		}

		public float getInterpolation(float time) {
			// Computes 1 − e^(−t/a)·cos(f·t): with a = 0.2 and f = 5, t = 0 gives 0, and t = 1
			// gives about 1 − 0.0067·0.284 ≈ 0.998, so the bounce settles near the end value.
			return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
					Math.cos(mFrequency * time) + 1);
		}
	}

}
