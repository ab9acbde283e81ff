package com.pelsafen.zbj.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.view.fragment.OrderDetailFragment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/** Reaches the order screens as a person does. */
final class Orders {

    private Orders() {
    }

    /** Logs in and taps the Orders entry of the home menu; returns the order list. */
    static Activity open(String account) {
        return list(App.loginAs(account, "123456"));
    }

    /** Taps the Orders entry of the home menu of the main screen; returns the order list. */
    static Activity list(Activity main) {
        RecyclerView menu = main.findViewById(R.id.rv_function_menu);
        App.waitFor(() -> menu.getAdapter().getItemCount() > 1);
        int at = 0;
        while (!"Orders".equals(((TextView) row(menu, at).findViewById(R.id.tv_name)).getText().toString())) {
            at++;
        }
        App.tap(row(menu, at));
        App.idle();
        return App.next(main);
    }

    /** Logs in, opens the order list and the order found by its comment or code. */
    static Activity detail(String account, String query) {
        return find(open(account), query);
    }

    /** Searches the list for the order's comment or code and opens the one order found. */
    static Activity find(Activity list, String query) {
        App.click(list, R.id.rl_search);
        Activity search = App.next(list);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(query, true);
        RecyclerView found = search.findViewById(R.id.rv_search_content);
        App.waitFor(() -> found.getAdapter().getItemCount() == 1);
        App.tap(row(found, 0));
        return App.next(search);
    }

    /** The view with this id inside the shown fragment of the given type. */
    @SuppressWarnings("unchecked")
    static <T extends View> T in(Activity activity, Class<?> fragment, int id) {
        for (Fragment f : App.fragments(activity)) {
            if (fragment.isInstance(f) && f.getView() != null) {
                return (T) f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    /** Taps the tab at the position in the order detail's tab row. */
    static void tab(Activity detail, int position) {
        TabLayout tabs = in(detail, OrderDetailFragment.class, R.id.tabs);
        App.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    static String text(Activity activity, Class<?> fragment, int id) {
        return ((TextView) in(activity, fragment, id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        return App.row(list, position);
    }

    /** Answers the activity that {@code from} started last as the picker does. */
    static void answer(Activity from, Intent data) {
        Intent started = shadowOf(from).getNextStartedActivity();
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, data);
        App.idle();
    }

    /** Attaches a new image file with these bytes through the attachment list's image at that position. */
    static void attach(Activity form, int position, byte... bytes) throws IOException {
        File image = File.createTempFile("order", ".jpg");
        Files.write(image.toPath(), bytes);
        App.tap(row(form.findViewById(R.id.rv_attachment), position).findViewById(R.id.iv_image));
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_from_album));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getPath());
        answer(form, new Intent().putStringArrayListExtra("select_result", picked));
    }

    /** Picks a day in the open date picker dialog and confirms it. */
    static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        datePicker(dialog.getWindow().getDecorView()).updateDate(year, month - 1, day);
        App.tap(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
        App.idle();
    }

    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the latest tip dialog. */
    static String tip() {
        TextView tip = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_content);
        return tip == null ? null : tip.getText().toString();
    }

    /** An order of customer 2001 signed by user 102, stored as the server stores a created one. */
    static JSONObject order(String comment, String amount) {
        JSONObject o = new JSONObject();
        o.put("companyId", "1");
        o.put("code", "DDT" + System.nanoTime());
        o.put("source", "APP");
        o.put("status", "ZC");
        o.put("deleted", false);
        o.put("customerId", "2001");
        o.put("userId", "102");
        o.put("createUserId", "102");
        o.put("finalAmt", amount);
        o.put("orderDate", "2019-05-06");
        o.put("comment", comment);
        o.put("createTime", "2019-05-06 10:00:00");
        return TestServer.get().store().insert("businessSalesOrder", o);
    }

    /** A payment plan of the order, stored as the server stores a saved one. */
    static JSONObject plan(JSONObject order, String type, String amount) {
        JSONObject p = new JSONObject();
        p.put("companyId", "1");
        p.put("customerId", order.getString("customerId"));
        p.put("salesOrderId", order.getString("id"));
        p.put("type", type);
        p.put("planAmount", amount);
        p.put("planDate", "2019-07-01");
        return TestServer.get().store().insert("receivedPayment", p);
    }

    /** An attachment of the order at the given url. */
    static void document(JSONObject order, String url) {
        JSONObject d = new JSONObject();
        d.put("refType", "businessSalesOrder");
        d.put("refId", order.getString("id"));
        d.put("url", url);
        TestServer.get().store().insert("document", d);
    }
}
