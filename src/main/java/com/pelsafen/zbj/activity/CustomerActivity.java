/*
 * Hosts the customer list screen. It reads a mode from the launching intent and finds or adds a
 * CustomerFragment for that mode in the container. Dagger then builds a presenter around that
 * fragment and injects it. Back presses go to the fragment first.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerCustomerComponent;
import com.pelsafen.zbj.activity.module.CustomerModule;
import com.pelsafen.zbj.presenter.CustomerPresenter;
import com.pelsafen.zbj.view.fragment.CustomerFragment;

import javax.inject.Inject;

public class CustomerActivity extends BaseActivity{
    /**
     * Values for ARG_FROM_TYPE; an intent without that extra falls back to TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 0; // 普通客户
    public static final int TYPE_SELECT = 1; // 可选列表
    public static final String ARG_FROM_TYPE = "from_type"; // 类型

    @Inject
    CustomerPresenter customerPresenter;
    CustomerFragment customerFragment;

    private int fromType = TYPE_NORMAL; // 默认普通客户

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Must run before the fragment factory below, which reads fromType.
        initIntent();

        // Create the presenter
        customerFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> CustomerFragment.newInstance(fromType));

        // Injection comes after the fragment is in hand because CustomerModule is built from it.
        DaggerCustomerComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .customerModule(new CustomerModule(customerFragment))
                .build().inject(this);
    }

    /**
     * 拦截返回事件，先交给fragment处理
     */
    @Override
    public void onBackPressed() {
        // A false return from the fragment lets the default back handling close the activity.
        if (!customerFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void initIntent() {
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_NORMAL);
    }
}
