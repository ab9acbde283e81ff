/*
 * Shows one customer's business records as a paged, pull-to-refresh list, and shows an empty-state
 * panel when nothing comes back. onCreate reads the arguments set by newInstance. onCreateView
 * binds the views and wires up the list, then onViewCreated creates the presenter and requests
 * page one. The refresh and load-more listeners move pageIndex and call the presenter again, and
 * displayListBusiness either replaces or appends rows based on that index. Item taps and the add
 * button open other activities for a result, and an OK result asks a hosting
 * CustomerDetailsActivity to reload.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddBusinessActivity;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.contract.BusinessCommonContract;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.presenter.BusinessCommonPresenter;
import com.pelsafen.zbj.view.adapter.BusinessCommonAdapter;
import com.pelsafen.zbj.view.util.audio.MediaManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class BusinessCommonFragment extends BaseFragment implements BusinessCommonContract.View {

    private static final String ARG_CUSTOMER_TYPE = "customer_type";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";
    /**
     * The two request codes let onActivityResult tell a return from the detail screen apart from a
     * return from the add screen.
     */
    private static final int REQUEST_CODE_BUSINESS_DETAIL = 1;
    private static final int REQUEST_CODE_CHANCE = 2;
    public static final int TYPE_NORMAL_CUSTOMER = 1;
    /**
     * Only this value changes behaviour: initData hides the add button for it.
     */
    public static final int TYPE_PUBLIC_CUSTOMER = 2;
    @BindView(R.id.recycler_view)
    LRecyclerView rvAll;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private Unbinder unbinder;
    private BusinessCommonPresenter presenter;
    private String customerId;
    private String customerName;
    /**
     * Stays at normal only when there are no arguments at all. If arguments exist without this
     * key, Bundle.getInt gives 0, which matches neither type, so the add button stays visible.
     */
    private int customerType = TYPE_NORMAL_CUSTOMER;
    private BusinessCommonAdapter adapter;
    private LRecyclerViewAdapter lAdapter;
    /**
     * Page numbers start at 1, and each page holds 10 rows, a size hard-coded in getCriteria, the
     * load-more check and refreshComplete.
     */
    private int pageIndex = 1;
    /**
     * Holds the total count from the most recent response and is used to decide whether more pages
     * exist.
     */
    private int totalElements = 0;
    /**
     * This same list instance is passed to the adapter, so changing it in place and then notifying
     * is enough to refresh the rows.
     */
    private List<Business.DataEntity.ContentEntity> contentList;

    public static BusinessCommonFragment newInstance(String customerId, String customerName, int customerType) {
        BusinessCommonFragment fragment = new BusinessCommonFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, customerId);
        args.putString(EXTRA_CUSTOMER_NAME, customerName);
        args.putInt(ARG_CUSTOMER_TYPE, customerType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter passed in here is ignored, because initData creates its own.
     */
    @Override
    public void setPresenter(BusinessCommonContract.Presenter presenter) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            customerId = getArguments().getString(EXTRA_ID);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
            customerType = getArguments().getInt(ARG_CUSTOMER_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_record, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The list and its adapters must exist before initData fires the first request, because
        // the response writes into contentList.
        initRvBusiness();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        // The presenter has to exist before getCriteria runs, since getCriteria calls
        // presenter.getUserId(); swapping these two lines would throw a NullPointerException.
        presenter = new BusinessCommonPresenter(getActivity(), this);
        presenter.getListBusiness(getCriteria(customerId));
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);
        tvAdd.setText(getString(R.string.new_label));
        if (customerType == TYPE_PUBLIC_CUSTOMER) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    private void initRvBusiness() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvAll.setLayoutManager(linearLayoutManager);
        rvAll.setItemAnimator(new DefaultItemAnimator());
        rvAll.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        //设置底部加载样式
        rvAll.setLoadingMoreProgressStyle(23);
        //设置刷新样式
        rvAll.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvAll.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvAll.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvAll.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");

        contentList = new ArrayList<>();
        adapter = new BusinessCommonAdapter(getActivity(), contentList);
        lAdapter = new LRecyclerViewAdapter(adapter);
        // The click position is used directly as an index into contentList.
        lAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
            intent.putExtra(".id", contentList.get(position).getId());
            intent.putExtra("form_type", BusinessDetailActivity.FORM_CUSTOMER);
            startActivityForResult(intent, REQUEST_CODE_BUSINESS_DETAIL);
        });
        rvAll.setAdapter(lAdapter);
        rvAll.setOnRefreshListener(() -> {
            // Setting pageIndex back to 1 makes displayListBusiness clear the old rows instead of
            // appending to them.
            pageIndex = 1;
            presenter.getListBusiness(getCriteria(customerId));
        });
        rvAll.setOnLoadMoreListener(() -> {
            // Example: with 25 total, at pageIndex 2 the check 20 < 25 loads page 3; at pageIndex
            // 3 the check 30 >= 25 marks the list as having no more.
            if (pageIndex * 10 >= totalElements) {
                rvAll.setNoMore(true);
            } else {
                pageIndex++;
                presenter.getListBusiness(getCriteria(customerId));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way, and only an OK result triggers a reload,
        // only when the host is a CustomerDetailsActivity.
        if (requestCode == REQUEST_CODE_BUSINESS_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                if (getActivity() instanceof CustomerDetailsActivity) {
                    ((CustomerDetailsActivity) getActivity()).reLoadInfo();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHANCE) {
            if (resultCode == Activity.RESULT_OK) {
                if (getActivity() instanceof CustomerDetailsActivity) {
                    ((CustomerDetailsActivity) getActivity()).reLoadInfo();
                }
            }
        }
    }

    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Intent intentAdd = new Intent(getActivity(), AddBusinessActivity.class);
                // Passes this customer's id and name so the add screen is tied to the current
                // customer.
                intentAdd.putExtra("from_type", 2);
                intentAdd.putExtra("customer_id", customerId);
                intentAdd.putExtra("customer_name", customerName);
                startActivityForResult(intentAdd, REQUEST_CODE_CHANCE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases shared audio playback when the view goes away; unbinding afterwards drops the
        // ButterKnife view references.
        MediaManager.release();
        unbinder.unbind();
    }

    @Override
    public void displayListBusiness(Business business) {

        // A null response, or one with null data, is ignored entirely: the list, the empty panel
        // and the refresh state are left unchanged.
        if (business != null && business.getData() != null) {
            totalElements = business.getData().getTotalElements();
            // Rows are shown only when the total is positive and the page's content is non-empty.
            if (totalElements > 0 && business.getData().getContent() != null
                    && business.getData().getContent().size() > 0) {
                // Page 1 replaces the current rows, and any later page appends to them.
                if (pageIndex == 1) {
                    contentList.clear();
                }
                contentList.addAll(business.getData().getContent());
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvAll.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                // An empty result on any page, not only the first, clears every row and shows the
                // empty panel.
                contentList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvAll.setVisibility(View.GONE);
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
            // Ends the refresh or load-more animation, passing the page size of 10.
            rvAll.refreshComplete(10);
        }
    }

    @Override
    public void displayBusinessInfo(BusinessDetail businessDetail) {

    }

    /**
     * Builds the JSON request body from the current pageIndex (sent as a string), a fetchSize of
     * 10, and a condition object holding the customer id and the presenter's current user id.
     */
    private String getCriteria(String customerId) {
        JSONObject criteria = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("customerId", customerId);
        condition.put("currentUserId", presenter.getUserId());
        //page
        criteria.put("pageIndex", String.valueOf(pageIndex));
        criteria.put("fetchSize", 10);
        //condition
        criteria.put("condition", condition);
        return criteria.toString();
    }
}
