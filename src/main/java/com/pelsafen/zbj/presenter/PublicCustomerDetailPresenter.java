/*
 * Presenter for a public customer detail screen. It loads one record by id and company id, and it
 * can delete a record for a given user, passing each result to the view. Both requests go through
 * normalSchedulersTransformer and are kept in one CompositeSubscription that unSubscribe() clears.
 * A failed load is dropped without notice. A failed delete shows the exception message in a toast.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.PublicCustomerDetailContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.PublicCustomerDetail;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public class PublicCustomerDetailPresenter implements PublicCustomerDetailContract.Presenter {
    private final Context context;
    private final PublicCustomerDetailContract.View publicView;
    private CompositeSubscription subscriptions;

    @Inject
    PublicCustomerDetailPresenter(Context context, PublicCustomerDetailContract.View publicView) {
        this.context = context;
        this.publicView = publicView;
        subscriptions = new CompositeSubscription();
        // The view receives the presenter only after every field is set.
        this.publicView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public String getCompanyId() {
        // loadAllInformation takes the company id as a parameter instead of reading it, so the
        // caller supplies it, for example from this method.
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadAllInformation(String id, String companyId) {
        // onError is empty, so if the load fails the view keeps whatever it showed before.
        Subscription subscription = ApiClient.requestService.commonResourceDetail(id, companyId)
                .compose(RxSchedulerUtils.<PublicCustomerDetail>normalSchedulersTransformer())
                .subscribe(new Subscriber<PublicCustomerDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(PublicCustomerDetail customerDetail) {
                        publicView.displayAllInformation(customerDetail);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void deleteCommonResource(String CommonId, String userId) {
        Subscription subscription = ApiClient.requestService.deleteCommonResource(CommonId, userId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message is shown; getMessage() may be null, and no
                        // result code is checked on this path.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        // Every SimpleResult reaches displayDeleteSuccess, including one that
                        // reports a failure code, because this method does not inspect it; the
                        // view has to check the result itself.
                        publicView.displayDeleteSuccess(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }
}
