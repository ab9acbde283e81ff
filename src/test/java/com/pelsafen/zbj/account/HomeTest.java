/*
 * Covers the Home and Messages tabs, the menu setting screen and the data backups screen. Each
 * test creates a new user with ProfileTest.newUser, adds rows for that user to the stub server's
 * Store, logs in through App, and uses App.waitFor around every server answer. Several checks read
 * the user or order JSONObject after the app has acted, so the server's changes show up on the
 * test's own objects. The record and notification helpers build rows tied to the user, and today
 * dates them so that the home screen counts them as today's.
 */
package com.pelsafen.zbj.account;

import static com.pelsafen.zbj.account.ProfileTest.fragment;
import static com.pelsafen.zbj.account.ProfileTest.me;
import static com.pelsafen.zbj.account.ProfileTest.newUser;
import static com.pelsafen.zbj.account.ProfileTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.AddCustomerActivity;
import com.pelsafen.zbj.activity.BusinessActivity;
import com.pelsafen.zbj.activity.CustomerActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.DataBackupsActivity;
import com.pelsafen.zbj.activity.MenuSettingActivity;
import com.pelsafen.zbj.activity.MyDailyActivity;
import com.pelsafen.zbj.activity.NewPublicCustomerActivity;
import com.pelsafen.zbj.activity.OrderContractActivity;
import com.pelsafen.zbj.activity.OutworkActivity;
import com.pelsafen.zbj.activity.PublicCustomerActivity;
import com.pelsafen.zbj.activity.ReportTypeActivity;
import com.pelsafen.zbj.activity.TaskActivity;
import com.pelsafen.zbj.view.fragment.BusinessAssistantFragment;
import com.pelsafen.zbj.view.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Store;

/** The Home and Messages tabs, the menu setting and the data backups. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A new instance is made for each test, and TestServer.get resets the store to its seed
     * whenever a new Application appears, so rows inserted here do not carry into the next test.
     */
    private final Store store = TestServer.get().store();

    @Test
    public void homeShowsMenusTheBriefingOfTheStoreAndTheUnreadDot() {
        JSONObject user = newUser("1", null);
        // Two customers go in, so both the new-customer figure and its tip are expected to read 2.
        for (int i = 0; i < 2; i++) {
            store.insert("customer", record("customer", "principalUserId", user));
        }
        JSONObject order = record("businessSalesOrder", "userId", user);
        order.put("finalAmt", "1200");
        order.put("orderDate", today());
        store.insert("businessSalesOrder", order);
        // One unread notification is what makes the new-message dot appear.
        notification(user, "Customer assigned to you", "2001");
        Activity main = App.loginAs(user.getString("account"), "123456");
        View home = fragment(main, HomePageFragment.class).getView();
        TextView added = home.findViewById(R.id.tv_new_customer);
        App.waitFor(() -> added.getText().toString().contains("2"));
        assertTrue(((TextView) home.findViewById(R.id.tv_amount)).getText().toString().contains("1200"));
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_new_customer_tip)).getText().toString());
        RecyclerView menus = home.findViewById(R.id.rv_function_menu);
        assertEquals(10, menus.getAdapter().getItemCount());
        assertEquals("Customers", ((TextView) row(menus, 0).findViewById(R.id.tv_name)).getText().toString());
        App.waitFor(() -> main.findViewById(R.id.is_new_message).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMenuMovedToTheShownOnesIsSavedAndEveryHomeMenuOpensItsScreen() {
        JSONObject user = newUser("1", null);
        Activity main = App.loginAs(user.getString("account"), "123456");
        RecyclerView menus = fragment(main, HomePageFragment.class).getView().findViewById(R.id.rv_function_menu);
        // Row 9, the last of the ten menus, is tapped and expected to open MenuSettingActivity.
        App.waitFor(() -> menus.getAdapter().getItemCount() == 10);
        App.tap(row(menus, 9));
        // The intent is kept instead of going through App.next, because the same intent is needed
        // later for receiveResult.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuSettingActivity.class.getName(), sent.getComponent().getClassName());
        Activity setting = App.start(sent);
        GridView hidden = setting.findViewById(R.id.gv_menu_unshow);
        // Exactly one menu starts hidden, and its delete icon moves it into the shown set.
        App.waitFor(() -> hidden.getAdapter().getCount() == 1);
        App.tap(hidden.getChildAt(0).findViewById(R.id.iv_delete));
        App.click(setting, R.id.rl_top_right);
        App.waitFor(setting::isFinishing);
        // The user object is the server's record, so after the save its tenth shown id must be
        // op10.
        assertEquals("op10", user.getJSONArray("showOperationIds").getString(9));
        // The result is handed to main by hand with RESULT_OK, after which the home list is
        // expected to reload with 11 menus.
        shadowOf(main).receiveResult(sent, Activity.RESULT_OK, null);
        App.waitFor(() -> menus.getAdapter().getItemCount() == 11);
        Class<?>[] screens = {CustomerActivity.class, AddCustomerActivity.class, BusinessActivity.class, TaskActivity.class,
                OrderContractActivity.class, NewPublicCustomerActivity.class, OutworkActivity.class, MyDailyActivity.class,
                ReportTypeActivity.class, PublicCustomerActivity.class};
        // Each getNextStartedActivity call removes the intent it returns, so every pass checks
        // only the screen opened by its own tap.
        for (int i = 0; i < screens.length; i++) {
            App.tap(row(menus, i));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void messagesArePagedAndOpeningOneMarksItReadAndOpensItsTarget() {
        JSONObject user = newUser("1", null);
        List<JSONObject> sent = new ArrayList<>();
        // customerId cycles through 2001, 2002 and 2003 by i % 3 + 1, so i = 9 gives 2001.
        for (int i = 0; i < 10; i++) {
            sent.add(notification(user, "Message " + i, "200" + (i % 3 + 1)));
        }
        Activity main = App.loginAs(user.getString("account"), "123456");
        View dot = main.findViewById(R.id.is_new_message);
        RecyclerView list = fragment(main, BusinessAssistantFragment.class).getView().findViewById(R.id.rv_content);
        App.waitFor(() -> dot.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10);
        // Added after the hidden tab's first load: seeing it on top tells the tab's own reload has arrived.
        sent.add(notification(user, "Message 10", "2002"));
        // Opening the Messages tab is expected to hide the dot.
        App.tap(main.findViewById(R.id.rb_message));
        App.idle();
        assertEquals(View.GONE, dot.getVisibility());
        App.waitFor(() -> "Message 10".equals(((TextView) row(list, 0).findViewById(R.id.tv_message_title)).getText().toString()));
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end and then reporting an idle scroll state is what triggers
        // loading the next page, which raises the count from 10 to 11.
        list.scrollBy(0, 100000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        App.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Message 10 is on top, so row 1 holds Message 9, which is sent.get(9). Tapping it must
        // mark it read and pass its refValue (2001) to CustomerDetailsActivity.
        App.tap(row(list, 1));
        App.waitFor(() -> sent.get(9).getBooleanValue("read"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(sent.get(9).getString("refValue"), detail.getStringExtra(CustomerDetailsActivity.EXTRA_ID));
    }

    @Test
    public void aDeletedOrderIsRestoredFromTheDataBackups() {
        JSONObject user = newUser("1", null);
        JSONObject order = record("businessSalesOrder", "userId", user);
        // The nanoTime suffix makes the code unique. The row's text may carry a prefix, which is
        // why the check below uses endsWith.
        order.put("code", "BK" + System.nanoTime());
        order.put("finalAmt", "300");
        order.put("orderDate", today());
        // Marked deleted, so the order is expected to appear in the backups list.
        order.put("deleted", true);
        store.insert("businessSalesOrder", order);
        Activity main = me(App.loginAs(user.getString("account"), "123456"));
        App.click(main, R.id.ll_about);
        Activity settings = App.next(main);
        App.click(settings, R.id.ll_data_backups);
        assertEquals(DataBackupsActivity.class.getName(), shadowOf(settings).peekNextStartedActivity().getComponent().getClassName());
        Activity backups = App.next(settings);
        RecyclerView list = backups.findViewById(R.id.rv_content);
        App.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_order_code)).getText().toString().endsWith(order.getString("code")));
        App.tap(row(list, 0).findViewById(R.id.tv_restore));
        App.waitFor(() -> !order.getBooleanValue("deleted"));
        // Each poll moves the main-looper clock forward 200 ms, so delayed tasks that remove the
        // restored row get to run.
        App.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return list.getAdapter().getItemCount() == 0;
        });
        assertEquals(View.VISIBLE, backups.findViewById(R.id.ll_no_data_root).getVisibility());
    }

    /**
     * Fills the fields the stub store uses to tie a row to the user and company. createTime is
     * today at 09:00:00.
     */
    private JSONObject record(String collection, String userKey, JSONObject user) {
        JSONObject o = new JSONObject();
        o.put("companyId", "1");
        o.put("name", collection + " of " + user.getString("account"));
        o.put(userKey, user.getString("id"));
        o.put("createUserId", user.getString("id"));
        o.put("createTime", today() + " 09:00:00");
        return o;
    }

    private JSONObject notification(JSONObject user, String title, String customerId) {
        JSONObject n = new JSONObject();
        n.put("userId", user.getString("id"));
        n.put("companyId", "1");
        n.put("title", title);
        n.put("content", title);
        n.put("refKey", "customer");
        n.put("refValue", customerId);
        n.put("read", false);
        // The seconds field is the number of notifications this user already has, so each new one
        // is one second later: the tenth gets 09 and the eleventh gets 10, zero-padded by %02d.
        n.put("createTime", String.format("2019-01-01 10:00:%02d", store.where("notifications", "userId", user.getString("id")).size()));
        return store.insert("notifications", n);
    }

    /**
     * ISO yyyy-MM-dd in the system default time zone.
     */
    private static String today() {
        return java.time.LocalDate.now().toString();
    }
}
