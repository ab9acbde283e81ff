package com.pelsafen.zbj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the server stand-in once per sandbox, points the app at it, resets it for each test, and waits for answers. */
public final class TestServer {

    private static StubServer server;
    private static Object test;

    private TestServer() {
    }

    /**
     * Call before the app's ApiClient is first used: its base URL is read once. The app talks to this
     * server unless zbj.baseUrl already names another one.
     */
    public static synchronized StubServer get() {
        if (server != null && test != RuntimeEnvironment.getApplication()) {
            // A new test (Robolectric gives each its own Application) starts from the seed again.
            try {
                server.store().reset();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        test = RuntimeEnvironment.getApplication();
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // Each Robolectric sandbox starts its own server; a base URL given on the command line stays.
            if (System.getProperty("zbj.baseUrl") == null || Boolean.getBoolean("zbj.testServer")) {
                System.setProperty("zbj.baseUrl", server.baseUrl());
                System.setProperty("zbj.testServer", "true");
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
