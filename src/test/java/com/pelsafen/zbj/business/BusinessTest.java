/*
 * Drives the sales-opportunity screens under Robolectric against a test server, then checks both
 * what the screens show and what the server's store holds. Each test seeds records straight into
 * the Store taken from TestServer and reaches screens through the App helpers. It acts on views,
 * answers the activities a screen starts for a result with hand-built intents, and asserts on
 * stored fields and on shown text. The private helpers share no state beyond the store field.
 * Because list() begins with App.loginAs, every call to list() or detail() starts from a fresh
 * login. Lookups by description work because chance() puts System.nanoTime() in each description
 * it makes.
 */
package com.pelsafen.zbj.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.OrderContractActivity;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.view.fragment.BusinessSimpleDetailFragment;
import com.pelsafen.zbj.view.fragment.ContractCommonFragment;
import com.pelsafen.zbj.view.fragment.DocumentCommonFragment;
import com.pelsafen.zbj.view.fragment.RecordCommonFragment;
import com.pelsafen.zbj.view.fragment.StageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    /**
     * Both the seeding writes and the assertions on saved data go through this one Store.
     */
    private final Store store = TestServer.get().store();

    /**
     * Seeds a new customer with one chance in stage JD03 and checks that the list's stage column
     * begins with an All row. Picking Proposal keeps the new chance but hides the seeded Warehouse
     * chance, and the Individual business type filter hides the new chance. Opening
     * BusinessActivity with from_type 1 for that customer then lists only this chance and returns
     * its id and description.
     */
    @Test
    public void theListShowsChancesWithStageCountsFiltersThemAndPicksOneForAnOrder() {
        String cid = customer();
        // The chance belongs to a customer made here, so the picker opened below for this customer
        // id has exactly one row to show.
        String desc = chance(cid, "JD03", "JXZ");
        Activity list = list();
        RecyclerView left = list.findViewById(R.id.rv_left_condition);
        // The first row's text is read only after the stage column's adapter holds items.
        App.waitFor(() -> left.getAdapter().getItemCount() > 0);
        assertTrue(text(left, 0).startsWith("All"));
        View proposal = rowWith(left, "Proposal");
        App.tap(proposal);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // Both halves are checked: the new chance must be present and the seeded chance absent,
        // which tells a filtered list apart from one that has only just loaded.
        App.waitFor(() -> find(rows, desc) != null && find(rows, "Warehouse system upgrade") == null);

        App.click(list, R.id.rl_filter);
        RecyclerView types = list.findViewById(R.id.rv_filter_left);
        App.waitFor(() -> types.getAdapter().getItemCount() > 1);
        App.tap(rowWith(types, "Business type"));
        App.tap(rowWith(list.findViewById(R.id.rv_filter_right), "Individual"));
        App.click(list, R.id.tv_sure);
        App.waitFor(() -> find(rows, desc) == null);

        // The extras from_type 1 and customer_id open the business screen as a picker; the chosen
        // row comes back through the activity's result intent.
        Intent pick = new Intent(list, com.pelsafen.zbj.activity.BusinessActivity.class)
                .putExtra("from_type", 1).putExtra("customer_id", cid);
        Activity picker = App.start(pick);
        RecyclerView pickRows = picker.findViewById(R.id.rv_content);
        App.waitFor(() -> find(pickRows, desc) != null);
        assertEquals(1, pickRows.getAdapter().getItemCount());
        App.tap(find(pickRows, desc));
        // getResultIntent returns what the picker passed to setResult; the expected id is the one
        // the store gave the chance on insert.
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(store.find("salesChance", "description", desc).getString("id"), result.getStringExtra("selected_id"));
        assertEquals(desc, result.getStringExtra("selected_description"));
    }

    /**
     * Walks the add screen's checks in order. Each save with a field missing must show that
     * field's tip, so the fields are filled one at a time and the expected tip moves on with each
     * save. The first full save runs offline and must show the tip offline; the second must close
     * the screen and store a customer, a contact person and a chance.
     */
    @Test
    public void aChanceAddedForANewCustomerIsStoredAndListed() {
        Activity list = list();
        App.click(list, R.id.rl_top_right);
        Activity add = App.next(list);
        // A fresh add screen shows its first-use guide, and the two guide images are tapped in
        // turn to hide it.
        assertTrue(add.findViewById(R.id.img_xjyw_guide1).isShown());
        App.click(add, R.id.img_xjyw_guide1);
        App.click(add, R.id.img_xjyw_guide2);
        assertTrue(!add.findViewById(R.id.img_xjyw_guide2).isShown());

        String name = "Customer " + System.nanoTime();
        App.type(add, R.id.et_relation_customer, name);
        App.click(add, R.id.rl_top_right);
        // With only a customer name typed, the first missing field reported is the contact way.
        assertEquals(add.getString(R.string.please_choose_contact_way), tip());

        App.click(add, R.id.ll_contact_way);
        ContactPersonDTO contact = new ContactPersonDTO();
        contact.setName("Chen Jie");
        contact.setPhone("13800001111");
        answer(add, new Intent().putExtra("contact", contact));
        App.click(add, R.id.ll_follower);
        // An empty follower entity is answered first; the next save still reports the follower as
        // missing, so an entity with no id or name leaves it unset.
        answer(add, new Intent().putExtra("selected_sharer", new Sharer.DataEntity.ContentEntity()));
        App.click(add, R.id.rl_top_right);
        assertEquals(add.getString(R.string.please_choose_follower), tip());

        App.click(add, R.id.ll_follower);
        Sharer.DataEntity.ContentEntity follower = new Sharer.DataEntity.ContentEntity();
        follower.setId("102");
        follower.setName("Li Na");
        answer(add, new Intent().putExtra("selected_sharer", follower));
        App.click(add, R.id.rl_top_right);
        // Once a real follower is chosen, the next missing field reported is the business
        // description.
        assertEquals(add.getString(R.string.please_choose_business_desc), tip());

        App.click(add, R.id.ll_customer_level);
        // Selections come back under selected_name; the assertions below expect Regular,
        // Government and Website to be saved as KHJB02, KHLX03 and KHLY01.
        answer(add, new Intent().putExtra("selected_name", "Regular"));
        App.click(add, R.id.ll_business_type);
        answer(add, new Intent().putExtra("selected_name", "Government"));
        App.click(add, R.id.ll_business_source);
        answer(add, new Intent().putExtra("selected_name", "Website"));
        App.click(add, R.id.ll_business_stage);
        // The stage picker is a separate activity, so a row is tapped and confirmed there and its
        // own result intent is passed on to the add screen.
        Activity stages = App.next(add);
        App.tap(rowWith(stages.findViewById(R.id.rv_chance_stage), "Proposal"));
        App.click(stages, R.id.rl_top_right);
        answer(add, shadowOf(stages).getResultIntent());
        String desc = "Chance " + System.nanoTime();
        App.type(add, R.id.et_business_desc, desc);
        App.type(add, R.id.et_estimated_sales_amount, "2500");
        // The first full save runs inside App.offline for createBusiness and must leave the screen
        // open with the tip offline; the repeated save below then finishes it.
        App.offline("createBusiness", () -> App.click(add, R.id.rl_top_right));
        assertEquals("offline", tip());
        App.click(add, R.id.rl_top_right);
        App.waitFor(add::isFinishing);

        // The chance is found by its unique description, and its customer through the customerId
        // it points to.
        JSONObject s = store.find("salesChance", "description", desc);
        JSONObject c = store.get("customer", s.getString("customerId"));
        assertEquals(name, c.getString("name"));
        assertEquals("102", c.getString("principalUserId"));
        assertEquals("KHJB02", c.getString("levelCode"));
        assertEquals("13800001111", store.find("contactPerson", "customerId", c.getString("id")).getString("phone"));
        // The four chance fields are joined into one string so a failed check shows all of them;
        // toPlainString keeps the amount from printing in exponent form.
        assertEquals("JD03 KHLX03 KHLY01 2500", s.getString("stageId") + " " + s.getString("type") + " "
                + s.getString("source") + " " + s.getBigDecimal("estimateAmount").toPlainString());
        // The list had started the add screen for a result. That request is answered with
        // RESULT_OK and the main looper idled for two seconds before the test looks for the new
        // row.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rows = list.findViewById(R.id.rv_content);
        App.waitFor(() -> find(rows, desc) != null);
    }

    /**
     * Gives the seeded chance's customer a second shared user, plus a sibling chance in JD01, a
     * linked sales order and a contact record with one image. It checks that each of the detail's
     * five tabs shows its part. It then checks that a record which moves the stage to Proposal
     * changes only this chance, leaving the sibling in JD01, and that the record is stored with
     * type JD.
     */
    @Test
    public void theDetailShowsItsTabsAndARecordThatMovesTheStageMovesItsOwnChance() {
        // The seeded chance, stored without stage runs as chances made with a new customer are.
        String desc = "Warehouse system upgrade";
        String id = id(desc);
        String cid = store.get("salesChance", id).getString("customerId");
        JSONObject customer = store.get("customer", cid);
        customer.getJSONArray("shareUserIds").add("103");
        // A second chance of the same customer, so the stage change below can be shown to leave it
        // alone.
        String other = id(chance(cid, "JD01", "JXZ"));
        JSONObject order = new JSONObject(true);
        order.put("companyId", "1");
        order.put("code", "SQ" + System.nanoTime());
        // salesChanceId ties the order to this chance; the contracts tab is expected to show the
        // order's code.
        order.put("salesChanceId", id);
        order.put("userId", "101");
        store.insert("businessSalesOrder", order);
        JSONObject rec = new JSONObject(true);
        // refType 2 with refId set to the chance attaches the record to it; the last test uses the
        // same pair to block a delete.
        rec.put("refType", 2);
        rec.put("refId", id);
        rec.put("customerId", cid);
        rec.put("content", "Met the buyer");
        rec.put("imageUrlList", new JSONArray(java.util.List.of(TestServer.get().serverUrl() + "/img/a.jpg")));
        rec.put("createTime", "2019-01-01 10:00:00");
        store.insert("contactRecord", rec);

        Activity detail = detail(desc);
        assertEquals(customer.getString("name"), ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_property)).getText().toString().startsWith("Needs analysis"));
        // The customer is fetched as the detail loads; a tap before it arrives only fetches it again.
        App.waitFor(() -> {
            // Clicks only while no dialog exists, so polls after the dialog opens don't open
            // further ones.
            if (ShadowDialog.getLatestDialog() == null) {
                App.click(detail, R.id.tv_name);
            }
            return ShadowDialog.getLatestDialog() != null;
        });
        assertTrue(contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), customer.getString("name")));
        // Tabs run records, stages, contracts, details and files from index 0 to 4; page() throws
        // if no added fragment of the given class has a view.
        View records = page(detail, 0, RecordCommonFragment.class);
        App.waitFor(() -> contains(records, "Met the buyer"));
        View stages = page(detail, 1, StageFragment.class);
        App.waitFor(() -> contains(stages, "Needs analysis"));
        View contracts = page(detail, 2, ContractCommonFragment.class);
        App.waitFor(() -> contains(contracts, order.getString("code")));
        View details = page(detail, 3, BusinessSimpleDetailFragment.class);
        App.waitFor(() -> contains(details, "Zhang Wei"));
        View files = page(detail, 4, DocumentCommonFragment.class);
        // On the files tab only the adapter's item count is checked.
        App.waitFor(() -> ((RecyclerView) files.findViewById(R.id.rv_content)).getAdapter().getItemCount() == 1);

        // The add button sits on the records page and starts the record form.
        App.tap(page(detail, 0, RecordCommonFragment.class).findViewById(R.id.tv_add));
        Activity add = App.next(detail);
        App.click(add, R.id.rl_type);
        answer(add, new Intent().putExtra("selected_name", "Visit"));
        App.type(add, R.id.et_content, "Sent the proposal");
        App.click(add, R.id.rl_stage);
        Activity stage = App.next(add);
        App.tap(rowWith(stage.findViewById(R.id.rv_chance_stage), "Proposal"));
        App.click(stage, R.id.rl_top_right);
        answer(add, shadowOf(stage).getResultIntent());
        App.click(add, R.id.rl_top_right);
        App.waitFor(add::isFinishing);
        // The stage picked in the record reaches this chance as JD03, while the sibling stays
        // JD01.
        assertEquals("JD03", store.get("salesChance", id).getString("stageId"));
        assertEquals("JD01", store.get("salesChance", other).getString("stageId"));
        assertEquals("JD", store.find("contactRecord", "content", "Sent the proposal").getString("type"));
    }

    /**
     * Opens the editor of a running chance and checks that a finish date in the past is refused.
     * It sets every field and saves, first with updateBusiness offline, then for real, and checks
     * the stored values. It then opens a chance stored with status SD and checks that its stage
     * row ignores taps.
     */
    @Test
    public void anEditedChanceKeepsItsNewDescriptionAmountDateTypeSourceAndStage() {
        String desc = chance("2003", "JD01", "JXZ");
        Activity detail = detail(desc);
        App.click(detail, R.id.rl_top_right_secondary);
        Activity edit = App.next(detail);
        // Fields are typed only after the loaded description shows in the form.
        App.waitFor(() -> desc.equals(((TextView) edit.findViewById(R.id.et_business_desc)).getText().toString()));
        App.click(edit, R.id.tv_finish_date);
        pickDate(2001, 0, 1);
        // A date in the past is refused with the end_time_after_cur_time tip.
        assertEquals(edit.getString(R.string.end_time_after_cur_time), tip());
        App.click(edit, R.id.tv_finish_date);
        // DatePicker months start at zero, so month 5 is stored as 06 in the date checked below.
        pickDate(2049, 5, 1);
        App.type(edit, R.id.et_business_desc, desc + " v2");
        App.type(edit, R.id.et_estimated_sales_amount, "3000.5");
        App.click(edit, R.id.ll_business_type);
        answer(edit, new Intent().putExtra("selected_name", "Government"));
        App.click(edit, R.id.ll_business_source);
        answer(edit, new Intent().putExtra("selected_name", "Referral"));
        App.click(edit, R.id.ll_business_stage);
        Activity stage = App.next(edit);
        App.tap(rowWith(stage.findViewById(R.id.rv_chance_stage), "Negotiation"));
        App.click(stage, R.id.rl_top_right);
        answer(edit, shadowOf(stage).getResultIntent());
        App.offline("updateBusiness", () -> App.click(edit, R.id.rl_top_right));
        assertEquals("offline", tip());
        App.click(edit, R.id.rl_top_right);
        App.waitFor(edit::isFinishing);
        JSONObject s = store.find("salesChance", "description", desc + " v2");
        // Expected: the amount as typed, the picked date, Government and Referral as KHLX03 and
        // KHLY02, and Negotiation as JD04.
        assertEquals("3000.5 2049-06-01 KHLX03 KHLY02 JD04", s.getBigDecimal("estimateAmount").toPlainString() + " "
                + s.getString("estimateCompleteDate") + " " + s.getString("type") + " " + s.getString("source") + " "
                + s.getString("stageId"));

        // The detail is started directly with the chance id under the extra ".id", which skips the
        // list; the chance's status is SD, the status the lose flow in the last test stores.
        Activity lost = App.start(new Intent(detail, BusinessDetailActivity.class).putExtra(".id", id(chance("2003", "JD02", "SD"))));
        App.tap(lost.findViewById(R.id.rl_top_right_secondary));
        Activity editLost = App.next(lost);
        App.waitFor(() -> ((TextView) editLost.findViewById(R.id.tv_business_stage)).getText().length() > 0);
        // The stage row of an ended chance takes no taps: no picker opens and no tip shows.
        Intent started = shadowOf(editLost).peekNextStartedActivity();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        App.click(editLost, R.id.ll_business_stage);
        assertSame(started, shadowOf(editLost).peekNextStartedActivity());
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /**
     * Checks that the stage picker refuses a move back to First contact. A forward move to
     * Proposal fails once offline and then succeeds. Picking Won opens the order picker, and the
     * picked order is expected to carry this chance's id. After the chance turns YD, a tap on the
     * stage only shows the stage_over tip.
     */
    @Test
    public void theStageMovesOnlyForwardAndAWonChanceLinksThePickedOrder() {
        String desc = chance("2003", "JD02", "JXZ");
        String id = id(desc);
        JSONObject order = new JSONObject(true);
        order.put("companyId", "1");
        order.put("code", "SQ" + System.nanoTime());
        order.put("userId", "101");
        // The order starts with no salesChanceId; the Won step is expected to fill it in.
        store.insert("businessSalesOrder", order);
        Activity detail = detail(desc);
        // stages() is called again on each use because the detail rebuilds its pages when it
        // reloads, so a view taken earlier may no longer be on screen.
        App.waitFor(() -> contains(stages(detail), "Needs analysis"));
        App.tap(stages(detail).findViewById(R.id.tv_stage));
        Activity stage = App.next(detail);
        App.tap(rowWith(stage.findViewById(R.id.rv_chance_stage), "First contact"));
        // A move back from the current stage is refused on the picker itself with
        // stage_do_not_back.
        assertEquals(stage.getString(R.string.stage_do_not_back), tip());
        App.tap(rowWith(stage.findViewById(R.id.rv_chance_stage), "Proposal"));
        App.click(stage, R.id.rl_top_right);
        // Here the detail applies the picked stage when it receives the result, so the offline
        // wrap goes around answering the detail rather than around a save button.
        App.offline("updateBusiness", () -> answer(detail, shadowOf(stage).getResultIntent()));
        assertEquals("offline", tip());
        App.tap(stages(detail).findViewById(R.id.tv_stage));
        Activity again = App.next(detail);
        App.tap(rowWith(again.findViewById(R.id.rv_chance_stage), "Proposal"));
        App.click(again, R.id.rl_top_right);
        answer(detail, shadowOf(again).getResultIntent());
        App.waitFor(() -> "JD03".equals(store.get("salesChance", id).getString("stageId")) && contains(stages(detail), "Proposal"));

        App.tap(stages(detail).findViewById(R.id.tv_stage));
        Activity win = App.next(detail);
        App.tap(rowWith(win.findViewById(R.id.rv_chance_stage), "Won"));
        // Picking Won starts OrderContractActivity for a result before the stage is confirmed; the
        // test answers it with the seeded order's id and code.
        Intent pick = shadowOf(win).getNextStartedActivityForResult().intent;
        assertEquals(OrderContractActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(win).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selected_id", order.getString("id"))
                .putExtra("selected_code", order.getString("code")));
        App.click(win, R.id.rl_top_right);
        App.waitFor(win::isFinishing);
        // After the stage screen finishes, the picked order is expected to point at this chance.
        assertEquals(id, order.getString("salesChanceId"));
        answer(detail, shadowOf(win).getResultIntent());
        App.waitFor(() -> "YD".equals(store.get("salesChance", id).getString("status")) && contains(stages(detail), "Won"));
        App.tap(stages(detail).findViewById(R.id.tv_stage));
        // Once the chance is won, its stage no longer opens a picker and only the stage_over tip
        // shows.
        assertEquals(detail.getString(R.string.stage_over), tip());
    }

    /**
     * Pauses a running chance with a reason and a restart date, and checks that editing and stage
     * changes are refused while it is paused. A second pause tap resumes it. It then loses the
     * chance with a reason plus free text and deletes it with a reason. Finally it checks that a
     * chance with an attached contact record cannot be deleted.
     */
    @Test
    public void aChanceIsPausedResumedLostAndDeletedWithItsReasons() {
        String desc = chance("2003", "JD01", "JXZ");
        String id = id(desc);
        Activity detail = detail(desc);
        menu(detail, R.id.tv_pause);
        Activity pause = App.next(detail);
        // The ticked reason is expected to be stored as the code XSJHZTYY01, and month 5 of the
        // picked date as 06.
        reason(pause, "Budget on hold");
        App.click(pause, R.id.rl_plan_star_time);
        pickDate(2020, 5, 1);
        App.click(pause, R.id.rl_top_right);
        App.waitFor(pause::isFinishing);
        JSONObject s = store.get("salesChance", id);
        assertEquals("ZT [\"XSJHZTYY01\"] 2020-06-01", s.getString("status") + " " + s.getJSONArray("reasonTypes") + " "
                + s.getString("estimateStartDate"));
        // The detail's pause request is answered with no data; the detail's status must then
        // become ZT.
        answer(detail, null);
        App.waitFor(() -> "ZT".equals(((BusinessDetailActivity) detail).getCurStatus()));
        // While the chance is paused, editing from the details tab and changing the stage each
        // show their own refusal tip.
        App.tap(page(detail, 3, BusinessSimpleDetailFragment.class).findViewById(R.id.tv_edit));
        assertEquals(detail.getString(R.string.pause_status_cannot_edit), tip());
        App.waitFor(() -> contains(stages(detail), "First contact"));
        App.tap(stages(detail).findViewById(R.id.tv_stage));
        assertEquals(detail.getString(R.string.pause_status_cannot_change), tip());

        // A second pause tap while paused resumes the chance without opening a screen; both the
        // stored status and the detail's status return to JXZ.
        menu(detail, R.id.tv_pause);
        App.waitFor(() -> "JXZ".equals(s.getString("status")) && "JXZ".equals(((BusinessDetailActivity) detail).getCurStatus()));
        App.tap(stages(detail).findViewById(R.id.tv_stage));
        Activity stage = App.next(detail);
        // Losing starts from the stage picker's lose button; reasonList is expected to hold the
        // ticked reason's name followed by the free text.
        App.click(stage, R.id.rl_lose_order);
        Activity lose = App.next(stage);
        reason(lose, "Price too high");
        App.type(lose, R.id.et_other_cause, "Chose a cheaper offer");
        App.click(lose, R.id.rl_top_right);
        App.waitFor(lose::isFinishing);
        assertEquals("SD [\"XSJHWXYY02\"] [\"Price too high\",\"Chose a cheaper offer\"]", s.getString("status") + " "
                + s.getJSONArray("reasonTypes") + " " + s.getJSONArray("reasonList"));

        menu(detail, R.id.tv_delete);
        Activity delete = App.next(detail);
        reason(delete, "Entered twice");
        App.click(delete, R.id.rl_top_right);
        App.waitFor(delete::isFinishing);
        // After the delete screen finishes, store.get returns null for the chance's id.
        assertEquals(null, store.get("salesChance", id));

        // A chance with a contact record attached through refType 2 and its refId shows
        // record_status_cannot_delete when delete is chosen from the menu.
        JSONObject rec = new JSONObject(true);
        String kept = id(chance("2003", "JD01", "JXZ"));
        rec.put("refType", 2);
        rec.put("refId", kept);
        store.insert("contactRecord", rec);
        Activity withRecord = App.start(new Intent(detail, BusinessDetailActivity.class).putExtra(".id", kept));
        App.waitFor(() -> ((TextView) withRecord.findViewById(R.id.tv_name)).getText().length() > 0);
        menu(withRecord, R.id.tv_delete);
        assertEquals(detail.getString(R.string.record_status_cannot_delete), tip());
    }

    /** A running chance of the customer stored the way salesChance/create stores it; returns its description. */
    private String chance(String customerId, String stageId, String status) {
        // nanoTime keeps descriptions apart from call to call, so id() and the list lookups by
        // description reach this chance.
        String desc = "Chance " + System.nanoTime();
        JSONObject s = new JSONObject(true);
        s.put("companyId", "1");
        s.put("customerId", customerId);
        s.put("description", desc);
        s.put("stageId", stageId);
        s.put("status", status);
        s.put("type", "KHLX01");
        s.put("principalUserId", "101");
        s.put("createUserId", "101");
        // Fractions of a second are dropped and the T separator becomes a space; updateTime copies
        // the same text.
        s.put("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        s.put("updateTime", s.getString("createTime"));
        // Empty stageRuns and statusLog arrays start the chance with no history entries.
        s.put("stageRuns", new JSONArray());
        s.put("statusLog", new JSONArray());
        store.insert("salesChance", s);
        return desc;
    }

    /** A new customer followed by the manager and shared with user 103. */
    private String customer() {
        JSONObject customer = new JSONObject(true);
        customer.put("companyId", "1");
        customer.put("name", "Customer " + System.nanoTime());
        customer.put("principalUserId", "101");
        customer.put("shareUserIds", new JSONArray(java.util.List.of("103")));
        return store.insert("customer", customer).getString("id");
    }

    private String id(String desc) {
        // Looks the chance up by its description and returns the id the store gave it.
        return store.find("salesChance", "description", desc).getString("id");
    }

    /** Opens the chance's detail from the business list. */
    private static Activity detail(String desc) {
        Activity list = list();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        App.waitFor(() -> find(rows, desc) != null);
        App.tap(find(rows, desc));
        // The detail counts as ready only once tv_name shows text; callers use tabs and menus only
        // after that.
        App.idle();
        Activity detail = App.next(list);
        App.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0);
        return detail;
    }

    /** Taps the detail's tab and returns the view of its page. */
    private static View page(Activity detail, int index, Class<? extends Fragment> type) {
        // The tab is tapped first to bring its page up; then the first added fragment of the given
        // class that has a view is returned, else an AssertionError names the class.
        App.tap(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(index).view);
        for (Fragment f : App.fragments(detail)) {
            if (type.isInstance(f) && f.getView() != null && f.isAdded()) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    /** The detail's stage tab (its pages are rebuilt whenever the detail reloads). */
    private static View stages(Activity detail) {
        return page(detail, 1, StageFragment.class);
    }

    /** Taps an entry of the detail's more menu. */
    private static void menu(Activity detail, int id) {
        // rl_top_right opens the more menu; the entry is looked up in the application's latest
        // popup window, which is the menu just opened.
        App.click(detail, R.id.rl_top_right);
        App.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
        App.idle();
    }

    /** Ticks a reason of the lose/pause/delete screen once the reasons have loaded. */
    private static void reason(Activity screen, String reason) {
        RecyclerView reasons = screen.findViewById(R.id.rv_reason);
        // The reasons load asynchronously, so the wait is on the named row rather than on any row.
        App.waitFor(() -> find(reasons, reason) != null);
        App.tap(find(reasons, reason));
        App.idle();
    }

    /** Picks the day in the date picker dialog shown last and confirms it. */
    private static void pickDate(int year, int month, int day) {
        // The latest dialog is cast to an AlertDialog that must hold a DatePicker; month is
        // zero-based as in DatePicker.updateDate, so month 5 is June.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = (DatePicker) find(dialog.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(year, month, day);
        App.tap(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        App.idle();
    }

    /**
     * Depth-first search that returns the first view in pre-order that is an instance of the type,
     * the view itself included, or null. The loop condition checks instanceof ViewGroup again, so
     * a leaf view ends the loop before any cast.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs in as the manager and opens the business list from the home menu. */
    private static Activity list() {
        Activity main = App.loginAs("manager", "123456");
        RecyclerView menu = main.findViewById(R.id.rv_function_menu);
        // The home menu is searched only after it holds more than five entries; rowWith fails with
        // the text if the Opportunities row is absent.
        App.waitFor(() -> menu.getAdapter().getItemCount() > 5);
        App.tap(rowWith(menu, "Opportunities"));
        App.idle();
        Activity list = App.next(main);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // The list is returned only after its rows have loaded, so detail() can search them at
        // once.
        App.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Answers the activity the screen started last for a result. */
    private static void answer(Activity screen, Intent data) {
        // Answers with RESULT_OK and the given data, which may be null, then idles so the screen
        // handles the result before the caller goes on.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        App.idle();
    }

    /** The text of the tip dialog shown last (idling first: ButterKnife re-enables clicks on the looper). */
    private static String tip() {
        App.idle();
        // Reads tv_content from the latest dialog's window; a dialog without that view makes this
        // throw.
        return ((TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Like find, but fails the test with the text as the message when no row holds it.
     */
    private static View rowWith(RecyclerView list, String text) {
        View row = find(list, text);
        assertNotNull(text, row);
        return row;
    }

    /** The shown row of the list that holds the text, or null. */
    private static View find(RecyclerView list, String text) {
        // Visits every adapter position through App.row, not only the attached children; the first
        // row whose collected text holds the string wins, so a text in two rows returns the
        // earlier one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = App.row(list, i);
            if (contains(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static String text(RecyclerView list, int position) {
        // measure(0, 0) passes an unspecified size spec, and laying out at 1080 by 6000 gives the
        // list room to bind holders, so the position has a view holder to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        StringBuilder sb = new StringBuilder();
        // The row's text views are joined with spaces and trimmed; for example, views holding All
        // and 5 give "All 5".
        collect(list.findViewHolderForAdapterPosition(position).itemView, sb);
        return sb.toString().trim();
    }

    /**
     * Appends each TextView's text followed by a space in pre-order; views that are neither text
     * views nor groups add nothing.
     */
    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /**
     * Plain substring match over the collected text, so a string spread over two views matches
     * only if it includes the joining space.
     */
    private static boolean contains(View view, String text) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.indexOf(text) >= 0;
    }
}
