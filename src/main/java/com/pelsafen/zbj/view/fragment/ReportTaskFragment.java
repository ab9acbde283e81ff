/*
 * Shows a task report screen whose year/month and person filters drive reloads of a status grid
 * and a horizontal bar chart through a ReportTaskContract presenter. onCreateView builds the five
 * RecyclerViews and their backing lists, then onViewCreated sets the title and default date and
 * asks the presenter for the time list, the person list and a first report. The presenter answers
 * through displayTime, displayPerson and displayTaskReport, which fill those lists in place. Each
 * filter click rebuilds a Criteria from the shared dateId and selectedPerson fields and requests
 * the report again. The dropdown panels sit over a shared condition layer that a tap on the layer
 * or the back key closes.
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
import com.pelsafen.zbj.contract.ReportTaskContract;
import com.pelsafen.zbj.model.http.entity.BusinessReport;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.TaskReport;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.view.adapter.HorizontalBarChartAdapter;
import com.pelsafen.zbj.view.adapter.MonthAdapter;
import com.pelsafen.zbj.view.adapter.PersonAdapter;
import com.pelsafen.zbj.view.adapter.ReportStatusDataAdapter;
import com.pelsafen.zbj.view.adapter.YearAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollGridLayoutManager;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ReportTaskFragment extends BaseFragment implements ReportTaskContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rv_year)
    RecyclerView rvYear;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.rv_chart)
    RecyclerView rvChart;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Assigned through setPresenter; every use except getCriteria checks it for null first.
     */
    private ReportTaskContract.Presenter presenter;
    private Unbinder unbinder;
    private YearAdapter yearAdapter;
    private List<YearAndMonth.DataEntity> yearList;
    private MonthAdapter monthAdapter;
    private List<YearAndMonth.DataEntity.MonthsEntity> monthList;
    /**
     * Held as strings so they can be compared with equals against the year and month values of the
     * time entities in displayTime.
     */
    private String curYear;
    private String curMonth;
    private PersonAdapter personAdapter;
    private List<Person> personList;
    private ReportStatusDataAdapter statusAdapter;
    private List<TaskReport.DataEntity.TopCountDTOListEntity> statusList;
    private HorizontalBarChartAdapter chartAdapter;
    private List<BusinessReport.DataEntity.SalesChanceStatusEntity> chartList;
    /**
     * Date sent in each Criteria and passed to the detail screen: it starts as curYear + "-" +
     * curMonth and is replaced by the id of whichever month entity is clicked.
     */
    private String dateId;

    /**
     * Created here and never reassigned, only mutated, so the instance given to PersonAdapter
     * stays the same object that getCriteria reads.
     */
    private Person selectedPerson = new Person();

    public ReportTaskFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty and onCreate reads nothing from it.
     */
    public static ReportTaskFragment newInstance() {
        ReportTaskFragment fragment = new ReportTaskFragment();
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
        // The init methods create the lists that the display callbacks append to, so they run
        // here, before onViewCreated starts any presenter load.
        View rootView = inflater.inflate(R.layout.fragment_report_task, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRvYear();
        initRvMonth();
        initRvPerson();
        initRvStatus();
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
        // When no presenter has been set, only the header and default date are shown and no data
        // is requested.
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.task_analysis));
        appBarLine.setVisibility(View.GONE);
        curYear = String.valueOf(TimeUtils.getCurYear());
        curMonth = String.valueOf(TimeUtils.getCurMonth());
        // If the current year and month were, for example, 7 and 3 as strings, dateId and the time
        // label become "7-3".
        dateId = curYear+"-"+curMonth;
        tvTime.setText(dateId);
        if (null != presenter) {
            presenter.loadTime();
            presenter.loadPerson();
            presenter.loadTaskReport(getCriteria());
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
        // Unsubscribing before unbind keeps late presenter results from reaching views whose
        // ButterKnife bindings unbind clears to null.
        if (null != presenter) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Overrides the base fragment's network hook: the no-network banner is hidden while
        // connected and shown otherwise.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ReportTaskContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns true only when the condition layer was open and has just been closed, so the back
     * press was used for that; otherwise it returns false.
     */
    public boolean onBackPressed() {
        boolean consumed = false;
        if (View.VISIBLE == rlCondition.getVisibility()) {
            setConditionGone();
            consumed = true;
        }
        return consumed;
    }

    @OnClick({R.id.rl_time, R.id.rl_person, R.id.rl_condition, R.id.rl_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_time:
                // Each header item toggles its own panel; opening one panel first closes the
                // other, so at most one shows at a time.
                if (View.GONE == llTime.getVisibility()) {
                    setTimeVisible();
                } else {
                    setTimeGone();
                }
                break;
            case R.id.rl_person:
                if (View.GONE == rvPerson.getVisibility()) {
                    setPersonVisible();
                } else {
                    setPersonGone();
                }
                break;
            case R.id.rl_condition:
                setConditionGone();
                break;
        }
    }

    @Override
    public void displayTime(YearAndMonth yearAndMonth) {
        // A null response or null data leaves the year and month lists unchanged.
        if (null == yearAndMonth || null == yearAndMonth.getData()) {
            return;
        }
        // Years are appended to the existing list; the adapter is told the current year so it can
        // mark it.
        yearList.addAll(yearAndMonth.getData());
        yearAdapter.setCurItem(curYear);
        yearAdapter.notifyDataSetChanged();
        // Looks for the entry whose year equals curYear, loads that year's months, and marks the
        // month whose value equals curMonth by its id. If no year matches, the month grid stays
        // empty.
        for (YearAndMonth.DataEntity dataEntity : yearList) {
            if (curYear.equals(dataEntity.getYear())) {
                int index = yearList.indexOf(dataEntity);
                rvMonth.scrollToPosition(index);
                monthList.addAll(yearList.get(index).getMonths());
                for (YearAndMonth.DataEntity.MonthsEntity monthsEntity : monthList) {
                    if (curMonth.equals(monthsEntity.getMonth())) {
                        monthAdapter.setCurItem(monthsEntity.getId());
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
        if (null == personListWrap || null == personListWrap.getData()) {
            return;
        }
        // Resets the shared person's id before the list is filled; because the adapter holds this
        // instance, the refresh below sees the reset id.
        selectedPerson.setId("");
        personList.addAll(personListWrap.getData());
        personAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayTaskReport(TaskReport report) {
        if (null == report || null == report.getData()) {
            return;
        }
        // The status list is cleared and refilled on every report; an empty or null list hides the
        // grid and shows the no-data label instead.
        statusList.clear();
        List<TaskReport.DataEntity.TopCountDTOListEntity> topCountDTOListEntityList = report.getData().getTopCountDTOList();
        if (null != topCountDTOListEntityList && topCountDTOListEntityList.size() > 0) {
            statusList.addAll(topCountDTOListEntityList);
            tvNoData.setVisibility(View.GONE);
            rvStatus.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            rvStatus.setVisibility(View.GONE);
        }
        statusAdapter.notifyDataSetChanged();
        // Each task count is copied into the entity type the bar chart adapter uses, while the
        // largest total is tracked. With totals 4, 9 and 2, maxValue ends at 9 and is passed to
        // the adapter. An empty list leaves the chart empty and keeps the adapter's earlier
        // maximum.
        chartList.clear();
        List<TaskReport.DataEntity.TaskCountDTOListEntity> taskCountDTOListEntityList = report.getData().getTaskCountDTOList();
        if (null != taskCountDTOListEntityList && taskCountDTOListEntityList.size() > 0) {
            int maxValue = 0;
            for (TaskReport.DataEntity.TaskCountDTOListEntity taskCountDTOListEntity : taskCountDTOListEntityList) {
                if (taskCountDTOListEntity.getTotal()> maxValue) {
                    maxValue = taskCountDTOListEntity.getTotal();
                }
                BusinessReport.DataEntity.SalesChanceStatusEntity salesChanceStatusEntity = new BusinessReport.DataEntity.SalesChanceStatusEntity();
                salesChanceStatusEntity.setStatus(taskCountDTOListEntity.getName());
                salesChanceStatusEntity.setColor(taskCountDTOListEntity.getColor());
                salesChanceStatusEntity.setTotal(taskCountDTOListEntity.getTotal());
                chartList.add(salesChanceStatusEntity);
            }
            chartAdapter.setMaxValue(maxValue);
        }
        chartAdapter.notifyDataSetChanged();
        // A second refresh is posted to the chart view and runs on the UI thread 500 ms after this
        // one.
        rvChart.postDelayed(() -> chartAdapter.notifyDataSetChanged(), 500);
    }

    private void initRvYear() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvYear.setLayoutManager(linearLayoutManager);
        rvYear.setItemAnimator(new DefaultItemAnimator());
        yearList = new ArrayList<>();
        yearAdapter = new YearAdapter(getActivity(), yearList);
        rvYear.setAdapter(yearAdapter);
        // Picking a year changes curYear and swaps in that year's months but does not change
        // dateId or reload the report; only a month click does that.
        yearAdapter.setOnItemClickListener((adapterView, view, position, id) -> {
            curYear = yearList.get(position).getYear();
            yearAdapter.setCurItem(curYear);
            yearAdapter.notifyDataSetChanged();
            monthList.clear();
            monthList.addAll(yearList.get(position).getMonths());
            monthAdapter.notifyDataSetChanged();
        });
    }

    private void initRvMonth() {
        // Months are laid out three per row.
        rvMonth.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMonth.setItemAnimator(new DefaultItemAnimator());
        monthList = new ArrayList<>();
        monthAdapter = new MonthAdapter(getActivity(), monthList);
        rvMonth.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener((adapterView, view, position, id) -> {
            // dateId is set before getCriteria runs so the reload uses the chosen month; the label
            // is then built from curYear and the month value, not from the id.
            dateId = monthList.get(position).getId();
            if (null != presenter) {
                presenter.loadTaskReport(getCriteria());
            }
            curMonth = monthList.get(position).getMonth();
            monthAdapter.setCurItem(dateId);
            monthAdapter.notifyDataSetChanged();
            tvTime.setText(curYear + "-" + curMonth);
            setConditionGone();
        });
    }

    private void initRvPerson() {
        // People are laid out four per row.
        rvPerson.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPerson.setItemAnimator(new DefaultItemAnimator());
        personList = new ArrayList<>();
        personAdapter = new PersonAdapter(getActivity(), selectedPerson, personList);
        rvPerson.setAdapter(personAdapter);
        personAdapter.setOnItemClickListener((adapterView, view, position, id) -> {
            // The id is written into the shared selectedPerson before getCriteria is built, so the
            // reload is filtered by the newly picked person as principal.
            selectedPerson.setId(personList.get(position).getId());
            if (null != presenter) {
                presenter.loadTaskReport(getCriteria());
            }
            tvPerson.setText(personList.get(position).getName());
            personAdapter.notifyDataSetChanged();
            setConditionGone();
        });
    }

    private void initRvChart() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChart.setLayoutManager(linearLayoutManager);
        rvChart.setItemAnimator(new DefaultItemAnimator());
        chartList = new ArrayList<>();
        chartAdapter = new HorizontalBarChartAdapter(getActivity(), chartList);
        rvChart.setAdapter(chartAdapter);
    }

    private void initRvStatus() {
        // The status grid is three columns wide and uses a layout manager of its own that blocks
        // scrolling inside the page.
        rvStatus.setLayoutManager(new CannotScrollGridLayoutManager(getActivity(), 3));
        rvStatus.setItemAnimator(new DefaultItemAnimator());
        statusList = new ArrayList<>();
        statusAdapter = new ReportStatusDataAdapter(getActivity(), statusList);
        rvStatus.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener((adapterView, view, position, id) -> {
            // The type is matched ignoring case: "task" sets from_type to 2 and "customer" sets it
            // to 0. Any other or empty type adds no from_type extra but is still passed on as
            // report_task_go_to_type.
            String type = statusList.get(position).getType();
            Intent intent = new Intent(getActivity(), ReportSimpleDetailActivity.class);
            if (!TextUtils.isEmpty(type)) {
                if (type.equalsIgnoreCase("task")) {
                    intent.putExtra("from_type", 2);
                } else if (type.equalsIgnoreCase("customer")) {
                    intent.putExtra("from_type", 0);
                }
            }
            intent.putExtra("report_type", "task");
            intent.putExtra("report_detail", statusList.get(position).getCode());
            intent.putExtra("report_task_go_to_type", type);
            intent.putExtra("title", statusList.get(position).getName());
            // The total is sent as a string, and the current dateId and selected person id carry
            // the active filters to the detail screen.
            intent.putExtra("total_num", String.valueOf(statusList.get(position).getTotal()));
            intent.putExtra("date_id", dateId);
            intent.putExtra("selected_person_id", selectedPerson.getId());
            startActivity(intent);
        });
    }

    /**
     * Closes both panels and the overlay together and puts both header labels back to their closed
     * look with the pulldown icon.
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
     * The person panel is closed first; it also hides the condition layer, which is then shown
     * again for the time panel.
     */
    private void setTimeVisible() {
        setPersonGone();
        rlCondition.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);
        tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
        tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldownhover), null);
    }

    private void setTimeGone() {
        rlCondition.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
        tvTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);
    }

    /**
     * The time panel is closed first, mirroring setTimeVisible, before the person panel and the
     * condition layer are shown.
     */
    private void setPersonVisible() {
        setTimeGone();
        rlCondition.setVisibility(View.VISIBLE);
        rvPerson.setVisibility(View.VISIBLE);
        tvPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
        tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldownhover), null);
    }

    private void setPersonGone() {
        rlCondition.setVisibility(View.GONE);
        rvPerson.setVisibility(View.GONE);
        tvPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        tvPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.pulldown), null);
    }

    /**
     * Reads company and user ids from the presenter without a null check, so it is only called
     * where the presenter is known to be set. The selectedPerson check always passes because that
     * field is never null.
     */
    private Criteria getCriteria() {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCompanyId(presenter.getCompanyId());
        conditionBean.setCurrentUserId(presenter.getUserId());
        conditionBean.setDate(dateId);
        if (null != selectedPerson) {
            conditionBean.setPrincipalUserId(selectedPerson.getId());
        }
        criteria.setCondition(conditionBean);
        return criteria;
    }
}
