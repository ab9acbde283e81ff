/*
 * Shows a customer report screen: the counts of won, new and followed customers, two pie charts of
 * customer levels, and a source analysis with a donut progress. Users filter it with a year and
 * month panel, a person panel and a source popup. Tapping a filter changes shared state (dateId,
 * selectedPerson, selectedSource), then builds request criteria from it and asks the presenter to
 * reload. Results come back through the display callbacks, which fill adapter lists and charts.
 * All views and adapters are set up in onCreateView, before onViewCreated sets listeners and fires
 * the first loads.
 */
package com.pelsafen.zbj.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.animation.Easing;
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
import com.pelsafen.zbj.activity.ReportSimpleDetailActivity;
import com.pelsafen.zbj.contract.ReportCustomerContract;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.CustomerReport;
import com.pelsafen.zbj.model.http.entity.CustomerSource;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.view.adapter.CustomerSourceAdapter;
import com.pelsafen.zbj.view.adapter.MonthAdapter;
import com.pelsafen.zbj.view.adapter.PersonAdapter;
import com.pelsafen.zbj.view.adapter.ReportLabelAdapter;
import com.pelsafen.zbj.view.adapter.YearAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.popwindow.SimplePopWindow;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract view; the presenter is injected through setPresenter and answers each load
 * call with the matching display method.
 */
public class ReportCustomerFragment extends BaseFragment implements ReportCustomerContract.View {
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rv_year)
    RecyclerView rvYear;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;
    @BindView(R.id.tv_win)
    TextView tvWin;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_win)
    LinearLayout llWin;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.rv_customer_total)
    RecyclerView rvCustomerTotal;
    @BindView(R.id.rv_customer_add)
    RecyclerView rvCustomerAdd;
    @BindView(R.id.cb_source)
    CheckBox cbSource;
    @BindView(R.id.tv_win_customer_hint)
    TextView tvWinCustomerHint;
    @BindView(R.id.tv_win_customer_percent)
    TextView tvWinCustomerPercent;
    @BindView(R.id.dp_win_customer)
    DonutProgress dpWinCustomer;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_customer_level_analysis)
    TextView tvCustomerLevelAnalysis;
    @BindView(R.id.chart_customer_add)
    PieChart chartCustomerAdd;
    @BindView(R.id.chart_customer_total)
    PieChart chartCustomerTotal;

    /**
     * Set when views are bound in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Every use in this class is guarded by a null check, except getCriteria and
     * getSourceCriteria, which dereference it directly and are only called from inside such
     * checks.
     */
    private ReportCustomerContract.Presenter presenter;

    private YearAdapter yearAdapter;
    /**
     * Years as received from the server; each entry carries its own month list, which is copied
     * into monthList when its year is selected.
     */
    private List<YearAndMonth.DataEntity> yearList;
    private MonthAdapter monthAdapter;
    /**
     * Months of the currently selected year only, shown in the three-column month grid.
     */
    private List<YearAndMonth.DataEntity.MonthsEntity> monthList;
    private PersonAdapter personAdapter;
    private List<Person> personList;
    private List<CustomerReport.DataEntity.CustomerLevelEntity> customerTotalList;
    private ReportLabelAdapter customerTotalAdapter;
    private List<CustomerReport.DataEntity.CustomerLevelEntity> customerAddList;
    private ReportLabelAdapter customerAddAdapter;
    private CustomerSourceAdapter customerSourceAdapter;
    /**
     * Source dictionary entries shown in the popup list; replaced whole by displayCustomerSource.
     */
    private List<DictDTO.DataEntity> sourceList;
    private SimplePopWindow simplePopWindow;
    /**
     * Lives inside the popup's layout rather than the fragment's, so it is looked up from
     * simplePopWindow after the popup is built.
     */
    private RecyclerView rvCustomerSource;

    /**
     * Shared by reference with CustomerSourceAdapter; only its dictNum is changed, so the adapter
     * sees the selection without being given a new object.
     */
    private DictDTO.DataEntity selectedSource = new DictDTO.DataEntity();
    /**
     * Year and month are kept as strings because they are compared with equals against the year
     * and month strings in the server's data.
     */
    private String curYear;
    private String curMonth;
    /**
     * Month id sent as the date condition in both criteria; it starts empty and is set only when a
     * month is tapped.
     */
    private String dateId = "";
    /**
     * Shared by reference with PersonAdapter, which reads its id; selection changes mutate the id
     * and never replace the object.
     */
    private Person selectedPerson = new Person();


    public ReportCustomerFragment() {
    }

    /**
     * Builds the fragment with an empty argument bundle; no arguments are read.
     */
    public static ReportCustomerFragment newInstance() {
        ReportCustomerFragment fragment = new ReportCustomerFragment();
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
        // Binding must come first, because each initRv method below uses bound RecyclerViews.
        View rootView = inflater.inflate(R.layout.fragment_report_customer, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The popup has to exist before initRvCustomerSource runs, since that method configures
        // the list found inside it.
        simplePopWindow = new SimplePopWindow(getActivity(), R.layout.pop_window_customer_source);
        rvCustomerSource = (RecyclerView) simplePopWindow.getRootView().findViewById(R.id.rv_simple);
        initRvYear();
        initRvMonth();
        initRvPerson();
        initRvCustomerTotal();
        initRvCustomerAdd();
        initRvCustomerSource();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so listeners and the first loads can rely on every adapter and
        // list already existing.
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initData();
    }

    private void initListener() {
        // The checkbox is used as a toggle: checking it opens the source popup under it, and
        // unchecking does nothing here.
        cbSource.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                simplePopWindow.showAsDropDown(cbSource);
            }
        });

        // Unchecks the box whenever the popup closes, whether by item tap or outside touch, so the
        // next check opens it again.
        simplePopWindow.setOnDismissListener(() -> cbSource.setChecked(false));
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.customer_analysis));
        appBarLine.setVisibility(View.GONE);

        // The header starts at the device's current year and month; displayTime later uses these
        // same strings to highlight matching entries.
        curYear = String.valueOf(TimeUtils.getCurYear());
        curMonth = String.valueOf(TimeUtils.getCurMonth());
        tvTime.setText(curYear + "-" + curMonth);

        // Chart styling is applied once here, before any data arrives; setChartData only swaps in
        // data later.
        setChart(chartCustomerAdd, getString(R.string.new_customer));
        setChart(chartCustomerTotal, getString(R.string.sum_customer));

        // Five independent loads; each answer arrives through its own display callback, so none of
        // these calls depends on another finishing.
        if (presenter != null) {
            presenter.loadTime();
            presenter.loadPerson();
            presenter.loadCustomerReport(getCriteria());
            presenter.loadCustomerSource();
            presenter.loadSourceAnalysis(getSourceCriteria());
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
        // Unsubscribing before unbinding stops pending results from reaching views that are about
        // to be released.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ReportCustomerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.ll_follow, R.id.rl_time, R.id.rl_top_left,R.id.rl_person, R.id.ll_new, R.id.rl_condition, R.id.ll_win})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_time:
                // Each header works as a toggle; opening one panel closes the other inside
                // setTimeVisible or setPersonVisible.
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
                // The count text is filled only by displayCustomerReport; while it is still empty
                // the tap does nothing, so detail is opened only once a count is shown.
                String newNum = tvNew.getText().toString();
                if (!TextUtils.isEmpty(newNum)) {
                    intent = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    // The three detail branches differ only in the detail code, title and count;
                    // all pass the current dateId and the selected person's id, so the detail
                    // screen uses the same filters as this screen.
                    intent.putExtra("from_type", 0);
                    intent.putExtra("report_type", "customer");
                    intent.putExtra("report_detail", "XZKH");
                    intent.putExtra("title", getString(R.string.new_customer));
                    intent.putExtra("total_num", newNum);
                    intent.putExtra("date_id", dateId);
                    intent.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_follow:
                String followNum = tvFollow.getText().toString();
                if (!TextUtils.isEmpty(followNum)) {
                    intent = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intent.putExtra("from_type", 0);
                    intent.putExtra("report_type", "customer");
                    intent.putExtra("report_detail", "GJKH");
                    intent.putExtra("title", getString(R.string.follow_customer));
                    intent.putExtra("total_num", followNum);
                    intent.putExtra("date_id", dateId);
                    intent.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intent);
                }
                break;
            case R.id.rl_condition:
                // rl_condition is the shared panel container, so tapping it outside the lists
                // closes all open filter panels.
                setConditionGone();
                break;
            case R.id.ll_win:
                String winNum = tvWin.getText().toString();
                if (!TextUtils.isEmpty(winNum)) {
                    intent = new Intent(getActivity(), ReportSimpleDetailActivity.class);
                    intent.putExtra("from_type", 0);
                    intent.putExtra("report_type", "customer");
                    intent.putExtra("report_detail", "CJKH");
                    intent.putExtra("title", getString(R.string.finish_customer));
                    intent.putExtra("total_num", winNum);
                    intent.putExtra("date_id", dateId);
                    intent.putExtra("selected_person_id", selectedPerson.getId());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void displayTime(YearAndMonth yearAndMonth) {
        // Returns early on a missing body, leaving the year and month panels as they were.
        if (yearAndMonth == null || yearAndMonth.getData() == null) {
            return;
        }
        yearList.addAll(yearAndMonth.getData());
        // Highlights the year whose string equals curYear, as set in initData or by a year tap.
        yearAdapter.setCurItem(curYear);
        yearAdapter.notifyDataSetChanged();

        // Finds the first year equal to curYear, loads its months and marks the month whose month
        // string equals curMonth, using that month's id. Matching is plain string equality, so a
        // curMonth of "3" would not match a month given as "03".
        for (YearAndMonth.DataEntity item : yearList) {
            if (curYear.equals(item.getYear())) {
                int index = yearList.indexOf(item);
                rvMonth.scrollToPosition(index);
                monthList.addAll(yearList.get(index).getMonths());
                for (YearAndMonth.DataEntity.MonthsEntity month : monthList) {
                    if (curMonth.equals(month.getMonth())) {
                        monthAdapter.setCurItem(month.getId());
                        break;
                    }
                }
                monthAdapter.notifyDataSetChanged();
                // Stops after the first matching year, so later duplicates of the same year are
                // ignored.
                return;
            }
        }
    }

    @Override
    public void displayPerson(PersonListWrap personListWrap) {
        if (personListWrap == null || personListWrap.getData() == null) {
            return;
        }
        // Resets the shared selection id to an empty string before the new people are shown;
        // PersonAdapter holds the same object.
        selectedPerson.setId("");
        personList.addAll(personListWrap.getData());
        personAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when the back press was used to close an open filter panel, and false when no
     * panel was showing.
     */
    public boolean onBackPressed() {
        boolean isHandleBack = false;
        if (rlCondition.getVisibility() == View.VISIBLE) {
            setConditionGone();
            isHandleBack = true;
        }
        return isHandleBack;
    }

    @Override
    public void displayCustomerReport(CustomerReport report) {
        if (report == null || report.getData() == null) {
            return;
        }
        CustomerReport.DataEntity dataEntity = report.getData();

        // Each count is only overwritten when the server sends a non-empty value, so an empty
        // value keeps whatever was shown before.
        if (!TextUtils.isEmpty(dataEntity.getCjcustomerNum())) {
            tvWin.setText(dataEntity.getCjcustomerNum());
        }

        if (!TextUtils.isEmpty(dataEntity.getAddCustomerNum())) {
            tvNew.setText(dataEntity.getAddCustomerNum());
        }

        if (!TextUtils.isEmpty(dataEntity.getFollowCustomerNum())) {
            tvFollow.setText(dataEntity.getFollowCustomerNum());
        }

        // The list is cleared whatever arrives, but the chart is only reset when a list is
        // present; a null list empties the labels while the chart keeps its previous slices.
        customerAddList.clear();
        if (dataEntity.getAddCustomerList() != null) {
            customerAddList.addAll(dataEntity.getAddCustomerList());
            setChartData(chartCustomerAdd, dataEntity.getAddCustomerList());
        }
        customerAddAdapter.notifyDataSetChanged();

        customerTotalList.clear();
        if (dataEntity.getCustomerTotalList() != null) {
            customerTotalList.addAll(dataEntity.getCustomerTotalList());
            setChartData(chartCustomerTotal, dataEntity.getCustomerTotalList());
        }
        customerTotalAdapter.notifyDataSetChanged();

    }

    @Override
    public void displayCustomerSource(DictDTO dictDTO) {
        if (dictDTO == null || dictDTO.getData() == null) {
            return;
        }
        // Resets the source selection before the new entries are shown, while the checkbox label
        // is set to the first entry's value.
        selectedSource.setDictNum("");
        sourceList.clear();
        if (dictDTO.getData().size() > 0) {
            sourceList.addAll(dictDTO.getData());
            cbSource.setText(sourceList.get(0).getDictValue());
        }
        customerSourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void displaySourceAnalysis(CustomerSource customerSource) {
        if (customerSource == null || customerSource.getData() == null) {
            return;
        }
        // The two-argument Html.fromHtml exists only from API level N; older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tvWinCustomerHint.setText(Html.fromHtml(String.format(getString(R.string.win_customer_hint), customerSource.getData().getCjcustomerNum())));
        } else {
            tvWinCustomerHint.setText(Html.fromHtml(String.format(getString(R.string.win_customer_hint), customerSource.getData().getCjcustomerNum()), Html.FROM_HTML_MODE_COMPACT));
        }
        // Text fields are left unchanged when the server sends empty values.
        if (!TextUtils.isEmpty(customerSource.getData().getPercent())) {
            tvWinCustomerPercent.setText(customerSource.getData().getPercent());
        }
        if (!TextUtils.isEmpty(customerSource.getData().getSourceName())) {
            tvSource.setText(customerSource.getData().getSourceName());
        }

        // The percent text is turned into a whole number for the donut. For example, "37.5%" is
        // cut at the "%" to "37.5", formatted with pattern "##0" and HALF_UP rounding to "38", and
        // passed on. If there is no "%", indexOf returns -1, substring throws, and the catch
        // leaves the donut unchanged.
        String percent = customerSource.getData().getPercent();
        if (!TextUtils.isEmpty(percent)) {
            try {
                percent = percent.substring(0, percent.indexOf("%"));
                DecimalFormat df = new DecimalFormat("##0");
                df.setRoundingMode(RoundingMode.HALF_UP);
                String newPercent = df.format(Float.parseFloat(percent));
                dpWinCustomer.setDonut_progress(newPercent);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Vertical year list; tapping a year changes only which months are listed, and reloads
     * nothing.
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
            // Updates curYear and swaps monthList for that year's months; dateId still holds the
            // previously chosen month until a month is tapped.
            curYear = yearList.get(position).getYear();
            yearAdapter.setCurItem(curYear);
            yearAdapter.notifyDataSetChanged();
            monthList.clear();
            monthList.addAll(yearList.get(position).getMonths());
            monthAdapter.notifyDataSetChanged();
        });
    }

    private void initRvMonth() {
        // Three-column month grid; a month tap is the only action that changes dateId and reloads
        // the report for a new period.
        rvMonth.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMonth.setItemAnimator(new DefaultItemAnimator());
        monthList = new ArrayList<>();

        monthAdapter = new MonthAdapter(getActivity(), monthList);
        rvMonth.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // dateId must be updated before the criteria are built below, otherwise the reload
            // would still use the old month.
            dateId = monthList.get(position).getId();
            if (presenter != null) {
                presenter.loadCustomerReport(getCriteria());
                presenter.loadSourceAnalysis(getSourceCriteria());
            }
            // curYear comes from the last year tap, so the header shows the chosen year with the
            // tapped month.
            curMonth = monthList.get(position).getMonth();
            monthAdapter.setCurItem(dateId);
            monthAdapter.notifyDataSetChanged();
            tvTime.setText(curYear + "-" + curMonth);
            setConditionGone();
        });
    }

    private void initRvPerson() {
        // Four-column person grid; a tap reloads both reports for that person.
        rvPerson.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPerson.setItemAnimator(new DefaultItemAnimator());
        personList = new ArrayList<>();

        personAdapter = new PersonAdapter(getActivity(), selectedPerson, personList);
        rvPerson.setAdapter(personAdapter);
        personAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Mutates the shared selectedPerson before building criteria, so both requests and the
            // adapter's highlight use the new id.
            selectedPerson.setId(personList.get(position).getId());
            if (presenter != null) {
                presenter.loadCustomerReport(getCriteria());
                presenter.loadSourceAnalysis(getSourceCriteria());
            }
            tvPerson.setText(personList.get(position).getName());
            personAdapter.notifyDataSetChanged();
            setConditionGone();
        });
    }

    /**
     * Plain vertical list of level rows shown beside the total-customers chart; it is filled in
     * displayCustomerReport.
     */
    private void initRvCustomerTotal() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerTotal.setLayoutManager(linearLayoutManager);
        rvCustomerTotal.setItemAnimator(new DefaultItemAnimator());
        customerTotalList = new ArrayList<>();

        customerTotalAdapter = new ReportLabelAdapter(getActivity(), customerTotalList);
        rvCustomerTotal.setAdapter(customerTotalAdapter);
    }

    /**
     * Plain vertical list of level rows shown beside the new-customers chart; it is filled in
     * displayCustomerReport.
     */
    private void initRvCustomerAdd() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerAdd.setLayoutManager(linearLayoutManager);
        rvCustomerAdd.setItemAnimator(new DefaultItemAnimator());
        customerAddList = new ArrayList<>();

        customerAddAdapter = new ReportLabelAdapter(getActivity(), customerAddList);
        rvCustomerAdd.setAdapter(customerAddAdapter);
    }

    /**
     * Depends on rvCustomerSource having been found in onCreateView.
     */
    private void initRvCustomerSource() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvCustomerSource.setLayoutManager(linearLayoutManager);
        rvCustomerSource.setItemAnimator(new DefaultItemAnimator());
        rvCustomerSource.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        sourceList = new ArrayList<>();

        customerSourceAdapter = new CustomerSourceAdapter(getActivity(), selectedSource, sourceList);
        rvCustomerSource.setAdapter(customerSourceAdapter);
        customerSourceAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Only the source analysis is reloaded, because getCriteria carries no source
            // condition and the customer report does not depend on it.
            selectedSource.setDictNum(sourceList.get(position).getDictNum());
            cbSource.setText(sourceList.get(position).getDictValue());
            customerSourceAdapter.notifyDataSetChanged();
            // Dismissing the popup also unchecks cbSource through the dismiss listener set in
            // initListener.
            simplePopWindow.dismiss();
            if (presenter != null) {
                presenter.loadSourceAnalysis(getSourceCriteria());
            }
        });
    }

    /**
     * Closes both filter panels and the shared container together and resets both header styles;
     * used after a selection and on back press.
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

    private void setTimeVisible() {
        // Closing the person panel first keeps at most one panel open; rlCondition is shown again
        // right after, since setPersonGone hides it.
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

    private void setPersonVisible() {
        // Mirror of setTimeVisible: closes the time panel, then reopens the shared container for
        // the person list.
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
     * Request body for the customer report: company, current user, the chosen month id and the
     * selected person's id.
     */
    private Criteria getCriteria() {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCompanyId(presenter.getCompanyId());
        conditionBean.setCurrentUserId(presenter.getUserId());
        conditionBean.setDate(dateId);
        if (selectedPerson != null) {
            conditionBean.setPrincipalUserId(selectedPerson.getId());
        }
        criteria.setCondition(conditionBean);
        return criteria;
    }

    /**
     * Same conditions as getCriteria plus the selected source's dictNum, used only for the source
     * analysis.
     */
    private Criteria getSourceCriteria() {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCurrentUserId(presenter.getUserId());
        conditionBean.setCompanyId(presenter.getCompanyId());
        conditionBean.setDate(dateId);
        if (selectedPerson != null) {
            conditionBean.setPrincipalUserId(selectedPerson.getId());
        }
        if (selectedSource != null) {
            conditionBean.setSource(selectedSource.getDictNum());
        }
        criteria.setCondition(conditionBean);
        return criteria;
    }

    private void setChart(PieChart chart, String centerText) {
        // Slices use raw totals rather than percentages, and the built-in description and legend
        // are turned off so the level lists act as the key.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        chart.setExtraOffsets(0.f, 0.f, 0.f, 0.f);

        // Rotation and tap highlighting are disabled, so the friction setting has no drag to act
        // on.
        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // An empty no-data text keeps the chart blank until setChartData supplies entries.
        chart.setNoDataText("");
        chart.setDrawEntryLabels(true);
        chart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.white));
        // The size is given in dp and converted to pixels through DensityUtils.
        chart.setEntryLabelTextSize(DensityUtils.dip2px(getActivity(), 12));

        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(60);
        chart.setTransparentCircleRadius(60);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(50);
        chart.setHoleColor(Color.WHITE);

        chart.setDrawCenterText(true);
        // The hole is drawn so the center text can name the chart, such as new or total customers.
        chart.setCenterText(centerText);
        chart.setCenterTextSize(15f);
        chart.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.text_main));

        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Builds one slice per level that has a non-empty total. The color is added in the same branch
     * as its entry, so colors stays aligned index for index with pieEntryList. A level with an
     * empty total adds neither a slice nor a color.
     */
    private void setChartData(PieChart chart, List<CustomerReport.DataEntity.CustomerLevelEntity> contentList) {
        final ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        final ArrayList<Integer> colors = new ArrayList<>();
        for (CustomerReport.DataEntity.CustomerLevelEntity item : contentList) {
            if (!TextUtils.isEmpty(item.getTotal())) {
                // Slice labels are empty strings, so the drawn entry labels show no text.
                pieEntryList.add(new PieEntry(Integer.parseInt(item.getTotal()), ""));
                if (!TextUtils.isEmpty(item.getColor())) {
                    try {
                        // A color string that Color.parseColor cannot read falls back to the fixed
                        // default used below, as does an empty one.
                        colors.add(Color.parseColor(item.getColor()));
                    } catch (Exception e) {
                        colors.add(Color.parseColor("#6a60a9"));
                    }
                } else {
                    colors.add(Color.parseColor("#6a60a9"));
                }
            }
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        // Value labels are turned off, so the formatter and text settings below have no visible
        // effect while this stays false.
        pieData.setDrawValues(false);
        pieData.setValueTextColor(ContextCompat.getColor(getContext(), R.color.white));
        pieData.setValueTextSize(12f);
        pieData.setValueFormatter(new PercentFormatter());
        chart.setData(pieData);
        // Clears any highlight, then invalidate redraws the chart with the new data.
        chart.highlightValues(null);
        chart.invalidate();
    }
}
