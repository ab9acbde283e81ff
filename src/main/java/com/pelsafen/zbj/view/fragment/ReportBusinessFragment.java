/*
 * An Android fragment that shows a sales-opportunity report, filtered by a chosen month and a
 * chosen responsible person. onCreateView binds the views and builds four lists, each sharing its
 * backing list with its adapter. onViewCreated sets the header and asks the presenter for the
 * year/month tree, the people and the report. The presenter answers through displayTime,
 * displayPerson and displayBusinessReport, which fill those shared lists. Picking a month or a
 * person in the filter panel stores dateId or the selected person id, reloads the report through
 * getCriteria and closes the panel. Tapping a count row opens a detail screen with the same
 * filters.
 */
package com.pelsafen.zbj.view.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.ReportSimpleDetailActivity;
import com.pelsafen.zbj.contract.ReportBusinessContract;
import com.pelsafen.zbj.model.http.entity.BusinessReport;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.view.adapter.HorizontalBarChartAdapter;
import com.pelsafen.zbj.view.adapter.MonthAdapter;
import com.pelsafen.zbj.view.adapter.PersonAdapter;
import com.pelsafen.zbj.view.adapter.YearAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReportBusinessFragment extends BaseFragment implements ReportBusinessContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_win)
    TextView tvWin;
    @BindView(R.id.ll_win)
    LinearLayout llWin;
    @BindView(R.id.tv_lose)
    TextView tvLose;
    @BindView(R.id.ll_lose)
    LinearLayout llLose;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.ll_invalid)
    LinearLayout llInvalid;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.tv_underway)
    TextView tvUnderway;
    @BindView(R.id.ll_underway)
    LinearLayout llUnderway;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    @BindView(R.id.ll_pause)
    LinearLayout llPause;
    @BindView(R.id.tv_potential_customer_sum)
    TextView tvPotentialCustomerSum;
    @BindView(R.id.tv_intention_customer_sum)
    TextView tvIntentionCustomerSum;
    @BindView(R.id.tv_win_customer_sum)
    TextView tvWinCustomerSum;
    @BindView(R.id.rv_chart)
    RecyclerView rvChart;
    @BindView(R.id.rv_year)
    RecyclerView rvYear;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_funnel)
    RelativeLayout rlFunnel;
    @BindView(R.id.tv_customer_level_analysis)
    TextView tvCustomerLevelAnalysis;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Injected through setPresenter and may stay null; callers check it before each load because
     * getCriteria dereferences it.
     */
    private ReportBusinessContract.Presenter presenter;
    /**
     * Each of these four lists is the same instance that its adapter was given, so the code
     * changes the list in place and then calls notifyDataSetChanged instead of handing the adapter
     * a new list.
     */
    private List<YearAndMonth.DataEntity> yearList;
    private List<YearAndMonth.DataEntity.MonthsEntity> monthList;
    private List<Person> personList;
    private List<BusinessReport.DataEntity.SalesChanceStatusEntity> chartList;
    private YearAdapter yearAdapter;
    private MonthAdapter monthAdapter;
    private PersonAdapter personAdapter;
    private HorizontalBarChartAdapter chartAdapter;
    /**
     * Held as String.valueOf of an int, so month 3 is "3" with no zero padding; displayTime
     * matches these with equals, so server values must use the same form to be found.
     */
    private String curYear;
    private String curMonth;
    /**
     * Assigned once and never replaced, and the same object is passed to PersonAdapter, so id
     * changes made here are seen by the adapter on its next redraw.
     */
    private Person selectedPerson = new Person();
    /**
     * Stays null until a month item is tapped, because displayTime only highlights a month without
     * setting it; the first report request and any detail intent sent before then carry a null
     * date.
     */
    private String dateId;

    /**
     * Arguments are an empty Bundle, so no state is passed in through them.
     */
    public static ReportBusinessFragment newInstance() {
        ReportBusinessFragment fragment = new ReportBusinessFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The lists and adapters are created here, before onViewCreated starts any presenter load,
        // so the display callbacks always find non-null lists and adapters.
        View rootView = inflater.inflate(R.layout.fragment_report_business, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRvYear();
        initRvMonth();
        initRvPerson();
        initRvChart();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }

    private void initListener() {

    }

    private void initData() {
        /*
        初始化顶部
         */
        ivBack.setImageResource(R.mipmap.icon_top_back);
        // The header is configured in code rather than layout; the divider under the app bar is
        // hidden for this screen.
        tvTitle.setText(getString(R.string.business_analysis));
        appBarLine.setVisibility(View.GONE);
        curYear = String.valueOf(TimeUtils.getCurYear());
        curMonth = String.valueOf(TimeUtils.getCurMonth());
        // Shows year and month joined by a dash, with the month unpadded, e.g. year Y and month 3
        // give "Y-3".
        tvTime.setText(curYear + "-" + curMonth);
        // Without a presenter nothing is loaded and only the header and the default time label
        // appear.
        if (presenter != null) {
            presenter.loadTime();
            presenter.loadPerson();
            presenter.loadBusinessReport(getCriteria());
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
        // The presenter is told to unsubscribe while the bound views still exist; unbinder.unbind
        // then clears the ButterKnife fields, so no view field may be used after this point.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean networkState) {
        // The no-network banner is shown when the state is false and hidden when it is true.
        tvNoNetwork.setVisibility(networkState ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ReportBusinessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The time and person headers toggle their pickers, rl_top_left closes the host activity and a
     * tap on the panel background closes the panel. Each of the six count rows opens
     * ReportSimpleDetailActivity with from_type 1, report_type "salesChance", a row-specific
     * detail code and title, the displayed count, dateId and the selected person id.
     */
    @OnClick({R.id.rl_time, R.id.rl_top_left, R.id.rl_person,
            R.id.ll_new, R.id.rl_condition, R.id.ll_win,
            R.id.ll_lose, R.id.ll_invalid, R.id.ll_underway, R.id.ll_pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                // Opening one picker also closes the other (see setTimeVisible and
                // setPersonVisible), so only one is shown at a time.
                if (llTime.getVisibility() == View.GONE) {
                    setTimeVisible();
                } else {
                    setTimeGone();
                }
                break;
            case R.id.rl_top_left:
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
                // A row only launches its detail screen once displayBusinessReport has put text in
                // its count view; an empty count means no report has arrived yet, and the tap does
                // nothing.
                String newNum = tvNew.getText().toString();
                if (!TextUtils.isEmpty(newNum)) {
                    Intent intentN = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentN.putExtra("from_type", 1);
                    intentN.putExtra("report_type", "salesChance");
                    intentN.putExtra("report_detail", "XZYW");
                    intentN.putExtra("title", getString(R.string.add_business));
                    intentN.putExtra("total_num", newNum);
                    intentN.putExtra("date_id", dateId);
                    intentN.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentN);
                }
                break;
            case R.id.ll_win:
                String winNum = tvWin.getText().toString();
                if (!TextUtils.isEmpty(winNum)) {
                    Intent intentW = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentW.putExtra("from_type", 1);
                    intentW.putExtra("report_type", "salesChance");
                    intentW.putExtra("report_detail", "YD");
                    intentW.putExtra("title", getString(R.string.win_order));
                    intentW.putExtra("total_num", winNum);
                    intentW.putExtra("date_id", dateId);
                    intentW.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentW);
                }
                break;
            case R.id.ll_lose:
                String loseNum = tvLose.getText().toString();
                if (!TextUtils.isEmpty(loseNum)) {
                    Intent intentL = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentL.putExtra("from_type", 1);
                    intentL.putExtra("report_type", "salesChance");
                    intentL.putExtra("report_detail", "SD");
                    intentL.putExtra("title", getString(R.string.lose_order));
                    intentL.putExtra("total_num", loseNum);
                    intentL.putExtra("date_id", dateId);
                    intentL.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentL);
                }
                break;
            case R.id.ll_invalid:
                String invalidNum = tvInvalid.getText().toString();
                if (!TextUtils.isEmpty(invalidNum)) {
                    Intent intentI = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentI.putExtra("from_type", 1);
                    intentI.putExtra("report_type", "salesChance");
                    intentI.putExtra("report_detail", "WX");
                    intentI.putExtra("title", getString(R.string.invalid_orders));
                    intentI.putExtra("total_num", invalidNum);
                    intentI.putExtra("date_id", dateId);
                    intentI.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentI);
                }
                break;
            case R.id.ll_underway:
                String underwayNum = tvUnderway.getText().toString();
                if (!TextUtils.isEmpty(underwayNum)) {
                    Intent intentU = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentU.putExtra("from_type", 1);
                    intentU.putExtra("report_type", "salesChance");
                    intentU.putExtra("report_detail", "JXZ");
                    intentU.putExtra("title", getString(R.string.underway));
                    intentU.putExtra("total_num", underwayNum);
                    intentU.putExtra("date_id", dateId);
                    intentU.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentU);
                }
                break;
            case R.id.ll_pause:
                String pauseNum = tvPause.getText().toString();
                if (!TextUtils.isEmpty(pauseNum)) {
                    Intent intentP = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intentP.putExtra("from_type", 1);
                    intentP.putExtra("report_type", "salesChance");
                    intentP.putExtra("report_detail", "ZT");
                    intentP.putExtra("title", getString(R.string.pause));
                    intentP.putExtra("total_num", pauseNum);
                    intentP.putExtra("date_id", dateId);
                    intentP.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intentP);
                }
                break;
            case R.id.rl_condition:
                setConditionGone();
                break;
        }
    }

    /**
     * Appends the years and highlights curYear. It then finds the year entry whose text equals
     * curYear, loads that year's months and highlights the month equal to curMonth by its id. If
     * no year matches, the month list stays empty. The lists are appended without clearing, so a
     * second call would add the same entries again.
     */
    @Override
    public void displayTime(YearAndMonth yearAndMonth) {
        if (yearAndMonth != null && yearAndMonth.getData() != null) {
            yearList.addAll(yearAndMonth.getData());
            yearAdapter.setCurItem(curYear);
            yearAdapter.notifyDataSetChanged();
            for (YearAndMonth.DataEntity item : yearList) {
                if (curYear.equals(item.getYear())) {
                    // The scroll target is the matched year's index within yearList.
                    int index = yearList.indexOf(item);
                    rvMonth.scrollToPosition(index);
                    monthList.addAll(yearList.get(index).getMonths());
                    for (YearAndMonth.DataEntity.MonthsEntity entity : monthList) {
                        if (curMonth.equals(entity.getMonth())) {
                            // Only the highlight is set here; dateId is not, so the report still
                            // uses the date last stored in dateId.
                            monthAdapter.setCurItem(entity.getId());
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
     * Clears the selected id to "" before filling the list, so the next getCriteria sends an empty
     * principal id. tvPerson keeps whatever text it had.
     */
    @Override
    public void displayPerson(PersonListWrap personListWrap) {
        if (personListWrap != null && personListWrap.getData() != null) {
            selectedPerson.setId("");
            personList.addAll(personListWrap.getData());
            personAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Not an override, so it runs only when called explicitly. It returns true when it consumed
     * the back press by closing the open filter panel, and false otherwise so the caller can
     * handle back normally.
     */
    public boolean onBackPressed() {
        boolean handle;
        if (rlCondition.getVisibility() == View.VISIBLE) {
            setConditionGone();
            handle = true;
        } else {
            handle = false;
        }
        return handle;
    }

    @Override
    public void displayBusinessReport(BusinessReport report) {
        // A null report or null data leaves every view with its previous values.
        if (report != null && report.getData() != null) {
            tvWin.setText(report.getData().getYdsalesChanceNum());
            tvLose.setText(report.getData().getSdsalesChanceNum());
            tvInvalid.setText(report.getData().getWxsalesChanceNum());
            tvNew.setText(report.getData().getAddSalesChanceNum());
            tvUnderway.setText(report.getData().getJxzsalesChanceNum());
            tvPause.setText(report.getData().getZtsalesChanceNum());
            // The funnel uses at most the first three entries, in order: potential, intention and
            // won. Each label is status, a space, the total and the 人 suffix; for example, status
            // S with total 12 gives "S 12人". With fewer than three entries, the later labels keep
            // their earlier text.
            List<BusinessReport.DataEntity.SalesChanceStatusEntity> customerList =
                    report.getData().getCountByCustomerBusinessStatus();
            if (customerList != null && customerList.size() > 0) {
                rlFunnel.setVisibility(View.VISIBLE);
                // Always true inside this branch because size is already known to be above zero.
                if (customerList.size() >= 1) {
                    tvPotentialCustomerSum.setText(customerList.get(0).getStatus() + " " + customerList.get(0).getTotal() + "人");
                }
                if (customerList.size() >= 2) {
                    tvIntentionCustomerSum.setText(customerList.get(1).getStatus() + " " + customerList.get(1).getTotal() + "人");
                }
                if (customerList.size() >= 3) {
                    tvWinCustomerSum.setText(customerList.get(2).getStatus() + " " + customerList.get(2).getTotal() + "人");
                }
            } else {
                rlFunnel.setVisibility(View.GONE);
            }
            // The chart list is cleared on every report, so an empty or missing stage list leaves
            // the chart with no rows.
            chartList.clear();
            List<BusinessReport.DataEntity.SalesChanceStatusEntity> chanceList = report.getData().getCountBySalesChanceStage();
            if (chanceList != null && chanceList.size() > 0) {
                // The scan finds the largest total, which is handed to the adapter with the rows;
                // totals 3, 8 and 5 give 8. Since the scan starts at 0, a list whose totals are
                // all 0 or below passes 0.
                int maxValue = 0;
                for (BusinessReport.DataEntity.SalesChanceStatusEntity item : chanceList) {
                    if (item.getTotal() > maxValue) {
                        maxValue = item.getTotal();
                    }
                }
                chartAdapter.setMaxValue(maxValue);
                chartList.addAll(chanceList);
            }
            chartAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Vertical year list. Tapping a year makes it current, highlights it and swaps in its months.
     * It does not change dateId or reload the report; that happens only when a month is tapped.
     */
    private void initRvYear() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvYear.setLayoutManager(linearLayoutManager);
        rvYear.setItemAnimator(new DefaultItemAnimator());
        yearList = new ArrayList<>();
        yearAdapter = new YearAdapter(getActivity(), yearList);
        rvYear.setAdapter(yearAdapter);
        yearAdapter.setOnItemClickListener((parent, view, position, id) -> {
            curYear = yearList.get(position).getYear();
            yearAdapter.setCurItem(curYear);
            yearAdapter.notifyDataSetChanged();
            monthList.clear();
            monthList.addAll(yearList.get(position).getMonths());
            monthAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Three-column month grid. Tapping a month stores its id as dateId, reloads the report,
     * updates the highlight and the time label, and closes the panel.
     */
    private void initRvMonth() {
        rvMonth.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMonth.setItemAnimator(new DefaultItemAnimator());
        monthList = new ArrayList<>();
        monthAdapter = new MonthAdapter(getActivity(), monthList);
        rvMonth.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // dateId must be assigned before getCriteria is called, or the request would still
            // carry the previous month.
            dateId = monthList.get(position).getId();
            if (presenter != null) {
                presenter.loadBusinessReport(getCriteria());
            }
            // curMonth only feeds the label and later displayTime matching; it is not part of the
            // request.
            curMonth = monthList.get(position).getMonth();
            monthAdapter.setCurItem(dateId);
            monthAdapter.notifyDataSetChanged();
            tvTime.setText(curYear + "-" + curMonth);
            setConditionGone();
        });
    }

    /**
     * Four-column person grid. Tapping a person copies its id into the shared selectedPerson,
     * reloads the report, shows the name and closes the panel.
     */
    private void initRvPerson() {
        rvPerson.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPerson.setItemAnimator(new DefaultItemAnimator());
        personList = new ArrayList<>();
        personAdapter = new PersonAdapter(getActivity(), selectedPerson, personList);
        rvPerson.setAdapter(personAdapter);
        personAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Only the id is copied into selectedPerson, not the object itself, because
            // PersonAdapter holds that same instance and reads the selection from it.
            selectedPerson.setId(personList.get(position).getId());
            if (presenter != null) {
                presenter.loadBusinessReport(getCriteria());
            }
            tvPerson.setText(personList.get(position).getName());
            // The notify call redraws every cell so the adapter can re-mark the selection from the
            // updated selectedPerson.
            personAdapter.notifyDataSetChanged();
            setConditionGone();
        });
    }


    /**
     * Builds the bar chart list. Its rows come from displayBusinessReport, which also supplies the
     * adapter's maximum value.
     */
    private void initRvChart() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChart.setLayoutManager(linearLayoutManager);
        rvChart.setItemAnimator(new DefaultItemAnimator());
        chartList = new ArrayList<>();
        chartAdapter = new HorizontalBarChartAdapter(getActivity(), chartList);
        rvChart.setAdapter(chartAdapter);
    }

    /**
     * Closes both pickers and the panel, then resets both header labels to the pulldown icon. This
     * is the common exit after a month or person is picked, after a background tap and on back.
     */
    private void setConditionGone() {
        llTime.setVisibility(View.GONE);
        rvPerson.setVisibility(View.GONE);
        rlCondition.setVisibility(View.GONE);
        tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);
        tvPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_tab));
        tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);
    }

    /**
     * setPersonGone runs first and itself hides rlCondition, so the panel must be made visible
     * again after it. Reversing the order would leave the time picker inside a hidden panel.
     */
    private void setTimeVisible() {
        setPersonGone();
        rlCondition.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);
        tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
        tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldownhover), null);
    }

    /**
     * Hides the panel as well, which is why setPersonVisible re-shows it after calling this
     * method.
     */
    private void setTimeGone() {
        rlCondition.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
        tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);
    }

    /**
     * Mirror of setTimeVisible. The time picker is closed first and then the panel is re-shown for
     * the person grid.
     */
    private void setPersonVisible() {
        setTimeGone();
        rlCondition.setVisibility(View.VISIBLE);
        rvPerson.setVisibility(View.VISIBLE);
        tvPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
        tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldownhover), null);
    }

    /**
     * Resets the person label to the main text colour and the pulldown icon.
     */
    private void setPersonGone() {
        rlCondition.setVisibility(View.GONE);
        rvPerson.setVisibility(View.GONE);
        tvPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);

    }

    /**
     * Builds the request from the presenter's company and user ids, the current dateId and the
     * selected person id. The presenter must be non-null, and every caller checks this first.
     */
    private Criteria getCriteria(){
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCompanyId(presenter.getCompanyId());
        conditionBean.setCurrentUserId(presenter.getUserId());
        conditionBean.setDate(dateId);
        // selectedPerson is set at declaration and never reassigned, so this check always passes;
        // the id may still be "" after displayPerson.
        if(selectedPerson != null){
            conditionBean.setPrincipalUserId(selectedPerson.getId());
        }
        criteria.setCondition(conditionBean);
        return criteria;
    }

}
