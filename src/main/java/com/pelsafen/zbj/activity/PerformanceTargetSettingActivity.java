/*
 * Hosts a PerformanceTargetSettingFragment in add or edit mode for a date id and a department, all
 * read from the launching Intent. onCreate binds views, reads the extras, and gets the fragment
 * for the container, building it from those values when needed. It then builds a Dagger component
 * whose module takes the fragment and injects the presenter. Back presses go to the fragment
 * before the default handling.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerPerformanceTargetSettingComponent;
import com.pelsafen.zbj.activity.module.PerformanceTargetSettingModule;
import com.pelsafen.zbj.presenter.PerformanceTargetSettingPresenter;
import com.pelsafen.zbj.view.fragment.PerformanceTargetSettingFragment;

import javax.inject.Inject;

public class PerformanceTargetSettingActivity extends BaseActivity {

    /**
     * Int extra holding TYPE_ADD or TYPE_EDIT; the string extras below are null when not supplied.
     */
    public static final String ARG_FROM_TYPE = "from_type";
    public static final String EXTRA_DATE_ID = "date_id";
    public static final String EXTRA_DEPARTMENT_ID = "department_id";
    public static final String EXTRA_DEPARTMENT_NAME = "department_name";

    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;

    /**
     * Starts as TYPE_ADD, and initIntent falls back to the same value when the extra is missing.
     */
    private int fromType = TYPE_ADD;
    private String dateId;
    private String departmentId;
    private String departmentName;



    @Inject
    PerformanceTargetSettingPresenter performanceTargetSettingPresenter;
    /**
     * Kept as a field so onBackPressed can delegate to it.
     */
    private PerformanceTargetSettingFragment performanceTargetSettingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Has to run before the factory lambda, which reads the fields it sets.
        initIntent();
        performanceTargetSettingFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> PerformanceTargetSettingFragment.newInstance(fromType, dateId, departmentId, departmentName));

        // Runs after the fragment lookup because the module is constructed with the fragment.
        DaggerPerformanceTargetSettingComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .performanceTargetSettingModule(new PerformanceTargetSettingModule(performanceTargetSettingFragment)).build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // Only a false result, meaning the fragment did not consume the press, reaches the
        // activity's default handling.
        if (!performanceTargetSettingFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void initIntent(){
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_ADD);
        dateId = getIntent().getStringExtra(EXTRA_DATE_ID);
        departmentId = getIntent().getStringExtra(EXTRA_DEPARTMENT_ID);
        departmentName = getIntent().getStringExtra(EXTRA_DEPARTMENT_NAME);
    }
}
