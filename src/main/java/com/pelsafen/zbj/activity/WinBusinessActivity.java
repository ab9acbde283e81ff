/*
 * Hosts a WinBusinessFragment in the shared container layout, then builds a Dagger component whose
 * module takes that fragment and injects the WinBusinessPresenter. The fragment is found or
 * created first because the module needs it.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerWinBusinessComponent;
import com.pelsafen.zbj.activity.module.WinBusinessModule;
import com.pelsafen.zbj.presenter.WinBusinessPresenter;
import com.pelsafen.zbj.view.fragment.WinBusinessFragment;

import javax.inject.Inject;

public class WinBusinessActivity extends BaseActivity {

    @Inject
    WinBusinessPresenter winBusinessPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        // The lambda creates a new fragment, with no arguments, when findOrAddFragment needs one.
        WinBusinessFragment winBusinessFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> WinBusinessFragment.newInstance());

        // Injection runs after super.onCreate and the fragment setup, so the presenter field is
        // still null during those steps.
        DaggerWinBusinessComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .winBusinessModule(new WinBusinessModule(winBusinessFragment))
                .build()
                .inject(this);
    }
}
