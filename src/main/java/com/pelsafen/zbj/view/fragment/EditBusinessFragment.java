/*
 * Lets the user edit an existing business record. It loads the record's detail, its stage list and
 * two dictionaries through the presenter, fills the form, and on confirm builds a fresh entity
 * from the form and hands it back to the presenter. The detail and the dictionary replies can
 * arrive in either order, so showInformation and loadDictTypeResult both call mapDictLabel to turn
 * stored codes into labels once both sides exist. Two text watchers enable the confirm button only
 * while the description and the stage text are both non-empty. Stage, type and source are chosen
 * in separate activities whose results come back through onActivityResult by request code.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.pelsafen.library.util.DateConvertUtils;
import com.pelsafen.library.util.EditTextUtils;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.BusinessStageActivity;
import com.pelsafen.zbj.activity.TaskTypeActivity;
import com.pelsafen.zbj.contract.EditBusinessContract;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTO;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * View side of the edit-business contract; the presenter delivers its responses through the
 * displayInformation and *Result callbacks below.
 */
public class EditBusinessFragment extends BaseFragment implements EditBusinessContract.View {

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_BUSINESS_ID = "business_id";
    /**
     * Dictionary types requested in initData; loadDictTypeResult switches on the same constants to
     * pick which list and label to fill.
     */
    private static final String KHLX = "KHLX";
    private static final String KHLY = "KHLY";

    /**
     * Request codes that onActivityResult uses to tell which picker returned.
     */
    private static final int REQUEST_CODE_SELECTED_STAGE = 0;
    private static final int REQUEST_CODE_SELECTED_BUSINESS_TYPE = 1;
    private static final int REQUEST_CODE_SELECTED_BUSINESS_SOURCE = 2;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    /**
     * Besides showing the stage, this view's text gates the confirm button through its text
     * watcher.
     */
    @BindView(R.id.tv_business_stage)
    TextView tvBusinessStage;
    @BindView(R.id.ll_business_stage)
    LinearLayout llBusinessStage;
    @BindView(R.id.et_business_desc)
    EditText etBusinessDesc;
    @BindView(R.id.et_estimated_sales_amount)
    EditText etEstimatedSalesAmount;
    @BindView(R.id.tv_finish_date)
    TextView tvFinishDate;
    @BindView(R.id.ll_finish_date)
    LinearLayout llFinishDate;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessTypes;
    @BindView(R.id.ll_business_type)
    LinearLayout llBusinessTypes;
    @BindView(R.id.tv_business_source)
    TextView tvBusinessSource;
    @BindView(R.id.et_customer_need)
    EditText etCustomerNeed;
    @BindView(R.id.ll_business_source)
    LinearLayout llBusinessSource;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    /**
     * Set through setPresenter; when it is null, initData issues no loads, but confirm and
     * createBusiness use it directly, so they need it set.
     */
    private EditBusinessContract.Presenter presenter;

    private Unbinder unbinder;

    private String businessId;

    /**
     * Starts as an empty entity so initData has something to show before the detail arrives;
     * displayInformation replaces it, and loadDictTypeResult reads its type and source codes.
     */
    private Business.DataEntity.ContentEntity enterBusiness = new Business.DataEntity.ContentEntity();

    /**
     * Null until it is parsed from the detail or picked; while it is null, createBusiness leaves
     * the complete date unset.
     */
    private Date selectedEndDate;

    /**
     * Null until loadStageResult; while it is null, tapping the stage row does nothing.
     */
    private ArrayList<StageDTO> stageDTOList;

    /**
     * Current stage node id, changed by the stage picker; checked on stage clicks and in
     * createBusiness.
     */
    private String curNodeId;
    /**
     * Node id from the loaded detail, forwarded unchanged to the stage activity.
     */
    private String movedNodeId;

    /**
     * Description, customer id and customer name come from the loaded detail and are only
     * forwarded to the stage activity.
     */
    private String businessDesc;

    private String customerId;
    private String customerName;

    /**
     * Created empty in initData and appended to by loadDictTypeResult; used in both directions,
     * code to label and label to code.
     */
    private List<DictDTO.DataEntity> businessTypeList;
    private List<DictDTO.DataEntity> businessSourceList;

    /**
     * Puts the id in the arguments bundle so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static EditBusinessFragment newInstance(String businessId) {
        EditBusinessFragment fragment = new EditBusinessFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_BUSINESS_ID, businessId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, businessId stays null and that null is passed to the loads and the
        // saved entity.
        if (getArguments() != null) {
            businessId = getArguments().getString(EXTRA_BUSINESS_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_business, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go on before initData, so the setText calls in showInformation fire the
        // watchers and recompute the confirm button state.
        initListener();
        initData();
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.edit_business));

        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);
        // Confirm starts dimmed and unclickable; the watchers enable it once both required fields
        // have text.
        tvTopRight.setAlpha(0.4f);
        rlTopRight.setClickable(false);
        KeyboardUtils.hideSoftInput(getActivity());

        // Lists exist before any load is issued, because loadDictTypeResult appends to them and
        // showInformation iterates them.
        businessTypeList = new ArrayList<>();
        businessSourceList = new ArrayList<>();

        // Four independent requests; the order in which their callbacks complete depends on the
        // presenter.
        if (presenter != null) {
            presenter.loadDictType(KHLX);
            presenter.loadDictType(KHLY);
            presenter.loadDetail(businessId);
            presenter.loadStage(businessId);
        }

        // Renders whatever enterBusiness holds now: the empty initial entity, or the loaded detail
        // if displayInformation already ran.
        initEnterBusiness();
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
        // Stops pending presenter work before the views are unbound, since the result callbacks
        // write to bound views.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(EditBusinessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayInformation(BusinessDetail businessDetail) {
        // A null response or null data keeps the previous entity and leaves the form as it is.
        if (businessDetail != null && businessDetail.getData() != null) {
            // Stored so that later dictionary replies can map this entity's type and source codes.
            enterBusiness = businessDetail.getData();
            showInformation(businessDetail.getData());
        }
    }

    @Override
    public void updateBusinessResult(SimpleResult result) {
        // A non-200 code re-enables confirm, which the click disabled, and shows the server
        // message; a 200 code closes the activity with RESULT_OK.
        if (result.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void updateStatusResult(SimpleResult result) {
        // Only marks the result; the activity stays open, and the caller sees RESULT_OK when it
        // later closes.
        if (result != null && result.getCode() == 200) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void loadStageResult(StageDTOWrap stageDTOWrap) {
        if (stageDTOWrap != null && stageDTOWrap.getData() != null) {
            // Null data keeps the previous list, which is null before the first success.
            stageDTOList = stageDTOWrap.getData();
        }
    }

    @Override
    public void loadDictTypeResult(String dictType, DictDTO dictDTO) {
        if (dictDTO != null && dictDTO.getData() != null) {
            // Each reply is appended and then used at once to relabel the view from enterBusiness,
            // which covers the detail arriving before the dictionary.
            switch (dictType) {
                case KHLX:
                    businessTypeList.addAll(dictDTO.getData());
                    mapDictLabel(enterBusiness.getType(), businessTypeList, tvBusinessTypes);
                    break;

                case KHLY:
                    businessSourceList.addAll(dictDTO.getData());
                    mapDictLabel(enterBusiness.getSource(), businessSourceList, tvBusinessSource);
                    break;
            }
        }
    }

    /**
     * Sets the view to the first entry whose dictNum contains the code, using substring matching:
     * with code "2" and entries "1", "12", "2", the entry "12" matches first. An empty code or no
     * match leaves the view's text unchanged.
     */
    private void mapDictLabel(String code, List<DictDTO.DataEntity> list, TextView view) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        for (DictDTO.DataEntity item : list) {
            if (item.getDictNum().contains(code)) {
                view.setText(item.getDictValue());
                break;
            }
        }
    }

    @OnClick({R.id.ll_business_stage, R.id.rl_top_left, R.id.tv_finish_date,
            R.id.rl_top_right, R.id.ll_business_type, R.id.ll_business_source})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;

            case R.id.rl_top_right:
                // Disabled right away so repeated taps don't send duplicate updates;
                // updateBusinessResult re-enables it on failure.
                rlTopRight.setClickable(false);
                // createBusiness may itself call presenter.updateStatus (when curNodeId is "YD"),
                // so that request is issued before updateBusiness.
                presenter.updateBusiness(createBusiness());
                break;

            case R.id.tv_finish_date:
                displayDate();
                break;

            case R.id.ll_business_type:
                displayCustomerType();
                break;

            case R.id.ll_business_source:
                displayCustomerSource();
                break;

            case R.id.ll_business_stage:
                // Until the stage list has loaded, the tap is ignored.
                if (stageDTOList != null) {
                    // For these three node ids a stage_over tip is shown instead of the picker.
                    if ("SD".equals(curNodeId) || "WX".equals(curNodeId) || "YD".equals(curNodeId)) {
                        TipDialog.tipDialog(getActivity(), getString(R.string.stage_over));
                    } else {
                        // The picker gets both the current and the originally loaded node ids, the
                        // customer data and the full stage list.
                        Intent intentTT = new Intent(getActivity(), BusinessStageActivity.class);
                        intentTT.putExtra("from_type", BusinessStageActivity.TYPE_EDIT);
                        intentTT.putExtra("moved_node_Id", movedNodeId);
                        intentTT.putExtra("cur_node_Id", curNodeId);
                        intentTT.putExtra("business_Id", businessId);
                        intentTT.putExtra("business_desc", businessDesc);
                        intentTT.putExtra("customer_id", customerId);
                        intentTT.putExtra("customer_name", customerName);
                        intentTT.putExtra("stage_list", stageDTOList);
                        startActivityForResult(intentTT, REQUEST_CODE_SELECTED_STAGE);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECTED_STAGE) {

            if (resultCode == Activity.RESULT_OK && data != null) {
                // The chosen stage comes back as the "back_node" parcelable.
                StageDTO stageDTO = data.getParcelableExtra("back_node");
                // For "SD" and "WX" the row's drawables are removed, the row is locked and the
                // activity result is marked OK.
                if ("SD".equals(stageDTO.getId()) || "WX".equals(stageDTO.getId())) {
                    tvBusinessStage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    llBusinessStage.setClickable(false);
                    getActivity().setResult(Activity.RESULT_OK);
                }
                // Any returned node becomes current, so createBusiness sees it; an empty name
                // keeps the old stage text.
                curNodeId = stageDTO.getId();
                if (!TextUtils.isEmpty(stageDTO.getName())) {
                    tvBusinessStage.setText(stageDTO.getName());
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_BUSINESS_TYPE) {

            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picker returns a label, not a code; createBusiness maps the label back to a
                // dictionary code.
                String selectedRepeat = data.getStringExtra("selected_name");

                if (!TextUtils.isEmpty(selectedRepeat)) {
                    tvBusinessTypes.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_BUSINESS_SOURCE) {

            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectedRepeat = data.getStringExtra("selected_name");

                if (!TextUtils.isEmpty(selectedRepeat)) {
                    tvBusinessSource.setText(selectedRepeat);
                }
            }
        }
    }


    private void initListener() {
        etBusinessDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The local holds the stage text, not a customer name.
                String customerName = tvBusinessStage.getText().toString();
                // Confirm is enabled only when the description and the stage text are both
                // non-empty; the stage watcher below repeats the check, so a change to either
                // field re-evaluates it.
                if (s.length() == 0 || TextUtils.isEmpty(customerName)) {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                } else {
                    tvTopRight.setAlpha(1.0f);
                    rlTopRight.setClickable(true);
                }
            }
        });

        tvBusinessStage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String BusinessDesc = etBusinessDesc.getText().toString();
                if (s.length() == 0 || TextUtils.isEmpty(BusinessDesc)) {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                } else {
                    tvTopRight.setAlpha(1.0f);
                    rlTopRight.setClickable(true);
                }
            }
        });

        // While the description can scroll vertically, the parent is asked not to intercept
        // touches, so the field scrolls itself; ACTION_UP releases that. Returning false keeps the
        // EditText's own touch handling.
        etBusinessDesc.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_business_desc) {
                if (EditTextUtils.canVerticalScroll(etBusinessDesc)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

        // Same scroll handling for the remark field.
        etRemark.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_remark) {
                if (EditTextUtils.canVerticalScroll(etRemark)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

        etEstimatedSalesAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." becomes "0." with the cursor after it. Otherwise input is cut to two
                // decimals: "12.345" has index 2, and 2+3=5 < 6, so it becomes "12.34". setText
                // fires this watcher again, but the shorter text no longer exceeds the limit, so
                // it stops.
                String inputStr = s.toString().trim();
                if (inputStr.length() == 1 && inputStr.equals(".")) {
                    etEstimatedSalesAmount.setText("0.");
                    etEstimatedSalesAmount.setSelection(2);
                } else if (inputStr.contains(".")) {
                    int index = inputStr.indexOf(".");
                    if (index + 3 < inputStr.length()) {
                        inputStr = inputStr.substring(0, index + 3);
                        etEstimatedSalesAmount.setText(inputStr);
                        etEstimatedSalesAmount.setSelection(inputStr.length());
                    }
                }
            }
        });
    }

    private void initEnterBusiness() {
        showInformation(enterBusiness);
    }


    /**
     * Most fields are overwritten only when the entity has a non-empty value. Customer id,
     * customer name and both node ids are always assigned, even when null.
     */
    private void showInformation(Business.DataEntity.ContentEntity contentEntity) {
        if (contentEntity != null) {
            if (!TextUtils.isEmpty(contentEntity.getDescription())) {
                businessDesc = contentEntity.getDescription();
                etBusinessDesc.setText(contentEntity.getDescription());
                etBusinessDesc.setSelection(contentEntity.getDescription().length());
            }

            customerId = contentEntity.getCustomerId();
            customerName = contentEntity.getCustomerName();
            if (!TextUtils.isEmpty(contentEntity.getEstimateSalesAmount())) {
                etEstimatedSalesAmount.setText(contentEntity.getEstimateSalesAmount());
            }

            if (!TextUtils.isEmpty(contentEntity.getEstimateCompleteDate())) {
                String endTime = contentEntity.getEstimateCompleteDate();
                // Only the first ten characters are displayed, while the full string is what gets
                // parsed below.
                if (endTime.length() >= 10) {
                    String str = endTime.substring(0, 10);
                    tvFinishDate.setText(str);
                } else {
                    tvFinishDate.setText(endTime);
                }
                // A parse failure is swallowed, and selectedEndDate keeps its previous value.
                try {
                    selectedEndDate = DateConvertUtils.convertStringToDate(endTime);
                } catch (Exception e) {

                }
            }

            if (!TextUtils.isEmpty(contentEntity.getStageRunNodeName())) {
                tvBusinessStage.setText(contentEntity.getStageRunNodeName());
            }

            // Uses the lists as they are now; if a dictionary hasn't loaded yet, nothing matches,
            // and loadDictTypeResult relabels when it arrives.
            mapDictLabel(contentEntity.getType(), businessTypeList, tvBusinessTypes);
            mapDictLabel(contentEntity.getSource(), businessSourceList, tvBusinessSource);

            if (!TextUtils.isEmpty(contentEntity.getDemand())) {
                etCustomerNeed.setText(contentEntity.getDemand());
            }

            // A completed stage ("Y", any case) removes the row's drawables and makes it
            // unclickable.
            if ("Y".equalsIgnoreCase(contentEntity.getStageHasComplete())) {
                tvBusinessStage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                llBusinessStage.setClickable(false);
            }

            // Both ids are reset to the loaded node; afterwards only curNodeId changes, through
            // the stage picker.
            curNodeId = contentEntity.getStageRunNodeId();
            movedNodeId = contentEntity.getStageRunNodeId();

            if (!TextUtils.isEmpty(contentEntity.getRemark())) {
                // The flag-taking Html.fromHtml overload needs API 24, so older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT < 24) {
                    etRemark.setText(Html.fromHtml(contentEntity.getRemark()));
                } else {
                    etRemark.setText(Html.fromHtml(contentEntity.getRemark(), Html.FROM_HTML_MODE_COMPACT));

                }
            }

        }
    }

    /**
     * Builds a new entity from the form rather than editing enterBusiness, so any field not set
     * here is left unset in the request.
     */
    private Business.DataEntity.ContentEntity createBusiness() {
        Business.DataEntity.ContentEntity contentEntity = new Business.DataEntity.ContentEntity();
        contentEntity.setId(businessId);
        contentEntity.setCompanyId(presenter.getCompanyId());
        contentEntity.setUpdateUserId(presenter.getUserId());

        String desc = etBusinessDesc.getText().toString();
        contentEntity.setDescription(desc);

        String amount = etEstimatedSalesAmount.getText().toString();
        contentEntity.setEstimateSalesAmount(amount);

        // Sends the date in YMD_SDF format only when one is known.
        if (selectedEndDate != null) {
            contentEntity.setEstimateCompleteDate(TimeUtils.date2String(selectedEndDate, TimeUtils.YMD_SDF));
        }

        // With "YD", a separate status update is sent and the stage node id is left unset; "SD"
        // and "WX" also leave it unset. Any other id, including null, is sent as is.
        if ("YD".equals(curNodeId)) {
            presenter.updateStatus(getStatus("YD"));
        } else if (!"SD".equals(curNodeId) && !"WX".equals(curNodeId)) {
            contentEntity.setStageRunNodeId(curNodeId);
        }

        // The stage name is always sent, taken from the displayed text.
        String stageName = tvBusinessStage.getText().toString();
        contentEntity.setStageRunNodeName(stageName);

        // Maps the shown label back to a code: the first entry whose value contains the label
        // wins. With no match, the type stays unset.
        String type = tvBusinessTypes.getText().toString();
        if (!TextUtils.isEmpty(type)) {
            for (DictDTO.DataEntity item : businessTypeList) {
                if (item.getDictValue().contains(type)) {
                    contentEntity.setType(item.getDictNum());
                    break;
                }
            }
        }

        // Same reverse mapping for the source label.
        String source = tvBusinessSource.getText().toString();
        if (!TextUtils.isEmpty(source)) {
            for (DictDTO.DataEntity item : businessSourceList) {
                if (item.getDictValue().contains(source)) {
                    contentEntity.setSource(item.getDictNum());
                    break;
                }
            }
        }

        String demand = etCustomerNeed.getText().toString();
        contentEntity.setDemand(demand);

        String remark = etRemark.getText().toString();
        contentEntity.setRemark(remark);

        contentEntity.setUpdateUserName(presenter.getUserName());

        return contentEntity;
    }

    /**
     * Date-only picker limited to the fixed range below; it opens on the current time, not on the
     * previously chosen date.
     */
    private void displayDate() {
        KeyboardUtils.hideSoftInput(getActivity());
        Date curDate = new Date();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            selectedEndDate = date;
            // If the comparison throws, result stays 0 and the picked date is accepted.
            int result = 0;
            try {
                result = TimeUtils.timeCompare(TimeUtils.YMD_SDF, TimeUtils.date2String(selectedEndDate, TimeUtils.YMD_SDF),
                        TimeUtils.date2String(curDate, TimeUtils.YMD_SDF));
            } catch (Exception e) {

            }
            // A result of zero or more keeps the pick and shows it; a negative result clears the
            // selection, resets the label and shows a tip.
            if (result >= 0) {
                tvFinishDate.setText(TimeUtils.date2String(selectedEndDate, TimeUtils.YMD_SDF));
            } else {
                tvFinishDate.setText(getString(R.string.please_choose));
                selectedEndDate = null;
                TipDialog.tipDialog(getActivity(), getString(R.string.end_time_after_cur_time));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.end_time))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        pvTime.show();
    }

    /**
     * Builds the label list from the type dictionary; if the dictionary is empty (not loaded), no
     * picker opens. The current label is passed as the preselection.
     */
    private void displayCustomerType() {
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : businessTypeList) {
            dictValueList.add(item.getDictValue());
        }

        if (dictValueList.size() > 0) {
            Intent intentTP = new Intent(getActivity(), TaskTypeActivity.class);
            intentTP.putExtra("view_title", getString(R.string.business_type));
            intentTP.putExtra("value_list", dictValueList);
            String customerType = tvBusinessTypes.getText().toString();
            if (!TextUtils.isEmpty(customerType)) {
                intentTP.putExtra("select_value", customerType);
            }
            startActivityForResult(intentTP, REQUEST_CODE_SELECTED_BUSINESS_TYPE);
        }
    }

    /**
     * Same flow for the source dictionary, with its own title and request code.
     */
    private void displayCustomerSource() {
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : businessSourceList) {
            dictValueList.add(item.getDictValue());
        }

        if (dictValueList.size() > 0) {
            Intent intentTP = new Intent(getActivity(), TaskTypeActivity.class);
            intentTP.putExtra("view_title", getString(R.string.business_source));
            intentTP.putExtra("value_list", dictValueList);
            String businessSource = tvBusinessSource.getText().toString();
            if (!TextUtils.isEmpty(businessSource)) {
                intentTP.putExtra("select_value", businessSource);
            }
            startActivityForResult(intentTP, REQUEST_CODE_SELECTED_BUSINESS_SOURCE);
        }
    }


    /**
     * Builds the status payload for this business, stamped with the presenter's current user id
     * and name.
     */
    private BusinessStatus getStatus(String status) {
        BusinessStatus statusEntity = new BusinessStatus();
        statusEntity.setSalesChanceId(businessId);
        statusEntity.setStatus(status);
        statusEntity.setUpdateUserId(presenter.getUserId());
        statusEntity.setUpdateUserName(presenter.getUserName());
        return statusEntity;
    }

}
