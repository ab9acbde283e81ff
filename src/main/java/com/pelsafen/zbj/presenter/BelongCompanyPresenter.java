/*
 * Presenter for a company-selection screen: it fetches the companies tied to a passport id, sets
 * one of them as the default, fetches a login result by phone and ip, and writes login data to
 * preferences through SPUtil. Each network call is an Rx observable passed through
 * normalSchedulersTransformer, and its Subscription goes into one shared CompositeSubscription
 * that unSubscribe clears. Results go to the injected view. On failure the company list shows a
 * Toast, while the other two calls wrap the error as a failure result and pass it to the same view
 * callback used for success.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.BelongCompanyContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.BelongCompany;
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
public class BelongCompanyPresenter implements BelongCompanyContract.Presenter{
    private final Context context;
    private final BelongCompanyContract.View belongView;
    /**
     * Holds every in-flight request this presenter starts, so one clear() stops them all.
     */
    private CompositeSubscription subscriptions;

    @Inject
    BelongCompanyPresenter(Context context, BelongCompanyContract.View belongView) {
        this.context = context;
        this.belongView = belongView;
        subscriptions = new CompositeSubscription();
        // The view is handed its presenter during injection, so it can call back as soon as both
        // exist.
        this.belongView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes and removes the pending requests but leaves the composite usable,
        // so later calls are still tracked after the view pauses and resumes.
        subscriptions.clear();
    }

    @Override
    public void loadCompanyList(String passportId) {
        Subscription subscription = ApiClient.requestService.listCompanyByPassportId(passportId)
                .compose(RxSchedulerUtils.<BelongCompany>normalSchedulersTransformer())
                .subscribe(new Subscriber<BelongCompany>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error only becomes a Toast; displayCompanyData is not called, so the
                        // view keeps whatever it showed before.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BelongCompany belongCompany) {
                        belongView.displayCompanyData(belongCompany);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void setDefaultCompany(String companyId,String passportId) {
        Subscription subscription = ApiClient.requestService.setDefaultCompany(companyId,passportId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is turned into a SimpleResult and sent to
                        // setDefaultCompanySuccess, so that callback receives failures as well as
                        // successes and must check the result itself.
                        belongView.setDefaultCompanySuccess(SimpleResult.failure(e.getMessage()));

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        belongView.setDefaultCompanySuccess(simpleResult);

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void saveUserInfo(LoginResult result,String passWord) {
        // When the result or its data is null, no key is written and earlier stored values stay.
        if(result != null && result.getData() != null){
            SPUtil.newInstance(context).putString("id",result.getData().getId());
            SPUtil.newInstance(context).putString("account", result.getData().getAccount());
            // Stored as an empty string, not taken from the result, so getPassWord returns ""
            // after a save.
            SPUtil.newInstance(context).putString("password", "");
            SPUtil.newInstance(context).putString("phone", result.getData().getPhone());
            SPUtil.newInstance(context).putString("email", result.getData().getEmail());
            SPUtil.newInstance(context).putString("name", result.getData().getName());
            SPUtil.newInstance(context).putString("company_Id", result.getData().getCompanyId());
            // The token keys are written only when a token is present; otherwise the previous
            // expires_in and access_token stay in place.
            if(result.getData().getToken() != null){
                SPUtil.newInstance(context).putString("expires_in",result.getData().getToken().getExpires_in());
                SPUtil.newInstance(context).putString("access_token",result.getData().getToken().getAccess_token());
            }
            SPUtil.newInstance(context).putString("employee_id",result.getData().getEmployeeId());
            SPUtil.newInstance(context).putString("department_name",result.getData().getDepartmentName());
            SPUtil.newInstance(context).putString("sex", result.getData().getSex());
            SPUtil.newInstance(context).putString("birthday", result.getData().getBirthday());
            SPUtil.newInstance(context).putString("head", result.getData().getHead());
            SPUtil.newInstance(context).putString("company_name", result.getData().getCompanyName());
            // The time of saving, in epoch milliseconds, not a time taken from the server.
            SPUtil.newInstance(context).putLong("login_time",System.currentTimeMillis());
            // The URL of each operation goes into a set, so repeats collapse: URLs a, b, a store
            // {a, b}. A null or empty list leaves user_limit as it was.
            if(result.getData().getOperationDTOList()!= null && result.getData().getOperationDTOList().size()> 0){
                Set<String> permissionStrings = new HashSet<>();
                for(int i=0;i<result.getData().getOperationDTOList().size();i++){
                    permissionStrings.add(result.getData().getOperationDTOList().get(i).getUrl());
                }
                SPUtil.newInstance(context).putSetString("user_limit",permissionStrings);
            }

        }
    }

    @Override
    public String getPassWord(){
        // These getters read back values written by saveUserInfo, or whatever the preferences
        // already held.
        return SPUtil.newInstance(context).getString("password");
    }
    @Override
    public String getAccount(){
        return SPUtil.newInstance(context).getString("account");
    }
    @Override
    public String getPhone(){
        return SPUtil.newInstance(context).getString("phone");
    }

    @Override
    public void getByPhone(String phone,String ip) {
        Subscription subscription = ApiClient.requestService.getByPhone(phone,ip)
                .compose(RxSchedulerUtils.<LoginResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<LoginResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is wrapped with LoginResult.failure, so loginResult receives
                        // both outcomes.
                        belongView.loginResult(LoginResult.failure(e.getMessage()));
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        belongView.loginResult(loginResult);

                    }
                });
        subscriptions.add(subscription);
    }
}
