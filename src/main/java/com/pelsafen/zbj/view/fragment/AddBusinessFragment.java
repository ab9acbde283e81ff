/*
 * Collects the fields of a new business record and hands them to the presenter for creation. The
 * business links either to an existing customer id or to a new customer built from the form.
 * initData starts six presenter loads: user info, provinces, three dictionary lists and the stage
 * list. Their results come back through the AddBusinessContract.View callbacks and fill the lists
 * and fields held here, which the pickers and createBusiness read later. Most choices come from
 * activities started for a result and are dispatched by request code in onActivityResult.
 * Province, city and district come from a three-wheel popup whose selections chain area loads
 * through a Handler.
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
import com.pelsafen.zbj.activity.CustomerActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.activity.TaskTypeActivity;
import com.pelsafen.zbj.contract.AddBusinessContract;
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
 * Serves as the View side of AddBusinessContract and as the click listener for the popup's cancel
 * and confirm buttons. Butter Knife fills the annotated fields in onCreateView and releases them
 * in onDestroyView.
 */
public class AddBusinessFragment extends BaseFragment implements AddBusinessContract.View, View.OnClickListener {

    /**
     * Launch modes read from the arguments. TYPE_FROM_CUSTOMER prefills and locks the customer
     * field. The mode also decides what createBusinessResult hands back to the calling activity.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SELECT = 1;
    private static final int TYPE_FROM_CUSTOMER = 2;
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";
    /**
     * Public keys used for two things: reading the customer picker's result, and returning the new
     * business's id and description in TYPE_SELECT mode.
     */
    public static final String EXTRA_SELECTED_ID = "selected_id";
    public static final String EXTRA_SELECTED_NAME = "selected_name";
    /**
     * Dictionary type codes, passed to loadDictType and matched again in loadDictTypeResult to
     * route each result into its own list.
     */
    private static final String KHLY = "KHLY";
    private static final String KHLX = "KHLX";
    private static final String KHJB = "KHJB";
    /**
     * Used both as Handler message codes and as the level argument of listByParentId. displayArea
     * uses them to tell city results (0) from district results (any other level).
     */
    private static final int EXTRA_GET_CITY = 0;
    private static final int EXTRA_GET_DISTRICT = 1;
    /**
     * onActivityResult dispatches on these values alone, so each must stay distinct. Their order
     * has no meaning.
     */
    private static final int REQUEST_CODE_SELECTED_CUSTOMER = 0;
    private static final int REQUEST_CODE_SELECTED_CONTACT = 1;
    private static final int REQUEST_CODE_SELECTED_FOLLOWER = 2;
    private static final int REQUEST_CODE_TO_CONTACT = 3;
    private static final int REQUEST_CODE_SELECTED_BUSINESS_TYPE = 4;
    private static final int REQUEST_CODE_SELECTED_BUSINESS_SOURCE = 6;
    private static final int REQUEST_CODE_SELECTED_CUSTOMER_LEVEL = 5;
    private static final int REQUEST_CODE_SELECTED_STAGE = 7;

    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    /**
     * Taken from the wheel popup rather than bound, because they belong to the popup's own layout.
     * initListener attaches this fragment as their click listener.
     */
    private TextView tvCancel;
    private TextView tvSure;
    @BindView(R.id.et_relation_customer)
    EditText etRelationCustomer;
    @BindView(R.id.ll_province_city_district)
    LinearLayout llProvinceCityDistrict;
    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.ll_customer_level)
    LinearLayout llCustomerLevel;
    @BindView(R.id.et_customer_requirement)
    EditText etCustomerRequirement;
    @BindView(R.id.ll_business_type)
    LinearLayout llBusinessType;
    @BindView(R.id.ll_business_source)
    LinearLayout llBusinessSource;
    @BindView(R.id.et_estimated_sales_amount)
    EditText etEstimatedSalesAmount;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_business_contact)
    EditText etBusinessContact;
    @BindView(R.id.tv_follower)
    TextView tvFollower;
    @BindView(R.id.ll_follower)
    LinearLayout llFollower;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.ll_contact_way)
    LinearLayout llContactWay;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.et_business_desc)
    EditText etBusinessDesc;
    @BindView(R.id.ll_add_customer)
    LinearLayout llAddCustomer;
    @BindView(R.id.tv_customer_level)
    TextView tvCustomerLevel;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.tv_business_source)
    TextView tvBusinessSource;
    @BindView(R.id.tv_province_city_district)
    TextView tvProvinceCityDistrict;
    /**
     * One popup per view, reused each time the area row is tapped. Its three wheels hold province,
     * city and district names.
     */
    private WheelPopupWindow wheelPopupWindow;
    private TextView tvWheelTitle;
    /**
     * Wheel positions, not area ids. They index provinceList, cityList and districtList and are
     * set by the wheel listeners. The Handler uses them to request child areas, and createBusiness
     * uses them to look up the ids it sends.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * provinceList is only appended to, by displayProvince. The city and district lists are
     * cleared and refilled on each displayArea result, so their indexes refer to the latest load.
     */
    private List<Area.DataEntity> provinceList = new ArrayList<>();
    private List<Area.DataEntity> cityList = new ArrayList<>();
    private List<Area.DataEntity> districtList = new ArrayList<>();
    private AddBusinessContract.Presenter presenter;
    /**
     * Stays TYPE_NORMAL when the fragment has no arguments.
     */
    private int fromType = TYPE_NORMAL;
    private String customerId;
    private String customerName;
    /**
     * Filled by loadDictTypeResult. The pickers read these lists for their choices, and
     * createBusiness reads them to turn the chosen display text back into a dictionary number.
     */
    private List<DictDTO.DataEntity> customerLevelList;
    private List<DictDTO.DataEntity> businessTypeList;
    private List<DictDTO.DataEntity> businessSourceList;
    /**
     * Collects the contact's name and phone, from the system contact picker or from
     * AddContactActivity. It is sent as the only contact of a newly created customer.
     */
    private ContactPersonDTO contactPersonDTO = new ContactPersonDTO();
    /**
     * Preset to the logged-in user by loadUserInfoResult and replaced by the SharerActivity
     * result. Its id becomes the new customer's principal user id.
     */
    private Sharer.DataEntity.ContentEntity follower = new Sharer.DataEntity.ContentEntity();
    /**
     * When this is non-empty, the business links to that existing customer, and the new-customer
     * fields are neither checked nor sent.
     */
    private String selectedCustomerId;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.ll_customer_info_more)
    LinearLayout llCustomerInfoMore;
    @BindView(R.id.img_xjyw_guide1)
    View imgGuide1;
    @BindView(R.id.img_xjyw_guide2)
    View imgGuide2;
    private Unbinder unbinder;
    /**
     * displayStage sets both node ids to the first stage. The stage picker's result updates only
     * curNodeId, which is what createBusiness sends. movedNodeId is only forwarded to the picker.
     */
    private ArrayList<StageDTO> stageDTOList;
    private String movedNodeId;
    private String curNodeId;
    @BindView(R.id.tv_business_stage)
    TextView tvBusinessStage;
    @BindView(R.id.ll_business_stage)
    LinearLayout llBusinessStage;

    /**
     * Runs area loads outside the wheel callbacks, on the looper of the thread that built the
     * fragment. provinceId or cityId is read when the message is handled, so that index must still
     * fit the list it points into.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EXTRA_GET_CITY:
                    // Example: the first wheel stops on position 2, so provinceId is 2 and the
                    // cities of provinceList.get(2) are requested with level EXTRA_GET_CITY.
                    presenter.listByParentId(provinceList.get(provinceId).getId(), EXTRA_GET_CITY);
                    break;
                case EXTRA_GET_DISTRICT:
                    presenter.listByParentId(cityList.get(cityId).getId(), EXTRA_GET_DISTRICT);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Stores the launch mode and the optional customer in the arguments, which the framework keeps
     * across re-creation. onCreate reads them back.
     */
    public static AddBusinessFragment newInstance(int fromType, String customerId, String customerName) {
        AddBusinessFragment fragment = new AddBusinessFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        args.putString(EXTRA_CUSTOMER_NAME, customerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields 0, which is TYPE_NORMAL.
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_add_business, container, false);
        // Views must be bound before anything below or in onViewCreated touches them. The unbinder
        // is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        // Wheel View
        wheelPopupWindow = new WheelPopupWindow(getActivity());
        tvWheelTitle = wheelPopupWindow.getTvTitle();
        tvCancel = wheelPopupWindow.getTvCancel();
        tvSure = wheelPopupWindow.getTvSure();
        return rootView;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go on before initData. The setText of the customer name in TYPE_FROM_CUSTOMER
        // mode then fires the TextWatcher, which enables the confirm button.
        initListener();
        initData();
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // Each wheel reports its stopping position to a listener. The province and city listeners
        // also trigger the load of the next level down.
        wheelPopupWindow.getmWheel1().setOnSelectListener(new ProvinceSelectListener());
        wheelPopupWindow.getmWheel2().setOnSelectListener(new CitySelectListener());
        wheelPopupWindow.getmWheel3().setOnSelectListener(new DistrictSelectListener());
        // Keeps the confirm button usable only while the customer field has text. The 0.4 alpha
        // gives the disabled look, and the click handler is gated through rlTopRight's
        // clickability.
        etRelationCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0){
                    tvTopRight.setAlpha(1.0F);
                    rlTopRight.setClickable(true);
                } else {
                    tvTopRight.setAlpha(0.4F);
                    rlTopRight.setClickable(false);
                }
            }
        });

        // When the field's content can scroll vertically, the parent is told not to intercept
        // touches, so the field scrolls instead of its container. The hold is released on
        // ACTION_UP. Returning false leaves normal EditText handling intact. The street,
        // description, requirement and remark fields below repeat this.
        etRelationCustomer.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_relation_customer && EditTextUtils.canVerticalScroll(etRelationCustomer)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        etStreet.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_street && EditTextUtils.canVerticalScroll(etStreet)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        etBusinessDesc.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_business_desc && EditTextUtils.canVerticalScroll(etBusinessDesc)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        etCustomerRequirement.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_customer_requirement && EditTextUtils.canVerticalScroll(etCustomerRequirement)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        etRemark.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_remark && EditTextUtils.canVerticalScroll(etRemark)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        // Limits the estimated amount to two decimal places. Calling setText inside the watcher
        // fires it again, but the second pass sees text that already conforms and changes nothing,
        // so it does not loop.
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
                // A lone "." becomes "0." with the cursor after it, at position 2.
                if (inputStr.length() == 1 && inputStr.equals(".")) {
                    etEstimatedSalesAmount.setText("0.");
                    etEstimatedSalesAmount.setSelection(2);
                } else {
                    if (inputStr.contains(".")) {
                        int index = inputStr.indexOf(".");
                        // Example: "12.345" has the dot at index 2, and 2 + 3 = 5 is less than the
                        // length 6, so it is cut to "12.34". "12.34" passes, because 5 is not less
                        // than 5.
                        if (index + 3 < inputStr.length()) {
                            inputStr = inputStr.substring(0, index + 3);
                            etEstimatedSalesAmount.setText(inputStr);
                            etEstimatedSalesAmount.setSelection(inputStr.length());
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts with the confirm button dimmed and unclickable, until the customer field gets text.
     */
    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.new_business));
        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setAlpha(0.4F);
        rlTopRight.setClickable(false);
        KeyboardUtils.hideSoftInput(getActivity());
        businessTypeList = new ArrayList<>();
        customerLevelList = new ArrayList<>();
        businessSourceList = new ArrayList<>();
        // When opened from a customer, that customer's id is used directly. The field and its
        // picker row are locked, and the extra customer info section is hidden, because no new
        // customer will be built.
        if (fromType == AddBusinessFragment.TYPE_FROM_CUSTOMER) {
            selectedCustomerId = customerId;
            etRelationCustomer.setText(customerName);
            llAddCustomer.setEnabled(false);
            etRelationCustomer.setEnabled(false);
            llCustomerInfoMore.setVisibility(View.GONE);
        }
        if (presenter != null) {
            // The first guide image is shown only once. The flag is set at the moment it is shown,
            // so later visits skip it.
            if (!presenter.getHasUsedBusiness()) {
                presenter.setHasUsedBusiness(true);
                imgGuide1.setVisibility(View.VISIBLE);
            } else {
                imgGuide1.setVisibility(View.GONE);
            }
            // All six requests start together without waiting on each other. Until each result
            // arrives, the matching picker has an empty list and opens nothing.
            presenter.loadUserInfo();
            presenter.listProvince();
            presenter.loadDictType(KHLX);
            presenter.loadDictType(KHJB);
            presenter.loadDictType(KHLY);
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

    /**
     * Stops presenter work first, then releases the Butter Knife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void setPresenter(AddBusinessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Makes the logged-in user the default follower, both on screen and in the follower object
     * that createBusiness reads.
     */
    @Override
    public void loadUserInfoResult(LoginResult.DataEntity result) {
        tvFollower.setText(result.getName());
        follower.setName(result.getName());
        follower.setId(result.getId());
    }

    /**
     * On a non-200 code, the confirm button that onViewClicked disabled before sending is
     * re-enabled, and the server's message is shown. On success the activity finishes with
     * RESULT_OK. In TYPE_SELECT mode it also returns the typed description and result.getData() as
     * the selected id.
     */
    @Override
    public void createBusinessResult(SimpleResult result) {
        if (result.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            if (fromType == TYPE_NORMAL) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else if (fromType == TYPE_SELECT) {
                String desc = etBusinessDesc.getText().toString();
                Intent intent = new Intent();
                intent.putExtra(AddBusinessFragment.EXTRA_SELECTED_NAME, desc);
                intent.putExtra(AddBusinessFragment.EXTRA_SELECTED_ID, result.getData());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else if (fromType == TYPE_FROM_CUSTOMER) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    /**
     * Appends provinces for displayArea. A null payload leaves the list as it was.
     */
    @Override
    public void displayProvince(Area area) {
        if (area.getData() != null) {
            provinceList.addAll(area.getData());
        }
    }

    /**
     * Routes area results by level. City results replace cityList and the second wheel, and chain
     * a district load. District results replace districtList and the third wheel and reset
     * districtId to 0.
     */
    @Override
    public void displayArea(Area area, int level) {
        if (level == EXTRA_GET_CITY) {
            ArrayList<String> cityNameList = new ArrayList<>();
            cityList.clear();
            for (Area.DataEntity item : area.getData()) {
                cityNameList.add(item.getName());
                cityList.add(item);
            }
            wheelPopupWindow.getmWheel2().setData(cityNameList);
            wheelPopupWindow.getmWheel2().setDefault(0);
            cityId = 0;
            // Selecting a province resets the city wheel and cityId to index 0 and chains a
            // district load for that first city. An empty city list requests no districts.
            if (!cityList.isEmpty()) {
                presenter.listByParentId(cityList.get(0).getId(), EXTRA_GET_DISTRICT);
            }
        } else {
            ArrayList<String> districtNameList = new ArrayList<>();
            districtList.clear();
            for (Area.DataEntity item : area.getData()) {
                districtNameList.add(item.getName());
                districtList.add(item);
            }
            wheelPopupWindow.getmWheel3().setData(districtNameList);
            wheelPopupWindow.getmWheel3().setDefault(0);
            districtId = 0;
        }
    }

    /**
     * Appends the entries of each known dictionary type to its list. Unknown types and null
     * payloads are ignored.
     */
    @Override
    public void loadDictTypeResult(String dictType, DictDTO dictDTO) {
        if (dictDTO == null || dictDTO.getData() == null){
            return;
        }
        switch (dictType){
            case KHLY:
                businessSourceList.addAll(dictDTO.getData());
                break;
            case KHLX:
                businessTypeList.addAll(dictDTO.getData());
                break;
            case KHJB:
                customerLevelList.addAll(dictDTO.getData());
                break;
                default:
                    break;
        }
    }

    /**
     * Makes the first stage the default for both node ids and the label. A null wrap, null data or
     * an empty list leaves the stage unset.
     */
    @Override
    public void displayStage(StageDTOWrap stageDTOWrap) {
        if (stageDTOWrap == null || stageDTOWrap.getData() == null){
            return;
        }
        stageDTOList = stageDTOWrap.getData();
        if (stageDTOList.size() > 0){
            movedNodeId = stageDTOList.get(0).getId();
            curNodeId = stageDTOList.get(0).getId();
            tvBusinessStage.setText(stageDTOList.get(0).getName());
        }
    }

    /**
     * Handles every bound row, guide image and top-bar button, one switch case each.
     */
    @OnClick({R.id.ll_add_customer, R.id.ll_add_contact, R.id.ll_contact_way, R.id.ll_follower, R.id.ll_customer_level, R.id.ll_province_city_district,
            R.id.ll_business_stage, R.id.ll_business_type, R.id.ll_business_source, R.id.img_xjyw_guide1, R.id.img_xjyw_guide2, R.id.rl_top_left, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_customer:
                Intent intentAC = new Intent(getActivity(), CustomerActivity.class);
                // Opens the customer list in select mode. The chosen id and name return under
                // REQUEST_CODE_SELECTED_CUSTOMER.
                intentAC.putExtra("from_type", CustomerActivity.TYPE_SELECT);
                startActivityForResult(intentAC, REQUEST_CODE_SELECTED_CUSTOMER);
                break;
            case R.id.ll_add_contact:
                // Asks the system to pick a contact. Any exception while starting the picker is
                // caught and reported with a toast instead of crashing.
                try {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intentContract = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intentContract, REQUEST_CODE_TO_CONTACT);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.get_contact_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_contact_way:
                // Copies the typed contact name into the DTO so AddContactActivity starts from it.
                // An empty field keeps whatever name the DTO already had.
                String contactName = etBusinessContact.getText().toString();
                if (!TextUtils.isEmpty(contactName)){
                    contactPersonDTO.setName(contactName);
                }
                Intent intentED = new Intent(getActivity(), AddContactActivity.class);
                intentED.putExtra("contact", contactPersonDTO);
                startActivityForResult(intentED, REQUEST_CODE_SELECTED_CONTACT);
                break;
            case R.id.ll_follower:
                Intent intentT = new Intent(getActivity(), SharerActivity.class);
                intentT.putExtra("from_type", SharerActivity.TYPE_CHECK_SINGLE);
                startActivityForResult(intentT, REQUEST_CODE_SELECTED_FOLLOWER);
                break;
            case R.id.ll_customer_level:
                displayCustomerLevel();
                break;
            case R.id.ll_province_city_district:
                displayArea();
                break;
            case R.id.ll_business_stage:
                // The stage picker opens only after displayStage has delivered a list. Before
                // that, a tap does nothing.
                if (stageDTOList != null){
                    Intent intentTT = new Intent(getActivity(), BusinessStageActivity.class);
                    intentTT.putExtra("from_type", BusinessStageActivity.TYPE_ADD);
                    intentTT.putExtra("moved_node_Id", movedNodeId);
                    intentTT.putExtra("cur_node_Id", curNodeId);
                    intentTT.putExtra("stage_list", stageDTOList);
                    startActivityForResult(intentTT, REQUEST_CODE_SELECTED_STAGE);
                }
                break;
            case R.id.ll_business_type:
                displayBusinessType();
                break;
            case R.id.ll_business_source:
                displayBusinessSource();
                break;
            // The guide is two steps: tapping the first image swaps it for the second, and tapping
            // the second hides it.
            case R.id.img_xjyw_guide1:
                imgGuide1.setVisibility(View.GONE);
                imgGuide2.setVisibility(View.VISIBLE);
                break;
            case R.id.img_xjyw_guide2:
                imgGuide2.setVisibility(View.GONE);
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            // Without an existing customer id, a contact way and a follower are required. A
            // description is always required. Each break here leaves the switch, so nothing is
            // sent after a failed check. Example: with a customer chosen from the list, only the
            // description is checked.
            case R.id.rl_top_right:
                KeyboardUtils.hideSoftInput(getActivity());
                if (TextUtils.isEmpty(selectedCustomerId)){
                    String contactWayStr = tvContactWay.getText().toString();
                    if (TextUtils.isEmpty(contactWayStr)){
                        TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_contact_way));
                        break;
                    } else {
                        String followerStr = tvFollower.getText().toString();
                        if (TextUtils.isEmpty(followerStr)){
                            TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_follower));
                            break;
                        }
                    }
                }
                String businessDesc = etBusinessDesc.getText().toString();
                if (TextUtils.isEmpty(businessDesc)){
                    TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_business_desc));
                    break;
                }
                // Disabled while the request is in flight to block double submission.
                // createBusinessResult re-enables it only on failure.
                rlTopRight.setClickable(false);
                presenter.createBusiness(createBusiness());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch below ignores a result that was cancelled or carries no data.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER){
            if (resultCode == Activity.RESULT_OK && data != null){
                // Stores the customer id that createBusiness will send, and locks the field.
                // Setting the name fires the TextWatcher, which enables confirm.
                selectedCustomerId = data.getStringExtra(EXTRA_SELECTED_ID);
                String selectedCustomerName = data.getStringExtra(EXTRA_SELECTED_NAME);
                if (!TextUtils.isEmpty(selectedCustomerName)){
                    etRelationCustomer.setText(selectedCustomerName);
                }
                etRelationCustomer.setEnabled(false);
                llCustomerInfoMore.setVisibility(View.GONE);
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_FOLLOWER){
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Replaces the follower object whole, so its id becomes the principal user id
                // later.
                follower = data.getParcelableExtra("selected_sharer");
                if (!TextUtils.isEmpty(follower.getName())) {
                    tvFollower.setText(follower.getName());
                } else {
                    tvFollower.setText("");
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CONTACT){
            if (resultCode == Activity.RESULT_OK && data != null){
                ContactPersonDTO personDTO = data.getParcelableExtra("contact");
                if (!TextUtils.isEmpty(personDTO.getName())){
                    etBusinessContact.setText(personDTO.getName());
                }
                // Builds the display text from the non-empty parts. Example: QQ "123", WeChat
                // "abc" and phone "555" give "QQ123  WXabc  555". If all three are empty, the
                // previous text stays.
                String inputStr = "";
                if (!TextUtils.isEmpty(personDTO.getQq())){
                    inputStr = "QQ" + personDTO.getQq() + "  ";
                }
                if (!TextUtils.isEmpty(personDTO.getWechat())){
                    inputStr = inputStr + "WX" + personDTO.getWechat() + "  ";
                }
                if (!TextUtils.isEmpty(personDTO.getPhone())){
                    inputStr = inputStr + personDTO.getPhone();
                }
                if (!TextUtils.isEmpty(inputStr)){
                    tvContactWay.setText(inputStr);
                }
                // The returned object replaces the DTO, so later edits start from what
                // AddContactActivity returned.
                contactPersonDTO = personDTO;
            }
        } else if (requestCode == REQUEST_CODE_TO_CONTACT){
            if (resultCode == Activity.RESULT_OK && data != null){
                Uri uri = data.getData();
                List<String> systemContact = null;
                try {
                    // Any failure while reading the contact leaves systemContact null, and then
                    // neither field changes.
                    systemContact = getSystemContact(uri);
                } catch (Exception ignored) {

                }
                if (systemContact != null && systemContact.size() > 0 && !TextUtils.isEmpty(systemContact.get(0))) {
                    etBusinessContact.setText(systemContact.get(0));
                    contactPersonDTO.setName(systemContact.get(0));
                }
                if (systemContact != null && systemContact.size() > 1 && !TextUtils.isEmpty(systemContact.get(1))) {
                    // Strips dashes and spaces before display and storage. Example: "12-34 56"
                    // becomes "123456".
                    String phoneString = systemContact.get(1).replace("-", "").replace(" ", "");
                    tvContactWay.setText(phoneString);
                    contactPersonDTO.setPhone(phoneString);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER_LEVEL){
            if (resultCode == Activity.RESULT_OK && data != null){
                // The three dictionary pickers only set display text. createBusiness maps that
                // text back to a dictionary number.
                String selectedRepeat = data.getStringExtra(EXTRA_SELECTED_NAME);
                if (!TextUtils.isEmpty(selectedRepeat)){
                    tvCustomerLevel.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_BUSINESS_TYPE){
            if (resultCode == Activity.RESULT_OK && data != null){
                String selectedRepeat = data.getStringExtra(EXTRA_SELECTED_NAME);
                if (!TextUtils.isEmpty(selectedRepeat)){
                    tvBusinessType.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_BUSINESS_SOURCE){
            if (resultCode == Activity.RESULT_OK && data != null){
                String selectedRepeat = data.getStringExtra(EXTRA_SELECTED_NAME);
                if (!TextUtils.isEmpty(selectedRepeat)){
                    tvBusinessSource.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_STAGE){
            if (resultCode == Activity.RESULT_OK && data != null){
                StageDTO stageDTO = data.getParcelableExtra("back_node");
                // Only curNodeId follows the picker. movedNodeId keeps the value from
                // displayStage.
                curNodeId = stageDTO.getId();
                if (!TextUtils.isEmpty(stageDTO.getName())){
                    tvBusinessStage.setText(stageDTO.getName());
                }
            }
        }
    }

    /**
     * Lists the business type values for TaskTypeActivity and passes the current choice so it can
     * be preselected. If the dictionary has not loaded, nothing opens.
     */
    private void displayBusinessType(){
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : businessTypeList){
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0){
            Intent intentTP = new Intent(getActivity(), TaskTypeActivity.class);
            intentTP.putExtra("view_title", getString(R.string.business_type));
            intentTP.putExtra("value_list", dictValueList);
            String businessType = tvBusinessType.getText().toString();
            if (!TextUtils.isEmpty(businessType)){
                intentTP.putExtra("select_value", businessType);
            }
            startActivityForResult(intentTP, REQUEST_CODE_SELECTED_BUSINESS_TYPE);
        }
    }

    /**
     * Same flow as displayBusinessType, applied to customer levels.
     */
    private void displayCustomerLevel(){
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : customerLevelList){
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0){
            Intent intentTP = new Intent(getActivity(), TaskTypeActivity.class);
            intentTP.putExtra("view_title", getString(R.string.customer_level));
            intentTP.putExtra("value_list", dictValueList);
            String customerLevel = tvCustomerLevel.getText().toString();
            if (!TextUtils.isEmpty(customerLevel)){
                intentTP.putExtra("select_value", customerLevel);
            }
            startActivityForResult(intentTP, REQUEST_CODE_SELECTED_CUSTOMER_LEVEL);
        }
    }

    /**
     * Same flow as displayBusinessType, applied to business sources.
     */
    private void displayBusinessSource(){
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : businessSourceList){
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0){
            Intent intentTP = new Intent(getActivity(), TaskTypeActivity.class);
            intentTP.putExtra("view_title", getString(R.string.business_source));
            intentTP.putExtra("value_list", dictValueList);
            String businessSource = tvBusinessSource.getText().toString();
            if (!TextUtils.isEmpty(businessSource)){
                intentTP.putExtra("select_value", businessSource);
            }
            startActivityForResult(intentTP, REQUEST_CODE_SELECTED_BUSINESS_SOURCE);
        }
    }

    /**
     * Fills the first wheel with province names, starts the city preload, switches the popup to
     * three wheels and shows it at the bottom of the screen.
     */
    private void displayArea() {
        KeyboardUtils.hideSoftInput(getActivity());
        if (provinceList.isEmpty()) {
            return;
        }
        ArrayList<String> provinceNameList = new ArrayList<>();
        for (Area.DataEntity item: provinceList) {
            provinceNameList.add(item.getName());
        }
        wheelPopupWindow.getmWheel1().setData(provinceNameList);
        // Preloads the cities of the first province so the second and third wheels are filled when
        // the popup opens. Requires displayProvince to have delivered at least one province; with
        // an empty list the picker does not open.
        presenter.listByParentId(provinceList.get(0).getId(), EXTRA_GET_CITY);
        tvWheelTitle.setText(getString(R.string.province_city_district));
        wheelPopupWindow.setType(WheelPopupWindow.TYPE_THREE);
        wheelPopupWindow.getmWheel1().setDefault(0);
        wheelPopupWindow.showAtLocation(llProvinceCityDistrict, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the entity sent by createBusiness. The creator fields always come from the presenter.
     * Either an existing customer id or a full new CustomerDetail is attached, and the business
     * fields follow.
     */
    private Business.DataEntity.ContentEntity createBusiness(){
        Business.DataEntity.ContentEntity contentEntity = new Business.DataEntity.ContentEntity();
        contentEntity.setCompanyId(presenter.getCompanyId());
        contentEntity.setCreateUserId(presenter.getUserId());
        contentEntity.setCreateUserName(presenter.getUserName());
        if (!TextUtils.isEmpty(selectedCustomerId)){
            contentEntity.setCustomerId(selectedCustomerId);
        } else {
            CustomerDetail customerDetail = new CustomerDetail();
            customerDetail.setCompanyId(presenter.getCompanyId());
            customerDetail.setCreateUserId(presenter.getUserId());
            customerDetail.setCreateUserName(presenter.getUserName());
            customerDetail.setName(etRelationCustomer.getText().toString());
            String contactName = etBusinessContact.getText().toString();
            if (!TextUtils.isEmpty(contactName)){
                contactPersonDTO.setName(contactName);
            }
            // The only contact of a new customer is marked "1" as its first contact person.
            contactPersonDTO.setIsFirstContactPerson("1");
            List<ContactPersonDTO> contactList = new ArrayList<>();
            contactList.add(contactPersonDTO);
            customerDetail.setContactPersonDTOList(contactList);
            if (follower != null) {
                customerDetail.setPrincipalUserId(follower.getId());
            }
            // Maps the shown level text back to a dictionary number. The match uses contains, so
            // the first entry whose value includes the text wins. If nothing matches, no level is
            // set.
            String level = tvCustomerLevel.getText().toString();
            if (!TextUtils.isEmpty(level)) {
                for (DictDTO.DataEntity item : customerLevelList) {
                    if (item.getDictValue().contains(level)) {
                        customerDetail.setLevel(item.getDictNum());
                        break;
                    }
                }
            }
            // The size checks guard against indices left over from a longer earlier list. The
            // location is sent only when the location field shows a chosen value.
            boolean hasLoc = !TextUtils.isEmpty(tvProvinceCityDistrict.getText().toString());
            if (hasLoc && provinceList != null && provinceList.size() > provinceId) {
                Area.DataEntity province = provinceList.get(provinceId);
                customerDetail.setProvinceId(province.getId());
            }
            if (hasLoc && cityList != null && cityList.size() > cityId) {
                Area.DataEntity city = cityList.get(cityId);
                customerDetail.setCityId(city.getId());
            }
            if (hasLoc && districtList != null && districtList.size() > districtId) {
                Area.DataEntity district = districtList.get(districtId);
                customerDetail.setAreaId(district.getId());
            }
            // The street is always sent, even when it is empty.
            String street = etStreet.getText().toString();
            customerDetail.setAddress(street);
            contentEntity.setCustomerDTO(customerDetail);
        }

        // Description, stage node, amount, remark and demand are always set, as empty strings when
        // their fields are blank. The amount is sent as typed text, already limited to two
        // decimals by its watcher.
        String desc = etBusinessDesc.getText().toString();
        contentEntity.setDescription(desc);
        contentEntity.setStageRunNodeId(curNodeId);

        String amount = etEstimatedSalesAmount.getText().toString();
        contentEntity.setEstimateSalesAmount(amount);
        String remark = etRemark.getText().toString();
        contentEntity.setRemark(remark);
        String customerReq = etCustomerRequirement.getText().toString();
        contentEntity.setDemand(customerReq);

        // Type and source are mapped back to dictionary numbers in the same first-contains way as
        // the level.
        String type = tvBusinessType.getText().toString();
        if (!TextUtils.isEmpty(type)){
            for (DictDTO.DataEntity item : businessTypeList){
                if (item.getDictValue().contains(type)){
                    contentEntity.setType(item.getDictNum());
                    break;
                }
            }
        }
        String source = tvBusinessSource.getText().toString();
        if (!TextUtils.isEmpty(source)){
            for (DictDTO.DataEntity item : businessSourceList){
                if (item.getDictValue().contains(source)){
                    contentEntity.setSource(item.getDictNum());
                    break;
                }
            }
        }
        return contentEntity;
    }

    /**
     * Returns the picked contact's display name, then its first phone number if it has one, so the
     * list holds one or two entries. Returns null when the picked URI yields no row. The caller
     * catches any exception this throws.
     */
    private List<String> getSystemContact(Uri uri) throws Exception {
        List<String> contact = new ArrayList<>();
        ContentResolver cr = getActivity().getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        String ContactId;
        if (cursor != null && cursor.moveToFirst()) {

            //取得联系人名字
            int nameFieldColumnIndex = cursor
                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            String name = cursor.getString(nameFieldColumnIndex);
            contact.add(name);

            //取得联系人ID
            ContactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers live in a separate table, so they are looked up by the contact id read
            // above. Only the first row is used.
            Cursor phoneCursor = cr.query(Phone.CONTENT_URI, null,
                    Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);

            if (phoneCursor != null) {
                if (phoneCursor.moveToFirst()) {
                    String phone = phoneCursor
                            .getString(phoneCursor
                                    .getColumnIndex(Phone.NUMBER));
                    contact.add(phone);
                }
                phoneCursor.close();
            }

            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            contact = null;
        }
        return contact;
    }

    /**
     * Reacts only when the wheel stops. Intermediate positions are ignored. The city load goes
     * through the Handler with the new provinceId.
     */
    private class ProvinceSelectListener implements WheelView.OnSelectListener {

        @Override
        public void endSelect(int id, String text) {
            provinceId = id;
            mHandler.sendEmptyMessage(EXTRA_GET_CITY);
        }

        @Override
        public void selecting(int id, String text) {

        }
    }

    /**
     * Same as the province listener, one level down: it stores cityId and requests that city's
     * districts.
     */
    private class CitySelectListener implements WheelView.OnSelectListener {

        @Override
        public void endSelect(int id, String text) {
            cityId = id;
            mHandler.sendEmptyMessage(EXTRA_GET_DISTRICT);
        }

        @Override
        public void selecting(int id, String text) {

        }
    }

    /**
     * Only records the position. createBusiness turns it into an area id.
     */
    private class DistrictSelectListener implements WheelView.OnSelectListener {

        @Override
        public void endSelect(int id, String text) {
            districtId = id;
        }

        @Override
        public void selecting(int id, String text) {

        }
    }

    /**
     * Handles the popup's own buttons. Cancel just closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                wheelPopupWindow.dismiss();
                break;
            case R.id.tv_sure:
                // Joins the non-empty names with "-". Example: "P", "C" and an empty district give
                // "P-C".
                String province = wheelPopupWindow.getmWheel1().getSelectedText();
                String city = wheelPopupWindow.getmWheel2().getSelectedText();
                String district = wheelPopupWindow.getmWheel3().getSelectedText();
                String loc = "";
                if (!TextUtils.isEmpty(province)){
                    loc = province;
                }
                if (!TextUtils.isEmpty(city)){
                    loc = loc + "-" + city;
                }
                if (!TextUtils.isEmpty(district)){
                    loc = loc + "-" + district;
                }
                // Whether this text is empty decides whether createBusiness sends any location
                // ids.
                tvProvinceCityDistrict.setText(loc);
                wheelPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

}
