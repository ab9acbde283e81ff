/*
 * Drives a customer list through the customerSimpleSearchInfoWithNoPrincipalUser,
 * customerSearchInfoWithNoPrincipalUser and listNoPrincipalUser calls. It loads two sets of filter
 * conditions, one with no parameters and one scoped to the stored company id, and runs a search
 * with a caller-built JSON criteria string. Each result goes to the matching display method of the
 * view. Each request is routed through the shared scheduler transformer and kept in one
 * CompositeSubscription cleared by unSubscribe. The presenter also exposes the stored user id,
 * company id and user limit set.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.NewPublicCustomerContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.NewPublicConditionDTO;
import com.pelsafen.zbj.model.http.entity.NewPublicCustomer;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import java.util.Set;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class NewPublicCustomerPresenter implements NewPublicCustomerContract.Presenter{

    private final Context context;
    private final NewPublicCustomerContract.View npcView;

    private CompositeSubscription subscriptions;

    @Inject
    NewPublicCustomerPresenter(Context context, NewPublicCustomerContract.View npcView) {
        this.context = context;
        this.npcView = npcView;
        this.subscriptions = new CompositeSubscription();

        // Registers this presenter with its view before any load call can be made.
        this.npcView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Cancels whichever condition or search requests are still pending while keeping the
        // composite usable for new ones.
        subscriptions.clear();
    }

    @Override
    public String getCompanyId() {
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadTopCondition() {
        // The top condition request sends no company or user id; only loadNewCondition scopes its
        // conditions by company.
        Subscription subscription = ApiClient.requestService
                .customerSimpleSearchInfoWithNoPrincipalUser()
                .compose(RxSchedulerUtils.<NewPublicConditionDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<NewPublicConditionDTO>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(NewPublicConditionDTO newPublicConditionDTO) {
                        npcView.displayTopCondition(newPublicConditionDTO);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void loadSearch(String criteria) {
        // The criteria string is posted unchanged, so it must already be JSON.
        Subscription subscription = ApiClient.requestService
                .listNoPrincipalUser(requestBody(criteria))
                .compose(RxSchedulerUtils.<NewPublicCustomer>normalSchedulersTransformer())
                .subscribe(new Subscriber<NewPublicCustomer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(NewPublicCustomer newPublicCustomer) {
                        npcView.displaySearch(newPublicCustomer);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void loadNewCondition() {
        Subscription subscription = ApiClient.requestService
                .customerSearchInfoWithNoPrincipalUser(getCompanyId())
                .compose(RxSchedulerUtils.<Condition>normalSchedulersTransformer())
                .subscribe(new Subscriber<Condition>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Condition condition) {
                        npcView.displayNewCondition(condition);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public Set<String> getUserLimit() {
        // Reads a string set from stored preferences under "user_limit", passing null as the
        // default argument.
        return SPUtil.newInstance(context).getSetString("user_limit",null);
    }

    /**
     * Wraps the given text as an application/json body without serialising or validating it.
     */
    private RequestBody requestBody(String criteria) {
        return RequestBody.create(MediaType.parse("application/json"), criteria);
    }

}
