/*
 * Drives user registration: requesting an SMS code, checking a phone number, registering, and
 * saving returned login data. Each of the three network calls subscribes through the shared
 * scheduler transformer, passes its single result to a matching view method and stores the
 * subscription so unSubscribe can cancel it. saveUserInfo does no network work. It copies a
 * LoginResult's fields under fixed keys that other presenters read back, such as "id" and
 * "company_Id". Failed requests give the view no callback.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.RegisterContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class RegisterPresenter implements RegisterContract.Presenter {
    private final Context context;
    private final RegisterContract.View rView;

    /**
     * Collects the request subscriptions. unSubscribe clears it but does not close it, so requests
     * can start again afterwards.
     */
    private CompositeSubscription subscriptions;

    @Inject
    RegisterPresenter(
            Context context,
            RegisterContract.View rView
    ) {
        this.context = context;
        this.rView = rView;

        subscriptions = new CompositeSubscription();
        this.rView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public void getSMS(String transCode, String phone) {
        // The view gets only the data part of the result, so the other fields of the SimpleResult
        // are not passed on.
        Subscription subscription = ApiClient.requestService.getSMS(transCode, phone)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        rView.getSMSResult(simpleResult.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void checkPhone(String phone) {
        // Unlike getSMS, this passes the whole SimpleResult to checkPhoneResult.
        Subscription subscription = ApiClient.requestService.checkPhone(phone)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        rView.checkPhoneResult(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void register(String phone, String companyName, String ip) {
        // The LoginResult goes to displayRegister unchanged; storing it takes a separate
        // saveUserInfo call.
        Subscription subscription = ApiClient.requestService.register(phone,companyName,ip)
                .compose(RxSchedulerUtils.<LoginResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<LoginResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        rView.displayRegister(loginResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void saveUserInfo(LoginResult loginResult) {
        // A null result or null data writes nothing at all.
        if (loginResult != null && loginResult.getData() != null) {
            SPUtil.newInstance(context).putString("id", loginResult.getData().getId());
            SPUtil.newInstance(context).putString("account", loginResult.getData().getAccount());
            SPUtil.newInstance(context).putString("phone", loginResult.getData().getPhone());
            SPUtil.newInstance(context).putString("email", loginResult.getData().getEmail());
            SPUtil.newInstance(context).putString("name", loginResult.getData().getName());
            SPUtil.newInstance(context).putString("company_Id", loginResult.getData().getCompanyId());
            // The token fields are written only when a token is present; otherwise this call does
            // not write "expires_in" or "access_token".
            if (loginResult.getData().getToken() != null) {
                SPUtil.newInstance(context).putString("expires_in", loginResult.getData().getToken().getExpires_in());
                SPUtil.newInstance(context).putString("access_token", loginResult.getData().getToken().getAccess_token());
            }
            SPUtil.newInstance(context).putString("employee_id", loginResult.getData().getEmployeeId());
            SPUtil.newInstance(context).putString("department_name", loginResult.getData().getDepartmentName());
            SPUtil.newInstance(context).putString("sex", loginResult.getData().getSex());
            SPUtil.newInstance(context).putString("birthday", loginResult.getData().getBirthday());
            SPUtil.newInstance(context).putString("head", loginResult.getData().getHead());
            SPUtil.newInstance(context).putString("company_name", loginResult.getData().getCompanyName());
            // Stores the local time of this save as epoch milliseconds from
            // System.currentTimeMillis, not a time sent by the server.
            SPUtil.newInstance(context).putLong("login_time", System.currentTimeMillis());
            SPUtil.newInstance(context).putString("passport_id", loginResult.getData().getPassportId());
            // Permissions are stored only for a non-empty list; a null or empty list leaves
            // "user_limit" unwritten.
            if (loginResult.getData().getOperationDTOList() != null && loginResult.getData().getOperationDTOList().size() > 0) {
                // A set drops repeated URLs: operations with URLs "/a", "/a" and "/b" give a
                // stored set of two entries.
                Set<String> userLimit = new HashSet<>();
                for (int i = 0; i < loginResult.getData().getOperationDTOList().size(); i++) {
                    userLimit.add(loginResult.getData().getOperationDTOList().get(i).getUrl());//操作权限
                }
                SPUtil.newInstance(context).putSetString("user_limit", userLimit);
            }
        }
    }


}
