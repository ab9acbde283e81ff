/*
 * Shows a login screen with two modes, account plus password or phone plus SMS code. The mode in
 * use is simply whichever of the two containers is visible when the login button is pressed. A
 * presenter is injected through setPresenter, subscribed once the view exists and unsubscribed
 * when the view is destroyed. It answers through getSMSResult and loginResult. A successful login
 * leads to either a phone-binding screen or the main screen, with push data passed on when the
 * fragment was opened from a push. Results from the register and binding screens come back through
 * onActivityResult.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.NetworkUtils;
import com.pelsafen.library.util.PhoneUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.BindingPhoneActivity;
import com.pelsafen.zbj.activity.ChangePasswordActivity;
import com.pelsafen.zbj.activity.MainActivity;
import com.pelsafen.zbj.activity.RegisterActivity;
import com.pelsafen.zbj.contract.LoginContract;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

/**
 * The LoginContract.View callbacks below are how the presenter hands back SMS codes and login
 * outcomes.
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {

    /**
     * These two argument keys are not final. Their values match the literal extra names that
     * dealWithLoginResult puts on the main-screen intent.
     */
    public static String PUSH_KEY = "push_key";
    public static String PUSH_VALUE = "push_value";
    /**
     * Launch type read in onCreate. dealWithLoginResult acts only on VALUE_TYPE_DEFAULT or
     * VALUE_TYPE_PUSH; any other value leaves the user on this screen.
     */
    public static final String KEY_FROM_TYPE = "from_type";
    public static final int VALUE_TYPE_DEFAULT = 0;
    public static final int VALUE_TYPE_PUSH = 1;
    /**
     * The two request codes tell apart the register and phone-binding results in onActivityResult.
     */
    private final int REQUEST_CODE_REGISTER = 0;
    private final int REQUEST_CODE_BINDING_PHONE = 1;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_account_clear)
    ImageView ivAccountClear;
    @BindView(R.id.line_account)
    View lineAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.line_password)
    View linePassword;
    @BindView(R.id.tv_use_verification_code_login)
    TextView tvUseVerificationCodeLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_Login)
    Button btnLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_verification_code)
    TextView tvObtainVerificationCode;
    @BindView(R.id.line_verification_code)
    View lineVerificationCode;
    @BindView(R.id.tv_use_account_login)
    TextView tvUseAccountLogin;
    @BindView(R.id.ll_use_account_login)
    LinearLayout llUseAccountLogin;
    @BindView(R.id.ll_user_verification_code_login)
    LinearLayout llUserVerificationCodeLogin;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    /**
     * Must be set before onViewCreated, because initData calls it without a null check.
     */
    private LoginContract.Presenter presenter;
    private Unbinder unbinder;
    /**
     * Last code delivered by getSMSResult. While it is still null, equalsIgnoreCase returns false,
     * so a code login is refused until a code has arrived.
     */
    private String verificationCode;
    /**
     * Phone the last code was requested for; a code login needs the typed phone to equal it
     * exactly.
     */
    private String phoneOfCodeLogin;
    /**
     * Captured only on an account login click and handed to saveUserInfo when the login succeeds.
     */
    private String password;
    /**
     * A new timer is made for each code request and cancelled in onDestroyView.
     */
    private CountDownTime countDownTime;

    /**
     * Read once in initData and sent with both kinds of login request.
     */
    private String ip;

    private int mFromType = VALUE_TYPE_DEFAULT;
    private String mPushKey;
    private String mPushValue;

    /**
     * The three values go into the arguments bundle so they survive the fragment being recreated
     * and are read back in onCreate.
     */
    public static LoginFragment newInstance(int fromType, String pushKey, String pushValue) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_FROM_TYPE, fromType);
        args.putString(PUSH_KEY, pushKey);
        args.putString(PUSH_VALUE, pushValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing KEY_FROM_TYPE reads back as 0, which is VALUE_TYPE_DEFAULT.
        if (getArguments() != null) {
            mFromType = getArguments().getInt(KEY_FROM_TYPE);
            mPushKey = getArguments().getString(PUSH_KEY);
            mPushValue = getArguments().getString(PUSH_VALUE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Watchers are attached before initData, so prefilling the account field below runs its
        // watcher and shows the clear icon.
        initListener();
        initData();
        if (presenter != null)
            presenter.subscribe();
    }

    /**
     * Each watcher makes btnLogin usable only when both fields of its mode are non-empty. Alpha 1
     * with clickable means ready; alpha 0.4 with not clickable means disabled.
     */
    private void initListener() {
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with account "abc" and an empty password, the else branch below still
                // leaves the button at 0.4 and unclickable.
                if (s == null || s.length() <= 0) {
                    ivAccountClear.setVisibility(View.GONE);
                    btnLogin.setAlpha(0.4f);
                    btnLogin.setClickable(false);
                } else {
                    ivAccountClear.setVisibility(View.VISIBLE);
                    // The password is read live from its field, not from the password member,
                    // which is set only on click.
                    String password = etPassword.getText().toString();
                    if (!TextUtils.isEmpty(password)) {
                        btnLogin.setAlpha(1f);
                        btnLogin.setClickable(true);
                    } else {
                        btnLogin.setAlpha(0.4f);
                        btnLogin.setClickable(false);
                    }
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() <= 0) {
                    ivPasswordClear.setVisibility(View.GONE);
                    btnLogin.setAlpha(0.4f);
                    btnLogin.setClickable(false);
                } else {
                    ivPasswordClear.setVisibility(View.VISIBLE);
                    String account = etAccount.getText().toString();
                    if (!TextUtils.isEmpty(account)) {
                        btnLogin.setAlpha(1f);
                        btnLogin.setClickable(true);
                    } else {
                        btnLogin.setAlpha(0.4f);
                        btnLogin.setClickable(false);
                    }
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() <= 0) {
                    ivPhoneClear.setVisibility(View.GONE);
                    btnLogin.setAlpha(0.4f);
                    btnLogin.setClickable(false);
                } else {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                    String code = etVerificationCode.getText().toString();
                    if (!TextUtils.isEmpty(code)) {
                        btnLogin.setAlpha(1f);
                        btnLogin.setClickable(true);
                    } else {
                        btnLogin.setAlpha(0.4f);
                        btnLogin.setClickable(false);
                    }
                }
            }
        });
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field has no clear icon, so this watcher only updates the login button.
                if (s == null || s.length() <= 0) {
                    btnLogin.setAlpha(0.4f);
                    btnLogin.setClickable(false);
                } else {
                    String phone = etPhone.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        btnLogin.setAlpha(1f);
                        btnLogin.setClickable(true);
                    } else {
                        btnLogin.setAlpha(0.4f);
                        btnLogin.setClickable(false);
                    }
                }
            }
        });
    }

    /**
     * Sets up the app bar for this screen, prefills both modes with the stored phone and caches
     * the device IP.
     */
    private void initData() {
        ivBack.setImageResource(R.mipmap.logo_colse);
        appBarTopLayout.setBackgroundColor(Color.TRANSPARENT);
        appBarLine.setVisibility(View.GONE);
        // Starts disabled; the watchers turn it on only after both fields of a mode have text.
        btnLogin.setClickable(false);
        String phone = presenter.getPhone();
        // Example: a stored phone of 11 digits fills the account field with the cursor placed
        // after the 11th character, and fills the phone field as well.
        if (!TextUtils.isEmpty(phone)) {
            etAccount.setText(phone);
            etAccount.setSelection(phone.length());
        }
        if (!TextUtils.isEmpty(phone))
            etPhone.setText(phone);
        ip = NetworkUtils.getIpAddressString();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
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
        if (presenter != null)
            presenter.unSubscribe();
        // Unbinding nulls the view fields, so the timer is cancelled too; otherwise its next tick
        // would write to a text view that is no longer bound.
        unbinder.unbind();
        if (countDownTime != null)
            countDownTime.cancel();
    }

    @Override
    public void getSMSResult(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public void loginResult(LoginResult result) {
        // Undoes the disabling done when the request was sent, whatever the outcome.
        btnLogin.setClickable(true);
        // Code 200 is success. An empty passport id sends the user to bind a phone, passing the
        // trimmed account text; otherwise the normal post-login routing runs.
        if (result.getCode() == 200) {
            presenter.saveUserInfo(result,password);
            if (TextUtils.isEmpty(presenter.getPassportId())) {
                // User id is cleared before the binding flow, so setPush finds no alias until
                // binding finishes.
                presenter.setUserId("");
                String account = etAccount.getText().toString().trim();
                Intent intent = new Intent(getActivity(), BindingPhoneActivity.class);
                intent.putExtra("account", account);
                startActivityForResult(intent, REQUEST_CODE_BINDING_PHONE);
            } else {
                dealWithLoginResult();
            }
        } else {
            // Any other code shows the server's message and stays on this screen.
            TipDialog.tipDialog(getActivity(), result.getMessage());
        }
    }

    /**
     * One handler for every clickable view in this screen, dispatched by view id.
     */
    @OnClick({R.id.rl_top_left, R.id.tv_obtain_verification_code, R.id.iv_phone_clear, R.id.tv_use_account_login, R.id.iv_account_clear, R.id.iv_password_clear, R.id.tv_use_verification_code_login, R.id.tv_register, R.id.btn_Login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                // The top-left control closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.iv_phone_clear:
                etPhone.setText("");
                break;
            case R.id.iv_account_clear:
                etAccount.setText("");
                break;
            case R.id.iv_password_clear:
                etPassword.setText("");
                break;
            case R.id.tv_use_verification_code_login:
                llUseAccountLogin.setVisibility(View.GONE);
                llUserVerificationCodeLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_use_account_login:
                llUseAccountLogin.setVisibility(View.VISIBLE);
                llUserVerificationCodeLogin.setVisibility(View.GONE);
                break;
            case R.id.tv_register:
                Intent intentR = new Intent(getActivity(), RegisterActivity.class);
                startActivityForResult(intentR, REQUEST_CODE_REGISTER);
                break;
            case R.id.btn_Login:
                KeyboardUtils.hideSoftInput(getActivity());
                // Offline taps are stopped here, before any fields are read or the button is
                // disabled.
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.no_network));
                    return;
                }
                // The visible container decides the mode; in account mode no local checks run, and
                // the server judges the credentials.
                if (llUseAccountLogin.getVisibility() == View.VISIBLE) {
                    String account = etAccount.getText().toString().trim();
                    password = etPassword.getText().toString().trim();
                    btnLogin.setClickable(false);
                    presenter.login(account, password,ip);
                } else {
                    String phone = etPhone.getText().toString().trim();
                    String code = etVerificationCode.getText().toString().trim();
                    // Code mode checks run in order: phone format, then a case-insensitive match
                    // with the received code, then the phone matching the one the code was sent
                    // to. The first failure shows its tip and stops.
                    if (!PhoneUtils.isMobileNO(phone)) {
                        TipDialog.tipDialog(getActivity(), getString(R.string.error_phone));
                        return;
                    }
                    if (!code.equalsIgnoreCase(verificationCode)) {
                        TipDialog.tipDialog(getActivity(), getString(R.string.error_verification_code));
                        return;
                    }
                    if (!phone.equals(phoneOfCodeLogin)) {
                        TipDialog.tipDialog(getActivity(), getString(R.string.phone_code_mismatching));
                        return;
                    }
                    // Disabled so the request cannot be sent twice; loginResult enables it again.
                    btnLogin.setClickable(false);
                    presenter.getTokenAsynch(phone,ip);
                }
                break;
            case R.id.tv_obtain_verification_code:
                // Not trimmed here, unlike at login, so a phone with spaces fails the format
                // check.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.please_input_phone));
                    return;
                }
                if (!PhoneUtils.isMobileNO(phone)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.error_phone));
                    return;
                }
                tvObtainVerificationCode.setClickable(false);
                // 60 seconds with 1-second ticks; the link stays unclickable until onFinish.
                countDownTime = new CountDownTime(60000, 1000);
                countDownTime.start();
                // Recorded before the request goes out, so a code login checks against the phone
                // the code was asked for.
                phoneOfCodeLogin = phone;
                presenter.getSMS(getString(R.string.verification_code_login), phone);
                break;
        }
    }


    /**
     * A successful register result carries an int "type". 0 fills the phone and switches to code
     * login, 1 opens the main screen with the change-password screen on top, 2 goes straight to
     * the main screen. A missing or unknown type does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_REGISTER) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int type = data.getIntExtra("type", -1);
                    if (type == 0) {
                        String phoneNum = data.getStringExtra("phone_num");
                        etPhone.setText(phoneNum);
                        llUseAccountLogin.setVisibility(View.GONE);
                        llUserVerificationCodeLogin.setVisibility(View.VISIBLE);
                    } else if (type == 2) {
                        startToMain();
                    }else if (type == 1) {
                        setPush();
                        Intent intentM = new Intent(getActivity(), MainActivity.class);
                        Intent intentP = new Intent(getActivity(), ChangePasswordActivity.class);
                        // With startActivities the last intent is shown on top, so change-password
                        // appears first and the main screen sits beneath it.
                        Intent[] intents = {intentM, intentP};
                        getActivity().startActivities(intents);
                        getActivity().finish();
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_BINDING_PHONE) {
            // The binding screen must return RESULT_OK; a cancelled binding leaves the user here.
            if (resultCode == Activity.RESULT_OK) {
                dealWithLoginResult();
            }
        }
    }

    /**
     * Default launches register the push alias and open the main screen. Push launches open the
     * main screen with the push key and value as extras and do not call setPush.
     */
    private void dealWithLoginResult() {
        if (mFromType == VALUE_TYPE_DEFAULT) {
            startToMain();
        } else if (mFromType == VALUE_TYPE_PUSH) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("push_key", mPushKey);
            intent.putExtra("push_value", mPushValue);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    private void startToMain() {
        setPush();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Registers the stored user id as a push alias of type "user"; with an empty id nothing is
     * registered. The callback result is ignored.
     */
    private void setPush() {
        PushAgent mPushAgent = PushAgent.getInstance(getActivity());
        String exclusiveAlias = presenter.getUserId();

        if (!TextUtils.isEmpty(exclusiveAlias)) {
            mPushAgent.addAlias(exclusiveAlias, "user", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
        }
    }

    /**
     * Inner, not static, so each tick can reach the fragment's text view and getString.
     */
    class CountDownTime extends CountDownTimer {

        public CountDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remain after integer division; for example 45300 ms shows "45s".
            tvObtainVerificationCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Makes the link clickable again and restores its label so a new code can be
            // requested.
            tvObtainVerificationCode.setClickable(true);
            tvObtainVerificationCode.setText(getString(R.string.obtain_verification_code));
        }
    }


}
