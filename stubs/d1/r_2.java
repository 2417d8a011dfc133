// Stand-in for the Google Mobile Ads SDK (not served here): the request configuration, and its builder.
package d1;

import java.util.ArrayList;
import java.util.List;

public class r_2 {
    public final List<String> testDeviceIds;

    private r_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_2 {
        private List<String> testDeviceIds = new ArrayList<>();

        public a_2 b(List<String> ids) {
            testDeviceIds = new ArrayList<>(ids);
            return this;
        }

        public r_2 a() {
            return new r_2(testDeviceIds);
        }
    }
}
