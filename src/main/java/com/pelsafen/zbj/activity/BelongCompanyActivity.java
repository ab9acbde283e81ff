/*
 * Reads a passport id and the currently selected value from the intent and finds or adds a
 * BelongCompanyFragment built from both. It then injects the presenter through a Dagger component
 * whose module wraps that fragment.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerBelongCompanyComponent;
import com.pelsafen.zbj.activity.module.BelongCompanyModule;
import com.pelsafen.zbj.presenter.BelongCompanyPresenter;
import com.pelsafen.zbj.view.fragment.BelongCompanyFragment;

import javax.inject.Inject;

/**
 * 选择客户所属公司
 */
public class BelongCompanyActivity extends BaseActivity {
    /**
     * Intent keys for the passport id and the preselected company. Both are read as strings and
     * are null when absent.
     */
    public static final String PASSPORT_ID = "passport_id";
    public static final String ARG_SELECT_VALUE = "select_value";
    BelongCompanyFragment belongCompanyFragment;
    private String passportId;
    private String selectCompany;
    @Inject
    BelongCompanyPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        initData();

        // initData must run first so the factory sees the intent values.
        belongCompanyFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> BelongCompanyFragment.newInstance(passportId, selectCompany));

        DaggerBelongCompanyComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .belongCompanyModule(new BelongCompanyModule(belongCompanyFragment))
                .build().inject(this);
    }

    private void initData() {
        passportId = getIntent().getStringExtra(PASSPORT_ID);
        selectCompany = getIntent().getStringExtra(ARG_SELECT_VALUE);
    }
}
