/*
 * Shows the add-order screen in one fragment container and hands the fragment from_type plus
 * optional customer and business extras, then builds its component around that fragment to inject
 * the presenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerAddOrderContractComponent;
import com.pelsafen.zbj.activity.module.AddOrderContractModule;
import com.pelsafen.zbj.presenter.AddOrderContractPresenter;
import com.pelsafen.zbj.view.fragment.AddOrderContractFragment;

import javax.inject.Inject;

/**
 * Hosts AddOrderContractFragment; from_type 0 opens an order, 1 opens one to select, with the
 * customer and business given by the other extras when known.
 */
public class AddOrderContractActivity extends BaseActivity {
    public static final String ARG_FROM_TYPE = "from_type";
    public static final String EXTRA_CUSTOMER_ID = "customer_id";
    public static final String EXTRA_CUSTOMER_NAME = "customer_name";
    public static final String EXTRA_BUSINESS_ID = "business_id";
    public static final String EXTRA_BUSINESS_DESC = "business_desc";

    @Inject
    AddOrderContractPresenter addOrderContractPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // The arguments go in the order from_type, customer id, customer name, business id,
        // business description; any string extra missing from the intent arrives as null, and
        // from_type as 0. The factory runs only for an empty container, so after recreation the
        // existing fragment keeps its first arguments.
        AddOrderContractFragment addOrderContractFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> AddOrderContractFragment.newInstance(
                        getIntent().getIntExtra(ARG_FROM_TYPE, 0),
                        getIntent().getStringExtra(EXTRA_CUSTOMER_ID),
                        getIntent().getStringExtra(EXTRA_CUSTOMER_NAME),
                        getIntent().getStringExtra(EXTRA_BUSINESS_ID),
                        getIntent().getStringExtra(EXTRA_BUSINESS_DESC)));

        // Runs after the lookup because AddOrderContractModule needs the fragment; the component
        // depends on the application component that ZbjApplication builds in its onCreate.
        DaggerAddOrderContractComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .addOrderContractModule(new AddOrderContractModule(addOrderContractFragment))
                .build().inject(this);
    }
}
