/*
 * Times SplashActivity on Robolectric's main-looper clock. For ten seconds from onCreate it shows
 * its title and loading bar. It then switches to the welcome text, the second logo and the dark
 * background, and starts MainActivity. The second test checks that recreating restarts the
 * countdown, that a stop pauses it, and that the remaining time runs on after resume.
 */
package mirito.biblia_sagrada.masculina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends AppTest
{
    @Test
    public void switchesToItsSecondLookAndStartsMainActivityAfterTenSeconds() {
        // Robolectric's uptime only moves when the looper is idled, so this marks the moment of
        // onCreate.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = launch(SplashActivity.class).get();
        assertEquals(View.VISIBLE, splash.titleText.getVisibility());
        assertEquals(View.VISIBLE, splash.loadingBar.getVisibility());
        assertEquals(View.GONE, splash.welcomeText.getVisibility());
        assertEquals(View.GONE, splash.logoImage.getVisibility());

        // setup() itself lets a few frames pass; the 10 s count from onCreate.
        idle(created + 9999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, splash.titleText.getVisibility());

        idle(1);
        assertEquals(View.GONE, splash.titleText.getVisibility());
        assertEquals(View.GONE, splash.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, splash.welcomeText.getVisibility());
        assertEquals(View.VISIBLE, splash.logoImage.getVisibility());
        // getCreatedFromResId tells which drawable resource the ImageView was given.
        assertEquals(R.drawable.ic_icon_second_splash, shadowOf(splash.logoImage.getDrawable()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(splash, R.color.colorPrimaryDark), ((ColorDrawable) splash.rootLayout.getBackground()).getColor());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotatingStartsTheCountdownOverAndLeavingPausesIt() {
        ActivityController<SplashActivity> splash = launch(SplashActivity.class);
        // After the recreate, the countdown is back at ten seconds. Five run, then ten seconds
        // pass while stopped, and nothing starts.
        splash.recreate();
        idle(5000);
        splash.pause().stop();
        idle(10000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // Back on screen, the seconds left run out and the main screen opens once.
        splash.restart().resume();
        // Five seconds are left at resume, and 7000 ms covers them. The null below shows
        // MainActivity was started only once.
        idle(7000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
