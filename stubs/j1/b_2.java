// Stand-in for the Google Mobile Ads SDK (not served here): the status handed on after initialization.
package j1;

public class b_2 {
}
