/*
 * Loads one public-pool resource by id and fills the detail fields from the result. It offers
 * three actions: open the related customer, hand the resource to a follower, or delete it. Loading
 * and deleting go through the presenter given by setPresenter, whose answers arrive in
 * displayAllInformation and displayDeleteSuccess. Assigning is handed to SharerActivity; its
 * RESULT_OK, like a successful delete, is passed on and closes this screen. The delete button is
 * disabled while a delete request is pending and re-enabled when its answer arrives.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.contract.PublicCustomerDetailContract;
import com.pelsafen.zbj.model.http.entity.PublicCustomerDetail;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.widget.dialog.DeleteTaskDialog;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;

/**
 * Detail of one public-pool resource: its company data and related customer, with actions to
 * assign it to a follower and to delete it; both return RESULT_OK to the list.
 */
public class PublicCustomerDetailFragment extends BaseFragment implements PublicCustomerDetailContract.View {
    private static final String ARG_CUSTOMER_ID = "customer_id";
    /**
     * The only request started for a result. onActivityResult checks for it.
     */
    private static final int REQUEST_CODE_ASSIGN_FOLLOWER = 0;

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
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.tv_distribute_to)
    TextView tvDistributeTo;
    @BindView(R.id.tv_relate_customer)
    TextView tvRelateCustomer;
    @BindView(R.id.tv_company_source)
    TextView tvCompanySource;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_tracer)
    TextView tvTracer;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_contact_email)
    TextView tvContactEmail;
    @BindView(R.id.tv_contact_wechat)
    TextView tvContactWechat;
    @BindView(R.id.tv_contact_qq)
    TextView tvContactQq;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.line_other)
    View lineOther;
    @BindView(R.id.tv_distribute)
    TextView tvDistribute;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.rv_other_info)
    RecyclerView rvOtherInfo;

    /**
     * Supplied through setPresenter. If none was set when the view was created, loading is
     * skipped.
     */
    private PublicCustomerDetailContract.Presenter presenter;
    private Unbinder unbinder;
    /**
     * The id of this resource, used to load it, delete it and assign it.
     */
    private String customerId;
    /**
     * The id of the linked customer, taken from the loaded data. Until that data arrives it is
     * null, and the related-customer click does nothing.
     */
    private String relateCustomerId;

    public static PublicCustomerDetailFragment newInstance(String customerId) {
        PublicCustomerDetailFragment fragment = new PublicCustomerDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            customerId = getArguments().getString(ARG_CUSTOMER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_public_customer_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.customer_details_page));
        // The right-hand button of the bar serves as delete.
        tvTopRight.setText(getString(R.string.delete));
        tvTopRight.setVisibility(View.VISIBLE);
        // The other-info divider and list are hidden on this page.
        lineOther.setVisibility(View.GONE);
        rvOtherInfo.setVisibility(View.GONE);
        if (presenter != null) {
            // Loads with the presenter's company id alongside this resource's id.
            presenter.loadAllInformation(customerId, presenter.getCompanyId());
        }
    }

    @Override
    public void displayAllInformation(PublicCustomerDetail publicCustomerDetail) {
        // A missing response or missing data leaves every field as it was.
        if (publicCustomerDetail == null || publicCustomerDetail.getData() == null) {
            return;
        }
        PublicCustomerDetail.DataEntity data = publicCustomerDetail.getData();
        // Stored for the related-customer click.
        relateCustomerId = data.getCustomerId();
        tvCompanyName.setText(data.getName());
        tvStage.setText(data.getStatusName());
        tvDistributeTo.setText(data.getAssignUserName());
        tvRelateCustomer.setText(data.getCustomerName());
        tvCompanySource.setText(data.getSourceName());
        tvCompanyType.setText(data.getTypeName());
        tvCompanyAddress.setText(data.getAddress());
        tvTracer.setText(data.getPrincipalUserName());
        tvContactPhone.setText(data.getPhone());
        tvContactEmail.setText(data.getEmail());
        tvContactWechat.setText(data.getWechat());
        tvContactQq.setText(data.getQq());
        etRemark.setText(data.getRemark());
    }

    @Override
    public void displayDeleteSuccess(SimpleResult simpleResult) {
        // Re-enables the delete button whatever the outcome, undoing the disable made on confirm.
        rlTopRight.setClickable(true);
        // No response, or any code other than 200, counts as failure. The server message, or null
        // when there was no response, is shown in a tip dialog and the screen stays open.
        if (simpleResult == null || simpleResult.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), simpleResult == null ? null : simpleResult.getMessage());
            return;
        }
        // On success, the list behind is told to refresh and this screen closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @OnClick({R.id.rl_top_left, R.id.rl_top_right, R.id.tv_relate_customer, R.id.tv_distribute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_top_right:
                showDeleteDialog();
                break;
            case R.id.tv_relate_customer:
                // Ignored until data carrying a customer id has loaded.
                if (!TextUtils.isEmpty(relateCustomerId)) {
                    Intent intentC = new Intent(getActivity(), CustomerDetailsActivity.class);
                    intentC.putExtra(CustomerDetailsActivity.EXTRA_ID, relateCustomerId);
                    // Opens the linked record with the normal-customer type.
                    intentC.putExtra(CustomerDetailsActivity.ARG_CUSTOMER_TYPE, CustomerDetailsActivity.TYPE_NORMAL_CUSTOMER);
                    startActivity(intentC);
                }
                break;
            case R.id.tv_distribute:
                // SharerActivity takes a list of ids; here it holds just this resource.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(customerId);
                Intent intentS = new Intent(getActivity(), SharerActivity.class);
                // Opens the follower picker in assign mode and waits for its result.
                intentS.putExtra(SharerActivity.ARG_FROM_TYPE, SharerActivity.TYPE_CHECK_ASSIGN_FOLLOWER);
                intentS.putStringArrayListExtra(SharerActivity.EXTRA_ASSIGN_CUSTOMER_ID, ids);
                startActivityForResult(intentS, REQUEST_CODE_ASSIGN_FOLLOWER);
                break;
        }
    }

    /**
     * Builds the confirmation dialog; only its confirm callback sends a delete.
     */
    private void showDeleteDialog() {
        DeleteTaskDialog dialog = new DeleteTaskDialog(getActivity());
        dialog.setTvTitle(getString(R.string.view_delete_public_customer_hint));
        dialog.setConfirmTitle(getString(R.string.delete));
        dialog.setClickListener(() -> {
            dialog.dismissDialog();
            // Disabled so repeated taps cannot send a second delete before displayDeleteSuccess
            // re-enables it.
            rlTopRight.setClickable(false);
            // Deletes this resource under the current user's id.
            presenter.deleteCommonResource(customerId, presenter.getUserId());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled assignment leaves the screen open.
        if (requestCode == REQUEST_CODE_ASSIGN_FOLLOWER && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The banner shows while offline and is hidden when connected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(PublicCustomerDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes first, so a late load or delete answer cannot reach view fields that unbind
        // nulls.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }
}
