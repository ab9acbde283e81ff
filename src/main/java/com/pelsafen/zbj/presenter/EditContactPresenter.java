/*
 * Drives a contact edit view: it loads one contact's detail, posts an edited contact as JSON and
 * deletes a contact, passing each server result to the view. Requests are RxJava Observables from
 * ApiClient.requestService composed with RxSchedulerUtils.normalSchedulersTransformer. Every
 * Subscription goes into one CompositeSubscription that unSubscribe clears. The head value, user
 * id and company name are read from SPUtil on each call. A failed update or delete shows a fixed
 * Toast instead of calling the view, and a failed detail load does nothing.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.EditContactContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ContactDetailInfo;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class EditContactPresenter implements EditContactContract.Presenter {

    private final Context context;
    private final EditContactContract.View editView;
    /**
     * Each started request is added here. Clearing it in unSubscribe stops later responses from
     * reaching editView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Hands itself to the view before any request can be made, so the view never calls a presenter
     * that has not been constructed.
     */
    @Inject
    EditContactPresenter(Context context,EditContactContract.View editView){
        this.context=context;
        this.editView=editView;
        subscriptions =new CompositeSubscription();
        this.editView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    /**
     * getHead, getUserId and getCompanyName each open SPUtil and read one stored key per call.
     * Nothing is cached in the presenter.
     */
    @Override
    public String getHead() {
        return SPUtil.newInstance(context).getString("head");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getCompanyName() {
        return SPUtil.newInstance(context).getString("company_name");
    }

    /**
     * The detail goes to showContactDetail. An error gives the view no signal at all.
     */
    @Override
    public void loadContactDetail(String id) {
        Subscription subscription = ApiClient.requestService.contactDetail(id).compose(RxSchedulerUtils.<ContactDetailInfo>normalSchedulersTransformer())
                .subscribe(new Subscriber<ContactDetailInfo>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(ContactDetailInfo contactDetailInfo) {
                        editView.showContactDetail(contactDetailInfo);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void updateContactEdit(ContactPersonDTO dataBean) {
        //更新联系人
        Subscription subscription = ApiClient.requestService.updateContactPerson(getContactsList(dataBean))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only a fixed text is shown and the exception is dropped. onNext passes
                        // every SimpleResult on, so updateSuccess also receives replies that
                        // report failure, and the view has to inspect them.
                        Toast.makeText(context, "Failed to update contact", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(SimpleResult result) {
                        editView.updateSuccess(result);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void deleteContact(String contactId,String updateUserId) {
        // Both ids go straight to the service with no checks. Errors are shown as a short message.
        Subscription subscription = ApiClient.requestService.deleteContact(contactId,updateUserId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "Failed to delete contact", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        // The reply goes to deleteContactSuccess whatever it says, so the view has
                        // to check its content.
                        editView.deleteContactSuccess(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * It encodes a single ContactPersonDTO, whatever the name says: fastjson converts it to JSON
     * text, which is wrapped as an application/json body for updateContactEdit.
     */
    private RequestBody getContactsList(ContactPersonDTO contactsList){
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSON(contactsList).toString());
    }

}
