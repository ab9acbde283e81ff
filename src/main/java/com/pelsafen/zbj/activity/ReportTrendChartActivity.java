/*
 * Shows a trend chart fragment for a person and a chart type taken from the launching Intent. Its
 * presenter is injected through a Dagger component built with that fragment. initIntent runs
 * before the fragment is created because the factory lambda reads the three fields, and back
 * presses are offered to the fragment first.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerReportTrendChartComponent;
import com.pelsafen.zbj.activity.module.ReportTrendChartModule;
import com.pelsafen.zbj.presenter.ReportTrendChartPresenter;
import com.pelsafen.zbj.view.fragment.ReportTrendChartFragment;

import javax.inject.Inject;

public class ReportTrendChartActivity extends BaseActivity {
    public final static String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    public final static String EXTRA_SELECTED_PERSON_NAME = "selected_person_name";
    public final static String ARG_FROM_TYPE = "from_type";
    /**
     * Values for the from_type extra; here TYPE_CUSTOMER is 1, unlike ReportSimpleDetailActivity
     * where it is 0.
     */
    public final static int TYPE_SALE_AMOUNT = 0;
    public final static int TYPE_CUSTOMER = 1;

    /**
     * Starts at 0 (TYPE_SALE_AMOUNT), but initIntent replaces it and yields TYPE_CUSTOMER (1) when
     * the extra is absent.
     */
    private int fromType = 0;
    private String personId;
    private String personName;

    /**
     * Stored so onBackPressed can delegate to it.
     */
    private ReportTrendChartFragment reportTrendChartFragment;
    @Inject
    ReportTrendChartPresenter reportTrendChartPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        initIntent();
        reportTrendChartFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ReportTrendChartFragment.newInstance(fromType, personId, personName));
        // Built after the fragment exists, since the module takes it as its argument.
        DaggerReportTrendChartComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .reportTrendChartModule(new ReportTrendChartModule(reportTrendChartFragment)).build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // Only a false return from the fragment lets the activity run its default back handling.
        if(!reportTrendChartFragment.onBackPressed()){
            super.onBackPressed();
        }
    }

    private void initIntent(){
        fromType = getIntent().getIntExtra(ReportTrendChartActivity.ARG_FROM_TYPE, TYPE_CUSTOMER);
        // Missing person extras come back as null and are handed to the fragment as null.
        personId = getIntent().getStringExtra(EXTRA_SELECTED_PERSON_ID);
        personName = getIntent().getStringExtra(EXTRA_SELECTED_PERSON_NAME);
    }
}
