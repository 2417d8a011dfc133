/*
 * Checks MyApplication's ad start-up and its app-open ad manager through log lines. It covers
 * initialization at application creation, the fetch on the first foreground, showing on later
 * foregrounds, replacing an aged ad, and fetching again after a failed load. A foreground is
 * simulated by stopping the only activity, idling past ProcessLifecycleOwner's 700 ms delay and
 * restarting it. The last test calls the generated lifecycle adapter directly to see which events
 * reach onMoveToForeground.
 */
package mirito.biblia_sagrada.masculina;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MyApplicationTest extends AppTest
{
    private static final String TAG = "AppOpenAdManager";

    @Test
    public void startInitializesAdsAndFetchesAnAppOpenAdOnTheFirstForeground() {
        // Logged while the application was created, before this method, so no activity is needed.
        assertEquals(1, logged("Ads", "Mobile Ads SDK initialized"));
        launch(SplashActivity.class);
        // The first foreground finds no ad and starts a load, which the main looper answers on
        // idle(0).
        assertEquals(1, logged(TAG, "The app open ad is not ready yet."));
        idle(0);
        assertEquals(1, logged(TAG, "onAdLoaded."));
    }

    @Test
    public void laterForegroundShowsTheAdReplacesAnOldOneAndFetchesAgainAfterAFailure() throws Exception {
        ActivityController<SplashActivity> splash = launch(SplashActivity.class);
        idle(0);
        backgroundAndForeground(splash);
        assertEquals(1, logged(TAG, "onAdShowedFullScreenContent."));
        assertEquals(1, logged(TAG, "onAdDismissedFullScreenContent."));
        // The show is dismissed at once and a new load follows, hence two onAdLoaded lines.
        assertEquals(2, logged(TAG, "onAdLoaded."));

        // Loaded 4 hours ago: not shown, but replaced; without a network the replacement fails.
        Object manager = field(MyApplication.class, "appOpenAdManager").get(RuntimeEnvironment.getApplication());
        Field loadTime = field(manager.getClass(), "loadTime");
        loadTime.setLong(manager, loadTime.getLong(manager) - 4 * 3600000L);
        ConnectivityManager connectivity = (ConnectivityManager) splash.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        backgroundAndForeground(splash);
        assertEquals(1, logged(TAG, "onAdFailedToLoad: Network error: no active network."));

        // Nothing to show, so the next foreground fetches again.
        backgroundAndForeground(splash);
        // Still a single Will show ad, from the first foreground. The second failure shows that
        // this foreground fetched again.
        assertEquals(1, logged(TAG, "Will show ad."));
        assertEquals(2, logged(TAG, "onAdFailedToLoad: Network error: no active network."));
    }

    @Test
    public void lifecycleAdapterCallsOnMoveToForegroundOnceForOnStartOnly() {
        int[] calls = {0};
        // The anonymous subclass counts calls instead of running the real foreground code.
        MyApplication receiver = new MyApplication() {
            @Override
            protected void onMoveToForeground() {
                calls[0]++;
            }
        };
        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(receiver);
        // Start with no logger calls once, stop calls nothing, and onAny true calls nothing, so
        // the count is 1.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        adapter.callMethods(null, Lifecycle.Event.ON_STOP, false, null);
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, null);
        assertEquals(1, calls[0]);
        MethodCallsLogger logger = new MethodCallsLogger();
        // With a logger, the first start is approved and calls. The second is refused because the
        // logger already recorded that method, so the count ends at 2.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertEquals(2, calls[0]);
    }

    private static void backgroundAndForeground(ActivityController<?> controller) {
        // Stopping the only activity and idling 701 ms lets ProcessLifecycleOwner reach ON_STOP.
        // The restart then brings a new ON_START.
        controller.pause().stop();
        idle(701);
        controller.restart().resume();
        idle(0);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
