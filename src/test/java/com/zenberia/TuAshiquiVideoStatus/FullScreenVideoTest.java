/*
 * Robolectric tests of the full-screen video path: the category grid, the player's swiping and
 * touch-to-pause, sharing, favourites and downloads. FeedServer is started before every test. The
 * player helper opens the Love grid through VideoStatusTest and taps a position, so each test
 * begins on a chosen Love video. Helpers borrowed from VideoStatusTest and PictureStatusTest start
 * activities, capture the intent a tap starts and map drawables to resource ids. Static state such
 * as mVideoViewList and CommomPref.All_Video_Full_Screen is read directly, so what it holds
 * depends on the activity started last.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.zenberia.TuAshiquiVideoStatus.PictureStatusTest.text;
import static com.zenberia.TuAshiquiVideoStatus.VideoStatusTest.icon;
import static com.zenberia.TuAshiquiVideoStatus.VideoStatusTest.start;
import static com.zenberia.TuAshiquiVideoStatus.VideoStatusTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PictureStatusTest.Scanned.class)
public class FullScreenVideoTest {
    @Before
    public void feed() throws Exception {
        // Runs ahead of each test so the feed is being served before any activity requests it.
        FeedServer.start();
    }

    private StatusShow_Video_Full_Screen player(int position) {
        // The position is zero-based: player(1) opens Love/2.mp4 and player(2) opens Love/3.mp4.
        StatusShowlistVideo list = VideoStatusTest.grid(StatusShowlistVideo_FullScreen.class, "Love", "3");
        return start(StatusShow_Video_Full_Screen.class, tap(list, R.id.grid, position));
    }

    // the videos the player shows, with "playing" after the one playing
    private List<String> videos() {
        List<String> videos = new ArrayList<>();
        // Concert4 is stripped from each path, so "<Concert4>/Love/2.mp4" reads "/Love/2.mp4"; the
        // order follows mVideoViewList.
        for (VideoView video : StatusShow_Video_Full_Screen.mVideoViewList)
            videos.add(shadowOf(video).getVideoPath().replace(Concert.Concert4, "") + (video.isPlaying() ? " playing" : ""));
        return videos;
    }

    private static int shown(StatusShow_Video_Full_Screen player, int id) {
        // Gives the resource id that icon() maps the view's drawable to, so checks compare against
        // R.drawable ids.
        return icon(((ImageView) player.findViewById(id)).getDrawable());
    }

    @Test
    public void aCategoryShowsItsVideosAndOpensOneFullScreen() throws Exception {
        StatusShowlistVideo list = VideoStatusTest.grid(StatusShowlistVideo_FullScreen.class, "Funny", "2");
        AbsListView grid = list.findViewById(R.id.grid);
        // Funny has two videos, and the grid publishes their one-based numbers "1" and "2" for the
        // player to read.
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(VideoStatusTest.thumbnail(grid.getChildAt(1), R.id.grid_image));
        assertArrayEquals(new String[]{"1", "2"}, CommomPref.All_Video_Full_Screen);
        Intent intent = tap(list, R.id.grid, 1);
        assertEquals(StatusShow_Video_Full_Screen.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("VIDEO POSITION", -1));
        assertEquals("Funny", intent.getStringExtra("CAT"));
    }

    @Test
    public void theTappedVideoPlaysSwipingMovesAndATouchPauses() {
        StatusShow_Video_Full_Screen player = player(1);
        // Opening at position 1 plays the second video alone; moving the pager to 2 moves playback
        // to the third.
        assertEquals(List.of("/Love/1.mp4", "/Love/2.mp4 playing", "/Love/3.mp4"), videos());
        ((ViewPager) player.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals(List.of("/Love/1.mp4", "/Love/2.mp4", "/Love/3.mp4 playing"), videos());

        VideoView video = StatusShow_Video_Full_Screen.mVideoViewList.get(2);
        ImageView button = ((View) video.getParent()).findViewById(R.id.Main_Btn);
        assertEquals(View.GONE, button.getVisibility());
        // The same ACTION_DOWN is sent twice: the first pauses and shows the play icon, the second
        // resumes and hides the button, which now holds the pause icon.
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        video.dispatchTouchEvent(touch);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(R.drawable.play, icon(button.getDrawable()));
        video.dispatchTouchEvent(touch);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(R.drawable.pause, icon(button.getDrawable()));
    }

    @Test
    public void theShareIconsFetchTheVideoAndSendIt() throws Exception {
        StatusShow_Video_Full_Screen player = player(2);
        player.findViewById(R.id.Img_share).performClick();
        // A dialog holding Img_Proccess shows during the fetch; its closing marks the end of the
        // fetch.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.Img_Proccess) != null);
        MainActivityTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        // The stream must be a file URI to sharing.mp4 whose bytes equal the served Love/3.mp4,
        // showing that position 2 fetched the third video.
        File shared = new File(Environment.getExternalStorageDirectory(), "sharing.mp4");
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(Files.readAllBytes(new File(FeedServer.WWW, FeedServer.ROOT + "/0_Full_Screen_Video_Status/Love/3.mp4").toPath()), Files.readAllBytes(shared.toPath()));

        player.findViewById(R.id.Img_whatsapp).performClick();
        // The WhatsApp icon opens a list dialog; item 1 shows the My Status hint and targets
        // com.whatsapp.
        MainActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("Please Click On My Status", ShadowToast.getTextOfLatestToast());
        assertEquals("com.whatsapp", shadowOf(player).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());

        // Instagram and Facebook must instead get a content URI from the app's provider for the
        // same file, with read permission granted.
        String[] apps = {"com.instagram.android", "com.facebook.katana"};
        int[] icons = {R.id.Img_insta, R.id.Img_fb};
        for (int i = 0; i < 2; i++) {
            player.findViewById(icons[i]).performClick();
            MainActivityTest.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
            send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(apps[i], send.getPackage());
            assertEquals("content://com.zenberia.TuAshiquiVideoStatus.provider/ext/sharing.mp4", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
    }

    @Test
    public void aVideoThatCannotBeFetchedIsNotSharedNorAnOldOne() throws Exception {
        // A leftover sharing.mp4 exists beforehand, and Concert4 points at port 1 on localhost,
        // where the fetch fails.
        new File(Environment.getExternalStorageDirectory(), "sharing.mp4").createNewFile();
        Concert.Concert4 = "http://127.0.0.1:1/feed";
        StatusShow_Video_Full_Screen player = player(1);
        player.findViewById(R.id.Img_share).performClick();
        MainActivityTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please Improve Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // No activity may start, so the old file is not sent in place of the one that failed.
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void theFavouriteIconAddsAndRemovesTheVideoInFullScreenFavourites() throws Exception {
        assertEquals(View.VISIBLE, start(Favourite_For_Full_Screen_Video_Activity.class, null).findViewById(R.id.goooo).getVisibility());
        StatusShow_Video_Full_Screen player = player(1);
        // Favourites start empty, as the visible empty view above shows, so the first tap adds
        // Love/1.
        assertEquals(R.drawable.unfav, shown(player, R.id.Img_fav));
        player.findViewById(R.id.Img_fav).performClick();
        assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav, shown(player, R.id.Img_fav));
        ((ViewPager) player.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 shows unfav because only the entry for page 1 is stored.
        assertEquals(R.drawable.unfav, shown(player, R.id.Img_fav));

        ActivityController<Favourite_For_Full_Screen_Video_Activity> favourites = Robolectric.buildActivity(Favourite_For_Full_Screen_Video_Activity.class).setup();
        AbsListView grid = favourites.get().findViewById(R.id.listView1);
        // One Love row is listed, and tapping it must give VIDEO POSITION 0 for the one-item list.
        assertEquals(List.of("Love"), MainActivityTest.rows(grid.getAdapter(), R.id.grid_text));
        assertTrue(VideoStatusTest.thumbnail(grid.getChildAt(0), R.id.grid_image));
        Intent intent = tap(favourites.get(), R.id.listView1, 0);
        // Torn down before the player starts, so only the player is running.
        favourites.pause().stop().destroy();
        assertEquals(0, intent.getIntExtra("VIDEO POSITION", -1));
        player = start(StatusShow_Video_Full_Screen.class, intent);
        // The player then shows Love/2.mp4 alone, already marked as a favourite; removing it
        // empties the favourites again.
        assertEquals(List.of("/Love/2.mp4 playing"), videos());
        assertEquals(R.drawable.fav, shown(player, R.id.Img_fav));
        player.findViewById(R.id.Img_fav).performClick();
        assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.unfav, shown(player, R.id.Img_fav));
        assertEquals(View.VISIBLE, start(Favourite_For_Full_Screen_Video_Activity.class, null).findViewById(R.id.goooo).getVisibility());
    }

    @Test
    public void theDownloadIconSavesTheVideoForFullScreenDownloads() throws Exception {
        // Before any download, the full-screen list shows the empty text.
        assertEquals("No video status downloaded yet.", text(start(Download_Activity_Full_Screen.class, null), R.id.goooo));
        StatusShow_Video_Full_Screen player = player(1);
        assertEquals(R.drawable.download, shown(player, R.id.Img_download));
        // One tap queues a single DownloadManager request from Concert4/Love/2.mp4 to "Love 2.mp4"
        // under TuAshiquiVideoStatus_FullScreen/Love and switches the icon to downloaded.
        player.findViewById(R.id.Img_download).performClick();
        assertEquals("Love Video Status Downloading", ShadowToast.getTextOfLatestToast());
        File file = VideoStatusTest.saved("TuAshiquiVideoStatus_FullScreen/Love", "Love 2.mp4");
        DownloadManager.Request request = VideoStatusTest.downloads(player).getRequest(0);
        assertEquals(Concert.Concert4 + "/Love/2.mp4", shadowOf(request).getUri().toString());
        assertEquals(Uri.fromFile(file), shadowOf(request).getDestination());
        assertEquals(R.drawable.downloaded, shown(player, R.id.Img_download));

        // The file is created here so the next tap finds it and reports it as downloaded, with no
        // second request.
        file.createNewFile();
        player.findViewById(R.id.Img_download).performClick();
        assertEquals("Love Video Status Already Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, VideoStatusTest.downloads(player).getRequestCount());
        // The plain download list reads another folder, so it stays empty while the full-screen
        // list shows the file.
        assertEquals("No video status downloaded yet.", text(start(Download_Activity.class, null), R.id.goooo));
        Download_Activity_Full_Screen downloads = start(Download_Activity_Full_Screen.class, null);
        AbsListView list = downloads.findViewById(R.id.listView1);
        assertEquals(List.of("Love 2.mp4"), MainActivityTest.rows(list.getAdapter(), R.id.list_text));
        Intent intent = tap(downloads, R.id.listView1, 0);
        assertEquals(My_Status_Share_Activity.class.getName(), intent.getComponent().getClassName());
        // Tapping the row hands that file's path to My_Status_Share_Activity.
        assertEquals(file.getPath(), intent.getStringExtra("PATH"));
    }
}
