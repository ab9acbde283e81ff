/*
 * Drives the task screens (list, add, detail, edit and search) through Robolectric against a test
 * server, whose Store the tests read to check what a screen saved. Screens open one another:
 * App.next takes the activity just started, and pick passes a finished picker's result back to its
 * caller through receiveResult after a parcel round trip. Finding rows depends on shows, which
 * lays a RecyclerView out in a large frame so rows outside the screen get bound, while findByType
 * searches visible views depth-first. addTask, open and the other helpers are public static, so
 * other tests can call them.
 */
package com.pelsafen.zbj.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Test
    public void addedTaskIsStoredWithItsFieldsAndListed() {
        // openMenu finds the home cell through the operation row whose url is given.
        Activity list = openMenu(App.loginAs("manager", "123456"), "task/list");
        App.click(list, R.id.rl_top_right);
        Activity add = App.next(list);
        App.type(add, R.id.et_desc, "Add task " + System.nanoTime());
        String desc = text(add, R.id.et_desc);
        App.click(add, R.id.rl_relation_customer);
        Activity customers = App.next(add);
        // pick taps the customer row and then returns the picker's result to the add screen.
        pick(add, customers, row(customers.findViewById(R.id.rv_content), "Lakeside"));
        App.click(add, R.id.rl_executor);
        Activity executor = App.next(add);
        pick(add, executor, row(executor.findViewById(R.id.recycler_view), "Li Na"));
        RecyclerView assistantRow = add.findViewById(R.id.rv_assistant);
        // The empty-text wait lays the assistant row out, so child 0 exists and holds its add
        // icon.
        shows(assistantRow, "");
        App.tap(assistantRow.getChildAt(0).findViewById(R.id.iv_add));
        Activity assistants = App.next(add);
        App.tap(row(assistants.findViewById(R.id.recycler_view), "Zhang Wei").findViewById(R.id.cb_select));
        App.click(assistants, R.id.rl_top_right);
        // The confirmation has already set the result, so no row is tapped here.
        pick(add, assistants, null);
        App.click(add, R.id.rl_type);
        Activity type = App.next(add);
        pick(add, type, row(type.findViewById(R.id.rv_task_type), "Visit"));
        App.type(add, R.id.et_address, "1 Test Road");
        // Three days ahead passes the check that the end date is not before today.
        pickEndDate(add, LocalDate.now().plusDays(3));
        App.click(add, R.id.rl_top_right);
        App.waitFor(add::isFinishing);

        JSONObject t = TestServer.get().store().find("task", "description", desc);
        // The fields are joined with spaces into a single compare; the assistants read as a JSON
        // array, and the first ten characters of endTime are the date in LocalDate's own
        // yyyy-MM-dd form.
        assertEquals("2001 RWLX02 102 [103] 1 Test Road " + LocalDate.now().plusDays(3) + " JXZ 101",
                String.join(" ", t.getString("customerId"), t.getString("typeCode"), t.getString("executorUserId"),
                        t.getString("assistUserIds"), t.getString("location"), t.getString("endTime").substring(0, 10),
                        t.getString("status"), t.getString("createUserId")));
        // The add screen's result goes back to the list, and the one-second idle lets the list's
        // delayed reload run.
        pick(list, add, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(contains(row(list.findViewById(R.id.rv_content), desc), "Li Na"));
    }

    @Test
    public void endTimeMustBeChosenAndNotBeforeToday() {
        Activity list = openMenu(App.loginAs("manager", "123456"), "task/list");
        App.click(list, R.id.rl_top_right);
        Activity add = App.next(list);
        App.type(add, R.id.et_desc, "No end time");
        App.click(add, R.id.rl_top_right);
        // Saving without an end date is refused with this tip.
        assertEquals(add.getString(R.string.please_choose_end_time), tip());
        // Yesterday is refused with the end-after-now tip.
        pickEndDate(add, LocalDate.now().minusDays(1));
        assertEquals(add.getString(R.string.end_time_after_cur_time), tip());
        // Neither refused save reached the store.
        assertNull(TestServer.get().store().find("task", "description", "No end time"));
    }

    @Test
    public void listIsFilteredByTheChosenOptionsAndSearchedByName() {
        Activity list = openMenu(App.loginAs("manager", "123456"), "task/list");
        String call = addTask(list, "Call", null, "Call task");
        String meeting = addTask(list, "Meeting", null, "Meeting task");
        App.click(list, R.id.rl_filter);
        App.tap(row(list.findViewById(R.id.rv_filter_left), "Task type"));
        App.tap(row(list.findViewById(R.id.rv_filter_right), "Meeting"));
        App.click(list, R.id.tv_sure);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        App.waitFor(() -> shows(rows, meeting) && !shows(rows, call));
        // The shown total must equal every stored task of that type, including rows left by other
        // tests.
        assertEquals("Total: " + TestServer.get().store().where("task", "typeCode", "RWLX03").size(), text(list, R.id.tv_total_num));
        App.offline("getTaskList", () -> App.pulled(rows)); // a list that cannot load ends its refresh
        // The stored row is changed behind the screen, so the meeting task can drop out only if
        // the pull refresh reloads from the server.
        TestServer.get().store().find("task", "description", meeting).put("typeCode", "RWLX01");
        App.pulled(rows);
        App.waitFor(() -> !shows(rows, meeting));

        App.click(list, R.id.rl_search);
        Activity search = App.next(list);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(call, true);
        RecyclerView found = search.findViewById(R.id.rv_search_content);
        row(found, call);
        // The description carries a nanoTime suffix, so exactly one task matches the search.
        assertEquals(1, found.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheTaskItsCustomerAndAddsRecords() {
        Activity list = openMenu(App.loginAs("manager", "123456"), "task/list");
        String desc = addTask(list, "Call", "Lakeside", "Detail task");
        Activity detail = open(list, desc);
        assertEquals("In progress Hangzhou Lakeside Trading", text(detail, R.id.tv_status) + " " + text(detail, R.id.tv_customer));
        assertTrue(text(detail, R.id.tv_property).startsWith("Wang Lei  Call  "));
        TextView[] name = new TextView[1];
        // The one-element array lets the lambda keep the found view; the wait lasts until a
        // viewpager page shows a non-empty tv_name.
        App.waitFor(() -> (name[0] = findByType(detail.findViewById(R.id.viewpager), TextView.class,
                v -> v.getId() == R.id.tv_name && v.length() > 0)) != null);
        // The executor line sits beside the name inside the same parent.
        View info = (View) name[0].getParent();
        assertEquals("Task: " + desc, name[0].getText().toString());
        assertEquals("Executor: Wang Lei", ((TextView) info.findViewById(R.id.tv_executor)).getText().toString());

        App.click(detail, R.id.tv_add);
        Activity add = App.next(detail);
        App.click(add, R.id.rl_type);
        Activity way = App.next(add);
        pick(add, way, row(way.findViewById(R.id.rv_task_type), "Phone"));
        App.type(add, R.id.et_content, "Called about " + desc);
        App.click(add, R.id.rl_top_right);
        App.waitFor(add::isFinishing);
        JSONObject record = TestServer.get().store().find("contactRecord", "content", "Called about " + desc);
        // The record is tied to the task through refId.
        assertEquals(TestServer.get().store().find("task", "description", desc).getString("id"), record.getString("refId"));
        pick(detail, add, null);
        App.waitFor(() -> shows(detail.findViewById(R.id.recycler_view), "Called about " + desc));
        popup(detail, R.id.tv_delete);
        // Once a record has been added, the delete entry answers with the cannot-delete tip.
        assertEquals(detail.getString(R.string.record_status_cannot_delete), tip());

        App.click(detail, R.id.tv_customer);
        Intent customer = shadowOf(detail).getNextStartedActivity();
        // The customer screen receives the customer id in the ".id" extra.
        assertEquals(CustomerDetailsActivity.class.getName() + " 2001", customer.getComponent().getClassName() + " " + customer.getStringExtra(".id"));
    }

    @Test
    public void editedTaskIsStored() {
        Activity list = openMenu(App.loginAs("manager", "123456"), "task/list");
        String desc = addTask(list, "Call", null, "Edit task");
        Activity detail = open(list, desc);
        App.click(detail, R.id.rl_top_right_secondary);
        Activity edit = App.next(detail);
        // Typing waits for the loaded description, or the form's load could overwrite the edits.
        App.waitFor(() -> text(edit, R.id.et_desc).equals(desc));
        App.type(edit, R.id.et_desc, desc + " edited");
        App.type(edit, R.id.et_address, "2 Edited Road");
        App.click(edit, R.id.rl_top_right);
        App.waitFor(edit::isFinishing);
        JSONObject t = TestServer.get().store().find("task", "description", desc + " edited");
        // The type stays as addTask chose it, since only the description and address were edited.
        assertEquals("2 Edited Road RWLX01 101", t.getString("location") + " " + t.getString("typeCode") + " " + t.getString("updateUserId"));
        pick(detail, edit, null);
        App.waitFor(() -> text(detail, R.id.tv_desc).equals(desc + " edited"));
    }

    @Test
    public void finishStopAndDeleteAfterConfirming() {
        Activity list = openMenu(App.loginAs("manager", "123456"), "task/list");
        String finished = addTask(list, null, null, "Finish task");
        String stopped = addTask(list, null, null, "Stop task");
        String deleted = addTask(list, null, null, "Delete task");
        // Each case pairs a description with its expected status; null means the row must be gone.
        for (String[] c : new String[][]{{finished, "YJS"}, {stopped, "YZZ"}, {deleted, null}}) {
            Activity detail = open(list, c[0]);
            // Null selects delete; the first status is paired with the tv_pause entry and the
            // other with tv_stop.
            popup(detail, c[1] == null ? R.id.tv_delete : "YJS".equals(c[1]) ? R.id.tv_pause : R.id.tv_stop);
            App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_delete));
            App.waitFor(detail::isFinishing);
            JSONObject t = TestServer.get().store().find("task", "description", c[0]);
            // A deleted task makes find return null, which matches the null expectation.
            assertEquals(c[1], t == null ? null : t.getString("status"));
            pick(list, detail, null);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The deleted task's unique text must not appear in the list.
        assertFalse(contains(row(list.findViewById(R.id.rv_content), stopped), deleted));
        Activity detail = open(list, stopped);
        assertEquals("Stopped", text(detail, R.id.tv_status));
        // Entry 0 only opens the menu, so its entries can be inspected.
        View menu = popup(detail, 0);
        // A stopped task hides stop, pause and the edit icon.
        assertEquals(View.GONE, menu.findViewById(R.id.tv_stop).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_pause).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_top_right_secondary).getVisibility());
    }

    /** Adds a task through the add screen (end date today, type and customer when given) and returns its description. */
    public static String addTask(Activity list, String type, String customer, String name) {
        App.click(list, R.id.rl_top_right);
        Activity add = App.next(list);
        String desc = name + " " + System.nanoTime();
        App.type(add, R.id.et_desc, desc);
        if (customer != null) {
            App.click(add, R.id.rl_relation_customer);
            Activity customers = App.next(add);
            pick(add, customers, row(customers.findViewById(R.id.rv_content), customer));
        }
        if (type != null) {
            // The short idle lets delayed work from the earlier steps run before the type picker
            // opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            App.click(add, R.id.rl_type);
            Activity types = App.next(add);
            pick(add, types, row(types.findViewById(R.id.rv_task_type), type));
        }
        // Today is the earliest end date the add screen accepts.
        pickEndDate(add, LocalDate.now());
        App.click(add, R.id.rl_top_right);
        App.waitFor(add::isFinishing);
        pick(list, add, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Called only to wait until the new task is listed.
        row(list.findViewById(R.id.rv_content), desc);
        return desc;
    }

    /** Opens the detail of the listed task and waits for it to load. */
    public static Activity open(Activity list, String desc) {
        App.tap(row(list.findViewById(R.id.rv_content), desc));
        // Idling lets the tap start the detail before App.next reads it.
        App.idle();
        Activity detail = App.next(list);
        App.waitFor(() -> text(detail, R.id.tv_desc).equals(desc));
        return detail;
    }

    /** Opens the detail's more menu and clicks the entry (0: none); returns the menu. */
    public static View popup(Activity detail, int entry) {
        App.click(detail, R.id.rl_top_right);
        // The more menu is the application's latest popup window.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (entry != 0) {
            App.tap(menu.findViewById(entry));
            App.idle();
        }
        return menu;
    }

    public static void pickEndDate(Activity add, LocalDate date) {
        App.click(add, R.id.tv_end_time);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so March is passed as 2.
        findByType(dialog.getWindow().getDecorView(), DatePicker.class, p -> true)
                .updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button confirms the date, and idling applies it to the add screen.
        App.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        App.idle();
    }

    public static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The tip dialog's message is in its tv_content view.
        return ((TextView) dialog.getWindow().findViewById(R.id.tv_content)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the home menu cell with the given url and returns the screen it opens. */
    public static Activity openMenu(Activity main, String url) {
        RecyclerView menu = main.findViewById(R.id.rv_function_menu);
        // The operation row's name is the label shown on the home menu cell.
        JSONObject op = TestServer.get().store().find("operation", "url", url);
        App.tap(row(menu, op.getString("name")));
        App.idle();
        return App.next(main);
    }

    /** Hands the result the picker finished with (after clicking its row, if any) back to the caller, parcelled as on a device. */
    public static void pick(Activity caller, Activity picker, View row) {
        if (row != null) {
            App.tap(row);
            App.idle();
        }
        // The result intent is null when the picker set no data, and then none is parcelled.
        Intent data = shadowOf(picker).getResultIntent();
        if (data != null) {
            // The parcel round trip hands the caller a rebuilt copy as on a device, so extras that
            // cannot be parcelled fail here.
            Parcel parcel = Parcel.obtain();
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            data = Intent.CREATOR.createFromParcel(parcel);
        }
        // The picker's own intent and result code go with the data, as the caller would receive
        // them.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), data);
        App.idle();
    }

    /** The row of a list that shows the text, once the list holds it. */
    public static View row(RecyclerView list, String text) {
        // The loop has no bound; it relies on the wait having seen the text and on App.row giving
        // rows by index.
        App.waitFor(() -> shows(list, text));
        for (int i = 0; ; i++) {
            View row = App.row(list, i);
            if (contains(row, text)) {
                return row;
            }
        }
    }

    /** Lays the list out to read all its rows and tells whether one shows the text; the screen then lays it out again. */
    public static boolean shows(RecyclerView list, String text) {
        // Measuring with spec 0 and a 1000 by 8000 frame binds far more rows than a screen would,
        // so they can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 8000);
        boolean shown = contains(list, text);
        // The layout is requested again so the screen's next pass restores its own size.
        list.requestLayout();
        return shown;
    }

    public static <T extends View> T findByType(View view, Class<T> type, Function<T, Boolean> test) {
        // Only shown views match, so hidden rows or menu entries are skipped.
        if (type.isInstance(view) && view.isShown() && test.apply(type.cast(view))) {
            return type.cast(view);
        }
        // The search is depth-first and returns the first match in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findByType(((ViewGroup) view).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean contains(View view, String text) {
        // An empty text matches any TextView, so shows(list, "") waits only for some text to
        // appear.
        return findByType(view, TextView.class, v -> v.getText().toString().contains(text)) != null;
    }
}
