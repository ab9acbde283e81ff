/*
 * Screen for moving the account to a new phone number: the user types the number, requests an SMS
 * code, enters it and confirms. Text watchers on both inputs enable the confirm container only
 * while both have text. A 60-second CountDownTime blocks repeat code requests. The code returned
 * through getSMSResult is kept and compared on confirm before presenter.changePhone is called, and
 * modifyResult closes the host activity with RESULT_OK. setPresenter must run before
 * onViewCreated, because initData reads the current phone from the presenter.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.PhoneUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.ChangeBindingPhoneContract;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

public class ChangeBindingPhoneFragment extends BaseFragment implements ChangeBindingPhoneContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_obtain_verification_code)
    TextView tvObtainVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_new_phone)
    TextView tvNewPhone;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    private ChangeBindingPhoneContract.Presenter presenter;
    /**
     * Most recent timer; only this one is cancelled in onDestroyView, so a reference to any
     * earlier timer is lost when a new request replaces it.
     */
    private CountDownTime countDownTime;
    /**
     * Code delivered by the presenter; null until the first getSMSResult call.
     */
    private String verificationCode;

    public ChangeBindingPhoneFragment() {
    }

    public static ChangeBindingPhoneFragment newInstance() {
        return new ChangeBindingPhoneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_binding_phone, container, false);
        // Binding has to finish here, because onViewCreated immediately uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }

    private void initListener() {
        // Both watchers apply one rule from opposite sides: confirm is enabled only when the code
        // field and the phone field both have text. For example, code "1234" with an empty phone
        // field keeps the alpha at 0.4 and clicks off.
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String newPhone = etNewPhone.getText().toString();
                if (s.length() == 0 || TextUtils.isEmpty(newPhone)) {
                    // Only the container's clickability blocks the click; the dimmed text is the
                    // visual cue.
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                } else {
                    tvTopRight.setAlpha(1f);
                    rlTopRight.setClickable(true);
                }
            }
        });

        etNewPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String verificationCodeS = etVerificationCode.getText().toString();
                if (s.length() == 0 || TextUtils.isEmpty(verificationCodeS)) {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                } else {
                    tvTopRight.setAlpha(1f);
                    rlTopRight.setClickable(true);
                }
            }
        });
    }

    private void initData() {
        // Confirm starts disabled because neither watcher has fired yet while both fields are
        // empty.
        tvTopRight.setAlpha(0.4f);
        rlTopRight.setClickable(false);
        tvTitle.setText(getString(R.string.change_binding_phone));
        tvTopLeft.setText(getString(R.string.cancel));
        tvTopLeft.setVisibility(View.VISIBLE);
        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);
        // Shows the currently bound number; this requires setPresenter to have been called
        // already.
        tvPhone.setText(presenter.getPhone());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unsubscribed before the views are unbound.
        if(presenter != null){
            presenter.unSubscribe();
        }
        unbinder.unbind();

        // Cancelling stops onTick and onFinish from writing to the code button after the view is
        // destroyed.
        if (countDownTime != null) {
            countDownTime.cancel();
        }
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The banner is visible only while offline.
        tvNoNetwork.setVisibility(isConnected?View.GONE:View.VISIBLE);
    }

    @Override
    public void setPresenter(ChangeBindingPhoneContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getSMSResult(String code) {
        // Only stored for the comparison on confirm; nothing is shown.
        verificationCode = code;
    }

    @Override
    public void modifyResult(String message) {
        // RESULT_OK tells the launching activity that the change went through; message is not
        // used.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @OnClick({R.id.rl_top_left, R.id.iv_clear, R.id.tv_obtain_verification_code, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires the phone watcher, which disables confirm again.
                etNewPhone.setText("");
                break;
            case R.id.tv_obtain_verification_code:
                // The trimmed number is checked in order: empty, equal to the current phone, then
                // format by PhoneUtils.isMobileNO. The first failure shows a tip and sends no SMS
                // request.
                String newPhone = etNewPhone.getText().toString().trim();
                if(TextUtils.isEmpty(newPhone)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.please_input_phone));
                    return;
                }

                if(newPhone.equals(presenter.getPhone())) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.new_phone_hint));
                    return;
                }

                if (!PhoneUtils.isMobileNO(newPhone)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.error_phone));
                    return;
                }

                // Stays disabled until CountDownTime.onFinish re-enables it.
                tvObtainVerificationCode.setClickable(false);
                // The button shows whole seconds, because millisUntilFinished / 1000 truncates;
                // for example, 59999 ms left shows "59s".
                countDownTime = new CountDownTime(60000, 1000);
                countDownTime.start();
                // The screen title is passed as the first argument to getSMS.
                presenter.getSMS(tvTitle.getText().toString(), newPhone);
                break;
            case R.id.rl_top_right:
                String verificationCode = etVerificationCode.getText().toString().trim();
                // Case-insensitive match against the stored code. If no code has arrived yet, the
                // stored value is null, equalsIgnoreCase returns false and the error tip shows.
                if (!verificationCode.equalsIgnoreCase(this.verificationCode)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.error_verification_code));
                    return;
                }

                // Blocks repeat submissions while the request runs; a later text change in either
                // field lets a watcher re-enable it.
                rlTopRight.setClickable(false);
                // Read from the field as is, without the trim applied when the code was requested.
                String phone = etNewPhone.getText().toString();
                presenter.changePhone(phone, presenter.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Timer for the code button. It is created in the click handler, so its callbacks run on the
     * UI thread and may touch views.
     */
    private class CountDownTime extends CountDownTimer {

        public CountDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvObtainVerificationCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvObtainVerificationCode.setClickable(true);
            tvObtainVerificationCode.setText(getString(R.string.obtain_verification_code));
        }
    }
}
