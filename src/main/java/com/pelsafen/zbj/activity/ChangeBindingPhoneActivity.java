/*
 * Places ChangeBindingPhoneFragment in the shared container layout, then injects
 * ChangeBindingPhonePresenter through a component built from the application component and a
 * module wrapping that fragment. The fragment must be resolved before the component is built,
 * because the module constructor takes it.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerChangeBindingPhoneComponent;
import com.pelsafen.zbj.activity.module.ChangeBindingPhoneModule;
import com.pelsafen.zbj.presenter.ChangeBindingPhonePresenter;
import com.pelsafen.zbj.view.fragment.ChangeBindingPhoneFragment;

import javax.inject.Inject;

/**
 * 更换绑定手机界面
 */
public class ChangeBindingPhoneActivity extends BaseActivity {


    @Inject
    ChangeBindingPhonePresenter changeBindingPhonePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Binding happens after setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);

        // Kept as a local rather than a field; its only use here is the module below.
        ChangeBindingPhoneFragment changeBindingPhoneFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ChangeBindingPhoneFragment.newInstance());

        DaggerChangeBindingPhoneComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .changeBindingPhoneModule(new ChangeBindingPhoneModule(changeBindingPhoneFragment))
                .build()
                .inject(this);
    }



}
