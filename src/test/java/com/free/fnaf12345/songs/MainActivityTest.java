/*
 * Robolectric tests walk user paths through the real activities via small helpers. start builds
 * MainActivity through its full lifecycle, tap clicks a row and builds a ReaderActivity from the
 * Intent that click fired, pager pulls the ViewPager out of the content frame, and page finds the
 * WebView whose loaded HTML carries a given title. Bookmarks and the night flag are checked both
 * through the screens and directly in the database and shared preferences. The expected titles,
 * ids and counts assume the four songs in the bundled asset.
 */
package com.free.fnaf12345.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.free.fnaf12345.songs.javafile.Recipes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * Each job as a user reaches it from the launcher: the song list, the reader, bookmarks and night mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheSongListWithTitlesAndImages() {
        ListView list = start().getListView();
        assertEquals(4, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("1. Night Shift", ((TextView) row.findViewById(R.id.txtRecipeTitle)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imgRecipeIcon)).getDrawable());
        // A fresh install starts in day mode, so rows are white.
        assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void tappingASongOpensTheReaderOnItAndSwipingShowsTheNext() {
        // Tapping row 1 opens the reader on index 1; the pager also keeps neighbouring pages as
        // children, which page() searches.
        ViewPager pager = pager(tap(start(), 1));
        assertEquals(1, pager.getCurrentItem());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(page(pager, "Power Low")).getLastLoadDataWithBaseURL();
        // With this base URL a relative src such as song2.png resolves inside assets/img/.
        assertEquals("file:///android_asset/img/", page.baseUrl);
        assertTrue(page.data.contains("<img src=\"song2.png\"/><h3>Power Low</h3>"));
        // #eeeeee is the day page background; night mode uses #272727, checked below.
        assertTrue(page.data.contains("background-color:#eeeeee"));

        // Passing false jumps without animation, so the current item changes at once.
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(page(pager, "Six O'Clock"));
    }

    @Test
    public void tappingAPageSavesItsBookmarkAndTappingAgainRemovesIt() {
        WebView page = page(pager(tap(start(), 0)), "Night Shift");
        DataBaseHendler db = new DataBaseHendler(RuntimeEnvironment.getApplication());

        // Clicking the WebView reaches ReaderActivity.onTextClick, which toggles the bookmark and
        // toasts the result.
        page.performClick();
        assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
        // The first song's category and recipe ids are both "1".
        assertTrue(db.isExists("1", "1"));

        page.performClick();
        assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast());
        assertFalse(db.isExists("1", "1"));
    }

    @Test
    public void bookmarksMenuListsSavedSongsAndDropsOnesRemovedInTheReader() throws Exception {
        MainActivity main = start();
        page(pager(tap(main, 0)), "Night Shift").performClick();

        menu(main, R.string.bookmarks);
        // Building from the Intent the menu fired runs BookmarkActivity just as the app would
        // start it.
        ActivityController<BookmarkActivity> bookmarks = Robolectric.buildActivity(BookmarkActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ListView list = bookmarks.get().getListView();
        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("Night Shift", ((TextView) row.findViewById(R.id.txtRecipeTitle)).getText().toString());
        ImageView image = row.findViewById(R.id.imgRecipeIcon);
        // Picasso loads off the main thread, so each try sleeps in real time and then advances the
        // main looper to deliver the result; 50 tries cap the wait near one second.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull("Picasso loads the row's image from the assets", image.getDrawable());

        page(pager(tap(bookmarks.get(), 0)), "Night Shift").performClick();
        // Pausing and resuming expects the bookmark list to be rebuilt, so the song unbookmarked
        // in the reader drops out.
        bookmarks.pause().resume();
        assertEquals(0, bookmarks.get().getListView().getCount());
    }

    @Test
    public void nightModeDarkensRowsAndNewPagesAndOutlivesARestart() {
        menu(start(), R.string.night_mode);
        // The flag is stored under key "night" in the "start" preferences, which is what lets it
        // survive a new activity.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("start", 0).getBoolean("night", false));

        MainActivity restarted = start();
        View row = restarted.getListView().getChildAt(0);
        assertEquals(Color.BLACK, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.txtRecipeTitle)).getCurrentTextColor());
        WebView page = page(pager(tap(restarted, 0)), "Night Shift");
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("background-color:#272727"));

        menu(restarted, R.string.night_mode);
        // Runs the queued redraw before reading the row, so its background reflects the toggle.
        shadowOf(Looper.getMainLooper()).idle();
        row = restarted.getListView().getChildAt(0);
        assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void bookmarkStoreMatchesOnBothIdsAndRemovesEveryCopy() {
        DataBaseHendler db = new DataBaseHendler(RuntimeEnvironment.getApplication());
        Recipes song = new Recipes();
        song.setId("1");
        song.setRecipeId("2");
        db.saveToLocal(song);
        // Saving the same song twice stores two rows, and one removeFromFavourite call below
        // deletes both.
        db.saveToLocal(song);

        assertTrue(db.isExists("1", "2"));
        assertFalse(db.isExists("2", "1"));
        // A null id matches nothing, even though the recipe id "2" is stored.
        assertFalse(db.isExists(null, "2"));
        assertEquals(2, db.getBookMarkList().size());
        db.removeFromFavourite(song);
        assertTrue(db.getBookMarkList().isEmpty());
    }

    private static MainActivity start() {
        // setup() runs create, start, resume and makes the window visible, so the list lays out
        // its rows and getChildAt returns them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void menu(Activity activity, int id) {
        RoboMenu menu = new RoboMenu(activity);
        // Filling the menu first lets findItem resolve the R.string id that MainActivity uses as
        // item id.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
    }

    /** Taps a row of the list and starts the reader that it opens. */
    private static ReaderActivity tap(ListActivity activity, int position) {
        shadowOf(activity.getListView()).performItemClick(position);
        // getNextStartedActivity also consumes that Intent, so each tap builds from its own
        // launch.
        return Robolectric.buildActivity(ReaderActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static ViewPager pager(ReaderActivity reader) {
        // The content frame holds the view given to setContentView, which for the reader is the
        // pager alone.
        return (ViewPager) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The pager's page that shows the song with this title. */
    private static WebView page(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            WebView page = (WebView) pager.getChildAt(i);
            // Matches on the h3 heading because each page's HTML puts the song title there.
            if (shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>" + title + "</h3>")) {
                return page;
            }
        }
        fail("no page shows " + title);
        // fail() throws, so this return is never reached.
        return null;
    }
}
