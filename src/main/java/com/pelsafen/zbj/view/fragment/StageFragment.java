/*
 * Shows the stage history of one business and lets the user move it to another stage. initData
 * creates a StagePresenter and loads both the current stage info and the full stage list.
 * displayInfo fills contentList and takes its first entry as the current node, while
 * displayAllStage fills allStageList. Tapping tv_stage opens BusinessStageActivity unless the
 * business is paused or at a terminal stage. onActivityResult turns the chosen stage into a status
 * update, a reload or a stage update; successful results reload the info and refresh a
 * BusinessDetailActivity host. tvStage stays disabled while a request is pending and is re-enabled
 * on failure or when displayInfo runs.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.BusinessStageActivity;
import com.pelsafen.zbj.contract.StageContract;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTO;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;
import com.pelsafen.zbj.presenter.StagePresenter;
import com.pelsafen.zbj.view.adapter.StageAdapter;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class StageFragment extends BaseFragment implements StageContract.View {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_BUSINESS_DESC = "business_desc";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";

    /**
     * Created in initData; setPresenter ignores its argument, so this is the only presenter used.
     */
    private StageContract.Presenter presenter;
    private Unbinder unbinder;

    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_stage)
    TextView tvStage;

    private StageAdapter adapter;
    /**
     * Backing list of StageAdapter; its first element is treated as the business's current stage
     * node.
     */
    private List<StageDTO> contentList;

    /**
     * Full stage list handed to the stage chooser; displayAllStage replaces its contents on each
     * load.
     */
    private ArrayList<StageDTO> allStageList = new ArrayList<>();

    private String businessId;// 商机id
    private String businessDesc;
    private String customerId;// 客户id
    private String customerName;// 客户名
    /**
     * Both this and curNodeId receive the same first-entry id in displayInfo, and the chooser
     * receives them as separate extras.
     */
    private String movedNodeId;// 阶段流转后的节点id
    private String curNodeId;// 当前阶段节点id

    /**
     * Request code matched in onActivityResult to pick out the stage chooser's result.
     */
    private static final int REQUEST_CODE_SELECTED_STAGE = 1;

    public StageFragment() {
        // Required empty public constructor
    }

    public static StageFragment newInstance(String id, String businessDesc, String customerId, String customerName) {
        StageFragment fragment = new StageFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        args.putString(EXTRA_BUSINESS_DESC, businessDesc);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        args.putString(EXTRA_CUSTOMER_NAME, customerName);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            businessId = getArguments().getString(EXTRA_ID);
            businessDesc = getArguments().getString(EXTRA_BUSINESS_DESC);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stage, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRvContent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Runs after the views are bound and the adapter exists, so the presenter callbacks can touch
     * tvStage and contentList. A new presenter is built each time the view is created.
     */
    private void initData() {
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);
        presenter = new StagePresenter(getActivity(), this);
        presenter.loadInfo(businessId);
        // 获取全部阶段
        presenter.loadAllStage(businessId);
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
        if (presenter != null)
            presenter.unSubscribe();
        unbinder.unbind();
    }

    /**
     * Left empty; the presenter assigned in initData is never replaced through this method.
     */
    @Override
    public void setPresenter(StageContract.Presenter presenter) {

    }

    @Override
    public void displayInfo(StageDTOWrap stageDTOWrap) {
        // Any arrival of stage info, even a null one, re-enables tvStage after a pending update.
        tvStage.setClickable(true);
        if (stageDTOWrap != null && stageDTOWrap.getData() != null) {
            contentList.clear();
            contentList.addAll(stageDTOWrap.getData());
            adapter.notifyDataSetChanged();
            if (contentList.size() > 0) {
                // Example: if the list arrives as [A, B], both movedNodeId and curNodeId become
                // A's id.
                movedNodeId = contentList.get(0).getId();
                curNodeId = contentList.get(0).getId();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
        } else {
            // A null wrap shows the empty state but leaves the previous rows in contentList and
            // the adapter unchanged.
            llNoDataRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayAllStage(StageDTOWrap stageDTOWrap) {
        // A null wrap or null data keeps the previously loaded stage list for the chooser.
        if (stageDTOWrap != null && stageDTOWrap.getData() != null) {
            allStageList.clear();
            allStageList.addAll(stageDTOWrap.getData());
        }
    }

    @Override
    public void updateBusinessResult(SimpleResult result) {
        // Any code other than 200 counts as failure: the button is re-enabled and the server
        // message is shown.
        if (result.getCode() != 200) {
            tvStage.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            // Reloading the info refreshes the list and re-enables tvStage through displayInfo.
            presenter.loadInfo(businessId);
            if (getActivity() instanceof BusinessDetailActivity) {
                ((BusinessDetailActivity) getActivity()).reLoadInfo();
            }
        }
    }

    /**
     * 更新商机状态结果返回
     *
     * @param result
     */
    @Override
    public void updateStatusResult(SimpleResult result) {
        // Same success and failure handling as updateBusinessResult, applied to status changes.
        if (result.getCode() != 200) {
            tvStage.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            // 重新获取阶段数据，并同步更新head里的阶段
            presenter.loadInfo(businessId);
            if (getActivity() instanceof BusinessDetailActivity) {
                ((BusinessDetailActivity) getActivity()).reLoadInfo();
            }
        }
    }

    @OnClick(R.id.tv_stage)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_stage:
                // Stays "" when the host is not a BusinessDetailActivity, so the pause check below
                // never blocks in that case.
                String curStatus = "";
                if (getActivity() instanceof BusinessDetailActivity) {
                    curStatus = ((BusinessDetailActivity) getActivity()).getCurStatus();
                }
            // 商机处于暂停状态，不允许切换阶段
            if ("ZT".equalsIgnoreCase(curStatus)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.pause_status_cannot_change));
                    return;
                }
                // allStageList is assigned at declaration and never reassigned, so the effective
                // gate is a non-empty contentList; before stage info arrives, a tap does nothing.
                if (allStageList != null && contentList.size() != 0) {
                    // The current stage is read from the first entry; the three codes checked here
                    // are the same ones onActivityResult handles specially.
                    if ("YD".equals(contentList.get(0).getId()) ||
                            "SD".equals(contentList.get(0).getId()) ||
                            "WX".equals(contentList.get(0).getId())) {
                        TipDialog.tipDialog(getActivity(), getString(R.string.stage_over));
                    } else {
                        Intent intentTT = new Intent(getActivity(), BusinessStageActivity.class);
                        intentTT.putExtra("from_type", BusinessStageActivity.TYPE_EDIT);
                        intentTT.putExtra("moved_node_Id", movedNodeId);
                        intentTT.putExtra("cur_node_Id", curNodeId);
                        intentTT.putExtra("business_Id", businessId);
                        intentTT.putExtra("business_desc", businessDesc);
                        intentTT.putExtra("customer_id", customerId);
                        intentTT.putExtra("customer_name", customerName);
                        // The declared ArrayList type lets the full stage list travel in a single
                        // extra.
                        intentTT.putExtra("stage_list", allStageList);
                        startActivityForResult(intentTT, REQUEST_CODE_SELECTED_STAGE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result or missing data does nothing, and tvStage keeps whatever clickable
        // state it had.
        if (requestCode == REQUEST_CODE_SELECTED_STAGE && resultCode == Activity.RESULT_OK && data != null) {
            // 请求结果返回前阶段按钮不可点击
            tvStage.setClickable(false);

            // 选择更换的阶段，更新商机阶段
            StageDTO stageDTO = data.getParcelableExtra("back_node");
            // Example: a returned id "YD" sends a BusinessStatus with status "YD"; "SD" or "WX"
            // only reloads; any other id sends a stage update with that id as stageRunNodeId.
            if ("YD".equals(stageDTO.getId())) {
                // 选择的阶段是赢单阶段，提交更改商机状态为赢单的请求
                presenter.updateStatus(getStatus("YD"));
            } else if ("SD".equals(stageDTO.getId()) || "WX".equals(stageDTO.getId())){
                // 商机丢单或者无效，不做任何请求，重新拉取商机阶段和详情信息
                presenter.loadInfo(businessId);
                // No update request is made on this path, so tvStage, disabled above, becomes
                // clickable again only when displayInfo runs after the reload.
                if (getActivity() instanceof BusinessDetailActivity) {
                    ((BusinessDetailActivity) getActivity()).reLoadInfo();
                }
            } else {
                // 选择的阶段是普通阶段，提交更改商机阶段的请求
                presenter.updateBusinessStage(updateStage(stageDTO));
            }


        }

    }

    /**
     * Called in onCreateView before initData, so contentList and the adapter exist before any
     * presenter callback writes to them.
     */
    private void initRvContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());

        contentList = new ArrayList<>();
        adapter = new StageAdapter(getActivity(), contentList);
        rvContent.setAdapter(adapter);
    }

    /**
     * 编辑阶段信息
     *
     * @param stage 数据实体
     */
    private Business.DataEntity.ContentEntity updateStage(StageDTO stage) {
        // Builds the stage-change payload: the business id, the chosen stage id as stageRunNodeId,
        // and company and user details taken from the presenter.
        Business.DataEntity.ContentEntity contentEntity = new Business.DataEntity.ContentEntity();
        contentEntity.setId(businessId);
        contentEntity.setCompanyId(presenter.getCompanyId());
        contentEntity.setUpdateUserId(presenter.getUserId());
        contentEntity.setStageRunNodeId(stage.getId());
        contentEntity.setUpdateUserName(presenter.getUserName());

        return contentEntity;
    }

    /**
     * 编辑商机状态参数
     *
     * @param status 商机状态
     */
    private BusinessStatus getStatus(String status) {
        // Builds the status-change payload; the business id is sent as salesChanceId, together
        // with the presenter's user id and name.
        BusinessStatus statusEntity = new BusinessStatus();
        statusEntity.setSalesChanceId(businessId);
        statusEntity.setStatus(status);
        statusEntity.setUpdateUserId(presenter.getUserId());
        statusEntity.setUpdateUserName(presenter.getUserName());

        return statusEntity;
    }
}
