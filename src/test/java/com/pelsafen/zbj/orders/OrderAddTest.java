/*
 * Drives the add-order form through a Robolectric UI and checks what reaches the test server's
 * store. The first test fills every field, adds a payment plan through a child screen, attaches a
 * three-byte image and confirms the dialog. It then reads back the sales order, the payment and
 * the document, and the uploaded object they point at. The second test checks that the form
 * refuses pickers and date ranges it cannot accept. It also checks that when the order call or an
 * image upload fails, the form stays open, can be submitted again and stores nothing.
 */
package com.pelsafen.zbj.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.AddOrderContractActivity;
import com.pelsafen.zbj.model.http.entity.Sharer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class OrderAddTest {

    @Test
    public void anOrderWithPlanAndImageIsStored() throws Exception {
        Activity list = Orders.open("manager");
        App.click(list, R.id.rl_top_right);
        Activity add = App.next(list);
        assertTrue(add instanceof AddOrderContractActivity);

        App.click(add, R.id.ll_customer_name);
        // The customer picker's result is handed straight to the form. The contact is then loaded
        // by the app and never picked here, which is why the stored contact id checked below is
        // one the test never types.
        Orders.answer(add, new Intent().putExtra("selected_id", "2001").putExtra("selected_name", "Hangzhou Lakeside Trading"));
        TextView contact = add.findViewById(R.id.tv_contact);
        App.waitFor(() -> "Chen Hao".equals(contact.getText().toString()));
        App.click(add, R.id.ll_business);
        Orders.answer(add, new Intent().putExtra("selected_id", "2101").putExtra("selected_description", "Warehouse system upgrade"));
        String comment = "add-" + System.nanoTime();
        // Three decimals are typed on purpose: the dialog and the store both show 12345.67, so the
        // third digit is cut rather than rounded (rounding would give 12345.68).
        App.type(add, R.id.et_contract_amount, "12345.678");
        App.type(add, R.id.et_remark, comment);
        App.click(add, R.id.ll_start_date);
        Orders.pickDate(2019, 6, 1);
        App.click(add, R.id.ll_end_date);
        Orders.pickDate(2020, 5, 31);
        App.click(add, R.id.ll_sign_person);
        Sharer.DataEntity.ContentEntity signer = new Sharer.DataEntity.ContentEntity();
        signer.setId("102");
        signer.setName("Li Na");
        Orders.answer(add, new Intent().putExtra("selected_sharer", signer));

        App.click(add, R.id.rl_receive_money_scheme);
        // The start intent is peeked before App.next takes the screen, because receiveResult below
        // must be given the same intent to route the plan's result back to the form.
        Intent toPlan = shadowOf(add).peekNextStartedActivity();
        Activity plan = App.next(add);
        App.type(plan, R.id.et_type, "Deposit");
        App.type(plan, R.id.et_plan_amount, "2000");
        App.click(plan, R.id.ll_plan_date);
        Orders.pickDate(2019, 6, 15);
        App.click(plan, R.id.rl_top_right);
        // Saving the plan must finish its screen and leave a result intent, which the form then
        // receives as if the plan screen had returned normally.
        assertTrue(plan.isFinishing());
        shadowOf(add).receiveResult(toPlan, Activity.RESULT_OK, shadowOf(plan).getResultIntent());

        Orders.attach(add, 0, (byte) 1, (byte) 2, (byte) 3);

        App.click(add, R.id.rl_top_right);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString().contains("12345.67"));
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_sure));
        App.waitFor(add::isFinishing);

        Store store = TestServer.get().store();
        JSONObject order = store.find("businessSalesOrder", "comment", comment);
        assertEquals("12345.67", order.getString("finalAmt"));
        assertEquals("2001", order.getString("customerId"));
        assertEquals("2201", order.getString("contactPersonId"));
        assertEquals("2101", order.getString("salesChanceId"));
        assertEquals("102", order.getString("userId"));
        assertEquals("2019-06-01", order.getString("startDate"));
        assertEquals("2020-05-31", order.getString("endDate"));
        // The payment is found through the new order's id, so it proves the plan was saved against
        // this order; the 2000 typed above is stored with two decimals.
        JSONObject payment = store.find("receivedPayment", "salesOrderId", order.getString("id"));
        assertEquals("Deposit", payment.getString("type"));
        assertEquals("2000.00", payment.getString("planAmount"));
        assertEquals("2019-06-15", payment.getString("planDate"));
        String url = store.find("document", "refId", order.getString("id")).getString("url");
        String base = TestServer.get().serverUrl() + "/";
        // The document url must start with the server's base address; the rest of it is the key
        // used to fetch the stored object, whose length must equal the three bytes attached.
        assertTrue(url, url.startsWith(base));
        assertEquals(3, store.object(url.substring(base.length())).length);
    }

    @Test
    public void theFormAsksForACustomerOrderedDatesAndReportsAFailedSubmitOrUpload() throws Exception {
        Activity list = Orders.open("manager");
        // The form is created inside objectStoreOutOfReach, and the later image upload from this
        // form fails.
        Activity add = App.objectStoreOutOfReach(() -> {
            App.click(list, R.id.rl_top_right);
            return App.next(list);
        });
        App.click(add, R.id.ll_business);
        assertEquals("Please choose the customer of this order", Orders.tip());
        App.click(add, R.id.ll_contact);
        assertEquals("Please choose the customer of this order", Orders.tip());
        // Neither the business nor the contact row may open a picker before a customer is chosen;
        // they only show the tip.
        assertNull(shadowOf(add).getNextStartedActivity());

        App.click(add, R.id.ll_start_date);
        Orders.pickDate(2019, 6, 1);
        App.click(add, R.id.ll_end_date);
        Orders.pickDate(2019, 6, 1);
        assertEquals("The end time must be later than the start time", Orders.tip());
        // An end date equal to the start date is rejected and the label keeps its placeholder, so
        // no end date is kept.
        assertEquals("Please choose", ((TextView) add.findViewById(R.id.tv_end_date)).getText().toString());

        App.click(add, R.id.ll_customer_name);
        Orders.answer(add, new Intent().putExtra("selected_id", "2003").putExtra("selected_name", "Zhao Ming Hardware Shop"));
        App.type(add, R.id.et_contract_amount, "99");
        // Only the order-creation call is failed here, so the form must report the failure, not
        // finish, and leave the submit button clickable for a retry.
        App.offline("createbusinessSalesOrder", () -> {
            App.click(add, R.id.rl_top_right);
            App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_sure));
            App.waitFor(() -> "Upload failed".equals(Orders.tip()));
        });
        assertTrue(!add.isFinishing() && add.findViewById(R.id.rl_top_right).isClickable());

        String comment = "unsent-" + System.nanoTime(); // an image that cannot be uploaded sends no order
        App.type(add, R.id.et_remark, comment);
        Orders.attach(add, 0, (byte) 1);
        App.click(add, R.id.rl_top_right);
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_sure));
        App.waitFor(() -> "Upload failed".equals(Orders.tip()));
        assertTrue(!add.isFinishing() && add.findViewById(R.id.rl_top_right).isClickable());
        // Because the upload failed before the order was sent, no order with this unique remark
        // exists in the store.
        assertNull(TestServer.get().store().find("businessSalesOrder", "comment", comment));
    }
}
