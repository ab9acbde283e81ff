/*
 * Shows one task's detail screen: the task id comes from the fragment arguments, the presenter
 * loads the task, and displayInformation fills the status, customer, description and a property
 * line and adjusts the top-bar actions. A top-right pop-up menu offers stop, mark-finished and
 * delete, each confirmed in a dialog that calls the presenter; on success the host activity gets
 * RESULT_OK and finishes. The edit and customer screens are started for a result, and an OK result
 * reloads the task and passes OK on to the host. Two pager tabs show follow records and details,
 * and they are rebuilt after each load so they get the latest customer and company ids. The
 * presenter must be set through setPresenter before loads do anything, because loadInfo skips the
 * call while it is null.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddTaskActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.contract.TaskDetailContract;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;
import com.pelsafen.zbj.view.util.audio.MediaManager;
import com.pelsafen.zbj.view.widget.dialog.CustomerInfoDialog;
import com.pelsafen.zbj.view.widget.dialog.DeleteTaskDialog;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.popwindow.DetailPopWindow;

/**
 * 任务详情
 */

public class TaskDetailFragment extends BaseFragment implements TaskDetailContract.View, View.OnClickListener {

    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    private TaskDetailContract.Presenter presenter;

    private TypePagerAdapter typeAdapter;

    private String taskId;
    private DetailPopWindow popWindow;
    /**
     * Items taken from popWindow in onCreateView; overTask is the menu's pause item, relabelled in
     * initData as the mark-finished action.
     */
    private TextView stopTask;
    private TextView deleteTask;
    private TextView overTask;
    /**
     * Status, customer, company and record flag stay null until displayInformation first runs, and
     * the menu and delete checks read them.
     */
    private String taskStatus;
    private String customerId;
    private String companyId;
    private String hasRecord;
    /**
     * Replaced only when a customer response has non-null data, so a failed or empty response
     * keeps the previous value.
     */
    private CustomerDetailWrap mCustomerDetailWrap;
    /**
     * The request codes tell the two started screens apart in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT_TASK = 0;
    private static final int REQUEST_CODE_CUSTOMER_DETAIL = 1;
    /**
     * Status codes are compared case-insensitively and are sent as-is to updateTaskStatus.
     */
    private static final String TASK_OVER = "YJS";
    private static final String TASK_STOP = "YZZ";

    public static TaskDetailFragment newInstance(String id) {
        TaskDetailFragment fragment = new TaskDetailFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back, or taskId stays null.
        args.putString(".task_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, taskId stays null and presenter.load receives null.
        if (getArguments() != null) {
            taskId = getArguments().getString(".task_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_task_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        popWindow = new DetailPopWindow(getActivity());
        // At first the menu hides its edit item, that item's divider, the pause item and the
        // delete divider; the rl_top_right handler shows the pause item again for tasks that are
        // not stopped.
        popWindow.setEditVisibility(View.GONE);
        popWindow.setLineEditVisibility(View.GONE);
        popWindow.setPauseVisibility(View.GONE);
        popWindow.setLineDeleteVisibility(View.GONE);
        stopTask = popWindow.getStop();
        deleteTask = popWindow.getDelete();
        overTask = popWindow.getPause();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.task_detail));
        ivTopRight.setImageResource(R.mipmap.icon_top_more);
        ivTopRightSecondary.setImageResource(R.mipmap.icon_top_edit);
        ivTopRight.setVisibility(View.VISIBLE);
        // The load is requested before typeAdapter exists, so displayInformation checks
        // typeAdapter for null before notifying it.
        loadInfo();
        overTask.setText(getString(R.string.mark_end));
        Drawable img = getActivity().getResources().getDrawable(R.mipmap.icon_stop);
        // setCompoundDrawables draws a drawable using its own bounds, so they are set to the
        // intrinsic minimum size first; without bounds the icon has no size.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        overTask.setCompoundDrawables(img, null, null, null);
        stopTask.setOnClickListener(this);
        deleteTask.setOnClickListener(this);
        overTask.setOnClickListener(this);
        stopTask.setText(getString(R.string.stop_label));
        // This uses the child fragment manager, so the pages are owned by this fragment rather
        // than by the activity.
        typeAdapter = new TypePagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(typeAdapter);
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound, and the null check covers a
        // fragment whose presenter was never set.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.rl_top_left, R.id.rl_top_right, R.id.rl_top_right_secondary, R.id.tv_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.tv_customer: {
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                // customerId is null if the task has not loaded yet.
                intent.putExtra(".id", customerId);
                startActivityForResult(intent, REQUEST_CODE_CUSTOMER_DETAIL);
                break;
            }
            case R.id.rl_top_right_secondary: {
                Intent intentET = new Intent(getActivity(), AddTaskActivity.class);
                intentET.putExtra("from_type", AddTaskActivity.TYPE_EDIT);
                intentET.putExtra("task_id", taskId);
                startActivityForResult(intentET, REQUEST_CODE_EDIT_TASK);
            }
            break;
            case R.id.rl_top_right: {
                // The menu is shown first and then adjusted. With an empty status it keeps its
                // previous visibility. "YZZ" in any case hides the stop and pause items and their
                // dividers and leaves delete. Any other status shows them.
                popWindow.showAsDropDown(rlTopRight, 0, 0);
                if (!TextUtils.isEmpty(taskStatus)) {
                    if (TASK_STOP.equalsIgnoreCase(taskStatus)) {
                        //已终止的任务
                        popWindow.setStopVisibility(View.GONE);
                        popWindow.setLineStopVisibility(View.GONE);
                        popWindow.setPauseVisibility(View.GONE);
                        popWindow.setLineDeleteVisibility(View.GONE);
                    } else {
                        popWindow.setStopVisibility(View.VISIBLE);
                        popWindow.setLineStopVisibility(View.VISIBLE);
                        popWindow.setPauseVisibility(View.VISIBLE);
                        popWindow.setLineDeleteVisibility(View.VISIBLE);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_pause is the item relabelled as mark-finished, so it opens the finish-task dialog
            // and not a pause action.
            case R.id.tv_pause:
                showOverTaskDialog();
                popWindow.dismiss();
                break;
            case R.id.tv_stop:
                showStopTaskDialog();
                popWindow.dismiss();
                break;
            case R.id.tv_delete:
                popWindow.dismiss();
                // Delete goes ahead only when the record flag is known. "Y" shows a tip that the
                // task cannot be deleted, any other value opens the confirm dialog, and a null or
                // empty flag only closes the menu.
                if (!TextUtils.isEmpty(hasRecord)) {
                    if ("Y".equals(hasRecord)) {
                        TipDialog.tipDialog(getActivity(), getString(R.string.record_status_cannot_delete));
                    } else {
                        showDeleteDialog();
                    }
                }
                break;
        }
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The no-network banner shows while there is no connection and is hidden once the
        // connection is back.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(TaskDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void displayInformation(TaskDetailInfo taskDetailInfo) {
        // A null response or a response with null data leaves the whole screen unchanged.
        if (taskDetailInfo != null && taskDetailInfo.getData() != null) {
            TaskDetailInfo.DataBean details = taskDetailInfo.getData();
            companyId = details.getCompanyId();
            taskStatus = details.getStatus();
            customerId = details.getCustomerId();
            hasRecord = details.getHasRecord();
            if (!TextUtils.isEmpty(customerId)) {
                // The customer lookup runs only for a non-empty id, and its result arrives in
                // displayCustomerInfo.
                presenter.loadCustomerInfo(customerId);
            }
            // "YJS" hides the whole top-right menu. "YZZ" keeps the menu but hides the edit icon.
            // Any other status shows both.
            if (TASK_OVER.equalsIgnoreCase(taskStatus)) {
                //已完成
                ivTopRight.setVisibility(View.GONE);
                rlTopRight.setVisibility(View.GONE);
            } else {
                ivTopRight.setVisibility(View.VISIBLE);
                rlTopRight.setVisibility(View.VISIBLE);
                if (TASK_STOP.equalsIgnoreCase(taskStatus)) {
                    //已终止的任务
                    ivTopRightSecondary.setVisibility(View.GONE);
                } else {
                    ivTopRightSecondary.setVisibility(View.VISIBLE);
                }
            }
            // setDetail ignores null or empty text, so an empty description leaves the earlier
            // text in place.
            setDetail(tvDesc, details.getDescription());
            if (!TextUtils.isEmpty(details.getStatusName())) {
                tvStatus.setText(details.getStatusName());
            }
            if (!TextUtils.isEmpty(details.getCustomerName())) {
                setDetail(tvCustomer, details.getCustomerName());
                tvCustomer.setVisibility(View.VISIBLE);
            } else {
                tvCustomer.setVisibility(View.INVISIBLE);
            }
            // Parts are joined with two spaces. For example, user "A" and type "B" give "A  B";
            // with no user it becomes "  B". If the end time fails to format, only the separator
            // is appended.
            String property = "";
            if (!TextUtils.isEmpty(details.getUserName())) {
                property = details.getUserName();
            }
            if (!TextUtils.isEmpty(details.getTypeName())) {
                property = property + "  " + details.

                        getTypeName();
            }
            if (!TextUtils.isEmpty(details.getEndTime()))

            {
                try {
                    property = property + "  " + TimeUtils.formatTime(details.getEndTime(), TimeUtils.YMD_SDF);
                } catch (Exception e) {
                    property = property + "  ";
                }
            }
            // When user, type and end time are all empty, the property view keeps its previous
            // text.
            if (

                    !TextUtils.isEmpty(property))

            {
                tvProperty.setText(property);
            }
            if (typeAdapter != null)

            {
                // Combined with POSITION_NONE in the adapter, this recreates both pages so they
                // are built with the ids just loaded.
                typeAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void updateTaskStatusSuc() {
        // A status change counts as a change for the caller: the host activity returns RESULT_OK
        // and closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void deleteTaskSuccess() {
        // Deletion closes the screen the same way and reports RESULT_OK to the caller.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void displayCustomerInfo(CustomerDetailWrap customerDetailWrap) {
        if (customerDetailWrap != null && customerDetailWrap.getData() != null) {
            mCustomerDetailWrap = customerDetailWrap;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit reloads this task and marks the host result OK so the caller refreshes
        // as well.
        if (requestCode == REQUEST_CODE_EDIT_TASK) {
            if (resultCode == Activity.RESULT_OK) {
                loadInfo();
                getActivity().setResult(Activity.RESULT_OK);
            }
        } else if (requestCode == REQUEST_CODE_CUSTOMER_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                // Reloads the task one second after the customer detail screen returns OK, not at
                // once. The Handler is bound to the looper of the calling thread, and the reload
                // is skipped once the view is destroyed.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (viewpager != null) {
                            loadInfo();
                        }
                    }
                }, 1000);
                // The OK result is set at once, before the delayed reload runs.
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    /**
     * The load does nothing until a presenter has been set.
     */
    public void loadInfo() {
        if (presenter != null) {
            presenter.load(taskId);
        }
    }

    private void showStopTaskDialog() {
        // Confirming sends the "YZZ" stop status; on success the presenter calls
        // updateTaskStatusSuc.
        DeleteTaskDialog mDialog = new DeleteTaskDialog(getActivity());
        mDialog.setTvTitle(getString(R.string.stop_task_hint));
        mDialog.setConfirmTitle(getString(R.string.btn_stop_task));
        mDialog.setClickListener(() -> {
            presenter.updateTaskStatus(taskId, TASK_STOP);
            mDialog.dismissDialog();
        });
    }


    private void showOverTaskDialog() {
        // Confirming sends the "YJS" finished status through the same presenter call as stopping.
        DeleteTaskDialog mDialog = new DeleteTaskDialog(getActivity());
        mDialog.setTvTitle(getString(R.string.over_task_hint));
        mDialog.setConfirmTitle(getString(R.string.btn_stop_over));
        mDialog.setClickListener(() -> {
            presenter.updateTaskStatus(taskId, TASK_OVER);
            mDialog.dismissDialog();
        });
    }

    private void showDeleteDialog() {
        // The delete dialog keeps its default title and confirm text; only the action is set here.
        DeleteTaskDialog dialog = new DeleteTaskDialog(getActivity());
        dialog.setClickListener(() -> {
            presenter.deleteTask(taskId);
            dialog.dismissDialog();
        });
    }

    /**
     * Null or empty text is skipped. API 24 and later parse HTML in compact mode, while older
     * versions use the single-argument fromHtml.
     */
    private void setDetail(TextView v, String detail) {
        if (!TextUtils.isEmpty(detail))
            if (Build.VERSION.SDK_INT < 24) {
                v.setText(Html.fromHtml(detail));
            } else {
                v.setText(Html.fromHtml(detail, Html.FROM_HTML_MODE_COMPACT));
            }
    }


    private void showCustomerInfoDialog(CustomerDetailWrap customerDetailWrap) {
        CustomerInfoDialog customerInfoDialog = new CustomerInfoDialog(getActivity());
        customerInfoDialog.initData(customerDetailWrap);
    }

    /**
     * Pages come from the child fragment manager, and the state-saving adapter may destroy and
     * rebuild pages that are off-screen.
     */
    private class TypePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The titles are read once when the adapter is built, and their order matches the
         * positions in getItem.
         */
        private final String[] TITLES = {getString(R.string.follow_record), getString(R.string.the_details)};

        public TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged drop the current pages and
            // call getItem again.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Position 0 is the follow-record page, given the taskId, companyId and customerId
                // held when it is created; these are null before the first load.
                return RecordCommonFragment.newInstance(taskId, "", "", companyId, customerId, "", 1, "", "", "", "", 1, "");
            } else {
                // Every position other than 0 gets the task details page.
                return TaskDetailsCommonFragment.newInstance(taskId);
            }
        }

        @Override
        public int getCount() {
            // The page count follows the title array, so there are two pages.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
