/*
 * Drives MainActivity under Robolectric. It checks the WebView start page, how its WebViewClient
 * routes links, how often interstitials appear, the banner, the back key and exit dialog, and the
 * rating prompt across launches and days. Ad classes answer on the main looper and fail when
 * ConnectivityManager has no active network. For that reason the tests advance the looper with
 * idle and count log lines.
 */
package mirito.biblia_sagrada.masculina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// Instrumented, so that the rate prompt reads Robolectric's clock.
@Config(instrumentedPackages = "mirito.biblia_sagrada.masculina.RatePrompt")
public class MainActivityTest extends AppTest
{
    private static final String PAGE = "file:///android_asset/www/leitura.html";

    @Test
    public void loadsTheBundledStartPageWithJavaScript() throws Exception {
        MainActivity main = launch(MainActivity.class).get();
        assertEquals("file:///android_asset/www/index.html", shadowOf(main.webView).getLastLoadedUrl());
        assertTrue(main.webView.getSettings().getJavaScriptEnabled());
        // Opening the asset proves the start page is bundled. A missing file throws IOException
        // and fails the test.
        main.getAssets().open("www/index.html").close();
    }

    @Test
    public void opensOutsideLinksWithTheSystemAndLoadsBundledPages() {
        MainActivity main = launch(MainActivity.class).get();
        WebViewClient client = shadowOf(main.webView).getWebViewClient();
        String[] outside = {"whatsapp://send?text=oi", "market://details?id=x", "https://sites.google.com/view/x",
                "mailto:a@example.com", "http://www.facebook.com/x"};
        for (String url : outside) {
            assertTrue(url, client.shouldOverrideUrlLoading(main.webView, url));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(url, started.getDataString());
        }
        // With no app for a link, it is still kept out of the WebView and the app goes on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String url : outside) {
            assertTrue(url, client.shouldOverrideUrlLoading(main.webView, url));
        }
        // A bundled asset page returns false, so the WebView loads it itself and no activity is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(main.webView, PAGE));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void showsTheInterstitialOnThe5thBundledLinkThenEvery4th() {
        MainActivity main = launch(MainActivity.class).get();
        // Runs the ad load posted at launch, so an interstitial is ready before links are counted.
        idle(0);
        WebViewClient client = shadowOf(main.webView).getWebViewClient();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int link = 1; link <= 13; link++) {
            if (link == 9) {
                // Without a network the ad requested at the 9th link fails: the 13th shows nothing and goes on.
                shadowOf(connectivity).setActiveNetworkInfo(null);
            }
            assertFalse(client.shouldOverrideUrlLoading(main.webView, PAGE));
            // Long enough for the ad requested at a trigger to load and the shown one to be closed.
            idle(5000);
            // Trace: links 1 to 4 show nothing. Link 5 shows the ad loaded at launch and a second
            // load follows. Link 9 shows that one, so the count is 2 from 9 on. The failed offline
            // request leaves no ad for 13, so both counts stay at 2.
            assertEquals("link " + link, link < 5 ? 0 : link < 9 ? 1 : 2, logged("TAG", "The ad was shown."));
            assertEquals("link " + link, link < 5 ? 1 : 2, logged("MainActivity", "onAdLoaded"));
        }
        assertEquals(1, logged("alr_deb", "interstitial fail to load"));
    }

    @Test
    public void bannerFillsTheContainersWidthWithOneLoadedAdView() {
        MainActivity main = launch(MainActivity.class).get();
        idle(0);
        LinearLayout container = main.findViewById(R.id.ad_view_container);
        // A single child means the banner view was added once.
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(main.getString(R.string.admob_banner), banner.getAdUnitId());
        assertTrue(container.getWidth() > 0);
        // The AdView measures its AdSize width in dp times density. Equal pixel widths therefore
        // mean MainActivity sized the ad from the container's laid-out width.
        assertEquals(container.getWidth(), banner.getWidth());
        // A background is set only when the ad load succeeds, so this shows loadAd ran while
        // online.
        assertNotNull(banner.getBackground());
    }

    @Test
    public void backGoesBackAPageThenAsksBeforeLeaving() {
        MainActivity main = launch(MainActivity.class).get();
        // Two history entries make canGoBack true, so the back key goes back a page rather than
        // asking to leave.
        shadowOf(main.webView).pushEntryToHistory("file:///android_asset/www/index.html");
        shadowOf(main.webView).pushEntryToHistory(PAGE);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(main.webView).getGoBackInvocations());

        // onBackPressed is called directly and shows the exit dialog. Its negative button closes
        // it and leaves the activity running.
        main.onBackPressed();
        assertFalse(click(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        int[] exitStatus = {-1};
        // checkExit records the status and throws, so System.exit cannot end the JVM running the
        // tests. checkPermission allows everything else, so Robolectric keeps working.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // The throw from checkExit ends the click. The activity has already called finish by
            // then, which is why isFinishing holds below.
            assertThrows(SecurityException.class, () -> click(DialogInterface.BUTTON_POSITIVE));
        } finally {
            // Cleared in finally so later tests run without it even if the assertion fails.
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        assertEquals(0, exitStatus[0]);
    }

    @Test
    public void asksForARatingFromThe3rdLaunchAfterADayUntilSimOpensTheStore() {
        // Launch 1 stores the first-launch time. After a day, launch 2 still shows nothing because
        // the count is 2, below 3.
        launch(MainActivity.class);
        idle(24 * 3600000L);
        launch(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        // Launch 3 meets both limits, so the dialog shows. The negative button starts nothing and
        // saves nothing.
        MainActivity main = launch(MainActivity.class).get();
        assertFalse(click(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Launch 4 asks again, since declining stored no done flag.
        main = launch(MainActivity.class).get();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=mirito.biblia_sagrada.masculina", shadowOf(main).getNextStartedActivity().getDataString());
        // Clears the recorded dialogs, so getLatestDialog can only see one shown by the next
        // launch.
        ShadowDialog.reset();
        launch(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void simWithoutAStoreOnTheDeviceClosesTheRatingPrompt() {
        launch(MainActivity.class);
        launch(MainActivity.class);
        idle(24 * 3600000L);
        // Now the market intent throws ActivityNotFoundException. RatePrompt catches it, and the
        // dialog still closes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launch(MainActivity.class);
        assertFalse(click(DialogInterface.BUTTON_POSITIVE).isShowing());
    }

    @Test
    public void noRatingPromptWithinTheFirstDay() {
        launch(MainActivity.class);
        launch(MainActivity.class);
        // 23 hours is 82,800,000 ms, below the 86,400,000 ms of one day. The third launch meets
        // the count but not the time.
        idle(23 * 3600000L);
        launch(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static AlertDialog click(int button) {
        // Callers must have a dialog showing. idle(0) then runs work posted by the click, such as
        // dismissal.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle(0);
        return dialog;
    }
}
