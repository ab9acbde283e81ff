/*
 * Shows an OrderDetailFragment built from an id, a form type and an authorization number taken
 * from the launching Intent, then injects the presenter through a Dagger component whose module
 * takes that fragment. reLoadInfo lets other code refresh the fragment and report success to the
 * caller.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerOrderDetailComponent;
import com.pelsafen.zbj.activity.module.OrderDetailModule;
import com.pelsafen.zbj.presenter.OrderDetailPresenter;
import com.pelsafen.zbj.view.fragment.OrderDetailFragment;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Keys callers must use when starting this activity; any extra left out arrives here as null
     * and is passed to the fragment unchanged.
     */
    public static final String EXTRA_ID = ".id";
    public static final String FORM_TYPE = "form_type";
    public static final String AUTHORIZE_NO = ".authorizeNo";

    private String id;
    private String formType;
    private String authorizeNo;

    private OrderDetailFragment orderDetailFragment;

    @Inject
    OrderDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        initIntent();

        // Uses the fields just filled by initIntent, so that call has to come first.
        orderDetailFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> OrderDetailFragment.newInstance(id, formType, authorizeNo));

        DaggerOrderDetailComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .orderDetailModule(new OrderDetailModule(orderDetailFragment)).build().inject(this);
    }

    private void initIntent(){
        id = getIntent().getStringExtra(EXTRA_ID);
        formType = getIntent().getStringExtra(FORM_TYPE);
        authorizeNo = getIntent().getStringExtra(AUTHORIZE_NO);
    }

    /**
     * Asks the fragment to load its data again and sets RESULT_OK, which the starting activity
     * receives when this one finishes.
     */
    public void reLoadInfo(){
        // Guards calls made before onCreate has assigned the fragment; the result is still set in
        // that case.
        if(orderDetailFragment != null){
            orderDetailFragment.loadInfo();
        }
        setResult(RESULT_OK);
    }

}
