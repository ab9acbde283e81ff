/*
 * Hosts the screen for saving a follow-up record. onCreate reads eleven intent extras into fields,
 * finds or adds an AddRecordFragment in the container from those fields, then builds a Dagger
 * component whose module wraps that fragment and injects the presenter. The order matters: the
 * fragment factory reads the fields that initIntent fills, and the module needs the fragment
 * instance.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerAddRecordComponent;
import com.pelsafen.zbj.activity.module.AddRecordModule;
import com.pelsafen.zbj.presenter.AddRecordPresenter;
import com.pelsafen.zbj.view.fragment.AddRecordFragment;

import javax.inject.Inject;

/**
 * 保存 跟进记录 activity
 */
public class AddRecordActivity extends BaseActivity {
    /**
     * Int extra choosing which context the record is added from: TYPE_CUSTOMER, TYPE_TASK or
     * TYPE_BUSINESS. A missing extra falls back to TYPE_CUSTOMER.
     */
    public static final String ARG_FROM_TYPE = "from_type";

    public static final int TYPE_CUSTOMER = 0;
    public static final int TYPE_TASK = 1;
    public static final int TYPE_BUSINESS = 2;

    /**
     * Extra keys are matched exactly, so callers must use these constants. Most carry a leading
     * dot and EXTRA_STAGE_ID does not; that difference is part of the key.
     */
    public static final String EXTRA_COMPANY_ID = ".company_id";
    public static final String EXTRA_CUSTOMER_ID = ".customer_id";
    public static final String EXTRA_CUSTOMER_NAME = ".customer_name";
    public static final String EXTRA_TASK_ID = ".task_id";
    public static final String EXTRA_BUSINESS_ID = ".business_id";
    public static final String EXTRA_BUSINESS_DESC = ".business_desc";
    public static final String EXTRA_STAGE_ID = "stage_id";
    public static final String EXTRA_STAGE_NAME = ".stage_name";
    public static final String EXTRA_STAGE_TYPE = ".stage_type";
    public static final String EXTRA_BUSINESS_STATUS = ".business_status";

    @Inject
    AddRecordPresenter addRecordPresenter;

    /**
     * Starts as TYPE_CUSTOMER and is overwritten by initIntent before the fragment is built.
     */
    private int fromType = TYPE_CUSTOMER;
    private String companyId;
    private String customerId;
    private String customerName;
    private String taskId;
    private String businessId;
    private String businessDesc;
    private String stageId;
    private String stageName;
    private String stageType;
    private String businessStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        initIntent();

        // The factory lambda reads the instance fields when it runs, so each value comes from the
        // intent. An absent string extra arrives as null and is passed on unchanged.
        AddRecordFragment addRecordFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> AddRecordFragment.newInstance(fromType, companyId, customerId,
                        customerName, taskId, businessId, businessDesc, stageId, stageName, stageType, businessStatus));

        // Built after the fragment because AddRecordModule takes the fragment; inject(this) then
        // assigns addRecordPresenter.
        DaggerAddRecordComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .addRecordModule(new AddRecordModule(addRecordFragment))
                .build().inject(this);
    }

    /**
     * getStringExtra returns null for any key the caller did not set, so each string field may be
     * null afterwards.
     */
    private void initIntent() {
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_CUSTOMER);
        companyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        customerName = getIntent().getStringExtra(EXTRA_CUSTOMER_NAME);
        taskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        businessId = getIntent().getStringExtra(EXTRA_BUSINESS_ID);
        businessDesc = getIntent().getStringExtra(EXTRA_BUSINESS_DESC);
        stageId = getIntent().getStringExtra(EXTRA_STAGE_ID);
        stageName = getIntent().getStringExtra(EXTRA_STAGE_NAME);
        stageType = getIntent().getStringExtra(EXTRA_STAGE_TYPE);
        businessStatus = getIntent().getStringExtra(EXTRA_BUSINESS_STATUS);

    }
}
