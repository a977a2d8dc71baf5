package com.pritera.android.microbusiness;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import server.BackendServer;

/**
 * Runs Robolectric tests against the backend replacement (stubs/server): one server per JVM on a free local port,
 * started before any app class loads, with the system property sibu.server (read by ApiUrls) pointing at it, and
 * emptied before each test. The server's classes and this runner stay outside Robolectric's sandbox class loader, so
 * the app under test and the test's own {@link #server()} calls reach the same server. With the property
 * sibu.server.data set, that data file is loaded (and kept across the resets).
 */
public class BackendTestRunner extends RobolectricTestRunner {

    private static BackendServer server;

    public BackendTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Starting here, before any test runs, sets sibu.server before the app's classes load and
        // read it.
        server();
    }

    /** The running server, started on first use. */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                BackendServer started = new BackendServer();
                String data = System.getProperty("sibu.server.data");
                // An empty property counts as unset.
                if (data != null && !data.isEmpty()) {
                    started.load(new File(data));
                }
                // Port 0 lets the system pick a free port; the URL is read only after the server
                // is up.
                server = started.start(0);
            } catch (IOException e) {
                // The field is still null after a failed start, so the next call tries again.
                throw new IllegalStateException("backend replacement did not start", e);
            }
            // Set only once, after a successful start, so every test in the JVM points at the same
            // URL.
            System.setProperty("sibu.server", server.url());
        }
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without these exclusions the sandbox would load its own copies of the server classes and
        // of this runner, and its static field would hold a second, unstarted server.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .doNotAcquireClass(BackendTestRunner.class)
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        // The reset runs before the sandbox sets up the test, so each test begins with only the
        // loaded data file.
        server().reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Glide is set up on the main thread before the test's screens run. Glide 4.8 keeps its "initializing" mark when
        // a set-up throws and then refuses every later Glide.get in the JVM; left to the first screen that asks, the
        // set-up may run on a background thread (ImageLoader.loadBitmap, possibly past its test's end) whose failure
        // is swallowed.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        // The runner lives outside the sandbox, so the application and Glide must be reached
        // through the sandbox loader; only those copies are the ones the app sees.
        Object app = loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
        loader.loadClass("com.bumptech.glide.Glide").getMethod("get", loader.loadClass("android.content.Context"))
                .invoke(null, app);
    }
}
