/*
 * Shows one order: a header with name, status, code and amount text, a tab pager of child
 * fragments, an edit button and a pop-up menu with stop and delete entries. The form type from the
 * arguments picks one of two paths: "SAAS" calls presenter.loadSaasInfo, builds the three-tab set
 * and hides both top-right buttons, while any other value calls presenter.loadInfo and builds four
 * tabs. The display callbacks fill the header and store ids in fields, request customer details,
 * then refresh the pager so every tab is rebuilt with those ids. Results from the edit, stop and
 * delete screens come back through onActivityResult, which either reloads the order or finishes
 * the host activity with RESULT_OK.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.EditOrderContractActivity;
import com.pelsafen.zbj.activity.OrderStopDeleteActivity;
import com.pelsafen.zbj.contract.OrderDetailContract;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.OrderDetailSaasDTO;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.view.util.ToastUtils;
import com.pelsafen.zbj.view.widget.dialog.CustomerInfoDialog;
import com.pelsafen.zbj.view.widget.popwindow.DetailPopWindow;

public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View, View.OnClickListener {

    /**
     * Argument keys written in newInstance and read back in onCreate, so each pair must keep the
     * same string.
     */
    private static final String EXTRA_ID = "id";
    private static final String FORM_TYPE = "form_type";
    private static final String AUTHORIZE_NO = ".authorizeNo";
    /**
     * Status code that hides the more-menu button in displayInfo, compared ignoring case.
     */
    private static final String YGB = "YGB";

    /**
     * Request codes that onActivityResult uses to tell which launched screen is returning.
     */
    private static final int REQUEST_CODE_EDIT_ORDER = 0;
    private static final int REQUEST_CODE_STOP = 1;
    private static final int REQUEST_CODE_DELETE = 2;
    /**
     * Form type compared ignoring case in initData, loadInfo and the pager adapter, so all three
     * must agree on the same test.
     */
    private static final String SAAS = "SAAS";

    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Stays null until initData runs, which is why both display callbacks check it before
     * refreshing.
     */
    private TypePagerAdapter typeAdapter;

    /**
     * Never created here; it arrives through setPresenter, and loadInfo does nothing until it has
     * been set.
     */
    private OrderDetailContract.Presenter presenter;
    private String orderId;

    /**
     * The fields below stay null until the first displayInfo response; they feed the edit screen
     * and the non-SaaS tabs.
     */
    private String businessId;
    private String businessDesc;
    private String customerId;
    private String companyId;
    private String formType;
    private String authorizeNo;
    private String salesChanceIds;
    private Unbinder unbinder;

    private DetailPopWindow popWindow;
    private TextView stopOrder;
    private TextView deleteOrder;
    /**
     * A value of "Y" blocks deletion in onClick.
     */
    private String isReceivedPayment;
    /**
     * Only "ZC" lets the stop entry open the stop screen.
     */
    private String curStatus;
    /**
     * Cached customer details; null until displayCustomerInfo receives a response with non-null
     * data.
     */
    private CustomerDetailWrap mCustomerDetailWrap;

    public OrderDetailFragment() {
    }

    /**
     * Values go into the arguments bundle rather than fields, so they survive the fragment being
     * recreated and are read again in onCreate.
     */
    public static OrderDetailFragment newInstance(String id, String formType, String authorizeNo) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        args.putString(FORM_TYPE, formType);
        args.putString(AUTHORIZE_NO, authorizeNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(OrderDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayInfo(OrderDetailSimpleDTO orderDetailSimpleDTO) {
        if (orderDetailSimpleDTO == null || orderDetailSimpleDTO.getData() == null) {
            return;
        }
        OrderDetailSimpleDTO.DataBean dataBean = orderDetailSimpleDTO.getData();
        if (!TextUtils.isEmpty(dataBean.getCustomerName())) {
            tvName.setText(dataBean.getCustomerName());
        }

        // For this status the more button is hidden, so the stop and delete menu cannot be opened.
        if (YGB.equalsIgnoreCase(dataBean.getStatus())) {
            ivTopRight.setVisibility(View.GONE);
        }

        // The orange border is applied only when a status name exists; otherwise the view keeps
        // its layout styling.
        if (!TextUtils.isEmpty(dataBean.getStatusName())) {
            tvOrderStatus.setText(dataBean.getStatusName());
            tvOrderStatus.setBackgroundResource(R.drawable.shape_update_border_orange);
        }

        if (!TextUtils.isEmpty(dataBean.getCode())) {
            tvOrderCode.setText(dataBean.getCode());
        }
        // Amount and user name are joined with two spaces, e.g. "1,200.00" and "sales1" give
        // "1,200.00  sales1"; with only a user name the text starts with the two spaces, and with
        // neither the old text is kept.
        String tvTopDesc = "";
        if (!TextUtils.isEmpty(dataBean.getFinalAmtString())) {
            tvTopDesc = dataBean.getFinalAmtString();
        }
        if (!TextUtils.isEmpty(dataBean.getUserName())) {
            tvTopDesc = tvTopDesc + "  " + dataBean.getUserName();
        }
        if (!TextUtils.isEmpty(tvTopDesc)) {
            tvDesc.setText(tvTopDesc);
        }

        // The ids are stored before the customer request so that a tap on the name can retry with
        // the same customerId.
        customerId = dataBean.getCustomerId();
        companyId = dataBean.getCompanyId();
        presenter.loadCustomerInfo(customerId);

        isReceivedPayment = dataBean.getIsReceivedPayment();
        salesChanceIds = dataBean.getSalesChanceIds();
        curStatus = dataBean.getStatus();
        // The stored ids are assigned before this refresh; the adapter returns POSITION_NONE, so
        // every tab is recreated and reads the new values.
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }

        // Same source as salesChanceIds, kept separately for the edit screen's extras.
        businessId = dataBean.getSalesChanceIds();
        businessDesc = dataBean.getSalesChanceDescriptions();
    }

    @Override
    public void displaySaasInfo(OrderDetailSaasDTO detailSaasDto) {
        if (detailSaasDto == null || detailSaasDto.getData() == null) {
            return;
        }
        if (!TextUtils.isEmpty(detailSaasDto.getData().getCompanyName())) {
            tvName.setText(detailSaasDto.getData().getCompanyName());
        }
        if (!TextUtils.isEmpty(detailSaasDto.getData().getStatus())) {
            tvOrderStatus.setText("");
        }
        // In the SaaS view the authorize number takes the place of the order code.
        if (!TextUtils.isEmpty(detailSaasDto.getData().getAuthorizeNo())) {
            tvOrderCode.setText(detailSaasDto.getData().getAuthorizeNo());
        }
        String tvTopDesc = "";
        if (!TextUtils.isEmpty(detailSaasDto.getData().getSumAmountString())) {
            tvTopDesc = detailSaasDto.getData().getSumAmountString();
        }
        // Same two-space join as displayInfo, using the total amount and the sale item name.
        if (!TextUtils.isEmpty(detailSaasDto.getData().getSaleItemName())) {
            tvTopDesc = tvTopDesc + "  " + detailSaasDto.getData().getSaleItemName();

        }
        if (!TextUtils.isEmpty(tvTopDesc)) {
            tvDesc.setText(tvTopDesc);
        }
        // The customer id is passed straight through here and is not saved in the customerId
        // field.
        presenter.loadCustomerInfo(detailSaasDto.getData().getCustomerId());
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayCustomerInfo(CustomerDetailWrap customerDetailWrap) {
        // An empty response leaves any earlier cached details in place.
        if (customerDetailWrap == null || customerDetailWrap.getData() == null) {
            return;
        }
        mCustomerDetailWrap = customerDetailWrap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, such as when the fragment is built by its bare constructor, the id
        // fields stay null.
        if (getArguments() != null) {
            orderId = getArguments().getString(EXTRA_ID);
            formType = getArguments().getString(FORM_TYPE);
            authorizeNo = getArguments().getString(AUTHORIZE_NO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The pop-up is built once per view; edit, pause and two divider lines are hidden, and the
        // stop and delete TextViews are kept so initListener can attach this fragment to them.
        popWindow = new DetailPopWindow(getActivity());
        popWindow.setEditVisibility(View.GONE);
        popWindow.setLineEditVisibility(View.GONE);
        popWindow.setPauseVisibility(View.GONE);
        popWindow.setLineDeleteVisibility(View.GONE);
        stopOrder = popWindow.getStop();
        deleteOrder = popWindow.getDelete();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife has bound the views in onCreateView, so initData can use them.
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.order_detail));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivTopRight.setImageResource(R.mipmap.icon_top_more);
        ivTopRightSecondary.setImageResource(R.mipmap.icon_top_edit);
        // SaaS orders get neither the edit button nor the more menu.
        if (SAAS.equalsIgnoreCase(formType) ){
            ivTopRight.setVisibility(View.GONE);
            ivTopRightSecondary.setVisibility(View.GONE);
        }else {
            ivTopRight.setVisibility(View.VISIBLE);
            ivTopRightSecondary.setVisibility(View.VISIBLE);
        }
        // The request starts before the adapter exists; that is why the callbacks null-check
        // typeAdapter.
        loadInfo();
        // Built on the child fragment manager, so the tab fragments belong to this fragment.
        typeAdapter = new TypePagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(typeAdapter);
        // Tab labels are created from the adapter's getPageTitle.
        tabs.setupWithViewPager(viewpager);
    }

    private void initListener() {
        deleteOrder.setOnClickListener(this);
        stopOrder.setOnClickListener(this);
    }


    @Override
    protected void setNetworkState(boolean isConnected) {
        // The offline banner is shown only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 绑定一个View时，在onDestroyView中也要进行解绑操作
        if (presenter != null) {
            // The presenter is released before the bound views are unbound.
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.tv_name, R.id.rl_top_left, R.id.rl_top_right_secondary, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With cached details the dialog opens; otherwise this tap only requests the details
            // again, and a later tap can show them once they are cached.
            case R.id.tv_name:// 弹窗
                if (mCustomerDetailWrap != null) {
                    showCustomerInfoDialog(mCustomerDetailWrap);
                } else {
                    presenter.loadCustomerInfo(customerId);
                }
                return;
            case R.id.rl_top_left:
                getActivity().finish();
                return;
            case R.id.rl_top_right_secondary: // 编辑
                // Passes the order id and the sales chance ids and descriptions; an OK result
                // reloads the order in onActivityResult.
                Intent intentE = new Intent(getActivity(), EditOrderContractActivity.class);
                intentE.putExtra(".order_id", orderId);
                intentE.putExtra("business_id", businessId);
                intentE.putExtra("business_desc", businessDesc);
                startActivityForResult(intentE, REQUEST_CODE_EDIT_ORDER);
                return;
            case R.id.rl_top_right:// 出现二级弹窗
                // The stop entry and its divider are made visible each time the menu opens.
                popWindow.showAsDropDown(rlTopRight, 0, 0);
                popWindow.setStopVisibility(View.VISIBLE);
                popWindow.setLineStopVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_stop:
                // For any status other than "ZC" the tap only closes the menu without opening the
                // stop screen.
                if ("ZC".equalsIgnoreCase(curStatus)) {
                    Intent intent = new Intent(getActivity(), OrderStopDeleteActivity.class);
                    intent.putExtra("from_type", OrderStopDeleteActivity.TYPE_STOP);
                    intent.putExtra("order_id", orderId);
                    startActivityForResult(intent, REQUEST_CODE_STOP);
                }
                popWindow.dismiss();
                break;
            case R.id.tv_delete:
                // When payment has been received a toast is shown and the menu stays open; the
                // delete screen opens and the menu closes only in the other case.
                if ("Y".equalsIgnoreCase(isReceivedPayment)) {
                    //已回款不可删除
                    ToastUtils.showShortToast(getActivity(), getString(R.string.is_received_payment));
                } else {
                    Intent intentD = new Intent(getActivity(), OrderStopDeleteActivity.class);
                    intentD.putExtra("from_type", OrderStopDeleteActivity.TYPE_DELETE);
                    intentD.putExtra("order_id", orderId);
                    startActivityForResult(intentD, REQUEST_CODE_DELETE);
                    popWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 删除订单后返回列表刷新
        if (requestCode == REQUEST_CODE_DELETE) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else if (requestCode == REQUEST_CODE_STOP) {
            // After a stop the more button is hidden and the order reloaded, and RESULT_OK is set
            // while the screen stays open.
            if (resultCode == Activity.RESULT_OK) {
                ivTopRight.setVisibility(View.GONE);
                loadInfo();
                getActivity().setResult(Activity.RESULT_OK);
            }
        } else if (requestCode == REQUEST_CODE_EDIT_ORDER) {
            // After an edit only a reload is needed.
            if (resultCode == Activity.RESULT_OK) {
                loadInfo();
            }
        }
    }

    /**
     * Picks the SaaS or standard load by form type; does nothing when no presenter has been set.
     */
    public void loadInfo() {
        if (presenter != null) {
            if (SAAS.equalsIgnoreCase(formType)) {
                presenter.loadSaasInfo(orderId);
            } else {
                presenter.loadInfo(orderId);
            }
        }
    }

    private void showCustomerInfoDialog(CustomerDetailWrap customerDetailWrap) {
        CustomerInfoDialog customerInfoDialog = new CustomerInfoDialog(getActivity());
        customerInfoDialog.initData(customerDetailWrap);
    }

    /**
     * Serves two tab sets chosen by form type; getCount, getPageTitle and getItem use the same
     * test, so positions line up with the title arrays.
     */
    private class TypePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Titles are read with the fragment's getString while the adapter is being constructed,
         * which happens in initData once the view exists.
         */
        private final String[] TITLES = {
                getString(R.string.the_details),
                getString(R.string.business),
                getString(R.string.attachment),
                getString(R.string.returned_money_info)
        };

        private final String[] TITLES_SAAS = {
                getString(R.string.application_plug_in),
                getString(R.string.returned_money_info),
                getString(R.string.details_info)
        };

        public TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so each new tab
            // instance picks up the ids stored by the display callbacks.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            if (SAAS.equalsIgnoreCase(formType)) {
                // SaaS mapping is 0 plug-ins, 1 returned money with empty company and customer
                // ids, and any other position details info.
                return position == 0 ? OrderApplicationPlugInFragment.newInstance(orderId) : position == 1 ? OrderReturnedMoneyFragment.newInstance(authorizeNo, orderId, "", "", formType) : OrderDetailsInfoFragment.newInstance(orderId);
            } else {
                // Standard mapping is 0 simple detail, 1 business by salesChanceIds, 2 documents
                // of type 2, and any other position returned money with company and customer ids.
                return position == 0 ? OrderSimpleDetailFragment.newInstance(orderId) : position == 1 ? OrderDetailBusinessFragment.newInstance(salesChanceIds) : position == 2 ? DocumentCommonFragment.newInstance(2, orderId) : OrderReturnedMoneyFragment.newInstance(authorizeNo, orderId, companyId, customerId, formType);
            }
        }

        @Override
        public int getCount() {
            return SAAS.equalsIgnoreCase(formType) ? TITLES_SAAS.length : TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return SAAS.equalsIgnoreCase(formType) ? TITLES_SAAS[position] : TITLES[position];
        }

    }
}
