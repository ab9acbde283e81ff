/*
 * Tests the add-contact screen reached from three places: a customer-contacts group, the
 * add-customer screen and the business-partners group. `Contacts.result` drives the added screen
 * and hands its result back to the caller. Saves are then checked in the server's store or in the
 * caller's view. A test content provider stands in for the phone's contacts, so the phone-book
 * import can be picked without a device.
 */
package com.pelsafen.zbj.contacts;

import static com.pelsafen.zbj.contacts.Contacts.assertTip;
import static com.pelsafen.zbj.contacts.Contacts.store;
import static com.pelsafen.zbj.contacts.Contacts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.CustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddContactTest {

    @Test
    public void aCustomerContactNeedsItsCustomerAndAWayToReachIt() {
        // A random suffix keeps the name unique, so `find` by name meets only this test's contact.
        String name = Contacts.uid("Client");
        JSONObject customer = new JSONObject();
        customer.put("companyId", "1");
        customer.put("name", "Shop " + name);
        customer.put("principalUserId", "101");
        // The customer is stored first so that the id returned by the insert can be handed back as
        // the picked customer.
        String customerId = store().insert("customer", customer).getString("id");
        Activity group = Contacts.open(Contacts.tab("manager"), "Customer contacts");
        App.click(group, R.id.rl_top_right);
        // A one-slot array lets the lambda pass out the birthday that the picker chose.
        String[] birthday = new String[1];
        Contacts.result(group, add -> {
            App.type(add, R.id.et_contact_name, name);
            // Confirming with only a name shows the tip that a customer must be related.
            assertTip(add, R.string.contact_relation_customer);
            App.click(add, R.id.ll_relate_customer);
            Intent pick = shadowOf(add).getNextStartedActivity();
            // The related-customer pick starts `CustomerActivity` with `from_type` 1, both checked
            // in one string.
            assertEquals(CustomerActivity.class.getName() + " 1",
                    pick.getComponent().getClassName() + " " + pick.getIntExtra("from_type", 0));
            shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("selected_id", customerId).putExtra("selected_name", "Shop " + name));
            App.idle();
            // With the customer set, the next tip asks for the remaining necessary field, which QQ
            // and mail then fill.
            assertTip(add, R.string.contact_necessary_string);
            App.type(add, R.id.et_qq, "12345");
            App.type(add, R.id.et_mail, "c@example.org");
            App.click(add, R.id.ll_sex);
            // Each picker is confirmed with its positive button, keeping its first choice; for sex
            // this is stored as "M".
            confirmPicker();
            App.click(add, R.id.ll_birthday);
            confirmPicker();
            // The picked birthday is read from the screen rather than fixed, because it depends on
            // the picker's start value.
            birthday[0] = text(add, R.id.tv_birthday);
            App.click(add, R.id.rl_top_right);
        });
        JSONObject c = store().find("contactPerson", "name", name);
        // All five stored fields are compared in one space-joined string, so one failure shows
        // them all.
        assertEquals(customerId + " 12345 c@example.org M " + birthday[0], c.getString("customerId") + " "
                + c.getString("qq") + " " + c.getString("email") + " " + c.getString("sex") + " " + c.getString("birthday"));
    }

    @Test
    public void aContactAddedForANewCustomerIsHandedBackUnsaved() {
        String name = Contacts.uid("Returned");
        Activity main = App.loginAs("manager", "123456");
        RecyclerView menu = main.findViewById(R.id.rv_function_menu);
        // The menu counts as loaded once it has more than one item.
        App.waitFor(() -> menu.getAdapter().getItemCount() > 1);
        App.tap(Contacts.find(menu, R.id.tv_name, "Add customer"));
        Activity customer = App.next(main);
        App.type(customer, R.id.et_contact, name);
        App.click(customer, R.id.ll_contact_way);
        Contacts.result(customer, add -> {
            // The name typed as the customer's contact arrives prefilled in the add screen.
            assertEquals(name, text(add, R.id.et_contact_name));
            App.type(add, R.id.et_qq, "54321");
            App.type(add, R.id.et_telephone, "13755550000");
            App.click(add, R.id.rl_top_right);
        });
        // The contact way shows "QQ" before the QQ number, then two spaces, then the telephone
        // number.
        assertEquals("QQ54321  13755550000", text(customer, R.id.tv_contact_way));
        // The contact is handed back to the customer screen only, so nothing is stored under its
        // name yet.
        assertNull(store().find("contactPerson", "name", name));
    }

    @Test
    public void thePhoneBookFillsNameAndPhoneOrTellsWhenItCannotBeOpened() {
        // Registers `PhoneBook` under the contacts authority, so the contact lookups after the
        // pick are answered by it.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        // One stored partner means the group's list has a contact row after its header, which
        // `Contacts.loaded` waits for.
        Contacts.contact("name", Contacts.uid("Partner"));
        Activity group = Contacts.open(Contacts.tab("manager"), "Business partners");
        App.click(group, R.id.rl_top_right);
        Activity add = App.next(group);
        App.click(add, R.id.iv_input_contact_name);
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the picked contact's URI with id 7, the id `PhoneBook` reports for its person.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        App.idle();
        // The phone number "138-0013 8000" from `PhoneBook` arrives in the field without its dash
        // and space.
        assertEquals("Zhou Min 13800138000", text(add, R.id.et_contact_name) + " " + text(add, R.id.et_telephone));

        // While activities are checked, the pick intent finds no activity that handles it, so the
        // screen shows its error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        App.click(add, R.id.iv_input_contact_name);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertEquals(add.getString(R.string.get_contact_error), ShadowToast.getTextOfLatestToast());
    }

    private static void confirmPicker() {
        // Taps the positive button of the latest dialog, which is the picker that was just opened.
        App.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        App.idle();
    }

    /** The phone's contacts for the test: one person with one number. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true lets the provider be created and used.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A phones URI is answered with one number column; any other URI is answered with the
            // contact's id and display name.
            boolean phones = uri.toString().startsWith(Phone.CONTENT_URI.toString());
            MatrixCursor cursor = new MatrixCursor(phones ? new String[]{Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(phones ? new Object[]{"138-0013 8000"} : new Object[]{"7", "Zhou Min"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
