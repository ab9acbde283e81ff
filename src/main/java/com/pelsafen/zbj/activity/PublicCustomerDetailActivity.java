/*
 * Hosts a PublicCustomerDetailFragment for the customer id passed in the intent. After that, a
 * Dagger component is built whose module is constructed with that fragment, and it injects the
 * presenter into this activity.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerPublicCustomerDetailComponent;
import com.pelsafen.zbj.activity.module.PublicCustomerDetailModule;
import com.pelsafen.zbj.presenter.PublicCustomerDetailPresenter;
import com.pelsafen.zbj.view.fragment.PublicCustomerDetailFragment;

import javax.inject.Inject;

public class PublicCustomerDetailActivity extends BaseActivity{
    @Inject
    PublicCustomerDetailPresenter presenter;
    private PublicCustomerDetailFragment fragment;
    private String customerId;
    /**
     * Intent key for the customer id string; getStringExtra returns null when the extra is absent.
     */
    public static final String PUBLIC_CUSTOMER_ID= "customer_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // This must run before the fragment lambda, which reads customerId.
        initIntent();
        fragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> PublicCustomerDetailFragment.newInstance(customerId));

        // The component is built only once the fragment exists, because the module is constructed
        // with it.
        DaggerPublicCustomerDetailComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .publicCustomerDetailModule(new PublicCustomerDetailModule(fragment)).build().inject(this);
    }

    private void initIntent() {
        customerId=getIntent().getStringExtra(PUBLIC_CUSTOMER_ID);
    }
}
