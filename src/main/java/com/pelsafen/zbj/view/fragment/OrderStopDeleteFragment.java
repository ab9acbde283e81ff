/*
 * Shows a form for stopping or deleting one order: the user ticks reasons from a list fetched
 * through the presenter, can type one extra reason, and then submits. newInstance stores the mode
 * and order id, and onCreate reads them back. onCreateView binds the views and builds the adapter
 * over the shared dataEntityList. onViewCreated sets the titles and asks the presenter to load the
 * reason list, which displayInformation puts into that same list. On confirm, the checked reasons
 * go into a BusinessStatus. The presenter then calls back updateStatusResult or deleteOrder, which
 * close the screen with RESULT_OK or show the server message.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.OrderStopDeleteContract;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.LoseBusinessAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.DeleteTaskDialog;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单终止 删除
 */

public class OrderStopDeleteFragment extends BaseFragment
        implements OrderStopDeleteContract.View{

    /**
     * Mode values for fromType. Any other value leaves the title unset, loads no reasons, and
     * makes confirm collect reasons without sending anything.
     */
    private static final int TYPE_STOP = 1;
    private static final int TYPE_DELETE = 2;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_ORDER_ID = "order_id";
    /**
     * These view fields are set by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView, so they are only valid between those two calls.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.et_other_cause)
    EditText etOtherCause;
    @BindView(R.id.et_stop_cause)
    EditText etStopCause;
    @BindView(R.id.ll_stop_layout)
    LinearLayout llStopLayout;
    @BindView(R.id.tv_reason_tip)
    TextView tvReasonTip;
    @BindView(R.id.ll_delete_layout)
    LinearLayout llDeleteLayout;


    /**
     * Set through setPresenter and may be null. initData, onDestroyView and the confirm branch
     * check it before use; getStatus is reached only from inside that check.
     */
    private OrderStopDeleteContract.Presenter presenter;
    private Unbinder unbinder;
    private int fromType;
    private LoseBusinessAdapter loseBusinessAdapter;
    /**
     * The adapter keeps this same list instance, so displayInformation refills it in place instead
     * of replacing it. The adapter's selector map keys are positions in this list.
     */
    private List<DictDTO.DataEntity> dataEntityList = new ArrayList<>();
    private String orderId;

    /**
     * 获取一个实例
     *
     * @param fromType 来源类型
     * @return 一个实例
     */
    public static OrderStopDeleteFragment newInstance(int fromType, String orderId) {
        // The arguments go into the Bundle, not into fields, so they survive the fragment being
        // recreated and are read again in onCreate.
        OrderStopDeleteFragment fragment = new OrderStopDeleteFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, fromType stays 0 (neither mode) and orderId stays null.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            orderId = getArguments().getString(EXTRA_ORDER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_contract_stop, container, false);
        // Binding must come before initRecyclerView, which uses rvReason.
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the views are bound; the reason list is requested only if the presenter was
        // set before this point.
        initData();
    }

    @Override
    public void setPresenter(OrderStopDeleteContract.Presenter presenter) {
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
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes from presenter work before the view fields are nulled by unbind below.
        if(presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void displayInformation(DictDTO dictDTO) {
        // A null dictionary or null data leaves the list and adapter as they were. An empty data
        // list clears the list, so three old rows become zero rows after the refresh.
        if (dictDTO!= null && dictDTO.getData()!= null) {
            dataEntityList.clear();
            if (dictDTO.getData().size()> 0) {
                dataEntityList.addAll(dictDTO.getData());
            }
            loseBusinessAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateStatusResult(SimpleResult result) {
        // Re-enables the confirm container whatever the outcome.
        rlTopRight.setClickable(true);
        // Code 200 counts as success; any other code shows the message and keeps the screen open
        // so the user can try again.
        if (result.getCode() == 200) {
            // 成功，关闭此页面
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            TipDialog.tipDialog(getActivity(),result.getMessage());
        }
    }

    @Override
    public void deleteOrder(SimpleResult result) {
        // Same handling as updateStatusResult, but for the delete request.
        rlTopRight.setClickable(true);
        if (result.getCode() == 200) {
            // 成功，关闭此页面
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            TipDialog.tipDialog(getActivity(),result.getMessage());
        }
    }


    private void initData() {
        // Delete mode shows the reason tip; stop mode hides it.
        if (fromType == TYPE_STOP) {
            tvTitle.setText(getString(R.string.order_stop_title));
            tvReasonTip.setVisibility(View.GONE);
        } else if (fromType == TYPE_DELETE) {
            tvTitle.setText(getString(R.string.order_delete_title));
            tvReasonTip.setVisibility(View.VISIBLE);
        }
        tvTopLeft.setText(R.string.cancel);
        tvTopRight.setText(R.string.confirm);
        tvTopLeft.setVisibility(View.VISIBLE);
        tvTopRight.setVisibility(View.VISIBLE);
        // Each mode loads its own reason dictionary, using a fixed code string passed to
        // presenter.load.
        if (presenter!= null) {
            if (fromType == TYPE_STOP) {
                presenter.load("YWDDZDLY");
            } else if (fromType == TYPE_DELETE) {
                presenter.load("YWDDSCLY");
            }

        }
    }

    private void initRecyclerView() {
        // The adapter is built over the still-empty dataEntityList; rows appear once
        // displayInformation fills the list and notifies the adapter.
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        rvReason.setLayoutManager(linearLayoutManager);
        rvReason.setItemAnimator(new DefaultItemAnimator());
        rvReason.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
        loseBusinessAdapter = new LoseBusinessAdapter(getActivity(), dataEntityList);
        // A tap marks that position through setChecked and redraws every row. onViewClicked reads
        // the selection back later through getSelectorList.
        loseBusinessAdapter.setOnItemClickListener((parent, view, position, id) -> {
            loseBusinessAdapter.setChecked(position);
            loseBusinessAdapter.notifyDataSetChanged();
        });
        rvReason.setAdapter(loseBusinessAdapter);
    }



    @OnClick({R.id.rl_top_left, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel closes the screen without setting a result.
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_top_right:
                // Keeps the dict value for each position marked true, then appends the typed
                // reason if it is not empty. Example: selector {0:true, 2:false, 3:true} and typed
                // "late" give [value of row 0, value of row 3, "late"]; the order follows the
                // map's iteration order.
                Map<Integer, Boolean> selectorList = loseBusinessAdapter.getSelectorList();
                ArrayList<String> reasonList = new ArrayList<>();
                for (Map .Entry<Integer, Boolean> entry : selectorList.entrySet()) {
                    if (entry.getValue()) {
                        reasonList.add(dataEntityList.get(entry.getKey()).getDictValue());
                    }
                }
                String otherReason = etOtherCause.getText().toString();
                if (!TextUtils.isEmpty(otherReason)) {
                    reasonList.add(otherReason);
                }

                // In stop mode, the request is sent from the DeleteTaskDialog click listener,
                // which then dismisses the dialog; in delete mode, it is sent immediately.
                if(presenter != null) {
                    if (fromType == TYPE_STOP) {
                        DeleteTaskDialog mDialog = new DeleteTaskDialog(
                                getActivity());
                        mDialog.setTvTitle(getString(R.string.order_stop_hint));
                        mDialog.setConfirmTitle(getString(R.string.btn_stop_order));
                        mDialog.setClickListener(() -> {
                            presenter.updateStatus(getStatus(reasonList));
                            mDialog.dismissDialog();
                        });
                    } else if(fromType == TYPE_DELETE) {
                        presenter.deleteOrder(getStatus(reasonList));
                    }
                }
                break;
        }
    }

    /**
     * Builds the request body from orderId, the collected reasons, and the current user id and
     * name from the presenter. The presenter must not be null here.
     */
    private BusinessStatus getStatus(List<String> reasonList) {
        BusinessStatus statusEntity = new BusinessStatus();
        statusEntity.setId(orderId);
        statusEntity.setReasonList(reasonList);
        statusEntity.setCreateUserId(presenter.getUserId());
        statusEntity.setCreateUserName(presenter.getUserName());
        return statusEntity;
    }
}
