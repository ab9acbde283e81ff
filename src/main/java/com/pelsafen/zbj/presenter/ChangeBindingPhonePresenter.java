/*
 * Handles changing the bound phone number: it requests an SMS code, sends the new phone with a
 * user id, and on success stores the new phone in preferences before telling the view. Both calls
 * go through ApiClient.requestService on the shared schedulers and are held in one
 * CompositeSubscription that unSubscribe clears. changePhone shows a TipDialog on the held context
 * when the result code is not 200 or when the request throws. getPhone reads the stored value
 * back, so it shows a new number only after a changePhone that succeeded.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.ChangeBindingPhoneContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class ChangeBindingPhonePresenter implements ChangeBindingPhoneContract.Presenter {

    private final Context context;
    private final ChangeBindingPhoneContract.View cbpView;
    private CompositeSubscription subscriptions;

    @Inject
    ChangeBindingPhonePresenter(Context context, ChangeBindingPhoneContract.View cbpView) {
        this.context = context;
        this.cbpView = cbpView;
        subscriptions = new CompositeSubscription();
        this.cbpView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public String getId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public void getSMS(String operationType, String phone) {
        // Only the data field of the result reaches the view. A failed request leaves the view
        // without a call.
        Subscription subscription = ApiClient.requestService.getSMS(operationType, phone)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SimpleResult simpleResult) {
                        cbpView.getSMSResult(simpleResult.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void changePhone(final String newPhone, String userId) {
        Subscription subscription = ApiClient.requestService
                .changePhone(newPhone, userId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message is shown in a dialog, and neither the stored phone
                        // nor the view is updated.
                        TipDialog.tipDialog(context, e.getMessage());
                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        // 200 is the only code treated as success. Any other code, such as 400,
                        // shows the server message and keeps the old stored phone.
                        if (result.getCode() != 200) {
                            TipDialog.tipDialog(context, result.getMessage());
                        } else {
                            // The phone is saved before modifyResult, so the view already sees the
                            // new number through getPhone when it is told.
                            saveNewPhone(newPhone);
                            cbpView.modifyResult(result.getData());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    private void saveNewPhone(String newPhone) {
        // Uses the same "phone" key that getPhone reads.
        SPUtil.newInstance(context).putString("phone",newPhone);
    }

    @Override
    public String getPhone() {
        return SPUtil.newInstance(context).getString("phone");
    }

    @Override
    public void unSubscribe() {
        // Pending calls are dropped, so no late callback updates the view or opens a dialog.
        subscriptions.clear();
    }
}
