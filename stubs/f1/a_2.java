// Stand-in for the Google Mobile Ads SDK (not served here): an app-open ad.
package f1;

import android.app.Activity;
import android.content.Context;

import d1.f_2;
import d1.k_2;
import d1.l_2;

public class a_2 {
    private k_2 callback;

    public static void a(Context context, String adUnitId, f_2 request, int orientation, a_3 loadCallback) {
        a_2 ad = new a_2();
        request.load(context, () -> loadCallback.b(ad), loadCallback::a);
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    /** Shown and, once the user closes it, dismissed. */
    public void c(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }

    public interface a_3 {
        void b(a_2 appOpenAd);

        void a(l_2 loadAdError);
    }
}
