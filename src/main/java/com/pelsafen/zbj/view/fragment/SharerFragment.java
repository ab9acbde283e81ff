/*
 * Shows a searchable, paged list of sharers for one of six modes chosen by a launch argument:
 * plain browsing, multi-select, single-select, a fixed list passed in by the caller, and two ways
 * of assigning a follower. Creating the view builds the list and its listeners, then initData sets
 * titles and starts the first load through the list's pull-to-refresh. The presenter sends each
 * page back through displayInformation, which stores the total used to decide when paging stops.
 * Selections go back to the calling activity as a result, and assignments are sent as a JSON
 * request whose reply arrives in assignFollowerSuccess.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.SharerDetailsActivity;
import com.pelsafen.zbj.contract.SharerContract;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.SharerAdapter;
import com.pelsafen.zbj.view.util.ToastUtils;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 协作者
 */
public class SharerFragment extends BaseFragment implements SharerContract.View {

    // 普通的
    private static final int TYPE_NORMAL = 0;

    // 可多选的
    private static final int TYPE_CHECK_MULTIPLE = 1;

    // 可单选的
    private static final int TYPE_CHECK_SINGLE = 2;

    // 仅展示已录入的
    private static final int TYPE_SHOW_ENTER_DATA = 3;
    // 分配时选取跟进人
    private static final int TYPE_CHECK_ASSIGN_FOLLOWER = 4;

    /**
     * Key used both in the launch arguments and in the result intent, so callers read a selection
     * back under the same name they passed it in.
     */
    public static final String EXTRA_SELECTED_SHARER = "selected_sharer";
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_PRINCIPAL_USER_ID = "principalUserId";
    /**
     * Mode flag read in onCreate; it drives titles, visible controls, item-click behaviour, the
     * adapter, and the JSON keys of an assignment request.
     */
    private int fromType = TYPE_NORMAL;
    private Unbinder unbinder;

    private SharerContract.Presenter presenter;
    private LRecyclerViewAdapter lAdapter = null;
    private SharerAdapter adapter;
    /**
     * Sharers that are currently checked. They start from the caller's list and change through
     * checkbox clicks, and the confirm button returns them.
     */
    private ArrayList<Sharer.DataEntity.ContentEntity> selectedSharerList = new ArrayList<>();

    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Backing list shared with SharerAdapter. It is created in initRecyclerView and changed only
     * in place, so the adapter always sees the same instance.
     */
    private List<Sharer.DataEntity.ContentEntity> sharerDataList;

    /**
     * Page 1 means a fresh load that replaces the list. Higher pages are appended by
     * displayInformation.
     */
    private int pageIndex = 1;    //当前页码，默认为1
    /**
     * Total count from the last response. The load-more check compares it with pageIndex *
     * FETCH_SIZE.
     */
    private int totalElements = 0;
    private final int FETCH_SIZE = 20; //每页条数，默认为20条
    private String queryStr = "";
    /**
     * True only after a non-empty query has been submitted. It lets the cancel button skip a
     * reload when no search is active.
     */
    private boolean isSearched = false;
    private String principalUserId;

    private static final String EXTRA_ASSIGN_CUSTOMER_ID = "assign_customer_id";//选中的需要分配的ID
    private ProgressDialog dialog;
    /**
     * IDs of the customers being assigned. They are sent in the JSON body built by the list-taking
     * getCriteria.
     */
    private List<String> ids = new ArrayList<>();   //被分配的客户ids

    private static final int TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER = 5; // 公共资源分配时选取跟进人

    public SharerFragment() {
        // Required empty public constructor
    }

    /**
     * @param fromType sharer or follower
     */
    public static SharerFragment newInstance(int fromType,
                                             String principalUserId,
                                             ArrayList<Sharer.DataEntity.ContentEntity> sharerList,
                                             List<String> ids) {
        // ids is cast to ArrayList to fit the Bundle, so callers must pass an ArrayList or null.
        SharerFragment fragment = new SharerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_PRINCIPAL_USER_ID, principalUserId);
        args.putParcelableArrayList(EXTRA_SELECTED_SHARER, sharerList);
        args.putStringArrayList(EXTRA_ASSIGN_CUSTOMER_ID, (ArrayList<String>) ids);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the defaults stay in place: normal mode and an empty selection.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            principalUserId = getArguments().getString(EXTRA_PRINCIPAL_USER_ID);
            selectedSharerList = getArguments().getParcelableArrayList(EXTRA_SELECTED_SHARER);
            ids = getArguments().getStringArrayList(EXTRA_ASSIGN_CUSTOMER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sharer, container, false);
        // initRecyclerView runs here, before onViewCreated calls initData, because initData uses
        // the adapter and backing list it creates.
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }

    private void initListener() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit is ignored. Any other query is kept in queryStr and reloaded
                // from page 1 through the refresh listener.
                if (!TextUtils.isEmpty(query)) {
                    isSearched = true;
                    queryStr = query;
                    recyclerView.refresh();
                }
                // Returning false keeps SearchView's default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void initData() {
        // Modes 3 and 1 share a title. Modes 4 and 5 share a title and an empty-state text.
        if (fromType == TYPE_NORMAL) {
            tvTitle.setText(getString(R.string.sharer));
            tvNoDataDesc.setText(getString(R.string.sharer_no_data));
        } else if (fromType == TYPE_CHECK_SINGLE) {
            tvTitle.setText(getString(R.string.follower));
            tvNoDataDesc.setText(getString(R.string.follower_no_data));
        } else if (fromType == TYPE_CHECK_MULTIPLE) {
            tvTitle.setText(getString(R.string.assistant));
            tvNoDataDesc.setText(getString(R.string.assistant_no_data));
        } else if (fromType == TYPE_SHOW_ENTER_DATA) {
            tvTitle.setText(getString(R.string.assistant));
            tvNoDataDesc.setText(getString(R.string.assistant_no_data));
        } else if (fromType == TYPE_CHECK_ASSIGN_FOLLOWER) {
            tvTitle.setText(getString(R.string.assign_follower));
            tvNoDataDesc.setText(getString(R.string.follower_no_data));
        } else if (fromType == TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER) {
            tvTitle.setText(getString(R.string.assign_follower));
            tvNoDataDesc.setText(getString(R.string.follower_no_data));
        }
        // 设置搜索文本的字体大小 单位：sp
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete)
                searchView.findViewById(R.id.search_src_text);
        // setTextSize with one argument uses sp.
        searchAutoComplete.setTextSize(15);

        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataBtn.setVisibility(View.GONE);

        if (fromType == TYPE_CHECK_MULTIPLE) {
            tvTopRight.setText(getString(R.string.sure));
            tvTopRight.setVisibility(View.VISIBLE);
        }

        if (fromType == TYPE_SHOW_ENTER_DATA) {
            llSearch.setVisibility(View.GONE);
            tvTotalNum.setVisibility(View.GONE);
            // The display-only mode fetches nothing and shows exactly the list the caller passed
            // in, since both pull-refresh and load-more are off for it.
            sharerDataList.addAll(selectedSharerList);
            adapter.notifyDataSetChanged();
            lAdapter.notifyDataSetChanged();
        }

        if (fromType == TYPE_NORMAL || fromType == TYPE_CHECK_SINGLE || fromType == TYPE_CHECK_MULTIPLE
                || fromType == TYPE_CHECK_ASSIGN_FOLLOWER || fromType == TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER) {
            // Every mode except the display-only one starts with a refresh, which goes through the
            // refresh listener, so a presenter must already be set by this point.
            recyclerView.refresh();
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
        // The presenter can be null if setPresenter was never called.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(SharerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayInformation(Sharer sharer) {
        // A null response returns early, so refreshComplete is not called for it.
        if (sharer == null || sharer.getData() == null) {
            return;
        } else {
            Sharer.DataEntity dataEntity = sharer.getData();
            List<Sharer.DataEntity.ContentEntity> contentEntity = dataEntity.getContent();
            totalElements = dataEntity.getTotalElements();

            // The total label is updated on every non-null response, including an empty one.
            String totalStr = String.format(getString(R.string.total_num), String.valueOf(totalElements));
            tvTotalNum.setText(totalStr);

            // Data is shown only when both the total and this page's content are non-empty.
            // Otherwise the list is emptied and the no-data view replaces it.
            if (totalElements > 0 && contentEntity != null && contentEntity.size() > 0) {
                // Page 1 replaces the old rows. Later pages keep them and append.
                if (pageIndex == 1) {
                    sharerDataList.clear();
                }
                // 多选协助人时，过滤掉负责人本身的id
                if (fromType == TYPE_CHECK_MULTIPLE) {
                    // Only the first entry whose id matches the principal is removed. The break is
                    // required because removing during a for-each and then continuing would throw
                    // ConcurrentModificationException.
                    for (Sharer.DataEntity.ContentEntity item : contentEntity) {
                        if (!TextUtils.isEmpty(item.getId()) && item.getId().equals(principalUserId)) {
                            contentEntity.remove(item);
                            break;
                        }
                    }
                }

                sharerDataList.addAll(dataEntity.getContent());

                if (fromType == TYPE_CHECK_MULTIPLE) {
                    // The current selection is passed again after each page so that newly loaded
                    // rows can show as checked.
                    adapter.setSelectedSharerList(selectedSharerList);
                }
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                sharerDataList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llContent.setVisibility(View.GONE);
                llNoDataRoot.setVisibility(View.VISIBLE);
            }

            // Ends the header or footer loading state, with FETCH_SIZE as the page size.
            recyclerView.refreshComplete(FETCH_SIZE);
        }
    }

    @Override
    public void assignFollowerSuccess(SimpleResult simpleResult) {
        // The progress dialog exists only if an assignment was confirmed in showAssignDialog.
        if(dialog != null){
            dialog.dismiss();
        }
        // A code of 200 counts as success. Any other code shows the server's message and keeps the
        // screen open so the user can try again.
        if (simpleResult.getCode() != 200){
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        } else {
            TipDialog.tipDialog(getActivity(), getString(R.string.assign_success));
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @OnClick({R.id.rl_top_left, R.id.rl_top_right, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                KeyboardUtils.hideSoftInput(getActivity());
                // Clears the text without submitting it.
                searchView.setQuery("", false);
                // Reloads the unfiltered list only if a search was active. Otherwise cancelling
                // just hides the keyboard.
                if (isSearched) {
                    isSearched = false;
                    queryStr = "";
                    recyclerView.refresh();
                }
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_top_right:
                // Disabled so that a second tap cannot send the result twice before the activity
                // finishes. This button is made visible by initData only in multi-select mode.
                rlTopRight.setClickable(false);
                Intent intent = new Intent();
                // Returns the whole selection, including entries checked before this screen
                // opened.
                intent.putParcelableArrayListExtra(EXTRA_SELECTED_SHARER, selectedSharerList);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager
                .VERTICAL));

        // Number passed as-is to the library's loading-more style setting.
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setRefreshHeader(new LRefreshHeader(getActivity()));
        recyclerView.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);// 设置头部加载颜色
        recyclerView.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R
                .color.white);// 设置底部加载颜色

        sharerDataList = new ArrayList<>();
        adapter = new SharerAdapter(getActivity(), sharerDataList, fromType);
        lAdapter = new LRecyclerViewAdapter(adapter);

        // Keeps selectedSharerList in line with the checkboxes by matching ids, not object
        // identity. Checking an id that is already present adds nothing, and unchecking removes
        // the one entry found. For example, with ids [a, b] selected, unchecking b finds index 1
        // and removes it, leaving [a].
        adapter.setOnCheckboxClickListener((position, isChecked, sharer) -> {
            boolean isExist = false;
            int index = -1;
            for (Sharer.DataEntity.ContentEntity item : selectedSharerList) {
                // Entries in the selection must have a non-null id, because equals is called on
                // it.
                if (item.getId().equals(sharer.getId())) {
                    index = selectedSharerList.indexOf(item);
                    isExist = true;
                    break;
                }
            }
            if (isChecked) {
                if (!isExist) {
                    selectedSharerList.add(sharer);
                }
            } else {
                if (isExist && index != -1) {
                    selectedSharerList.remove(index);
                }
            }
        });

        lAdapter.setOnItemClickListener((view, position) -> {
            // Plain, display-only and multi-select modes open the details screen for the clicked
            // sharer. Single-select returns the clicked entry as the result. The two assign modes
            // ask for confirmation first.
            if (fromType == TYPE_NORMAL || fromType == TYPE_SHOW_ENTER_DATA) {
                Intent intent = new Intent(getActivity(), SharerDetailsActivity.class);
                intent.putExtra(".id", sharerDataList.get(position).getId());
                startActivity(intent);
            } else if (fromType == TYPE_CHECK_SINGLE) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_SHARER, sharerDataList.get(position));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                // 跟进人选取，指定点击跟进人后确认分配客户
            } else if (fromType == TYPE_CHECK_MULTIPLE) {
                Intent intent = new Intent(getActivity(), SharerDetailsActivity.class);
                intent.putExtra(".id", sharerDataList.get(position).getId());
                startActivity(intent);
            } else if (fromType == TYPE_CHECK_ASSIGN_FOLLOWER) {
                // An assignment needs a name to show in the confirmation dialog. Without one, a
                // toast is shown and nothing is assigned.
                if (!TextUtils.isEmpty(sharerDataList.get(position).getName())) {
                    showAssignDialog(sharerDataList.get(position).getName(), sharerDataList.get(position).getId());
                } else {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.follower_na_name));
                }

            } else if (fromType == TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER) {
                if (!TextUtils.isEmpty(sharerDataList.get(position).getName())) {
                    showAssignDialog(sharerDataList.get(position).getName(), sharerDataList.get(position).getId());
                } else {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.follower_na_name));
                }

            }
        });

        recyclerView.setAdapter(lAdapter);

        // 录入内容仅为展示，不需要刷新和加载更多
        if (fromType == TYPE_SHOW_ENTER_DATA) {
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        }

        recyclerView.setOnRefreshListener(() -> {
            // Every refresh restarts from page 1 with the current query, so displayInformation
            // replaces the list.
            pageIndex = 1;
            presenter.load(getCriteria(pageIndex, queryStr));
        });

        recyclerView.setOnLoadMoreListener(() -> {
            // Stops paging once the loaded pages cover the total. For example, with 45 items, page
            // 2 gives 40 < 45 and page 3 is requested; page 3 gives 60 >= 45 and no-more is set.
            if (pageIndex * FETCH_SIZE >= totalElements) {
                recyclerView.setNoMore(true);
            } else {
                pageIndex++;
                presenter.load(getCriteria(pageIndex, queryStr));
            }
        });
    }

    /**
     * Builds the paged query for a list load. The page index and page size are sent as strings,
     * together with the presenter's company id and the search keywords.
     */
    private Criteria getCriteria(int pageIndex, String queryStr) {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        // 添加公司ID
        conditionBean.setCompanyId(presenter.getCompanyId());
        // 添加关键字
        conditionBean.setKeywords(queryStr);
        criteria.setPageIndex(String.valueOf(pageIndex));
        criteria.setFetchSize(String.valueOf(FETCH_SIZE));
        criteria.setCondition(conditionBean);

        return criteria;
    }

    /**
     * 分配客户
     */
    protected void showAssignDialog(final String selectFollowerName, final String principalUserId) {
        // show() is called before the window content is replaced, because an AlertDialog installs
        // its own layout when it is first shown and would overwrite an earlier setContentView.
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.show();
        // The dialog cannot be dismissed by back or an outside touch, so only Cancel or Confirm
        // closes it.
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        // A ColorDrawable with no color is transparent, so only the custom layout is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_assign_follower);

        TextView tvAssignName = (TextView) window.findViewById(R.id.tv_assign_name);
        tvAssignName.setText(String.format(getString(R.string.assign_to_follower), selectFollowerName));

        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) window.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mDialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mDialog.cancel();
                // Each assign mode calls a different presenter request. The progress dialog
                // started here is dismissed in assignFollowerSuccess.
                if (fromType == TYPE_CHECK_ASSIGN_FOLLOWER) {
                    presenter.assignFollower(getCriteria(ids, principalUserId));
                    dialog = ProgressDialog.show(getActivity(), "", getString(R.string.in_assign));
                } else if (fromType == TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER) {
                    presenter.batchAssign(getCriteria(ids, principalUserId));
                    dialog = ProgressDialog.show(getActivity(), "", getString(R.string.in_assign));
                }
            }
        });
    }

    //分配跟进人接口
    private String getCriteria(List<String> commonResourceIdList, String principalUserId) {
        // Builds the assignment body. Mode 4 sends commonResourceIdList, createUserId and
        // createUserName. Mode 5 sends customerIdList, assignUserId and assignUserName. For
        // example, mode 5 with ids [c1] and follower u9 gives customerIdList [c1], the current
        // user's id and name, and principalUserId u9.
        JSONObject jsonObject = new JSONObject();
        if (fromType == TYPE_CHECK_ASSIGN_FOLLOWER) {
            jsonObject.put("commonResourceIdList", commonResourceIdList);
            jsonObject.put("createUserId", presenter.getUserId());
            jsonObject.put("createUserName", presenter.getUserName());
        } else if (fromType == TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER) {
            jsonObject.put("customerIdList", commonResourceIdList);
            jsonObject.put("assignUserId", presenter.getUserId());
            jsonObject.put("assignUserName", presenter.getUserName());
        }

        // The selected follower's id is added in every mode. In any other mode it is the only key.
        jsonObject.put("principalUserId", principalUserId);

        return jsonObject.toString();
    }
}
