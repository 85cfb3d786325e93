/*
 * Robolectric tests that follow picture and DP shayari categories from the main screen's grids
 * into their list and viewer screens, and through the favourite screens, against the local feed
 * server. Each step opens the screen named by the intent the previous screen started, with that
 * same intent, so the app's own extras are what reach the next screen. The image path arrays in
 * CommomPref are static and shared between screens: they are cleared before each test and checked
 * after lists load. A MediaScannerConnection shadow completes scans at once so sharing can reach
 * its chooser.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PictureStatusTest.Scanned.class)
public class PictureStatusTest {
    // Robolectric's shadow only records the paths; this one also completes the scan, as a device does (no Uri for a missing file)
    @Implements(MediaScannerConnection.class)
    public static class Scanned {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener done) {
            // Only the first path is scanned; a file that does not exist yields a null Uri in the
            // callback.
            File file = new File(paths[0]);
            done.onScanCompleted(paths[0], file.exists() ? Uri.fromFile(file) : null);
        }
    }

    @Before
    public void feed() throws Exception {
        FeedServer.start();
        // All_Image_Path is static and read by the viewers, so clearing it means a test sees only
        // the paths its own lists put there.
        CommomPref.All_Image_Path = new String[0];
    }

    @After
    public void feedsLoaded() throws InterruptedException {
        // Reuses the progress-dialog wait; it is an instance method, so a throwaway instance is
        // made to call it.
        new MainActivityTest().feedsLoaded();
    }

    static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // the screen the activity started last, opened
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class named in the started intent is opened with that same intent, so all its extras
        // pass through; a screen that started nothing gives a null intent and a
        // NullPointerException here.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static Activity tap(Activity screen, int listId, int row) throws Exception {
        ((AdapterView<?>) screen.findViewById(listId)).performItemClick(null, row, row);
        return next(screen);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static View page(MainActivity main, int tab) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(tab);
        MainActivityTest.idle(0);
        // Uses the tag format FragmentPagerAdapter gives its fragments; idle(0) first lets the
        // pager make the fragment for the chosen tab.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView();
    }

    // the list screen that a category of a main-screen tab opens
    private Activity category(int tab, int row) throws Exception {
        MainActivity main = (MainActivity) open(MainActivity.class, new Intent());
        GridView grid = page(main, tab).findViewById(R.id.grid);
        // Waits only for an adapter, so a failed feed ends the wait at its cap and the tap then
        // goes to an empty grid.
        MainActivityTest.waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(null, row, row);
        return next(main);
    }

    private Activity viewer(String cat, String total, int row, boolean dp) throws Exception {
        // Sends CAT and CAT_TOTAL as the main screen does, with the total as a string.
        Intent intent = new Intent().putExtra("CAT", cat).putExtra("CAT_TOTAL", total);
        return tap(open(dp ? StatusShowlistDP_Status_Shayari.class : StatusShowlistPicture.class, intent), R.id.grid, row);
    }

    private int fav(Activity viewer) {
        // The favourite state is read from the resource the fav button's background was made from,
        // unfav or fav.
        return shadowOf(viewer.findViewById(R.id.fav).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aPictureCategoryShowsItsPicturesAndOpensThemInTheViewer() throws Exception {
        Activity list = category(3, 1);
        assertEquals(StatusShowlistPicture.class, list.getClass());
        MainActivityTest.assertAdsAskedOnce(list);
        assertEquals(2, ((GridView) list.findViewById(R.id.grid)).getAdapter().getCount());
        // Picture paths take the form feed/category/1 (n).jpg; Quotes has two, so n runs 1 to 2.
        String url = Concert.Concert2 + "/Quotes/1 (";
        assertArrayEquals(new String[]{url + "1).jpg", url + "2).jpg"}, CommomPref.All_Image_Path);
        Activity viewer = tap(list, R.id.grid, 1);
        assertEquals(StatusShow_Picture.class, viewer.getClass());
        // Row 1 of 2 shows "2/2": the row index plus one, over the total.
        assertEquals("2/2", text(viewer, R.id.counter));
    }

    @Test
    public void aDpShayariCategoryShowsItsPicturesAndOpensThemInTheDpViewer() throws Exception {
        Activity list = category(4, 0);
        assertEquals(StatusShowlistDP_Status_Shayari.class, list.getClass());
        MainActivityTest.assertAdsAskedOnce(list);
        // DP paths take the form feed/category/n.jpg; Romantic has three, and row 2 shows "3/3"
        // with next hidden on the last picture.
        String url = Concert.Concert3 + "/Romantic/";
        assertArrayEquals(new String[]{url + "1.jpg", url + "2.jpg", url + "3.jpg"}, CommomPref.All_Image_Path_DP_Shayari);
        Activity viewer = tap(list, R.id.grid, 2);
        assertEquals(StatusShow_DP_Shayari.class, viewer.getClass());
        assertEquals("3/3", text(viewer, R.id.counter));
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void theViewerPagesSharesAndKeepsAFavourite() throws Exception {
        Activity viewer = viewer("Nature", "3", 0, false);
        assertEquals("1/3", text(viewer, R.id.counter));
        // Prev is hidden on the first picture; two taps on next reach "3/3" and hide next, and one
        // prev gives "2/3" with prev shown again.
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.prev).getVisibility());
        viewer.findViewById(R.id.next).performClick();
        viewer.findViewById(R.id.next).performClick();
        assertEquals("3/3", text(viewer, R.id.counter));
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.next).getVisibility());
        viewer.findViewById(R.id.prev).performClick();
        assertEquals("2/3", text(viewer, R.id.counter));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.prev).getVisibility());

        // Both buttons save the current picture, Nature's second, as sharing.jpg in external
        // storage and start a chooser; only the WhatsApp one sets a package on the wrapped intent.
        for (int id : new int[]{R.id.btnshare, R.id.whats}) {
            viewer.findViewById(id).performClick();
            // The picture is fetched off the main thread, so the started activity appears only
            // after polling.
            MainActivityTest.waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
            Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/*", share.getType());
            assertEquals(id == R.id.whats ? "com.whatsapp" : null, share.getPackage());
            File file = new File(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
            assertEquals(new File(Environment.getExternalStorageDirectory(), "sharing.jpg"), file);
            assertArrayEquals(Files.readAllBytes(new File(FeedServer.WWW, FeedServer.ROOT + "/0_Picture_Status/Nature/1 (2).jpg").toPath()), Files.readAllBytes(file.toPath()));
        }

        assertEquals(R.drawable.unfav, fav(viewer));
        viewer.findViewById(R.id.fav).performClick();
        assertEquals(R.drawable.fav, fav(viewer));
        assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());
        // A favourite is stored as category/index with the zero-based index, so picture "2/3" of
        // Nature is kept as Nature/1.
        assertArrayEquals(new String[]{"Nature/1"}, Favourite_Video_Picture.loadArray_picture("Picture_Fav", viewer));
        viewer.findViewById(R.id.fav).performClick();
        assertEquals(R.drawable.unfav, fav(viewer));
        assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Favourite_Video_Picture.loadArray_picture("Picture_Fav", viewer).length);
        // The viewer carries the same music menu item as the main screen and must toggle it the
        // same way.
        MainActivityTest.assertMusicToggles(viewer);
    }

    @Test
    public void aPictureThatCannotBeFetchedIsNotShared() throws Exception {
        // With the feed address unreachable, sharing is expected to show the connection toast and
        // start nothing.
        Concert.Concert2 = "http://127.0.0.1:1/feed";
        Activity viewer = viewer("Nature", "3", 0, false);
        viewer.findViewById(R.id.btnshare).performClick();
        MainActivityTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please Improve Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void favouritesShowInTheirOwnScreenAndOpenWithoutTheFavouriteButton() throws Exception {
        // Favouriting row 1 stores Nature/1, which the favourites screen turns back into the path
        // ending 1 (2).jpg, the stored index plus one.
        viewer("Nature", "3", 1, false).findViewById(R.id.fav).performClick();
        Activity pictures = open(favourite_Picture.class, new Intent());
        // The goooo hint is hidden when favourites exist, and a viewer opened from favourites
        // shows "1/1" with its fav button gone.
        assertEquals(View.GONE, pictures.findViewById(R.id.goooo).getVisibility());
        assertEquals(1, ((GridView) pictures.findViewById(R.id.listView1)).getAdapter().getCount());
        assertArrayEquals(new String[]{Concert.Concert2 + "/Nature/1 (2).jpg"}, CommomPref.All_Image_Path);
        Activity viewer = tap(pictures, R.id.listView1, 0);
        assertEquals(StatusShow_Picture.class, viewer.getClass());
        assertEquals("1/1", text(viewer, R.id.counter));
        assertEquals(View.GONE, viewer.findViewById(R.id.fav).getVisibility());

        // No DP favourite was added in this test, so the DP favourites screen shows its hint.
        Activity dp = open(favourite_DP_Shayari.class, new Intent());
        assertEquals(View.VISIBLE, dp.findViewById(R.id.goooo).getVisibility());
        assertEquals(dp.getString(R.string.you_can_add_your_favourite_status_here_from_next_activity), text(dp, R.id.goooo));
    }

    @Test
    public void aDpFavouriteGoesToTheDpListAndComesOutAgain() throws Exception {
        Activity viewer = viewer("Attitude", "2", 1, true);
        viewer.findViewById(R.id.fav).performClick();
        // A DP favourite goes only into DP_Fav and leaves Picture_Fav empty; Attitude/1 maps back
        // to the path ending 2.jpg.
        assertArrayEquals(new String[]{"Attitude/1"}, Favourite_Video_Picture.loadArray_dp_shayari("DP_Fav", viewer));
        assertEquals(0, Favourite_Video_Picture.loadArray_picture("Picture_Fav", viewer).length);
        Activity dp = open(favourite_DP_Shayari.class, new Intent());
        assertEquals(View.GONE, dp.findViewById(R.id.goooo).getVisibility());
        // The DP favourites screen fills All_Image_Path, not the DP array, before its viewer
        // opens.
        assertArrayEquals(new String[]{Concert.Concert3 + "/Attitude/2.jpg"}, CommomPref.All_Image_Path);
        assertEquals(View.GONE, tap(dp, R.id.listView1, 0).findViewById(R.id.fav).getVisibility());

        // Tapping fav again on the still-open viewer removes the favourite, so a freshly opened DP
        // favourites screen shows its hint again.
        viewer.findViewById(R.id.fav).performClick();
        assertEquals(View.VISIBLE, open(favourite_DP_Shayari.class, new Intent()).findViewById(R.id.goooo).getVisibility());
    }
}
