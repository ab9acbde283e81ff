/*
 * Hosts the add or edit task screen. onCreate reads the mode and three string extras, finds or
 * adds an AddTaskFragment built from them, then builds a Dagger component around that fragment to
 * inject the presenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerAddTaskComponent;
import com.pelsafen.zbj.activity.module.AddTaskModule;
import com.pelsafen.zbj.presenter.AddTaskPresenter;
import com.pelsafen.zbj.view.fragment.AddTaskFragment;

import javax.inject.Inject;

public class AddTaskActivity extends BaseActivity {
    /**
     * Mode values for ARG_FROM_TYPE; a missing extra means TYPE_ADD.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;

    public static final String ARG_FROM_TYPE = "from_type";
    public static final String EXTRA_TASK_ID = "task_id";
    public static final String EXTRA_CUSTOMER_ID = "customer_id";
    public static final String EXTRA_CUSTOMER_NAME = "customer_name";

    private int fromType = TYPE_ADD;

    @Inject
    AddTaskPresenter presenter;
    /**
     * Kept as a field so the same fragment reference passed to AddTaskModule stays reachable from
     * the activity.
     */
    AddTaskFragment addTaskFragment;
    private String taskId;
    private String customerId;
    private String customerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        initIntent();

        addTaskFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> AddTaskFragment.newInstance(fromType, taskId, customerId, customerName));

        // Must follow the fragment lookup, since AddTaskModule is constructed with
        // addTaskFragment.
        DaggerAddTaskComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .addTaskModule(new AddTaskModule(addTaskFragment))
                .build().inject(this);
    }

    private void initIntent() {
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_ADD);
        // String extras read as null when absent and are handed to the fragment as is.
        taskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        customerName = getIntent().getStringExtra(EXTRA_CUSTOMER_NAME);
    }
}
