/*
 * Shows counts returned by the presenter as a pie chart and a row list, filtered by a month plus
 * person, source and type choices. onCreateView builds three lists: a pull-down list shared by the
 * three top filters, a month list inside a popup window, and a row list under the chart.
 * onViewCreated then wires the popup and asks the presenter for months, people and two dictionary
 * types before issuing a first request. The contract's display callbacks copy results into
 * SimpleDetail lists. Each month or filter pick stores a value in a field and calls loadData,
 * which packs the four current values plus company and user ids into a JSON criteria string.
 */
package com.pelsafen.zbj.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.DensityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.CustomerLoseAnalysisContract;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.SimpleDetail;
import com.pelsafen.zbj.model.http.entity.TrendChartCustomer;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.view.adapter.NameAdapter;
import com.pelsafen.zbj.view.adapter.PullDownListAdapter;
import com.pelsafen.zbj.view.adapter.TrendChartCustomerAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.popwindow.SimplePopWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View of the contract: setPresenter must run before onViewCreated, because initData
 * and loadData do nothing while presenter is null.
 */
public class CustomerLoseAnalysisFragment extends BaseFragment implements CustomerLoseAnalysisContract.View {
    /**
     * Dictionary type keys sent to loadDictType; displayDictType switches on the same strings to
     * decide whether results fill sourceList or typeList.
     */
    private static final String KHLY = "KHLY";
    private static final String KHLX = "KHLX";
    /**
     * Bundle keys shared by newInstance and onCreate, so both must stay identical.
     */
    private static final String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    private static final String EXTRA_SELECTED_PERSON_NAME = "selected_person_name";

    private CustomerLoseAnalysisContract.Presenter presenter;
    /**
     * curFilterPosition holds the view id of the last tapped top filter, not a list index, and
     * starts at 0. The three check positions are indices into personList, sourceList and typeList,
     * all 0 until an item is picked.
     */
    private int curFilterPosition, sourceCheckPosition, typeCheckPosition, personCheckPosition;//过滤条件位置
    /**
     * The four filter values passed to getCriteria; each stays null until set by the arguments, a
     * list pick, or displayTime in the case of monthId.
     */
    private String selectedPersonId, selectedPersonName, customerSource, customerType, monthId;

    @BindView(R.id.chart_customer_lose)
    PieChart chartCustomerLose;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_filter_1)
    RelativeLayout rlTopFilter1;
    @BindView(R.id.rl_top_filter_2)
    RelativeLayout rlTopFilter2;
    @BindView(R.id.rl_top_filter_3)
    RelativeLayout rlTopFilter3;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.tv_top_filter_1)
    TextView tvTopFilter1;
    @BindView(R.id.tv_top_filter_2)
    TextView tvTopFilter2;
    @BindView(R.id.tv_top_filter_3)
    TextView tvTopFilter3;
    @BindView(R.id.ll_pull_down)
    LinearLayout llPullDown;
    @BindView(R.id.rv_pull_down)
    RecyclerView rvPullDown;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.cb_time)
    CheckBox cbTime;
    @BindView(R.id.rl_customer_lose_chart_wrap)
    RelativeLayout rlCustomerLoseChartWrap;
    @BindView(R.id.tv_customer_lose_content_1)
    TextView tvCustomerLoseContent1;
    @BindView(R.id.tv_customer_lose_content_2)
    TextView tvCustomerLoseContent2;
    @BindView(R.id.rv_customer_lose_desc)
    RecyclerView rvCustomerLoseDesc;
    @BindView(R.id.ll_no_data_customer_lose)
    LinearLayout llNoDataCustomerLose;

    private Unbinder unbinder;

    /**
     * Found inside the popup's layout, not the fragment's, so it exists only after the
     * SimplePopWindow is built.
     */
    private RecyclerView rvTime;
    /**
     * filterList is the single backing list of the pull-down adapter; onViewClicked overwrites it
     * with a copy of one of the three lists below, so item positions refer to whichever filter was
     * tapped last.
     */
    private List<SimpleDetail> timeList, filterList;
    /**
     * Created with the fragment, unlike timeList and filterList, which only exist after
     * onCreateView; the display callbacks clear and refill them in place.
     */
    private List<SimpleDetail> personList = new ArrayList<>();
    private List<SimpleDetail> sourceList = new ArrayList<>();
    private List<SimpleDetail> typeList = new ArrayList<>();
    /**
     * Shared with customerLoseDescAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<TrendChartCustomer.DataEntity.CountInfoEntity> customerLoseDescList;
    private NameAdapter timeAdapter;
    private PullDownListAdapter filterAdapter;
    private TrendChartCustomerAdapter customerLoseDescAdapter;
    private SimplePopWindow simplePopWindow;

    /**
     * Stores both values in the arguments Bundle so onCreate can read them back, including when
     * the system recreates the fragment.
     */
    public static CustomerLoseAnalysisFragment newInstance(String selectedPersonId, String selectedPersonName) {
        CustomerLoseAnalysisFragment fragment = new CustomerLoseAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SELECTED_PERSON_ID, selectedPersonId);
        args.putString(EXTRA_SELECTED_PERSON_NAME, selectedPersonName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the person id stays null and the first request carries no principal
        // user.
        if (getArguments() != null) {
            selectedPersonId = getArguments().getString(EXTRA_SELECTED_PERSON_ID);
            selectedPersonName = getArguments().getString(EXTRA_SELECTED_PERSON_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customer_lose_analysis, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The popup must be built before initRvTime, which configures the RecyclerView taken from
        // the popup's root view.
        simplePopWindow = new SimplePopWindow(getActivity(), R.layout.pop_window_name);
        rvTime = (RecyclerView) simplePopWindow.getRootView().findViewById(R.id.rv_content);
        // These three calls create filterList, customerLoseDescList and timeList, so any display
        // callback that touches them needs onCreateView to have run.
        initRvFilter();
        initRvCustomerLoseDesc();
        initRvTime();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListener uses simplePopWindow from onCreateView, so it cannot run any earlier.
        initListener();
        initData();
    }

    private void initListener() {
        // Only the checked state opens the popup; the unchecked state is set by the dismiss
        // listener and ignored here, so it does not reopen or re-dim.
        cbTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                simplePopWindow.showAsDropDown(cbTime);
                cbTime.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getActivity(), R.mipmap.icon_down_pre), null);
                setWindowAlpha(0.5f);
            }
        });
        // Any dismissal, including the one in the month click handler, runs this listener, so the
        // checkbox, arrow icon and window alpha return to normal.
        simplePopWindow.setOnDismissListener(() -> {
            cbTime.setChecked(false);
            cbTime.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getActivity(), R.mipmap.icon_down_nor), null);
            setWindowAlpha(1.0f);
        });
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.customer_lose_analysis));

        tvTopFilter1.setText(getString(R.string.personnel));
        tvTopFilter2.setText(getString(R.string.customer_source));
        tvTopFilter3.setText(getString(R.string.customer_type));

        // Chart styling is set once here; setPieChartData later only swaps the data.
        setPieChart(chartCustomerLose);
        // Nothing is requested without a presenter. loadData runs right after the four load calls
        // are issued, so the first request uses whatever month, person, source and type are held
        // at that moment; monthId is null here unless displayTime has already run.
        if (presenter != null) {
            presenter.loadTime();
            presenter.loadPerson();
            presenter.loadDictType(KHLY);
            presenter.loadDictType(KHLX);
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
        // ButterKnife's unbind clears the bound view fields; the presenter is unsubscribed before
        // that.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean networkConnected) {
        // The no-network banner shows only when disconnected.
        tvNoNetwork.setVisibility(networkConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(CustomerLoseAnalysisContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each filter tap first toggles or switches the pull-down via setPullDown, then refills
     * filterList from the matching list and passes the stored check index to the adapter; the
     * refill also happens when the tap closes the panel.
     */
    @OnClick({R.id.rl_top_left, R.id.ll_pull_down, R.id.rl_top_filter_1, R.id.rl_top_filter_2, R.id.rl_top_filter_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                // The back arrow finishes the host activity rather than popping the fragment.
                getActivity().finish();
                break;
            // A tap on the pull-down container closes it without changing any filter.
            case R.id.ll_pull_down:
                resetPullDown(tvTopFilter1, tvTopFilter2, tvTopFilter3);
                break;
            case R.id.rl_top_filter_1:
                setPullDown(R.id.rl_top_filter_1, tvTopFilter1);
                filterList.clear();
                filterList.addAll(personList);
                filterAdapter.check(personCheckPosition);
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_top_filter_2:
                setPullDown(R.id.rl_top_filter_2, tvTopFilter2);
                filterList.clear();
                filterList.addAll(sourceList);
                filterAdapter.check(sourceCheckPosition);
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_top_filter_3:
                setPullDown(R.id.rl_top_filter_3, tvTopFilter3);
                filterList.clear();
                filterList.addAll(typeList);
                filterAdapter.check(typeCheckPosition);
                filterAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void displayTime(YearAndMonth yearAndMonth) {
        // A null response leaves the month list and monthId as they were.
        if (yearAndMonth != null && yearAndMonth.getData() != null) {
            timeList.clear();
            List<YearAndMonth.DataEntity> years = yearAndMonth.getData();
            // Both loops run backwards, so the order is reversed: for years [Y1, Y2] where Y2 has
            // months [a, b], the list starts b, a, then Y1's months last to first. Months with an
            // empty id are skipped, and only the name is set, which is what the click handler
            // reads back.
            for (int i = years.size() - 1; i >= 0; i--) {
                List<YearAndMonth.DataEntity.MonthsEntity> months = years.get(i).getMonths();
                for (int j = months.size() - 1; j >= 0; j--) {
                    if (!TextUtils.isEmpty(months.get(j).getId())) {
                        SimpleDetail item = new SimpleDetail();
                        item.setName(months.get(j).getId());
                        timeList.add(item);
                    }
                }
            }
            // The newest month becomes the label and monthId, so later requests use the month
            // that is shown.
            if (timeList.size() > 0) {
                monthId = timeList.get(0).getName();
                cbTime.setText(timeList.get(0).getName());
            }
            // Setting monthId here does not reload; the next request carries it only when a pick
            // calls loadData again.
            timeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayPerson(PersonListWrap personListWrap) {
        // A null response keeps the previous people; otherwise only id and name are copied, the id
        // becoming principalUserId when picked.
        if (personListWrap != null && personListWrap.getData() != null) {
            personList.clear();
            for (Person item : personListWrap.getData()) {
                SimpleDetail person = new SimpleDetail();
                person.setId(item.getId());
                person.setName(item.getName());
                personList.add(person);
            }
        }
    }

    @Override
    public void displayDictType(String dictType, DictDTO dictDTO) {
        // Both dictionary types map the same way: the dict number becomes the id sent in the
        // criteria and the dict value the shown name. Any other dictType is ignored.
        if (dictDTO != null && dictDTO.getData() != null) {
            switch (dictType) {
                case KHLY:
                    sourceList.clear();
                    for (DictDTO.DataEntity item : dictDTO.getData()) {
                        SimpleDetail source = new SimpleDetail();
                        source.setId(item.getDictNum());
                        source.setName(item.getDictValue());
                        sourceList.add(source);
                    }
                    break;
                case KHLX:
                    typeList.clear();
                    for (DictDTO.DataEntity item : dictDTO.getData()) {
                        SimpleDetail type = new SimpleDetail();
                        type.setId(item.getDictNum());
                        type.setName(item.getDictValue());
                        typeList.add(type);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void displayCustomerLoseAnalysis(TrendChartCustomer trendChartCustomer) {
        if (trendChartCustomer != null && trendChartCustomer.getData() != null) {
            // The chart is updated even when countInfo is null or empty, which gives it an empty
            // data set.
            setPieChartData(chartCustomerLose, trendChartCustomer.getData().getCountInfo());
            // decimalFormat rounds the total to a whole number before the unit character is
            // appended; the text is set even when it is hidden just after.
            tvCustomerLoseContent2.setText(decimalFormat(trendChartCustomer.getData().getTotal()) + "个");
            customerLoseDescList.clear();
            // With rows, both texts and the list show and the no-data panel hides; with none, the
            // reverse.
            if (trendChartCustomer.getData().getCountInfo() != null && trendChartCustomer.getData().getCountInfo().size() > 0) {
                customerLoseDescList.addAll(trendChartCustomer.getData().getCountInfo());
                tvCustomerLoseContent1.setVisibility(View.VISIBLE);
                tvCustomerLoseContent2.setVisibility(View.VISIBLE);
                llNoDataCustomerLose.setVisibility(View.GONE);
            } else {
                tvCustomerLoseContent1.setVisibility(View.GONE);
                tvCustomerLoseContent2.setVisibility(View.GONE);
                llNoDataCustomerLose.setVisibility(View.VISIBLE);
            }
            customerLoseDescAdapter.notifyDataSetChanged();
        } else {
            // Without data the chart, rows and total keep their previous content; only the no-data
            // panel and the first text change.
            llNoDataCustomerLose.setVisibility(View.VISIBLE);
            tvCustomerLoseContent1.setVisibility(View.GONE);
        }
    }

    /**
     * 返回键逻辑
     *
     * @return true 消耗事件
     */
    public boolean onBackPressed() {
        // Returns true only when the open pull-down was closed, letting a caller skip its default
        // back action; otherwise nothing changes.
        boolean ret = false;
        if (llPullDown.getVisibility() == View.VISIBLE) {
            resetPullDown(tvTopFilter1, tvTopFilter2, tvTopFilter3);
            ret = true;
        }
        return ret;
    }

    private void initRvFilter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPullDown.setLayoutManager(linearLayoutManager);
        rvPullDown.setItemAnimator(new DefaultItemAnimator());
        rvPullDown.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        filterList = new ArrayList<>();
        filterAdapter = new PullDownListAdapter(getActivity(), filterList);
        rvPullDown.setAdapter(filterAdapter);
        // curFilterPosition decides which field the picked item updates, and it matches the list
        // onViewClicked put in filterList. After storing the id, label and index, the panel closes
        // and a new request goes out with all four values.
        filterAdapter.setOnItemClickListener((parent, view, position, id) -> {
            if (curFilterPosition == R.id.rl_top_filter_1) {
                selectedPersonId = filterList.get(position).getId();
                tvTopFilter1.setText(filterList.get(position).getName());
                personCheckPosition = position;
            } else if (curFilterPosition == R.id.rl_top_filter_2) {
                customerSource = filterList.get(position).getId();
                tvTopFilter2.setText(filterList.get(position).getName());
                sourceCheckPosition = position;
            } else if (curFilterPosition == R.id.rl_top_filter_3) {
                customerType = filterList.get(position).getId();
                tvTopFilter3.setText(filterList.get(position).getName());
                typeCheckPosition = position;
            }
            resetPullDown(tvTopFilter1, tvTopFilter2, tvTopFilter3);
            loadData();
        });
    }

    private void initRvTime() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvTime.setLayoutManager(linearLayoutManager);
        rvTime.setItemAnimator(new DefaultItemAnimator());
        rvTime.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        timeList = new ArrayList<>();
        timeAdapter = new NameAdapter(getActivity(), timeList);
        rvTime.setAdapter(timeAdapter);

        // The month's name doubles as its id: it is both the label and the value sent as month.
        // dismiss triggers the dismiss listener, which resets the checkbox and window alpha.
        timeAdapter.setOnItemClickListener((parent, view, position, id) -> {
            monthId = timeList.get(position).getName();
            cbTime.setText(timeList.get(position).getName());
            simplePopWindow.dismiss();
            loadData();
        });
    }

    private void initRvCustomerLoseDesc() {
        // The row list shares customerLoseDescList with its adapter, so
        // displayCustomerLoseAnalysis only mutates that list and notifies.
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerLoseDesc.setLayoutManager(linearLayoutManager);
        rvCustomerLoseDesc.setItemAnimator(new DefaultItemAnimator());
        customerLoseDescList = new ArrayList<>();
        customerLoseDescAdapter = new TrendChartCustomerAdapter(getActivity(), customerLoseDescList);
        customerLoseDescAdapter.setType(1);
        rvCustomerLoseDesc.setAdapter(customerLoseDescAdapter);
    }

    private void loadData() {
        // getCriteria reads ids from the presenter, so this null check also guards it.
        if (presenter != null) {
            presenter.loadCustomerLoseAnalysis(getCriteria(selectedPersonId
                    , monthId, customerSource, customerType));
        }
    }

    private String decimalFormat(double num) {
        // The pattern has no fraction digits and no grouping, so DecimalFormat's default half-even
        // rounding turns 12.5 into "12", 13.5 into "14", and 1234.0 into "1234".
        DecimalFormat df = new DecimalFormat("###0");
        return df.format(num);
    }

    private String getCriteria(String principalUserId, String month, String customerSource,
                               String customerType) {
        // Builds {"condition": {...}} with six keys: companyId and currentUserId from the
        // presenter plus the four arguments, which may be null. For example, after picking only a
        // month, month carries its name and principalUserId the id from the arguments.
        JSONObject criteria = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        condition.put("principalUserId", principalUserId);
        condition.put("month", month);
        condition.put("customerSource", customerSource);
        condition.put("customerType", customerType);
        criteria.put("condition", condition);
        return criteria.toString();
    }

    /**
     * Same filter tapped again: the panel toggles and its arrow follows. Different filter with the
     * panel hidden: the panel opens with that arrow selected. Different filter with the panel
     * open: it stays open, all three arrows reset and only the new one is selected.
     * curFilterPosition is updated last so the comparison sees the previous tap; it starts at 0,
     * not a view id, so the first tap takes a different-filter branch.
     */
    private void setPullDown(int position, TextView currentTextView) {
        if (curFilterPosition == position) {
            if (llPullDown.getVisibility() == View.GONE) {
                llPullDown.setVisibility(View.VISIBLE);
                currentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
            } else {
                llPullDown.setVisibility(View.GONE);
                currentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
            }
        } else {
            if (llPullDown.getVisibility() == View.GONE) {
                llPullDown.setVisibility(View.VISIBLE);
                currentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
            } else {
                tvTopFilter1.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
                tvTopFilter2.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
                tvTopFilter3.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
                currentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
            }
        }
        curFilterPosition = position;
    }

    /**
     * Hides the panel and resets every given arrow; curFilterPosition is kept, so tapping the same
     * filter next reopens it through the same-filter branch.
     */
    private void resetPullDown(TextView... views) {
        llPullDown.setVisibility(View.GONE);
        for (TextView view : views) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
        }
    }

    private void setWindowAlpha(float alpha) {
        // Changes the activity's whole window: 0.5 dims it behind the month popup, and 1 clears
        // the dim flag. The attributes are set back on the window for the new alpha to apply.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }

    private void setPieChart(final PieChart pieChart) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        //饼状图边界与view的间距
        pieChart.setExtraOffsets(0, 0, 0, 0);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        //显示区域起始位置
        pieChart.setRotationAngle(0);
        //是否允许旋转
        pieChart.setRotationEnabled(false);
        // Tapping a slice does not highlight it; highlightValues(null) in setPieChartData also
        // clears any highlight.
        pieChart.setHighlightPerTapEnabled(false);
        // 加载动画时间
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        //无数据时显示的文字
        pieChart.setNoDataText("");
        //转盘上是否显示label
        pieChart.setDrawEntryLabels(true);
        //转盘上label字体颜色
        pieChart.setEntryLabelColor(ContextCompat.getColor(getContext(), R.color.white));
        //转盘上label字体大小
        pieChart.setEntryLabelTextSize(DensityUtils.dip2px(getActivity(), 12));
        pieChart.setDrawHoleEnabled(true);
        //转盘里圆圈的半径大小
        pieChart.setHoleRadius(60);
        //转盘外圈透明圆半径大小
        pieChart.setTransparentCircleRadius(60);
        //透明圆圈颜色
        pieChart.setTransparentCircleColor(Color.WHITE);
        //透明圆圈透明度
        pieChart.setTransparentCircleAlpha(50);
        //中间圆颜色
        pieChart.setHoleColor(Color.WHITE);
        //转盘中间是否显示文字
        pieChart.setDrawCenterText(true);
        // The center text is empty, so the hole stays blank even though center text drawing is on.
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(15);
        pieChart.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
        //图例
        Legend legend = pieChart.getLegend();
        //设置不显示，默认显示
        legend.setEnabled(false);
    }

    /**
     * Builds one slice per countInfo row from its total, and a parallel color list in the same
     * order, so slice i gets color i.
     */
    private void setPieChartData(PieChart pieChart, List<TrendChartCustomer.DataEntity.CountInfoEntity> countInfo) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();
        //当接口没返回颜色时，用以下配置的颜色
        String[] colors = new String[]{
                "#4DA9EB", "#FFBE47", "#FF7F5C", "#32D5A5"
        };
        if (countInfo != null) {
            for (TrendChartCustomer.DataEntity.CountInfoEntity entity : countInfo
                    ) {
                // The cast drops any fraction of the total, and every slice label is empty, so
                // entry labels draw nothing.
                pieEntries.add(new PieEntry((long) entity.getTotal(), ""));
                if (!TextUtils.isEmpty(entity.getColor())) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // and that case falls back to the palette.
                    try {
                        colorList.add(Color.parseColor(entity.getColor()));
                    } catch (Exception e) {
                        colorList.add(Color.parseColor(colors[pieEntries.size() % 4]));
                    }
                } else {
                    // The index is read after the add, so the first slice uses palette entry 1,
                    // the second 2, the third 3, and the fourth wraps to 0.
                    colorList.add(Color.parseColor(colors[pieEntries.size() % 4]));
                }
            }
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colorList);
        PieData pieData = new PieData(pieDataSet);
        //设置是否显示数据
        pieData.setDrawValues(false);
        //设置字体颜色
        pieData.setValueTextColor(ContextCompat.getColor(getContext(), R.color.white));
        //设置字体大小
        pieData.setValueTextSize(12f);
        //设置pieData.setValueFormatter(new PercentFormatter())后，
        // 可以将PieData里面的数据后面添加%
        pieData.setValueFormatter(new PercentFormatter());
        // setData replaces the previous data set, so each response redraws the chart from scratch.
        pieChart.setData(pieData);
        //清除高亮
        pieChart.highlightValues(null);
        //更新界面
        pieChart.invalidate();
    }
}
