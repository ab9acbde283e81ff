/*
 * Runs a form for entering a contact person, prefilled when a ContactPersonDTO comes in the
 * arguments. The arguments read in onCreate set the mode (fromType) and dataSource, which pick the
 * title, whether the related-customer row shows, and which company, user and customer ids
 * createContact attaches. Confirm stays disabled until the name is non-empty. On confirm it checks
 * for at least one of phone, QQ or WeChat, plus a related customer for KH, then either returns the
 * DTO to the calling activity or hands it to the presenter, whose createContactResult finishes the
 * activity on code 200. The presenter must be set before the view is created for subscribe to run,
 * and loadUserInfoResult supplies the login data that createContact reads.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.CustomerActivity;
import com.pelsafen.zbj.contract.AddContactContract;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description：新增联系人
 *
 */
public class AddContactFragment extends BaseFragment implements AddContactContract.View {

    /**
     * 传递参数
     */
    private static final String ARG_FROM_TYPE = "from_type";
    /**
     * Key for the customer id argument; the field it fills is overwritten when a customer is
     * picked from CustomerActivity.
     */
    private static final String EXTRA_CUSTOMER_ID = "customer_id"; // 新增联系人关联所属事件、跟进记录关联的客户id
    private static final String EXTRA_CONTACT_DATA_SOURCE = "contact_data_source"; // 数据来源是客户（KH）还是往来单位（WB）
    /**
     * Public because the same key is used both for the argument and for the result Intent extra
     * built in returnContact.
     */
    public static final String EXTRA_CONTACT = "contact";
    /**
     * fragment来源类型
     */
    private int fromType = 0;
    /**
     * Only TYPE_NORMAL is tested in onViewClicked, so TYPE_NEED_UPLOAD and TYPE_CONTACT_ADD both
     * take the presenter path.
     */
    private static final int TYPE_NORMAL = 0; // 0：返回联系人信息，再保存
    private static final int TYPE_NEED_UPLOAD = 1; // 1：直接创建联系人
    public static final int TYPE_CONTACT_ADD = 2; // 2：点击群联系人右下角的添加联系人按钮创建联系人
    /**
     * 请求码
     */
    private static final int REQUEST_CODE_TO_CONTACT = 0;
    private static final int REQUEST_CODE_SELECTED_CUSTOMER = 1;

    private Unbinder unbinder;

    /**
     * data
     */
    private AddContactContract.Presenter presenter;
    /**
     * Filled by loadUserInfoResult; createContact copies its company id and user id onto the new
     * contact.
     */
    private LoginResult.DataEntity loginUserEntity;

    /**
     * 要编辑的联系人
     */
    private ContactPersonDTO contact;
    private String customerId;
    /**
     * Stays null unless a contact argument was given; createContact copies it onto the DTO as is.
     */
    private String contactId;
    private String dataSource; //数据来源是客户（KH）还是往来单位（WB）

    /**
     * 通过fragment参数传递要编辑的联系人信息
     *
     * @return A new instance of fragment AddContactFragment.
     */
    public static AddContactFragment newInstance(ContactPersonDTO contactPerson, String customerId, int fromType, String dataSource) {
        // contactPerson may be null to open an empty form; all four values go through the argument
        // Bundle so onCreate can read them back after recreation.
        AddContactFragment fragment = new AddContactFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CONTACT, contactPerson);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_CONTACT_DATA_SOURCE, dataSource);
        fragment.setArguments(args);
        return fragment;
    }

    public AddContactFragment() {
        //Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the public constructor has no arguments, so the fields keep their
        // defaults, e.g. fromType 0, which is TYPE_NORMAL.
        if (getArguments() != null) {
            contact = getArguments().getParcelable(EXTRA_CONTACT);
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            dataSource = getArguments().getString(EXTRA_CONTACT_DATA_SOURCE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_contact, container, false);
        // Binds every @BindView field and the @OnClick handler to this layout; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher must exist before initData: initData first disables confirm, then sets the
        // prefilled name, and that setText fires afterTextChanged, which re-enables confirm for an
        // existing contact.
        initListener();
        initData();
    }

    /**
     * 初始化输入监听
     */
    private void initListener(){

        // 输入联系人姓名不为空，表示有变化,确定按钮才可点
        etContactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clickability is toggled on rlTopRight, the view the confirm @OnClick listens to,
                // while the alpha only dims the label (0.4) or shows it fully (1.0).
                if (s.length() != 0){
                    tvTopRight.setAlpha(1.0f);
                    rlTopRight.setClickable(true);
                }else {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                }
            }
        });
    }

    private void initData(){
        // 从客户、往来单位
        if(!TextUtils.isEmpty(dataSource)){
            tvTitle.setText(getString(R.string.add_customer_contact));
            if("KH".equalsIgnoreCase(dataSource)){
                llRelateCustomer.setVisibility(View.VISIBLE);
            }else{
                llRelateCustomer.setVisibility(View.GONE);
            }
        } else { // 从事件、跟进
            tvTitle.setText(getString(R.string.add_contact));
        }
        tvTopLeft.setText(getString(R.string.cancel));
        tvTopRight.setText(getString(R.string.confirm));
        tvTopLeft.setVisibility(View.VISIBLE);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setAlpha(0.4f);
        rlTopRight.setClickable(false); // 输入联系人姓名不为空，表示有变化，确定按钮才可点

        KeyboardUtils.hideSoftInput(getActivity());

        /** 第一次进入页面，判断是否是编辑已有联系人，如果是，则显示原有信息 */
        if(null != contact){
            // Each field is filled only when the stored value is non-empty, so blank values leave
            // the layout's own default text.
            if (!TextUtils.isEmpty(contact.getName())){
                etContactName.setText(contact.getName());
                // Puts the cursor after the last character of the prefilled name.
                etContactName.setSelection(contact.getName().length());
            }
            if (!TextUtils.isEmpty(contact.getPhone())){
                etTelephone.setText(contact.getPhone());
            }
            if (!TextUtils.isEmpty(contact.getEmail())){
                etMail.setText(contact.getEmail());
            }
            if (!TextUtils.isEmpty(contact.getWechat())){
                etWechat.setText(contact.getWechat());
            }
            if (!TextUtils.isEmpty(contact.getQq())){
                etQq.setText(contact.getQq());
            }
            if(!TextUtils.isEmpty(contact.getSex())){
                // Only exactly "M" shows the male label; any other non-empty value shows the
                // female label.
                if (contact.getSex().equals("M")) {
                    tvSex.setText(getString(R.string.male));
                }else {
                    tvSex.setText(getString(R.string.female));
                }
            }
            if (!TextUtils.isEmpty(contact.getBirthday())){
                tvBirthday.setText(contact.getBirthday());
            }
            if (!TextUtils.isEmpty(contact.getHobby())){
                etHobby.setText(contact.getHobby());
            }
            if (!TextUtils.isEmpty(contact.getRemark())){
                etRemark.setText(contact.getRemark());
            }
            // Position and id have no input field, but are kept here so createContact writes them
            // back onto the rebuilt DTO.
            position = contact.getPosition();
            contactId = contact.getId();
        }

        // subscribe runs only if setPresenter was called before the view was created.
        if (null != presenter){
            presenter.subscribe();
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
        // Paired with the subscribe call in initData so the presenter stops working once the views
        // are gone.
        if (null != presenter){
            presenter.unSubscribe();
        }
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean connected) {
        // Shows the no-network banner while disconnected and hides it when connected.
        tvNoNetwork.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(AddContactContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayInformation(String info) {

    }

    @Override
    public void loadUserInfoResult(LoginResult.DataEntity result) {
        loginUserEntity = result;
    }

    @Override
    public void createContactResult(SimpleResult result) {
        // Any code other than 200 makes confirm clickable again and shows the server message; on
        // success the activity gets RESULT_OK with no data and finishes.
        if (result.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
            return;
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @OnClick({R.id.ll_relate_customer, R.id.iv_input_contact_name, R.id.ll_sex,
            R.id.ll_birthday, R.id.rl_top_left, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 关联客户
            case R.id.ll_relate_customer:
                Intent intentRC = new Intent(getActivity(), CustomerActivity.class);
                // Opens CustomerActivity in TYPE_SELECT mode; its answer is read in
                // onActivityResult from the selected_id and selected_name extras.
                intentRC.putExtra(ARG_FROM_TYPE, CustomerActivity.TYPE_SELECT);
                startActivityForResult(intentRC, REQUEST_CODE_SELECTED_CUSTOMER);
                break;
            // 跳转到通讯录
            case R.id.iv_input_contact_name:
                // Opens the system contact picker; if starting it throws, e.g. when no app handles
                // ACTION_PICK, a toast is shown instead.
                try {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intentContract = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intentContract, REQUEST_CODE_TO_CONTACT);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.get_contact_error), Toast.LENGTH_SHORT).show();
                }
                break;
            //选择性别
            case R.id.ll_sex:
                displaySex();
                break;
            // 选择生日
            case R.id.ll_birthday:
                displayTime();
                break;
            // 返回、取消
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            // 确定
            case R.id.rl_top_right:
                // The concatenation is non-empty when any one of the three fields is, e.g. phone
                // "", QQ "12345", WeChat "" gives "12345" and passes; email is not counted.
                String necessaryString = etTelephone.getText().toString() + etQq.getText().toString() + etWechat.getText().toString();
                String relationCustomer = tvRelateCustomer.getText().toString();
                // For KH the related-customer label must be non-empty before the contact-method
                // check; otherwise both branches do the same check and the same return-or-create
                // choice.
                if("KH".equalsIgnoreCase(dataSource)){ // 新建联系人关联的客户id 不能为空
                    if(!TextUtils.isEmpty(relationCustomer)){ // 至少关联一个客户
                        if(!TextUtils.isEmpty(necessaryString)) { // 至少输入一个联系方式
                            if (fromType == TYPE_NORMAL) { // 返回联系人信息
                                returnContact(createContact());
                            } else {
                                presenter.createContact(createContact()); // 创建联系人
                            }
                        }else{
                            TipDialog.tipDialog(getActivity(), getString(R.string.contact_necessary_string));
                        }
                    }else{
                        TipDialog.tipDialog(getActivity(), getString(R.string.contact_relation_customer));
                    }
                }else{
                    if(!TextUtils.isEmpty(necessaryString)) { // 至少输入一个联系方式
                        if (fromType == TYPE_NORMAL) { // 返回联系人信息
                            returnContact(createContact());
                        } else {
                            presenter.createContact(createContact()); // 创建联系人
                        }
                    }else{
                        TipDialog.tipDialog(getActivity(), getString(R.string.contact_necessary_string));
                    }
                }
                break;
        }
    }

    /**
     * 创建新联系人
     */
    private ContactPersonDTO createContact(){

        // 获取联系人信息
        String name = etContactName.getText().toString();
        // Values are taken as displayed, so an untouched field yields an empty string rather than
        // null.
        String phone = etTelephone.getText().toString();
        String mail = etMail.getText().toString();
        String wechat = etWechat.getText().toString();
        String qq = etQq.getText().toString();
        String remark = etRemark.getText().toString();
        String birthday = tvBirthday.getText().toString();
        String hobby = etHobby.getText().toString();

        // 创建联系人实体
        ContactPersonDTO contact = new ContactPersonDTO();
        // A new DTO is built on every call instead of changing the contact field, which the local
        // variable shadows here.
        contact.setId(contactId);
        contact.setPosition(position);

        contact.setName(name);
        contact.setPhone(phone);
        contact.setEmail(mail);
        contact.setWechat(wechat);
        contact.setQq(qq);
        contact.setBirthday(birthday);
        contact.setHobby(hobby);
        contact.setRemark(remark);
        // The sex label is compared with the literal 男 to store "M"; any other non-empty label
        // stores "W", and an empty label leaves sex unset.
        if(!TextUtils.isEmpty(tvSex.getText().toString())){
            if (tvSex.getText().toString().equals("男")){
                contact.setSex("M");
            }else{
                contact.setSex("W");
            }

        }

        // 从往来单位、客户
        if(!TextUtils.isEmpty(dataSource)){
            if("WB".equalsIgnoreCase(dataSource)){
                contact.setCompanyId(loginUserEntity.getCompanyId()); // 有参数，用参数
                contact.setRelateUserId(loginUserEntity.getId()); // 内置字段
                contact.setCreateUserId(loginUserEntity.getId()); // 内置字段
            }else if("KH".equalsIgnoreCase(dataSource)){
                contact.setCompanyId(loginUserEntity.getCompanyId()); // 有参数，用参数
                contact.setCustomerId(customerId); // 有参数，用参数
            }
        }else{ // 从事件、跟进
            if(null != loginUserEntity){
                contact.setCompanyId(loginUserEntity.getCompanyId());
                contact.setCreateUserId(loginUserEntity.getId()); // 内置字段
                contact.setUpdateUserId(loginUserEntity.getId());
            }
            contact.setCustomerId(customerId);
        }
        return contact;
    }

    /**
     * 返回创建的联系人给上一页面
     */
    private void returnContact(ContactPersonDTO contact){
        // The DTO goes under EXTRA_CONTACT, the same key newInstance uses for its Parcelable
        // argument.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CONTACT, contact);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or a null Intent leaves the form unchanged.
        if (requestCode == REQUEST_CODE_TO_CONTACT) { //通讯录
            if (resultCode == Activity.RESULT_OK && null != data) {
                Uri uri = data.getData();
                List<String> systemContact = null;
                // If reading the picked contact throws, systemContact stays null and neither field
                // is filled.
                try {
                    systemContact = getSystemContact(uri);
                } catch (Exception e) { }

                // Index 0 holds the display name and index 1 the first phone number, which exists
                // only if the contact has one.
                if (null != systemContact && systemContact.size() > 0 && !TextUtils.isEmpty(systemContact.get(0))) {
                    etContactName.setText(systemContact.get(0));
                }
                if (null != systemContact && systemContact.size() > 1 && !TextUtils.isEmpty(systemContact.get(1))) {
                    // Dashes and spaces are stripped, e.g. "138-0000 1111" becomes "13800001111".
                    String phoneString = systemContact.get(1).replace("-", "").replace(" ", "");
                    etTelephone.setText(phoneString);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER){ //关联客户
            if(resultCode == Activity.RESULT_OK && null != data){
                // customerId is replaced even when no name came back; the label changes only when
                // a non-empty name is returned.
                customerId = data.getStringExtra("selected_id");
                String selectedCustomerName = data.getStringExtra("selected_name");
                if(!TextUtils.isEmpty(selectedCustomerName)){
                    tvRelateCustomer.setText(selectedCustomerName);
                }
            }
        }
    }

    private List<String> getSystemContact(Uri uri) throws Exception {

        // Returns [name] or [name, phone] for the picked contact, or null when the query returns
        // no row.
        List<String> contact = new ArrayList<>();
        ContentResolver cr = getActivity().getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Reads the display name from the single row the picked-contact URI returns.
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            String name = cursor.getString(nameFieldColumnIndex);
            contact.add(name);
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            // A second query on the Phone table filters by the picked contact's _ID, and only its
            // first row's number is used.
            Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);

            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contact.add(phone);
                phoneCursor.close();
            }
            cursor.close();
        } else {
            contact = null;
        }
        return contact;
    }

    /**
     * 选择显示性别
     */
    private void displaySex(){
        //收起键盘
        KeyboardUtils.hideSoftInput(getActivity());
        // List order fixes the picker index: 0 is the male label and 1 the female label, so
        // options1 indexes straight into this list.
        final ArrayList<String> sexList = new ArrayList<>();
        sexList.add(getString(R.string.male));
        sexList.add(getString(R.string.female));

        //条件选择
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> tvSex.setText(sexList.get(options1)))
                .setTitleText(getString(R.string.sex))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .build();

        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    /**
     * 选择时间
     */
    private void displayTime() {
        //收起键盘
        KeyboardUtils.hideSoftInput(getActivity());
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Both bounds start from the current time and are then reset to fixed days; the picker
        // cannot go outside them.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 月份从0开始计数
        startDate.set(1900,0,1);
        endDate.set(2020,11,31);

        // The flags show only year, month and day; the chosen date is formatted with YMD_SDF into
        // tvBirthday, which createContact later reads back as text.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            String birthday = TimeUtils.date2String(date, TimeUtils.YMD_SDF);
            tvBirthday.setText(birthday);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.birthday))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .build();
        pvTime.show();
    }

    /** View */
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_top_right) ImageView ivTopRight;
    @BindView(R.id.tv_top_right) TextView tvTopRight;
    @BindView(R.id.rl_top_right_secondary) RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right_secondary) ImageView ivTopRightSecondary;
    @BindView(R.id.rl_app_bar) RelativeLayout rlAppBar;
    @BindView(R.id.rl_app_bar_content) RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line) View appBarLine;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_top_left) TextView tvTopLeft;
    @BindView(R.id.rl_top_right) RelativeLayout rlTopRight;
    @BindView(R.id.ll_relate_customer) LinearLayout llRelateCustomer;//关联客户
    @BindView(R.id.et_contact_name) EditText etContactName;//姓名
    @BindView(R.id.iv_input_contact_name) LinearLayout ivInputContactName;//从通讯录选择
    @BindView(R.id.tv_sex) TextView tvSex;//性别
    @BindView(R.id.ll_sex)LinearLayout llSex;
    @BindView(R.id.tv_birthday) TextView tvBirthday;//生日
    @BindView(R.id.ll_birthday) LinearLayout llBirthday;
    @BindView(R.id.et_telephone) EditText etTelephone;//电话
    @BindView(R.id.et_mail)EditText etMail;//mail
    @BindView(R.id.et_wechat) EditText etWechat;//wechat
    @BindView(R.id.et_qq) EditText etQq;//qq
    @BindView(R.id.et_hobby) EditText etHobby;//爱好
    @BindView(R.id.tv_relate_customer) TextView tvRelateCustomer;//关联客户
    @BindView(R.id.et_remark) EditText etRemark;//备注

    /**
     * -1 while creating a new contact; initData replaces it with the edited contact's position.
     */
    private int position = -1;
}
