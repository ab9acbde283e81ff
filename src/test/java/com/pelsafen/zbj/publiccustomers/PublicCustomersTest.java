/*
 * Each test logs in as a fresh user of company 1 whose account and name carry a per-instance tag,
 * and inserts records named with that tag, so searching for the tag keeps out every row the test
 * did not create. Rows are compared by name through shows, which lays the list out at a fixed
 * large size so every row has a view holder, and later advances the main looper past the lists'
 * delayed reload. assign follows the follower screen a list or detail opens through to its
 * confirmation, then hands the result back with receiveResult, since Robolectric does not return
 * activity results itself. Expected values such as "Referral" or "Government" are what the screens
 * show for the codes these records carry.
 */
package com.pelsafen.zbj.publiccustomers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.PublicCustomerDetailActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.view.fragment.CustomerDetailsCommonFragment;
import com.pelsafen.zbj.view.fragment.RecordCommonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** Public pool resources, customers without a principal, and assigning both to a follower. */
@RunWith(RobolectricTestRunner.class)
public class PublicCustomersTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own tag.
     */
    private final String tag = "P" + System.nanoTime();
    /**
     * Filled by login; the assignment checks compare principal ids against it.
     */
    private String me;

    @Test
    public void publicCustomersListTheUnassignedAndFindBySearchAndFilter() {
        resource(" Alpha", "WFP");
        resource(" Beta", "YFP");
        // Alpha and Gamma are WFP and Beta YFP, and the default list shows only WFP rows; Gamma's
        // other source code lets the Referral filter drop it.
        resource(" Gamma", "WFP").put("sourceCode", "KHLY01");
        // With only these operations the top-right action is hidden, as asserted next.
        Activity list = open(login("op1", "op10"), "Customer pool");
        assertEquals(View.GONE, list.findViewById(R.id.tv_top_right).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rv_all);
        App.waitFor(() -> names(rows).contains(tag + " Alpha"));
        assertTrue(names(rows).contains(tag + " Gamma"));
        assertFalse(names(rows).contains(tag + " Beta"));
        search(list, tag);
        // Rows come newest first, so Gamma precedes Alpha.
        shows(rows, " Gamma", " Alpha");
        App.click(list, R.id.tv_cancel_search);
        // The pane stays open between groups, so Status All brings Beta back and Source Referral
        // drops Gamma before tv_sure applies both.
        filter(list, "Status", "All");
        filter(list, "Source", "Referral");
        App.click(list, R.id.tv_sure);
        search(list, tag);
        shows(rows, " Beta", " Alpha");
    }

    @Test
    public void aPublicCustomersDetailShowsItsFieldsAndDeletingItDropsItFromTheList() {
        JSONObject customer = customer(" Co", null);
        // The resource's own principal (102) and its customer's principal (103) differ, so the
        // detail's fields show which one each reads.
        customer.put("principalUserId", "103");
        JSONObject r = resource(" Delta", "YFP");
        r.putAll(JSONObject.parseObject("{'customerId':'" + customer.getString("id") + "','principalUserId':'102',"
                + "'address':'1 Quay','email':'d@x.example','wechat':'dw','qq':'123','remark':'Hot lead'}"));
        Activity list = open(login(), "Customer pool");
        filter(list, "Status", "Assigned");
        App.click(list, R.id.tv_sure);
        search(list, tag);
        RecyclerView rows = list.findViewById(R.id.rv_all);
        shows(rows, " Delta");
        // The started intent is kept so the detail's result can be handed back after the delete.
        Intent sent = openRow(list, rows, " Delta");
        Activity detail = App.next(list);
        assertTrue(detail instanceof PublicCustomerDetailActivity);
        App.waitFor(() -> text(detail, R.id.tv_company_name).length() > 0);
        // Expected values follow the order of the view ids read below.
        assertEquals(Arrays.asList(tag + " Delta", "Assigned", "Li Na", tag + " Co", "Referral", "Government", "1 Quay",
                        "Zhang Wei", "13700000099", "d@x.example", "dw", "123", "Hot lead"),
                Arrays.asList(text(detail, R.id.tv_company_name), text(detail, R.id.tv_stage),
                        text(detail, R.id.tv_distribute_to), text(detail, R.id.tv_relate_customer),
                        text(detail, R.id.tv_company_source), text(detail, R.id.tv_company_type),
                        text(detail, R.id.tv_company_address), text(detail, R.id.tv_tracer),
                        text(detail, R.id.tv_contact_phone), text(detail, R.id.tv_contact_email),
                        text(detail, R.id.tv_contact_wechat), text(detail, R.id.tv_contact_qq), text(detail, R.id.et_remark)));
        App.click(detail, R.id.rl_top_right);
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_delete));
        App.waitFor(detail::isFinishing);
        assertNull(store().get("commonResource", r.getString("id")));
        // After the result, the list reloads only after its delay, and the tagged search then
        // shows no rows.
        shadowOf(list).receiveResult(sent, Activity.RESULT_OK, null);
        later();
        shows(rows);
    }

    @Test
    public void distributingAssignsTheSelectedPublicCustomersToTheFollower() {
        JSONObject alpha = resource(" Alpha", "WFP");
        JSONObject gamma = resource(" Gamma", "WFP");
        Activity list = open(login(), "Customer pool");
        // The top-right action switches the list to selection mode.
        App.click(list, R.id.rl_top_right);
        search(list, tag);
        RecyclerView rows = list.findViewById(R.id.rv_all);
        shows(rows, " Gamma", " Alpha");
        App.click(list, R.id.ckb_select_all);
        App.click(list, R.id.tv_confirm_select);
        // Pool distribution opens the follower screen with type 4; the customer paths use 5.
        assign(list, 4);
        for (JSONObject r : Arrays.asList(alpha, gamma)) {
            assertEquals("YFP", r.getString("status"));
            // The resources were inserted without customers; distribution gave each one, and that
            // customer's principal is now this user.
            assertEquals(me, store().get("customer", r.getString("customerId")).getString("principalUserId"));
        }
        later();
        shows(rows);
    }

    @Test
    public void distributingWantsAChoiceAndRefusesAnAssignedRow() {
        // Beta is assigned and linked to existing customer 2001.
        resource(" Beta", "YFP").put("customerId", "2001");
        Activity list = open(login(), "Customer pool");
        App.click(list, R.id.rl_top_right);
        App.click(list, R.id.tv_confirm_select);
        // Confirming with nothing selected starts no screen.
        assertNull(shadowOf(list).peekNextStartedActivity());
        filter(list, "Status", "All");
        App.click(list, R.id.tv_sure);
        search(list, tag);
        RecyclerView rows = list.findViewById(R.id.rv_all);
        shows(rows, " Beta");
        App.tap(row(rows, " Beta").findViewById(R.id.ll_include_check_box));
        // Tapping the check box of an assigned row shows a toast instead of selecting it.
        assertEquals(list.getString(R.string.customer_is_assign), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customersWithoutAPrincipalFilterSearchAndOpenAsPublicCustomers() {
        Activity main = login("op1", "op6");
        // Login runs first so me is set before Mine records this user as its last principal; Never
        // has none.
        customer(" Never", null);
        customer(" Mine", me).put("typeCode", "KHLX03");
        Activity list = open(main, "Public customers");
        assertEquals(View.GONE, list.findViewById(R.id.tv_top_right).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rv_all);
        search(list, tag);
        shows(rows, " Mine", " Never");
        RecyclerView tabs = list.findViewById(R.id.rv_selected_condition);
        App.waitFor(() -> tabs.getAdapter().getItemCount() > 0);
        // The Never followed tab keeps only the customer without a last principal.
        App.tap(row(tabs, "Never followed"));
        shows(rows, " Never");
        // The tab's reload delay is passed before the next tap.
        later();
        App.tap(row(tabs, "All"));
        shows(rows, " Mine", " Never");
        App.click(list, R.id.tv_cancel_search);
        filter(list, "Customer type", "Government");
        App.click(list, R.id.tv_sure);
        search(list, tag);
        shows(rows, " Mine");
        openRow(list, rows, " Mine");
        Activity details = App.next(list);
        CustomerDetailsCommonFragment tab = fragment(details, CustomerDetailsCommonFragment.class);
        App.waitFor(() -> ((TextView) tab.getView().findViewById(R.id.tv_name)).getText().toString().contains(tag + " Mine"));
        // With these operations the edit action on the details is hidden.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.tv_edit).getVisibility());
    }

    @Test
    public void assigningCustomersWithoutAPrincipalMovesThemToTheFollowersCustomers() {
        Activity main = login();
        JSONObject one = customer(" One", null);
        customer(" Two", null);
        App.click(main, R.id.rl_result_briefing);
        Activity briefing = App.next(main);
        // The briefing loads its counts, so the test waits for the waiting-for-allocation text
        // before tapping it.
        App.waitFor(() -> text(briefing, R.id.tv_wait_for_allocation).contains("waiting"));
        App.click(briefing, R.id.tv_wait_for_allocation);
        Activity list = App.next(briefing);
        App.click(list, R.id.rl_top_right);
        search(list, tag);
        RecyclerView rows = list.findViewById(R.id.rv_all);
        shows(rows, " Two", " One");
        App.tap(row(rows, " One").findViewById(R.id.cbk_select_customer));
        App.click(list, R.id.tv_confirm_select);
        assign(list, 5);
        // Only One was selected, so Two remains and One moves to this user's customers list.
        assertEquals(me, one.getString("principalUserId"));
        later();
        shows(rows, " Two");
        RecyclerView customers = open(main, "Customers").findViewById(R.id.rv_content);
        App.waitFor(() -> names(customers).toString().contains(tag + " One"));
    }

    @Test
    public void aPublicCustomerIsAssignedFromItsDetailsAndItsRecordsTab() {
        Activity main = login();
        JSONObject fresh = customer(" New", null);
        JSONObject lost = customer(" Lost", null);
        // Lost gets a sales chance, and its details are then assigned from the records tab's add
        // button instead of the edit button.
        store().insert("salesChance", JSONObject.parseObject("{'companyId':'1','customerId':'" + lost.getString("id")
                + "','status':'SD','stageId':'JD01','createTime':'2030-01-01 00:00:00'}"));
        Activity list = open(main, "Public customers");
        search(list, tag);
        RecyclerView rows = list.findViewById(R.id.rv_all);
        shows(rows, " Lost", " New");
        openRow(list, rows, " New");
        Activity details = App.next(list);
        App.waitFor(() -> !text(details, R.id.tv_desc).isEmpty()); // its loaded info rebuilds the tabs
        View edit = fragment(details, CustomerDetailsCommonFragment.class).getView().findViewById(R.id.tv_edit);
        // For a customer without a principal the edit button is relabelled as distribute.
        assertEquals(list.getString(R.string.distribute), ((TextView) edit).getText().toString());
        App.tap(edit);
        App.idle();
        assign(details, 5);
        assertEquals(me, fresh.getString("principalUserId"));
        assertTrue(details.isFinishing());
        // The list is still open beneath the finished details, so the next row opens from it.
        openRow(list, rows, " Lost");
        Activity records = App.next(list);
        App.waitFor(() -> !text(records, R.id.tv_desc).isEmpty());
        App.tap(fragment(records, RecordCommonFragment.class).getView().findViewById(R.id.tv_add));
        App.idle();
        assign(records, 5);
        assertEquals(me, lost.getString("principalUserId"));
        assertTrue(records.isFinishing());
    }

    /** Picks this test's user in the follower list the screen opened, then hands the screen the result. */
    private void assign(Activity from, int type) {
        Intent sent = shadowOf(from).peekNextStartedActivity();
        // The follower screen's type extra tells which flow opened it; -1 shows it was missing.
        assertEquals(type, sent.getIntExtra(SharerActivity.ARG_FROM_TYPE, -1));
        Activity sharer = App.next(from);
        search(sharer, tag);
        RecyclerView users = sharer.findViewById(R.id.recycler_view);
        // The user created by login is named with the tag plus " Tester", so the tagged search
        // finds it.
        shows(users, " Tester");
        App.tap(row(users, " Tester"));
        App.idle();
        // Choosing a follower asks for confirmation in a dialog.
        App.tap(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_confirm));
        App.waitFor(sharer::isFinishing);
        // The success tip is the latest dialog once the follower screen finishes.
        assertEquals(from.getString(R.string.assign_success),
                ((TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_content)).getText().toString());
        shadowOf(from).receiveResult(sent, Activity.RESULT_OK, null);
        App.idle();
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /**
     * Single quotes parse as JSON in fastjson; each resource gets source KHLY02, type KHLX03 and
     * the tagged name.
     */
    private JSONObject resource(String name, String status) {
        return store().insert("commonResource", JSONObject.parseObject("{'companyId':'1','name':'" + tag + name
                + "','status':'" + status + "','sourceCode':'KHLY02','typeCode':'KHLX03','phone':'13700000099',"
                + "'createTime':'2030-01-01 00:00:00'}"));
    }

    private JSONObject customer(String name, String lastPrincipal) {
        JSONObject c = JSONObject.parseObject("{'companyId':'1','name':'" + tag + name + "','typeCode':'KHLX01',"
                + "'shareUserIds':[],'createTime':'2030-01-01 00:00:00'}");
        // A null last principal is stored as such; the Never followed tab selects on it.
        c.put("lastPrincipalUserId", lastPrincipal);
        return store().insert("customer", c);
    }

    /** Logs in as a new user of company 1 with the given operations (all when none) on the home menu. */
    private Activity login(String... operations) {
        // Cloning user 101 keeps its company and password, so the new account logs in with 123456;
        // removing id lets insert give it a new one.
        JSONObject user = (JSONObject) store().get("user", "101").clone();
        user.remove("id");
        // The phone is cleared so the copy does not share user 101's phone.
        user.put("phone", null);
        user.put("account", tag);
        user.put("name", tag + " Tester");
        user.put("createTime", "2030-01-01 00:00:00");
        user.put("operationIds", operations.length == 0 ? null : new JSONArray(Arrays.asList(operations)));
        // The home menu shows these three entries whatever the user may do.
        user.put("showOperationIds", new JSONArray(Arrays.asList("op1", "op6", "op10")));
        me = store().insert("user", user).getString("id");
        return App.loginAs(tag, "123456");
    }

    private static Activity open(Activity main, String menuName) {
        RecyclerView menu = main.findViewById(R.id.rv_function_menu);
        App.waitFor(() -> menu.getAdapter().getItemCount() > 1);
        App.tap(row(menu, menuName));
        App.idle();
        return App.next(main);
    }

    private static Intent openRow(Activity list, RecyclerView rows, String name) {
        App.tap(row(rows, name));
        App.idle();
        return shadowOf(list).peekNextStartedActivity();
    }

    private static void search(Activity screen, String text) {
        // Lists use rv_all and the follower screen recycler_view; the search waits on whichever
        // this screen has.
        RecyclerView rows = screen.findViewById(screen.findViewById(R.id.rv_all) != null ? R.id.rv_all : R.id.recycler_view);
        App.waitFor(() -> rows.getAdapter().getItemCount() > 0); // the first load, lest it land after the search's
        // The follower screen has no search button and shows its search view directly.
        if (screen.findViewById(R.id.rl_search) != null) {
            App.click(screen, R.id.rl_search);
        }
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery(text, true);
        App.idle();
    }

    /** In the two-pane filter (opened when closed): the group on the left, then its value on the right. */
    private static void filter(Activity list, String group, String value) {
        // The pane is opened only when closed, so successive filter calls set several groups
        // before one confirm.
        if (list.findViewById(R.id.rl_root_filter).getVisibility() != View.VISIBLE) {
            App.click(list, R.id.rl_filter);
        }
        App.tap(row(list.findViewById(R.id.rv_filter_left), group));
        App.idle();
        App.tap(row(list.findViewById(R.id.rv_filter_right), value));
        App.idle();
    }

    /** Waits until the list shows exactly these rows (names after the test's tag). */
    private void shows(RecyclerView rows, String... names) {
        List<String> want = new ArrayList<>();
        for (String name : names) {
            want.add(tag + name);
        }
        try {
            App.waitFor(() -> names(rows).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, names(rows));
        }
    }

    /** Runs the main looper past the second the lists wait before reloading. */
    private static void later() {
        // 1100 ms is the one-second wait plus a margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : App.fragments(activity)) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = App.row(list, i);
            if (text(row).contains(text)) {
                return row;
            }
        }
        // The message lists the names shown, to tell a missing row from a wrong one.
        throw new AssertionError(text + " not in " + names(list));
    }

    private static List<String> names(RecyclerView list) {
        // Views are only made for rows that fit on screen, so the list is laid out 20000 px tall
        // to give each row a view holder.
        lay(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(list.findViewHolderForAdapterPosition(i).itemView));
        }
        list.requestLayout(); // back to its place on the screen at the next layout pass
        return names;
    }

    private static void lay(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The visible texts of a view, joined by spaces. */
    private static String text(View view) {
        // Hidden and gone views add nothing, so their text is not matched.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        List<String> parts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String part = text(((ViewGroup) view).getChildAt(i));
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        // A row holding "A" and a hidden child and "B" gives "A B"; empty parts are skipped.
        return String.join(" ", parts);
    }
}
