package com.ml.yunmonitord;

import static org.junit.Assert.assertTrue;

import com.ml.yunmonitord.cloud.CloudServer;
import com.ml.yunmonitord.other.StringConstantResource;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in on loopback for each test and points the app's server setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected CloudServer server;

    @Before
    public void startServer() throws Exception {
        server = CloudServer.start("stubs/cloud-data.json");
        System.setProperty(StringConstantResource.SERVER_URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs action and asserts that it ends the process (System.exit). */
    @SuppressWarnings("removal")
    protected static void assertExits(Runnable action) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
            throw new AssertionError("the process did not exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
    }
}
