/*
 * Shows a paged, searchable, filterable list of public customers and lets a permitted user pick
 * unassigned rows and send their ids to SharerActivity for assignment. The presenter delivers
 * filter categories to displayCustomerCondition, which seeds selectedItemList with the applied
 * filters and tempSelectedItemList with the filter panel's working copy. Every reload goes through
 * the rvAll refresh listener, which builds a request in getCriteria from the page index, search
 * text and applied filters; results come back in displayAllInformation. Distribute mode
 * (isDistribute) shows the row checkboxes and the select bar, and the inner adapter tracks checked
 * rows by position in selectedMap and mirrors them in selectedSharerList.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.PublicCustomerDetailActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.contract.PublicCustomerContract;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.PublicCustomer;
import com.pelsafen.zbj.view.adapter.FilterLeftAdapter;
import com.pelsafen.zbj.view.adapter.FilterRightAdapter;
import com.pelsafen.zbj.view.adapter.SelectedConditionAdapter;
import com.pelsafen.zbj.view.entity.ConditionSelectedItem;
import com.pelsafen.zbj.view.util.ToastUtils;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicCustomerFragment extends BaseFragment implements PublicCustomerContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rv_all)
    LRecyclerView rvAll;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.rv_filter_left)
    RecyclerView rvFilterLeft;
    @BindView(R.id.rv_filter_right)
    RecyclerView rvFilterRight;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_cancel_sure)
    LinearLayout llCancelSure;
    @BindView(R.id.rl_root_filter)
    RelativeLayout rlRootFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_show_condition)
    LinearLayout llShowCondition;
    @BindView(R.id.rv_selected_condition)
    RecyclerView rvSelectedCondition;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.ckb_select_all)
    CheckBox ckbSelectAll;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.tv_confirm_select)
    TextView tvConfirmSelect;
    @BindView(R.id.ll_select_action)
    LinearLayout llSelectAction;

    private Unbinder unbinder;

    /**
     * Set through setPresenter; initData loads filter conditions only if this is already set when
     * the view is created, and the refresh and load-more listeners call it without a null check.
     */
    private PublicCustomerContract.Presenter presenter;

    /**
     * Replaced by the response list on each condition load; its indexes line up with the left
     * filter column and with tempSelectedItemList, and setCurPosition relies on that.
     */
    private List<Condition.DataEntity> filterList = new ArrayList<>();
    private List<Condition.DataEntity> filterLeftList;
    private List<Condition.DataEntity.DictDTOListEntity> filterRightList;
    private FilterLeftAdapter filterLeftAdapter;
    private FilterRightAdapter filterRightAdapter;
    /**
     * Index of the highlighted left filter category; it is kept while the panel is closed, so
     * reopening shows the same category.
     */
    private int curPosition = 0;

    private SelectedConditionAdapter selectedConditionAdapter;
    private CustomerSelectAdapter customerSelectAdapter;
    private LRecyclerViewAdapter lAdapter;

    /**
     * One entry per filter category, in the order the server returned them, each holding the
     * chosen dictNum or an empty one; getCriteria sends exactly these entries.
     */
    private List<ConditionSelectedItem> selectedItemList = new ArrayList<>();// 实时更新
    /**
     * Deep copy of selectedItemList that the filter panel edits; it becomes the applied set only
     * when Sure copies it back.
     */
    private List<ConditionSelectedItem> tempSelectedItemList = new ArrayList<>(); // 二级暂时记录
    /**
     * The subset of applied filters with a non-empty dictNum, refilled in place for the chip row's
     * adapter.
     */
    private List<ConditionSelectedItem> selectedConditionList = new ArrayList<>(); // 记录过滤筛选

    private String queryStr = "";
    private boolean isSearched = false;
    /**
     * 1-based page number sent to the server; the refresh listener resets it to 1 and load-more
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * The server's reported total, not the number of rows loaded; load-more compares it with
     * pageIndex * FETCH_SIZE.
     */
    private int totalElements = 0;
    /**
     * Page size sent as fetchSize and passed to refreshComplete when a page arrives.
     */
    private int FETCH_SIZE = 50;
    private int selectNumber = 0;
    private List<PublicCustomer.DataBean.ListBean> publicCustomerList;
    private boolean isDistribute = false;
    /**
     * Rows currently checked for assignment; select-all and the row checkboxes add and remove
     * entries, and its size drives the selected-count label.
     */
    private ArrayList<PublicCustomer.DataBean.ListBean> selectedSharerList = new ArrayList<>();

    /**
     * True until the user applies filters with Sure; while true, each condition load shows the
     * chips and reloads the list with the default filter.
     */
    private boolean isDefaultNoAssign = true; // default condition
    /**
     * Default filter, placed on whichever category's attributeValue equals filterKey when
     * conditions load.
     */
    private String filterKey = "status";
    private String filterValue = "WFP";
    private String filterName = "未分配";

    /**
     * The two codes separate a result from SharerActivity after a bulk assignment from one
     * returned by the detail screen; both are handled the same way on RESULT_OK.
     */
    private static final int REQUEST_CODE_ASSIGN_FOLLOWER = 100;
    private static final int REQUEST_CODE_DETSIL_ASSIGN_FOLLOWER = 101;

    public static PublicCustomerFragment newInstance() {
        PublicCustomerFragment fragment = new PublicCustomerFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_public_customer, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The recycler views and their backing lists are built here, before onViewCreated runs
        // initData, because the condition load it starts can call rvAll.refresh and fill these
        // lists.
        initRecyclerViewFilterLeft();
        initRecyclerViewFilterRight();
        initRecyclerViewSelectedCondition();
        initRecyclerViewAll();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
        initListener();
    }

    /**
     * Shows the no-network banner while disconnected.
     */
    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(PublicCustomerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sets the total label, then on page 1 replaces the loaded rows and on later pages appends to
     * them; a zero total or an empty page clears every loaded row and shows the empty state,
     * whatever the page.
     */
    @Override
    public void displayAllInformation(PublicCustomer publicCustomer) {
        if (publicCustomer != null && publicCustomer.getData() != null) {
            totalElements = publicCustomer.getData().getTotal();
            tvTotalNum.setText(String.format(getString(R.string.total_num), String.valueOf(totalElements)));

            if (totalElements > 0 && publicCustomer.getData().getList() != null && publicCustomer.getData().getList().size() > 0) {
                if (pageIndex == 1) {
                    // Clearing only on page 1 makes a refresh replace the list while load-more
                    // extends it.
                    publicCustomerList.clear();
                }
                publicCustomerList.addAll(publicCustomer.getData().getList());

                customerSelectAdapter.notifyDataSetChanged();
                // Both the inner adapter and the wrapping LRecyclerViewAdapter are notified so
                // header and footer positions stay in step with the rows.
                lAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                publicCustomerList.clear();
                customerSelectAdapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
            // Ends the pull-to-refresh or load-more indicator; it is reached only when the
            // response carries data.
            rvAll.refreshComplete(FETCH_SIZE);
        }
    }

    /**
     * Builds one ConditionSelectedItem per returned category: the category matching filterKey gets
     * the default value and name, every other category gets an empty dictNum, which means no
     * filter. Each add also rebuilds tempSelectedItemList as a deep copy, so after the loop both
     * lists match. In distribute mode, or while the default filter is still active, it then
     * refreshes the chips and reloads the list, and finally replaces the left filter column with
     * the new categories.
     */
    @Override
    public void displayCustomerCondition(Condition condition) {
        if (condition.getData() != null) {
            // Distribute mode rebuilds from scratch, replacing the single status entry that the
            // top-right click put in the list.
            if (isDistribute) {
                selectedItemList.clear();
            }
            for (int i = 0; i < condition.getData().size(); i++) {

                // In distribute mode the list was cleared before the loop, so every slot is kept;
                // outside distribute mode items are appended to whatever the list already held.
                if (isDistribute) {
                    if (!TextUtils.isEmpty(filterKey) && filterKey.equals(condition.getData().get(i).getAttributeValue())) {
                        ConditionSelectedItem selectedItem = new ConditionSelectedItem();
                        selectedItem.setAttributeValue(filterKey);
                        selectedItem.setDictType(condition.getData().get(i).getDictType());
                        selectedItem.setDictTypeName(condition.getData().get(i).getDictTypeName());

                        ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
                        entity.setDictNum(filterValue);
                        entity.setDictValue(filterName);
                        selectedItem.setDictDTOList(entity);
                        selectedItemList.add(selectedItem);

                        // Called after every add, so the working copy ends up matching
                        // selectedItemList once the loop finishes.
                        setSelectedItemList(selectedItemList, tempSelectedItemList);

                    } else {
                        ConditionSelectedItem selectedItem = new ConditionSelectedItem();
                        selectedItem.setAttributeValue(condition.getData().get(i).getAttributeValue());
                        selectedItem.setDictType(condition.getData().get(i).getDictType());
                        selectedItem.setDictTypeName(condition.getData().get(i).getDictTypeName());

                        ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
                        // An empty dictNum keeps the category in selectedItemList so positions
                        // match filterList; setSelectedConditionShow hides it, though getCriteria
                        // still sends its key with an empty value.
                        entity.setDictNum("");
                        selectedItem.setDictDTOList(entity);
                        selectedItemList.add(selectedItem);

                        setSelectedItemList(selectedItemList, tempSelectedItemList);
                    }

                } else {
                    if (!TextUtils.isEmpty(filterKey) && filterKey.equals(condition.getData().get(i).getAttributeValue())) {
                        ConditionSelectedItem selectedItem = new ConditionSelectedItem();
                        selectedItem.setAttributeValue(filterKey);
                        selectedItem.setDictType(condition.getData().get(i).getDictType());
                        selectedItem.setDictTypeName(condition.getData().get(i).getDictTypeName());

                        ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
                        entity.setDictNum(filterValue);
                        entity.setDictValue(filterName);
                        selectedItem.setDictDTOList(entity);
                        selectedItemList.add(selectedItem);

                        setSelectedItemList(selectedItemList, tempSelectedItemList);

                    } else {
                        ConditionSelectedItem selectedItem = new ConditionSelectedItem();
                        selectedItem.setAttributeValue(condition.getData().get(i).getAttributeValue());
                        selectedItem.setDictType(condition.getData().get(i).getDictType());
                        selectedItem.setDictTypeName(condition.getData().get(i).getDictTypeName());

                        ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
                        entity.setDictNum("");
                        selectedItem.setDictDTOList(entity);
                        selectedItemList.add(selectedItem);

                        setSelectedItemList(selectedItemList, tempSelectedItemList);
                    }
                }
            }

            // When both this flag and isDistribute hold, both blocks run and the list is refreshed
            // twice.
            if (isDefaultNoAssign) {
                setSelectedConditionShow(selectedItemList);
                rvAll.refresh();
            }

            if (isDistribute) {
                setSelectedConditionShow(selectedItemList);
                rvAll.refresh();
            }

            // The left list is cleared and refilled in place because FilterLeftAdapter holds this
            // list reference.
            filterLeftList.clear();
            filterList = condition.getData();
            filterLeftList.addAll(filterList);
            filterLeftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes run the same steps on RESULT_OK; any other result code leaves the
        // screen unchanged.
        if (requestCode == REQUEST_CODE_ASSIGN_FOLLOWER) {
            if (resultCode == Activity.RESULT_OK) {
                isDistribute = false;
                // Each loaded position is set to false instead of clearing the map, so the adapter
                // keeps a value for every position it has seen.
                for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
                    customerSelectAdapter.selectedMap.put(i, false);
                }
                customerSelectAdapter.notifyDataSetChanged();
                tvTopRight.setText(getString(R.string.distribute));
                llSelectAction.setVisibility(View.GONE);
                // The reload waits one second, and the null check covers the view being unbound
                // within that second, since unbind sets rvAll to null.
                new Handler().postDelayed(() -> {
                    if (rvAll != null) {
                        rvAll.refresh();
                    }
                }, 1000);
            }
        } else if (requestCode == REQUEST_CODE_DETSIL_ASSIGN_FOLLOWER) {
            if (resultCode == Activity.RESULT_OK) {
                isDistribute = false;
                for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
                    customerSelectAdapter.selectedMap.put(i, false);
                }
                customerSelectAdapter.notifyDataSetChanged();
                tvTopRight.setText(getString(R.string.distribute));
                llSelectAction.setVisibility(View.GONE);
                new Handler().postDelayed(() -> {
                    if (rvAll != null) {
                        rvAll.refresh();
                    }
                }, 1000);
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
        // The presenter is unsubscribed before the views are unbound, so a late response is not
        // delivered to null view fields.
        if (presenter != null) {
            presenter.unSubscribe();
        }

        unbinder.unbind();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Sets the app bar; the top-right text doubles as the distribute/cancel toggle handled in
        // onViewClicked.
        tvTitle.setText(getString(R.string.public_customer_title));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTopRight.setText(getString(R.string.distribute));
        appBarLine.setVisibility(View.GONE);

        // 自定义筛选列表
        if (presenter != null) {
            // Skipped when no presenter has been set yet, in which case no conditions or customers
            // load.
            initFilter(filterKey, filterValue, filterName);
        }

        // Looks up the text field inside the support SearchView by its library id to shrink the
        // query text.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setTextSize(15);

        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.public_customer_no_data));
        tvNoDataBtn.setVisibility(View.GONE);

        // The distribute button is shown only when the permission list contains the assign
        // resource; with a null or empty list its layout visibility is left as it is.
        if (presenter != null && presenter.getUserLimit() != null && presenter.getUserLimit().size() > 0) {
            String commonResource = "commonResource/assignCustomer";
            if (presenter.getUserLimit().contains(commonResource)) {
                tvTopRight.setVisibility(View.VISIBLE);
            } else {
                tvTopRight.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 自定义筛选
     *
     * @param key   自定义筛选字段
     * @param value 自定义筛选值
     */
    private void initFilter(String key, String value, String name) {
        // Both branches load conditions; only the branch without a default filter reloads the list
        // at once, because with a default filter displayCustomerCondition reloads after applying
        // it (isDefaultNoAssign starts true).
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            presenter.loadCondition();
        } else {
            if (presenter != null) {
                presenter.loadCondition();
                rvAll.refresh();
            }
        }
    }

    /**
     * 监听事件
     */
    private void initListener() {
        // Search runs only on submit: a non-empty query is stored, the selection and counter are
        // cleared, and the refresh listener loads page 1 with queryStr; an empty submit is
        // ignored.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    queryStr = query;
                    isSearched = true;

                    resetView();
                    tvSelectCount.setText(String.format(getString(R.string.selector_number), String.valueOf(0)));
                    rvAll.refresh();
                }
                // Returning false leaves the SearchView to do its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone triggers no request.
                return false;
            }
        });
    }

    /**
     * 初始化筛选表左边RecyclerView
     */
    private void initRecyclerViewFilterLeft() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Left column of the filter panel: one row per condition category.
        rvFilterLeft.setLayoutManager(linearLayoutManager);
        rvFilterLeft.setItemAnimator(new DefaultItemAnimator());
        rvFilterLeft.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        //创建并设置Adapter
        filterLeftList = new ArrayList<>();
        filterLeftAdapter = new FilterLeftAdapter(getActivity(), filterLeftList);
        rvFilterLeft.setAdapter(filterLeftAdapter);

        //setListen
        filterLeftAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Storing the position first keeps it for the next time the panel opens, and
            // setCurPosition swaps the right column to this category's values.
            curPosition = position;
            setCurPosition(curPosition);
        });
    }

    /**
     * 初始化筛选表右边RecyclerView
     */
    private void initRecyclerViewFilterRight() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterRight.setLayoutManager(linearLayoutManager);
        rvFilterRight.setItemAnimator(new DefaultItemAnimator());
        rvFilterRight.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        //创建并设置Adapter
        filterRightList = new ArrayList<>();
        filterRightAdapter = new FilterRightAdapter(getActivity(), filterRightList);
        // The right column's click does nothing here; the chosen value comes from the temp entry
        // passed to setSelectedItem in setCurPosition.
        rvFilterRight.setAdapter(filterRightAdapter);

        //setListen
        filterRightAdapter.setOnItemClickListener((parent, view, position, id) -> {
        });
    }

    /**
     * 初始化已选条件RecyclerView
     */
    private void initRecyclerViewSelectedCondition() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Applied filters are shown as a horizontal row of chips.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectedCondition.setLayoutManager(linearLayoutManager);
        rvSelectedCondition.setItemAnimator(new DefaultItemAnimator());

        //创建并设置Adapter
        selectedConditionAdapter = new SelectedConditionAdapter(getContext(), selectedConditionList);
        // The adapter holds selectedConditionList by reference, so that list is only ever cleared
        // and refilled, never replaced.
        rvSelectedCondition.setAdapter(selectedConditionAdapter);
    }

    private void initRecyclerViewAll() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvAll.setLayoutManager(linearLayoutManager);
        rvAll.setItemAnimator(new DefaultItemAnimator());
        rvAll.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        rvAll.setLoadingMoreProgressStyle(23);
        rvAll.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvAll.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvAll.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);

        // Shared by reference with CustomerSelectAdapter; displayAllInformation and the click
        // handlers change it in place, so it must not be reassigned.
        publicCustomerList = new ArrayList<>();

        //创建并设置Adapter
        customerSelectAdapter = new CustomerSelectAdapter(getActivity(), publicCustomerList);
        // The wrapper adds the refresh header and load-more footer; the position passed to its
        // click listener indexes publicCustomerList directly.
        lAdapter = new LRecyclerViewAdapter(customerSelectAdapter);
        lAdapter.setOnItemClickListener((view, position) -> {
            Intent intentD = new Intent(getActivity(), PublicCustomerDetailActivity.class);
            // The detail screen receives the row's id and returns under the detail request code,
            // which also reloads the list on RESULT_OK.
            intentD.putExtra("customer_id", publicCustomerList.get(position).getId());
            startActivityForResult(intentD, REQUEST_CODE_DETSIL_ASSIGN_FOLLOWER);
        });

        rvAll.setAdapter(lAdapter);
        // Every rvAll.refresh call ends here: back to page 1, selection and counter cleared, then
        // page 1 is loaded with the current query and the applied filters.
        rvAll.setOnRefreshListener(() -> {
            pageIndex = 1;
            resetView();
            tvSelectCount.setText(String.format(getString(R.string.selector_number), String.valueOf(0)));
            presenter.loadAll(getCriteria(pageIndex, queryStr, selectedItemList));
        });
        rvAll.setOnLoadMoreListener(() -> {
            // Stops once the pages loaded cover the server total: with a total of 120 and 50 per
            // page, pages 1 to 3 load, then 3 * 50 = 150 ≥ 120 sets no-more.
            if (pageIndex * FETCH_SIZE >= totalElements) {
                rvAll.setNoMore(true);
            } else {
                pageIndex++;
                presenter.loadAll(getCriteria(pageIndex, queryStr, selectedItemList));
            }
        });
    }

    /**
     * Back closes the filter panel first, then the search bar; returning false tells the caller
     * that nothing was consumed.
     */
    public boolean onBackPressed() {
        boolean hasConsumed;
        if (rlRootFilter.getVisibility() == View.VISIBLE) {
            setFilterGone();
            hasConsumed = true;
        } else if (llSearch.getVisibility() == View.VISIBLE) {
            searchView.setQuery("", false);
            llSearch.setVisibility(View.GONE);
            llTab.setVisibility(View.VISIBLE);

            // The list is reloaded only if a query was actually submitted, so closing an unused
            // search bar sends no request.
            if (isSearched) {
                isSearched = false;
                queryStr = "";
                rvAll.refresh();
            }
            hasConsumed = true;
        } else {
            hasConsumed = false;
        }
        return hasConsumed;
    }

    /**
     * Shows the filter panel and switches the filter tab's text and icons to the selected style.
     */
    private void setFilterVisible() {
        rlRootFilter.setVisibility(View.VISIBLE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_1));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_screen_sel),
                null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    /**
     * Hides the panel and restores the filter tab's normal style; the working copy is left as it
     * is and is reset the next time the panel opens.
     */
    private void setFilterGone() {
        rlRootFilter.setVisibility(View.GONE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_2));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_screen_nor),
                null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    // 左边菜单点击后，改变选中项，同时改变filterRightAdapter展示右边的内容
    private void setCurPosition(int curPosition) {
        // The bounds check covers a click before conditions have loaded; tempSelectedItemList is
        // read at the same index, relying on displayCustomerCondition building one entry per
        // category in filterList order.
        if (filterList != null && filterList.size() > curPosition) {
            String name = filterList.get(curPosition).getDictTypeName();
            filterLeftAdapter.setCurItem(name);
            filterLeftAdapter.notifyDataSetChanged();

            // Cleared and refilled in place because FilterRightAdapter holds this list reference.
            filterRightList.clear();
            List<Condition.DataEntity.DictDTOListEntity> filterContentList = filterList.get(curPosition).getDictDTOList();
            filterRightList.addAll(filterContentList);
            // Passes the working copy's entry so the right column marks the value currently chosen
            // in the panel.
            filterRightAdapter.setSelectedItem(tempSelectedItemList.get(curPosition).getDictDTOList());
            filterRightAdapter.notifyDataSetChanged();
        }
    }

    private void setSelectedConditionShow(List<ConditionSelectedItem> selectedItemList) {
        List<ConditionSelectedItem> tempList = new ArrayList<>();
        // Copying first keeps the loop working even if the list passed in is selectedConditionList
        // itself, which is cleared on the next line.
        tempList.addAll(selectedItemList);

        selectedConditionList.clear();
        for (ConditionSelectedItem item : tempList) {
            // Only entries with a non-empty dictNum become chips: with three categories of which
            // only the status one has a value, one chip is shown.
            if (item.getDictDTOList() != null && !TextUtils.isEmpty(item.getDictDTOList().getDictNum())) {
                selectedConditionList.add(item);
            }
        }
        selectedConditionAdapter.notifyDataSetChanged();
    }

    private void setSelectedItemList(List<ConditionSelectedItem> fromList, List<ConditionSelectedItem> toList) {
        // Clears the target, then deep-copies each item and its dict entry, so edits to one list
        // never reach the other; each source item must have a non-null DictDTOList.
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
     * Builds the request body, for example
     * {"pageIndex":"2","fetchSize":50,"condition":{"companyId":…,"currentUserId":…,"searchInfo":"abc","<attributeValue>":"<dictNum>"}},
     * with one condition key per applied filter item.
     */
    private String getCriteria(int pageIndex, String query, List<ConditionSelectedItem> selectedItemList) {
        JSONObject criteria = new JSONObject();

        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        // searchInfo is omitted entirely when there is no query, not sent as an empty string.
        if (!TextUtils.isEmpty(query)) {
            condition.put("searchInfo", query);
        }
        // Each item becomes a condition key, so categories with an empty dictNum are sent with an
        // empty value, and a repeated attributeValue keeps the last item's value.
        for (ConditionSelectedItem item : selectedItemList) {
            try {
                condition.put(item.getAttributeValue(), item.getDictDTOList().getDictNum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // pageIndex is sent as a string while fetchSize is sent as a number.
        criteria.put("pageIndex", String.valueOf(pageIndex));
        criteria.put("fetchSize", FETCH_SIZE);
        criteria.put("condition", condition);
        return criteria.toString();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.rl_top_left, R.id.rl_search, R.id.rl_filter, R.id.tv_cancel_search,
            R.id.ckb_select_all, R.id.tv_confirm_select, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:// 结束筛选，不做任何修改
                setFilterGone();
                break;
            case R.id.tv_sure:
                // The working copy is committed before the reload so that the request carries the
                // new filters.
                setSelectedItemList(tempSelectedItemList, selectedItemList);
                rvAll.refresh();
                setFilterGone();
                // Clearing the flag stops later condition loads from re-showing chips and
                // reloading on their own.
                isDefaultNoAssign = false;
                setSelectedConditionShow(selectedItemList);
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            // Opening search closes the filter panel if it is open and swaps the tab row for the
            // search bar.
            case R.id.rl_search:
                if (rlRootFilter.getVisibility() == View.VISIBLE) {
                    setFilterGone();
                }
                llSearch.setVisibility(View.VISIBLE);
                llTab.setVisibility(View.GONE);
                break;
            case R.id.rl_filter:
                if (rlRootFilter.getVisibility() == View.GONE) {
                    // Opening the panel resets the working copy from the applied filters, dropping
                    // edits made before an earlier Cancel.
                    setSelectedItemList(selectedItemList, tempSelectedItemList);
                    setCurPosition(curPosition);
                    setFilterVisible();
                } else {
                    setFilterGone();
                }
                break;
            // Same steps as closing search with Back.
            case R.id.tv_cancel_search:
                searchView.setQuery("", false);
                llSearch.setVisibility(View.GONE);
                llTab.setVisibility(View.VISIBLE);

                if (isSearched) {
                    isSearched = false;
                    queryStr = "";
                    rvAll.refresh();
                }
                break;
            case R.id.ckb_select_all:
                // Checking marks only loaded rows with an empty customerId and puts false for the
                // rest; the confirm button is enabled even when no row was assignable, and confirm
                // then shows a toast.
                if (ckbSelectAll.isChecked()) {
                    selectedSharerList.clear();
                    customerSelectAdapter.selectedMap.clear();
                    customerSelectAdapter.notifyDataSetChanged();

                    // Marks every loaded unassigned row; rows not yet loaded by paging are not included.
                    for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
                        boolean assignable = TextUtils.isEmpty(publicCustomerList.get(i).getCustomerId());
                        customerSelectAdapter.selectedMap.put(i, assignable);
                        if (assignable) {
                            selectedSharerList.add(publicCustomerList.get(i));
                        }
                    }

                    tvConfirmSelect.setEnabled(true);
                } else {
                    for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
                        customerSelectAdapter.selectedMap.put(i, false);
                    }
                    selectedSharerList.clear();

                    tvConfirmSelect.setEnabled(false);
                }
                customerSelectAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_confirm_select:
                // The map's keys are positions in publicCustomerList, so only rows checked at
                // their current positions are sent.
                Map<Integer, Boolean> checkboxList = customerSelectAdapter.getCheckboxList();
                ArrayList<PublicCustomer.DataBean.ListBean> selectedIDList = new ArrayList<>();

                //遍历map集合
                for (Map.Entry<Integer, Boolean> entry : checkboxList.entrySet()) {
                    if (entry.getValue()) { //值为true时加入选中列表
                        selectedIDList.add(publicCustomerList.get(entry.getKey()));
                    }
                }

                if (selectedIDList != null && selectedIDList.size() > 0) {
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < selectedIDList.size(); i++) {
                        ids.add(selectedIDList.get(i).getId());
                    }

                    Intent intentT = new Intent(getActivity(), SharerActivity.class);
                    intentT.putExtra("from_type", SharerActivity.TYPE_CHECK_ASSIGN_FOLLOWER);
                    // The cast holds because ids was created as an ArrayList; the SharerActivity
                    // result returns under REQUEST_CODE_ASSIGN_FOLLOWER.
                    intentT.putStringArrayListExtra("assign_customer_id", (ArrayList<String>) ids);
                    startActivityForResult(intentT, REQUEST_CODE_ASSIGN_FOLLOWER);
                } else {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.select_customer_no_data));
                }

                break;
            case R.id.rl_top_right:
                // Entering distribute mode replaces the applied filters with only the default
                // status filter, clears the query, goes back to page 1 and reloads; the condition
                // load started here later rebuilds the full list through displayCustomerCondition.
                if (!isDistribute) {
                    isDistribute = true;
                    tvTopRight.setText(getString(R.string.cancel));
                    llSelectAction.setVisibility(View.VISIBLE);

                    // 自定义筛选列表
                    if (presenter != null) {
                        presenter.loadCondition();

                        pageIndex = 1;
                        queryStr = "";

                        ConditionSelectedItem selectedItem = new ConditionSelectedItem();
                        selectedItem.setAttributeValue(filterKey);
                        selectedItem.setDictType("GHZT");
                        selectedItem.setDictTypeName("状态");

                        ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
                        entity.setDictNum(filterValue);
                        entity.setDictValue(filterName);
                        // Cleared just before the single default entry is added, so the refresh
                        // below sends only the default status filter.
                        selectedItemList.clear();
                        selectedItem.setDictDTOList(entity);
                        selectedItemList.add(selectedItem);

                        setSelectedItemList(selectedItemList, tempSelectedItemList);
                        rvAll.refresh();
                    }

                    // Rebinding shows the row checkboxes now that isDistribute is true.
                    customerSelectAdapter.notifyDataSetChanged();
                    tvSelectCount.setText(String.format(getString(R.string.selector_number), String.valueOf(0)));
                } else {
                    // Leaving distribute mode hides the select bar and clears the selection
                    // without reloading.
                    isDistribute = false;
                    tvTopRight.setText(getString(R.string.distribute));
                    llSelectAction.setVisibility(View.GONE);
                    resetView();
                }
                break;
        }
    }

    /**
     * Unchecks every loaded position, empties selectedSharerList and disables confirm; the count
     * label is left to callers, which set it themselves where needed.
     */
    private void resetView() {
        for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
            customerSelectAdapter.selectedMap.put(i, false);
        }
        selectedSharerList.clear();
        tvConfirmSelect.setEnabled(false);
        customerSelectAdapter.notifyDataSetChanged();
    }

    /**
     * True when any loaded row has an empty customerId; an empty list gives false.
     */
    private boolean hasUnassignedCustomer() {
        for (PublicCustomer.DataBean.ListBean bean : publicCustomerList) {
            if (TextUtils.isEmpty(bean.getCustomerId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Row adapter over publicCustomerList; selectedMap holds checked state by position, keeps its
     * keys across reloads, and is read by the fragment's select-all, confirm and reset code.
     */
    class CustomerSelectAdapter extends BaseRecyclerViewAdapter<CustomerSelectAdapter.ViewHolder> {

        List<PublicCustomer.DataBean.ListBean> customerContentList;
        Context context;
        Map<Integer, Boolean> selectedMap = new HashMap<>();

        /**
         * Stores the fragment's list itself, so changes the fragment makes to it show up here
         * after a notify.
         */
        public CustomerSelectAdapter(Context context, List<PublicCustomer.DataBean.ListBean> customerContentList) {
            this.customerContentList = customerContentList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_customer, parent, false);
            ViewHolder vh = new ViewHolder(v, this);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Reads the row by position from the shared list, so the list must already hold at
            // least position + 1 rows when the adapter is notified.
            final PublicCustomer.DataBean.ListBean listBean = customerContentList.get(position);

            if (!TextUtils.isEmpty(listBean.getName())) {
                holder.tvCustomerName.setText(listBean.getName());
            } else {
                holder.tvCustomerName.setText("");
            }

            // A non-empty customerId marks a row already assigned: it shows a toast on tap and its
            // checkbox is not clickable. The shared select-all checkbox is clickable while any
            // loaded row is unassigned.
            if (!TextUtils.isEmpty(listBean.getCustomerId())) {
                // Taps on an assigned row's checkbox area show a toast instead of toggling, and
                // its checkbox is made unclickable.
                holder.llIncludeCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showLongToast(getActivity(), getString(R.string.customer_is_assign));
                    }
                });
                // Select-all is made clickable only while some loaded row is unassigned, so it
                // stays unclickable when every loaded row is assigned; this runs on every bind.
                ckbSelectAll.setClickable(hasUnassignedCustomer());
                holder.cbkSelectCustomer.setClickable(false);
            } else {
                ckbSelectAll.setClickable(hasUnassignedCustomer());
                holder.cbkSelectCustomer.setClickable(true);
            }

            // Row checkboxes are visible only in distribute mode.
            if (isDistribute) {
                holder.cbkSelectCustomer.setVisibility(View.VISIBLE);
            } else {
                holder.cbkSelectCustomer.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind before setChecked below, so when the restored
            // state differs from the recycled checkbox's state it fires for this position and
            // re-applies the same value.
            holder.cbkSelectCustomer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                selectedMap.put(position, isChecked);

                if (isChecked) {
                    if (!selectedSharerList.contains(listBean)) {
                        selectedSharerList.add(listBean);
                    }
                } else {
                    if (selectedSharerList.contains(listBean)) {
                        selectedSharerList.remove(listBean);
                    }
                }

                // Select-all stays checked only while no tracked position is false, so an assigned
                // row's false entry keeps it unchecked; setChecked does not run the select-all
                // click handler, so no rows are re-marked.
                if (selectedMap.containsValue(false)) {
                    ckbSelectAll.setChecked(false);
                } else {
                    ckbSelectAll.setChecked(true);
                }

                if (selectedMap.containsValue(true)) {
                    tvConfirmSelect.setEnabled(true);
                } else {
                    tvConfirmSelect.setEnabled(false);
                }

                // The count comes from selectedSharerList, not from the map.
                selectNumber = selectedSharerList.size();
                tvSelectCount.setText(String.format(getString(R.string.selector_number), String.valueOf(selectNumber)));
            });

            // A first bind stores false so the get below never unboxes a missing value.
            if (!selectedMap.containsKey(position)) {
                selectedMap.put(position, false);
            }
            holder.cbkSelectCustomer.setChecked(selectedMap.get(position));
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, while getCount below assumes the list is non-null.
            return customerContentList == null ? 0 : customerContentList.size();
        }

        public int getCount() {
            return customerContentList.size();
        }

        /**
         * Returns the live map, so a caller that changes it also changes the rows' checked state.
         */
        public Map<Integer, Boolean> getCheckboxList() {
            return selectedMap;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ll_include_check_box)
            LinearLayout llIncludeCheckBox;
            @BindView(R.id.cbk_select_customer)
            CheckBox cbkSelectCustomer;
            @BindView(R.id.tv_customer_name)
            TextView tvCustomerName;

            ViewHolder(View itemView, CustomerSelectAdapter adapter) {
                super(itemView);
                // Binds the row's fields by id; clicks on the whole row go to the base adapter,
                // which feeds the LRecyclerViewAdapter click listener that opens the detail
                // screen.
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(v -> adapter.onItemHolderClick(this));
            }
        }
    }
}
