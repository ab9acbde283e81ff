/*
 * Hosts a NewPublicCustomerFragment in the container, injects its presenter through a component
 * built with that fragment, and routes the back key to the fragment before falling back to the
 * inherited handling.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerNewPublicCustomerComponent;
import com.pelsafen.zbj.activity.module.NewPublicCustomerModule;
import com.pelsafen.zbj.presenter.NewPublicCustomerPresenter;
import com.pelsafen.zbj.view.fragment.NewPublicCustomerFragment;

import javax.inject.Inject;

public class NewPublicCustomerActivity extends BaseActivity {


    @Inject
    NewPublicCustomerPresenter presenter;

    /**
     * Set in onCreate and read by onBackPressed, which dereferences it without a null check.
     */
    private NewPublicCustomerFragment customerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        customerFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> NewPublicCustomerFragment.newInstance());

        DaggerNewPublicCustomerComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .newPublicCustomerModule(new NewPublicCustomerModule(customerFragment))
                .build().inject(this);
    }

    /**
     * The fragment handles back first; a true return means it consumed the key, and only false
     * lets the inherited back behaviour run.
     */
    @Override
    public void onBackPressed() {
        if (!customerFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }


}
