/*
 * Builds the app's home screen: a ViewPager of content pages kept in step with ActionBar tabs, a
 * side drawer of shortcuts, a popup jump menu, background music, a user profile dialog, an exit
 * dialog and a bottom banner ad. onCreate wires every view and listener; tab taps move the pager,
 * and pager swipes select the matching tab. The music switch is the shared preference
 * "isMusicPlaying" (default true), read by the lifecycle callbacks and the options menu to drive
 * MusicManager. The profile name, a created flag and a Base64 PNG photo live in CommomPref_User,
 * and the saved photo is masked into the user icon shown on the action bar.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MainActivity extends AppCompatActivity implements
        ActionBar.TabListener, ActionBar.OnNavigationListener {

    /**
     * Assigned in onCreate; the tab listeners, drawer toggle and onResume all rewrite its title,
     * so it must be set before any of them run.
     */
    private ActionBar actionBar;
    private TabsPagerAdapter mAdapter;
    private ViewPager viewPager;
    /**
     * One ActionBar tab per entry, added in this order. A tab's position is used directly as the
     * ViewPager page index, so this order must match the pages TabsPagerAdapter returns.
     */
    private String[] tabs = {"Video", "Full Screen", "Status Saver", "Pic", "DP & Shayari", "New", "English", "Hindi", "Marathi", "Punjabi", "Gujrati", "Tamil", "Telugu", "Kannada", "Bangali"};
    /**
     * Indexed by tab position in onTabSelected, so it needs at least as many entries as tabs (both
     * hold 15); a shorter array would throw when a later tab is selected.
     */
    private String[] tabs_title = {"Video", "Full Screen Video", "Status Saver", "Picture", "DP & Shayari", "Daily New", "English", "Hindi", "Marathi", "Punjabi", "Gujrati", "Tamil", "Telugu", "Kannada", "Bangali"};
    /**
     * Drawer rows in display order. SlideitemListener picks its action by row index: rows 9 to 14
     * have their own branches, and rows 0 to 8 open the favourite screen with that index.
     */
    private String[] tabs1 = {"English", "Hindi", "Marathi", "Punjabi", "Gujrati", "Tamil", "Telugu", "Kannada", "Bangali", "Video", "Picture", "DP Shayari", "Full Screen Status", "Privacy Policy", "Exit !"};
    private List<DrawingRowItem> rowItems;
    private CustomAdapter adapter;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    TypedArray menuIcons;
    Context mContext = this;
    /**
     * Holds the last value read from "isMusicPlaying". It is reloaded from preferences before each
     * use, so it is never the source of truth.
     */
    boolean saveboolean;
    /**
     * Added as the id query parameter of the Play Store developer page opened from the exit
     * dialog.
     */
    String Developer_Name = "ExampleDeveloper";
    /**
     * Assigned only when Create_Profile builds its dialog. onActivityResult draws the picked photo
     * into it, so a photo result is expected to arrive after that dialog has been opened.
     */
    ImageView User_Photo;
    /**
     * Captured in onPrepareOptionsMenu; the profile dialog's Create button later swaps its icon
     * directly.
     */
    MenuItem userbutton;
    Color_Activity color_activity;
    int selectedpositoinqq, selectedpositoin;
    /**
     * Screen size in pixels, read once in onCreate; Jump_PopupMenu offsets its dialog by half of
     * each.
     */
    int width, height;
    RelativeLayout layout;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        width = getWindowManager().getDefaultDisplay().getWidth();
        height = getWindowManager().getDefaultDisplay().getHeight();
        ImageView imageView = findViewById(R.id.splashhhhhh);
        // Glide decodes the splash as an animated GIF and caches the source bytes on disk; if the
        // load fails, the back_splash drawable is shown.
        Glide.with(this).load(Zoncert.Splash).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.back_splash).into(imageView);

        Button button = findViewById(R.id.Btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                // Plays the zoom on the pressed button while the jump menu opens, so both
                // animations run together.
                Jump_PopupMenu();
            }
        });


        viewPager = findViewById(R.id.pager);
        actionBar = getSupportActionBar();
        mAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        // The true argument makes ViewPager draw pages in reverse order while
        // ZoomOutPageTransformer animates them during swipes.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        // Music starts here only when the preference allows it; with no stored value the default
        // true applies, so a fresh install starts with music on.
        if (isMusicOn()) {
            MusicManager.play(getApplicationContext());
        }
        // While this activity is in front, the hardware volume keys control the music stream that
        // MusicManager plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        viewPager.setAdapter(mAdapter);

        // Tab navigation mode must be set before tabs are added; addTab calls below rely on it.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // The app name is wrapped in an HTML font tag so Html.fromHtml renders the title in white.
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + mContext.getString(R.string.app_name) + "</font>"));


        // Adding Tabs
        for (String tab_name : tabs) {
            // This activity is each tab's listener, so tapping a tab lands in onTabSelected, which
            // moves the pager and retitles the bar.
            actionBar.addTab(actionBar.newTab().setText(tab_name)
                    .setTabListener(this));
        }

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.slider_list);

        rowItems = new ArrayList<DrawingRowItem>();

        // Each row's list index equals its index in tabs1; SlideitemListener depends on that
        // match.
        for (int i = 0; i < tabs1.length; i++) {
            DrawingRowItem items = new DrawingRowItem(tabs1[i]);
            rowItems.add(items);
        }
        adapter = new CustomAdapter(getApplicationContext(), rowItems);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new SlideitemListener());

        // Both accessibility strings reuse app_name. The overrides restore or change the title and
        // call invalidateOptionsMenu, which re-runs onPrepareOptionsMenu so the music item is
        // hidden while the drawer is open.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name, R.string.app_name) {

            public void onDrawerClosed(View view) {
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + mContext.getString(R.string.app_name) + "</font>"));
                invalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Favourite</font>"));
                invalidateOptionsMenu();
            }
        };

        // Registering the toggle as the drawer listener is what lets it animate the home indicator
        // and receive the open and close callbacks above.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // on swiping the viewpager make respective tab selected
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // A swipe selects the matching tab, which calls onTabSelected to update the title; its
            // setCurrentItem then asks for the page already on screen.
            @Override
            public void onPageSelected(int position) {
                // on changing the page
                // make respected tab selected
                actionBar.setSelectedNavigationItem(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Ad loading starts with the Facebook banner; Banner is only reached through its error
        // fallback. The adview id must be a RelativeLayout in the layout, since both ad methods
        // take that type.
        fb_baner(findViewById(R.id.adview), this);
    }


    /**
     * Loads a Google Mobile Ads banner into the container. Together with fb_baner it forms a
     * two-step fallback limited by the container's child count.
     */
    public void Banner(final RelativeLayout Ad_Layout, final Context context) {

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.ad_bnr));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is asynchronous; the view is added to the layout right after and the
        // callbacks below arrive later.
        adView.loadAd(adRequest);
        Ad_Layout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container becomes visible only once an ad has arrived, so a failed load
                // never shows an empty strip.
                Ad_Layout.setVisibility(View.VISIBLE);
                super.onAdLoaded();
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Example: fb_baner adds its view (1 child) and fails, so Banner adds this one (2
                // children); if this also fails, the count is 2 and no further retry happens. That
                // limits each ad network to one attempt when loading starts from fb_baner.
                if (Ad_Layout.getChildCount() < 2) fb_baner(Ad_Layout, context);

            }

        });
    }

    /**
     * Loads a Facebook Audience Network banner, 50dp high, using the placement id from resources,
     * into the given container.
     */
    public void fb_baner(final RelativeLayout Ad_Layout, final Context context) {
        try {
            com.facebook.ads.AdView adView;
            adView = new com.facebook.ads.AdView(context, getString(R.string.fb_bnr), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            // Add the ad view to your activity layout
            Ad_Layout.addView(adView);
            AdSettings.addTestDevice("HASHED ID");
            com.facebook.ads.AdListener
                    adListener = new com.facebook.ads.AdListener() {

                @Override
                public void onError(Ad ad, AdError error) {
                    // Same guard as in Banner: the fallback runs only while the container holds
                    // fewer than two ad views, which ends the back-and-forth after one try per
                    // network.
                    if (Ad_Layout.getChildCount() < 2) Banner(Ad_Layout, context);
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    Ad_Layout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            // In debug builds this mode makes SDK integration errors throw instead of only logging
            // them.
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
            adView.setAdListener(adListener);
            // Starts the asynchronous load; results arrive through the listener attached just
            // before.
            adView.loadAd();
        } catch (Exception e) {

        }

    }

    /**
     * Shows a transparent, untitled dialog of 14 icons. Each icon either jumps the pager to a page
     * index or starts another activity, then dismisses the dialog.
     */
    private void Jump_PopupMenu() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.jump_popup_dialog);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner. On a
        // 1080x1920 screen the dialog is placed 540 px right and 960 px down.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = width / 2;
        wmlp.y = height / 2;
        final ImageView TimeLine = dialog.findViewById(R.id.TimeLine);
        final ImageView Video_Status = dialog.findViewById(R.id.Video_Status);
        final ImageView Video_Fav_Full_Screen = dialog.findViewById(R.id.Video_Fav_Full_Screen);
        final ImageView Video_Downloaded = dialog.findViewById(R.id.Video_Downloaded);
        final ImageView Video_Downloaded_Fullscreen = dialog.findViewById(R.id.Video_Downloaded_Fullscreen);
        final ImageView Full_Video = dialog.findViewById(R.id.Full_Video);
        final ImageView DP_Whatsssss = dialog.findViewById(R.id.DP_Whatsssss);
        final ImageView DP_Status = dialog.findViewById(R.id.DP_Status);
        final ImageView DP_Shayari = dialog.findViewById(R.id.DP_Shayari);
        final ImageView Daily_New_Status = dialog.findViewById(R.id.Daily_New_Status);
        final ImageView Text_Status = dialog.findViewById(R.id.Text_Status);
        final ImageView Fav_Video = dialog.findViewById(R.id.Fav_Video);
        final ImageView Fav_Picture = dialog.findViewById(R.id.Fav_Picture);
        final ImageView Fav_Dp_Shayari = dialog.findViewById(R.id.Fav_Dp_Shayari);
        // Every icon plays the zoom animation once as the dialog is built.
        Animation2(TimeLine);
        Animation2(Video_Status);
        Animation2(Video_Fav_Full_Screen);
        Animation2(Video_Downloaded);
        Animation2(Video_Downloaded_Fullscreen);
        Animation2(Full_Video);
        Animation2(DP_Whatsssss);
        Animation2(DP_Status);
        Animation2(DP_Shayari);
        Animation2(Daily_New_Status);
        Animation2(Text_Status);
        Animation2(Fav_Video);
        Animation2(Fav_Picture);
        Animation2(Fav_Dp_Shayari);
        TimeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                Intent intent = new Intent(getApplicationContext(), TimeLine_Story.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        Video_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                // Page indices follow the tabs array: 0 is "Video", 1 "Full Screen", 2 "Status
                // Saver", 3 "Pic", 4 "DP & Shayari", 5 "New", 6 "English". Reordering tabs changes
                // where these icons lead.
                viewPager.setCurrentItem(0);
                dialog.dismiss();
            }
        });
        Video_Fav_Full_Screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                Intent intent = new Intent(MainActivity.this, Favourite_For_Full_Screen_Video_Activity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        Video_Downloaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                Intent intent = new Intent(MainActivity.this, Download_Activity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        Video_Downloaded_Fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                Intent intent = new Intent(MainActivity.this, Download_Activity_Full_Screen.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        Full_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                viewPager.setCurrentItem(1);
                dialog.dismiss();
            }
        });
        DP_Whatsssss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                viewPager.setCurrentItem(2);
                dialog.dismiss();
            }
        });
        DP_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                viewPager.setCurrentItem(3);
                dialog.dismiss();

            }
        });
        DP_Shayari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                viewPager.setCurrentItem(4);
                dialog.dismiss();

            }
        });
        Daily_New_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                viewPager.setCurrentItem(5);
                dialog.dismiss();
            }
        });
        Text_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                viewPager.setCurrentItem(6);
                dialog.dismiss();
            }
        });
        Fav_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                Intent intent = new Intent(MainActivity.this, favourite_Video.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        Fav_Picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                Intent intent = new Intent(MainActivity.this, favourite_Picture.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        Fav_Dp_Shayari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                view.startAnimation(myAnim);
                Intent intent = new Intent(MainActivity.this, favourite_DP_Shayari.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // setCancelable runs after show, so a back press or outside tap dismisses the dialog.
        dialog.show();

        dialog.setCancelable(true);

    }

    /**
     * A single zoom run; no listener is attached, so it plays once.
     */
    private void Animation2(ImageView v) {
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        v.startAnimation(myAnim);
    }

    /**
     * Same bounce resource as Animation, but with amplitude 0.2 the overshoot fades about 2.5
     * times faster, and it plays once.
     */
    private void Animation1(final View v) {

        final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);


        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        v.startAnimation(myAnim);
    }

    /**
     * Plays the bounce in an endless loop: each time it ends, the listener calls this method
     * again, which loads a new Animation and attaches a new listener.
     */
    private void Animation(final View v) {
        final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
        // Use bounce interpolator with amplitude 0.5 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.5, 20);
        myAnim.setInterpolator(interpolator);
        v.startAnimation(myAnim);

        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // restart so the bounce keeps repeating
                Animation(v);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Maps drawer rows to actions. Rows 0 to 8 (the language entries) open favourite with the row
     * index as the "favpositionhe" extra. Rows 9 to 12 open the matching favourites screens, 13
     * opens the privacy policy URL from resources, and 14 shows the exit dialog. The drawer is not
     * closed here; onResume closes it when this activity returns to the front.
     */
    class SlideitemListener implements ListView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (position == 9) {
                Intent intent = new Intent(MainActivity.this, favourite_Video.class);
                startActivity(intent);
            } else if (position == 10) {
                Intent intent = new Intent(MainActivity.this, favourite_Picture.class);
                startActivity(intent);
            } else if (position == 11) {
                Intent intent = new Intent(MainActivity.this, favourite_DP_Shayari.class);
                startActivity(intent);
            } else if (position == 12) {
                Intent intent = new Intent(MainActivity.this, Favourite_For_Full_Screen_Video_Activity.class);
                startActivity(intent);
            } else if (position == 13) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacylink)));
                startActivity(myIntent);
            } else if (position == 14) {
                Exitdialog_message();
            } else {
                Intent intent = new Intent(MainActivity.this, favourite.class);
                intent.putExtra("favpositionhe", position);
                startActivity(intent);
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Music stops only when this activity is destroyed; onPause only pauses it.
        MusicManager.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground closes the drawer and resets the title, so a screen opened
        // from the drawer comes back to a closed drawer.
        mDrawerLayout.closeDrawer(mDrawerList);
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + mContext.getString(R.string.app_name) + "</font>"));
        // onPause pauses music no matter what the preference says; resuming is gated here, so
        // music turned off stays silent.
        if (isMusicOn()) {
            MusicManager.resume(getApplicationContext());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicManager.pause();
    }

    /**
     * Reads the music preference for this activity; true when nothing is stored, the same default
     * as the static overload below.
     */
    private boolean isMusicOn() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("isMusicPlaying", true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.actionbar_button_main_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs when the menu is first shown and after every invalidateOptionsMenu (drawer open or
     * close). Each run re-reads the music preference, sets the item's checked state and icon, and
     * starts or stops MusicManager to match. So MusicManager.play is called on every run while
     * music is on.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {

        MenuItem menu_sound_item = menu.findItem(R.id.action_music);
        userbutton = menu.findItem(R.id.action_user);
        menu.findItem(R.id.action_timeline);

        boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
        // The music item is hidden while the drawer is open; the drawer callbacks invalidate the
        // menu so this is re-evaluated.
        menu.findItem(R.id.action_music).setVisible(!drawerOpen);
        //---------------------------Setting for Sound ON/OFF Button-------------------------------------
        saveboolean = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("isMusicPlaying", true);
        menu_sound_item.setChecked(saveboolean);

        if (saveboolean) {
            menu_sound_item.setIcon(R.drawable.music_on);
            MusicManager.play(getApplicationContext());
        } else {
            menu_sound_item.setIcon(R.drawable.music_off);
            MusicManager.stop();
        }

        // A created flag of 0 means no profile was saved, so the stock user icon is shown;
        // otherwise the masked profile photo becomes the action bar icon.
        if (CommomPref_User.getuser_create(mContext) == 0) {
            userbutton.setIcon(R.drawable.user);
        } else {
            userbutton.setIcon(new BitmapDrawable(getResources(), User_Profile_Photo()));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle gets the first chance so the home/up button opens and closes the
        // drawer rather than reaching the switch.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {

            case R.id.action_music:
                try {
                    // The checked state was synced to the preference in onPrepareOptionsMenu, so
                    // flipping it gives the new setting. Example: the preference is true and the
                    // item is checked; after the flip it is unchecked, the old value true picks
                    // the music_off icon, false is saved, and music stops.
                    item.setChecked(!item.isChecked());


                    saveboolean = PreferenceManager.getDefaultSharedPreferences(this)
                            .getBoolean("isMusicPlaying", true);
                    if (saveboolean) {
                        item.setIcon(R.drawable.music_off);
                    } else {
                        item.setIcon(R.drawable.music_on);
                    }

                    // commit writes synchronously, so the isMusicOn read right after sees the new
                    // value.
                    PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putBoolean("isMusicPlaying", item.isChecked()).commit();
                    if (isMusicOn(getApplicationContext())) {
                        MusicManager.play(getApplicationContext());
                    } else {
                        MusicManager.stop();
                    }
                } catch (Exception e) {

                }

                return true;

            case R.id.action_timeline:
                startActivity(new Intent(getApplicationContext(), TimeLine_Story.class));

                return true;

            case R.id.action_user:
                Create_Profile();

                return true;


            default:

                return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Static form of the music preference check; true when the key has never been written.
     */
    public static boolean isMusicOn(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c)
                .getBoolean("isMusicPlaying", true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Returning false reports the event as unhandled; only tab navigation mode is set, so list
        // navigation is not in use.
        return false;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab,
                              FragmentTransaction ft) {
        // Tab positions and pager page indices are the same numbers; see tabs.
        viewPager.setCurrentItem(tab.getPosition());
        // Example: the tab at position 3 sets the title to "Picture Status" followed by a heart
        // symbol, in white.
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + tabs_title[tab.getPosition()] + " Status \u2661" + "</font>"));

    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab,
                                FragmentTransaction ft) {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab,
                                FragmentTransaction ft) {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after the activity's state is restored makes the drawer indicator match whether
        // the drawer reopened open or closed.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle needs the new configuration to refresh its indicator, for example after
        // rotation.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }


    /**
     * Shows the profile dialog, pre-filled from CommomPref_User. The stored photo is compared
     * against the marker "p" and the name against "un"; either marker means nothing is saved yet.
     * A picked photo is saved immediately in onActivityResult, while the name and created flag are
     * saved only by Create.
     */
    private void Create_Profile() {
        final Dialog myDialog = new Dialog(mContext);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setContentView(R.layout.user_create_profile_popup_dialog);

        // The font is loaded from assets each time the dialog opens.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "font.ttf");

        User_Photo = myDialog.findViewById(R.id.User_Photo);
        final EditText Edt_username = myDialog.findViewById(R.id.Edt_username);
        RelativeLayout Rl_Create = myDialog.findViewById(R.id.Rl_Create);
        RelativeLayout Rl_Cancel = myDialog.findViewById(R.id.Rl_Cancel);
        TextView t4 = myDialog.findViewById(R.id.t4);
        TextView t3 = myDialog.findViewById(R.id.t3);
        t4.setTypeface(tf);
        t3.setTypeface(tf);
        Edt_username.setTypeface(tf);

        if (!CommomPref_User.getuser_photo(mContext).equals("p")) {
            User_Photo.setImageBitmap(User_Profile_Photo());
        }
        if (CommomPref_User.getuser_name(mContext).equals("un")) {
            Edt_username.setHint("username");
        } else {
            Edt_username.setText(CommomPref_User.getuser_name(mContext));
        }

        TextView txtclose = myDialog.findViewById(R.id.txtclose);
        txtclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(myAnim);
                // The 150 ms delay lets the zoom animation play before the dialog closes; the same
                // pattern repeats on the other buttons.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        myDialog.dismiss();
                    }
                }, 150);

            }
        });
        User_Photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(myAnim);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The picker starts from inside the delayed runnable, so the result comes
                        // back while this dialog is still showing.
                        pickImage();
                    }
                }, 150);
            }
        });

        Rl_Create.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(myAnim);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // matches("") is true only for an empty string, and after trim() that
                        // covers whitespace-only input, so a blank name shows a toast and the
                        // dialog stays open.
                        if (Edt_username.getText().toString().trim().matches("")) {
                            Toast.makeText(mContext, "Please Enter Username", Toast.LENGTH_SHORT).show();
                        } else {
                            String username = Edt_username.getText().toString().trim();
                            myDialog.dismiss();
                            CommomPref_User.setuser_name(mContext, username);
                            // Setting the created flag to 1 switches onPrepareOptionsMenu to the
                            // photo icon from now on.
                            CommomPref_User.setuser_create(mContext, 1);
                            // The icon is swapped directly, so the new photo appears without
                            // waiting for the menu to be re-prepared.
                            userbutton.setIcon(new BitmapDrawable(getResources(), User_Profile_Photo()));
                        }
                    }
                }, 150);
            }
        });
        Rl_Cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(myAnim);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        myDialog.dismiss();
                    }
                }, 150);
            }
        });

        myDialog.show();
    }

    /**
     * Asks a gallery picker for an image from the internal store, requesting a square 256x256 crop
     * returned inline as the "data" extra. A picker that ignores these extras returns no "data"
     * bitmap, and onActivityResult then stores nothing. Request code 1 is what onActivityResult
     * checks.
     */
    public void pickImage() {
        final Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return before data is touched, since data can be null in that
        // case.
        if (resultCode != RESULT_OK) {
            return;
        } else if (requestCode == 1) {
            final Bundle extras = data.getExtras();
            if (extras != null && extras.getParcelable("data") != null) {
                final Bitmap photo = extras.getParcelable("data");
                // The photo is stored as Base64 PNG text and read back through User_Profile_Photo,
                // so the dialog shows the same masked image as the action bar icon.
                CommomPref_User.setuser_photo(mContext, BitMapToString(photo));
                User_Photo.setImageBitmap(User_Profile_Photo());
            }
        }

    }

    /*
   convert Bitmap to String
 */
    public String BitMapToString(Bitmap bitmap) {
        // PNG is lossless, so the quality argument 100 has no effect. Base64.DEFAULT inserts line
        // breaks, which StringToBitMap's DEFAULT decode accepts.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /*
      convert String to Bitmap
    */
    public Bitmap StringToBitMap(String encodedString) {
        // Malformed Base64 throws, and this path returns null; decodeByteArray also returns null
        // for bytes that are not an image.
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    /**
     * Builds the profile icon. The stored photo (or the app icon while the photo marker is "p") is
     * scaled to the size of the user drawable, then masked by it. createScaledBitmap needs a
     * non-null source, so the stored string must decode to an image.
     */
    public Bitmap User_Profile_Photo() {

        Bitmap profile_image;
        if (CommomPref_User.getuser_photo(mContext).matches("p")) {
            profile_image = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.appicn);
        } else {
            profile_image = StringToBitMap(CommomPref_User.getuser_photo(mContext));
        }

        Bitmap link_his_foreground = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.user);
        // Example: with a 96x96 user drawable, a 256x256 photo is scaled to 96x96. The false flag
        // means no bilinear filtering.
        Bitmap Resizeprofile_image = Bitmap.createScaledBitmap(profile_image, link_his_foreground.getWidth(), link_his_foreground.getHeight(), false);
        Bitmap result = Bitmap.createBitmap(link_his_foreground.getWidth(), link_his_foreground.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the photo drawn first only where the user drawable drawn second is opaque,
        // scaling by its alpha, so the result takes the drawable's outline.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(Resizeprofile_image, 0, 0, null);
        mCanvas.drawBitmap(link_his_foreground, 0, 0, paint);
        paint.setXfermode(null);

        return result;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; only the exit dialog's Exit Now button calls
        // finish.
        Exitdialog_message();
    }

    /**
     * Shows the exit dialog with four actions: the developer's Play Store page, rating this app,
     * sharing a store link, and exiting. Each action runs 150 ms after its zoom animation starts.
     */
    private void Exitdialog_message() {
        final Dialog myDialog = new Dialog(mContext);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setContentView(R.layout.exit_popup_dialog);

        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "font.ttf");
        TextView appname = myDialog.findViewById(R.id.appname);
        appname.setTypeface(tf);
        TextView doyou = myDialog.findViewById(R.id.doyou);
        doyou.setTypeface(tf);
        TextView t1 = myDialog.findViewById(R.id.t1);
        t1.setTypeface(tf);
        TextView t2 = myDialog.findViewById(R.id.t2);
        t2.setTypeface(tf);
        TextView t3 = myDialog.findViewById(R.id.t3);
        t3.setTypeface(tf);
        TextView t4 = myDialog.findViewById(R.id.t4);
        t4.setTypeface(tf);
        // Each view gets its own Animation instance, so all nine run their own timing at once.
        final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        final Animation myAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        final Animation myAnim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        final Animation myAnim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        final Animation myAnim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        final Animation myAnim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        final Animation myAnim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        final Animation myAnim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        final Animation myAnim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
        Custome_Imageview Image = myDialog.findViewById(R.id.backkkk);
        Image.startAnimation(myAnim);
        TextView Apnam = myDialog.findViewById(R.id.appname);
        Apnam.startAnimation(myAnim2);
        TextView Do = myDialog.findViewById(R.id.doyou);
        Do.startAnimation(myAnim3);
        TextView close = myDialog.findViewById(R.id.txtclose);
        close.startAnimation(myAnim4);
        ImageView appIcon = myDialog.findViewById(R.id.appicon);
        appIcon.startAnimation(myAnim5);
        RelativeLayout Home = myDialog.findViewById(R.id.Rl_follow);
        Home.startAnimation(myAnim6);
        RelativeLayout Cate = myDialog.findViewById(R.id.Rl_Rate);
        Cate.startAnimation(myAnim7);

        RelativeLayout Share_anim = myDialog.findViewById(R.id.Rl_Share);
        Share_anim.startAnimation(myAnim8);
        RelativeLayout Exit_now_anim = myDialog.findViewById(R.id.Rl_Exit_Now);
        Exit_now_anim.startAnimation(myAnim9);
        TextView txtclose = myDialog.findViewById(R.id.txtclose);
        txtclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(myAnim);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        myDialog.dismiss();
                    }
                }, 150);

            }
        });
        RelativeLayout Rl_follow = myDialog.findViewById(R.id.Rl_follow);
        Rl_follow.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(myAnim);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Opens the developer's Play Store page as a web URL; without a handler, a
                        // toast appears instead of a crash.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + Developer_Name));
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException existe) {
                            Toast.makeText(mContext, "you_don_t_have_google_play_installed_or_internet_connection",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }, 150);
            }
        });
        RelativeLayout Rl_Search = myDialog.findViewById(R.id.Rl_Rate);
        Rl_Search.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(myAnim);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The market scheme targets the store app directly; if no app handles it,
                        // ActivityNotFoundException is caught and a toast is shown.
                        Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(rateIntent);
                        } catch (ActivityNotFoundException exep) {
                            Toast.makeText(mContext, "You_don_t_have_google_play_installed", Toast.LENGTH_LONG).show();
                        }
                    }
                }, 150);
            }
        });
        RelativeLayout Rl_Exit_Now = myDialog.findViewById(R.id.Rl_Exit_Now);
        Rl_Exit_Now.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(myAnim);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // finish runs after the 150 ms delay, so the press animation is visible
                        // before the activity closes.
                        finish();
                    }
                }, 150);
            }
        });
        RelativeLayout Share = myDialog.findViewById(R.id.Rl_Share);
        Share.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(myAnim);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        try {
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");

                            i.putExtra(Intent.EXTRA_SUBJECT, "" + mContext.getString(R.string.app_name));
                            // The shared text is the app name plus a store link built from this
                            // package's name, sent as plain text through a chooser.
                            String sAux = "\nLet me recommend you " + mContext.getString(R.string.app_name) + "\n\n";
                            sAux = sAux + "https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + " \n\n";
                            i.putExtra(Intent.EXTRA_TEXT, sAux);
                            startActivity(Intent.createChooser(i, "choose one"));
                        } catch (Exception e) {
                        }
                    }
                }, 150);
            }
        });


        myDialog.show();
    }

    /**
     * Damped-cosine easing: f(t) = 1 - e^(-t/A)·cos(F·t), so f(0) = 0 and the value swings around
     * 1 with shrinking overshoot. The default fields are always replaced by the constructor.
     */
    class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        /**
         * Example with A = 0.2, F = 20: at t ≈ 0.157, F·t = π, so f ≈ 1 + e^(-0.785) ≈ 1.456 (a
         * 46% overshoot); at t = 1, e^(-5) ≈ 0.0067 and cos(20) ≈ 0.408, so f ≈ 0.997.
         */
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

}
