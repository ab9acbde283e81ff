/*
 * Hosts the phone-binding screen. It reads the account extra, finds or adds a BindingPhoneFragment
 * with it, and injects the presenter through a Dagger component built around that fragment. Back
 * presses are offered to the fragment first.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerBindingPhoneComponent;
import com.pelsafen.zbj.activity.module.BindingPhoneModule;
import com.pelsafen.zbj.presenter.BindingPhonePresenter;
import com.pelsafen.zbj.view.fragment.BindingPhoneFragment;

import javax.inject.Inject;

public class BindingPhoneActivity extends BaseActivity {
    private String account;
    private BindingPhoneFragment bindingPhoneFragment;

    /**
     * Read as a string; null when the caller sets no account.
     */
    public static final String EXTRA_ACCOUNT = "account";
    @Inject
    BindingPhonePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        initIntent();

        // Stored in a field because onBackPressed delegates to this same fragment.
        bindingPhoneFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> BindingPhoneFragment.newInstance(account));

        DaggerBindingPhoneComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .bindingPhoneModule(new BindingPhoneModule(bindingPhoneFragment))
                .build().inject(this);
    }

    private void initIntent() {
        this.account = getIntent().getStringExtra(EXTRA_ACCOUNT);
    }

    @Override
    public void onBackPressed() {
        // When the fragment's onBackPressed returns true, the default handling is skipped; on
        // false the activity falls back to super.onBackPressed().
        if (!bindingPhoneFragment.onBackPressed())
            super.onBackPressed();
    }
}
