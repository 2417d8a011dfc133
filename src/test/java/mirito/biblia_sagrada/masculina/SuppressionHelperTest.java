/*
 * Tests SuppressionHelper under the app's Robolectric setup. addSuppressed should attach the
 * second throwable to the first. A null cause should raise a NullPointerException naming the
 * parameter. defaultPlatformRandom should give a Random that handles a bounded range.
 */
package mirito.biblia_sagrada.masculina;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import support.throwable.SuppressionHelper;

public class SuppressionHelperTest extends AppTest
{
    private final SuppressionHelper helper = new SuppressionHelper();

    @Test
    public void addSuppressedAddsTheExceptionToTheCause() {
        Exception cause = new Exception();
        RuntimeException exception = new RuntimeException();
        helper.addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());
    }

    @Test
    public void addSuppressedRefusesNullWithKotlinsCheck() {
        NullPointerException thrown = assertThrows(NullPointerException.class, () -> helper.addSuppressed(null, new Exception()));
        // Only the parameter name is matched, so the rest of the null-check message may change.
        assertTrue(thrown.getMessage(), thrown.getMessage().contains("parameter cause"));
    }

    @Test
    public void defaultPlatformRandomGivesAWorkingRandom() {
        // The upper bound 7 is exclusive, so valid rolls run from 1 to 6.
        int roll = helper.defaultPlatformRandom().nextInt(1, 7);
        assertTrue(roll >= 1 && roll < 7);
    }
}
