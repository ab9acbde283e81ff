/*
 * Hosts the screen that adds or edits a business's stage. onCreate reads a mode, a parcelable
 * stage list and six string extras, finds or adds a BusinessStageFragment built from all of them,
 * then builds a Dagger component around that fragment to inject the presenter. initIntent has to
 * run before the fragment lookup so the factory sees the intent values, and the fragment has to
 * exist before BusinessStageModule is created.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerBusinessStageComponent;
import com.pelsafen.zbj.activity.module.BusinessStageModule;
import com.pelsafen.zbj.model.http.entity.StageDTO;
import com.pelsafen.zbj.presenter.BusinessStagePresenter;
import com.pelsafen.zbj.view.fragment.BusinessStageFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 操作商机阶段的activity
 */
public class BusinessStageActivity extends BaseActivity {
    /**
     * Mode values; an absent ARG_FROM_TYPE means TYPE_ADD.
     */
    public static final String ARG_FROM_TYPE = "from_type";
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;

    public static final String EXTRA_STAGE_LIST = "stage_list";
    public static final String EXTRA_CUR_NODE_ID = "cur_node_Id";
    public static final String EXTRA_MOVED_NODE_ID = "moved_node_Id";
    public static final String EXTRA_BUSINESS_ID = "business_Id";
    public static final String EXTRA_BUSINESS_DESC = "business_desc";
    public static final String EXTRA_CUSTOMER_ID= "customer_id";
    public static final String EXTRA_CUSTOMER_NAME = "customer_name";

    private int fromType = TYPE_ADD;
    private String businessId;
    private String businessDesc;
    /**
     * Typed as ArrayList because getParcelableArrayListExtra returns one; StageDTO must therefore
     * be Parcelable.
     */
    private ArrayList<StageDTO> stageDTOList;
    private String curNodeId;
    private String movedNodeId;
    private String customerId;
    private String customerName;


    @Inject
    BusinessStagePresenter businessStagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        initIntent();

        // Argument order differs from field order: movedNodeId comes before curNodeId, and the
        // stage list is passed last.
        BusinessStageFragment businessStageFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> BusinessStageFragment
                        .newInstance(fromType, movedNodeId, curNodeId, businessId, businessDesc, customerId,
                                customerName, stageDTOList));

        DaggerBusinessStageComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .businessStageModule(new BusinessStageModule(businessStageFragment))
                .build().inject(this);
    }

    private void initIntent() {
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_ADD);
        // Null when no list was put under EXTRA_STAGE_LIST.
        stageDTOList = getIntent().getParcelableArrayListExtra(EXTRA_STAGE_LIST);
        curNodeId = getIntent().getStringExtra(EXTRA_CUR_NODE_ID);
        movedNodeId = getIntent().getStringExtra(EXTRA_MOVED_NODE_ID);
        businessId = getIntent().getStringExtra(EXTRA_BUSINESS_ID);
        businessDesc = getIntent().getStringExtra(EXTRA_BUSINESS_DESC);
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        customerName = getIntent().getStringExtra(EXTRA_CUSTOMER_NAME);
    }
}
