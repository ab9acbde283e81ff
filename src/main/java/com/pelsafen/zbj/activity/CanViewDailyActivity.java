/*
 * Hosts one CanViewDailyFragment in the shared container layout and wires its presenter. The
 * fragment is obtained from the support fragment manager first, then handed to a
 * CanViewDailyModule, so the injected presenter is built around that same fragment instance.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerCanViewDailyComponent;
import com.pelsafen.zbj.activity.module.CanViewDailyModule;
import com.pelsafen.zbj.presenter.CanViewDailyPresenter;
import com.pelsafen.zbj.view.fragment.CanViewDailyFragment;

import javax.inject.Inject;

public class CanViewDailyActivity extends BaseActivity {

    CanViewDailyFragment canViewDailyFragment;

    @Inject
    CanViewDailyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity_container supplies R.id.fragment_container, which the fragment lookup below
        // needs, so the layout must be set first.
        setContentView(R.layout.activity_container);

        canViewDailyFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> canViewDailyFragment.newInstance());

        // The presenter field stays null until inject(this) returns at the end of onCreate.
        DaggerCanViewDailyComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .canViewDailyModule(new CanViewDailyModule(canViewDailyFragment))
                .build()
                .inject(this);
    }
}
