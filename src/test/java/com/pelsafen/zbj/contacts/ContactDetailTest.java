/*
 * Tests the contact detail screen for two kinds of person: a stored contact and a colleague from
 * the company's organisation group. `open` taps a list row and waits for the phone number, so
 * every assertion runs on loaded data. The tests then check the card's fields and the dial, text
 * and edit intents the screen starts.
 */
package com.pelsafen.zbj.contacts;

import static com.pelsafen.zbj.contacts.Contacts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.EditContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailTest {

    @Test
    public void aContactsDetailShowsItsCardAndCallsTextsAndOpensTheEditor() {
        String name = Contacts.uid("Detail");
        // The head points at an image the test server serves, so the logo image can show.
        String id = Contacts.contact("name", name, "phone", "13744445555", "email", "d@example.org", "post", "Buyer",
                "head", TestServer.get().serverUrl() + "/zbj/img/banner.png").getString("id");
        Activity main = Contacts.tab("manager");
        Contacts.search(main, name);
        Activity detail = open(main, name, "13744445555");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_contact_logo).getVisibility());
        // The mail, the post "Buyer", and "Demo Trading Co." as the customer line are compared as
        // one string.
        assertEquals("d@example.org Buyer Demo Trading Co.", text(detail, R.id.tv_contact_mail) + " "
                + text(detail, R.id.tv_contact_belong_stratum) + " " + text(detail, R.id.tv_contact_belong_customer));

        App.click(detail, R.id.tv_dialing);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13744445555", dial.getAction() + " " + dial.getData());
        App.click(detail, R.id.tv_send_msg_click);
        // Texting opens an `smsto:` URI with the contact's phone.
        assertEquals("smsto:13744445555", shadowOf(detail).getNextStartedActivity().getData().toString());
        App.click(detail, R.id.rl_top_right);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        // The editor is started with the contact's id under the extra key `.contact_id`.
        assertEquals(EditContactActivity.class.getName() + " " + id,
                edit.getComponent().getClassName() + " " + edit.getStringExtra(".contact_id"));
    }

    @Test
    public void aColleagueShowsItsUserInfoWithInitialsAndCannotBeEdited() {
        Activity main = Contacts.tab("manager");
        Activity org = Contacts.open(main, "Demo Trading Co.");
        Contacts.search(org, "Zhang Wei");
        Activity detail = open(org, "Zhang Wei", "13800000003");
        // A colleague's card shows "ei" as the logo text, the full name, and the department
        // "Sales".
        assertEquals("ei Zhang Wei Sales", text(detail, R.id.tv_contact_logo) + " "
                + text(detail, R.id.tv_contact_full_name) + " " + text(detail, R.id.tv_contact_belong_department));
        // A colleague has no edit button and no wechat row.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_top_right).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_wechat).getVisibility());
    }

    /** Opens the contact's detail from the list and waits until it shows the phone. */
    static Activity open(Activity screen, String name, String phone) {
        // Tapping the row's content view, rather than the row itself, opens the detail.
        App.tap(Contacts.contactRow(screen, name).findViewById(R.id.swipe_content));
        Activity detail = App.next(screen);
        // Waiting on the phone field makes sure the detail's data has arrived, not only its
        // layout.
        App.waitFor(() -> phone.equals(text(detail, R.id.tv_contact_mobile)));
        return detail;
    }
}
