/*
 * Lets the user pick reasons for marking a business opportunity lost, paused or deleted, and
 * submits them. onCreate reads the type and id given to newInstance; onCreateView binds the views
 * and builds the adapter over dataEntityList; onViewCreated sets the title and asks the presenter
 * for that type's reason dictionary. The presenter fills the shared list through
 * displayInformation. Confirm gathers the checked reasons and free text into a BusinessStatus sent
 * through updateStatus or deleteBusiness, and the result callbacks close the activity with
 * RESULT_OK on code 200.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.LoseBusinessContract;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.LoseBusinessAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 商机丢失/暂停/删除原因填写页
 */
public class LoseBusinessFragment extends BaseFragment
        implements LoseBusinessContract.View {
    //商机丢失
    private static final int TYPE_LOSE = 0;
    //暂停跟进
    private static final int TYPE_PAUSE = 1;
    //删除商机
    private static final int TYPE_DELETE = 2;
    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constant for
     * the values to survive fragment recreation.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_BUSINESS_ID = "business_id";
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
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.et_other_cause)
    EditText etOtherCause;
    @BindView(R.id.tv_plan_star_time)
    TextView tvPlanStarTime;
    @BindView(R.id.tv_reason_note)
    TextView tvReasonNote;
    @BindView(R.id.rl_plan_star_time)
    RelativeLayout rlPlanStarTime;
    private Unbinder unbinder;
    /**
     * The adapter is built over this same list instance, so displayInformation changes its
     * contents in place instead of replacing the reference.
     */
    private List<DictDTO.DataEntity> dataEntityList = new ArrayList<>();
    //业务类型
    private int fromType;
    /**
     * Set from outside through setPresenter. It must be assigned before onViewCreated, otherwise
     * initData skips loading and the list stays empty.
     */
    private LoseBusinessContract.Presenter presenter;
    private LoseBusinessAdapter loseBusinessAdapter;
    /**
     * Null when the fragment was created without arguments. It is sent as the sales chance id in
     * every BusinessStatus and as the target of deleteBusiness.
     */
    private String businessId;

    public static LoseBusinessFragment newInstance(int type, String businessId) {
        LoseBusinessFragment fragment = new LoseBusinessFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, type);
        args.putString(EXTRA_BUSINESS_ID, businessId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.fromType = getArguments().getInt(ARG_FROM_TYPE);
            this.businessId = getArguments().getString(EXTRA_BUSINESS_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lose_business, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The adapter must exist before onViewCreated runs initData, because a response delivered
        // to displayInformation calls notifyDataSetChanged on it.
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void setPresenter(LoseBusinessContract.Presenter presenter) {
        this.presenter = presenter;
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
    protected void setNetworkState(boolean ping) {
        tvNoNetwork.setVisibility(ping ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter subscriptions are cancelled before the views are unbound, because the
        // callbacks here touch bound views such as rlTopRight.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void displayInformation(DictDTO dictDTO) {
        // A null response or null data leaves the current list untouched; an empty data list
        // clears it, so the adapter then shows no reasons.
        if (dictDTO != null && dictDTO.getData() != null) {
            dataEntityList.clear();
            if (dictDTO.getData().size() > 0) {
                dataEntityList.addAll(dictDTO.getData());
            }
            loseBusinessAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateStatusResult(SimpleResult simpleResult) {
        // Re-enables confirm, which onViewClicked disabled when submitting. Only code 200 counts
        // as success; any other code shows the result's message in a dialog and leaves the page
        // open for another try.
        rlTopRight.setClickable(true);
        if (simpleResult.getCode() == 200) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        }
    }

    @Override
    public void deleteBusiness(SimpleResult simpleResult) {
        rlTopRight.setClickable(true);
        if (simpleResult.getCode() == 200) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        }
    }

    @OnClick({R.id.rl_top_left, R.id.rl_plan_star_time, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_plan_star_time:
                displayStartTime();
                break;
            case R.id.rl_top_right:
                // Disabled so repeated taps don't submit twice while a request is pending; the two
                // result callbacks turn it back on.
                rlTopRight.setClickable(false);

                // Keys are adapter positions, read here as indexes into dataEntityList, and only
                // entries marked true are collected.
                Map<Integer, Boolean> selectorList = loseBusinessAdapter.getSelectorList();

                ArrayList<String> reasonList = new ArrayList<>();
                ArrayList<String> reasonTypeList = new ArrayList<>();
                //add select value to param
                for (Map.Entry<Integer, Boolean> entry : selectorList.entrySet()) {
                    if (entry.getValue()) {
                        reasonList.add(dataEntityList.get(entry.getKey()).getDictValue());
                        reasonTypeList.add(dataEntityList.get(entry.getKey()).getDictNum());
                    }
                }
                //set other cause
                String otherReason = etOtherCause.getText().toString();
                // Free text goes only into reasonList, so the two lists can differ in length. For
                // example, two checked rows plus typed text give reasonList three entries and
                // reasonTypeList two.
                if (!TextUtils.isEmpty(otherReason)) {
                    reasonList.add(otherReason);
                }

                if (presenter != null) {
                    // Lose and delete send an empty time, which getStatus treats as no estimated
                    // start date. Pause sends whatever the time row shows, which is still empty if
                    // no date was picked.
                    if (fromType == TYPE_LOSE) {
                        presenter.updateStatus(getStatus("SD", "", reasonList, reasonTypeList));
                    } else if (fromType == TYPE_PAUSE) {
                        String time = tvPlanStarTime.getText().toString();
                        presenter.updateStatus(getStatus("ZT", time, reasonList, reasonTypeList));

                    } else if (fromType == TYPE_DELETE) {
                        presenter.deleteBusiness(businessId,
                                getStatus("SC", "", reasonList, reasonTypeList));
                    }
                }
                break;
            default:
                break;
        }

    }

    private void initData() {
        if (fromType == TYPE_LOSE) {
            tvTitle.setText(getString(R.string.lose_order));
            tvReasonNote.setText(getString(R.string.lose_order_hint));
            rlPlanStarTime.setVisibility(View.GONE);
        } else if (fromType == TYPE_PAUSE) {
            tvTitle.setText(getString(R.string.pause_business));
            tvReasonNote.setText(getString(R.string.pause_business_hint));
            rlPlanStarTime.setVisibility(View.VISIBLE);
        } else if (fromType == TYPE_DELETE) {
            tvTitle.setText(getString(R.string.delete_business));
            tvReasonNote.setText(getString(R.string.delete_business_hint));
            rlPlanStarTime.setVisibility(View.GONE);
        }
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTopRight.setText(R.string.confirm);
        tvTopRight.setVisibility(View.VISIBLE);

        //load data
        if (presenter != null) {
            if (fromType == TYPE_LOSE) {
                presenter.load("XSJHWXYY");
            } else if (fromType == TYPE_PAUSE) {
                presenter.load("XSJHZTYY");
            } else if (fromType == TYPE_DELETE) {
                presenter.load("XSJHSCYY");
            }
        }
    }

    private void initRecyclerView() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        rvReason.setLayoutManager(linearLayoutManager);
        rvReason.setItemAnimator(new DefaultItemAnimator());
        rvReason.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        loseBusinessAdapter = new LoseBusinessAdapter(getActivity(), dataEntityList);
        // A tap passes the position to setChecked, whose state onViewClicked later reads through
        // getSelectorList, then redraws every row.
        loseBusinessAdapter.setOnItemClickListener((parent, view, position, id) -> {
            loseBusinessAdapter.setChecked(position);
            loseBusinessAdapter.notifyDataSetChanged();
        });

        rvReason.setAdapter(loseBusinessAdapter);
    }

    private void displayStartTime() {
        // Hides the keyboard first, since it may be open from the other-cause field, so it doesn't
        // cover the picker.
        KeyboardUtils.hideSoftInput(getActivity());
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置时间范围
        startDate.set(1900, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            String startday = TimeUtils.date2String(date, TimeUtils.YMD_SDF);
            tvPlanStarTime.setText(startday);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * Builds the request body for all three actions. presenter must be non-null here because it
     * supplies the updating user's id and name; the only caller checks this first.
     */
    private BusinessStatus getStatus(String status, String time,
                                     List<String> reasonList, List<String> reasonTypeList) {
        BusinessStatus statusEntity = new BusinessStatus();
        statusEntity.setSalesChanceId(businessId);
        statusEntity.setStatus(status);

        // An empty time leaves the estimated start date unset rather than sending an empty string.
        if (!TextUtils.isEmpty(time)) {
            statusEntity.setEstimateStartDate(time);
        }

        statusEntity.setReasonList(reasonList);
        statusEntity.setReasonTypes(reasonTypeList);

        statusEntity.setUpdateUserId(presenter.getUserId());
        statusEntity.setUpdateUserName(presenter.getUserName());
        return statusEntity;
    }
}
