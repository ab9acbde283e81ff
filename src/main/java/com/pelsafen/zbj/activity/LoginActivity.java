/*
 * Shows the login screen. onCreate reads a from-type code plus optional push key and push value
 * strings from the intent, then obtains a LoginFragment built with all three. It then builds the
 * Dagger component whose module wraps that fragment, which injects loginPresenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerLoginComponent;
import com.pelsafen.zbj.activity.module.LoginModule;
import com.pelsafen.zbj.presenter.LoginPresenter;
import com.pelsafen.zbj.view.fragment.LoginFragment;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {
    /**
     * These are the values stored under KEY_FROM_TYPE. A missing extra is treated as
     * VALUE_TYPE_DEFAULT (0).
     */
    public static final int VALUE_TYPE_DEFAULT = 0;
    public static final int VALUE_TYPE_PUSH = 1;

    public static final String KEY_FROM_TYPE = "from_type";
    /**
     * These are the extra keys initIntent uses for the two push strings. Each string reaches the
     * fragment as null when its extra is absent.
     */
    public static String PUSH_KEY = "push_key";
    public static String PUSH_VALUE = "push_value";

    @Inject
    LoginPresenter loginPresenter;
    private String mPushKey;
    private String mPushValue;
    private int mFromType = VALUE_TYPE_DEFAULT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // This must come before the lookup so that the lambda passes the intent values and not the
        // defaults (0, null, null).
        initIntent();
        LoginFragment loginFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> LoginFragment.newInstance(mFromType, mPushKey, mPushValue));
        DaggerLoginComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .loginModule(new LoginModule(loginFragment))
                .build()
                .inject(this);
    }

    private void initIntent() {
        // For example, an intent with from type 1 (VALUE_TYPE_PUSH) and both push extras gives
        // newInstance(1, key, value). An empty intent gives newInstance(0, null, null).
        mFromType = getIntent().getIntExtra(KEY_FROM_TYPE, VALUE_TYPE_DEFAULT);
        mPushKey = getIntent().getStringExtra(PUSH_KEY);
        mPushValue = getIntent().getStringExtra(PUSH_VALUE);
    }
}
