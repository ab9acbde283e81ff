/*
 * Shows a paged list of tasks for one customer, whose id and name arrive through the newInstance
 * arguments. onCreateView binds the views and sets up the LRecyclerView with its adapters and its
 * refresh and load-more listeners. onViewCreated then creates the presenter and triggers a
 * refresh, so initRvContent must run before initData. Refresh resets to page 1, and load more
 * advances pageIndex until pageIndex*10 reaches totalElements. Each request is built by
 * getCriteria and sent to the presenter, which answers through displayInfo. A RESULT_OK return
 * from adding a task or from a task's detail reloads the list after one second.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddTaskActivity;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.contract.TaskCommonContract;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.presenter.TaskCommonPresenter;
import com.pelsafen.zbj.view.adapter.TaskCommonAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class TaskCommonFragment extends BaseFragment implements TaskCommonContract.View {

    /**
     * These request codes tell onActivityResult whether the return came from AddTaskActivity or
     * from TaskDetailActivity.
     */
    private static final int REQUEST_CODE_ADD_TASK = 0;
    private static final int REQUEST_CODE_TASK_DETAIL = 1;

    private static final String EXTRA_ID = "id";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";

    @BindView(R.id.rv_content)
    LRecyclerView rvContent;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;

    private Unbinder unbinder;
    private TaskCommonContract.Presenter presenter;
    private TaskCommonAdapter adapter;
    private LRecyclerViewAdapter lAdapter;

    /**
     * This list backs TaskCommonAdapter. displayInfo changes it in place and notifies both
     * adapters, so it must never be replaced by a new list.
     */
    private List<Task.DataBean.ContentBean> contentList;

    /**
     * Holds the 1-based page sent by getCriteria. It is reset to 1 on refresh and incremented on
     * load more.
     */
    private int pageIndex = 1;
    /**
     * Holds the total from the last response. Load more compares it with pageIndex*10 to decide
     * whether another page exists.
     */
    private int totalElements = 0;
    private String customerId;
    private String customerName;//添加任务所需的数据

    public TaskCommonFragment() {
        // Required empty public constructor
    }

    /**
     * Customer id and name go into the arguments Bundle so that onCreate can read them back,
     * including when the fragment is recreated.
     */
    public static TaskCommonFragment newInstance(String customerId,String customerName) {
        TaskCommonFragment fragment = new TaskCommonFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, customerId);
        args.putString(EXTRA_CUSTOMER_NAME,customerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            customerId = getArguments().getString(EXTRA_ID);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_task_common, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The listeners installed here use presenter only when they fire. That happens only after
        // initData has created it.
        initRvContent();


        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);

        presenter = new TaskCommonPresenter(getActivity(), this);
        // This fires the refresh listener from initRvContent, which loads page 1.
        rvContent.refresh();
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
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound, because unbind nulls every bound
        // field.
        if (null != presenter) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    /***  View  ***/

    @Override
    public void setPresenter(TaskCommonContract.Presenter presenter) {
    }

    @Override
    public void displayInfo(Task task) {
        // A null task or null data leaves the list, the no-data view and the loading indicator
        // unchanged.
        if (null != task && null != task.getData()) {
            totalElements = task.getData().getTotalElements();
            // Page 1 replaces the old content and later pages are appended. With totalElements 25,
            // pages 1 and 2 add 10 items each and page 3 adds 5. Load more then sees 3*10=30 >= 25
            // and sets no more.
            if (totalElements > 0 && null != task.getData().getContent() &&
                    task.getData().getContent().size() > 0) {
                if (pageIndex == 1)
                    contentList.clear();
                contentList.addAll(task.getData().getContent());
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                // An empty page clears the whole list, even on a later page, and shows the no-data
                // view.
                contentList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
            // This ends both the refresh and the load-more indicator. The 10 equals the fetch size
            // used in getCriteria.
            rvContent.refreshComplete(10);
        }
    }

    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        // Only tv_add is handled. It opens AddTaskActivity with the customer id and name taken
        // from the arguments.
        switch (view.getId()) {
            case R.id.tv_add:

                Intent intentA = new Intent(getActivity(), AddTaskActivity.class);
                intentA.putExtra("customer_id",customerId);
                intentA.putExtra("customer_name", customerName);
                startActivityForResult(intentA, REQUEST_CODE_ADD_TASK);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling either screen does not reload
        // the list.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_TASK:
                    new Handler().postDelayed(() -> {
                        // The view may be unbound during the one-second delay, which nulls
                        // rvContent, so it is checked before refreshing.
                        if (null != rvContent)
                            rvContent.refresh();
                    }, 1000);
                    break;
                case REQUEST_CODE_TASK_DETAIL:
                    new Handler().postDelayed(() -> {
                        if (null != rvContent)
                            rvContent.refresh();
                    }, 1000);
                    break;
            }
        }
    }

    private void initRvContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvContent.setLoadingMoreProgressStyle(23);
        LRefreshHeader mRefreshHeader = new LRefreshHeader(getActivity());
        rvContent.setRefreshHeader(mRefreshHeader);
        rvContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");
        contentList = new ArrayList<>();
        adapter = new TaskCommonAdapter(getActivity(), contentList);
        lAdapter = new LRecyclerViewAdapter(adapter);
        rvContent.setAdapter(lAdapter);
        lAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            // The clicked task's id is read from contentList at the clicked position. A RESULT_OK
            // return from the detail screen reloads the list.
            intent.putExtra(".task_id", contentList.get(position).getId());
            startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
        });
        rvContent.setOnRefreshListener(() -> {
            pageIndex = 1;
            presenter.loadInfo(getCriteria(pageIndex));
        });
        rvContent.setOnLoadMoreListener(() -> {
            // With totalElements 20, after page 2 the check 2*10 >= 20 stops paging. With 21, page
            // 3 is requested.
            if (pageIndex * 10 >= totalElements) {
                rvContent.setNoMore(true);
            } else {
                pageIndex++;
                presenter.loadInfo(getCriteria(pageIndex));
            }
        });
    }

    /***
     * 构造请求参数
     */
    private Criteria getCriteria(int pageIndex) {

        // Each request sends page and size as strings, with size fixed at 10. It is filtered by
        // the current user's id and this fragment's customerId, which may be null if no arguments
        // were set.
        Criteria criteria = new Criteria();

        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCurrentUserId(presenter.getUserId());
        conditionBean.setCustomerId(customerId);

        criteria.setPageIndex(String.valueOf(pageIndex));
        criteria.setFetchSize(String.valueOf(10));
        criteria.setCondition(conditionBean);
        return criteria;
    }
}
