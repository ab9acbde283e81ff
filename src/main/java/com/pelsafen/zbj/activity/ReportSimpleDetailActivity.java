/*
 * Reads report parameters from the launching Intent and builds a detail fragment from them in the
 * shared container. It then injects the presenter through a Dagger component built with that
 * fragment. Data flows one way: Intent extras go into fields in initIntent, and those fields go
 * into ReportSimpleDetailFragment.newInstance, so the read must happen first. Unlike the sibling
 * activities it keeps no fragment field and has no onBackPressed override, so back presses use the
 * superclass behaviour.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerReportSimpleDetailComponent;
import com.pelsafen.zbj.activity.module.ReportSimpleDetailModule;
import com.pelsafen.zbj.presenter.ReportSimpleDetailPresenter;
import com.pelsafen.zbj.view.fragment.ReportSimpleDetailFragment;

import javax.inject.Inject;

public class ReportSimpleDetailActivity extends BaseActivity {
    /**
     * Intent keys callers use to pass arguments; all are read as Strings except ARG_FROM_TYPE,
     * which is read as an int.
     */
    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_TOTAL_NUM = "total_num";
    public final static String EXTRA_DATE_ID = "date_id";
    public final static String EXTRA_REPORT_TYPE = "report_type";
    public final static String EXTRA_REPORT_DETAIL = "report_detail";
    public final static String ARG_FROM_TYPE = "from_type";
    public final static String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    public final static String EXTRA_REPORT_TASK_GO_TO_TYPE = "report_task_go_to_type";
    /**
     * Values for the from_type extra; TYPE_CUSTOMER is also the default when that extra is
     * missing.
     */
    public final static int TYPE_CUSTOMER = 0;
    public final static int TYPE_BUSINESS = 1;
    public final static int TYPE_TASK = 2;
    public final static int TYPE_ORDER = 3;

    /**
     * Replaced by initIntent; the initial 0 matches TYPE_CUSTOMER, the same value the Intent
     * default yields.
     */
    private int fromType = 0;
    private String title;
    private String totalNum;
    private String dateId;
    private String reportType;
    private String selectedPersonId;
    private String reportDetail;
    private String reportTaskGoToType;

    @Inject
    ReportSimpleDetailPresenter reportSimpleDetailPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        initIntent();
        // The lambda reads the fields set by initIntent, so they hold 0 and nulls if that call is
        // moved below this point.
        ReportSimpleDetailFragment reportSimpleDetailFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ReportSimpleDetailFragment.newInstance(fromType,
                        title, totalNum, dateId, selectedPersonId, reportType, reportDetail, reportTaskGoToType));

        DaggerReportSimpleDetailComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .reportSimpleDetailModule(new ReportSimpleDetailModule(reportSimpleDetailFragment)).build().inject(this);

    }

    private void initIntent(){
        // A missing from_type gives TYPE_CUSTOMER (0); any missing String extra gives null, which
        // is passed to the fragment unchanged.
        fromType = getIntent().getIntExtra(ReportSimpleDetailActivity.ARG_FROM_TYPE, TYPE_CUSTOMER);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        totalNum = getIntent().getStringExtra(EXTRA_TOTAL_NUM);
        dateId = getIntent().getStringExtra(EXTRA_DATE_ID);
        selectedPersonId = getIntent().getStringExtra(EXTRA_SELECTED_PERSON_ID);
        reportType = getIntent().getStringExtra(EXTRA_REPORT_TYPE);
        reportDetail = getIntent().getStringExtra(EXTRA_REPORT_DETAIL);
        reportTaskGoToType = getIntent().getStringExtra(EXTRA_REPORT_TASK_GO_TO_TYPE);
    }
}
