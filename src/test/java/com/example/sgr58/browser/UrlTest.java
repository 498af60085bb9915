/*
 * Robolectric tests for the page screen activity url, reached the way a user reaches it: open
 * builds the start screen, types an address, clicks search and builds url from the intent that
 * click started. The tests take the WebView's shadow and call its chrome client, view client and
 * download listener directly. They then check the progress bar, the last loaded address, toasts,
 * started intents and download manager requests. HomepageTest.opened is reused to read the address
 * of any new page screen this one starts.
 */
package com.example.sgr58.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class UrlTest {
    private url page;
    private WebView web;
    private ShadowWebView shadowWeb;
    private EditText box;
    private ProgressBar bar;

    /** Opens the page screen the way the start screen does, from an address typed there. */
    @Before
    public void open() {
        homepage home = Robolectric.buildActivity(homepage.class).setup().get();
        ((EditText) home.findViewById(R.id.search_url_home)).setText("example.com");
        home.findViewById(R.id.search_button_home).performClick();
        page = Robolectric.buildActivity(url.class, shadowOf(home).getNextStartedActivity()).setup().get();
        web = page.findViewById(R.id.search_web_site);
        shadowWeb = shadowOf(web);
        box = page.findViewById(R.id.search_url_button);
        bar = page.findViewById(R.id.progressBar);
    }

    @Test
    public void showsTheAddressWithJavaScriptAndFollowsProgress() {
        // getLastLoadedUrl reports the most recent loadUrl call, and the box is expected to show
        // the same address.
        assertEquals("https://www.example.com", shadowWeb.getLastLoadedUrl());
        assertEquals("https://www.example.com", box.getText().toString());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Progress below 100 shows the bar at that value, and 100 hides it with GONE.
        shadowWeb.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowWeb.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void failedLoadShowsTheBundledErrorPage() throws Exception {
        // The client answers a load error by loading the error page bundled in the app's assets.
        shadowWeb.getWebViewClient().onReceivedError(web, -2, "host lookup", "https://www.example.com");
        assertEquals("file:///android_asset/error.html", shadowWeb.getLastLoadedUrl());
        try (InputStream in = page.getAssets().open("error.html")) {
            // The \A delimiter makes next return the whole stream, so the check covers the entire
            // asset.
            assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("could not be loaded"));
        }
    }

    @Test
    public void followedLinkLoadsInTheSameViewAndShowsProgress() {
        // The bar is hidden first, so seeing it visible afterward proves the override shows it
        // again.
        shadowWeb.getWebChromeClient().onProgressChanged(web, 100);
        // Returning true means the client loaded the link itself in this same WebView.
        assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/next"));
        assertEquals("https://www.example.com/next", shadowWeb.getLastLoadedUrl());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void searchButtonOpensNewPageScreenAndClearsBox() {
        box.setText("example.org");
        page.findViewById(R.id.input_search_url).performClick();
        // Search from this screen starts another url activity rather than loading in this WebView,
        // using the same prefix rule; a full https address with another subdomain passes
        // unchanged.
        assertEquals("https://www.example.org", HomepageTest.opened(page));
        assertEquals("", box.getText().toString());
        box.setText("https://en.example.org/a");
        page.findViewById(R.id.input_search_url).performClick();
        assertEquals("https://en.example.org/a", HomepageTest.opened(page));
    }

    @Test
    public void keyboardSearchOnEmptyBoxShowsToast() {
        // The box is cleared explicitly because open leaves the loaded address in it.
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please Enter Url", ShadowToast.getTextOfLatestToast());
        assertNull(HomepageTest.opened(page));
    }

    @Test
    public void homeButtonClosesThisScreenAndOpensStartScreen() {
        page.findViewById(R.id.home_button).performClick();
        assertTrue(page.isFinishing());
        // Home both finishes this screen and starts homepage.
        assertEquals(homepage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private void back() {
        // A down and up pair is sent so that a complete back press reaches whichever key handler
        // the activity uses.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backStepsThroughHistoryThenCloses() {
        // Two history entries let the WebView go back once: the first press steps back and the
        // second, with nothing earlier, finishes the activity.
        shadowWeb.pushEntryToHistory("https://www.example.com");
        shadowWeb.pushEntryToHistory("https://www.example.com/next");
        back();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(page.isFinishing());
        back();
        // The count staying at 1 shows that the second press did not call goBack.
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void downloadIsHandedToDownloadManager() {
        // The listener turns this into one DownloadManager request for the address, with a
        // notification shown during and after the download, and then shows a toast.
        shadowWeb.getDownloadListener().onDownloadStart("https://www.example.com/f.zip", "agent", "", "application/zip", 10);
        ShadowDownloadManager manager = shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        DownloadManager.Request request = manager.getRequest(0);
        assertEquals(Uri.parse("https://www.example.com/f.zip"), shadowOf(request).getUri());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());
        assertEquals("Your file is Downloading....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadOfAnAddressTheManagerCannotTakeIsSkipped() {
        // A data address is one the manager cannot take, so the listener starts no request and
        // shows no toast.
        shadowWeb.getDownloadListener().onDownloadStart("data:text/plain;base64,SGk=", "agent", "", "text/plain", 2);
        assertEquals(0, shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
