// Stand-in for the Google Mobile Ads SDK (not served here): what a full-screen ad reports.
package com.google.android.gms.ads;

/**
 * An interface here. The SDK's is an abstract class.
 */
public interface FullScreenContentCallback {
    /** Dismissed. */
    void onAdDismissedFullScreenContent();

    /** Failed to show. */
    void onAdFailedToShowFullScreenContent(AdError adError);

    /** Shown. */
    void onAdShowedFullScreenContent();
}
