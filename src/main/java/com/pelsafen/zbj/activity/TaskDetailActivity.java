/*
 * Shows one task's details by hosting a TaskDetailFragment built from the task id in the intent,
 * then injects the presenter through a Dagger component given that fragment. reLoadInfo lets other
 * code refresh the details and mark the result as changed.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerTaskDetailComponent;
import com.pelsafen.zbj.activity.module.TaskDetailModule;
import com.pelsafen.zbj.presenter.TaskDetailPresenter;
import com.pelsafen.zbj.view.fragment.TaskDetailFragment;

import javax.inject.Inject;

public class TaskDetailActivity extends BaseActivity {

    private String id;

    TaskDetailFragment taskDetailFragment;

    @Inject
    TaskDetailPresenter presenter;

    /**
     * Intent key for the task id; when it is absent, id stays null and the fragment is built with
     * null.
     */
    public static final String TASK_ID = ".task_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        initIntent();

        taskDetailFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> TaskDetailFragment.newInstance(id));

        DaggerTaskDetailComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .taskDetailModule(new TaskDetailModule(taskDetailFragment))
                .build()
                .inject(this);

    }

    private void initIntent(){
        id = getIntent().getStringExtra(TASK_ID);
    }

    /**
     * Sets RESULT_OK first, so the calling screen learns of a change even when no fragment exists
     * to reload.
     */
    public void reLoadInfo(){
        setResult(RESULT_OK);
        if (taskDetailFragment != null){
            taskDetailFragment.loadInfo();
        }
    }
}
