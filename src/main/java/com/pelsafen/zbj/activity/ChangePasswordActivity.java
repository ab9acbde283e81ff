/*
 * Hosts ChangePasswordFragment in the shared container layout, then injects
 * ChangePasswordPresenter through DaggerChangePasswordComponent. The component uses the
 * application-wide component and a ChangePasswordModule that wraps that same fragment.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerChangePasswordComponent;
import com.pelsafen.zbj.activity.module.ChangePasswordModule;
import com.pelsafen.zbj.presenter.ChangePasswordPresenter;
import com.pelsafen.zbj.view.fragment.ChangePasswordFragment;

import javax.inject.Inject;

/**
 * 修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity{


    @Inject
    ChangePasswordPresenter changePasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        // The fragment is resolved first because the module below is constructed from it; the
        // component cannot be built until this variable holds the fragment.
        ChangePasswordFragment changePasswordFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ChangePasswordFragment.newInstance());

        // changePasswordPresenter stays null until inject(this) returns.
        DaggerChangePasswordComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .changePasswordModule(new ChangePasswordModule(changePasswordFragment))
                .build()
                .inject(this);


    }


}
