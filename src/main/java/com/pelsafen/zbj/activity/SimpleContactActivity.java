/*
 * Hosts SimpleContactFragment for a given customer id. onCreate reads the id, finds or adds the
 * fragment with it, then builds the Dagger component around the fragment to inject
 * simpleContactPresenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerSimpleContactComponent;
import com.pelsafen.zbj.activity.module.SimpleContactModule;
import com.pelsafen.zbj.presenter.SimpleContactPresenter;
import com.pelsafen.zbj.view.fragment.SimpleContactFragment;

import javax.inject.Inject;

public class SimpleContactActivity extends BaseActivity {

    /**
     * This key is ".customer_id", not the "customer_id" used by SearchActivity, so callers must
     * use this class's constant or customerId ends up null.
     */
    public static final String EXTRA_CUSTOMER_ID = ".customer_id";
    /**
     * Filled by inject(this) at the end of onCreate; null before that.
     */
    @Inject
    SimpleContactPresenter simpleContactPresenter;

    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        // initIntent comes first because the fragment factory reads customerId.
        initIntent();
        SimpleContactFragment simpleContactFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> SimpleContactFragment.newInstance(customerId));

        // The module takes the fragment, so this step must follow the fragment lookup.
        DaggerSimpleContactComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .simpleContactModule(new SimpleContactModule(simpleContactFragment))
                .build().inject(this);
    }

    private void initIntent() {
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
    }

}
