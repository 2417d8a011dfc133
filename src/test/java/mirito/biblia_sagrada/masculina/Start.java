/*
 * Dumps the log lines written while the application was created, then streams every later line to
 * standard output. It resolves the launcher activity from the package manager's launch intent and
 * lets ten seconds of main-looper time pass. It then builds MainActivity from the intent the
 * splash started and prints which screen is in front and the WebView's URL.
 */
package mirito.biblia_sagrada.masculina;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the app as Android's launcher does and prints what happens. Asserts nothing. */
@RunWith(AppRunner.class)
public class Start
{
    @Test
    public void launch() throws Exception {
        // MyApplication was created before this method: its lines first, then everything as it is logged.
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
        // From here on ShadowLog writes each line as it is logged, so lines already dumped are not
        // printed again.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("mirito.biblia_sagrada.masculina");
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("In front: " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Reusing the splash's intent gives MainActivity whatever the splash put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // idle() runs only tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("In front: " + main.getClass().getSimpleName());
        System.out.println("WebView loaded: " + shadowOf(main.webView).getLastLoadedUrl());
    }
}
