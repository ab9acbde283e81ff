/*
 * Shows one level of a contact hierarchy: a paged, searchable contact list whose header holds a
 * list of sub-categories and, in one case, a list of super admins. Arguments read in onCreate give
 * the title, data source and department; onCreateView inflates the layout and header and sets up
 * three LRecyclerViews; onViewCreated wires the search box and calls loadData. loadData triggers a
 * refresh of the main list, whose refresh listener asks the presenter for page 1. It also asks for
 * the category counts and sometimes the super admins. The presenter answers through showContact,
 * displayContactPersonCount and displaySuperAdmin. Paging depends on the shared pageIndex,
 * queryStr and totalElements fields.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddContactActivity;
import com.pelsafen.zbj.activity.ContactDetailActivity;
import com.pelsafen.zbj.activity.ContactWarmingActivity;
import com.pelsafen.zbj.activity.ContactsLevelManageActivity;
import com.pelsafen.zbj.contract.ContactsLevelContract;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.model.http.entity.ContactPersonType;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.SupperAdminDTO;
import com.pelsafen.zbj.view.adapter.ContactListAdapter;
import com.pelsafen.zbj.view.adapter.ContactTypeAdapter;
import com.pelsafen.zbj.view.adapter.SupperAdminAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of ContactsLevelContract; the presenter must be supplied through
 * setPresenter before onViewCreated runs.
 */
public class ContactLevelManageFragment extends BaseFragment implements ContactsLevelContract.View {

    /**
     * Views annotated with BindView are filled by ButterKnife.bind in onCreateView and released by
     * unbinder.unbind in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.ll_recyclerView)
    LinearLayout llRecyclerView;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;

    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_show_search_layout)
    RelativeLayout rlShowSearchLayout;
    @BindView(R.id.ll_contacts_search)
    LinearLayout llContactsSearch;
    @BindView(R.id.contact_search_view)
    SearchView contactSearchView;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.ll_search_contact)
    LinearLayout llSearchContact;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.lRecyclerView_list)
    LRecyclerView mRecyclerView;
    /**
     * These three views live in the list header, not in the fragment layout, so ButterKnife does
     * not bind them and onCreateView looks them up by hand.
     */
    LRecyclerView rvContactType;
    LRecyclerView rvSuperAdmin;
    TextView tvAllContact;
    private String titleValue;
    private ContactsLevelContract.Presenter presenter;
    private String customerId;
    private Unbinder unbinder;
    /**
     * One-based number of the last requested page; reset to 1 on refresh or a new search, raised
     * by load-more, and read by showContact to decide between replacing and appending.
     */
    private int pageIndex = 1;
    private String userId;
    /**
     * Total count reported by the last contact response; onLoadMore compares it with pageIndex *
     * FETCH_SIZE to detect the end of the list.
     */
    private int totalElements = 0;
    /**
     * Page size sent in every paged request and passed to refreshComplete when a page arrives.
     */
    private final int FETCH_SIZE = 10;
    private ContactListAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * The same list instance is given to ContactListAdapter, so it is changed in place and then
     * the adapters are notified; replacing the reference would detach it from the adapter.
     */
    private List<Contact.DataBean.ContentBean> contentBean = new ArrayList<>();
    private List<ContactPersonType.DataBean> contactPersonTypeList = new ArrayList<>();
    private LRecyclerViewAdapter lTypeAdapter = null;
    private ContactTypeAdapter typeAdapter;


    private List<SupperAdminDTO.DataBean> supperAdminList = new ArrayList<>();
    private LRecyclerViewAdapter lSuperAdminAdapter = null;
    private SupperAdminAdapter supperAdminAdapter;

    /**
     * Current search text; empty means no name filter. Refresh and load-more reuse it, so a search
     * stays applied across pages until it is cancelled.
     */
    private String queryStr = "";
    /**
     * The argument keys are also used as intent extra keys when a category opens the next level.
     */
    private static final String CONTACT_TITLE_VALUE = "contactTitle";
    /**
     * Request codes that let onActivityResult tell a return from a detail or sub-level screen
     * apart from a return from the add-contact screen.
     */
    private static final int REFRESH_CODE = 100;
    private static final int REQUEST_CODE_ADD_CONTACT = 0;
    public static final String CONTACT_DATA_SOURCE = "dataSource";
    public static final String CONTACT_DEPARTMENT_ID = "departmentId";

    private String dataSource = "";
    private String departmentId = "";
    /**
     * Runs the delayed reloads posted by onActivityResult; its pending callbacks are cleared in
     * onDestroyView.
     */
    private final Handler refreshHandler = new Handler();

    /**
     * Puts the three strings into the arguments bundle so they survive fragment recreation;
     * onCreate reads them back under the same keys.
     */
    public static ContactLevelManageFragment newInstance(String titleValue,String dataSource,String departmentId) {
        ContactLevelManageFragment fragment = new ContactLevelManageFragment();
        Bundle args = new Bundle();
        args.putString(CONTACT_TITLE_VALUE, titleValue);
        args.putString(CONTACT_DATA_SOURCE, dataSource);
        args.putString(CONTACT_DEPARTMENT_ID, departmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
        // The header is inflated without being attached to the container because it is added later
        // as a header of the main list's adapter, so the category and admin lists scroll above the
        // contacts.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_contact_list_head, container, false);
        // Binding must come before the init calls below, because initRecyclerViewAll uses the
        // bound mRecyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        rvContactType = (LRecyclerView) headView.findViewById(R.id.rv_contact_type);
        rvSuperAdmin = (LRecyclerView) headView.findViewById(R.id.rv_super_admin);
        tvAllContact = (TextView) headView.findViewById(R.id.tv_all_contact);
        initRecyclerViewAll(headView);
        initRvPersonContent();
        initRvSuperAdmin();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the title stays null and dataSource and departmentId keep their
        // empty-string defaults.
        if (getArguments() != null) {
            this.titleValue = getArguments().getString(CONTACT_TITLE_VALUE);
            this.dataSource = getArguments().getString(CONTACT_DATA_SOURCE);
            this.departmentId = getArguments().getString(CONTACT_DEPARTMENT_ID);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }

    private void initData() {
        // presenter is used here without a null check, so setPresenter must already have run.
        userId = presenter.getUserId();
        if (!TextUtils.isEmpty(titleValue)) {
            tvTitle.setText(titleValue);
        }
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivTopRight.setImageResource(R.mipmap.icon_top_add);
        ivTopRight.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.contact_no_data));
        tvNoDataBtn.setVisibility(View.GONE);
        // The SearchView's inner text field is reached through the support library's own view id
        // so its font size can be set to 15sp.
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) contactSearchView.findViewById(R.id.search_src_text);
        textView.setTextSize(15);
        loadData();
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
        // Drops any reload still waiting on the handler, so no delayed loadData runs after the
        // views below are unbound.
        refreshHandler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    /**
     * One handler serves the back button, search cancel, the search bar and the add button,
     * switching on the clicked view's id.
     */
    @OnClick({R.id.rl_top_left, R.id.tv_cancel_search,R.id.ll_contacts_search, R.id.rl_top_right})
    public void rightNewCustomersClick(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.tv_cancel_search:
                // queryStr is cleared before refresh so the refresh request is sent without a name
                // filter and the full list comes back.
                queryStr = "";
                rlShowSearchLayout.setVisibility(View.VISIBLE);
                llSearchContact.setVisibility(View.GONE);
                contactSearchView.setQuery("", false);
                // refresh() triggers the main list's OnRefreshListener, which requests page 1
                // again.
                mRecyclerView.refresh();
                break;
            case R.id.ll_contacts_search:
                rlShowSearchLayout.setVisibility(View.GONE);
                llSearchContact.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_top_right:
                // For the data source "ZZ" (case ignored) the add button opens
                // ContactWarmingActivity instead, and it is started without a request code, so no
                // reload follows its return.
                if ("ZZ".equalsIgnoreCase(dataSource)){
                    Intent intentTip = new Intent(getActivity(), ContactWarmingActivity.class);
                    startActivity(intentTip);
                    return;
                }
                Intent intent = new Intent(getActivity(), AddContactActivity.class);
                intent.putExtra("from_type", 2);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("contact_data_source",dataSource);
                // The add screen's result comes back to onActivityResult under
                // REQUEST_CODE_ADD_CONTACT.
                startActivityForResult(intent, REQUEST_CODE_ADD_CONTACT);
                break;
        }
    }

    private void initListener() {
        contactSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored. Setting pageIndex to 1 makes showContact replace
                // the list instead of appending to it. Returning false leaves the default submit
                // handling to SearchView.
                if (!TextUtils.isEmpty(query)) {
                    pageIndex = 1;
                    queryStr = query;
                    presenter.loadContact(getCriteria(pageIndex,queryStr,dataSource,departmentId));
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not search; only a submit sends a request.
                return false;
            }
        });
    }

    private void initRecyclerViewAll(View headView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mRecyclerView.setLoadingMoreProgressStyle(23);
        mRecyclerView.setRefreshHeader(new LRefreshHeader(getActivity()));

        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        adapter = new ContactListAdapter(getContext(), contentBean);
        // Row callbacks receive the position within contentBean; a row with an empty id is ignored
        // for opening and deleting.
        adapter.setOnListClickListener(new ContactListAdapter.onSwipeListener() {
            @Override
            public void onItemClick(int pos) {
                if (!TextUtils.isEmpty(contentBean.get(pos).getId())) {
                    Intent intentCD = new Intent(getActivity(), ContactDetailActivity.class);
                    intentCD.putExtra(".contact_id", contentBean.get(pos).getId());
                    // The background color index cycles over 0 to 3 by position; for example, row
                    // 6 gets 6 % 4 = 2.
                    intentCD.putExtra(".contact_bg_color", pos % 4);
                    intentCD.putExtra(".arg_contact_type", dataSource);
                    startActivityForResult(intentCD, REFRESH_CODE);
                }
            }

            @Override
            public void onDelete(final int pos) {
                if (!TextUtils.isEmpty(contentBean.get(pos).getId())) {
                    // The server's answer arrives in deleteContactSuccess, which reloads the list
                    // on success.
                    presenter.deleteContact(contentBean.get(pos).getId(),userId);
                }
            }

            @Override
            public void onPhone(int pos) {
                if (!TextUtils.isEmpty(contentBean.get(pos).getPhone())) {
                    String phone = contentBean.get(pos).getPhone();
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.phone_number_null), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // Wrapping the adapter lets the library add the header, so the header sits above all
        // contact rows.
        mLRecyclerViewAdapter.addHeaderView(headView);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1 but keeps queryStr, so an active
                // search is refreshed rather than dropped.
                pageIndex = 1;
                presenter.loadContact(getCriteria(pageIndex,queryStr,dataSource,departmentId));
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Worked example: with totalElements 25 and pageIndex 2, 20 < 25, so page 3 is
                // requested; after that, 30 >= 25 stops loading. With totalElements 0, 10 >= 0
                // stops at once.
                if (pageIndex * FETCH_SIZE >= totalElements) {
                    mRecyclerView.setNoMore(true);
                } else {
                    pageIndex++;
                    presenter.loadContact(getCriteria(pageIndex, queryStr, dataSource, departmentId));
                }
            }
        });
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    private void initRvPersonContent() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        rvContactType.setLayoutManager(linearLayoutManager);
        rvContactType.setItemAnimator(new DefaultItemAnimator());
        rvContactType.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvContactType.setLoadingMoreProgressStyle(23);
        rvContactType.setRefreshHeader(new LRefreshHeader(getActivity()));

        //设置头部加载颜色
        rvContactType.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        //设置底部加载颜色
        rvContactType.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        typeAdapter = new ContactTypeAdapter(getActivity(), contactPersonTypeList);
        lTypeAdapter = new LRecyclerViewAdapter(typeAdapter);
        // Each category opens ContactsLevelManageActivity for the next level, passing that
        // category's name, data source and department under the keys newInstance uses. It is
        // started with REFRESH_CODE so that a RESULT_OK return reloads this level.
        lTypeAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intentN = new Intent(getActivity(), ContactsLevelManageActivity.class);
                intentN.putExtra(CONTACT_TITLE_VALUE,contactPersonTypeList.get(position).getName());
                intentN.putExtra(CONTACT_DATA_SOURCE,contactPersonTypeList.get(position).getDataSource());
                intentN.putExtra(CONTACT_DEPARTMENT_ID,contactPersonTypeList.get(position).getDepartmentId());
                startActivityForResult(intentN,REFRESH_CODE);
            }
        });
        // Pulling this list down re-fetches only the category counts, not the contacts.
        rvContactType.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.contactPersonCount(getCriteria(dataSource,departmentId));
            }
        });
        rvContactType.setAdapter(lTypeAdapter);
        // Load-more is off because the whole category list arrives in one response.
        rvContactType.setLoadMoreEnabled(false);
    }

    private void initRvSuperAdmin() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        rvSuperAdmin.setLayoutManager(linearLayoutManager);
        rvSuperAdmin.setItemAnimator(new DefaultItemAnimator());
        rvSuperAdmin.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvSuperAdmin.setLoadingMoreProgressStyle(23);
        rvSuperAdmin.setRefreshHeader(new LRefreshHeader(getActivity()));

        //设置头部加载颜色
        rvSuperAdmin.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        //设置底部加载颜色
        rvSuperAdmin.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);

        supperAdminAdapter = new SupperAdminAdapter(getActivity(), supperAdminList);
        lSuperAdminAdapter = new LRecyclerViewAdapter(supperAdminAdapter);
        // A super admin opens the same detail screen as a contact row, with the color index taken
        // from its position in this list.
        lSuperAdminAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intentCD = new Intent(getActivity(), ContactDetailActivity.class);
                intentCD.putExtra(".contact_id", supperAdminList.get(position).getId());
                intentCD.putExtra(".contact_bg_color", position % 4);
                intentCD.putExtra(".arg_contact_type", dataSource);
                startActivityForResult(intentCD, REFRESH_CODE);
            }
        });
        rvSuperAdmin.setAdapter(lSuperAdminAdapter);
        // Both refresh and load-more are off, so this list only changes through loadData.
        rvSuperAdmin.setPullRefreshEnabled(false);
        rvSuperAdmin.setLoadMoreEnabled(false);
    }

    /**
     * Builds the paged request; the parameters shadow the fields of the same name. The name filter
     * is set only for a non-empty query. For example, page 2 with an empty query sends pageIndex
     * "2", fetchSize "10" and no name.
     */
    private Criteria getCriteria(int pageIndex, String query,String dataSource,String departmentId) {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCompanyId(presenter.getCompanyId());
        conditionBean.setCurrentUserId(presenter.getUserId());
        conditionBean.setDataSource(dataSource);
        conditionBean.setDepartmentId(departmentId);
        if (!TextUtils.isEmpty(query)) {
            conditionBean.setName(query);
        }
        criteria.setPageIndex(String.valueOf(pageIndex));
        criteria.setFetchSize(String.valueOf(FETCH_SIZE));
        criteria.setCondition(conditionBean);
        return criteria;
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ContactsLevelContract.Presenter presenter) {
        // Must be called before onViewCreated, because initData and getCriteria dereference the
        // presenter.
        this.presenter = presenter;
    }

    @Override
    public void showContact(Contact contact) {
        // totalElements is updated before the content check, so an empty page also resets the
        // load-more limit.
        if (contact != null) {
            totalElements = contact.getData().getTotalElements();
            if (contact.getData().getContent() != null && contact.getData().getContent().size() > 0 && totalElements > 0) {
                // Page 1 replaces the rows, while later pages are appended after the ones already
                // loaded.
                if (pageIndex == 1) {
                    contentBean.clear();
                }
                contentBean.addAll(contact.getData().getContent());
                adapter.notifyDataSetChanged();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
                llRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // In the empty branch the old rows are kept in contentBean; only the list is
                // hidden and the no-data layout is shown.
                adapter.notifyDataSetChanged();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
                llRecyclerView.setVisibility(View.GONE);
            }
            // Ends the refresh or load-more indicator for both outcomes; a null response skips
            // this call.
            mRecyclerView.refreshComplete(FETCH_SIZE);
        }
    }

    @Override
    public void deleteContactSuccess(SimpleResult simpleResult) {
        // Any code other than 200 shows the server message in a dialog. Success refreshes the list
        // and sets RESULT_OK on the host activity, so the screen that opened it can reload too.
        if (simpleResult.getCode() != 200){
            TipDialog.tipDialog(getActivity(),simpleResult.getMessage());
        }else {
            mRecyclerView.refresh();
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void displayContactPersonCount(ContactPersonType contactPersonType) {
        if (contactPersonType != null && contactPersonType.getData() != null) {
            // The inner null check repeats the outer one. A non-empty answer replaces the
            // categories and shows them with the "all contacts" label, while an empty one clears
            // the list and hides both.
            if (contactPersonType.getData() != null && contactPersonType.getData().size() > 0) {
                contactPersonTypeList.clear();
                contactPersonTypeList.addAll(contactPersonType.getData());
                typeAdapter.notifyDataSetChanged();
                lTypeAdapter.notifyDataSetChanged();
                rvContactType.setVisibility(View.VISIBLE);
                tvAllContact.setVisibility(View.VISIBLE);
                // Marked as having no more items, since load-more is disabled for this list.
                rvContactType.setNoMore(true);
            }else {
                contactPersonTypeList.clear();
                rvContactType.setVisibility(View.GONE);
                tvAllContact.setVisibility(View.GONE);
                typeAdapter.notifyDataSetChanged();
                lTypeAdapter.notifyDataSetChanged();
            }
            // Stops the pull-refresh indicator that rvContactType's refresh listener may have
            // started.
            rvContactType.refreshComplete(contactPersonType.getData().size());
        }
    }

    @Override
    public void displaySuperAdmin(SupperAdminDTO supperAdminDTO) {
        if (supperAdminDTO != null && supperAdminDTO.getData() != null) {
            // A non-empty answer replaces the admin list and shows it, while an empty answer
            // clears the list and hides it.
            if (supperAdminDTO.getData() != null && supperAdminDTO.getData().size() > 0) {
                supperAdminList.clear();
                supperAdminList.addAll(supperAdminDTO.getData());
                supperAdminAdapter.notifyDataSetChanged();
                lSuperAdminAdapter.notifyDataSetChanged();
                rvSuperAdmin.setVisibility(View.VISIBLE);
                rvSuperAdmin.setNoMore(true);
            }else {
                supperAdminList.clear();
                rvSuperAdmin.setVisibility(View.GONE);
                supperAdminAdapter.notifyDataSetChanged();
                lSuperAdminAdapter.notifyDataSetChanged();
            }
            rvSuperAdmin.refreshComplete(supperAdminDTO.getData().size());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns trigger anything. Both request codes schedule loadData after 1000
        // ms and pass RESULT_OK on to the host activity, so the screen that started it is told as
        // well.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REFRESH_CODE) {
                //从详情页或下级页面返回后刷新当前页面
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
                getActivity().setResult(Activity.RESULT_OK);
            } else if (requestCode == REQUEST_CODE_ADD_CONTACT) {
                //添加联系人返回后刷新当前页面
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
                this.getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    /**
     * Two-argument overload used for the category-count request. Unlike the paged Criteria version
     * it carries no page index, page size or name filter, only the condition fields, and it is
     * sent as a JSON string.
     */
    private String getCriteria(String dataSource,String departmentId) {
        JSONObject criteria = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId",presenter.getUserId());
        condition.put("dataSource",dataSource);
        condition.put("departmentId",departmentId);
        criteria.put("condition", condition);
        return criteria.toString();
    }

    /**
     * Does nothing until a presenter is set. The refresh() call leads to loadContact for page 1
     * through the main list's refresh listener.
     */
    private void loadData(){
        if(presenter != null) {
            mRecyclerView.refresh();
            presenter.contactPersonCount(getCriteria(dataSource,departmentId));
            // Super admins are requested only for data source "ZZ" (case ignored) when no
            // department id is given; in every other case the admin list keeps its current
            // contents.
            if (!TextUtils.isEmpty(dataSource) && TextUtils.isEmpty(departmentId)) {
                if ("ZZ".equalsIgnoreCase(dataSource)) {
                    presenter.loadSuperAdmin(presenter.getCompanyId(), presenter.getUserId());
                }
            }
        }
    }
}
