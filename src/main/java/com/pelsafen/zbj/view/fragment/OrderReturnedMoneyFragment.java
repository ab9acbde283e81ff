/*
 * Shows received-payment data for one order in one of two layouts, chosen by the form type passed
 * to newInstance. When the form type equals SAAS, ignoring case, the presenter loads a single
 * record by authorize number and four text rows are filled. Otherwise it loads a list by order id
 * into a pull-to-refresh recycler view with an empty-data placeholder. List rows can be edited or
 * deleted through a dialog, and adding or editing opens ReceiveMoneySchemeActivity for a result
 * that refreshes the list. Views are bound in onCreateView, the presenter is created in
 * onViewCreated, and onDestroyView unsubscribes it and unbinds.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.ReceiveMoneySchemeActivity;
import com.pelsafen.zbj.contract.OrderReturnedMoneyContract;
import com.pelsafen.zbj.model.http.entity.ReceiveMoneySchemeDTO;
import com.pelsafen.zbj.model.http.entity.ReceivedPaymentDTO;
import com.pelsafen.zbj.model.http.entity.ReceivedPaymentSaasDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.presenter.OrderReturnedMoneyPresenter;
import com.pelsafen.zbj.view.adapter.ReturnedMoneyAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.HeadSettingDialog;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnedMoneyFragment extends BaseFragment implements OrderReturnedMoneyContract.View {


    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constant.
     */
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_COMPANY_ID = "company_id";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";

    @BindView(R.id.recycler_view)
    LRecyclerView rvAll;
    /**
     * Assigned in onCreateView and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;
    private String orderId;
    private OrderReturnedMoneyContract.Presenter presenter;
    private static final String FORM_TYPE = "form_type";
    /**
     * Also a bundle key, used in the same way as the EXTRA_ keys.
     */
    private static final String AUTHORIZE_NO = ".authorizeNo";
    /**
     * Compared against formType, ignoring case, to pick the single-record layout and loader.
     */
    private static final String SAAS = "SAAS";
    @BindView(R.id.order_return_frame)
    FrameLayout orderReturnFrame;
    @BindView(R.id.order_return_saas_view)
    ScrollView orderReturnSaasView;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.tv_returned_free)
    TextView tvReturnedFree;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_pay_success_date)
    TextView tvPaySuccessDate;
    private String formType;
    private String authorizeNo;
    private String companyId;
    private String customerId;
    /**
     * One request code is shared by the add and edit launches, so either result refreshes the
     * list.
     */
    private final int REQUEST_CODE_RECEIVE_MONEY_SCHEME = 0;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    private ReturnedMoneyAdapter adapter;
    /**
     * Backing list shared by the adapter and the item click handler. Its contents are replaced in
     * place, so the adapter keeps seeing the same reference.
     */
    private List<ReceivedPaymentDTO.DataBean> contentList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Wraps adapter for LRecyclerView, and both are notified whenever the list changes.
     */
    private LRecyclerViewAdapter lAdapter=null;

    public OrderReturnedMoneyFragment() {
        // Required empty public constructor
    }

    /**
     * Values are stored in the arguments bundle rather than in fields, so they are still there
     * when the fragment is re-created.
     */
    public static OrderReturnedMoneyFragment newInstance(String authorizeNo, String orderId, String companyId, String customerId, String formType) {
        OrderReturnedMoneyFragment fragment = new OrderReturnedMoneyFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, orderId);
        args.putString(FORM_TYPE, formType);
        args.putString(EXTRA_COMPANY_ID, companyId);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        args.putString(AUTHORIZE_NO, authorizeNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all five fields stay null. A null formType then selects the order-id
        // branch, because equalsIgnoreCase(null) returns false.
        if (getArguments() != null) {
            orderId = getArguments().getString(EXTRA_ID);
            formType = getArguments().getString(FORM_TYPE);
            companyId = getArguments().getString(EXTRA_COMPANY_ID);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            authorizeNo = getArguments().getString(AUTHORIZE_NO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_returned_money_info, container, false);
        // Views must be bound before initRvDetails, which configures rvAll.
        unbinder = ButterKnife.bind(this, rootView);
        initRvDetails();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // Only one of the two containers is shown: the scroll view for SAAS, the recycler frame
        // otherwise.
        if (SAAS.equalsIgnoreCase(formType)) {
            orderReturnSaasView.setVisibility(View.VISIBLE);
            orderReturnFrame.setVisibility(View.GONE);
        } else {
            orderReturnSaasView.setVisibility(View.GONE);
            orderReturnFrame.setVisibility(View.VISIBLE);
        }
        // The presenter is created here, after initRvDetails has already registered the refresh
        // listener that calls it.
        presenter = new OrderReturnedMoneyPresenter(getActivity(), this);
        loadInfo();
        // Configures the empty-data placeholder with no action button. displayInfo decides when it
        // is visible.
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);

    }

    public void loadInfo() {
        // SAAS loads by authorize number and fills the text rows; any other form type loads the
        // list by order id.
        if (SAAS.equalsIgnoreCase(formType)) {
            presenter.loadSaasInfo(authorizeNo);
        } else {
            presenter.loadInfo(orderId);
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
        // presenter is assigned only in initData, so it can still be null here.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void setPresenter(OrderReturnedMoneyContract.Presenter presenter) {

    }

    @Override
    public void displayInfo(ReceivedPaymentDTO receivedPaymentDTO) {
        // Non-empty data replaces the list and hides the placeholder. An empty list clears the
        // rows and shows it; for example, zero records gives refreshComplete(0) with the
        // placeholder visible. A null response or null data keeps the current rows but still shows
        // the placeholder.
        if (receivedPaymentDTO != null && receivedPaymentDTO.getData() != null) {
            if (receivedPaymentDTO.getData() != null && receivedPaymentDTO.getData().size() > 0) {
                contentList.clear();
                contentList.addAll(receivedPaymentDTO.getData());
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                contentList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
            rvAll.refreshComplete(receivedPaymentDTO.getData().size());
        } else {
            rvAll.refreshComplete(10);
            llNoDataRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displaySaasInfo(ReceivedPaymentSaasDTO receivedPaymentSaasDTO) {
        // Without data the rows are left as they are. Each row is hidden or filled independently
        // by setDetail.
        if (receivedPaymentSaasDTO != null && receivedPaymentSaasDTO.getData() != null) {
            ReceivedPaymentSaasDTO.DataBean receivedPayment = receivedPaymentSaasDTO.getData();
            setDetail(tvPayNumber, getString(R.string.pay_number_format), receivedPayment.getUniqueOrderNo());
            setDetail(tvReturnedFree, getString(R.string.customer_free_format), receivedPayment.getCustomerFee());
            setDetail(tvPayAmount, getString(R.string.pay_amount_format), receivedPayment.getPayAmountString());
            setDetail(tvPaySuccessDate, getString(R.string.pay_success_date_format), receivedPayment.getPaySuccessDate());
        }
    }

    @Override
    public void displayDeleteReceiveMoneyScheme(SimpleResult result) {
        // Code 200 counts as success and refreshes the list. Any other code shows the returned
        // message in a tip dialog.
        if (result.getCode() == 200) {
            rvAll.refresh();
        } else {
            TipDialog.tipDialog(getActivity(), result.getMessage());
        }

    }

    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Adding passes the fragment's own company, customer and order ids from its
                // arguments.
                Intent intent = new Intent(getActivity(), ReceiveMoneySchemeActivity.class);
                intent.putExtra("from_type", ReceiveMoneySchemeActivity.TYPE_UPLOAD_ADD);
                intent.putExtra("companyId", companyId);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("order_id", orderId);
                this.startActivityForResult(intent, REQUEST_CODE_RECEIVE_MONEY_SCHEME);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; only RESULT_OK for the scheme request code refreshes the
        // list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_RECEIVE_MONEY_SCHEME:
                    rvAll.refresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the list with a refresh header and a loading footer, and wires row clicks and
     * pull-to-refresh. It runs before initData, so presenter is still null at this point.
     */
    private void initRvDetails() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvAll.setLayoutManager(linearLayoutManager);
        rvAll.setItemAnimator(new DefaultItemAnimator());
        rvAll.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvAll.setLoadingMoreProgressStyle(23);
        rvAll.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvAll.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvAll.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvAll.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");
        // The list is created here, so it exists before any display callback can arrive.
        contentList = new ArrayList<>();
        adapter = new ReturnedMoneyAdapter(getActivity(), contentList);
        lAdapter = new LRecyclerViewAdapter(adapter);
        // Copies id, planned amount, planned date and type of the tapped row into a scheme object
        // for the edit screen. position indexes contentList, the list the adapter displays.
        adapter.setOnItemClickListener((view, position, dataBean) -> {
            ReceiveMoneySchemeDTO schemeDTO = new ReceiveMoneySchemeDTO();
            schemeDTO.setId(contentList.get(position).getId());
            schemeDTO.setPlanAmount(contentList.get(position).getPlanAmount());
            schemeDTO.setPlanDate(contentList.get(position).getPlanDate());
            schemeDTO.setType(contentList.get(position).getType());
            showSettingDialog(dataBean, schemeDTO);
        });
        rvAll.setAdapter(lAdapter);

        // Pull-to-refresh always reloads by order id.
        rvAll.setOnRefreshListener(() -> {
            presenter.loadInfo(orderId);

        });
    }

    /**
     * 设置信息
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        // An empty or null detail hides the row. Otherwise the detail is substituted into the
        // format string and the result is parsed as HTML.
        if (!TextUtils.isEmpty(detail)) {
            v.setVisibility(View.VISIBLE);
            // The flags overload of fromHtml exists from API 24; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT < 24) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            v.setVisibility(View.GONE);
        }

    }

    /**
     * 显示设置的 dialog
     */
    private void showSettingDialog(ReceivedPaymentDTO.DataBean dataBean, ReceiveMoneySchemeDTO schemeDTO) {
        // Reuses a three-option dialog: the save option is hidden, the take-photo slot becomes
        // Edit, and the pick-from-album slot becomes Delete. The callbacks below follow that
        // mapping.
        final HeadSettingDialog dialog = new HeadSettingDialog(getActivity());
        if (dialog.getTvSavePhoto() != null) {
            dialog.getTvSavePhoto().setVisibility(View.GONE);
        }
        if (dialog.getTvTakePhoto() != null) {
            dialog.getTvTakePhoto().setText(getString(R.string.edit));
        }
        if (dialog.getTvPickFromAlbum() != null) {
            dialog.getTvPickFromAlbum().setText(getString(R.string.delete));
        }
        dialog.setClickListener(new HeadSettingDialog.OnHeadItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                // Editing takes the company, customer and order ids from the tapped record rather
                // than from the fragment arguments.
                Intent intent = new Intent(getActivity(), ReceiveMoneySchemeActivity.class);
                intent.putExtra("from_type", ReceiveMoneySchemeActivity.TYPE_UPLOAD_EDIT);
                intent.putExtra("receive_money_scheme", schemeDTO);
                intent.putExtra("companyId", dataBean.getCompanyId());
                intent.putExtra("customer_id", dataBean.getCustomerId());
                intent.putExtra("order_id", dataBean.getSalesOrderId());
                OrderReturnedMoneyFragment.this.startActivityForResult(intent, REQUEST_CODE_RECEIVE_MONEY_SCHEME);

                dialog.dismissDialog();
            }

            @Override
            public void onPickFromAlbumClick() {
                // Delete asks for confirmation first; the settings dialog closes either way.
                tipDialog(getActivity(), dataBean);
                dialog.dismissDialog();
            }

            @Override
            public void onSavePhotoClick() {
                dialog.dismissDialog();
            }
        });

    }

    /**
     * 温馨提示
     */
    private void tipDialog(Context context, final ReceivedPaymentDTO.DataBean dataBean) {
        // Without a context or a record no dialog is shown.
        if (context == null || dataBean == null) {
            return;
        }
        AlertDialog mDialog = new AlertDialog.Builder(context).create();
        // The content is set after show(), so the layout AlertDialog installs when it is shown
        // does not replace it.
        mDialog.show();
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        // ColorDrawable() with no argument is transparent, so only the custom layout's own
        // background is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_common_no_title);

        // The prompt asks whether to delete the payment plan of the record's type, quoted in curly
        // quotes.
        String tip = "是否确定删除\u201c" + dataBean.getType() + "\u201d回款计划？";
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
        tvContent.setText(tip);

        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        tvCancel.setText(R.string.cancel);
        RelativeLayout rlCancel = (RelativeLayout) window.findViewById(R.id.rl_cancel);
        TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
        tvSure.setText(R.string.sure);
        RelativeLayout rlSure = (RelativeLayout) window.findViewById(R.id.rl_sure);

        rlCancel.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        rlSure.setOnClickListener(v -> {
            // Deletes by record id and the presenter's user id. The dialog closes whether or not a
            // presenter exists.
            if (presenter != null) {
                presenter.deleteReceiveMoneyScheme(dataBean.getId(), presenter.getUserId());
            }
            mDialog.dismiss();
        });
    }
}
