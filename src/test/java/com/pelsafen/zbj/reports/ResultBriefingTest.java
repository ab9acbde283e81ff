/*
 * Drives the results briefing through Robolectric against a test server: each test logs in, opens
 * the briefing from the main screen with briefing(), seeds data into the server's Store or through
 * ApiClient calls, and then waits for the screens to show the new figures. No helper sleeps; paid,
 * count and label poll views through App.waitFor, and tip reads the latest dialog. team() builds a
 * fresh department pair and two users for each target test, so targets never meet shared fixtures.
 * obj() builds the ordered JSON rows that are used both as store inserts and as request bodies.
 */
package com.pelsafen.zbj.reports;

import static com.pelsafen.zbj.reports.ReportsTest.addChance;
import static com.pelsafen.zbj.reports.ReportsTest.addCustomer;
import static com.pelsafen.zbj.reports.ReportsTest.choose;
import static com.pelsafen.zbj.reports.ReportsTest.has;
import static com.pelsafen.zbj.reports.ReportsTest.nextName;
import static com.pelsafen.zbj.reports.ReportsTest.row;
import static com.pelsafen.zbj.reports.ReportsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.ResultsTheDetailsActivity;
import com.pelsafen.zbj.model.http.ApiClient;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The results briefing, its lists, targets, trend charts and loss analysis count what the store holds. */
@RunWith(RobolectricTestRunner.class)
public class ResultBriefingTest {

    @Test
    public void briefingCountsTodaysCustomersAndLosses() {
        Activity main = App.loginAs("manager", "123456");
        Activity briefing = briefing(main);
        // The count arrives asynchronously, so it must be non-empty before parsing, or
        // Integer.parseInt would throw on the empty string.
        App.waitFor(() -> !text(briefing, R.id.tv_customer_today).isEmpty());
        int before = Integer.parseInt(text(briefing, R.id.tv_customer_today));
        // Two customers are added but the count is expected to rise by only one, so the briefing's
        // scope leaves one of these owners out.
        addChance(addCustomer("Briefing " + System.nanoTime(), "101"), "101", "SD");
        addCustomer("Briefing of Zhang Wei " + System.nanoTime(), "103");
        // Finishing and reopening makes the briefing load again, so the new customers can show up.
        briefing.finish();
        Activity again = briefing(main);
        App.waitFor(() -> text(again, R.id.tv_customer_today).equals(String.valueOf(before + 1)) && !text(again, R.id.tv_person).isEmpty());
        assertEquals("Wang Lei", text(again, R.id.tv_person));
        // The funnel label is matched by prefix, trailing spaces included, because the row text
        // carries a figure after it.
        App.waitFor(() -> label(again, R.id.rv_funnel, "First contact  ") != null
                && ((PieChart) again.findViewById(R.id.chart_customer_lose)).getData() != null);
        assertNotNull(row(again, R.id.rv_execution, "Follow-ups today"));
        assertNotNull(row(again, R.id.rv_customer_conversion_rate, "Referral"));
    }

    @Test
    public void briefingCountsThePersonNamedAndFiltersConversionByType() {
        Activity main = App.loginAs("manager", "123456");
        Activity first = briefing(main);
        // Taken before the orders are inserted, so the later check compares against whatever
        // earlier tests left behind.
        double before = paid(first);
        first.finish();
        String today = LocalDate.now().toString();
        // One order is for user 101 with 10 and one for user 102 with 1000, yet the total must
        // rise by only 10: for example, 250 becomes 260, not 1260, so only the named person's
        // orders count.
        for (String[] o : new String[][]{{"101", "10"}, {"102", "1000"}}) {
            JSONObject order = obj("companyId", "1", "userId", o[0], "orderDate", today, "code", "DD" + System.nanoTime());
            order.put("finalAmt", Double.parseDouble(o[1]));
            TestServer.get().store().insert("businessSalesOrder", order);
        }
        // The customer is given a type code so the conversion list has a typed entry once it is
        // grouped by type.
        ReportsTest.call(ApiClient.requestService::createCustomer, "companyId", "1", "name", "Typed " + System.nanoTime(),
                "type", "KHLX03", "createUserId", "101");
        Activity briefing = briefing(main);
        assertEquals(before + 10, paid(briefing), 0.001);

        App.click(briefing, R.id.cb_source);
        // The grouping choices appear in the application's latest popup window, in its rv_content
        // list.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping this label switches the conversion grouping, after which a row named by customer
        // type is expected.
        App.tap(row((RecyclerView) pop.getContentView().findViewById(R.id.rv_content), "类型"));
        App.waitFor(() -> row(briefing, R.id.rv_customer_conversion_rate, "Government") != null);
    }

    @Test
    public void briefingListShowsUsersAndSwitchesNumber() {
        Activity briefing = briefing(App.loginAs("manager", "123456"));
        String name = "Listed " + System.nanoTime();
        String other = "Listed of Zhang Wei " + System.nanoTime();
        addCustomer(name, "101");
        addCustomer(other, "103");
        App.waitFor(() -> !text(briefing, R.id.tv_customer_today).isEmpty());
        App.click(briefing, R.id.ll_customer_today);
        Activity list = App.next(briefing);
        App.waitFor(() -> row(list, R.id.rv_content, name) != null && label(list, R.id.rv_show_condition, "Zhang Wei(") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the conditions take taps a second after a load
        // label supplies the full row text, whose count follows the prefix, and row finds that row
        // to tap; offline makes that one server call fail.
        App.offline("getCustomersDetailByReport", () -> App.tap(row(list, R.id.rv_show_condition, label(list, R.id.rv_show_condition, "Zhang Wei("))));
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
        // The tap sits inside the wait so it is retried until the list really switches to the
        // other person's customers.
        App.waitFor(() -> {
            App.tap(row(list, R.id.rv_show_condition, label(list, R.id.rv_show_condition, "Zhang Wei(")));
            return row(list, R.id.rv_content, other) != null;
        });
        // The app bar opens the pull-down of ranges used below.
        App.click(list, R.id.rl_app_bar_content);
        // The toast count is read first so the check can demand exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        App.offline("countCustomerGroupByUser", () -> App.tap(row(list, R.id.rv_pull_down, "New this month")));
        assertEquals("counts that cannot load tell so", toasts + 1, ShadowToast.shownToastCount());
        // The title follows the chosen range even though its counts failed to load.
        assertEquals("New this month", text(list, R.id.tv_title));
        App.waitFor(() -> row(list, R.id.rv_content, name) != null);
        App.tap(row(list, R.id.rv_content, name));
        // Tapping a customer row must start the customer details screen.
        assertEquals(CustomerDetailsActivity.class.getName(), nextName(list));
    }

    @Test
    public void briefingListsShowStoredOrderFollowAllocationAndOutwork() {
        Activity main = App.loginAs("manager", "123456");
        Store s = TestServer.get().store();
        String n = "Stored " + System.nanoTime();
        String today = LocalDate.now().toString();
        String customer = addCustomer(n, "101");
        // Each stored row is dated today and carries the unique suffix, so the list it feeds can
        // be recognised by that text.
        s.insert("businessSalesOrder", obj("companyId", "1", "customerId", customer, "userId", "101", "orderDate", today, "code", "DD" + n, "source", "APP"));
        s.insert("contactRecord", obj("companyId", "1", "customerId", customer, "createUserId", "101", "createTime", today + " 00:00:01", "content", "Note " + n));
        s.insert("principalChange", obj("companyId", "1", "customerId", customer, "toUserId", "101", "createTime", today + " 00:00:01"));
        s.insert("outwork", obj("companyId", "1", "userId", "101", "outworkDate", today, "createTime", today + " 00:00:01", "address", "At " + n));
        Activity briefing = briefing(main);
        // The click is retried until an activity start is recorded, since the section may ignore
        // clicks until its data has arrived.
        App.waitFor(() -> {
            App.click(briefing, R.id.ll_sale_amount_week);
            return shadowOf(briefing).peekNextStartedActivity() != null;
        });
        listShows(briefing, n);
        App.waitFor(() -> row(briefing, R.id.rv_execution, "Field work today") != null && row(briefing, R.id.rv_allocation, "Assigned today") != null);
        // Each pair holds an entry label and a text its list must show; the assignment entry lives
        // in rv_allocation, the others in rv_execution.
        String[][] cells = {{"Follow-ups today", "Note " + n}, {"Field work today", "At " + n}, {"Assigned today", n}};
        for (String[] c : cells) {
            App.tap(row(briefing, c[0].startsWith("Assigned") ? R.id.rv_allocation : R.id.rv_execution, c[0]));
            listShows(briefing, c[1]);
        }
    }

    /** The payment section's total, once the briefing names its person. */
    private static double paid(Activity briefing) {
        // Both texts are awaited, so the total is read only after the briefing has loaded its
        // person; the total may carry thousands separators, e.g. "1,250.5" is parsed as 1250.5.
        App.waitFor(() -> !text(briefing, R.id.tv_person).isEmpty() && !text(briefing, R.id.tv_receive_money_statistics_content_2).isEmpty());
        return Double.parseDouble(text(briefing, R.id.tv_receive_money_statistics_content_2).replace(",", ""));
    }

    /** Opens the list the briefing started and waits for a row with the text. */
    private static void listShows(Activity briefing, String text) {
        // The list is the activity the briefing started last.
        Activity list = App.next(briefing);
        App.waitFor(() -> row(list, R.id.rv_content, text) != null);
    }

    @Test
    public void targetSettingStoresEachPersonsTargets() {
        // t holds the manager account, department id, suffix, manager user id, seller account and
        // seller user id, in that order.
        String[] t = team();
        Activity briefing = briefing(App.loginAs(t[0], "123456"));
        // With no target for the department, the customer figure shows the set-target prompt
        // instead of a number.
        App.waitFor(() -> text(briefing, R.id.tv_customer_num).equals(briefing.getString(R.string.set_target)));
        App.waitFor(() -> {
            App.click(briefing, R.id.rl_customer_chart);
            return shadowOf(briefing).peekNextStartedActivity() != null;
        });
        Activity setting = App.next(briefing);
        // The setting screen first asks for a department through a dialog.
        App.waitFor(() -> tip(R.string.please_choose_department_for_target_setting));
        choose(setting, R.id.rl_top_filter_left, R.id.rv_department, "Empty " + t[2]);
        // The empty child department has no users, so choosing it brings up the no-person tip.
        App.waitFor(() -> tip(R.string.this_department_has_no_person));
        choose(setting, R.id.rl_top_filter_left, R.id.rv_department, "Team " + t[2]);
        App.waitFor(() -> row(setting, R.id.rv_content, "Seller " + t[2]) != null);
        // The manager gets 1000 and 2, the seller 500 and 1; the column totals then read 1000 +
        // 500 = "1500.0" and 2 + 1 = "3".
        for (String[] v : new String[][]{{"Boss ", "1000", "2"}, {"Seller ", "500", "1"}}) {
            ((EditText) row(setting, R.id.rv_content, v[0] + t[2]).findViewById(R.id.et_amount)).setText(v[1]);
            ((EditText) row(setting, R.id.rv_content, v[0] + t[2]).findViewById(R.id.et_customer_num)).setText(v[2]);
        }
        assertEquals("1500.0", text(setting, R.id.tv_column_1));
        assertEquals("3", text(setting, R.id.tv_column_2));
        // An offline save must show the failure in a dialog; the save is then repeated online and
        // closes the screen.
        App.offline("createSalesTarget", () -> App.click(setting, R.id.rl_top_right));
        assertTrue(has(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "offline"));
        App.click(setting, R.id.rl_top_right);
        App.waitFor(setting::isFinishing);
        // The stored target is looked up by the new department, so the totals written by the
        // screen are checked as saved.
        JSONObject row = TestServer.get().store().find("salesTarget", "departmentId", t[1]);
        assertEquals(1500, row.getIntValue("salesOrderSumTargetTotal"));
        assertEquals(3, row.getIntValue("customerSumTargetTotal"));
    }

    @Test
    public void targetResultsCountCustomersAgainstTargets() {
        String[] t = team();
        // The target covers the current month, matching the briefing, which reads this month's
        // figures.
        JSONObject target = obj("companyId", "1", "currentUserId", t[3], "departmentId", t[1], "salesMonth", YearMonth.now().toString());
        target.put("salesOrderTotalInfo", JSON.parseArray("[{userId:'" + t[3] + "',total:1000},{userId:'" + t[5] + "',total:500}]"));
        target.put("customerTotalInfo", JSON.parseArray("[{userId:'" + t[3] + "',total:2},{userId:'" + t[5] + "',total:1}]"));
        ReportsTest.call(ApiClient.requestService::createSalesTarget, target);
        // Each user gets one customer; 50% matches the manager's one against a target of two, and
        // the 100% row matches the seller's one against one.
        addCustomer("Target " + t[2], t[5]);
        addCustomer("Target of boss " + t[2], t[3]);
        Activity briefing = briefing(App.loginAs(t[0], "123456"));
        App.waitFor(() -> text(briefing, R.id.tv_customer_percent).equals("50%"));
        App.click(briefing, R.id.rl_customer_chart);
        Activity results = App.next(briefing);
        assertEquals(ResultsTheDetailsActivity.class, results.getClass());
        App.waitFor(() -> row(results, R.id.rv_person_finish_rate, "100%") != null && row(results, R.id.rv_list, "Seller " + t[2]) != null);
        App.click(results, R.id.rl_top_right);
        App.waitFor(() -> shadowOf(results).peekNextStartedActivity() != null);
        Activity edit = App.next(results);
        App.waitFor(() -> row(edit, R.id.rv_content, "Seller " + t[2]) != null);
        assertEquals("1500", text(edit, R.id.tv_column_1));
        App.offline("updateSalesTarget", () -> App.click(edit, R.id.rl_top_right));
        assertTrue(has(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "offline"));
        // Choosing the empty department and then editing brings up the no-data tip.
        choose(results, R.id.rl_middle, R.id.rv_department, "Empty " + t[2]);
        App.click(results, R.id.rl_top_right);
        App.waitFor(() -> tip(R.string.department_no_set_data));
    }

    @Test
    public void targetTipsWithoutPermission() {
        Activity main = App.loginAs("sales1", "123456");
        // A target is written for another user's department while a plain salesperson is logged
        // in.
        JSONObject target = obj("companyId", "1", "currentUserId", "101", "departmentId", "12", "salesMonth", YearMonth.now().toString());
        target.put("customerTotalInfo", JSON.parseArray("[{userId:'102',total:2}]"));
        ReportsTest.call(ApiClient.requestService::createSalesTarget, target);
        Activity briefing = briefing(main);
        // The click is retried until the no-permission tip shows, as the chart may not react
        // before it loads.
        App.waitFor(() -> {
            App.click(briefing, R.id.rl_sale_amount_chart);
            return tip(R.string.no_permission_for_set_target);
        });
        // The refused click must not start any screen.
        assertNull(shadowOf(briefing).peekNextStartedActivity());
        App.click(briefing, R.id.rl_customer_chart);
        Activity results = App.next(briefing);
        assertEquals(ResultsTheDetailsActivity.class, results.getClass());
        App.click(results, R.id.rl_top_right);
        // Idling lets the click's handling run before the dialog is read.
        App.idle();
        assertTrue(tip(R.string.no_permission_for_edit_target));
        assertNull(shadowOf(results).peekNextStartedActivity());
    }

    @Test
    public void trendChartsCountNewCustomersOfPerson() {
        Activity briefing = briefing(App.loginAs("manager", "123456"));
        App.click(briefing, R.id.tv_customer_trend_chart);
        Activity trend = App.next(briefing);
        // count reselects the same person, so the figure read is a fresh answer rather than the
        // one already shown.
        int before = count(trend, R.id.tv_customer_level_content_2, () -> choose(trend, R.id.rl_top_filter_right, R.id.rv_person, "Zhang Wei"));
        addCustomer("Trend " + System.nanoTime(), "103");
        assertEquals(before + 1, count(trend, R.id.tv_customer_level_content_2,
                () -> choose(trend, R.id.rl_top_filter_right, R.id.rv_person, "Zhang Wei")));
        assertNotNull(((LineChart) trend.findViewById(R.id.lc_month)).getData());
        App.waitFor(() -> row(trend, R.id.rv_list, "Zhang Wei") != null && row(trend, R.id.rv_customer_source, "Referral") != null);
        int toasts = ShadowToast.shownToastCount();
        // Only the monthly fetch is offline here, and it must produce exactly one new toast.
        App.offline("getAddCustomersInfoByMonth", () -> choose(trend, R.id.rl_top_filter_right, R.id.rv_person, "Li Na"));
        assertEquals("a monthly chart that cannot load tells so", toasts + 1, ShadowToast.shownToastCount());
        // Reopening the trend screen while its year and month fetch is offline must end in an
        // offline toast.
        App.offline("getYearAndMonth", () -> {
            App.click(briefing, R.id.tv_customer_trend_chart);
            App.next(briefing);
        });
        assertEquals("a chart that cannot load tells so", "offline", ShadowToast.getTextOfLatestToast());
        App.click(briefing, R.id.tv_sale_amount_trend_chart);
        Activity sales = App.next(briefing);
        // The yearly chart list must hold 12 entries, one for each month.
        App.waitFor(() -> row(sales, R.id.rv_list, "Li Na") != null && ((RecyclerView) sales.findViewById(R.id.rv_chart_year)).getAdapter().getItemCount() == 12);
    }

    @Test
    public void lossAnalysisFiltersByPersonAndSource() {
        Activity briefing = briefing(App.loginAs("manager", "123456"));
        App.click(briefing, R.id.tv_more_analysis);
        Activity loss = App.next(briefing);
        // The first filter tab chooses the person, and the second later chooses the source.
        int before = count(loss, R.id.tv_customer_lose_content_2, () -> pick(loss, R.id.rl_top_filter_1, "Zhang Wei"));
        addChance(addCustomer("Lost " + System.nanoTime(), "103"), "103", "SD");
        // The new lost chance raises the count for one source by one, while another source is
        // expected to show zero.
        assertEquals(before + 1, count(loss, R.id.tv_customer_lose_content_2, () -> pick(loss, R.id.rl_top_filter_2, "Referral")));
        assertEquals(0, count(loss, R.id.tv_customer_lose_content_2, () -> pick(loss, R.id.rl_top_filter_2, "Cold call")));
        assertNotNull(((PieChart) loss.findViewById(R.id.chart_customer_lose)).getData());
    }

    /** Picks a row of a filter tab's pull-down. */
    private static void pick(Activity a, int tab, String text) {
        App.click(a, tab);
        App.tap(row(a, R.id.rv_pull_down, text));
        // Idling lets the filter's reload start before count waits for the figure.
        App.idle();
    }

    /** Clears a figure shown with a unit, runs the choice and reads the number when the answer has arrived. */
    private static int count(Activity a, int id, Runnable choice) {
        // The first load must have answered before clearing, or it could refill the view and the
        // second wait would read the old figure.
        App.waitFor(() -> !text(a, id).isEmpty());
        ((TextView) a.findViewById(id)).setText("");
        choice.run();
        App.waitFor(() -> !text(a, id).isEmpty());
        // Every non-digit is stripped, so a figure shown with a unit, e.g. "12 people", reads as
        // 12.
        return Integer.parseInt(text(a, id).replaceAll("\\D", ""));
    }

    /** Whether the latest dialog shows the text. */
    static boolean tip(int text) {
        // No dialog may have appeared yet, hence the null check; the resource id is resolved into
        // the text searched for.
        return ShadowDialog.getLatestDialog() != null && has(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(text));
    }

    /** The text of a list row that starts with the prefix. */
    static String label(Activity a, int listId, String prefix) {
        RecyclerView list = a.findViewById(listId);
        row(list, "");
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row shows its label either in tv_name or, for bar rows, in tv_bar; tv_name is
            // preferred.
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name) != null ? list.getChildAt(i).findViewById(R.id.tv_name)
                    : list.getChildAt(i).findViewById(R.id.tv_bar);
            if (t != null && t.getText().toString().startsWith(prefix)) {
                return t.getText().toString();
            }
        }
        // Null means no row matched, which callers wait on rather than assert.
        return null;
    }

    /** A new department of company 1 (with an empty one under it), its manager and a salesman: account, department, suffix, manager id, -, salesman id. */
    private static String[] team() {
        Store s = TestServer.get().store();
        // The nanoTime suffix makes names, accounts and phones unique across tests.
        String n = String.valueOf(System.nanoTime());
        JSONObject d = s.insert("department", obj("companyId", "1", "name", "Team " + n));
        // The empty department sits under the team, so it shows up as a choice without having any
        // users.
        s.insert("department", obj("companyId", "1", "name", "Empty " + n, "parentId", d.getString("id")));
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            // The phone is "13", the index and the last 8 digits, e.g. suffix ending 12345678
            // gives 13012345678 and 13112345678.
            String phone = "13" + i + n.substring(n.length() - 8);
            JSONObject p = s.insert("passport", obj("phone", phone, "defaultCompanyId", "1"));
            // The manager's superiorId is null, which obj drops, so that key is absent; the seller
            // points to the manager.
            ids[i] = s.insert("user", obj("account", (i == 0 ? "boss" : "seller") + n, "password", "123456", "name", (i == 0 ? "Boss " : "Seller ") + n,
                    "phone", phone, "passportId", p.getString("id"), "companyId", "1", "departmentId", d.getString("id"),
                    "superiorId", i == 0 ? null : ids[0])).getString("id");
        }
        return new String[]{"boss" + n, d.getString("id"), n, ids[0], "seller" + n, ids[1]};
    }

    private static JSONObject obj(String... kv) {
        // The true flag keeps keys in insertion order.
        JSONObject o = new JSONObject(true);
        // Arguments come in key, value pairs, so an odd count runs past the array and throws.
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.put(kv[i], kv[i + 1]);
            }
        }
        return o;
    }

    private static Activity briefing(Activity main) {
        // The main screen must have loaded its title before its briefing entry is clicked.
        App.waitFor(() -> !text(main, R.id.tv_title).isEmpty());
        App.click(main, R.id.rl_result_briefing);
        return App.next(main);
    }
}
