// Stand-in for the Google Mobile Ads SDK (not served here): the SDK's entry point.
package d1;

import android.content.Context;
import android.util.Log;

public class n_2 {
    private static r_2 requestConfiguration;

    public static String a() {
        return "stand-in-1.0";
    }

    public static void b(Context context, j1.c_2 listener) {
        Log.d("Ads", "Mobile Ads SDK initialized");
        listener.a(new j1.b_2());
    }

    public static void c(r_2 configuration) {
        requestConfiguration = configuration;
    }
}
