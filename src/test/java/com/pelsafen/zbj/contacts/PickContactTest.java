/*
 * Drives the app from login through the customer list, a customer's details and its follow-up
 * record screen, then checks that a contact picked in the contact picker is shown on the record
 * screen. The customer and its contact go into the test server's store first. The picker's first
 * contact request gets an empty ContactListWrap from App.answer. The service App.answer returned
 * is then put back into ApiClient.requestService before a pull loads the list again.
 */
package com.pelsafen.zbj.contacts;

import static com.pelsafen.zbj.contacts.Contacts.store;
import static com.pelsafen.zbj.contacts.Contacts.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ContactListWrap;
import com.pelsafen.zbj.model.http.service.RequestService;
import com.pelsafen.zbj.view.fragment.RecordCommonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class PickContactTest {

    @Test
    public void aContactOfTheCustomerPickedForARecordIsReturnedToIt() {
        // A random suffix makes the name unique, so matching rows by name finds only this customer
        // and its contact.
        String name = Contacts.uid("Picked");
        JSONObject customer = new JSONObject();
        customer.put("companyId", "1");
        customer.put("name", name);
        customer.put("principalUserId", "101");
        customer.put("shareUserIds", new JSONArray());
        customer.put("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // The store assigns the id, and the contact below is linked to the customer through it.
        String customerId = store().insert("customer", customer).getString("id");
        Contacts.contact("customerId", customerId, "name", "Zhou " + name, "phone", "13711110000");

        Activity main = App.loginAs("manager", "123456");
        RecyclerView menu = main.findViewById(R.id.rv_function_menu);
        App.waitFor(() -> menu.getAdapter().getItemCount() > 1);
        App.tap(Contacts.find(menu, R.id.tv_name, "Customers"));
        Activity list = App.next(main);
        RecyclerView customers = list.findViewById(R.id.rv_content);
        App.waitFor(() -> customers.getAdapter().getItemCount() > 0);
        App.tap(Contacts.find(customers, R.id.tv_name, name));
        FragmentActivity details = App.next(list);
        // Of the details screen's fragments, the record tab's RecordCommonFragment is the one
        // whose add button opens the record screen.
        App.tap(App.fragments(details).stream().filter(f -> f instanceof RecordCommonFragment)
                .findFirst().get().getView().findViewById(R.id.tv_add));
        Activity record = App.next(details);
        RequestService online = App.answer("listByCustomerId", Observable.just(new ContactListWrap())); // no data
        try {
            App.click(record, R.id.rl_contact);
            Contacts.result(record, pick -> {
                // Putting back the service App.answer returned means the pull below is answered by
                // it rather than by the empty stub.
                ApiClient.requestService = online;
                RecyclerView contacts = pick.findViewById(R.id.recycler_view);
                App.pulled(contacts); // an answer without data ends the refresh, so a pull loads again
                App.waitFor(() -> contacts.getAdapter().getItemCount() > 0);
                App.tap(Contacts.find(contacts, R.id.tv_name, "Zhou " + name));
            });
        } finally {
            // Assigning it again in finally means the stub does not stay in the static field when
            // a picker step throws.
            ApiClient.requestService = online;
        }
        assertEquals("Zhou " + name, text(record, R.id.tv_contact));
    }
}
