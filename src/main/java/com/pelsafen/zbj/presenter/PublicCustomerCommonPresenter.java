/*
 * Presenter that loads the clue information list for one customer and passes it to the view. It
 * has no @Inject constructor, so it is created by a direct constructor call, and the constructor
 * hands it to the view through setPresenter. The request is kept in a CompositeSubscription that
 * unSubscribe() clears. A failed request is dropped without telling the view.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.PublicCustomerCommonContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.ClueInfoDTO;
import com.pelsafen.zbj.model.preference.SPUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PublicCustomerCommonPresenter implements PublicCustomerCommonContract.Presenter {
    private final Context context;
    /**
     * Unlike context, this field is not final, but nothing in this class reassigns it.
     */
    private PublicCustomerCommonContract.View publicView;
    private CompositeSubscription subscriptions;

    public PublicCustomerCommonPresenter(Context context, PublicCustomerCommonContract.View publicView) {
        subscriptions = new CompositeSubscription();
        this.context = context;
        this.publicView = publicView;
        // setPresenter runs last, after the composite, the context and the view are set, so the
        // view receives a presenter that is fully set up.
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
        return SPUtil.newInstance(context).getString("company_Id");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadAll(String entity) {
        // entity is passed to clueInfoListByCustomerId as a plain argument, not wrapped in a JSON
        // body like the list requests in PublicCustomerPresenter.
        Subscription subscription = ApiClient.requestService.clueInfoListByCustomerId(entity)
                .compose(RxSchedulerUtils.<ClueInfoDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<ClueInfoDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    // The error is dropped, so on failure displayAllInformation is not called and
                    // the view keeps its previous content.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ClueInfoDTO clueInfoDTO) {
                        publicView.displayAllInformation(clueInfoDTO);
                    }
                });
        subscriptions.add(subscription);
    }
}
