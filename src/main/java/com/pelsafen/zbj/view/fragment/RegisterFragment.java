/*
 * Drives a phone registration wizard that reuses one set of views for every step instead of
 * loading new layouts. The step field holds the ordinal of a STEP value. The submit button, the
 * top-left button and the back press all branch on it, and each stepXxx method sets it and
 * reconfigures the title, description, tips, input rules and submit label. Requests go out through
 * the RegisterContract presenter (checkPhone, getSMS, register, saveUserInfo), and answers come
 * back into checkPhoneResult, getSMSResult and displayRegister. The flow ends by setting an Intent
 * result on the host activity, carrying EXTRA_TYPE and sometimes EXTRA_PHONE_NUM, and finishing
 * it.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.NetworkUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.RegisterContract;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

public class RegisterFragment extends BaseFragment implements RegisterContract.View {
    /**
     * Keys of the result Intent that toMain, toLogin and the success-tip link put on the host
     * activity before finishing it.
     */
    public static final String EXTRA_TYPE = "type";       // 要返回的界面
    /**
     * Only toLogin puts the phone number under this key.
     */
    public static final String EXTRA_PHONE_NUM = "phone_num";
    /**
     * Values stored under EXTRA_TYPE: 0 from toLogin, 1 from the clickable link in the success
     * tip, 2 from toMain.
     */
    public final static int VALUE_TO_LOGIN = 0;
    public final static int VALUE_TO_MAIN_AND_CHANGE_PASSWORD  = 1;
    public final static int VALUE_TO_MAIN = 2;

    /**
     * Views bound by ButterKnife in onCreateView. Every step reuses them and changes only their
     * text, visibility and input rules.
     */
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.iv_top_left)
    ImageView ivTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_tip_1)
    TextView tvTip1;
    @BindView(R.id.tv_tip_2)
    TextView tvTip2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Single input field shared by all input steps: first the phone number, then the verification
     * code, then the company name.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;

    /**
     * Released in onDestroyView; the bound view fields must not be touched after that.
     */
    private Unbinder unbinder;
    /**
     * Injected through setPresenter and unsubscribed in onDestroyView.
     */
    private RegisterContract.Presenter presenter;

    /**
     * Captured from the input when the phone step is submitted. It is then reused for SMS
     * requests, the code-step description, the registered tip, the register call and the login
     * result.
     */
    private String phoneNum;
    /**
     * Set by getSMSResult and compared case-insensitively with the typed code. While it is still
     * null or empty, any typed code is rejected.
     */
    private String verificationCode;                // 获取的验证码

    /**
     * Stored as an int ordinal, so every branch compares against STEP.X.ordinal(). It starts at
     * the phone step even before onViewCreated calls stepInputPhone.
     */
    private int step = STEP.INPUT_PHONE.ordinal();  // 当前注册步骤
    /**
     * At most one timer is kept. Starting a new one cancels the previous instance, so two timers
     * never write the same label.
     */
    private CountDownTime countDownTime;            // 倒计时

    /**
     * Attaches an empty arguments Bundle; no values are passed in.
     */
    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound by now, so the first step can configure them.
        initData();
    }

    private void initData() {
        stepInputPhone();
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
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

        if (presenter != null) {
            presenter.unSubscribe();
        }

        unbinder.unbind();

        // The timer is cancelled too, because its onTick and onFinish write to tvObtainCode, which
        // is no longer bound after unbind.
        if (countDownTime != null) {
            countDownTime.cancel();
        }
    }

    @Override
    public void getSMSResult(String code) {
        // Only stores the code. The user advances by typing a matching value and pressing submit
        // while in the code step.
        verificationCode = code;
    }

    @Override
    public void checkPhoneResult(SimpleResult result) {
        // On code 200 the screen moves to the code step. In the same order as the obtain-code
        // click, it then locks the resend label, restarts the 60-second timer and requests the
        // SMS. Any code other than the three handled here leaves the screen on the phone step with
        // no message.
        if (result.getCode() == 200) {
            stepInputCode(phoneNum);        // 跳到填写验证码

            tvObtainCode.setClickable(false);
            if (countDownTime != null) {
                countDownTime.cancel();
            }
            countDownTime = new CountDownTime(60 * 1000, 1000);
            countDownTime.start();

            presenter.getSMS(getString(R.string.register), phoneNum);
        } else if (result.getCode() == 104102007) {        // 用户已经注册，跳到登录界面
            stepToLogin();
        } else if (result.getCode() == 104102006) {
            TipDialog.tipDialog(getActivity(), result.getMessage());
        }
    }

    @Override
    public void displayRegister(LoginResult result) {
        // Re-enables the button that btnClick disabled before the register call, whether the call
        // succeeded or not.
        btnSubmit.setEnabled(true);

        if (result.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            // User info is saved before switching to the success screen.
            presenter.saveUserInfo(result);
            stepSuccess();
        }
    }

    @OnClick({R.id.rl_top_left, R.id.tv_obtain_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                // The back arrow steps back one stage. There is no branch for SUCCESS or TO_LOGIN,
                // and those steps also make rlTopLeft unclickable.
                if (step == STEP.INPUT_PHONE.ordinal()) {
                    getActivity().finish();
                } else if (step == STEP.INPUT_CODE.ordinal()) {
                    stepInputPhone();
                } else if (step == STEP.CREATE_COMPANY.ordinal()) {
                    // Going back from the company step re-enters the code step without sending a
                    // new SMS or restarting the timer.
                    stepInputCode(phoneNum);
                }
                break;
            case R.id.tv_obtain_code:
                // Resend: the label stays unclickable until CountDownTime.onFinish restores it.
                tvObtainCode.setClickable(false);
                if (countDownTime != null) {
                    countDownTime.cancel();
                }
                countDownTime = new CountDownTime(60 * 1000, 1000);
                countDownTime.start();

                // Uses the phone number captured in the phone step.
                presenter.getSMS(getString(R.string.register), phoneNum);
                break;
            case R.id.btn_submit:
                btnClick();
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors the back arrow for the first three steps. From SUCCESS or TO_LOGIN it finishes with
     * the same result as the submit button. Always returns true, so the press is consumed here.
     */
    public boolean onBackPressed() {
        if (step == STEP.INPUT_PHONE.ordinal()) {
            getActivity().finish();
        } else if (step == STEP.INPUT_CODE.ordinal()) {
            stepInputPhone();
        } else if (step == STEP.CREATE_COMPANY.ordinal()) {
            stepInputCode(phoneNum);
        } else if (step == STEP.SUCCESS.ordinal()) {
            toMain();
        } else if (step == STEP.TO_LOGIN.ordinal()) {
            toLogin();
        }

        return true;
    }

    private void btnClick() {
        // What submit does depends on the step. Whether it can be tapped depends on the length
        // watchers installed by each input step.
        if (step == STEP.INPUT_PHONE.ordinal()) {
            if (presenter != null) {
                // The number is stored before the check so checkPhoneResult can use it when the
                // answer arrives.
                phoneNum = etContent.getText().toString();
                presenter.checkPhone(phoneNum);
            }
        } else if (step == STEP.INPUT_CODE.ordinal()) {
            String code = etContent.getText().toString();
            // equalsIgnoreCase ignores letter case. An empty or missing stored code always fails,
            // which shows the error dialog.
            if (!TextUtils.isEmpty(verificationCode) && verificationCode.equalsIgnoreCase(code)) {
                stepCreateCompany();
            } else {
                TipDialog.tipDialog(getContext(), getString(R.string.error_verification_code));
            }
        } else if (step == STEP.CREATE_COMPANY.ordinal()) {
            if (presenter != null) {
                // Disabled until displayRegister re-enables it, so repeated taps cannot send the
                // register request again in the meantime.
                btnSubmit.setEnabled(false);

                String companyName = etContent.getText().toString();
                // The device IP address is sent along with the phone number and company name.
                String ip = NetworkUtils.getIpAddressString();
                presenter.register(phoneNum, companyName, ip);
            }
        } else if (step == STEP.SUCCESS.ordinal()) {
            toMain();
        } else if (step == STEP.TO_LOGIN.ordinal()) {
            toLogin();
        }
    }

    /**
     * Finishes the host activity with RESULT_OK and EXTRA_TYPE 2 only.
     */
    private void toMain() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TYPE, VALUE_TO_MAIN);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Finishes with EXTRA_TYPE 0 plus the phone number under EXTRA_PHONE_NUM.
     */
    private void toLogin() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TYPE, VALUE_TO_LOGIN);
        intent.putExtra(EXTRA_PHONE_NUM, phoneNum);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Resets step to phone entry. It is reached at start and when going back from the code step.
     */
    private void stepInputPhone() {
        step = STEP.INPUT_PHONE.ordinal();

        rlTopLeft.setClickable(true);
        ivTopLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.please_input_your_phone_num));
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(getString(R.string.to_login_phone_num));
        tvTip1.setVisibility(View.GONE);
        tvTip2.setVisibility(View.GONE);
        btnSubmit.setText(getString(R.string.obtain_verification_code));
        tvObtainCode.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        etContent.setVisibility(View.VISIBLE);

        // Phone entry allows at most 15 characters.
        etContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
        etContent.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_CLASS_PHONE);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only for 10 to 15 characters. For example, 9 digits keeps it
                // unclickable at alpha 0.4, while 11 digits makes it fully opaque and clickable.
                if (s.length() >= 10 && s.length() <= 15) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setAlpha(1.0F);
                } else {
                    btnSubmit.setClickable(false);
                    btnSubmit.setAlpha(0.4F);
                }
            }
        });

        // Restores the previously entered number when coming back from the code step. setText also
        // fires the watcher, so the button state matches the restored text.
        if (!TextUtils.isEmpty(phoneNum)) {
            etContent.setText(phoneNum);
        } else {
            etContent.setText("");
        }
    }

    /**
     * The parameter shadows the field; both call sites pass the field.
     */
    private void stepInputCode(String phoneNum) {
        step = STEP.INPUT_CODE.ordinal();

        rlTopLeft.setClickable(true);
        ivTopLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.please_input_verification_code));
        tvDesc.setVisibility(View.VISIBLE);
        // The description keeps its previous text when the number is empty.
        if (!TextUtils.isEmpty(phoneNum)) {
            tvDesc.setText(String.format(getString(R.string.send_code_to_the_phone),
                    phoneNum));
        }
        tvTip1.setVisibility(View.GONE);
        tvTip2.setVisibility(View.GONE);
        btnSubmit.setText(getString(R.string.next_step));
        line.setVisibility(View.VISIBLE);
        tvObtainCode.setVisibility(View.VISIBLE);
        etContent.setVisibility(View.VISIBLE);
        // Clearing the field fires the watchers already attached with length 0, and those disable
        // submit.
        etContent.setText("");

        etContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        etContent.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any code of 1 to 10 characters enables submit; whether it is correct is checked
                // only in btnClick.
                if (s.length() > 0 && s.length() <= 10) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setAlpha(1.0F);
                } else {
                    btnSubmit.setClickable(false);
                    btnSubmit.setAlpha(0.4F);
                }
            }
        });
    }

    /**
     * Reached only after the typed code matched verificationCode.
     */
    private void stepCreateCompany() {
        step = STEP.CREATE_COMPANY.ordinal();
        rlTopLeft.setClickable(true);
        ivTopLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.please_create_company));
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(getString(R.string.create_company_hint));
        tvTip1.setVisibility(View.GONE);
        tvTip2.setVisibility(View.GONE);
        btnSubmit.setText(getString(R.string.register));
        line.setVisibility(View.VISIBLE);
        tvObtainCode.setVisibility(View.GONE);
        etContent.setVisibility(View.VISIBLE);
        etContent.setText("");

        // Company names are limited to 20 characters of plain text.
        etContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        etContent.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && s.length() <= 20) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setAlpha(1.0F);
                } else {
                    btnSubmit.setClickable(false);
                    btnSubmit.setAlpha(0.4F);
                }
            }
        });
    }

    /**
     * Final screen after a successful register. Input, back arrow and resend label are hidden, and
     * submit becomes a close button that leads to toMain.
     */
    private void stepSuccess() {
        step = STEP.SUCCESS.ordinal();

        KeyboardUtils.hideSoftInput(getActivity());     // 隐藏键盘

        rlTopLeft.setClickable(false);
        ivTopLeft.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.tip));
        tvDesc.setVisibility(View.GONE);
        tvTip1.setVisibility(View.VISIBLE);
        setSuccessTip1();
        tvTip2.setVisibility(View.VISIBLE);
        tvTip2.setText(getString(R.string.register_success_tip_2));
        btnSubmit.setText(getString(R.string.close));
        line.setVisibility(View.GONE);
        etContent.setVisibility(View.GONE);
        tvObtainCode.setVisibility(View.GONE);
        // Submit is made clickable and opaque explicitly, since no input watcher applies to this
        // step.
        btnSubmit.setClickable(true);
        btnSubmit.setAlpha(1.0F);
    }

    private void setSuccessTip1() {
        // The last four characters of the tip become a link. For a 20-character string, the span
        // covers indices 16 to 20 with the end excluded.
        String tipStr = getString(R.string.register_success_tip_1);
        int l = tipStr.length();
        SpannableString sp = new SpannableString(tipStr);
        NoLineClickSpan clickSpan = new NoLineClickSpan();
        sp.setSpan(clickSpan, l - 4, l, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvTip1.setText(sp);
        tvTip1.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.orange_weak));
        // LinkMovementMethod is needed for ClickableSpan.onClick to receive taps.
        tvTip1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 处理tip1点击事件
    private class NoLineClickSpan extends ClickableSpan {
        NoLineClickSpan() { }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in orange_weak without the default underline.
            ds.setColor(ContextCompat.getColor(getContext(), R.color.orange_weak));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Finishes with EXTRA_TYPE 1 and no phone number.
            Intent intent = new Intent();
            intent.putExtra(EXTRA_TYPE, VALUE_TO_MAIN_AND_CHANGE_PASSWORD);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Shown when checkPhoneResult gets the already-registered code. Submit and back both lead to
     * toLogin from here.
     */
    private void stepToLogin() {
        step = STEP.TO_LOGIN.ordinal();

        KeyboardUtils.hideSoftInput(getActivity());     // 隐藏键盘

        rlTopLeft.setClickable(false);
        ivTopLeft.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.tip));
        tvDesc.setVisibility(View.GONE);
        tvTip1.setVisibility(View.VISIBLE);
        // The registered string is formatted with the stored phone number.
        tvTip1.setText(String.format(getString(R.string.registered), phoneNum));
        tvTip2.setVisibility(View.VISIBLE);
        btnSubmit.setText(getString(R.string.to_login));
        line.setVisibility(View.GONE);
        etContent.setVisibility(View.GONE);
        tvObtainCode.setVisibility(View.GONE);
        btnSubmit.setClickable(true);
        btnSubmit.setAlpha(1.0F);
    }

    /**
     * Only the ordinal values of these constants are stored in step and compared.
     */
    private enum STEP {
        INPUT_PHONE, INPUT_CODE, CREATE_COMPANY, SUCCESS, TO_LOGIN
    }

    // 验证码倒计时
    private class CountDownTime extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时的总时间(毫秒)
         * @param countDownInterval 间隔时间(毫秒)
         */
        public CountDownTime(long millisInFuture, long countDownInterval) {
            // Called with 60 * 1000 and 1000, giving about sixty ticks one second apart.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder: 45500 ms left shows "45s".
            tvObtainCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Makes the label tappable again so the user can request a new code.
            tvObtainCode.setClickable(true);
            tvObtainCode.setText(getString(R.string.reobtain_verification_code));
        }
    }
}
