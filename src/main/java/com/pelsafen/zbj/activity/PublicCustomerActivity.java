/*
 * Hosts a PublicCustomerFragment in the shared container layout and wires its presenter through a
 * Dagger component. The component is built from the application component plus a module holding
 * the fragment. The fragment also gets the first chance to handle a back press.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerPublicCustomerComponent;
import com.pelsafen.zbj.activity.module.PublicCustomerModule;
import com.pelsafen.zbj.presenter.PublicCustomerPresenter;
import com.pelsafen.zbj.view.fragment.PublicCustomerFragment;

import javax.inject.Inject;

public class PublicCustomerActivity extends BaseActivity{
    @Inject
    PublicCustomerPresenter presenter;
    private PublicCustomerFragment customerFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The fragment is obtained before the component is built because the module is constructed
        // with it.
        customerFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> PublicCustomerFragment.newInstance());

        // inject(this) fills the presenter field.
        DaggerPublicCustomerComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .publicCustomerModule(new PublicCustomerModule(customerFragment)).build().inject(this);
    }
    @Override
    public void onBackPressed(){
        // The default back handling runs only when the fragment's onBackPressed returns false.
        if(!customerFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
