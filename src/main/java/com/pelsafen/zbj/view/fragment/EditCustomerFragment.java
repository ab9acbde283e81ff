/*
 * Shows and saves an edit form for one existing customer, whose id is read from the fragment
 * arguments. Once the view exists, the presenter is asked for the customer detail, the logged-in
 * user, the province list and three dictionary lists, and its display callbacks fill the form and
 * the local lists. Type, level, source, tracer, sharers and contacts are picked in other
 * activities and come back through onActivityResult. Province, city and district are picked in a
 * three-wheel popup, where each wheel stop leads through a Handler to a presenter lookup for the
 * next level. Confirm is enabled only while the name is non-empty; it builds a CustomerDetail from
 * the form and hands it to the presenter, and a code-200 reply closes the activity with RESULT_OK.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.EditTextUtils;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddContactActivity;
import com.pelsafen.zbj.activity.EditContactActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.activity.TaskTypeActivity;
import com.pelsafen.zbj.contract.EditCustomerContract;
import com.pelsafen.zbj.model.http.entity.Area;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.EditCustomerContactAdapter;
import com.pelsafen.zbj.view.adapter.EditCustomerSharerAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.wheelview.WheelPopupWindow;
import com.pelsafen.zbj.view.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：编辑客户的界面
 */

public class EditCustomerFragment extends BaseFragment implements EditCustomerContract.View, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.et_customer_short_name)
    EditText etCustomerShortName;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.rl_customer_type)
    RelativeLayout rlCustomerType;
    @BindView(R.id.tv_customer_level)
    TextView tvCustomerLevel;
    @BindView(R.id.rl_customer_level)
    RelativeLayout rlCustomerLevel;
    @BindView(R.id.tv_customer_source)
    TextView tvCustomerSource;
    @BindView(R.id.rl_customer_source)
    RelativeLayout rlCustomerSource;
    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.rl_province_city_district)
    RelativeLayout rlProvinceCityDistrict;
    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.tv_tracer)
    TextView tvTracer;
    @BindView(R.id.rl_tracer)
    RelativeLayout rlTracer;
    @BindView(R.id.rv_assistant)
    RecyclerView rvAssistant;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_add_contact)
    TextView tvAddContact;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    /**
     * One popup is reused for the area picker. Its title, cancel and confirm views are cached in
     * onCreateView, and clicks on cancel and confirm arrive in onClick.
     */
    private WheelPopupWindow wheelPopupWindow;
    private Unbinder unbinder;
    private TextView tvWheelTitle;
    private TextView tvCancel;
    private TextView tvSure;

    /**
     * Both adapters are built on sharerList and contactList, so every change to those lists is
     * followed by a notify call on the matching adapter.
     */
    private EditCustomerSharerAdapter editCustomerSharerAdapter;
    private EditCustomerContactAdapter editCustomerContactAdapter;
    private List<DictDTO.DataEntity> customerTypeList; // 客户类型列表
    /**
     * The level and source lists are filled like the type list: initData creates them empty and
     * displayDictType appends to them. The pickers and updateCustomer read them to turn the shown
     * text back into dictionary numbers.
     */
    private List<DictDTO.DataEntity> customerLevelList;
    private List<DictDTO.DataEntity> customerSourceList;
    /**
     * These lists hold the entities behind the three wheels. cityList and districtList are cleared
     * and refilled whenever displayArea receives a new level, so their indexes match the current
     * wheel rows.
     */
    private List<Area.DataEntity> provinceList = new ArrayList<>();
    private List<Area.DataEntity> cityList = new ArrayList<>();
    private List<Area.DataEntity> districtList = new ArrayList<>();
    private ArrayList<Sharer.DataEntity.ContentEntity> sharerList = new ArrayList<>();
    private List<ContactPersonDTO> contactList;
    private LoginResult.DataEntity loginUserEntity;

    /**
     * These hold the row index from the last endSelect on each wheel and are used as indexes into
     * the area lists; they start at 0.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * Set only when the area popup is confirmed; until then updateCustomer sends no province, city
     * or area id.
     */
    private boolean areaSelected;
    /**
     * Starts as an empty entity so tracer.getId() can be passed to the sharer picker before the
     * detail loads. displayDetail sets its id, and the tracer picker replaces the whole object.
     */
    private Sharer.DataEntity.ContentEntity tracer = new Sharer.DataEntity.ContentEntity();

    /**
     * Dictionary type codes passed to loadDictType; displayDictType matches them to decide which
     * list receives each reply.
     */
    private static final String KHLX = "KHLX";
    private static final String KHJB = "KHJB";
    private static final String KHLY = "KHLY";
    /**
     * Request codes 1 to 5 tell the picker results apart in onActivityResult; adding and editing a
     * contact share code 0.
     */
    private static final int REQUEST_CODE_SELECTED_SHARER = 0x0000001;
    private static final int REQUEST_CODE_SELECTED_TRACER = 0x0000002;
    private static final int REQUEST_CODE_SELECTED_CUSTOMER_TYPE = 0x0000003;
    private static final int REQUEST_CODE_SELECTED_CUSTOMER_LEVEL = 0x0000004;
    private static final int REQUEST_CODE_SELECTED_CUSTOMER_SOURCE = 0x0000005;
    /**
     * Message.what codes for mHandler, not area levels: EXTRA_GET_CITY loads the cities of the
     * chosen province, and EXTRA_GET_DISTRICT loads the districts of the chosen city.
     */
    private static final int EXTRA_GET_CITY = 0;
    private static final int EXTRA_GET_DISTRICT = 1;
    /**
     * Argument key that newInstance writes and onCreate reads back.
     */
    private static final String EXTRA_CUSTOMER_ID = ".customer_id";
    private static final int REQUEST_CODE_ADD_CONTACT = 0;//新增联系人
    private EditCustomerContract.Presenter presenter;
    /**
     * Used to load the detail, as the id of the saved CustomerDetail, and as the customer_id extra
     * when adding a contact.
     */
    private String customerId;

    /**
     * 使用上一个界面传递过来的 customerId，使新 create 的对象从而获得 customerId
     */
    public static EditCustomerFragment newInstance(String customerId) {
        // The id is stored in the arguments Bundle and read back in onCreate; a null id is stored
        // as it is.
        EditCustomerFragment fragment = new EditCustomerFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments customerId stays null, and loadDetail is later called with null.
        if (getArguments() != null) {
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_edit_customer, container, false);
        // Views must be bound before initRvSharer and initRVContact set adapters on the bound
        // RecyclerViews. The popup must exist before initListener wires its wheels in
        // onViewCreated.
        unbinder = ButterKnife.bind(this, rootView);
        wheelPopupWindow = new WheelPopupWindow(getActivity());
        tvWheelTitle = wheelPopupWindow.getTvTitle();
        tvCancel = wheelPopupWindow.getTvCancel();
        tvSure = wheelPopupWindow.getTvSure();

        // The adapters are created here so that displayDetail, called later by the presenter, can
        // notify them.
        initRvSharer();
        initRVContact();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before initData sends any request, so the name watcher is already
        // in place when displayDetail fills the name and can enable confirm.
        initListener();
        initData();
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        wheelPopupWindow.getmWheel1().setOnSelectListener(new ProvinceSelectListener());
        wheelPopupWindow.getmWheel2().setOnSelectListener(new CitySelectListener());
        wheelPopupWindow.getmWheel3().setOnSelectListener(new DistrictSelectListener());

        // Keeps confirm in step with the name. Non-empty text makes it fully opaque and clickable;
        // empty text dims it to 0.4 and blocks clicks, the same state initData sets.
        etCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    tvTopRight.setAlpha(1.0f);
                    rlTopRight.setClickable(true);
                } else {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                }
            }
        });

        // When EditTextUtils.canVerticalScroll reports true, the parent is told not to intercept
        // the gesture so the text scrolls instead of the page; on ACTION_UP interception is
        // allowed again. Returning false leaves the event to the EditText's own handling. The
        // three listeners below do the same for their own fields.
        etCustomerName.setOnTouchListener((v, event) -> {
            if ((v.getId() == R.id.et_customer_name) && EditTextUtils.canVerticalScroll(etCustomerName)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        etCustomerShortName.setOnTouchListener((v, event) -> {
            if ((v.getId() == R.id.et_customer_short_name) && EditTextUtils.canVerticalScroll(etCustomerShortName)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        etStreet.setOnTouchListener((v, event) -> {
            if ((v.getId() == R.id.et_street) && EditTextUtils.canVerticalScroll(etStreet)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        etRemark.setOnTouchListener((v, event) -> {
            if ((v.getId() == R.id.et_remark) && EditTextUtils.canVerticalScroll(etRemark)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    private void initData() {

        // Confirm starts dimmed and unclickable; the name watcher enables it once displayDetail or
        // the user puts text in the name field.
        tvTopLeft.setText(getString(R.string.cancel));
        tvTopLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.edit_customer));
        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setAlpha(0.4f);
        rlTopRight.setClickable(false);

        KeyboardUtils.hideSoftInput(getActivity());//隐藏键盘

        // The lists are created before the loadDictType calls so that displayDictType has
        // somewhere to append.
        customerTypeList = new ArrayList<>();
        customerLevelList = new ArrayList<>();
        customerSourceList = new ArrayList<>();

        // If setPresenter has not run before the view is created, nothing is requested and the
        // form stays empty.
        if (presenter != null) {
            presenter.loadDetail(customerId);

            presenter.loadUserInfo();

            presenter.listProvince();

            presenter.loadDictType(KHLX);
            presenter.loadDictType(KHJB);
            presenter.loadDictType(KHLY);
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
        // Presenter subscriptions are released first, then the ButterKnife bindings are cleared.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(EditCustomerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayDictType(String dictType, DictDTO dictDTO) {
        // A reply without data leaves every list unchanged, and a dictType that matches no case is
        // ignored.
        if (dictDTO == null || dictDTO.getData() == null) {
            return;
        }
        switch (dictType) {
            case KHLX:
                // Results are appended, so a second reply for the same type would list its entries
                // twice.
                customerTypeList.addAll(dictDTO.getData());
                break;
            case KHJB:
                customerLevelList.addAll(dictDTO.getData());
                break;
            case KHLY:
                customerSourceList.addAll(dictDTO.getData());
                break;
        }
    }

    @Override
    public void displayDetail(CustomerDetailWrap customerDetailWrap) {
        // Each field is overwritten only when the detail has a non-empty value. For type, level
        // and source the check is on the code, but the shown text is the matching name.
        if (customerDetailWrap == null || customerDetailWrap.getData() == null) {
            return;
        }
        CustomerDetail customerDetail = customerDetailWrap.getData();
        if (!TextUtils.isEmpty(customerDetail.getName())) {
            String content = customerDetail.getName();
            etCustomerName.setText(content);
            // Moves the cursor to the end of the loaded name.
            etCustomerName.setSelection(content.length());
        }
        if (!TextUtils.isEmpty(customerDetail.getShortName())) {
            etCustomerShortName.setText(customerDetail.getShortName());
        }
        if (!TextUtils.isEmpty(customerDetail.getType())) {
            tvCustomerType.setText(customerDetail.getTypeName());
        }
        if (!TextUtils.isEmpty(customerDetail.getLevel())) {
            tvCustomerLevel.setText(customerDetail.getLevelName());
        }
        if (!TextUtils.isEmpty(customerDetail.getSource())) {
            tvCustomerSource.setText(customerDetail.getSourceName());
        }
        if (!TextUtils.isEmpty(customerDetail.getProvinceCityName())) {
            tvPcd.setText(customerDetail.getProvinceCityName());
        }
        if (!TextUtils.isEmpty(customerDetail.getAddress())) {
            etStreet.setText(customerDetail.getAddress());
        }
        if (!TextUtils.isEmpty(customerDetail.getPrincipalUserName())) {
            tvTracer.setText(customerDetail.getPrincipalUserName());
        }
        // The tracer id is copied even when no tracer name is shown, so the sharer picker and
        // updateCustomer get this id.
        tracer.setId(customerDetail.getPrincipalUserId());
        if (customerDetail.getShareList() != null && customerDetail.getShareList().size() > 0) {
            sharerList.addAll(customerDetail.getShareList());
            editCustomerSharerAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(customerDetail.getRemark())) {
            // The remark is parsed as HTML: from API N the two-argument fromHtml with compact mode
            // is used, and earlier versions use the one-argument form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                etRemark.setText(Html.fromHtml(customerDetail.getRemark()));
            } else {
                etRemark.setText(Html.fromHtml(customerDetail.getRemark(), Html.FROM_HTML_MODE_COMPACT));
            }
        }
        if (customerDetail.getContactPersonDTOList() != null && customerDetail.getContactPersonDTOList().size() > 0) {
            List<ContactPersonDTO> contactPersonDTOList = customerDetail.getContactPersonDTOList();
            // Contacts are appended to the adapter's list. The first contact whose
            // isFirstContactPerson is "1" becomes the default checked row; its index comes from
            // the server list, which matches its row when contactList was empty before this call.
            contactList.addAll(contactPersonDTOList);
            //默认选择
            for (ContactPersonDTO item : contactPersonDTOList) {
                if ("1".equals(item.getIsFirstContactPerson())) {
                    editCustomerContactAdapter.setDefaultCheckedItemPosition(contactPersonDTOList.indexOf(item));
                    break;
                }
            }
            editCustomerContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayUserInfo(LoginResult.DataEntity result) {
        // Kept for updateCustomer, which copies its company id and user id when it is not null.
        loginUserEntity = result;
    }

    @Override
    public void updateCustomerResult(SimpleResult result) {
        // Any code other than 200 re-enables confirm, which onViewClicked disabled when the save
        // started, and shows the server message. Code 200 returns RESULT_OK to the caller and
        // closes the activity.
        if (result.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void displayProvince(Area area) {
        // Provinces are appended here; the wheel is filled from this list only when the area row
        // is tapped.
        if (area.getData() != null) {
            provinceList.addAll(area.getData());
        }
    }

    @Override
    public void displayArea(Area area, int level) {
        // Level 0 is a city reply. The city wheel and cityList are rebuilt and reset to row 0,
        // then districts for the first city are requested at level 1, so one province change
        // refreshes both lower wheels. Any other level is a district reply and refills only the
        // third wheel.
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

    @OnClick({R.id.rl_top_left, R.id.rl_province_city_district, R.id.rl_customer_level, R.id.rl_customer_type,
            R.id.rl_tracer, R.id.rl_customer_source, R.id.tv_add_contact, R.id.rl_top_right})
    public void onViewClicked(View view) {
        // The type, level and source rows open list pickers, and the area row opens the wheel
        // popup.
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_province_city_district:
                displayArea();
                break;
            case R.id.rl_customer_type:
                displayCustomerType();
                break;
            case R.id.rl_customer_level:
                displayCustomerLevel();
                break;
            case R.id.rl_customer_source:
                displayCustomerSource();
                break;
            case R.id.rl_tracer:
                // The tracer is picked in single-choice mode, and its result comes back under
                // REQUEST_CODE_SELECTED_TRACER.
                Intent intentT = new Intent(getActivity(), SharerActivity.class);
                intentT.putExtra("from_type", SharerActivity.TYPE_CHECK_SINGLE);
                startActivityForResult(intentT, REQUEST_CODE_SELECTED_TRACER);
                break;
            case R.id.tv_add_contact://新增联系人
                Intent intent = new Intent(getActivity(), AddContactActivity.class);
                intent.putExtra("customer_id", customerId);
                startActivityForResult(intent, REQUEST_CODE_ADD_CONTACT);
                break;
            case R.id.rl_top_right:
                // Confirm is disabled before the save starts so repeated taps do not send more
                // updates; updateCustomerResult enables it again on failure.
                rlTopRight.setClickable(false);
                updateCustomer();
                break;
        }
    }

    /**
     * Handles the area popup's own buttons. These are wired in initListener, not by ButterKnife.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                wheelPopupWindow.dismiss();
                break;
            case R.id.tv_sure:
                // The label joins the non-empty names with "-": province "A", city "B" and an
                // empty district give "A-B".
                String province = wheelPopupWindow.getmWheel1().getSelectedText();
                String city = wheelPopupWindow.getmWheel2().getSelectedText();
                String district = wheelPopupWindow.getmWheel3().getSelectedText();
                String loc = "";
                if (!TextUtils.isEmpty(province)) {
                    loc = province;
                }
                if (!TextUtils.isEmpty(city)) {
                    loc += "-" + city;
                }
                if (!TextUtils.isEmpty(district)) {
                    loc += "-" + district;
                }
                tvPcd.setText(loc);
                // Only this flag lets updateCustomer send the area ids; cancelling the popup
                // leaves it as it was.
                areaSelected = true;
                wheelPopupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both AddContactActivity and EditContactActivity arrive here. A
        // delete_status of 1 removes the row at the contact's position. Otherwise a non-negative
        // position replaces that row and a negative one appends the contact.
        if (requestCode == REQUEST_CODE_ADD_CONTACT) {//新增或编辑联系人
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data == null) {
                return;
            }

            ContactPersonDTO contact = data.getParcelableExtra("contact");
            int deleteStatus = data.getIntExtra("delete_status", 0);
            if (deleteStatus == 1) {
                contactList.remove(contact.getPosition());
                editCustomerContactAdapter.notifyItemRemoved(contact.getPosition());
            } else {
                // When the list is empty, the incoming contact is flagged as first contact and row
                // 0 is checked before it is added, so the first contact added to an empty list is
                // the default one.
                if (contactList.size() == 0) {
                    contact.setIsFirstContactPerson("1");
                    editCustomerContactAdapter.check(0);
                }

                if (contact.getPosition() >= 0) {
                    contactList.set(contact.getPosition(), contact);
                    editCustomerContactAdapter.notifyItemChanged(contact.getPosition());
                } else {
                    contactList.add(contact);
                    editCustomerContactAdapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == REQUEST_CODE_SELECTED_SHARER) {
            // The returned selection replaces the whole sharer list rather than being merged into
            // it.
            if (resultCode == Activity.RESULT_OK && data != null) {
                sharerList.clear();
                List<Sharer.DataEntity.ContentEntity> selectedSharerList = data.getParcelableArrayListExtra("selected_sharer");
                sharerList.addAll(selectedSharerList);
                editCustomerSharerAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER_TYPE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The type, level and source pickers return only the chosen display name, and
                // updateCustomer maps the name back to a dictionary number. An empty name leaves
                // the field as it was.
                String selectedRepeat = data.getStringExtra("selected_name");
                if (!TextUtils.isEmpty(selectedRepeat)) {
                    tvCustomerType.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER_LEVEL) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectedRepeat = data.getStringExtra("selected_name");
                if (!TextUtils.isEmpty(selectedRepeat)) {
                    tvCustomerLevel.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER_SOURCE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectedRepeat = data.getStringExtra("selected_name");
                if (!TextUtils.isEmpty(selectedRepeat)) {
                    tvCustomerSource.setText(selectedRepeat);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_TRACER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The tracer object is replaced, so its id, which is later sent as principalUserId
                // and passed to the sharer picker, follows the pick. An empty name clears the
                // label.
                tracer = (Sharer.DataEntity.ContentEntity) data.getParcelableExtra("selected_sharer");
                if (!TextUtils.isEmpty(tracer.getName())) {
                    tvTracer.setText(tracer.getName());
                } else {
                    tvTracer.setText("");
                }
            }
        }
    }

    /**
     * Sets up a horizontal sharer strip. The adapter's add button opens the multi-select sharer
     * picker with the tracer id and the current list; delete removes the row at the given
     * position.
     */
    private void initRvSharer() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAssistant.setLayoutManager(linearLayoutManager);
        rvAssistant.setItemAnimator(new DefaultItemAnimator());
        editCustomerSharerAdapter = new EditCustomerSharerAdapter(getActivity(), sharerList);
        editCustomerSharerAdapter.setOnItemClickListener(new EditCustomerSharerAdapter.OnItemClickListener() {
            @Override
            public void onAddButtonClick(View view) {
                Intent intent = new Intent(getActivity(), SharerActivity.class);
                intent.putExtra("from_type", SharerActivity.TYPE_CHECK_MULTIPLE);
                intent.putExtra("principalUserId", tracer.getId());
                intent.putExtra("sharer_list", sharerList);
                startActivityForResult(intent, REQUEST_CODE_SELECTED_SHARER);
            }

            @Override
            public void onDeleteButtonClick(View v, int position) {
                sharerList.remove(position);
                editCustomerSharerAdapter.notifyDataSetChanged();
            }
        });
        rvAssistant.setAdapter(editCustomerSharerAdapter);
    }

    private void initRVContact() {
        // Sets up a vertical contact list with dividers. contactList is created here, during
        // onCreateView, so it exists before displayDetail appends to it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvContact.setLayoutManager(linearLayoutManager);
        rvContact.setItemAnimator(new DefaultItemAnimator());
        rvContact.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));

        contactList = new ArrayList<>();
        editCustomerContactAdapter = new EditCustomerContactAdapter(getActivity(), contactList);
        editCustomerContactAdapter.setOnItemClickListener(new EditCustomerContactAdapter.OnItemClickListener() {
            @Override
            public void onRadioButtonClick(View view, int position) {
                // Checks the row in the adapter and rewrites the flags so that only the clicked
                // contact carries "1"; updateCustomer sends these flags in the contact list.
                editCustomerContactAdapter.check(position);
                for (ContactPersonDTO dto : contactList) {
                    dto.setIsFirstContactPerson("0");
                }
                contactList.get(position).setIsFirstContactPerson("1");
            }

            @Override
            public void onItemClick(View view, int position) {
                // The row index is stored on the contact before it goes to the editor, so
                // onActivityResult can replace or remove the same row when it returns. The request
                // code is the same one used for adding.
                contactList.get(position).setPosition(position);
                Intent intent = new Intent(getActivity(), EditContactActivity.class);
                intent.putExtra("contact", (Parcelable) contactList.get(position));
                intent.putExtra("from_type", EditContactActivity.TYPE_RETURN_CONTACT);
                startActivityForResult(intent, REQUEST_CODE_ADD_CONTACT);
            }
        });
        rvContact.setAdapter(editCustomerContactAdapter);
    }

    private void displayCustomerType() {
        // Opens the generic list picker with every loaded customer-type value and the current
        // label as the preselected value. With no dictionary entries loaded, the tap does nothing.
        // The level and source methods below work the same way on their own lists.
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : customerTypeList) {
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0) {
            Intent intentTP = new Intent(getActivity(), TaskTypeActivity.class);
            intentTP.putExtra("view_title", getString(R.string.customer_type));
            intentTP.putExtra("value_list", dictValueList);
            String customerType = tvCustomerType.getText().toString();//设置要选中的类型
            if (!TextUtils.isEmpty(customerType)) {
                intentTP.putExtra("select_value", customerType);
            }
            startActivityForResult(intentTP, REQUEST_CODE_SELECTED_CUSTOMER_TYPE);
        }
    }

    private void displayCustomerLevel() {
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : customerLevelList) {
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0) {
            Intent intentTP = new Intent(getActivity(), TaskTypeActivity.class);
            intentTP.putExtra("view_title", getString(R.string.customer_level));
            intentTP.putExtra("value_list", dictValueList);
            String customerLevel = tvCustomerLevel.getText().toString();//设置要选中的类型
            if (!TextUtils.isEmpty(customerLevel)) {
                intentTP.putExtra("select_value", customerLevel);
            }
            startActivityForResult(intentTP, REQUEST_CODE_SELECTED_CUSTOMER_LEVEL);
        }
    }

    private void displayCustomerSource() {
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : customerSourceList) {
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0) {
            Intent intentTP = new Intent(getActivity(), TaskTypeActivity.class);
            intentTP.putExtra("view_title", getString(R.string.customer_source));
            intentTP.putExtra("value_list", dictValueList);
            String customerSource = tvCustomerSource.getText().toString();//设置要选中的类型
            if (!TextUtils.isEmpty(customerSource)) {
                intentTP.putExtra("select_value", customerSource);
            }
            startActivityForResult(intentTP, REQUEST_CODE_SELECTED_CUSTOMER_SOURCE);
        }
    }

    private void displayArea() {
        // Fills the province wheel from provinceList and requests the cities of the first province
        // at level 0; displayArea then requests the districts of the first city. With an empty
        // provinceList the wheel is empty and no request is sent. The popup is shown at the bottom
        // in three-wheel mode.
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> provinceNameList = new ArrayList<>();
        for (Area.DataEntity item : provinceList) {
            provinceNameList.add(item.getName());
        }

        wheelPopupWindow.getmWheel1().setData(provinceNameList);
        if (!provinceList.isEmpty()) {
            presenter.listByParentId(provinceList.get(0).getId(), 0);
        }
        tvWheelTitle.setText(getString(R.string.province_city_district));
        wheelPopupWindow.setType(WheelPopupWindow.TYPE_THREE);
        wheelPopupWindow.getmWheel1().setDefault(0);
        wheelPopupWindow.showAtLocation(rlProvinceCityDistrict, Gravity.BOTTOM, 0, 0);
    }

    private void updateCustomer() {
        // The detail is built fresh from the form fields rather than from the loaded object.
        CustomerDetail customerDetail = new CustomerDetail();
        customerDetail.setId(customerId);
        customerDetail.setName(etCustomerName.getText().toString());
        customerDetail.setShortName(etCustomerShortName.getText().toString());
        String type = tvCustomerType.getText().toString();
        if (!TextUtils.isEmpty(type)) {
            // The shown text is mapped back to the dictNum of the first entry whose dictValue
            // contains it. With label "A" and entries "B" then "AB", the number of "AB" is used.
            // If nothing matches, the type is left unset. Level and source below follow the same
            // rule.
            for (DictDTO.DataEntity item : customerTypeList) {
                if (item.getDictValue().contains(type)) {
                    customerDetail.setType(item.getDictNum());
                    break;
                }
            }
        }
        String level = tvCustomerLevel.getText().toString();
        if (!TextUtils.isEmpty(level)) {
            for (DictDTO.DataEntity item : customerLevelList) {
                if (item.getDictValue().contains(level)) {
                    customerDetail.setLevel(item.getDictNum());
                    break;
                }
            }
        }
        String source = tvCustomerSource.getText().toString();
        if (!TextUtils.isEmpty(source)) {
            for (DictDTO.DataEntity item : customerSourceList) {
                if (item.getDictValue().contains(source)) {
                    customerDetail.setSource(item.getDictNum());
                    break;
                }
            }
        }

        // The size checks keep a stale position from indexing past a list that was refilled with
        // fewer items. If the check fails, or no area was confirmed in the picker, that area id is
        // simply not sent.
        if (areaSelected && provinceList != null && provinceList.size() > provinceId) {
            customerDetail.setProvinceId(provinceList.get(provinceId).getId());
        }
        if (areaSelected && cityList != null && cityList.size() > cityId) {
            customerDetail.setCityId(cityList.get(cityId).getId());
        }
        if (areaSelected && districtList != null && districtList.size() > districtId) {
            customerDetail.setAreaId(districtList.get(districtId).getId());
        }

        customerDetail.setAddress(etStreet.getText().toString());
        // principalUserId comes from tracer, which displayDetail or the tracer picker set.
        if (tracer != null) {
            customerDetail.setPrincipalUserId(tracer.getId());
        }
        customerDetail.setRemark(etRemark.getText().toString());
        if (loginUserEntity != null) {
            customerDetail.setCompanyId(loginUserEntity.getCompanyId());
            customerDetail.setUpdateUserId(loginUserEntity.getId());
        }

        //设置共有人（协作人）
        String shareIds = "";
        // Each sharer id is prefixed with a comma, so ids 7 and 9 give ",7,9", and an empty list
        // gives an empty string.
        for (Sharer.DataEntity.ContentEntity item : sharerList) {
            shareIds = shareIds + "," + item.getId();
        }
        customerDetail.setShareIds(shareIds);
        // The contact list is sent as it is held, with the isFirstContactPerson flags and the
        // positions set by row clicks.
        customerDetail.setContactPersonDTOList(contactList);
        customerDetail.setUpdateUserName(presenter.getUserName());
        presenter.updateCustomer(customerDetail);
    }

    /**
     * The wheel listeners record the final row index only on endSelect. The province and city
     * listeners also post a message so that mHandler asks the presenter for the next level.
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

    private class DistrictSelectListener implements WheelView.OnSelectListener {
        @Override
        public void endSelect(int id, String text) {
            // The district wheel only records its index, since there is no lower level to load.
            districtId = id;
        }

        @Override
        public void selecting(int id, String text) {
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that creates
     * the fragment, and each lookup runs after the wheel callback returns. The what code chooses
     * the lookup: the province or city at the stored index gives the parent id, and levels 0 and 1
     * return to displayArea as city and district replies.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EXTRA_GET_CITY:
                    presenter.listByParentId(provinceList.get(provinceId).getId(), 0);
                    break;
                case EXTRA_GET_DISTRICT:
                    presenter.listByParentId(cityList.get(cityId).getId(), 1);
                    break;
            }
        }
    };
}
