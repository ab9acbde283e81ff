/*
 * Opens the customer editing screen for the customer id taken from the launching intent. onCreate
 * reads the id, obtains an EditCustomerFragment built with it, and then builds the Dagger
 * component whose module wraps that fragment, which injects editCustomerPresenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerEditCustomerComponent;
import com.pelsafen.zbj.activity.module.EditCustomerModule;
import com.pelsafen.zbj.presenter.EditCustomerPresenter;
import com.pelsafen.zbj.view.fragment.EditCustomerFragment;

import javax.inject.Inject;

public class EditCustomerActivity extends BaseActivity {
    public static final String EXTRA_CUSTOMER_ID = ".customer_id";

    @Inject
    EditCustomerPresenter editCustomerPresenter;
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // This has to come before the lookup, because the lambda reads customerId when it is
        // called. Otherwise the fragment would get null.
        initIntent();
        // The fragment is held only in a local variable. The activity needs it just long enough to
        // pass it to EditCustomerModule.
        EditCustomerFragment editCustomerFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> EditCustomerFragment.newInstance(customerId));
        DaggerEditCustomerComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .editCustomerModule(new EditCustomerModule(editCustomerFragment))
                .build()
                .inject(this);
    }

    private void initIntent() {
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
    }

}
