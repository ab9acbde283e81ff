/*
 * Hosts SetSimpleItemFragment for a single settings item, picked by an int under FROM_TYPE: name,
 * email, sex or about. onCreate reads the type and finds or adds the fragment with it. It then
 * builds the Dagger component around the fragment to inject the presenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerSetSimpleItemComponent;
import com.pelsafen.zbj.activity.module.SetSimpleItemModule;
import com.pelsafen.zbj.presenter.SetSimpleItemPresenter;
import com.pelsafen.zbj.view.fragment.SetSimpleItemFragment;

import javax.inject.Inject;

/**
 * @des 根据不同类型 跳转到不同界面：TYPE_NAME(名字)、TYPE_MAIL(邮箱)、TYPE_SEX(性别)、TYPE_ABOUT(关于)
 */
public class SetSimpleItemActivity extends BaseActivity {

    /**
     * 跳转参数 key：类型
     */
    public static final String FROM_TYPE = ".from_type";
    /**
     * 类型：名字
     */
    public static final int TYPE_NAME = 0;
    /**
     * 类型：邮箱
     */
    public static final int TYPE_MAIL = 1;
    /**
     * 类型：性别
     */
    public static final int TYPE_SEX = 2;
    /**
     * 类型：关于
     */
    public static final int TYPE_ABOUT = 3;

    /**
     * Package-visible for SetSimpleItemActivity_MembersInjector; null until inject(this)
     * completes.
     */
    @Inject
    SetSimpleItemPresenter setSimpleItemPresenter;

    private int fromType = TYPE_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        // Sets fromType before the fragment factory lambda reads it.
        initIntent();
        SetSimpleItemFragment setSimpleItemFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> SetSimpleItemFragment.newInstance(fromType));

        // Built after the fragment exists, because the module takes that fragment.
        DaggerSetSimpleItemComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .setSimpleItemModule(new SetSimpleItemModule(setSimpleItemFragment))
                .build().inject(this);
    }

    private void initIntent() {
        // The key is ".from_type", with a leading dot, so callers must use this constant; a
        // missing or mismatched key yields TYPE_NAME (0). SettingActivity, for example, sends
        // TYPE_ABOUT (3) here.
        fromType = getIntent().getIntExtra(FROM_TYPE, TYPE_NAME);
    }
}
