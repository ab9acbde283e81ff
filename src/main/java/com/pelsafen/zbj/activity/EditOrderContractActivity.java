/*
 * Shows the order contract editing screen. onCreate first copies three optional string extras
 * (order id, business id, business description) into fields. It then obtains an
 * EditOrderContractFragment built from them and builds the Dagger component whose module wraps
 * that fragment to inject the presenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerEditOrderContractComponent;
import com.pelsafen.zbj.activity.module.EditOrderContractModule;
import com.pelsafen.zbj.presenter.EditOrderContractPresenter;
import com.pelsafen.zbj.view.fragment.EditOrderContractFragment;

import javax.inject.Inject;

public class EditOrderContractActivity extends BaseActivity {
    public static final String EXTRA_ORDER_ID = ".order_id";
    public static final String EXTRA_BUSINESS_ID = "business_id";
    public static final String EXTRA_BUSINESS_DESC = "business_desc";
    @Inject
    EditOrderContractPresenter presenter;
    private String businessId;
    private String orderId;
    private String businessDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // This must precede the fragment lookup, because the lambda reads the three fields when
        // invoked and would otherwise pass nulls.
        initIntent();
        EditOrderContractFragment editOrderContractFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> EditOrderContractFragment.newInstance(orderId, businessId, businessDesc));
        DaggerEditOrderContractComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .editOrderContractModule(new EditOrderContractModule(editOrderContractFragment))
                .build()
                .inject(this);
    }

    private void initIntent() {
        // Each extra is read separately and is null when absent. newInstance takes them in the
        // order order id, business id, business description, which is not the order in which the
        // constants are declared.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        businessId = getIntent().getStringExtra(EXTRA_BUSINESS_ID);
        businessDesc = getIntent().getStringExtra(EXTRA_BUSINESS_DESC);
    }
}
