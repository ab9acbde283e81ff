package com.pelsafen.zbj;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelsafen.zbj.activity.LoginActivity;
import com.pelsafen.zbj.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app as a person does: launch, type, click, and follow the screens it opens. */
public final class App {

    private App() {
    }

    /** Starts SplashActivity as the launcher does and returns the resumed screen it goes on to. */
    public static Activity launch() {
        TestServer.get();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return next(splash);
    }

    /** Launches the app and logs in with the login screen's account and password; returns MainActivity. */
    public static Activity loginAs(String account, String password) {
        Activity login = launch();
        if (!(login instanceof LoginActivity)) {
            throw new AssertionError("not at login: " + login);
        }
        click(login, R.id.tv_use_account_login);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_Login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Builds and resumes the activity that {@code from} started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from, intent);
        return (T) start(intent);
    }

    /** Builds and resumes the activity an intent names. */
    public static Activity start(Intent intent) {
        TestServer.get();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** Runs the main looper until the requests the last step started are answered. */
    public static void idle() {
        TestServer.settle();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        TestServer.idleUntil(condition);
    }
}
