package com.example.sgr58.browser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class welcomepage extends AppCompatActivity {
    LinearLayout id1,id2;
    Animation uptodown,downtoup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcomepage);

        id1=findViewById(R.id.id1);
        id2=findViewById(R.id.id2);


        uptodown = AnimationUtils.loadAnimation(this,R.anim.uptodown);
        downtoup= AnimationUtils.loadAnimation(this,R.anim.downtoup);

        id1.setAnimation(uptodown);
        id2.setAnimation(downtoup);


        // Waits 3000 ms off the main thread, then opens the start screen unless the splash was left
        // (finished on pause) meanwhile. The finally block does so even if the sleep is interrupted.
        Thread th = new Thread()
        {
            @Override
            public void run() {
                try
                {
                    sleep(3000);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    Intent intent = new Intent(welcomepage.this,homepage.class);
                    if(!isFinishing())
                        startActivity(intent);
                }

            }
        };
        th.start();
    }

    /**
     * Finishing on pause removes the splash once the start screen covers it, so Back from there
     * does not return here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
