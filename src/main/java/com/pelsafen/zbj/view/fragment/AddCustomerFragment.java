/*
 * Drives a create-customer form as the view side of AddCustomerContract. The presenter's callbacks
 * fill the dictionary lists (type, level, source), the stage list, the province list and the
 * logged-in user, and the form's pickers read from those lists. Each picker opens another activity
 * (TaskTypeActivity, SharerActivity, AddContactActivity, BusinessStageActivity or the system
 * contact picker), and onActivityResult writes the returned choice back into the form. Province,
 * city and district come from a three-wheel popup whose wheels request the next level through
 * mHandler. Confirm checks the required fields, and createCustomer builds a CustomerDetail for the
 * presenter. createCustomerResult then finishes the activity. setPresenter must run before
 * onViewCreated, or initData starts no loads.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.EditTextUtils;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddContactActivity;
import com.pelsafen.zbj.activity.BusinessStageActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.activity.TaskTypeActivity;
import com.pelsafen.zbj.contract.AddCustomerContract;
import com.pelsafen.zbj.model.http.entity.Area;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTO;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.wheelview.WheelPopupWindow;
import com.pelsafen.zbj.view.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 新增客户
 */
public class AddCustomerFragment extends BaseFragment implements AddCustomerContract.View,View.OnClickListener{
    /**
     * Picks how createCustomerResult reports success. TYPE_NORMAL returns only RESULT_OK, while
     * TYPE_SELECT also returns the new customer's name and id. It stays TYPE_NORMAL when no
     * argument is given.
     */
    private int fromType = AddCustomerFragment.TYPE_NORMAL;//来源类型
    private static final int TYPE_NORMAL = 0;    //默认类型
    private static final int TYPE_SELECT = 1;    //选择添加类型

    /**
     * Keys for the extras on the result intent returned in TYPE_SELECT mode.
     */
    public static final String EXTRA_SELECTED_ID = "selected_id";
    public static final String EXTRA_SELECTED_NAME = "selected_name";

    private static final String ARG_FROM_TYPE = "from_type";

    /**
     * Message codes that the province and city wheel listeners post to mHandler.
     */
    private static final int EXTRA_GET_CITY = 0;    //加载城市
    private static final int EXTRA_GET_DISTRICT = 1;    //加载区县

    /**
     * Request codes passed to startActivityForResult. onActivityResult tells results apart only by
     * these values, so each one must stay distinct.
     */
    private static final int REQUEST_CODE_ADD_CONTACT = 0;  //添加联系人
    private static final int REQUEST_CODE_SELECTED_CUSTOMER_TYPE = 1;   //客户类型
    private static final int REQUEST_CODE_SELECTED_CUSTOMER_LEVEL = 2;  //客户级别
    private static final int REQUEST_CODE_SELECTED_CUSTOMER_SOURCE = 3; //客户来源
    private static final int REQUEST_CODE_SELECTED_FOLLOWER = 4;    //选择负责人
    private static final int REQUEST_CODE_TO_CONTACT = 5;    //选择系统联系人
    private static final int REQUEST_CODE_SELECTED_STAGE = 6;   //选择阶段

    /**
     * Dictionary codes sent to loadDictType and echoed back as dictType. loadDictTypeResult maps
     * KHLY to source, KHLX to type and KHJB to level.
     */
    private static final String KHLY = "KHLY";
    private static final String KHLX = "KHLX";
    private static final String KHJB = "KHJB";
    private AddCustomerContract.Presenter presenter;
    /**
     * The bound views below are valid from ButterKnife.bind in onCreateView until unbind in
     * onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_province_city_district)
    TextView tvProvinceCityDistrict;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_follower)
    TextView tvFollower;
    @BindView(R.id.et_customer)
    EditText etCustomer;
    @BindView(R.id.ll_follower)
    LinearLayout llFollower;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.ll_source)
    LinearLayout llSource;
    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.ll_province_city_district)
    LinearLayout llProvinceCityDistrict;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.ll_contact_way)
    LinearLayout llContactWay;
    @BindView(R.id.tv_business_stage)
    TextView tvBusinessStage;
    @BindView(R.id.et_estimated_sales_amount)
    EditText etEstimatedSalesAmount;
    @BindView(R.id.et_business_desc)
    EditText etBusinessDesc;
    @BindView(R.id.ll_business_stage)
    LinearLayout llBusinessStage;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;

    /**
     * Three-wheel popup. Its title and buttons are cached in onCreateView, and initListener wires
     * them to this fragment's onClick.
     */
    private WheelPopupWindow wheelPopupWindow;
    private TextView tvWheelTitle;
    private TextView tvCancel;//取消
    private TextView tvSure;//确定
    /**
     * Wheel positions used as indexes into provinceList, cityList and districtList, not server
     * ids. The wheel listeners set them, and each starts at 0.
     */
    private int provinceId;
    private int cityId;
    private int districtId;

    /**
     * Dictionary entries appended by loadDictTypeResult. Each picker shows their dictValue, and
     * createCustomer maps the chosen text back to dictNum.
     */
    private List<DictDTO.DataEntity> customerTypeList;
    private List<DictDTO.DataEntity> customerLevelList;
    private List<DictDTO.DataEntity> customerSourceList;
    /**
     * provinceList only grows, through displayProvince. displayArea clears and refills cityList
     * and districtList for each response.
     */
    private List<Area.DataEntity> provinceList = new ArrayList<>();
    private List<Area.DataEntity> cityList = new ArrayList<>();
    private List<Area.DataEntity> districtList = new ArrayList<>();
    /**
     * The responsible person. loadUserInfoResult prefills it with the logged-in user, and a
     * SharerActivity result replaces it. createCustomer sends its id.
     */
    private Sharer.DataEntity.ContentEntity follower = new Sharer.DataEntity.ContentEntity();//负责人
    /**
     * The single contact sent with the customer. It is passed to AddContactActivity and updated
     * from that activity's result or from the system contact picker.
     */
    private ContactPersonDTO contactPersonDTO = new ContactPersonDTO();
    /**
     * Both node ids start at the first loaded stage. Only curNodeId changes when
     * BusinessStageActivity returns, and curNodeId is sent as the sales chance's stage node.
     */
    private ArrayList<StageDTO> stageDTOList;
    private String movedNodeId;
    private String curNodeId;
    /**
     * Stays null until loadUserInfoResult. createCustomer takes the company and user ids from it
     * only when it is set.
     */
    private LoginResult.DataEntity loginUserEntity;

    /**
     * fromType is stored in the arguments Bundle, so the framework restores it when it recreates
     * the fragment. onCreate reads it back.
     */
    public static AddCustomerFragment newInstance(int fromType) {
        AddCustomerFragment requestCallFragment = new AddCustomerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        requestCallFragment.setArguments(args);
        return requestCallFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, the field keeps its TYPE_NORMAL default.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_customer, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // A new popup is created for each view creation. Its title and buttons are fetched here
        // because initListener attaches listeners to them next.
        wheelPopupWindow = new WheelPopupWindow(getActivity());
        tvWheelTitle = wheelPopupWindow.getTvTitle();
        tvCancel = wheelPopupWindow.getTvCancel();
        tvSure = wheelPopupWindow.getTvSure();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls use views bound in onCreateView. initData's presenter requests start only
        // after the listeners are attached.
        initListener();
        initData();
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        wheelPopupWindow.getmWheel1().setOnSelectListener(new ProvinceSelectListener());
        wheelPopupWindow.getmWheel2().setOnSelectListener(new CitySelectListener());
        wheelPopupWindow.getmWheel3().setOnSelectListener(new DistrictSelectListener());
        // Confirm is enabled only while the customer name is non-empty. The greyed state set in
        // initData and this watcher keep it in step, which is why the confirm handler never checks
        // the name.
        etCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    tvTopRight.setAlpha(1);
                    rlTopRight.setClickable(true);
                } else {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                }
            }
        });

        //导致ScrollView中的EditView不能滑动解决方法
        etCustomer.setOnTouchListener((v, event) -> {
            // When the field can scroll its own text, the parent is asked not to intercept, so a
            // drag scrolls the field instead of the page. The request is released on ACTION_UP.
            // Returning false lets the EditText handle the event as usual.
            if (v.getId() == R.id.et_customer && EditTextUtils.canVerticalScroll(etCustomer)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        //导致ScrollView中的EditView不能滑动解决方法
        etStreet.setOnTouchListener((v, event) -> {
            // This listener is attached only to etStreet, so the id check always passes and only
            // the scroll check decides.
            if (v.getId() == R.id.et_street && EditTextUtils.canVerticalScroll(etStreet)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        //导致ScrollView中的EditView不能滑动解决方法
        etBusinessDesc.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_business_desc && EditTextUtils.canVerticalScroll(etBusinessDesc)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        //导致ScrollView中的EditView不能滑动解决方法
        etEstimatedSalesAmount.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_estimated_sales_amount && EditTextUtils.canVerticalScroll(etEstimatedSalesAmount)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        //导致ScrollView中的EditView不能滑动解决方法
        etRemark.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_remark && EditTextUtils.canVerticalScroll(etRemark)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        // Keeps the sales amount to at most two decimal places, editing the text after each
        // change.
        etEstimatedSalesAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString().trim();
                // A lone "." becomes "0." with the cursor after it at position 2.
                if (inputStr.length() == 1 && inputStr.equals(".")) {
                    etEstimatedSalesAmount.setText("0.");
                    etEstimatedSalesAmount.setSelection(2);
                } else if (inputStr.contains(".")) {
                    int index = inputStr.indexOf(".");
                    // The text is cut only when more than two digits follow the dot. For example,
                    // "12.345" has the dot at index 2, and 5 < 6, so it becomes "12.34". The
                    // setText call fires this watcher again, but the shortened text passes
                    // untouched, so the edits stop there.
                    if (index + 3 < inputStr.length()) {
                        inputStr = inputStr.substring(0, index + 3);
                        etEstimatedSalesAmount.setText(inputStr);
                        etEstimatedSalesAmount.setSelection(inputStr.length());
                    }
                }

            }
        });
    }

    private void initData() {
        tvTitle.setText(getString(R.string.create_new_customer));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivBack.setVisibility(View.VISIBLE);
        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);
        // Confirm starts greyed and unclickable until the name watcher sees text.
        tvTopRight.setAlpha(0.4f);
        rlTopRight.setClickable(false);

        KeyboardUtils.hideSoftInput(getActivity());
        // The lists must exist before the dictionary requests, because loadDictTypeResult appends
        // to them.
        customerTypeList = new ArrayList<>();
        customerLevelList = new ArrayList<>();
        customerSourceList = new ArrayList<>();
        // With no presenter set yet, nothing loads. The dictionary pickers then stay closed,
        // because their lists are empty.
        if (presenter != null) {
            presenter.subscribe();
            presenter.loadDictType(KHLY);
            presenter.loadDictType(KHLX);
            presenter.loadDictType(KHJB);
            presenter.loadStage();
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
        // Ends the subscription started in initData. After unbind, the bound view fields must not
        // be touched.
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
    public void setPresenter(AddCustomerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDictTypeResult(String dictType, DictDTO dictDTO) {
        // A null response or null data changes nothing. Entries are appended to the matching list,
        // and an unknown dictType is ignored.
        if (dictDTO == null || dictDTO.getData() == null) return;
        switch (dictType) {
            case KHLY:
                customerSourceList.addAll(dictDTO.getData());
                break;
            case KHLX:
                customerTypeList.addAll(dictDTO.getData());
                break;
            case KHJB:
                customerLevelList.addAll(dictDTO.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public void loadUserInfoResult(LoginResult.DataEntity result) {
        // Stores the user for createCustomer, and prefills the follower name and id so that the
        // follower check passes unless the user changes it.
        loginUserEntity = result;

        tvFollower.setText(result.getName());
        follower.setName(result.getName());
        follower.setId(result.getId());
    }

    @Override
    public void createCustomerResult(SimpleResult result) {
        // Any code other than 200 re-enables confirm, which was disabled at submit, and shows the
        // server message.
        if (result.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            // TYPE_SELECT returns the typed name and result.getData() as the new id. -1 is the
            // value of Activity.RESULT_OK.
            if (fromType == AddCustomerFragment.TYPE_NORMAL) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else if (fromType == AddCustomerFragment.TYPE_SELECT) {
                String name = etCustomer.getText().toString();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_NAME, name);
                intent.putExtra(EXTRA_SELECTED_ID, result.getData());
                getActivity().setResult(-1, intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void displayProvince(Area area) {
        // Provinces are only appended here. displayArea() shows them the next time the popup
        // opens.
        if (area.getData() != null) {
            provinceList.addAll(area.getData());
        }
    }

    @Override
    public void displayArea(Area area, int level) {
        // Level 0 means the response holds the cities of a province. The city wheel is refilled
        // and reset to its first entry, and that first city's districts are requested at once, so
        // the three wheels never show a stale combination. An empty city list requests no
        // districts.
        if (level == 0) {
            ArrayList<String> cityNameList = new ArrayList<>();
            cityList.clear();
            for (Area.DataEntity item : area.getData()) {
                cityNameList.add(item.getName());
                cityList.add(item);
            }
            wheelPopupWindow.getmWheel2().setData(cityNameList);
            wheelPopupWindow.getmWheel2().setDefault(0);
            if (!cityList.isEmpty()) {
                presenter.listByParentId(cityList.get(0).getId(), 1);
            }
        } else {
            // Any level other than 0 is treated as districts. The district wheel is refilled and
            // reset to its first entry, and no further request follows.
            ArrayList<String> districtNameList = new ArrayList<>();
            districtList.clear();
            for (Area.DataEntity item : area.getData()) {
                districtNameList.add(item.getName());
                districtList.add(item);
            }
            wheelPopupWindow.getmWheel3().setData(districtNameList);
            wheelPopupWindow.getmWheel3().setDefault(0);
        }
    }

    @Override
    public void displayStage(StageDTOWrap stageDTOWrap) {
        // The first stage is shown and both node ids point to it, so a customer submitted without
        // opening the stage picker uses that stage. An empty list stores the list but leaves the
        // ids unset.
        if (stageDTOWrap != null && stageDTOWrap.getData() != null) {
            stageDTOList = stageDTOWrap.getData();
            if (stageDTOList.size() > 0) {
                movedNodeId = stageDTOList.get(0).getId();
                curNodeId = stageDTOList.get(0).getId();
                tvBusinessStage.setText(stageDTOList.get(0).getName());
            }
        }
    }

    @OnClick({R.id.ll_follower, R.id.ll_type, R.id.ll_level, R.id.ll_source, R.id.rl_top_left
            , R.id.ll_province_city_district, R.id.ll_contact_way, R.id.rl_top_right
            , R.id.ll_add_contact, R.id.ll_business_stage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_contact:
                // Opens the system contact picker, whose result arrives as
                // REQUEST_CODE_TO_CONTACT. If the intent cannot start, the exception is caught and
                // a toast is shown instead.
                try {
                    //系统联系人
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intentContract = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intentContract, REQUEST_CODE_TO_CONTACT);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.get_contact_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_contact_way:
                // The typed name is copied into the DTO first, so AddContactActivity opens with
                // it. An empty field keeps the DTO's earlier name.
                String contactName = etContact.getText().toString();
                if (!TextUtils.isEmpty(contactName)) {
                    contactPersonDTO.setName(contactName);
                }
                Intent intent = new Intent(getActivity(), AddContactActivity.class);
                intent.putExtra("contact", contactPersonDTO);
                startActivityForResult(intent, REQUEST_CODE_ADD_CONTACT);
                break;
            case R.id.ll_type:
                //客户类型
                displayCustomerType();
                break;
            case R.id.ll_source:
                //客户来源
                displayCustomerSource();
                break;
            case R.id.ll_level:
                //客户级别
                displayCustomerLevel();
                break;
            case R.id.ll_follower:
                //负责人
                Intent intentT = new Intent(getActivity(), SharerActivity.class);
                intentT.putExtra("from_type", SharerActivity.TYPE_CHECK_SINGLE);
                startActivityForResult(intentT, REQUEST_CODE_SELECTED_FOLLOWER);
                break;
            case R.id.ll_province_city_district:
                //省市区
                displayArea();
                break;
            case R.id.ll_business_stage:
                // The stage picker opens only after the stages have loaded. It gets both node ids
                // and the list, and returns the chosen stage as "back_node".
                if (stageDTOList != null) {
                    Intent intentTT = new Intent(getActivity(), BusinessStageActivity.class);
                    intentTT.putExtra("from_type", BusinessStageActivity.TYPE_ADD);
                    intentTT.putExtra("moved_node_Id", movedNodeId);
                    intentTT.putExtra("cur_node_Id", curNodeId);
                    intentTT.putExtra("stage_list", stageDTOList);
                    startActivityForResult(intentTT, REQUEST_CODE_SELECTED_STAGE);
                }
                break;
            case R.id.rl_top_left:
                //返回
                getActivity().finish();
                break;
            case R.id.rl_top_right:
                //确定
                KeyboardUtils.hideSoftInput(getActivity());
                String contactWayStr = tvContactWay.getText().toString();
                if (TextUtils.isEmpty(contactWayStr)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_contact_way));
                } else {
                    String followerStr = tvFollower.getText().toString();
                    if (TextUtils.isEmpty(followerStr)) {
                        TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_follower));
                    } else {
                        String businessDesc = etBusinessDesc.getText().toString();
                        if (TextUtils.isEmpty(businessDesc)) {
                            TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_business_desc));
                        } else {
                            // Confirm is disabled before the request so a second tap cannot submit
                            // twice. createCustomerResult re-enables it only on failure.
                            rlTopRight.setClickable(false);
                            createCustomer();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                wheelPopupWindow.dismiss();
                break;
            case R.id.tv_sure:
                // Joins the non-empty wheel texts with "-", so "A", "B" and an empty district give
                // "A-B". createCustomer treats any non-empty label as a chosen location.
                String province = wheelPopupWindow.getmWheel1().getSelectedText();
                String city = wheelPopupWindow.getmWheel2().getSelectedText();
                String district = wheelPopupWindow.getmWheel3().getSelectedText();
                String loc = "";
                if (!TextUtils.isEmpty(province)) {
                    loc = province;
                }
                if (!TextUtils.isEmpty(city)) {
                    loc = loc + "-" + city;
                }
                if (!TextUtils.isEmpty(district)) {
                    loc = loc + "-" + district;
                }
                tvProvinceCityDistrict.setText(loc);
                wheelPopupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch acts only on RESULT_OK with a non-null intent. Otherwise the form keeps its
        // values.
        if (requestCode == REQUEST_CODE_ADD_CONTACT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ContactPersonDTO personDTO = data.getParcelableExtra("contact");
                if (!TextUtils.isEmpty(personDTO.getName())) {
                    etContact.setText(personDTO.getName());
                }
                // Builds the contact way from the QQ, WeChat and phone parts that are present. For
                // example, QQ "123" and phone "555" give "QQ123  555". The field is replaced only
                // when at least one part exists.
                String inputStr = "";
                if (!TextUtils.isEmpty(personDTO.getQq())) {
                    inputStr = "QQ" + personDTO.getQq() + "  ";
                }
                if (!TextUtils.isEmpty(personDTO.getWechat())) {
                    inputStr = inputStr + "WX" + personDTO.getWechat() + "  ";
                }
                if (!TextUtils.isEmpty(personDTO.getPhone())) {
                    inputStr = inputStr + personDTO.getPhone();
                }
                if (!TextUtils.isEmpty(inputStr)) {
                    tvContactWay.setText(inputStr);
                }
                // The returned DTO replaces the one kept here, so its fields are what
                // createCustomer sends.
                contactPersonDTO = personDTO;
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER_TYPE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Type, level and source results all come from TaskTypeActivity as
                // "selected_name". An empty selection leaves the field as it was.
                String selectedRepeat = data.getStringExtra("selected_name");
                if (!TextUtils.isEmpty(selectedRepeat)) {
                    tvType.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER_LEVEL) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectedRepeat = data.getStringExtra("selected_name");
                if (!TextUtils.isEmpty(selectedRepeat)) {
                    tvLevel.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER_SOURCE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectedRepeat = data.getStringExtra("selected_name");
                if (!TextUtils.isEmpty(selectedRepeat)) {
                    tvSource.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_FOLLOWER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The follower is replaced. An empty name clears tvFollower, which then fails the
                // follower check at confirm.
                follower = data.getParcelableExtra("selected_sharer");
                if (!TextUtils.isEmpty(follower.getName())) {
                    tvFollower.setText(follower.getName());
                } else {
                    tvFollower.setText("");
                }
            }
        } else if (requestCode == REQUEST_CODE_TO_CONTACT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Any exception from the lookup is swallowed, which leaves systemContact null and
                // the form unchanged. Element 0 is the name and element 1 the phone.
                Uri uri = data.getData();
                List<String> systemContact = null;
                try {
                    systemContact = getSystemContact(uri);
                } catch (Exception e) {
                }
                if (systemContact != null && systemContact.size() > 0 && !TextUtils.isEmpty(systemContact.get(0))) {
                    etContact.setText(systemContact.get(0));
                    contactPersonDTO.setName(systemContact.get(0));
                }
                if (systemContact != null && systemContact.size() > 1 && !TextUtils.isEmpty(systemContact.get(1))) {
                    // Dashes and spaces are stripped from the phone number, so "555-12 34" becomes
                    // "5551234".
                    String phoneString = systemContact.get(1).replace("-", "").replace(" ", "");
                    tvContactWay.setText(phoneString);
                    contactPersonDTO.setPhone(phoneString);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_STAGE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only curNodeId follows the user's choice; movedNodeId keeps the first stage.
                StageDTO stageDTO = data.getParcelableExtra("back_node");
                curNodeId = stageDTO.getId();
                if (!TextUtils.isEmpty(stageDTO.getName())) {
                    tvBusinessStage.setText(stageDTO.getName());
                }
            }
        }


    }

    /*
   * 获取系统联系人
   */
    private List<String> getSystemContact(Uri uri) throws Exception{
        //得到ContentResolver对象
        List<String> contact = new ArrayList<>();
        // Reads the display name and _ID from the picked contact row, then queries the phone table
        // by that contact id and keeps the first row's DATA1. It returns [name], or [name, phone]
        // when a phone exists.
        ContentResolver cr = getActivity().getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            String name = cursor.getString(nameFieldColumnIndex);
            contact.add(name);
            //ContactId
            String ContactId=cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // get the first phone of this contact
            Cursor phoneCursor = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                String phone = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.DATA1));
                contact.add(phone);
                phoneCursor.close();
            }
            cursor.close();
        }else {
            // Null signals that the picked URI gave no row.
            contact =null;
        }
        return contact;
    }

    //客户类型
    private void displayCustomerType() {
        // Shows the type values in TaskTypeActivity, passing the current text as "select_value" to
        // preselect it. It does nothing while no types have loaded.
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : customerTypeList) {
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0) {
            Intent intent = new Intent(getActivity(), TaskTypeActivity.class);
            intent.putExtra("view_title", getString(R.string.customer_type));
            intent.putExtra("value_list", dictValueList);
            if (!TextUtils.isEmpty(tvType.getText().toString())) {
                intent.putExtra("select_value", tvType.getText().toString());
            }
            startActivityForResult(intent, REQUEST_CODE_SELECTED_CUSTOMER_TYPE);
        }
    }

    //客户级别
    private void displayCustomerLevel() {
        // Same flow as the type picker, over the level list.
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : customerLevelList) {
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0) {
            Intent intent = new Intent(getActivity(), TaskTypeActivity.class);
            intent.putExtra("view_title", getString(R.string.customer_level));
            intent.putExtra("value_list", dictValueList);
            if (!TextUtils.isEmpty(tvLevel.getText().toString())) {
                intent.putExtra("select_value", tvLevel.getText().toString());
            }
            startActivityForResult(intent, REQUEST_CODE_SELECTED_CUSTOMER_LEVEL);
        }
    }

    //客户来源
    private void displayCustomerSource() {
        // Same flow as the type picker, over the source list.
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : customerSourceList) {
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0) {
            Intent intent = new Intent(getActivity(), TaskTypeActivity.class);
            intent.putExtra("view_title", getString(R.string.customer_source));
            intent.putExtra("value_list", dictValueList);
            if (!TextUtils.isEmpty(tvSource.getText().toString())) {
                intent.putExtra("select_value", tvSource.getText().toString());
            }
            startActivityForResult(intent, REQUEST_CODE_SELECTED_CUSTOMER_SOURCE);
        }
    }

    /**
     * 省市区
     */
    private void displayArea() {
        KeyboardUtils.hideSoftInput(getActivity());
        // Does nothing until provinces have loaded. It fills the province wheel and requests the
        // first province's cities at level 0. displayArea then fills the city wheel and chains the
        // district request.
        if (provinceList.size() != 0) {
            ArrayList<String> provinceNameList = new ArrayList<>();
            for (Area.DataEntity item : provinceList) {
                provinceNameList.add(item.getName());
            }
            wheelPopupWindow.getmWheel1().setData(provinceNameList);
            presenter.listByParentId(provinceList.get(0).getId(), 0);
            tvWheelTitle.setText(getString(R.string.province_city_district));
            wheelPopupWindow.setType(WheelPopupWindow.TYPE_THREE);
            wheelPopupWindow.getmWheel1().setDefault(0);
            wheelPopupWindow.showAtLocation(llProvinceCityDistrict, Gravity.BOTTOM, 0, 0);
        }
    }

    private void createCustomer() {
        // Collects the form into a CustomerDetail and hands it to the presenter.
        CustomerDetail customerDetail = new CustomerDetail();
        customerDetail.setName(etCustomer.getText().toString());
        // The principal's name comes from the label and the id from the follower object. These
        // match unless the label was cleared.
        String followerStr = tvFollower.getText().toString();
        customerDetail.setPrincipalUserName(followerStr);
        if (follower != null) {
            customerDetail.setPrincipalUserId(follower.getId());
        }
        String type = tvType.getText().toString();
        if (!TextUtils.isEmpty(type)) {
            // The first entry whose value contains the shown text supplies dictNum. The match uses
            // contains rather than equality, so list order decides between overlapping values. An
            // empty field leaves the type unset.
            for (DictDTO.DataEntity item : customerTypeList) {
                if (item.getDictValue().contains(type)) {
                    customerDetail.setType(item.getDictNum());
                    break;
                }
            }
        }
        String level = tvLevel.getText().toString();
        if (!TextUtils.isEmpty(level)) {
            for (DictDTO.DataEntity item : customerLevelList) {
                if (item.getDictValue().contains(level)) {
                    customerDetail.setLevel(item.getDictNum());
                    break;
                }
            }
        }
        String source = tvSource.getText().toString();
        if (!TextUtils.isEmpty(source)) {
            for (DictDTO.DataEntity item : customerSourceList) {
                if (item.getDictValue().contains(source)) {
                    customerDetail.setSource(item.getDictNum());
                    break;
                }
            }
        }
        // provinceId, cityId and districtId are wheel positions, not ids. The size checks keep a
        // position from a longer, earlier list from indexing past the end of the current one.
        // The location is sent only when the location field shows a chosen value.
        boolean hasLoc = !TextUtils.isEmpty(tvProvinceCityDistrict.getText().toString());
        if (hasLoc && provinceList != null && provinceList.size() > provinceId) {
            customerDetail.setProvinceId(provinceList.get(provinceId).getId());
        }
        if (hasLoc && cityList != null && cityList.size() > cityId) {
            customerDetail.setCityId(cityList.get(cityId).getId());
        }
        if (hasLoc && districtList != null && districtList.size() > districtId) {
            customerDetail.setAreaId(districtList.get(districtId).getId());
        }
        // Address and remark are sent even when empty.
        customerDetail.setAddress(etStreet.getText().toString());
        customerDetail.setRemark(etRemark.getText().toString());
        if (loginUserEntity != null) {
            customerDetail.setCompanyId(loginUserEntity.getCompanyId());
            customerDetail.setCreateUserId(loginUserEntity.getId());
            customerDetail.setUpdateUserId(loginUserEntity.getId());
        }
        // Exactly one sales chance is sent, holding the amount text limited by the watcher, the
        // description, and curNodeId.
        String amount = etEstimatedSalesAmount.getText().toString();
        String businessDesc = etBusinessDesc.getText().toString();
        Business.DataEntity.ContentEntity businessEntity = new Business.DataEntity.ContentEntity();
        businessEntity.setEstimateSalesAmount(amount);
        businessEntity.setDescription(businessDesc);
        businessEntity.setStageRunNodeId(curNodeId);
        List<Business.DataEntity.ContentEntity> businessList = new ArrayList<>();
        businessList.add(businessEntity);
        customerDetail.setSalesChanceDTOList(businessList);
        // The name field overrides the DTO's name when it is non-empty. The single contact is
        // marked as the first contact with "1".
        String contactName = etContact.getText().toString();
        if (!TextUtils.isEmpty(contactName)) {
            contactPersonDTO.setName(contactName);
        }
        contactPersonDTO.setIsFirstContactPerson("1");
        List<ContactPersonDTO> contactList = new ArrayList<>();
        contactList.add(contactPersonDTO);
        customerDetail.setContactPersonDTOList(contactList);
        // Uses the presenter without a null check; this method is reached only from the confirm
        // handler.
        customerDetail.setCreateUserName(presenter.getUserName());
        presenter.createCustomer(customerDetail);
    }

    /**
     * 省份滚轮监听器
     */
    private class ProvinceSelectListener implements WheelView.OnSelectListener {
        @Override
        public void endSelect(int id, String text) {
            // Records the province position and posts EXTRA_GET_CITY, so the city request runs
            // from mHandler.
            provinceId = id;
            mHandler.sendEmptyMessage(EXTRA_GET_CITY);
        }

        @Override
        public void selecting(int id, String text) {

        }
    }

    /**
     * 城市滚轮监听
     */
    private class CitySelectListener implements WheelView.OnSelectListener {
        @Override
        public void endSelect(int id, String text) {
            // Records the city position and posts EXTRA_GET_DISTRICT to load that city's
            // districts.
            cityId = id;
            mHandler.sendEmptyMessage(EXTRA_GET_DISTRICT);
        }

        @Override
        public void selecting(int id, String text) {

        }
    }

    /**
     * 区县滚轮监听
     */
    private class DistrictSelectListener implements WheelView.OnSelectListener {
        @Override
        public void endSelect(int id, String text) {
            // The district is the last level, so only its position is recorded.
            districtId = id;
        }

        @Override
        public void selecting(int id, String text) {

        }
    }

    /**
     * Built without an explicit Looper, so it runs messages on the looper of the thread that
     * creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EXTRA_GET_CITY:
                    // Requests the selected province's cities at level 0. displayArea then resets
                    // the city wheel and chains the districts of the first city.
                    presenter.listByParentId(provinceList.get(provinceId).getId(), 0);
                    break;

                case EXTRA_GET_DISTRICT:
                    // Requests the selected city's districts at level 1, which refills only the
                    // district wheel.
                    presenter.listByParentId(cityList.get(cityId).getId(), 1);
                    break;
                default:
                    break;
            }
        }
    };
}
