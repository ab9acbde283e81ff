/*
 * Hosts the CustomerLoseAnalysisFragment screen for the person whose id and name arrive in the
 * intent. The activity finds or adds that fragment in its container and has Dagger build a
 * presenter module around it before injecting the presenter field. Back presses go to the fragment
 * first.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerCustomerLoseAnalysisComponent;
import com.pelsafen.zbj.activity.module.CustomerLoseAnalysisModule;
import com.pelsafen.zbj.presenter.CustomerLoseAnalysisPresenter;
import com.pelsafen.zbj.view.fragment.CustomerLoseAnalysisFragment;

import javax.inject.Inject;

public class CustomerLoseAnalysisActivity extends BaseActivity {
    @Inject
    CustomerLoseAnalysisPresenter customerLoseAnalysisPresenter;
    private CustomerLoseAnalysisFragment customerLoseAnalysisFragment;

    /**
     * Extra keys; if either is missing, null is passed to the fragment for it.
     */
    public static final String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    public static final String EXTRA_SELECTED_PERSON_NAME = "selected_person_name";

    private String personId;
    private String personName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Must run before the fragment factory below, which reads personId and personName.
        initIntent();

        customerLoseAnalysisFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> CustomerLoseAnalysisFragment.newInstance(personId, personName));

        // The module takes the fragment, so the component can only be built once the fragment
        // exists.
        DaggerCustomerLoseAnalysisComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .customerLoseAnalysisModule(new CustomerLoseAnalysisModule(customerLoseAnalysisFragment))
                .build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // A false return from the fragment lets the default back handling close the activity.
        if (!customerLoseAnalysisFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void initIntent() {
        personId = getIntent().getStringExtra(EXTRA_SELECTED_PERSON_ID);
        personName = getIntent().getStringExtra(EXTRA_SELECTED_PERSON_NAME);
    }
}
