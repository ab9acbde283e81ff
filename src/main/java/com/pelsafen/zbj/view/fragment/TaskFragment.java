/*
 * Shows a paged, filterable list of tasks and leaves all loading to a TaskContract presenter.
 * onCreateView binds the views and builds the left filter list, the right filter list and the
 * content list. initData then asks the presenter for filter groups and starts a refresh. The
 * refresh listener turns the applied selection into a JSON criteria string for loadContent, and
 * the presenter answers through displayFilter and displayContent. The filter panel edits the
 * working copy tempSelectedItemList, which is copied from selectedItemList on opening and copied
 * back only on confirm. setPresenter must run before the view is created, or initData loads
 * nothing.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddTaskActivity;
import com.pelsafen.zbj.activity.SearchActivity;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.contract.TaskContract;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.view.adapter.FilterLeftAdapter;
import com.pelsafen.zbj.view.adapter.FilterRightAdapter;
import com.pelsafen.zbj.view.adapter.TaskAdapter;
import com.pelsafen.zbj.view.entity.ConditionSelectedItem;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TaskFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TaskFragment extends BaseFragment implements TaskContract.View {

    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String ARG_FROM_TYPE = "from_type";

    /**
     * Only this fromType makes initData load the filters and the first page; any other value skips
     * that first load.
     */
    private static final int TYPE_NORMAL = 0;

    /**
     * These request codes tell results apart in onActivityResult: add and detail results refresh
     * after a delay, and a search result refreshes at once.
     */
    private static final int REQUEST_CODE_ADD_TASK = 0x0000;
    private static final int REQUEST_CODE_TASK_DETAIL = 0x0001;
    private static final int REQUEST_CODE_SEARCH = 0x0002;

    /**
     * The default 0 equals TYPE_NORMAL, so a fragment created without arguments loads like a
     * normal one.
     */
    private int fromType = 0;

    private Unbinder unbinder;

    private TaskContract.Presenter presenter;
    /**
     * This is the list object handed to TaskAdapter; it is only cleared and refilled in place
     * here, never reassigned.
     */
    private List<Task.DataBean.ContentBean> contentList; //内容列表
    private TaskAdapter adapter;
    private LRecyclerViewAdapter lAdapter;
    /**
     * This is the applied filter, with one entry per filter group in the same order as filterList.
     * Each entry's attribute value and dictNum become a key and value of the query condition, and
     * an empty dictNum means nothing is chosen for that group.
     */
    private List<ConditionSelectedItem> selectedItemList = new ArrayList<>();       //已选中的项
    /**
     * setCurPosition indexes this list by curPosition, so it must keep the same length and order
     * as filterList.
     */
    private List<ConditionSelectedItem> tempSelectedItemList = new ArrayList<>();
    private FilterLeftAdapter filterLeftAdapter;        //左
    private List<Condition.DataEntity> filterLeftList;
    private FilterRightAdapter filterRightAdapter;      //右
    private List<Condition.DataEntity.DictDTOListEntity> filterRightList;
    /**
     * It starts empty so setCurPosition does nothing until displayFilter replaces it with the
     * groups from the server.
     */
    private List<Condition.DataEntity> filterList = new ArrayList<>();
    /**
     * Index of the group shown in the left panel; it is kept between openings of the panel.
     */
    private int curPosition = 0;
    /**
     * The 1-based page requested: refresh resets it to 1 and load-more increments it.
     */
    private int pageIndex = 1;
    /**
     * Row total from the last answer; load-more compares it with pageIndex * 10 to stop paging.
     */
    private int totalElements = 0;

    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.app_bar_line)
    View appBarLine;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;

    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    @BindView(R.id.rl_root_filter)
    RelativeLayout rlRootFilter;
    @BindView(R.id.rv_filter_left)
    RecyclerView rvFilterLeft;
    @BindView(R.id.rv_filter_right)
    RecyclerView rvFilterRight;
    @BindView(R.id.ll_cancel_sure)
    LinearLayout llCancelSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.rv_content)
    LRecyclerView rvContent;

    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;

    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * One handler serves the panel's cancel and confirm buttons, the back area, search, the filter
     * toggle and both add-task entries.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.rl_top_left, R.id.rl_search, R.id.rl_filter, R.id.rl_top_right, R.id.tv_no_data_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel only hides the panel; the edits are discarded because the working copy is
            // overwritten the next time the panel opens.
            case R.id.tv_cancel:
                setFilterGone();
                break;
            case R.id.tv_sure:
                // The working choices are copied into the applied list before refresh, because the
                // refresh listener reads selectedItemList to build the query.
                setSelectedItemList(tempSelectedItemList, selectedItemList);
                rvContent.refresh();
                setFilterGone();
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_search:
                // The panel is closed first so it is not left open on return from search.
                if (rlRootFilter.getVisibility() == View.VISIBLE) {
                    setFilterGone();
                }
                Intent intentS = new Intent(getActivity(), SearchActivity.class);
                intentS.putExtra("from_type", SearchActivity.TYPE_TASK);
                startActivityForResult(intentS, REQUEST_CODE_SEARCH);
                break;
            case R.id.rl_filter:
                // On opening, the working copy is reset from the applied list, and then the right
                // panel is redrawn for the remembered group with those values.
                if (rlRootFilter.getVisibility() == View.GONE) {
                    setSelectedItemList(selectedItemList, tempSelectedItemList);
                    setCurPosition(curPosition);
                    setFilterVisible();
                } else {
                    setFilterGone();
                }
                break;
            case R.id.rl_top_right:
                Intent intentAT = new Intent(getActivity(), AddTaskActivity.class);
                startActivityForResult(intentAT, REQUEST_CODE_ADD_TASK);
                break;
            case R.id.tv_no_data_btn:
                Intent intentNDB = new Intent(getActivity(), AddTaskActivity.class);
                startActivityForResult(intentNDB, REQUEST_CODE_ADD_TASK);
                break;
            default:
                break;
        }
    }


    public TaskFragment() {
        // at least an empty constructor
    }

    /**
     * fromType is stored in the arguments rather than a field, so the framework restores it when
     * the fragment is recreated.
     */
    public static TaskFragment newInstance(int fromType) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_task, container, false);

        // Binding must come before the init methods, because they configure the bound views; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        initRecyclerViewFilterLeft();
        initRecyclerViewFilterRight();
        initRecyclerViewContent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.task_list));
        ivBack.setImageResource(R.mipmap.icon_top_back);

        ivTopRight.setImageResource(R.mipmap.icon_top_add);
        ivTopRight.setVisibility(View.VISIBLE);

        appBarLine.setVisibility(View.GONE);

        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_task_data));
        tvNoDataBtn.setText(getString(R.string.add_task));

        // The refresh fires the refresh listener, which requests page 1 with the selection at that
        // moment. Because loadFilter's answer can arrive later, that first request may carry an
        // empty condition.
        if (presenter != null) {
            if (fromType == TYPE_NORMAL) {
                presenter.loadFilter();
                rvContent.refresh();
            }
        }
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
        // The presenter's subscriptions end before the views are unbound, so that late answers are
        // less likely to reach cleared views.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean hasNetwork) {
        // The no-network banner is shown only while hasNetwork is false.
        tvNoNetwork.setVisibility(hasNetwork ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayFilter(Condition condition) {
        // One selected item is built per group, each with an empty dictNum, so the first load is
        // unfiltered. A null data list leaves every list untouched.
        if (condition.getData() != null) {
            selectedItemList.clear();
            for (int i = 0; i < condition.getData().size(); i++) {
                ConditionSelectedItem selectedItem = new ConditionSelectedItem();
                selectedItem.setAttributeValue(condition.getData().get(i).getAttributeValue());
                selectedItem.setDictType(condition.getData().get(i).getDictType());
                selectedItem.setDictTypeName(condition.getData().get(i).getDictTypeName());
                ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
                entity.setDictNum("");
                selectedItem.setDictDTOList(entity);
                selectedItemList.add(selectedItem);

                // Each pass recopies the whole list, so after the last group tempSelectedItemList
                // holds a full copy matching selectedItemList.
                setSelectedItemList(selectedItemList, tempSelectedItemList);
            }

            // filterList now refers to the server's list, and the left panel receives the same
            // elements appended to its own list.
            filterList = condition.getData();

            filterLeftList.addAll(filterList);
            filterLeftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayContent(Task task) {
        // A null task or null data skips the list update, but the refresh below still completes.
        if (task != null && task.getData() != null) {
            totalElements = task.getData().getTotalElements();
            tvTotalNum.setText(String.format(getString(R.string.total_num), String.valueOf(totalElements)));

            if (totalElements > 0 && task.getData().getContent() != null && task.getData().getContent().size() > 0) {
                // Page 1 replaces the rows and later pages append. For example, answers for pages
                // 1 and 2 of ten rows each leave 20 rows.
                if (pageIndex == 1) {
                    contentList.clear();
                }
                contentList.addAll(task.getData().getContent());
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();

                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                contentList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();

                rvContent.setVisibility(View.GONE);
                llNoDataRoot.setVisibility(View.VISIBLE);

                setNoDataStyle();
            }

        }
        // The 10 is the page size, the same value used by the load-more check and by fetchSize.
        // Every answer ends the refresh, a failed one (null) too.
        rvContent.refreshComplete(10);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers matter, and the returned Intent is not read. Add and detail
        // results wait 1000 ms before refreshing. The null check guards the case where the view
        // was destroyed in the meantime, since ButterKnife's unbind nulls the bound fields.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_TASK) {
                new Handler().postDelayed(() -> {
                    if (rvContent != null) rvContent.refresh();
                }, 1000);
            } else if (requestCode == REQUEST_CODE_TASK_DETAIL) {
                new Handler().postDelayed(() -> {
                    if (rvContent != null) rvContent.refresh();
                }, 1000);
            } else if (requestCode == REQUEST_CODE_SEARCH) {
                rvContent.refresh();
            }
        }
    }

    /**
     * A tap on a group stores its index and redraws the right panel for it.
     */
    private void initRecyclerViewFilterLeft() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterLeft.setLayoutManager(linearLayoutManager);
        rvFilterLeft.setItemAnimator(new DefaultItemAnimator());
        rvFilterLeft.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        filterLeftList = new ArrayList<>();

        filterLeftAdapter = new FilterLeftAdapter(getActivity(), filterLeftList);
        rvFilterLeft.setAdapter(filterLeftAdapter);
        filterLeftAdapter.setOnItemClickListener((parent, view, position, id) -> {
            curPosition = position;
            setCurPosition(curPosition);
        });

    }

    private void initRecyclerViewFilterRight() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterRight.setLayoutManager(linearLayoutManager);
        rvFilterRight.setItemAnimator(new DefaultItemAnimator());
        rvFilterRight.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        filterRightList = new ArrayList<>();

        filterRightAdapter = new FilterRightAdapter(getActivity(), filterRightList);
        rvFilterRight.setAdapter(filterRightAdapter);
        filterRightAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // no action on item click
        });
    }

    /**
     * This list is wrapped in an LRecyclerViewAdapter, which supplies the pull-to-refresh header
     * and the load-more footer around TaskAdapter.
     */
    private void initRecyclerViewContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvContent.setLoadingMoreProgressStyle(23);
        rvContent.setRefreshHeader(new LRefreshHeader(getActivity()));

        rvContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");

        contentList = new ArrayList<>();

        adapter = new TaskAdapter(getActivity(), contentList);
        lAdapter = new LRecyclerViewAdapter(adapter);
        // The tapped row's id opens the detail screen, and an OK result there triggers the delayed
        // refresh.
        lAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            intent.putExtra(".task_id", contentList.get(position).getId());
            startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
        });
        rvContent.setAdapter(lAdapter);

        // Refresh always restarts at page 1 with the applied selection, never the working copy.
        rvContent.setOnRefreshListener(() -> {
            pageIndex = 1;
            presenter.loadContent(getCriteria(pageIndex, selectedItemList));
        });
        rvContent.setOnLoadMoreListener(() -> {
            // With 25 total rows, page 2 loads because 2 * 10 = 20 < 25. After page 3, 3 * 10 = 30
            // >= 25, so the footer switches to no-more and no request is sent.
            if (pageIndex * 10 >= totalElements) {
                rvContent.setNoMore(true);
                return;
            }
            pageIndex++;
            presenter.loadContent(getCriteria(pageIndex, selectedItemList));
        });
    }


    /**
     * Returns true when the back press was used to close the filter panel, and false when the
     * caller should handle it.
     */
    public boolean onBackPressed() {
        if (rlRootFilter.getVisibility() == View.VISIBLE) {
            setFilterGone();
            return true;
        }
        return false;
    }

    /**
     * The guard needs curPosition to be below the group count. For example, with three groups
     * position 2 passes, and with no groups nothing is redrawn. The right panel gets that group's
     * entries and the working choice at the same index, so tempSelectedItemList must be at least
     * as long as filterList.
     */
    private void setCurPosition(int curPosition) {
        if (filterList != null && filterList.size() > curPosition) {
            String name = filterList.get(curPosition).getDictTypeName();

            filterLeftAdapter.setCurItem(name);
            filterLeftAdapter.notifyDataSetChanged();

            filterRightList.clear();
            List<Condition.DataEntity.DictDTOListEntity> filterContentList = filterList.get(curPosition).getDictDTOList();

            filterRightList.addAll(filterContentList);

            filterRightAdapter.setSelectedItem(tempSelectedItemList.get(curPosition).getDictDTOList());
            filterRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies deeply: each element gets a new item and a new entity, so later edits to one list do
     * not reach the other. toList is cleared first, and every source element must have a non-null
     * dict entity.
     */
    private void setSelectedItemList(List<ConditionSelectedItem> fromList, List<ConditionSelectedItem> toList) {
        toList.clear();
        for (int i = 0; i < fromList.size(); i++) {
            ConditionSelectedItem item = new ConditionSelectedItem();

            item.setAttributeValue(fromList.get(i).getAttributeValue());
            item.setDictType(fromList.get(i).getDictType());
            item.setDictTypeName(fromList.get(i).getDictTypeName());

            ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
            entity.setDictNum(fromList.get(i).getDictDTOList().getDictNum());
            entity.setDictValue(fromList.get(i).getDictDTOList().getDictValue());

            item.setDictDTOList(entity);

            toList.add(item);
        }
    }

    /**
     * Shows the panel and switches the filter tab's text colour and both icons to the selected
     * look.
     */
    private void setFilterVisible() {
        rlRootFilter.setVisibility(View.VISIBLE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_1));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_screen_sel),
                null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    /**
     * Hides the panel and restores the tab's normal colour and icons.
     */
    private void setFilterGone() {
        rlRootFilter.setVisibility(View.GONE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_2));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_screen_nor),
                null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    private void setNoDataStyle() {
        // isAllData stays true when every group's dictNum is empty, and also when the list is
        // empty.
        boolean isAllData = true;
        for (ConditionSelectedItem item : selectedItemList) {
            if (!TextUtils.isEmpty(item.getDictDTOList().getDictNum())) {
                isAllData = false;
                break;
            }
        }

        // With no filter chosen the empty view offers adding a task; with a filter active it shows
        // the plain no-data text and hides the button.
        if (isAllData) {
            tvNoDataDesc.setText(getString(R.string.no_task_data));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        } else {
            tvNoDataDesc.setText(getString(R.string.no_data));
            tvNoDataBtn.setVisibility(View.GONE);
        }
    }

    /**
     * For page 2 and one group whose attribute value is k and dictNum is v, the result is
     * pageIndex "2" as a string, fetchSize 10 as a number, and condition holding companyId,
     * currentUserId and k set to v.
     */
    private String getCriteria(int pageIndex, List<ConditionSelectedItem> selectedList) {
        JSONObject criteria = new JSONObject();
        criteria.put("pageIndex", String.valueOf(pageIndex));
        criteria.put("fetchSize", 10);

        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        // Groups with nothing chosen send an empty string. Two groups with the same attribute
        // value share one key, and the later one wins.
        for (ConditionSelectedItem item : selectedList) {
            try {
                condition.put(item.getAttributeValue(), item.getDictDTOList().getDictNum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        criteria.put("condition", condition);
        return criteria.toString();
    }
}
