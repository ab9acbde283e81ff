/*
 * Shows the details of one sales opportunity: description, stage, estimated amount, estimated
 * completion date, demand and remark, each as an HTML-rendered line. newInstance stores the
 * opportunity id in the arguments and onCreate reads it back. onViewCreated creates the presenter,
 * requests the details, and chooses between the scroll view and the no-data panel. The presenter
 * answers through displayBusinessInfo, which fills each TextView via setDetail and hides formatted
 * rows whose value is empty. onDestroyView ends the presenter's subscription and then unbinds the
 * views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.BusinessCommonContract;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.presenter.BusinessCommonPresenter;

/**
 * Description:商机 -> 商机详情 Fragment
 */
public class OrderDetailBusinessFragment extends BaseFragment implements BusinessCommonContract.View {

    /**
     * Bundle key that newInstance writes the opportunity id under and onCreate reads it from.
     */
    private static final String EXTRA_ID = "id";

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;

    @BindView(R.id.tv_business_stage)
    TextView tvBusinessStage;

    @BindView(R.id.tv_customer_expected)
    TextView tvCustomerExpected;

    @BindView(R.id.tv_finish_date)
    TextView tvFinishDate;

    @BindView(R.id.tv_customer_need)
    TextView tvCustomerNeed;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;

    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;

    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private Unbinder unbinder;

    private BusinessCommonContract.Presenter presenter;
    private String salesChanceIds;

    public static OrderDetailBusinessFragment newInstance(String salesChanceIds) {
        OrderDetailBusinessFragment fragment = new OrderDetailBusinessFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, salesChanceIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            salesChanceIds = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_detail_business, container, false);
        unbinder = ButterKnife.bind(this, rootView);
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

    /**
     * List callback from the shared contract; this screen reacts only to the detail callback, so
     * this does nothing.
     */
    @Override
    public void displayListBusiness(Business data) {
    }

    @Override
    public void setPresenter(BusinessCommonContract.Presenter presenter) {

    }

    /**
     * 显示商机详情
     *
     * @param businessDetail 返回数据
     */
    @Override
    public void displayBusinessInfo(BusinessDetail businessDetail) {
        // A null response or null data changes nothing, so the views keep the state initData gave
        // them.
        if (businessDetail != null && businessDetail.getData() != null) {
            final Business.DataEntity.ContentEntity details = businessDetail.getData();

            // Uses the two-argument setDetail, which neither formats nor changes visibility: an
            // empty description leaves the layout's text as it was.
            setDetail(tvCustomerName, details.getDescription());
            setDetail(tvBusinessStage, getString(R.string.order_business_stage_format),
                    details.getStageRunNodeName());
            setDetail(tvCustomerExpected, getString(R.string.customer_expected_format),
                    details.getEstimateSalesAmountString());

            // Any exception raised while getting the format string or formatting the completion
            // date hides the date row instead of propagating.
            try {
                setDetail(tvFinishDate, getString(R.string.expected_date_of_transaction_format),
                        TimeUtils.formatTime(details.getEstimateCompleteDate(), TimeUtils.YMD_SDF));
            } catch (Exception e) {
                tvFinishDate.setVisibility(View.GONE);
            }

            setDetail(tvCustomerNeed, getString(R.string.customer_demand_format), details.getDemand());
            setDetail(tvRemark, getString(R.string.remark_format), details.getRemark());
        }
    }

    private void initData() {

        presenter = new BusinessCommonPresenter(getActivity(),this);

        presenter.getBusinessInfo(salesChanceIds);

        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);

        // Visibility depends only on whether an id was given, not on the response: a non-empty id
        // shows the scroll view even before any data arrives.
        if (!TextUtils.isEmpty(salesChanceIds)) {
            llNoDataRoot.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            llNoDataRoot.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribed first, because unbind then sets every bound view field to null.
        if (presenter != null) {
            presenter.unSubscribe();
        }

        unbinder.unbind();
    }

    /**
     * Substitutes detail into the format string and then parses the whole result as HTML, so
     * markup inside detail is rendered too. For example, a format "Stage: %s" with "Quote" gives
     * "Stage: Quote". An empty or null detail hides the view. From Android N the compact-mode
     * fromHtml is used; below it, the one-argument form is used.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            v.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail),
                        Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Renders detail as HTML with no format, and only when it is non-empty; unlike the
     * three-argument form it never changes visibility.
     */
    private void setDetail(TextView v, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                v.setText(Html.fromHtml(detail));
            } else {
                v.setText(Html.fromHtml(detail, Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }
}
