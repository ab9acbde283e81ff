/*
 * Shows one task's details read-only and lets the user edit them. When the view is created, the
 * fragment builds its own presenter and asks it to load the task id given to newInstance. The
 * presenter answers through displayInformation, which fills each labelled row via setDetail and
 * hides the edit link for ended or terminated tasks. Tapping edit opens AddTaskActivity in edit
 * mode for a result. A RESULT_OK reply reloads the details, sets the host's result to OK and, when
 * the host is TaskDetailActivity, asks it to reload as well.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddTaskActivity;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.contract.TaskDetailsCommonContract;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;
import com.pelsafen.zbj.presenter.TaskDetailsCommonPresenter;

import java.util.List;

/**
 * 任务信息fragment
 */
public class TaskDetailsCommonFragment extends BaseFragment implements TaskDetailsCommonContract.View {

    /**
     * Bundle key under which newInstance stores the task id and onCreate reads it back.
     */
    private static final String EXTRA_ID = "id";
    /**
     * onActivityResult matches on this code to know the edit screen is the one returning.
     */
    public static final int REQUEST_CODE_EDIT_TASK = 0;  // 转换的Activity的requestCode为0

    private Unbinder unbinder;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_interview_customer)
    TextView tvInterviewCustomer;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_follow_frequency)
    TextView tvFollowFrequency;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    @BindView(R.id.tv_interview_address)
    TextView tvInterviewAddress;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    private TaskDetailsCommonContract.Presenter presenter;

    /**
     * Task id from the arguments; it stays null when the fragment has no arguments and is passed
     * unchanged to loadInfo and the edit intent.
     */
    private String taskId;
    //已结束
    private static final String TASK_OVER = "YJS";
    //已终止
    private static final String TASK_STOP = "YZZ";

    public static TaskDetailsCommonFragment newInstance(String id) {
        TaskDetailsCommonFragment fragment = new TaskDetailsCommonFragment();
        Bundle args = new Bundle();
        // The id goes into the arguments bundle rather than a field, so the system restores it
        // when it recreates the fragment.
        args.putString(EXTRA_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_task_detail_common, container, false);
        // Views must be bound here, before onViewCreated starts the load whose callback writes to
        // them; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

    }

    private void initData() {
        // The presenter is created here and not taken from setPresenter, so each new view gets a
        // new presenter and a fresh load.
        presenter = new TaskDetailsCommonPresenter(getActivity(), this);
        presenter.loadInfo(taskId);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen triggers a refresh; a cancelled edit
        // leaves the shown data unchanged.
        if (requestCode == REQUEST_CODE_EDIT_TASK && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                //重新请求网络
                presenter.loadInfo(taskId);
            }
            // Passing RESULT_OK upward lets the screen that opened the host know the task changed.
            getActivity().setResult(Activity.RESULT_OK);
            if (getActivity() instanceof TaskDetailActivity) {
                ((TaskDetailActivity) getActivity()).reLoadInfo();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Stops the presenter's pending work before unbind releases the views.
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void setPresenter(TaskDetailsCommonContract.Presenter presenter) {

    }


    @Override
    public void displayInformation(TaskDetailInfo taskDetailInfo) {
        // A null response or null data leaves every row as it was.
        if (taskDetailInfo != null && taskDetailInfo.getData() != null) {
            TaskDetailInfo.DataBean details = taskDetailInfo.getData();
            String taskStatus = details.getStatus();
            // The status comparison ignores case. Any other status, including null, shows the edit
            // link.
            if (TASK_OVER.equalsIgnoreCase(taskStatus) || TASK_STOP.equalsIgnoreCase(taskStatus)) {
                tvEdit.setVisibility(View.GONE);
            } else {
                tvEdit.setVisibility(View.VISIBLE);
            }

            setDetail(tvName, getString(R.string.task_name_describe_format), details.getDescription());
            setDetail(tvInterviewCustomer, getString(R.string.relation_customer_format), details.getCustomerName());
            setDetail(tvTaskType, getString(R.string.task_type_format), details.getTypeName());
            // If formatting the end time throws, only the end-date row is hidden and the remaining
            // rows are still filled.
            try {
                setDetail(tvEndDate, getString(R.string.task_end_time_format), TimeUtils.formatTime(details.getEndTime(), TimeUtils.YMD_SDF));
            } catch (Exception e) {
                tvEndDate.setVisibility(View.GONE);
            }
            setDetail(tvFollowFrequency, getString(R.string.follow_frequency_format), details.getTrackingFrequencyName());
            setDetail(tvExecutor, getString(R.string.task_executor_format), details.getUserName());
            List<Sharer.DataEntity.ContentEntity> theAssistantList = details.getInformedList();
            // Each name gets two trailing spaces, so names A and B give "A  B  ". A null or empty
            // list gives "", and setDetail then hides the assistant row.
            String assistants = "";
            if (theAssistantList != null && theAssistantList.size() > 0) {
                for (Sharer.DataEntity.ContentEntity item : theAssistantList) {
                    assistants += item.getName() + "  ";
                }
            }
            setDetail(tvAssistant, getString(R.string.task_assistant_format), assistants);
            setDetail(tvInterviewAddress, getString(R.string.task_address_format), details.getLocation());
        }
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                /**
                 * 跳转到编辑任务界面
                 */
                Intent intentET = new Intent(getActivity(), AddTaskActivity.class);
                intentET.putExtra("from_type", AddTaskActivity.TYPE_EDIT);
                intentET.putExtra("task_id", taskId);
                // The edit screen is started for a result so that onActivityResult can reload
                // after a save.
                startActivityForResult(intentET, REQUEST_CODE_EDIT_TASK);
                break;
        }
    }

    /**
     * Fills one labelled row from a format string with one placeholder, rendered as HTML. Empty or
     * null detail hides the row, so a blank field leaves no bare label behind. A non-empty detail
     * makes the row visible again.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            v.setVisibility(View.VISIBLE);
            // On API levels below N the one-argument Html.fromHtml is used; newer levels use the
            // overload that takes a flags argument.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // The detail fills the single placeholder before HTML parsing. For example, a
                // format of "Name: %s" with "Visit" gives "Name: Visit".
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), 0x3f));
            }
        } else {
            v.setVisibility(View.GONE);
        }
    }

}
