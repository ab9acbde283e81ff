/*
 * Edits the current user's name, e-mail and sex and asks for the latest app package of a given
 * kind. Each save sends the new value with the given user id to the server. On any response, it
 * copies the value into preferences under the same key the matching getter reads. A failure shows
 * its message in a short Toast instead of reaching the view. All subscriptions go into one
 * CompositeSubscription that unSubscribe clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.SetSimpleItemContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.AppVersionInfo;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Updates the user's name, e-mail and sex on the server and in the local preferences,
 * and checks for a newer app version.
 * <p>
 * By marking the constructor with {@code @Inject}, Dagger injects the dependencies required to
 * create an instance of this presenter.
 */
@ActivityScoped
public final class SetSimpleItemPresenter implements SetSimpleItemContract.Presenter {

    /**
     * Needed both to open preferences and to show Toast messages.
     */
    private final Context context;

    private final SetSimpleItemContract.View ssiView;

    /**
     * Holds every pending save and version request; clear() cancels them and leaves the composite
     * open for new requests.
     */
    private CompositeSubscription subscriptions;

    @Inject
    SetSimpleItemPresenter(Context context, SetSimpleItemContract.View view){
        this.context = context;
        ssiView = view;
        subscriptions = new CompositeSubscription();

        // Runs after every field is set, so the view can call back straight away.
        ssiView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // A save cancelled here never reaches onNext, so its new value is not written to
        // preferences.
        subscriptions.clear();
    }

    @Override
    public String getName() {
        // Each getter reads fresh from preferences under the same key its saveNewX method writes,
        // so after a save it returns the new value.
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getMail() {
        return SPUtil.newInstance(context).getString("email");
    }

    @Override
    public String getSex() {
        return SPUtil.newInstance(context).getString("sex");
    }

    /**
     * mail is final so the subscriber can still use it when the response arrives.
     */
    @Override
    public void saveMail(final String mail, String userId) {

        Subscription subscription = ApiClient.requestService
                .updateEmail(mail, userId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message reaches the user; preferences are left unchanged, so
                        // getMail still returns the old address.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        // Written locally on any response, whatever result.getData() holds, and
                        // before the view is told.
                        saveNewMail(mail);

                        ssiView.saveResult(result.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void saveName(final String name, String userId) {

        Subscription subscription = ApiClient.requestService
                .updateName(name, userId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the stored name is left unchanged and only the error text is
                        // shown.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        // Same order as saveMail: the local name is written first, then the view
                        // gets the server's data.
                        saveNewName(name);

                        ssiView.saveResult(result.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void saveSex(final String sex, String userId) {

        Subscription subscription = ApiClient.requestService
                .updateSex(sex, userId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        // Unlike name and mail, sex is only stored locally; the view gets no
                        // saveResult call.
                        saveNewSex(sex);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void update(String kind) {
        // kind is passed through to choose which package to query; the version info goes to
        // newVision, and this class does not compare it with the installed version.
        Subscription subscription = ApiClient.requestService
                .getLastApkByKind(kind)
                .compose(RxSchedulerUtils.<AppVersionInfo>normalSchedulersTransformer())
                .subscribe(new Subscriber<AppVersionInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(AppVersionInfo appVersionInfo) {

                        ssiView.newVision(appVersionInfo);
                    }
                });
        subscriptions.add(subscription);
    }

    private void saveNewName(String name){
        // The key must match the one getName reads, or getName would keep returning the old value.
        SPUtil.newInstance(context).putString("name", name);
    }

    private void saveNewMail(String mail){
        SPUtil.newInstance(context).putString("email", mail);
    }

    private void saveNewSex(String sex){
        SPUtil.newInstance(context).putString("sex", sex);
    }

}
