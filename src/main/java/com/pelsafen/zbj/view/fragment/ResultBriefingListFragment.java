/*
 * Shows a paged, pull-to-refresh list of one of five kinds of briefing result: customers, orders,
 * follow records, allocations or outwork. The kind is fixed by the fromType argument, and a
 * dropdown of sibling titles and a grid of person filters sit above the list. Arguments from
 * newInstance are read in onCreate, onCreateView builds the three recycler views, and
 * onViewCreated fills the title and sends the first requests. Requests go through the presenter as
 * JSON strings built by getCriteria and getConditionCriteria, and results come back through the
 * display methods, which merge them into the active list. The shared fields pageIndex,
 * reportDetail, newSelectedPersonId and canLoad tie the refresh, load-more, title and filter
 * handlers together, so changing any of them changes what the next request asks for.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.OrderDetailActivity;
import com.pelsafen.zbj.contract.ResultBriefingListContract;
import com.pelsafen.zbj.model.http.entity.BriefingAllocationDTO;
import com.pelsafen.zbj.model.http.entity.BriefingFollowDTO;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.http.entity.NameTotalSimpleDTO;
import com.pelsafen.zbj.model.http.entity.OutworkDTO;
import com.pelsafen.zbj.model.http.entity.OutworkListDTO;
import com.pelsafen.zbj.model.http.entity.RecordDTO;
import com.pelsafen.zbj.model.http.entity.SimpleDetail;
import com.pelsafen.zbj.view.adapter.BriefingAllocationAdapter;
import com.pelsafen.zbj.view.adapter.BriefingCustomerAdapter;
import com.pelsafen.zbj.view.adapter.BriefingFollowAdapter;
import com.pelsafen.zbj.view.adapter.BriefingOrderAdapter;
import com.pelsafen.zbj.view.adapter.OutworkAdapter;
import com.pelsafen.zbj.view.adapter.PullDownListAdapter;
import com.pelsafen.zbj.view.adapter.ShowConditionAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of ResultBriefingListContract. The presenter arrives through setPresenter and must be
 * set before the view is created, because the refresh listener and both criteria builders use it
 * without a null check.
 */
public class ResultBriefingListFragment extends BaseFragment implements ResultBriefingListContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.line_show_condition)
    View lineShowCondition;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.ll_pull_down)
    LinearLayout llPullDown;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rv_pull_down)
    RecyclerView rvPullDown;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rv_show_condition)
    RecyclerView rvShowCondition;
    @BindView(R.id.rv_content)
    LRecyclerView rvContent;
    private Unbinder unbinder;
    /**
     * Assigned only by setPresenter; onDestroyView calls unSubscribe on it.
     */
    private ResultBriefingListContract.Presenter presenter;
    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constant, or
     * the value reads back as its default.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    private static final String EXTRA_REPORT_TYPE = "report_type";
    private static final String EXTRA_REPORT_DETAIL = "report_detail";
    private static final String EXTRA_TITLE_LIST = "title_list";
    /**
     * Request code for the detail screens started from list rows; onActivityResult reloads only
     * for this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_DETAIL = 0;
    /**
     * Values of fromType. Each one selects the list, adapter, presenter calls and display method
     * in use. A value outside 0 to 4 leaves lAdapter null, so initRvContent fails when it sets the
     * row click listener.
     */
    private static final int TYPE_CUSTOMER = 0;
    private static final int TYPE_ORDER = 1;
    private static final int TYPE_FOLLOW = 2;
    private static final int TYPE_ALLOCATION = 3;
    private static final int TYPE_OUTWORK = 4;
    private int fromType = 0;
    private String title;
    /**
     * reportDetail starts as the argument, but displayTitle and the title dropdown overwrite it
     * with the id of the chosen SimpleDetail. Every later request sends the current value.
     */
    private String reportType;
    private String reportDetail;
    /**
     * selectedPersonId keeps the person passed in and is restored whenever a new title is picked.
     * newSelectedPersonId is the person filter actually sent, and taps on the condition grid
     * change it.
     */
    private String selectedPersonId;
    private String newSelectedPersonId = "";
    /**
     * Debounce flag for condition taps. A tap that starts a refresh clears it, and it is set again
     * one second after a display callback handles the response, so taps in between are ignored.
     */
    private boolean canLoad = true;
    /**
     * Full title list from the arguments. titleList is the dropdown adapter's list and is filled
     * from this only when it holds at least two entries.
     */
    private ArrayList<SimpleDetail> originalTitleList;
    private List<SimpleDetail> titleList;
    private PullDownListAdapter titleAdapter;
    private ShowConditionAdapter conditionAdapter;
    private List<NameTotalSimpleDTO> conditionList;
    private LRecyclerViewAdapter lAdapter;

    /**
     * initRvContent creates only the list and adapter that match fromType; the others stay null,
     * so only the matching display method may be called.
     */
    private List<CustomerDetail> customerList;
    private BriefingCustomerAdapter customerAdapter;

    private List<DataBackupsDTO.DataBean.ContentBean> orderList;
    private BriefingOrderAdapter orderAdapter;

    private List<RecordDTO> followList;
    private BriefingFollowAdapter followAdapter;

    private List<BriefingAllocationDTO.DataEntity.ListEntity> allocationList;
    private BriefingAllocationAdapter allocationAdapter;

    private List<OutworkDTO> outWorkList;
    private OutworkAdapter outWorkAdapter;

    /**
     * Page to request next. The refresh listener resets it to 1 and load-more increments it before
     * sending, and the display methods clear their list only when it is 1.
     */
    private int pageIndex = 1;
    private int totalElements = 0;
    /**
     * Page size sent as fetchSize in every list request.
     */
    private final int FETCH_SIZE = 20;

    public ResultBriefingListFragment() {}

    public static ResultBriefingListFragment newInstance(int fromType,
                                                         String title,
                                                         String selectedPersonId,
                                                         String reportType,
                                                         String reportDetail,
                                                         ArrayList<SimpleDetail> originalTitleList) {
        // Packs every input into the argument bundle so the values come back when the fragment is
        // recreated.
        ResultBriefingListFragment fragment = new ResultBriefingListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_SELECTED_PERSON_ID, selectedPersonId);
        args.putString(EXTRA_REPORT_TYPE, reportType);
        args.putString(EXTRA_REPORT_DETAIL, reportDetail);
        args.putParcelableArrayList(EXTRA_TITLE_LIST, originalTitleList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its initializer: fromType 0 (the customer list),
        // and a null title, null ids and a null title list.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            title = getArguments().getString(EXTRA_TITLE);
            selectedPersonId = getArguments().getString(EXTRA_SELECTED_PERSON_ID);
            reportType = getArguments().getString(EXTRA_REPORT_TYPE);
            reportDetail = getArguments().getString(EXTRA_REPORT_DETAIL);
            originalTitleList = getArguments().getParcelableArrayList(EXTRA_TITLE_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_result_briefing_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // These three setups must run here, before onViewCreated, because initData fills titleList
        // and triggers a refresh that needs the content adapter and its listeners in place.
        initRvTitle();
        initRvShowCondition();
        initRvContent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Sets the static app bar and empty-state views, then starts loading. displayTitle runs first
     * because it may replace reportDetail. loadData then asks for the condition grid with that
     * value, and rvContent.refresh() fires the refresh listener, which requests page 1.
     */
    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        displayTitle(title, originalTitleList);
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);
        // Filters start on the person passed in. The condition adapter was built in onCreateView
        // while this field still held its empty-string initializer.
        newSelectedPersonId = selectedPersonId;
        loadData();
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
        // Stops the presenter's subscriptions before ButterKnife releases the bound views that the
        // display callbacks write to.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isNetworkAvailable) {
        // The no-network banner is visible only while the network is unavailable.
        tvNoNetwork.setVisibility(isNetworkAvailable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ResultBriefingListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayCustomer(Customer customer) {
        // Handles one customer page. A page with rows is appended, and the list is replaced first
        // when pageIndex is 1. An empty page either marks the end or shows the empty state. Both
        // branches stop the refresh or load-more indicator and re-enable condition taps after 1000
        // ms, even when the response or its data is null.
        if (customer != null && customer.getData() != null) {
            totalElements = customer.getData().getTotalElements();
            if (customer.getData().getContent() != null && customer.getData().getContent().size() > 0) {
                // Example: a refresh sets pageIndex to 1, so 20 returned rows replace the old
                // ones; a load-more for page 2 that returns 20 more rows leaves 40.
                if (pageIndex == 1) {
                    customerList.clear();
                }
                customerList.addAll(customer.getData().getContent());
                customerAdapter.notifyDataSetChanged();
                // The wrapper is the adapter rvContent actually displays, so it is notified as
                // well as the inner adapter.
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                // Empty page after page 1 with rows already present: this is load-more past the
                // last page, so keep the rows and stop further loading.
                if (pageIndex > 1 && customerList.size() > 0) {
                    rvContent.setNoMore(true);
                } else {
                    customerList.clear();
                    customerAdapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();
                    rvContent.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
            }
            rvContent.refreshComplete(10);
            // canLoad comes back one second later rather than at once, so a condition tap made
            // right after a page lands is still ignored.
            new Handler().postDelayed(() -> canLoad = true, 1000);
        } else {
            // Null response or null data: the rows stay as they are, but the indicator is stopped
            // and taps are re-enabled so the filter grid does not stay locked.
            rvContent.refreshComplete(10);
            new Handler().postDelayed(() -> canLoad = true, 1000);
        }
    }

    @Override
    public void displayOrder(DataBackupsDTO orderDTO) {
        // Same page handling as displayCustomer, for order rows; the total comes from
        // getTotalElements and the rows from getContent.
        if (orderDTO != null && orderDTO.getData() != null) {
            totalElements = orderDTO.getData().getTotalElements();
            if (orderDTO.getData().getContent() != null && orderDTO.getData().getContent().size() > 0) {
                if (pageIndex == 1) {
                    orderList.clear();
                }
                orderList.addAll(orderDTO.getData().getContent());
                orderAdapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                // As for customers: an empty page past page 1 with rows on screen only sets
                // no-more, while any other empty result clears the list and shows the empty state.
                if (pageIndex > 1 && orderList.size() > 0) {
                    rvContent.setNoMore(true);
                } else {
                    orderList.clear();
                    orderAdapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();
                    rvContent.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
            }
            rvContent.refreshComplete(10);
            new Handler().postDelayed(() -> canLoad = true, 1000);
        } else {
            rvContent.refreshComplete(10);
            new Handler().postDelayed(() -> canLoad = true, 1000);
        }
    }

    @Override
    public void displayFollow(BriefingFollowDTO briefingFollowDTO) {
        // Same page handling for follow records; here the total comes from getTotal and the rows
        // from getList.
        if (briefingFollowDTO != null && briefingFollowDTO.getData() != null) {
            totalElements = briefingFollowDTO.getData().getTotal();
            if (briefingFollowDTO.getData().getList() != null && briefingFollowDTO.getData().getList().size() > 0) {
                if (pageIndex == 1) {
                    followList.clear();
                }
                followList.addAll(briefingFollowDTO.getData().getList());
                followAdapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                if (pageIndex > 1 && followList.size() > 0) {
                    rvContent.setNoMore(true);
                } else {
                    followList.clear();
                    followAdapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();
                    rvContent.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
            }
            rvContent.refreshComplete(10);
            new Handler().postDelayed(() -> canLoad = true, 1000);
        } else {
            rvContent.refreshComplete(10);
            new Handler().postDelayed(() -> canLoad = true, 1000);
        }
    }

    @Override
    public void displayAllocation(BriefingAllocationDTO briefingAllocationDTO) {
        // Same page handling for allocation rows, again reading getTotal and getList.
        if (briefingAllocationDTO != null && briefingAllocationDTO.getData() != null) {
            totalElements = briefingAllocationDTO.getData().getTotal();
            if (briefingAllocationDTO.getData().getList() != null && briefingAllocationDTO.getData().getList().size() > 0) {
                if (pageIndex == 1) {
                    allocationList.clear();
                }
                allocationList.addAll(briefingAllocationDTO.getData().getList());
                allocationAdapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                if (pageIndex > 1 && allocationList.size() > 0) {
                    rvContent.setNoMore(true);
                } else {
                    allocationList.clear();
                    allocationAdapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();
                    rvContent.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
            }
            rvContent.refreshComplete(10);
            new Handler().postDelayed(() -> canLoad = true, 1000);
        } else {
            rvContent.refreshComplete(10);
            new Handler().postDelayed(() -> canLoad = true, 1000);
        }
    }

    @Override
    public void displayShowCondition(LeftCondition condition) {
        // A null response or null data hides the divider and leaves the grid entries as they were.
        // Otherwise the grid is replaced entirely, and the divider shows only when at least one
        // entry came back.
        if (condition == null || condition.getData() == null) {
            lineShowCondition.setVisibility(View.GONE);
            return;
        }
        conditionList.clear();
        conditionList.addAll(condition.getData());
        conditionAdapter.notifyDataSetChanged();
        if (condition.getData() == null || condition.getData().size() == 0) {
            lineShowCondition.setVisibility(View.GONE);
        } else {
            lineShowCondition.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayOutworkList(OutworkListDTO outworkListDTO) {
        // Same page handling for outwork rows, reading getTotal and getList.
        if (outworkListDTO != null && outworkListDTO.getData() != null) {
            totalElements = outworkListDTO.getData().getTotal();
            if (outworkListDTO.getData().getList() != null && outworkListDTO.getData().getList().size() > 0) {
                if (pageIndex == 1) {
                    outWorkList.clear();
                }
                outWorkList.addAll(outworkListDTO.getData().getList());
                outWorkAdapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                if (pageIndex > 1 && outWorkList.size() > 0) {
                    rvContent.setNoMore(true);
                } else {
                    outWorkList.clear();
                    outWorkAdapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();
                    rvContent.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
            }
            rvContent.refreshComplete(10);
            new Handler().postDelayed(() -> canLoad = true, 1000);
        } else {
            rvContent.refreshComplete(10);
            new Handler().postDelayed(() -> canLoad = true, 1000);
        }

    }

    /**
     * The back arrow finishes the host activity. Tapping the title area or the dropdown panel
     * toggles the dropdown. displayTitle clears the title area's clickable flag when there are
     * fewer than two titles.
     */
    @OnClick({R.id.rl_top_left, R.id.ll_pull_down, R.id.rl_app_bar_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_app_bar_content:
                setPullDown();
                break;
            case R.id.ll_pull_down:
                setPullDown();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a detail screen reloads. The refresh fetches page 1 again, loadData
        // fetches the condition grid again, and RESULT_OK is passed on as the host activity's own
        // result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL:
                    rvContent.refresh();
                    loadData();
                    getActivity().setResult(Activity.RESULT_OK);
                    break;
            }
        }
    }

    /**
     * Builds the title dropdown. Picking a title shows its name, sets reportDetail to its id,
     * marks it checked, closes the dropdown, and resets the person filter to the original
     * selectedPersonId.
     */
    private void initRvTitle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPullDown.setLayoutManager(linearLayoutManager);
        rvPullDown.setItemAnimator(new DefaultItemAnimator());
        rvPullDown.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        titleList = new ArrayList<>();
        titleAdapter = new PullDownListAdapter(getActivity(), titleList);
        rvPullDown.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener((parent, view, position, id) -> {
            tvTitle.setText(titleList.get(position).getName());
            reportDetail = titleList.get(position).getId();
            titleAdapter.check(position);
            setPullDown();
            newSelectedPersonId = selectedPersonId;
            conditionAdapter.setSelectedItem(newSelectedPersonId);
            conditionAdapter.notifyDataSetChanged();
            // With a presenter, the condition request for the new title goes out first. The
            // current rows and conditions are then cleared, and rvContent.refresh() fires the
            // refresh listener for page 1 with the new reportDetail. Without a presenter, only the
            // title, check mark, dropdown and filter selection change.
            if (presenter != null) {
                if (fromType == TYPE_CUSTOMER) {
                    presenter.loadCustomerShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
                    customerList.clear();
                    customerAdapter.notifyDataSetChanged();
                } else if (fromType == TYPE_ORDER) {
                    presenter.loadOrderShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
                    orderList.clear();
                    orderAdapter.notifyDataSetChanged();
                } else if (fromType == TYPE_FOLLOW) {
                    presenter.loadFollowShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
                    followList.clear();
                    followAdapter.notifyDataSetChanged();
                } else if (fromType == TYPE_ALLOCATION) {
                    presenter.loadAllocationShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
                    allocationList.clear();
                    allocationAdapter.notifyDataSetChanged();
                } else if (fromType == TYPE_OUTWORK) {
                    presenter.loadOutworkShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
                    outWorkList.clear();
                    outWorkAdapter.notifyDataSetChanged();
                }

                conditionList.clear();
                conditionAdapter.notifyDataSetChanged();
                rvContent.refresh();
            }
        });
    }

    /**
     * Four-column person filter grid. A tap takes the entry's value as newSelectedPersonId and
     * refreshes from page 1. Example: tapping entry 2 sets the filter to
     * conditionList.get(2).getValue(), clears canLoad and requests page 1 for that person; a
     * second tap before the response is handled plus one second is dropped.
     */
    private void initRvShowCondition() {
        rvShowCondition.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvShowCondition.setItemAnimator(new DefaultItemAnimator());
        conditionList = new ArrayList<>();
        conditionAdapter = new ShowConditionAdapter(getActivity(), newSelectedPersonId, conditionList);
        rvShowCondition.setAdapter(conditionAdapter);
        conditionAdapter.setOnItemClickListener((parent, view, position, id) -> {
            if (canLoad) {
                newSelectedPersonId = conditionList.get(position).getValue();
                conditionAdapter.setSelectedItem(newSelectedPersonId);
                conditionAdapter.notifyDataSetChanged();
                canLoad = false;
                rvContent.refresh();
            }
        });
    }

    /**
     * Sets up the main list with a pull-to-refresh header and a load-more footer, creates only the
     * list and adapter for fromType, wraps that adapter in an LRecyclerViewAdapter, then wires row
     * taps and paging.
     */
    private void initRvContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvContent.setLoadingMoreProgressStyle(23);
        rvContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        if (fromType == TYPE_CUSTOMER) {
            customerList = new ArrayList<>();
            customerAdapter = new BriefingCustomerAdapter(getActivity(), customerList);
            lAdapter = new LRecyclerViewAdapter(customerAdapter);
        } else if (fromType == TYPE_ORDER) {
            orderList = new ArrayList<>();
            orderAdapter = new BriefingOrderAdapter(getActivity(), orderList);
            lAdapter = new LRecyclerViewAdapter(orderAdapter);
        } else if (fromType == TYPE_FOLLOW) {
            followList = new ArrayList<>();
            followAdapter = new BriefingFollowAdapter(getActivity(), followList);
            lAdapter = new LRecyclerViewAdapter(followAdapter);
        } else if (fromType == TYPE_ALLOCATION) {
            allocationList = new ArrayList<>();
            allocationAdapter = new BriefingAllocationAdapter(getActivity(), allocationList);
            lAdapter = new LRecyclerViewAdapter(allocationAdapter);
        } else if (fromType == TYPE_OUTWORK) {
            outWorkList = new ArrayList<>();
            outWorkAdapter = new OutworkAdapter(getActivity(), outWorkList);
            lAdapter = new LRecyclerViewAdapter(outWorkAdapter);
        }

        // A row tap opens a detail screen for result with REQUEST_CODE_DETAIL. Customer rows pass
        // their own id, follow and allocation rows pass the customer id they carry, and order rows
        // also pass source and code.
        lAdapter.setOnItemClickListener((view, position) -> {
            if (fromType == TYPE_CUSTOMER) {
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                intent.putExtra(".id", customerList.get(position).getId());
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            } else if (fromType == TYPE_ORDER) {
                if (null != orderList) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra(".id", orderList.get(position).getId());
                    intent.putExtra("form_type", orderList.get(position).getSource());
                    intent.putExtra(".authorizeNo", orderList.get(position).getCode());
                    startActivityForResult(intent, REQUEST_CODE_DETAIL);
                }
            } else if (fromType == TYPE_FOLLOW) {
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                intent.putExtra(".id", followList.get(position).getCustomerId());
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            } else if (fromType == TYPE_ALLOCATION) {
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                intent.putExtra(".id", allocationList.get(position).getCustomerId());
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            } else if (fromType == TYPE_OUTWORK) {

            }
        });
        rvContent.setAdapter(lAdapter);

        // Refresh resets pageIndex to 1 and asks for the type's list with the current person and
        // report filters; the display callback then replaces the rows.
        rvContent.setOnRefreshListener(() -> {
            pageIndex = 1;
            if (fromType == TYPE_CUSTOMER) {
                presenter.loadCustomer(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_ORDER){
                presenter.loadOrder(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_FOLLOW) {
                presenter.loadFollow(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_ALLOCATION) {
                presenter.loadAllocation(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_OUTWORK) {
                presenter.loadOutwork(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            }
        });
        // Load-more increments pageIndex before building the request, so the first load-more after
        // a refresh asks for page 2. The counter is not rolled back on an empty page; the display
        // callback sets no-more instead.
        rvContent.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (fromType == TYPE_CUSTOMER) {
                presenter.loadCustomer(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_ORDER){
                presenter.loadOrder(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_FOLLOW) {
                presenter.loadFollow(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_ALLOCATION) {
                presenter.loadAllocation(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_OUTWORK) {
                presenter.loadOutwork(getCriteria(pageIndex, newSelectedPersonId, reportType, reportDetail));
            }
        });
    }

    /**
     * Requests only the condition grid for the current type, title and person; the refresh
     * listener fetches the list itself. Does nothing while no presenter is set.
     */
    private void loadData() {
        if (presenter != null) {
            if (fromType == TYPE_CUSTOMER) {
                presenter.loadCustomerShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
            } else if (fromType == TYPE_ORDER) {
                presenter.loadOrderShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
            } else if (fromType == TYPE_FOLLOW) {
                presenter.loadFollowShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
            } else if (fromType == TYPE_ALLOCATION) {
                presenter.loadAllocationShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
            } else if (fromType == TYPE_OUTWORK) {
                presenter.loadOutworkShowCondition(getConditionCriteria(reportType, reportDetail, newSelectedPersonId));
            }
        }
    }

    /**
     * Builds the paged list request. Example: pageIndex 3 gives
     * {"pageIndex":"3","fetchSize":20,"condition":{companyId, currentUserId, reportType,
     * reportDetail, principalUserId}}, with pageIndex sent as a string and fetchSize as a number.
     * The parameters shadow the fields of the same names, so each caller decides which values go
     * out.
     */
    private String getCriteria(int pageIndex, String selectedPersonId, String reportType, String reportDetail) {
        JSONObject jsonParams = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        condition.put("reportType", reportType);
        condition.put("reportDetail", reportDetail);
        condition.put("principalUserId", selectedPersonId);
        jsonParams.put("pageIndex", String.valueOf(pageIndex));
        jsonParams.put("fetchSize", FETCH_SIZE);
        jsonParams.put("condition", condition);
        return jsonParams.toString();
    }

    /**
     * Same condition object as getCriteria but without paging fields; used for the condition-grid
     * requests.
     */
    private String getConditionCriteria(String reportType, String reportDetail, String selectedPersonId) {
        JSONObject jsonParams = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        condition.put("principalUserId", selectedPersonId);
        condition.put("reportType", reportType);
        condition.put("reportDetail", reportDetail);
        jsonParams.put("condition", condition);
        return jsonParams.toString();
    }

    /**
     * Sets the title text. With at least two titles, it fills the dropdown, makes the first entry
     * whose name equals the title the checked position and the source of reportDetail, and adds
     * the closed-arrow icon. Example: titles A, B, C with title "B" check position 1 and set
     * reportDetail to B's id. If no name matches, position 0 is checked and reportDetail keeps the
     * argument value. With fewer than two titles, or none, the title area is made non-clickable.
     */
    private void displayTitle(String title, ArrayList<SimpleDetail> originalTitleList) {
        tvTitle.setText(title);
        if (originalTitleList != null && originalTitleList.size() >= 2) {
            // addAll appends, so this relies on being called once per view, after initRvTitle has
            // created an empty titleList.
            titleList.addAll(originalTitleList);
            titleAdapter.notifyDataSetChanged();
            int position = 0;
            for (SimpleDetail bodyBean : titleList) {
                if (bodyBean.getName().equals(title)) {
                    reportDetail = bodyBean.getId();
                    position = titleList.indexOf(bodyBean);
                    break;
                }
            }
            titleAdapter.check(position);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_dropdown_nor), null);
        } else {
            rlAppBarContent.setClickable(false);
        }
    }

    /**
     * Toggles the dropdown and swaps the title's arrow between the open and closed icons; the
     * panel's visibility is the only state it checks.
     */
    private void setPullDown() {
        if (llPullDown.getVisibility() == View.GONE) {
            llPullDown.setVisibility(View.VISIBLE);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_dropdown_sel), null);
        } else {
            llPullDown.setVisibility(View.GONE);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_dropdown_nor), null);
        }
    }

    /**
     * Returns true when the press closed an open dropdown, and false when the dropdown was already
     * hidden and the press was not consumed.
     */
    public boolean onBackPressed() {
        boolean handled = false;
        if (llPullDown.getVisibility() == View.VISIBLE) {
            setPullDown();
            handled = true;
        }
        return handled;
    }
}
