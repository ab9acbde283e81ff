/*
 * Shows ClockInFragment inside the container layout and injects ClockInPresenter into
 * clockInPresenter. onCreate runs in a fixed order: set the layout, find or add the fragment in
 * R.id.fragment_container, then build DaggerClockInComponent from the application component and a
 * ClockInModule holding that fragment.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerClockInComponent;
import com.pelsafen.zbj.activity.module.ClockInModule;
import com.pelsafen.zbj.presenter.ClockInPresenter;
import com.pelsafen.zbj.view.fragment.ClockInFragment;

import javax.inject.Inject;

public class ClockInActivity extends BaseActivity {

    @Inject
    ClockInPresenter clockInPresenter;

    /**
     * Assigned in onCreate from the fragment manager; it is the same object passed to
     * ClockInModule.
     */
    private ClockInFragment clockInFragment;

    /**********************************************
     *             Activity生命周期
     *********************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the fragment lookup, which targets R.id.fragment_container inside this
        // layout.
        setContentView(R.layout.activity_container);

        //初始化Fragment
        // Added before injection so the module receives the instance actually shown.
        clockInFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ClockInFragment.newInstance());

        //依赖注入
        DaggerClockInComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .clockInModule(new ClockInModule(clockInFragment))
                .build()
                .inject(this);
    }
}
