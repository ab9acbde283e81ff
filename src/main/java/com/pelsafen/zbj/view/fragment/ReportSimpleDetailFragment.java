/*
 * Shows a paged list of simple rows (an id and a display name) for one of four record kinds:
 * customers, businesses, tasks or orders. The kind is chosen by an int argument. newInstance packs
 * the arguments into a Bundle, onCreate reads them back, and onCreateView binds the views and
 * wires the list's refresh and load-more listeners. Each listener builds a JSON query with
 * getCriteria and calls the matching presenter load method; the presenter answers through one of
 * the display methods, which turn the reply into SimpleDetail rows in contentList, a list shared
 * with the adapter. Tapping a row opens a detail screen for a result, and an OK result reloads
 * from page one and passes OK on to the host activity. setPresenter has to be called before
 * onViewCreated, or the automatic first load in initData is skipped.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.OrderDetailActivity;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.contract.ReportSimpleDetailContract;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.Customer;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.SimpleDetail;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.view.adapter.SimpleAdapter;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 简版报告的列表
 */
public class ReportSimpleDetailFragment extends BaseFragment implements ReportSimpleDetailContract.View {

    /**
     * Bundle keys written by newInstance and read by onCreate. Both sides use these constants, so
     * renaming a key here changes both together.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TOTAL_NUM = "total_num";
    private static final String EXTRA_DATE_ID = "date_id";
    private static final String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    private static final String EXTRA_REPORT_TYPE = "report_type";
    private static final String EXTRA_REPORT_DETAIL = "report_detail";
    private static final String EXTRA_REPORT_TASK_GO_TO_TYPE = "report_task_go_to_type";
    /**
     * Values for fromType. They pick the branch taken in the display, load, refresh and click
     * code; any other value makes refresh, load-more and row taps do nothing.
     */
    private static final int TYPE_CUSTOMER = 0;
    private static final int TYPE_BUSINESS = 1;
    private static final int TYPE_TASK = 2;
    private static final int TYPE_ORDER = 3;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Task rows
     * opened as customers reuse REQUEST_CODE_CUSTOMER_DETAIL, so their results go through the
     * customer branch.
     */
    private static final int REQUEST_CODE_CUSTOMER_DETAIL = 0;
    private static final int REQUEST_CODE_BUSINESS_DETAIL = 1;
    private static final int REQUEST_CODE_TASK_DETAIL = 2;
    private static final int REQUEST_CODE_ORDER_DETAIL = 3;

    /**
     * Stays TYPE_CUSTOMER when the fragment has no arguments, for example when it is built with
     * the bare constructor.
     */
    private int fromType = TYPE_CUSTOMER;
    private String title;
    /**
     * Display-only count shown in the header, e.g. "15" becomes "共15条". It is separate from
     * totalElements, which is read from each server reply.
     */
    private String totalNum;
    private String dateId;
    private String selectedPersonId;
    private String reportType;
    private String reportDetail;
    /**
     * Only read for TYPE_TASK taps. "task" opens the task detail and "customer" opens the customer
     * detail, both matched ignoring case; an empty or any other value makes a tap do nothing.
     */
    private String reportTaskGoToType;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.rv_all)
    LRecyclerView rvAll;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;

    /**
     * Set through setPresenter. It is used without a null check by the refresh and load-more
     * listeners and by getCriteria, so those paths expect it to be set.
     */
    private ReportSimpleDetailContract.Presenter presenter;

    /**
     * Created in initRecyclerViewAll and handed by reference to SimpleAdapter. The display methods
     * change this list in place and then notify the adapters, instead of giving the adapter a new
     * list.
     */
    private List<SimpleDetail> contentList;
    private SimpleAdapter adapter;
    private LRecyclerViewAdapter lAdapter;

    /**
     * Holds the full order beans in the same order as the rows in contentList. Order taps read the
     * source and code from it at the tapped position, so the two lists must be cleared and filled
     * together.
     */
    private List<DataBackupsDTO.DataBean.ContentBean> orderDetailList = new ArrayList<>();

    private Unbinder unbinder;
    /**
     * One-based page number. A refresh resets it to 1 and each load-more adds 1 before the
     * request. The display methods compare it with 1 to decide between replacing and appending
     * rows; after a refresh and two load-mores it is 3, and page 3 is requested with fetchSize 20.
     */
    private int pageIndex = 1;
    private int totalElements = 0;
    /**
     * Sent as fetchSize in every query and passed to refreshComplete when a reply has been
     * handled.
     */
    private final int FETCH_SIZE = 20;

    public ReportSimpleDetailFragment() {

    }

    /**
     * Builds the fragment with all report parameters in its arguments Bundle, so they are read
     * again by onCreate whenever the fragment is created.
     */
    public static ReportSimpleDetailFragment newInstance(int fromType, String title, String totalNum, String dateId, String selectedPersonId, String reportType, String reportDetail, String reportTaskGoToType) {
        ReportSimpleDetailFragment fragment = new ReportSimpleDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_TOTAL_NUM, totalNum);
        args.putString(EXTRA_DATE_ID, dateId);
        args.putString(EXTRA_SELECTED_PERSON_ID, selectedPersonId);
        args.putString(EXTRA_REPORT_TYPE, reportType);
        args.putString(EXTRA_REPORT_DETAIL, reportDetail);
        args.putString(EXTRA_REPORT_TASK_GO_TO_TYPE, reportTaskGoToType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default: fromType is TYPE_CUSTOMER and the
        // strings are null.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            title = getArguments().getString(EXTRA_TITLE);
            totalNum = getArguments().getString(EXTRA_TOTAL_NUM);
            dateId = getArguments().getString(EXTRA_DATE_ID);
            selectedPersonId = getArguments().getString(EXTRA_SELECTED_PERSON_ID);
            reportType = getArguments().getString(EXTRA_REPORT_TYPE);
            reportDetail = getArguments().getString(EXTRA_REPORT_DETAIL);
            reportTaskGoToType = getArguments().getString(EXTRA_REPORT_TASK_GO_TO_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_simple_detail, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings to this view.
        unbinder = ButterKnife.bind(this, rootView);
        // Has to run after binding, because it configures the bound rvAll and creates the adapters
        // the display methods rely on.
        initRecyclerViewAll();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the views are bound, so initData can set texts and start the first load on
        // bound widgets.
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(totalNum)) {
            // With totalNum "15", the header reads 共15条. When totalNum is null or empty, the
            // layout's own text stays.
            tvTotalNum.setText("共"+totalNum+"条");
        }
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        // The empty-state action button is never used on this screen, so it is hidden.
        tvNoDataBtn.setVisibility(View.GONE);
        // refresh() fires the refresh listener, which loads page 1. Without a presenter the list
        // stays empty until a later refresh.
        if (presenter != null) {
            rvAll.refresh();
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
        // The presenter is told to unsubscribe before the bound views are released.
        if (null != presenter) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner only while the base class reports no connection.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ReportSimpleDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayCustomer(Customer customer) {
        // A null reply, or one without data, is ignored entirely; even refreshComplete is not
        // called for it.
        if (customer != null && customer.getData() != null) {
            totalElements = customer.getData().getTotalElements();
            List<CustomerDetail> customerDetailList = customer.getData().getContent();
            if (customerDetailList != null && customerDetailList.size() > 0) {
                // Page 1 replaces the rows and later pages append. A refresh returning 20
                // customers shows 20 rows, and page 2 with 20 more shows 40.
                if (pageIndex == 1) {
                    contentList.clear();
                }
                SimpleDetail simpleDetail;
                for (CustomerDetail item : customerDetailList) {
                    simpleDetail = new SimpleDetail();
                    simpleDetail.setId(item.getId());
                    simpleDetail.setName(item.getName());
                    contentList.add(simpleDetail);
                }
                // Both the inner SimpleAdapter and the LRecyclerViewAdapter wrapping it are
                // notified.
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvAll.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                // An empty page with rows already shown is treated as the end of paging. With no
                // rows at all, the list is hidden and the empty-state view is shown.
                if (contentList.size() > 0) {
                    rvAll.setNoMore(true);
                } else {
                    contentList.clear();
                    adapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();
                    rvAll.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
            }
            // Ends the refresh or load-more indicator with the page size.
            rvAll.refreshComplete(FETCH_SIZE);
        }

    }

    @Override
    public void displayBusiness(Business business) {
        // Same flow as displayCustomer, but each row's name comes from the business description.
        if (business != null && business.getData() != null) {
            totalElements = business.getData().getTotalElements();
            List<Business.DataEntity.ContentEntity> businessDetailList = business.getData().getContent();
            if (businessDetailList != null && businessDetailList.size() > 0) {
                if (pageIndex == 1) {
                    contentList.clear();
                }
                SimpleDetail simpleDetail;
                for (Business.DataEntity.ContentEntity item : businessDetailList) {
                    simpleDetail = new SimpleDetail();
                    simpleDetail.setId(item.getId());
                    simpleDetail.setName(item.getDescription());
                    contentList.add(simpleDetail);
                }
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvAll.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                if (contentList.size() > 0) {
                    rvAll.setNoMore(true);
                } else {
                    contentList.clear();
                    adapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();
                    rvAll.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
            }
            rvAll.refreshComplete(FETCH_SIZE);
        }

    }

    @Override
    public void displayTask(Task task) {
        if (task != null && task.getData() != null) {
            totalElements = task.getData().getTotalElements();
            List<Task.DataBean.ContentBean> taskDetailList = task.getData().getContent();
            if (taskDetailList != null && taskDetailList.size() > 0) {
                if (pageIndex == 1) {
                    contentList.clear();
                }
                SimpleDetail simpleDetail;
                for (Task.DataBean.ContentBean item : taskDetailList) {
                    simpleDetail = new SimpleDetail();
                    simpleDetail.setId(item.getId());
                    // For automatic tasks (isAuto "1") the row shows the customer name. Any other
                    // value, including null, shows the task description.
                    if ("1".equals(item.getIsAuto())) {
                        simpleDetail.setName(item.getCustomerName());
                    } else {
                        simpleDetail.setName(item.getDescription());
                    }
                    contentList.add(simpleDetail);
                }
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvAll.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                if (contentList.size() > 0) {
                    rvAll.setNoMore(true);
                } else {
                    contentList.clear();
                    adapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();
                    rvAll.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
            }
            rvAll.refreshComplete(FETCH_SIZE);
        }
    }

    @Override
    public void displayOrder(DataBackupsDTO dataBackupsDTO) {
        if (dataBackupsDTO != null && dataBackupsDTO.getData() != null) {
            totalElements = dataBackupsDTO.getData().getTotalElements();
            if (dataBackupsDTO.getData().getContent() != null && dataBackupsDTO.getData().getContent().size() > 0) {
                // orderDetailList is cleared together with contentList so the indexes of the two
                // lists keep matching.
                if (pageIndex == 1) {
                    contentList.clear();
                    orderDetailList.clear();
                }
                // The order beans are appended in the same order as the rows added below, so
                // position n in contentList matches position n here.
                orderDetailList.addAll(dataBackupsDTO.getData().getContent());
                SimpleDetail simpleDetail;
                for (DataBackupsDTO.DataBean.ContentBean item : dataBackupsDTO.getData().getContent()) {
                    simpleDetail = new SimpleDetail();
                    simpleDetail.setId(item.getId());
                    simpleDetail.setName(item.getCustomerName());
                    contentList.add(simpleDetail);
                }
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvAll.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                if (contentList.size() > 0) {
                    rvAll.setNoMore(true);
                } else {
                    contentList.clear();
                    adapter.notifyDataSetChanged();
                    lAdapter.notifyDataSetChanged();
                    rvAll.setVisibility(View.GONE);
                    llNoDataRoot.setVisibility(View.VISIBLE);
                }
            }
            rvAll.refreshComplete(FETCH_SIZE);
        }

    }

    /**
     * Only the top-left area is bound; tapping it finishes the host activity.
     */
    @OnClick({R.id.rl_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch does the same thing on RESULT_OK: reload from page 1 and mark the host
        // activity's result as OK as well. Any other result code, or an unknown request code,
        // changes nothing.
        if (requestCode == REQUEST_CODE_CUSTOMER_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                rvAll.refresh();
                getActivity().setResult(Activity.RESULT_OK);
            }
        } else if (requestCode == REQUEST_CODE_BUSINESS_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                rvAll.refresh();
                getActivity().setResult(Activity.RESULT_OK);
            }
        } else if (requestCode == REQUEST_CODE_TASK_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                rvAll.refresh();
                getActivity().setResult(Activity.RESULT_OK);
            }
        } else if (requestCode == REQUEST_CODE_ORDER_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                rvAll.refresh();
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    private void initRecyclerViewAll() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvAll.setLayoutManager(linearLayoutManager);
        rvAll.setItemAnimator(new DefaultItemAnimator());
        // Spinner style used while more rows are loading.
        rvAll.setLoadingMoreProgressStyle(23);
        rvAll.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvAll.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvAll.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        contentList = new ArrayList<>();
        adapter = new SimpleAdapter(contentList);
        lAdapter = new LRecyclerViewAdapter(adapter);
        // The tapped position is used directly as an index into contentList, or into
        // orderDetailList for orders.
        lAdapter.setOnItemClickListener((view, position) -> {
            if (fromType == TYPE_CUSTOMER) {
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                // Customer and business details receive the row id under ".id", and task details
                // receive it under ".task_id".
                intent.putExtra(".id", contentList.get(position).getId());
                startActivityForResult(intent, REQUEST_CODE_CUSTOMER_DETAIL);
            } else if (fromType == TYPE_BUSINESS) {
                Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
                intent.putExtra(".id", contentList.get(position).getId());
                startActivityForResult(intent, REQUEST_CODE_BUSINESS_DETAIL);
            } else if (fromType == TYPE_TASK) {
                if (!TextUtils.isEmpty(reportTaskGoToType)) {
                    if (reportTaskGoToType.equalsIgnoreCase("task")) {
                        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                        intent.putExtra(".task_id", contentList.get(position).getId());
                        startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
                    } else if (reportTaskGoToType.equalsIgnoreCase("customer")) {
                        Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                        intent.putExtra(".id", contentList.get(position).getId());
                        startActivityForResult(intent, REQUEST_CODE_CUSTOMER_DETAIL);
                    }
                }
            } else if (fromType == TYPE_ORDER) {
                if (orderDetailList != null) {
                    // Order details need more than the id: the order's source goes under
                    // "form_type" and its code under ".authorizeNo", all read from the bean at the
                    // tapped position.
                    Intent mIntent = new Intent(getActivity(), OrderDetailActivity.class);
                    mIntent.putExtra(".id", orderDetailList.get(position).getId());
                    mIntent.putExtra("form_type", orderDetailList.get(position).getSource());
                    mIntent.putExtra(".authorizeNo", orderDetailList.get(position).getCode());
                    startActivityForResult(mIntent, REQUEST_CODE_ORDER_DETAIL);
                }
            }

        });
        rvAll.setAdapter(lAdapter);
        // Pull-to-refresh always restarts at page 1, so the display method clears the old rows
        // when the reply arrives.
        rvAll.setOnRefreshListener(() -> {
            pageIndex = 1;
            if (fromType == TYPE_CUSTOMER) {
                presenter.loadCustomer(getCriteria(pageIndex, dateId, selectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_BUSINESS) {
                presenter.loadBusiness(getCriteria(pageIndex, dateId, selectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_TASK) {
                presenter.loadTask(getCriteria(pageIndex, dateId, selectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_ORDER) {
                // Order queries send an empty date instead of dateId; the other fields are the
                // same as for the other kinds.
                presenter.loadOrder(getCriteria(pageIndex, "", selectedPersonId, reportType, reportDetail));
            }

        });

        // The page number is raised before the request, so the first load-more after a refresh
        // asks for page 2.
        rvAll.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (fromType == TYPE_CUSTOMER) {
                presenter.loadCustomer(getCriteria(pageIndex, dateId, selectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_BUSINESS) {
                presenter.loadBusiness(getCriteria(pageIndex, dateId, selectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_TASK) {
                presenter.loadTask(getCriteria(pageIndex, dateId, selectedPersonId, reportType, reportDetail));
            } else if (fromType == TYPE_ORDER) {
                presenter.loadOrder(getCriteria(pageIndex, "", selectedPersonId, reportType, reportDetail));
            }
        });
    }

    /**
     * Returns a JSON string with pageIndex (as a string), fetchSize (as a number) and a condition
     * object. The condition holds the presenter's company and user ids plus the report filters,
     * e.g. {"pageIndex":"2","fetchSize":20,"condition":{...}}. It calls the presenter, so it needs
     * one to be set.
     */
    private String getCriteria(int pageIndex, String dateId, String selectedPersonId, String reportType, String reportDetail) {
        JSONObject criteria = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        condition.put("reportType", reportType);
        condition.put("reportDetail", reportDetail);
        condition.put("date", dateId);
        condition.put("principalUserId", selectedPersonId);
        criteria.put("pageIndex", String.valueOf(pageIndex));
        criteria.put("fetchSize", FETCH_SIZE);
        criteria.put("condition", condition);
        return criteria.toString();
    }
}
