/*
 * Drives the home page. Getters read single fields of the logged-in user from SPUtil, and load
 * methods start ApiClient requests whose results go to matching view display callbacks. Requests
 * that need the user or company id read it from SPUtil at call time, so they depend on what
 * saveUserInfo or loadUserInfo stored earlier. saveUserInfo copies a LoginResult into SPUtil keys,
 * including a set of operation URLs under "user_limit". Every request's Subscription joins one
 * CompositeSubscription, and unSubscribe clears it.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.HomePageContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Banner;
import com.pelsafen.zbj.model.http.entity.BelongCompany;
import com.pelsafen.zbj.model.http.entity.FunctionMenuWrap;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.MessageNoRead;
import com.pelsafen.zbj.model.http.entity.ResultBriefing;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.UserInfo;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class HomePagePresenter implements HomePageContract.Presenter {

    private final HomePageContract.View homePageView;
    private final Context context;

    /**
     * Collects the Subscription of every request started here so that unSubscribe can cancel all
     * of them together.
     */
    private CompositeSubscription subscriptions;

    @Inject
    HomePagePresenter(Context context, HomePageContract.View homePageView) {
        this.context = context;
        this.homePageView = homePageView;
        subscriptions = new CompositeSubscription();
        // Registers with the view last, once all fields are assigned, so the view may call any
        // method right away.
        homePageView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public String getPassportId() {
        // "passport_id" is written both by saveUserInfo and by loadUserInfo's response handler;
        // this returns whichever wrote last.
        return SPUtil.newInstance(context).getString("passport_id");
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getCompanyName() {
        return SPUtil.newInstance(context).getString("company_name");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadBanner() {
        Subscription subscription = ApiClient.requestService.findIndexImage()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<Banner>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Banner bannerEntity) {
                        homePageView.displayBanner(bannerEntity);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadFunctionMenu() {
        // The id stored at call time decides which operations the server returns for the menu.
        String id = SPUtil.newInstance(context).getString("id");
        Subscription subscription = ApiClient.requestService.getOperations(id)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<FunctionMenuWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FunctionMenuWrap functionMenuWrap) {
                        homePageView.displayFunctionMenu(functionMenuWrap);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadResultBriefing() {
        String id = SPUtil.newInstance(context).getString("id");
        // Pairs the stored user id with getCompanyId(). setCompany does not rewrite "company_Id",
        // so after it runs this still sends the old company until saveUserInfo stores a new one.
        Subscription subscription = ApiClient.requestService.getCurrentUserSalesSimpleReport(id, getCompanyId())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<ResultBriefing>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultBriefing resultBriefing) {
                        homePageView.displayResultBriefing(resultBriefing);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadCompanyList(String id) {
        // Uses the id passed in by the caller rather than one read from SPUtil.
        Subscription subscription = ApiClient.requestService.listCompanyByPassportId(id)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<BelongCompany>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BelongCompany belongCompany) {
                        homePageView.displayCompanyList(belongCompany);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void setCompany(String id, String passportId) {
        // Only reports the server's reply to the view; neither "company_Id" nor "company_name" in
        // SPUtil changes here.
        Subscription subscription = ApiClient.requestService.setDefaultCompany(id, passportId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows its message as a short toast, and setCompanyResult is
                        // not called.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        homePageView.setCompanyResult(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public String getPhone() {
        return SPUtil.newInstance(context).getString("phone");
    }

    @Override
    public void loadUserInfoByPhone(String phone,String ip) {
        // Hands the LoginResult to the view without storing it; nothing is saved unless the caller
        // then passes it to saveUserInfo.
        Subscription subscription = ApiClient.requestService.getByPhone(phone,ip)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<LoginResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(LoginResult result) {
                        homePageView.displayUserInfo(result);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void saveUserInfo(LoginResult result) {
        // A null result or null data writes nothing, so every earlier stored value stays as it
        // was.
        if (result != null && result.getData() != null) {
            // Each field goes under its own key, and the getter's value is passed to putString as
            // returned.
            SPUtil.newInstance(context).putString("id", result.getData().getId());
            SPUtil.newInstance(context).putString("account", result.getData().getAccount());
            SPUtil.newInstance(context).putString("phone", result.getData().getPhone());
            SPUtil.newInstance(context).putString("email", result.getData().getEmail());
            SPUtil.newInstance(context).putString("name", result.getData().getName());
            SPUtil.newInstance(context).putString("company_Id", result.getData().getCompanyId());
            // The token values are written only when a token is present; otherwise the previous
            // "expires_in" and "access_token" remain.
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
            // Stores the moment of saving in milliseconds since the epoch.
            SPUtil.newInstance(context).putLong("login_time", System.currentTimeMillis());
            SPUtil.newInstance(context).putString("passport_id", result.getData().getPassportId());
            // "user_limit" is replaced only when the list has at least one entry; an empty or null
            // list leaves any earlier set in place.
            if (result.getData().getOperationDTOList() != null && result.getData().getOperationDTOList().size() > 0) {
                // A HashSet drops repeated URLs: operations with URLs a, b and a store the two
                // entries a and b.
                Set<String> set = new HashSet<>();
                for (int i = 0; i < result.getData().getOperationDTOList().size(); i++) {
                    set.add(result.getData().getOperationDTOList().get(i).getUrl());
                }
                SPUtil.newInstance(context).putSetString("user_limit", set);
            }
        }
    }

    @Override
    public void loadUserInfo(String id) {
        Subscription subscription = ApiClient.requestService.getUserInfo(id)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // Saves the passport id before notifying the view, so loadUserInfoResult
                        // can already read it through getPassportId.
                        SPUtil.newInstance(context).putString("passport_id", userInfo.getData().getPassportId());
                        homePageView.loadUserInfoResult();
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadMessageRemind(String userId) {
        Subscription subscription = ApiClient.requestService.listNoReadByUserId(userId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<MessageNoRead>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MessageNoRead unread) {
                        homePageView.displayNewMessage(unread);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Cancels and drops all pending requests while keeping the composite open for later loads.
        subscriptions.clear();
    }
}
