/*
 * Lets a user set monthly per-person sales amount and customer-count targets for a department,
 * either creating a new target (add mode) or editing a saved one (edit mode). newInstance stores
 * the mode, month id, department id and name as arguments, which onCreate reads back. onCreateView
 * binds the views and builds the lists and adapters, and onViewCreated then asks the presenter for
 * departments and months (add) or an existing target (edit). Presenter callbacks fill the shared
 * lists and refresh their adapters. Confirm turns rowList, dateId and departmentId into JSON for
 * create or update, and the result callback either closes the activity with RESULT_OK or
 * re-enables confirm and shows the server message.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.PerformanceTargetSettingContract;
import com.pelsafen.zbj.model.http.entity.DepartmentListWrap;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.model.http.entity.SimpleDetail;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.TargetDetail;
import com.pelsafen.zbj.model.http.entity.TargetSettingRow;
import com.pelsafen.zbj.model.http.entity.YearAndMonth;
import com.pelsafen.zbj.view.adapter.MonthAdapter;
import com.pelsafen.zbj.view.adapter.PullDownListAdapter;
import com.pelsafen.zbj.view.adapter.TargetSettingAdapter;
import com.pelsafen.zbj.view.adapter.YearAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class PerformanceTargetSettingFragment extends BaseFragment implements PerformanceTargetSettingContract.View {

    /**
     * Argument keys written by newInstance and read back in onCreate, so both sides must use the
     * same constants.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_DATE_ID = "date_id";
    private static final String EXTRA_DEPARTMENT_ID = "department_id";
    private static final String EXTRA_DEPARTMENT_NAME = "department_name";
    /**
     * Values for fromType; with any other value initData only sets the back icon and confirm text
     * and loads nothing.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_EDIT = 1;

    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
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
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.rv_year)
    RecyclerView rvYear;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;
    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_top_filter_left)
    TextView tvTopFilterLeft;
    @BindView(R.id.rl_top_filter_left)
    RelativeLayout rlTopFilterLeft;
    @BindView(R.id.tv_top_filter_right)
    TextView tvTopFilterRight;
    @BindView(R.id.rl_top_filter_right)
    RelativeLayout rlTopFilterRight;
    @BindView(R.id.tv_column_1)
    TextView tvColumn1;
    @BindView(R.id.tv_column_2)
    TextView tvColumn2;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    private PerformanceTargetSettingContract.Presenter presenter;

    private int fromType = TYPE_ADD;
    /**
     * Month id sent as "month" in queries and "salesMonth" on save; in add mode displayTime
     * replaces it with the current month's id, and a tapped month replaces it again.
     */
    private String dateId = "";
    private String departmentId;
    private String departmentName;
    /**
     * Id of the saved target loaded in edit mode; only the update payload carries it, under "id".
     */
    private String editId;
    private PullDownListAdapter departmentAdapter;
    private YearAdapter yearAdapter;
    private MonthAdapter monthAdapter;
    /**
     * Holds only the months of the year last chosen; a year tap clears and refills it.
     */
    private List<YearAndMonth.DataEntity.MonthsEntity> monthList;
    private List<YearAndMonth.DataEntity> yearList;
    /**
     * Compared with server year and month strings using equals, so formats must match exactly:
     * month seven becomes "7", which would not match a server value of "07".
     */
    private String curMonth;
    private String curYear;
    /**
     * Shared by reference with rowAdapter, so after changing it a notifyDataSetChanged call is
     * enough to redraw the table; the calculateColumn methods index into it by position.
     */
    private List<TargetSettingRow> rowList;
    private TargetSettingAdapter rowAdapter;
    /**
     * Its size drives the left filter: exactly one department is picked automatically and the
     * filter locks without an arrow.
     */
    private List<SimpleDetail> departmentList;

    /**
     * In edit mode dateId and departmentName become the filter labels, and departmentId with
     * dateId is used to fetch the saved target.
     */
    public static PerformanceTargetSettingFragment newInstance(int fromType, String dateId, String departmentId, String departmentName) {
        PerformanceTargetSettingFragment fragment = new PerformanceTargetSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_DATE_ID, dateId);
        args.putString(EXTRA_DEPARTMENT_ID, departmentId);
        args.putString(EXTRA_DEPARTMENT_NAME, departmentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field initializers stay in force, which means add mode.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            dateId = getArguments().getString(EXTRA_DATE_ID);
            departmentId = getArguments().getString(EXTRA_DEPARTMENT_ID);
            departmentName = getArguments().getString(EXTRA_DEPARTMENT_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The init methods run after binding because each one configures a bound RecyclerView; the
        // lists they create must exist before any display callback or click handler touches them.
        View rootView = inflater.inflate(R.layout.fragment_performance_target_setting, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initRvDepartment();
        initRvYear();
        initRvMonth();
        initRvColumn();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs the views bound and the lists created in onCreateView, and it uses
        // whatever presenter was set before this point.
        initListener();
        initData();
    }

    private void initListener() {

    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);
        if (fromType == TYPE_ADD) {
            tvTitle.setText(getString(R.string.performance_target_setting));
            tvTopFilterLeft.setText(getString(R.string.department));
            // Add mode preselects today's year and month as plain numbers, and the label joins
            // them as year-month.
            curYear = String.valueOf(TimeUtils.getCurYear());
            curMonth = String.valueOf(TimeUtils.getCurMonth());
            tvTopFilterRight.setText(curYear + "-" + curMonth);
            // The two loads are independent, so displayDepartment uses dateId as it stands when
            // the department result arrives.
            if (presenter != null) {
                presenter.loadDepartment();
                presenter.loadTime();
            }
        } else if (fromType == TYPE_EDIT) {
            tvTitle.setText(getString(R.string.edit_performance_target_setting));
            tvTopFilterLeft.setText(departmentName);
            tvTopFilterRight.setText(dateId);
            // In edit mode the department and month are fixed: both filters stop responding and
            // lose their drop-down arrows.
            rlTopFilterLeft.setClickable(false);
            rlTopFilterRight.setClickable(false);
            tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvTopFilterRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            if (presenter != null) {
                // The reply arrives in displayTargetDetail, which fills the rows with the saved
                // numbers.
                presenter.loadTargetDetail(getCriteria(departmentId, dateId));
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
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean netState) {
        // Shows the no-network banner only when netState is false.
        tvNoNetwork.setVisibility(netState ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(PerformanceTargetSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.rl_top_left, R.id.rl_top_filter_left, R.id.rl_condition, R.id.rl_top_right, R.id.rl_top_filter_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rl_condition is the overlay behind both drop-downs; tapping it closes whichever
            // drop-down is open.
            case R.id.rl_condition:
                setConditionGone();
                break;
            case R.id.rl_top_right:
                KeyboardUtils.hideSoftInput(getActivity());
                if (presenter != null) {
                    // blocked until the create/update result re-enables it
                    rlTopRight.setClickable(false);
                    if (fromType == TYPE_ADD) {
                        presenter.createTarget(getTargetCriteria(dateId, departmentId, rowList));
                    } else if (fromType == TYPE_EDIT) {
                        presenter.updateTarget(getTargetCriteria(dateId, departmentId, rowList));

                    }
                }
                break;
            case R.id.rl_top_filter_left:
                if (rvDepartment.getVisibility() == View.GONE) {
                    setDepartmentVisible();
                } else {
                    setDepartmentGone();
                }
                break;
            case R.id.rl_top_filter_right:
                if (llTime.getVisibility() == View.GONE) {
                    setTimeVisible();
                } else {
                    setTimeGone();
                }
                break;
            case R.id.rl_top_left:
                // The back arrow closes the host activity without setting a result.
                getActivity().finish();
                break;
        }
    }


    @Override
    public void displayTime(YearAndMonth yearAndMonth) {
        // Finds the year equal to curYear, fills monthList with its months, then picks the month
        // equal to curMonth, stores its id as dateId and highlights it. If no year matches, the
        // month list stays empty and dateId keeps its value.
        if (yearAndMonth != null && yearAndMonth.getData() != null) {
            yearList.addAll(yearAndMonth.getData());
            yearAdapter.setCurItem(curYear);
            yearAdapter.notifyDataSetChanged();
            for (YearAndMonth.DataEntity entity : yearList) {
                if (curYear.equals(entity.getYear())) {
                    int index = yearList.indexOf(entity);
                    rvMonth.scrollToPosition(index);
                    monthList.addAll(yearList.get(index).getMonths());
                    for (YearAndMonth.DataEntity.MonthsEntity monthEntity : monthList) {
                        if (curMonth.equals(monthEntity.getMonth())) {
                            // Requests carry the server's month id, not the displayed number, so
                            // the current month's id is taken here.
                            dateId = monthEntity.getId();
                            monthAdapter.setCurItem(monthEntity.getId());
                            break;
                        }
                    }
                    monthAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void displayDepartment(DepartmentListWrap departmentListWrap) {
        if (departmentListWrap != null && departmentListWrap.getData() != null) {
            // Clearing first makes a repeated load replace the list rather than append to it;
            // entries with an empty id are skipped so they cannot be chosen.
            departmentList.clear();
            for (DepartmentListWrap.DataBean item : departmentListWrap.getData()) {
                if (!TextUtils.isEmpty(item.getId())) {
                    SimpleDetail person = new SimpleDetail();
                    person.setId(item.getId());
                    person.setName(item.getName());
                    departmentList.add(person);
                }
            }
            departmentAdapter.notifyDataSetChanged();
            // One department is selected, its people loaded and the filter locked; with several, a
            // dialog asks the user to choose; with none, nothing is selected.
            if (departmentList.size() == 1) {
                tvTopFilterLeft.setText(departmentList.get(0).getName());
                departmentId = departmentList.get(0).getId();
                if (presenter != null) {
                    presenter.loadDepartmentPerson(getCriteria(departmentId, dateId));
                }
                rlTopFilterLeft.setClickable(false);
                tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (departmentList.size() > 1) {
                TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_department_for_target_setting));
            }
        }
    }

    @Override
    public void displayDepartmentPerson(PersonListWrap personListWrap) {
        if (personListWrap != null && personListWrap.getData() != null) {
            // Rows are rebuilt from the new department's people, so any numbers entered for the
            // previous department are dropped; resetTotal sets both total labels to "0" to match.
            rowList.clear();
            for (Person item : personListWrap.getData()) {
                TargetSettingRow row = new TargetSettingRow();
                row.setUserId(item.getId());
                row.setName(item.getName());
                rowList.add(row);
            }
            rowAdapter.notifyDataSetChanged();
            resetTotal();
            if (rowList.size() == 0) {
                TipDialog.tipDialog(getActivity(), getString(R.string.this_department_has_no_person));
            }
        }
    }

    @Override
    public void createTargetResult(SimpleResult result) {
        // Code 200 is success: RESULT_OK tells the caller a target was saved before the activity
        // closes. Any other code re-enables confirm so the user can retry.
        if (result.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void displayTargetDetail(TargetDetail targetDetail) {
        // Rows are prefilled with each person's saved amount and customer count; the totals shown
        // come from the server's sums, not from adding up the rows, and editId is kept for the
        // update call.
        if (targetDetail != null && targetDetail.getData() != null && targetDetail.getData().getSalesOrderTotalInfo() != null) {
            rowList.clear();
            List<TargetDetail.DataEntity.SalesOrderTotalInfoEntity> rows = targetDetail.getData().getSalesOrderTotalInfo();
            for (TargetDetail.DataEntity.SalesOrderTotalInfoEntity item : rows) {
                TargetSettingRow row = new TargetSettingRow();
                row.setUserId(item.getUserId());
                row.setName(item.getUserName());
                row.setAmount(item.getOrderTargetTotal());
                row.setNumOfCustomer(item.getCustomerTargetTotal());
                rowList.add(row);
            }
            rowAdapter.notifyDataSetChanged();
            tvColumn1.setText(targetDetail.getData().getSalesOrderSumTargetTotal());
            tvColumn2.setText(targetDetail.getData().getCustomerSumTargetTotal());
            editId = targetDetail.getData().getId();
            if (rowList.size() == 0) {
                TipDialog.tipDialog(getActivity(), getString(R.string.this_department_has_no_person));
            }
        }
    }

    @Override
    public void updateTargetResult(SimpleResult result) {
        if (result.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void initRvDepartment() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvDepartment.setLayoutManager(linearLayoutManager);
        rvDepartment.setItemAnimator(new DefaultItemAnimator());
        rvDepartment.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        departmentList = new ArrayList<>();
        departmentAdapter = new PullDownListAdapter(getActivity(), departmentList);
        rvDepartment.setAdapter(departmentAdapter);
        // Choosing a department sets the label and id, reloads its people for the current dateId
        // (replacing the rows), marks the item checked and closes the overlay.
        departmentAdapter.setOnItemClickListener((parent, view, position, id) -> {
            tvTopFilterLeft.setText(departmentList.get(position).getName());
            departmentId = departmentList.get(position).getId();
            if (presenter != null) {
                presenter.loadDepartmentPerson(getCriteria(departmentId, dateId));
            }
            departmentAdapter.check(position);
            setConditionGone();
        });
    }

    private void initRvYear() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvYear.setLayoutManager(linearLayoutManager);
        rvYear.setItemAnimator(new DefaultItemAnimator());
        yearList = new ArrayList<>();
        yearAdapter = new YearAdapter(getActivity(), yearList);
        rvYear.setAdapter(yearAdapter);
        // A year tap only swaps the month list and the year highlight; dateId and the filter label
        // change only when a month is then tapped.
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
        // Months appear in a three-column grid.
        rvMonth.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMonth.setItemAnimator(new DefaultItemAnimator());
        monthList = new ArrayList<>();
        monthAdapter = new MonthAdapter(getActivity(), monthList);
        rvMonth.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // A month tap updates dateId and curMonth and the label (using curYear, which a year
            // tap may have changed), but does not reload people; the current rows are saved under
            // the new month.
            dateId = monthList.get(position).getId();

            curMonth = monthList.get(position).getMonth();
            monthAdapter.setCurItem(dateId);
            monthAdapter.notifyDataSetChanged();
            tvTopFilterRight.setText(curYear + "-" + curMonth);
            setConditionGone();
        });
    }

    private void initRvColumn() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rowList = new ArrayList<>();
        // The adapter receives this fragment itself, not just a Context.
        rowAdapter = new TargetSettingAdapter(this, rowList);
        rvContent.setAdapter(rowAdapter);
    }

    /**
     * Returns true when the open overlay was closed, so the caller can skip its default back
     * handling; returns false when nothing was open.
     */
    public boolean onBackPressed() {
        boolean isConsumed = false;
        if (rlCondition.getVisibility() == View.VISIBLE) {
            setConditionGone();
            isConsumed = true;
        }
        return isConsumed;

    }

    /**
     * Stores the new amount at position, then sums every row: amounts 100.0 and 50.5 show "150.5".
     * String.valueOf on a double prints "0.0" for zero, while resetTotal writes "0".
     */
    public void calculateColumn1(int position, double number) {
        rowList.get(position).setAmount(number);
        double total = 0.0;
        for (TargetSettingRow item : rowList) {
            total += item.getAmount();
        }
        tvColumn1.setText(String.valueOf(total));
    }

    /**
     * Same pattern with integer counts: 3 and 4 show "7".
     */
    public void calculateColumn2(int position, int number) {
        rowList.get(position).setNumOfCustomer(number);
        int total = 0;
        for (TargetSettingRow item : rowList) {
            total += item.getNumOfCustomer();
        }
        tvColumn2.setText(String.valueOf(total));
    }

    private void resetTotal() {
        tvColumn1.setText(String.valueOf(0));
        tvColumn2.setText(String.valueOf(0));
    }

    /**
     * Closes both drop-downs and the overlay and restores the normal arrows, leaving the left
     * arrow off when exactly one department exists, which matches the locked filter.
     */
    private void setConditionGone() {
        llTime.setVisibility(View.GONE);
        rvDepartment.setVisibility(View.GONE);
        rlCondition.setVisibility(View.GONE);
        if (departmentList.size() == 1) {
            tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
        }
        tvTopFilterRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    /**
     * Opening the month picker first closes the department list, so only one drop-down shows at a
     * time, and it switches the right arrow to the selected icon.
     */
    private void setTimeVisible() {
        setDepartmentGone();
        rlCondition.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);
        tvTopFilterRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    private void setTimeGone() {
        rlCondition.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
        tvTopFilterRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    /**
     * Mirrors setTimeVisible, except that the left filter keeps the normal arrow (or none for a
     * single department).
     */
    private void setDepartmentVisible() {
        setTimeGone();
        rlCondition.setVisibility(View.VISIBLE);
        rvDepartment.setVisibility(View.VISIBLE);
        if (departmentList.size() == 1) {
            tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
        }
    }

    private void setDepartmentGone() {
        rlCondition.setVisibility(View.GONE);
        rvDepartment.setVisibility(View.GONE);
        if (departmentList.size() == 1) {
            tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvTopFilterLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
        }
    }

    /**
     * Builds {"condition": {companyId, currentUserId, departmentId, month}} for the people list
     * and target detail queries. It reads presenter directly, so callers check it for null first.
     */
    private String getCriteria(String departmentId, String dateId) {
        JSONObject criteria = new JSONObject();

        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        condition.put("departmentId", departmentId);
        condition.put("month", dateId);
        criteria.put("condition", condition);

        return criteria.toString();
    }

    /**
     * Builds a flat payload with two parallel arrays of {userId, total} in rowList order, one for
     * amounts and one for customer counts, plus their sums. Rows (A, 100.0, 3) and (B, 50.0, 2)
     * give salesOrderSumTargetTotal 150.0 and customerSumTargetTotal 5.0. That second sum is a
     * double because it is added up in a double.
     */
    private String getTargetCriteria(String dateId, String departmentId, List<TargetSettingRow> rowList) {
        JSONObject criteria = new JSONObject();
        criteria.put("companyId", presenter.getCompanyId());
        criteria.put("currentUserId", presenter.getUserId());
        criteria.put("departmentId", departmentId);
        criteria.put("salesMonth", dateId);
        JSONArray amountArray = new JSONArray();
        JSONArray numArray = new JSONArray();
        // Only updates name the saved record by id; creates leave it out.
        if (fromType == TYPE_EDIT) {
            criteria.put("id", editId);
        }
        double salesOrderSumTargetTotal = 0.0d;
        double customerSumTargetTotal = 0.0d;
        for (TargetSettingRow item : rowList) {
            JSONObject amountObj = new JSONObject();
            amountObj.put("userId", item.getUserId());
            amountObj.put("total", item.getAmount());
            amountArray.add(amountObj);

            JSONObject numObj = new JSONObject();
            numObj.put("userId", item.getUserId());
            numObj.put("total", item.getNumOfCustomer());
            numArray.add(numObj);
            salesOrderSumTargetTotal += item.getAmount();
            customerSumTargetTotal += item.getNumOfCustomer();
        }
        criteria.put("salesOrderSumTargetTotal", salesOrderSumTargetTotal);
        criteria.put("customerSumTargetTotal", customerSumTargetTotal);
        criteria.put("salesOrderTotalInfo", amountArray);
        criteria.put("customerTotalInfo", numArray);


        return criteria.toString();
    }
}
