/*
 * Shows a web page in a WebView, taking its address from the url_address Intent extra that both
 * the start screen and this screen's own search set. A WebViewClient keeps followed links inside
 * the same WebView and swaps in a bundled error page on load errors. A WebChromeClient drives a
 * 0–100 progress bar that hides itself at 100. Downloads the page starts are handed to the system
 * DownloadManager. Typing a new address opens a fresh instance of this activity instead of reusing
 * the current WebView, and the back key walks the WebView's history before leaving the screen.
 */
package com.example.sgr58.browser;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class url extends AppCompatActivity implements View.OnClickListener
{
    private WebView WebPage;
    private ImageButton SearchUrlButton;
    private EditText Url_Input;
    private ImageButton HomeButton;
    private ProgressBar mprogressBar;
    /**
     * The address loaded at start; it is set only from the Intent extra in onCreate.
     */
    String url_address;
    private AdView mAdView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);

        // Sets up the mobile ads SDK and requests one banner for adView, independently of page
        // loading.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mprogressBar = findViewById(R.id.progressBar);
        // A maximum of 100 matches the 0–100 range that onProgressChanged reports, so each
        // progress value maps straight onto the bar.
        mprogressBar.setMax(100);

        SearchUrlButton = findViewById(R.id.input_search_url);
        Url_Input = findViewById(R.id.search_url_button);
        HomeButton = findViewById(R.id.home_button);
        WebPage = findViewById(R.id.search_web_site);

        // Throws if the launching Intent has no extras or no url_address; each shown launch of
        // this activity sets that extra.
        url_address = getIntent().getExtras().get("url_address").toString();
        Url_Input.setText(url_address);

        // An anonymous subclass of Webclient, so link handling and error handling share one
        // client. Setting another client later would replace both.
        WebPage.setWebViewClient(new Webclient()
        {
            @Override            
            public void onReceivedError(WebView view, int errorCode,String description, String failingUrl)
            {
                // Any error reported through this callback replaces the page with the error page
                // bundled in the assets folder.
                WebPage.loadUrl("file:///android_asset/error.html");
            }
        });

        WebPage.getSettings().setJavaScriptEnabled(true);
        WebPage.setVerticalScrollBarEnabled(false);
        WebPage.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view,int newProgress)
            {
            mprogressBar.setVisibility(View.VISIBLE);
            mprogressBar.setProgress(newProgress);
                // At 100 the bar is hidden. The next progress event, or a followed link in
                // Webclient, shows it again.
                if (newProgress == 100)
                {
                    mprogressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        WebPage.loadUrl(url_address);
        WebPage.getSettings().setJavaScriptEnabled(true);
        mprogressBar.setProgress(0);
        Url_Input.setOnEditorActionListener(new TextView.OnEditorActionListener() 
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
            {
                boolean HandleEvent = false;
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    SearchWebAddress();
                    HandleEvent = true;
                }
                return HandleEvent;
            }
        });

        WebPage.setDownloadListener(new DownloadListener()
        {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
            {
                DownloadManager.Request request;
                try {
                    request = new DownloadManager.Request(Uri.parse(url));
                } catch (IllegalArgumentException e) {
                    // The DownloadManager takes only http and https addresses; others are not downloaded.
                    return;
                }
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
                Toast.makeText(url.this, "Your file is Downloading....", Toast.LENGTH_SHORT).show();
            }
        });
        SearchUrlButton.setOnClickListener(this);
        HomeButton.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the WebView history first. Only when there is no earlier page does the
        // default handling close the screen.
        if((keyCode==KeyEvent.KEYCODE_BACK) && WebPage.canGoBack()) {
            WebPage.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v)
    {
        if(v == HomeButton)
        {
            // Finishing first means this url screen is not left under the new start screen.
            // Earlier url screens opened by searches stay on the stack.
            finish();
            startActivity(new Intent(url.this, homepage.class));
        }
        if(v == SearchUrlButton)
        {
            SearchWebAddress();
        }
    }
    /**
     * Same normalisation as openwebsite on the start screen, but it starts a new url activity on
     * top of this one, so each search adds a screen that back later returns through.
     */
    private void SearchWebAddress()
    {
        String input_url = Url_Input.getText().toString();
        if(TextUtils.isEmpty(input_url))
            Toast.makeText(this,"Please Enter Url",Toast.LENGTH_LONG).show();
        else {
            // A typed http or https address opens as typed; other text gets "https://www." once.
            String url = input_url.replaceFirst("(?i)^www\\.","");
            Intent intent = new Intent(url.this, url.class);
            intent.putExtra("url_address", input_url.matches("(?i)https?://.*") ? input_url : "https://www."+url);
            startActivity(intent);
            Url_Input.setText("");
            Url_Input.requestFocus();
        }
    }
    private class Webclient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loads each followed link in this same WebView and returns true to mark the load as
            // handled here. The bar is shown at once, before any progress event arrives.
            view.loadUrl(url);
            mprogressBar.setVisibility(View.VISIBLE);
            return true;
        }
    }
}
