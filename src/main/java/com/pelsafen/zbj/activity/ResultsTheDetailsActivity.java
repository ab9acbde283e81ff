/*
 * Hosts ResultsTheDetailsFragment for one of two detail types, sales amount or customer, and wires
 * up its presenter. onCreate reads the type, the salesperson id and name, and the permission flag
 * from the intent. It then finds or adds the fragment with those values and builds the Dagger
 * component around that fragment to inject the presenter. Back presses go to the fragment first.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerResultsTheDetailsComponent;
import com.pelsafen.zbj.activity.module.ResultsTheDetailsModule;
import com.pelsafen.zbj.presenter.ResultsTheDetailsPresenter;
import com.pelsafen.zbj.view.fragment.ResultsTheDetailsFragment;

import javax.inject.Inject;

/**
 * @des 根据不同类型跳转到不同界面：TYPE_SALE_AMOUNT(销售额)、TYPE_CUSTOMER(客户)
 */
public class ResultsTheDetailsActivity extends BaseActivity {

    /**
     * 跳转参数key：类型
     */
    public static final String ARG_FROM_TYPE = "from_type";
    /**
     * 跳转参数key：业务员id
     */
    public static final String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    /**
     * 跳转参数key：业务员名字
     */
    public static final String EXTRA_SELECTED_PERSON_NAME = "selected_person_name";
    /**
     * 跳转参数key：客户数量是否有跳转权限
     */
    public static final String EXTRA_CUSTOMER_HAS_PERMISSION = "customer_has_permission";

    /**
     * 类型：销售额
     */
    public static final int TYPE_SALE_AMOUNT = 0;
    /**
     * 类型：客户
     */
    public static final int TYPE_CUSTOMER = 1;

    /**
     * Package-visible so ResultsTheDetailsActivity_MembersInjector can assign it; it stays null
     * until inject(this) at the end of onCreate.
     */
    @Inject
    ResultsTheDetailsPresenter resultsTheDetailsPresenter;

    private ResultsTheDetailsFragment resultsTheDetailsFragment;
    private int fromType = TYPE_SALE_AMOUNT;
    private String personId;
    private String personName;
    private String hasPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Must run before the fragment factory below, because that lambda reads fromType,
        // personId, personName and hasPermission.
        initIntent();

        resultsTheDetailsFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ResultsTheDetailsFragment.newInstance(fromType, personId, personName, hasPermission));

        // The module is handed the fragment, so this comes after the fragment lookup; the
        // presenter field is usable only once this chain finishes.
        DaggerResultsTheDetailsComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .resultsTheDetailsModule(new ResultsTheDetailsModule(resultsTheDetailsFragment))
                .build().inject(this);

    }

    private void initIntent() {
        // A missing type falls back to TYPE_SALE_AMOUNT (0); missing string extras come back null
        // and are passed on to the fragment as null.
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_SALE_AMOUNT);
        personId = getIntent().getStringExtra(EXTRA_SELECTED_PERSON_ID);
        personName = getIntent().getStringExtra(EXTRA_SELECTED_PERSON_NAME);
        hasPermission = getIntent().getStringExtra(EXTRA_CUSTOMER_HAS_PERMISSION);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when the fragment exists and its own onBackPressed returns
        // false; a true return means the fragment handled the press.
        if (resultsTheDetailsFragment != null) {
            if (!resultsTheDetailsFragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }
}
