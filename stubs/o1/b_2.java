// Stand-in for the Google Mobile Ads SDK (not served here): told how an interstitial load ended.
package o1;

import d1.l_2;

public interface b_2 {
    void a(l_2 loadAdError);

    void b(a_2 interstitialAd);
}
