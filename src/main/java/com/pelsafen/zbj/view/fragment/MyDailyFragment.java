/*
 * Shows one user's daily sales report for a chosen day: new, followed and overdue customer counts,
 * two "beat percent" donuts and two month-trend line charts comparing the user with the department
 * average. The view starts with today as the date and asks the presenter to load data; the
 * presenter calls back into displayMyDaily, which fills the text, copies the series into the field
 * lists and redraws the charts through LineChartManager. Picking another day in displayTime
 * updates dateId, the filter text and showInX, then reloads. The presenter must be injected
 * through setPresenter before the view is created, or no data is requested.
 */
package com.pelsafen.zbj.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.CanViewDailyActivity;
import com.pelsafen.zbj.activity.ReportSimpleDetailActivity;
import com.pelsafen.zbj.contract.MyDailyContract;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.MyDailySource;
import com.pelsafen.zbj.view.widget.LineChartManager;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的日报
 */
public class MyDailyFragment extends BaseFragment implements MyDailyContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_no_follower_in_time)
    TextView tvNoFollowerInTime;
    @BindView(R.id.dp_business_analyze)
    DonutProgress dpBusinessAnalyze;
    @BindView(R.id.tv_business_source)
    TextView tvBusinessSource;
    @BindView(R.id.tv_business_analyze_hint)
    TextView tvBusinessAnalyzeHint;
    @BindView(R.id.tv_business_trend)
    TextView tvBusinessTrend;
    @BindView(R.id.rb_business_departmental_average)
    RadioButton rbBusinessDepartmentalAverage;
    @BindView(R.id.rb_business_my_data)
    RadioButton rbBusinessMyData;
    @BindView(R.id.rg_business)
    RadioGroup rgBusiness;
    @BindView(R.id.line_chart_business)
    LineChart lineChartBusiness;
    @BindView(R.id.dp_customer_analyze)
    DonutProgress dpCustomerAnalyze;
    @BindView(R.id.tv_customer_analyze_hint)
    TextView tvCustomerAnalyzeHint;
    @BindView(R.id.tv_new_customer_trend)
    TextView tvNewCustomerTrend;
    @BindView(R.id.rb_new_customer_departmental_average)
    RadioButton rbNewCustomerDepartmentalAverage;
    @BindView(R.id.rb_new_customer_my_data)
    RadioButton rbNewCustomerMyData;
    @BindView(R.id.rg_new_customer)
    RadioGroup rgNewCustomer;
    @BindView(R.id.tv_can_view_daily)
    TextView tvCanViewDaily;
    @BindView(R.id.tv_business_analyze_percent)
    TextView tvBusinessAnalyzePercent;
    @BindView(R.id.tv_customer_analyze_percent)
    TextView tvCustomerAnalyzePercent;
    @BindView(R.id.line_chart_new_customer)
    LineChart lineChartNewCustomer;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private
    Unbinder unbinder;

    /**
     * May be null; every call that requests data is guarded, except getSourceCriteria, which only
     * runs inside those guards.
     */
    private MyDailyContract.Presenter presenter;

    protected Typeface mTf;
    private String year;
    private String month;
    private String day;
    private int monthNow;
    private int yearNow;
    private int dayNow;
    /**
     * The selected day as "yyyy-MM-dd". It is sent to ReportSimpleDetailActivity and is always
     * written together with tvFilter, whose text is what getSourceCriteria sends.
     */
    private String dateId;//日期

    private LineChartManager chanceChartManager, customerChartManager;
    /**
     * Day of month of the selected date, passed as the last argument to both showLineChart calls.
     */
    private int showInX = 1;
    /**
     * Legend names in the same order as the y series: department average first, then the user's
     * own data.
     */
    List<String> names = new ArrayList<>();

    /**
     * Grows by two entries on every setBusinessData call, while customerChartColor is filled once
     * in initData.
     */
    private List<Integer> chanceChartColor = new ArrayList<>();
    private List<Integer> customerChartColor = new ArrayList<>();
    /**
     * Working copies of the latest series; displayMyDaily clears and refills them before each
     * chart redraw.
     */
    private List<MyDailySource.DataBean.SalesChanceInfoBean> salesChanceInfoBeen = new ArrayList<>();
    private List<MyDailySource.DataBean.DepartmentSalesChanceInfoBean> departmentSalesChanceInfoBeen = new ArrayList<>();
    private List<MyDailySource.DataBean.CustomerInfoBean> customerInfoBeen = new ArrayList<>();
    private List<MyDailySource.DataBean.DepartmentCustomerInfoBean> departmentCustomerInfoBeen = new ArrayList<>();


    public MyDailyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MyDailyFragment.
     */
    public static MyDailyFragment newInstance() {
        MyDailyFragment fragment = new MyDailyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_daily, container, false);
        // Binding must happen before onViewCreated, because initData writes to the bound views at
        // once.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Runs once per view creation, so names and customerChartColor gain their two entries again
     * each time the view is recreated.
     */
    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.my_daily));

        year = String.valueOf(TimeUtils.getCurYear());
        yearNow = TimeUtils.getCurYear();
        monthNow = TimeUtils.getCurMonth();
        dayNow = TimeUtils.getCurDay();
        showInX = dayNow;

        // Month and day are zero padded to two digits, so month 3 and day 7 give "03" and "07" in
        // dateId.
        if (monthNow < 10) {
            month = "0" + String.valueOf(TimeUtils.getCurMonth());
        } else {
            month = String.valueOf(TimeUtils.getCurMonth());
        }
        if (dayNow < 10) {
            day = "0" + String.valueOf(TimeUtils.getCurDay());
        } else {
            day = String.valueOf(TimeUtils.getCurDay());
        }

        dateId = year + "-" + month + "-" + day;
        tvFilter.setText(dateId);

        names.add(getString(R.string.departmental_average));
        names.add(getString(R.string.my_data));

        customerChartColor.add(Color.rgb(191, 191, 191));
        customerChartColor.add(Color.rgb(74, 167, 254));


        // An empty no-data text keeps the charts blank until a load succeeds.
        lineChartBusiness.setNoDataText("");
        lineChartNewCustomer.setNoDataText("");


        chanceChartManager = new LineChartManager(lineChartBusiness);
        customerChartManager = new LineChartManager(lineChartNewCustomer);

        // The first load uses today's date, read back from tvFilter, which was just set above.
        if (presenter != null) {
            presenter.loadMyDaily(getSourceCriteria());
        }

        rgBusiness.setEnabled(false);
        rgNewCustomer.setEnabled(false);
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
     * Stops the presenter before unbind clears the view fields, so that work stopped here no
     * longer writes to cleared views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The no-network banner is shown only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(MyDailyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each detail row opens ReportSimpleDetailActivity only if its count text is non-empty. The
     * extras differ only in report_detail, title and total_num, and all of them carry the current
     * dateId.
     */
    @OnClick({R.id.rl_top_left, R.id.rl_filter, R.id.ll_new, R.id.ll_follow, R.id.ll_no_follow, R.id.tv_can_view_daily})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                // The top-left area acts as back and closes the whole host activity.
                getActivity().finish();
                break;
            case R.id.rl_filter:
                displayTime();
                break;
            case R.id.ll_new:
                String newNum = tvNew.getText().toString();
                if (!TextUtils.isEmpty(newNum)) {
                    Intent intentN = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentN.putExtra("from_type", 0);
                    intentN.putExtra("report_type", "dailyPaper");
                    intentN.putExtra("report_detail", "XZKH");
                    intentN.putExtra("title", getString(R.string.new_customer));
                    intentN.putExtra("total_num", newNum);
                    intentN.putExtra("date_id", dateId);
                    startActivity(intentN);
                }
                break;
            case R.id.ll_follow:
                String followNum = tvFollow.getText().toString();
                if (!TextUtils.isEmpty(followNum)) {
                    Intent intentF = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentF.putExtra("from_type", 0);
                    intentF.putExtra("report_type", "dailyPaper");
                    intentF.putExtra("report_detail", "GJKH");
                    intentF.putExtra("title", getString(R.string.follow_customer));
                    intentF.putExtra("total_num", followNum);
                    intentF.putExtra("date_id", dateId);
                    startActivity(intentF);
                }
                break;
            case R.id.ll_no_follow:
                String noFollowNum = tvNoFollowerInTime.getText().toString();
                if (!TextUtils.isEmpty(noFollowNum)) {
                    Intent intentNF = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentNF.putExtra("from_type", 0);
                    intentNF.putExtra("report_type", "dailyPaper");
                    intentNF.putExtra("report_detail", "WJSGJKH");
                    intentNF.putExtra("title", getString(R.string.not_in_time_follower));
                    intentNF.putExtra("total_num", noFollowNum);
                    intentNF.putExtra("date_id", dateId);
                    startActivity(intentNF);
                }
                break;
            case R.id.tv_can_view_daily:
                Intent intentView = new Intent(getActivity(), CanViewDailyActivity.class);
                startActivity(intentView);
                break;
        }
    }

    /**
     * Each count label is overwritten only when the server value is non-empty, so a missing value
     * keeps what the label showed before. The win-order line falls back to "0". A chart is redrawn
     * only when both its own and its department list are non-empty.
     */
    @Override
    public void displayMyDaily(MyDailySource myDailySource) {

        if (myDailySource != null && myDailySource.getData() != null) {

            MyDailySource.DataBean dataEntity = myDailySource.getData();

            if (!TextUtils.isEmpty(dataEntity.getAddCustomerNum())) {
                tvNew.setText(dataEntity.getAddCustomerNum());
            }
            if (!TextUtils.isEmpty(dataEntity.getFollowCustomerNum())) {
                tvFollow.setText(dataEntity.getFollowCustomerNum());
            }
            if (!TextUtils.isEmpty(dataEntity.getExpiredUnFollowCustomerNum())) {
                tvNoFollowerInTime.setText(dataEntity.getExpiredUnFollowCustomerNum());
            }

            if (!TextUtils.isEmpty(dataEntity.getWinOrderNum())) {
                tvBusinessSource.setText(String.format(getString(R.string.win_order_number), dataEntity.getWinOrderNum()));
            } else {
                tvBusinessSource.setText(String.format(getString(R.string.win_order_number), "0"));
            }

            if (!TextUtils.isEmpty(dataEntity.getMonth())) {
                tvBusinessTrend.setText(String.format(getString(R.string.month_business_trend), dataEntity.getMonth()));
                tvNewCustomerTrend.setText(String.format(getString(R.string.month_new_customer_trend), dataEntity.getMonth()));
            }

            // The percent string is cut before "%" and rounded half up to a whole number, so
            // "45.5%" shows as "46%" and the donut gets "46". A value without "%" makes
            // substring(0, -1) throw; the catch leaves both views unchanged, as it does for a
            // non-numeric prefix.
            String percentChance = dataEntity.getBeatPercentByOrder();
            if (!TextUtils.isEmpty(percentChance)) {
                try {
                    percentChance = percentChance.substring(0, percentChance.indexOf("%"));
                    DecimalFormat df = new DecimalFormat("##0");
                    df.setRoundingMode(RoundingMode.HALF_UP);
                    String newPercent = df.format(Float.parseFloat(percentChance));
                    tvBusinessAnalyzePercent.setText(newPercent + "%");
                    dpBusinessAnalyze.setDonut_progress(newPercent);
                } catch (Exception e) {
                }
            }

            String percentCustomer = dataEntity.getBeatPercentByCustomer();
            if (!TextUtils.isEmpty(percentCustomer)) {
                try {
                    percentCustomer = percentCustomer.substring(0, percentCustomer.indexOf("%"));
                    DecimalFormat df = new DecimalFormat("##0");
                    df.setRoundingMode(RoundingMode.HALF_UP);
                    String newPercent = df.format(Float.parseFloat(percentCustomer));
                    tvCustomerAnalyzePercent.setText(newPercent + "%");
                    dpCustomerAnalyze.setDonut_progress(newPercent);
                } catch (Exception e) {
                }
            }

            // The lists are copied into fields rather than used directly, so setBusinessData reads
            // the latest series from the fields.
            if (dataEntity.getSalesChanceInfo() != null && dataEntity.getSalesChanceInfo().size() > 0
                    && dataEntity.getDepartmentSalesChanceInfo() != null && dataEntity.getDepartmentSalesChanceInfo().size() > 0) {
                salesChanceInfoBeen.clear();
                salesChanceInfoBeen.addAll(dataEntity.getSalesChanceInfo());
                departmentSalesChanceInfoBeen.clear();
                departmentSalesChanceInfoBeen.addAll(dataEntity.getDepartmentSalesChanceInfo());
                setBusinessData();
            }

            if (dataEntity.getCustomerInfo() != null && dataEntity.getCustomerInfo().size() > 0
                    && dataEntity.getDepartmentCustomerInfo() != null && dataEntity.getDepartmentCustomerInfo().size() > 0) {
                customerInfoBeen.clear();
                customerInfoBeen.addAll(dataEntity.getCustomerInfo());
                departmentCustomerInfoBeen.clear();
                departmentCustomerInfoBeen.addAll(dataEntity.getDepartmentCustomerInfo());
                setCustomerData();
            }
        }

    }

    /**
     * The picker offers only year, month and day, so the time part is ignored. Its range ends at
     * today, which blocks future dates. Confirming a date updates dateId, the filter text and
     * showInX, then reloads through the presenter.
     */
    private void displayTime() {
        KeyboardUtils.hideSoftInput(getActivity());
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);
        // monthNow counts from 1 (TimeUtils.getCurMonth), so the latest selectable date is today.
        endDate.set(yearNow, monthNow - 1, dayNow);

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, view) -> {
            // The date is formatted with TimeUtils.YMD_SDF and this value also becomes the filter
            // text that the reload sends.
            dateId = TimeUtils.date2String(date, TimeUtils.YMD_SDF);

            tvFilter.setText(dateId);

            // day of month of the picked date marks the point on the chart x axis
            Calendar pickedDate = Calendar.getInstance();
            pickedDate.setTime(date);
            showInX = pickedDate.get(Calendar.DAY_OF_MONTH);
            if (presenter != null) {
                presenter.loadMyDaily(getSourceCriteria());
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.start_time))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * The date sent is the text of tvFilter, so it must keep dateId's format. presenter is
     * dereferenced without a check, so callers must make sure it is non-null first.
     */
    private Criteria getSourceCriteria() {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCurrentUserId(presenter.getUserId());
        conditionBean.setCompanyId(presenter.getCompanyId());
        conditionBean.setDate(tvFilter.getText().toString());

        criteria.setCondition(conditionBean);
        return criteria;
    }

    /**
     * X values are 1..n from the length of the user's list, e.g. 30 entries give 1..30, while the
     * average series takes its length from the department list. The two series are not forced to
     * the same length.
     */
    private void setBusinessData() {
        chanceChartColor.add(Color.rgb(191, 191, 191));
        chanceChartColor.add(Color.rgb(255, 102, 0));

        ArrayList<Integer> xValues = new ArrayList<Integer>();
        for (int i = 0; i < salesChanceInfoBeen.size(); i++) {
            xValues.add(i + 1);
        }
        List<List<Float>> yValues = new ArrayList<List<Float>>();
        List<Float> avgValue = new ArrayList<Float>();
        List<Float> myValue = new ArrayList<Float>();
        for (int j = 0; j < departmentSalesChanceInfoBeen.size(); j++) {

            avgValue.add(Float.valueOf(departmentSalesChanceInfoBeen.get(j).getAvgNum()));
        }
        for (int j = 0; j < salesChanceInfoBeen.size(); j++) {
            myValue.add(Float.valueOf(salesChanceInfoBeen.get(j).getTotal()));
        }
        // The order of the series must match names and the color list: the average goes first,
        // then the user's values.
        yValues.add(avgValue);
        yValues.add(myValue);

        chanceChartManager.showLineChart(xValues, yValues, names, chanceChartColor, showInX);
        chanceChartManager.setDescription("");
    }

    /**
     * Same construction as setBusinessData but for the new-customer chart. It uses the fixed
     * two-color list filled in initData.
     */
    private void setCustomerData() {
        ArrayList<Integer> xValues = new ArrayList<Integer>();
        for (int i = 0; i < customerInfoBeen.size(); i++) {
            xValues.add(i + 1);
        }
        List<List<Float>> yValues = new ArrayList<List<Float>>();
        List<Float> avgValue = new ArrayList<Float>();
        List<Float> myValue = new ArrayList<Float>();
        for (int j = 0; j < departmentCustomerInfoBeen.size(); j++) {
            avgValue.add(Float.valueOf(departmentCustomerInfoBeen.get(j).getAvgNum()));
        }
        for (int j = 0; j < customerInfoBeen.size(); j++) {
            myValue.add(Float.valueOf(customerInfoBeen.get(j).getTotal()));
        }
        yValues.add(avgValue);
        yValues.add(myValue);

        customerChartManager.showLineChart(xValues, yValues, names, customerChartColor, showInX);
        customerChartManager.setDescription("");
    }
}
