/*
 * Checks the order detail screen for two kinds of order: one built in the test store with a sales
 * chance, a contact, an attachment and a payment plan, and a shop order the server already holds,
 * found by its code. Orders.detail logs in, searches and opens the order; Orders.in and
 * Orders.text then read views from whichever shown fragment has the given class, and Orders.tab
 * switches the tab row so the later fragments appear. Every check that depends on a server load
 * waits with App.waitFor instead of asserting at once.
 */
package com.pelsafen.zbj.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.view.fragment.DocumentCommonFragment;
import com.pelsafen.zbj.view.fragment.OrderApplicationPlugInFragment;
import com.pelsafen.zbj.view.fragment.OrderDetailBusinessFragment;
import com.pelsafen.zbj.view.fragment.OrderDetailFragment;
import com.pelsafen.zbj.view.fragment.OrderDetailsInfoFragment;
import com.pelsafen.zbj.view.fragment.OrderReturnedMoneyFragment;
import com.pelsafen.zbj.view.fragment.OrderSimpleDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Test
    public void theDetailShowsHeaderCustomerAndItsFourTabs() {
        // nanoTime makes the comment unique, so the search returns exactly the one row Orders.find
        // waits for.
        String comment = "detail-" + System.nanoTime();
        JSONObject order = Orders.order(comment, "888");
        // Linking sales chance 2101 and contact 2201 ties the order to records the server already
        // holds; the business and contact texts checked below come from them.
        order.put("salesChanceId", "2101");
        order.put("contactPersonId", "2201");
        // One attachment gives the single row expected later in the documents tab.
        Orders.document(order, TestServer.get().serverUrl() + "/zbj/img/banner.png");
        // One plan gives the single row expected in the returned-money tab, whose type text is
        // checked.
        Orders.plan(order, "Final payment", "888.00");

        Activity detail = Orders.detail("manager", comment);
        TextView desc = Orders.in(detail, OrderDetailFragment.class, R.id.tv_desc);
        App.waitFor(() -> desc.getText().length() > 0);
        // The description joins the amount with two decimals and the signer's name by two spaces,
        // so the stored "888" is shown as "888.00".
        assertEquals("888.00  Li Na", desc.getText().toString());
        assertEquals(order.getString("code"), Orders.text(detail, OrderDetailFragment.class, R.id.tv_order_code));
        App.waitFor(() -> Orders.text(detail, OrderSimpleDetailFragment.class, R.id.tv_customer_contact).contains("Chen Hao"));
        assertTrue(Orders.text(detail, OrderSimpleDetailFragment.class, R.id.tv_relate_business).contains("Warehouse system upgrade"));
        assertTrue(Orders.text(detail, OrderSimpleDetailFragment.class, R.id.tv_remark).contains(comment));

        // The tap is repeated inside waitFor until a dialog shows, since the name may not open it
        // before the order has loaded.
        App.waitFor(() -> {
            App.tap(Orders.in(detail, OrderDetailFragment.class, R.id.tv_name));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString()
                .contains("Hangzhou Lakeside Trading"));
        // Dismissing it keeps this dialog from being mistaken for a later one.
        ShadowDialog.getLatestDialog().dismiss();

        App.waitFor(() -> Orders.text(detail, OrderDetailBusinessFragment.class, R.id.tv_customer_name).contains("Warehouse system upgrade"));
        // Tabs are chosen by position in the TabLayout's strip; here position 2 shows the
        // documents fragment and position 3 the returned money.
        Orders.tab(detail, 2);
        App.waitFor(() -> ((RecyclerView) Orders.in(detail, DocumentCommonFragment.class, R.id.rv_content)).getAdapter().getItemCount() == 1);
        Orders.tab(detail, 3);
        RecyclerView money = Orders.in(detail, OrderReturnedMoneyFragment.class, R.id.recycler_view);
        App.waitFor(() -> money.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) Orders.row(money, 0).findViewById(R.id.tv_type)).getText().toString().contains("Final payment"));
    }

    @Test
    public void aShopOrderShowsItsPlugInsPaymentAndAuthorisation() {
        // The shop order is found by its code rather than by a comment written by the test.
        Activity detail = Orders.detail("manager", "SQ201903150001");
        TextView name = Orders.in(detail, OrderDetailFragment.class, R.id.tv_name);
        App.waitFor(() -> "Lakeside Software Studio".equals(name.getText().toString()));
        RecyclerView plugIns = Orders.in(detail, OrderApplicationPlugInFragment.class, R.id.recycler_view);
        App.waitFor(() -> plugIns.getAdapter().getItemCount() == 2);
        // The payment number is read without a tab switch, and on this kind of order position 2
        // holds the details info, so which fragment a position shows depends on the order.
        App.waitFor(() -> Orders.text(detail, OrderReturnedMoneyFragment.class, R.id.tv_pay_number).contains("PAY201903150001"));
        Orders.tab(detail, 2);
        App.waitFor(() -> Orders.text(detail, OrderDetailsInfoFragment.class, R.id.tv_buy_product).contains("CRM Standard"));
    }
}
