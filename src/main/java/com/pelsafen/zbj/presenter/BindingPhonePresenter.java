/*
 * Presenter for binding a phone number to an account. It requests an SMS code, calls the
 * bind-passport endpoint, and copies the returned user profile into preferences. Both requests
 * pass through the shared scheduler transformer and are tracked in a CompositeSubscription that
 * unSubscribe clears. saveUserInfo writes keys that AddRecordPresenter and AddTaskPresenter later
 * read for the user id, the name and the company id.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.BindingPhoneContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.UserInfo;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class BindingPhonePresenter implements BindingPhoneContract.Presenter{
    private final Context context;
    private final BindingPhoneContract.View bpView;
    private CompositeSubscription subscriptions;

    @Inject
    BindingPhonePresenter(Context context, BindingPhoneContract.View bpView) {
        this.context = context;
        this.bpView = bpView;
        subscriptions = new CompositeSubscription();
        this.bpView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void getSMS(String operationType,String phoneNum) {
        // operationType and phoneNum are passed through unchanged. Only the data field of the
        // result reaches the view, and a failed request produces no view callback.
        Subscription subscription = ApiClient.requestService.getSMS(operationType,phoneNum)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        bpView.getSMSResult(result.getData());

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void bindingPhone(String account, String phone) {
        // A bind failure appears as a Toast with the exception message. On success the whole
        // UserInfo goes to displayBindingPhone.
        Subscription subscription = ApiClient.requestService.userBindPassport(account,phone)
                .compose(RxSchedulerUtils.<UserInfo>normalSchedulersTransformer())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        bpView.displayBindingPhone(userInfo);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        // userInfo must be non-null, because getData is called on it, and a null data section
        // writes nothing. Each field is stored only when it is non-empty, so a missing value in
        // the response keeps whatever was stored before. For example, a response with a token but
        // no head leaves the old head in place.
        if(userInfo.getData() != null){
            if(!TextUtils.isEmpty(userInfo.getData().getId()))
                SPUtil.newInstance(context).putString("id",userInfo.getData().getId());
            // The key is "company_Id" with a capital I, to match the reads in getCompanyId and
            // AddTaskPresenter.load. Any other spelling would leave those reads without the value.
            if(!TextUtils.isEmpty(userInfo.getData().getCompanyId()))
                SPUtil.newInstance(context).putString("company_Id", userInfo.getData().getCompanyId());
            if(!TextUtils.isEmpty(userInfo.getData().getPhone()))
                SPUtil.newInstance(context).putString("phone", userInfo.getData().getPhone());
            if(!TextUtils.isEmpty(userInfo.getData().getEmail()))
                SPUtil.newInstance(context).putString("email", userInfo.getData().getEmail());
            if(!TextUtils.isEmpty(userInfo.getData().getAccount()))
                SPUtil.newInstance(context).putString("account", userInfo.getData().getAccount());
            if(!TextUtils.isEmpty(userInfo.getData().getEmployeeId()))
                SPUtil.newInstance(context).putString("employee_id", userInfo.getData().getEmployeeId());
            if(!TextUtils.isEmpty(userInfo.getData().getName()))
                SPUtil.newInstance(context).putString("name", userInfo.getData().getName());
            if(!TextUtils.isEmpty(userInfo.getData().getDepartmentName()))
                SPUtil.newInstance(context).putString("department_name", userInfo.getData().getDepartmentName());
            if(!TextUtils.isEmpty(userInfo.getData().getSex()))
                SPUtil.newInstance(context).putString("sex", userInfo.getData().getSex());
            if(!TextUtils.isEmpty(userInfo.getData().getBirthday()))
                SPUtil.newInstance(context).putString("birthday", userInfo.getData().getBirthday());
            if(!TextUtils.isEmpty(userInfo.getData().getHead()))
                SPUtil.newInstance(context).putString("head", userInfo.getData().getHead());
            if(!TextUtils.isEmpty(userInfo.getData().getCompanyName()))
                SPUtil.newInstance(context).putString("company_name", userInfo.getData().getCompanyName());
            // The token is stored under "access_token", not under "token".
            if(!TextUtils.isEmpty(userInfo.getData().getToken()))
                SPUtil.newInstance(context).putString("access_token", userInfo.getData().getToken());
            if(!TextUtils.isEmpty(userInfo.getData().getPassportId()))
                SPUtil.newInstance(context).putString("passport_id", userInfo.getData().getPassportId());
        }
    }

    @Override
    public void unSubscribe() {
        // Cancels a pending SMS or bind request, and the composite stays open for later calls.
        subscriptions.clear();
    }
}
