/*
 * Hosts the business list in normal or select mode. onCreate reads the mode and a customer id,
 * finds or adds a BusinessFragment with them, and injects the presenter via a Dagger component
 * built around that fragment. Back presses are routed through the fragment first.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerBusinessComponent;
import com.pelsafen.zbj.activity.module.BusinessModule;
import com.pelsafen.zbj.presenter.BusinessPresenter;
import com.pelsafen.zbj.view.fragment.BusinessFragment;

import javax.inject.Inject;

/**
 * 商机列表
 */
public class BusinessActivity extends BaseActivity {
    public static final String ARG_FROM_TYPE = "from_type";

    /**
     * Mode values for ARG_FROM_TYPE; a missing extra falls back to TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SELECT = 1;

    public static final String EXTRA_CUSTOMER_ID = "customer_id";

    @Inject
    BusinessPresenter businessPresenter;
    private int fromType = TYPE_NORMAL;
    private String customerId;
    private BusinessFragment businessFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        initIntent();

        businessFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> BusinessFragment.newInstance(fromType, customerId));

        // Created after the fragment because BusinessModule takes it as its argument.
        DaggerBusinessComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .businessModule(new BusinessModule(businessFragment))
                .build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // Only when the fragment's onBackPressed returns false does the activity apply the default
        // back behaviour.
        if (!businessFragment.onBackPressed())
            super.onBackPressed();
    }

    private void initIntent() {
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_NORMAL);
        // Null when the caller omits it.
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
    }
}
