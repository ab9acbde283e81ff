/*
 * Shows a read-only summary of one order and offers a button to edit it. newInstance puts the
 * order id in the arguments, and onCreate reads it back. onViewCreated then builds a presenter and
 * asks it to load that order, and the presenter's result comes back through displayInfo.
 * displayInfo fills each row through setDetail, which hides rows with no value, and also keeps the
 * sales chance ids and descriptions for the edit screen. The edit button opens
 * EditOrderContractActivity for a result. When that result is OK, this fragment reloads, and so
 * does the host activity if it is an OrderDetailActivity. onDestroyView tells the presenter to
 * unsubscribe and then releases the bound views.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.EditOrderContractActivity;
import com.pelsafen.zbj.activity.OrderDetailActivity;
import com.pelsafen.zbj.contract.OrderSimpleDetailContract;
import com.pelsafen.zbj.model.http.entity.OrderDetailSaasDTO;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.presenter.OrderSimpleDetailPresenter;

public class OrderSimpleDetailFragment extends BaseFragment implements OrderSimpleDetailContract.View {
    @BindView(R.id.tv_stop_reason)
    TextView tvStopReason;

    @BindView(R.id.tv_done_person)
    TextView tvDonePerson;
    @BindView(R.id.tv_reason_create_time)
    TextView tvReasonCreateTime;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_relate_customer)
    TextView tvRelateCustomer;
    @BindView(R.id.tv_relate_business)
    TextView tvRelateBusiness;
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    @BindView(R.id.tv_effect_date)
    TextView tvEffectDate;
    @BindView(R.id.tv_sign_person)
    TextView tvSignPerson;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_customer_contact)
    TextView tvCustomerContact;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * The request code is checked in onActivityResult, so that only results from the edit screen
     * trigger a reload.
     */
    private static final int REQUEST_CODE_EDIT_ORDER = 0;
    private Unbinder unbinder;
    /**
     * newInstance writes the order id under this key and onCreate reads it back.
     */
    private static final String EXTRA_ID = "id";

    private String orderId;

    private OrderSimpleDetailContract.Presenter presenter;

    /**
     * businessId and businessDesc are set only in displayInfo and stay null until the first load
     * arrives. An edit click before then passes null extras.
     */
    private String businessId;
    private String businessDesc;

    /**
     * initData replaces any presenter set here with a new one, so a presenter injected before
     * onViewCreated is overwritten.
     */
    @Override
    public void setPresenter(OrderSimpleDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayInfo(OrderDetailSimpleDTO orderDetailSimpleDTO) {
        // A null response or null data leaves every row as it was inflated.
        if (orderDetailSimpleDTO != null && orderDetailSimpleDTO.getData() != null) {
            OrderDetailSimpleDTO.DataBean details = orderDetailSimpleDTO.getData();
            setDetail(tvDonePerson, getString(R.string.done_person_format), details.getReasonCreateUserName());
            // A time that cannot be formatted hides just this row, and the rest of the details are
            // still filled in.
            try {
                setDetail(tvReasonCreateTime, getString(R.string.done_time_format), TimeUtils.formatTime(details.getReasonCreateTime(), TimeUtils.YMD_SDF));
            } catch (Exception e) {
                tvReasonCreateTime.setVisibility(View.GONE);
            }
            // The reasons are joined with commas and no trailing separator: for the list a, b, c
            // the loop builds "a,b,c". An empty list gives "" but the row is still made visible,
            // because setDetail is not used here.
            if (details.getReasonList() != null) {
                tvStopReason.setVisibility(View.VISIBLE);
                String content = "";
                for (int i = 0; i < details.getReasonList().size(); i++) {
                    if (i > 0) {
                        content = content + "," + details.getReasonList().get(i);
                    } else {
                        content = content + details.getReasonList().get(i);
                    }
                }
                tvStopReason.setText(content);
            } else {
                tvStopReason.setVisibility(View.GONE);
            }


            businessId = details.getSalesChanceIds();
            businessDesc = details.getSalesChanceDescriptions();
            setDetail(tvOrderCode, getString(R.string.order_code_format), details.getCode());
            setDetail(tvRelateCustomer, getString(R.string.relation_customer_format), details.getCustomerName());
            setDetail(tvRelateBusiness, getString(R.string.relation_business_format), details.getSalesChanceDescriptions());
            setDetail(tvContractAmount, getString(R.string.order_contract_amount_format), details.getFinalAmtString());
            // Start S and end E give "S~E". Only an end gives "~E", and only a start gives "S". If
            // both are empty the string stays "", and setDetail hides the row.
            String effectDate = "";
            if (!TextUtils.isEmpty(details.getStartDate())) {
                effectDate = details.getStartDate();
            }
            if (!TextUtils.isEmpty(details.getEndDate())) {
                effectDate = effectDate + "~" + details.getEndDate();
            }
            setDetail(tvEffectDate, getString(R.string.effect_date_format), effectDate);
            setDetail(tvSignPerson, getString(R.string.sign_person_format), details.getUserName());
            try {
                setDetail(tvSignTime, getString(R.string.assign_date_format), TimeUtils.formatTime(details.getOrderDate(), TimeUtils.YMD_SDF));
            } catch (Exception e) {
                tvSignTime.setVisibility(View.GONE);
            }
            setDetail(tvCustomerContact, getString(R.string.customer_contact_format), details.getContactPersonName());
            setDetail(tvRemark, getString(R.string.remark_format), details.getComment());

        }
    }

    @Override
    public void displaySaasInfo(OrderDetailSaasDTO detailSaasDTO) {

    }

    /**
     * This factory puts the order id in the arguments, so the id is still there when the system
     * recreates the fragment.
     */
    public static OrderSimpleDetailFragment newInstance(String orderId) {
        OrderSimpleDetailFragment fragment = new OrderSimpleDetailFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orderId stays null, and initData then calls loadInfo with null.
        if (getArguments() != null) {
            orderId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_simple_detail, container, false);
        // The unbinder is kept so onDestroyView can clear the bindings made here.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // A new presenter is built on each view creation, so a recreated view loads the order
        // afresh.
        presenter = new OrderSimpleDetailPresenter(getActivity(), this);
        presenter.loadInfo(orderId);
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
        // The presenter is asked to unsubscribe before the views are unbound. The null check
        // covers the case where initData never ran.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked(View view) {
        // Only tv_edit is bound to this handler, so only that single case is handled.
        switch (view.getId()) {
            case R.id.tv_edit:
                Intent intentE = new Intent(getActivity(), EditOrderContractActivity.class);
                intentE.putExtra(".order_id", orderId);
                intentE.putExtra("business_id", businessId);
                intentE.putExtra("business_desc", businessDesc);
                // The edit screen gets the order id together with the sales chance ids and
                // descriptions from the last displayInfo, under the keys written here.
                startActivityForResult(intentE, REQUEST_CODE_EDIT_ORDER);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled edit, leaves the shown data unchanged.
        if (requestCode == REQUEST_CODE_EDIT_ORDER && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                presenter.loadInfo(orderId);
            }
            if (getActivity() instanceof OrderDetailActivity) {
                ((OrderDetailActivity) getActivity()).reLoadInfo();
            }
        }
    }

    /**
     * Fills v from toFormatStr with detail in the place of the format argument, read as HTML, so
     * the format strings may hold markup. An empty or null detail hides the whole row. A non-empty
     * detail makes the row visible again.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            v.setVisibility(View.VISIBLE);
            // The one-argument fromHtml is used below API 24. From API 24 on the flag overload is
            // used, and compact mode separates block elements with single line breaks.
            if (Build.VERSION.SDK_INT < 24) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            v.setVisibility(View.GONE);
        }
    }

}
