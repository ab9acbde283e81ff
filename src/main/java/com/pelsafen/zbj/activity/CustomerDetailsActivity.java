/*
 * Hosts a customer detail screen. It reads the customer id, a customer type and a public-customer
 * type from the intent, then finds or adds a CustomerDetailsFragment built from them. A presenter
 * built around that fragment is then injected. reLoadInfo marks the result as OK for the caller
 * and asks the fragment to reload.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerCustomerDetailsComponent;
import com.pelsafen.zbj.activity.module.CustomerDetailsModule;
import com.pelsafen.zbj.presenter.CustomerDetailsPresenter;
import com.pelsafen.zbj.view.fragment.CustomerDetailsFragment;

import javax.inject.Inject;

public class CustomerDetailsActivity extends BaseActivity {
    /**
     * Keys for the intent extras read in initIntent.
     */
    public static final String EXTRA_ID = ".id";
    public static final String ARG_CUSTOMER_TYPE = "customer_type";
    public static final String ARG_PUBLIC_CUSTOMER_TYPE = "public_customer_type";

    /**
     * Values for ARG_CUSTOMER_TYPE; a missing extra means TYPE_NORMAL_CUSTOMER.
     */
    public static final int TYPE_NORMAL_CUSTOMER = 1;
    public static final int TYPE_PUBLIC_CUSTOMER = 2;

    private String id;
    private int customerType = TYPE_NORMAL_CUSTOMER; // 客户类型，我的客户/公海客户
    private String publicCustomerType;

    @Inject
    CustomerDetailsPresenter customerDetailsPresenter;
    private CustomerDetailsFragment customerDetailsFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Fills id and the two type fields before the fragment factory reads them.
        initIntent();

        //create presenter
        customerDetailsFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> CustomerDetailsFragment.newInstance(id, customerType, publicCustomerType));

        DaggerCustomerDetailsComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .customerDetailsModule(new CustomerDetailsModule(customerDetailsFragment))
                .build().inject(this);
    }

    private void initIntent() {
        // Both string extras come back null when absent and are passed to the fragment as they
        // are.
        id = getIntent().getStringExtra(EXTRA_ID);
        customerType = getIntent().getIntExtra(ARG_CUSTOMER_TYPE, TYPE_NORMAL_CUSTOMER);
        publicCustomerType = getIntent().getStringExtra(ARG_PUBLIC_CUSTOMER_TYPE);
    }

    public void reLoadInfo() {
        // RESULT_OK is set whether or not a fragment exists, so the caller gets it when this
        // screen finishes even if no reload ran.
        setResult(RESULT_OK);
        if (customerDetailsFragment != null) {
            customerDetailsFragment.loadInfo();
        }
    }
}
