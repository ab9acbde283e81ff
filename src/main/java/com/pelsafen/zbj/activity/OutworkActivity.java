/*
 * Hosts an OutworkFragment, created without arguments, in the container layout, then builds a
 * Dagger component with a module that takes the fragment and injects the presenter. Back presses
 * go to the fragment first, and the activity handles them only when the fragment returns false.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerOutworkComponent;
import com.pelsafen.zbj.activity.module.OutworkModule;
import com.pelsafen.zbj.presenter.OutworkPresenter;
import com.pelsafen.zbj.view.fragment.OutworkFragment;

import javax.inject.Inject;

public class OutworkActivity extends BaseActivity {

    /**
     * Kept as a field because onBackPressed delegates to it.
     */
    OutworkFragment outworkFragment;

    @Inject
    OutworkPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Placed after setContentView so the layout's views exist when binding.
        ButterKnife.bind(this);

        outworkFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> OutworkFragment.newInstance());

        // Must follow the fragment lookup because OutworkModule is constructed with the fragment.
        DaggerOutworkComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .outworkModule(new OutworkModule(outworkFragment)).build().inject(this);

    }

    @Override
    public void onBackPressed() {
        // False means the fragment did not handle the press, so the default behaviour runs.
        if (!outworkFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
