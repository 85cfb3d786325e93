/*
 * Shows one category's videos as pages in a swipeable ViewPager, each page a WebView, and keeps
 * the prev/next buttons, the "n/total" counter and the favourite and download icons in step with
 * the current page index p. CAT and the starting page come from the launching Intent, and Common
 * (the list of video entries) comes from CommomPref.All_Image_Path. Sharing first looks for a
 * local copy under external storage/app_name/CAT, named "CAT n.mp4". If there is none, an
 * AsyncTask fetches the video into that same path, and the file is then handed to a share chooser
 * after a media scan. A strip of 20 random related-video thumbnails can jump the pager to another
 * page. Background music is resumed and paused with the activity lifecycle through MusicManager.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Activity that is its own click listener: onClick tells the seven buttons apart by comparing the
 * clicked view with each button field, so every button must be assigned before it is registered.
 */
public class StatusShow_Video extends AppCompatActivity implements OnClickListener {
	/**
	 * Index of the page being shown. onCreate, onPageSelected and the prev, next and random
	 * buttons all move it, and favourites, download and share read it, so it has to match
	 * mViewPager's current item.
	 */
	int    p;
	private Dialog   progressDialog;
	/**
	 * Row key for the category, read from Favourite_Video_Picture.getcat_row in onCreate. A
	 * favourite is stored as cat_row + "/" + page index, for example "3/7".
	 */
	static String cat_row;
	Bitmap mBitmap;
	private ActionBar actionBar;
	ViewPager mViewPager;
	/**
	 * Permissions passed to checkPermissions. Each one that is not yet granted is requested
	 * together with the others under request code 100.
	 */
	@SuppressLint("InlinedApi")
	String[]permissions={Manifest.permission.INTERNET,Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.RECEIVE_BOOT_COMPLETED,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Milliseconds between a page finishing loading and the related-video strip appearing (or the
	 * favourite and download buttons hiding), so 10000 gives 10 seconds.
	 */
	int Popup_Show_Timing=10000;

	/**
	 * Entries for every video in the category. Its length sets the page count and the "n/total"
	 * counter, and each entry is used both as a share download URL and as the suffix of a WebView
	 * URL.
	 */
	String Common[]={};
	String CAT="";
	Button sharewhat;
	Button btnprev, btnnext,btnshare;

	 Bitmap withoutwatermark ;
	public static final int    progress_bar_type = 0; 
	int width, height, video_pos;
	Button favButton, downloadButton;
	Button random;
	TextView counter;
	ImageView image;
	
	/**
	 * Field initialisers run after the superclass constructor, so this already points at the fully
	 * created activity.
	 */
	Context mContext=this;


	Bitmap share_bitmap=null;
	/**
	 * Absolute path of the file currently being shared. It is built from CAT and the page number,
	 * for example ".../app_name/Love/Love 3.mp4" for CAT "Love" and page index 2.
	 */
	String Sharing_Video_Path="";
	/**
	 * Picks the share route: 0 opens the plain share chooser and 1 opens the two-item dialog.
	 * onPostExecute sends any other value to the plain chooser.
	 */
	int Share_Or_WhatsappShare=0;

	boolean saveboolean;

	/**
	 * Holds the 1-based video numbers shown in the 20 related thumbnails. Slot i feeds thumbnail
	 * i+1, and tapping it opens page (number - 1).
	 */
	public static int[] Related_Video_List_Number =new int[20];

	HorizontalScrollView horizontalScroll_Related_Video;
	LinearLayout  LL_Related_Video;

	ImageView Img_Close;

	Custome_Imageview Custome_Imageview1,Custome_Imageview2,Custome_Imageview3,Custome_Imageview4,
					  Custome_Imageview5,Custome_Imageview6,Custome_Imageview7,Custome_Imageview8,
					  Custome_Imageview9,Custome_Imageview10,Custome_Imageview11,Custome_Imageview12,
					  Custome_Imageview13,Custome_Imageview14,Custome_Imageview15,Custome_Imageview16,
					  Custome_Imageview17,Custome_Imageview18,Custome_Imageview19,Custome_Imageview20;

	/**
	 * Wires up the whole screen. It reads the Intent extras, loads Common before anything that
	 * reads its length, builds the pager and then sets the initial button visibility, favourite
	 * icon and download icon for the starting page.
	 */
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Full-screen flag is set before setContentView so the layout is laid out without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.status_show_video);

		// The permission request is asynchronous. Its answer arrives later in
		// onRequestPermissionsResult, and onCreate carries on without waiting.
		checkPermissions();

		// Loads Zoncert.Splash as an animated GIF into the splash view. If that load fails, the
		// back_splash drawable is shown instead.
		ImageView gifImageView = findViewById(R.id.splashhhhhh);
		Glide.with(this).load(Zoncert.Splash).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.back_splash).into(gifImageView);

		horizontalScroll_Related_Video=findViewById(R.id.horizontalScroll_Related_Video);
		Img_Close=findViewById(R.id.Img_Close);
		LL_Related_Video=findViewById(R.id.LL_Related_Video);

		// The related strip and its close button start hidden. They are only shown by the delayed
		// task that a page's onPageFinished posts.
		horizontalScroll_Related_Video.setVisibility(View.GONE);
		Img_Close.setVisibility(View.GONE);

		// The close button plays the bounce first and hides the strip only 1000 ms later, so the
		// animation runs before the views disappear.
		Img_Close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {
						horizontalScroll_Related_Video.setVisibility(View.GONE);
						Img_Close.setVisibility(View.GONE);
					}
				};
				handler.postDelayed(r, 1000);

			}
		});

		// Screen width and height are kept for placing the share dialogs, for example at x = width
		// / 2.
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		// The starting page comes from the "VIDEO POSITION" extra and the category name from
		// "CAT". getExtras() must not be null, or these calls throw.
		Intent i = getIntent();
		video_pos = i.getExtras().getInt("VIDEO POSITION");
		CAT = i.getExtras().getString("CAT");
		cat_row  =Favourite_Video_Picture.getcat_row(mContext);

		// Common has to be set before Related_Video_All and the adapter run, because both read
		// Common.length.
		Common=CommomPref.All_Image_Path;

		//Related Video
		Related_Video_All();


		actionBar=getSupportActionBar();
		
		// Shows the up arrow. Pressing it reaches onOptionsItemSelected as android.R.id.home,
		// which finishes the activity.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>"+CAT+" Video Status</font>"));
		
		counter = findViewById(R.id.counter);

		sharewhat=findViewById(R.id.whats);
		btnprev = findViewById(R.id.prev);
		btnnext = findViewById(R.id.next);
		random = findViewById(R.id.button1);
		btnshare = findViewById(R.id.btnshare);
		 favButton = findViewById(R.id.a1);
		 downloadButton = findViewById(R.id.a2);

		 // The adapter reports Common.length pages and builds each page's WebView only when the
		 // pager asks for it.
		 CustomPagerAdapter mCustomPagerAdapter = new CustomPagerAdapter(mContext);
		 mViewPager = findViewById(R.id.pager);

		mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());

		 mViewPager.setAdapter(mCustomPagerAdapter);

		 // setCurrentItem comes after setAdapter, because before that the pager has no pages to
		 // move to.
		 mViewPager.setCurrentItem(video_pos);
		 // Java evaluates left to right, so video_pos+1 is an integer addition done before the
		 // string join: video_pos 4 with 20 entries gives "5/20".
		 counter.setText(video_pos+1+"/"+Common.length );

		btnprev.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		favButton.setOnClickListener(this);
		sharewhat.setOnClickListener(this);
		random.setOnClickListener(this);
		btnshare.setOnClickListener(this);
		downloadButton.setOnClickListener(this);

		// p starts at the page the user opened. Everything from here on reads p rather than
		// video_pos.
		p = video_pos;

		 // At the last index (Common.length - 1) there is no next page, so next is hidden. At
		 // index 0 or below, prev is hidden.
		 if (p >= Common.length-1) {
				btnnext.setVisibility(View.INVISIBLE);
		 }
		if (video_pos <=0) {
			btnprev.setVisibility(View.INVISIBLE);
		}

		 // play status list
			 Favourite_Video_Picture.Catgry_Video_Position = Favourite_Video_Picture.loadArray_video("Video_Fav",mContext);

			 // The favourite list is loaded from the "Video_Fav" store just above, before this
			 // check. The icon is "fav" only if the exact key cat_row + "/" + video_pos is in that
			 // list.
			 if (contains(Favourite_Video_Picture.Catgry_Video_Position, cat_row+ "/" + video_pos))
			 {
				 favButton.setBackgroundResource(R.drawable.fav);
			 }else{
				 favButton.setBackgroundResource(R.drawable.unfav);
			 }

		// Local copy path for this page. Page index p maps to file number p+1, so index 0 is "CAT
		// 1.mp4". If this file exists the download icon shows as downloaded.
		String Check_File =Environment.getExternalStorageDirectory()+ "/" +mContext.getString(R.string.app_name)+"/"+CAT+"/"+CAT+" "+(p+1)+".mp4";

		boolean Check_Exist = (new File(Check_File)).exists();

		if(Check_Exist)
		{
			downloadButton.setBackgroundResource(R.drawable.downloaded);
		}
		else{
			downloadButton.setBackgroundResource(R.drawable.download);
		}

		// Each page change, whether from a swipe, a button, the random pick or a related
		// thumbnail, runs this listener. It updates p and recomputes the counter, button
		// visibility, download icon and favourite icon for the new page.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

				// Same counter rule as onCreate: position 9 of 20 shows "10/20".
				counter.setText(position+1+"/"+Common.length );
				p=position;
				if (p >= Common.length-1) {
					btnnext.setVisibility(View.INVISIBLE);
				}else
				{
					btnnext.setVisibility(View.VISIBLE);
				}
				// At position 0 the prev button is hidden. The setCurrentItem(0) call targets the
				// page that is already selected.
				if (p <=0) {
					mViewPager.setCurrentItem(0);
					btnprev.setVisibility(View.INVISIBLE);
				}else
				{
					btnprev.setVisibility(View.VISIBLE);
				}

				// The download icon is recomputed for the new page because each page has its own
				// file "CAT (p+1).mp4".
				String Check_File =Environment.getExternalStorageDirectory()+ "/" +mContext.getString(R.string.app_name)+"/"+CAT+"/"+CAT+" "+(p+1)+".mp4";

				boolean Check_Exist = (new File(Check_File)).exists();

				if(Check_Exist)
				{
					downloadButton.setBackgroundResource(R.drawable.downloaded);
				}
				else{
					downloadButton.setBackgroundResource(R.drawable.download);
				}

				// The favourite check reads the shared static Catgry_Video_Position, which the
				// favourite button updates in place, so a toggle is reflected when the user
				// returns to that page.
				if (contains(Favourite_Video_Picture.Catgry_Video_Position, cat_row+ "/" + p)){
					favButton.setBackgroundResource(R.drawable.fav);
				}else{
					favButton.setBackgroundResource(R.drawable.unfav);
				}

				// The related strip is hidden on every page change. When the related setting is
				// non-zero the thumbnails are re-rolled; otherwise nothing here changes the strip.
				horizontalScroll_Related_Video.setVisibility(View.GONE);
				Img_Close.setVisibility(View.GONE);

				if(CommomPref.getrelated_show_or_not(mContext)!=0) {
					Related_Video_All();
				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});


		// Music resumes only if MainActivity.isMusicOn says so for the application context.
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicManager.resume(getApplicationContext());
		 }

		// Hardware volume keys adjust STREAM_MUSIC while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}


	/**
	 * Handles all seven buttons by identity. Each branch first plays the bounce animation on its
	 * own button.
	 */
	@SuppressLint({ "RtlHardcoded", "SetJavaScriptEnabled" })
    public void onClick(View v) {

		// Next: if p is already at the last index, the pager is pinned to Common.length - 1.
		// Otherwise p goes up by one and next is hidden if that reaches the end. Prev is always
		// made visible, since there is now a page behind.
		if (v == btnnext) {

			Animation(btnnext);

			btnprev.setVisibility(View.VISIBLE);
			if (p >= Common.length-1) {
				mViewPager.setCurrentItem(Common.length-1);
				btnnext.setVisibility(View.INVISIBLE);
			}else
			{
				p++;
				mViewPager.setCurrentItem(p);
				if (p >= Common.length-1) {
					btnnext.setVisibility(View.INVISIBLE);
				}
			}
		}
		// Prev mirrors next: it stops at index 0 and otherwise decrements p and hides prev on
		// reaching 0.
		if (v == btnprev) {

			Animation(btnprev);

			btnnext.setVisibility(View.VISIBLE);
			if (p <=0) {
				mViewPager.setCurrentItem(0);
				btnprev.setVisibility(View.INVISIBLE);
			}else
			{
				p--;
				mViewPager.setCurrentItem(p);
				if (p <=0) {
					btnprev.setVisibility(View.INVISIBLE);
				}
			}


		}
		//add to status list
		if (v == favButton) {

			// Favourite toggle: the key is cat_row + "/" + p. An existing key is removed and a
			// missing one is appended. Either way the whole array is saved back under "Video_Fav"
			// and the icon flipped.
			Animation(favButton);

			if (contains(Favourite_Video_Picture.Catgry_Video_Position, cat_row+ "/" + p)){

					// deleteElement is called only after contains returned true, so a matching
					// entry is there to remove.
					Favourite_Video_Picture.Catgry_Video_Position=deleteElement(cat_row+ "/" + p,Favourite_Video_Picture.Catgry_Video_Position);

					Favourite_Video_Picture.saveArray_video(Favourite_Video_Picture.Catgry_Video_Position,"Video_Fav",mContext);

					favButton.setBackgroundResource(R.drawable.unfav);

			}else{

				String str = cat_row+ "/" + p;

				// Appending copies the old array into one that is one slot longer. For example, 2
				// stored keys become 3, with the new key at index 2.
				int length = Favourite_Video_Picture.Catgry_Video_Position.length;

				// copy the old array into the new array
				String[] result = new String[length + 1];
				for (int j = 0; j < length; j++)
					result[j] = Favourite_Video_Picture.Catgry_Video_Position[j];

				// put new element in the last line
				result[length] = str;

				// get the new array
				Favourite_Video_Picture.Catgry_Video_Position = result;

				Favourite_Video_Picture.saveArray_video(Favourite_Video_Picture.Catgry_Video_Position,"Video_Fav",mContext);
				favButton.setBackgroundResource(R.drawable.fav);
			}
		}

		// Download: if "CAT (p+1).mp4" is already in the category folder, only a toast is shown.
		// Otherwise the system DownloadManager is asked to fetch it.
		if (v == downloadButton) {

			Animation(downloadButton);

			String Check_File =Environment.getExternalStorageDirectory()+ "/" +mContext.getString(R.string.app_name)+"/"+CAT+"/"+CAT+" "+(p+1)+".mp4";
			boolean Check_Exist= (new File(Check_File)).exists();

			if(Check_Exist)
			{
				Toast.makeText(mContext, CAT+" Video Status Already Downloaded", Toast.LENGTH_SHORT).show();
			}
			else{
				Toast.makeText(mContext, CAT+" Video Status Downloading", Toast.LENGTH_SHORT).show();

				// The category folder is created first so the DownloadManager destination
				// directory exists. mkdirs also creates the app_name parent.
				File vStatusFolder = new File(Environment.getExternalStorageDirectory() + "/" + mContext.getString(R.string.app_name)+"/"+CAT+"/");
				if(!vStatusFolder.exists())vStatusFolder.mkdirs();

				DownloadManager downloadmanager = (DownloadManager)
						getSystemService(Context.DOWNLOAD_SERVICE);
				// Remote file is base + "/" + CAT + "/" + (p+1) + ".mp4", so page index 2 of
				// "Love" fetches ".../Love/3.mp4" and saves it as "Love 3.mp4".
				Uri uri = Uri.parse(Concert.Concert1+"/"+CAT+"/"+(p+1)+".mp4");
				DownloadManager.Request request = new DownloadManager.Request(uri);
				// Both Wi-Fi and mobile data are allowed, and roaming too. The file goes straight
				// into the same path the existence checks look at.
				request.setAllowedNetworkTypes(
						DownloadManager.Request.NETWORK_WIFI |
								DownloadManager.Request.NETWORK_MOBILE)
						.setAllowedOverRoaming(true)
						.setTitle("Video Status Downloading")
						.setDescription(CAT+" Video Status Downloading")
						.setDestinationUri(Uri.fromFile(new File(vStatusFolder, CAT+" "+(p+1)+".mp4")));

				request.setShowRunningNotification(true);
				request.allowScanningByMediaScanner();
				request.setVisibleInDownloadsUi(true);

				downloadmanager.enqueue(request);

				// The icon switches to downloaded as soon as the request is queued, not when the
				// transfer ends.
				downloadButton.setBackgroundResource(R.drawable.downloaded);
			}




		}
		if (v == random) {

			Animation(random);

			int min = 0;
			int max = Common.length;

			Random r = new Random();
			// nextInt(max - min) + min with min 0 gives an index from 0 to Common.length - 1: with
			// 20 entries, 0..19. Moving the pager then fires onPageSelected, which updates p.
			int i1 = r.nextInt(max - min) + min;

			mViewPager.setCurrentItem(i1);
		}
		// Both share buttons set the route flag before calling Share, because the async path reads
		// the flag later in onPostExecute.
		if (v == btnshare) {

			Animation(btnshare);
			Share_Or_WhatsappShare=0;

			Share( p);
		}
		if (v == sharewhat) {

			Animation(sharewhat);
			Share_Or_WhatsappShare=1;

			Share( p);
		}
	}

	/**
	 * Share checks for a local copy first. If one exists it is shared at once; otherwise
	 * Share_Video_Status downloads Common[position] into that path and shares it afterwards.
	 */
	private void Share(int position) {

		// Permissions are requested again here. The call does not block, so the rest of the method
		// runs straight away.
		checkPermissions();

		//Exist Or Not
		String Check_File =Environment.getExternalStorageDirectory()+ "/" +mContext.getString(R.string.app_name)+"/"+CAT+"/"+CAT+" "+(position+1)+".mp4";
		boolean Check_Exist=(new File(Check_File)).exists();

		if(Check_Exist){


			Share_Downloaded(position);
		}else{


			// The entry from Common is given to the task unchanged and used as the download URL.
			new Share_Video_Status().execute(Common[position]);
		}

	}

	/**
	 * Builds the local path with the same parts as the existence check and sends it to the route
	 * chosen by Share_Or_WhatsappShare.
	 */
	private void Share_Downloaded(int position) {

			Sharing_Video_Path= new File(Environment.getExternalStorageDirectory(), mContext.getString(R.string.app_name)).toString()+"/"+CAT+"/"+CAT+" "+(position+1)+".mp4";

			if(Share_Or_WhatsappShare==0){

				shareVideo_Downloaded(CAT + " Video Status", Sharing_Video_Path);

			}else if(Share_Or_WhatsappShare==1){

				Whatsapp_Share_Video_Downloaded(CAT +"Video Status", Sharing_Video_Path);
			}

	}

	
	
	
	 @SuppressLint({ "InlinedApi", "NewApi" })
		public boolean onCreateOptionsMenu ( Menu menu ) {
		MenuInflater menuinflater = this.getMenuInflater();
		menuinflater.inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
    }

	/**
	 * Called before the menu is shown and again after invalidateOptionsMenu in onResume. It sets
	 * the music item's icon and checked state from the "isMusicPlaying" preference, which defaults
	 * to true.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.action_music);
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		saveboolean = settings.getBoolean("isMusicPlaying", true);
		// The checked state is the opposite of the preference: music playing means unchecked. The
		// selection handler depends on this and writes isChecked() back as the new preference
		// value.
		item.setChecked(!saveboolean);

		if (saveboolean) {
			item.setIcon(R.drawable.music_on);
		} else {
			item.setIcon(R.drawable.music_off);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * The music item flips the stored preference and plays or stops music. The home item finishes
	 * the activity. Other items go to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.action_music:
			try {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
				// Example: with the preference true, the icon becomes music_off. The item was left
				// unchecked by onPrepareOptionsMenu, so false is written, and then the checked
				// state flips to true for the next tap.
				saveboolean = settings.getBoolean("isMusicPlaying", true);

				if (saveboolean) {
					item.setIcon(R.drawable.music_off);
				} else {
					item.setIcon(R.drawable.music_on);
				}
				// commit() writes synchronously, so MainActivity.isMusicOn on the next line reads
				// the updated value.
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("isMusicPlaying", item.isChecked()).commit();
				if (MainActivity.isMusicOn(getApplicationContext())) {
					MusicManager.play(getApplicationContext());
				} else {
					MusicManager.stop();
				}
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

	/**
	 * Runs the default back handling and then finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	  /**
	   * Music pauses whenever the activity leaves the foreground. onResume restarts it only if the
	   * setting allows.
	   */
	  @Override
	    protected void onPause() {
		        super.onPause();
		        MusicManager.pause();
		    }

	 @Override
	 protected void onResume() {
			 super.onResume();
			 // Forces onPrepareOptionsMenu to run again, so the music icon reflects any change
			 // made on another screen.
			 invalidateOptionsMenu();
			 if (MainActivity.isMusicOn(getApplicationContext())) {
			   MusicManager.resume(getApplicationContext());
	 		}
	   }

	 @Override
	    protected void onRestart() {
		        super.onRestart();
		    }
	 
	 @Override
	  	protected Dialog onCreateDialog(int id) {
			return null;
		}



	     /**
	      * Makes a local file name from the current time in milliseconds plus ".mp4" and shows it
	      * in a toast. The url argument is not read.
	      */
	     public String getFileName(String url){
	    	 String file_name = String.valueOf(System.currentTimeMillis()+".mp4"); 
	    	 Toast.makeText(mContext, ""+file_name, Toast.LENGTH_LONG).show();
	    	 return file_name;
	     }
	     
	    /**
	     * Scans the file into the media store first. The share intent is built inside the scan
	     * callback because the content Uri for EXTRA_STREAM only exists once the scan reports it.
	     */
	    public void shareVideo(final String title, final String sharingVideoPath)
	 	 {
	    	 MediaScannerConnection.scanFile(mContext, 
	 		        new String[] { sharingVideoPath }, null,
	 		        new MediaScannerConnection.OnScanCompletedListener() {

	 		
	 					public void onScanCompleted(String path, Uri uri) {
	 		   	        Intent shareIntent = new Intent(Intent.ACTION_SEND);
	 		   	        shareIntent.putExtra(Intent.EXTRA_TEXT,
					"\n  \n\nFor New Status Install App\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
	 		        shareIntent.setType("video/*");
	 		  	    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
	 		        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
	 		        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
	     	   		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	     	   		mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
	 		     }

	 		 });
	 	}


	/**
	 * Offers two choices for a file that has just been downloaded: "Share Status" (index 0) sends
	 * it through the general chooser, and "Set Status On WhatsApp" (index 1) sends it to a single
	 * package.
	 */
	private void Whatsapp_Share_Video(final String title, final String sharingVideoPath) {


		String[] items = {"Share Status", "Set Status On WhatsApp"};

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setAdapter(adapter,
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialogInterface, int which) {
						Log.e("Selected Item", String.valueOf(which));

						// Choice 0 follows the same scan-then-share path as shareVideo, including
						// the text line.
						if (which == 0) {

							MediaScannerConnection.scanFile(mContext,
									new String[]{sharingVideoPath}, null,
									new MediaScannerConnection.OnScanCompletedListener() {


										public void onScanCompleted(String path, Uri uri) {
											Intent shareIntent = new Intent(Intent.ACTION_SEND);
											shareIntent.putExtra(Intent.EXTRA_TEXT,
													"\n  \n\nFor New Status Install App\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
											shareIntent.setType("video/*");
											shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
											shareIntent.putExtra(Intent.EXTRA_TITLE, title);
											shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
											shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
											mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
										}

									});



						}

						// Choice 1 shows a hint toast and then limits the intent with setPackage.
						// It sends no EXTRA_TEXT, only the video and its title.
						if (which == 1) {


							Toast.makeText(mContext, "Please Click On My Status", Toast.LENGTH_SHORT).show();

							MediaScannerConnection.scanFile(mContext,
									new String[]{sharingVideoPath}, null,
									new MediaScannerConnection.OnScanCompletedListener() {


										public void onScanCompleted(String path, Uri uri) {
											Intent shareIntent = new Intent(Intent.ACTION_SEND);
											shareIntent.setPackage("com.whatsapp");
											shareIntent.setType("video/*");
											shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
											shareIntent.putExtra(Intent.EXTRA_TITLE, title);
											shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
											shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
											mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
										}

									});
						}

					}
				});
		// The dialog is created before its window attributes are changed, because getWindow()
		// belongs to the built dialog.
		final AlertDialog dialog = builder.create();

		// Hides the title bar; this has to happen before show().
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

		// With TOP|LEFT gravity, x and y are offsets from the top-left corner. On a 1080x1920
		// screen this gives x = 540 and y = (int)(1920 / 1.65) = 1163.
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.x = width / 2;   //x position
		wmlp.y = (int) (height / 1.65);   //y position

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Same scan-then-share flow as shareVideo, used when the file was already on disk before the
	 * share was asked for.
	 */
	public void shareVideo_Downloaded(final String title, final String sharingVideoPath)
	 	 {
	    	 MediaScannerConnection.scanFile(mContext, 
	 		        new String[] { sharingVideoPath }, null,
	 		        new MediaScannerConnection.OnScanCompletedListener() {

	 					public void onScanCompleted(String path, Uri uri) {
	 		   	        Intent shareIntent = new Intent(Intent.ACTION_SEND);
	 		   	        shareIntent.putExtra(Intent.EXTRA_TEXT,
					"\n  \n\nFor New Status Install App\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
	 		        shareIntent.setType("video/*");
	 		  	    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
	 		        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
	 		        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
	     	   		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	     	   		mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
	 		     }

	 		 });
	 	}

	/**
	 * Same two-choice dialog and placement as Whatsapp_Share_Video, reached when the local copy
	 * already existed.
	 */
	private void Whatsapp_Share_Video_Downloaded(final String title, final String sharingVideoPath) {


		String[] items = {"Share Status", "Set Status On WhatsApp"};

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setAdapter(adapter,
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialogInterface, int which) {
						Log.e("Selected Item", String.valueOf(which));

						if (which == 0) {

							MediaScannerConnection.scanFile(mContext,
									new String[]{sharingVideoPath}, null,
									new MediaScannerConnection.OnScanCompletedListener() {


										public void onScanCompleted(String path, Uri uri) {
											Intent shareIntent = new Intent(Intent.ACTION_SEND);
											shareIntent.putExtra(Intent.EXTRA_TEXT,
													"\n  \n\nFor New Status Install App\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
											shareIntent.setType("video/*");
											shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
											shareIntent.putExtra(Intent.EXTRA_TITLE, title);
											shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
											shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
											mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
										}

									});



						}

						if (which == 1) {


							Toast.makeText(mContext, "Please Click On My Status", Toast.LENGTH_SHORT).show();

							MediaScannerConnection.scanFile(mContext,
									new String[]{sharingVideoPath}, null,
									new MediaScannerConnection.OnScanCompletedListener() {


										public void onScanCompleted(String path, Uri uri) {
											Intent shareIntent = new Intent(Intent.ACTION_SEND);
											shareIntent.setPackage("com.whatsapp");
											shareIntent.setType("video/*");
											shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
											shareIntent.putExtra(Intent.EXTRA_TITLE, title);
											shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
											shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
											mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
										}

									});
						}

					}
				});
		final AlertDialog dialog = builder.create();

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.x = width / 2;   //x position
		wmlp.y = (int) (height / 1.65);   //y position

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Downloads one video into the category folder under its "CAT (p+1).mp4" name and then shares
	 * it. doInBackground returns null on success and the exception text on failure, and
	 * onPostExecute branches on that.
	 */
	class Share_Video_Status extends AsyncTask<String, String, String> {

		//progress bar.....
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			//Progess Bar
			progressDialog = new Dialog(mContext);
			// Fills the activity's progressDialog field. onPostExecute dismisses the same field,
			// so this dialog must be the one shown.
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			progressDialog.setContentView(R.layout.video_load_popup_dialog);
			progressDialog.show();
			// Not cancelable, so the user cannot dismiss the loader while the file is still being
			// written.
			progressDialog.setCancelable(false);
			ImageView gifImageView = progressDialog.findViewById(R.id.Img_Proccess);
			// The loader GIF comes from the base URL plus Zoncert.Loading. If that load fails, the
			// process drawable is shown.
			Glide.with(mContext).load(Concert.Concert1+Zoncert.Loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.process).into(gifImageView);

		}

		//download binary data
		@SuppressLint("SdCardPath")
		@Override
		protected String doInBackground(String... f_url) {
			// Runs off the UI thread. Any exception, such as a malformed entry, a network error or
			// a write error, is caught and returned as text instead of being thrown.
			int count;
			InputStream input = null;
			OutputStream output=null;
			try {

				// The argument must parse as an absolute URL. Otherwise the constructor throws and
				// the catch returns its message.
				URL url = new URL(f_url[0]);
				URLConnection connection = url.openConnection();
				connection.connect();
				// this will be useful so that you can show a typical 0-100% progress bar
				int lenghtOfFile = connection.getContentLength();

				// download the file
				input = new BufferedInputStream(url.openStream(), 8192);



				// Chooses the output file. If the category folder exists, the stream opens "CAT
				// (p+1).mp4" directly; otherwise the folder is created first and the file opened
				// inside it.
				String Check_File =Environment.getExternalStorageDirectory()+"/"+mContext.getString(R.string.app_name)+"/"+CAT ;

				File videoFile = new File(Check_File);
				if (videoFile.exists())
				{
					// The name uses the field p as it stands when this line runs on the background
					// thread.
					output  = new FileOutputStream(Environment.getExternalStorageDirectory()+"/"+mContext.getString(R.string.app_name) + "/"+CAT+"/"+CAT+" "+(p+1)+".mp4");
				}
				else
				{

					File folder = new File(Environment.getExternalStorageDirectory() + "/" + mContext.getString(R.string.app_name)+"/"+CAT+"/");
					if(!folder.exists())
					{
						folder.mkdirs();
						output  = new FileOutputStream(Environment.getExternalStorageDirectory()+"/"+mContext.getString(R.string.app_name) + "/"+CAT+"/"+CAT+" "+(p+1)+".mp4");
					}
				}


				// Copies the stream 1024 bytes at a time and stops when read returns -1 at end of
				// stream.
				byte data[] = new byte[1024];

				long total = 0;

				// Progress is total * 100 / content length. For example, 524288 of 2097152 bytes
				// gives 25. total is a long so the multiplication does not overflow an int.
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					// After this onProgressUpdate will be called
					publishProgress("" + (int)((total*100)/lenghtOfFile));

					// writing data to file
					output.write(data, 0, count);
				}

				// flushing output
				output.flush();

				// closing streams
				output.close();
				// Output is flushed and closed before input, so the file is complete on disk
				// before onPostExecute shares it.
				input.close();

			} catch (Exception e) {
				// Both streams are closed if they were opened. A failure while closing is ignored,
				// so the error text that is returned is the first failure.
				Log.e("Error: ", e.getMessage());
				try {
					if (input != null) input.close();
					if (output != null) output.close();
				} catch (IOException ignored) {
				}
				// A non-null result tells onPostExecute that the download failed.
				return e.toString();
			}

			// Null signals that the whole file was written.
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
		}

		@Override
		protected void onPostExecute(String file_url) {
			// The loader is dismissed first, on both success and failure.
			progressDialog.dismiss();

			String SDCARD_PATH= Environment.getExternalStorageDirectory().toString()+"/";

			// Rebuilds the same path that doInBackground wrote, again from the current p.
			Sharing_Video_Path=SDCARD_PATH+mContext.getString(R.string.app_name)+"/"+CAT+"/"+CAT+" "+(p+1)+".mp4";
			if (file_url != null) {//a video not fetched whole is neither shared nor kept as downloaded
				new File(Sharing_Video_Path).delete();
				Toast.makeText(mContext, "Please Improve Your Internet Connection", Toast.LENGTH_SHORT).show();
				return;
			}

			// Route 0 uses the plain chooser and route 1 the two-choice dialog. The trailing else
			// sends any other value to the plain chooser as well.
			if(Share_Or_WhatsappShare==0){

				shareVideo(CAT + "Video Status", Sharing_Video_Path);
			}else if(Share_Or_WhatsappShare==1){

				Whatsapp_Share_Video(CAT + "Video Status", Sharing_Video_Path);
			} else{
				shareVideo(CAT + "Video Status", Sharing_Video_Path);
			}

		}

	}

	/**
	 * Page-navigation client for the video WebViews. Links whose extension maps to a video MIME
	 * type are also queued with DownloadManager, and every other URL is loaded in the same
	 * WebView.
	 */
	public class ChildBrowserClient extends WebViewClient
	{
		@SuppressLint({ "InlinedApi", "DefaultLocale" })
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// override starts true, meaning the WebView does not load the URL itself. It becomes
			// false only for media links.
			boolean override = true;
			// getFileExtensionFromUrl takes the extension from the URL text. The MIME lookup then
			// needs a non-null type before any media test is made.
			String extension = MimeTypeMap.getFileExtensionFromUrl(url);
			if(extension != null){
				MimeTypeMap mime = MimeTypeMap.getSingleton();
				String type = mime.getMimeTypeFromExtension(extension);
				// A link counts as media when the MIME type contains "video", or when the type is
				// known and the extension contains "mov" or "mp3".
				if (type != null && (type.toLowerCase().contains("video") || extension.toLowerCase().contains("mov")  ||
					extension.toLowerCase().contains("mp3"))) {
					override = false;
					
					DownloadManager dm = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
	    			Uri source = Uri.parse(url);
	    			// The saved file goes to the root of external storage under the name from
	    			// getFileName, which is the current milliseconds plus ".mp4".
	    			File destinationFile = new File(android.os.Environment.getExternalStorageDirectory(), getFileName(url));	    			
	    			DownloadManager.Request request = new DownloadManager.Request(source);
						request.setDescription("Downloading via Your app name..");
		    			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		    			request.setDestinationUri(Uri.fromFile(destinationFile));
		    			dm.enqueue(request);
			    	}
			    // Non-media URLs are loaded explicitly here and true is returned, so navigation
			    // stays in this WebView. For media URLs false is returned, and the WebView also
			    // handles the URL itself.
			    if(override) view.loadUrl(url);
			    }
			    return override;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
	}

	/**
	 * Loads the bounce animation and applies MyBounceInterpolator with amplitude 0.2 and frequency
	 * 20 to the given view.
	 */
	private void Animation(View v){
		final Animation bounce = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
		MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2,20);
		bounce.setInterpolator(interpolator);
		v.startAnimation(bounce);
	}


	/**
	 * Damped cosine easing: the output starts at 0, overshoots, then settles at 1.
	 */
	class MyBounceInterpolator implements Interpolator {
		private double mAmplitude = 1;
		private double mFrequency = 10;

		MyBounceInterpolator(double amplitude, double frequency) {
			mAmplitude = amplitude;
			mFrequency = frequency;
		}
		/**
		 * Computes 1 - e^(-t/A)·cos(F·t). With A = 0.2 and F = 20: t = 0 gives 0, t = 0.1 gives 1
		 * + 0.607·0.416 ≈ 1.25 (overshoot), and t = 1 gives about 0.997.
		 */
		public float getInterpolation(float time) {
			return (float) (-1 * Math.exp(-time/ mAmplitude) *
					Math.cos(mFrequency * time) + 1);
		}
	 }


	/**
	 * Builds one page per entry in Common. Each page has its own loading dialog, which is
	 * dismissed when that page's WebView finishes loading.
	 */
	public class CustomPagerAdapter extends PagerAdapter {

		Context mContext;
		LayoutInflater mLayoutInflater;

		public CustomPagerAdapter(Context context) {
			mContext = context;
			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return Common.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the inflated root view, so a page matches its object when
			// they are the same instance. The cast requires pager_item_video's root to be a
			// LinearLayout.
			return view == ((LinearLayout) object);
		}

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public Object instantiateItem(final ViewGroup container, final int position) {
			// inflate with attachToRoot false, because the view is added to the container by hand
			// below.
			View itemView = mLayoutInflater.inflate(R.layout.pager_item_video, container, false);

			// This local loader is separate from the activity's progressDialog field. It is
			// cancelable and is dismissed from this page's onPageFinished.
			final Dialog progressDialog = new Dialog(mContext);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			progressDialog.setContentView(R.layout.video_load_popup_dialog);
			progressDialog.show();
			progressDialog.setCancelable(true);
			ImageView gifImageView = progressDialog.findViewById(R.id.Img_Proccess);
			Glide.with(mContext).load(Concert.Concert1+Zoncert.Loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.process).into(gifImageView);


			// The user photo, name and tag views in the page layout are hidden, so only the
			// WebView shows.
			WebView webview =itemView.findViewById(R.id.videoweb);

			ImageView Img_User_Photo=itemView.findViewById(R.id.Img_User_Photo);
			TextView Txt_User_Name=itemView.findViewById(R.id.Txt_User_Name);
			TextView Txt_Tag=itemView.findViewById(R.id.Txt_Tag);

			Img_User_Photo.setVisibility(View.GONE);
			Txt_User_Name.setVisibility(View.GONE);
			Txt_Tag.setVisibility(View.GONE);


			// JavaScript, wide viewport, overview mode and DOM storage are turned on so the page
			// can run its script player and fit the screen. Some settings are set twice; the later
			// value is the one that holds.
			webview.getSettings().setJavaScriptEnabled(true);

			webview.getSettings().setLoadWithOverviewMode(true);

			webview.getSettings().setUseWideViewPort(true);

			webview.setWebChromeClient(new WebChromeClient());

			// This client is replaced below by an anonymous subclass. That subclass still inherits
			// shouldOverrideUrlLoading from ChildBrowserClient.
			webview.setWebViewClient(new ChildBrowserClient());

			WebSettings webSettings = webview.getSettings();
			webSettings.setJavaScriptEnabled(true);

			webview.getSettings().setLoadWithOverviewMode(true);

			webview.setInitialScale(1);

			webview.getSettings().setUseWideViewPort(true);

			webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

			webSettings.setPluginState(WebSettings.PluginState.ON);

			webSettings.setDomStorageEnabled(true);
			// Of the two initial scales set on this WebView, this later call to 0 is the value
			// that holds.
			webview.setInitialScale(0);
			webview.requestFocus();
			webview.requestFocusFromTouch();

			// The page URL is base + Zoncert.Webvieww + Common[position], so page 0 loads the
			// first entry.
			webview.loadUrl(Concert.Concert1 + Zoncert.Webvieww + Common[position]);

			webview.setBackgroundColor(0);

			// On finish, the page's loader closes and a task is posted for Popup_Show_Timing
			// milliseconds later.
			webview.setWebViewClient(new ChildBrowserClient(){
				@Override
				public void onPageFinished(WebView newview, String url1) {

					progressDialog.dismiss();

					Handler handler = new Handler();
					Runnable r=new Runnable() {
						public void run() {

							// If the related setting is 0, the favourite and download buttons are
							// hidden. Otherwise the related strip and its close button are shown.
							// The delayed task runs even if the user has swiped to another page.
							if(CommomPref.getrelated_show_or_not(mContext)==0) {
								favButton.setVisibility(View.INVISIBLE);
								downloadButton.setVisibility(View.INVISIBLE);
							}
							else{
								horizontalScroll_Related_Video.setVisibility(View.VISIBLE);
								Img_Close.setVisibility(View.VISIBLE);
							}

						}
					};
					handler.postDelayed(r, Popup_Show_Timing);

				}
			});

			// The page has to be added to the container before it is returned, because destroyItem
			// later removes the same view.
			container.addView(itemView);

			return itemView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view returned by instantiateItem. The cast relies on the same
			// LinearLayout root.
			container.removeView((LinearLayout) object);
		}




	}

	/**
	 * Collects every permission in the list that is not yet granted and requests them all at once
	 * with code 100. Returns false when a request was made and true when nothing was missing.
	 */
	private boolean checkPermissions() {
		int result;
		List<String> listPermissionsNeeded = new ArrayList<>();
		for (String p : permissions) {
			result = ContextCompat.checkSelfPermission(this, p);
			if (result != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(p);
			}
		}
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
			return false;
		}
		return true;
	}

	/**
	 * Receives the answer to the code-100 request started in checkPermissions.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 100: {
				if (grantResults.length > 0) {
					int locationAccepted = grantResults[0];
				}
			}
			break;
		}
	}

	/**
	 * Exact, case-sensitive match of targetValue against every element through a list view of the
	 * array.
	 */
	public static boolean contains(String[] arr, String targetValue) {
		if (Arrays.asList(arr).contains(targetValue))
			return true;
		else
			return false;
	}

	/**
	 * Copies the array into a list, finds the index of the matching entry, removes it and returns
	 * a new array one shorter. If the value appears more than once, the last occurrence is
	 * removed.
	 */
	private static String[] deleteElement(String elementToDelete, String[] list) {
		String[] result = new String[list.length];

		ArrayList<String> list2 = new ArrayList<String>();

		for (int i = 0; i < list.length; i++) {
			list2.add(list[i]);
		}

		int Pos = 0;
		for (int i = 0; i < list.length; i++) {
			if (list[i].equals(elementToDelete)) {
				Pos = i;
			}
		}
		list2.remove(Pos);


		return list2.toArray(new String[list2.size()]);


	}

	/**
	 * Rolls 20 random video numbers, loads a thumbnail for each and makes each thumbnail move the
	 * pager to its video. Common must be non-empty, because Random.nextInt needs a positive bound.
	 */
	private void Related_Video_All() {

		for(int i=0;i<=19;i++){
			Random random = new Random();
			// nextInt(Common.length) + 1 gives 1..Common.length, which matches the 1-based server
			// file names. With 20 entries the values are 1..20, and repeats can happen.
			int randomNumber = random.nextInt(Common.length)+1;
			Related_Video_List_Number[i]=randomNumber;
		}

		// The 20 views are looked up again on every call, so the same layout views are refilled
		// each time the list is re-rolled.
		Custome_Imageview1 = findViewById(R.id.Custome_Imageview1);
		Custome_Imageview2 = findViewById(R.id.Custome_Imageview2);
		Custome_Imageview3 = findViewById(R.id.Custome_Imageview3);
		Custome_Imageview4 = findViewById(R.id.Custome_Imageview4);
		Custome_Imageview5 = findViewById(R.id.Custome_Imageview5);
		Custome_Imageview6 = findViewById(R.id.Custome_Imageview6);
		Custome_Imageview7 = findViewById(R.id.Custome_Imageview7);
		Custome_Imageview8 = findViewById(R.id.Custome_Imageview8);
		Custome_Imageview9 = findViewById(R.id.Custome_Imageview9);
		Custome_Imageview10 = findViewById(R.id.Custome_Imageview10);
		Custome_Imageview11 = findViewById(R.id.Custome_Imageview11);
		Custome_Imageview12 = findViewById(R.id.Custome_Imageview12);
		Custome_Imageview13 = findViewById(R.id.Custome_Imageview13);
		Custome_Imageview14 = findViewById(R.id.Custome_Imageview14);
		Custome_Imageview15 = findViewById(R.id.Custome_Imageview15);
		Custome_Imageview16 = findViewById(R.id.Custome_Imageview16);
		Custome_Imageview17 = findViewById(R.id.Custome_Imageview17);
		Custome_Imageview18 = findViewById(R.id.Custome_Imageview18);
		Custome_Imageview19 = findViewById(R.id.Custome_Imageview19);
		Custome_Imageview20 = findViewById(R.id.Custome_Imageview20);

		// Thumbnail URL is base + "/" + CAT + "/" + number + ".jpg", so the number 5 in "Love"
		// loads ".../Love/5.jpg". trans shows while loading and adada_video_list on error.
		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[0]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview1);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[1]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview2);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[2]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview3);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[3]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview4);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[4]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview5);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[5]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview6);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[6]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview7);


		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[7]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview8);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[8]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview9);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[9]+".jpg")

				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview10);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[10]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview11);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[11]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview12);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[12]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview13);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[13]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview14);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[14]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview15);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[15]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview16);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[16]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview17);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[17]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview18);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[18]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview19);

		Glide.with(mContext)
				.load(Concert.Concert1+"/"+ CAT+"/"+Related_Video_List_Number[19]+".jpg")
				.placeholder(R.drawable.trans)
				.error(R.drawable.adada_video_list)
				.into(Custome_Imageview20);

		// Each thumbnail plays the bounce and then, 1000 ms later, moves the pager to index
		// (number - 1), turning the 1-based number back into a page index.
		Custome_Imageview1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {
						// The array is read when the delayed task runs, so if the list is
						// re-rolled within that second the newer number is used.
						mViewPager.setCurrentItem(Related_Video_List_Number[0]-1);
					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[1]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {
						mViewPager.setCurrentItem(Related_Video_List_Number[2]-1);
					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[3]-1);


					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[4]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {
						mViewPager.setCurrentItem(Related_Video_List_Number[5]-1);
					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {
						mViewPager.setCurrentItem(Related_Video_List_Number[6]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[7]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[8]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[9]-1);
					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[10]-1);
					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[11]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[12]-1);
					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[13]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});
		Custome_Imageview15.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[14]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview16.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[15]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview17.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[16]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview18.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[17]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview19.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[18]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});

		Custome_Imageview20.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Animation(view);

				Handler handler = new Handler();
				Runnable r=new Runnable() {
					public void run() {

						mViewPager.setCurrentItem(Related_Video_List_Number[19]-1);

					}
				};
				handler.postDelayed(r, 1000);
			}
		});



	}

}
