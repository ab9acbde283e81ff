/*
 * Lets the user pick a stage for a business from a list and returns that pick to the host activity
 * as an activity result. newInstance packs ids and the stage list into arguments, and onCreate
 * copies them out. onCreateView then finds the first selectable index, moves the "SD" and "WX"
 * stages out of the displayed list into a full list, and builds the adapter, in that order. Item
 * taps set backNodePosition, and picking "YD" also opens an order picker whose result fills
 * orderId. Confirming finishes with the chosen StageDTO under EXTRA_BACK_NODE; for "YD" with an
 * order picked, it first submits the order through the presenter and finishes on a 200 reply.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.LoseBusinessActivity;
import com.pelsafen.zbj.activity.OrderContractActivity;
import com.pelsafen.zbj.contract.BusinessStageContract;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTO;
import com.pelsafen.zbj.view.adapter.BusinessStageAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class BusinessStageFragment extends BaseFragment implements BusinessStageContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_lose_order)
    RelativeLayout rlLoseOrder;
    @BindView(R.id.tv_lose_order)
    TextView tvLoseOrder;
    @BindView(R.id.rv_chance_stage)
    RecyclerView rvChanceStage;


    /**
     * These keys are written in newInstance and read in onCreate, so each pair must match.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_MOVED_NODE_ID = "moved_node_Id";
    private static final String EXTRA_CUR_NODE_ID = "cur_node_Id";
    private static final String EXTRA_BUSINESS_ID = "business_id";
    private static final String EXTRA_BUSINESS_DESC = "business_desc";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";
    private static final String EXTRA_STAGE_LIST = "stage_list";

    /**
     * Assigned only through setPresenter; submitOrder and onDestroyView use it.
     */
    private BusinessStageContract.Presenter presenter;
    /**
     * Replaced by a copy of the list from the arguments in onCreate, then filtered in place so it no longer
     * holds the "SD" and "WX" entries.
     */
    private ArrayList<StageDTO> stageDTOList = new ArrayList<>();
    /**
     * Full received list, "SD" and "WX" included, filled by filterStage. getBackItem searches here
     * because those stages are no longer in the displayed list.
     */
    private List<StageDTO> originalList = new ArrayList<>();
    /**
     * Only its id is used. The instance is passed to the adapter in initRecyclerView, and its id
     * is later changed in place before notifyDataSetChanged.
     */
    private StageDTO selectedItem = new StageDTO();
    private BusinessStageAdapter businessStageAdapter;
    private Unbinder unbinder;
    private int fromType;
    private String movedNodeId;
    private String curNodeId;
    private String businessId;
    private String businessDesc;
    private String customerId;
    private String customerName;
    /**
     * First index the user may select; -1 means no stage can be chosen, and both list taps and the
     * lose-order row then show the stage-over tip.
     */
    private int canClickPosition;
    //当前选择的位置
    private int backNodePosition = -1;
    /**
     * With TYPE_ADD, initData hides the lose-order row.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_EDIT = 1;
    /**
     * Used when opening LoseBusinessActivity; a RESULT_OK reply finishes with the "SD" stage from
     * originalList.
     */
    private static final int REQUEST_CODE_SD = 0;
    /**
     * A RESULT_OK reply under this code finishes with the "WX" stage from originalList.
     */
    private static final int REQUEST_CODE_WX = 1;
    /**
     * Used for the order picker opened when "YD" is tapped; its reply fills orderId and orderCode.
     */
    public static final int REQUEST_CODE_YD = 2;
    /**
     * Non-empty only after an order was picked; it decides between submitOrder and backNode when
     * confirming "YD".
     */
    private String orderId;
    private String orderCode;
    //退回到某个节点extra
    public static final String EXTRA_BACK_NODE = "back_node";

    public static BusinessStageFragment newInstance(int type, String movedNodeId, String curNodeId,
                                                    String businessId, String businessDesc, String customerId,
                                                    String customerName, ArrayList<StageDTO> stageList) {
        BusinessStageFragment fragment = new BusinessStageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FROM_TYPE, type);
        bundle.putString(EXTRA_MOVED_NODE_ID, movedNodeId);
        bundle.putString(EXTRA_CUR_NODE_ID, curNodeId);
        bundle.putString(EXTRA_BUSINESS_ID, businessId);
        bundle.putString(EXTRA_BUSINESS_DESC, businessDesc);
        bundle.putString(EXTRA_CUSTOMER_ID, customerId);
        bundle.putString(EXTRA_CUSTOMER_NAME, customerName);
        bundle.putParcelableArrayList(EXTRA_STAGE_LIST, stageList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: fromType 0, which equals TYPE_ADD, and
        // an empty stage list.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            movedNodeId = getArguments().getString(EXTRA_MOVED_NODE_ID);
            curNodeId = getArguments().getString(EXTRA_CUR_NODE_ID);
            businessId = getArguments().getString(EXTRA_BUSINESS_ID);
            businessDesc = getArguments().getString(EXTRA_BUSINESS_DESC);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
            // filterStage clears and refills stageDTOList in place. Building a new ArrayList keeps
            // those edits off the list object the Bundle returned.
            stageDTOList = new ArrayList<>(getArguments().<StageDTO>getParcelableArrayList(EXTRA_STAGE_LIST));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_business_stage, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // canClickPosition runs on the list as received, before filterStage removes "SD" and "WX".
        // filterStage must run before initRecyclerView because the adapter is given stageDTOList.
        canClickPosition = canClickPosition(movedNodeId, stageDTOList);
        filterStage(stageDTOList);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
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
    protected void setNetworkState(boolean isConnected) {
        // Hook from the base fragment; the no-network banner shows only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(BusinessStageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void submitResult(SimpleResult result) {
        // Re-enables the confirm button that submitOrder disabled. A non-200 code shows the server
        // message and keeps the screen open, and 200 finishes with the selected stage.
        rlTopRight.setClickable(true);
        if (result.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            backNode();
        }
    }

    @OnClick({R.id.rl_top_left, R.id.rl_lose_order, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                //返回上一界面
                getActivity().finish();
                break;
            case R.id.rl_lose_order:
                //输单
                if (canClickPosition != -1) {
                    //可点击
                    Intent intentLose = new Intent(getActivity(), LoseBusinessActivity.class);
                    intentLose.putExtra("from_type", LoseBusinessActivity.TYPE_LOSE);
                    intentLose.putExtra("business_id", businessId);
                    startActivityForResult(intentLose, REQUEST_CODE_SD);
                } else {
                    //不可点击
                    showTip(getString(R.string.stage_over));
                }
                break;
            case R.id.rl_top_right:
                //确认所选阶段
                if (backNodePosition >= 0 && stageDTOList.size() > backNodePosition) {
                    // Only "YD" with an order already picked goes through the server; every other
                    // stage returns at once.
                    if ("YD".equalsIgnoreCase(stageDTOList.get(backNodePosition).getId())) {
                        //回到已定阶段
                        if (!TextUtils.isEmpty(orderId)) {
                            //选择过订单
                            submitOrder();
                        } else {
                            //没选过订单
                            backNode();
                        }
                    } else {
                        backNode();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_SD) {
            if (resultCode == Activity.RESULT_OK) {
                // If originalList has no "SD" entry, no result is set and the screen stays open.
                StageDTO stageDTO = getBackItem("SD");
                if (stageDTO != null) {
                    Intent intentSD = new Intent();
                    intentSD.putExtra(EXTRA_BACK_NODE, stageDTO);
                    getActivity().setResult(Activity.RESULT_OK, intentSD);
                    getActivity().finish();
                }
            }
        } else if (requestCode == REQUEST_CODE_WX) {
            if (resultCode == Activity.RESULT_OK) {
                StageDTO stageDTO = getBackItem("WX");
                if (stageDTO != null) {
                    Intent intentWX = new Intent();
                    intentWX.putExtra(EXTRA_BACK_NODE, stageDTO);
                    getActivity().setResult(Activity.RESULT_OK, intentWX);
                    getActivity().finish();
                }
            }
        } else if (requestCode == REQUEST_CODE_YD) {
            if (resultCode == Activity.RESULT_OK) {
                // A null reply intent keeps the previously picked order, if any.
                if (intent != null) {
                    orderId = intent.getStringExtra("selected_id");
                    orderCode = intent.getStringExtra("selected_code");
                    // The adapter is given the code so it can show the picked order.
                    businessStageAdapter.setOrderCode(orderCode);
                }
            }
        }
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.business_stage));
        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);
        if (fromType == TYPE_ADD) {
            rlLoseOrder.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        rvChanceStage.setLayoutManager(linearLayoutManager);
        rvChanceStage.setItemAnimator(new DefaultItemAnimator());
        rvChanceStage.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        businessStageAdapter = new BusinessStageAdapter(getActivity(), canClickPosition, stageDTOList);
        businessStageAdapter.setOnItemClickListener((parent, view, position, id) -> {
            //点击事件
            if (canClickPosition == -1) {
                //当前阶段为最后阶段，不可点--阶段结束
                showTip(getString(R.string.stage_over));
            } else {
                // With canClickPosition 2, taps on 0 and 1 show the cannot-go-back tip, while 2
                // and later are selectable.
                if (position >= canClickPosition) {
                    //选择第一个可点击以后的阶段
                    backNodePosition = position;
                    selectedItem.setId(stageDTOList.get(position).getId());
                    businessStageAdapter.notifyDataSetChanged();
                    // Selecting "YD" also opens the order picker in select mode. The row is
                    // selected before the picker returns, so confirming without picking an order
                    // takes the plain backNode path.
                    if (stageDTOList.get(position).getId().equalsIgnoreCase("YD")) {
                        //回退到已定
                        Intent intent = new Intent(getActivity(), OrderContractActivity.class);
                        intent.putExtra("from_type", OrderContractActivity.TYPE_SELECT);
                        intent.putExtra("business_id", businessId);
                        intent.putExtra("business_desc", businessDesc);
                        intent.putExtra("customer_id", customerId);
                        intent.putExtra("customer_name", customerName);
                        startActivityForResult(intent, REQUEST_CODE_YD);
                    }
                } else {
                    //不可点击
                    showTip(getString(R.string.stage_do_not_back));
                }
            }
        });
        rvChanceStage.setAdapter(businessStageAdapter);
        // Hands the shared selectedItem to the adapter after it is attached, so the stage
        // preselected by filterStage is known to it.
        businessStageAdapter.setSelectedItem(selectedItem);
    }

    /**
     * 过滤WX和SD
     *
     * @param stageDTOList
     */
    private void filterStage(ArrayList<StageDTO> stageDTOList) {
        // originalList is appended to, not replaced. The parameter is the same list as the field,
        // so clearing it empties the displayed list, which is rebuilt in original order without
        // "SD" and "WX": [A, SD, B, WX] becomes [A, B].
        originalList.addAll(stageDTOList);
        stageDTOList.clear();
        for (StageDTO stageDTO : originalList) {
            if (!"SD".equals(stageDTO.getId()) && !"WX".equals(stageDTO.getId())) {
                stageDTOList.add(stageDTO);
            }
            // Every entry is checked, "SD" and "WX" included. backNodePosition takes the index in
            // originalList, the unfiltered list: [A, B, SD] with curNodeId B gives 1.
            if (!TextUtils.isEmpty(curNodeId) && curNodeId.equals(stageDTO.getId())) {
                selectedItem.setId(stageDTO.getId());
                backNodePosition = originalList.indexOf(stageDTO);
            }
        }
    }

    /***获得指定id的对象*/
    private StageDTO getBackItem(String backItemName) {
        StageDTO stageDTO = null;
        // A null or empty name returns null without searching.
        if (originalList == null || TextUtils.isEmpty(backItemName)) {
            return null;
        }
        for (StageDTO backNode : originalList) {
            String id = backNode.getId();
            // Returns the first entry in list order whose id matches, or null when none does.
            if (backItemName.equals(id)) {
                return backNode;
            }
        }
        return stageDTO;
    }

    /**
     * @return -1表示不可点击，其他index表示可点击的第一个位置
     */
    private int canClickPosition(String movedNodeId, ArrayList<StageDTO> stageList) {
        // Only entries of type "JD" whose id equals movedNodeId count. For [A, B, C], all "JD",
        // with movedNodeId B the result is 1; an empty movedNodeId or no match gives -1.
        int position = -1;
        for(StageDTO item: stageList){
            if("JD".equals(item.getType())&&!TextUtils.isEmpty(movedNodeId)
                    &&movedNodeId.equals(item.getId())){
                position=stageList.indexOf(item);
                break;
            }
        }
        return position;
    }

    /***tip*/
    private void showTip(String tip) {
        TipDialog.tipDialog(getActivity(), tip);
    }

    /**
     * 输单到已定--审批
     */
    private void submitOrder() {
        // The request carries the picked orderId, the user and company ids from the presenter, and
        // businessId as salesChanceIds.
        OrderDetailSimpleDTO.DataBean order = new OrderDetailSimpleDTO.DataBean();
        order.setId(orderId);
        order.setUpdateUserId(presenter.getUserId());
        order.setCompanyId(presenter.getCompanyId());
        order.setSalesChanceIds(businessId);
        if (presenter != null) {
            presenter.submitOrder(order);
            // The confirm button is disabled while the request runs, so repeated taps can't send
            // it twice; submitResult enables it again.
            rlTopRight.setClickable(false);
        }
    }

    private void backNode() {
        Intent intent = new Intent();
        // Reads from the displayed list, so backNodePosition must be a valid index there. The
        // chosen StageDTO travels as a parcelable extra with RESULT_OK, then the host activity
        // finishes.
        intent.putExtra(EXTRA_BACK_NODE, stageDTOList.get(backNodePosition));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
