/*
 * Runs a customer list screen: a paged customer list, a side list of preset conditions, and a
 * two-pane filter panel, all fed by a CustomerContract presenter. onCreateView binds the views and
 * builds the four lists with their backing data, and onViewCreated then asks the presenter for
 * filter definitions and conditions and starts a refresh. The refresh and load-more listeners turn
 * selectedItemList, selectedLeftCondition and pageIndex into a JSON criteria string for
 * presenter.loadContent, and each page comes back through displayContent. Filter edits go to a
 * working copy that replaces the applied filter only when confirmed. fromType decides whether
 * picking a customer opens its details or returns its id and name to the host activity.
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
import com.pelsafen.zbj.activity.AddCustomerActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.SearchActivity;
import com.pelsafen.zbj.contract.CustomerContract;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.http.entity.NameTotalSimpleDTO;
import com.pelsafen.zbj.view.adapter.CustomerAdapter;
import com.pelsafen.zbj.view.adapter.FilterLeftAdapter;
import com.pelsafen.zbj.view.adapter.FilterRightAdapter;
import com.pelsafen.zbj.view.adapter.LeftConditionAdapter;
import com.pelsafen.zbj.view.entity.ConditionSelectedItem;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class CustomerFragment extends BaseFragment implements CustomerContract.View {
    /**
     * Serves as the key for the fragment argument and also as the extra passed on to
     * SearchActivity and AddCustomerActivity, so those screens get the same mode.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    /**
     * In TYPE_NORMAL a tapped customer opens its details. In TYPE_SELECT the tapped customer's id
     * and name go back to the host as its result. For any other value the search, add and item
     * taps start nothing.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SELECT = 1;
    /**
     * Keys read from the result of a child activity and written into this host's own result in
     * select mode.
     */
    public static final String EXTRA_SELECTED_ID = "selected_id";
    public static final String EXTRA_SELECTED_NAME = "selected_name";
    /**
     * The three request codes let onActivityResult tell which child screen returned.
     */
    private static final int REQUEST_CODE_ADD_CUSTOMER = 0;
    private static final int REQUEST_CODE_CUSTOMER_DETAIL = 1;
    private static final int REQUEST_CODE_SEARCH = 2;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_top_right) TextView tvTopRight;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_top_left) TextView tvTopLeft;
    @BindView(R.id.rl_top_left) RelativeLayout rlTopLeft;
    @BindView(R.id.ll_cancel_sure) LinearLayout llCancelSure;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.tv_sure) TextView tvSure;
    @BindView(R.id.iv_top_right_secondary) ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary) RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right) ImageView ivTopRight;
    @BindView(R.id.rl_top_right) RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar) RelativeLayout rlAppBar;
    @BindView(R.id.app_bar_line) View appBarLine;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.rl_search) RelativeLayout rlSearch;
    @BindView(R.id.tv_filter) TextView tvFilter;
    @BindView(R.id.rl_filter) RelativeLayout rlFilter;
    @BindView(R.id.rv_left_condition) RecyclerView rvLeftCondition;
    @BindView(R.id.rv_filter_left) RecyclerView rvFilterLeft;
    @BindView(R.id.rv_filter_right) RecyclerView rvFilterRight;
    @BindView(R.id.rl_root_filter) RelativeLayout rlRootFilter;
    @BindView(R.id.rl_app_bar_content) RelativeLayout rlAppBarContent;
    @BindView(R.id.rv_content) LRecyclerView rvContent;
    @BindView(R.id.iv_no_data) ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc) TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn) TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root) LinearLayout llNoDataRoot;
    @BindView(R.id.ll_tab) LinearLayout llTab;
    @BindView(R.id.tv_no_network) TextView tvNoNetwork;
    private Unbinder unbinder;
    /**
     * Stays 0 (TYPE_NORMAL) when the fragment was created without arguments.
     */
    private int fromType = 0;
    private CustomerContract.Presenter presenter;
    /**
     * The applied filter, holding one entry per filter attribute in the order the server sent
     * them. An empty dictNum means no option is chosen for that attribute. Requests are always
     * built from this list.
     */
    private List<ConditionSelectedItem> selectedItemList = new ArrayList<>();
    /**
     * The working copy of the filter shown while the panel is open. Its entities are handed to the
     * right-hand adapter, and it is copied back into selectedItemList only by the sure button.
     */
    private List<ConditionSelectedItem> tempSelectedItemList = new ArrayList<>();
    private FilterLeftAdapter filterLeftAdapter;
    /**
     * Attributes shown in the left pane of the filter panel.
     */
    private List<Condition.DataEntity> filterLeftList;
    private FilterRightAdapter filterRightAdapter;
    /**
     * Options of the attribute at curPosition, refilled by setCurPosition on each switch.
     */
    private List<Condition.DataEntity.DictDTOListEntity> filterRightList;
    private LeftConditionAdapter leftConditionAdapter;
    private List<NameTotalSimpleDTO> leftConditionList;
    private CustomerAdapter adapter;
    private LRecyclerViewAdapter lAdapter;
    private List<CustomerDetail> contentList;
    /**
     * Starts as an empty instance rather than null, so getCriteria and setNoDataStyle can read it
     * before any condition has been tapped.
     */
    private NameTotalSimpleDTO selectedLeftCondition = new NameTotalSimpleDTO();
    /**
     * Name of the last tapped condition. displayLeftCondition uses it to highlight the same entry
     * again after the list reloads.
     */
    private String leftConditionName;
    /**
     * Latest attribute definitions from displayFilter. setCurPosition indexes this list and
     * tempSelectedItemList with the same position.
     */
    private List<Condition.DataEntity> filterList = new ArrayList<>();
    /**
     * Attribute shown in the right pane. It is kept while the panel is closed, so reopening shows
     * the same attribute.
     */
    private int curPosition = 0;
    /**
     * 1-based page number. It resets to 1 on every refresh and goes up by one on each load-more.
     */
    private int pageIndex = 1;
    /**
     * Total customer count from the last response, used by the load-more listener to decide when
     * to stop.
     */
    private int totalElements = 0;

    /**
     * The mode is stored in the arguments Bundle, which the framework restores if the fragment is
     * recreated, and onCreate reads it back.
     */
    public static CustomerFragment newInstance(int fromType) {
        CustomerFragment fragment = new CustomerFragment();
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
        // Views must be bound before the init methods run, because those methods configure the
        // bound RecyclerViews. They also create the lists that the display callbacks later fill.
        View rootView = inflater.inflate(R.layout.fragment_customer, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerViewFilterLeft();
        initRecyclerViewFilterRight();
        initRecyclerViewLeftCondition();
        initRecyclerViewContent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here, after onCreateView has bound the views and created every adapter
        // the callbacks use.
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.customer_search));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivTopRight.setImageResource(R.mipmap.icon_top_add);
        ivTopRight.setVisibility(View.VISIBLE);
        appBarLine.setVisibility(View.GONE);
        ivNoData.setImageResource(R.mipmap.img_nocustomer);
        tvNoDataDesc.setText(getString(R.string.no_customer_data));
        tvNoDataBtn.setText(getString(R.string.create_new_customer));
        // Nothing loads unless setPresenter was called before this point. rvContent.refresh() goes
        // through the refresh listener, which requests page 1.
        if (presenter != null) {
            presenter.loadFilter();
            presenter.loadLeftCondition();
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
        // The presenter is detached first, then the views are released. unbinder is always set by
        // onCreateView before this runs.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The no-network banner is visible only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(CustomerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayFilter(Condition condition) {
        if (condition.getData() != null) {
            // Starting at the current size adds only attributes past those already held. For
            // example, a first response with 3 attributes adds indices 0 to 2. A later response
            // with 4 adds only index 3, and one with 3 adds nothing, so earlier choices survive.
            // Each new entry starts with dictNum "", meaning no option chosen.
            for (int i = selectedItemList.size(); i < condition.getData().size(); i++) {
                ConditionSelectedItem selectedItem = new ConditionSelectedItem();
                selectedItem.setAttributeValue(condition.getData().get(i).getAttributeValue());
                selectedItem.setDictType(condition.getData().get(i).getDictType());
                selectedItem.setDictTypeName(condition.getData().get(i).getDictTypeName());
                ConditionSelectedItem.DictDTOListEntity entity =
                        new ConditionSelectedItem.DictDTOListEntity();
                entity.setDictNum("");
                selectedItem.setDictDTOList(entity);
                // Items are appended without clearing first. Entries kept from an earlier view are
                // reused, so only attributes not yet present are added.
                selectedItemList.add(selectedItem);
                // Re-copies the whole list into tempSelectedItemList on each pass, so after the
                // loop the working copy matches the applied filter.
                setSelectedItemList(selectedItemList, tempSelectedItemList);
            }
            // filterList now holds the newest definitions for setCurPosition, and the same entries
            // feed the left pane's adapter.
            filterList = condition.getData();
            filterLeftList.addAll(filterList);
            filterLeftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayLeftCondition(LeftCondition condition) {
        // A response with null data leaves the current list and highlight untouched.
        if (condition.getData() != null) {
            leftConditionList.clear();
            leftConditionList.addAll(condition.getData());
            if (leftConditionList.size() > 0) {
                // Keeps highlighting the condition the user last tapped, found by name. If nothing
                // has been tapped yet, the first entry is highlighted.
                if (!TextUtils.isEmpty(leftConditionName)) {
                    leftConditionAdapter.setCurItem(leftConditionName);
                } else {
                    String name = leftConditionList.get(0).getName();
                    leftConditionAdapter.setCurItem(name);
                }
            }
            leftConditionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayContent(Customer customer) {
        if (customer != null && customer.getData() != null) {
            // totalElements is updated before the page check, so the load-more listener sees the
            // newest total.
            totalElements = customer.getData().getTotalElements();
            if (totalElements > 0 && customer.getData().getContent() != null
                    && customer.getData().getContent().size() > 0) {
                // Page 1 replaces the list and later pages append to it. For example, with 25
                // customers, pages 1, 2 and 3 leave 10, 20 and 25 rows.
                if (pageIndex == 1) {
                    contentList.clear();
                }
                contentList.addAll(customer.getData().getContent());
                adapter.notifyDataSetChanged();
                // lAdapter wraps adapter, so both are notified for the header, footer and rows to
                // stay in step.
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                // An empty page or a total of 0 clears the list on any page and shows the empty
                // view instead.
                contentList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.GONE);
                llNoDataRoot.setVisibility(View.VISIBLE);
                //设置无数据的情况下的样式
                setNoDataStyle();
            }
            // Ends the refresh or load-more animation. The 10 matches the fetchSize sent in
            // getCriteria. A null response or null data skips this call.
            rvContent.refreshComplete(10);
        }
    }

    @OnClick({ R.id.tv_cancel, R.id.tv_sure, R.id.rl_top_left, R.id.rl_search, R.id.rl_filter,
            R.id.rl_top_right, R.id.tv_no_data_btn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Only hides the panel. Edits left in tempSelectedItemList are overwritten from
                // selectedItemList the next time the panel opens.
                setFilterGone();
                break;
            case R.id.tv_sure:
                // Applies the working copy, then refreshes, so the new filter is requested from
                // page 1.
                setSelectedItemList(tempSelectedItemList, selectedItemList);
                rvContent.refresh();
                setFilterGone();
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_search:
                // Closes an open filter panel before leaving for the search screen.
                if (rlRootFilter.getVisibility() == View.VISIBLE) {
                    setFilterGone();
                }
                if (fromType == TYPE_NORMAL) {
                    Intent intentS = new Intent(getActivity(), SearchActivity.class);
                    intentS.putExtra(ARG_FROM_TYPE, TYPE_NORMAL);
                    startActivityForResult(intentS, REQUEST_CODE_SEARCH);
                } else if (fromType == TYPE_SELECT) {
                    Intent intentS = new Intent(getActivity(), SearchActivity.class);
                    intentS.putExtra(ARG_FROM_TYPE, TYPE_SELECT);
                    startActivityForResult(intentS, REQUEST_CODE_SEARCH);
                }
                break;
            case R.id.rl_filter:
                // On each opening, the working copy is reset to the applied filter and the right
                // pane is refilled for curPosition before the panel becomes visible.
                if (rlRootFilter.getVisibility() == View.GONE) {
                    setSelectedItemList(selectedItemList, tempSelectedItemList);
                    setCurPosition(curPosition);
                    setFilterVisible();
                } else {
                    setFilterGone();
                }
                break;
            case R.id.rl_top_right:
                // The add screen gets the current mode, which decides how its OK result is handled
                // in onActivityResult.
                if (fromType == TYPE_NORMAL) {
                    Intent intentAdd = new Intent(getActivity(), AddCustomerActivity.class);
                    intentAdd.putExtra(ARG_FROM_TYPE, TYPE_NORMAL);
                    startActivityForResult(intentAdd, REQUEST_CODE_ADD_CUSTOMER);
                } else if (fromType == TYPE_SELECT) {
                    Intent intentAdd = new Intent(getActivity(), AddCustomerActivity.class);
                    intentAdd.putExtra(ARG_FROM_TYPE, TYPE_SELECT);
                    startActivityForResult(intentAdd, REQUEST_CODE_ADD_CUSTOMER);
                }
                break;
            case R.id.tv_no_data_btn:
                if (fromType == TYPE_NORMAL) {
                    Intent intentNDB = new Intent(getActivity(), AddCustomerActivity.class);
                    intentNDB.putExtra(ARG_FROM_TYPE, TYPE_NORMAL);
                    startActivityForResult(intentNDB, REQUEST_CODE_ADD_CUSTOMER);
                } else if (fromType == TYPE_SELECT) {
                    Intent intentNDB = new Intent(getActivity(), AddCustomerActivity.class);
                    intentNDB.putExtra(ARG_FROM_TYPE, TYPE_SELECT);
                    startActivityForResult(intentNDB, REQUEST_CODE_ADD_CUSTOMER);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK from any child screen changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_CUSTOMER) {
            if (resultCode == Activity.RESULT_OK) {
                if (fromType == TYPE_NORMAL) {
                    // Waits 1000 ms, then refreshes from page 1 and reloads the condition counts.
                    // The null check covers the view being destroyed during the delay, because
                    // ButterKnife clears bound fields on unbind.
                    new Handler().postDelayed(() -> {
                        if (rvContent == null) {
                            return;
                        }
                        rvContent.refresh();
                        if (presenter != null) {
                            presenter.loadLeftCondition();
                        }
                    }, 1000);
                } else if (fromType == TYPE_SELECT) {
                    // In select mode, the customer just created is passed straight through as this
                    // host's result, and the host finishes.
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_ID, data.getStringExtra(EXTRA_SELECTED_ID));
                    intent.putExtra(EXTRA_SELECTED_NAME, data.getStringExtra(EXTRA_SELECTED_NAME));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        } else if (requestCode == REQUEST_CODE_CUSTOMER_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                // Returning from the details screen with OK triggers the same delayed refresh in
                // either mode.
                new Handler().postDelayed(() -> {
                    if (rvContent == null) {
                        return;
                    }
                    rvContent.refresh();
                    if (presenter != null) {
                        presenter.loadLeftCondition();
                    }
                }, 1000);
            }
        } else if (requestCode == REQUEST_CODE_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                if (fromType == TYPE_NORMAL) {
                    new Handler().postDelayed(() -> {
                        if (rvContent == null) {
                            return;
                        }
                        rvContent.refresh();
                        if (presenter != null) {
                            presenter.loadLeftCondition();
                        }
                    }, 1000);
                } else if (fromType == TYPE_SELECT) {
                    // A customer picked on the search screen is forwarded to the host's result in
                    // the same way as one created on the add screen.
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_ID, data.getStringExtra(EXTRA_SELECTED_ID));
                    intent.putExtra(EXTRA_SELECTED_NAME, data.getStringExtra(EXTRA_SELECTED_NAME));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }
    }

    private void initRecyclerViewFilterLeft() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterLeft.setLayoutManager(linearLayoutManager);
        rvFilterLeft.setItemAnimator(new DefaultItemAnimator());
        rvFilterLeft.addItemDecoration(
                new DividerItemDecoration(getActivity(), 1));
        filterLeftList = new ArrayList<>();
        filterLeftAdapter = new FilterLeftAdapter(getActivity(), filterLeftList);
        rvFilterLeft.setAdapter(filterLeftAdapter);
        // Tapping an attribute remembers its index and refills the right pane with that
        // attribute's options.
        filterLeftAdapter.setOnItemClickListener((parent, view, position, id) -> {
            curPosition = position;
            setCurPosition(curPosition);
        });
    }

    private void initRecyclerViewFilterRight() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterRight.setLayoutManager(linearLayoutManager);
        rvFilterRight.setItemAnimator(new DefaultItemAnimator());
        rvFilterRight.addItemDecoration(
                new DividerItemDecoration(getActivity(), 1));
        filterRightList = new ArrayList<>();
        filterRightAdapter = new FilterRightAdapter(getActivity(), filterRightList);
        rvFilterRight.setAdapter(filterRightAdapter);
        filterRightAdapter.setOnItemClickListener((parent, view, position, id) -> {
        });
    }

    private void initRecyclerViewLeftCondition() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLeftCondition.setLayoutManager(linearLayoutManager);
        rvLeftCondition.setItemAnimator(new DefaultItemAnimator());
        rvLeftCondition.addItemDecoration(
                new DividerItemDecoration(getActivity(), 1));
        leftConditionList = new ArrayList<>();
        leftConditionAdapter = new LeftConditionAdapter(getActivity(), leftConditionList);
        rvLeftCondition.setAdapter(leftConditionAdapter);
        // Tapping a condition records its name for highlighting, makes it the condition sent in
        // requests, and reloads from page 1.
        leftConditionAdapter.setOnItemClickListener((parent, view, position, id) -> {
            leftConditionName = leftConditionList.get(position).getName();
            leftConditionAdapter.setCurItem(leftConditionName);
            leftConditionAdapter.notifyDataSetChanged();

            selectedLeftCondition = leftConditionList.get(position);
            rvContent.refresh();
        });
    }

    private void initRecyclerViewContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(
                new DividerItemDecoration(getActivity(), 1));
        rvContent.setLoadingMoreProgressStyle(23);
        rvContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more),
                "");
        contentList = new ArrayList<>();
        adapter = new CustomerAdapter(getActivity(), contentList);
        lAdapter = new LRecyclerViewAdapter(adapter);
        // position indexes contentList. In normal mode the details screen gets the customer id
        // under the ".id" key. In select mode the id and name become the host's result and the
        // host finishes.
        lAdapter.setOnItemClickListener((view, position) -> {
            if (fromType == TYPE_NORMAL) {
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                intent.putExtra(".id", contentList.get(position).getId());
                intent.putExtra("customer_type", CustomerDetailsActivity.TYPE_NORMAL_CUSTOMER);
                startActivityForResult(intent, REQUEST_CODE_CUSTOMER_DETAIL);
            } else if (fromType == TYPE_SELECT) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_ID, contentList.get(position).getId());
                intent.putExtra(EXTRA_SELECTED_NAME, contentList.get(position).getName());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        rvContent.setAdapter(lAdapter);
        // Every refresh starts from page 1, so displayContent will clear the list before adding
        // the new rows.
        rvContent.setOnRefreshListener(() -> {
            pageIndex = 1;
            presenter.loadContent(getCriteria(pageIndex, selectedItemList, selectedLeftCondition));
        });

        rvContent.setOnLoadMoreListener(() -> {
            // With totalElements 25, the first two calls load pages 2 and 3 (10 and 20 are below
            // 25). The third call sees 30 >= 25 and shows no-more. With exactly 20, loading stops
            // after page 2.
            if (pageIndex * 10 >= totalElements) {
                rvContent.setNoMore(true);
            } else {
                pageIndex++;
                presenter.loadContent(getCriteria(pageIndex, selectedItemList, selectedLeftCondition));
            }
        });
    }

    /**
     * Returns true only when the press was used to close an open filter panel. Otherwise it
     * returns false, leaving back handling to the caller.
     */
    public boolean onBackPressed() {
        boolean flag = false;
        if (rlRootFilter.getVisibility() == View.VISIBLE) {
            setFilterGone();
            flag = true;
        }
        return flag;
    }

    private void setCurPosition(int curPosition) {
        // The index is checked only against filterList. tempSelectedItemList has at least as many
        // entries, because displayFilter keeps selectedItemList that long and opening the panel
        // copies it into the working list.
        if (filterList != null && filterList.size() > curPosition) {
            String name = filterList.get(curPosition).getDictTypeName();
            filterLeftAdapter.setCurItem(name);
            filterLeftAdapter.notifyDataSetChanged();
            filterRightList.clear();
            List<Condition.DataEntity.DictDTOListEntity> filterContentList =
                    filterList.get(curPosition).getDictDTOList();
            filterRightList.addAll(filterContentList);
            // Hands the adapter the working copy's entity for this attribute, so the right pane
            // shows the pending choice rather than the applied one.
            filterRightAdapter.setSelectedItem(
                    tempSelectedItemList.get(curPosition).getDictDTOList());
            filterRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes a deep copy, with a new item and a new inner entity per element, so changes through
     * one list never reach the other. toList is cleared first, so it must be a different list from
     * fromList. Each source item needs a non-null getDictDTOList(), which displayFilter always
     * sets.
     */
    private void setSelectedItemList(List<ConditionSelectedItem> fromList,
            List<ConditionSelectedItem> toList) {
        toList.clear();
        for (int i = 0; i < fromList.size(); i++) {
            ConditionSelectedItem item = new ConditionSelectedItem();
            item.setAttributeValue(fromList.get(i).getAttributeValue());
            item.setDictType(fromList.get(i).getDictType());
            item.setDictTypeName(fromList.get(i).getDictTypeName());
            ConditionSelectedItem.DictDTOListEntity entity =
                    new ConditionSelectedItem.DictDTOListEntity();
            entity.setDictNum(fromList.get(i).getDictDTOList().getDictNum());
            entity.setDictValue(fromList.get(i).getDictDTOList().getDictValue());
            item.setDictDTOList(entity);
            toList.add(item);
        }
    }

    /**
     * Shows the panel and switches the filter tab to its selected color and icons.
     */
    private void setFilterVisible() {
        rlRootFilter.setVisibility(View.VISIBLE);
        tvFilter.setTextColor(
                ContextCompat.getColor(getActivity(), R.color.normal_black_1));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_screen_sel), null, ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_stop_sel), null);
    }

    /**
     * Hides the panel and restores the filter tab's normal color and icons.
     */
    private void setFilterGone() {
        rlRootFilter.setVisibility(View.GONE);
        tvFilter.setTextColor(
                ContextCompat.getColor(getActivity(), R.color.normal_black_2));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_screen_nor), null, ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_stop_nor), null);
    }

    /**
     * isAllData stays true only when no condition value is set and every attribute's dictNum is
     * empty. An empty list then means there are no customers at all, and the create button is
     * offered. If, say, one attribute has an option chosen, the plain no-data text shows and the
     * button is hidden.
     */
    private void setNoDataStyle() {
        boolean isAllData = true;
        if (!TextUtils.isEmpty(selectedLeftCondition.getValue())) {
            isAllData = false;
        }
        for (ConditionSelectedItem item : selectedItemList) {
            if (!TextUtils.isEmpty(item.getDictDTOList().getDictNum())) {
                isAllData = false;
                break;
            }
        }
        if (isAllData) {
            tvNoDataDesc.setText(getString(R.string.no_customer_data));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        } else {
            tvNoDataDesc.setText(getString(R.string.no_data));
            tvNoDataBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a string such as {"pageIndex":"2","fetchSize":10,"condition":{...}}. pageIndex is
     * sent as a string and fetchSize as a number. The condition object holds companyId and
     * currentUserId, each attribute's dictNum keyed by its attributeValue ("" when nothing is
     * chosen), and finally the left condition's value keyed by its condition name.
     */
    private String getCriteria(int pageIndex, List<ConditionSelectedItem> selectedList,
            NameTotalSimpleDTO leftCondition) {
        JSONObject criteria = new JSONObject();

        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        for (ConditionSelectedItem item : selectedList) {
            try {
                condition.put(item.getAttributeValue(), item.getDictDTOList().getDictNum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The left condition is put last, so if its key equals an attribute key, its value
        // replaces the attribute's entry.
        if (leftCondition != null) {
            condition.put(leftCondition.getCondition(), leftCondition.getValue());
        }

        criteria.put("pageIndex", String.valueOf(pageIndex));
        criteria.put("fetchSize", 10);
        criteria.put("condition", condition);
        return criteria.toString();
    }
}
