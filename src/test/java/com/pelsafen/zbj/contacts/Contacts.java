package com.pelsafen.zbj.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import server.Store;

/** Steps the contact tests share: the Contacts tab, stored contacts, search, list rows and screen results. */
final class Contacts {

    private Contacts() {
    }

    static Store store() {
        return TestServer.get().store();
    }

    /**
     * Eight characters of a random UUID keep names unique among tests that share one store.
     */
    static String uid(String prefix) {
        return prefix + " " + UUID.randomUUID().toString().substring(0, 8);
    }

    /** Stores a contact person of company 1 created by the manager, with the given fields. */
    static JSONObject contact(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        o.put("companyId", "1");
        o.put("createUserId", "101");
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return store().insert("contactPerson", o);
    }

    /** Logs in and opens the Contacts tab; returns MainActivity once its list has loaded. */
    static Activity tab(String account) {
        Activity main = App.loginAs(account, "123456");
        App.tap(main.findViewById(R.id.rb_address_list));
        loaded(main);
        return main;
    }

    /** Waits until the screen's contact list has arrived and no other answer is pending. */
    static void loaded(Activity screen) {
        App.waitFor(() -> list(screen).getAdapter().getItemCount() > 1);
        settle();
    }

    /** Runs the main looper for a moment so that answers still on their way arrive. */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        App.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Opens the group of the screen and waits for its screen to load. */
    static Activity open(Activity screen, String group) {
        App.tap(group(screen, group));
        Activity level = App.next(screen);
        loaded(level);
        return level;
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.lRecyclerView_list);
    }

    /** The group list in the list's header. */
    static RecyclerView groups(Activity screen) {
        return row(list(screen), 0).findViewById(R.id.rv_contact_type);
    }

    static View group(Activity screen, String name) {
        return find(groups(screen), R.id.tv_contact_type, name);
    }

    /** Submits the search and waits until the list, changed since, shows only matching contacts. */
    static void search(Activity screen, String query) {
        App.click(screen, R.id.ll_contacts_search);
        boolean[] changed = {false};
        list(screen).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        ((SearchView) screen.findViewById(R.id.contact_search_view)).setQuery(query, true);
        App.waitFor(() -> changed[0] && !names(screen).isEmpty() && names(screen).stream().allMatch(n -> n.contains(query)));
    }

    /** The names of the contacts the list shows below its header, all rows laid out at once. */
    static List<String> names(Activity screen) {
        RecyclerView rv = list(screen);
        rv.scrollToPosition(0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.tv_contact_name));
        }
        return names;
    }

    static View contactRow(Activity screen, String name) {
        return find(list(screen), R.id.tv_contact_name, name);
    }

    /** Swipes the contact's row from its right edge to its left, as a finger opens its menu, and returns the row. */
    static View swiped(Activity screen, String name) {
        View row = contactRow(screen, name);
        Rect r = new Rect();
        row.getGlobalVisibleRect(r);
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int action : actions) {
            MotionEvent event = MotionEvent.obtain(time, time, action, action == MotionEvent.ACTION_DOWN ? r.right - 1 : r.left,
                    r.exactCenterY(), 0);
            row.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        App.idle();
        return row;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out with the position in view and returns its row. */
    static View row(RecyclerView rv, int position) {
        return App.row(rv, position);
    }

    static View find(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (row.findViewById(id) != null && text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the screen the caller started last, lets the person work in it, and hands its result back. */
    static Activity result(Activity caller, Consumer<Activity> work) {
        Intent sent = shadowOf(caller).peekNextStartedActivity();
        Activity screen = App.next(caller);
        work.accept(screen);
        App.waitFor(screen::isFinishing);
        shadowOf(caller).receiveResult(sent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** Confirms the screen and checks the tip dialog it shows. */
    static void assertTip(Activity screen, int tip) {
        App.click(screen, R.id.rl_top_right);
        assertEquals(screen.getString(tip), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
