/*
 * Runs one search screen whose mode, taken from the fragment arguments, picks customers, sales
 * chances, tasks or order contracts, and talks to a SearchContract presenter to fetch results and
 * history. The screen shows either a grid of past queries or a paged result list. A submitted
 * query records history, resets paging to page 1 and asks the presenter for results, which come
 * back through the display callbacks that fill the list for the active mode. Scrolling to the end
 * requests further pages of ten until pageIndex times ten reaches the reported total. Tapping a
 * result opens a detail screen or, in select modes, returns the row's id and label to the host
 * activity.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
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
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.OrderDetailActivity;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.contract.SearchContract;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.SimpleListResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.view.adapter.BusinessListAdapter;
import com.pelsafen.zbj.view.adapter.CustomerAdapter;
import com.pelsafen.zbj.view.adapter.LabelTextAdapter;
import com.pelsafen.zbj.view.adapter.OrderContractAdapter;
import com.pelsafen.zbj.view.adapter.TaskAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The view half of SearchContract. The presenter must be handed in through setPresenter before
 * onViewCreated for history to load when the screen opens, because initData skips the presenter
 * when it is null.
 */
public class SearchFragment extends BaseFragment implements SearchContract.View{
    /**
     * Argument key for the mode integer, read in onCreate. The mode decides which single result
     * adapter is built and which search type every presenter call uses.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";
    /**
     * Result intent keys used by the three select modes. The name holds the customer name, the
     * sales chance description or the order code, depending on the mode.
     */
    public static final String EXTRA_SELECTED_ID = "selected_id";
    public static final String EXTRA_SELECTED_NAME = "selected_name";
    /**
     * Type keys passed to the presenter so each kind of record keeps its own search history. Each
     * pair of normal and select modes shares one key.
     */
    public static final String SEARCH_TYPE_CUSTOMER = "customer";
    public static final String SEARCH_TYPE_BUSINESS = "salesChance";
    public static final String SEARCH_TYPE_TASK = "task";
    public static final String SEARCH_TYPE_ORDER = "salesOrder";
    /**
     * Modes passed to newInstance. Each entity has a normal mode that opens a detail screen on
     * tap, and all but tasks also have a select mode that returns the tapped row to the host.
     * TYPE_ORDER_CONTRACT_SELECT also narrows the query to customerId.
     */
    private static final int TYPE_CUSTOMER_NORMAL = 0;
    private static final int TYPE_CUSTOMER_SELECT = 1;
    private static final int TYPE_BUSINESS_NORMAL = 2;
    private static final int TYPE_BUSINESS_SELECT = 3;
    private static final int TYPE_TASK = 4;
    private static final int TYPE_ORDER_CONTRACT = 5;
    private static final int TYPE_ORDER_CONTRACT_SELECT = 6;

    /**
     * Request codes for the detail screens opened with startActivityForResult. onActivityResult
     * matches on them to pass RESULT_OK upward and close this screen.
     */
    private static final int REQUEST_CODE_CUSTOMER_DETAIL = 0;
    private static final int REQUEST_CODE_BUSINESS_DETAIL = 1;
    private static final int REQUEST_CODE_TASK_DETAIL = 2;
    private static final int REQUEST_CODE_ORDER_DETAIL = 3;

    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_search_content)
    LRecyclerView rvSearchContent;
    @BindView(R.id.tv_search_total)
    TextView tvSearchTotal;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_root_search)
    LinearLayout llRootSearch;
    private Unbinder unbinder;
    /**
     * Set through setPresenter. The submit, clear-history and initial-load paths skip their calls
     * when it is null.
     */
    private SearchContract.Presenter presenter;

    /**
     * Stays customer normal mode when no arguments are given.
     */
    private int fromType = TYPE_CUSTOMER_NORMAL;
    private LabelTextAdapter historyAdapter;
    /**
     * Backing list shared with historyAdapter. It is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<String> historyList;
    /**
     * Last submitted query, reused by load-more so that later pages repeat the same search.
     */
    private String queryStr = "";
    /**
     * Set on the first submit and never reset. After that, emptying the text box always switches
     * back to the history panel.
     */
    private boolean isSearched = false;

    /**
     * Each entity gets a list, an inner adapter over that list and an LRecyclerViewAdapter
     * wrapping it. Only the trio for the current mode is created in onCreateView, so the others
     * stay null.
     */
    private LRecyclerViewAdapter lCustomerAdapter;
    private CustomerAdapter customerAdapter;
    private List<CustomerDetail> customerContentList;

    private LRecyclerViewAdapter lBusinessAdapter;
    private BusinessListAdapter businessAdapter;
    private List<Business.DataEntity.ContentEntity> businessContentList;

    private LRecyclerViewAdapter lTaskAdapter;
    private TaskAdapter taskAdapter;
    private List<Task.DataBean.ContentBean> taskContentList;

    private LRecyclerViewAdapter lOrderAdapter;
    private OrderContractAdapter orderAdapter;
    private List<DataBackupsDTO.DataBean.ContentBean> orderContentList;

    /**
     * 1-based page number sent in getCriteria. Each submit resets it to 1 and load-more increments
     * it.
     */
    private int pageIndex = 1;
    /**
     * Total hit count from the last response. It is compared with pageIndex times ten to decide
     * whether another page exists.
     */
    private int totalElements = 0;

    // 选择合同订单时用客户id进行筛选
    private String customerId;

    /**
     * Puts the mode and the optional customer id into the arguments bundle so that they survive
     * recreation by the framework. customerId only reaches the query in TYPE_ORDER_CONTRACT_SELECT
     * mode.
     */
    public static SearchFragment newInstance(int fromType, String customerId) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromType keeps its default and customerId stays null.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated and bound first because the init methods below configure the
        // bound views. Exactly one result-list setup runs per mode, and an unknown mode leaves
        // rvSearchContent without an adapter.
        View rootView = inflater.inflate(R.layout.layout_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        switch (fromType) {
            case TYPE_CUSTOMER_NORMAL:
            case TYPE_CUSTOMER_SELECT:
                initRvCustomerContent();
                break;
            case TYPE_BUSINESS_NORMAL:
            case TYPE_BUSINESS_SELECT:
                initRvBusinessContent();
                break;
            case TYPE_TASK:
                initRvTaskContent();
                break;
            case TYPE_ORDER_CONTRACT:
            case TYPE_ORDER_CONTRACT_SELECT:
                initRvOrderContent();
                break;
                default:
                    break;
        }
        initRvHistory();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Listeners and initial data wait until the view exists. initData also needs the presenter
        // to be set by this point to load history.
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }

    private void initListener() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    queryStr = query;
                    isSearched = true;
                    setSearchContentVisible();
                    if (presenter != null) {
                        // Reset before the request so that the display method sees page 1 and
                        // replaces the previous results instead of appending to them.
                        pageIndex = 1;
                        rvSearchContent.setNoMore(false);
                        switch (fromType) {
                            case TYPE_CUSTOMER_NORMAL:
                            case TYPE_CUSTOMER_SELECT:
                                presenter.addSearchHistory(SEARCH_TYPE_CUSTOMER, queryStr);
                                presenter.loadCustomerContent(getCriteria(pageIndex, queryStr));
                                break;
                            case TYPE_BUSINESS_NORMAL:
                            case TYPE_BUSINESS_SELECT:
                                presenter.addSearchHistory(SEARCH_TYPE_BUSINESS, queryStr);
                                presenter.loadBusinessContent(getCriteria(pageIndex, queryStr));
                                break;
                            case TYPE_TASK:
                                presenter.addSearchHistory(SEARCH_TYPE_TASK, queryStr);
                                presenter.loadTaskContent(getCriteria(pageIndex, queryStr));
                                break;
                            case TYPE_ORDER_CONTRACT:
                            case TYPE_ORDER_CONTRACT_SELECT:
                                presenter.addSearchHistory(SEARCH_TYPE_ORDER, queryStr);
                                presenter.loadOrderContent(getCriteria(pageIndex, queryStr));
                                break;
                                default:
                                    break;
                        }
                    }
                }
                // Returning true tells SearchView the submit was handled, so it takes no default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (isSearched && TextUtils.isEmpty(newText)) {
                    setSearchContentGone();
                    if (presenter != null) {
                        switch (fromType) {
                            case TYPE_CUSTOMER_NORMAL:
                            case TYPE_CUSTOMER_SELECT:
                                presenter.loadSearchHistory(SEARCH_TYPE_CUSTOMER);
                                customerContentList.clear();
                                customerAdapter.notifyDataSetChanged();
                                lCustomerAdapter.notifyDataSetChanged();
                                break;
                            case TYPE_BUSINESS_NORMAL:
                            case TYPE_BUSINESS_SELECT:
                                presenter.loadSearchHistory(SEARCH_TYPE_BUSINESS);
                                businessContentList.clear();
                                businessAdapter.notifyDataSetChanged();
                                lBusinessAdapter.notifyDataSetChanged();
                                break;
                            case TYPE_TASK:
                                presenter.loadSearchHistory(SEARCH_TYPE_TASK);
                                taskContentList.clear();
                                taskAdapter.notifyDataSetChanged();
                                lTaskAdapter.notifyDataSetChanged();
                                break;
                            case TYPE_ORDER_CONTRACT:
                            case TYPE_ORDER_CONTRACT_SELECT:
                                presenter.loadSearchHistory(SEARCH_TYPE_ORDER);
                                orderContentList.clear();
                                orderAdapter.notifyDataSetChanged();
                                lOrderAdapter.notifyDataSetChanged();
                                break;
                                default:
                                    break;
                        }
                    }

                }
                // Returning false leaves SearchView free to apply its own handling of the text
                // change.
                return false;
            }
        });

    }

    /**
     * Fills the shared empty-state view with the no-data image and text and hides its button,
     * shrinks the query text, and loads history for the current mode. Only the customer modes also
     * set a hint.
     */
    private void initData() {
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);
        // SearchView has no text-size setter, so its inner text field is looked up by the
        // appcompat id and cast to reach setTextSize and setHint.
        SearchView.SearchAutoComplete searchAutoComplete =
                (SearchView.SearchAutoComplete) searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        searchAutoComplete.setTextSize(15);
        if (presenter != null) {
            switch (fromType) {
                case TYPE_CUSTOMER_NORMAL:
                case TYPE_CUSTOMER_SELECT:
                    searchAutoComplete.setHint(R.string.customer_search_hint);
                    presenter.loadSearchHistory(SEARCH_TYPE_CUSTOMER);
                    break;
                case TYPE_BUSINESS_NORMAL:
                case TYPE_BUSINESS_SELECT:
                    presenter.loadSearchHistory(SEARCH_TYPE_BUSINESS);
                    break;
                case TYPE_TASK:
                    presenter.loadSearchHistory(SEARCH_TYPE_TASK);
                    break;
                case TYPE_ORDER_CONTRACT:
                case TYPE_ORDER_CONTRACT_SELECT:
                    presenter.loadSearchHistory(SEARCH_TYPE_ORDER);
                    break;
                default:
                    break;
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
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayCustomerContent(Customer response) {
        if (response != null && response.getData() != null) {
            totalElements = response.getData().getTotalElements();
            // The total is passed as a String, so the search_total_num resource must use a string
            // placeholder or String.format throws.
            tvSearchTotal.setText(String.format(getString(R.string.search_total_num), String.valueOf(totalElements)));
            if (totalElements > 0 && response.getData().getContent() != null && response.getData().getContent().size() > 0) {
                if (pageIndex == 1) {
                    customerContentList.clear();
                }
                customerContentList.addAll(response.getData().getContent());
                customerAdapter.notifyDataSetChanged();
                lCustomerAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                customerContentList.clear();
                customerAdapter.notifyDataSetChanged();
                lCustomerAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }

            // Ends the list's loading state. The 10 matches the fetchSize sent in getCriteria.
            rvSearchContent.refreshComplete(10);
        }
    }

    @Override
    public void displayBusinessContent(Business response) {
        if (response != null && response.getData() != null) {
            totalElements = response.getData().getTotalElements();
            tvSearchTotal.setText(String.format(getString(R.string.search_total_num), String.valueOf(totalElements)));
            if (totalElements > 0 && response.getData().getContent() != null && response.getData().getContent().size() > 0) {
                if (pageIndex == 1) {
                    businessContentList.clear();
                }
                businessContentList.addAll(response.getData().getContent());
                businessAdapter.notifyDataSetChanged();
                lBusinessAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                businessContentList.clear();
                businessAdapter.notifyDataSetChanged();
                lBusinessAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }

            rvSearchContent.refreshComplete(10);
        }
    }

    @Override
    public void displayTaskContent(Task response) {
        if (response != null && response.getData() != null) {
            totalElements = response.getData().getTotalElements();
            tvSearchTotal.setText(String.format(getString(R.string.search_total_num), String.valueOf(totalElements)));
            if (totalElements > 0 && response.getData().getContent() != null && response.getData().getContent().size() > 0) {
                if (pageIndex == 1) {
                    taskContentList.clear();
                }
                taskContentList.addAll(response.getData().getContent());
                taskAdapter.notifyDataSetChanged();
                lTaskAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                taskContentList.clear();
                taskAdapter.notifyDataSetChanged();
                lTaskAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }

            rvSearchContent.refreshComplete(10);
        }
    }

    @Override
    public void displayOrderContent(DataBackupsDTO response) {
        if (response != null && response.getData() != null) {
            totalElements = response.getData().getTotalElements();
            tvSearchTotal.setText(String.format(getString(R.string.search_total_num), String.valueOf(totalElements)));
            if (totalElements > 0 && response.getData().getContent() != null && response.getData().getContent().size() > 0) {
                if (pageIndex == 1) {
                    orderContentList.clear();
                }
                orderContentList.addAll(response.getData().getContent());
                orderAdapter.notifyDataSetChanged();
                lOrderAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                orderContentList.clear();
                orderAdapter.notifyDataSetChanged();
                lOrderAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }

            rvSearchContent.refreshComplete(10);
        }
    }

    @Override
    public void displaySearchHistory(SimpleListResult response) {
        if (response != null && response.getData() != null) {
            historyList.clear();
            historyList.addAll(response.getData());
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayAddSearchHistory(SimpleResult response) {

    }

    @Override
    public void displayClearSearchHistory(SimpleResult response) {
        if (response != null && response.getCode() == 200) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_cancel_search, R.id.tv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_search:
                // Passing false only changes the text, so no search fires just before the screen
                // closes.
                searchView.setQuery("", false);
                getActivity().finish();
                break;
            case R.id.tv_clear_history:
                if (presenter != null) {
                    switch (fromType) {
                        case TYPE_CUSTOMER_NORMAL:
                        case TYPE_CUSTOMER_SELECT:
                            presenter.clearSearchHistory(SEARCH_TYPE_CUSTOMER);
                            break;
                        case TYPE_BUSINESS_NORMAL:
                        case TYPE_BUSINESS_SELECT:
                            presenter.clearSearchHistory(SEARCH_TYPE_BUSINESS);
                            break;
                        case TYPE_TASK:
                            presenter.clearSearchHistory(SEARCH_TYPE_TASK);
                            break;
                        case TYPE_ORDER_CONTRACT:
                        case TYPE_ORDER_CONTRACT_SELECT:
                            presenter.clearSearchHistory(SEARCH_TYPE_ORDER);
                            break;
                            default:
                                break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CUSTOMER_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
            }
            getActivity().finish();
        } else if (requestCode == REQUEST_CODE_BUSINESS_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
            }
            getActivity().finish();
        } else if (requestCode == REQUEST_CODE_TASK_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
            }
            getActivity().finish();
        }
    }


    /**
     * Configures the shared result list for customers: vertical layout, divider, footer text and
     * colours, pull-to-refresh off and load-more paging. It must run after ButterKnife.bind
     * because it uses rvSearchContent.
     */
    private void initRvCustomerContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSearchContent.setLayoutManager(layoutManager);
        rvSearchContent.setItemAnimator(new DefaultItemAnimator());

        rvSearchContent.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvSearchContent.setLoadingMoreProgressStyle(23);
        rvSearchContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvSearchContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvSearchContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvSearchContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");

        customerContentList = new ArrayList<>();
        customerAdapter = new CustomerAdapter(getActivity(), customerContentList);
        lCustomerAdapter = new LRecyclerViewAdapter(customerAdapter);
        // In normal mode a tap opens customer details for the row. In select mode it returns the
        // customer id and name with RESULT_OK and closes the host. The position indexes
        // customerContentList directly.
        lCustomerAdapter.setOnItemClickListener((view, position) -> {
            if (fromType == TYPE_CUSTOMER_NORMAL) {
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                // The detail screen reads the id under the ".id" extra key, so this key must match
                // what that activity expects.
                intent.putExtra(".id", customerContentList.get(position).getId());
                startActivityForResult(intent, REQUEST_CODE_CUSTOMER_DETAIL);
            } else if (fromType == TYPE_CUSTOMER_SELECT) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_ID, customerContentList.get(position).getId());
                intent.putExtra(EXTRA_SELECTED_NAME, customerContentList.get(position).getName());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        rvSearchContent.setAdapter(lCustomerAdapter);
        // Pull-to-refresh is off, so new result sets come only from a submit.
        rvSearchContent.setPullRefreshEnabled(false);
        // Load-more decides from the last reported total. With totalElements 25, page 1 gives 10 <
        // 25 so page 2 is requested, 20 < 25 requests page 3, and 30 >= 25 marks no more. A total
        // of 0 stops at once. queryStr is reused so that later pages match the current search.
        rvSearchContent.setOnLoadMoreListener(()-> {
                        if (pageIndex * 10 >= totalElements) {
                            rvSearchContent.setNoMore(true);
                        } else {
                            ++pageIndex;
                            presenter.loadCustomerContent(getCriteria(pageIndex, queryStr));
                        }
        });
    }

    /**
     * Same list setup as for customers, wired to the sales chance adapter and to
     * loadBusinessContent for paging.
     */
    private void initRvBusinessContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSearchContent.setLayoutManager(layoutManager);
        rvSearchContent.setItemAnimator(new DefaultItemAnimator());

        rvSearchContent.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvSearchContent.setLoadingMoreProgressStyle(23);
        rvSearchContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvSearchContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvSearchContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvSearchContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");

        businessContentList = new ArrayList<>();
        businessAdapter = new BusinessListAdapter(getActivity(), businessContentList);
        lBusinessAdapter = new LRecyclerViewAdapter(businessAdapter);
        // Normal mode opens sales chance details with the id. Select mode returns the id and uses
        // the description as the name.
        lBusinessAdapter.setOnItemClickListener((view, position) -> {
            if (fromType == TYPE_BUSINESS_NORMAL) {
                Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
                intent.putExtra(".id",
                        businessContentList.get(position).getId());
                startActivityForResult(intent, REQUEST_CODE_BUSINESS_DETAIL);
            } else if (fromType == TYPE_BUSINESS_SELECT) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_ID, businessContentList.get(position).getId());
                intent.putExtra(EXTRA_SELECTED_NAME, businessContentList.get(position).getDescription());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        rvSearchContent.setAdapter(lBusinessAdapter);
        rvSearchContent.setPullRefreshEnabled(false);
        rvSearchContent.setOnLoadMoreListener(()-> {
                        if (pageIndex * 10 >= totalElements) {
                            rvSearchContent.setNoMore(true);
                        } else {
                            ++pageIndex;
                            presenter.loadBusinessContent(getCriteria(pageIndex, queryStr));
                        }
        });
    }

    /**
     * Same list setup, for tasks. Tasks have no select mode, so every tap opens the task detail
     * screen with the id under ".task_id".
     */
    private void initRvTaskContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSearchContent.setLayoutManager(layoutManager);
        rvSearchContent.setItemAnimator(new DefaultItemAnimator());

        rvSearchContent.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvSearchContent.setLoadingMoreProgressStyle(23);
        rvSearchContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvSearchContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvSearchContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvSearchContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");

        taskContentList = new ArrayList<>();
        taskAdapter = new TaskAdapter(getActivity(), taskContentList);
        lTaskAdapter = new LRecyclerViewAdapter(taskAdapter);
        lTaskAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            intent.putExtra(".task_id",
                    taskContentList.get(position).getId());
            startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
        });
        rvSearchContent.setAdapter(lTaskAdapter);
        rvSearchContent.setPullRefreshEnabled(false);
        rvSearchContent.setOnLoadMoreListener(()-> {
                        if (pageIndex * 10 >= totalElements) {
                            rvSearchContent.setNoMore(true);
                        } else {
                            ++pageIndex;
                            presenter.loadTaskContent(getCriteria(pageIndex, queryStr));
                        }
        });
    }

    /**
     * Same list setup, for order contracts, paging through loadOrderContent.
     */
    private void initRvOrderContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSearchContent.setLayoutManager(layoutManager);
        rvSearchContent.setItemAnimator(new DefaultItemAnimator());

        rvSearchContent.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvSearchContent.setLoadingMoreProgressStyle(23);
        rvSearchContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvSearchContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvSearchContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvSearchContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");

        orderContentList = new ArrayList<>();
        orderAdapter = new OrderContractAdapter(getActivity(), orderContentList);
        lOrderAdapter = new LRecyclerViewAdapter(orderAdapter);
        // Normal mode opens order details with the id, source and code as extras. Select mode
        // returns the id and uses the code as the name.
        lOrderAdapter.setOnItemClickListener((view, position) -> {
            if (fromType == TYPE_ORDER_CONTRACT) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra(".id", orderContentList.get(position).getId());
                intent.putExtra("form_type", orderContentList.get(position).getSource());
                intent.putExtra(".authorizeNo", orderContentList.get(position).getCode());
                startActivityForResult(intent, REQUEST_CODE_ORDER_DETAIL);
            } else if (fromType == TYPE_ORDER_CONTRACT_SELECT) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_ID, orderContentList.get(position).getId());
                intent.putExtra(EXTRA_SELECTED_NAME, orderContentList.get(position).getCode());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

        });
        rvSearchContent.setAdapter(lOrderAdapter);
        rvSearchContent.setPullRefreshEnabled(false);
        rvSearchContent.setOnLoadMoreListener(()-> {
                        if (pageIndex * 10 >= totalElements) {
                            rvSearchContent.setNoMore(true);
                        } else {
                            ++pageIndex;
                            presenter.loadOrderContent(getCriteria(pageIndex, queryStr));
                        }
        });
    }

    /**
     * History shows as a four-column grid over historyList. Tapping an entry writes it into the
     * search box and submits it, which runs onQueryTextSubmit exactly like a typed query,
     * including another addSearchHistory call.
     */
    private void initRvHistory() {
        rvHistory.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvHistory.setItemAnimator(new DefaultItemAnimator());

        historyList = new ArrayList<>();
        historyAdapter = new LabelTextAdapter(getActivity(), historyList);
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((parent, view, position, id) -> {
            searchView.setQuery(historyList.get(position), true);
        });
    }

    /**
     * These two methods switch between the history panel and the result panel, so exactly one of
     * them is visible after either call.
     */
    private void setSearchContentVisible() {
        llHistory.setVisibility(View.GONE);
        llSearchContent.setVisibility(View.VISIBLE);
    }

    private void setSearchContentGone() {
        llHistory.setVisibility(View.VISIBLE);
        llSearchContent.setVisibility(View.GONE);
    }

    /**
     * Builds the JSON body for every search page. For order select mode, page 2 and the query abc,
     * it sets pageIndex to "2" as a string and fetchSize to 10 as a number. The condition then
     * holds companyId, currentUserId, customerId, refIdHasEmpty Y and keywords abc. An empty query
     * adds no search key. The company and user ids come from the presenter, so it must be set.
     */
    private String getCriteria(int pageIndex, String queryStr) {
        JSONObject criteria = new JSONObject();  // 查询条件
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        if (fromType == TYPE_ORDER_CONTRACT_SELECT) {
            condition.put("customerId", customerId);
            condition.put("refIdHasEmpty", "Y");
        }
        // The query is put under a different key for each type: name for customers and tasks,
        // description for business, keywords for orders.
        if (!TextUtils.isEmpty(queryStr)) {
            switch (fromType) {
                case TYPE_CUSTOMER_NORMAL:
                case TYPE_CUSTOMER_SELECT:
                case TYPE_TASK:
                    condition.put("name", queryStr);
                    break;
                case TYPE_BUSINESS_NORMAL:
                case TYPE_BUSINESS_SELECT:
                    condition.put("description", queryStr);
                    break;
                case TYPE_ORDER_CONTRACT:
                case TYPE_ORDER_CONTRACT_SELECT:
                    condition.put("keywords", queryStr);
                    break;
                default:
                    break;
            }
        }
        criteria.put("pageIndex", String.valueOf(pageIndex));
        // This page size of 10 must stay equal to the 10 used by the load-more checks and
        // refreshComplete. Otherwise paging stops early or asks for pages past the end.
        criteria.put("fetchSize", 10);
        criteria.put("condition", condition);

        return criteria.toString();
    }
}
