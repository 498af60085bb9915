/*
 * Robolectric tests for the launcher splash screen welcomepage. It animates two views and, after a
 * delay, starts homepage. The tests wait in wall-clock time with Thread.sleep rather than
 * advancing the looper. One test also checks that pausing finishes the splash, and the other
 * checks that pausing early means nothing is started later.
 */
package com.example.sgr58.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomepageTest {
    @Test
    public void launcherShowsSplashThenOpensStartScreenAndFinishesOnPause() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.sgr58.browser");
        // The package's launch intent must target the splash screen.
        assertEquals(welcomepage.class.getName(), launch.getComponent().getClassName());
        ActivityController<welcomepage> controller = Robolectric.buildActivity(welcomepage.class, launch).create();
        welcomepage splash = controller.get();
        assertNotNull(splash.findViewById(R.id.id1).getAnimation());
        assertNotNull(splash.findViewById(R.id.id2).getAnimation());

        // Nothing may start straight after creation; the start comes only after the delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Intent next = null;
        // Polls every 100 ms for up to ten seconds; if nothing arrives, next stays null and the
        // following assertion fails.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            next = shadowOf(splash).peekNextStartedActivity();
        }
        assertEquals(homepage.class.getName(), next.getComponent().getClassName());

        controller.start().resume().pause();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringTheSplashOpensNothingLater() throws InterruptedException {
        ActivityController<welcomepage> controller = Robolectric.buildActivity(welcomepage.class).setup().pause();
        // Waiting four seconds after the pause must still leave no started intent.
        Thread.sleep(4000);
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}
