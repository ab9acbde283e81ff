/*
 * Loads and saves the user's function menu. loadFunctionMenu requests the operations for the
 * stored user id and shows the result. uploadFunctionMenu posts a caller-built JSON string and
 * passes the server's reply to the view. Both requests pass through the shared scheduler
 * transformer and are kept in one CompositeSubscription, which unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.MenuSettingContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.FunctionMenuWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class MenuSettingPresenter implements MenuSettingContract.Presenter {

    private final Context context;
    private final MenuSettingContract.View msView;

    private CompositeSubscription subscriptions;

    @Inject
    MenuSettingPresenter(Context context, MenuSettingContract.View msView) {
        this.context = context;
        this.msView = msView;
        this.subscriptions = new CompositeSubscription();

        this.msView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void loadFunctionMenu() {
        // The menu is fetched for the id saved under "id", the same value getUserId returns.
        String userId = SPUtil.newInstance(context).getString("id");

        Subscription subscription = ApiClient.requestService
                .getOperations(userId)
                .compose(RxSchedulerUtils.<FunctionMenuWrap>normalSchedulersTransformer())
                .subscribe(new Subscriber<FunctionMenuWrap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FunctionMenuWrap functionMenuWrap) {
                        msView.displayFunctionMenu(functionMenuWrap);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * The upload's outcome reaches the view only through uploadFunctionMenuResult; a failure shows
     * a Toast instead.
     */
    @Override
    public void uploadFunctionMenu(String criteria) {
        Subscription subscription = ApiClient.requestService
                .saveOperations(requestBody(criteria))
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // before it reaches the Toast.
                        Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        msView.uploadFunctionMenuResult(simpleResult);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Sends the criteria text unchanged as an application/json body, so callers must pass
     * already-serialised JSON; nothing here checks it.
     */
    private RequestBody requestBody(String criteria) {
        return RequestBody.create(MediaType.parse("application/json"), criteria);
    }

    @Override
    public void unSubscribe() {
        // clear() cancels the pending menu requests but keeps the composite open for later ones.
        subscriptions.clear();
    }
}
