/*
 * Drives the contact detail and edit screens against the test server: a contact is put in the
 * store, found by search from the manager tab, opened, edited and finally deleted. Each screen the
 * detail opens is driven inside a Contacts.result block that is handed that screen's activity, and
 * uploadHead nests the same pattern one level deeper for the head-picture screen. Checks read both
 * the server store, by the contact's id, and the detail's views, so they cover what was saved and
 * what the screen redraws from it.
 */
package com.pelsafen.zbj.contacts;

import static com.pelsafen.zbj.contacts.Contacts.store;
import static com.pelsafen.zbj.contacts.Contacts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class EditContactTest {

    @Test
    public void anEditedContactIsStoredAndShownAndADeletedOneClosesItsDetail() {
        // A fresh name per run lets the search and the detail lookup pick out this one contact
        // among the others in the store.
        String name = Contacts.uid("Edit");
        // Only the id is kept, because the name and phone change during the edit and the store is
        // later read by id.
        String id = Contacts.contact("name", name, "phone", "13766667777", "email", "old@example.com").getString("id");
        Activity main = Contacts.tab("manager");
        Contacts.search(main, name);
        Activity detail = ContactDetailTest.open(main, name, "13766667777");
        assertEquals("old@example.com", text(detail, R.id.tv_contact_mail));
        App.click(detail, R.id.rl_top_right);
        Contacts.result(detail, edit -> {
            // The form fills in asynchronously; waiting for the stored name shows it has loaded
            // before any field is changed.
            App.waitFor(() -> name.equals(text(edit, R.id.et_contact_call_name)));
            App.type(edit, R.id.et_contact_mobile, "");
            // Clearing the phone brings up the required-field tip, while the email cleared below
            // is saved as blank, as the empty mail text afterwards shows.
            Contacts.assertTip(edit, R.string.contact_necessary_string);
            App.type(edit, R.id.et_contact_call_name, name + " new");
            App.type(edit, R.id.et_contact_mobile, "13766668888");
            App.type(edit, R.id.et_contact_email, "");
            // The head is uploaded before saving, so the saved record must carry a head URL on the
            // test server.
            App.click(edit, R.id.ll_contact_head);
            Contacts.result(edit, EditContactTest::uploadHead);
            App.click(edit, R.id.rl_top_right);
        });
        // The store is read as soon as the edit block returns, so the save must have reached the
        // server by then.
        JSONObject stored = store().get("contactPerson", id);
        assertEquals(name + " new 13766668888", stored.getString("name") + " " + stored.getString("phone"));
        // The head value is the failure message, so a mismatch shows what was stored.
        assertTrue(stored.getString("head"), stored.getString("head").startsWith(TestServer.get().serverUrl() + "/"));
        // The detail reloads after the edit screen returns; waiting on the new phone covers that
        // reload.
        App.waitFor(() -> "13766668888".equals(text(detail, R.id.tv_contact_mobile)));
        assertEquals("", text(detail, R.id.tv_contact_mail));

        App.click(detail, R.id.rl_top_right);
        Contacts.result(detail, edit -> {
            // Waiting for a loaded name again keeps the delete from being tapped on an empty form.
            App.waitFor(() -> !text(edit, R.id.et_contact_call_name).isEmpty());
            App.click(edit, R.id.tv_delete_contact);
        });
        // Deleting from the edit screen also finishes the detail and removes the record from the
        // store.
        assertTrue(detail.isFinishing());
        assertNull(store().get("contactPerson", id));
    }

    /** Picks a photo from the album in the Head screen and crops it; the screen uploads it. */
    private static void uploadHead(Activity head) {
        // Storage is reported as mounted before the photo flow starts, since the screen handles
        // the album choice right after.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Contacts.settle();
        App.click(head, R.id.rl_top_right);
        // The top-right tap opens a dialog whose album entry starts the picker activity.
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_from_album));
        App.idle();
        try {
            // The started intent itself must be passed to receiveResult so the screen can match
            // the answer to its request.
            Intent pick = shadowOf(head).getNextStartedActivity();
            // The picked file is empty; only its URI travels back to the screen.
            File picture = File.createTempFile("picked", ".jpg");
            shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            App.idle();
            // Accepting the pick makes the screen start a crop whose output URI sits in
            // EXTRA_OUTPUT.
            Intent crop = shadowOf(head).getNextStartedActivity();
            Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // A few bytes are written at that output path so the screen has a file to upload after
            // the crop.
            Files.write(Paths.get(out.getPath()), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
            // The crop result carries no data; the screen works from the output file it chose.
            shadowOf(head).receiveResult(crop, Activity.RESULT_OK, null);
        } catch (IOException e) {
            // The method is passed as a method reference to Contacts.result, so the checked
            // IOException is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }
}
