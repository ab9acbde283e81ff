/*
 * Shows a daily sales report with a time filter (year, then month) and a person filter, six
 * summary counts and two line charts. A presenter, handed in through setPresenter, loads the
 * year/month list, the person list and the report, and calls back displayTime, displayPerson and
 * displayDailyPaperByUser to fill the views. Those callbacks fill lists that are shared by
 * reference with the year, month and person adapters. Month and person clicks update the shared
 * filter state (curYear, curMonth, dateId, selectedPerson) and reload the report with a Criteria
 * built by getSourceCriteria. Tapping a count opens ReportSimpleDetailActivity with that count and
 * the current filters. Views are bound and adapters built in onCreateView, before initData starts
 * the loads in onViewCreated.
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

import com.github.mikephil.charting.charts.LineChart;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.ReportSimpleDetailActivity;
import com.pelsafen.zbj.contract.CanViewDailyContract;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.MyDailySource;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.view.adapter.MonthAdapter;
import com.pelsafen.zbj.view.adapter.PersonAdapter;
import com.pelsafen.zbj.view.adapter.YearAdapter;
import com.pelsafen.zbj.view.widget.LineChartManager;

import java.util.ArrayList;
import java.util.List;

public class CanViewDailyFragment extends BaseFragment implements CanViewDailyContract.View {
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_no_follower_in_time)
    TextView tvNoFollowerInTime;
    @BindView(R.id.line_chart_win_order)
    LineChart lineChartWinOrder;
    @BindView(R.id.line_chart_increased_customer)
    LineChart lineChartIncreasedCustomer;
    @BindView(R.id.tv_win_order)
    TextView tvWinOrder;
    @BindView(R.id.tv_lose_order)
    TextView tvLoseOrder;
    @BindView(R.id.tv_invalid_orders)
    TextView tvInvalidOrders;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.rv_year)
    RecyclerView rvYear;

    private Unbinder unbinder;
    private PersonAdapter personAdapter;
    private YearAdapter yearAdapter;
    private MonthAdapter monthAdapter;
    /**
     * Created in initRvPerson and handed to PersonAdapter as the same instance, so it must be
     * mutated in place and followed by notifyDataSetChanged, never replaced.
     */
    private List<Person> personList;
    /**
     * Filled from the selected year's months; like yearList it is shared by reference with its
     * adapter, so clearing and refilling it is how the month grid changes.
     */
    private List<YearAndMonth.DataEntity.MonthsEntity> monthList;
    private List<YearAndMonth.DataEntity> yearList;
    private CanViewDailyContract.Presenter presenter;
    /**
     * curYear and curMonth start as today's year and month without zero padding (for example "3"
     * for March), and are matched against server values by exact string equality.
     */
    private String curYear;
    private String curMonth;
    private String curday;
    /**
     * Month id sent as the report date and in detail intents; it is assigned only by a month
     * click, so it is still null for the first report load.
     */
    private String dateId;
    /**
     * Same instance is given to PersonAdapter, so setting its id is how the selection is passed to
     * the adapter before notifyDataSetChanged.
     */
    private Person selectedPerson = new Person();
    private LineChartManager chanceChartManager;
    private LineChartManager customerChartManager;
    /**
     * Day of month taken from today in initData (for example 15 on the 15th) and passed to both
     * chart managers.
     */
    private int showInX = 1;


    /**
     * Backing lists for the two charts; they are cleared and refilled on every report response and
     * read by setBusinessData and setCustomerData.
     */
    private List<MyDailySource.DataBean.SalesChanceInfoBean> salesChanceInfoBeen = new ArrayList<>();
    private List<MyDailySource.DataBean.CustomerInfoBean> customerInfoBeen = new ArrayList<>();

    /**
     * No arguments are set; the presenter must be supplied separately through setPresenter before
     * the view is created for initData to start any load.
     */
    public static CanViewDailyFragment newInstance() {
        CanViewDailyFragment fragment = new CanViewDailyFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_can_view_daily, container, false);
        // Binding must come first because the init methods below attach adapters to the bound
        // RecyclerViews.
        unbinder = ButterKnife.bind(this, view);

        // The three lists and adapters are created here, so they exist before any presenter
        // callback can append to them.
        initRvYear();
        initRvMonth();
        initRvPerson();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so views are bound and adapters ready when initData asks the
        // presenter to load.
        initData();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Called by BaseFragment with the connectivity state; only the no-network banner reacts to
        // it.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(CanViewDailyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayTime(YearAndMonth yearAndMonth) {
        if (yearAndMonth != null
                && yearAndMonth.getData() != null) {
            // Years are appended to whatever yearList already holds; nothing clears it first.
            yearList.addAll(yearAndMonth.getData());
            // Marks the year equal to curYear (today's year at start) as the current item before
            // the grid refreshes.
            yearAdapter.setCurItem(curYear);
            yearAdapter.notifyDataSetChanged();

            // Months are only filled in when the current year is among the loaded years
            for (YearAndMonth.DataEntity yearBean : yearList) {
                if (curYear.equals(yearBean.getYear())) {
                    // Index of the matching year in yearList, used both to scroll the month grid
                    // and to read that year's months.
                    int index = yearList.indexOf(yearBean);
                    rvMonth.scrollToPosition(index);
                    monthList.addAll(yearList.get(index).getMonths());

                    for (YearAndMonth.DataEntity.MonthsEntity monthBean : monthList) {
                        // Exact string match, so a month given as "03" would not match curMonth
                        // "3" and no month would be marked.
                        if (curMonth.equals(monthBean.getMonth())) {
                            // The month adapter is keyed by month id rather than month number, the
                            // same key a month click sets.
                            monthAdapter.setCurItem(monthBean.getId());
                            break;
                        }
                    }
                    // Refreshes the grid whether or not a month matched; the loop ends after the
                    // first matching year.
                    monthAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void displayPerson(final PersonListWrap personListWrap) {
        if (personListWrap != null
                && personListWrap.getData() != null) {
            // The shared selectedPerson gets this id before the list is shown, so criteria and
            // detail intents carry it until a person is clicked.
            selectedPerson.setId("");
            // Persons are appended, not replaced; the adapter sees them through the shared list.
            personList.addAll(personListWrap.getData());
            personAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayDailyPaperByUser(MyDailySource myDailySource) {
        if (myDailySource != null
                && myDailySource.getData() != null) {
            MyDailySource.DataBean dataEntity = myDailySource.getData();

            // Each count is written only when the response has a non-empty value, so an empty
            // value leaves the previous number on screen, and the detail click handlers read that
            // displayed text.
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
                tvWinOrder.setText(dataEntity.getWinOrderNum());
            }
            if (!TextUtils.isEmpty(dataEntity.getLoseOrderNum())) {
                tvLoseOrder.setText(dataEntity.getLoseOrderNum());
            }
            if (!TextUtils.isEmpty(dataEntity.getUselessOrderNum())) {
                tvInvalidOrders.setText(dataEntity.getUselessOrderNum());
            }
            // Charts are only redrawn when the new series is non-empty; an empty or null series
            // clears the previous chart and its backing list.
            salesChanceInfoBeen.clear();
            if (dataEntity.getSalesChanceInfo() != null && dataEntity.getSalesChanceInfo().size() > 0) {
                salesChanceInfoBeen.addAll(dataEntity.getSalesChanceInfo());
                setBusinessData();
            } else {
                lineChartWinOrder.clear();
            }
            customerInfoBeen.clear();
            if (dataEntity.getCustomerInfo() != null && dataEntity.getCustomerInfo().size() > 0) {
                customerInfoBeen.addAll(dataEntity.getCustomerInfo());
                setCustomerData();
            } else {
                lineChartIncreasedCustomer.clear();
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
        // The presenter is unsubscribed before the views are unbound; the null check covers a
        // fragment that never received a presenter.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    /**
     * Sets the app bar, seeds the filters with today's date and starts the three loads; with no
     * presenter nothing is requested and the lists stay empty.
     */
    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.can_view_daily));
        curYear = String.valueOf(TimeUtils.getCurYear());
        curMonth = String.valueOf(TimeUtils.getCurMonth());
        curday = String.valueOf(TimeUtils.getCurDay());
        // Stored as an int for the charts, unlike curday, which is kept as a string.
        showInX = TimeUtils.getCurDay();
        // Label shows year and month as "year-month", for example "2024-3", with no padding.
        tvTime.setText(curYear + "-" + curMonth);
        if (presenter != null) {
            presenter.loadTime();
            presenter.loadPerson();
            // Uses the criteria as it stands now: selectedPerson has no id yet and dateId is unset
            // until a month is clicked.
            presenter.loadDailyPaperByUser(getSourceCriteria());
        }
    }

    private void initRvYear() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvYear.setLayoutManager(linearLayoutManager);
        rvYear.setItemAnimator(new DefaultItemAnimator());
        yearList = new ArrayList<>();
        yearAdapter = new YearAdapter(getActivity(), yearList);
        rvYear.setAdapter(yearAdapter);

        // Picking a year only swaps in that year's months and highlights the year; it sends no
        // report request until a month is chosen.
        yearAdapter.setOnItemClickListener((parent, view, position, id) -> {
            curYear = yearList.get(position).getYear();
            yearAdapter.setCurItem(curYear);
            yearAdapter.notifyDataSetChanged();
            // Clear then addAll keeps the same list instance that MonthAdapter holds.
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

        monthAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // dateId must be set before getSourceCriteria runs, because the criteria reads it as
            // the report date.
            dateId = monthList.get(position).getId();

            if (presenter != null) {
                presenter.loadDailyPaperByUser(getSourceCriteria());
            }
            // curMonth is updated after the request is sent; the request itself depends only on
            // dateId.
            curMonth = monthList.get(position).getMonth();
            monthAdapter.setCurItem(dateId);
            monthAdapter.notifyDataSetChanged();
            tvTime.setText(curYear + "-" + curMonth);
            // Closes both filter panels and restores the labels once a month is picked.
            setConditionGone();
        });
    }

    private void initRvPerson() {
        rvPerson.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPerson.setItemAnimator(new DefaultItemAnimator());
        personList = new ArrayList<>();
        personAdapter = new PersonAdapter(getActivity(), selectedPerson, personList);
        rvPerson.setAdapter(personAdapter);

        // Person clicks follow the same order as month clicks: update the shared selection,
        // reload, then refresh labels and close the panels.
        personAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Only the id is copied into the shared selectedPerson; its name is shown through
            // tvPerson instead.
            selectedPerson.setId(personList.get(position).getId());

            if (presenter != null) {
                presenter.loadDailyPaperByUser(getSourceCriteria());
            }
            tvPerson.setText(personList.get(position).getName());
            personAdapter.notifyDataSetChanged();
            setConditionGone();
        });
    }

    /**
     * One handler for the two filter headers, the back area and the six count rows; each count row
     * opens the detail screen only when its count text is non-empty.
     */
    @OnClick({R.id.rl_time, R.id.rl_top_left, R.id.rl_person,R.id.ll_new, R.id.ll_follow, R.id.ll_no_follow, R.id.ll_win_order,
            R.id.ll_lose_order, R.id.ll_invalid_orders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                // Each header toggles its own panel; the visible helpers close the other panel
                // first, so at most one is open.
                if (llTime.getVisibility() == View.GONE) {
                    setTimeVisible();
                } else {
                    setTimeGone();
                }
                break;
            case R.id.rl_top_left:
                // Back area closes the hosting activity.
                getActivity().finish();
                break;
            case R.id.rl_person:
                if (rvPerson.getVisibility() == View.GONE) {
                    setPersonVisible();
                } else {
                    setPersonGone();
                }
                break;
            case R.id.ll_new:
                // Count is read from the label, so the detail screen gets whatever number was last
                // displayed, which can be from an earlier response.
                String newNum = tvNew.getText().toString();
                if(!TextUtils.isEmpty(newNum)) {
                    Intent intentN = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    // The three customer counts pass from_type 0 and the three order counts pass
                    // 1; each row also passes its own fixed report_detail code.
                    intentN.putExtra("from_type", 0);
                    intentN.putExtra("report_type", "dailyPaperByUser");
                    intentN.putExtra("report_detail", "XZKH");
                    intentN.putExtra("title", getString(R.string.new_customer));
                    intentN.putExtra("total_num", newNum);
                    // dateId and the selected person id are forwarded so the detail screen can use
                    // the same filters as this report.
                    intentN.putExtra("date_id", dateId);
                    intentN.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentN);
                }
                break;
            case R.id.ll_follow:
                String followNum = tvFollow.getText().toString();
                if(!TextUtils.isEmpty(followNum)) {
                    Intent intentF = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentF.putExtra("from_type", 0);
                    intentF.putExtra("report_type", "dailyPaperByUser");
                    intentF.putExtra("report_detail", "GJKH");
                    intentF.putExtra("title", getString(R.string.follow_customer));
                    intentF.putExtra("total_num", followNum);
                    intentF.putExtra("date_id", dateId);
                    intentF.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentF);
                }
                break;
            case R.id.ll_no_follow:
                String noFollowNum = tvNoFollowerInTime.getText().toString();
                if(!TextUtils.isEmpty(noFollowNum)) {
                    Intent intentNF = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentNF.putExtra("from_type", 0);
                    intentNF.putExtra("report_type", "dailyPaperByUser");
                    intentNF.putExtra("report_detail", "WJSGJKH");
                    intentNF.putExtra("title", getString(R.string.not_in_time_follower));
                    intentNF.putExtra("total_num", noFollowNum);
                    intentNF.putExtra("date_id", dateId);
                    intentNF.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentNF);
                }
                break;
            case R.id.ll_win_order:
                String winOrderNum = tvWinOrder.getText().toString();
                if(!TextUtils.isEmpty(winOrderNum)) {
                    Intent intentWO = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    // Order rows differ from customer rows only in from_type, the report_detail
                    // code, the title and which label supplies the count.
                    intentWO.putExtra("from_type", 1);
                    intentWO.putExtra("report_type", "dailyPaperByUser");
                    intentWO.putExtra("report_detail", "YD");
                    intentWO.putExtra("title", getString(R.string.win_order));
                    intentWO.putExtra("total_num", winOrderNum);
                    intentWO.putExtra("date_id", dateId);
                    intentWO.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentWO);
                }
                break;
            case R.id.ll_lose_order:
                String loseOrderNum = tvLoseOrder.getText().toString();
                if(!TextUtils.isEmpty(loseOrderNum)) {
                    Intent intentLO = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentLO.putExtra("from_type", 1);
                    intentLO.putExtra("report_type", "dailyPaperByUser");
                    intentLO.putExtra("report_detail", "SD");
                    intentLO.putExtra("title", getString(R.string.lose_order));
                    intentLO.putExtra("total_num", loseOrderNum);
                    intentLO.putExtra("date_id", dateId);
                    intentLO.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentLO);
                }
                break;
            case R.id.ll_invalid_orders:
                String invalidOrderNum = tvInvalidOrders.getText().toString();
                if(!TextUtils.isEmpty(invalidOrderNum)) {
                    Intent intentIO = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentIO.putExtra("from_type", 1);
                    intentIO.putExtra("report_type", "dailyPaperByUser");
                    intentIO.putExtra("report_detail", "WXDD");
                    intentIO.putExtra("title", getString(R.string.invalid_orders));
                    intentIO.putExtra("total_num", invalidOrderNum);
                    intentIO.putExtra("date_id", dateId);
                    intentIO.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentIO);
                }
                break;
        }
    }

    /**
     * Closes both panels and the shared container together, and resets both header labels to the
     * pulldown icon.
     */
    private void setConditionGone() {
        llTime.setVisibility(View.GONE);
        rvPerson.setVisibility(View.GONE);
        rlCondition.setVisibility(View.GONE);

        // Time label goes back to the text_main color, while the person label below uses text_tab.
        tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);

        tvPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_tab));
        tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);
    }

    /**
     * Hides the person panel first; setPersonGone also hides the shared rlCondition container, so
     * the container must be made visible again after that call.
     */
    private void setTimeVisible() {
        setPersonGone();
        rlCondition.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);

        // Orange text and the pulldownhover icon mark the open panel's header.
        tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
        tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.pulldownhover), null);
    }

    /**
     * Hides the shared container together with the time panel, which is safe because the person
     * panel is never open at the same time.
     */
    private void setTimeGone() {
        rlCondition.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);

        tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);
    }

    /**
     * Mirrors setTimeVisible: closing the time panel first, then showing the shared container and
     * the person grid.
     */
    private void setPersonVisible() {
        setTimeGone();
        rlCondition.setVisibility(View.VISIBLE);
        rvPerson.setVisibility(View.VISIBLE);

        tvPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
        tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.pulldownhover), null);
    }

    /**
     * Resets the person header to text_main and the pulldown icon, then hides the grid and the
     * shared container.
     */
    private void setPersonGone() {
        rlCondition.setVisibility(View.GONE);
        rvPerson.setVisibility(View.GONE);

        tvPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);
    }

    /**
     * Builds a fresh LineChartManager on each call and plots customerInfoBeen, which the caller
     * fills only when the series is non-empty.
     */
    private void setCustomerData() {
        lineChartIncreasedCustomer.setNoDataText("");
        customerChartManager = new LineChartManager(lineChartIncreasedCustomer);
        // X values are positions starting at 1: three entries give x = [1, 2, 3].
        final ArrayList<Integer> xValues = new ArrayList<>();

        for (int i = 0; i < customerInfoBeen.size(); i++) {
            xValues.add(i + 1);
        }

        List<Integer> yValue = new ArrayList<>();
        for (int i = 0; i < customerInfoBeen.size(); i++) {
            // Each y value is the entry's total converted with Integer.valueOf, in list order, so
            // y[i] pairs with x = i + 1.
            yValue.add(Integer.valueOf(customerInfoBeen.get(i).getTotal()));
        }

        // Customer series is drawn in orange, and the current day of month is passed as showInX.
        customerChartManager.showLineChart(xValues, yValue, "", Color.rgb(255, 158, 92), showInX);
        customerChartManager.setDescription("");
    }

    /**
     * Same procedure as setCustomerData, but for salesChanceInfoBeen on the win-order chart, drawn
     * in blue.
     */
    private void setBusinessData() {
        lineChartWinOrder.setNoDataText("");
        chanceChartManager = new LineChartManager(lineChartWinOrder);
        final ArrayList<Integer> xValues = new ArrayList<>();

        // For n sales-chance entries, x runs from 1 to n, one point per entry.
        for (int i = 0; i < salesChanceInfoBeen.size(); i++) {
            xValues.add(i + 1);
        }

        List<Integer> yValue = new ArrayList<>();
        for (int i = 0; i < salesChanceInfoBeen.size(); i++) {
            yValue.add(Integer.valueOf(salesChanceInfoBeen.get(i).getTotal()));
        }

        chanceChartManager.showLineChart(xValues, yValue, "", Color.rgb(74, 167, 254), showInX);
        chanceChartManager.setDescription("");
    }

    /**
     * Builds the report request from the current filter state; it calls the presenter directly, so
     * callers must check that presenter is not null, as every caller here does.
     */
    private Criteria getSourceCriteria() {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCurrentUserId(presenter.getUserId());
        conditionBean.setCompanyId(presenter.getCompanyId());
        // May be null before any month click, as on the first load from initData.
        conditionBean.setDate(dateId);
        // selectedPerson is set when the field is declared and never reassigned, so this check
        // always passes; the id sent may still be unset until a person list or person click
        // supplies one.
        if (selectedPerson != null) {
            conditionBean.setPrincipalUserId(selectedPerson.getId());
        }
        criteria.setCondition(conditionBean);

        return criteria;
    }

}
