/*
 * Hosts the task report fragment in the shared container and injects its presenter via a Dagger
 * component built with that fragment. The fragment is looked up or added before the component is
 * built, and it gets the first chance at back presses.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerReportTaskComponent;
import com.pelsafen.zbj.activity.module.ReportTaskModule;
import com.pelsafen.zbj.presenter.ReportTaskPresenter;
import com.pelsafen.zbj.view.fragment.ReportTaskFragment;

import javax.inject.Inject;

public class ReportTaskActivity extends BaseActivity {

    /**
     * Held for onBackPressed, which delegates to it.
     */
    private ReportTaskFragment reportTaskFragment;

    /**
     * Set by inject(this) in onCreate and null until then.
     */
    @Inject
    ReportTaskPresenter reportTaskPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        reportTaskFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ReportTaskFragment.newInstance());

        // Placed after the fragment lookup because the module needs the fragment instance.
        DaggerReportTaskComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .reportTaskModule(new ReportTaskModule(reportTaskFragment)).build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when the fragment reports it did not consume the press.
        if(!reportTaskFragment.onBackPressed()){
            super.onBackPressed();
        }
    }
}
