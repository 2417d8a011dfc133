/*
 * Base class for the app's tests. launch fully sets up an activity and records its controller.
 * idle advances the main looper's clock. logged counts log lines whose tag and message match
 * exactly. After each test, the recorded activities are closed and the looper is run past
 * ProcessLifecycleOwner's stop delay. The application is then removed from ProcessLifecycleOwner's
 * observers.
 */
package mirito.biblia_sagrada.masculina;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches activities as the app does and, after each test, undoes what ProcessLifecycleOwner keeps across tests. */
@RunWith(AppRunner.class)
public abstract class AppTest
{
    /**
     * Lets closeLaunched close every activity a test started, including those the test never
     * closed itself.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    <T extends Activity> ActivityController<T> launch(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        launched.add(controller);
        return controller;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static long logged(String tag, String message) {
        // A message logged twice counts 2, and the tests compare these counts exactly.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    @After
    public void closeLaunched() {
        launched.forEach(ActivityController::close);
        // ProcessLifecycleOwner sends ON_STOP 700 ms after the last activity stops.
        idle(701);
        // ProcessLifecycleOwner outlives the test, so without this the old application would keep
        // receiving later tests' events. The cast requires the application to implement
        // LifecycleObserver.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((LifecycleObserver) RuntimeEnvironment.getApplication());
    }
}
