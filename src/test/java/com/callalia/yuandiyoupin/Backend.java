package com.callalia.yuandiyoupin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/**
 * Test helper: the backend stand-in, started once on a free port of 127.0.0.1 with the app's three
 * base URLs pointed at it, and waiting on the main looper for its answers.
 */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer(Store.seeded());
            String home = "http://127.0.0.1:" + server.start(0) + "/";
            System.setProperty("url.home", home);
            System.setProperty("vip.url.home", home);
            System.setProperty("sn.url.home", home);
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
