// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad.
package o1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d1.f_2;
import d1.k_2;

public class a_2 {
    private k_2 callback;

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        a_2 ad = new a_2();
        request.load(context, () -> loadCallback.b(ad), loadCallback::a);
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    /** Shown and, as if the user closed it, dismissed five seconds later. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.e();
            new Handler(Looper.getMainLooper()).postDelayed(callback::b, 5000);
        }
    }
}
