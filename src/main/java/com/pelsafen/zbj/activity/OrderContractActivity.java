/*
 * Hosts an OrderContractFragment in a single container layout and sets up its presenter. onCreate
 * first reads a mode and optional business and customer details from the launching Intent, then
 * gets the fragment for the container, creating it from those values when needed. A Dagger
 * component is then built with a module that takes this fragment, and injects the presenter into
 * this activity. Back presses go to the fragment before the default handling.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerOrderContractComponent;
import com.pelsafen.zbj.activity.module.OrderContractModule;
import com.pelsafen.zbj.presenter.OrderContractPresenter;
import com.pelsafen.zbj.view.fragment.OrderContractFragment;

import javax.inject.Inject;

public class OrderContractActivity extends BaseActivity {

    /**
     * Int extra holding TYPE_NORMAL or TYPE_SELECT; when absent the activity uses TYPE_NORMAL.
     */
    public static final String ARG_FROM_TYPE = "from_type";

    /**
     * String extras; any that the caller leaves out reach the fragment as null.
     */
    public static final String EXTRA_BUSINESS_ID = "business_id";
    public static final String EXTRA_BUSINESS_DESC = "business_desc";
    public static final String EXTRA_CUSTOMER_ID = "customer_id";
    public static final String EXTRA_CUSTOMER_NAME = "customer_name";

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SELECT = 1;

    private int fromType = TYPE_NORMAL;
    private String businessId;
    private String businessDesc;
    private String customerId;
    private String customerName;

    private OrderContractFragment orderContractFragment;

    @Inject
    OrderContractPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        // Must run before the fragment lookup, since the factory lambda below reads the fields it
        // sets.
        initIntent();

        // The lambda is only a factory; findOrAddFragment decides whether it is called for this
        // container.
        orderContractFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> OrderContractFragment.newInstance(fromType, businessId, businessDesc, customerId, customerName));

        // Runs after the fragment exists because OrderContractModule is constructed with it.
        DaggerOrderContractComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .orderContractModule(new OrderContractModule(orderContractFragment)).build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // A true result means the fragment handled the back press; only false lets the activity's
        // default handling run.
        if (!orderContractFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void initIntent(){
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_NORMAL);
        businessId = getIntent().getStringExtra(EXTRA_BUSINESS_ID);
        businessDesc = getIntent().getStringExtra(EXTRA_BUSINESS_DESC);
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        customerName = getIntent().getStringExtra(EXTRA_CUSTOMER_NAME);
    }

}
