/*
 * Shows a paged list of business records with a left-hand category list and a slide-down filter
 * panel, in a browse mode or a select mode that hands one chosen record back to the host activity.
 * The presenter loads the filter definitions, the left categories and the content, and passes them
 * back through displayFilter, displayLeftCondition and displayContent. Filter choices are edited
 * on a temporary copy and only copied into the committed list when the user confirms. getCriteria
 * turns the page index, committed filters and chosen category into the JSON query for each load. A
 * pull-to-refresh starts again at page 1, and load-more steps the page while rows remain. The
 * presenter must be set before onViewCreated, or no initial load happens.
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
import com.pelsafen.zbj.activity.AddBusinessActivity;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.SearchActivity;
import com.pelsafen.zbj.contract.BusinessContract;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.http.entity.NameTotalSimpleDTO;
import com.pelsafen.zbj.view.adapter.BusinessListAdapter;
import com.pelsafen.zbj.view.adapter.FilterLeftAdapter;
import com.pelsafen.zbj.view.adapter.FilterRightAdapter;
import com.pelsafen.zbj.view.adapter.LeftConditionAdapter;
import com.pelsafen.zbj.view.entity.ConditionSelectedItem;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of BusinessContract; the presenter arrives through setPresenter and is
 * not created here.
 */
public class BusinessFragment extends BaseFragment implements BusinessContract.View {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_cancel_sure)
    LinearLayout llCancelSure;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_root_filter)
    RelativeLayout rlRootFilter;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rv_filter_left)
    RecyclerView rvFilterLeft;
    @BindView(R.id.rv_filter_right)
    RecyclerView rvFilterRight;
    @BindView(R.id.rv_left_condition)
    RecyclerView rvLeftCondition;
    @BindView(R.id.rv_content)
    LRecyclerView rvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    /**
     * Inner list adapter, wrapped by lAdapter so LRecyclerView can add its refresh header and
     * load-more footer; both are notified when contentList changes.
     */
    private BusinessListAdapter adapter;
    private LRecyclerViewAdapter lAdapter;
    private BusinessContract.Presenter presenter;
    private LeftConditionAdapter leftConditionAdapter;
    private FilterLeftAdapter filterLeftAdapter;
    private FilterRightAdapter filterRightAdapter;
    private Unbinder unbinder;

    /**
     * Added to the query only in select mode, and only when non-empty.
     */
    private String customerId;
    /**
     * TYPE_NORMAL browses and opens details, TYPE_SELECT returns a record. With any other value,
     * initData loads nothing and the search, add and item clicks do nothing.
     */
    private int fromType = 0;

    /**
     * Keys of the result intent given to the host activity when a record is chosen in select mode.
     */
    public static final String EXTRA_SELECTED_ID = "selected_id";
    public static final String EXTRA_SELECTED_DESCRIPTION = "selected_description";

    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";

    private static final int REQUEST_CODE_ADD_BUSINESS = 0;
    private static final int REQUEST_CODE_BUSINESS_DETAIL = 1;
    private static final int REQUEST_CODE_SEARCH = 2;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SELECT = 1;

    /**
     * Committed filter choices, one entry per filter definition in the same order as filterList;
     * getCriteria and setNoDataStyle read only this list.
     */
    private List<ConditionSelectedItem> selectedItemList = new ArrayList<>();
    /**
     * Working copy edited while the filter panel is open; it is indexed like filterList, which
     * setCurPosition relies on.
     */
    private List<ConditionSelectedItem> tempSelectedItemList = new ArrayList<>();
    /**
     * Starts as an empty DTO rather than null, so getCriteria and setNoDataStyle can read it
     * before any category is tapped.
     */
    private NameTotalSimpleDTO selectedLeftCondition = new NameTotalSimpleDTO();
    private List<NameTotalSimpleDTO> leftConditionList;
    private List<Condition.DataEntity> filterLeftList;
    private List<Condition.DataEntity.DictDTOListEntity> filterRightList;
    private List<Business.DataEntity.ContentEntity> contentList;
    private List<Condition.DataEntity> filterList = new ArrayList<>();
    /**
     * Index in filterList of the filter category whose options fill the right-hand list.
     */
    private int curPosition = 0;
    /**
     * 1-based page number; each page holds 10 rows, matching fetchSize in getCriteria.
     */
    private int pageIndex = 1;
    /**
     * Total row count from the last content response, used by load-more to decide when to stop.
     */
    private int totalElements = 0;
    /**
     * Name of the category the user last tapped, kept so a reload of the categories keeps that
     * highlight instead of jumping back to the first item.
     */
    private String leftConditionName;

    /**
     * Both values land in the arguments Bundle, so they are read back in onCreate even after the
     * fragment is recreated.
     */
    public static BusinessFragment newInstance(int fromType, String customerId) {
        BusinessFragment fragment = new BusinessFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_business, container, false);
        // Binding must happen before the init methods below, because they configure the bound
        // RecyclerViews.
        unbinder = ButterKnife.bind(this, rootView);

        // Creates the adapters and their backing lists here, so the presenter callbacks always
        // find non-null lists to fill.
        initRecyclerViewFilterLeft();
        initRecyclerViewFilterRight();
        initRecyclerViewLeftCondition();
        initRecyclerViewContent();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.business_trace));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        appBarLine.setVisibility(View.GONE);

        // Only browse mode gets the add button in the app bar; the no-data button starts hidden,
        // and setNoDataStyle later decides whether to show it.
        if (fromType != TYPE_SELECT) {
            ivTopRight.setImageResource(R.mipmap.icon_top_add);
            ivTopRight.setVisibility(View.VISIBLE);
            tvNoDataBtn.setVisibility(View.GONE);
        }
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_business_data));
        tvNoDataBtn.setText(getString(R.string.new_business));
        if (presenter != null) {
            // refresh() fires the refresh listener set in initRecyclerViewContent, which loads
            // page 1 with the current criteria.
            if (fromType == TYPE_NORMAL || fromType == TYPE_SELECT) {
                presenter.loadFilter();
                presenter.loadLeftCondition();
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
        if (presenter != null) {
            // Stops pending presenter work before the views are unbound, so no callback touches a
            // view that is already released.
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(BusinessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayFilter(Condition condition) {
        // Builds one committed entry per filter definition with an empty dictNum; setNoDataStyle
        // treats that as nothing chosen for the category. Entries are appended without clearing,
        // and the copy into the temp list runs on each pass, so after the loop the temp list is a
        // full copy of the same length.
        if (condition.getData() != null) {
            for (int i = 0; i < condition.getData().size(); i++) {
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

            // filterList now refers to the response's own list, while the left filter adapter gets
            // its own list of the same items.
            filterList = condition.getData();
            filterLeftList.addAll(filterList);
            filterLeftAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void displayLeftCondition(LeftCondition condition) {
        // Replaces the categories and highlights the one last tapped, or the first when none has
        // been tapped yet. The stage column is switched on and the content list redrawn whenever
        // at least one category arrives.
        if (condition.getData() != null) {
            leftConditionList.clear();
            leftConditionList.addAll(condition.getData());
            if (leftConditionList.size() > 0) {
                if(!TextUtils.isEmpty(leftConditionName)) {
                    leftConditionAdapter.setCurItem(leftConditionName);
                }else {
                    String name = leftConditionList.get(0).getName();
                    leftConditionAdapter.setCurItem(name);
                }
                adapter.setIsShowStage(true);
                adapter.notifyDataSetChanged();
            }
            leftConditionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayContent(Business business) {
        // Page 1 replaces the rows and later pages append. A response with a zero total or no rows
        // clears the whole list and shows the no-data view.
        if (business != null) {
            if (business.getData() != null) {
                totalElements = business.getData().getTotalElements();
                if (totalElements > 0 && business.getData().getContent() != null && business.getData().getContent().size() > 0) {
                    if (pageIndex == 1) {
                        contentList.clear();
                    }
                    contentList.addAll(business.getData().getContent());

                    adapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();

                    rvContent.setVisibility(View.VISIBLE);
                    llNoDataRoot.setVisibility(View.GONE);
                }else {
                    contentList.clear();
                    adapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();

                    rvContent.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                    setNoDataStyle();
                }
                // Ends the refresh or load-more animation; 10 is the page size also sent as
                // fetchSize.
                rvContent.refreshComplete(10);
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.rl_top_left, R.id.rl_search, R.id.rl_filter,
            R.id.rl_top_right, R.id.tv_no_data_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                setFilterGone();
                break;
            case R.id.tv_sure:
                // Copies the edited temp choices into the committed list before refreshing, so the
                // reload uses what the user just confirmed.
                setSelectedItemList(tempSelectedItemList, selectedItemList);
                rvContent.refresh();
                setFilterGone();
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_search:
                // Hides an open filter panel first, so it is not left open when the user comes
                // back from search.
                if (rlRootFilter.getVisibility() == View.VISIBLE) {
                    setFilterGone();
                }
                if (fromType == TYPE_NORMAL) {
                    Intent intentS = new Intent(getActivity(), SearchActivity.class);
                    intentS.putExtra("from_type", SearchActivity.TYPE_BUSINESS_NORMAL);
                    startActivityForResult(intentS, REQUEST_CODE_SEARCH);
                }else if (fromType == TYPE_SELECT) {
                    Intent intentS = new Intent(getActivity(), SearchActivity.class);
                    intentS.putExtra("from_type", SearchActivity.TYPE_BUSINESS_SELECT);
                    startActivityForResult(intentS, REQUEST_CODE_SEARCH);
                }
                break;
            case R.id.rl_filter:
                if (rlRootFilter.getVisibility() == View.GONE) {
                    // Opening the panel resets the temp copy from the committed choices. Edits
                    // left by a cancel are dropped at this point, because cancel only hides the
                    // panel.
                    setSelectedItemList(selectedItemList, tempSelectedItemList);
                    // Redraws the right-hand options for the remembered category, showing the
                    // freshly reset temp selection.
                    setCurPosition(curPosition);
                    setFilterVisible();
                } else {
                    setFilterGone();
                }
                break;
            case R.id.rl_top_right:
                // Adding is offered only in browse mode; a tap in select mode is ignored.
                if (fromType == TYPE_NORMAL) {
                    Intent intentAdd = new Intent(getActivity(), AddBusinessActivity.class);
                    intentAdd.putExtra("from_type", 0);
                    startActivityForResult(intentAdd, REQUEST_CODE_ADD_BUSINESS);
                }
                break;
            case R.id.tv_no_data_btn:
                if (fromType == TYPE_NORMAL) {
                    Intent intentNDB = new Intent(getActivity(), AddBusinessActivity.class);
                    intentNDB.putExtra("from_type", 0);
                    startActivityForResult(intentNDB, REQUEST_CODE_ADD_BUSINESS);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For a successful add, detail or search result in browse mode, the list and category
        // counts reload after a one-second delay. The null check covers a view destroyed during
        // that second. In select mode, an add or search result's id and name are passed on as this
        // fragment's own result and the host finishes.
        if (requestCode == REQUEST_CODE_ADD_BUSINESS) {
            if (resultCode == Activity.RESULT_OK) {
                if (fromType == TYPE_NORMAL) {
                    // Handler() with no argument posts to the looper of the calling thread, which
                    // here is the main thread.
                    new Handler().postDelayed(() -> {
                        if (rvContent == null) return;
                        rvContent.refresh();
                        if (presenter != null) {
                           presenter.loadLeftCondition();
                        }
                    }, 1000);
                } else if (fromType == TYPE_SELECT) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_ID, data.getStringExtra("selected_id"));
                    intent.putExtra(EXTRA_SELECTED_DESCRIPTION, data.getStringExtra("selected_name"));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }else if (requestCode == REQUEST_CODE_BUSINESS_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                new Handler().postDelayed(() -> {
                    if (rvContent == null) return;
                    rvContent.refresh();
                    if (presenter != null) {
                        presenter.loadLeftCondition();
                    }
                },1000);
            }
        }else if(requestCode == REQUEST_CODE_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                if (fromType == TYPE_NORMAL) {
                    new Handler().postDelayed(() -> {
                        if (rvContent == null) return;
                        rvContent.refresh();
                        if (presenter != null) {
                            presenter.loadLeftCondition();
                        }
                    }, 1000);
                } else if (fromType == TYPE_SELECT) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_ID, data.getStringExtra("selected_id"));
                    intent.putExtra(EXTRA_SELECTED_DESCRIPTION, data.getStringExtra("selected_name"));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Tapping a category on the left stores its index and shows that category's options on the
     * right.
     */
    private void initRecyclerViewFilterLeft() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterLeft.setLayoutManager(linearLayoutManager);
        rvFilterLeft.setItemAnimator(new DefaultItemAnimator());
        rvFilterLeft.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));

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
        rvFilterRight.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));

        filterRightList = new ArrayList<>();
        filterRightAdapter = new FilterRightAdapter(getActivity(), filterRightList);
        rvFilterRight.setAdapter(filterRightAdapter);
        filterRightAdapter.setOnItemClickListener((parent, view, position, id) -> {

        });

    }

    /**
     * Tapping a category remembers its name and DTO for the next query. The stage column shows
     * only for the first category, and the list reloads from page 1.
     */
    private void initRecyclerViewLeftCondition() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLeftCondition.setLayoutManager(linearLayoutManager);
        rvLeftCondition.setItemAnimator(new DefaultItemAnimator());
        rvLeftCondition.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));

        leftConditionList = new ArrayList<>();
        leftConditionAdapter = new LeftConditionAdapter(getActivity(), leftConditionList);
        rvLeftCondition.setAdapter(leftConditionAdapter);
        leftConditionAdapter.setOnItemClickListener((parent, view, position, id) -> {
            leftConditionName = leftConditionList.get(position).getName();
            leftConditionAdapter.setCurItem(leftConditionName);
            leftConditionAdapter.notifyDataSetChanged();

            selectedLeftCondition = leftConditionList.get(position);
            if (position == 0) {
                adapter.setIsShowStage(true);
            } else {
                adapter.setIsShowStage(false);
            }
            rvContent.refresh();
        });
    }

    /**
     * Sets up the paged content list, its loading styles, item clicks, and the refresh and
     * load-more listeners that drive every content request.
     */
    private void initRecyclerViewContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));
        rvContent.setLoadingMoreProgressStyle(23);
        rvContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");

        contentList = new ArrayList<>();
        adapter = new BusinessListAdapter(getActivity(), contentList);
        lAdapter = new LRecyclerViewAdapter(adapter);
        // Browse mode opens the record's detail screen. Select mode returns the record's id and
        // description to the host activity and closes it.
        lAdapter.setOnItemClickListener((view, position) -> {
            if (fromType == TYPE_NORMAL) {
                Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
                intent.putExtra(".id", contentList.get(position).getId());
                startActivityForResult(intent, REQUEST_CODE_BUSINESS_DETAIL);
            } else if (fromType == TYPE_SELECT) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_ID, contentList.get(position).getId());
                intent.putExtra(EXTRA_SELECTED_DESCRIPTION, contentList.get(position).getDescription());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        rvContent.setAdapter(lAdapter);
        // Both listeners call the presenter without a null check, so setPresenter must have run
        // before the list can be refreshed or scrolled to its end.
        rvContent.setOnRefreshListener(() -> {
            pageIndex = 1;
            presenter.loadContent(getCriteria(pageIndex, customerId, selectedItemList, selectedLeftCondition));
        });
        rvContent.setOnLoadMoreListener(() -> {
            // Stops once the loaded pages cover the total. For example, with 25 rows: page 1 gives
            // 10 < 25 so page 2 loads, 20 < 25 so page 3 loads, then 30 >= 25 marks no more.
            if (pageIndex * 10 >= totalElements) {
                rvContent.setNoMore(true);
            } else {
                pageIndex += 1;
                presenter.loadContent(getCriteria(pageIndex, customerId, selectedItemList, selectedLeftCondition));
            }
        });
    }

    /**
     * Returns true when it closed an open filter panel, so the host should swallow the back press;
     * false means the host handles it.
     */
    public boolean onBackPressed() {
        boolean flag = false;
        if (rlRootFilter.getVisibility() == View.VISIBLE) {
            setFilterGone();
            flag = true;
        }
        return flag;
    }

    /**
     * Highlights the category by its type name and fills the right list with that category's
     * options, marking the temp selection at the same index. Only filterList is bounds-checked, so
     * tempSelectedItemList must hold at least as many entries, as displayFilter ensures.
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
     * Deep-copies each entry and its inner dict entity, so edits to one list never reach the
     * other. toList is cleared first, so passing the same list as both arguments would leave it
     * empty.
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
     * Shows the filter panel and switches the filter tab to its selected colour and icons;
     * setFilterGone below reverses each of these changes.
     */
    private void setFilterVisible() {
        rlRootFilter.setVisibility(View.VISIBLE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_1));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_screen_sel), null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    private void setFilterGone() {
        rlRootFilter.setVisibility(View.GONE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_2));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                R.mipmap.icon_screen_nor), null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    /**
     * Picks the empty-state text from whether any filter narrows the query. For example, a left
     * value of "" with every dictNum "" means nothing is filtered, so the add-business prompt and
     * button show; any non-empty value shows the plain no-data text and hides the button.
     */
    private void setNoDataStyle() {
        // 是否当前选中项为"全部"
        boolean isAllData = true;

        // 是否选中了左侧"全部"项，""表示没有选中其他项
        if (!TextUtils.isEmpty(selectedLeftCondition.getValue())) {
            isAllData = false;
        }

        // 是否选中了右侧“全部”项，“”表示没有选择其他项
        for (ConditionSelectedItem item : selectedItemList) {
            if (!TextUtils.isEmpty(item.getDictDTOList().getDictNum())) {
                isAllData = false;
                break;
            }
        }

        if (isAllData) {
            tvNoDataDesc.setText(getString(R.string.no_business_data));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        } else {
            tvNoDataDesc.setText(getString(R.string.no_data));
            tvNoDataBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a query like {"pageIndex":"2","fetchSize":10,"condition":{...}}, with pageIndex sent
     * as a string and fetchSize as a number. The condition always holds the company and current
     * user, plus the customer in select mode, then each filter's attribute mapped to its chosen
     * dictNum.
     */
    private String getCriteria(int pageIndex, String customerId, List<ConditionSelectedItem> selectedList,
                               NameTotalSimpleDTO leftCondition) {
        JSONObject criteria = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());

        if (fromType == TYPE_SELECT) {
           if (!TextUtils.isEmpty(customerId)) {
               condition.put("customerId", customerId);
           }
        }

        for (ConditionSelectedItem item : selectedList) {
            // Each filter is put inside its own try, so a failure on one entry skips only that
            // entry and the rest are still added.
            try {
                condition.put(item.getAttributeValue(), item.getDictDTOList().getDictNum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Written after the filters, so if its key matches a filter attribute its value replaces
        // the filter's value in the map.
        if (leftCondition != null) {
            condition.put(leftCondition.getCondition(), leftCondition.getValue());
        }

        criteria.put("pageIndex", String.valueOf(pageIndex));
        criteria.put("fetchSize", 10);
        criteria.put("condition", condition);

        return criteria.toString();
    }
}
