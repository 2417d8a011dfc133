/*
 * Calls Throwable.addSuppressed reflectively, through a method looked up once when MethodCache is
 * first touched. If no such method is found, the call does nothing. Anything thrown along the way,
 * checked or not, is rethrown unchanged without being declared. It also hands out a
 * FallbackThreadLocalRandom.
 */
package support.throwable;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

public class SuppressionHelper
{
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            // A null argument makes this throw, and the catch below rethrows it as is.
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = MethodCache.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // Method.invoke wraps an exception thrown by addSuppressed in
                // InvocationTargetException, and that wrapper is what gets rethrown.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T is unchecked, so the original throwable propagates. The
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    // Looks up Throwable's addSuppressed(Throwable) and getSuppressed() reflectively.
    private static final class MethodCache
    {
        public static final MethodCache INSTANCE = new MethodCache();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            // getMethods returns the public methods, including inherited ones.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int i = 0;
            Method getMethod;
            Method addMethod;
            while (true) {
                getMethod = null;
                if (i >= length) {
                    // The scan ran out without a match, so addSuppressedMethod ends up null.
                    addMethod = null;
                    break;
                }
                addMethod = methods[i];
                boolean matches;
                if (Intrinsics.areEqual(addMethod.getName(), "addSuppressed")) {
                    Class[] parameterTypes = addMethod.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // singleOrNull gives null for zero or several parameters, so only an exact
                    // one-Throwable signature matches.
                    matches = Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class);
                } else {
                    matches = false;
                }
                if (matches) {
                    break;
                }
                i++;
            }
            addSuppressedMethod = addMethod;
            // Takes the first method named getSuppressed, without checking its parameters.
            for (Method candidate : methods) {
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    getMethod = candidate;
                    break;
                }
            }
            getSuppressedMethod = getMethod;
        }
    }
}
