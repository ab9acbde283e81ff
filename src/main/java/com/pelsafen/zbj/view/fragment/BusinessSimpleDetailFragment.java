/*
 * Shows a read-only summary of one business record and lets the user open the editor for it. The
 * record id arrives through newInstance's arguments and is read in onCreate. onViewCreated then
 * builds a presenter that receives this fragment as its view and asks it to load that id.
 * displayInfo fills each row through setDetail, which hides rows whose value is empty. A
 * successful edit makes the host BusinessDetailActivity reload after a one-second delay, and
 * onDestroyView unsubscribes the presenter before the bound views are released.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.EditBusinessActivity;
import com.pelsafen.zbj.contract.BusinessSimpleDetailContract;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.presenter.BusinessSimpleDetailPresenter;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.List;

public class BusinessSimpleDetailFragment extends BaseFragment implements BusinessSimpleDetailContract.View {
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    @BindView(R.id.tv_demand)
    TextView tvDemand;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Key written by newInstance and read back in onCreate; both must use the same string.
     */
    private static final String EXTRA_ID = "id";
    /**
     * Matched in onActivityResult so only the edit screen's result triggers a reload.
     */
    private static final int REQUEST_CODE_EDIT_BUSINESS = 0;
    private String businessId;
    private BusinessSimpleDetailContract.Presenter presenter;
    private Unbinder unbinder;

    /**
     * Storing the id in the arguments Bundle rather than a field lets it survive the system
     * recreating the fragment, which uses the no-argument constructor.
     */
    public static BusinessSimpleDetailFragment newInstance(String id) {
        BusinessSimpleDetailFragment fragment = new BusinessSimpleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments businessId stays null and is passed to loadInfo as is.
        if (getArguments() != null) {
            businessId = getArguments().getString(EXTRA_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_business_simple_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // A new presenter is built each time the view is created, and onDestroyView unsubscribes
        // the one tied to the view being torn down.
        presenter = new BusinessSimpleDetailPresenter(getActivity(), this);
        presenter.loadInfo(businessId);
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
        // Unsubscribing before unbind drops pending presenter work while the TextViews are still
        // bound.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }


    @Override
    public void setPresenter(BusinessSimpleDetailContract.Presenter presenter) {

    }

    @Override
    public void displayInfo(BusinessDetail businessDetail) {
        // When getData is null nothing is written and every row keeps its layout state.
        if (businessDetail.getData() != null) {
            Business.DataEntity.ContentEntity details = businessDetail.getData();
            setDetail(tvDesc, getString(R.string.business_desc_format), details.getDescription());
            setDetail(tvCustomer, getString(R.string.relation_customer_format), details.getCustomerName());
            setDetail(tvAmount, getString(R.string.customer_expected_format), details.getEstimateSalesAmountString());
            try {
                // If formatting the completion date throws, that row is hidden instead of showing
                // partial or stale text.
                setDetail(tvCompleteTime, getString(R.string.expected_date_of_transaction_format), TimeUtils.formatTime(details.getEstimateCompleteDate(), TimeUtils.YMD_SDF));
            } catch (Exception e) {
                tvCompleteTime.setVisibility(View.GONE);
            }
            setDetail(tvType, getString(R.string.business_type_format), details.getTypeName());
            setDetail(tvSource, getString(R.string.business_source_format), details.getSourceName());
            try {
                // A failure here is swallowed, so tvCreateTime keeps whatever it showed before.
                setDetail(tvCreateTime, getString(R.string.create_time_format), TimeUtils.formatTime(details.getCreateTime(), TimeUtils.YMD_SDF));
            } catch (Exception e) {
            }
            setDetail(tvPrincipal, getString(R.string.my_company_responsible_format), details.getPrincipalUserName());
            String shareNames = "";
            if (details.getShareList() != null && details.getShareList().size() > 0) {
                List<Sharer.DataEntity.ContentEntity> shareList = details.getShareList();
                int size = shareList.size();
                // Names are joined with "、" between them and none after the last: A, B, C gives
                // "A、B、C" and a single A gives "A". A null or empty list leaves "", so setDetail
                // hides the assistant row.
                for (int i = 0; i < size; i++) {
                    if (i < size - 1)
                        shareNames += shareList.get(i).getName() + "、";
                    else
                        shareNames += shareList.get(i).getName();
                }
            }
            setDetail(tvAssistant, getString(R.string.task_assistant_format), shareNames);
            setDetail(tvDemand, getString(R.string.customer_demand_format), details.getDemand());
            setDetail(tvRemark, getString(R.string.remark_format), details.getRemark());
        }
    }

    @OnClick({R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                //编辑商机
                String curStatus = "";
                // instanceof is also false when getActivity() is null, so curStatus then stays ""
                // and editing is allowed.
                if (getActivity() instanceof BusinessDetailActivity) {
                    curStatus = ((BusinessDetailActivity) getActivity()).getCurStatus();
                }
                // A status of "ZT", in any letter case, blocks editing with a tip and opens
                // nothing.
                if ("ZT".equalsIgnoreCase(curStatus)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.pause_status_cannot_edit));
                    return;
                }
                Intent intentE = new Intent(getActivity(), EditBusinessActivity.class);
                intentE.putExtra("business_id", businessId);
                startActivityForResult(intentE, REQUEST_CODE_EDIT_BUSINESS);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_BUSINESS && resultCode == Activity.RESULT_OK) {
            // The Handler takes the looper of the thread that creates it, here the main thread.
            // When the delay ends, getActivity() is checked again, so a fragment detached within
            // that second triggers no reload.
            new Handler().postDelayed(() -> {
                if (getActivity() instanceof BusinessDetailActivity) {
                    ((BusinessDetailActivity) getActivity()).reLoadInfo();
                }
            }, 1000);
        }
    }

    /**
     * detail is passed as the only argument to String.format, and the result is parsed as HTML so
     * format resources can carry markup. API 24 and later use the flagged fromHtml overload, older
     * versions the single-argument one. A null or empty detail hides the row, and a non-empty one
     * sets VISIBLE so a row hidden by an earlier load reappears.
     */
    private void setDetail(TextView textView, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            textView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 24) {
                textView.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                textView.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
