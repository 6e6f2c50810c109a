package com.tornerex.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stub.api.ApiServer;

/**
 * Test helper: the stub API server of stubs/ with its sample data, and the main looper run until
 * the app has what it waits for.
 */
public final class App {
    private static ApiServer server;

    private App() {
    }

    /** Starts the stub API server once and points the app at it through api.base.url. */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(Path.of("stubs/host/data/sample.json"), 0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for 10 s at the most. */
    public static void settle(BooleanSupplier until) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("the app did not settle");
            }
            Thread.sleep(20);
        }
    }
}
