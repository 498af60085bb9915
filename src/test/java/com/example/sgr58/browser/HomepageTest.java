/*
 * Robolectric tests for the start screen activity homepage, each built fresh in open and driven
 * through its views, editor actions and dialogs. What the screen launched is read back from the
 * activity shadow's queue of started intents. The helper opened pops one intent from that queue,
 * checks that it targets the url activity and returns its "url_address" extra, so a second read
 * after a single launch gives null. The back tests share backDialog, so both check the same dialog
 * before pressing a button.
 */
package com.example.sgr58.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    private homepage home;
    private EditText box;

    @Before
    public void open() {
        // setup() runs create, start, resume and visible, so views are attached and click
        // listeners are live before each test runs.
        home = Robolectric.buildActivity(homepage.class).setup().get();
        box = home.findViewById(R.id.search_url_home);
    }

    /** The address of the page screen that the activity opened, or null where it opened none. */
    static String opened(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each launch can be read only
        // once; the site loop relies on this.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) return null;
        // Fails the test, rather than returning null, when something other than the url screen was
        // started.
        assertEquals(url.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url_address");
    }

    @Test
    public void screenOpensWithArtAndAnimations() {
        // Only create() runs here, so animations set during creation can be checked before the
        // screen starts; this replaces the fixture's activity.
        ActivityController<homepage> controller = Robolectric.buildActivity(homepage.class).create();
        home = controller.get();
        assertNotNull(home.findViewById(R.id.menu).getAnimation());
        assertNotNull(home.findViewById(R.id.name).getAnimation());
        // The first site button must show its label text from the layout.
        assertEquals("Facebook", ((TextView) home.findViewById(R.id.facebook)).getText().toString());
        controller.start().resume().visible();
        // Advancing the main looper's clock two seconds runs posted and delayed work, after which
        // the clover view is expected at -1700 on the x axis, compared with zero tolerance.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-1700f, home.findViewById(R.id.clover).getTranslationX(), 0f);
    }

    @Test
    public void searchButtonOpensTypedAddressAndClearsBox() {
        box.setText("example.com");
        home.findViewById(R.id.search_button_home).performClick();
        assertEquals("https://www.example.com", opened(home));
        assertEquals("", box.getText().toString());
    }

    @Test
    public void keyboardSearchKeepsOnePrefixAndOtherActionsAreLeftToTheBox() {
        // Three inputs show the prefix rule: a full https address and an http address pass
        // unchanged, and a www address gets only the scheme, so no prefix is doubled.
        box.setText("https://www.example.org");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.example.org", opened(home));
        box.setText("http://example.org/a");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("http://example.org/a", opened(home));
        box.setText("www.example.org");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.example.org", opened(home));

        // An editor action other than search starts nothing and leaves the typed text in the box.
        box.setText("example.net");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(opened(home));
        assertEquals("example.net", box.getText().toString());
    }

    @Test
    public void emptyBoxShowsToastAndOpensNothing() {
        // With nothing typed, the button shows a toast instead of starting the page screen.
        home.findViewById(R.id.search_button_home).performClick();
        assertEquals("Please Enter Url", ShadowToast.getTextOfLatestToast());
        assertNull(opened(home));
    }

    @Test
    public void everySiteButtonOpensItsOwnAddress() {
        // Each row pairs a site button's view id with the exact address it must open, with a
        // trailing slash only where the row has one.
        Object[][] sites = {
            {R.id.facebook, "https://www.facebook.com"}, {R.id.youtube, "https://www.youtube.com"},
            {R.id.amazon, "https://www.amazon.com"}, {R.id.ebay, "https://www.ebay.com/"},
            {R.id.yahoo, "https://www.yahoo.com"}, {R.id.google, "https://www.google.com"},
            {R.id.bing, "https://www.bing.com"}, {R.id.netflix, "https://www.netflix.com/"},
            {R.id.gmail, "https://www.google.com/gmail/"}, {R.id.cb, "https://m.cricbuzz.com/"},
            {R.id.quora, "https://www.quora.com/"}, {R.id.wiki, "https://www.wikipedia.org/"},
            {R.id.wynk, "https://www.wynk.com/"}, {R.id.twitter, "https://www.twitter.com/"},
            {R.id.linkdin, "https://www.linkedin.com"}, {R.id.reddit, "https://www.reddit.com/"},
            {R.id.instagram1, "https://www.instagram.com/"}, {R.id.gplus, "https://plus.google.com/"},
            {R.id.gdrive, "https://www.google.com/drive/"}, {R.id.gnews, "https://news.google.com/"},
            {R.id.booking, "https://www.booking.com/"}, {R.id.gaana, "https://www.gaana.com/"},
            {R.id.bbc, "https://www.bbc.com/"}, {R.id.imdb, "https://www.imdb.com/"},
            {R.id.snapdeal, "https://www.snapdeal.com/"}, {R.id.flipkart, "https://www.flipkart.com/"},
            {R.id.shein, "https://www.shein.com/"}, {R.id.aliexpress, "https://www.aliexpress.com/"},
        };
        for (Object[] site : sites) {
            // performClick returns true only when a click listener is attached, so this also
            // proves every listed view is wired.
            assertTrue(home.findViewById((Integer) site[0]).performClick());
            assertEquals(site[1], opened(home));
            // The second read must be null, proving that the click started exactly one screen.
            assertNull(opened(home));
        }
    }

    private AlertDialog backDialog() {
        // onBackPressed is called directly rather than through a key event, so the activity's
        // override is what shows the dialog.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Because the dialog is not cancellable, only its two buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Are you sure you want to Exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return (AlertDialog) dialog;
    }

    @Test
    public void backAsksAndYesCloses() {
        backDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posts, so finishing has taken effect
        // before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAskedAndNoStays() {
        AlertDialog dialog = backDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button closes the dialog but leaves the activity running.
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
