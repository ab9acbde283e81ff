/*
 * Hosts a TaskFragment in the shared container layout and injects the TaskPresenter through a
 * Dagger component. The order matters: initIntent reads the from-type before the fragment is built
 * with it, and the fragment must exist before TaskModule receives it. Back presses go to the
 * fragment first.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerTaskComponent;
import com.pelsafen.zbj.activity.module.TaskModule;
import com.pelsafen.zbj.presenter.TaskPresenter;
import com.pelsafen.zbj.view.fragment.TaskFragment;

import javax.inject.Inject;

public class TaskActivity extends BaseActivity {
    TaskFragment taskFragment;
    @Inject
    TaskPresenter presenter;
    public static final String ARG_FROM_TYPE = "from_type";
    public static final int TYPE_NORMAL = 0;
    /**
     * Stays TYPE_NORMAL when the intent carries no from_type extra.
     */
    private int fromType = TYPE_NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        initIntent();

        // The lambda builds a new fragment from fromType when findOrAddFragment needs one.
        taskFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> TaskFragment.newInstance(fromType));

        DaggerTaskComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .taskModule(new TaskModule(taskFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // The fragment returns true when it handled the back press itself; only otherwise does the
        // activity close.
        if (!taskFragment.onBackPressed()){
            super.onBackPressed();
        }
    }

    private void initIntent() {
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_NORMAL);
    }
}
