/*
 * Runs a two-step phone-binding screen that reuses one EditText and one submit button: the user
 * first enters a phone number, then an SMS code. The int step is set only by stepInputPhone and
 * stepInputCode, and it decides what the back arrow, the back press and the submit button do.
 * Submitting a valid number switches to the code step, starts a 60-second resend countdown and
 * asks the presenter for an SMS. The presenter returns the code through getSMSResult, and the
 * typed code is compared with it locally before bindingPhone is called. displayBindingPhone
 * handles the server reply: a 200 code saves the user info and finishes the activity with
 * RESULT_OK. setPresenter must be called before the SMS buttons are used, because those paths call
 * the presenter without a null check.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import com.pelsafen.zbj.contract.BindingPhoneContract;
import com.pelsafen.zbj.model.http.entity.UserInfo;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

public class BindingPhoneFragment extends BaseFragment implements BindingPhoneContract.View {
    /**
     * Argument key under which newInstance stores the account and from which onCreate reads it
     * back.
     */
    public static final String EXTRA_ACCOUNT = "account";

    @BindView(R.id.iv_top_left)
    ImageView ivTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.line)
    View line;

    private BindingPhoneContract.Presenter presenter;

    private Unbinder unbinder;

    /**
     * The current resend countdown. It is cancelled before being replaced so that only one timer
     * writes to tvObtainCode, and it is also cancelled in onDestroyView.
     */
    private CountDownTime countDownTime;

    /**
     * Holds the ordinal of a STEP value. Every check compares it with ordinal() rather than with
     * the enum itself.
     */
    private int step = STEP.INPUT_PHONE.ordinal();

    private String account;
    /**
     * Code delivered by getSMSResult. While it is empty, every submission in the code step is
     * rejected.
     */
    private String verificationCode;
    /**
     * Kept across steps so that going back refills the phone field and the code step can send the
     * number.
     */
    private String phoneNum;

    public static BindingPhoneFragment newInstance(String account) {
        BindingPhoneFragment fragment = new BindingPhoneFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ACCOUNT, account);
        fragment.setArguments(args);
        return fragment;
    }

    public BindingPhoneFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, account stays null, and btnClick then never calls bindingPhone.
        if (getArguments() != null) {
            account = getArguments().getString(EXTRA_ACCOUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_binding_phone, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding because stepInputPhone writes to the bound views.
        initData();
    }

    private void initData(){
        stepInputPhone();
    }

    @Override
    public void setPresenter(BindingPhoneContract.Presenter presenter) {
        this.presenter = presenter;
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
        // Stops presenter work before the view references are cleared.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
        // Prevents onTick and onFinish from writing to tvObtainCode after the view has been
        // destroyed.
        if (countDownTime != null) {
            countDownTime.cancel();
        }
    }

    @Override
    public void getSMSResult(String code) {
        this.verificationCode = code;
    }

    @Override
    public void displayBindingPhone(UserInfo userInfo) {
        // Re-enables the button that btnClick disabled when it sent the request, whatever the
        // outcome.
        btnSubmit.setEnabled(true);
        // On any non-200 code the server message is shown and the screen stays on the code step.
        if (userInfo.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), userInfo.getMessage());
        } else {
            presenter.saveUserInfo(userInfo);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @OnClick({R.id.rl_top_left, R.id.tv_obtain_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                // In the phone step the back arrow leaves the screen; in the code step it returns
                // to the phone step. onBackPressed repeats this logic.
                if(step == STEP.INPUT_PHONE.ordinal()){
                    getActivity().finish();
                }else if(step == STEP.INPUT_CODE.ordinal()){
                    stepInputPhone();
                }
                break;
            case R.id.tv_obtain_code:
                // Resend stays unclickable until CountDownTime.onFinish re-enables it, that is
                // 60000 ms later with a tick every 1000 ms.
                tvObtainCode.setClickable(false);
                if (countDownTime != null) {
                    countDownTime.cancel();
                }
                countDownTime = new CountDownTime(60000L, 1000);
                countDownTime.start();
                presenter.getSMS(getString(R.string.binding_phone),phoneNum);
                break;
            case R.id.btn_submit:
                btnClick();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true in every case.
     */
    public boolean onBackPressed(){
        if(step == STEP.INPUT_PHONE.ordinal()){
            getActivity().finish();
        }else if(step == STEP.INPUT_CODE.ordinal()){
            stepInputPhone();
        }
        return true;
    }


    private void btnClick() {
        if (step == STEP.INPUT_PHONE.ordinal()) {
            phoneNum = etContent.getText().toString();
            if (PhoneUtils.isMobileNO(phoneNum)) {
                stepInputCode(phoneNum);
                tvObtainCode.setClickable(false);
                if (countDownTime != null) {
                    countDownTime.cancel();
                }
                countDownTime = new CountDownTime(60000L, 1000);
                countDownTime.start();
                presenter.getSMS(getString(R.string.binding_phone),phoneNum);
            } else {
                // An invalid number clears both the field and phoneNum, so a later return to this
                // step does not refill it.
                phoneNum = "";
                etContent.setText("");
                TipDialog.tipDialog(getActivity(), getString(R.string.error_phone));
            }
        } else if (step == STEP.INPUT_CODE.ordinal()) {
            String code = etContent.getText().toString();
            // The comparison ignores case and needs a code from getSMSResult. For example, "1234"
            // typed before the SMS reply arrives is rejected.
            if(TextUtils.isEmpty(verificationCode) || !verificationCode.equalsIgnoreCase(code)){
                TipDialog.tipDialog(getContext(), getString(R.string.error_verification_code));
            }else{
                // If the presenter is null or account is empty, nothing is sent and the button
                // stays enabled.
                if (presenter != null && !TextUtils.isEmpty(account)) {
                    presenter.bindingPhone(account, phoneNum);
                    // Blocks repeat submissions until displayBindingPhone re-enables the button.
                    btnSubmit.setEnabled(false);
                }
            }
        }
    }

    private void stepInputPhone(){
        step = STEP.INPUT_PHONE.ordinal();
        tvTitle.setText(getString(R.string.please_binding_your_phone_num));
        tvDesc.setText(getString(R.string.binding_your_phone_num_hint));
        btnSubmit.setText(getString(R.string.obtain_verification_code));
        tvObtainCode.setVisibility(View.GONE);
        // setFilters replaces the whole filter array, so the 10-character cap set by the code step
        // is dropped here.
        etContent.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(15)
        });
        etContent.setInputType(InputType.TYPE_CLASS_PHONE);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit only for 10 to 15 characters. For example, 11 digits gives full
                // opacity and a clickable button, while 9 gives 0.4 alpha and no clicks.
                if (s.length() >= 10 && s.length() <= 15) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setAlpha(1.0f);
                } else {
                    btnSubmit.setClickable(false);
                    btnSubmit.setAlpha(0.4f);
                }
            }
        });
        // setText runs after the watcher is attached, so the button state is recomputed: a
        // refilled number can enable it, and an empty field dims it.
        if(!TextUtils.isEmpty(phoneNum)){
            etContent.setText(phoneNum);
        }else{
            etContent.setText("");
        }
    }

    private void stepInputCode(String phoneNum){
        step = STEP.INPUT_CODE.ordinal();
        tvTitle.setText(getString(R.string.please_input_verification_code));
        if(!TextUtils.isEmpty(phoneNum)){
            // Shows the number the code was sent to, by formatting it into the description string.
            tvDesc.setText(String.format(getString(R.string.send_code_to_the_phone), phoneNum));
        }
        btnSubmit.setText(getString(R.string.binding_phone));
        tvObtainCode.setVisibility(View.VISIBLE);
        etContent.setText("");
        // Caps the code input at 10 characters, replacing the 15-character phone filter.
        etContent.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any code from 1 to 10 characters enables submit; an empty field dims it again.
                if (s.length() > 0 && s.length() <= 10) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setAlpha(1.0f);
                } else {
                    btnSubmit.setClickable(false);
                    btnSubmit.setAlpha(0.4f);
                }
            }
        });
    }

    /**
     * Shows a one-button confirmation dialog whose dismissal, by the button or by cancelling,
     * finishes the activity. It returns early when the context is null or the tip is empty.
     */
    private void tipSuccessDialog(Context context, String tip) {
        if (context == null || TextUtils.isEmpty(tip)) {
            return;
        }
        AlertDialog mDialog = new AlertDialog.Builder(context).create();
        mDialog.show();
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        // ColorDrawable with no color is transparent, so only the custom layout's own background
        // is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_common_confirm);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
        tvContent.setText(tip);
        TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
        tvSure.setText(R.string.sure);
        RelativeLayout rlSure = (RelativeLayout) window.findViewById(R.id.rl_sure);
        rlSure.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.setOnDismissListener(di -> {
            getActivity().finish();
        });
    }


    /**
     * An inner class, so its callbacks can update the fragment's tvObtainCode.
     */
    private class CountDownTime extends CountDownTimer {

        public CountDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so for example 59999 ms left shows "59s".
            tvObtainCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvObtainCode.setClickable(true);
            tvObtainCode.setText(getString(R.string.reobtain_verification_code));
        }
    }

    /**
     * Only the ordinals of these two values are stored in step.
     */
    private enum STEP{
        INPUT_PHONE,INPUT_CODE
    }
}
