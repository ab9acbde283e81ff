package com.pelsafen.zbj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import rx.Subscriber;
import rx.plugins.RxJavaHooks;

import server.StubServer;

/** Starts the server stand-in once per sandbox, points the app at it, resets it for each test, and waits for answers. */
public final class TestServer {

    /**
     * Every Observable subscriber since the last reset, so a new test can drop answers still on
     * their way. Guarded by its own lock.
     */
    private static final List<Subscriber<?>> SUBSCRIBERS = new ArrayList<>();
    /** Background work (the app's requests run on Rx's io scheduler) that has not finished yet. */
    private static final Set<Object> RUNNING = ConcurrentHashMap.newKeySet();
    private static StubServer server;
    private static Object test;

    static {
        // The hook applies to every Observable in the process. Subscribers pile up until get()
        // sees a new test.
        RxJavaHooks.setOnObservableStart((observable, onSubscribe) -> subscriber -> {
            synchronized (SUBSCRIBERS) {
                SUBSCRIBERS.add((Subscriber<?>) subscriber);
            }
            onSubscribe.call(subscriber);
        });
        // Each scheduled action counts as running from scheduling until it ends. settle() waits on
        // this.
        RxJavaHooks.setOnScheduleAction(action -> {
            Object work = new Object();
            RUNNING.add(work);
            return () -> {
                try {
                    action.call();
                } finally {
                    // Removed even when the action throws, or settle would wait out its ten
                    // seconds.
                    RUNNING.remove(work);
                }
            };
        });
    }

    private TestServer() {
    }

    /**
     * Call before the app's ApiClient is first used: its base URL is read once. The app talks to this
     * server unless zbj.baseUrl already names another one.
     */
    public static synchronized StubServer get() {
        // Compared by identity: Robolectric gives each test a new Application.
        if (test != RuntimeEnvironment.getApplication()) {
            // A new test (Robolectric gives each its own Application): answers still under way for
            // the last one are dropped, clicks work again, and the store starts from the seed.
            synchronized (SUBSCRIBERS) {
                for (Subscriber<?> subscriber : SUBSCRIBERS) {
                    subscriber.unsubscribe();
                }
                SUBSCRIBERS.clear();
            }
            // Forgets the last test's work, since unsubscribed requests may never finish.
            RUNNING.clear();
            enableClicks();
            if (server != null) {
                try {
                    server.store().reset();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        test = RuntimeEnvironment.getApplication();
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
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

    /** ButterKnife turns clicks back on from a main-looper task; a test that ended before it ran leaves them off. */
    private static void enableClicks() {
        try {
            // A static field, so one call turns clicks on for every listener.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until no request is under way and nothing is due on it, as a person waits for
     * a screen to load before the next step (gives up after ten seconds: a cancelled request never ends).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs only what is due now; the clock is not advanced.
            shadowOf(Looper.getMainLooper()).idle();
            // && binds tighter than ||. It returns once quiet, or at the deadline without failing.
            if (RUNNING.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // Unlike settle(), reaching the deadline fails the test.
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
