/*
 * Drives the user's own profile screen around a local cache of user fields kept in stored
 * preferences. loadUserInformation first shows the cached fields and then fetches fresh user info
 * from the server. On success, the non-empty fields are written back to the cache and the view is
 * filled again from the cache, so it receives a second, updated display. logout clears the stored
 * fields without making a request. All requests share one CompositeSubscription that unSubscribe
 * clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.MeContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.UserInfo;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class MePresenter implements MeContract.Presenter {

    private final Context context;
    private final MeContract.View meView;

    private CompositeSubscription subscriptions;

    @Inject
    MePresenter(Context context, MeContract.View meView) {
        this.context = context;
        this.meView = meView;
        this.subscriptions = new CompositeSubscription();

        // Registers this presenter with its view as the last step of construction.
        this.meView.setPresenter(this);
    }


    @Override
    public void subscribe() {
    }


    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadUserInformation() {
        // Cached values are shown first, so the screen is filled before the network answers and
        // keeps those values if the request fails.
        loadUserInfoFromLocal();
        // The request uses the stored id as it is; the response can later replace that id through
        // saveUserInfo.
        String userId = SPUtil.newInstance(context).getString("id");
        loadUserInfoFromNerwork(userId);
    }

    /**
     * load userInfo from network
     * @param userId
     */
    private void loadUserInfoFromNerwork(String userId) {
        Subscription subscribe = ApiClient.requestService
                .getUserInfo(userId)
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
                        // Saving comes before the reload so loadUserInfoFromLocal reads the values
                        // just received; swapping the two lines would redisplay the old cache.
                        saveUserInfo(userInfo);
                        loadUserInfoFromLocal();
                    }
                });

        subscriptions.add(subscribe);
    }

    /**
     * Reads the five fields the view shows (head image, name, phone, company name, passport id)
     * from the cache and passes them in that order, calling SPUtil.newInstance once per key.
     */
    private void loadUserInfoFromLocal() {
        String userImg = SPUtil.newInstance(context).getString("head");
        String userName = SPUtil.newInstance(context).getString("name");
        String userTel = SPUtil.newInstance(context).getString("phone");
        String userCompayName = SPUtil.newInstance(context).getString("company_name");
        String userPassportId = SPUtil.newInstance(context).getString("passport_id");


        meView.displayInformation(userImg, userName, userTel, userCompayName, userPassportId);
    }

    /**
     * Copies the response into the cache field by field and skips everything when getData() is
     * null. A field is written only when TextUtils.isEmpty finds it non-null and non-empty, so a
     * blank value never wipes a stored one: if phone held "123" and the server sends "", "123"
     * stays. The server's token is stored under "access_token".
     */
    private void saveUserInfo(UserInfo userInfo) {
        if (userInfo.getData() != null) {
            if (!TextUtils.isEmpty(userInfo.getData().getId())) {
                SPUtil.newInstance(context).putString("id", userInfo.getData().getId());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getCompanyId())) {
                SPUtil.newInstance(context).putString("company_Id", userInfo.getData().getCompanyId());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getPhone())) {
                SPUtil.newInstance(context).putString("phone", userInfo.getData().getPhone());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getEmail())) {
                SPUtil.newInstance(context).putString("email", userInfo.getData().getEmail());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getAccount())) {
                SPUtil.newInstance(context).putString("account", userInfo.getData().getAccount());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getEmployeeId())) {
                SPUtil.newInstance(context).putString("employee_id", userInfo.getData().getEmployeeId());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getName())) {
                SPUtil.newInstance(context).putString("name", userInfo.getData().getName());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getDepartmentName())) {
                SPUtil.newInstance(context).putString("department_name", userInfo.getData().getDepartmentName());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getSex())) {
                SPUtil.newInstance(context).putString("sex", userInfo.getData().getSex());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getBirthday())) {
                SPUtil.newInstance(context).putString("birthday", userInfo.getData().getBirthday());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getHead())) {
                SPUtil.newInstance(context).putString("head", userInfo.getData().getHead());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getCompanyName())) {
                SPUtil.newInstance(context).putString("company_name", userInfo.getData().getCompanyName());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getToken())) {
                SPUtil.newInstance(context).putString("access_token", userInfo.getData().getToken());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getPassportId())) {
                SPUtil.newInstance(context).putString("passport_id", userInfo.getData().getPassportId());
            }

        }
    }


    /**
     * Overwrites the stored user fields with empty strings and login_time with 0 rather than
     * removing the keys, and starts no request; it also blanks "password" and "expires_in", which
     * nothing in this class writes.
     */
    @Override
    public void logout() {
        SPUtil.newInstance(context).putString("id", "");
        SPUtil.newInstance(context).putString("password", "");
        SPUtil.newInstance(context).putString("email", "");
        SPUtil.newInstance(context).putString("name", "");
        SPUtil.newInstance(context).putString("company_Id", "");
        SPUtil.newInstance(context).putString("expires_in", "");
        SPUtil.newInstance(context).putString("access_token", "");
        SPUtil.newInstance(context).putString("employee_id", "");
        SPUtil.newInstance(context).putString("department_name", "");
        SPUtil.newInstance(context).putString("sex", "");
        SPUtil.newInstance(context).putString("birthday", "");
        SPUtil.newInstance(context).putString("head", "");
        SPUtil.newInstance(context).putString("company_name", "");
        SPUtil.newInstance(context).putLong("login_time", 0L);
        SPUtil.newInstance(context).putString("passport_id", "");
    }

    @Override
    public void unSubscribe() {
        // Cancels pending requests, including the profile fetch, so its onNext no longer updates
        // the view or the cache.
        subscriptions.clear();
    }



}
