package com.pelsafen.zbj;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelsafen.zbj.activity.LoginActivity;
import com.pelsafen.zbj.activity.SplashActivity;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.service.RequestService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import rx.Observable;

/** Drives the app as a person does: launch, type, click, and follow the screens it opens. */
public final class App {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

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

    /** Runs the step while the request of that name fails as it does without a network. */
    public static void offline(String request, Runnable step) {
        answer(request, Observable.error(new IOException("offline")), step);
    }

    /** Runs the step (which opens a screen) while the request of that name fails; returns what the step gives. */
    public static <T> T offline(String request, Supplier<T> step) {
        return answer(request, Observable.error(new IOException("offline")), step);
    }

    /** Runs the step while the request of that name gets this answer instead of the server's. */
    public static void answer(String request, Observable<?> answer, Runnable step) {
        answer(request, answer, () -> {
            step.run();
            return null;
        });
    }

    /** Runs the step while the request of that name gets this answer; returns what the step gives. */
    public static <T> T answer(String request, Observable<?> answer, Supplier<T> step) {
        RequestService online = answer(request, answer);
        try {
            return step.get();
        } finally {
            ApiClient.requestService = online;
        }
    }

    /** Gives the request of that name this answer instead of the server's; returns the service to put back. */
    public static RequestService answer(String request, Observable<?> answer) {
        RequestService online = ApiClient.requestService;
        ApiClient.requestService = (RequestService) Proxy.newProxyInstance(RequestService.class.getClassLoader(),
                new Class<?>[]{RequestService.class}, (proxy, method, args) -> request.equals(method.getName())
                        ? answer : method.invoke(online, args));
        return online;
    }

    /** Pulls the list down from its top as a finger does to refresh it. */
    public static void pulled(View list) {
        Rect r = new Rect();
        list.getGlobalVisibleRect(r);
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int action : actions) {
            MotionEvent event = MotionEvent.obtain(time, time, action, r.exactCenterX(),
                    action == MotionEvent.ACTION_DOWN ? r.top + 1 : r.bottom - 1, 0);
            list.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** Runs the step (which opens an upload screen) while the upload token names an object store out of reach. */
    public static <T> T objectStoreOutOfReach(Supplier<T> step) throws IOException {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        return answer("getOosToken", ApiClient.requestService.getOosToken().map(token -> {
            token.setEndPoint("http://localhost:" + port);
            return token;
        }), step);
    }

    /** Launches the app and logs in with the login screen's account and password; returns MainActivity. */
    public static Activity loginAs(String account, String password) {
        Activity login = launch();
        if (!(login instanceof LoginActivity)) {
            throw new AssertionError("not at login: " + login);
        }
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
            CONTROLLERS.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses Back; a screen that closes is paused, stopped and destroyed as the system does. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        if (activity.isFinishing()) {
            CONTROLLERS.get(activity).pause().stop().destroy();
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Taps the view with the id that is in sight (several pages of a screen may hold one). */
    public static void click(Activity activity, int id) {
        View view = inSight(activity.getWindow().getDecorView(), id);
        if (view == null) {
            view = activity.findViewById(id);
        }
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        tap(view);
    }

    private static View inSight(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = inSight(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the view as a finger does: a touch down and up (see {@link #touch}). Then the screen runs on as on a device:
     * time passes (a list acts on a tap after its pressed state) and the window draws its frames (a pager slides to
     * its page as it draws; Robolectric draws none by itself).
     */
    public static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
        idle();
        for (int frame = 0; frame < 4; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            view.getRootView().draw(new Canvas());
        }
        idle();
    }

    /**
     * Delivers a finger's touch to the view, which must be shown: a touch down first scrolls it into sight. The
     * touch lands at the middle of its visible part and goes through its window, so a covering view takes it and
     * a view that is not enabled or not clickable lets it pass or ignores it.
     */
    public static void touch(View view, int action) {
        assertTrue("not shown: " + name(view), view.isShown());
        if (action == MotionEvent.ACTION_DOWN) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
        }
        Rect visible = new Rect();
        assertTrue("not in sight: " + name(view), view.isShown() && view.getGlobalVisibleRect(visible));
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, action, visible.exactCenterX(), visible.exactCenterY(), 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The activity's fragments and, after each, the pages it holds in its own fragment manager. */
    public static List<Fragment> fragments(Activity activity) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            all.add(f);
            if (f.isAdded()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return all;
    }

    /** Scrolls the list to the position, as a person scrolls, and returns the row shown there. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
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
