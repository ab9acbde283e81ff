/*
 * Drives the login screen by sending network requests through ApiClient's requestService and
 * passing their results to the view, and by saving session and user details in preferences through
 * SPUtil. Each request goes through the same scheduler transformer and adds its subscription to
 * one shared CompositeSubscription, which unSubscribe clears. Phone login runs in two steps:
 * getTokenAsynch fetches a token, saves it, and only then starts getByPhone. Every login callback,
 * success or failure, reaches the view through loginResult, after which the view can call
 * saveUserInfo.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.LoginContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.AccessToken;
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
public final class LoginPresenter implements LoginContract.Presenter {

    private final LoginContract.View loginView;
    private final Context context;

    /**
     * Holds every request started here so that unSubscribe can cancel them together; it is
     * assigned only in the constructor.
     */
    private CompositeSubscription subscriptions;

    @Inject
    LoginPresenter(Context context, LoginContract.View loginView) {
        this.context = context;
        this.loginView = loginView;
        // The composite is created before the view gets this presenter, so any request the view
        // starts from setPresenter already has somewhere to add its subscription.
        subscriptions = new CompositeSubscription();
        loginView.setPresenter(this);
    }

    /**
     * Nothing is loaded when the screen subscribes; every request starts from an explicit view
     * call.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void getSMS(String type, String phone) {
        // Only onNext reaches the view, with the result's data; onError is empty, so a failed
        // request produces no getSMSResult call.
        Subscription subscription = ApiClient.requestService.getSMS(type, phone)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        loginView.getSMSResult(result.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getTokenAsynch(final String phone, final String ip) {
        // The token request takes no arguments; phone and ip are final so the callback can pass
        // them on to the follow-up getByPhone call.
        Subscription subscription = ApiClient.requestService.getTokenAsynch()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<AccessToken>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed token request is reported as a failure LoginResult carrying the
                        // exception message, and getByPhone is never started.
                        loginView.loginResult(LoginResult.failure(e.getMessage()));
                    }

                    @Override
                    public void onNext(AccessToken result) {
                        // The token and login time are written before the phone request starts, so
                        // they are already in preferences when it runs; that request adds its own
                        // subscription to the composite.
                        saveTempResult(result);
                        getByPhone(phone, ip);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Writes the same expires_in, access_token and login_time keys that saveUserInfo overwrites
     * later, with login_time in epoch milliseconds.
     */
    private void saveTempResult(AccessToken result) {
        SPUtil.newInstance(context).putString("expires_in", result.getData().getExpires_in());
        SPUtil.newInstance(context).putString("access_token", result.getData().getAccess_token());
        SPUtil.newInstance(context).putLong("login_time", System.currentTimeMillis());
    }

    @Override
    public void getByPhone(String phone, String ip) {
        Subscription subscription = ApiClient.requestService.getByPhone(phone, ip)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<LoginResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors become a failure LoginResult, so the view handles success and
                        // failure through a single callback.
                        loginView.loginResult(LoginResult.failure(e.getMessage()));
                    }

                    @Override
                    public void onNext(LoginResult result) {
                        loginView.loginResult(result);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void login(String account, String pwd, String ip) {
        // Account-and-password login, handled exactly like getByPhone.
        Subscription subscription = ApiClient.requestService.login(account, pwd, ip)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<LoginResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.loginResult(LoginResult.failure(e.getMessage()));
                    }

                    @Override
                    public void onNext(LoginResult result) {
                        loginView.loginResult(result);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void saveUserInfo(LoginResult result, String pwd) {
        // A null result or null data writes nothing, so any earlier stored values stay.
        if (result != null && result.getData() != null) {
            SPUtil.newInstance(context).putString("id", result.getData().getId());
            SPUtil.newInstance(context).putString("account", result.getData().getAccount());
            // The password key is always set to an empty string.
            SPUtil.newInstance(context).putString("password", "");
            SPUtil.newInstance(context).putString("phone", result.getData().getPhone());
            SPUtil.newInstance(context).putString("email", result.getData().getEmail());
            SPUtil.newInstance(context).putString("name", result.getData().getName());
            SPUtil.newInstance(context).putString("company_Id", result.getData().getCompanyId());
            // Token keys are written only when the result carries a token; otherwise the values
            // saved earlier, for example by saveTempResult, are kept.
            if (result.getData().getToken() != null) {
                SPUtil.newInstance(context).putString("expires_in", result.getData().getToken().getExpires_in());
                SPUtil.newInstance(context).putString("access_token", result.getData().getToken().getAccess_token());
            }
            SPUtil.newInstance(context).putString("employee_id", result.getData().getEmployeeId());
            SPUtil.newInstance(context).putString("department_name", result.getData().getDepartmentName());
            SPUtil.newInstance(context).putString("sex", result.getData().getSex());
            SPUtil.newInstance(context).putString("birthday", result.getData().getBirthday());
            SPUtil.newInstance(context).putString("head", result.getData().getHead());
            SPUtil.newInstance(context).putString("company_name", result.getData().getCompanyName());
            SPUtil.newInstance(context).putLong("login_time", System.currentTimeMillis());
            SPUtil.newInstance(context).putString("passport_id", result.getData().getPassportId());
            // Operation URLs are collected into a set, so duplicates collapse; for example, the
            // URLs a, b, a are stored as {a, b}. A null or empty list leaves any earlier
            // user_limit untouched.
            if (result.getData().getOperationDTOList() != null && result.getData().getOperationDTOList().size() > 0) {
                Set<String> set = new HashSet<>();
                for (int i = 0; i < result.getData().getOperationDTOList().size(); i++) {
                    set.add(result.getData().getOperationDTOList().get(i).getUrl());
                }
                SPUtil.newInstance(context).putSetString("user_limit", set);
            }
        }
    }

    @Override
    public String getUserId() {
        // These getters read back what saveUserInfo or setUserId stored; the value for a missing
        // key depends on SPUtil.
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getAccount() {
        return SPUtil.newInstance(context).getString("account");
    }

    @Override
    public String getPhone() {
        return SPUtil.newInstance(context).getString("phone");
    }

    @Override
    public String getPassportId() {
        return SPUtil.newInstance(context).getString("passport_id");
    }

    @Override
    public void setUserId(String id) {
        SPUtil.newInstance(context).putString("id", id);
    }

    @Override
    public void unSubscribe() {
        // clear unsubscribes every pending request so no more callbacks reach the view, and the
        // composite stays usable for later requests.
        subscriptions.clear();
    }
}
