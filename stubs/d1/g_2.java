// Stand-in for the Google Mobile Ads SDK (not served here): a banner size in dp.
package d1;

import android.content.Context;

public class g_2 {
    public final int width;
    public final int height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The adaptive banner for a width in dp: 15% of it as height, kept between 50 and 90 dp. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }
}
