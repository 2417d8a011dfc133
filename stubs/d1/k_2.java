// Stand-in for the Google Mobile Ads SDK (not served here): what a full-screen ad reports.
package d1;

public interface k_2 {
    /** Dismissed. */
    void b();

    /** Failed to show. */
    void c(a_2 adError);

    /** Shown. */
    void e();
}
