/*
 * Shows a MenuSettingFragment in the single fragment container and injects a MenuSettingPresenter
 * through a component whose module is built with that fragment; the fragment is found or added
 * before the component is built because the module needs the instance.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerMenuSettingComponent;
import com.pelsafen.zbj.activity.module.MenuSettingModule;
import com.pelsafen.zbj.presenter.MenuSettingPresenter;
import com.pelsafen.zbj.view.fragment.MenuSettingFragment;

import javax.inject.Inject;

public class MenuSettingActivity extends BaseActivity {

    @Inject
    MenuSettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        // The helper gets a factory lambda rather than a fragment, so a new instance is
        // constructed only when the helper calls it.
        MenuSettingFragment menuSettingFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> MenuSettingFragment.newInstance());

        DaggerMenuSettingComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .menuSettingModule(new MenuSettingModule(menuSettingFragment))
                .build().inject(this);
    }
}
