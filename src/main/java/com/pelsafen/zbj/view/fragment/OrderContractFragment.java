/*
 * Shows a paged, filterable list of order contracts. Depending on the mode in its arguments, a
 * tapped order either opens its detail screen or has its id and code returned to the host
 * activity. The presenter feeds two things back through the view interface: filter categories
 * (displayFilter) and pages of content (displayContent). Filter choices live in two lists: a
 * committed one used to build request criteria, and a working copy edited while the filter panel
 * is open, copied between them on open and confirm. Each refresh or load-more turns the page
 * number and committed choices into a JSON criteria string via getCriteria and hands it to the
 * presenter.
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
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddOrderContractActivity;
import com.pelsafen.zbj.activity.OrderDetailActivity;
import com.pelsafen.zbj.activity.SearchActivity;
import com.pelsafen.zbj.contract.OrderContractContract;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.view.adapter.FilterLeftAdapter;
import com.pelsafen.zbj.view.adapter.FilterRightAdapter;
import com.pelsafen.zbj.view.adapter.OrderContractAdapter;
import com.pelsafen.zbj.view.entity.ConditionSelectedItem;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 订单Fragment
 */
public class OrderContractFragment extends BaseFragment implements OrderContractContract.View {
    /**
     * Views bound by ButterKnife in onCreateView; they are valid only between that bind and the
     * unbind in onDestroyView.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_cancel_sure)
    LinearLayout llCancelSure;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rv_filter_left)
    RecyclerView rvFilterLeft;
    @BindView(R.id.rv_filter_right)
    RecyclerView rvFilterRight;
    @BindView(R.id.rl_root_filter)
    RelativeLayout rlRootFilter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rv_content)
    LRecyclerView rvContent;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;

    /**
     * Injected through setPresenter; every load goes through it, so the guards in initData and
     * onDestroyView skip work when it was never set.
     */
    private OrderContractContract.Presenter presenter;

    /**
     * Handle returned by ButterKnife.bind, released in onDestroyView.
     */
    private Unbinder unbinder;

    // 公用参数
    private static final int TYPE_NORMAL = 0;                                                         // 普通类型
    /**
     * Mode values for fromType. Normal mode opens details and the add screen on its own; select
     * mode passes the business and customer context along and ends the activity with a chosen
     * order.
     */
    private static final int TYPE_SELECT = 1;                                                         // 选择类型
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_BUSINESS_ID = "business_id";
    private static final String EXTRA_BUSINESS_DESC = "business_desc";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";
    /**
     * Public extras that carry the chosen order's id and code back to whoever started the host
     * activity in select mode.
     */
    public static final String EXTRA_SELECTED_ID = "selected_id";
    public static final String EXTRA_SELECTED_CODE = "selected_code";

    /**
     * Request codes told apart in onActivityResult; the custom-time one is public, and its result
     * is read from the "start_time" and "end_time" extras.
     */
    private static final int REQUEST_CODE_ADD_ORDER = 0;
    private static final int REQUEST_CODE_ORDER_DETAIL = 1;
    private static final int REQUEST_CODE_SEARCH = 2;
    public static final int REQUEST_CODE_CUSTOM_TIME = 3;

    /**
     * Defaults to normal mode when no arguments are set.
     */
    private int fromType = TYPE_NORMAL;
    private String businessId;
    private String businessDesc;
    private String customerId;
    private String customerName;

    // RecyclerView-content
    private LRecyclerViewAdapter lAdapter;
    private OrderContractAdapter adapter;
    /**
     * Backing list shared by the content adapter and the click listener; displayContent clears it
     * for page 1 and appends for later pages.
     */
    private List<DataBackupsDTO.DataBean.ContentBean> contentList;

    // RecyclerView-filter
    private FilterLeftAdapter filterLeftAdapter;
    /**
     * The left list holds the filter categories; the right list holds the options of the category
     * at curPosition and is refilled each time the category changes.
     */
    private List<Condition.DataEntity> filterLeftList;
    private FilterRightAdapter filterRightAdapter;
    private List<Condition.DataEntity.DictDTOListEntity> filterRightList;
    /**
     * Committed choices, one entry per filter category in the order the presenter returned them;
     * read by getCriteria and setNoDataStyle.
     */
    private List<ConditionSelectedItem> selectedItemList = new ArrayList<>();
    /**
     * Working copy edited while the filter panel is open. Confirming copies it into
     * selectedItemList; cancelling only hides the panel, and the copy is overwritten the next time
     * the panel opens.
     */
    private List<ConditionSelectedItem> tempSelectedItemList = new ArrayList<>();

    /**
     * Category list from the last displayFilter call; setCurPosition indexes both this list and
     * tempSelectedItemList with the same position, so the two must stay the same length.
     */
    private List<Condition.DataEntity> filterList = new ArrayList<>();
    /**
     * Custom date range picked on the custom-time screen; onActivityResult fills both or neither,
     * and getCriteria sends them only for the option whose dictNum is "ZDY".
     */
    private Date startTime = null;
    private Date endTime = null;
    private int curPosition = 0;      // 保存当前筛选项目

    // 分页
    private int pageIndex = 1;
    /**
     * pageIndex is 1-based and totalElements comes from the latest response; together with the
     * page size of 10 they decide whether load-more fetches another page.
     */
    private int totalElements = 0;

    /**
     * Packs the mode and the business and customer context into the arguments bundle so they
     * survive re-creation; onCreate reads them back.
     */
    public static OrderContractFragment newInstance(int fromType, String businessId,
                                                    String businessDesc, String customerId, String customerName) {
        OrderContractFragment fragment = new OrderContractFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_BUSINESS_ID, businessId);
        args.putString(EXTRA_BUSINESS_DESC, businessDesc);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        args.putString(EXTRA_CUSTOMER_NAME, customerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so the fragment runs in normal mode
        // with null ids.
        if (null != getArguments()) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            businessId = getArguments().getString(EXTRA_BUSINESS_ID);
            businessDesc = getArguments().getString(EXTRA_BUSINESS_DESC);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_contract, container, false);
        // Binding must come before the RecyclerView setup below, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerViewFilterLeft();
        initRecyclerViewFilterRight();
        initRecyclerViewContent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists because initData writes to bound views and may trigger the
        // first refresh.
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.order_contract));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivTopRight.setImageResource(R.mipmap.icon_top_add);
        ivTopRight.setVisibility(View.VISIBLE);
        appBarLine.setVisibility(View.GONE);
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_order_data));
        tvNoDataBtn.setText(getString(R.string.add_order_contract));

        // Filters and the first page are requested only once a presenter has been set; refresh()
        // starts the pull-to-refresh, whose listener resets pageIndex to 1 and loads content.
        if (null != presenter) {
            presenter.loadFilter();
            rvContent.refresh();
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

        // Presenter subscriptions are cancelled before unbinding so late responses are not
        // delivered while the views are being released.
        if (null != presenter) {
            presenter.unSubscribe();
        }

        // After this the bound view fields are null, which is why the delayed refreshes check
        // rvContent first.
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the offline banner only while the connection is down.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(OrderContractContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayContent(DataBackupsDTO dataBackupsDTO) {
        // With a null response or data block the method returns without touching the list, the
        // total or the refresh indicator.
        if (null != dataBackupsDTO && null != dataBackupsDTO.getData()) {
            totalElements = dataBackupsDTO.getData().getTotalElements();
            tvTotalNum.setText(String.format(getString(R.string.total_num), String.valueOf(totalElements)));
            // Content counts only when the total is positive and the page has rows. Otherwise the
            // list is cleared and the empty state is shown, even on a later page.
            if (totalElements > 0 && null != dataBackupsDTO.getData().getContent()
                    && dataBackupsDTO.getData().getContent().size() > 0) {
                // Page 1 replaces the list so a refresh does not duplicate rows; later pages
                // append.
                if (pageIndex == 1) {
                    contentList.clear();
                }
                contentList.addAll(dataBackupsDTO.getData().getContent());
                adapter.notifyDataSetChanged();
                // Both the inner adapter and the LRecyclerView wrapper are notified, since the
                // wrapper adds its own header and footer rows around the inner one.
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                contentList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.GONE);
                llNoDataRoot.setVisibility(View.VISIBLE);
                // Chooses between the plain empty message with an add button and the filtered
                // no-data message.
                setNoDataStyle();
            }
            // Ends the refresh or load-more animation; 10 matches the fetchSize sent in
            // getCriteria.
            rvContent.refreshComplete(10);
        }
    }

    @Override
    public void displayFilter(Condition condition) {
        // For each category a committed entry is created with an empty dictNum, meaning no option
        // is picked, and the working copy is rebuilt from the committed list.
        if (null != condition.getData()) {
            for (int i = 0; i < condition.getData().size(); i++) {
                ConditionSelectedItem selectedItem = new ConditionSelectedItem();
                selectedItem.setAttributeValue(condition.getData().get(i).getAttributeValue());
                selectedItem.setDictType(condition.getData().get(i).getDictType());
                selectedItem.setDictTypeName(condition.getData().get(i).getDictTypeName());
                ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
                // setNoDataStyle treats an empty dictNum as unfiltered; getCriteria still sends it
                // as an empty value under the category's attribute.
                entity.setDictNum("");
                selectedItem.setDictDTOList(entity);
                selectedItemList.add(selectedItem);
                setSelectedItemList(selectedItemList, tempSelectedItemList);
            }

            // filterList keeps the category objects for setCurPosition, while the left adapter
            // gets them appended to its own list.
            filterList = condition.getData();
            filterLeftList.addAll(filterList);
            filterLeftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_ORDER) {
                if (fromType == TYPE_NORMAL) {
                    // Normal mode reloads after a one-second delay; the check stops the delayed
                    // call from touching the list after the view is gone.
                    new Handler().postDelayed(() -> { if (null != rvContent) rvContent.refresh(); }, 1000);
                } else if (fromType == TYPE_SELECT) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_ID, data.getStringExtra(EXTRA_SELECTED_ID));
                    intent.putExtra(EXTRA_SELECTED_CODE, data.getStringExtra(EXTRA_SELECTED_CODE));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            } else if (requestCode == REQUEST_CODE_ORDER_DETAIL) {
                new Handler().postDelayed(() -> { if (null != rvContent) rvContent.refresh(); }, 1000);
            } else if (requestCode == REQUEST_CODE_SEARCH) {
                if (fromType == TYPE_NORMAL) {
                    rvContent.refresh();
                } else if (fromType == TYPE_SELECT) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_ID, data.getStringExtra(EXTRA_SELECTED_ID));
                    // The search screen returns the order's code under "selected_name", which is
                    // forwarded as the selected code.
                    intent.putExtra(EXTRA_SELECTED_CODE, data.getStringExtra("selected_name"));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            } else if (requestCode == REQUEST_CODE_CUSTOM_TIME) {
                // Both dates are reset first so that a cleared picker leaves no stale range
                // behind.
                if (null != data) {
                    startTime = null;
                    endTime = null;
                    if (null != data.getSerializableExtra("start_time")) {
                        startTime = (Date) data.getSerializableExtra("start_time");
                    }
                    if (null != data.getSerializableExtra("end_time")) {
                        endTime = (Date) data.getSerializableExtra("end_time");
                    }
                    // With neither date picked, the custom option shows no text and getCriteria
                    // skips the date range because startTime is null.
                    if (null == startTime && null == endTime) {
                        filterRightAdapter.setCustomTime("");
                    } else {
                        // A single date becomes a one-day range. Picking only an end date sets the
                        // start to that same date, so the range shows as one "MM-dd" value.
                        if (null == startTime) {
                            startTime = endTime;
                        } else if (null == endTime) {
                            endTime = startTime;
                        }
                        // The shown text uses month and day only; the request itself sends full
                        // dates through TimeUtils.YMD_SDF.
                        SimpleDateFormat MD_SDF = new SimpleDateFormat("MM-dd", Locale.getDefault());
                        // Equal dates show one value; different dates show "start 至 end".
                        if (startTime.compareTo(endTime) == 0) {
                            filterRightAdapter.setCustomTime(TimeUtils.date2String(startTime, MD_SDF));
                        } else {
                            String showTime = TimeUtils.date2String(startTime, MD_SDF)
                                    + " 至 " + TimeUtils.date2String(endTime, MD_SDF);
                            filterRightAdapter.setCustomTime(showTime);
                        }
                    }
                }
            }
        }
    }

    /**
     * One handler for the bar buttons, the filter panel buttons and the empty-state button.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.rl_top_left, R.id.rl_search, R.id.rl_filter, R.id.rl_top_right,
            R.id.tv_no_data_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel only hides the panel; the working copy is overwritten from the committed
                // list on the next open.
                setFilterGone();
                break;
            case R.id.tv_sure:
                // Confirm commits the working choices before refreshing, so the refresh listener
                // builds criteria from the new selection.
                setSelectedItemList(tempSelectedItemList, selectedItemList);
                rvContent.refresh();
                setFilterGone();
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_search:
                // The filter panel is closed first so it is not left open behind the search
                // screen.
                if (rlRootFilter.getVisibility() == View.VISIBLE) {
                    setFilterGone();
                }
                if (fromType == TYPE_NORMAL) {
                    Intent intentS = new Intent(getActivity(), SearchActivity.class);
                    intentS.putExtra(ARG_FROM_TYPE, SearchActivity.TYPE_ORDER_CONTRACT);
                    startActivityForResult(intentS, REQUEST_CODE_SEARCH);
                } else if (fromType == TYPE_SELECT) {
                    Intent intentS = new Intent(getActivity(), SearchActivity.class);
                    intentS.putExtra(ARG_FROM_TYPE, SearchActivity.TYPE_ORDER_CONTRACT_SELECT);
                    intentS.putExtra(EXTRA_CUSTOMER_ID, customerId);
                    startActivityForResult(intentS, REQUEST_CODE_SEARCH);
                }
                break;
            case R.id.rl_filter:
                if (rlRootFilter.getVisibility() == View.GONE) {
                    // Opening the panel resets the working copy from the committed choices and
                    // reshows the last viewed category.
                    setSelectedItemList(selectedItemList, tempSelectedItemList);
                    setCurPosition(curPosition);
                    setFilterVisible();
                } else {
                    setFilterGone();
                }
                break;
            case R.id.rl_top_right:
                if (fromType == TYPE_NORMAL) {
                    Intent intentAOC = new Intent(getActivity(), AddOrderContractActivity.class);
                    startActivityForResult(intentAOC, REQUEST_CODE_ADD_ORDER);
                } else if (fromType == TYPE_SELECT) {
                    Intent intentAOC = new Intent(getActivity(), AddOrderContractActivity.class);
                    // Select mode opens the add screen with mode 1 plus the business and customer
                    // context; the result returns under REQUEST_CODE_ADD_ORDER.
                    intentAOC.putExtra(ARG_FROM_TYPE, 1);
                    intentAOC.putExtra(EXTRA_BUSINESS_ID, businessId);
                    intentAOC.putExtra(EXTRA_BUSINESS_DESC, businessDesc);
                    intentAOC.putExtra(EXTRA_CUSTOMER_ID, customerId);
                    intentAOC.putExtra(EXTRA_CUSTOMER_NAME, customerName);
                    startActivityForResult(intentAOC, REQUEST_CODE_ADD_ORDER);
                }
                break;
            case R.id.tv_no_data_btn:
                if (fromType == TYPE_NORMAL) {
                    Intent intentNDB = new Intent(getActivity(), AddOrderContractActivity.class);
                    startActivityForResult(intentNDB, REQUEST_CODE_ADD_ORDER);
                } else if (fromType == TYPE_SELECT) {
                    Intent intentNDB = new Intent(getActivity(), AddOrderContractActivity.class);
                    intentNDB.putExtra(ARG_FROM_TYPE, 1);
                    intentNDB.putExtra(EXTRA_BUSINESS_ID, businessId);
                    intentNDB.putExtra(EXTRA_BUSINESS_DESC, businessDesc);
                    intentNDB.putExtra(EXTRA_CUSTOMER_ID, customerId);
                    intentNDB.putExtra(EXTRA_CUSTOMER_NAME, customerName);
                    startActivityForResult(intentNDB, REQUEST_CODE_ADD_ORDER);
                }
                break;
        }
    }

    /**
     * Sets up the category list; tapping a category remembers its index and refills the options on
     * the right.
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

    /**
     * Sets up the options list; the fragment itself is passed to the adapter, and the item
     * listener registered here does nothing.
     */
    private void initRecyclerViewFilterRight() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterRight.setLayoutManager(linearLayoutManager);
        rvFilterRight.setItemAnimator(new DefaultItemAnimator());
        rvFilterRight.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        filterRightList = new ArrayList<>();
        filterRightAdapter = new FilterRightAdapter(getActivity(), this, filterRightList);
        rvFilterRight.setAdapter(filterRightAdapter);
        filterRightAdapter.setOnItemClickListener((parent, view, position, id) -> {
        });
    }

    private void initRecyclerViewContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // 23 is handed to LRecyclerView as its loading-more progress style.
        rvContent.setLoadingMoreProgressStyle(23);
        rvContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");

        contentList = new ArrayList<>();
        adapter = new OrderContractAdapter(getActivity(), contentList);
        // The plain adapter is wrapped so LRecyclerView can add its refresh header and load-more
        // footer; clicks are registered on the wrapper.
        lAdapter = new LRecyclerViewAdapter(adapter);
        lAdapter.setOnItemClickListener((view, position) -> {
            if (fromType == TYPE_NORMAL) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // Normal mode opens the detail screen with the order's id, source and code; its
                // result triggers a delayed reload.
                intent.putExtra(".id", contentList.get(position).getId());
                intent.putExtra("form_type", contentList.get(position).getSource());
                intent.putExtra(".authorizeNo", contentList.get(position).getCode());
                startActivityForResult(intent, REQUEST_CODE_ORDER_DETAIL);
            } else if (fromType == TYPE_SELECT) {
                // Select mode returns the tapped order's id and code and closes the host activity.
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_ID, contentList.get(position).getId());
                intent.putExtra(EXTRA_SELECTED_CODE, contentList.get(position).getCode());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        rvContent.setAdapter(lAdapter);

        // Refresh always restarts at page 1 with the committed filters; displayContent then clears
        // the list because pageIndex is 1.
        rvContent.setOnRefreshListener(() -> {
            pageIndex = 1;
            presenter.loadContent(getCriteria(pageIndex, selectedItemList));
        });

        rvContent.setOnLoadMoreListener(() -> {
            // Stops once the pages already requested cover the total. With 25 orders, page 1 gives
            // 10 < 25 and loads page 2, 20 < 25 loads page 3, then 30 >= 25 marks no more.
            if (pageIndex * 10 >= totalElements) {
                rvContent.setNoMore(true);
            } else {
                pageIndex++;
                presenter.loadContent(getCriteria(pageIndex, selectedItemList));
            }
        });
    }

    /**
     * Meant for the host activity to call on back; returns true when the press only closed the
     * filter panel and false when the host should handle it.
     */
    public boolean onBackPressed() {
        if (rlRootFilter.getVisibility() == View.VISIBLE) {
            setFilterGone();
            return true;
        }
        return false;
    }

    /**
     * Highlights the category at the given index by name and refills the options list with that
     * category's entries.
     */
    private void setCurPosition(int curPosition) {
        // Out-of-range indexes, such as before any filter has loaded, do nothing.
        if (null != filterList && filterList.size() > curPosition) {
            String name = filterList.get(curPosition).getDictTypeName();
            filterLeftAdapter.setCurItem(name);
            filterLeftAdapter.notifyDataSetChanged();

            filterRightList.clear();
            List<Condition.DataEntity.DictDTOListEntity> filterContentList
                    = filterList.get(curPosition).getDictDTOList();
            filterRightList.addAll(filterContentList);

            // The options adapter gets the working entry's option object for this category, not
            // the committed one, so anything recorded there stays in tempSelectedItemList until
            // confirm copies it over.
            filterRightAdapter.setSelectedItem(tempSelectedItemList.get(curPosition).getDictDTOList());
            filterRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies each entry into new objects, so the two lists never share items and edits to one do
     * not reach the other. The target is emptied first, so it always ends the same size as the
     * source.
     */
    private void setSelectedItemList(List<ConditionSelectedItem> fromList,
                                     List<ConditionSelectedItem> toList) {
        toList.clear();
        for (int i = 0; i < fromList.size(); i++) {
            ConditionSelectedItem item = new ConditionSelectedItem();
            item.setAttributeValue(fromList.get(i).getAttributeValue());
            item.setDictType(fromList.get(i).getDictType());
            item.setDictTypeName(fromList.get(i).getDictTypeName());
            ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
            // Only the dictNum and dictValue of the chosen option are carried over.
            entity.setDictNum(fromList.get(i).getDictDTOList().getDictNum());
            entity.setDictValue(fromList.get(i).getDictDTOList().getDictValue());
            item.setDictDTOList(entity);
            toList.add(item);
        }
    }

    /**
     * The open and closed states also switch the filter label's color and its left and right
     * icons.
     */
    private void setFilterVisible() {
        rlRootFilter.setVisibility(View.VISIBLE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_1));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_screen_sel), null, ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_stop_sel), null);
    }

    private void setFilterGone() {
        rlRootFilter.setVisibility(View.GONE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_2));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_screen_nor), null, ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_stop_nor), null);
    }

    /**
     * The empty state depends on whether any filter is active. With no option picked in any
     * category the list is truly empty, so the add button is offered.
     */
    private void setNoDataStyle() {
        boolean isAllData = true;
        for (ConditionSelectedItem item : selectedItemList) {
            // Any non-empty dictNum counts as an active filter.
            if (!TextUtils.isEmpty(item.getDictDTOList().getDictNum())) {
                isAllData = false;
                break;
            }
        }
        if (isAllData) {
            tvNoDataDesc.setText(getString(R.string.no_order_data));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        } else {
            tvNoDataDesc.setText(getString(R.string.no_data));
            tvNoDataBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Returns JSON shaped like
     * {"pageIndex":"2","fetchSize":10,"condition":{"companyId":...,"currentUserId":...,...}};
     * pageIndex is sent as a string while fetchSize is a number.
     */
    private String getCriteria(int pageIndex, List<ConditionSelectedItem> selectedList) {
        JSONObject criteria = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        // Select mode limits the list to the given customer and adds the "refIdHasEmpty" flag.
        if (fromType == TYPE_SELECT) {
            condition.put("customerId", customerId);
            condition.put("refIdHasEmpty", "Y");
        }

        for (ConditionSelectedItem item : selectedList) {
            try {
                // The "ZDY" option is not sent as a value. Instead it adds the custom date range,
                // and only when a start date was picked.
                if ("ZDY".equalsIgnoreCase(item.getDictDTOList().getDictNum())) {
                    if (null != startTime) {
                        String theStartTime = TimeUtils.date2String(startTime, TimeUtils.YMD_SDF);
                        // endTime needs no separate check because onActivityResult sets either
                        // both dates or neither.
                        String theEndTime = TimeUtils.date2String(endTime, TimeUtils.YMD_SDF);
                        condition.put("orderDateStart", theStartTime);
                        condition.put("orderDateEnd", theEndTime);
                    }
                } else {
                    // Every other category is sent as attribute name to dictNum, including an
                    // empty dictNum when nothing was picked.
                    condition.put(item.getAttributeValue(), item.getDictDTOList().getDictNum());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // fetchSize 10 must stay in step with the 10 used by refreshComplete and by the load-more
        // check.
        criteria.put("pageIndex", String.valueOf(pageIndex));
        criteria.put("fetchSize", 10);
        criteria.put("condition", condition);
        return criteria.toString();
    }
}
