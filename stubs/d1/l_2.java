// Stand-in for the Google Mobile Ads SDK (not served here): the error of a failed load.
package d1;

public class l_2 extends a_2 {
    public l_2(int code, String domain, String message) {
        super(code, domain, message);
    }
}
