// Stand-in for the Google Mobile Ads SDK (not served here): the SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static String getVersion() {
        return "stand-in-1.0";
    }

    /**
     * This stub calls the listener at once, before returning, unlike the SDK, which reports
     * completion later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("Ads", "Mobile Ads SDK initialized");
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
