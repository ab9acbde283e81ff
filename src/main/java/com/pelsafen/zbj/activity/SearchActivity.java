/*
 * Opens a search screen hosted in SearchFragment. The screen is chosen by one of seven type codes
 * from 0 to 6, covering customer, business, task and order-contract searches, and can be scoped to
 * a customer id. onCreate reads both extras and finds or adds the fragment with them. It then
 * builds the Dagger component around that fragment to inject searchPresenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerSearchComponent;
import com.pelsafen.zbj.activity.module.SearchModule;
import com.pelsafen.zbj.presenter.SearchPresenter;
import com.pelsafen.zbj.view.fragment.SearchFragment;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity {

    public static final String EXTRA_CUSTOMER_ID = "customer_id";
    public static final String ARG_FROM_TYPE = "from_type";

    /**
     * Codes sent under ARG_FROM_TYPE and handed unchanged to SearchFragment.newInstance.
     */
    public static final int TYPE_CUSTOMER_NORMAL = 0;
    public static final int TYPE_CUSTOMER_SELECT = 1;
    public static final int TYPE_BUSINESS_NORMAL = 2;
    public static final int TYPE_BUSINESS_SELECT = 3;
    public static final int TYPE_TASK = 4;
    public static final int TYPE_ORDER_CONTRACT = 5;
    public static final int TYPE_ORDER_CONTRACT_SELECT = 6;

    /**
     * Package-visible for SearchActivity_MembersInjector; null until inject(this) runs at the end
     * of onCreate.
     */
    @Inject
    SearchPresenter searchPresenter;
    private String customerId;
    private int fromType = TYPE_CUSTOMER_NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        // Read before the fragment factory, because that lambda uses fromType and customerId.
        initIntent();
        SearchFragment searchFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> SearchFragment.newInstance(fromType, customerId));

        DaggerSearchComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .searchModule(new SearchModule(searchFragment))
                .build().inject(this);
    }

    private void initIntent() {
        // A missing type gives TYPE_CUSTOMER_NORMAL (0); a missing customer id leaves customerId
        // null.
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_CUSTOMER_NORMAL);
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
    }
}
