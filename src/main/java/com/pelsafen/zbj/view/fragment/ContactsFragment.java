/*
 * Shows a paged, searchable contact list whose header holds a second list of contact-person types
 * with their counts. Requests go through a ContactsContract presenter, which answers through
 * showContact, displayContactPersonCount and deleteContactSuccess. setPresenter must be called
 * before the view is created, because initData reads the user id from the presenter without a null
 * check. The fields pageIndex, totalElements and queryStr are shared by pull-to-refresh, load-more
 * and search, so every request for a page is built from the same state. loadData is the one entry
 * point that reloads both lists, on first display, on re-show and after a child activity returns.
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.ContactDetailActivity;
import com.pelsafen.zbj.activity.ContactsLevelManageActivity;
import com.pelsafen.zbj.contract.ContactsContract;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.model.http.entity.ContactPersonType;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.ContactListAdapter;
import com.pelsafen.zbj.view.adapter.ContactTypeAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment implements ContactsContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.lRecyclerView_list)
    LRecyclerView mRecyclerView;
    /**
     * Not bound by ButterKnife, because this list lives in the separately inflated header view;
     * onCreateView looks it up by hand.
     */
    LRecyclerView rvContactType;
    @BindView(R.id.contact_search_view)
    SearchView contactSearchView;
    @BindView(R.id.rl_show_search_layout)
    RelativeLayout rlShowSearchLayout;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.ll_contacts_search)
    LinearLayout llContactsSearch;
    @BindView(R.id.ll_recyclerView)
    LinearLayout llRecyclerView;
    @BindView(R.id.ll_search_contact)
    LinearLayout llSearchContact;
    /**
     * Set when the views are bound and released in onDestroyView, which clears the bound view
     * fields.
     */
    private Unbinder unbinder;
    private ContactsContract.Presenter presenter;
    /**
     * Request code shared by the contact detail and level-manage screens; a RESULT_OK return with
     * this code reloads both lists after a delay.
     */
    private static final int REFRESH_CODE = 100;

    /**
     * Filled in initData and passed with each delete request.
     */
    private String userId;

    /**
     * 加载更多使用
     */
    private int pageIndex = 1;
    /**
     * Total reported by the last contact result; load-more compares it with pageIndex * FETCH_SIZE
     * to decide whether another page exists.
     */
    private int totalElements = 0;
    /**
     * Page size sent in each Criteria and passed to refreshComplete when a page arrives.
     */
    private final int FETCH_SIZE = 10;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ContactListAdapter adapter;
    /**
     * The same list object is handed to ContactListAdapter, so it is changed in place; item
     * callbacks index into it by the position the adapter reports.
     */
    private List<Contact.DataBean.ContentBean> contentBean = new ArrayList<>();

    /**
     * Shared with ContactTypeAdapter; each count result replaces its whole contents.
     */
    private List<ContactPersonType.DataBean> contactPersonTypeList = new ArrayList<>();
    private LRecyclerViewAdapter lTypeAdapter = null;
    private ContactTypeAdapter typeAdapter;
    /**
     * Holds the last submitted search, so refresh and load-more keep filtering by it until search
     * is cancelled or the fragment is shown again.
     */
    private String queryStr = "";//搜索字段

    public ContactsFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; the presenter is attached afterwards through setPresenter.
     */
    public static ContactsFragment newInstance() {
        ContactsFragment fragment = new ContactsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_contact_list_head, container, false);
        // The root must be bound before the list setup below, which uses the bound mRecyclerView
        // field.
        unbinder = ButterKnife.bind(this, rootView);

        rvContactType = (LRecyclerView) headView.findViewById(R.id.rv_contact_type);
        initRecyclerViewAll(headView);
        initRvPersonContent();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }

    /**
     * presenter must already be set here, since getUserId is called on it directly.
     */
    private void initData() {
        userId = presenter.getUserId();

        tvTitle.setText(getString(R.string.address_list));
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.contact_no_data));
        tvNoDataBtn.setVisibility(View.GONE);
        ((SearchView.SearchAutoComplete) contactSearchView.findViewById(R.id.search_src_text)).setTextSize(15);

        //初始化数据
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

    /**
     * Unsubscribing first keeps presenter callbacks from reaching views that unbind() is about to
     * release.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    /**
     * 取消搜索/显示搜索
     */
    @OnClick({R.id.tv_cancel_search, R.id.ll_contacts_search})
    public void rightNewCustomersClick(View view) {
        // Cancelling clears the query and refreshes so the unfiltered list comes back; opening the
        // search only swaps which layout is visible and loads nothing.
        switch (view.getId()) {
            case R.id.tv_cancel_search:
                queryStr = "";
                rlShowSearchLayout.setVisibility(View.VISIBLE);
                llSearchContact.setVisibility(View.GONE);
                contactSearchView.setQuery("", false);
                mRecyclerView.refresh();
                break;
            case R.id.ll_contacts_search:
                rlShowSearchLayout.setVisibility(View.GONE);
                llSearchContact.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Only a submitted query starts a search; typing is ignored.
     */
    private void initListener() {
        contactSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit is ignored, so the current list and queryStr stay as they are.
                if (!TextUtils.isEmpty(query)) {
                    // Starting again at page 1 makes showContact clear the old rows before adding
                    // the search results.
                    pageIndex = 1;
                    queryStr = query;
                    presenter.loadContact(getCriteria(pageIndex, queryStr));
                }
                // Returning false lets SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * Builds the main contact list: a linear layout with dividers, a custom refresh header, the
     * contact adapter wrapped in an LRecyclerViewAdapter with the type list as header, plus
     * refresh and load-more listeners.
     */
    private void initRecyclerViewAll(View headView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //add a divider
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        //add a ProgressView at the footer when Loading More data
        mRecyclerView.setLoadingMoreProgressStyle(23);
        //set HeaderView
        mRecyclerView.setRefreshHeader(new LRefreshHeader(getActivity()));
        //set header and footer color
        mRecyclerView.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        adapter = new ContactListAdapter(getContext(), contentBean);
        adapter.setOnListClickListener(new ContactListAdapter.onSwipeListener() {
            @Override
            public void onItemClick(int pos) {
                // Only rows with a non-empty id open the detail screen; the same check guards
                // deletion below.
                if (!TextUtils.isEmpty(contentBean.get(pos).getId())) {
                    Intent intentCD = new Intent(getActivity(), ContactDetailActivity.class);
                    intentCD.putExtra(".contact_id", contentBean.get(pos).getId());
                    // The row position modulo 4 picks one of four background colours, so position
                    // 6 gives 2 and position 8 gives 0.
                    intentCD.putExtra(".contact_bg_color", pos % 4);
                    intentCD.putExtra(".arg_contact_type", contentBean.get(pos).getDataSource());//类型
                    startActivityForResult(intentCD, REFRESH_CODE);
                }
            }

            @Override
            public void onDelete(int pos) {
                if (!TextUtils.isEmpty(contentBean.get(pos).getId())) {
                    // The result comes back in deleteContactSuccess, which refreshes the list on
                    // success.
                    presenter.deleteContact(contentBean.get(pos).getId(), userId);
                }
            }

            @Override
            public void onPhone(int pos) {
                if (!TextUtils.isEmpty(contentBean.get(pos).getPhone())) {
                    String phone = contentBean.get(pos).getPhone();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // The dial intent is started with a new-task flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.phone_number_null), Toast.LENGTH_SHORT).show();
                }
            }

        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        //联系人
        mLRecyclerViewAdapter.addHeaderView(headView);
        //设置下拉刷新事件
        mRecyclerView.setOnRefreshListener(() -> {
            // A pull to refresh always restarts at page 1 with the current queryStr.
            pageIndex = 1;
            presenter.loadContact(getCriteria(pageIndex, queryStr));
        });

        //加载更多
        mRecyclerView.setOnLoadMoreListener(() -> {
            // With pageIndex 2 and totalElements 25, 20 < 25, so page 3 is requested; next time 30
            // >= 25 and the footer is set to no-more. With exactly 20 elements, 20 >= 20 stops
            // straight away.
            if (pageIndex * FETCH_SIZE >= totalElements) {
                //没有更多了
                mRecyclerView.setNoMore(true);
            } else {
                pageIndex++;
                presenter.loadContact(getCriteria(pageIndex, queryStr));
            }
        });
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    /**
     * 人员类型
     */
    private void initRvPersonContent() {
        new CannotScrollLinearLayoutManager(getActivity());
        // Builds the header's type list with the same styling as the main list, but it only
        // refreshes and never pages.
        rvContactType.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContactType.setItemAnimator(new DefaultItemAnimator());
        //add a divider
        rvContactType.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        //add a ProgressView at the footer when Loading More data
        rvContactType.setLoadingMoreProgressStyle(23);
        //set HeaderView
        rvContactType.setRefreshHeader(new LRefreshHeader(getActivity()));
        //set header and footer color
        rvContactType.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContactType.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        typeAdapter = new ContactTypeAdapter(getActivity(), contactPersonTypeList);
        lTypeAdapter = new LRecyclerViewAdapter(typeAdapter);
        //点击人员类型
        lTypeAdapter.setOnItemClickListener((view, position) -> {
            String dataSource = contactPersonTypeList.get(position).getDataSource();
            String departmentId = contactPersonTypeList.get(position).getDepartmentId();
            Intent intentN = new Intent(getActivity(), ContactsLevelManageActivity.class);
            intentN.putExtra("contactTitle", contactPersonTypeList.get(position).getName());
            intentN.putExtra("dataSource", dataSource);//类型
            intentN.putExtra("departmentId", departmentId);//部门id
            startActivityForResult(intentN, REFRESH_CODE);
        });
        // Refreshing the type list asks for counts with empty dataSource and departmentId.
        rvContactType.setOnRefreshListener(() -> presenter.contactPersonCount(getCriteria("", "")));
        rvContactType.setAdapter(lTypeAdapter);
        rvContactType.setLoadMoreEnabled(false);
    }

    /**
     * Builds the paged query for contacts: company and current user from the presenter, page index
     * and FETCH_SIZE as strings, and a name filter only when the query is non-empty.
     */
    private Criteria getCriteria(int pageIndex, String query) {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCompanyId(presenter.getCompanyId());
        conditionBean.setCurrentUserId(presenter.getUserId());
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
        // The no-network banner is shown exactly when the connection is lost.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ContactsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A non-empty page with totalElements > 0 is appended, after clearing first when it is page 1.
     * Any other result shows the empty-data view and leaves contentBean as it was. A null result
     * changes nothing.
     */
    @Override
    public void showContact(Contact contact) {
        if (contact != null) {
            totalElements = contact.getData().getTotalElements();
            if (contact.getData().getContent() != null && contact.getData().getContent().size() > 0 && totalElements > 0) {
                if (pageIndex == 1) {
                    contentBean.clear();
                }
                contentBean.addAll(contact.getData().getContent());
                adapter.notifyDataSetChanged();
                mLRecyclerViewAdapter.notifyDataSetChanged();

                llNoDataRoot.setVisibility(View.GONE);
                llRecyclerView.setVisibility(View.VISIBLE);
            } else {
                adapter.notifyDataSetChanged();
                mLRecyclerViewAdapter.notifyDataSetChanged();

                llNoDataRoot.setVisibility(View.VISIBLE);
                llRecyclerView.setVisibility(View.GONE);
            }
            // Ends the refresh or load-more indicator for both the data case and the empty case.
            mRecyclerView.refreshComplete(FETCH_SIZE);
        }
    }

    @Override
    public void deleteContactSuccess(SimpleResult simpleResult) {
        // Any code other than 200 shows the server message in a dialog; success refreshes the
        // list.
        if (simpleResult.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        } else {
            mRecyclerView.refresh();
        }
    }

    @Override
    public void displayContactPersonCount(ContactPersonType contactPersonType) {
        if (contactPersonType != null && contactPersonType.getData() != null) {
            //用户数量
            if (contactPersonType.getData() != null && contactPersonType.getData().size() > 0) {
                contactPersonTypeList.clear();
                contactPersonTypeList.addAll(contactPersonType.getData());
                typeAdapter.notifyDataSetChanged();
                lTypeAdapter.notifyDataSetChanged();
                // The type list never loads more, so its footer is marked no-more once data
                // arrives.
                rvContactType.setNoMore(true);
            } else {
                contactPersonTypeList.clear();
                typeAdapter.notifyDataSetChanged();
                lTypeAdapter.notifyDataSetChanged();
            }
            // Reports how many type rows arrived, which is zero in the empty case.
            rvContactType.refreshComplete(contactPersonType.getData().size());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns with REFRESH_CODE trigger a reload; other results and codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REFRESH_CODE:
                    //延迟更新
                    new Handler().postDelayed(() -> {
                        // The delayed task may run after the view is destroyed and unbound, so a
                        // null list means the fragment is gone and nothing is loaded.
                        if (mRecyclerView != null) {
                            loadData();
                        }
                    }, 1000);
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a fragment transaction shows or hides this fragment; becoming visible leaves
        // search mode and reloads both lists.
        if (!hidden) {
            // Coming back to the fragment leaves search mode and clears the search text and
            // queryStr.
            if (rlShowSearchLayout.getVisibility() == View.GONE) {
                queryStr = "";
                rlShowSearchLayout.setVisibility(View.VISIBLE);
                llSearchContact.setVisibility(View.GONE);
                contactSearchView.setQuery("", false);
            }
            //重新加载数据
            loadData();
        }
    }

    /**
     * Builds the type-count query as a fastjson string holding only a condition object, with no
     * paging, unlike the Criteria used for contacts.
     */
    private String getCriteria(String dataSource, String departmentId) {
        JSONObject criteria = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        condition.put("dataSource", dataSource);
        condition.put("departmentId", departmentId);
        criteria.put("condition", condition);
        return criteria.toString();
    }

    /**
     * Does nothing until a presenter is attached; otherwise it refreshes the contact list and
     * requests the type counts.
     */
    private void loadData() {
        if (presenter != null) {
            mRecyclerView.refresh();
            presenter.contactPersonCount(getCriteria("", ""));
        }
    }
}
