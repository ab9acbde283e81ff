/*
 * Opens existing orders in their detail screen, changes them through the app and checks the test
 * server's store and the screens that show them. The tests cover payment plans on the
 * received-money tab and a full edit with attachments. They also cover a blocked edit, stop and
 * delete with their reasons screen, restore from data backups, and the refusal to stop or delete a
 * paid order. Orders.order returns the stored record itself, so the tests set up state by changing
 * it and read results from it after the app saves. stopOrDelete records the intent it saw in the
 * sent field, and a later receiveResult call hands that intent back to the detail screen.
 */
package com.pelsafen.zbj.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.EditOrderContractActivity;
import com.pelsafen.zbj.activity.OrderStopDeleteActivity;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.fragment.OrderDetailFragment;
import com.pelsafen.zbj.view.fragment.OrderReturnedMoneyFragment;
import com.pelsafen.zbj.view.fragment.OrderSimpleDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import rx.subjects.PublishSubject;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class OrderChangeTest {

    /**
     * Shared by every test; records inserted through it or through Orders are what the app reads
     * from the test server.
     */
    private final Store store = TestServer.get().store();
    /**
     * Set by each stopOrDelete call to the intent the detail screen started, or null, so a later
     * receiveResult can answer the right request.
     */
    private Intent sent;

    @Test
    public void paymentPlansAreAddedEditedAndDeletedFromTheReceivedMoneyTab() {
        String comment = "plans-" + System.nanoTime();
        String id = Orders.order(comment, "500").getString("id");
        Activity detail = opened(comment);
        // Tab 3 holds the received-money fragment; its list and add button are looked up through
        // that fragment.
        Orders.tab(detail, 3);
        RecyclerView money = Orders.in(detail, OrderReturnedMoneyFragment.class, R.id.recycler_view);

        App.tap(Orders.in(detail, OrderReturnedMoneyFragment.class, R.id.tv_add));
        plan(detail, "Deposit", "150", true);
        App.waitFor(() -> money.getAdapter().getItemCount() == 1);
        JSONObject stored = store.find("receivedPayment", "salesOrderId", id);
        assertEquals("150.00", stored.getString("planAmount"));
        assertEquals("2019-08-01", stored.getString("planDate"));

        App.tap(Orders.row(money, 0));
        App.tap(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo)));
        App.idle();
        // This plan is saved without picking a date, so the plan keeps the date it already had
        // while only the amount changes.
        plan(detail, "Deposit", "175.5", false);
        App.waitFor(() -> ((TextView) Orders.row(money, 0).findViewById(R.id.tv_plan_amount)).getText().toString().contains("175.50"));
        // Still one stored payment after the edit: saving the plan updated the existing record
        // instead of adding a second one.
        assertEquals(1, store.where("receivedPayment", "salesOrderId", id).size());

        App.tap(Orders.row(money, 0));
        // The row dialog's pick-from-album entry leads to deleting the plan, which then asks for
        // confirmation through rl_sure.
        App.tap(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_from_album)));
        App.idle();
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_sure));
        App.waitFor(() -> money.getAdapter().getItemCount() == 0);
        assertTrue(store.where("receivedPayment", "salesOrderId", id).isEmpty());
    }

    @Test
    public void anEditedOrderIsStoredAndShown() throws Exception {
        String comment = "edit-" + System.nanoTime();
        JSONObject order = Orders.order(comment, "700");
        // The order is tied to the existing business 2101 and given two documents, so the edit has
        // an old business to replace and one kept and one dropped image to check.
        order.put("salesChanceId", "2101");
        String base = TestServer.get().serverUrl() + "/zbj/img/";
        Orders.document(order, base + "kept.png");
        Orders.document(order, base + "dropped.png");
        JSONObject chance = new JSONObject();
        chance.put("companyId", "1");
        chance.put("customerId", "2001");
        chance.put("description", "Second warehouse");
        // A second business and contact for customer 2001 are inserted so the pickers below can
        // switch the order to records with fresh ids.
        store.insert("salesChance", chance);
        JSONObject contact = new JSONObject();
        contact.put("customerId", "2001");
        contact.put("name", "Second contact");
        store.insert("contactPerson", contact);

        Activity detail = opened(comment);
        App.tap(Orders.in(detail, OrderDetailFragment.class, R.id.rl_top_right_secondary));
        // The edit intent is peeked before App.next so the detail screen can later receive the
        // edit's result for the same request.
        Intent toEdit = shadowOf(detail).peekNextStartedActivity();
        Activity edit = App.next(detail);
        assertTrue(edit instanceof EditOrderContractActivity);
        TextView code = edit.findViewById(R.id.tv_code);
        App.waitFor(() -> order.getString("code").equals(code.getText().toString()));
        assertEquals("700", ((TextView) edit.findViewById(R.id.tv_contract_amount)).getText().toString());

        App.click(edit, R.id.ll_start_date);
        Orders.pickDate(2019, 9, 1);
        App.click(edit, R.id.ll_end_date);
        Orders.pickDate(2020, 8, 31);
        App.click(edit, R.id.ll_sign_date);
        Orders.pickDate(2019, 8, 20);
        App.click(edit, R.id.ll_sign_person);
        Sharer.DataEntity.ContentEntity signer = new Sharer.DataEntity.ContentEntity();
        signer.setId("103");
        signer.setName("Zhang Wei");
        Orders.answer(edit, new Intent().putExtra("selected_sharer", signer));
        App.click(edit, R.id.ll_contact);
        ContactPersonDTO person = new ContactPersonDTO();
        person.setId(contact.getString("id"));
        person.setName("Second contact");
        Orders.answer(edit, new Intent().putExtra(".selected_contact", person));
        App.click(edit, R.id.rl_business);
        Orders.answer(edit, new Intent().putExtra("selected_id", chance.getString("id")).putExtra("selected_description", "Second warehouse"));

        RecyclerView images = edit.findViewById(R.id.rv_attachment);
        // The test waits for three items in the attachment list before deleting row 1, the second
        // document, and attaching a two-byte image at position 1.
        App.waitFor(() -> images.getAdapter().getItemCount() == 3);
        App.tap(Orders.row(images, 1).findViewById(R.id.iv_delete));
        Orders.attach(edit, 1, (byte) 4, (byte) 5);

        App.click(edit, R.id.rl_top_right);
        App.waitFor(edit::isFinishing);
        assertEquals("2019-09-01", order.getString("startDate"));
        assertEquals("2020-08-31", order.getString("endDate"));
        assertEquals("2019-08-20", order.getString("orderDate"));
        assertEquals("103", order.getString("userId"));
        assertEquals(contact.getString("id"), order.getString("contactPersonId"));
        assertEquals(chance.getString("id"), order.getString("salesChanceId"));
        // The amount was not touched during the edit and must come back unchanged as 700.
        assertEquals("700", order.getString("finalAmt"));
        List<JSONObject> docs = store.where("document", "refId", order.getString("id"));
        assertEquals(2, docs.size());
        assertEquals(base + "kept.png", docs.get(0).getString("url"));
        // The second document is the new upload: the server url and its slash are stripped from
        // its url to get the object key, and the object holds the two attached bytes.
        assertEquals(2, store.object(docs.get(1).getString("url").substring(TestServer.get().serverUrl().length() + 1)).length);

        shadowOf(detail).receiveResult(toEdit, Activity.RESULT_OK, null);
        TextView desc = Orders.in(detail, OrderDetailFragment.class, R.id.tv_desc);
        // After the detail receives the edit result it reloads, and the description shows the
        // amount with two decimals and the new signer's name.
        App.waitFor(() -> desc.getText().toString().equals("700.00  Zhang Wei"));
    }

    @Test
    public void anEditedOrderKeepsItsDatesInOrderAndIsNotSentWhenAnImageCannotBeUploaded() throws Exception {
        String comment = "unsent-" + System.nanoTime();
        JSONObject order = Orders.order(comment, "800");
        // The start date is written into the stored order so the edit form loads it and the
        // end-date check below has a start to compare with.
        order.put("startDate", "2019-06-01");
        Activity detail = opened(comment);
        Activity edit = App.objectStoreOutOfReach(() -> {
            App.tap(Orders.in(detail, OrderDetailFragment.class, R.id.rl_top_right_secondary));
            return App.next(detail);
        });
        TextView start = edit.findViewById(R.id.tv_start_date);
        App.waitFor(() -> "2019-06-01".equals(start.getText().toString()));
        App.click(edit, R.id.ll_end_date);
        // An end date a month before the loaded start is refused with the same tip the add form
        // uses.
        Orders.pickDate(2019, 5, 1);
        assertEquals("The end time must be later than the start time", Orders.tip());

        App.type(edit, R.id.et_remark, comment + " changed");
        Orders.attach(edit, 0, (byte) 6);
        App.click(edit, R.id.rl_top_right);
        App.waitFor(() -> "Upload failed".equals(Orders.tip()));
        assertTrue(!edit.isFinishing() && edit.findViewById(R.id.rl_top_right).isClickable());
        // The remark typed on the form never reaches the store, because the failed upload stops
        // the order from being sent.
        assertEquals(comment, order.getString("comment"));
    }

    @Test
    public void aStoppedAndDeletedOrderIsRestoredFromTheDataBackups() {
        String comment = "stop-" + System.nanoTime();
        JSONObject order = Orders.order(comment, "900");
        Activity detail = opened(comment);

        Activity stop = stopOrDelete(detail, R.id.tv_stop);
        App.waitFor(() -> ((RecyclerView) stop.findViewById(R.id.rv_reason)).getAdapter().getItemCount() == 2);
        // Picking reason row 1 and typing another cause stores both in the reason list, the picked
        // one first and the typed cause second.
        App.tap(Orders.row(stop.findViewById(R.id.rv_reason), 1));
        App.type(stop, R.id.et_other_cause, "Budget frozen");
        App.click(stop, R.id.rl_top_right);
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_delete));
        App.waitFor(stop::isFinishing);
        assertEquals("YGB", order.getString("status"));
        assertEquals("[\"Payment overdue\",\"Budget frozen\"]", order.getJSONArray("reasonList").toJSONString());
        // The stop screen has finished, so its result is delivered to the detail screen using the
        // intent stopOrDelete recorded in sent.
        shadowOf(detail).receiveResult(sent, Activity.RESULT_OK, null);
        App.waitFor(() -> Orders.text(detail, OrderSimpleDetailFragment.class, R.id.tv_stop_reason).contains("Budget frozen"));
        // Once the order is stopped, the detail hides its top-right icon.
        assertEquals(View.GONE, Orders.in(detail, OrderDetailFragment.class, R.id.iv_top_right).getVisibility());

        Activity left = stopOrDelete(detail, R.id.tv_delete); // left before the answer: it reaches no view
        App.waitFor(() -> ((RecyclerView) left.findViewById(R.id.rv_reason)).getAdapter().getItemCount() == 2);
        App.tap(Orders.row(left.findViewById(R.id.rv_reason), 0));
        PublishSubject<SimpleResult> late = PublishSubject.create();
        // The delete call is answered with a subject the test controls, so the reply can be held
        // back until after the screen is left.
        App.answer("businessSalesOrderDelete", late, () -> App.click(left, R.id.rl_top_right));
        App.back(left);
        int toasts = ShadowToast.shownToastCount();
        late.onNext(SimpleResult.failure("busy"));
        late.onCompleted();
        App.idle();
        // A failure that arrives after the screen is gone must not raise a toast, so the toast
        // count is unchanged.
        assertEquals(toasts, ShadowToast.shownToastCount());

        Activity delete = stopOrDelete(detail, R.id.tv_delete);
        App.waitFor(() -> ((RecyclerView) delete.findViewById(R.id.rv_reason)).getAdapter().getItemCount() == 2);
        App.tap(Orders.row(delete.findViewById(R.id.rv_reason), 0));
        App.click(delete, R.id.rl_top_right);
        App.waitFor(delete::isFinishing);
        assertTrue(order.getBooleanValue("deleted"));

        Activity main = App.launch();
        App.click(main, R.id.rb_me);
        App.click(main, R.id.ll_about);
        Activity settings = App.next(main);
        App.click(settings, R.id.ll_data_backups);
        Activity backups = App.next(settings);
        RecyclerView rows = backups.findViewById(R.id.rv_content);
        App.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        int at = -1;
        // Looks for the first backup row whose order code contains this order's code; the loop
        // stops as soon as at is set.
        for (int i = 0; i < rows.getAdapter().getItemCount() && at < 0; i++) {
            at = ((TextView) Orders.row(rows, i).findViewById(R.id.tv_order_code)).getText().toString()
                    .contains(order.getString("code")) ? i : -1;
        }
        App.tap(Orders.row(rows, at).findViewById(R.id.tv_restore));
        App.waitFor(() -> !order.getBooleanValue("deleted"));
        App.back(backups);
        // Runs the main looper one second ahead so delayed work queued while leaving the backups
        // screens can run before the home tab is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        App.click(main, R.id.rb_home);
        Orders.find(Orders.list(main), comment);
    }

    @Test
    public void onlyANormalOrderStopsAndAPaidOneIsNotDeleted() {
        String comment = "paid-" + System.nanoTime();
        JSONObject order = Orders.order(comment, "300");
        // The order gets a plan with a received amount and has its status set before the detail
        // opens, so both menu entries hit the app's refusal checks.
        Orders.plan(order, "Deposit", "300.00");
        order.put("status", "YGB");
        Activity detail = opened(comment);
        assertNull(stopOrDelete(detail, R.id.tv_stop));
        assertNull(stopOrDelete(detail, R.id.tv_delete));
        // Neither entry opens the reasons screen; delete shows this toast and the order stays
        // undeleted.
        assertEquals("This order already has received payments", ShadowToast.getTextOfLatestToast());
        assertFalse(order.getBooleanValue("deleted"));
    }

    private static Activity opened(String comment) {
        // Waiting for the remark to show guarantees the detail has loaded this very order before a
        // test acts on it.
        Activity detail = Orders.detail("manager", comment);
        App.waitFor(() -> Orders.text(detail, OrderSimpleDetailFragment.class, R.id.tv_remark).contains(comment));
        return detail;
    }

    /** Fills the plan screen that {@code from} opened, saves it and hands its result back. */
    private static void plan(Activity from, String type, String amount, boolean pickDate) {
        // The intent is peeked before App.next consumes it, because receiveResult needs the same
        // intent to deliver the plan back to from.
        Intent toPlan = shadowOf(from).peekNextStartedActivity();
        Activity plan = App.next(from);
        App.type(plan, R.id.et_type, type);
        App.type(plan, R.id.et_plan_amount, amount);
        // When pickDate is false the date row is left alone, so an edited plan keeps its old date.
        if (pickDate) {
            App.click(plan, R.id.ll_plan_date);
            Orders.pickDate(2019, 8, 1);
        }
        App.click(plan, R.id.rl_top_right);
        App.waitFor(plan::isFinishing);
        shadowOf(from).receiveResult(toPlan, Activity.RESULT_OK, shadowOf(plan).getResultIntent());
        // Idling lets the screen that received the result finish reloading before the caller
        // checks it.
        App.idle();
    }

    /** Taps stop or delete in the detail's more menu; returns the reasons screen it opens, if any. */
    private Activity stopOrDelete(Activity detail, int entry) {
        // rl_top_right opens the detail's popup menu, and the entry with the given id is then
        // tapped inside the latest popup window.
        App.tap(Orders.in(detail, OrderDetailFragment.class, R.id.rl_top_right));
        App.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
        App.idle();
        // sent is null when the app refuses the entry, as for a paid order, and then no screen is
        // returned.
        sent = shadowOf(detail).peekNextStartedActivity();
        if (sent == null) {
            return null;
        }
        Activity next = App.next(detail);
        assertTrue(next instanceof OrderStopDeleteActivity);
        return next;
    }
}
