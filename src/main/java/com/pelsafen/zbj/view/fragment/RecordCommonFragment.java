/*
 * Shows a paged list of follow-up records for one customer, task or business, and lets the user
 * add a record or, for some public customers, assign a follower instead. The arguments set in
 * newInstance are read back in onCreate; fromType then decides which presenter list call runs and
 * which id goes into each query built by getCriteria. onCreateView must build the list and
 * adapters before onViewCreated creates the presenter and asks for page 1, because results land in
 * recordList. Pull-to-refresh, load-more and results from launched activities all feed back
 * through the same pageIndex and totalElements state.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddRecordActivity;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.contract.RecordCommonContract;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.RecordDTO;
import com.pelsafen.zbj.model.http.entity.RecordWrap;
import com.pelsafen.zbj.presenter.RecordCommonPresenter;
import com.pelsafen.zbj.view.adapter.RecordCommonAdapter;
import com.pelsafen.zbj.view.util.audio.MediaManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class RecordCommonFragment extends BaseFragment implements RecordCommonContract.View {

    /**
     * Public keys shared by the argument bundle and the extras sent to AddRecordActivity, so both
     * sides must use the same strings; STAGE_ID has no leading dot, unlike the others.
     */
    public static final String BUSINESS_ID = ".business_id";
    public static final String BUSINESS_DESC = ".business_desc";
    public static final String STAGE_ID = "stage_id";
    public static final String STAGE_NAME = ".stage_name";
    public static final String STAGE_TYPE = ".stage_type";
    public static final String BUSINESS_STATUS = ".business_status";
    public static final String TASK_ID = ".task_id";

    /**
     * Values for fromType, each picking one presenter list call, one id in getCriteria and one
     * AddRecordActivity mode.
     */
    public static final int TYPE_CUSTOMER = 0;
    public static final int TYPE_TASK = 1;
    public static final int TYPE_BUSINESS = 2;

    /**
     * Values for customerType; they are kept apart from the fromType values even though
     * TYPE_NORMAL_CUSTOMER and TYPE_TASK are both 1.
     */
    public static final int TYPE_NORMAL_CUSTOMER = 1;
    public static final int TYPE_PUBLIC_CUSTOMER = 2;


    private static final String ARG_FROM_TYPE = "from_type";
    private static final String ARG_CUSTOMER_TYPE = "customer_type";
    private static final String ARG_PUBLIC_CUSTOMER_TYPE = "public_customer_type";

    /**
     * Argument keys used only inside this class; AddRecordActivity gets the customer and company
     * ids under separate literal keys in onViewClicked.
     */
    private static final String CUSTOMER_ID = "customer_id";
    private static final String CUSTOMER_NAME = "customer_name";
    private static final String COMPANY_ID = "company_id";

    @BindView(R.id.recycler_view)
    LRecyclerView rvFollowRecord;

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

    /**
     * One-based page number sent in each query; reset to 1 on refresh and raised by one per
     * load-more.
     */
    private int pageIndex = 1;

    /**
     * Total record count from the latest response, used by load-more to decide whether another
     * page exists.
     */
    private int totalElements = 0;

    private int fromType = TYPE_CUSTOMER;

    private int customerType = TYPE_NORMAL_CUSTOMER;
    private String publicCustomerType;

    private List<RecordDTO> recordList;

    private String companyId;
    private String customerId;
    private String customerName;
    private String businessDesc;
    private String businessId;

    private String taskId;

    private String curStatus;
    private String curStageId;
    private String curStageName;
    private String curStageType;

    private RecordCommonContract.Presenter presenter;

    private RecordCommonAdapter recordAdapter;

    private LRecyclerViewAdapter lRecordAdapter = null;

    /**
     * Request codes that tell onActivityResult which launched activity returned.
     */
    private static final int REQUEST_CODE_ADD_RECORD = 1;

    public static final int REQUEST_CODE_BATCH_ASSIGN = 2;

    public RecordCommonFragment() {
        // Required empty public constructor
    }

    /**
     * Puts every value into the argument bundle so the fragment can be rebuilt from it; null
     * strings are stored as given.
     */
    public static RecordCommonFragment newInstance(String taskId,
                                                   String businessId,
                                                   String businessDesc,
                                                   String companyId,
                                                   String customerId,
                                                   String customerName,
                                                   int fromType,
                                                   String curStatus,
                                                   String curStageId,
                                                   String curStageName,
                                                   String curStageType,
                                                   int customerType,
                                                   String publicCustomerType
    ) {
        RecordCommonFragment fragment = new RecordCommonFragment();
        Bundle args = new Bundle();
        args.putString(RecordCommonFragment.TASK_ID, taskId);
        args.putString(RecordCommonFragment.BUSINESS_ID, businessId);
        args.putString(RecordCommonFragment.BUSINESS_DESC, businessDesc);
        args.putString(RecordCommonFragment.COMPANY_ID, companyId);
        args.putString(RecordCommonFragment.CUSTOMER_ID, customerId);
        args.putString(RecordCommonFragment.CUSTOMER_NAME, customerName);
        args.putInt(RecordCommonFragment.ARG_FROM_TYPE, fromType);
        args.putString(RecordCommonFragment.BUSINESS_STATUS, curStatus);
        args.putString(RecordCommonFragment.STAGE_ID, curStageId);
        args.putString(RecordCommonFragment.STAGE_NAME, curStageName);
        args.putString(RecordCommonFragment.STAGE_TYPE, curStageType);
        args.putInt(RecordCommonFragment.ARG_CUSTOMER_TYPE, customerType);
        args.putString(RecordCommonFragment.ARG_PUBLIC_CUSTOMER_TYPE, publicCustomerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskId = getArguments().getString(TASK_ID);
            businessId = getArguments().getString(BUSINESS_ID);
            businessDesc = getArguments().getString(BUSINESS_DESC);
            companyId = getArguments().getString(COMPANY_ID);
            customerId = getArguments().getString(CUSTOMER_ID);
            customerName = getArguments().getString(CUSTOMER_NAME);
            // A missing fromType falls back to TYPE_CUSTOMER, while a missing customerType gives
            // 0, which matches neither customer constant, so the add button then acts as for a
            // normal customer.
            fromType = getArguments().getInt(ARG_FROM_TYPE, RecordCommonFragment.TYPE_CUSTOMER);
            curStatus = getArguments().getString(BUSINESS_STATUS);
            curStageId = getArguments().getString(STAGE_ID);
            curStageName = getArguments().getString(STAGE_NAME);
            curStageType = getArguments().getString(STAGE_TYPE);
            customerType = getArguments().getInt(ARG_CUSTOMER_TYPE);
            publicCustomerType = getArguments().getString(ARG_PUBLIC_CUSTOMER_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_record, container, false);
        // Views must be bound before initRvFollowRecord touches rvFollowRecord.
        unbinder = ButterKnife.bind(this, rootView);
        initRvFollowRecord();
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
        // Audio playback is resumed with the fragment and paused and released in onPause.
        MediaManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recordAdapter != null) {
            // Rebinds the visible rows before the shared media player is paused and released.
            recordAdapter.notifyDataSetChanged();
        }
        MediaManager.pause();
        MediaManager.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_RECORD) {
            if (resultCode == Activity.RESULT_OK) {
                // Once a record has been added, the list is asked to refresh and the hosting
                // detail screen, if it is one of the three known types, reloads its own info.
                if (presenter != null) {
                    rvFollowRecord.refresh();
                }
                if (getActivity() instanceof BusinessDetailActivity) {
                    ((BusinessDetailActivity) getActivity()).reLoadInfo();
                } else if (getActivity() instanceof CustomerDetailsActivity) {
                    ((CustomerDetailsActivity) getActivity()).reLoadInfo();
                } else if (getActivity() instanceof TaskDetailActivity) {
                    ((TaskDetailActivity) getActivity()).reLoadInfo();
                }
            }

        } else if (requestCode == REQUEST_CODE_BATCH_ASSIGN) {
            // After a successful assignment the host activity reports success to its own caller,
            // and only a customer details host closes itself.
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
                if (getActivity() instanceof CustomerDetailsActivity) {
                    getActivity().finish();
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaManager.release();
        // Unbinding clears the ButterKnife view fields, so no view may be used after this point.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(RecordCommonContract.Presenter presenter) {

    }

    @Override
    public void displayListCustomerRecord(RecordWrap recordWrap) {
        // A null wrapper or null data changes nothing, and refreshComplete is not called in that
        // case.
        if (recordWrap != null && recordWrap.getData() != null) {
            totalElements = recordWrap.getData().getTotalElements();
            // A non-empty page on page 1 replaces the list and later pages are appended; any
            // response with zero total or empty content clears the whole list and shows the
            // empty-state view, whatever pageIndex is.
            if (totalElements > 0 && recordWrap.getData().getContent() != null && recordWrap.getData().getContent().size() > 0) {
                if (pageIndex == 1) {
                    recordList.clear();
                }
                recordList.addAll(recordWrap.getData().getContent());
                // Both adapters are notified because the list view shows recordAdapter through the
                // LRecyclerViewAdapter wrapper.
                recordAdapter.notifyDataSetChanged();
                lRecordAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                recordList.clear();
                recordAdapter.notifyDataSetChanged();
                lRecordAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
            // Ends the refresh or load-more indicator, passing 10, the same number getCriteria
            // asks for as fetch size.
            rvFollowRecord.refreshComplete(10);
        }
    }

    private void initData() {
        tvAdd.setText(getString(R.string.add));
        // For public customers the add button is shown, relabelled as distribute, only when
        // publicCustomerType equals "SBKH" ignoring case, and is hidden for every other value;
        // other customer types keep the add label.
        if (customerType == RecordCommonFragment.TYPE_PUBLIC_CUSTOMER) {
            if ("SBKH".equalsIgnoreCase(publicCustomerType)) {
                tvAdd.setVisibility(View.VISIBLE);
                tvAdd.setText(getString(R.string.distribute));
            } else {
                tvAdd.setVisibility(View.GONE);
            }
        }

        KeyboardUtils.hideSoftInput(getActivity());
        // The presenter is created here, after the list exists, and the listeners set earlier rely
        // on it being non-null when the user first pulls or scrolls.
        presenter = new RecordCommonPresenter(getActivity(), this);
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_record_label));
        tvNoDataBtn.setVisibility(View.GONE);
        if (presenter != null) {
            // Asks for page 1 of whichever record list fromType selects; an unknown fromType sends
            // no request.
            if (fromType == TYPE_CUSTOMER) {
                presenter.getListCustomerRecord(getCriteria(pageIndex));
            } else if (fromType == TYPE_TASK) {
                presenter.getListTaskRecord(getCriteria(pageIndex));
            } else if (fromType == TYPE_BUSINESS) {
                presenter.getListBusinessRecord(getCriteria(pageIndex));
            }
        }
    }

    private void initRvFollowRecord() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFollowRecord.setLayoutManager(linearLayoutManager);
        rvFollowRecord.setItemAnimator(new DefaultItemAnimator());
        rvFollowRecord.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvFollowRecord.setLoadingMoreProgressStyle(23);
        rvFollowRecord.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvFollowRecord.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvFollowRecord.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvFollowRecord.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");
        // recordList is the single list the adapter reads; displayListCustomerRecord changes it in
        // place, so it must never be replaced by a new list.
        recordList = new ArrayList<>();
        recordAdapter = new RecordCommonAdapter(getActivity(), recordList);
        lRecordAdapter = new LRecyclerViewAdapter(recordAdapter);
        rvFollowRecord.setAdapter(lRecordAdapter);
        rvFollowRecord.setOnRefreshListener(() -> {
            // Refresh always starts again from page 1, so the next response clears and replaces
            // the list.
            pageIndex = 1;
            if (fromType == TYPE_CUSTOMER) {
                presenter.getListCustomerRecord(getCriteria(pageIndex));
            } else if (fromType == TYPE_TASK) {
                presenter.getListTaskRecord(getCriteria(pageIndex));
            } else if (fromType == TYPE_BUSINESS) {
                presenter.getListBusinessRecord(getCriteria(pageIndex));
            }
        });
        rvFollowRecord.setOnLoadMoreListener(() -> {
            // With totalElements 25 and a page size of 10, loads ask for page 2 (10 < 25) and page
            // 3 (20 < 25); at page 3, 30 >= 25 marks the list as having no more data.
            if (pageIndex * 10 >= totalElements) {
                rvFollowRecord.setNoMore(true);
            } else {
                // pageIndex is raised before the request, so a failed load is not retried for the
                // same page.
                pageIndex++;
                if (fromType == TYPE_CUSTOMER) {
                    presenter.getListCustomerRecord(getCriteria(pageIndex));
                } else if (fromType == TYPE_TASK) {
                    presenter.getListTaskRecord(getCriteria(pageIndex));
                } else if (fromType == TYPE_BUSINESS) {
                    presenter.getListBusinessRecord(getCriteria(pageIndex));
                }
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // For public customers this button starts a follower assignment for this one
                // customer instead of adding a record; public types other than "SBKH" do nothing
                // here.
                if (customerType == RecordCommonFragment.TYPE_PUBLIC_CUSTOMER) {
                    if ("SBKH".equalsIgnoreCase(publicCustomerType)) {
                        List<String> ids = new ArrayList<>();
                        ids.add(customerId);
                        Intent intentT = new Intent(getActivity(), SharerActivity.class);
                        intentT.putExtra("from_type", SharerActivity.TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER);
                        // The cast holds because ids was created as an ArrayList.
                        intentT.putStringArrayListExtra("assign_customer_id", (ArrayList<String>) ids);
                        startActivityForResult(intentT, REQUEST_CODE_BATCH_ASSIGN);
                    }
                } else {
                    Intent intentAFR = new Intent(getActivity(), AddRecordActivity.class);
                    // Each fromType sends its own mode and ids to AddRecordActivity; the business
                    // mode also passes the current stage, status and customer name.
                    if (fromType == TYPE_CUSTOMER) {
                        intentAFR.putExtra("from_type", AddRecordActivity.TYPE_CUSTOMER);
                    } else if (fromType == TYPE_TASK) {
                        intentAFR.putExtra("from_type", AddRecordActivity.TYPE_TASK);
                        intentAFR.putExtra(TASK_ID, taskId);
                    } else if (fromType == TYPE_BUSINESS) {
                        intentAFR.putExtra("from_type", AddRecordActivity.TYPE_BUSINESS);
                        intentAFR.putExtra(BUSINESS_ID, businessId);
                        intentAFR.putExtra(BUSINESS_DESC, businessDesc);
                        intentAFR.putExtra(STAGE_ID, curStageId);
                        intentAFR.putExtra(STAGE_NAME, curStageName);
                        intentAFR.putExtra(STAGE_TYPE, curStageType);
                        intentAFR.putExtra(BUSINESS_STATUS, curStatus);
                        intentAFR.putExtra(".customer_name", customerName);
                    }
                    // Company and customer ids are sent for every mode, under keys that differ
                    // from this class's argument keys.
                    intentAFR.putExtra(".company_id", companyId);
                    intentAFR.putExtra(".customer_id", customerId);
                    startActivityForResult(intentAFR, REQUEST_CODE_ADD_RECORD);
                }
                break;
        }
    }

    /**
     * Builds one page query: the current user from the presenter, the company id, and one id
     * chosen by fromType, so it must only be called after initData has created the presenter. For
     * example, fromType TYPE_TASK and pageIndex 2 give taskId set, pageIndex "2" and fetchSize
     * "10".
     */
    private Criteria getCriteria(int pageIndex) {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCurrentUserId(presenter.getUserId());
        conditionBean.setCompanyId(companyId);
        if (fromType == TYPE_CUSTOMER) {
            conditionBean.setCustomerId(customerId);
        } else if (fromType == TYPE_TASK) {
            conditionBean.setTaskId(taskId);
        } else if (fromType == TYPE_BUSINESS) {
            conditionBean.setSalesChanceId(businessId);
        }
        criteria.setPageIndex(String.valueOf(pageIndex));
        // The page size of 10 here must match the 10 used by the load-more check and by
        // refreshComplete.
        criteria.setFetchSize(String.valueOf(10));
        criteria.setCondition(conditionBean);
        return criteria;
    }
}
