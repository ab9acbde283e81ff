/*
 * Exercises the contacts tab's list: the partner group's count, search, paging, swiping a row to
 * call, and deleting a contact. Eleven tagged contacts are stored first, one without a phone. The
 * list, its swipe menu and its delete button are then checked against the store.
 */
package com.pelsafen.zbj.contacts;

import static com.pelsafen.zbj.contacts.Contacts.contact;
import static com.pelsafen.zbj.contacts.Contacts.contactRow;
import static com.pelsafen.zbj.contacts.Contacts.group;
import static com.pelsafen.zbj.contacts.Contacts.list;
import static com.pelsafen.zbj.contacts.Contacts.names;
import static com.pelsafen.zbj.contacts.Contacts.store;
import static com.pelsafen.zbj.contacts.Contacts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    @Test
    public void theTabCountsGroupsAndPagesSearchesCallsAndDeletesContacts() {
        String tag = Contacts.uid("Book");
        for (char c = 'a'; c <= 'k'; c++) {
            // Contact "a" has no phone; the others get 1370000000 plus their offset from 'a', so
            // "b" gets 13700000001.
            contact("name", tag + " " + c, "phone", c == 'a' ? null : "1370000000" + (c - 'a'));
        }
        Activity main = Contacts.tab("manager");
        // The expected count is the number of company 1 contacts with no customer, the set the
        // partner group counts.
        long partners = store().all("contactPerson").stream()
                .filter(p -> p.getString("customerId") == null && "1".equals(p.getString("companyId"))).count();
        assertEquals(main.getString(R.string.contact_count, String.valueOf(partners)),
                text(group(main, "Business partners"), R.id.tv_contact_count));

        Contacts.search(main, tag);
        // The first search page shows 10 of the 11 matches.
        assertEquals(10, names(main).size());
        Contacts.row(list(main), 0);
        list(main).scrollBy(0, 100000);
        // Scrolling far down loads the next page, which brings the eleventh contact, "k", last.
        App.waitFor(() -> names(main).size() == 11);
        assertEquals(tag + " k", names(main).get(10));

        App.tap(Contacts.swiped(main, tag + " a").findViewById(R.id.btnDialog));
        // Calling a contact without a phone shows a toast instead of dialing.
        assertEquals(main.getString(R.string.phone_number_null), ShadowToast.getTextOfLatestToast());
        App.tap(Contacts.swiped(main, tag + " b").findViewById(R.id.btnDialog));
        Intent dial = shadowOf(main).getNextStartedActivity();
        // Contact "b" dials its stored number 13700000001.
        assertEquals(Intent.ACTION_DIAL + " tel:13700000001", dial.getAction() + " " + dial.getData());

        JSONObject b = store().find("contactPerson", "name", tag + " b");
        App.tap(contactRow(main, tag + " b").findViewById(R.id.btnDelete));
        App.waitFor(() -> names(main).size() == 10 && !names(main).contains(tag + " b"));
        // The delete button removes the contact from the server's store, not only from the list.
        assertNull(store().get("contactPerson", b.getString("id")));
    }
}
