/*
 * Hosts a RegisterFragment in the shared container layout. It then builds a Dagger component from
 * the application component and a module holding that fragment, and injects the presenter. Back
 * presses go to the fragment first.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerRegisterComponent;
import com.pelsafen.zbj.activity.module.RegisterModule;
import com.pelsafen.zbj.presenter.RegisterPresenter;
import com.pelsafen.zbj.view.fragment.RegisterFragment;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity{

    @Inject
    RegisterPresenter registerPresenter;

    private RegisterFragment registerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        initIntent();
        // The fragment must be obtained before the component, since RegisterModule is constructed
        // with it.
        registerFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> RegisterFragment.newInstance());

        // inject(this) fills registerPresenter.
        DaggerRegisterComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .registerModule(new RegisterModule(registerFragment)).build().inject(this);
    }

    private void initIntent() {

    }

    @Override
    public void onBackPressed() {

        // The default back behaviour, which closes the activity, runs only when the fragment's
        // onBackPressed returns false.
        if (!registerFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
