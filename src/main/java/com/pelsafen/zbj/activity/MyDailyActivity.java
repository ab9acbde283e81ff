/*
 * Places a MyDailyFragment in the container, reusing one already present, then builds the Dagger
 * component with that fragment so the presenter field is injected.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerMyDailyComponent;
import com.pelsafen.zbj.activity.module.MyDailyModule;
import com.pelsafen.zbj.presenter.MyDailyPresenter;
import com.pelsafen.zbj.view.fragment.MyDailyFragment;

import javax.inject.Inject;

public class MyDailyActivity extends BaseActivity {
    /**
     * Set in onCreate before the component is built; null until then.
     */
    MyDailyFragment myDailyFragment;

    @Inject
    MyDailyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        myDailyFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> MyDailyFragment.newInstance());

        // MyDailyModule takes the fragment, so this has to run after findOrAddFragment returns.
        DaggerMyDailyComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .myDailyModule(new MyDailyModule(myDailyFragment))
                .build().inject(this);
    }
}
