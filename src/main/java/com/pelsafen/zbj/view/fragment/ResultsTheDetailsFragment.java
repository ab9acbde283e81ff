/*
 * Shows a performance-detail screen for one department and month, in either a sale-amount mode or
 * a new-customer mode. onCreate reads the launch arguments, onCreateView binds the views and
 * builds six RecyclerViews, each backed by a list field, and onViewCreated calls initData to fill
 * in the labels and ask the presenter for the month picker, the department list and the report
 * data. The presenter answers through the display* callbacks, which fill those lists and refresh
 * their adapters. The filter state (selectedDepartment, dateId, countType, fromType) is shared by
 * every request, and each change to it calls loadData to send three requests with the same
 * criteria. setPresenter must run before onViewCreated, or nothing is loaded.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.PerformanceTargetSettingActivity;
import com.pelsafen.zbj.contract.ResultsTheDetailsContract;
import com.pelsafen.zbj.model.http.entity.CompletionRateSimpleData;
import com.pelsafen.zbj.model.http.entity.CustomerList;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.TargetDetail;
import com.pelsafen.zbj.model.http.entity.TrendChartSimpleData;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.view.adapter.CompletionRateChartAdapter;
import com.pelsafen.zbj.view.adapter.CompletionRateYearAdapter;
import com.pelsafen.zbj.view.adapter.DepartmentAdapter;
import com.pelsafen.zbj.view.adapter.MonthAdapter;
import com.pelsafen.zbj.view.adapter.ReportListAdapter;
import com.pelsafen.zbj.view.adapter.YearAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Passive view for ResultsTheDetailsContract: it keeps the filter state and the list contents, and
 * leaves every request to the presenter.
 */
public class ResultsTheDetailsFragment extends BaseFragment implements ResultsTheDetailsContract.View {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    /**
     * The id stored under this key becomes the selected department's id, not a person's id.
     */
    private static final String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    private static final String EXTRA_SELECTED_PERSON_NAME = "selected_person_name";
    private static final String EXTRA_CUSTOMER_HAS_PERMISSION = "customer_has_permission";
    /**
     * fromType values: 0 selects sale-amount mode, and every other value is treated as
     * new-customer mode.
     */
    private static final int TYPE_SALE_AMOUNT = 0;
    private static final int TYPE_CUSTOMER = 1;
    /**
     * countType codes sent to the server as "countType" in the chart criteria; they track
     * fromType.
     */
    private static final String CONUT_TYPE_SALE_AMOUNT = "HTJE";
    private static final String CONUT_TYPE_CUSTOMER = "XZKH";
    /**
     * Request code for the target-edit screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT = 0;

    /**
     * ButterKnife fills these fields in onCreateView, and they are valid only until
     * unbinder.unbind() runs in onDestroyView.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rv_year)
    RecyclerView rvYear;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_person_finish_rate)
    LinearLayout llPersonFinishRate;
    @BindView(R.id.rb_person_finish_rate)
    RadioButton rbPersonFinishRate;
    @BindView(R.id.rv_person_finish_rate)
    RecyclerView rvPersonFinishRate;
    @BindView(R.id.rv_chart_year)
    RecyclerView rvChartYear;
    @BindView(R.id.ll_trend_chart_year)
    LinearLayout llTrendChartYear;
    @BindView(R.id.tv_customer_or_sale)
    TextView tvCustomerOrSale;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;


    /**
     * Returned by ButterKnife.bind and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Defaults to sale-amount mode when no arguments are supplied. The customer-or-sale toggle
     * changes it after launch.
     */
    private int fromType = 0;
    private Person selectedPerson = new Person();
    /**
     * One shared instance: DepartmentAdapter gets this same object, so selections change its
     * fields in place and the field is never reassigned. This lets the adapter see the current
     * selection after notifyDataSetChanged.
     */
    private DepartmentListWrap.DataBean selectedDepartment = new DepartmentListWrap.DataBean();
    /**
     * "false" (case-insensitive) blocks target editing with a tip. Null or empty makes the edit
     * button do nothing, and any other value allows editing.
     */
    private String hasPermission;


    /**
     * Packs the launch values into the fragment arguments so that onCreate can restore them.
     * personId is used as the initial department id and personName as its name.
     */
    public static ResultsTheDetailsFragment newInstance(int fromType, String personId,
                                                        String personName, String hasPermission) {
        ResultsTheDetailsFragment fragment = new ResultsTheDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_SELECTED_PERSON_ID, personId);
        args.putString(EXTRA_SELECTED_PERSON_NAME, personName);
        args.putString(EXTRA_CUSTOMER_HAS_PERMISSION, hasPermission);

        fragment.setArguments(args);
        return fragment;
    }

    private ResultsTheDetailsContract.Presenter presenter;
    private List<YearAndMonth.DataEntity> yearList;
    private List<YearAndMonth.DataEntity.MonthsEntity> monthList;
    private YearAdapter yearAdapter;
    private MonthAdapter monthAdapter;
    private List<DepartmentListWrap.DataBean> departmentList;
    private DepartmentAdapter departmentAdapter;
    /**
     * Id of the selected month entry, sent as "month" in every request. It stays empty until
     * displayTime finds the current month or the user picks a month.
     */
    private String dateId = "";
    private List<CustomerList.DataEntity> listList;
    private ReportListAdapter listAdapter;
    private List<CompletionRateSimpleData.DataBean.CountInfoBean> finishRateList;
    private CompletionRateChartAdapter finishRateAdapter;
    private List<TrendChartSimpleData.DataEntity> chartYearList;
    private CompletionRateYearAdapter chartYearAdapter;
    /**
     * Set in initData and in the mode toggle, and always paired with fromType.
     */
    private String countType;
    /**
     * Year and month kept as strings, because they are compared with the year and month strings of
     * the time data.
     */
    private String curMonth;
    private String curYear;


    /**
     * Without arguments the fragment keeps fromType 0, an empty department and a null permission.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            selectedDepartment.setId(getArguments().getString(EXTRA_SELECTED_PERSON_ID));
            selectedDepartment.setName(getArguments().getString(EXTRA_SELECTED_PERSON_NAME));
            hasPermission = getArguments().getString(EXTRA_CUSTOMER_HAS_PERMISSION);
        }
    }

    /**
     * All list fields and adapters are created here, before any presenter callback can add to
     * them. initRvCustomerList reads fromType, so onCreate must have run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results_the_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRvYear();
        initRvMonth();
        initRvChartYear();
        initRvDepartment();
        initRvFinishRate();
        initRvCustomerList();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Sets the static labels and the mode-dependent texts, then starts loading. Without a
     * presenter the screen keeps its labels but requests nothing.
     */
    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.results_the_details));
        tvTopRight.setText(getString(R.string.edit));
        tvTopRight.setVisibility(View.VISIBLE);

        curYear =String.valueOf( TimeUtils.getCurYear());
        curMonth = String.valueOf( TimeUtils.getCurMonth());
        // The first label joins the year and month with Chinese unit characters. After a month is
        // picked it becomes "year-month".
        tvRight.setText(curYear + "年" + curMonth + "月");
        if (fromType == TYPE_SALE_AMOUNT) {
            tvLeft.setText(getString(R.string.sale_amount));
            tvListTitle.setText(getString(R.string.sale_amount_list));
            tvCustomerOrSale.setText(getString(R.string.new_customer));
            countType = CONUT_TYPE_SALE_AMOUNT;
        } else {
            tvLeft.setText(getString(R.string.new_customer));
            tvListTitle.setText(getString(R.string.the_new_customer_list));
            tvCustomerOrSale.setText(getString(R.string.sale_amount));
            countType = CONUT_TYPE_CUSTOMER;
        }
        if (presenter != null) {
            presenter.loadTime();
            presenter.loadDepartment();
            // This first load uses the department from the arguments and an empty dateId.
            // displayDepartment and a month pick reload later with the updated filters.
            loadData();
        }
    }

    @Override
    public void setPresenter(ResultsTheDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fills the year list and opens the current year's months, marking the current month as
     * selected. The found dateId is not loaded here and is used by the next loadData call.
     */
    @Override
    public void displayTime(YearAndMonth simpleData) {
        if (simpleData != null && simpleData.getData() != null) {
            // Appends to yearList without clearing it first.
            yearList.addAll(simpleData.getData());
            yearAdapter.setCurItem(curYear);
            yearAdapter.notifyDataSetChanged();
            //initially show current month entries
            for (YearAndMonth.DataEntity year : yearList) {
                // Stops at the first year equal to curYear. If no year matches, the month grid
                // stays empty and dateId is unchanged.
                if (curYear.equals(year.getYear())) {
                    int index = yearList.indexOf(year);
                    rvMonth.scrollToPosition(index);
                    monthList.addAll(yearList.get(index).getMonths());
                    for (YearAndMonth.DataEntity.MonthsEntity month : monthList) {
                        if (curMonth.equals(month.getMonth())) {
                            // When no month matches curMonth, dateId keeps its earlier value and
                            // no month is highlighted.
                            dateId = month.getId();
                            monthAdapter.setCurItem(month.getId());
                            break;
                        }
                    }
                    monthAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Replaces the selected department with the first entry returned and reloads the data. An
     * empty or null response leaves the selection from the arguments in place.
     */
    @Override
    public void displayDepartment(DepartmentListWrap data) {
        if (data != null && data.getData() != null && !data.getData().isEmpty()) {
            // With exactly one department the picker has nothing to switch to, so the row is made
            // unclickable and its arrow icon is removed.
            if (data.getData().size() == 1){
                rlMiddle.setClickable(false);
                tvMiddle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }else {
                rlMiddle.setClickable(true);
                tvMiddle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
            }
            tvMiddle.setText(data.getData().get(0).getName());
            selectedDepartment.setId(data.getData().get(0).getId());
            selectedDepartment.setName(data.getData().get(0).getName());
            loadData();
            departmentList.addAll(data.getData());
            departmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the trend bars and passes the adapter the largest percent as its scale. For example,
     * "40%" and "75.5%" give a maximum of 75.5.
     */
    @Override
    public void displayBarChartYear(TrendChartSimpleData simpleData) {
        if (simpleData != null && simpleData.getData() != null) {
            chartYearList.clear();
            List<TrendChartSimpleData.DataEntity> list = simpleData.getData();
            // With an empty list the adapter keeps its previous maximum, and the chart list ends
            // up empty.
            if (list.size() > 0) {
                double maxCount = 0;
                for (TrendChartSimpleData.DataEntity item : list) {
                    if (!TextUtils.isEmpty(item.getPercent())) {
                        // Keeps the text before "%". A non-empty percent without "%" makes
                        // substring throw, and a non-numeric prefix makes parseDouble throw.
                        String percent = item.getPercent().substring(0, item.getPercent().indexOf("%"));
                        double countAmount = Double.parseDouble(percent);
                        if (countAmount > maxCount) {
                            maxCount = countAmount;
                        }
                    }
                }
                chartYearAdapter.setMaxValue(maxCount);
            }
            chartYearList.addAll(list);
            chartYearAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Replaces the report rows with the response. A null response or null data keeps the old rows.
     */
    @Override
    public void displayCustomerList(CustomerList list) {
        if (list != null && list.getData() != null) {
            listList.clear();
            listList.addAll(list.getData());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Result of the last scaling in displayBarChartFinishRate, passed to the finish-rate adapter
     * with the bar maximum.
     */
    private double bigDecimalFloat;

    /**
     * Updates the completion-rate label and the bars. Two values are gathered in one pass: the
     * largest bar percent, used for scaling, and the percent of the flagged item with the largest
     * total.
     */
    @Override
    public void displayBarChartFinishRate(CompletionRateSimpleData simpleData) {
        if (simpleData != null && simpleData.getData() != null) {
            finishRateList.clear();
            rbPersonFinishRate.setText(String.format(getString(R.string.the_part_finish_rate), simpleData.getData().getCompletionRate()));
            List<CompletionRateSimpleData.DataBean.CountInfoBean> list = simpleData.getData().getCountInfo();
            if (list.size() > 0) {
                double maxCount = 0;
                double maxTotal = 0;
                double finalPercent = 0;
                for (CompletionRateSimpleData.DataBean.CountInfoBean item : list) {
                    // Only items whose extendInfo is "true" count here. For example, flagged
                    // totals 200 at "40%" and 500 at "60%" give finalPercent 60. Because the test
                    // is strictly greater, a tie keeps the earlier item.
                    if ("true".equalsIgnoreCase(item.getExtendInfo())) {
                        if (item.getTotal() > maxTotal) {
                            maxTotal = item.getTotal();
                            // Drops the last character, so the percent is expected to end with
                            // "%".
                            String percent = item.getPercent().substring(0, item.getPercent().length() - 1);
                            finalPercent = Double.parseDouble(percent);
                        }
                    }
                    //bar height
                    if (!TextUtils.isEmpty(item.getPercent())) {
                        String percent = item.getPercent().substring(0, item.getPercent().indexOf("%"));
                        double countAmount = Double.parseDouble(percent);
                        if (countAmount > maxCount) {
                            maxCount = countAmount;
                        }
                    }
                }
                // Scales the reported value by 100 over the flagged percent. For example, 2.5 with
                // a percent of 50 gives 5.0. When finalPercent is 0 the value is 0.
                bigDecimalFloat = finalPercent != 0
                        ? simpleData.getData().getBigDecimalFloat() * 100 / finalPercent : 0;
                finishRateAdapter.setMaxValue(maxCount, bigDecimalFloat);
            }
            finishRateList.addAll(list);
            finishRateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the target editor only when the department already has sales-order totals. Otherwise
     * it shows a tip saying no target data is set.
     */
    @Override
    public void displayTargetDetail(TargetDetail detail) {
        if (detail != null && detail.getData() != null) {
            if (detail.getData().getSalesOrderTotalInfo() != null && detail.getData().getSalesOrderTotalInfo().size() > 0) {
                Intent intent = new Intent(getActivity(), PerformanceTargetSettingActivity.class);
                intent.putExtra("from_type", PerformanceTargetSettingActivity.TYPE_EDIT);
                intent.putExtra("date_id", dateId);
                intent.putExtra("department_id", selectedDepartment.getId());
                intent.putExtra("department_name", selectedDepartment.getName());
                // Started for a result so that onActivityResult can reload after a successful
                // edit.
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            } else {
                TipDialog.tipDialog(getActivity(), getString(R.string.department_no_set_data));
            }

        }
    }

    /**
     * Returns true when an open condition panel was closed, which consumes the back press. Returns
     * false when no panel is shown.
     */
    public boolean onBackPressed() {
        if (rlCondition.getVisibility() == View.VISIBLE) {
            setConditionGone();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the no-network banner while disconnected and hides it once connected.
     */
    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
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
     * Vertical year list. Tapping a year only switches the month grid to that year's months. It
     * does not change dateId or reload; that waits for a month tap.
     */
    private void initRvYear() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvYear.setLayoutManager(layoutManager);
        rvYear.setItemAnimator(new DefaultItemAnimator());
        yearList = new ArrayList<>();
        yearAdapter = new YearAdapter(getActivity(), yearList);
        rvYear.setAdapter(yearAdapter);
        yearAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curYear = yearList.get(position).getYear();
                yearAdapter.setCurItem(curYear);
                yearAdapter.notifyDataSetChanged();
                monthList.clear();
                monthList.addAll(yearList.get(position).getMonths());
                monthAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Months are laid out three per row.
     */
    private void initRvMonth() {
        rvMonth.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMonth.setItemAnimator(new DefaultItemAnimator());
        monthList = new ArrayList<>();
        monthAdapter = new MonthAdapter(getActivity(), monthList);
        rvMonth.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dateId must be set before loadData, because the requests read it. curMonth is
                // used only for the label, so it can be updated afterwards.
                dateId = monthList.get(position).getId();
                loadData();
                curMonth = monthList.get(position).getMonth();
                monthAdapter.setCurItem(dateId);
                monthAdapter.notifyDataSetChanged();
                tvRight.setText(curYear + "-" + curMonth);
                setConditionGone();
            }

        });
    }

    /**
     * Department picker with dividers. It shares selectedDepartment with its adapter.
     */
    private void initRvDepartment() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDepartment.setLayoutManager(layoutManager);
        rvDepartment.setItemAnimator(new DefaultItemAnimator());
        rvDepartment.addItemDecoration(new DividerItemDecoration(getActivity(),
                1));
        departmentList = new ArrayList<>();
        departmentAdapter = new DepartmentAdapter(getActivity(), selectedDepartment, departmentList);
        rvDepartment.setAdapter(departmentAdapter);
        departmentAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the picked entry into the shared object instead of replacing it, so the
                // adapter's highlight follows after notifyDataSetChanged.
                selectedDepartment.setId(departmentList.get(position).getId());
                selectedDepartment.setName(departmentList.get(position).getName());
                loadData();
                tvMiddle.setText(departmentList.get(position).getName());
                departmentAdapter.notifyDataSetChanged();
                setConditionGone();
            }

        });
    }

    /**
     * Horizontal bar list for the completion-rate chart, filled by displayBarChartFinishRate.
     */
    private void initRvFinishRate() {
        CannotScrollLinearLayoutManager layoutManager = new CannotScrollLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPersonFinishRate.setLayoutManager(layoutManager);
        rvPersonFinishRate.setItemAnimator(new DefaultItemAnimator());
        finishRateList = new ArrayList<>();
        finishRateAdapter = new CompletionRateChartAdapter(getActivity(), finishRateList);
        rvPersonFinishRate.setAdapter(finishRateAdapter);
    }

    /**
     * ReportListAdapter gets fromType when it is built, so the mode toggle calls this again to get
     * an adapter for the new mode. Each call replaces listList with a new empty list.
     */
    private void initRvCustomerList() {
        CannotScrollLinearLayoutManager layoutManager = new CannotScrollLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        listList = new ArrayList<>();
        listAdapter = new ReportListAdapter(getActivity(), fromType, listList);
        rvList.setAdapter(listAdapter);
    }

    /**
     * Horizontal bar list for the yearly trend chart, filled by displayBarChartYear.
     */
    private void initRvChartYear() {
        CannotScrollLinearLayoutManager layoutManager = new CannotScrollLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChartYear.setLayoutManager(layoutManager);
        rvChartYear.setItemAnimator(new DefaultItemAnimator());
        chartYearList = new ArrayList<>();
        chartYearAdapter = new CompletionRateYearAdapter(getActivity(), chartYearList);
        rvChartYear.setAdapter(chartYearAdapter);
    }

    /**
     * Sends the customer-list, completion-rate and trend requests with the same criteria built
     * from the current filters. It does nothing when no presenter is set.
     */
    private void loadData() {
        if (presenter != null) {
            presenter.loadCustomerList(getChartCriteria(selectedDepartment, dateId, countType));
            presenter.loadBarChartFinishRate(getChartCriteria(selectedDepartment, dateId, countType));
            presenter.loadBarChartYear(getChartCriteria(selectedDepartment, dateId, countType));
        }
    }

    /**
     * Builds {"condition":{companyId, currentUserId, departmentId, month, countType}}, where month
     * holds the selected dateId. It reads ids from the presenter, so the presenter must not be
     * null.
     */
    private String getChartCriteria(DepartmentListWrap.DataBean selectedDepartment, String month,
                                    String countType) {
        JSONObject json = new JSONObject();
        JSONObject conditionJOson = new JSONObject();
        conditionJOson.put("companyId", presenter.getCompanyId());
        conditionJOson.put("currentUserId", presenter.getUserId());
        conditionJOson.put("departmentId", selectedDepartment.getId());
        conditionJOson.put("month", month);
        conditionJOson.put("countType", countType);
        json.put("condition", conditionJOson);
        return json.toString();
    }

    /**
     * Same condition object without countType, used for the target-detail request. The personId
     * parameter receives a department id.
     */
    private String getCriteria(String personId, String dateId) {
        JSONObject json = new JSONObject();
        JSONObject conditionJOson = new JSONObject();
        conditionJOson.put("companyId", presenter.getCompanyId());
        conditionJOson.put("currentUserId", presenter.getUserId());
        conditionJOson.put("departmentId", personId);
        conditionJOson.put("month", dateId);
        json.put("condition", conditionJOson);
        return json.toString();
    }

    /**
     * Closes every picker panel and the overlay, and resets all three header arrows to the
     * unselected icon.
     */
    private void setConditionGone() {
        llTime.setVisibility(View.GONE);
        tvCustomerOrSale.setVisibility(View.GONE);
        rvDepartment.setVisibility(View.GONE);
        rlCondition.setVisibility(View.GONE);
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
        tvMiddle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);

        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    /**
     * Each show method first calls the other two hide methods. Those hide methods set rlCondition
     * to GONE, so the overlay is made visible again only after them.
     */
    private void setPersonVisible() {
        setTimeGone();
        setDepartmentGone();
        rlCondition.setVisibility(View.VISIBLE);
        tvCustomerOrSale.setVisibility(View.VISIBLE);

        tvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    /**
     * Hides the overlay together with the mode toggle. The toggle's visibility is how rl_left
     * tells whether this panel is open.
     */
    private void setPersonGone() {
        rlCondition.setVisibility(View.GONE);
        tvCustomerOrSale.setVisibility(View.GONE);

        tvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);

    }

    /**
     * Opens the year and month picker over the content and marks the right header arrow as
     * selected.
     */
    private void setTimeVisible() {
        setPersonGone();
        setDepartmentGone();
        rlCondition.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);

        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    private void setTimeGone() {
        rlCondition.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);

        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    /**
     * Opens the department list over the content and marks the middle header arrow as selected.
     */
    private void setDepartmentVisible() {
        setTimeGone();
        setPersonGone();
        rlCondition.setVisibility(View.VISIBLE);
        rvDepartment.setVisibility(View.VISIBLE);

        tvMiddle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    private void setDepartmentGone() {
        rlCondition.setVisibility(View.GONE);
        rvDepartment.setVisibility(View.GONE);

        tvMiddle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }


    /**
     * Handles the header and panel clicks. The three header rows each open their own panel or
     * close it again, based on that panel's current visibility.
     */
    @OnClick({R.id.rl_top_left, R.id.rl_left, R.id.rl_right, R.id.rl_middle, R.id.rl_condition, R.id.rl_top_right, R.id.tv_customer_or_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_condition:
                setConditionGone();
                break;
            case R.id.tv_customer_or_sale:
                // The mode is read from the left label. A label that matches neither string
                // changes no fields, but the panel still closes and the data reloads.
                String left = tvLeft.getText().toString();
                if (left.equalsIgnoreCase(getString(R.string.new_customer))) {
                    tvLeft.setText(getString(R.string.sale_amount));
                    tvListTitle.setText(getString(R.string.sale_amount_list));
                    tvCustomerOrSale.setText(getString(R.string.new_customer));
                    fromType = 0;
                    countType = CONUT_TYPE_SALE_AMOUNT;
                } else if (left.equalsIgnoreCase(getString(R.string.sale_amount))) {
                    tvLeft.setText(getString(R.string.new_customer));
                    tvCustomerOrSale.setText(getString(R.string.sale_amount));
                    tvListTitle.setText(getString(R.string.the_new_customer_list));
                    fromType = 1;
                    countType = CONUT_TYPE_CUSTOMER;
                }
                setPersonGone();
                // The list adapter is rebuilt before reloading, so that the rows match the new
                // fromType.
                initRvCustomerList();
                loadData();
                break;
            case R.id.rl_top_right:
                // Editing needs the permission flag, a selected department and a presenter. Only
                // then is the current target detail requested, and displayTargetDetail decides
                // whether to open the editor.
                if (!TextUtils.isEmpty(hasPermission)) {
                    if ("false".equalsIgnoreCase(hasPermission)) {
                        TipDialog.tipDialog(getActivity(), getString(R.string.no_permission_for_edit_target));
                    } else {
                        if (TextUtils.isEmpty(selectedDepartment.getId())) {
                            TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_department_for_editing_target_setting));
                        } else {
                            if (presenter != null) {
                                presenter.loadTargetDetail(getCriteria(selectedDepartment.getId(), dateId));
                            }
                        }
                    }
                }
                break;
            case R.id.rl_left:
                if (tvCustomerOrSale.getVisibility() == View.GONE) {
                    setPersonVisible();

                } else {
                    setPersonGone();
                }
                break;
            case R.id.rl_middle:
                if (rvDepartment.getVisibility() == View.GONE) {
                    setDepartmentVisible();
                } else {
                    setDepartmentGone();
                }
                break;
            case R.id.rl_right:
                if (llTime.getVisibility() == View.GONE) {
                    setTimeVisible();
                } else {
                    setTimeGone();
                }
                break;

        }
    }

    /**
     * After a successful target edit, reloads the data and passes RESULT_OK to the host activity.
     * Both steps are skipped when no presenter is set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT:
                    if (presenter != null) {
                        loadData();
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                    break;
            }
        }
    }

    /**
     * Stops the presenter's subscriptions first, then releases the ButterKnife bindings. After
     * this the bound view fields must not be used.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

}
