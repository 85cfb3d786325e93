/*
 * Robolectric tests for the status-saver tab, the share viewer for saved files and the timeline
 * screen. Each test copies a feed image under the external-storage statuses folder, opens
 * MainActivity, and checks the saver grid, the empty-state message with its icon that launches
 * WhatsApp, sharing from the viewer, and the profile shown on the timeline. The feed server starts
 * before every test. After every test, MainActivityTest waits for the feeds to finish loading, so
 * no background load runs into the next test. PictureStatusTest supplies the helpers that open
 * activities, pick pager pages and read texts.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static com.zenberia.TuAshiquiVideoStatus.PictureStatusTest.open;
import static com.zenberia.TuAshiquiVideoStatus.PictureStatusTest.tap;
import static com.zenberia.TuAshiquiVideoStatus.PictureStatusTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PictureStatusTest.Scanned.class)
public class StatusSaverTest {
    /**
     * Set before every test but never created here; tests make it through status() or mkdirs, so
     * the empty-tab test first sees no folder at all.
     */
    File statuses;
    /**
     * Set by each test that opens MainActivity and read afterwards to fetch the activities it
     * started.
     */
    MainActivity main;

    @Before
    public void feed() throws Exception {
        // Started before any activity exists, since opening MainActivity loads the feeds from this
        // server.
        FeedServer.start();
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    @After
    public void feedsLoaded() throws InterruptedException {
        new MainActivityTest().feedsLoaded();
    }

    /**
     * Opens a fresh MainActivity on every call and returns page 2 of its pager, so calling it
     * again after changing files shows the tab rebuilt from the folder.
     */
    private View saverTab() {
        main = (MainActivity) open(MainActivity.class, new Intent());
        return PictureStatusTest.page(main, 2);
    }

    private File status(File folder, String name) throws Exception {
        folder.mkdirs();
        // The copy keeps JPEG bytes even under a name such as b2.mp4, so these tests depend only
        // on the file extension; Files.copy throws if the target already exists, so each name can
        // be used once per test.
        return Files.copy(new File(FeedServer.WWW, FeedServer.ROOT + "/0_Picture_Status/Nature/1 (1).jpg").toPath(), new File(folder, name).toPath()).toFile();
    }

    @Test
    public void theSaverTabListsSavedPicturesAndVideosAndOpensEachAsItsKind() throws Exception {
        status(statuses, "a1.jpg");
        status(statuses, "b2.mp4");
        // With .nomedia present, the map check below holds only if the grid shows no row for it,
        // since every row adds an entry.
        new File(statuses, ".nomedia").createNewFile();
        View tab = saverTab();
        assertEquals(View.GONE, tab.findViewById(R.id.Txt_status_Not_Available2).getVisibility());
        GridView grid = tab.findViewById(R.id.grid);
        Map<String, String> opened = new HashMap<>();
        for (int row = 0; row < grid.getAdapter().getCount(); row++) {
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // activity this row's click started.
            grid.performItemClick(null, row, row);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(My_Status_Share_Activity.class.getName(), intent.getComponent().getClassName());
            // the symbol the row loads: Glide keeps its request on the view
            Object symbol = ReflectionHelpers.getField(grid.getAdapter().getView(row, null, grid).findViewById(R.id.Img_Symbole).getTag(), "model");
            // Keyed by the PATH extra, so two rows opening the same file would collapse into one
            // entry and fail the size check.
            opened.put(intent.getStringExtra("PATH"), intent.getStringExtra("CAT") + " " + symbol);
        }
        // Symbol GIFs are fetched from the Concert.Concert1 base, so expected URLs are built from
        // it rather than written out.
        String gifs = Concert.Concert1 + "/0_Symbol_Gif/0_";
        // A .jpg row must open with CAT jpg and the image symbol, and a .mp4 row with CAT mp4 and
        // the video symbol.
        assertEquals(Map.of(statuses + "/a1.jpg", "jpg " + gifs + "image_symbol.gif", statuses + "/b2.mp4", "mp4 " + gifs + "video_symbol.gif"), opened);
    }

    private void assertNoStatus(View tab) {
        assertEquals(View.GONE, tab.findViewById(R.id.grid).getVisibility());
        assertEquals("No Status Available!", ((TextView) tab.findViewById(R.id.Txt_status_Not_Available2)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.Img_Whatsapp).getVisibility());
    }

    @Test
    public void withNoStatusesTheTabSaysSoAndItsIconOpensWhatsApp() throws Exception {
        // Checked twice: with no folder at all, then with a folder holding only .nomedia.
        assertNoStatus(saverTab());
        statuses.mkdirs();
        new File(statuses, ".nomedia").createNewFile();
        View tab = saverTab();
        assertNoStatus(tab);
        tab.findViewById(R.id.Img_Whatsapp).performClick();
        MainActivityTest.idle(1000);
        // With no com.whatsapp package installed, tapping the icon starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Installs a package whose only activity has a MAIN/LAUNCHER filter, so the package
        // manager can resolve a launch target for com.whatsapp.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        packages.installPackage(whatsapp);
        ComponentName home = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        packages.addActivityIfNotPresent(home);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(home, launcher);
        tab.findViewById(R.id.Img_Whatsapp).performClick();
        MainActivityTest.idle(1000);
        assertEquals(home, shadowOf(main).getNextStartedActivity().getComponent());
    }

    private Intent share(Activity viewer, int button) {
        viewer.findViewById(button).performClick();
        // Both share buttons start a chooser, so the send intent is taken out of its EXTRA_INTENT.
        return shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aSavedStatusIsShownOrPlayedAndShared() throws Exception {
        File picture = status(statuses, "a1.jpg");
        Activity viewer = open(My_Status_Share_Activity.class, new Intent().putExtra("PIC POSITION", 0).putExtra("CAT", "jpg").putExtra("PATH", picture.getPath()));
        ImageView image = viewer.findViewById(R.id.Img_Status);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.Video_Status).getVisibility());
        for (int button : new int[]{R.id.btnshare, R.id.whats}) {
            Intent share = share(viewer, button);
            assertEquals("image/*", share.getType());
            assertEquals(Uri.fromFile(picture), share.getParcelableExtra(Intent.EXTRA_STREAM));
            // Only the WhatsApp button ties the send to a package; the general share leaves the
            // package null.
            assertEquals(button == R.id.whats ? "com.whatsapp" : null, share.getPackage());
        }

        // a downloaded video opens there too
        File video = status(new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name) + "/Love"), "Love 1.mp4");
        // The video just copied under the app-named folder is tapped as row 0 of the downloads
        // list, which starts the same viewer.
        viewer = tap(open(Download_Activity.class, new Intent()), R.id.listView1, 0);
        VideoView player = viewer.findViewById(R.id.Video_Status);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.Img_Status).getVisibility());
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        // START shows the player was started on the file, not merely given its path.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        assertEquals("video/*", share(viewer, R.id.btnshare).getType());
    }

    @Test
    public void theTimelineShowsTheProfileOrSaysNoneWasMade() throws Exception {
        main = (MainActivity) open(MainActivity.class, new Intent());
        main.onOptionsItemSelected(MainActivityTest.menu(main).findItem(R.id.action_timeline));
        Activity page = PictureStatusTest.next(main);
        ImageView photo = page.findViewById(R.id.User_Photo);
        assertEquals(R.drawable.appicn, shadowOf(photo.getDrawable()).getCreatedFromResId());
        // Before any profile is saved, the timeline shows the app icon and this prompt.
        assertEquals("No profile made yet: tap the user icon on the main screen to make one.", text(page, R.id.Txt_User_Name));

        CommomPref_User.setuser_name(main, "Asha");
        CommomPref_User.setuser_create(main, 1);
        // The photo is stored as the string BitMapToString makes from an 8×8 bitmap; the width
        // check below shows it was decoded back when the timeline reopened.
        CommomPref_User.setuser_photo(main, main.BitMapToString(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        page = open(TimeLine_Story.class, new Intent());
        assertEquals("Asha", text(page, R.id.Txt_User_Name));
        photo = page.findViewById(R.id.User_Photo);
        assertEquals(8, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }
}
