/*
 * Shows the screen for marking a business as lost, paused or deleted. onCreate reads a type code
 * and a business id from the intent, then obtains a LoseBusinessFragment built with both. It then
 * builds the Dagger component whose module wraps that fragment to inject the presenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerLoseBusinessComponent;
import com.pelsafen.zbj.activity.module.LoseBusinessModule;
import com.pelsafen.zbj.presenter.LoseBusinessPresenter;
import com.pelsafen.zbj.view.fragment.LoseBusinessFragment;

import javax.inject.Inject;

public class LoseBusinessActivity extends BaseActivity {
    /**
     * These codes are stored under ARG_FROM_TYPE and passed to the fragment unchanged. TYPE_LOSE
     * is the fallback when the extra is missing.
     */
    public static final int TYPE_LOSE = 0;
    public static final int TYPE_PAUSE = 1;
    public static final int TYPE_DELETE = 2;
    public static final String EXTRA_BUSINESS_ID = "business_id";
    public static final String ARG_FROM_TYPE = "from_type";
    @Inject
    LoseBusinessPresenter presenter;
    /**
     * Without an initializer this starts at 0, which equals TYPE_LOSE. initIntent overwrites it
     * before the fragment lookup.
     */
    private int fromType;
    private String businessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // This has to run before the lookup, because the lambda reads fromType and businessId at
        // the moment it is called.
        initIntent();
        LoseBusinessFragment loseBusinessFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> LoseBusinessFragment.newInstance(fromType, businessId));
        DaggerLoseBusinessComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .loseBusinessModule(new LoseBusinessModule(loseBusinessFragment))
                .build()
                .inject(this);
    }

    private void initIntent() {
        // For example, an intent with from type 2 and a business id yields newInstance(2, id). An
        // empty intent yields newInstance(0, null).
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_LOSE);
        businessId = getIntent().getStringExtra(EXTRA_BUSINESS_ID);
    }
}
