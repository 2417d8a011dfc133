/*
 * Runs tests under Robolectric, but switches the test environment to install the manifest's
 * content providers before each test.
 */
package mirito.biblia_sagrada.masculina;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

/** Robolectric as Android starts an app: the manifest's content providers (lifecycle-process's) are created. */
public class AppRunner extends RobolectricTestRunner
{
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The setter is looked up by reflection on the environment's runtime class. It must run
        // before super.beforeTest, which sets up the application.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
