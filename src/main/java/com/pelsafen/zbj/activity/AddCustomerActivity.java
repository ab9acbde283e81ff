/*
 * Shows the add-customer screen in one fragment container, passing only from_type, and injects the
 * presenter through a component built around that fragment.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerAddCustomerComponent;
import com.pelsafen.zbj.activity.module.AddCustomerModule;
import com.pelsafen.zbj.presenter.AddCustomerPresenter;
import com.pelsafen.zbj.view.fragment.AddCustomerFragment;

import javax.inject.Inject;

/**
 * Hosts AddCustomerFragment; from_type 0 adds a customer, 1 adds one and returns it as the
 * selection.
 */
public class AddCustomerActivity extends BaseActivity {
    public static final String ARG_FROM_TYPE = "from_type";

    @Inject
    AddCustomerPresenter addCustomerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // A missing from_type becomes 0, the plain add mode; the extra is read only when the
        // container is empty, so a recreated activity reuses the existing fragment and its
        // arguments.
        AddCustomerFragment addCustomerFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> AddCustomerFragment.newInstance(
                        getIntent().getIntExtra(ARG_FROM_TYPE, 0)));

        // Must follow the fragment lookup, since AddCustomerModule is built from that fragment.
        DaggerAddCustomerComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .addCustomerModule(new AddCustomerModule(addCustomerFragment))
                .build().inject(this);
    }
}
