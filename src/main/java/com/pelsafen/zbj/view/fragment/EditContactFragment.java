/*
 * Shows one contact person's fields for editing. Depending on the from-type argument, it either
 * saves them through the presenter or hands them back to the calling activity. newInstance packs a
 * from-type, an id and an optional parcelable contact into the arguments, and onCreate unpacks
 * them. onViewCreated wires the listeners, then fills the form from the argument contact and, when
 * an id is present, from a presenter load that answers through showContactDetail. The confirm and
 * delete clicks read the form through getContact, and returnContact or the presenter's result
 * callbacks finish the activity with a result. setPresenter must run before the view is created,
 * because initData calls the presenter directly.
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.EditTextUtils;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.HeadActivity;
import com.pelsafen.zbj.contract.EditContactContract;
import com.pelsafen.zbj.model.http.entity.ContactDetailInfo;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.widget.GlideRoundTransform;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 编辑人员名本或者新建人员名本
 */

public class EditContactFragment extends BaseFragment implements EditContactContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_contact_head)
    LinearLayout llContactHead;
    @BindView(R.id.et_contact_call_name)
    EditText etContactCallName;
    @BindView(R.id.iv_contact_name)
    LinearLayout ivContactName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_contact_mobile)
    EditText etContactMobile;
    @BindView(R.id.et_contact_wechat)
    EditText etContactWechat;
    @BindView(R.id.et_contact_qq)
    EditText etContactQq;
    @BindView(R.id.et_contact_email)
    EditText etContactEmail;
    @BindView(R.id.ll_select_contact_sex)
    LinearLayout llSelectContactSex;
    @BindView(R.id.ll_select_contact_birthday)
    LinearLayout llSelectContactBirthday;
    @BindView(R.id.et_hobby)
    EditText etHobby;
    @BindView(R.id.et_contact_remark)
    EditText etContactRemark;
    @BindView(R.id.tv_delete_contact)
    TextView tvDeleteContact;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.iv_contact_head)
    ImageView ivContactHead;
    @BindView(R.id.tv_select_contact_sex)
    TextView tvSelectContactSex;
    @BindView(R.id.tv_select_contact_birthday)
    TextView tvSelectContactBirthday;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_customer_belong_department)
    EditText etCustomerBelongDepartment;
    @BindView(R.id.rl_customer_belong_department)
    RelativeLayout rlCustomerBelongDepartment;
    @BindView(R.id.et_customer_position)
    EditText etCustomerPosition;
    @BindView(R.id.app_bar_line)
    View appBarLine;

    private Unbinder unbinder;
    private static final String ARG_FROM_TYPE = "from_type";
    /**
     * With 0 (TYPE_NORMAL), saving and deleting go through the presenter; with 1
     * (TYPE_RETURN_CONTACT), the edited contact goes back to the caller in the result intent.
     */
    private int fromType = 0;//从人员名本过来还是从选择联系人过来
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_RETURN_CONTACT = 1;//返回联系人对象
    /**
     * These codes tell the two startActivityForResult calls apart, and onActivityResult branches
     * on them.
     */
    private static final int REQUEST_CODE_TO_CONTACT = 1;
    private static final int REQUEST_CODE_HEAD = 0;

    /**
     * Keys of the result intent; EXTRA_DELETE_STATUS is set only on the delete paths, always to
     * VALUE_DELETE_SUCCESS.
     */
    public static final String EXTRA_CONTACT = "contact";
    public static final String EXTRA_DELETE_STATUS = "delete_status";
    public static final int VALUE_DELETE_FAILURE = 0;//删除人员状态
    public static final int VALUE_DELETE_SUCCESS = 1;//删除人员状态
    public static final String EDIT_CONTACT_ID = ".edit_contact_id";

    /**
     * These three ids are filled only by setContactData and are written back by getContact, so
     * they stay null when no contact was loaded.
     */
    private String companyId;
    private String contactId;
    private String customerId;
    private String headUrl;
    private ContactPersonDTO theEditContact;
    /**
     * Copied from the loaded contact and sent back unchanged in getContact, so the caller can
     * place the result; it stays -1 when no contact was loaded.
     */
    private int position = -1;//返回来的时候原来的位置

    /**
     * The placeholder and the error image are the same icon, so a null or failing head URL still
     * shows the default head.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .transform(new GlideRoundTransform(getActivity(),50))
            .placeholder(R.mipmap.icon_lxredit_head)
            .error(R.mipmap.icon_lxredit_head);

    private EditContactContract.Presenter presenter;

    /**
     * The id goes under EDIT_CONTACT_ID and triggers a server load; the contact fills the form
     * directly; either may be null.
     */
    public static EditContactFragment newInstance(int fromType, String ContactId, ContactPersonDTO contact) {
        EditContactFragment fragment = new EditContactFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EDIT_CONTACT_ID, ContactId);
        args.putParcelable(EXTRA_CONTACT, contact);
        fragment.setArguments(args);
        return fragment;
    }

    public EditContactFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment is built without newInstance; the fields then
        // keep their defaults, so fromType stays TYPE_NORMAL.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            contactId = getArguments().getString(EDIT_CONTACT_ID);
            theEditContact = getArguments().getParcelable(EXTRA_CONTACT);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_edit_contact, container, false);
        // Binding fills every @BindView field; onDestroyView releases the binding through this
        // unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener must exist before initData fills the name, or a prefilled name would leave
        // the confirm button dimmed and unclickable.
        initListener();
        initData();
    }

    private void initListener() {
        etContactCallName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the name is non-empty; for example, deleting the
                // last character dims it back to 0.4 and disables the click.
                if (s.length() != 0) {
                    tvTopRight.setAlpha(1);
                    rlTopRight.setClickable(true);
                } else {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                }
            }
        });

        // When the remark box can scroll, the parent is told not to steal the touch stream, so a
        // drag scrolls the text; on ACTION_UP the parent gets interception back. Returning false
        // lets the EditText handle the event itself.
        etContactRemark.setOnTouchListener((view, event) -> {
            if (view.getId() == R.id.et_contact_remark) {
                if (EditTextUtils.canVerticalScroll(etContactRemark)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });
    }

    /**
     * The top bar starts with confirm disabled; filling a non-empty name afterwards enables it
     * through the name listener.
     */
    private void initData() {
        tvTitle.setText(getString(R.string.edit_data));
        String submit = getString(R.string.confirm);
        tvTopLeft.setText(getString(R.string.cancel));
        tvTopLeft.setVisibility(View.VISIBLE);
        tvTopRight.setText(submit);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setAlpha(0.4f);
        rlTopRight.setClickable(false);

        // The detail arrives later through showContactDetail, which overwrites whichever fields it
        // has non-empty values for, including those set below from the argument contact.
        if (!TextUtils.isEmpty(contactId)) {
            presenter.loadContactDetail(contactId);
        }

        if (!TextUtils.isEmpty(presenter.getCompanyName())) {
            tvCompany.setText(presenter.getCompanyName());
        }

        if (theEditContact != null) {
            setContactData(theEditContact);
        }

    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(EditContactContract.Presenter presenter) {
        this.presenter = presenter;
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
        // The presenter is unsubscribed before unbind clears the bound views.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }


    @OnClick({R.id.rl_top_left, R.id.ll_contact_head, R.id.iv_contact_name, R.id.rl_top_right, R.id.ll_select_contact_sex, R.id.ll_select_contact_birthday, R.id.tv_delete_contact})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top_left:
                // Finishes without setResult, so the caller gets RESULT_CANCELED.
                getActivity().finish();
                break;
            case R.id.ll_contact_head:
                // The current headUrl goes to the head screen, and the chosen one comes back under
                // "contact_head" in onActivityResult.
                Intent intentA = new Intent(getActivity(), HeadActivity.class);
                intentA.putExtra("from_type", HeadActivity.FROM_CONTACT);
                intentA.putExtra("image_url", headUrl);
                startActivityForResult(intentA, REQUEST_CODE_HEAD);
                break;
            case R.id.iv_contact_name:
                // Opening the system contact picker can throw when no app handles ACTION_PICK; the
                // user then sees a toast instead of a crash.
                try {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intentContract = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intentContract, REQUEST_CODE_TO_CONTACT);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.get_contact_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_select_contact_sex:
                displaySex();
                break;
            case R.id.ll_select_contact_birthday:
                displayTime();
                break;
            case R.id.tv_delete_contact:
                // TYPE_NORMAL deletes on the server by contactId. In return mode, a contact
                // without a server id is returned to the caller flagged as deleted, with no server
                // call. One with an id is deleted on the server, and deleteContactSuccess then
                // sends the same kind of result.
                if (fromType == TYPE_NORMAL) {
                    presenter.deleteContact(contactId, presenter.getUserId());
                } else if (fromType == TYPE_RETURN_CONTACT) {
                    if (theEditContact == null || TextUtils.isEmpty(theEditContact.getId())) {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_CONTACT, getContact());
                        intent.putExtra(EXTRA_DELETE_STATUS, VALUE_DELETE_SUCCESS);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        presenter.deleteContact(theEditContact.getId(), presenter.getUserId());
                    }
                }
                break;
            case R.id.rl_top_right:
                // The concatenation is empty only when mobile, QQ and WeChat are all empty, so any
                // one of them is enough; for example, "" + "12345" + "" passes.
                String necessaryString = etContactMobile.getText().toString() + etContactQq.getText().toString() + etContactWechat.getText().toString();
                if (!TextUtils.isEmpty(necessaryString)) {
                    if (fromType == TYPE_NORMAL) {
                        presenter.updateContactEdit(getContact());
                    } else if (fromType == TYPE_RETURN_CONTACT) {
                        returnContact(getContact());
                    }
                } else {
                    TipDialog.tipDialog(getActivity(), getString(R.string.contact_necessary_string));
                }
                break;
        }
    }

    /**
     * Only year, month and day are shown, from the first three flags. Calendar months are
     * zero-based, so 0 is the first month and 11 the last. The chosen date is formatted with
     * TimeUtils.YMD_SDF into the birthday text, which getContact sends as it stands.
     */
    private void displayTime() {
        KeyboardUtils.hideSoftInput(getActivity());
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(2020, 11, 31);
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            String birthday = TimeUtils.date2String(date, TimeUtils.YMD_SDF);
            tvSelectContactBirthday.setText(birthday);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.birthday))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * Index 0 is the male label and index 1 the female label; the chosen label is written into the
     * sex text, and getContact later maps it to a code.
     */
    private void displaySex() {
        KeyboardUtils.hideSoftInput(getActivity());
        final ArrayList<String> sexList = new ArrayList<>();
        sexList.add(getString(R.string.male));
        sexList.add(getString(R.string.female));
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> {
            tvSelectContactSex.setText(sexList.get(options1));
        })
                .setTitleText(getString(R.string.sex))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .build();
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    /**
     * Used only in return mode; the caller receives the contact with no delete status.
     */
    private void returnContact(ContactPersonDTO contact) {

        Intent intent = new Intent();
        intent.putExtra(EXTRA_CONTACT, contact);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    /**
     * When an argument contact exists, it is modified in place, so repeated calls return the same
     * object with fresh form values. Otherwise a new object is built on each call.
     */
    private ContactPersonDTO getContact() {
        ContactPersonDTO contactPersonDTO;
        if (theEditContact != null) {
            contactPersonDTO = theEditContact;
        } else {
            contactPersonDTO = new ContactPersonDTO();
        }
        contactPersonDTO.setId(contactId);
        contactPersonDTO.setCustomerId(customerId);
        contactPersonDTO.setCompanyId(companyId);

        // With no presenter, the update user id keeps its earlier value.
        if (presenter != null) {
            contactPersonDTO.setUpdateUserId(presenter.getUserId());
        }

        contactPersonDTO.setHead(headUrl);
        contactPersonDTO.setName(etContactCallName.getText().toString());
        contactPersonDTO.setPhone(etContactMobile.getText().toString());
        contactPersonDTO.setWechat(etContactWechat.getText().toString());
        contactPersonDTO.setQq(etContactQq.getText().toString());
        contactPersonDTO.setEmail(etContactEmail.getText().toString());
        contactPersonDTO.setHobby(etHobby.getText().toString());
        // Empty sex text leaves the sex field untouched. Exactly "男" becomes "M", and any other
        // text becomes "W"; setContactData maps "M" back to the male label and anything else to
        // the female label.
        if(!TextUtils.isEmpty(tvSelectContactSex.getText().toString())){
            if(tvSelectContactSex.getText().toString().equals("男")){
                contactPersonDTO.setSex("M");
            }else{
                contactPersonDTO.setSex("W");
            }
        }
        // Unlike sex, these fields are copied even when empty, so an empty string replaces any
        // earlier value.
        contactPersonDTO.setBirthday(tvSelectContactBirthday.getText().toString());
        contactPersonDTO.setRemark(etContactRemark.getText().toString());

        contactPersonDTO.setDepartment(etCustomerBelongDepartment.getText().toString());
        contactPersonDTO.setPost(etCustomerPosition.getText().toString());


        // Returns the position taken from the loaded contact, or -1.
        contactPersonDTO.setPosition(position);

        return contactPersonDTO;
    }

    @Override
    public void showContactDetail(ContactDetailInfo contactDetailInfo) {
        if (contactDetailInfo != null && contactDetailInfo.getData() != null) {
            setContactData(contactDetailInfo.getData());
        }
    }

    @Override
    public void updateSuccess(SimpleResult simpleResult) {
        if (simpleResult.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void deleteContactSuccess(SimpleResult simpleResult) {
        if (simpleResult.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CONTACT, getContact());
            intent.putExtra(EXTRA_DELETE_STATUS, VALUE_DELETE_SUCCESS);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }


    /**
     * 选择联系人或头像后的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TO_CONTACT) {
                if (data != null) {
                    // Index 0 of the list is the name and index 1 the first phone number. Each one
                    // is applied only when present and non-empty. An exception while reading is
                    // printed and leaves the form as it was.
                    Uri uri = data.getData();
                    List<String> systemContact = null;
                    try {
                        systemContact = getSystemContact(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (systemContact != null && systemContact.size() > 0 && !TextUtils.isEmpty(systemContact.get(0))) {
                        etContactCallName.setText(systemContact.get(0));
                    }
                    if (systemContact != null && systemContact.size() > 1 && !TextUtils.isEmpty(systemContact.get(1))) {
                        // Dashes and spaces are stripped; for example, "12-34 56" becomes
                        // "123456".
                        String phoneString = systemContact.get(1).replace("-", "").replace(" ", "");
                        etContactMobile.setText(phoneString);
                    }
                }
            } else if (requestCode == REQUEST_CODE_HEAD) {
                // headUrl takes the returned extra even when it is empty, but the image reloads
                // only for a non-empty URL.
                headUrl = data.getStringExtra("contact_head");
                if (!TextUtils.isEmpty(headUrl)) {
                    Glide.with(getActivity())
                            .load(headUrl)
                            .apply(options)
                            .into(ivContactHead);
                }
            }
        }
    }

    /**
     * 读取所选联系人的姓名和第一个电话号码
     */
    private List<String> getSystemContact(Uri uri) throws Exception {
        // The picked contact URI is queried and DISPLAY_NAME is read from its first row. That
        // row's id is then used to query the phone table by CONTACT_ID, keeping only the first
        // number. The result is null when the picked row is missing, and has size 1 when the
        // contact has no phone.
        List<String> contact = new ArrayList<>();
        ContentResolver cr = getActivity().getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            String name = cursor.getString(nameFieldColumnIndex);
            contact.add(name);

            // Phone._ID is the standard "_id" column name, so on the picked contact's row this
            // reads the contact's own id, which the phone query then matches.
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);

            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contact.add(phone);
            }
            if (phoneCursor != null) {
                phoneCursor.close();
            }
            // On the found path both cursors are closed; the else branch below closes the single
            // cursor before returning null.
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
     * The ids are always copied, null included. Text fields are set only when the contact's value
     * is non-empty, so empty values keep what the form already shows. The head is always loaded,
     * and a null URL falls back to the icon in options. The position is stored for getContact.
     */
    private void setContactData(ContactPersonDTO contact) {
        if (contact != null) {
            contactId = contact.getId();
            companyId = contact.getCompanyId();
            customerId = contact.getCustomerId();

            if (!TextUtils.isEmpty(contact.getName())) {
                String name = contact.getName();
                etContactCallName.setText(name);
                // Moves the cursor to the end of the prefilled name; the name listener also
                // enables confirm here.
                etContactCallName.setSelection(name.length());
            }
            if (!TextUtils.isEmpty(contact.getPhone())) {
                etContactMobile.setText(contact.getPhone());
            }
            if (!TextUtils.isEmpty(contact.getEmail())) {
                etContactEmail.setText(contact.getEmail());
            }
            if (!TextUtils.isEmpty(contact.getWechat())) {
                etContactWechat.setText(contact.getWechat());
            }
            if (!TextUtils.isEmpty(contact.getQq())) {
                etContactQq.setText(contact.getQq());
            }
            if (!TextUtils.isEmpty(contact.getSex())) {
                // Only "M" shows the male label; any other non-empty code shows the female label.
                if(contact.getSex().equals("M")){
                    tvSelectContactSex.setText(getString(R.string.male));
                }else{
                    tvSelectContactSex.setText(getString(R.string.female));
                }
            }
            if (!TextUtils.isEmpty(contact.getBirthday())) {
                tvSelectContactBirthday.setText(contact.getBirthday());
            }
            if (!TextUtils.isEmpty(contact.getHobby())) {
                etHobby.setText(contact.getHobby());
            }
            if (!TextUtils.isEmpty(contact.getRemark())) {
                etContactRemark.setText(contact.getRemark());
            }
            if (!TextUtils.isEmpty(contact.getDepartment())) {
                etCustomerBelongDepartment.setText(contact.getDepartment());
            }
            if (!TextUtils.isEmpty(contact.getPost())) {
                etCustomerPosition.setText(contact.getPost());
            }

            headUrl = contact.getHead();
            Glide.with(getActivity())
                    .load(headUrl)
                    .apply(options)
                    .into(ivContactHead);

            position = contact.getPosition();
        }
    }
}
