/*
 * Backs the add-contact screen. subscribe pushes the stored user record to the view, and
 * createContact posts a contact as a JSON body and passes the server's result to the view. Every
 * request is held in one CompositeSubscription that unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.AddContactContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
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
public final class AddContactPresenter implements AddContactContract.Presenter {

    private final Context context;
    private final AddContactContract.View acView;
    private CompositeSubscription subscriptions;

    @Inject
    AddContactPresenter(Context context, AddContactContract.View instance) {
        this.context = context;
        acView = instance;
        this.subscriptions = new CompositeSubscription();
        acView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // load has an empty body, so the only effect of subscribe is the synchronous user-info
        // push.
        load();
        loadUserInfo();
    }

    @Override
    public void load() {

    }

    @Override
    public void loadUserInfo() {
        // Reads the same three stored keys as the other presenters in this package and makes no
        // network call.
        LoginResult.DataEntity dataEntity = new LoginResult.DataEntity();
        dataEntity.setCompanyId(SPUtil.newInstance(context).getString("company_Id"));
        dataEntity.setId(SPUtil.newInstance(context).getString("id"));
        dataEntity.setName(SPUtil.newInstance(context).getString("name"));
        acView.loadUserInfoResult(dataEntity);
    }

    @Override
    public void createContact(ContactPersonDTO contactPersonDTO) {
        // Failures are shown to the user as a toast; the view gets no callback if creation fails.
        Subscription subscription = ApiClient.requestService.createContact(
                createContactRequestBody(contactPersonDTO))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the injected Context, so the toast shows without the view being
                        // called.
                        Toast.makeText(context, "Failed to save contact", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult contactContentSimpleDTOSimpleResult) {
                        // Any SimpleResult the server returns, including one that reports failure,
                        // is passed here, so the view must inspect it.
                        acView.createContactResult(contactContentSimpleDTOSimpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    private RequestBody createContactRequestBody(ContactPersonDTO contactPersonDTO){
        return RequestBody.create(MediaType.parse("application/json"),JSON.toJSON(contactPersonDTO).toString());
    }

    @Override
    public void unSubscribe() {
        // Cancels pending creates but keeps the composite open, so later requests are still
        // tracked.
        subscriptions.clear();
    }

}
