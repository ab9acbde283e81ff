/*
 * Shows a SaaS order's fields as labelled text rows inside a tab. After the view is bound,
 * initData creates its own OrderSimpleDetailPresenter and asks it for the SaaS info of the order
 * id from the arguments. displaySaasInfo then sends each value through setDetail, which formats it
 * into a string resource, renders the result as HTML and hides any row whose value is empty. The
 * presenter is unsubscribed when the view is destroyed.
 */
package com.pelsafen.zbj.view.fragment;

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
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.OrderSimpleDetailContract;
import com.pelsafen.zbj.model.http.entity.OrderDetailSaasDTO;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.presenter.OrderSimpleDetailPresenter;

public class OrderDetailsInfoFragment extends BaseFragment implements OrderSimpleDetailContract.View{
    private static final String EXTRA_ID = "id";


    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_buy_product)
    TextView tvBuyProduct;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_reduced_price)
    TextView tvReducedPrice;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tv_open_date)
    TextView tvOpenDate;
    @BindView(R.id.tv_effect_date)
    TextView tvEffectDate;
    @BindView(R.id.tv_effect_time)
    TextView tvEffectTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    private Unbinder unbinder;

    private OrderSimpleDetailContract.Presenter presenter;
    private String orderId;

    /**
     * The injected presenter is ignored; initData builds its own.
     */
    @Override
    public void setPresenter(OrderSimpleDetailContract.Presenter presenter) {

    }

    /**
     * Left empty; this tab only requests the SaaS form.
     */
    @Override
    public void displayInfo(OrderDetailSimpleDTO simpleDetailDTO) {

    }

    @Override
    public void displaySaasInfo(OrderDetailSaasDTO detailSaasDTO) {
        if (detailSaasDTO == null || detailSaasDTO.getData() == null) {
            return;
        }
        OrderDetailSaasDTO.DataBean details = detailSaasDTO.getData();
        setDetail(tvCustomerName, this.getString(R.string.customer_name_format), details.getCustomerName());
        setDetail(tvOrderCode, this.getString(R.string.order_code_format), details.getAuthorizeNo());
        setDetail(tvOrderSource, this.getString(R.string.order_source_format), details.getSourceName());
        setDetail(tvBuyProduct, this.getString(R.string.buy_product_format), details.getSaleItemName());
        setDetail(tvProductPrice, this.getString(R.string.product_price_format), details.getSumAmountString());
        setDetail(tvReducedPrice, this.getString(R.string.reduce_price_format), details.getDiscountAmount());
        setDetail(tvOrderMoney, this.getString(R.string.order_detail_money_format), details.getAmountString());
        // If the creation time cannot be formatted, the sign-date row is hidden instead of the
        // exception leaving the method.
        try {
            setDetail(tvSignDate, this.getString(R.string.assign_date_format), TimeUtils.formatTime(details.getCreateTime(), TimeUtils.YMD_SDF));

        }catch (Exception e){
            tvSignDate.setVisibility(View.GONE);
        }
        setDetail(tvOpenDate, this.getString(R.string.open_date_format), details.getStartDate());
        // Purchase length and unit are combined into one value for this row.
        setDetail(tvEffectDate, this.getString(R.string.effect_time_long_format), details.getBuyTimeLength() + details.getBuyTimeUnitValue());
        setDetail(tvEffectTime, this.getString(R.string.effect_time_format), details.getExpiredDate());
        setDetail(tvRemark, this.getString(R.string.remark_format), details.getRemark());
    }


    public static OrderDetailsInfoFragment newInstance(String orderId) {
        OrderDetailsInfoFragment fragment = new OrderDetailsInfoFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderDetailsInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orderId stays null and that null is what gets passed to loadSaasInfo.
        if (getArguments() != null) {
            orderId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_detail_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // A new presenter is created each time the view is created, and each one is released in
        // onDestroyView.
        presenter = new OrderSimpleDetailPresenter(getActivity(), this);
        presenter.loadSaasInfo(orderId);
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

    /**
     * With a format "Name: %s" and detail "ABC" the row shows "Name: ABC" parsed as HTML; a null
     * or empty detail hides the row. Below N the one-argument fromHtml is used, and from N the
     * compact-mode form is used.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            v.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            v.setVisibility(View.GONE);
        }
    }

}
