/*
 * Runs the customer screens end to end under Robolectric against a test server. Each test seeds
 * the store, logs in, moves through the screens by tapping rows and buttons, and then checks both
 * what the screens show and what the store holds. Child screens are driven through result, which
 * opens the activity the caller started last, runs the given steps in it and hands a parcelled
 * copy of its result back to the caller. Rows are located by their text with find and row, and
 * names scrolls paged lists until no new page arrives. confirmOffline and App.offline make one
 * named request fail, so the failure dialog can be checked before the confirm that succeeds.
 */
package com.pelsafen.zbj.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioFormat;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.model.http.entity.Recorder;
import com.pelsafen.zbj.service.LocationService;
import com.pelsafen.zbj.view.fragment.AddRecordFragment;
import com.pelsafen.zbj.view.util.audio.CheckAudioPermission;
import com.pelsafen.zbj.view.fragment.BusinessCommonFragment;
import com.pelsafen.zbj.view.fragment.ContractCommonFragment;
import com.pelsafen.zbj.view.fragment.CustomerDetailsCommonFragment;
import com.pelsafen.zbj.view.fragment.DocumentCommonFragment;
import com.pelsafen.zbj.view.fragment.PublicCustomerCommonFragment;
import com.pelsafen.zbj.view.fragment.RecordCommonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    /**
     * Computed once when the class loads, so every record seeded with it shares one timestamp in
     * the same yyyy-MM-dd HH:mm:ss form as the literal order time used below.
     */
    private static final String NOW = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

    @Test
    public void theCustomerListPagesFiltersAndCountsTheStoredCustomersOfTheUser() {
        String tag = uid("List");
        // Twelve customers follow user 103 and one follows 102. The list for sales2 is compared
        // with visibleTo("103", ...), so sales2 must be user 103 and the Li Na customer must stay
        // out of it.
        customer(tag + " proposal", "103", "KHJB03", "JD03");
        for (int i = 0; i < 11; i++) {
            customer(tag + " " + i, "103", "KHJB01", null);
        }
        customer(tag + " of Li Na", "102", "KHJB03", "JD03");
        Activity list = menu(App.loginAs("sales2", "123456"), "Customers");
        RecyclerView rv = list.findViewById(R.id.rv_content);
        App.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // visibleTo reads every stored company-1 customer of user 103, not only the ones seeded
        // here, so the fully scrolled list has to match the whole store.
        assertEquals(visibleTo("103", null), names(rv, true));

        App.click(list, R.id.rl_filter);
        RecyclerView left = list.findViewById(R.id.rv_left_condition);
        App.waitFor(() -> left.getAdapter().getItemCount() > 1);
        View stage = find(left, R.id.tv_name, "Proposal");
        // The stage's count is read before tapping. The wait then expects the filtered list to
        // hold exactly that many rows: a total of 3 means the list settles at three rows.
        String count = text(stage, R.id.tv_total);
        App.tap(stage);
        App.waitFor(() -> String.valueOf(rv.getAdapter().getItemCount()).equals(count));
        // Only the proposal customer has stage JD03. The numbered customers have no stage, so tag
        // 0 must drop out.
        assertTrue(names(rv, false).contains(tag + " proposal") && !names(rv, false).contains(tag + " 0"));
        App.tap(find(left, R.id.tv_name, "All customers"));
        // Going back to All customers must make the list grow past the filtered count.
        App.waitFor(() -> rv.getAdapter().getItemCount() > Integer.parseInt(count));

        App.tap(find(list.findViewById(R.id.rv_filter_left), R.id.tv_name, "Customer level"));
        // The Small level is stored as KHJB03, as the two checks below show.
        App.tap(find(list.findViewById(R.id.rv_filter_right), R.id.tv_name, "Small"));
        App.click(list, R.id.tv_sure);
        // The list may still hold the unfiltered rows for a moment, so the wait needs every shown
        // name to be one of 103's KHJB03 customers.
        App.waitFor(() -> rv.getAdapter().getItemCount() > 0 && visibleTo("103", "KHJB03").containsAll(names(rv, false)));
        assertEquals(visibleTo("103", "KHJB03"), names(rv, true));
        assertTrue(names(rv, false).contains(tag + " proposal"));
    }

    @Test
    public void addingACustomerFromTheHomeMenuStoresItAndTheListShowsIt() {
        String name = uid("Added");
        Activity main = App.loginAs("manager", "123456");
        Activity add = menu(main, "Add customer");
        // The default business stage text appearing marks that the form's initial data has loaded
        // before anything is typed.
        App.waitFor(() -> !text(add, R.id.tv_business_stage).isEmpty());
        App.type(add, R.id.et_customer, name);
        pick(add, R.id.ll_type, "Government");
        pick(add, R.id.ll_level, "Key account");
        pick(add, R.id.ll_source, "Referral");
        App.type(add, R.id.et_street, "7 Test Road");
        App.type(add, R.id.et_remark, "remark " + name);
        App.type(add, R.id.et_contact, "Contact " + name);
        App.click(add, R.id.ll_contact_way);
        result(add, c -> {
            App.type(c, R.id.et_telephone, "13911112222");
            App.click(c, R.id.rl_top_right);
        });
        App.click(add, R.id.ll_follower);
        result(add, s -> {
            RecyclerView users = s.findViewById(R.id.recycler_view);
            App.waitFor(() -> users.getAdapter().getItemCount() > 0);
            App.tap(find(users, R.id.tv_name, "Li Na"));
        });
        assertEquals("Li Na", text(add, R.id.tv_follower));
        App.type(add, R.id.et_business_desc, "First deal " + name);
        App.type(add, R.id.et_estimated_sales_amount, "1500");
        // The first confirm is made while createCustomer cannot reach the server. It must show the
        // offline tip and leave confirm usable, so the click after it is the one that saves.
        confirmOffline(add, "createCustomer");
        App.click(add, R.id.rl_top_right);
        // The add screen finishes only after a successful save, so the store lookups below run
        // after the customer exists.
        App.waitFor(add::isFinishing);

        JSONObject c = store().find("customer", "name", name);
        // The follower picked as Li Na is stored as principal user 102.
        assertEquals("102", c.getString("principalUserId"));
        // The picked labels are checked by their stored codes: Government as KHLX03, Key account
        // as KHJB01 and Referral as KHLY02, joined by spaces with the typed address and remark.
        assertEquals("KHLX03 KHJB01 KHLY02 7 Test Road remark " + name, c.getString("typeCode") + " "
                + c.getString("levelCode") + " " + c.getString("sourceCode") + " " + c.getString("address") + " "
                + c.getString("remark"));
        assertNull("no location was chosen", c.getString("provinceCode"));
        JSONObject contact = store().find("contactPerson", "customerId", c.getString("id"));
        // The contact keeps the typed name and the phone from the contact-way screen, and it is
        // marked as the first contact with 1.
        assertEquals("Contact " + name + " 13911112222 1", contact.getString("name") + " " + contact.getString("phone")
                + " " + contact.getString("isFirstContactPerson"));
        JSONObject chance = store().find("salesChance", "customerId", c.getString("id"));
        // The stage the form showed by default is stored as JD01.
        assertEquals("First deal " + name + " JD01", chance.getString("description") + " " + chance.getString("stageId"));
        FragmentActivity details = details(main, name);
        App.waitFor(() -> text(details, R.id.tv_name).equals(name));
    }

    @Test
    public void addingACustomerAsksForContactWayFollowerAndBusinessDescription() {
        Activity add = menu(App.loginAs("manager", "123456"), "Add customer");
        App.type(add, R.id.et_customer, uid("Tips"));
        // With only a name typed, confirming stops at the contact-way tip.
        assertTip(add, R.string.please_choose_contact_way);
        App.click(add, R.id.ll_contact_way);
        result(add, c -> {
            App.type(c, R.id.et_contact_name, "Tips contact");
            App.type(c, R.id.et_telephone, "13911113333");
            App.click(c, R.id.rl_top_right);
        });
        ((TextView) add.findViewById(R.id.tv_follower)).setText("");
        assertTip(add, R.string.please_choose_follower);
        ((TextView) add.findViewById(R.id.tv_follower)).setText("Wang Lei");
        assertTip(add, R.string.please_choose_business_desc);
    }

    @Test
    public void customerDetailsShowTheHeaderEveryTabAndDialAContact() {
        String name = uid("Details");
        // User 101 is shown as Wang Lei in the header description checked below. Level KHJB02 is
        // shown as Regular, and the chance's stage JD02 as Needs analysis.
        String id = customer(name, "101", "KHJB02", null);
        put("contactPerson", "customerId", id, "companyId", "1", "name", "Zhou " + name, "phone", "13755556666",
                "isFirstContactPerson", "1");
        put("salesChance", "companyId", "1", "customerId", id, "description", "Chance " + name, "stageId", "JD02",
                "status", "JXZ", "principalUserId", "101", "createUserId", "101", "createTime", NOW);
        put("businessSalesOrder", "companyId", "1", "customerId", id, "code", "SO" + id, "status", "ZC",
                "userId", "101", "finalAmt", "99.5", "deleted", false, "createTime", "2019-01-02 10:00:00");
        for (int i = 0; i < 10; i++) { // a full first page of newer orders: the order above is on the second
            put("businessSalesOrder", "companyId", "1", "customerId", id, "code", "SN" + i, "status", "ZC",
                    "userId", "101", "finalAmt", "1", "deleted", false, "createTime", NOW);
        }
        put("clueInfo", "companyId", "1", "customerId", id, "name", "Clue " + name, "sourceCode", "KHLY01");
        put("contactRecord", "companyId", "1", "customerId", id, "refId", id, "refType", 0, "type", "KH",
                "content", "Visited " + name, "way", "LXFS02", "createUserId", "101", "createTime", NOW,
                "imageUrlList", new JSONArray(List.of(TestServer.get().serverUrl() + "/zbj/img/banner.png")));
        FragmentActivity details = details(App.loginAs("manager", "123456"), name);
        App.waitFor(() -> text(details, R.id.tv_desc).contains("Wang Lei"));
        assertEquals("Regular", text(details, R.id.tv_level));
        assertEquals("Needs analysis", text(details, R.id.tv_stage));

        tab(details, 0, RecordCommonFragment.class, "Visited " + name);
        tab(details, 1, BusinessCommonFragment.class, "Chance " + name);
        // SN0 is one of the ten newer orders, so it is on the first page.
        tab(details, 2, ContractCommonFragment.class, "SN0");
        RecyclerView orders = fragment(details, ContractCommonFragment.class).getView().findViewById(R.id.rv_content);
        // Laying out row 0 gives the list its layout before the scroll. Scrolling far past the end
        // then makes it load the next page, where the older SO order is.
        row(orders, 0);
        orders.scrollBy(0, 100000);
        App.waitFor(() -> shows(orders, "SO" + id));
        tab(details, 3, CustomerDetailsCommonFragment.class, "Zhou " + name);
        tab(details, 4, PublicCustomerCommonFragment.class, "Clue " + name);
        // The documents tab has no text to wait for, so its list is waited on by item count. The
        // image attached to the contact record above fills it.
        tab(details, 5);
        RecyclerView files = fragment(details, DocumentCommonFragment.class).getView().findViewById(R.id.rv_content);
        App.waitFor(() -> files.getAdapter().getItemCount() > 0);
        App.tap(row(files, 0));
        assertEquals("com.pelsafen.zbj.activity.PictureViewerActivity",
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // The top-right button opens a dialog that lists the contacts' phone numbers.
        App.click(details, R.id.rl_top_right);
        Dialog phones = ShadowDialog.getLatestDialog();
        RecyclerView numbers = phones.findViewById(R.id.rv_content);
        // Idling lets the dialog's list bind its rows before row reads one.
        App.idle();
        App.tap(row(numbers, 0));
        Intent dial = shadowOf(details).getNextStartedActivity();
        // The only contact's phone is dialled through ACTION_DIAL with a tel: URI.
        assertEquals(Intent.ACTION_DIAL + " tel:13755556666", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void editingACustomerStoresItsFieldsFollowerSharersAndContacts() {
        String name = uid("Edit");
        String id = customer(name, "101", "KHJB02", null);
        String ma = put("contactPerson", "customerId", id, "companyId", "1", "name", "Ma " + name, "phone", "13700001111",
                "isFirstContactPerson", "1").getString("id");
        String niu = put("contactPerson", "customerId", id, "companyId", "1", "name", "Niu " + name, "phone",
                "13700002222", "isFirstContactPerson", "0").getString("id");
        // The province is set on the stored customer, so the check below can show that the edit
        // leaves the area as it was.
        store().get("customer", id).put("provinceCode", "330000");
        FragmentActivity details = details(App.loginAs("manager", "123456"), name);
        App.click(details, R.id.rl_top_right_secondary);
        result(details, edit -> {
            // Waiting for the loaded name means the typing below replaces it rather than being
            // overwritten by the load.
            App.waitFor(() -> text(edit, R.id.et_customer_name).equals(name));
            App.type(edit, R.id.et_customer_name, name + " Ltd");
            App.type(edit, R.id.et_customer_short_name, "Short " + name);
            pick(edit, R.id.rl_customer_level, "Small");
            App.click(edit, R.id.rl_tracer);
            // Zhang Wei as tracer becomes principal user 103.
            result(edit, s -> App.tap(colleague(s, "Zhang Wei")));
            RecyclerView sharers = edit.findViewById(R.id.rv_assistant);
            // The first row of the sharer list holds the add button that opens the colleague
            // picker.
            App.tap(row(sharers, 0).findViewById(R.id.iv_add));
            result(edit, s -> {
                // Checking Li Na makes the stored sharers ["102"].
                App.tap(colleague(s, "Li Na").findViewById(R.id.cb_select));
                App.click(s, R.id.rl_top_right);
            });
            RecyclerView contacts = edit.findViewById(R.id.rv_contact);
            // Making Niu the first contact must turn Ma's flag to 0.
            App.tap(find(contacts, R.id.tv_name, "Niu " + name).findViewById(R.id.rb_first_contact));
            // Tapping Ma's row opens that contact's edit screen, where the mobile is changed.
            App.tap(find(contacts, R.id.tv_name, "Ma " + name));
            result(edit, c -> {
                App.type(c, R.id.et_contact_mobile, "13700003333");
                App.click(c, R.id.rl_top_right);
            });
            App.click(edit, R.id.tv_add_contact);
            result(edit, c -> {
                App.type(c, R.id.et_contact_name, "Yang " + name);
                App.type(c, R.id.et_telephone, "13700004444");
                App.click(c, R.id.rl_top_right);
            });
            confirmOffline(edit, "updateCustomer");
            App.click(edit, R.id.rl_top_right);
        });
        JSONObject c = store().get("customer", id);
        // The expected string joins the new name, the short name, the Small level KHJB03, the
        // tracer 103 and the sharer list with bars.
        assertEquals(name + " Ltd|Short " + name + "|KHJB03|103|[\"102\"]", c.getString("name") + "|" + c.getString("shortName")
                + "|" + c.getString("levelCode") + "|" + c.getString("principalUserId") + "|" + c.getJSONArray("shareUserIds"));
        assertEquals("the area was not touched", "330000", c.getString("provinceCode"));
        assertEquals("0 13700003333", store().get("contactPerson", ma).getString("isFirstContactPerson") + " "
                + store().get("contactPerson", ma).getString("phone"));
        assertEquals("1", store().get("contactPerson", niu).getString("isFirstContactPerson"));
        assertEquals(id, store().find("contactPerson", "name", "Yang " + name).getString("customerId"));
        // Idling the main looper for a second lets the details screen reload after the edit
        // returns. Its header must then show the short name and the new follower.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        App.waitFor(() -> text(details, R.id.tv_name).equals("Short " + name) && text(details, R.id.tv_desc).contains("Zhang Wei"));
    }

    @Test
    public void searchingCustomersShowsTheMatchesAndKeepsAndClearsTheHistory() {
        String name = uid("Searched");
        customer(name, "101", "KHJB01", null);
        Activity list = menu(App.loginAs("manager", "123456"), "Customers");
        App.click(list, R.id.rl_search);
        Activity search = App.next(list);
        SearchView box = search.findViewById(R.id.search_view);
        // uid puts "Searched" and a space before the random part, so substring(9) is just the 8
        // random characters: "Searched 1a2b3c4d" gives "1a2b3c4d". It matches only this customer.
        box.setQuery(name.substring(9), true);
        RecyclerView found = search.findViewById(R.id.rv_search_content);
        App.waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(name, text(row(found, 0), R.id.tv_name));
        App.tap(row(found, 0));
        // Tapping a result starts the details screen with the customer's id in the ".id" extra.
        assertEquals(store().find("customer", "name", name).getString("id"),
                shadowOf(search).getNextStartedActivity().getStringExtra(".id"));

        App.click(list, R.id.rl_search);
        Activity again = App.next(list);
        RecyclerView history = again.findViewById(R.id.rv_history);
        App.waitFor(() -> history.getAdapter().getItemCount() > 0);
        // Reopening search shows the last query as the first history entry.
        assertEquals(name.substring(9), text(row(history, 0), R.id.tv_label));
        App.click(again, R.id.tv_clear_history);
        App.waitFor(() -> history.getAdapter().getItemCount() == 0);
        // Clearing must remove every customer-type history entry of user 101 (the manager) from
        // the store.
        assertTrue(store().where("searchHistory", "userId", "101").stream().noneMatch(h -> "customer".equals(h.getString("type"))));
    }

    @Test
    public void aCustomerPickedInTheListOrBySearchIsReturnedToTheNewBusiness() {
        String name = uid("Picked");
        String id = customer(name, "101", "KHJB01", null);
        Activity business = menu(App.loginAs("manager", "123456"), "Opportunities");
        // The top-right button of the opportunities list opens the new business screen.
        App.click(business, R.id.rl_top_right);
        Activity add = App.next(business);
        App.click(add, R.id.iv_add_customer);
        result(add, picker -> {
            RecyclerView rv = picker.findViewById(R.id.rv_content);
            App.waitFor(() -> rv.getAdapter().getItemCount() > 0);
            App.tap(find(rv, R.id.tv_name, name));
        });
        assertEquals(name, text(add, R.id.et_relation_customer));
        // The field is cleared so the second pick must fill it again.
        App.type(add, R.id.et_relation_customer, "");
        App.click(add, R.id.iv_add_customer);
        // The search screen's pick goes back through the picker, which in turn returns it to the
        // new business screen. The picker is returned so its own result can be read.
        Activity picker = result(add, p -> {
            App.click(p, R.id.rl_search);
            result(p, s -> {
                ((SearchView) s.findViewById(R.id.search_view)).setQuery(name, true);
                RecyclerView found = s.findViewById(R.id.rv_search_content);
                App.waitFor(() -> found.getAdapter().getItemCount() == 1);
                App.tap(row(found, 0));
            });
        });
        // The picker passes the customer's id on in the selected_id extra.
        assertEquals(id, shadowOf(picker).getResultIntent().getStringExtra("selected_id"));
        assertEquals(name, text(add, R.id.et_relation_customer));
    }

    @Test
    public void colleaguesAreBrowsedSearchedAndOpenedAndTheirPhoneDialed() {
        Activity main = App.loginAs("manager", "123456");
        App.tap(main.findViewById(R.id.rb_me));
        // Idling lets the Me tab show before its colleagues row is clicked.
        App.idle();
        App.click(main, R.id.ll_sharer);
        Activity colleagues = App.next(main);
        RecyclerView rv = colleagues.findViewById(R.id.recycler_view);
        App.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // The colleague list holds one row for each user of company 1.
        assertEquals(store().where("user", "companyId", "1").size(), rv.getAdapter().getItemCount());
        ((SearchView) colleagues.findViewById(R.id.search_view)).setQuery("Zhang", true);
        // "Zhang" matches exactly one colleague.
        App.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        App.tap(row(rv, 0));
        Activity sharer = App.next(colleagues);
        // The colleague's details arrive after the screen opens, so the test waits for the phone
        // before reading the other fields.
        App.waitFor(() -> text(sharer, R.id.tv_phone).equals("13800000003"));
        assertEquals("Zhang Wei sales2", text(sharer, R.id.tv_name) + " " + text(sharer, R.id.tv_account));
        App.click(sharer, R.id.ll_phone);
        assertEquals("tel:13800000003", shadowOf(sharer).getNextStartedActivity().getDataString());
    }

    @Test
    public void assigningToAColleagueWithoutANameShowsTheFollowerNameToast() {
        // A user with an account but no name field.
        JSONObject nameless = put("user", "companyId", "1", "account", uid("nameless"), "createTime", NOW);
        try {
            App.loginAs("manager", "123456");
            Activity assign = App.start(new Intent(RuntimeEnvironment.getApplication(), SharerActivity.class)
                    .putExtra("from_type", 4));
            RecyclerView rv = assign.findViewById(R.id.recycler_view);
            App.waitFor(() -> rv.getAdapter().getItemCount() > 0);
            // colleague with an empty name finds the row whose name text is empty, which is the
            // nameless user's row.
            App.tap(colleague(assign, ""));
            assertEquals(assign.getString(R.string.follower_na_name), ShadowToast.getTextOfLatestToast());
        } finally {
            // Removing the user keeps the company-1 user count, which the colleague test compares
            // with, as it was.
            store().all("user").remove(nameless);
        }
    }

    @Test
    public void aFollowUpRecordWithPhotoVoiceLocationAndReminderIsStoredAndShownInTheRecordsTab() throws Exception {
        String name = uid("Record");
        Activity main = App.loginAs("manager", "123456");
        // added creates the customer through the Add customer screen, so it has a contact and a
        // first deal.
        String id = added(main, name);
        String contact = put("contactPerson", "customerId", id, "companyId", "1", "name", "Qian " + name,
                "phone", "13600001111").getString("id");
        // An earlier record planned a next contact on 2099-01-02. The new record screen starts
        // with that date, which the wait below checks.
        put("contactRecord", "companyId", "1", "customerId", id, "refId", id, "refType", 0, "type", "KH",
                "content", "Planned " + name, "way", "LXFS01", "nextContactTime", "2099-01-02", "createTime", NOW);
        // A three-byte image in DCIM gives the album picker one picture. The check below expects
        // the uploaded object to be those 3 bytes.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        Files.write(new File(dcim, "visit.png").toPath(), new byte[]{1, 2, 3});
        AMapLocation here = new AMapLocation("");
        here.setAddress("1 Lake Road " + name);
        // The location client then reports this address, which the location row must show.
        AMapLocationClient.setCurrentLocation(here);
        // A date a year from today. The date picker's maximum must allow it, and it is stored as
        // the next contact time.
        LocalDate next = LocalDate.now().plusYears(1);
        FragmentActivity details = details(main, name);
        App.idle();
        View records = fragment(details, RecordCommonFragment.class).getView();
        App.tap(records.findViewById(R.id.tv_add));
        result(details, add -> {
            App.waitFor(() -> text(add, R.id.tv_time).equals("2099-01-02"));
            App.click(add, R.id.rl_time);
            AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
            DatePicker day = (DatePicker) shadowOf(date).getView();
            assertTrue("a date next year can be picked",
                    !Instant.ofEpochMilli(day.getMaxDate()).atZone(ZoneId.systemDefault()).toLocalDate().isBefore(next));
            // DatePicker months count from 0, so getMonthValue() - 1 is passed.
            day.updateDate(next.getYear(), next.getMonthValue() - 1, next.getDayOfMonth());
            App.tap(date.getButton(AlertDialog.BUTTON_POSITIVE));
            App.type(add, R.id.et_content, "Met " + name);
            // Visit is stored as way LXFS02.
            pick(add, R.id.rl_type, "Visit");
            App.click(add, R.id.rl_contact);
            result(add, c -> {
                RecyclerView rv = c.findViewById(R.id.recycler_view);
                App.waitFor(() -> rv.getAdapter().getItemCount() > 0);
                App.tap(find(rv, R.id.tv_name, "Qian " + name));
            });
            App.click(add, R.id.tv_location);
            locate();
            App.waitFor(() -> text(add, R.id.tv_location).equals("1 Lake Road " + name));
            App.tap(row(add.findViewById(R.id.rv_images), 0).findViewById(R.id.iv_image));
            App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_from_album));
            result(add, picker -> {
                // The picker's content root holds the image list as child 0 and the view that
                // confirms the choice as child 1.
                ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
                App.tap(((ListView) root.getChildAt(0)).getChildAt(0));
                App.tap(root.getChildAt(1));
            });
            // Two notes are recorded. The first is tapped by its length and the second is deleted,
            // so one note remains and one audio URL is stored.
            record(add);
            record(add);
            RecyclerView notes = add.findViewById(R.id.rv_audio_recorder);
            App.tap(row(notes, 0).findViewById(R.id.ll_recorder_length));
            App.tap(row(notes, 1).findViewById(R.id.iv_delete_recorder));
            App.idle();
            assertEquals(1, notes.getAdapter().getItemCount());
            App.click(add, R.id.rl_next_warming);
            result(add, w -> {
                RecyclerView kinds = w.findViewById(R.id.rv_content);
                App.waitFor(() -> kinds.getAdapter().getItemCount() > 0);
                // The "1 day before" reminder is stored as beforeOneDay.
                App.tap(find(kinds, android.R.id.text1, "1 day before"));
            });
            App.click(add, R.id.rl_top_right);
        });
        JSONObject rec = store().find("contactRecord", "content", "Met " + name);
        // Way, picked contact id, located address, chosen date and reminder type are joined by
        // spaces.
        assertEquals("LXFS02 " + contact + " 1 Lake Road " + name + " " + next + " beforeOneDay", rec.getString("way") + " "
                + rec.getString("contactPersonId") + " " + rec.getString("address") + " " + rec.getString("nextContactTime")
                + " " + rec.getString("remindType"));
        String image = rec.getJSONArray("imageUrlList").getString(0);
        // The image URL is the server URL, a slash and the object key, so cutting that prefix
        // gives the key whose stored bytes are counted.
        assertEquals(3, store().object(image.substring(TestServer.get().serverUrl().length() + 1)).length);
        assertEquals(1, rec.getJSONArray("audioUrlList").size());
        App.waitFor(() -> shows(fragment(details, RecordCommonFragment.class).getView(), "Met " + name));
    }

    @Test
    public void aFollowUpRecordAsksForTheFollowTypeAndTellsWhenLocatingFails() {
        String name = uid("RecordTips");
        customer(name, "101", "KHJB01", null);
        // With no current location, locating fails and the failure dialog must appear.
        AMapLocationClient.setCurrentLocation(null);
        FragmentActivity details = details(App.loginAs("manager", "123456"), name);
        App.idle();
        App.tap(fragment(details, RecordCommonFragment.class).getView().findViewById(R.id.tv_add));
        Activity add = App.next(details);
        App.type(add, R.id.et_content, "Called " + name);
        // Content alone is not enough: confirming asks for the follow type.
        assertTip(add, R.string.please_choose_follow_type);
        App.click(add, R.id.tv_location);
        locate();
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(add.getString(R.string.locating_fault), tip.getText().toString());
    }

    @Test
    public void aChanceAddedFromTheChancesTabOfACustomerIsStoredAndListed() {
        String name = uid("Chance");
        Activity main = App.loginAs("manager", "123456");
        String id = added(main, name);
        FragmentActivity details = details(main, name);
        App.waitFor(() -> text(details, R.id.tv_name).equals(name));
        // added created the chance "Deal " + name, which the chances tab must list.
        tab(details, 1, BusinessCommonFragment.class, "Deal " + name);
        App.tap(fragment(details, BusinessCommonFragment.class).getView().findViewById(R.id.tv_add));
        result(details, add -> {
            // A chance added from a customer's tab starts with that customer filled in.
            assertEquals(name, text(add, R.id.et_relation_customer));
            App.type(add, R.id.et_business_desc, "Second deal " + name);
            App.click(add, R.id.rl_top_right);
        });
        assertEquals(id, store().find("salesChance", "description", "Second deal " + name).getString("customerId"));
        App.waitFor(() -> shows(fragment(details, BusinessCommonFragment.class).getView(), "Second deal " + name));
    }

    @Test
    public void aChanceRecordTheServerFailsToSaveShowsUploadFailure() {
        String name = uid("RecordFail");
        String id = customer(name, "101", "KHJB01", null);
        put("salesChance", "companyId", "1", "customerId", id, "description", "Chance " + name, "stageId", "JD02",
                "status", "JXZ", "principalUserId", "101", "createUserId", "101", "createTime", NOW);
        FragmentActivity details = details(App.loginAs("manager", "123456"), name);
        tab(details, 1, BusinessCommonFragment.class, "Chance " + name);
        RecyclerView chances = fragment(details, BusinessCommonFragment.class).getView().findViewById(R.id.recycler_view);
        App.tap(find(chances, R.id.tv_business_name, "Chance " + name));
        FragmentActivity chance = App.next(details);
        App.waitFor(() -> !text(chance, R.id.tv_name).isEmpty());
        // The chance details screen's first tab holds its records.
        tab(chance, 0);
        App.tap(fragment(chance, RecordCommonFragment.class).getView().findViewById(R.id.tv_add));
        Activity add = App.next(chance);
        App.type(add, R.id.et_content, "Unsaved " + name);
        pick(add, R.id.rl_type, "Visit");
        // The wait runs inside the offline block, so the failure dialog appears while
        // createBusinessRecord still fails.
        App.offline("createBusinessRecord", () -> {
            App.click(add, R.id.rl_top_right);
            App.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        });
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(add.getString(R.string.upload_failure), tip.getText().toString());
        // After the failure the screen stays open and confirm can be clicked again. No record
        // reaches the store.
        assertTrue(!add.isFinishing() && add.findViewById(R.id.rl_top_right).isClickable());
        assertNull(store().find("contactRecord", "content", "Unsaved " + name));
    }

    // ---- helpers

    private static Store store() {
        // Every helper reads and writes this one store of the test server.
        return TestServer.get().store();
    }

    private static String uid(String prefix) {
        // The first 8 characters of a random UUID follow the prefix and a space: "List" may become
        // "List 1a2b3c4d".
        return prefix + " " + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * keyValues alternate key and value. An odd count throws at keyValues[i + 1]. The ordered
     * JSONObject keeps the keys in the given order, and the inserted object is returned so callers
     * can read its id.
     */
    private static JSONObject put(String collection, Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return store().insert(collection, o);
    }

    private static String customer(String name, String principal, String level, String stage) {
        // The code is "KH" plus the name's hash, which may be negative, as in KH-42. The principal
        // is also recorded as creator, and a null stage is stored as given.
        return put("customer", "companyId", "1", "code", "KH" + name.hashCode(), "name", name, "typeCode", "KHLX01",
                "levelCode", level, "sourceCode", "KHLY01", "stage", stage, "principalUserId", principal,
                "shareUserIds", new JSONArray(), "createUserId", principal, "createTime", NOW).getString("id");
    }

    /** Names of the customers of company 1 that the user follows or shares, of the level when given. */
    private static Set<String> visibleTo(String user, String level) {
        // A null level accepts every level, and sharing is matched on the shareUserIds array.
        Set<String> names = new HashSet<>();
        for (JSONObject c : store().where("customer", "companyId", "1")) {
            if ((user.equals(c.getString("principalUserId")) || c.getJSONArray("shareUserIds").contains(user))
                    && (level == null || level.equals(c.getString("levelCode")))) {
                names.add(c.getString("name"));
            }
        }
        return names;
    }

    /** Adds the customer with a contact and a first deal in the Add customer screen; returns its id. */
    private static String added(Activity main, String name) {
        // Only name, contact, phone and deal are filled. Every other field keeps the form's
        // defaults.
        Activity add = menu(main, "Add customer");
        App.waitFor(() -> !text(add, R.id.tv_business_stage).isEmpty());
        App.type(add, R.id.et_customer, name);
        App.type(add, R.id.et_contact, "Contact " + name);
        App.click(add, R.id.ll_contact_way);
        result(add, c -> {
            App.type(c, R.id.et_telephone, "13911114444");
            App.click(c, R.id.rl_top_right);
        });
        App.type(add, R.id.et_business_desc, "Deal " + name);
        App.click(add, R.id.rl_top_right);
        App.waitFor(add::isFinishing);
        return store().find("customer", "name", name).getString("id");
    }

    /** Holds the record button for a second, and gives the note the bytes a device's recorder writes. */
    private static void record(Activity add) {
        // Checked exceptions from the file and reflection steps become an AssertionError, so the
        // test fails with their cause.
        try {
            recordNote(add);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void recordNote(Activity add) throws Exception {
        View button = add.findViewById(R.id.id_recorder_button);
        CheckAudioPermission.channelConfig = AudioFormat.CHANNEL_IN_MONO; // Robolectric's minimum buffer fits mono only
        App.touch(button, MotionEvent.ACTION_DOWN);
        // Advancing the main looper past the long-press timeout turns the press into a long press.
        // The real one-second sleep then lets wall-clock time pass, which idling the looper does
        // not do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        Thread.sleep(1100);
        App.touch(button, MotionEvent.ACTION_UP);
        App.idle();
        // The last entry of the fragment's private recorder list is the note just recorded, and
        // its file gets two bytes.
        Field field = AddRecordFragment.class.getDeclaredField("recorderList");
        field.setAccessible(true);
        List<?> notes = (List<?>) field.get(fragment((FragmentActivity) add, AddRecordFragment.class));
        Files.write(new File(((Recorder) notes.get(notes.size() - 1)).getFilePath()).toPath(), new byte[]{4, 5});
    }

    /** Runs the location service the screen started, as the system does. */
    private static void locate() {
        // getNextStartedService takes the intent the screen sent. The service is built with it and
        // given onStartCommand with flags 0 and start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        App.idle();
    }

    /** Opens the customer of that name from the Home menu's customer list. */
    private static FragmentActivity details(Activity main, String name) {
        Activity list = menu(main, "Customers");
        RecyclerView rv = list.findViewById(R.id.rv_content);
        App.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        App.tap(find(rv, R.id.tv_name, name));
        return App.next(list);
    }

    /** The row of the colleague list (SharerActivity) with that name. */
    private static View colleague(Activity sharers, String name) {
        RecyclerView rv = sharers.findViewById(R.id.recycler_view);
        App.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return find(rv, R.id.tv_name, name);
    }

    /** Opens the Home menu item of that name; returns the screen it starts. */
    private static <T extends Activity> T menu(Activity main, String item) {
        RecyclerView menu = main.findViewById(R.id.rv_function_menu);
        // More than one menu item means the menu has loaded.
        App.waitFor(() -> menu.getAdapter().getItemCount() > 1);
        App.tap(find(menu, R.id.tv_name, item));
        return App.next(main);
    }

    /** Opens the screen the caller started last, lets the person work in it, and hands its result back. */
    private static Activity result(Activity caller, Consumer<Activity> work) {
        // peek leaves the started intent in place for App.next and keeps it to pair the result
        // with its request.
        Intent sent = shadowOf(caller).peekNextStartedActivity();
        Activity screen = App.next(caller);
        work.accept(screen);
        // The result is read only after the screen finishes, so it is the final one.
        App.waitFor(screen::isFinishing);
        Intent data = shadowOf(screen).getResultIntent();
        // A screen that set no result intent hands back null data.
        if (data != null) {
            // a result crosses a process boundary: the caller gets a copy
            Parcel parcel = Parcel.obtain();
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            data = Intent.CREATOR.createFromParcel(parcel);
            // The app's class loader lets extras of the app's own classes be read from the copy.
            data.setExtrasClassLoader(caller.getClassLoader());
            parcel.recycle();
        }
        // The screen's result code and data go to the caller as if returned by the system. Idling
        // then runs whatever the caller does with them.
        shadowOf(caller).receiveResult(sent, shadowOf(screen).getResultCode(), data);
        App.idle();
        return screen;
    }

    /** Picks a value in the TaskTypeActivity list the row opens. */
    private static void pick(Activity caller, int row, String value) {
        App.waitFor(() -> { // the choices load first: tap again until the picker opens
            App.click(caller, row);
            return shadowOf(caller).peekNextStartedActivity() != null;
        });
        // Choices are rows of rv_task_type whose text1 equals the value.
        result(caller, p -> App.tap(find(p.findViewById(R.id.rv_task_type), android.R.id.text1, value)));
    }

    private static void assertTip(Activity activity, int tip) {
        App.click(activity, R.id.rl_top_right);
        // The tip is read from the latest dialog and then dismissed, leaving the screen as it was
        // for the next step.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(activity.getString(tip), content.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Confirms while the request cannot reach the server: the failure is told and confirm works again. */
    private static void confirmOffline(Activity activity, String request) {
        App.offline(request, () -> App.click(activity, R.id.rl_top_right));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The failure dialog shows "offline" as its text.
        assertEquals("offline", content.getText().toString());
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The first fragment of the type wins. When there is none the test fails with its name.
        for (Fragment f : App.fragments(activity)) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the tab and waits until its fragment's view shows the text. */
    private static void tab(FragmentActivity activity, int index, Class<? extends Fragment> type, String text) {
        tab(activity, index);
        App.waitFor(() -> shows(fragment(activity, type).getView(), text));
    }

    /** Taps the tab of the screen's pager. */
    private static void tab(Activity activity, int index) {
        // The tab views are the children of the TabLayout's first child, taken by index.
        App.tap(((ViewGroup) ((TabLayout) activity.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index));
    }

    /**
     * A TextView counts only while shown. A RecyclerView is searched through every adapter item,
     * each laid out by row, not only its attached children. Other ViewGroups are searched child by
     * child.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        if (view instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) view;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                if (shows(row(rv, i), text)) {
                    return true;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lays the list out with its row at the position in view, and returns that row. */
    private static View row(RecyclerView rv, int position) {
        return App.row(rv, position);
    }

    private static View find(RecyclerView rv, int id, String text) {
        // The first row whose text equals the given text exactly is returned, after it is laid out
        // again by row. A missing row fails the test.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text.equals(text(row(rv, i), id))) {
                return row(rv, i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The names in the customer list; with all, after loading every page by scrolling to the end. */
    private static Set<String> names(RecyclerView rv, boolean all) {
        // The count sits in an array so the wait's lambda can read it. A scroll that brings no new
        // rows within 1.5 s ends the loop: 10 rows, then 13, then 13 again stops.
        int[] before = {-1};
        while (all && rv.getAdapter().getItemCount() != before[0]) {
            before[0] = rv.getAdapter().getItemCount();
            row(rv, 0);
            rv.scrollBy(0, 100000);
            long end = System.currentTimeMillis() + 1500;
            App.waitFor(() -> rv.getAdapter().getItemCount() != before[0] || System.currentTimeMillis() > end);
        }
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(row(rv, i), R.id.tv_name));
        }
        return names;
    }
}
