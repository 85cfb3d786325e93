/*
 * Robolectric tests for video statuses served by the local feed. They cover the category grid, the
 * StatusShow_Video viewer that plays each video in a WebView player page, its related-video strip
 * and the DownloadManager download into the app folder. They also cover sharing, which fetches the
 * file first when it is not yet saved, favourites stored as string arrays through
 * Favourite_Video_Picture, and the downloads list. The helpers build activities straight through
 * Robolectric and return the intent a tap starts, so each test opens the next screen itself from
 * that intent.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.zenberia.TuAshiquiVideoStatus.PictureStatusTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PictureStatusTest.Scanned.class)
public class VideoStatusTest {
    @Before
    public void feed() throws Exception {
        FeedServer.start();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The intent's class is set to the screen before building; a null intent is passed on as
        // null to buildActivity. setup() runs the lifecycle up to resumed.
        return Robolectric.buildActivity(screen, intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    // a category's grid as the video tabs open it
    static StatusShowlistVideo grid(Class<? extends StatusShowlistVideo> screen, String cat, String total) {
        // The category is stored in preferences as well as sent as the CAT extra, so both are set
        // before the grid starts.
        Favourite_Video_Picture.setcat_row(RuntimeEnvironment.getApplication(), cat);
        return start(screen, new Intent().putExtra("CAT", cat).putExtra("CAT_TOTAL", total));
    }

    // taps a row and returns the screen it starts
    static Intent tap(Activity activity, int listId, int position) {
        AbsListView list = activity.findViewById(listId);
        // Passes the child at that index, which matches the adapter position only while the list
        // is scrolled to its top.
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    // true when the image came from the feed: neither the placeholder nor the error drawable
    static boolean thumbnail(View row, int imageId) throws InterruptedException {
        final ImageView image = row.findViewById(imageId);
        // Waits until a drawable is set that is not the trans placeholder, so a load still in
        // progress is not read.
        MainActivityTest.waitFor(() -> image.getDrawable() != null && icon(image.getDrawable()) != R.drawable.trans);
        int shown = icon(image.getDrawable());
        // The error drawable adada_video_list also counts as not loaded.
        return shown != R.drawable.trans && shown != R.drawable.adada_video_list;
    }

    static int icon(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    static ShadowDownloadManager downloads(Context context) {
        // The shadow keeps every enqueued request, so tests can read its URI and destination.
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    // a file where the app saves videos, in the test's external storage
    static File saved(String folder, String name) {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        // Only the parent folders are made; the file itself exists only if a test creates it.
        file.getParentFile().mkdirs();
        return file;
    }

    private StatusShow_Video viewer(int position) {
        // The Love grid with 3 videos; the position tapped becomes the viewer's page.
        StatusShowlistVideo list = grid(StatusShowlistVideo.class, "Love", "3");
        return start(StatusShow_Video.class, tap(list, R.id.grid, position));
    }

    // the player pages the viewer loaded, after they finished loading
    private List<String> loadPages(Activity viewer) {
        ViewGroup pager = viewer.findViewById(R.id.pager);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            WebView web = pager.getChildAt(i).findViewById(R.id.videoweb);
            urls.add(shadowOf(web).getLastLoadedUrl());
            // Pages never really load under Robolectric, so onPageFinished is called by hand; the
            // test below checks that this dismisses the loading dialogs.
            shadowOf(web).getWebViewClient().onPageFinished(web, urls.get(i));
        }
        return urls;
    }

    @Test
    public void aCategoryShowsItsVideosAndOpensOne() throws Exception {
        StatusShowlistVideo list = grid(StatusShowlistVideo.class, "Sad", "2");
        MainActivityTest.assertAdsAskedOnce(list);
        AbsListView grid = list.findViewById(R.id.grid);
        // The grid shows as many items as the CAT_TOTAL passed, 2 here.
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(thumbnail(grid.getChildAt(1), R.id.grid_image));
        ImageView symbol = grid.getChildAt(1).findViewById(R.id.Img_Symbole);
        MainActivityTest.waitFor(() -> symbol.getDrawable() instanceof GifDrawable);
        assertTrue(symbol.getDrawable() instanceof GifDrawable);
        Intent intent = tap(list, R.id.grid, 1);
        assertEquals(StatusShow_Video.class.getName(), intent.getComponent().getClassName());
        // The viewer gets the tapped position and the category name.
        assertEquals(1, intent.getIntExtra("VIDEO POSITION", -1));
        assertEquals("Sad", intent.getStringExtra("CAT"));
    }

    @Test
    public void theViewerPlaysMovesAndShowsRelatedVideos() throws Exception {
        StatusShow_Video viewer = viewer(1);
        List<Dialog> loading = ShadowDialog.getShownDialogs();
        assertTrue(loading.get(0).isShowing());
        // Position 1 plays Love/2.mp4, since files are numbered from 1.
        assertTrue(loadPages(viewer).contains(Concert.Concert1 + "/0VideoView/aa.php?packagename=" + Concert.Concert1 + "/Love/2.mp4"));
        for (Dialog dialog : loading) assertFalse(dialog.isShowing());
        // The counter is the 1-based position over the total, so position 1 shows 2/3.
        assertEquals("2/3", text(viewer, R.id.counter));
        viewer.findViewById(R.id.next).performClick();
        assertEquals("3/3", text(viewer, R.id.counter));
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.next).getVisibility());
        viewer.findViewById(R.id.prev).performClick();
        viewer.findViewById(R.id.prev).performClick();
        assertEquals("1/3", text(viewer, R.id.counter));
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.prev).getVisibility());
        // Seeded with 1/3 because that page is current before the first random jump.
        Set<String> seen = new HashSet<>(Set.of("1/3"));
        for (int i = 0; i < 20; i++) {
            viewer.findViewById(R.id.button1).performClick();
            seen.add(text(viewer, R.id.counter));
        }
        // Every jump stays within the three pages, and at least one leaves page 1.
        assertTrue(Set.of("1/3", "2/3", "3/3").containsAll(seen) && seen.size() > 1);

        loadPages(viewer);
        // The related strip appears only after pages finish loading and time passes, hence the
        // long idle.
        MainActivityTest.idle(10000);
        ViewGroup strip = viewer.findViewById(R.id.LL_Related_Video);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.horizontalScroll_Related_Video).getVisibility());
        assertEquals(20, strip.getChildCount());
        // Each strip child's id also finds its image, so each thumbnail must come from the feed.
        for (int i = 0; i < 20; i++) assertTrue(thumbnail(strip, strip.getChildAt(i).getId()));
        // Read before the tap; the counter must then show that entry over 3.
        int related = StatusShow_Video.Related_Video_List_Number[7];
        strip.getChildAt(7).performClick();
        MainActivityTest.idle(1000);
        assertEquals(related + "/3", text(viewer, R.id.counter));

        loadPages(viewer);
        MainActivityTest.idle(10000);
        viewer.findViewById(R.id.Img_Close).performClick();
        MainActivityTest.idle(1000);
        // Close hides both the strip and the close button itself.
        assertEquals(View.GONE, viewer.findViewById(R.id.horizontalScroll_Related_Video).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.Img_Close).getVisibility());
    }

    @Test
    public void downloadSavesTheVideoOnceAndSharingSendsTheSavedFile() throws Exception {
        StatusShow_Video viewer = viewer(1);
        View download = viewer.findViewById(R.id.a2);
        // Before downloading, the button shows the download drawable, and after the request it
        // shows downloaded.
        assertEquals(R.drawable.download, icon(download.getBackground()));
        download.performClick();
        assertEquals("Love Video Status Downloading", ShadowToast.getTextOfLatestToast());
        File file = saved("TuAshiquiVideoStatus/Love", "Love 2.mp4");
        DownloadManager.Request request = downloads(viewer).getRequest(0);
        assertEquals(Concert.Concert1 + "/Love/2.mp4", shadowOf(request).getUri().toString());
        // The destination is the file named after the category and file number under the app
        // folder in external storage.
        assertEquals(Uri.fromFile(file), shadowOf(request).getDestination());
        assertEquals(R.drawable.downloaded, icon(download.getBackground()));

        // the download has finished: it is not fetched again, and sharing sends the saved file
        file.createNewFile();
        // Once the file exists, a second click only shows a toast and enqueues nothing.
        download.performClick();
        assertEquals("Love Video Status Already Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads(viewer).getRequestCount());
        int dialogs = ShadowDialog.getShownDialogs().size();
        viewer.findViewById(R.id.btnshare).performClick();
        // Sharing a saved file opens no progress dialog, so the dialog count stays the same.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        viewer.findViewById(R.id.whats).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The WhatsApp button offers two choices; item 1 sets the status and targets com.whatsapp.
        assertEquals(2, choice.getListView().getAdapter().getCount());
        assertEquals("Set Status On WhatsApp", choice.getListView().getAdapter().getItem(1));
        shadowOf(choice).clickOnItem(1);
        assertEquals("Please Click On My Status", ShadowToast.getTextOfLatestToast());
        send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());

        // a video not saved yet is fetched to the same place, then shared
        viewer.findViewById(R.id.next).performClick();
        viewer.findViewById(R.id.btnshare).performClick();
        // Sharing an unsaved video shows a dialog while it is fetched; waiting for it to close
        // means the fetch has ended.
        MainActivityTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        File fetched = saved("TuAshiquiVideoStatus/Love", "Love 3.mp4");
        send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(fetched), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The fetched file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(FeedServer.WWW, FeedServer.ROOT + "/Love/3.mp4").toPath()), Files.readAllBytes(fetched.toPath()));
    }

    @Test
    public void aVideoThatCannotBeFetchedIsNotShared() throws Exception {
        // Port 1 on the loopback address refuses connections, so every fetch from this base fails.
        Concert.Concert1 = "http://127.0.0.1:1/feed";
        StatusShow_Video viewer = viewer(2);
        // Discards intents started during setup, so the null check below sees only what sharing
        // started.
        shadowOf(viewer).clearNextStartedActivities();
        viewer.findViewById(R.id.btnshare).performClick();
        MainActivityTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please Improve Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());
        // A failed fetch leaves no partial file behind.
        assertFalse(saved("TuAshiquiVideoStatus/Love", "Love 3.mp4").exists());
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheVideoInFavourites() throws Exception {
        // With no favourites, the hint is visible.
        assertEquals(View.VISIBLE, start(favourite_Video.class, null).findViewById(R.id.goooo).getVisibility());
        StatusShow_Video viewer = viewer(2);
        View fav = viewer.findViewById(R.id.a1);
        assertEquals(R.drawable.unfav, icon(fav.getBackground()));
        fav.performClick();
        assertEquals(R.drawable.fav, icon(fav.getBackground()));
        // A favourite is stored as category/position; position 2 here.
        assertArrayEquals(new String[]{"Love/2"}, Favourite_Video_Picture.loadArray_video("Video_Fav", viewer));
        ActivityController<favourite_Video> favourites = Robolectric.buildActivity(favourite_Video.class).setup();
        assertEquals(View.GONE, favourites.get().findViewById(R.id.goooo).getVisibility());
        AbsListView grid = favourites.get().findViewById(R.id.listView1);
        assertEquals(List.of("Love"), MainActivityTest.rows(grid.getAdapter(), R.id.grid_text));
        // The controller is kept so this favourites screen can be taken down before the next one
        // opens.
        favourites.pause().stop().destroy();

        fav.performClick();
        assertEquals(R.drawable.unfav, icon(fav.getBackground()));
        // A second click removes the entry, leaving an empty array.
        assertEquals(0, Favourite_Video_Picture.loadArray_video("Video_Fav", viewer).length);
        favourite_Video empty = start(favourite_Video.class, null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.goooo).getVisibility());
        assertEquals(viewer.getString(R.string.you_can_add_your_favourite_status_here_from_next_activity), text(empty, R.id.goooo));
    }

    @Test
    public void aFavouriteOpensInTheViewerWithoutFavouriteAndDownload() throws Exception {
        // Seeds a favourite directly in the stored array, skipping the viewer.
        Favourite_Video_Picture.saveArray_video(new String[]{"Sad/1"}, "Video_Fav", RuntimeEnvironment.getApplication());
        favourite_Video favourites = start(favourite_Video.class, null);
        AbsListView grid = favourites.findViewById(R.id.listView1);
        assertTrue(thumbnail(grid.getChildAt(0), R.id.grid_image));
        Intent intent = tap(favourites, R.id.listView1, 0);
        assertEquals(0, intent.getIntExtra("VIDEO POSITION", -1));
        // Favourites open the viewer under the CAT Favourite, not their own category.
        assertEquals("Favourite", intent.getStringExtra("CAT"));

        StatusShow_Video viewer = start(StatusShow_Video.class, intent);
        // The entry holds the 0-based position, so Sad/1 plays Sad/2.mp4, and only this one page
        // exists.
        assertEquals(List.of(Concert.Concert1 + "/0VideoView/aa.php?packagename=" + Concert.Concert1 + "/Sad/2.mp4"), loadPages(viewer));
        assertEquals("1/1", text(viewer, R.id.counter));
        MainActivityTest.idle(10000);
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.a1).getVisibility());
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.a2).getVisibility());
        // Even after the long idle, the favourite and download buttons stay hidden and no related
        // strip appears.
        assertEquals(View.GONE, viewer.findViewById(R.id.horizontalScroll_Related_Video).getVisibility());
    }

    @Test
    public void downloadsListTheSavedVideosOrSayThereAreNone() throws Exception {
        assertEquals("No video status downloaded yet.", text(start(Download_Activity.class, null), R.id.goooo));
        saved("TuAshiquiVideoStatus/Love", "Love 2.mp4").createNewFile();
        File sad = saved("TuAshiquiVideoStatus/Sad", "Sad 1.mp4");
        sad.createNewFile();
        Download_Activity screen = start(Download_Activity.class, null);
        assertEquals(View.GONE, screen.findViewById(R.id.goooo).getVisibility());
        AbsListView list = screen.findViewById(R.id.listView1);
        List<String> rows = MainActivityTest.rows(list.getAdapter(), R.id.list_text);
        // Compared as a set because the listing order of the files is not fixed.
        assertEquals(Set.of("Love 2.mp4", "Sad 1.mp4"), new HashSet<>(rows));
        Intent intent = tap(screen, R.id.listView1, rows.indexOf("Sad 1.mp4"));
        assertEquals(My_Status_Share_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(sad.getPath(), intent.getStringExtra("PATH"));
        // A downloaded video opens the share viewer with its path and CAT mp4.
        assertEquals("mp4", intent.getStringExtra("CAT"));
    }
}
