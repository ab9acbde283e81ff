/*
 * Presenter for the personal information screen. It reads the stored profile fields from
 * preferences and passes them to the view, and it sends a new birthday to the server through
 * ApiClient. On success the birthday is written to preferences. On an error, or on any code other
 * than 200, a toast is shown and the stored profile is shown again, so the view falls back to the
 * last saved values. Requests are kept in one CompositeSubscription that unSubscribe() clears.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.contract.PersonalInformationContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.util.ActivityScoped;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ActivityScoped
public final class PersonalInformationPresenter implements PersonalInformationContract.Presenter{
    private final Context context;
    private final PersonalInformationContract.View piView;
    private CompositeSubscription subscriptions;

    @Inject
    PersonalInformationPresenter(Context context, PersonalInformationContract.View piView) {
        this.context = context;
        this.piView = piView;
        subscriptions = new CompositeSubscription();
        // All fields are set before the view receives this presenter, so the view may call
        // loadUserInformation at once.
        this.piView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public void loadUserInformation() {
        // Each field is read through its own SPUtil.newInstance call. A key that was never saved
        // is passed to the view as SPUtil returns it.
        String account = SPUtil.newInstance(context).getString("account");
        String head = SPUtil.newInstance(context).getString("head");
        String name = SPUtil.newInstance(context).getString("name");
        String phone = SPUtil.newInstance(context).getString("phone");
        String email = SPUtil.newInstance(context).getString("email");
        String sex = SPUtil.newInstance(context).getString("sex");
        String birthday = SPUtil.newInstance(context).getString("birthday");
        // The arguments must stay in the order of the view's parameters: account, head, name,
        // phone, email, sex, birthday.
        piView.displayInformation(account, head, name, phone, email, sex, birthday);
    }

    @Override
    public String getUserId() {
        return SPUtil.newInstance(context).getString("id");
    }

    @Override
    public String getHead() {
        return SPUtil.newInstance(context).getString("head");
    }

    /**
     * This returns the name currently stored, the same value loadUserInformation shows, not a
     * value entered in the view.
     */
    @Override
    public String getNewName() {
        return SPUtil.newInstance(context).getString("name");
    }

    @Override
    public String getNewMail() {
        return SPUtil.newInstance(context).getString("email");
    }

    @Override
    public String getNewSex() {
        return SPUtil.newInstance(context).getString("sex");
    }

    /**
     * birthday is final because the anonymous Subscriber reads it in onNext to store it after the
     * server replies.
     */
    @Override
    public void saveBirthday(final String birthday, String userId) {
        // Only after the server accepts it is the new birthday written locally; a failed request
        // leaves the stored value as it was and shows it again.
        Subscription subscription = ApiClient.requestService.updateBirthday(birthday, userId)
                .compose(RxSchedulerUtils.<SimpleResult>normalSchedulersTransformer())
                .subscribe(new Subscriber<SimpleResult>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "Birthday could not be saved", Toast.LENGTH_SHORT).show();
                        // Reloading shows the stored birthday again, which replaces any date the
                        // user just picked in the view.
                        loadUserInformation();
                    }

                    @Override
                    public void onNext(SimpleResult result) {
                        // Only a code of 200 counts as success; any other answer is shown as a failure.
                        if (result.getCode() == 200) {
                            // Only the preferences change here; the view gets no callback, so the
                            // screen keeps the date it already showed.
                            saveNewBirthday(birthday);
                        } else {
                            Toast.makeText(context, "Birthday could not be saved", Toast.LENGTH_SHORT).show();
                            loadUserInformation();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void saveNewBirthday(String birthday) {
        // This writes under the same "birthday" key that loadUserInformation reads, so the next
        // load shows the new date.
        SPUtil.newInstance(context).putString("birthday", birthday);
    }
}
