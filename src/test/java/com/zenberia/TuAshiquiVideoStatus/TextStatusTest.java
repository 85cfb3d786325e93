/*
 * Robolectric tests for the text statuses kept in a SQLite database with one table per language,
 * listed in TABLES. The tests open the language tabs of MainActivity, the category lists and the
 * paging viewer. They check the counter, the prev, next and random buttons, copying, the share
 * dialogs with and without the install text, and favourites. Favourites are verified by querying
 * the tables through DataBaseHelperClass.sqliteDataBase rather than through the UI. The feed
 * server is started before, and feed loading awaited after, every test.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.zenberia.TuAshiquiVideoStatus.PictureStatusTest.next;
import static com.zenberia.TuAshiquiVideoStatus.PictureStatusTest.open;
import static com.zenberia.TuAshiquiVideoStatus.PictureStatusTest.page;
import static com.zenberia.TuAshiquiVideoStatus.PictureStatusTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextStatusTest {
    /**
     * Index matches the language tabs: tab 6 + i shows TABLES[i], as the first test checks by
     * favouriting once on each tab.
     */
    static final String[] TABLES = {"english_status", "hindi_status", "marathi_status", "punjabi_status", "gujarati_status", "tamil_status", "telugu_status", "Kannad_status", "bangla_status"};
    /**
     * Appended to shared text when the first entry of the share dialog is chosen; the second entry
     * sends the bare status.
     */
    static final String LINK = "\n\nFor More Status Install Below App\nhttps://play.google.com/store/apps/details?id=com.zenberia.TuAshiquiVideoStatus";

    @Before
    public void launch() throws Exception {
        FeedServer.start();
    }

    @After
    public void feedsLoaded() throws InterruptedException {
        new MainActivityTest().feedsLoaded();
    }

    static Activity statusList(Class<? extends Activity> screen, int category) {
        // MSG POSITION selects the category; with 2, the Hindi list starts at "Hindi status 668",
        // the same first row the Hindi tab's row 1 opens in the first test.
        return open(screen, new Intent().putExtra("MSG POSITION", category));
    }

    static List<String> rows(Activity screen) {
        return MainActivityTest.rows(((ListView) screen.findViewById(R.id.listView1)).getAdapter(), R.id.list_text);
    }

    /**
     * Returns the clicked view so callers can inspect it after the click.
     */
    static View tap(Activity screen, int id) {
        View button = screen.findViewById(id);
        button.performClick();
        return button;
    }

    // the text of the page in view once the pager has finished scrolling
    static String shown(Activity viewer) {
        ViewPager pager = viewer.findViewById(R.id.pager);
        // Idling lets the pager's smooth scroll run; computeScroll then settles it so scrollX
        // lands on a page edge.
        MainActivityTest.idle(1000);
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the scroll position is the one in view; if none
            // lines up, null is returned.
            if (page.getLeft() == pager.getScrollX()) {
                return ((TextView) page.findViewById(R.id.status_text)).getText().toString();
            }
        }
        return null;
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    static int background(Activity screen) {
        // Identifies which drawable the favourite button shows, fav or unfav, by the resource it
        // was created from.
        return shadowOf(screen.findViewById(R.id.fav).getBackground()).getCreatedFromResId();
    }

    static String clipboard(Activity screen) {
        return ((ClipboardManager) screen.getSystemService(Activity.CLIPBOARD_SERVICE)).getText().toString();
    }

    // taps a share button, picks an entry of its dialog and returns the intent handed to the chooser
    static Intent share(Activity viewer, int button, int item) {
        tap(viewer, button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // Fails here if the dialog started something other than a chooser, before the wrapped
        // intent is read.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static List<String> favourites(String table) {
        List<String> texts = new ArrayList<>();
        // Table names come only from TABLES or literals in these tests; rows come back in the
        // table's own order because there is no ORDER BY.
        Cursor cursor = DataBaseHelperClass.sqliteDataBase.rawQuery("SELECT status FROM " + table + " WHERE favourite=1", null);
        while (cursor.moveToNext()) texts.add(cursor.getString(0));
        cursor.close();
        return texts;
    }

    @Test
    public void eachLanguageTabOpensItsStatusListAndViewer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Expected first row of each language's list opened from row 1 of its tab.
        String[] sadFirst = {"English status 951", "Hindi status 668", "Marathi status 285", "Punjabi status 34", "Gujarati status 38", "Tamil status 95", "Telugu status 98", "Kannada status 95", "Bangla status 311"};
        for (int lang = 0; lang < 9; lang++) {
            ((ListView) page(main, 6 + lang).findViewById(R.id.listView1)).performItemClick(null, 1, 1);
            Activity list = next(main);
            assertEquals(sadFirst[lang], rows(list).get(0));
            MainActivityTest.assertAdsAskedOnce(list);
            Activity viewer = PictureStatusTest.tap(list, R.id.listView1, 0);
            assertEquals(sadFirst[lang], shown(viewer));
            tap(viewer, R.id.fav);
        }
        for (int lang = 0; lang < 9; lang++) {
            // Exactly one favourite per table proves each language's viewer writes only to its own
            // table.
            assertEquals(List.of(sadFirst[lang]), favourites(TABLES[lang]));
        }
    }

    @Test
    public void withNoRoomForTheDatabaseTheTextTabsStayEmpty() throws Exception {
        // storage that takes no database: a file where its folder would be
        File folder = RuntimeEnvironment.getApplication().getDatabasePath("statuses.db").getParentFile();
        // delete() removes the folder only if it is empty; createNewFile must then succeed,
        // leaving a plain file where the database folder should be.
        folder.delete();
        assertTrue(folder.createNewFile());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab = 5; tab < 15; tab++) {
            // Tab 5, the daily list, uses R.id.list and tabs 6 to 14 use listView1; none gets an
            // adapter when the database cannot open.
            assertNull(((ListView) page(main, tab).findViewById(tab == 5 ? R.id.list : R.id.listView1)).getAdapter());
        }
        assertTrue(rows(open(favourite.class, new Intent().putExtra("favpositionhe", 1))).isEmpty());
    }

    @Test
    public void viewerButtonsWork() throws Exception {
        Activity viewer = PictureStatusTest.tap(statusList(StatusShowlistHindi.class, 2), R.id.listView1, 0);
        // The counter is the 1-based page over 667 rows, and the text is numbered 667 plus that
        // page, so page 1 shows "Hindi status 668".
        assertEquals("1/667", text(viewer, R.id.counter));
        assertEquals("Hindi status 668", shown(viewer));
        // prev is hidden on the first page; next stays visible until the last.
        assertEquals(View.INVISIBLE, visibility(viewer, R.id.prev));
        tap(viewer, R.id.next);
        assertEquals("2/667", text(viewer, R.id.counter));
        assertEquals("Hindi status 669", shown(viewer));
        assertEquals(View.VISIBLE, visibility(viewer, R.id.prev));
        assertEquals(View.VISIBLE, visibility(viewer, R.id.next));

        tap(viewer, R.id.copy);
        assertEquals("Hindi status 669", clipboard(viewer));
        // Shared text starts with a newline; item 0 adds LINK and item 1 does not.
        assertEquals("\nHindi status 669" + LINK, share(viewer, R.id.btnshare, 0).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("\nHindi status 669", share(viewer, R.id.btnshare, 1).getStringExtra(Intent.EXTRA_TEXT));
        for (int item = 0; item < 2; item++) {
            // The WhatsApp button offers the same two choices but targets the com.whatsapp
            // package.
            Intent whatsapp = share(viewer, R.id.whats, item);
            assertEquals("com.whatsapp", whatsapp.getPackage());
            assertEquals("\nHindi status 669" + (item == 0 ? LINK : ""), whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        }

        assertEquals(R.drawable.unfav, background(viewer));
        tap(viewer, R.id.fav);
        assertEquals(R.drawable.fav, background(viewer));
        assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());
        // Only the page favourited, 669, is flagged in hindi_status.
        assertEquals(List.of("Hindi status 669"), favourites("hindi_status"));

        tap(viewer, R.id.prev);
        assertEquals("1/667", text(viewer, R.id.counter));
        assertEquals(View.INVISIBLE, visibility(viewer, R.id.prev));

        Set<String> seen = new HashSet<>();
        // button1 jumps to some page; each of the 20 taps must still show text numbered 667 plus
        // the counter, with the total unchanged.
        for (int i = 0; i < 20; i++) {
            tap(viewer, R.id.button1);
            String[] at = text(viewer, R.id.counter).split("/");
            assertEquals("Hindi status " + (667 + Integer.parseInt(at[0])), shown(viewer));
            assertEquals("667", at[1]);
            seen.add(at[0]);
        }
        // Fails only if all 20 jumps landed on the same page.
        assertTrue(seen.size() > 1);

        MainActivityTest.assertMusicToggles(viewer);
        // The home item must finish the viewer.
        viewer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aFavouriteIsListedAndOpensWithoutTheFavouriteButton() throws Exception {
        // Row 3 opens page 4, so the favourite is "Hindi status 671".
        Activity viewer = PictureStatusTest.tap(statusList(StatusShowlistHindi.class, 2), R.id.listView1, 3);
        tap(viewer, R.id.fav);
        // favpositionhe 1 selects the Hindi favourites, matching TABLES[1].
        Activity favourites = open(favourite.class, new Intent().putExtra("favpositionhe", 1));
        // The hint stays hidden while the language has favourites.
        assertEquals(View.GONE, visibility(favourites, R.id.goooo));
        assertEquals(List.of("Hindi status 671"), rows(favourites));

        Activity shown = PictureStatusTest.tap(favourites, R.id.listView1, 0);
        assertEquals(StatusShow.class, shown.getClass());
        assertEquals(View.GONE, visibility(shown, R.id.fav));
        // A favourites viewer pages only over the favourites, hence 1/1 here.
        assertEquals("1/1", text(shown, R.id.counter));
        assertEquals("Hindi status 671", shown(shown));
        tap(shown, R.id.copy);
        assertEquals("Hindi status 671", clipboard(shown));
    }

    @Test
    public void dailyNewListsStatusesWithTheirLanguageAndOpensThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView daily = page(main, 5).findViewById(R.id.list);
        List<String> texts = MainActivityTest.rows(daily.getAdapter(), R.id.textView2custom);
        List<String> languages = MainActivityTest.rows(daily.getAdapter(), R.id.textView2title);
        // Each of the 45 daily rows must begin with the first three letters of its language label.
        assertEquals(45, texts.size());
        for (int i = 0; i < 45; i++) {
            // the data names Gujarati and Bangla, the app Gujrati and Bangali
            assertTrue(texts.get(i) + " / " + languages.get(i), texts.get(i).startsWith(languages.get(i).substring(0, 3)));
        }

        // Row 7 opens at counter 8/45, since the counter is 1-based.
        daily.performItemClick(null, 7, 7);
        Activity viewer = next(main);
        assertEquals(StatusShow_DailyNew.class, viewer.getClass());
        assertEquals(View.GONE, visibility(viewer, R.id.fav));
        assertEquals("8/45", text(viewer, R.id.counter));
        assertEquals(texts.get(7), shown(viewer));
        tap(viewer, R.id.next);
        assertEquals("9/45", text(viewer, R.id.counter));
        tap(viewer, R.id.copy);
        assertEquals(texts.get(8), clipboard(viewer));
        // Item 1 shares the status without the install text.
        assertEquals("\n" + texts.get(8), share(viewer, R.id.btnshare, 1).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aCategoryListsItsStatusesInOrderAndTheFavouriteFollowsThePage() throws Exception {
        Activity list = statusList(StatusShowlistPunjabi.class, 2);
        List<String> sad = new ArrayList<>();
        // Category 2 of Punjabi holds statuses 34 to 66 in order, 33 rows.
        for (int id = 34; id <= 66; id++) sad.add("Punjabi status " + id);
        assertEquals(sad, rows(list));

        Activity viewer = PictureStatusTest.tap(list, R.id.listView1, 32);
        // Row 32 is the last one, so next is hidden.
        assertEquals("33/33", text(viewer, R.id.counter));
        assertEquals(View.INVISIBLE, visibility(viewer, R.id.next));
        tap(viewer, R.id.fav);
        tap(viewer, R.id.prev);
        assertEquals("Punjabi status 65", shown(viewer));
        // After moving back to 65, the button shows unfav, so the favourite state is read per
        // page, not kept from 66.
        assertEquals(R.drawable.unfav, background(viewer));
        tap(viewer, R.id.fav);
        // Both favourites are present, in table order.
        assertEquals(List.of("Punjabi status 65", "Punjabi status 66"), favourites("punjabi_status"));

        tap(viewer, R.id.next);
        // Back on 66 the button shows fav again, read from the table.
        assertEquals(R.drawable.fav, background(viewer));
        tap(viewer, R.id.fav);
        assertEquals(R.drawable.unfav, background(viewer));
        assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
        tap(viewer, R.id.prev);
        tap(viewer, R.id.fav);
        // Removing both favourites leaves every language table with none.
        for (String table : TABLES) assertEquals(List.of(), favourites(table));

        Activity favourites = open(favourite.class, new Intent().putExtra("favpositionhe", 3));
        TextView hint = favourites.findViewById(R.id.goooo);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(favourites.getString(R.string.you_can_add_your_favourite_status_here_from_next_activity), hint.getText().toString());
        // With no favourites, the list gets no adapter and the hint shows instead.
        assertNull(((ListView) favourites.findViewById(R.id.listView1)).getAdapter());
    }
}
