/*
 * Hosts a ReportBusinessFragment in the shared container layout and wires its presenter through a
 * Dagger component. The component is built from the application component and a module holding
 * that fragment. Back presses are offered to the fragment before the default handling.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerReportBusinessComponent;
import com.pelsafen.zbj.activity.module.ReportBusinessModule;
import com.pelsafen.zbj.presenter.ReportBusinessPresenter;
import com.pelsafen.zbj.view.fragment.ReportBusinessFragment;

import javax.inject.Inject;

public class ReportBusinessActivity extends BaseActivity {

    @Inject
    ReportBusinessPresenter reportBusinessPresenter;

    private ReportBusinessFragment reportBusinessFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // The fragment comes first because ReportBusinessModule is constructed with it.
        reportBusinessFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ReportBusinessFragment.newInstance());

        // inject(this) assigns reportBusinessPresenter.
        DaggerReportBusinessComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .reportBusinessModule(new ReportBusinessModule(reportBusinessFragment)).build().inject(this);
    }


    @Override
    public void onBackPressed() {

        // The activity's own back handling runs only when the fragment returns false.
        if (!reportBusinessFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
