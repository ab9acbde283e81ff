/*
 * Drives the report screens from the home menu under Robolectric and checks that their figures
 * rise by one after data is added through the app's own ApiClient calls. figures() reads a count,
 * clears it, reruns a condition choice and waits for the reloaded text, so every number comes from
 * a fresh answer. call() posts key-value fields as JSON to an ApiClient endpoint, blocks for the
 * first result and requires code 200. Rows are found by an exact text match anywhere inside them,
 * and nextName() reads which activity a tap started. Offline cases check that the screen shows a
 * toast.
 */
package com.pelsafen.zbj.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.CanViewDailyActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.MyDailyActivity;
import com.pelsafen.zbj.activity.ReportBusinessActivity;
import com.pelsafen.zbj.activity.ReportCustomerActivity;
import com.pelsafen.zbj.activity.ReportTaskActivity;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

import java.text.DateFormatSymbols;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.YearMonth;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/** The daily papers and the customer, business and task reports count what the store holds. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Test
    public void reportTypesOpenEachReport() {
        Activity types = menu(App.loginAs("manager", "123456"), "Reports");
        int[] ids = {R.id.tv_my_daily, R.id.tv_report_customer, R.id.tv_report_business, R.id.tv_report_task};
        Class<?>[] screens = {MyDailyActivity.class, ReportCustomerActivity.class, ReportBusinessActivity.class, ReportTaskActivity.class};
        for (int i = 0; i < ids.length; i++) {
            App.click(types, ids[i]);
            Activity report = App.next(types);
            assertEquals(screens[i], report.getClass());
            // The task report lists its figures in rv_status instead of filling tv_new, so
            // readiness is judged by the kind of screen.
            App.waitFor(() -> report instanceof ReportTaskActivity ? row(report, R.id.rv_status, "New tasks") != null : !text(report, R.id.tv_new).isEmpty());
        }
    }

    @Test
    public void myDailyCountsNewCustomerAndDrillsIn() {
        Activity daily = menu(App.loginAs("sales1", "123456"), "Daily report");
        App.waitFor(() -> !text(daily, R.id.tv_new).isEmpty());
        // The count before the new customer is added; after the date is confirmed the screen must
        // show before + 1, for example 3 becoming 4.
        int before = Integer.parseInt(text(daily, R.id.tv_new));
        String name = "Daily " + System.nanoTime();
        addCustomer(name, "102");
        App.click(daily, R.id.rl_filter);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's latest selectable day, converted in the system zone, must be today, so no
        // future day can be chosen.
        long latest = ((DatePicker) shadowOf(picker).getView()).getMaxDate();
        assertEquals(LocalDate.now(), Instant.ofEpochMilli(latest).atZone(ZoneId.systemDefault()).toLocalDate());
        App.tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        App.waitFor(() -> text(daily, R.id.tv_new).equals(String.valueOf(before + 1)));
        LineChart chart = daily.findViewById(R.id.line_chart_new_customer);
        assertEquals(2, chart.getData().getDataSets().size());
        App.click(daily, R.id.ll_new);
        Activity detail = App.next(daily);
        App.waitFor(() -> row(detail, R.id.rv_all, name) != null);
        App.tap(row(detail, R.id.rv_all, name));
        // nextName() reads the intent the tap started without launching that screen.
        assertEquals(CustomerDetailsActivity.class.getName(), nextName(detail));
        App.click(daily, R.id.tv_can_view_daily);
        assertEquals(CanViewDailyActivity.class.getName(), nextName(daily));
    }

    @Test
    public void canViewDailyOfSubordinateCountsWonOrders() {
        Activity daily = menu(App.loginAs("manager", "123456"), "Daily report");
        App.click(daily, R.id.tv_can_view_daily);
        Activity view = App.next(daily);
        // The baseline is taken with Li Na chosen; the customer and chance go to user 102 with
        // status "YD", and the test expects both the new count and the won-order count under that
        // choice to rise by one.
        int[] before = figures(view, () -> choose(view, R.id.rl_person, R.id.rv_person, "Li Na"), R.id.tv_new, R.id.tv_win_order);
        String chance = addChance(addCustomer("Viewed " + System.nanoTime(), "102"), "102", "YD");
        int[] after = figures(view, () -> choose(view, R.id.rl_time, R.id.rv_month, month()), R.id.tv_new, R.id.tv_win_order);
        assertEquals(before[0] + 1, after[0]);
        assertEquals(before[1] + 1, after[1]);
        App.click(view, R.id.ll_win_order);
        Activity detail = App.next(view);
        App.waitFor(() -> row(detail, R.id.rv_all, chance) != null);
    }

    @Test
    public void customerReportCountsByPersonAndMonth() {
        Activity report = report(R.id.tv_report_customer);
        // Zhang Wei's count is read first; the customer added for user 103 must raise it by one
        // once the month is chosen again.
        int before = figures(report, () -> choose(report, R.id.rl_person, R.id.rv_person, "Zhang Wei"), R.id.tv_new)[0];
        String name = "Report " + System.nanoTime();
        addCustomer(name, "103");
        assertEquals(before + 1, figures(report, () -> choose(report, R.id.rl_time, R.id.rv_month, month()), R.id.tv_new)[0]);
        PieChart pie = report.findViewById(R.id.chart_customer_add);
        assertTrue(((PieDataSet) pie.getData().getDataSets().get(0)).getEntryCount() > 0);
        App.tap(report.findViewById(R.id.cb_source));
        // The source checkbox opens a popup window, and the latest one the application recorded
        // holds the source list.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        App.tap(row(pop.getContentView().findViewById(R.id.rv_simple), "Referral"));
        App.waitFor(() -> text(report, R.id.tv_source).equals("Referral"));
        App.click(report, R.id.ll_new);
        Activity detail = App.next(report);
        App.waitFor(() -> row(detail, R.id.rv_all, name) != null);
        // Each report request is taken offline in turn; choosing the person again must add exactly
        // one toast per failed request.
        for (String request : new String[]{"getCustomerReport", "getSourceAnalysis"}) {
            int toasts = ShadowToast.shownToastCount();
            App.offline(request, () -> choose(report, R.id.rl_person, R.id.rv_person, "Li Na"));
            assertEquals(request + " that cannot load tells so", toasts + 1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void businessReportCountsNewAndWonChances() {
        Activity report = report(R.id.tv_report_business);
        int[] before = figures(report, () -> choose(report, R.id.rl_person, R.id.rv_person, "Zhang Wei"), R.id.tv_new, R.id.tv_win);
        String chance = addChance(addCustomer("Chance " + System.nanoTime(), "103"), "103", "YD");
        int[] after = figures(report, () -> choose(report, R.id.rl_time, R.id.rv_month, month()), R.id.tv_new, R.id.tv_win);
        assertEquals(before[0] + 1, after[0]);
        assertEquals(before[1] + 1, after[1]);
        assertTrue(row(report, R.id.rv_chart, "Won") != null);
        App.click(report, R.id.ll_win);
        Activity detail = App.next(report);
        App.waitFor(() -> row(detail, R.id.rv_all, chance) != null);
        // The detail total reads "共N条", where N must equal the won count read on the report.
        assertEquals("共" + after[1] + "条", text(detail, R.id.tv_total_num));
        App.tap(row(detail, R.id.rv_all, chance));
        assertEquals(BusinessDetailActivity.class.getName(), nextName(detail));
        App.offline("getSalesChanceReport", () -> choose(report, R.id.rl_person, R.id.rv_person, "Li Na"));
        // A failed load must toast the text "offline".
        assertEquals("a report that cannot load tells so", "offline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskReportCountsNewTasksByType() {
        Activity report = report(R.id.tv_report_task);
        App.waitFor(() -> row(report, R.id.rv_status, "New tasks") != null);
        choose(report, R.id.rl_person, R.id.rv_person, "Zhang Wei");
        long chosen = System.currentTimeMillis();
        App.waitFor(() -> System.currentTimeMillis() > chosen + 1000);
        String name = "Task customer " + System.nanoTime();
        String customer = addCustomer(name, "103");
        // Read after the customer is added and before the task is created, so only the task can
        // move this figure by one.
        int before = total(report, "New tasks");
        String task = "Visit " + System.nanoTime();
        // Creates a task of type RWLX02 for user 103 on the new customer; after the month is
        // chosen again, the chart must have a "Visit" row.
        call(ApiClient.requestService::createTask, "companyId", "1", "description", task, "type", "RWLX02", "userId", "103",
                "customerId", customer, "createUserId", "101", "endTime", "2099-01-01 10:00:00");
        choose(report, R.id.rl_time, R.id.rv_month, month());
        App.waitFor(() -> total(report, "New tasks") == before + 1);
        assertTrue(row(report, R.id.rv_chart, "Visit") != null);
        App.tap(row(report, R.id.rv_status, "New tasks"));
        Activity detail = App.next(report);
        App.waitFor(() -> row(detail, R.id.rv_all, task) != null);
        App.tap(row(detail, R.id.rv_all, task));
        assertEquals(TaskDetailActivity.class.getName(), nextName(detail));
        App.tap(row(report, R.id.rv_status, "Customers with tasks"));
        Activity customers = App.next(report);
        App.waitFor(() -> row(customers, R.id.rv_all, name) != null);
        App.tap(row(customers, R.id.rv_all, name));
        assertEquals(CustomerDetailsActivity.class.getName(), nextName(customers));
    }

    /**
     * Logs in as manager, opens Reports from the home menu and taps the report with this id.
     */
    private static Activity report(int id) {
        Activity types = menu(App.loginAs("manager", "123456"), "Reports");
        App.click(types, id);
        return App.next(types);
    }

    /** Opens the Home menu item with that name. */
    static Activity menu(Activity main, String name) {
        // The menu fills after login, so the wait comes before the tap.
        App.waitFor(() -> row(main, R.id.rv_function_menu, name) != null);
        App.tap(row(main, R.id.rv_function_menu, name));
        App.idle();
        return App.next(main);
    }

    /** Clears the figures, runs the choice that reloads them, and reads them when the answer has arrived. */
    static int[] figures(Activity a, Runnable choice, int... ids) {
        // Waiting for the first figure keeps the clear from racing the initial load; after the
        // choice only the last id is awaited, so all the ids are expected to be set in the same
        // update (for tv_new and tv_win the wait is on tv_win).
        App.waitFor(() -> !text(a, ids[0]).isEmpty());
        for (int id : ids) {
            ((TextView) a.findViewById(id)).setText("");
        }
        choice.run();
        App.waitFor(() -> !text(a, ids[ids.length - 1]).isEmpty());
        int[] values = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // parseInt throws if a figure holds anything but digits, which fails the test.
            values[i] = Integer.parseInt(text(a, ids[i]));
        }
        return values;
    }

    /** Opens a condition panel and picks the row with that text. */
    static void choose(Activity a, int panel, int list, String text) {
        App.click(a, panel);
        App.waitFor(() -> row(a, list, text) != null);
        App.tap(row(a, list, text));
        App.idle();
    }

    /** This month as the month grids show it. */
    static String month() {
        // Month values run from 1 and the array from 0: May (5) reads index 4, which gives the
        // short name in the default locale.
        return new DateFormatSymbols().getShortMonths()[YearMonth.now().getMonthValue() - 1];
    }

    private static int total(Activity report, String name) {
        View row = row(report, R.id.rv_status, name);
        // -1 means the row is absent.
        return row == null ? -1 : Integer.parseInt(((TextView) row.findViewById(R.id.tv_total)).getText().toString());
    }

    static String nextName(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Adds a customer through the app's own ApiClient call, as the add-customer screen does; returns its id. */
    static String addCustomer(String name, String principal) {
        // The customer is created by the principal; the answer's data is taken as the new id.
        return call(ApiClient.requestService::createCustomer, "companyId", "1", "name", name, "level", "KHJB01", "source", "KHLY02",
                "createUserId", principal);
    }

    /** Adds a chance of the customer and, unless JXZ, sets its status; returns its description. */
    static String addChance(String customerId, String user, String status) {
        String description = "Deal " + System.nanoTime();
        String id = call(ApiClient.requestService::createBusiness, "companyId", "1", "customerId", customerId, "description", description,
                "createUserId", user);
        // A chance with status JXZ is left as created; any other status is set by a second call
        // made by the same user.
        if (!"JXZ".equals(status)) {
            call(ApiClient.requestService::updateBusinessStatus, "id", id, "status", status, "updateUserId", user);
        }
        return description;
    }

    /** Posts the fields as JSON through an ApiClient call and returns the answer's data (an id). */
    static String call(Function<RequestBody, Observable<SimpleResult>> endpoint, String... kv) {
        JSONObject body = new JSONObject();
        // Fields come as key, value pairs; an odd count throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            body.put(kv[i], kv[i + 1]);
        }
        return call(endpoint, body);
    }

    static String call(Function<RequestBody, Observable<SimpleResult>> endpoint, JSONObject body) {
        // Blocks until the endpoint emits its first result; a code other than 200 fails with the
        // server's message.
        SimpleResult result = endpoint.apply(RequestBody.create(MediaType.parse("application/json"), body.toString())).toBlocking().first();
        assertEquals(result.getMessage(), 200, result.getCode());
        return result.getData();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row of a list whose texts include the given one, after a layout pass. */
    static View row(Activity a, int listId, String text) {
        return row((RecyclerView) a.findViewById(listId), text);
    }

    static View row(RecyclerView list, String text) {
        // Lays out each position in turn and returns the first row that holds the text, or null
        // when no row does.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = App.row(list, i);
            if (has(row, text)) {
                return row;
            }
        }
        return null;
    }

    static boolean has(View v, String text) {
        // Needs exact equality, not containment, searching the view tree depth-first.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
