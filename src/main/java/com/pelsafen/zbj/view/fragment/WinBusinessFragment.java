/*
 * Shows an order list with a search mode that swaps in a second list. onCreateView binds the views
 * and sets up both LRecyclerViews. Each gets a divider, a refresh header, loading colours and a
 * WinBusinessAdapter wrapped in an LRecyclerViewAdapter. onViewCreated then sets the title and the
 * empty-state layout. The search banner and cancel button switch visibility between the main list,
 * the search panel and the no-data layout. Both lists' load-more handlers share the paging fields,
 * and the presenter supplied through setPresenter is unsubscribed in onDestroyView.
 */
package com.pelsafen.zbj.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.contract.WinBusinessContract;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.view.adapter.WinBusinessAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The view half of WinBusinessContract; it receives its presenter from outside through
 * setPresenter rather than building one.
 */
public class WinBusinessFragment extends BaseFragment implements WinBusinessContract.View {

    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;

    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;

    @BindView(R.id.lRecyclerView_list)
    LRecyclerView recyclerView;
    @BindView(R.id.lRecyclerView_query_list)
    LRecyclerView recyclerViewQuery;
    private Unbinder unbinder;

    /**
     * A 1-based page counter read by the load-more checks of both lists.
     */
    private int pageIndex = 1;  //页索引
    /**
     * Starts at 0, so until it changes every load-more check finds no more pages.
     */
    private int totalElements = 0;  //本次请求的总条数
    private final int FETCH_SIZE = 10;  //每页的条数

    @BindView(R.id.ll_order_search)
    LinearLayout llOrderSearch;
    @BindView(R.id.order_search_view)
    SearchView orderSearchView;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.rl_query_result)
    RelativeLayout rlQueryResult;
    @BindView(R.id.ll_searching)
    LinearLayout llSearching;

    /**
     * There are separate inner adapters for the main and query lists. Each is wrapped in an
     * LRecyclerViewAdapter, which is what LRecyclerView is given and where click listeners are
     * set.
     */
    private WinBusinessAdapter orderAdapter;
    private WinBusinessAdapter queryOrderAdapter;
    private LRecyclerViewAdapter lAdapter;
    private LRecyclerViewAdapter lQueryAdapter;
    /**
     * The list given to the main adapter. Item clicks look up ids in it by position, and
     * cancel-search uses its size to choose between the list and the empty layout.
     */
    private List<Task.DataBean.ContentBean> orderList = new ArrayList<>();

    private WinBusinessContract.Presenter presenter;
    private List<Task.DataBean.ContentBean> queryOrderList = new ArrayList<>();

    public WinBusinessFragment() {
    }

    public static WinBusinessFragment newInstance() {
        WinBusinessFragment fragment = new WinBusinessFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_win_business, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Both lists are set up right after binding, because the setup calls into the bound
        // recycler views.
        initRecyclerViewAll();
        initRecyclerViewQuery();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void setPresenter(WinBusinessContract.Presenter presenter) {
        this.presenter = presenter;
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
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void displayInformation(String info) {

    }

    private void initData() {
        tvTitle.setText(getString(R.string.order_number));
        ((SearchView.SearchAutoComplete) orderSearchView.findViewById(R.id.search_src_text))
                .setTextSize(15);
        //初始化缺省布局
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);

        if (presenter != null) {
        }
    }

    private void initRecyclerViewAll() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setLoadingMoreProgressStyle(23);
        LRefreshHeader refreshHeader = new LRefreshHeader(getActivity());
        recyclerView.setRefreshHeader(refreshHeader);
        //设置头部加载颜色
        recyclerView.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        //设置底部加载颜色
        recyclerView.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        // The main list starts with one hard-coded entry. So orderList is not empty, and
        // cancelling a search shows the list rather than the empty layout.
        Task.DataBean.ContentBean contentBean = new Task.DataBean.ContentBean();
        contentBean.setId("SS170602001");
        contentBean.setDescription("知营销");
        contentBean.setCustomerName("测试单位甲");
        orderList.add(contentBean);
        orderAdapter = new WinBusinessAdapter(getActivity(), orderList);
        lAdapter = new LRecyclerViewAdapter(orderAdapter);
        lAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Item clicks open TaskDetailActivity for the tapped entry's id.
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                // The position indexes orderList directly, so the tapped row's id is the one sent
                // to TaskDetailActivity.
                intent.putExtra(TaskDetailActivity.TASK_ID, orderList.get(position).getId());
                startActivity(intent);
            }
        });
        // Listeners are set on the wrapper adapter before it is attached to the view.
        recyclerView.setAdapter(lAdapter);
        //下拉刷新数据回调
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        //上拉加载更多数据回调
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops paging once the pages fetched cover the total. With pageIndex 1,
                // FETCH_SIZE 10 and totalElements 0, 10 >= 0, so the first load-more marks the
                // list as having no more.
                if (pageIndex * FETCH_SIZE >= totalElements) {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerViewQuery() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewQuery.setLayoutManager(linearLayoutManager);
        recyclerViewQuery.setItemAnimator(new DefaultItemAnimator());
        recyclerViewQuery.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerViewQuery.setLoadingMoreProgressStyle(23);
        LRefreshHeader refreshHeader = new LRefreshHeader(getActivity());
        recyclerViewQuery.setRefreshHeader(refreshHeader);
        //设置头部加载颜色
        recyclerViewQuery.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        //设置底部加载颜色
        recyclerViewQuery.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);

        // The query list is filled from its own local list, separate from orderList, with one
        // entry.
        List<Task.DataBean.ContentBean> taskContentList = new ArrayList<>();

        Task.DataBean.ContentBean contentBean = new Task.DataBean.ContentBean();
        contentBean.setId("SS170602001");
        contentBean.setDescription("知营销");
        contentBean.setCustomerName("测试单位甲");

        taskContentList.add(contentBean);
        // Like the main list, the query list uses a WinBusinessAdapter wrapped for LRecyclerView.
        queryOrderAdapter = new WinBusinessAdapter(getActivity(), taskContentList);
        lQueryAdapter = new LRecyclerViewAdapter(queryOrderAdapter);
        lQueryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                startActivity(intent);
            }
        });
        recyclerViewQuery.setAdapter(lQueryAdapter);
        //下拉刷新数据回调
        recyclerViewQuery.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        //上拉加载更多数据回调
        recyclerViewQuery.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This is the same check on the same shared counters as the main list, so the two
                // lists do not page independently.
                if (pageIndex * FETCH_SIZE >= totalElements) {
                    recyclerViewQuery.setNoMore(true);
                }
            }
        });
    }

    /**
     * One handler serves the back area, the search banner and the cancel button, told apart by
     * view id.
     */
    @OnClick({R.id.rl_top_left, R.id.rl_search, R.id.tv_cancel_search})
    public void searchOrderClick(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                //点击左侧的返回
                getActivity().finish();
                break;
            case R.id.rl_search:
                //进入查询，掩藏顶部横幅，掩藏下方的列表，显示查询界面
                rlSearch.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                llSearching.setVisibility(View.VISIBLE);
                rlQueryResult.setVisibility(View.VISIBLE);
                // Entering search shows the result area but keeps its list and the empty layout
                // hidden, so only the search panel is visible.
                recyclerViewQuery.setVisibility(View.GONE);
                llNoDataRoot.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel_search:
                //取消查询，掩藏取消等按钮，显示顶部横幅，显示下方列表，掩藏查询界面
                rlSearch.setVisibility(View.VISIBLE);
                llSearching.setVisibility(View.GONE);
                rlQueryResult.setVisibility(View.GONE);
                // On cancel, orderList's size decides whether the main list or the no-data layout
                // comes back.
                if (orderList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoDataRoot.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
                // Clears the query text; passing false means the query is not submitted.
                orderSearchView.setQuery("", false);
                break;
        }
    }
}
