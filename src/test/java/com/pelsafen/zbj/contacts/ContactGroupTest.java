/*
 * Tests the contact groups: the company's organisation group with its admins, departments and
 * colleagues, and the business-partners group where a contact is added. Expected counts are worked
 * out from the server's store, so they follow the seeded users. `count` turns a set of department
 * ids into the label that the group row should show.
 */
package com.pelsafen.zbj.contacts;

import static com.pelsafen.zbj.contacts.Contacts.group;
import static com.pelsafen.zbj.contacts.Contacts.names;
import static com.pelsafen.zbj.contacts.Contacts.open;
import static com.pelsafen.zbj.contacts.Contacts.store;
import static com.pelsafen.zbj.contacts.Contacts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.ContactWarmingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactGroupTest {

    @Test
    public void theOrganisationGroupShowsDepartmentsAdminsAndColleaguesAndOnlyTipsOnAdd() {
        Activity main = Contacts.tab("manager");
        // Opens the group named after company 1, which holds the organisation.
        Activity org = open(main, store().get("company", "1").getString("name"));
        // The admins are listed in their own list inside the header row, position 0.
        RecyclerView admins = Contacts.row(Contacts.list(org), 0).findViewById(R.id.rv_super_admin);
        Contacts.find(admins, R.id.tv_supper_admin_name, "Wang Lei");
        // Management's count covers the users of departments 11 and 12, so it includes the Sales
        // users counted below.
        assertEquals(count(org, "11", "12"), text(group(org, "Management"), R.id.tv_contact_count));
        assertTrue(names(org).contains("Li Na"));
        Contacts.search(org, "Zhang Wei");
        // The search narrows the colleagues to exactly one name.
        assertEquals(List.of("Zhang Wei"), names(org));

        Activity management = open(org, "Management");
        assertEquals(count(org, "12"), text(group(management, "Sales"), R.id.tv_contact_count));
        App.click(management, R.id.rl_top_right);
        // Adding inside a department starts `ContactWarmingActivity`, a tip screen, not the add
        // screen.
        assertEquals(ContactWarmingActivity.class.getName(),
                shadowOf(management).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aContactAddedToThePartnerGroupIsCreatedThereAndListed() {
        String name = "0 Partner " + Contacts.uid("");
        // A stored partner gives the group at least one contact row, which `Contacts.loaded` waits
        // for before the test goes on.
        Contacts.contact("name", Contacts.uid("Partner"));
        Activity partners = open(Contacts.tab("manager"), "Business partners");
        App.click(partners, R.id.rl_top_right);
        Contacts.result(partners, add -> {
            App.type(add, R.id.et_contact_name, name);
            App.type(add, R.id.et_telephone, "13722223333");
            App.click(add, R.id.rl_top_right);
        });
        JSONObject stored = store().find("contactPerson", "name", name);
        // The new contact is saved with its phone, with the manager 101 as creator and with no
        // customer.
        assertEquals("13722223333 101 null", stored.getString("phone") + " " + stored.getString("createUserId")
                + " " + stored.getString("customerId"));
        // The list refreshes on its own, so the waiting ends once the new name appears.
        App.waitFor(() -> names(partners).contains(name));
    }

    /** The group count of the company's users in these departments. */
    private static String count(Activity screen, String... departments) {
        // Counts company 1's users whose department is one of the given ids; with ids 11 and 12
        // both departments' users are counted.
        long users = store().where("user", "companyId", "1").stream()
                .filter(u -> List.of(departments).contains(u.getString("departmentId"))).count();
        return screen.getString(R.string.contact_count, String.valueOf(users));
    }
}
