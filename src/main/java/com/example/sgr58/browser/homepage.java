/*
 * Start screen that turns what the user picks into a web address and hands it to the url activity
 * in an Intent extra named url_address. Input arrives two ways. Text typed into the address box is
 * submitted by the search button or the keyboard's search action, and both go through openwebsite.
 * Each of 28 site buttons is mapped in onClick to one fixed address. The activity is itself the
 * click listener for every button, so onCreate must bind each view and register it before any
 * click can arrive, and the back key is intercepted to ask for confirmation before the screen
 * closes.
 */
package com.example.sgr58.browser;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.varunest.sparkbutton.SparkButton;

/**
 * Implements View.OnClickListener so one onClick method serves the search button and all site
 * buttons. It tells them apart by comparing the clicked view with the stored fields.
 */
public class homepage extends AppCompatActivity implements View.OnClickListener {

    /**
     * Decorative images, animated once in onCreate and used nowhere else.
     */
    private ImageView clover,name;
    private ImageButton SearchButtonHome;
    private EditText InputURL;
    /**
     * One field per site button. Adding a site needs a field here, a findViewById and a
     * setOnClickListener call in onCreate, and a branch in onClick; a button missing its
     * registration or its branch does nothing when tapped.
     */
    private SparkButton facebook_btn,youtube_btn,amazon_btn,ebay_btn,yahoo_btn,google_btn,bing_btn,netflix_btn,gmail_btn,cb_btn
                        ,quora_btn,wiki_btn,wynk_btn,twitter_btn,linkdin_btn,reddit_btn,instagram_btn,gplus_btn,gdrive_btn,gglenews_btn
                        ,booking_btn,gaana_btn,bbc_btn,imdb_btn,sd_btn,flipkart_btn,shein_btn,aliexpress_btn;
    private ScrollView menus;
    /**
     * Loaded from animation resources in onCreate: forlogo plays on the scrolling menu and
     * forlogooo on the name image.
     */
    private Animation forlogo,forlogooo;


    /**
     * Order matters here: the layout is set before any lookup, views are bound before listeners
     * are registered, and animations are loaded before they are started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; without the layout those lookups return null
        // and the first call on a view throws NullPointerException.
        setContentView(R.layout.activity_homepage);
        forlogo = AnimationUtils.loadAnimation(this,R.anim.forlogo);
        forlogooo = AnimationUtils.loadAnimation(this,R.anim.forlogooo);



        menus = (ScrollView)findViewById(R.id.menu);
        
        clover = (ImageView)findViewById(R.id.clover);
        name = (ImageView)findViewById(R.id.name);
        SearchButtonHome = (ImageButton)findViewById(R.id.search_button_home);
        // The address box that openwebsite reads. Each cast in this block must match the type of
        // the view in the layout, or it throws ClassCastException.
        InputURL = (EditText)findViewById(R.id.search_url_home);
        facebook_btn = (SparkButton)findViewById(R.id.facebook);
        youtube_btn = (SparkButton)findViewById(R.id.youtube);
        amazon_btn = (SparkButton)findViewById(R.id.amazon);
        ebay_btn = (SparkButton)findViewById(R.id.ebay);
        yahoo_btn = (SparkButton)findViewById(R.id.yahoo);
        google_btn = (SparkButton)findViewById(R.id.google);
        bing_btn = (SparkButton)findViewById(R.id.bing);
        netflix_btn = (SparkButton)findViewById(R.id.netflix);
        gmail_btn = (SparkButton)findViewById(R.id.gmail);
        cb_btn = (SparkButton)findViewById(R.id.cb);
        quora_btn = (SparkButton)findViewById(R.id.quora);
        wiki_btn = (SparkButton)findViewById(R.id.wiki);
        wynk_btn = (SparkButton)findViewById(R.id.wynk);
        twitter_btn = (SparkButton)findViewById(R.id.twitter);
        linkdin_btn = (SparkButton)findViewById(R.id.linkdin);
        reddit_btn = (SparkButton)findViewById(R.id.reddit);
        instagram_btn = (SparkButton)findViewById(R.id.instagram1);
        gplus_btn = (SparkButton)findViewById(R.id.gplus);
        gdrive_btn = (SparkButton)findViewById(R.id.gdrive);
        gglenews_btn = (SparkButton)findViewById(R.id.gnews);
        booking_btn = (SparkButton)findViewById(R.id.booking);
        gaana_btn = (SparkButton)findViewById(R.id.gaana);
        bbc_btn = (SparkButton)findViewById(R.id.bbc);
        imdb_btn = (SparkButton)findViewById(R.id.imdb);
        sd_btn = (SparkButton)findViewById(R.id.snapdeal);
        flipkart_btn = (SparkButton)findViewById(R.id.flipkart);
        shein_btn = (SparkButton)findViewById(R.id.shein);
        aliexpress_btn = (SparkButton)findViewById(R.id.aliexpress);


        // Registration is what links each button to onClick. A button that is found above but not
        // registered here ignores taps.
        SearchButtonHome.setOnClickListener(this);
        facebook_btn.setOnClickListener(this);
        youtube_btn.setOnClickListener(this);
        amazon_btn.setOnClickListener(this);
        ebay_btn.setOnClickListener(this);
        yahoo_btn.setOnClickListener(this);
        google_btn.setOnClickListener(this);
        bing_btn.setOnClickListener(this);
        netflix_btn.setOnClickListener(this);
        gmail_btn.setOnClickListener(this);
        cb_btn.setOnClickListener(this);
        quora_btn.setOnClickListener(this);
        wiki_btn.setOnClickListener(this);
        wynk_btn.setOnClickListener(this);
        twitter_btn.setOnClickListener(this);
        linkdin_btn.setOnClickListener(this);
        reddit_btn.setOnClickListener(this);
        instagram_btn.setOnClickListener(this);
        gplus_btn.setOnClickListener(this);
        gdrive_btn.setOnClickListener(this);
        gglenews_btn.setOnClickListener(this);
        booking_btn.setOnClickListener(this);
        gaana_btn.setOnClickListener(this);
        bbc_btn.setOnClickListener(this);
        imdb_btn.setOnClickListener(this);
        sd_btn.setOnClickListener(this);
        flipkart_btn.setOnClickListener(this);
        shein_btn.setOnClickListener(this);
        aliexpress_btn.setOnClickListener(this);



        // Slides the clover image 1700 pixels to the left over 900 ms after a 600 ms delay. The
        // ViewPropertyAnimator starts by itself, with no explicit start call.
        clover.animate().translationX(-1700).setDuration(900).setStartDelay(600);
        // Both resource animations start at once, while the clover slide still waits out its
        // delay.
        menus.startAnimation(forlogo);
        name.startAnimation(forlogooo);


        // Lets the keyboard's search key submit the box the same way the search button does.
        InputURL.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean HandleEvent = false;
                // Only the search action is consumed. Returning false for any other action leaves
                // it to the default editor handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    openwebsite();
                    HandleEvent = true;
                }
                return HandleEvent;
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Asks before leaving instead of closing the screen at once.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) stops the back key and taps outside the dialog from dismissing it,
        // so only Yes or No close it.
        builder.setMessage("Are you sure you want to Exit?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // The qualified super is needed because inside the anonymous listener a
                        // plain super would refer to the listener's own superclass. This call runs
                        // the default back behaviour that the override otherwise suppresses.
                        homepage.super.onBackPressed();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // No only closes the dialog and leaves the activity open.
                        dialog.cancel();
                    }
                });
        // show does not block, so onBackPressed returns at once and the user's choice arrives
        // later in one of the two listeners.
        final AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public void onClick(View v)
    {
        // These are separate ifs, not else-ifs. The clicked view equals at most one field, so at
        // most one branch runs, and a view that matches none does nothing.
        if(v == SearchButtonHome)
        {
            // Same path as the keyboard search action, so both ways of submitting the box behave
            // identically.
            openwebsite();
        }
        // Every site branch follows this pattern: an Intent for the url activity that carries a
        // fixed address under url_address, the key the url activity reads in onCreate.
        if(v == facebook_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.facebook.com");
            startActivity(intent);
        }
        if(v == youtube_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.youtube.com");
            startActivity(intent);
        }
        if(v == amazon_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.amazon.com");
            startActivity(intent);
        }
        if(v == yahoo_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.yahoo.com");
            startActivity(intent);
        }
        if(v == google_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.google.com");
            startActivity(intent);
        }
        if(v == bing_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.bing.com");
            startActivity(intent);
        }
        if(v == netflix_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.netflix.com/");
            startActivity(intent);
        }
        if(v == gmail_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.google.com/gmail/");
            startActivity(intent);
        }
        if(v == cb_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://m.cricbuzz.com/");
            startActivity(intent);
        }
        if(v == ebay_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.ebay.com/");
            startActivity(intent);
        }
        if(v == quora_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.quora.com/");
            startActivity(intent);
        }
        if(v == wiki_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.wikipedia.org/");
            startActivity(intent);
        }
        if(v == wynk_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.wynk.com/");
            startActivity(intent);
        }
        if(v == twitter_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.twitter.com/");
            startActivity(intent);
        }
        if(v == linkdin_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.linkedin.com");
            startActivity(intent);
        }
        if(v == reddit_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.reddit.com/");
            startActivity(intent);
        }
        if(v == instagram_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.instagram.com/");
            startActivity(intent);
        }
        if(v == gplus_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://plus.google.com/");
            startActivity(intent);
        }
        if(v == gdrive_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.google.com/drive/");
            startActivity(intent);
        }
        if(v == gglenews_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://news.google.com/");
            startActivity(intent);
        }
        if(v == booking_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.booking.com/");
            startActivity(intent);
        }
        if(v == gaana_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.gaana.com/");
            startActivity(intent);
        }
        if(v == bbc_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.bbc.com/");
            startActivity(intent);
        }
        if(v == imdb_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.imdb.com/");
            startActivity(intent);
        }
        if(v == sd_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.snapdeal.com/");
            startActivity(intent);
        }
        if(v == flipkart_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.flipkart.com/");
            startActivity(intent);
        }
        if(v == shein_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.shein.com/");
            startActivity(intent);
        }
        if(v == aliexpress_btn)
        {
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address","https://www.aliexpress.com/");
            startActivity(intent);
        }
    }
    /**
     * Reads the box, rejects empty input, normalises the text into an address and opens the url
     * activity. Both the search button and the keyboard search action use it.
     */
    private void openwebsite()
    {
        String input_url = InputURL.getText().toString();
        // Empty input only shows a message, launches nothing and leaves the box as it is. Text
        // made only of spaces is not empty by this test, so it goes on to be prefixed.
        if(TextUtils.isEmpty(input_url))
            Toast.makeText(homepage.this,"Please Enter Url",Toast.LENGTH_LONG).show();
        else {
            // A typed http or https address opens as typed; other text gets "https://www." once.
            String url = input_url.replaceFirst("(?i)^www\\.","");
            Intent intent = new Intent(homepage.this, url.class);
            intent.putExtra("url_address", input_url.matches("(?i)https?://.*") ? input_url : "https://www."+url);
            startActivity(intent);
            // The box is cleared and focused again, and since this activity is not finished,
            // returning from the url screen shows an empty field ready for the next address.
            InputURL.setText("");
            InputURL.requestFocus();
        }
    }
}
