/*
 * Shows the add-business screen in a single fragment container, then builds its Dagger component
 * around that fragment and injects the presenter; the fragment must exist first because the module
 * is built from it.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerAddBusinessComponent;
import com.pelsafen.zbj.activity.module.AddBusinessModule;
import com.pelsafen.zbj.presenter.AddBusinessPresenter;
import com.pelsafen.zbj.view.fragment.AddBusinessFragment;

import javax.inject.Inject;

/**
 * Hosts AddBusinessFragment; from_type 0 adds a business, 1 adds one to select, 2 adds one for the
 * customer given by customer_id and customer_name.
 */
public class AddBusinessActivity extends BaseActivity {
    public static final String ARG_FROM_TYPE = "from_type";
    public static final String EXTRA_CUSTOMER_ID = "customer_id";
    public static final String EXTRA_CUSTOMER_NAME = "customer_name";

    @Inject
    AddBusinessPresenter addBusinessPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // The factory reads the extras only when the container is empty, so after recreation the
        // fragment already there keeps the arguments it was created with; a missing from_type
        // becomes 0.
        AddBusinessFragment addBusinessFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> AddBusinessFragment.newInstance(
                        getIntent().getIntExtra(ARG_FROM_TYPE, 0),
                        getIntent().getStringExtra(EXTRA_CUSTOMER_ID),
                        getIntent().getStringExtra(EXTRA_CUSTOMER_NAME)));

        // Runs on every create, recreation included, so the presenter is injected again for
        // whichever fragment findOrAddFragment returned.
        DaggerAddBusinessComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .addBusinessModule(new AddBusinessModule(addBusinessFragment))
                .build().inject(this);
    }
}
