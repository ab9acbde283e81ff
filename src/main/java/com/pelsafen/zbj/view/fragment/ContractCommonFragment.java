/*
 * Shows a paged list of contracts for either one customer or one sales chance. newInstance packs
 * the ids, names and types into arguments, and onCreate reads them back. onCreateView binds the
 * views and builds the list with its refresh and load-more listeners; onViewCreated then creates
 * the presenter and requests page 1. Every request is built by getCriteria, which picks the
 * customer or sales-chance filter from fromType. The presenter answers through
 * displayListContract, which replaces the rows on page 1 and appends them on later pages. An OK
 * result from the add or detail screen triggers a refresh one second later.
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
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddOrderContractActivity;
import com.pelsafen.zbj.activity.OrderDetailActivity;
import com.pelsafen.zbj.contract.ContractCommonContract;
import com.pelsafen.zbj.model.http.entity.ContractDTO;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.presenter.ContractCommonPresenter;
import com.pelsafen.zbj.view.adapter.ContractCommonAdapter;
import com.pelsafen.zbj.view.util.audio.MediaManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class ContractCommonFragment extends BaseFragment implements ContractCommonContract.View {


    /**
     * Values for fromType. They choose both which presenter call is made and which id goes into
     * the request filter.
     */
    public static final int TYPE_CUSTOMER = 0;//客户
    public static final int TYPE_BUSINESS = 1;//商机

    private static final String CUSTOMER_ID = "customer_id";
    private static final String BUSINESS_ID = "business_id";
    private static final String BUSINESS_DESC = "business_desc";
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String ARG_CUSTOMER_TYPE = "customer_type";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";

    private ContractCommonAdapter adapter;
    private LRecyclerViewAdapter lAdapter;
    private ContractCommonPresenter presenter;

    private String customerId;
    private String businessId;
    private String businessDesc;
    private int fromType;//0表示 是从客户详情中的业务进入/1表示从商机详情中的业务进入
    private String customerName;

    /**
     * 客户分为：普通客户和公海客户
     */
    public static final int TYPE_NORMAL_CUSTOMER = 1;//普通客户
    public static final int TYPE_PUBLIC_CUSTOMER = 2;//公海客户

    /**
     * 区分客户类型
     */
    private int customerType = 1;//1 = 普通客户,2 = 公海客户

    /**
     * Request codes that onActivityResult checks. Both lead to the same delayed refresh.
     */
    private static final int REQUEST_CODE_ADD_CONTRACT = 0;
    private static final int REQUEST_CODE_CONTRACT_DETAIL = 1;

    /**
     * Backing list shared with the adapter. It is mutated in place and followed by notify calls,
     * never replaced, so the adapter always sees the current rows.
     */
    private List<ContractDTO.DataBean> contentList;
    private Unbinder unbinder;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;

    @BindView(R.id.rv_content)
    LRecyclerView rvContent;
    /**
     * 当前页
     */
    private int pageIndex = 1;
    /**
     * 总条数
     */
    private int totalElements = 0;

    /**
     * The arguments go into a Bundle rather than fields so they survive the system recreating the
     * fragment. onCreate reads them back under the same keys.
     */
    public static ContractCommonFragment newInstance(
            String customerId, String businessId, String businessDesc, int fromType, String customerName, int customerType) {
        ContractCommonFragment fragment = new ContractCommonFragment();
        Bundle args = new Bundle();
        args.putString(CUSTOMER_ID, customerId);
        args.putString(BUSINESS_ID, businessId);
        args.putString(BUSINESS_DESC, businessDesc);
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_CUSTOMER_NAME, customerName);
        args.putInt(ARG_CUSTOMER_TYPE, customerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            customerId = getArguments().getString(CUSTOMER_ID);
            businessId = getArguments().getString(BUSINESS_ID);
            businessDesc = getArguments().getString(BUSINESS_DESC);
            // Falls back to 0, which is TYPE_CUSTOMER, when the key is missing.
            fromType = getArguments().getInt(ARG_FROM_TYPE, 0);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
            customerType = getArguments().getInt(ARG_CUSTOMER_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_task_common, container, false);
        // Binding must happen before initRvContract, which configures rvContent through the bound
        // field. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initRvContract();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has built the list, so the first response already has an adapter
        // and backing list to fill.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initData() {
        KeyboardUtils.hideSoftInput(getActivity());
        tvAdd.setText(getString(R.string.new_label));
        // With tvAdd hidden, the add screen cannot be opened from this fragment for public
        // customers.
        if (customerType == TYPE_PUBLIC_CUSTOMER) {
            tvAdd.setVisibility(View.GONE);
        }

        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);

        // The presenter must exist before getCriteria runs, because getCriteria reads the user id
        // from it. The refresh and load-more listeners set in initRvContract also call it. If
        // fromType is neither type, no request is sent and the list stays empty.
        presenter = new ContractCommonPresenter(getActivity(), this);

        if (fromType == TYPE_CUSTOMER) {
            presenter.getCustomerListContract(getCriteria(pageIndex));
        } else if (fromType == TYPE_BUSINESS) {
            presenter.getSalesChanceListContract(getCriteria(pageIndex));
        }
    }


    /**
     * 初始化 RecyclerView
     */
    private void initRvContract() {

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
        adapter = new ContractCommonAdapter(getActivity(), contentList);
        // Wraps the contract adapter for LRecyclerView. displayListContract notifies both adapters
        // after every change to contentList.
        lAdapter = new LRecyclerViewAdapter(adapter);
        rvContent.setAdapter(lAdapter);

        // position is used directly as an index into contentList. The tapped contract's id, source
        // and code go to the detail screen, and an OK result from that screen refreshes this list.
        lAdapter.setOnItemClickListener((view, position) -> {
            Intent intentD = new Intent(getActivity(), OrderDetailActivity.class);
            intentD.putExtra(".id", contentList.get(position).getId());
            intentD.putExtra("form_type", contentList.get(position).getSource());
            intentD.putExtra(".authorizeNo", contentList.get(position).getCode());

            startActivityForResult(intentD, REQUEST_CODE_CONTRACT_DETAIL);
        });

        // 下拉刷新最新数据
        rvContent.setOnRefreshListener(() -> {
            // Resetting to page 1 makes displayListContract clear the old rows before adding new
            // ones instead of appending to them.
            pageIndex = 1;
            if (fromType == TYPE_CUSTOMER) {
                presenter.getCustomerListContract(getCriteria(pageIndex));
            } else if (fromType == TYPE_BUSINESS) {
                presenter.getSalesChanceListContract(getCriteria(pageIndex));
            }
        });

        // 上拉加载更多数据
        rvContent.setOnLoadMoreListener(() -> {
            // The answer carries no total, so totalElements is the size of the last page: a page
            // of fewer than 10 is the last one, and after a full page the next is requested.
            if (totalElements < 10) {
                rvContent.setNoMore(true);
            } else {
                // Example: page 1 returned 10 rows, so this requests page 2. If page 2 returns 4
                // rows, totalElements becomes 4 and the next pull shows no more.
                pageIndex++;
                if (fromType == TYPE_CUSTOMER) {
                    presenter.getCustomerListContract(getCriteria(pageIndex));
                } else if (fromType == TYPE_BUSINESS) {
                    presenter.getSalesChanceListContract(getCriteria(pageIndex));
                }
            }
        });
    }

    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Passes the customer and business ids and descriptions whatever fromType is. An
                // OK result from the add screen refreshes the list.
                Intent intentAdd = new Intent(getActivity(), AddOrderContractActivity.class);
                intentAdd.putExtra(CUSTOMER_ID, customerId);
                intentAdd.putExtra(EXTRA_CUSTOMER_NAME, customerName);
                intentAdd.putExtra(BUSINESS_ID, businessId);
                intentAdd.putExtra(BUSINESS_DESC, businessDesc);

                startActivityForResult(intentAdd, REQUEST_CODE_ADD_CONTRACT);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaManager.release();
        // After unbind the bound fields are null, which is why the delayed refresh in
        // onActivityResult checks rvContent before using it.
        unbinder.unbind();
    }

    /**
     * The presenter is built in initData instead, so nothing is stored here.
     */
    @Override
    public void setPresenter(ContractCommonContract.Presenter presenter) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_CONTRACT) {
                // The refresh is posted one second later on the handler of the calling thread. If
                // the view is destroyed in the meantime, rvContent is null and the refresh is
                // skipped. refresh starts the pull-to-refresh set in initRvContract, which reloads
                // page 1.
                new Handler().postDelayed(() -> {
                    if (rvContent != null) {
                        rvContent.refresh();
                    }
                }, 1000);
            } else if (requestCode == REQUEST_CODE_CONTRACT_DETAIL) {
                new Handler().postDelayed(() -> {
                    if (rvContent != null) {
                        rvContent.refresh();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void displayListContract(ContractDTO contractDTO) {
        if (contractDTO != null && contractDTO.getData() != null) {
            totalElements = contractDTO.getData().size();
            if (totalElements > 0 && contractDTO.getData() != null && contractDTO.getData().size() > 0) {
                if (pageIndex == 1) {
                    contentList.clear();
                }
                contentList.addAll(contractDTO.getData());
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else if (pageIndex == 1) {
                contentList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
            rvContent.refreshComplete(10);
        } else {
            // A null answer or null data clears the list and shows the empty view whatever page
            // was requested, and totalElements keeps its previous value.
            contentList.clear();
            adapter.notifyDataSetChanged();
            lAdapter.notifyDataSetChanged();
            rvContent.refreshComplete(10);
            llNoDataRoot.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The page number is a parameter so callers can pass the field after resetting or incrementing
     * it. Paging values are sent as strings. The fetch size of 10 matches the threshold in the
     * load-more listener and the refreshComplete argument.
     */
    private Criteria getCriteria(int pageIndex) {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCurrentUserId(presenter.getUserId());
        // Only one filter id is set, chosen by fromType. For any other fromType, only the user id
        // is set.
        if (fromType == TYPE_CUSTOMER) {
            conditionBean.setCustomerId(customerId);
        } else if (fromType == TYPE_BUSINESS) {
            conditionBean.setSalesChanceId(businessId);
        }
        criteria.setPageIndex(String.valueOf(pageIndex));
        criteria.setFetchSize(String.valueOf(10));
        criteria.setCondition(conditionBean);
        return criteria;
    }
}
