/*
 * Robolectric tests that drive the main screen against a local feed server started before each
 * test. They cover tab and pager sync, the list each tab loads, taps that start other screens, the
 * drawer, the jump popup, the options menu, the profile dialog and the exit dialog. Each test
 * builds the activity through start() and reaches a tab's view by its fragment tag through
 * PictureStatusTest.page. Background loads are settled by waitFor, which sleeps and drains the
 * main looper until a condition holds. The @After hook waits until no progress dialog shows, and
 * the static helpers are shared with PictureStatusTest.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start() and replaced after recreation in the recreate test; a test that never calls
     * start() leaves both null.
     */
    MainActivity activity;
    ViewPager pager;

    @Before
    public void launch() throws Exception {
        // Runs before every test, so the categories the assertions expect, such as Love and Sad on
        // the first tab, come from what this server serves.
        FeedServer.start();
    }

    private void start() {
        // setup() moves the activity through create, start, resume and visible, so the action bar
        // tabs and the pager exist before they are looked up.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.pager);
    }

    // the feed tabs end their loads in the test that started them, not in the next one
    @After
    public void feedsLoaded() throws InterruptedException {
        // Any ProgressDialog still showing means a tab's load has not finished; waitFor stops at
        // its cap without failing, so a stuck dialog only ends the wait.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
    }

    /**
     * Polls at most 200 times with 25 ms sleeps, about five seconds of real time, and idles the
     * main looper after each sleep; it returns quietly at the cap and leaves the following
     * assertion to fail.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Results of background work are posted to the paused main looper and run only when it
            // is idled, so without this the condition could never turn true.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void idle(long millis) {
        // idleFor moves the looper's fake clock on and runs messages that fall due in that span;
        // idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // as when offline, both ad networks fail: each is asked once, and the banner stays hidden
    static void assertAdsAskedOnce(Activity screen) {
        // Ten seconds of fake time are let pass first, so any delayed ad work has run before the
        // child count of two and the hidden banner are checked.
        idle(10000);
        ViewGroup ads = screen.findViewById(R.id.adview);
        assertEquals(2, ads.getChildCount());
        assertEquals(View.GONE, ads.getVisibility());
    }

    /**
     * Selecting the tab and looking up its fragment is done by the shared helper in
     * PictureStatusTest.
     */
    private View page(int position) {
        return PictureStatusTest.page(activity, position);
    }

    // the texts of the rows an adapter shows, read from the row views
    static List<String> rows(ListAdapter adapter, int textId) {
        List<String> texts = new ArrayList<>();
        // A null adapter gives an empty list instead of throwing, which lets a failed feed be
        // checked with isEmpty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, null);
            // A textId of 0 means the row view itself is the TextView.
            texts.add(((TextView) (textId == 0 ? row : row.findViewById(textId))).getText().toString());
        }
        return texts;
    }

    private List<String> gridRows(final View page) throws InterruptedException {
        final android.widget.GridView grid = page.findViewById(R.id.grid);
        // Either a set adapter or a visible not-available text ends the wait, so a loaded feed and
        // a failed one both return.
        waitFor(() -> grid.getAdapter() != null || page.findViewById(R.id.Txt_status_Not_Available2).getVisibility() == View.VISIBLE);
        return rows(grid.getAdapter(), R.id.grid_text);
    }

    @Test
    public void tabsAndPagerStayInStep() {
        start();
        ActionBar actionBar = activity.getSupportActionBar();
        // Tabs and pages both number 15, and tab index 13 is expected to read Kannada.
        assertEquals(15, actionBar.getTabCount());
        assertEquals(15, pager.getAdapter().getCount());
        assertEquals("Kannada", actionBar.getTabAt(13).getText());
        // Both directions are checked: selecting a tab moves the pager, and moving the pager
        // selects the tab.
        actionBar.getTabAt(7).select();
        assertEquals(7, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(3, actionBar.getSelectedNavigationIndex());
        assertAdsAskedOnce(activity);
    }

    @Test
    public void everyTabShowsItsList() throws Exception {
        start();
        // Pages 0 to 4 are grids fed by the server, page 2 shows its not-available text, page 5 is
        // a list of 45 rows, and pages 6 to 14 all list the same three categories.
        assertEquals(List.of("Love", "Sad"), gridRows(page(0)));
        assertEquals(List.of("Love", "Funny"), gridRows(page(1)));
        assertEquals("No Status Available!", ((TextView) page(2).findViewById(R.id.Txt_status_Not_Available2)).getText());
        assertEquals(List.of("Nature", "Quotes"), gridRows(page(3)));
        assertEquals(List.of("Romantic", "Attitude"), gridRows(page(4)));
        ListView daily = page(5).findViewById(R.id.list);
        assertEquals(45, daily.getAdapter().getCount());
        for (int tab = 6; tab < 15; tab++) {
            ListView list = page(tab).findViewById(R.id.listView1);
            assertEquals(List.of("Love", "Sad", "Friendship"), rows(list.getAdapter(), R.id.list_text));
        }
    }

    @Test
    public void aCategoryOpensItsListScreen() throws Exception {
        start();
        ListView english = page(6).findViewById(R.id.listView1);
        // Tapping position 1 is expected to send MSG POSITION 2, one more than the row index.
        english.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusShowlistEnglish.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("MSG POSITION", 0));

        ListView punjabi = page(9).findViewById(R.id.listView1);
        punjabi.performItemClick(null, 0, 0);
        assertEquals(StatusShowlistPunjabi.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View video = page(0);
        // Called only for its wait, so the grid has its adapter before it is tapped.
        gridRows(video);
        android.widget.GridView grid = video.findViewById(R.id.grid);
        grid.performItemClick(null, 1, 1);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusShowlistVideo.class.getName(), intent.getComponent().getClassName());
        assertEquals("Sad", intent.getStringExtra("CAT"));
        // CAT_TOTAL travels as a string, "2" for Sad, and the tapped category is also kept where
        // Favourite_Video_Picture.getcat_row reads it.
        assertEquals("2", intent.getStringExtra("CAT_TOTAL"));
        assertEquals("Sad", Favourite_Video_Picture.getcat_row(activity));
    }

    @Test
    public void aFeedTabMadeAgainWhileLoadingListsEachCategoryOnce() throws Exception {
        List<Runnable> loads = new ArrayList<>();
        // Each AsyncTask is queued in loads instead of running, so the test decides when loads
        // finish relative to the tab's view being made again.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        start();
        // swiped away and back: the tab's view is made again while its first load still runs
        pager.setCurrentItem(5, false);
        // Jumping to page 5 without animation and back to page 1 makes page 1's view again while
        // its first load is still queued.
        page(1);
        // All queued loads run only now; the expected list has each category once, so results from
        // both views must not add up.
        loads.forEach(Runnable::run);
        assertEquals(List.of("Love", "Funny"), gridRows(page(1)));

        // turned while loading: the old screen's load ends quietly, the new screen lists its own
        loads.clear();
        // A second activity is built and recreated before any of its queued loads run, so a load
        // begun by the discarded instance finishes after that screen is gone.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        loads.forEach(Runnable::run);
        // Lets results posted by the loads reach the main thread before the recreated instance is
        // read.
        idle(0);
        activity = controller.get();
        assertEquals(List.of("Love", "Funny"), gridRows(page(1)));
    }

    @Test
    public void theNetworkCheckWorksWithoutAMobileRadio() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile network info is removed and only a connected Wi-Fi entry is left, and the check
        // must still report a network.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(JsonParser.isNetworkAvailable(context));
    }

    @Test
    public void anUnreachableFeedSaysNoStatus() throws Exception {
        // Set before start() so the picture tab's load goes to a local address with nothing
        // listening.
        Concert.Concert2 = "http://127.0.0.1:1/feed";
        start();
        View pictures = page(3);
        // With no adapter set, gridRows ends its wait on the not-available text and returns an
        // empty list.
        assertTrue(gridRows(pictures).isEmpty());
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.Txt_status_Not_Available2).getVisibility());
        assertEquals("No Video Status Available!", ((TextView) pictures.findViewById(R.id.Txt_status_Not_Available2)).getText());
    }

    @Test
    public void drawerOpensFavouritesPrivacyAndExit() {
        start();
        ListView drawer = activity.findViewById(R.id.slider_list);
        assertEquals(15, drawer.getAdapter().getCount());
        assertEquals("Kannada", rows(drawer.getAdapter(), R.id.title).get(7));
        Class<?>[] screens = {favourite_Video.class, favourite_Picture.class, favourite_DP_Shayari.class, Favourite_For_Full_Screen_Video_Activity.class};
        // Row 4 opens the favourite screen with its position in favpositionhe, rows 9 to 12 open
        // the four screens in array order, row 13 opens the privacy link and row 14 shows the exit
        // dialog.
        drawer.performItemClick(null, 4, 4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(favourite.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("favpositionhe", -1));
        for (int i = 0; i < screens.length; i++) {
            drawer.performItemClick(null, 9 + i, 9 + i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        drawer.performItemClick(null, 13, 13);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.privacylink), intent.getDataString());
        drawer.performItemClick(null, 14, 14);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.Rl_Exit_Now) != null);
    }

    @Test
    public void jumpPopupOpensEachTarget() {
        start();
        int[] tabs = {R.id.Video_Status, R.id.Full_Video, R.id.DP_Whatsssss, R.id.DP_Status, R.id.DP_Shayari, R.id.Daily_New_Status, R.id.Text_Status};
        // Walks backwards because the pager starts at 0: checking index 0 first would pass even if
        // the tap did nothing, while this order makes every tap change the page.
        for (int i = tabs.length - 1; i >= 0; i--) {
            // The popup is opened afresh for each target, as each tap is expected to close it,
            // which the second loop asserts.
            activity.findViewById(R.id.Btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        int[] ids = {R.id.TimeLine, R.id.Video_Fav_Full_Screen, R.id.Video_Downloaded, R.id.Video_Downloaded_Fullscreen, R.id.Fav_Video, R.id.Fav_Picture, R.id.Fav_Dp_Shayari};
        Class<?>[] screens = {TimeLine_Story.class, Favourite_For_Full_Screen_Video_Activity.class, Download_Activity.class, Download_Activity_Full_Screen.class, favourite_Video.class, favourite_Picture.class, favourite_DP_Shayari.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(R.id.Btn).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(dialog.isShowing());
        }
    }

    static Menu menu(Activity activity) {
        // A PopupMenu supplies a real Menu without a toolbar; calling prepare after create lets
        // the activity set icons from the stored state.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    // each tap flips the stored setting and the icon, also after the menu is made again
    static void assertMusicToggles(Activity activity) {
        // commit writes at once, so the setting starts false and the first tap is expected to turn
        // it on.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isMusicPlaying", false).commit();
        Menu menu = menu(activity);
        for (boolean expected : new boolean[]{true, false}) {
            MenuItem item = menu.findItem(R.id.action_music);
            activity.onOptionsItemSelected(item);
            assertEquals(expected, MainActivity.isMusicOn(activity));
            // The icon is identified by the drawable resource it was made from; the menu is
            // rebuilt after each tap and the next tap goes to the rebuilt item.
            assertEquals(expected ? R.drawable.music_on : R.drawable.music_off, shadowOf(item.getIcon()).getCreatedFromResId());
            menu = menu(activity);
        }
    }

    @Test
    public void musicItemSwitchesMusic() {
        start();
        assertMusicToggles(activity);
    }

    @Test
    public void profileDialogSavesNameAndPhoto() {
        start();
        Menu menu = menu(activity);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_user));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Create with an empty name field is expected only to show a toast.
        dialog.findViewById(R.id.Rl_Create).performClick();
        idle(200);
        assertEquals("Please Enter Username", ShadowToast.getTextOfLatestToast());

        // a picker that hands back only the picture's address leaves the photo as it was
        dialog.findViewById(R.id.User_Photo).performClick();
        idle(200);
        // This result carries a data Uri but no "data" bitmap, and the stored photo must stay "p",
        // its value before any photo is saved.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")).putExtra("crop", "true"));
        assertEquals("p", CommomPref_User.getuser_photo(activity));

        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        dialog.findViewById(R.id.User_Photo).performClick();
        idle(200);
        // A result with a bitmap under "data" is expected to replace the stored photo.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertNotEquals("p", CommomPref_User.getuser_photo(activity));

        ((EditText) dialog.findViewById(R.id.Edt_username)).setText("Asha");
        dialog.findViewById(R.id.Rl_Create).performClick();
        idle(200);
        assertEquals("Asha", CommomPref_User.getuser_name(activity));
        // A successful save stores the name, sets the create flag to 1, closes the dialog and
        // turns the menu's user icon into a BitmapDrawable.
        assertEquals(1, CommomPref_User.getuser_create(activity));
        assertFalse(dialog.isShowing());
        assertTrue(menu(activity).findItem(R.id.action_user).getIcon() instanceof BitmapDrawable);
    }

    @Test
    public void backOpensExitDialog() {
        start();
        // Back shows the exit dialog instead of finishing; each button's started intent is read
        // after idling so posted click work has run.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Rl_follow).performClick();
        idle(200);
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.Rl_Rate).performClick();
        idle(200);
        assertEquals("market://details?id=com.zenberia.TuAshiquiVideoStatus", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.Rl_Share).performClick();
        idle(200);
        // The share button starts a chooser, and the wrapped EXTRA_INTENT carries the text with
        // the store link.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zenberia.TuAshiquiVideoStatus"));
        dialog.findViewById(R.id.Rl_Exit_Now).performClick();
        idle(200);
        // Exit Now is expected to finish the activity.
        assertTrue(activity.isFinishing());
    }
}
