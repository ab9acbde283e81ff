/*
 * Exercises the order list screen: paging, the two-pane status filter, search, and its picker
 * mode, where it returns a chosen order to the caller. Expected counts are computed from the
 * store's businessSalesOrder records, leaving deleted ones out, rather than hard-coded, because
 * the store can hold orders added by other tests. The picker test opens the search screen itself
 * and hands its result back to the picker with receiveResult, as Robolectric does not pass results
 * between activities on its own.
 */
package com.pelsafen.zbj.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.OrderContractActivity;
import com.pelsafen.zbj.activity.OrderDetailActivity;
import com.pelsafen.zbj.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * The counts below filter this list, and the picker test edits its last entry.
     */
    private final List<JSONObject> orders = TestServer.get().store().all("businessSalesOrder");

    @Test
    public void theListPagesFiltersAndSearchesTheStoredOrders() {
        // Eleven extra orders ensure more than one page of 10, so scrolling has to load a second
        // page.
        for (int i = 0; i < 11; i++) {
            Orders.order("page", "10");
        }
        JSONObject stopped = Orders.order("stopped-" + System.nanoTime(), "20");
        // This status is the one the filter below selects and the row shows as "Stopped".
        stopped.put("status", "YGB");
        Activity list = Orders.open("manager");
        assertEquals(OrderContractActivity.class, list.getClass());
        TextView total = list.findViewById(R.id.tv_total_num);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        App.waitFor(() -> total.getText().length() > 0);
        // Deleted orders are left out of the total the screen shows.
        long all = orders.stream().filter(o -> !o.getBooleanValue("deleted")).count();
        assertEquals("Total: " + all, total.getText().toString());
        assertEquals(10, rows.getAdapter().getItemCount());
        // Scrolling far past the end loads the next page; the list then holds min(all, 20), so 12
        // stored orders show 12 and 40 show 20.
        rows.scrollBy(0, 100000);
        App.waitFor(() -> rows.getAdapter().getItemCount() == Math.min(all, 20));

        App.click(list, R.id.rl_filter);
        // The first group on the left and the third value on the right together select the stopped
        // status, as the count and row text then confirm.
        App.tap(Orders.row(list.findViewById(R.id.rv_filter_left), 0));
        App.tap(Orders.row(list.findViewById(R.id.rv_filter_right), 2));
        App.click(list, R.id.tv_sure);
        long stops = orders.stream().filter(o -> !o.getBooleanValue("deleted") && "YGB".equals(o.getString("status"))).count();
        // The filtered reload is asynchronous, so the test waits on the total text.
        App.waitFor(() -> total.getText().toString().equals("Total: " + stops));
        assertEquals("Stopped", ((TextView) Orders.row(rows, 0).findViewById(R.id.tv_status)).getText().toString());

        App.click(list, R.id.rl_search);
        Activity search = App.next(list);
        assertTrue(search instanceof SearchActivity);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(stopped.getString("comment"), true);
        RecyclerView found = search.findViewById(R.id.rv_search_content);
        App.waitFor(() -> found.getAdapter().getItemCount() == 1);
        App.tap(Orders.row(found, 0));
        // The detail screen is not run; only its intent is checked for the class and the order id
        // extra.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(stopped.getString("id"), detail.getStringExtra(OrderDetailActivity.EXTRA_ID));
    }

    @Test
    public void pickingAnOrderForAWonChanceReturnsItsIdAndCode() {
        JSONObject free = Orders.order("free-" + System.nanoTime(), "30");
        // Both orders belong to customer 2003; the second then gets a sales chance through the
        // last stored entry, so only the first stays free to pick.
        free.put("customerId", "2003");
        Orders.order("taken", "40").put("customerId", "2003");
        orders.get(orders.size() - 1).put("salesChanceId", "2102");
        App.loginAs("manager", "123456");
        // from_type 1 with a customer id opens the list as a picker for that customer.
        Activity picker = App.start(new Intent(RuntimeEnvironment.getApplication(), OrderContractActivity.class)
                .putExtra("from_type", 1).putExtra("customer_id", "2003").putExtra("customer_name", "Zhao Ming Hardware Shop"));
        RecyclerView rows = picker.findViewById(R.id.rv_content);
        App.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Expected rows are the undeleted orders of customer 2003 with no sales chance.
        long free2003 = orders.stream().filter(o -> !o.getBooleanValue("deleted")
                && "2003".equals(o.getString("customerId")) && o.getString("salesChanceId") == null).count();
        assertEquals(free2003, rows.getAdapter().getItemCount());

        App.click(picker, R.id.rl_search);
        // The intent is peeked, not taken, so App.next can still open it and receiveResult can
        // match it later.
        Intent toSearch = shadowOf(picker).peekNextStartedActivity();
        Activity search = App.next(picker);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(free.getString("comment"), true);
        RecyclerView found = search.findViewById(R.id.rv_search_content);
        App.waitFor(() -> found.getAdapter().getItemCount() == 1);
        App.tap(Orders.row(found, 0));
        // The search screen's result is handed to the picker by hand; the picker then finishes
        // with the id and code of the chosen order.
        shadowOf(picker).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        App.idle();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(free.getString("id"), result.getStringExtra("selected_id"));
        assertEquals(free.getString("code"), result.getStringExtra("selected_code"));
    }
}
