/*
 * Backs the contacts tab: it fetches a page of contacts for a Criteria object, the number of
 * contacts per type for a caller-built JSON query, and deletes a contact by id. Every request is
 * scheduled through the shared transformer, its result goes to one view method from onNext, and
 * its subscription is collected so unSubscribe can cancel all outstanding requests together. Saved
 * company and user ids are looked up in preferences each time they are asked for.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ContactsContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.model.http.entity.ContactPersonType;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the contacts tab: the paged contact list, the counts by contact type and deletes.
 */
@ActivityScoped
public final class ContactsPresenter implements ContactsContract.Presenter {

    /**
     * Owns every live request of this presenter; after clear() it still accepts new subscriptions,
     * so the tab can load again later.
     */
    private CompositeSubscription subscriptions;

    private final Context context;
    private final ContactsContract.View cView;

    @Inject
    ContactsPresenter(Context context, ContactsContract.View contactsView) {
        this.context = context;
        this.cView = contactsView;
        subscriptions = new CompositeSubscription();
        cView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public String getCompanyId() {
        // Returns an empty string when no company id has been saved yet.
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadContact(Criteria criteria) {
        // The criteria object is serialised with fastjson and posted as the body.
        Subscription subscription = ApiClient.requestService
                .contactList(requestBody(JSON.toJSON(criteria).toString()))
                .compose(RxSchedulerUtils.<Contact>normalSchedulersTransformer())
                .subscribe(new Subscriber<Contact>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures end here with no callback, so a page that fails to load leaves the
                    // view unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Contact contact) {
                        // Whether a page replaces or extends the list is up to the view; this
                        // presenter keeps no page state of its own.
                        cView.showContact(contact);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void contactPersonCount(String json) {
        // json is the caller-built criteria, sent unchanged.
        Subscription subscription = ApiClient.requestService.contactPersonCount(requestBody(json))
                .compose(RxSchedulerUtils.<ContactPersonType>normalSchedulersTransformer())
                .subscribe(new Subscriber<ContactPersonType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactPersonType contactPersonType) {
                        // The per-type counts are passed through untouched for the view to show.
                        cView.displayContactPersonCount(contactPersonType);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void deleteContact(String id, String companyId) {
        // The second argument goes to the server as updateUserId; the fragment passes the user id.
        Subscription subscription = ApiClient.requestService.deleteContact(id, companyId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delete errors appear as a short toast of the exception message;
                        // deleteContactSuccess is not called.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        cView.deleteContactSuccess(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The string is sent as UTF-8 under application/json with no validation, so malformed JSON
     * reaches the server as written.
     */
    private RequestBody requestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
}
