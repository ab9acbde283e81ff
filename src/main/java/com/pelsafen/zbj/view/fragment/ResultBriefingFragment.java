/*
 * Drives a results-briefing dashboard: it binds the views, builds one RecyclerView per section
 * plus two donut charts, and asks the presenter for each section's data, then the presenter calls
 * back the display methods, which refill each section's backing list, notify its adapter and
 * switch its no-data placeholder. Most loads are keyed by selectedPersonId, which displayPerson
 * and the pull-down person list set and which loadData then fans out to eight requests. Taps on
 * sections open other activities, and an OK result from them reloads either everything or only the
 * detail block and passes RESULT_OK on to the host activity. setPresenter must run before
 * onViewCreated, or initData requests nothing and later taps that check the presenter also do
 * nothing.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.DensityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.CustomerLoseAnalysisActivity;
import com.pelsafen.zbj.activity.NewPublicCustomerActivity;
import com.pelsafen.zbj.activity.PerformanceTargetSettingActivity;
import com.pelsafen.zbj.activity.ReportTrendChartActivity;
import com.pelsafen.zbj.activity.ResultBriefingListActivity;
import com.pelsafen.zbj.activity.ResultsTheDetailsActivity;
import com.pelsafen.zbj.contract.ResultBriefingContract;
import com.pelsafen.zbj.model.http.entity.CustomerConversionRate;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.LeftCondition;
import com.pelsafen.zbj.model.http.entity.NameTotalSimpleDTO;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.ReportPublicCustomerWrap;
import com.pelsafen.zbj.model.http.entity.ResultBriefingDetail;
import com.pelsafen.zbj.model.http.entity.SaleFunnelWrap;
import com.pelsafen.zbj.model.http.entity.SimpleDetail;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;
import com.pelsafen.zbj.view.adapter.CustomerConversionRateHorizontalBrAdapter;
import com.pelsafen.zbj.view.adapter.NameAdapter;
import com.pelsafen.zbj.view.adapter.PullDownListAdapter;
import com.pelsafen.zbj.view.adapter.SaleFunnelAdapter;
import com.pelsafen.zbj.view.adapter.SquareDataShowAdapter;
import com.pelsafen.zbj.view.adapter.TrendChartCustomerAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollGridLayoutManager;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.popwindow.SimplePopWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 战报
 */
public class ResultBriefingFragment extends BaseFragment implements ResultBriefingContract.View {

    /**
     * Request code for the list screens opened by enterReportSimpleDetail and for the allocation
     * screen; an OK result for it reruns the full loadData.
     */
    private static final int REQUEST_CODE_DETAIL = 0;
    /**
     * Request code for target setting and the results-detail screen; an OK result for it reloads
     * only the detail block, since target changes only affect the two progress rings and their
     * texts.
     */
    private static final int REQUEST_CODE_SALE_AMOUNT_AND_NEW_CUSTOMER = 1;

    /**
     * Unit appended to the week and month order counts; setVariantStyle enlarges every character
     * except the last, so this single character keeps the normal size while the number is
     * enlarged.
     */
    private final String ORDER_DATA_UNIT_FIRST = "个";

    @BindView(R.id.app_bar_line)
    View appBarLine;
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
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rv_pull_down)
    RecyclerView rvPullDown;
    @BindView(R.id.rv_customer_conversion_rate)
    RecyclerView rvCustomerConversionRate;
    @BindView(R.id.rv_customer_lose_desc)
    RecyclerView rvCustomerLoseDesc;
    @BindView(R.id.rv_receive_money_statistics)
    RecyclerView rvReceiveMoneyStatistics;
    @BindView(R.id.rv_execution)
    RecyclerView rvExecution;
    @BindView(R.id.rv_allocation)
    RecyclerView rvAllocation;
    @BindView(R.id.rv_funnel)
    RecyclerView rvFunnel;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_pull_down)
    LinearLayout llPullDown;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_customer_chart)
    RelativeLayout rlCustomerChart;
    @BindView(R.id.rl_sale_amount_chart)
    RelativeLayout rlSaleAmountChart;
    @BindView(R.id.crp_customer)
    ColorfulRingProgressView crpCustomer;
    @BindView(R.id.crp_sale_amount_chart)
    ColorfulRingProgressView crpSaleAmountChart;
    @BindView(R.id.tv_customer_trend_chart)
    TextView tvCustomerTrendChart;
    @BindView(R.id.tv_sale_amount_trend_chart)
    TextView tvSaleAmountTrendChart;
    @BindView(R.id.tv_sale_amount_num)
    TextView tvSaleAmountNum;
    @BindView(R.id.tv_sale_amount_percent)
    TextView tvSaleAmountPercent;
    @BindView(R.id.tv_sale_amount_week_size)
    TextView tvSaleAmountWeekSize;
    @BindView(R.id.tv_sale_amount_week_amount)
    TextView tvSaleAmountWeekAmount;
    @BindView(R.id.ll_sale_amount_week)
    LinearLayout llSaleAmountWeek;
    @BindView(R.id.tv_sale_amount_month_size)
    TextView tvSaleAmountMonthSize;
    @BindView(R.id.tv_sale_amount_month_amount)
    TextView tvSaleAmountMonthAmount;
    @BindView(R.id.ll_sale_amount_month)
    LinearLayout llSaleAmountMonth;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.tv_customer_percent)
    TextView tvCustomerPercent;
    @BindView(R.id.tv_customer_today)
    TextView tvCustomerToday;
    @BindView(R.id.ll_customer_today)
    LinearLayout llCustomerToday;
    @BindView(R.id.tv_customer_week)
    TextView tvCustomerWeek;
    @BindView(R.id.ll_customer_week)
    LinearLayout llCustomerWeek;
    @BindView(R.id.tv_customer_month)
    TextView tvCustomerMonth;
    @BindView(R.id.ll_customer_month)
    LinearLayout llCustomerMonth;
    @BindView(R.id.rl_customer_lose_chart_wrap)
    RelativeLayout rlCustomerLoseChartWrap;
    @BindView(R.id.chart_customer_lose)
    PieChart chartCustomerLose;
    @BindView(R.id.tv_customer_lose_content_1)
    TextView tvCustomerLoseContent1;
    @BindView(R.id.tv_customer_lose_content_2)
    TextView tvCustomerLoseContent2;
    @BindView(R.id.tv_more_analysis)
    TextView tvMoreAnalysis;
    @BindView(R.id.layout_no_data_customer_lose_analysis)
    LinearLayout llNoDataCustomerLoseAnalysis;
    @BindView(R.id.tv_receive_money_statistics_content_1)
    TextView tvReceiveMoneyStatisticsContent1;
    @BindView(R.id.tv_receive_money_statistics_content_2)
    TextView tvReceiveMoneyStatisticsContent2;
    @BindView(R.id.rl_receive_money_statistics_wrap)
    RelativeLayout rlReceiveMoneyStatisticsWrap;
    @BindView(R.id.chart_receive_money_statistics)
    PieChart chartReceiveMoneyStatistics;
    @BindView(R.id.layout_no_data_receive_money_statistics)
    LinearLayout llNoDataReceiveMoneyStatistics;
    @BindView(R.id.tv_wait_for_allocation)
    TextView tvWaitForAllocation;
    @BindView(R.id.layout_no_data_sale_funnel)
    LinearLayout llNoDataSaleFunnel;
    @BindView(R.id.layout_no_data_customer_conversion_rate)
    LinearLayout llNoDataCustomerConversionRate;
    @BindView(R.id.rl_allocation)
    RelativeLayout rlAllocation;
    @BindView(R.id.v_allocation)
    View vAllocation;
    @BindView(R.id.cb_source)
    CheckBox cbSource;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;

    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView after the
     * presenter is unsubscribed.
     */
    private Unbinder unbinder;

    private TrendChartCustomerAdapter customerLoseDescAdapter;//客户流失分析adapter
    private List<TrendChartCustomer.DataEntity.CountInfoEntity> customerLoseDescList;
    private TrendChartCustomerAdapter receiveMoneyStatisticsAdapter;//收款统计adapter
    private List<TrendChartCustomer.DataEntity.CountInfoEntity> receiveMoneyStatisticsList;
    /**
     * Adapter for the conversion-rate section; displayCustomerConversionRate trims its data to at
     * most four rows before adding them to the list below.
     */
    private CustomerConversionRateHorizontalBrAdapter customerConversionRateAdapter;
    private List<CustomerConversionRate.DataEntity> customerConversionRateList;
    private SquareDataShowAdapter executionAdapter;//目标执行
    private List<NameTotalSimpleDTO> executionList;//目标执行
    private SquareDataShowAdapter allocationAdapter;//待分配客户
    private List<NameTotalSimpleDTO> allocationList;//待分配客户
    private SaleFunnelAdapter funnelAdapter;//销售漏斗
    private List<NameTotalSimpleDTO> funnelList;//销售漏斗
    private PullDownListAdapter adapter;//下拉列表
    private List<SimpleDetail> personList;//负责人列表
    private NameAdapter customerConversionRateFilterAdapter;
    private List<SimpleDetail> customerConversionRateFilterList;
    /**
     * Popup that holds the conversion-rate filter list; it is built in onCreateView, shown when
     * cbSource becomes checked, and dismissed either by a filter pick or by the popup itself.
     */
    private SimplePopWindow simplePopWindow;
    private RecyclerView rvCustomerConversionRateFilter;
    /**
     * countType sent for the conversion-rate request; it starts as the id of the first filter
     * entry, which matches the checkbox's initial text, and is replaced by each filter pick so
     * later full reloads keep the chosen filter.
     */
    private String rateFilterId = "KHLY";

    /**
     * Injected through setPresenter; callers check it for null before loading, and getCriteria
     * calls it directly, so getCriteria must only run once it is set.
     */
    private ResultBriefingContract.Presenter presenter;
    /**
     * Filled by displayDepartment with the first department returned; its id and name, not the
     * selected person, are what the two results-detail launches pass on.
     */
    private DepartmentListWrap.DataBean department = new DepartmentListWrap.DataBean();
    /**
     * Empty string until displayPerson or a pull-down pick sets it; every person-keyed load and
     * every detail launch uses its current value as-is.
     */
    private String selectedPersonId = "";//选择的负责人id
    /**
     * Three states: -1 before any detail arrives, so taps on the sale-amount chart do nothing; 0
     * when the target is zero, so a tap opens target setting; 1 when a target exists, so a tap
     * opens the results detail.
     */
    private int saleAmountStatus = -1;//是否设定了销售额目标
    private int newCustomerStatus = -1;//是否设定了新增客户目标

    /**
     * Holds the week order count as text once displayDetail runs; it stays null before that, which
     * makes TextUtils.isEmpty true and so the week order tap is ignored.
     */
    private String orderWeekNum;
    private String orderMonthNum;

    /**
     * Permission result for setting targets: empty or null means not yet known and the set-target
     * tap does nothing, "false" in any case shows a tip dialog, and any other non-empty value
     * opens target setting.
     */
    private String saleAmountAndNewCustomerHasPermission = "";

    public ResultBriefingFragment() {
    }

    /**
     * The argument bundle is empty, so onCreate finds arguments but reads nothing from them.
     */
    public static ResultBriefingFragment newInstance() {
        ResultBriefingFragment fragment = new ResultBriefingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_result_briefing, container, false);
        // Binding has to happen before the init methods below, since each of them configures bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        //客户转化率筛选
        simplePopWindow = new SimplePopWindow(getActivity(), R.layout.pop_window_name);
        // The filter list lives inside the popup's own layout, so it is looked up there rather
        // than in rootView, and it is given a fixed 110 by 110 dp size converted to pixels.
        rvCustomerConversionRateFilter = (RecyclerView) simplePopWindow.getRootView().findViewById(R.id.rv_content);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 110), DensityUtils.dip2px(getActivity(), 110));
        rvCustomerConversionRateFilter.setLayoutParams(lp);
        rvCustomerConversionRateFilter.setVerticalScrollBarEnabled(false);

        // Each init creates its section's backing list and adapter, so these must all run before
        // any display callback can reach clear() or notifyDataSetChanged() on them.
        initRvPerson();
        initRvExecution();
        initRvAllocation();
        initRvFunnel();
        initRvCustomerLoseDesc();
        initRvReceiveMoneyStatistics();
        initRvCustomerConversionRate();
        // Also sets the checkbox's initial text, which must agree with the default rateFilterId.
        initRvCustomerConversionRateFilter();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go first because initListener attaches to the popup built in onCreateView, and
        // initData may start loads whose results touch those views.
        initListener();
        initData();
    }

    private void initListener(){
        // Only the checked state opens the popup; unchecking is done by the dismiss listener,
        // which is also what resets the arrow icon and the window alpha.
        cbSource.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                simplePopWindow.showAsDropDown(cbSource);
                cbSource.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_down_pre), null);
                // Half alpha together with the dim flag darkens the host window behind the popup.
                setWindowAlpha(0.5f);
            }
        });
        // Runs for any dismissal, both a filter pick and an outside tap, and clears the checkbox
        // so the next tap checks it again and reopens the popup.
        simplePopWindow.setOnDismissListener(() -> {
            cbSource.setChecked(false);
            cbSource.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_down_nor), null);
            setWindowAlpha(1.0f);
        });
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.result_briefing));
        // Removes all compound drawables from the person label, so the arrow shows only after
        // setPullDown first toggles the list.
        tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setPieChart(chartCustomerLose);
        setPieChart(chartReceiveMoneyStatistics);
        // With no presenter yet, none of the three loads run here.
        if (presenter != null) {
            presenter.loadPerson();
            presenter.loadDepartment();
            // Runs straight after the person request, so it uses whatever selectedPersonId holds
            // at this moment, which is the empty string unless displayPerson has already run.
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
        // Subscriptions are dropped before unbinding because every display callback writes to
        // bound views, which unbind releases.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The no-network banner shows only while disconnected and is removed from layout
        // otherwise.
        tvNoNetwork.setVisibility(!isConnected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(ResultBriefingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.rl_top_left, R.id.ll_pull_down, R.id.tv_customer_trend_chart
            , R.id.rl_customer_chart, R.id.ll_customer_today, R.id.ll_customer_week, R.id.ll_customer_month
            , R.id.tv_more_analysis, R.id.tv_wait_for_allocation, R.id.tv_sale_amount_trend_chart
            , R.id.rl_sale_amount_chart, R.id.ll_sale_amount_week, R.id.ll_sale_amount_month})
    public void onViewClicked(View view) {
        // Each case below either navigates, toggles the person list, or launches a screen whose OK
        // result feeds back through onActivityResult.
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.ll_pull_down:
                setPullDown();
                break;
            case R.id.tv_customer_trend_chart:
                // The name comes from the label, which displayPerson or a pull-down pick keeps in
                // step with selectedPersonId.
                String selectedPersonName = tvPerson.getText().toString();
                Intent intentCTC = new Intent(getActivity(), ReportTrendChartActivity.class);
                intentCTC.putExtra("from_type", ReportTrendChartActivity.TYPE_CUSTOMER);
                intentCTC.putExtra("selected_person_id", selectedPersonId);
                intentCTC.putExtra("selected_person_name", selectedPersonName);
                startActivity(intentCTC);
                break;
            case R.id.rl_customer_chart:
                // Ignored while the status is -1; 0 leads to target setting gated by the
                // permission string, and 1 opens the results detail for the customer target.
                if (newCustomerStatus != -1) {
                    if (newCustomerStatus == 0) {
                        // An empty permission string means the permission result has not arrived,
                        // so the tap falls through to the break without doing anything.
                        if (!TextUtils.isEmpty(saleAmountAndNewCustomerHasPermission)) {
                            if ("false".equalsIgnoreCase(saleAmountAndNewCustomerHasPermission)) {
                                TipDialog.tipDialog(getActivity(), getString(R.string.no_permission_for_set_target));
                                // This break leaves the whole switch, so the target-setting screen
                                // is not opened without permission.
                                break;
                            }
                            Intent intent = new Intent(getActivity(), PerformanceTargetSettingActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SALE_AMOUNT_AND_NEW_CUSTOMER);
                        }
                    } else if (newCustomerStatus == 1) {
                        Intent intentNC = new Intent(getActivity(), ResultsTheDetailsActivity.class);
                        intentNC.putExtra("from_type", ResultsTheDetailsActivity.TYPE_CUSTOMER);
                        // The department id and name from displayDepartment are passed under the
                        // person keys here, unlike the trend chart launches, which pass the
                        // selected person.
                        intentNC.putExtra("selected_person_id", department.getId());
                        intentNC.putExtra("selected_person_name", department.getName());
                        intentNC.putExtra("customer_has_permission", saleAmountAndNewCustomerHasPermission);
                        startActivityForResult(intentNC, REQUEST_CODE_SALE_AMOUNT_AND_NEW_CUSTOMER);
                    }
                }
                break;
            case R.id.ll_customer_today:
                String customerTodayNum = tvCustomerToday.getText().toString();
                // The today count text is empty until displayDetail writes it, so taps before the
                // first detail response are ignored.
                if (!TextUtils.isEmpty(customerTodayNum)) {
                    // Type 0 with the code of the tapped period; the title list always holds all
                    // three customer periods, and the code picks which one is shown first.
                    enterReportSimpleDetail(0, "JRXZ", getString(R.string.today_add), getBriefingCustomerTitleList());
                }
                break;
            case R.id.ll_customer_week:
                String customerWeekNum = tvCustomerWeek.getText().toString();
                if (!TextUtils.isEmpty(customerWeekNum)) {
                    enterReportSimpleDetail(0, "BZXZ", getString(R.string.week_add), getBriefingCustomerTitleList());
                }
                break;
            case R.id.ll_customer_month:
                String customerMonthNum = tvCustomerMonth.getText().toString();
                if (!TextUtils.isEmpty(customerMonthNum)) {
                    enterReportSimpleDetail(0, "BYXZ", getString(R.string.month_add), getBriefingCustomerTitleList());
                }
                break;
            case R.id.tv_more_analysis:
                Intent intentMA = new Intent(getActivity(), CustomerLoseAnalysisActivity.class);
                startActivity(intentMA);
                break;
            case R.id.tv_wait_for_allocation:
                Intent intentNPC = new Intent(getActivity(), NewPublicCustomerActivity.class);
                // Uses REQUEST_CODE_DETAIL, so an OK result from the allocation screen reloads
                // every section, not only the detail.
                startActivityForResult(intentNPC, REQUEST_CODE_DETAIL);
                break;
            case R.id.tv_sale_amount_trend_chart:
                String selectedPersonName2 = tvPerson.getText().toString();
                Intent intentSATC = new Intent(getActivity(), ReportTrendChartActivity.class);
                intentSATC.putExtra("from_type", ReportTrendChartActivity.TYPE_SALE_AMOUNT);
                intentSATC.putExtra("selected_person_id", selectedPersonId);
                intentSATC.putExtra("selected_person_name", selectedPersonName2);
                startActivity(intentSATC);
                break;
            case R.id.rl_sale_amount_chart:
                if (saleAmountStatus != -1) {
                    if (saleAmountStatus == 0) {
                        if (!TextUtils.isEmpty(saleAmountAndNewCustomerHasPermission)) {
                            if ("false".equalsIgnoreCase(saleAmountAndNewCustomerHasPermission)) {
                                TipDialog.tipDialog(getActivity(), getString(R.string.no_permission_for_set_target));
                                break;
                            }
                            Intent intent = new Intent(getActivity(), PerformanceTargetSettingActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SALE_AMOUNT_AND_NEW_CUSTOMER);
                        }
                    } else if (saleAmountStatus == 1) {
                        Intent intentSM = new Intent(getActivity(), ResultsTheDetailsActivity.class);
                        intentSM.putExtra("from_type", ResultsTheDetailsActivity.TYPE_SALE_AMOUNT);
                        intentSM.putExtra("selected_person_id", department.getId());
                        intentSM.putExtra("selected_person_name", department.getName());
                        intentSM.putExtra("customer_has_permission", saleAmountAndNewCustomerHasPermission);
                        startActivityForResult(intentSM, REQUEST_CODE_SALE_AMOUNT_AND_NEW_CUSTOMER);
                    }
                }
                break;
            case R.id.ll_sale_amount_week:
                // orderWeekNum is null until displayDetail, so this guard ignores the tap until
                // the first detail response.
                if (!TextUtils.isEmpty(orderWeekNum)) {
                    // Type 1 pairs with the two-entry order title list, which has no today entry.
                    enterReportSimpleDetail(1, "BZXZ", getString(R.string.week_add), getBriefingOrderTitleList());
                }
                break;
            case R.id.ll_sale_amount_month:
                if (!TextUtils.isEmpty(orderMonthNum)) {
                    enterReportSimpleDetail(1, "BYXZ", getString(R.string.month_add), getBriefingOrderTitleList());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DETAIL) {
                if (presenter != null) {
                    // Full reload of all sections for the current person, then the host activity
                    // is told that data changed.
                    loadData();
                    getActivity().setResult(Activity.RESULT_OK);
                }
            }else if (requestCode == REQUEST_CODE_SALE_AMOUNT_AND_NEW_CUSTOMER) {
                if (presenter != null) {
                    // Only the detail block is requested again, which refreshes the target
                    // statuses, rings and counts.
                    presenter.loadDetail(selectedPersonId);
                }
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    @Override
    public void displayPerson(PersonListWrap personListWrap) {
        // A null response or null data leaves the list, the label and the selected id as they
        // were.
        if (personListWrap != null && personListWrap.getData() != null) {
            // The list is rebuilt from scratch, turning each Person into a SimpleDetail carrying
            // just its id and name.
            personList.clear();
            for(Person item : personListWrap.getData()){
                SimpleDetail person = new SimpleDetail();
                person.setId(item.getId());
                person.setName(item.getName());
                personList.add(person);
            }
            adapter.notifyDataSetChanged();

            // The first person becomes the selection only when its name is non-empty; otherwise
            // the label and selectedPersonId keep their old values, although row 0 is still marked
            // checked below.
            if (personList != null && personList.size() > 0 && !TextUtils.isEmpty(personList.get(0).getName())) {
                tvPerson.setText(personList.get(0).getName());
                selectedPersonId = personList.get(0).getId();
            }
            adapter.check(0);
        }
    }

    @Override
    public void displayExecution(LeftCondition condition) {
        // A null response keeps the previous execution tiles on screen.
        if (condition != null && condition.getData() != null) {
            executionList.clear();
            executionList.addAll(condition.getData());
            executionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayAllocation(ReportPublicCustomerWrap reportPublicCustomerWrap) {
        if (reportPublicCustomerWrap != null && reportPublicCustomerWrap.getData() != null) {
            // The total is inserted into the format string as it arrives, with no number
            // formatting.
            String total = reportPublicCustomerWrap.getData().getNeedAssignCustomerTotal();
            tvWaitForAllocation.setText(String.format(getString(R.string.wait_for_allocation), total));
            String hasPermission = reportPublicCustomerWrap.getData().getHasPermission();
            // Only "N", in any case, hides the allocation block and its divider; no other value
            // makes them visible again, so once hidden they stay hidden for this view.
            if ("N".equalsIgnoreCase(hasPermission)) {
                rlAllocation.setVisibility(View.GONE);
                vAllocation.setVisibility(View.GONE);
            }
            List<NameTotalSimpleDTO> publicCustomerList = reportPublicCustomerWrap.getData().getChangeInfo();
            allocationList.clear();
            // A null or empty change list leaves the grid empty, since the list was already
            // cleared above.
            if (publicCustomerList != null && publicCustomerList.size() > 0) {
                allocationList.addAll(publicCustomerList);
            }
            allocationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayDetail(ResultBriefingDetail resultBriefingDetail) {
        // A null response or null data leaves both the sale-amount and customer blocks as they
        // were.
        if (resultBriefingDetail != null && resultBriefingDetail.getData() != null) {
            ResultBriefingDetail.DataEntity detail = resultBriefingDetail.getData();

            // A zero target shows the set-target prompt in brown at 15sp and sets status 0; the
            // ring and percent text are not touched on this path.
            if (detail.getSalesOrderAmtTarget() == 0) {
                tvSaleAmountNum.setText(getString(R.string.set_target));
                tvSaleAmountNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_color_brown));
                tvSaleAmountNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                saleAmountStatus = 0;
            } else {
                saleAmountStatus = 1;

                try {
                    String saleOrderAmtPercentStr = detail.getSalesOrderAmtPercent();
                    // The percent arrives as a fraction string, so it is scaled by 100 and rounded
                    // with rint, which rounds halves to even: "0.456" gives 45.6, then 46 on the
                    // ring and the text "46%", while "0.125" gives 12.5 and rounds to 12.
                    float saleOrderAmtPercent = Float.parseFloat(saleOrderAmtPercentStr) * 100;
                    crpSaleAmountChart.setPercent((int) Math.rint(saleOrderAmtPercent));
                    tvSaleAmountPercent.setText((int) Math.rint(saleOrderAmtPercent) + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The two-character prefix is placed before the target string, and
                // setSaleOrderAmtTargetStyle colors from index 2 up to the last character, so the
                // target figure is orange.
                if (!TextUtils.isEmpty(detail.getSalesOrderAmtTargetString())) {
                    setSaleOrderAmtTargetStyle("目标" + detail.getSalesOrderAmtTargetString(), tvSaleAmountNum);
                }
            }

            // The counts are kept as strings so the week and month taps can test them; after any
            // detail response they are non-empty, even when the count is zero.
            orderWeekNum = String.valueOf(detail.getWeekOrderSize());
            orderMonthNum = String.valueOf(detail.getMonthOrderSize());
            // With a week count of 3 the text becomes "3" plus the unit, and only the "3" gets the
            // 18dp size.
            setVariantStyle(orderWeekNum + ORDER_DATA_UNIT_FIRST, tvSaleAmountWeekSize);
            // The amount strings come ready-formatted; their last character keeps the normal size,
            // and an empty string leaves the view unchanged.
            setVariantStyle(detail.getWeekAddOrderAmtString(), tvSaleAmountWeekAmount);
            setVariantStyle(orderMonthNum + ORDER_DATA_UNIT_FIRST, tvSaleAmountMonthSize);
            setVariantStyle(detail.getMonthAddOrderAmtString(), tvSaleAmountMonthAmount);

            // Same three-state handling as the sale amount, but the prompt is blue and the target
            // is shown through the HTML format string.
            if (detail.getAddCustomerTarget() == 0) {
                tvCustomerNum.setText(getString(R.string.set_target));
                tvCustomerNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_color_blue));
                tvCustomerNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                newCustomerStatus = 0;
            } else {
                newCustomerStatus = 1;

                try {
                    String addCustomerPercentStr = detail.getAddCustomerPercent();
                    float addCustomerPercent = Float.parseFloat(addCustomerPercentStr) * 100;
                    crpCustomer.setPercent((int) Math.rint(addCustomerPercent));
                    tvCustomerPercent.setText((int) Math.rint(addCustomerPercent) + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // setDetail inserts the target number into the format string and renders it as
                // HTML; the value is never empty here because it comes from String.valueOf of a
                // non-zero target.
                setDetail(tvCustomerNum, getString(R.string.target_blue_format), String.valueOf(detail.getAddCustomerTarget()));
            }

            // These texts also act as the guards for the today, week and month customer taps in
            // onViewClicked.
            tvCustomerToday.setText(String.valueOf(detail.getTodayAddCustomer()));
            tvCustomerWeek.setText(String.valueOf(detail.getWeekAddCustomer()));
            tvCustomerMonth.setText(String.valueOf(detail.getMonthAddCustomer()));
        }
    }

    @Override
    public void displaySaleAmountAndNewCustomerPermission(SimpleResult result) {
        if (result != null) {
            // The raw data string is stored; if it is null, TextUtils.isEmpty treats it as empty,
            // so the set-target taps do nothing.
            saleAmountAndNewCustomerHasPermission = result.getData();
        }
    }

    @Override
    public void displayDepartment(DepartmentListWrap departmentListWrap) {
        // Only the first department is used; an empty or null list leaves the previous id and name
        // in place.
        if (departmentListWrap != null && departmentListWrap.getData() != null && departmentListWrap.getData().size() > 0) {
            department.setName(departmentListWrap.getData().get(0).getName());
            department.setId(departmentListWrap.getData().get(0).getId());
        }
    }

    @Override
    public void displayFunnel(SaleFunnelWrap saleFunnelWrap) {
        if (saleFunnelWrap != null && saleFunnelWrap.getData() != null) {
            funnelList.clear();
            // The placeholder follows the size of the new data; the list has already been cleared,
            // so an empty response leaves the funnel empty.
            if (saleFunnelWrap.getData().size() > 0) {
                funnelList.addAll(saleFunnelWrap.getData());
                llNoDataSaleFunnel.setVisibility(View.GONE);
            } else {
                llNoDataSaleFunnel.setVisibility(View.VISIBLE);
            }
            funnelAdapter.notifyDataSetChanged();
        } else {
            // A null response shows the placeholder but does not clear the old rows, so
            // notifyDataSetChanged is not needed on this path.
            llNoDataSaleFunnel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayCustomerLoseAnalysis(TrendChartCustomer trendChartCustomer) {
        if (trendChartCustomer != null && trendChartCustomer.getData() != null) {
            // The chart is rebuilt from the raw count list even when that list is null or empty;
            // setPieChartData then gives it an empty data set.
            setPieChartData(chartCustomerLose, trendChartCustomer.getData().getCountInfo());

            // The total is shown with no decimals and the unit appended; for example 12.6 becomes
            // "13", and under DecimalFormat's default half-even rounding 12.5 becomes "12".
            tvCustomerLoseContent2.setText(decimalFormat(trendChartCustomer.getData().getTotal()) + "个");

            customerLoseDescList.clear();
            // The summary labels and the placeholder depend only on whether the count list has
            // entries, not on the total.
            if (trendChartCustomer.getData().getCountInfo() != null && trendChartCustomer.getData().getCountInfo().size() > 0) {
                customerLoseDescList.addAll(trendChartCustomer.getData().getCountInfo());
                tvCustomerLoseContent1.setVisibility(View.VISIBLE);
                tvCustomerLoseContent2.setVisibility(View.VISIBLE);
                llNoDataCustomerLoseAnalysis.setVisibility(View.GONE);
            } else {
                tvCustomerLoseContent1.setVisibility(View.GONE);
                tvCustomerLoseContent2.setVisibility(View.GONE);
                llNoDataCustomerLoseAnalysis.setVisibility(View.VISIBLE);
            }
            customerLoseDescAdapter.notifyDataSetChanged();
        } else {
            // On a null response the chart and the list keep their previous contents while the
            // placeholder is shown.
            tvCustomerLoseContent1.setVisibility(View.GONE);
            llNoDataCustomerLoseAnalysis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayReceiveMoneyStatistics(TrendChartCustomer trendChartCustomer) {
        if (trendChartCustomer != null && trendChartCustomer.getData() != null) {
            // Same chart handling as the loss analysis, but the total is shown as the preformatted
            // string from the response.
            setPieChartData(chartReceiveMoneyStatistics, trendChartCustomer.getData().getCountInfo());

            tvReceiveMoneyStatisticsContent2.setText(trendChartCustomer.getData().getTotalString());

            receiveMoneyStatisticsList.clear();
            if (trendChartCustomer.getData().getCountInfo() != null && trendChartCustomer.getData().getCountInfo().size() > 0) {
                receiveMoneyStatisticsList.addAll(trendChartCustomer.getData().getCountInfo());
            }
            receiveMoneyStatisticsAdapter.notifyDataSetChanged();

            // Visibility here depends on the numeric total rather than on the list size, so a list
            // whose entries sum to zero still shows the placeholder and hides the rows.
            if (trendChartCustomer.getData().getTotal() > 0) {
                tvReceiveMoneyStatisticsContent1.setVisibility(View.VISIBLE);
                tvReceiveMoneyStatisticsContent2.setVisibility(View.VISIBLE);
                rvReceiveMoneyStatistics.setVisibility(View.VISIBLE);
                llNoDataReceiveMoneyStatistics.setVisibility(View.GONE);
            } else {
                tvReceiveMoneyStatisticsContent1.setVisibility(View.GONE);
                tvReceiveMoneyStatisticsContent2.setVisibility(View.GONE);
                rvReceiveMoneyStatistics.setVisibility(View.GONE);
                llNoDataReceiveMoneyStatistics.setVisibility(View.VISIBLE);
            }
        } else {
            tvReceiveMoneyStatisticsContent1.setVisibility(View.GONE);
            llNoDataReceiveMoneyStatistics.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayCustomerConversionRate(CustomerConversionRate customerConversionRate) {
        if (customerConversionRate != null && customerConversionRate.getData() != null) {
            customerConversionRateList.clear();
            if (customerConversionRate.getData().size() > 0) {
                // The surplus is removed from the response list in place before copying: with six
                // entries, subList(4, 6).clear() drops indexes 4 and 5 and leaves the first four.
                if (customerConversionRate.getData().size() > 4) {
                    customerConversionRate.getData().subList(4, customerConversionRate.getData().size()).clear();
                }
                customerConversionRateList.addAll(customerConversionRate.getData());
                llNoDataCustomerConversionRate.setVisibility(View.GONE);
            } else {
                llNoDataCustomerConversionRate.setVisibility(View.VISIBLE);
            }
            customerConversionRateAdapter.notifyDataSetChanged();
        } else {
            llNoDataCustomerConversionRate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化负责人列表
     */
    private void initRvPerson() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPullDown.setLayoutManager(linearLayoutManager);
        rvPullDown.setItemAnimator(new DefaultItemAnimator());
        // The second argument to the project's DividerItemDecoration selects its orientation; the
        // same value is used for the filter list.
        rvPullDown.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        personList = new ArrayList<>();

        adapter = new PullDownListAdapter(getActivity(), personList);

        rvPullDown.setAdapter(adapter);

        // A pick stores the person, updates the label and the checked row, closes the pull-down,
        // then reloads every section for that person.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            selectedPersonId = personList.get(position).getId();
            tvPerson.setText(personList.get(position).getName());
            adapter.check(position);
            setPullDown();
            if (presenter != null) {
                loadData();
            }
        });
    }

    /**
     * 初始化目标执行
     */
    private void initRvExecution() {
        // Three columns on a grid manager whose name states that it does not scroll; the same
        // layout is used for the allocation tiles.
        rvExecution.setLayoutManager(new CannotScrollGridLayoutManager(getActivity(), 3));
        rvExecution.setItemAnimator(new DefaultItemAnimator());

        executionList = new ArrayList<>();

        executionAdapter = new SquareDataShowAdapter(getActivity(), executionList);

        rvExecution.setAdapter(executionAdapter);

        executionAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Items whose value is one of these three codes open the list screen as type 4 and all
            // others as type 2; the title list is built from every current execution item, so the
            // list screen receives all of them as tabs.
            if ("JRWQ".equalsIgnoreCase(executionList.get(position).getValue())
                    || "BZWQ".equalsIgnoreCase(executionList.get(position).getValue())
                    || "BYWQ".equalsIgnoreCase(executionList.get(position).getValue())) {
                enterReportSimpleDetail(4, executionList.get(position).getValue(), executionList.get(position).getName(), getTitleList(executionList));
            } else {
                enterReportSimpleDetail(2, executionList.get(position).getValue(), executionList.get(position).getName(), getTitleList(executionList));
            }
        });
    }

    /**
     * 初始化待分配客户
     */
    private void initRvAllocation() {
        rvAllocation.setLayoutManager(new CannotScrollGridLayoutManager(getActivity(), 3));
        rvAllocation.setItemAnimator(new DefaultItemAnimator());

        allocationList = new ArrayList<>();

        allocationAdapter = new SquareDataShowAdapter(getActivity(), allocationList);

        rvAllocation.setAdapter(allocationAdapter);

        allocationAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Type 3 with the tapped item's value and name; the title list mirrors every current
            // allocation item.
            enterReportSimpleDetail(3, allocationList.get(position).getValue(), allocationList.get(position).getName(), getTitleList(allocationList));
        });
    }

    /**
     * 初始化销售漏斗
     */
    private void initRvFunnel() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        rvFunnel.setLayoutManager(linearLayoutManager);
        rvFunnel.setItemAnimator(new DefaultItemAnimator());

        funnelList = new ArrayList<>();

        funnelAdapter = new SaleFunnelAdapter(getActivity(), funnelList);
        rvFunnel.setAdapter(funnelAdapter);
    }

    /**
     * 初始化客户流失风险列表
     */
    private void initRvCustomerLoseDesc() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerLoseDesc.setLayoutManager(linearLayoutManager);
        rvCustomerLoseDesc.setItemAnimator(new DefaultItemAnimator());
        customerLoseDescList = new ArrayList<>();
        customerLoseDescAdapter = new TrendChartCustomerAdapter(getActivity(), customerLoseDescList);
        // The same adapter class serves both the loss and the receive-money lists; the type number
        // passed here selects its mode, 1 here and 2 for receive money.
        customerLoseDescAdapter.setType(1);
        rvCustomerLoseDesc.setAdapter(customerLoseDescAdapter);
    }

    /**
     * 初始化收款统计列表
     */
    private void initRvReceiveMoneyStatistics() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReceiveMoneyStatistics.setLayoutManager(linearLayoutManager);
        rvReceiveMoneyStatistics.setItemAnimator(new DefaultItemAnimator());
        receiveMoneyStatisticsList = new ArrayList<>();
        receiveMoneyStatisticsAdapter = new TrendChartCustomerAdapter(getActivity(), receiveMoneyStatisticsList);
        receiveMoneyStatisticsAdapter.setType(2);
        rvReceiveMoneyStatistics.setAdapter(receiveMoneyStatisticsAdapter);
    }

    /**
     * 初始化客户转化率
     */
    private void initRvCustomerConversionRate() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerConversionRate.setLayoutManager(linearLayoutManager);
        rvCustomerConversionRate.setItemAnimator(new DefaultItemAnimator());
        customerConversionRateList = new ArrayList<>();
        customerConversionRateAdapter = new CustomerConversionRateHorizontalBrAdapter(getActivity(), customerConversionRateList);
        rvCustomerConversionRate.setAdapter(customerConversionRateAdapter);
    }

    private void initRvCustomerConversionRateFilter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvCustomerConversionRateFilter.setLayoutManager(linearLayoutManager);
        rvCustomerConversionRateFilter.setItemAnimator(new DefaultItemAnimator());
        rvCustomerConversionRateFilter.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        customerConversionRateFilterList = new ArrayList<>();
        // Two fixed filter entries: the id is what is sent as countType, and the name is what the
        // checkbox shows once that entry is picked.
        SimpleDetail detail1 = new SimpleDetail();
        detail1.setId("KHLY");
        detail1.setName("来源");
        customerConversionRateFilterList.add(detail1);
        SimpleDetail detail2 = new SimpleDetail();
        detail2.setId("KHLX");
        detail2.setName("类型");
        customerConversionRateFilterList.add(detail2);

        cbSource.setText("来源");


        customerConversionRateFilterAdapter = new NameAdapter(getActivity(), customerConversionRateFilterList);
        rvCustomerConversionRateFilter.setAdapter(customerConversionRateFilterAdapter);

        customerConversionRateFilterAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Only the conversion-rate section is reloaded on a pick, but the stored id is also
            // used by every later loadData.
            rateFilterId = customerConversionRateFilterList.get(position).getId();
            cbSource.setText(customerConversionRateFilterList.get(position).getName());
            simplePopWindow.dismiss();
            if (presenter != null) {
                presenter.loadCustomerConversionRate(getCriteria(selectedPersonId, rateFilterId));
            }
        });
    }

    /**
     * 加载目标执行、待分配客户、经营统计、销售漏斗、客户流失风险数据、收款统计数据、客户转化率数据及设置目标权限
     */
    private void loadData() {
        // Eight requests; all but the permission one are keyed by selectedPersonId, the loss and
        // receive-money criteria carry an empty countType, and only conversion rate uses the
        // current filter.
        if (presenter != null) {
            presenter.loadExecution(selectedPersonId);
            presenter.loadAllocation(selectedPersonId);
            presenter.loadDetail(selectedPersonId);
            presenter.loadFunnel(selectedPersonId);
            presenter.loadCustomerLoseAnalysis(getCriteria(selectedPersonId, ""));
            presenter.loadReceiveMoneyStatistics(getCriteria(selectedPersonId, ""));
            presenter.loadCustomerConversionRate(getCriteria(selectedPersonId, rateFilterId));
            presenter.loadSaleAmountAndNewCustomerPermission();
        }
    }


    /**
     * 是否处理返回键
     */
    public boolean onBackPressed() {
        // Meant to be called by the host activity on back; it returns true only when the person
        // list is open, in which case it closes it and the back press is consumed.
        boolean handled = false;
        if (llPullDown.getVisibility() == View.VISIBLE) {
            setPullDown();
            handled = true;
        }
        return handled;
    }

    /**
     * double类型格式化为整数
     */
    private String decimalFormat(double value) {
        // The pattern has no fraction digits, so 7.4 gives "7" and 0.3 gives "0"; DecimalFormat's
        // default half-even rounding applies to ties.
        DecimalFormat df = new DecimalFormat("###0");
        return df.format(value);
    }

    /**
     * 展示/隐藏下拉负责人列表
     */
    private void setPullDown() {
        // Only GONE opens the list; any other state, including INVISIBLE, closes it, and the arrow
        // icon is switched to match.
        if (llPullDown.getVisibility() == View.GONE) {
            llPullDown.setVisibility(View.VISIBLE);
            tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_dropdown_sel), null);
        } else {
            llPullDown.setVisibility(View.GONE);
            tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_dropdown_nor), null);
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param windowAlpha
     */
    private void setWindowAlpha(float windowAlpha) {
        // Changes the host activity's window attributes, so the dimming affects the whole screen
        // and not just this fragment.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = windowAlpha;
        // An exact float comparison; the only callers pass 0.5f to dim and 1.0f to restore, and
        // any value other than 1 keeps the dim flag on.
        if (windowAlpha == 1f) {
            getActivity().getWindow().clearFlags((WindowManager.LayoutParams.FLAG_DIM_BEHIND));
        } else {
            getActivity().getWindow().addFlags((WindowManager.LayoutParams.FLAG_DIM_BEHIND));
        }
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 设置销售额目标样式
     *
     * @param text content
     * @param view need set
     */
    private void setSaleOrderAmtTargetStyle(String text, TextView view) {
        SpannableString sp = new SpannableString(text);
        // The span starts after the two-character prefix and ends before the last character: for a
        // seven-character text, orange covers indexes 2 through 5.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.orange)), 2
                , text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(sp);
    }

    /**
     * 设置数值部分字号
     *
     * @param view need set
     */
    private void setVariantStyle(String text, TextView view) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString sp = new SpannableString(text);
            // The second argument marks 18 as dip; the span covers all but the last character, so
            // "3" plus the unit enlarges only the "3", and a one-character text gets an empty
            // span.
            sp.setSpan(new AbsoluteSizeSpan(18, true), 0
                    , text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(sp);
        }
    }

    /**
     * 设置格式化后的html文本，内容为空时隐藏
     *
     * @param view need set
     */
    private void setDetail(TextView view, String toFormatStr, String detail) {
        // An empty detail hides the view entirely instead of showing the bare format string.
        if (!TextUtils.isEmpty(detail)) {
            view.setVisibility(View.VISIBLE);
            // Below API 24 the one-argument fromHtml is used; from API 24 on, the overload with a
            // mode flag is called, using compact mode.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                view.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                view.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 获取标题列表
     *
     * @param simpleDTOList List<NameTotalSimpleDTO>
     * @return List<SimpleDetail>
     */
    private ArrayList<SimpleDetail> getTitleList(List<NameTotalSimpleDTO> simpleDTOList) {
        // Each item's value becomes the id and its name the title, in list order, so the detail
        // screen's tabs match the section's tiles.
        ArrayList<SimpleDetail> originalTitleList = new ArrayList<>();
        for (NameTotalSimpleDTO item : simpleDTOList) {
            SimpleDetail detail = new SimpleDetail();
            detail.setId(item.getValue());
            detail.setName(item.getName());
            originalTitleList.add(detail);
        }
        return originalTitleList;
    }

    /**
     * 经营统计-添加客户-标题
     */
    private ArrayList<SimpleDetail> getBriefingCustomerTitleList() {
        // Three fixed entries whose ids are the same codes the today, week and month customer taps
        // pass as report_detail.
        ArrayList<SimpleDetail> originalTitleList = new ArrayList<>();
        SimpleDetail todayAdd = new SimpleDetail();
        todayAdd.setId("JRXZ");
        todayAdd.setName(getString(R.string.today_add));
        originalTitleList.add(todayAdd);
        SimpleDetail weekAdd = new SimpleDetail();
        weekAdd.setId("BZXZ");
        weekAdd.setName(getString(R.string.week_add));
        originalTitleList.add(weekAdd);
        SimpleDetail monthAdd = new SimpleDetail();
        monthAdd.setId("BYXZ");
        monthAdd.setName(getString(R.string.month_add));
        originalTitleList.add(monthAdd);
        return originalTitleList;
    }

    /**
     * 经营统计-添加订单-标题
     */
    private ArrayList<SimpleDetail> getBriefingOrderTitleList() {
        // Only two entries, matching the week and month order taps; there is no today entry for
        // orders.
        ArrayList<SimpleDetail> originalTitleList = new ArrayList<>();
        SimpleDetail weekAdd = new SimpleDetail();
        weekAdd.setId("BZXZ");
        weekAdd.setName(getString(R.string.week_add));
        originalTitleList.add(weekAdd);
        SimpleDetail monthAdd = new SimpleDetail();
        monthAdd.setId("BYXZ");
        monthAdd.setName(getString(R.string.month_add));
        originalTitleList.add(monthAdd);
        return originalTitleList;
    }

    /**
     * 进入详情页面
     *
     * @param type              0:经营统计-添加客户 1:经营统计-添加订单 2:目标执行 3:待分配客户 4:目标执行中的JRWQ/BZWQ/BYWQ项
     * @param reportDetail
     * @param originalTitleList List<SimpleDetail> tag 列表
     */
    private void enterReportSimpleDetail(int type, String reportDetail, String title, ArrayList<SimpleDetail> originalTitleList) {
        // Every list launch shares REQUEST_CODE_DETAIL, so an OK result from any of them reruns
        // the full loadData.
        Intent intent = new Intent(getActivity(), ResultBriefingListActivity.class);
        intent.putExtra("from_type", type);
        intent.putExtra("report_type", "target");
        intent.putExtra("report_detail", reportDetail);
        intent.putExtra("title", title);
        intent.putExtra("selected_person_id", selectedPersonId);
        // ArrayList implements Serializable, so this call resolves to the Serializable overload of
        // putExtra.
        intent.putExtra("title_list", originalTitleList);
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    /**
     * 获取筛选条件
     *
     * @param selectedPersonId 负责人id
     * @return 筛选条件
     */
    private String getCriteria(String selectedPersonId, String countType) {
        // Produces a JSON string shaped as
        // {"condition":{"companyId","currentUserId","principalUserId","countType"}}, with the
        // company and user ids read from the presenter at call time.
        JSONObject criteria = new JSONObject();
        JSONObject condition = new JSONObject();

        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        condition.put("principalUserId", selectedPersonId);
        condition.put("countType", countType);

        criteria.put("condition", condition);

        return criteria.toString();
    }

    /**
     * Called once per chart from initData to set appearance only; data arrives later through
     * setPieChartData.
     */
    private void setPieChart(PieChart chart) {
        // Slices use raw totals rather than percentages, so each slice's share comes from the
        // totals themselves.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);

        // 设置背景颜色
        chart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        //设置间距
        chart.setExtraOffsets(0, 0, 0, 0);

        // 设置拖动减速摩擦系数
        chart.setDragDecelerationFrictionCoef(0.95f);

        // 设置初始旋转角度，禁止手动旋转
        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);

        //设置是否可以点击
        chart.setHighlightPerTapEnabled(false);

        //设置动画
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // 设置无数据文字和扇区标签
        chart.setNoDataText("");
        chart.setDrawEntryLabels(true);
        chart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.white));
        // The 12dp size is converted to pixels with the project's DensityUtils before being handed
        // to the chart.
        chart.setEntryLabelTextSize(DensityUtils.dip2px(getActivity(), 12));

        //设置中间空心圆
        chart.setDrawHoleEnabled(true);
        // The hole and the translucent circle share the same 60 percent radius, so no translucent
        // band is visible around the hole.
        chart.setHoleRadius(60f);
        chart.setTransparentCircleRadius(60f);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(50);

        //设置空心圆颜色为白色
        chart.setHoleColor(Color.WHITE);

        //设置饼状图中间文字
        chart.setDrawCenterText(true);
        // The center text is switched on but left empty, so nothing is drawn in the middle.
        chart.setCenterText("");
        chart.setCenterTextSize(15);
        chart.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.text_main));

        // 隐藏图例
        Legend legend = chart.getLegend();
        // With the legend off and no values drawn, the adapters' lists are the only key to the
        // slices.
        legend.setEnabled(false);
    }

    /**
     * Builds one slice and one color per count item, keeping the two lists aligned by index, then
     * replaces the chart's data and redraws.
     */
    private void setPieChartData(PieChart chart, List<TrendChartCustomer.DataEntity.CountInfoEntity> contentList) {
        ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Fallback palette used when an item has no color or one that cannot be parsed.
        String[] randomColorList = {
                "#4DA9EB",//蓝色
                "#FFBE47",//黄色
                "#FF7F5C",//红色
                "#32D5A5"//绿色
        };

        if (contentList != null) {
            for (TrendChartCustomer.DataEntity.CountInfoEntity item : contentList) {
                // The total is cut to a whole number before becoming the slice value, so 3.9
                // becomes 3; slices get empty labels.
                pieEntryList.add(new PieEntry((long) item.getTotal(), ""));
                if (!TextUtils.isEmpty(item.getColor())) {
                    try {
                        // Color.parseColor throws IllegalArgumentException for strings it does not
                        // recognise, which the catch turns into a palette color.
                        colors.add(Color.parseColor(item.getColor()));
                    } catch (Exception e) {
                        // The index is taken after the entry was added, so the first fallback uses
                        // index 1 ("#FFBE47") and the fourth wraps to index 0 ("#4DA9EB").
                        colors.add(Color.parseColor(randomColorList[pieEntryList.size() % 4]));
                    }
                } else {
                    colors.add(Color.parseColor(randomColorList[pieEntryList.size() % 4]));
                }
            }
        }

        // A null content list leaves both lists empty, giving an empty data set and a blank chart,
        // since the no-data text is empty.
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        // Values are not drawn, so the text color, size and percent formatter below only take
        // effect if drawing values is switched on.
        pieData.setDrawValues(false);//不显示百分比
        pieData.setValueTextColor(ContextCompat.getColor(getContext(), R.color.white));
        pieData.setValueTextSize(12f);
        pieData.setValueFormatter(new PercentFormatter());

        chart.setData(pieData);

        // undo all highlights
        chart.highlightValues(null);
        // Forces a redraw so the new data set shows at once.
        chart.invalidate();
    }
}
