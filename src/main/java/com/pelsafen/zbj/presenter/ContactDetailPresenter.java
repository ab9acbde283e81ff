/*
 * Connects the contact detail screen to the request service. Each load or delete builds an Rx
 * request, runs it through the shared scheduler transformer and hands the parsed result to the
 * view from onNext. Its subscription joins one CompositeSubscription, which unSubscribe clears so
 * replies arriving after the screen goes away are not delivered. The constructor registers this
 * presenter with the view, and the company name and user id are read from saved preferences on
 * every call.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ContactDetailContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ContactDetailInfo;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.UserInfo;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for one contact's detail: loads a contact, or a colleague's user info, and deletes a
 * contact.
 */
@ActivityScoped
public final class ContactDetailPresenter implements ContactDetailContract.Presenter {

    /**
     * clear() in unSubscribe cancels every held request but leaves the composite open, so requests
     * started afterwards are still added and tracked.
     */
    private CompositeSubscription subscriptions;

    private final Context context;
    private final ContactDetailContract.View cdView;

    @Inject
    ContactDetailPresenter(Context context, ContactDetailContract.View contactDetailView) {
        this.context = context;
        this.cdView = contactDetailView;
        subscriptions = new CompositeSubscription();
        // Registering with the view last means any call back from the view finds the context, the
        // view and the composite already set.
        cdView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public String getCompany() {
        // Reads "company_name" afresh each time; with nothing saved it returns an empty string,
        // not null.
        return SPUtil.newInstance(context).getString("company_name");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadContactDetail(String id) {
        Subscription subscription = ApiClient.requestService.contactDetail(id)
                .compose(RxSchedulerUtils.<ContactDetailInfo>normalSchedulersTransformer())
                .subscribe(new Subscriber<ContactDetailInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed load ends in this empty handler, so the view gets no call and keeps
                    // whatever it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactDetailInfo contactDetailInfo) {
                        cdView.showContactDetail(contactDetailInfo);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void deleteContact(String id, String companyId) {
        // The second argument goes to the server as updateUserId.
        Subscription subscription = ApiClient.requestService.deleteContact(id, companyId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a delete failure is shown to the user, as a short toast of the
                        // error message; the view's success callback is skipped.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        // The SimpleResult goes to the view unread, so the view decides whether
                        // its contents mean the contact was removed.
                        cdView.deleteContactSuccess(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadUserInfo(String companyId) {
        // The fragment passes the id of a colleague ("ZZ" contacts are users), looked up as a user.
        Subscription subscription = ApiClient.requestService.getUserInfo(companyId)
                .compose(RxSchedulerUtils.<UserInfo>normalSchedulersTransformer())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        cdView.displayUserInfo(userInfo);
                    }
                });
        subscriptions.add(subscription);
    }
}
