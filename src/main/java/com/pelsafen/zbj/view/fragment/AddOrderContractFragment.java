/*
 * Drives a form for creating an order contract and submits it through the presenter it is given. A
 * customer name and a contract amount are both needed before the confirm button works. Customer,
 * business, contact and sign person are chosen in other activities and come back through
 * onActivityResult, while dates come from pickers shown in place. On confirm, a dialog asks the
 * user to check the name and amount. If photos are attached, each one is first uploaded to Aliyun
 * OSS with the STS values from loadOOSTokenResult. submitOrder then sends one bean, and
 * submitResult either closes the page or returns the new order's id and code.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.TimePickerView;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.EditTextUtils;
import com.pelsafen.library.util.FileUtils;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.BusinessActivity;
import com.pelsafen.zbj.activity.CustomerActivity;
import com.pelsafen.zbj.activity.PictureViewerActivity;
import com.pelsafen.zbj.activity.ReceiveMoneySchemeActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.activity.SimpleContactActivity;
import com.pelsafen.zbj.contract.AddOrderContractContract;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.model.http.entity.ReceiveMoneySchemeDTO;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.AddImageAdapter;
import com.pelsafen.zbj.view.adapter.ReceiveMoneySchemeAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollGridLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.HeadSettingDialog;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 开单和新建合同页面
 */

public class AddOrderContractFragment extends BaseFragment implements AddOrderContractContract.View {

    /**
     * Argument key for the entry mode, also reused as the intent extra key when opening the
     * customer, business, sharer and scheme pickers.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";
    private static final String EXTRA_BUSINESS_ID = "business_id";
    private static final String EXTRA_BUSINESS_DESC = "business_desc";

    /**
     * Public result keys that the caller reads when this page was opened in select mode;
     * submitResult fills them from the server reply.
     */
    public static final String EXTRA_SELECTED_CODE = "selected_code";
    public static final String EXTRA_SELECTED_ID = "selected_id";

    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.et_contract_amount)
    EditText etContractAmount;
    @BindView(R.id.ll_customer_name)
    LinearLayout llCustomerName;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.ll_sign_date)
    LinearLayout llSignDate;
    @BindView(R.id.ll_sign_person)
    LinearLayout llSignPerson;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tv_sign_person)
    TextView tvSignPerson;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.rv_scheme)
    RecyclerView rvScheme;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_receive_money_scheme)
    RelativeLayout rlReceiveMoneyScheme;
    /**
     * Raw values from the arguments; initData copies them into the selected* fields and views and
     * locks the matching rows.
     */
    private String customerId;
    private String customerName;
    private String businessId;
    private String businessDesc;

    private AddOrderContractContract.Presenter presenter;
    private Unbinder unbinder;
    private LoginResult.DataEntity loginUserEntity;
    /**
     * Request codes keep each picker's reply apart in onActivityResult, so each code must stay
     * unique.
     */
    private static final int REQUEST_CODE_SELECTED_CUSTOMER = 0;
    private static final int REQUEST_CODE_SIGN_PERSON = 1;
    private static final int REQUEST_CODE_SELECTED_CONTACT = 2;
    private static final int REQUEST_CODE_SELECTED_BUSINESS = 3;
    private static final int REQUEST_PICK_FROM_ALBUM = 4;
    private static final int REQUEST_TAKE_PHOTO = 5;
    private static final int REQUEST_CODE_RECEIVE_MONEY_SCHEME = 6;

    /**
     * Dates picked in the start and end pickers, kept only to compare the two; both are reset to
     * null together whenever the order check fails.
     */
    private Date selectedStartDate;
    private Date selectedEndDate;
    private Date selectedSignDate;
    /**
     * Ids sent with the order; selectedCustomerId also gates the business and contact pickers, and
     * a new customer clears selectedBusinessId.
     */
    private String selectedBusinessId;
    private String selectedCustomerId;

    /**
     * Attachment URIs shared with addImageAdapter, so every change must be followed by a notify
     * call on that adapter.
     */
    private List<Uri> imageList;
    private AddImageAdapter addImageAdapter;
    /**
     * Attachment cap, used both to trim the list and to limit how many images the album picker may
     * return.
     */
    private static final int MAX_IMAGES = 100;
    /**
     * Target URI of the last camera capture, held here because REQUEST_TAKE_PHOTO adds this field
     * rather than reading anything from the result intent.
     */
    private Uri takePhotoUri;
    private ReceiveMoneySchemeAdapter schemeAdapter;

    /**
     * Payment schemes shared with schemeAdapter and sent as-is in the order bean.
     */
    private List<ReceiveMoneySchemeDTO> schemeList;
    /**
     * Starts as an empty entity so submitOrder can read it before displayUserInfo or the sharer
     * picker replace it.
     */
    private Sharer.DataEntity.ContentEntity signPerson = new Sharer.DataEntity.ContentEntity();
    /**
     * Starts empty so displayContact sees an empty id and may pick a default contact.
     */
    private ContactPersonDTO mContact = new ContactPersonDTO();
    /**
     * Progress dialog created only when uploads start; the submit and failure paths dismiss it if
     * it exists.
     */
    private ProgressDialog dialog;
    /**
     * STS credentials and bucket settings from loadOOSTokenResult; all stay null until the token
     * arrives, which blocks uploading.
     */
    private String oosKeyId;
    private String oosSecretKeyId;
    private String oosToken;
    private String oosEndPoint;
    private String oosBucket;
    private String oosImgFolder;
    /**
     * URLs of files uploaded in the current batch, put into the order bean; cleared each time a
     * new batch begins.
     */
    private List<String> uploadedFile = new ArrayList<>();
    /**
     * Number of uploads that succeeded in the current batch, compared with the batch size to
     * decide when to submit.
     */
    private int count = 0;
    private String oosImgServerUrl;
    /**
     * Entry modes: TYPE_NORMAL just finishes with RESULT_OK, while TYPE_SELECT also returns the
     * new order's id and code.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SELECT = 1;
    private int fromType = TYPE_NORMAL;

    /**
     * 开单时使用
     *
     * @param fromType       0:开单跳转;1开单选择时进入
     */
    public static AddOrderContractFragment newInstance(int fromType,
                                                       String customerId,
                                                       String customerName,
                                                       String businessId,
                                                       String businessDesc) {
        AddOrderContractFragment fragment = new AddOrderContractFragment();
        Bundle args = new Bundle();
        // Values travel through the arguments Bundle, so onCreate can read them back when the
        // fragment is created again.
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        args.putString(EXTRA_CUSTOMER_NAME, customerName);
        args.putString(EXTRA_BUSINESS_ID, businessId);
        args.putString(EXTRA_BUSINESS_DESC, businessDesc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromType stays TYPE_NORMAL and no customer or business is preset.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
            businessId = getArguments().getString(EXTRA_BUSINESS_ID);
            businessDesc = getArguments().getString(EXTRA_BUSINESS_DESC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_order_contract, container, false);
        // Views must be bound before the RecyclerViews are set up, since both setups use bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        initRvAttachment();
        initRvScheme();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before initData, so the customer name set there runs the name
        // watcher, but the button stays disabled until an amount is entered.
        initListener();
        initData();
    }

    private void initListener() {
        // Enables confirm only when both the customer name and the amount are non-empty; the
        // amount watcher below checks the same pair from the other side.
        tvCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The other field is read here because this watcher fires only when the name
                // changes.
                String amount = etContractAmount.getText().toString();
                if (s.length() == 0 || TextUtils.isEmpty(amount)) {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                } else {
                    tvTopRight.setAlpha(1.0f);
                    rlTopRight.setClickable(true);
                }
            }
        });

        etContractAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the name watcher, so editing either field recomputes the button state.
                String name = tvCustomerName.getText().toString();
                if (s.length() == 0 || TextUtils.isEmpty(name)) {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                } else {
                    tvTopRight.setAlpha(1.0f);
                    rlTopRight.setClickable(true);
                }
            }
        });

        // While the remark box can still scroll, the parent is told not to steal the drag; the
        // block is lifted on ACTION_UP, and returning false lets the EditText handle the event
        // too.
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

        // Second amount watcher, which cleans the input; setText inside it runs every watcher
        // again, but the new text no longer meets either condition, so it stops.
        etContractAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString().trim();
                // A lone "." becomes "0." with the cursor after it; on the next pass, index 1 plus
                // 3 is not below length 2, so nothing changes.
                if (inputStr.length() == 1 && inputStr.equals(".")) {
                    etContractAmount.setText("0.");
                    etContractAmount.setSelection(2);//将光标移到最后
                } else if (inputStr.contains(".")) {
                    // Keeps at most two digits after the point: "12.345" has its point at 2, and 5
                    // is less than 6, so it becomes "12.34".
                    int index = inputStr.indexOf(".");
                    int len = inputStr.length();
                    if (index + 3 < len) {
                        inputStr = inputStr.substring(0, index + 3);
                        etContractAmount.setText(inputStr);
                        etContractAmount.setSelection(inputStr.length());
                    }

                }
            }
        });
    }

    /**
     * Puts the page into its start state: title, a disabled confirm button, today as the sign
     * date, preset customer or business, then the token and user requests.
     */
    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.add_order_contract));
        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);
        // Confirm starts disabled because the name and amount both start empty.
        tvTopRight.setAlpha(0.4f);
        rlTopRight.setClickable(false);
        KeyboardUtils.hideSoftInput(getActivity());
        // The sign date shows today by default, and submitOrder sends this text even if the picker
        // is never opened.
        tvSignDate.setText(TimeUtils.date2String(new Date(),TimeUtils.YMD_SDF));
        // A preset customer fixes the choice: the row is disabled, so its click handler does not
        // fire, and the default contact is loaded at once.
        if (!TextUtils.isEmpty(customerId) && !TextUtils.isEmpty(customerName)) {
            selectedCustomerId = customerId;
            tvCustomerName.setText(customerName);
            llCustomerName.setEnabled(false);
            if (!TextUtils.isEmpty(selectedCustomerId)) {
                presenter.loadContact(getCriteria(selectedCustomerId));
            }
        }
        // A preset business cannot be changed: the row stops taking clicks and loses its
        // drawables.
        if (!TextUtils.isEmpty(businessId)) {
            setRelationBusinessData(businessId, businessDesc);
            llBusiness.setClickable(false);
            tvBusiness.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The OSS token must arrive before any upload can run; the user info fills the default
        // sign person.
        if (presenter != null) {
            presenter.loadOOSToken();
            presenter.loadUserInfo();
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
     * Unsubscribes first so presenter callbacks stop before unbind nulls the bound views; the
     * progress dialog is dismissed so it does not outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the offline banner only when there is no connection.
     */
    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(AddOrderContractContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The logged-in user becomes the default sign person, both shown in the view and stored for
     * submitOrder.
     */
    @Override
    public void displayUserInfo(LoginResult.DataEntity result) {
        loginUserEntity = result;
        tvSignPerson.setText(loginUserEntity.getName());
        signPerson.setName(loginUserEntity.getName());
        signPerson.setId(loginUserEntity.getId());
    }

    @Override
    public void submitResult(SimpleResult result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // 200 means success; any other code turns confirm back on and shows the server's message.
        if (result.getCode() == 200) {
            /**
             * 开单页面新建合同
             * 合同选择页面新建合同
             */
            if (fromType == TYPE_NORMAL) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else if(fromType == TYPE_SELECT) {
                // In select mode the data is expected as "orderId,code", for example "57,C-1"
                // gives id "57" and code "C-1". If the data is null or has no comma, the exception
                // is swallowed and the page stays open.
                try {
                    String[] datas = result.getData().split(",");
                    String orderId = datas[0];
                    String code = datas[1];
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_CODE, code);
                    intent.putExtra(EXTRA_SELECTED_ID, orderId);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } catch (Exception e) {
                    return;
                }
            }
        } else {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        }
    }

    @Override
    public void submitFailure() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The check guards the case where the view was already destroyed, because a posted upload
        // failure can run after unbind has nulled the bound views.
        if (rlTopRight != null) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), getString(R.string.upload_failure));
        }
    }

    @Override
    public void displayContact(Contact contact) {
        if (contact != null && contact.getData() != null) {
            List<Contact.DataBean.ContentBean> contactList = contact.getData().getContent();
            // A default is filled only while no contact has been chosen, so it never overwrites a
            // choice the user made.
            if (contactList != null && contactList.size() > 0 && mContact != null && TextUtils.isEmpty(mContact.getId())) {
                for (Contact.DataBean.ContentBean item : contactList) {
                    // Takes the first item whose flag equals "1", ignoring case; if none matches,
                    // the contact stays empty.
                    if ("1".equalsIgnoreCase(item.getIsFirstContactPerson())) {
                        mContact.setId(item.getId());
                        if (!TextUtils.isEmpty(item.getName())) {
                            tvContact.setText(item.getName());
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * A null bean leaves the earlier values in place; uploadFileList asks for a new token when any
     * needed value is missing.
     */
    @Override
    public void loadOOSTokenResult(OosBean oosBean) {
        if (oosBean != null) {
            oosKeyId = oosBean.getAccessKeyId();
            oosSecretKeyId = oosBean.getAccessKeySecret();
            oosToken = oosBean.getSecurityToken();
            oosEndPoint = oosBean.getEndPoint();
            oosBucket = oosBean.getBucketName();
            oosImgFolder = oosBean.getImgFolder();
            oosImgServerUrl = oosBean.getImgServerUrl();
        }
    }

    @OnClick({R.id.ll_customer_name,
            R.id.ll_business,
            R.id.ll_start_date,
            R.id.ll_end_date,
            R.id.ll_sign_date,
            R.id.ll_sign_person,
            R.id.ll_contact,
            R.id.rl_receive_money_scheme,
            R.id.rl_top_left,
            R.id.rl_top_right
    })
    public void onViewClicked(View view) {
        // Picker rows open activities for a result, date rows open pickers in place, and top-right
        // opens the confirm dialog.
        switch (view.getId()) {
            case R.id.ll_customer_name:
                Intent intentCN = new Intent(getActivity(), CustomerActivity.class);
                // Opens the customer list in its select mode, so it returns an id and name.
                intentCN.putExtra(ARG_FROM_TYPE, CustomerActivity.TYPE_SELECT);
                startActivityForResult(intentCN, REQUEST_CODE_SELECTED_CUSTOMER);
                break;
            case R.id.ll_business:
                // Business and contact both depend on the chosen customer, so they are refused
                // until selectedCustomerId is set.
                if (TextUtils.isEmpty(selectedCustomerId)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_order_relation_customer));
                } else {
                    Intent intentB = new Intent(getActivity(), BusinessActivity.class);
                    intentB.putExtra(ARG_FROM_TYPE, BusinessActivity.TYPE_SELECT);
                    intentB.putExtra(EXTRA_CUSTOMER_ID, selectedCustomerId);
                    startActivityForResult(intentB, REQUEST_CODE_SELECTED_BUSINESS);
                }
                break;
            case R.id.ll_start_date:
                displayStartDate();
                break;
            case R.id.ll_end_date:
                displayEndDate();
                break;
            case R.id.ll_sign_date:
                displaySignDate();
                break;
            case R.id.ll_sign_person:
                Intent intentSP = new Intent(getActivity(), SharerActivity.class);
                intentSP.putExtra(ARG_FROM_TYPE, SharerActivity.TYPE_CHECK_SINGLE);
                startActivityForResult(intentSP, REQUEST_CODE_SIGN_PERSON);
                break;
            case R.id.ll_contact:
                if (TextUtils.isEmpty(selectedCustomerId)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_order_relation_customer));
                } else {
                    Intent intentC = new Intent(getActivity(), SimpleContactActivity.class);
                    // The customer is passed under the key ".customer_id", which
                    // SimpleContactActivity must read using the same key.
                    intentC.putExtra(".customer_id", selectedCustomerId);
                    startActivityForResult(intentC, REQUEST_CODE_SELECTED_CONTACT);
                }
                break;
            case R.id.rl_receive_money_scheme:
                Intent intentRM = new Intent(getActivity(), ReceiveMoneySchemeActivity.class);
                startActivityForResult(intentRM, REQUEST_CODE_RECEIVE_MONEY_SCHEME);
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_top_right:
                KeyboardUtils.hideSoftInput(getActivity());
                String customerName = tvCustomerName.getText().toString();
                String amount = etContractAmount.getText().toString();
                // The name and amount are read now so the dialog shows exactly what will be sent.
                tipDialog(getActivity(), customerName, amount);
                break;
            default:
                break;
        }
    }

    /**
     * Each branch acts only on its own request code; most also ignore a cancelled result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A new customer loads that customer's contacts and then clears the business and
                // contact, since those belong to the previous customer.
                selectedCustomerId = data.getStringExtra("selected_id");
                String selectedCustomerName = data.getStringExtra("selected_name");
                if (!TextUtils.isEmpty(selectedCustomerName)) {
                    tvCustomerName.setText(selectedCustomerName);
                }
                if (!TextUtils.isEmpty(selectedCustomerId)) {
                    presenter.loadContact(getCriteria(selectedCustomerId));
                }
                // 重置客户相关信息
                resetCustomerRelationData();
            }
        } else if (requestCode == REQUEST_CODE_SIGN_PERSON) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Replaces the whole sign-person entity, so its id and name are both taken from
                // the picker.
                signPerson = data.getParcelableExtra("selected_sharer");
                if (!TextUtils.isEmpty(signPerson.getName())) {
                    tvSignPerson.setText(signPerson.getName());
                } else {
                    tvSignPerson.setText("");
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CONTACT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picked contact replaces mContact, and its non-empty id stops displayContact
                // from overriding it later.
                mContact = data.getParcelableExtra(".selected_contact");
                if (!TextUtils.isEmpty(mContact.getName())) {
                    tvContact.setText(mContact.getName());
                }
            }

        } else if (requestCode == REQUEST_CODE_SELECTED_BUSINESS) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                setRelationBusinessData(data.getStringExtra(EXTRA_SELECTED_ID),
                        data.getStringExtra("selected_description"));
            }
        } else if (requestCode == REQUEST_PICK_FROM_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> selectList = data.getStringArrayListExtra("select_result");
                for (String item : selectList) {
                    imageList.add(Uri.parse("file://" + item));
                }
                // Trims the list to the cap: 98 existing plus 5 new gives 103, and clearing
                // subList(100, 103) leaves 100.
                if (imageList.size() > MAX_IMAGES) {
                    imageList.subList(MAX_IMAGES, imageList.size()).clear();
                }
                addImageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera wrote to takePhotoUri, so that URI is added; the result intent is not
                // used.
                imageList.add(takePhotoUri);
                if (imageList.size() > MAX_IMAGES) {
                    imageList.subList(MAX_IMAGES, imageList.size()).clear();
                }
                addImageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_RECEIVE_MONEY_SCHEME) {
            if (resultCode == Activity.RESULT_OK) {
                ReceiveMoneySchemeDTO schemeDTO = data.getParcelableExtra("receive_money_scheme");
                // A position of 0 or more marks an edit set by onItemClick and replaces that row
                // in place; a negative position appends a new scheme.
                if (schemeDTO.getPosition() >= 0) {
                    schemeList.set(schemeDTO.getPosition(), schemeDTO);
                    schemeAdapter.notifyItemChanged(schemeDTO.getPosition());
                } else {
                    schemeList.add(schemeDTO);
                    schemeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initRvAttachment() {
        // Four-column grid; this layout manager is built with the application context, not the
        // activity.
        rvAttachment.setLayoutManager(new CannotScrollGridLayoutManager(
                ZbjApplication.getInstance().getApplicationContext(), 4));
        rvAttachment.setItemAnimator(new DefaultItemAnimator());
        imageList = new ArrayList<>();
        // The adapter gets the same list object as imageList, so changes made here show up once
        // notified.
        addImageAdapter = new AddImageAdapter(getActivity(), MAX_IMAGES, imageList);
        addImageAdapter.setOnItemClickListener(new AddImageAdapter.OnItemClickListener() {
            @Override
            public void onAddButtonClick(View view) {
                showSettingDialog();
            }

            @Override
            public void onDeleteButtonClick(View v, int position) {
                // Removes by the position the adapter reports, then redraws the whole grid so
                // later positions shift.
                imageList.remove(position);
                addImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onImageClick(View view, int position) {
                ArrayList<String> urls = new ArrayList<>();
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        String url = String.valueOf(imageList.get(i));
                        urls.add(url);
                    }
                }
                Intent intent = new Intent(getActivity(), PictureViewerActivity.class);
                intent.putStringArrayListExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                getActivity().startActivity(intent);
            }
        });
        rvAttachment.setAdapter(addImageAdapter);
    }


    /**
     * Vertical list of payment schemes with dividers, backed by schemeList.
     */
    private void initRvScheme() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvScheme.setLayoutManager(linearLayoutManager);
        rvScheme.setItemAnimator(new DefaultItemAnimator());
        rvScheme.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        schemeList = new ArrayList<>();
        schemeAdapter = new ReceiveMoneySchemeAdapter(getActivity(), schemeList);
        schemeAdapter.setOnItemClickListener(new ReceiveMoneySchemeAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                schemeList.remove(position);
                schemeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(View view, int position) {
                // Stamps the row's index into the DTO before sending it, so the edited copy comes
                // back with a position and replaces this row.
                schemeList.get(position).setPosition(position);
                Intent intent = new Intent(getActivity(), ReceiveMoneySchemeActivity.class);
                intent.putExtra("receive_money_scheme", (Parcelable) schemeList.get(position));
                intent.putExtra(ARG_FROM_TYPE, ReceiveMoneySchemeActivity.TYPE_EDIT);
                startActivityForResult(intent, REQUEST_CODE_RECEIVE_MONEY_SCHEME);
            }
        });
        rvScheme.setAdapter(schemeAdapter);
    }

    /**
     * 开始日期选择
     */
    private void displayStartDate() {
        //关闭键盘
        KeyboardUtils.hideSoftInput(getActivity());
        // The picker opens on today and allows dates from 2010-01-01 to 2050-12-31; Calendar
        // months start at 0, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            selectedStartDate = date;
            // When an end date exists, the start must be strictly earlier. Picking a start equal
            // to or after the end clears both dates and shows a tip.
            if (selectedEndDate != null) {
                //判断结束时间是否大于开始时间
                if (selectedStartDate.before(selectedEndDate)) {
                    tvStartDate.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
                } else {
                    tvStartDate.setText(getString(R.string.please_choose));
                    tvEndDate.setText(getString(R.string.please_choose));
                    selectedStartDate=null;
                    selectedEndDate=null;
                    TipDialog.tipDialog(getActivity(), getString(R.string.end_time_after_start_time));
                }
            } else {
                tvStartDate.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.start_date))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        // The type array shows only year, month and day, with no time fields.
        pvTime.show();
    }

    /**
     * 结束日期选择
     */
    private void displayEndDate() {
        // Same picker as the start date, but it keeps selectedEndDate and checks the order from
        // the end side.
        KeyboardUtils.hideSoftInput(getActivity());
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            selectedEndDate = date;
            if (selectedStartDate != null) {
                // The end must be strictly later than the start; otherwise both dates go back to
                // "please choose".
                if (selectedEndDate.after(selectedStartDate)) {
                    tvEndDate.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
                } else {
                    tvStartDate.setText(getString(R.string.please_choose));
                    tvEndDate.setText(getString(R.string.please_choose));
                    selectedStartDate=null;
                    selectedEndDate=null;
                    TipDialog.tipDialog(getActivity(), getString(R.string.end_time_after_start_time));
                }
            } else {
                tvEndDate.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.end_date))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * 签约日期选择
     */
    private void displaySignDate() {
        KeyboardUtils.hideSoftInput(getActivity());
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        endDate.set(2050, 11, 31);
        // The sign date has no order rule; any picked day replaces the one shown.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            selectedSignDate = date;
            tvSignDate.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.sign_date))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * The id is always stored, even if null, but the label changes only for a non-empty
     * description, so a blank one keeps the old text.
     */
    private void setRelationBusinessData(String theBusinessId, String theBusinessDesc) {
        selectedBusinessId = theBusinessId;
        if (!TextUtils.isEmpty(theBusinessDesc)) {
            tvBusiness.setText(theBusinessDesc);
        }
    }

    /**
     * Clears the business and the contact id; the fresh ContactPersonDTO lets displayContact fill
     * in the new customer's default contact.
     */
    private void resetCustomerRelationData() {
        mContact = new ContactPersonDTO();
        selectedBusinessId = null;
        tvBusiness.setText("");
    }

    /**
     * Wraps a customer id in the criteria shape that presenter.loadContact expects.
     */
    private Criteria getCriteria(String customerId) {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCustomerId(customerId);
        criteria.setCondition(conditionBean);
        return criteria;
    }

    private void tipDialog(Context context, String customerName, String amount) {
        if (context != null) {
            // show() comes before setContentView so the custom layout replaces the content the
            // AlertDialog puts in place when first shown.
            AlertDialog mDialog = new AlertDialog.Builder(context).create();
            mDialog.show();
            mDialog.setCancelable(true);
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable());
            // A bare ColorDrawable background removes the default dialog frame around the custom
            // layout.
            window.setContentView(R.layout.dialog_add_order_confirm);
            TextView tvName = (TextView) window.findViewById(R.id.tv_name);
            setDetail(tvName, getString(R.string.emphasize_customer_name_format), customerName);
            TextView tvAmount = (TextView) window.findViewById(R.id.tv_amount);
            setDetail(tvAmount, getString(R.string.emphasize_contract_amount_format), amount);
            ((TextView) window.findViewById(R.id.tv_cancel)).setText(R.string.cancel);
            ((TextView) window.findViewById(R.id.tv_sure)).setText(R.string.sure);
            RelativeLayout rlCancel = (RelativeLayout) window.findViewById(R.id.rl_cancel);
            RelativeLayout rlSure = (RelativeLayout) window.findViewById(R.id.rl_sure);
            rlCancel.setOnClickListener(v -> {
                mDialog.dismiss();
            });
            rlSure.setOnClickListener(v -> {
                mDialog.dismiss();
                // Confirm is turned off at once to block double submission; the result and failure
                // handlers turn it back on.
                rlTopRight.setClickable(false);
                // With attachments, the order is sent only after every upload succeeds; with none,
                // it is sent at once.
                if (imageList != null && imageList.size() > 0) {
                    uploadFileList(oosKeyId, oosSecretKeyId, oosToken, oosEndPoint, oosBucket, imageList);
                } else {
                    submitOrder();
                }
            });
        }
    }

    /**
     * Fills a format string with the detail and renders it as HTML; API 24 and up use the overload
     * with flags, and an empty detail hides the view.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            v.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 24) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            v.setVisibility(View.GONE);
        }
    }

    private void showSettingDialog() {
        final HeadSettingDialog dialog = new HeadSettingDialog(getActivity());
        // The save-photo choice is hidden because this page only adds images; each remaining
        // choice starts its action and closes the dialog.
        if (dialog.getTvSavePhoto() != null) {
            dialog.getTvSavePhoto().setVisibility(View.GONE);
        }
        dialog.setClickListener(new HeadSettingDialog.OnHeadItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                startTakePhoto();
                dialog.dismissDialog();
            }

            @Override
            public void onPickFromAlbumClick() {
                startPickFromAlbum();
                dialog.dismissDialog();
            }

            @Override
            public void onSavePhotoClick() {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Builds a timestamped path for a camera photo; it returns null when external storage is not
     * writable.
     */
    private synchronized File savePath() {
        String imageName = DateFormat.format("yyyyMMdd_hhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File file = null;
        // With no writable storage the file stays null, and startTakePhoto then does nothing.
        if (FileUtils.isExternalStorageWritable()) {
            file = FileUtils.getExternalStorage("ZBJ", "zbj_images" + File.separator + imageName);
        }
        return file;
    }

    private void startPickFromAlbum() {
        // Asks the album picker for only the free slots: with 97 images it may return at most 3.
        int remainSize = MAX_IMAGES - imageList.size();
        MultiImageSelector.create()
                .showCamera(false)
                .count(remainSize)
                .multi()
                .start(this, REQUEST_PICK_FROM_ALBUM);
    }

    private void startTakePhoto() {
        File file = savePath();
        if (file != null) {
            // Stored before the camera opens, because the camera saves straight to this URI and
            // the result handler reads it.
            takePhotoUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    private void submitOrder() {
        OrderDetailSimpleDTO.DataBean bean = new OrderDetailSimpleDTO.DataBean();
        bean.setCompanyId(presenter.getCompanyId());
        bean.setCreateUserId(presenter.getUserId());
        bean.setCustomerId(selectedCustomerId);
        String amount = etContractAmount.getText().toString();
        bean.setFinalAmt(amount);
        // The dates are sent as the text shown in the views, formatted with TimeUtils.YMD_SDF when
        // a date was picked, not as the Date fields.
        String startDate = tvStartDate.getText().toString();
        bean.setStartDate(startDate);
        String endDate = tvEndDate.getText().toString();
        bean.setEndDate(endDate);
        String signDate = tvSignDate.getText().toString();
        bean.setOrderDate(signDate);
        // The sign person comes from the logged-in user unless the sharer picker replaced it.
        bean.setUserId(signPerson.getId());
        bean.setUserName(signPerson.getName());
        bean.setContactPersonId(mContact.getId());
        String remark = etRemark.getText().toString();
        bean.setComment(remark);
        // The single selected business id goes into the field named for a list of ids.
        bean.setSalesChanceIds(selectedBusinessId);
        bean.setUploadFileUrlList(uploadedFile);
        bean.setReceivedPaymentDTOList(schemeList);
        // With no presenter nothing is sent, and only the progress dialog is closed.
        if (presenter != null) {
            presenter.submitOrder(bean);
        }else{
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Uploads run only when all five OSS values from loadOOSTokenResult are present. If the token
     * never arrived, nothing is uploaded and the order is not submitted; the confirm button is
     * turned back on, a tip is shown and the token is requested again.
     */
    private void uploadFileList(String keyId, String secretKeyId, String token, String endpoint, String bucket, List<Uri> uploadFilePathList) {
        if (!TextUtils.isEmpty(keyId)
                && !TextUtils.isEmpty(secretKeyId)
                && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(endpoint)
                && !TextUtils.isEmpty(bucket)
                && uploadFilePathList != null) {
            // 重新提交时清空上次的上传进度
            count = 0;
            uploadedFile.clear();
            // A new OSS client is built for each batch from the current STS values.
            dialog = ProgressDialog.show(getActivity(), "", getString(R.string.uploading));
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(keyId, secretKeyId, token);
            OSS oss = new OSSClient(ZbjApplication.getInstance().getApplicationContext(), endpoint, credentialProvider);
            int total = uploadFilePathList.size();
            for (Uri item : uploadFilePathList) {
                // Only file-scheme URIs become File objects here; both the album and camera paths
                // produce that scheme.
                File file = new File(URI.create(item.toString()));
                String path = file.getPath();
                // The object key joins the folder, user id, current millis and a random double, so
                // keys made in the same millisecond still differ.
                String oosObjectKey = oosImgFolder + File.separator + presenter.getUserId() + System.currentTimeMillis() + Math.random() + ".jpg";
                asyncPutObjectFromLocalFile(oss, bucket, oosObjectKey, path, total);
            }
        } else {
            // Confirm is turned back on so the user can retry after the token reload.
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), getString(R.string.upload_failure));
            if (presenter != null) {
                presenter.loadOOSToken();
            }
        }
    }

    /**
     * Starts one asynchronous upload; the count reaches total once every file has been uploaded,
     * and only then is the order submitted, once. A failed file sends no order: the failure is
     * shown and confirm is turned back on.
     */
    public void asyncPutObjectFromLocalFile(OSS oss, String bucket, String objectKey, String uploadFilePath, final int total) {
        // The request uploads the local file at uploadFilePath under objectKey; the progress
        // callback is empty and only receives updates.
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // OSS callbacks run off the main thread, so count, uploadedFile and the views are
                // touched only inside a post to the main looper, which keeps them on one thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Only a success raises count, so count == total fires once per batch, when every
                    // upload has succeeded.
                    count++;
                    // The public URL is the server base URL joined directly to the object key,
                    // with no separator added.
                    uploadedFile.add(oosImgServerUrl + request.getObjectKey());
                    // The check on etContractAmount skips submitting when the view was destroyed
                    // and unbind nulled the bound fields.
                    if (count == total && etContractAmount != null) {//所有图片已上传完毕
                        submitOrder();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Failure handling is posted to the main looper, since submitFailure touches views
                // and the dialog.
                new Handler(Looper.getMainLooper()).post(AddOrderContractFragment.this::submitFailure);
            }
        });
    }
}
