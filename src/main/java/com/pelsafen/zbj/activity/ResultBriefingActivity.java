/*
 * Hosts the result briefing fragment in the shared container and injects its presenter via a
 * Dagger component built with that fragment. The fragment is resolved before the component, and
 * back presses reach the fragment first.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerResultBriefingComponent;
import com.pelsafen.zbj.activity.module.ResultBriefingModule;
import com.pelsafen.zbj.presenter.ResultBriefingPresenter;
import com.pelsafen.zbj.view.fragment.ResultBriefingFragment;

import javax.inject.Inject;

public class ResultBriefingActivity extends BaseActivity {

    /**
     * Kept for back press delegation.
     */
    private ResultBriefingFragment resultBriefingFragment;

    /**
     * Assigned by inject(this) at the end of onCreate and null before that.
     */
    @Inject
    ResultBriefingPresenter resultBriefingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        resultBriefingFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ResultBriefingFragment.newInstance());

        // Comes after the fragment lookup, because the module is constructed from that fragment.
        DaggerResultBriefingComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .resultBriefingModule(new ResultBriefingModule(resultBriefingFragment)).build().inject(this);

    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when the fragment returns false.
        if(!resultBriefingFragment.onBackPressed()){
            super.onBackPressed();
        }
    }
}
