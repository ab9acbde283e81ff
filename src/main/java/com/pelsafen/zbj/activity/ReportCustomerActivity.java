/*
 * Hosts the customer report fragment in the shared container layout and has a Dagger component
 * inject its presenter. onCreate finds or adds the fragment first, then passes it to the module so
 * the component can fill the presenter field. Back presses go to the fragment before the activity.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerReportCustomerComponent;
import com.pelsafen.zbj.activity.module.ReportCustomerModule;
import com.pelsafen.zbj.presenter.ReportCustomerPresenter;
import com.pelsafen.zbj.view.fragment.ReportCustomerFragment;

import javax.inject.Inject;

public class ReportCustomerActivity extends BaseActivity {

    /**
     * Kept so onBackPressed can ask the fragment whether it consumed the press.
     */
    private ReportCustomerFragment reportCustomerFragment;

    /**
     * Filled by inject(this) at the end of onCreate and null until then.
     */
    @Inject
    ReportCustomerPresenter reportCustomerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        reportCustomerFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ReportCustomerFragment.newInstance());

        // Must come after the fragment lookup, because the module is built from that fragment
        // instance.
        DaggerReportCustomerComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .reportCustomerModule(new ReportCustomerModule(reportCustomerFragment)).build().inject(this);

    }

    @Override
    public void onBackPressed() {
        // A true return means the fragment handled the press; only on false does default Activity
        // back handling run.
        if(!reportCustomerFragment.onBackPressed()){
            super.onBackPressed();
        }
    }
}
