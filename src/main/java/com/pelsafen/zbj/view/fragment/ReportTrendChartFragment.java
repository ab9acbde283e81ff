/*
 * Shows a report screen in one of two modes chosen by a fragment argument. Sales amount mode shows
 * a yearly bar chart and a list. New customer mode adds a monthly line chart, two pie charts and a
 * horizontal bar breakdown. onCreateView builds views and their backing lists, and onViewCreated
 * sets titles and default filters and, if a presenter is set, requests the year/month tree, the
 * staff list and the reports. The presenter answers through the display callbacks, which refill
 * the adapters' lists, and picking a month or person rebuilds the criteria and reloads every
 * report for the mode.
 */
package com.pelsafen.zbj.view.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.DensityUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.ReportTrendChartContract;
import com.pelsafen.zbj.model.http.entity.CustomerList;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;
import com.pelsafen.zbj.model.http.entity.TrendChartSimpleData;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.view.adapter.MonthAdapter;
import com.pelsafen.zbj.view.adapter.PersonAdapter;
import com.pelsafen.zbj.view.adapter.ReportListAdapter;
import com.pelsafen.zbj.view.adapter.TrendChartCustomerAdapter;
import com.pelsafen.zbj.view.adapter.TrendChartHorizontalBarAdapter;
import com.pelsafen.zbj.view.adapter.VerticalBarChartAdapter;
import com.pelsafen.zbj.view.adapter.YearAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.LineChartManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 报表趋势图
 */
public class ReportTrendChartFragment extends BaseFragment implements ReportTrendChartContract.View {
    /**
     * Bundle keys written by newInstance and read back in onCreate; the two person keys seed
     * selectedPerson.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private final static String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    private final static String EXTRA_SELECTED_PERSON_NAME = "selected_person_name";
    /**
     * Values for fromType; any other value matches neither mode, so initData sets no title,
     * initRvCustomerList leaves listAdapter null and loadData issues no request.
     */
    private static final int TYPE_SALE_AMOUNT = 0;//销售额
    private static final int TYPE_CUSTOMER = 1;//客户量
    /**
     * Selectors for setPieChart: only PIE_CHART_LEVEL draws a center hole, every other value draws
     * a solid pie.
     */
    private final int PIE_CHART_LEVEL = 0;
    private final int PIE_CHART_TYPE = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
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
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rv_year)
    RecyclerView rvYear;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_top_filter_left)
    RelativeLayout rlTopFilterLeft;
    @BindView(R.id.tv_top_filter_left)
    TextView tvTopFilterLeft;
    @BindView(R.id.rl_top_filter_right)
    RelativeLayout rlTopFilterRight;
    @BindView(R.id.tv_top_filter_right)
    TextView tvTopFilterRight;
    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.ll_trend_chart_month)
    LinearLayout llTrendChartMonth;
    @BindView(R.id.lc_month)
    LineChart lcMonth;
    @BindView(R.id.rv_chart_year)
    RecyclerView rvChartYear;
    @BindView(R.id.ll_trend_chart_year)
    LinearLayout llTrendChartYear;
    @BindView(R.id.tv_customer_level_content_1)
    TextView tvCustomerLevelContent1;
    @BindView(R.id.tv_customer_level_content_2)
    TextView tvCustomerLevelContent2;
    @BindView(R.id.chart_customer_level)
    PieChart chartCustomerLevel;
    @BindView(R.id.rv_customer_level)
    RecyclerView rvCustomerLevel;
    @BindView(R.id.ll_no_data_customer_level)
    LinearLayout llNoDataCustomerLevel;
    @BindView(R.id.rl_customer_level_wrap)
    RelativeLayout rlCustomerLevelWrap;
    @BindView(R.id.rl_customer_type)
    RelativeLayout rlCustomerType;
    @BindView(R.id.chart_customer_type)
    PieChart chartCustomerType;
    @BindView(R.id.rv_customer_type)
    RecyclerView rvCustomerType;
    @BindView(R.id.ll_no_data_customer_type)
    LinearLayout llNoDataCustomerType;
    @BindView(R.id.v_customer_level)
    View vCustomerLevel;
    @BindView(R.id.rl_customer_level)
    RelativeLayout rlCustomerLevel;
    @BindView(R.id.v_customer_type)
    View vCustomerType;
    @BindView(R.id.ll_customer_source)
    LinearLayout llCustomerSource;
    @BindView(R.id.rv_customer_source)
    RecyclerView rvCustomerSource;
    @BindView(R.id.ll_no_data_customer_source)
    LinearLayout llNoDataCustomerSource;
    @BindView(R.id.v_customer_source)
    View vCustomerSource;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    private Unbinder unbinder;
    private ReportTrendChartContract.Presenter presenter;
    /**
     * Read from the arguments in onCreate, which runs before onCreateView uses it to pick the list
     * adapter mode.
     */
    private int fromType = 0; //0--销售额；1--客户量
    /**
     * Month id sent as the month criterion; it starts as the empty string and changes only when a
     * month cell is tapped, so the first load from initData sends that initial value.
     */
    private String dateId = "";
    private List<YearAndMonth.DataEntity> yearList;
    private List<YearAndMonth.DataEntity.MonthsEntity> monthList;
    private List<Person> personList;
    private List<TrendChartSimpleData.DataEntity> chartYearList;
    private List<TrendChartCustomer.DataEntity.CountInfoEntity> customerLevelList;
    private List<TrendChartCustomer.DataEntity.CountInfoEntity> customerTypeList;
    private List<TrendChartCustomer.DataEntity.CountInfoEntity> customerSourceList;
    private List<CustomerList.DataEntity> listList;
    private YearAdapter yearAdapter;
    private MonthAdapter monthAdapter;
    private PersonAdapter personAdapter;
    private VerticalBarChartAdapter chartYearAdapter;
    private ReportListAdapter listAdapter;
    private TrendChartCustomerAdapter customerLevelAdapter;
    private TrendChartCustomerAdapter customerTypeAdapter;
    private TrendChartHorizontalBarAdapter customerSourceAdapter;
    /**
     * The same instance is handed to PersonAdapter, so id changes made on a person tap reach the
     * adapter through that shared reference; the name is used only for the initial right filter
     * label.
     */
    private Person selectedPerson = new Person();
    /**
     * Year and month are kept as strings so displayTime can compare them with equals against the
     * time tree's year and month text; they also build the left filter label.
     */
    private String curYear;
    private String curMonth;
    private LineChartManager lineChartManager;

    public ReportTrendChartFragment() {
    }

    /**
     * 跳转
     * @param fromType 0--销售数据；1--客户量
     * @param selectedPersonId 初始人员id
     * @param selectedPersonName 初始人员名称
     */
    public static ReportTrendChartFragment newInstance(int fromType,String selectedPersonId,String selectedPersonName) {
        // The mode and initial person go into the arguments bundle rather than fields, so they are
        // available again when the system re-creates the fragment.
        ReportTrendChartFragment fragment = new ReportTrendChartFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_SELECTED_PERSON_ID, selectedPersonId);
        args.putString(EXTRA_SELECTED_PERSON_NAME, selectedPersonName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments fromType stays 0 (sales amount) and selectedPerson keeps whatever id
        // and name a new Person has.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            selectedPerson.setId(getArguments().getString(EXTRA_SELECTED_PERSON_ID));
            selectedPerson.setName(getArguments().getString(EXTRA_SELECTED_PERSON_NAME));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_trend_chart, container, false);
        // Views must be bound before the init methods below, which configure the bound
        // RecyclerViews.
        unbinder = ButterKnife.bind(this, rootView);

        // Each init method creates its backing list and adapter here, so the display callbacks and
        // click listeners that touch those lists depend on onCreateView having run first.
        initRvYear();
        initRvMonth();
        initRvPerson();
        initRvChartYear();
        initRvCustomerList();
        initRvCustomerLevel();
        initRvCustomerType();
        initRvCustomerSource();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        // Runs after onCreateView, so every bound view, list and adapter used by initData already
        // exists.
        initData();
    }

    private void initListener() {
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        // Sales mode hides the monthly line chart, both pie blocks, the source breakdown and their
        // dividers, leaving the yearly bars and the list; customer mode keeps the visibility set
        // in the layout.
        if (fromType == TYPE_SALE_AMOUNT) {
            tvTitle.setText(getString(R.string.sale_amount_trend_chart));
            tvListTitle.setText(getString(R.string.sale_amount_list));
            llTrendChartMonth.setVisibility(View.GONE);
            rlCustomerLevel.setVisibility(View.GONE);
            rlCustomerType.setVisibility(View.GONE);
            llCustomerSource.setVisibility(View.GONE);
            vCustomerLevel.setVisibility(View.GONE);
            vCustomerType.setVisibility(View.GONE);
            vCustomerSource.setVisibility(View.GONE);
        } else if (fromType == TYPE_CUSTOMER) {
            tvTitle.setText(getString(R.string.new_customer_trend_chart));
            tvListTitle.setText(getString(R.string.the_new_customer_list));
        }
        // Defaults come from TimeUtils as text, e.g. a month value of 3 becomes the string "3",
        // which displayTime later matches against the month entries.
        curYear = TimeUtils.getCurYear() + "";
        curMonth = TimeUtils.getCurMonth() + "";
        tvTopFilterLeft.setText(curYear + "年" + curMonth + "月");
        tvTopFilterRight.setText(selectedPerson.getName());

        lcMonth.setNoDataText("");   //没有数据时显示的文字
        lineChartManager = new LineChartManager(lcMonth);
        // Both pie charts are styled once here; their data arrives later through setPieChartData.
        setPieChart(chartCustomerLevel, PIE_CHART_LEVEL);
        setPieChart(chartCustomerType, PIE_CHART_TYPE);

        // Requests are made only when setPresenter was called before the view was created;
        // otherwise none of these three loads happens here.
        if (presenter != null) {
            presenter.loadTime();
            presenter.loadPerson();
            loadData();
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
        // The presenter is told to unsubscribe before the ButterKnife bindings are cleared,
        // because every display callback writes to bound views.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner while disconnected and hides it otherwise.
        tvNoNetwork.setVisibility(isConnected?View.GONE:View.VISIBLE);
    }

    @Override
    public void setPresenter(ReportTrendChartContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The left and right filters each toggle their own panel, and opening one closes the other;
     * tapping the rl_condition overlay closes whichever is open.
     */
    @OnClick({R.id.rl_top_left, R.id.rl_top_filter_left, R.id.rl_top_filter_right, R.id.rl_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_condition:
                setConditionGone();
                break;
            case R.id.rl_top_filter_left:
                // The visibility of llTime is the open or closed state of the time panel; no
                // separate flag is kept.
                if (llTime.getVisibility() == View.GONE) {
                    setTimeVisible();
                } else {
                    setTimeGone();
                }
                break;
            case R.id.rl_top_filter_right:
                if (rvPerson.getVisibility() == View.GONE) {
                    setPersonVisible();
                } else {
                    setPersonGone();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void displayTime(YearAndMonth yearAndMonth) {
        // A null response or null data leaves the year and month lists unchanged.
        if (yearAndMonth == null || yearAndMonth.getData() == null) { return; }
        // Appends without clearing, so each call adds the years it receives after any already
        // present.
        yearList.addAll(yearAndMonth.getData());
        yearAdapter.setCurItem(curYear);
        yearAdapter.notifyDataSetChanged();

        // Looks for the entry whose year text equals curYear; only that year's months are copied
        // into monthList, and the loop stops at the first match. If no year matches, the month
        // grid stays empty.
        for (YearAndMonth.DataEntity yearItem:yearList) {
            if (curYear.equals(yearItem.getYear())) {
                int position = yearList.indexOf(yearItem);
                rvMonth.scrollToPosition(position);
                monthList.addAll(yearList.get(position).getMonths());
                for (YearAndMonth.DataEntity.MonthsEntity monthItem:monthList) {
                    // Marks the month whose text equals curMonth, selecting it by id; dateId is
                    // not changed here, so requests keep the month value set by a tap.
                    if (curMonth.equals(monthItem.getMonth())) {
                        monthAdapter.setCurItem(monthItem.getId());
                        break;
                    }
                }

                monthAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void displayPerson(PersonListWrap personListWrap) {
        if (personListWrap == null || personListWrap.getData() == null) { return; }
        personList.addAll(personListWrap.getData());
        personAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayBarChartYear(TrendChartSimpleData simpleData) {
        // Null data keeps the bars already shown.
        if (simpleData == null || simpleData.getData() == null) { return; }
        chartYearList.clear();
        List<TrendChartSimpleData.DataEntity> simpleDataList = simpleData.getData();
        // The maximum search starts at 0: totals 3, 8 and 5 give 8, and if every total is 0 or
        // negative the adapter gets 0. An empty list skips setMaxValue, so the adapter keeps its
        // earlier maximum.
        if (simpleDataList.size()>0) {
            double maxValue = 0;
            for (TrendChartSimpleData.DataEntity dataEntity:simpleDataList) {
                if (dataEntity.getTotal()>maxValue){
                    maxValue = dataEntity.getTotal();
                }
            }
            chartYearAdapter.setMaxValue(maxValue);
        }
        // The list is refilled after the maximum is set, so the refresh below runs with both the
        // new entries and the new maximum in place.
        chartYearList.addAll(simpleDataList);
        chartYearAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayLineChartMonth(TrendChartSimpleData simpleData) {
        if (simpleData == null || simpleData.getData() == null) { return; }
        // Points come only from simpleData.getData(); setLineChartData shows how they map to the
        // axes.
        setLineChartData(simpleData.getData());
    }

    @Override
    public void displayCustomerList(CustomerList customerList) {
        if (customerList == null || customerList.getData() == null) { return; }
        // Replaces rather than appends, unlike displayTime and displayPerson, so each reload shows
        // only the latest list.
        listList.clear();
        listList.addAll(customerList.getData());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayCustomerLevel(TrendChartCustomer trendChartCustomer) {
        // A null response hides the whole level block and shows its no-data view.
        if (trendChartCustomer == null || trendChartCustomer.getData() == null) {
            llNoDataCustomerLevel.setVisibility(View.VISIBLE);
            rlCustomerLevel.setVisibility(View.GONE);
            return;
        }
        // Pie data is set even when countInfo is null or empty; setPieChartData then builds a data
        // set with no slices.
        setPieChartData(chartCustomerLevel, trendChartCustomer.getData().getCountInfo());
        // The total is formatted with pattern ###0, which drops decimals using DecimalFormat's
        // default half-even rounding: 12.6 becomes 13, 12.5 becomes 12, and 人 is appended.
        tvCustomerLevelContent2.setText(decimalFormat(trendChartCustomer.getData().getTotal())+"人");
        customerLevelList.clear();
        // Non-empty counts show both caption lines and hide the no-data view; null or empty counts
        // do the opposite.
        if (trendChartCustomer.getData().getCountInfo() != null
                && trendChartCustomer.getData().getCountInfo().size() > 0) {
            customerLevelList.addAll(trendChartCustomer.getData().getCountInfo());
            tvCustomerLevelContent1.setVisibility(View.VISIBLE);
            tvCustomerLevelContent2.setVisibility(View.VISIBLE);
            llNoDataCustomerLevel.setVisibility(View.GONE);
        } else {
            tvCustomerLevelContent1.setVisibility(View.GONE);
            tvCustomerLevelContent2.setVisibility(View.GONE);
            llNoDataCustomerLevel.setVisibility(View.VISIBLE);
        }

        customerLevelAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayCustomerType(TrendChartCustomer trendChartCustomer) {
        // Same null handling as the level block: rlCustomerType is hidden and its no-data view
        // shown.
        if (trendChartCustomer == null || trendChartCustomer.getData() == null) {
            llNoDataCustomerType.setVisibility(View.VISIBLE);
            rlCustomerType.setVisibility(View.GONE);
            return;
        }
        setPieChartData(chartCustomerType, trendChartCustomer.getData().getCountInfo());
        customerTypeList.clear();
        // Only the empty case touches llNoDataCustomerType; a non-empty result leaves its
        // visibility as it was.
        if (trendChartCustomer.getData().getCountInfo() != null
                && trendChartCustomer.getData().getCountInfo().size() > 0) {
            customerTypeList.addAll(trendChartCustomer.getData().getCountInfo());
        } else {
            llNoDataCustomerType.setVisibility(View.VISIBLE);
        }

        customerTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayCustomerSource(TrendChartCustomer trendChartCustomer) {
        if (trendChartCustomer == null || trendChartCustomer.getData() == null) {
            llNoDataCustomerSource.setVisibility(View.VISIBLE);
            llCustomerSource.setVisibility(View.GONE);
            return;
        }
        customerSourceList.clear();
        if (trendChartCustomer.getData().getCountInfo() != null
                && trendChartCustomer.getData().getCountInfo().size() > 0) {
            customerSourceList.addAll(trendChartCustomer.getData().getCountInfo());
        } else {
            llNoDataCustomerSource.setVisibility(View.VISIBLE);
        }

        // The total is cast to int, truncating fractions, e.g. 7.9 becomes 7; it is set even when
        // countInfo is empty.
        customerSourceAdapter.setMaxValue((int) trendChartCustomer.getData().getTotal());
        customerSourceAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when the filter overlay was open and has just been closed; when the
     * overlay is already hidden, nothing changes and false is returned.
     */
    public boolean onBackPressed() {
        boolean handled = false;

        if (rlCondition.getVisibility() == View.VISIBLE) {
            handled = true;
            setConditionGone();
        }

        return handled;
    }

    private void initRvYear() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvYear.setLayoutManager(linearLayoutManager);
        rvYear.setItemAnimator(new DefaultItemAnimator());

        yearList = new ArrayList<>();

        yearAdapter = new YearAdapter(getActivity(), yearList);
        rvYear.setAdapter(yearAdapter);
        // A year tap only swaps the month grid to that year's months and moves the year highlight;
        // nothing is reloaded and dateId keeps its value until a month is tapped.
        yearAdapter.setOnItemClickListener((parent, view, position, id) -> {
            curYear = yearList.get(position).getYear();
            yearAdapter.setCurItem(curYear);
            yearAdapter.notifyDataSetChanged();
            monthList.clear();
            monthList.addAll(yearList.get(position).getMonths());
            monthAdapter.notifyDataSetChanged();
        });
    }

    private void initRvMonth() {
        rvMonth.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMonth.setItemAnimator(new DefaultItemAnimator());

        monthList = new ArrayList<>();

        monthAdapter = new MonthAdapter(getActivity(), monthList);
        rvMonth.setAdapter(monthAdapter);
        // dateId is set before loadData because getCriteria reads it; curMonth only feeds the
        // label, so setting it after the load does not affect the request.
        monthAdapter.setOnItemClickListener((parent, view, position, id) -> {
            dateId = monthList.get(position).getId();
            loadData();
            curMonth = monthList.get(position).getMonth();
            // Selection is tracked by month id, the same key displayTime uses to mark the current
            // month.
            monthAdapter.setCurItem(dateId);
            monthAdapter.notifyDataSetChanged();
            tvTopFilterLeft.setText(curYear + "年" + curMonth + "月");

            setConditionGone();
        });
    }

    private void initRvPerson() {
        rvPerson.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPerson.setItemAnimator(new DefaultItemAnimator());

        personList = new ArrayList<>();

        personAdapter = new PersonAdapter(getActivity(), selectedPerson, personList);
        rvPerson.setAdapter(personAdapter);
        // The id is written into the shared selectedPerson before loadData so the criteria carry
        // the new principal; the name is not stored and is only shown in the right filter label.
        personAdapter.setOnItemClickListener((parent, view, position, id) -> {
            selectedPerson.setId(personList.get(position).getId());
            loadData();
            tvTopFilterRight.setText(personList.get(position).getName());
            // Refreshes the grid so PersonAdapter, which was given this same selectedPerson, can
            // redraw with the new id.
            personAdapter.notifyDataSetChanged();
            setConditionGone();
        });
    }

    private void initRvChartYear() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChartYear.setLayoutManager(linearLayoutManager);
        rvChartYear.setItemAnimator(new DefaultItemAnimator());

        chartYearList = new ArrayList<>();

        chartYearAdapter = new VerticalBarChartAdapter(getActivity(), chartYearList);
        rvChartYear.setAdapter(chartYearAdapter);
    }

    private void initRvCustomerList() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());

        listList = new ArrayList<>();

        // The adapter mode is 0 for sales lists and 1 for customer lists, mirroring fromType,
        // which onCreate has already set.
        if (fromType == TYPE_SALE_AMOUNT) {
            listAdapter = new ReportListAdapter(getActivity(), 0, listList);
        } else if (fromType == TYPE_CUSTOMER) {
            listAdapter = new ReportListAdapter(getActivity(), 1, listList);
        }

        rvList.setAdapter(listAdapter);
    }

    private void initRvCustomerLevel() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerLevel.setLayoutManager(linearLayoutManager);
        rvCustomerLevel.setItemAnimator(new DefaultItemAnimator());

        customerLevelList = new ArrayList<>();

        customerLevelAdapter = new TrendChartCustomerAdapter(getActivity(), customerLevelList);
        rvCustomerLevel.setAdapter(customerLevelAdapter);
    }

    private void initRvCustomerType() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerType.setLayoutManager(linearLayoutManager);
        rvCustomerType.setItemAnimator(new DefaultItemAnimator());

        customerTypeList = new ArrayList<>();

        customerTypeAdapter = new TrendChartCustomerAdapter(getActivity(), customerTypeList);
        rvCustomerType.setAdapter(customerTypeAdapter);
    }

    private void initRvCustomerSource() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerSource.setLayoutManager(linearLayoutManager);
        rvCustomerSource.setItemAnimator(new DefaultItemAnimator());

        customerSourceList = new ArrayList<>();

        customerSourceAdapter = new TrendChartHorizontalBarAdapter(getActivity(), customerSourceList);
        rvCustomerSource.setAdapter(customerSourceAdapter);
    }

    /**
     * Requests every report for the current mode with identical criteria built from
     * selectedPerson's id and dateId: six loads in customer mode and two sales-specific loads in
     * sales mode. The presenter check also keeps getCriteria from being reached with a null
     * presenter.
     */
    private void loadData() {
        if (presenter != null) {
            if (fromType == TYPE_CUSTOMER) {
                presenter.loadLineChartMonth(getCriteria(selectedPerson.getId(), dateId));
                presenter.loadCustomerLevel(getCriteria(selectedPerson.getId(), dateId));
                presenter.loadCustomerType(getCriteria(selectedPerson.getId(), dateId));
                presenter.loadCustomerSource(getCriteria(selectedPerson.getId(), dateId));
                presenter.loadBarChartYear(getCriteria(selectedPerson.getId(), dateId));
                presenter.loadCustomerList(getCriteria(selectedPerson.getId(), dateId));
            } else if (fromType == TYPE_SALE_AMOUNT) {
                presenter.loadSaleAmountBarChartYear(getCriteria(selectedPerson.getId(), dateId));
                presenter.loadSaleAmountCustomerList(getCriteria(selectedPerson.getId(), dateId));
            }
        }
    }

    /**
     * Formats with no fraction digits and no grouping separator, e.g. 1234.4 gives 1234.
     */
    private String decimalFormat(double d) {
        DecimalFormat df = new DecimalFormat("###0");
        return df.format(d);
    }

    /**
     * Builds a JSON string whose single key condition holds companyId, currentUserId,
     * principalUserId and month. The first two are read from the presenter, so this must only be
     * called while presenter is non-null.
     */
    private String getCriteria(String personId, String dateId) {
        JSONObject jsonObject = new JSONObject();

        JSONObject conditionObject = new JSONObject();
        conditionObject.put("companyId", presenter.getCompanyId());
        conditionObject.put("currentUserId", presenter.getUserId());
        conditionObject.put("principalUserId", personId);
        conditionObject.put("month", dateId);

        jsonObject.put("condition", conditionObject);

        return jsonObject.toString();
    }

    /**
     * 显示区块：无
     */
    private void setConditionGone() {
        // Closes both panels and the overlay at once and resets both filter arrows to the
        // unselected icon.
        llTime.setVisibility(View.GONE);
        rvPerson.setVisibility(View.GONE);
        rlCondition.setVisibility(View.GONE);
        tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
        tvTopFilterRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    /**
     * 显示区块：时间
     */
    private void setTimeVisible() {
        // Closing the person panel first keeps at most one panel open; that call also hides
        // rlCondition, so it is shown again on the next line.
        setPersonGone();
        rlCondition.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);

        tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    /**
     * 显示区块：无
     */
    private void setTimeGone() {
        // Leaves the person panel untouched; setPersonVisible calls this to close the time panel
        // before opening its own.
        rlCondition.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);

        tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    /**
     * 显示区块：人员
     */
    private void setPersonVisible() {
        // Mirror of setTimeVisible: closes the time panel and resets its arrow before opening the
        // person grid.
        setTimeGone();
        rlCondition.setVisibility(View.VISIBLE);
        rvPerson.setVisibility(View.VISIBLE);

        tvTopFilterRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    /**
     * 显示区块：无
     */
    private void setPersonGone() {
        rlCondition.setVisibility(View.GONE);
        rvPerson.setVisibility(View.GONE);

        tvTopFilterRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    /**
     * The parameter shadows the yearList field; only the passed entries are plotted, as one orange
     * series named by actual_number.
     */
    private void setLineChartData(List<TrendChartSimpleData.DataEntity> yearList) {
        List<Integer> chartColor = new ArrayList<>();
        chartColor.add(Color.rgb(255, 102, 0));

        List<String> names = new ArrayList<>(); // 折线名字
        names.add(getString(R.string.actual_number));

        //处理x轴坐标
        ArrayList<Integer> xxZhou = new ArrayList<>();
        // X values are 1-based positions, so three entries plot at x = 1, 2 and 3, whatever period
        // each entry covers.
        for (int i = 0; i < yearList.size(); i++) {
            xxZhou.add(i + 1);
        }

        //生成y轴坐标
        List<List<Float>> allValue = new ArrayList<>();

        //实际完成客户数
        List<Float> value1 = new ArrayList<>();
        for (int i = 0; i < yearList.size(); i++) {
            // Totals are narrowed from double to float for the chart; allValue holds one list per
            // line, here just one.
            value1.add((float) yearList.get(i).getTotal());
        }
        allValue.add(value1);

        //绘制曲线
        lineChartManager.showLineChart(xxZhou, allValue, names, chartColor, TimeUtils.getCurDay());
        lineChartManager.setDescription("");
    }

    private void setPieChart(PieChart mChart, int type) {
        mChart.setUsePercentValues(false);        //如果使用百分比，则在饼图区域显示百分比
        mChart.getDescription().setEnabled(false);     //不显示描述
        mChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mChart.setExtraOffsets(0, 0, 0, 0);     //设置饼状图距离上下左右的偏移量
        mChart.setDragDecelerationFrictionCoef(0.95f);     //设置阻尼系数,范围在[0,1]之间

        mChart.setRotationAngle(0);     // 初始旋转角度
        mChart.setRotationEnabled(false);     //设置饼状图是否可以旋转(默认为true)
        mChart.setHighlightPerTapEnabled(false);     //设置点击时是否高亮(默认为true)

        //设置描绘动画
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);  //Y轴展开方式

        mChart.setNoDataText("");   //没有数据时显示的文字
        mChart.setDrawEntryLabels(true);     //设置是否绘制Label
        mChart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.white));      //设置Label的颜色
        mChart.setEntryLabelTextSize(DensityUtils.dip2px(getActivity(),12));      //设置Label的大小

        // Only the level chart gets a center hole; the radius, transparent circle and hole color
        // set below apply to both charts.
        if (type == PIE_CHART_LEVEL) {
            mChart.setDrawHoleEnabled(true);    //是否绘制饼状图中间的圆
        } else {
            mChart.setDrawHoleEnabled(false);
        }
        mChart.setHoleRadius(60);   // 饼状图中间的圆的半径大小
        mChart.setTransparentCircleRadius(60);      //设置圆环的半径值
        mChart.setTransparentCircleColor(Color.WHITE);     //设置圆环的颜色
        mChart.setTransparentCircleAlpha(50);     //设置圆环的透明度[0,255]
        mChart.setHoleColor(Color.WHITE);     //设置中间圆的颜色

        //设置饼状图中间的文字
        mChart.setDrawCenterText(true);
        // Center text is enabled but empty, so nothing is drawn in the middle unless other code
        // sets text.
        mChart.setCenterText("");
        mChart.setCenterTextSize(15);
        mChart.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.text_main));

        //设置图例
        Legend mLegend = mChart.getLegend();
        // The legend is hidden; for the level and type charts, the RecyclerView beside each chart
        // is filled with the same countInfo entries.
        mLegend.setEnabled(false);
    }

    /**
     * Builds one slice per count entry, colored by the entry's own color string when it parses and
     * otherwise from a fixed four-color palette.
     */
    private void setPieChartData(PieChart mChart, List<TrendChartCustomer.DataEntity.CountInfoEntity> data) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();//设置每个饼状图的颜色
        String [] color = {"#4DA9EB","#FFBE47","#FF7F5C","#32D5A5"};

        if (data != null) {
            for (TrendChartCustomer.DataEntity.CountInfoEntity data1: data) {
                // The slice value is the total truncated to long, so 2.7 becomes 2; each label is
                // an empty string, so no label text appears even though label drawing is enabled.
                entries.add(new PieEntry((long) data1.getTotal(),""));
                // A non-empty color is parsed with Color.parseColor; if that throws, or the string
                // is null or empty, the palette is used. Its index is entries.size() after the
                // add, so the first entry takes index 1, the fourth index 0 and the fifth index 1
                // again.
                if (!TextUtils.isEmpty(data1.getColor())) {
                    try {
                        colors.add(Color.parseColor(data1.getColor()));
                    } catch (Exception e) {
                        colors.add(Color.parseColor(color[entries.size()%4]));
                    }
                } else {
                    colors.add(Color.parseColor(color[entries.size()%4]));
                }
            }
        }

        // A null list yields a data set with no entries and no colors, which is still assigned to
        // the chart below.
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);     //设置个饼状图之间的距离
        dataSet.setSelectionShift(5f);     //饼状图被点击后凸出来的格度

        dataSet.setColors(colors);

        PieData mpieData = new PieData(dataSet);
        // Slice values are not drawn, so the value color, size and formatter set next have no
        // visible effect while this stays false.
        mpieData.setDrawValues(false);
        mpieData.setValueTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mpieData.setValueTextSize(12);
        mpieData.setValueFormatter(new PercentFormatter());
        mChart.setData(mpieData);

        // undo all highlights
        mChart.highlightValues(null);
        // Requests a redraw so the new data and the cleared selection appear at once.
        mChart.invalidate();
    }
}
