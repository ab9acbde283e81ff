/*
 * Edits one payment-plan entry and, depending on the mode passed to newInstance, either hands it
 * back to the calling activity or submits it through the presenter. newInstance packs the mode,
 * the plan and three ids into the arguments, and onCreate unpacks them. onViewCreated then copies
 * the plan into the form. Tapping the finish button runs save, which checks the three inputs,
 * writes them into the scheme object and chooses a path by fromType. In the upload modes the
 * presenter later calls displaySaveReceiveMoneyScheme, which re-enables the button and closes the
 * activity on success.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.bigkoo.pickerview.TimePickerView;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.ReceiveMoneySchemeContract;
import com.pelsafen.zbj.model.http.entity.ReceiveMoneySchemeDTO;
import com.pelsafen.zbj.model.http.entity.ReceiveMoneySchemeDTOWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Form of one payment plan (name, planned date, planned amount). Plain add/edit return the plan to
 * the order form under receive_money_scheme; the upload types save it to the order on the server.
 */
public class ReceiveMoneySchemeFragment extends BaseFragment implements ReceiveMoneySchemeContract.View {
    /**
     * EXTRA_RECEIVE_MONEY_SCHEME keys both the incoming plan argument and the plan returned in the
     * result intent.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_RECEIVE_MONEY_SCHEME = "receive_money_scheme";
    private static final String EXTRA_COMPANY_ID = "companyId";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";
    private static final String EXTRA_ORDER_ID = "order_id";
    /**
     * These fromType values make save submit through the presenter. Any other value, including 0
     * when no arguments were set, returns the plan to the caller instead.
     */
    private static final int TYPE_UPLOAD_ADD = 2;
    private static final int TYPE_UPLOAD_EDIT = 3;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.ll_plan_date)
    LinearLayout llPlanDate;
    @BindView(R.id.tv_plan_date)
    TextView tvPlanDate;
    @BindView(R.id.et_plan_amount)
    EditText etPlanAmount;

    private ReceiveMoneySchemeContract.Presenter presenter;
    private Unbinder unbinder;
    private int fromType;
    /**
     * Not null after onCreate. save writes the edited values into it, and it is the object that
     * gets returned or uploaded.
     */
    private ReceiveMoneySchemeDTO scheme;
    /**
     * These ids are read only in the upload modes, where they become the company, customer and
     * sales-order ids of the request wrapper.
     */
    private String companyId;
    private String customerId;
    private String orderId;

    public static ReceiveMoneySchemeFragment newInstance(int fromType, ReceiveMoneySchemeDTO scheme,
                                                         String companyId, String customerId, String orderId) {
        ReceiveMoneySchemeFragment fragment = new ReceiveMoneySchemeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putParcelable(EXTRA_RECEIVE_MONEY_SCHEME, scheme);
        args.putString(EXTRA_COMPANY_ID, companyId);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        args.putString(EXTRA_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: fromType is 0 and the ids are null.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            scheme = getArguments().getParcelable(EXTRA_RECEIVE_MONEY_SCHEME);
            companyId = getArguments().getString(EXTRA_COMPANY_ID);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            orderId = getArguments().getString(EXTRA_ORDER_ID);
        }
        // An absent plan gets an empty DTO, so onViewCreated and save can call its getters and
        // setters without null checks.
        if (scheme == null) {
            scheme = new ReceiveMoneySchemeDTO();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_receive_money_scheme, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.view_receive_money_scheme));
        tvTopRight.setText(getString(R.string.finish));
        tvTopRight.setVisibility(View.VISIBLE);
        etType.setText(scheme.getType());
        tvPlanDate.setText(scheme.getPlanDate());
        etPlanAmount.setText(scheme.getPlanAmount());
    }

    @OnClick({R.id.rl_top_left, R.id.rl_top_right, R.id.ll_plan_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.ll_plan_date:
                // The keyboard is hidden first so it does not stay over the picker while a date is
                // chosen.
                KeyboardUtils.hideSoftInput(getActivity());
                // The six flags select the year, month, day, hour, minute and second columns, so
                // only a date is picked. The chosen date is written to tvPlanDate as text in
                // TimeUtils.YMD_SDF format, and save later reads it back from there.
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(),
                        (date, v) -> tvPlanDate.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF)))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("")
                        .build();
                pvTime.show();
                break;
            case R.id.rl_top_right:
                save();
                break;
        }
    }

    private void save() {
        // Type and amount are trimmed, so input of only spaces counts as empty, while the date
        // text from the picker is read as is. Example: an amount of "  " trims to "", the
        // incomplete dialog is shown and scheme stays unchanged.
        String type = etType.getText().toString().trim();
        String planDate = tvPlanDate.getText().toString();
        String planAmount = etPlanAmount.getText().toString().trim();
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(planDate) || TextUtils.isEmpty(planAmount)) {
            TipDialog.tipDialog(getActivity(), getString(R.string.view_receive_money_scheme_incomplete));
            return;
        }
        // Values are written into scheme only after all three checks pass, so a failed check
        // leaves the plan as it was.
        scheme.setType(type);
        scheme.setPlanDate(planDate);
        scheme.setPlanAmount(planAmount);
        if (fromType == TYPE_UPLOAD_ADD || fromType == TYPE_UPLOAD_EDIT) {
            // The user id stored in preferences under "id" is used as both creator and updater of
            // the upload.
            String userId = SPUtil.newInstance(getActivity()).getString("id");
            ReceiveMoneySchemeDTOWrap wrap = new ReceiveMoneySchemeDTOWrap();
            wrap.setCompanyId(companyId);
            wrap.setCustomerId(customerId);
            wrap.setSalesOrderId(orderId);
            wrap.setCreateUserId(userId);
            wrap.setUpdateUserId(userId);
            // The request carries a list that holds just this one plan.
            List<ReceiveMoneySchemeDTO> list = new ArrayList<>();
            list.add(scheme);
            wrap.setReceivedPaymentDTOList(list);
            // The finish button stays disabled until displaySaveReceiveMoneyScheme runs, so a
            // second tap cannot send the plan again while the request is pending. setPresenter
            // must have been called before this point, since presenter is used here.
            rlTopRight.setClickable(false);
            presenter.saveReceiveMoneyScheme(wrap);
        } else {
            // No network call is made on this path: the caller reads the plan from the result
            // intent, and the activity closes at once.
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RECEIVE_MONEY_SCHEME, scheme);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void displaySaveReceiveMoneyScheme(SimpleResult result) {
        rlTopRight.setClickable(true);
        // A null result or any code other than 200 counts as failure and keeps the form open. With
        // a null result the dialog gets a null message.
        if (result == null || result.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), result == null ? null : result.getMessage());
            return;
        }
        // Success sets RESULT_OK without a data intent, unlike the plain path, and closes the
        // activity.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ReceiveMoneySchemeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing comes before unbind because displaySaveReceiveMoneyScheme uses rlTopRight,
        // which unbind sets to null. presenter may still be null if setPresenter was never called.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }
}
