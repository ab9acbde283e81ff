/*
 * Keeps the user's avatar value and id in SPUtil and runs two ApiClient requests: one fetches an
 * OosBean token, the other sends an avatar URL along with the stored id. Both requests pass
 * through the shared scheduler transformer. Their Subscriptions go into one CompositeSubscription,
 * so unSubscribe cancels every pending call at once. Results reach the view only through its
 * callbacks, because each request finishes later than the method that started it.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.HeadContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class HeadPresenter implements HeadContract.Presenter {

    private final HeadContract.View hView;
    private final Context context;

    /**
     * Holds every request still in flight; unSubscribe clears it rather than unsubscribing it, so
     * new requests can still be added afterwards.
     */
    private CompositeSubscription subscriptions;

    @Inject
    HeadPresenter(Context context, HeadContract.View hView) {
        this.context = context;
        this.hView = hView;
        subscriptions = new CompositeSubscription();
        // Hands this presenter to the view only after both fields and the composite are set, so
        // the view can call back into it at once.
        hView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void load() {

    }

    @Override
    public String loadHead() {
        // Reads the same "head" key that saveHead writes, so a saved value comes back here.
        return SPUtil.newInstance(context).getString("head");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadOOSToken() {
        Subscription subscription = ApiClient.requestService.getOosToken()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<OosBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(OosBean oosBean) {
                        // The token arrives only through this view callback, since loadOOSToken
                        // itself returns before the request completes.
                        hView.loadOOSTokenResult(oosBean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void saveHead(String head) {
        SPUtil.newInstance(context).putString("head", head);
    }

    @Override
    public void uploadHead(String headUrl) {
        // Reads the stored id when the call is made, so the upload carries whatever id is saved at
        // that moment.
        String id = SPUtil.newInstance(context).getString("id");
        Subscription subscription = ApiClient.requestService.uploadHead(headUrl, id)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error message is shown as a short toast with the injected
                        // context, and uploadHeadResult is not called.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        hView.uploadHeadResult(simpleResult);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes and removes every pending request but leaves the composite usable;
        // unsubscribe() would instead make every later add unsubscribe immediately.
        subscriptions.clear();
    }
}
