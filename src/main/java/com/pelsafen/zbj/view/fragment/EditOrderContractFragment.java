/*
 * Lets the user edit an existing order or contract. The presenter loads the order detail, the
 * login user and object-storage credentials, and these results arrive through displayDetail,
 * displayUserInfo and loadOOSTokenResult to fill the form and fields. The user can then change
 * dates, sign person, contact, business opportunity and attachment images. On confirm, local
 * images are uploaded asynchronously to Alibaba OSS, each success adding its server URL to
 * uploadedFile. Images already on the server go straight into that list, and submitOrder builds
 * the request once nothing is left to upload. The presenter must be set through setPresenter
 * before onViewCreated, or nothing is loaded.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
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
import com.pelsafen.library.util.DateConvertUtils;
import com.pelsafen.library.util.DensityUtils;
import com.pelsafen.library.util.EditTextUtils;
import com.pelsafen.library.util.FileUtils;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.BusinessActivity;
import com.pelsafen.zbj.activity.PictureViewerActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.activity.SimpleContactActivity;
import com.pelsafen.zbj.contract.EditOrderContractContract;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.OrderDetailSimpleDTO;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.AddImageAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollGridLayoutManager;
import com.pelsafen.zbj.view.widget.dialog.HeadSettingDialog;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 编辑订单、合同。
 *
 * Use the {@link EditOrderContractFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EditOrderContractFragment extends BaseFragment implements EditOrderContractContract.View {
    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * strings or the fields stay null.
     */
    private static final String EXTRA_ORDER_ID = ".order_id";
    private static final String EXTRA_BUSINESS_ID = "business_id";
    private static final String EXTRA_BUSINESS_DESC = "business_desc";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.ll_sign_date)
    LinearLayout llSignDate;
    @BindView(R.id.tv_sign_person)
    TextView tvSignPerson;
    @BindView(R.id.ll_sign_person)
    LinearLayout llSignPerson;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.iv_enter)
    ImageView ivEnter;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;

    /**
     * Request codes that onActivityResult uses to tell results apart; the five values 0 to 4 are
     * all distinct.
     */
    private static final int REQUEST_CODE_SIGN_PERSON = 0;
    private static final int REQUEST_CODE_SELECTED_CONTACT = 1; // 选择联系人
    private static final int REQUEST_CODE_SELECTED_BUSINESS = 4; // 选择商机
    private static final int REQUEST_PICK_FROM_ALBUM = 2; // 从相册选择。
    private static final int REQUEST_TAKE_PHOTO = 3; // 从相机拍照。
    /**
     * Cap on imageList: it goes to the adapter, limits how many album images can be picked, and
     * trims the list after album or camera results.
     */
    private static final int MAX_IMAGES = 100; // 最多上传图片张数。

    private List<Uri> imageList; // 选择添加的图片。
    private AddImageAdapter addImageAdapter; // 选择添加图片的适配器。
    /**
     * Set before the camera is launched and added to imageList only when the camera returns
     * RESULT_OK.
     */
    private Uri takePhotoUri;

    /**
     * Read from the arguments; passed to loadDetail and sent back as the id of the submitted bean.
     */
    private String orderId;

    private EditOrderContractContract.Presenter presenter;
    private Unbinder unbinder;

    private LoginResult.DataEntity loginUserEntity;
    /**
     * Filled from the loaded detail; the contact and business pickers only open when it is
     * non-empty.
     */
    private String customerId; // 客户 Id。
    /**
     * businessId comes from the arguments, while selectedBusinessId is what submitOrder sends as
     * salesChanceIds; it starts from the argument and is replaced by the business picker result.
     */
    private String businessId;
    private String selectedBusinessId;
    private String businessDesc;
    /**
     * Start and end are compared inside the pickers, and a null value means no constraint from
     * that side; the sign date is stored but never compared.
     */
    private Date selectedStartDate;
    private Date selectedEndDate;
    private Date selectedSignDate;
    /**
     * Both objects are created in the constructor, so setters in displayUserInfo and displayDetail
     * and getters in submitOrder work before any picker runs; a picker result replaces the whole
     * object.
     */
    private Sharer.DataEntity.ContentEntity signPerson;
    private ContactPersonDTO mContact;
    /**
     * List of image URLs sent with the order: server images added on confirm plus the URL of each
     * successful upload. It is cleared at the start of every confirm.
     */
    private List<String> uploadedFile = new ArrayList<>();

    // 对象存储参数。
    private String oosKeyId;
    /**
     * Credentials and storage settings filled by loadOOSTokenResult; while any of the required
     * ones is empty, uploadFileList reports a failure instead of uploading.
     */
    private String oosSecretKeyId;
    private String oosToken;
    private String oosEndPoint;
    private String oosBucket;
    private String oosImgFolder; // 显示图片文件夹名字。
    /**
     * Concatenated directly with the object key in onSuccess, with no separator added between
     * them.
     */
    private String oosImgServerUrl; // 显示图片的 URL 前缀。

    /**
     * Created when uploads start and dismissed in submitResult, submitFailure, submitOrder without
     * a presenter, and onDestroyView.
     */
    private ProgressDialog dialog; // 进度条。

    public EditOrderContractFragment() {
        this.mContact = new ContactPersonDTO();
        this.signPerson = new Sharer.DataEntity.ContentEntity();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param orderId 订单 Id。
     * @param businessId 商机 Id。
     * @param businessDesc 商机描述。
     * @return A new instance of fragment EditOrderContractFragment.
     */
    public static EditOrderContractFragment newInstance(String orderId, String businessId, String businessDesc) {
        // Values go through the arguments Bundle, so they are available again in onCreate when the
        // framework recreates the fragment.
        EditOrderContractFragment fragment = new EditOrderContractFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ORDER_ID, orderId);
        args.putString(EXTRA_BUSINESS_ID, businessId);
        args.putString(EXTRA_BUSINESS_DESC, businessDesc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderId, businessId and businessDesc stay null, and loadDetail is
        // then called with a null id.
        if (getArguments() != null) {
            orderId = getArguments().getString(EXTRA_ORDER_ID);
            businessId = getArguments().getString(EXTRA_BUSINESS_ID);
            businessDesc = getArguments().getString(EXTRA_BUSINESS_DESC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_order_contract, container, false);
        // Binding must come first because initRvAttachment uses rvAttachment; the Unbinder is kept
        // so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, rootView);
        // Creates imageList and its adapter here, before initData starts the loads, so
        // displayDetail can add server images to an existing list.
        initRvAttachment();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so all bound views exist when listeners are attached and data
        // is requested.
        initListener();
        initData();
    }

    private void initListener() {
        // When the remark box can scroll vertically, the parent is asked to stop intercepting
        // touches so the text scrolls rather than the page, and is released again on ACTION_UP.
        // Returning false leaves normal EditText handling in place.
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
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.edit_order_contract));
        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);

        KeyboardUtils.hideSoftInput(getActivity());

        // A business passed in the arguments is shown straight away and becomes the selected
        // business before any detail is loaded.
        if (!TextUtils.isEmpty(businessId)) {
            selectedBusinessId = businessId;
            setRelationBusinessData(businessId, businessDesc);
        }

        // All three requests are started together, and their results come back through the View
        // callbacks in whatever order they finish.
        if (presenter != null) {
            presenter.loadOOSToken();
            presenter.loadUserInfo();
            presenter.loadDetail(orderId);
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
        // Releases presenter subscriptions, unbinds the views and dismisses any progress dialog so
        // it does not stay attached after the view is gone.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(EditOrderContractContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayUserInfo(LoginResult.DataEntity result) {
        // Makes the login user the default sign person. displayDetail also writes signPerson's id
        // and name, even when they are empty, so the values come from whichever of the two
        // callbacks runs last.
        loginUserEntity = result;
        tvSignPerson.setText(result.getName());
        signPerson.setName(result.getName());
        signPerson.setId(result.getId());
    }

    @Override
    public void displayDetail(OrderDetailSimpleDTO orderDetailSimpleDTO) {
        // A null response or missing data leaves the form untouched.
        if (orderDetailSimpleDTO != null && orderDetailSimpleDTO.getData() != null) {
            OrderDetailSimpleDTO.DataBean detail = orderDetailSimpleDTO.getData();

            // 编号
            if (!TextUtils.isEmpty(detail.getCode())) {
                tvCode.setText(detail.getCode());
            }

            // 客户名称。
            if (!TextUtils.isEmpty(detail.getCustomerName())) {
                tvCustomerName.setText(detail.getCustomerName());
            }
            // 客户 Id。
            customerId = detail.getCustomerId();

            // 合同金额。
            if (!TextUtils.isEmpty(detail.getFinalAmt())) {
                tvContractAmount.setText(detail.getFinalAmt());
            }

            // 开始时间。
            if (!TextUtils.isEmpty(detail.getStartDate())) {
                tvStartDate.setText(detail.getStartDate());
                // The loaded date takes part in the pickers' order check; one that does not parse
                // is left out.
                try {
                    selectedStartDate = DateConvertUtils.convertStringToDate(detail.getStartDate());
                } catch (Exception e) {
                }
            }

            // 结束时间。
            if (!TextUtils.isEmpty(detail.getEndDate())) {
                tvEndDate.setText(detail.getEndDate());
                // The loaded date takes part in the pickers' order check; one that does not parse
                // is left out.
                try {
                    selectedEndDate = DateConvertUtils.convertStringToDate(detail.getEndDate());
                } catch (Exception e) {
                }
            }

            // 签订日期。
            if (!TextUtils.isEmpty(detail.getOrderDate())) {
                tvSignDate.setText(detail.getOrderDate());
            } else {
                // With no order date, today's date in YMD_SDF format is shown. submitOrder sends
                // this text as the order date.
                tvSignDate.setText(TimeUtils.date2String(new Date(), TimeUtils.YMD_SDF));
            }

            // 签订人。
            if (!TextUtils.isEmpty(detail.getUserName())) {
                tvSignPerson.setText(detail.getUserName());
            }
            // Set unconditionally, so a detail without a user overwrites the sign person with
            // empty values.
            signPerson.setId(detail.getUserId());
            signPerson.setName(detail.getUserName());

            // 联系人。
            if (!TextUtils.isEmpty(detail.getContactPersonName())) {
                tvContact.setText(detail.getContactPersonName());
            }
            // The contact id and name are copied even when empty; submitOrder sends only the id.
            mContact.setId(detail.getContactPersonId());
            mContact.setName(detail.getContactPersonName());

            // 备注。
            if (!TextUtils.isEmpty(detail.getComment())) {
                etRemark.setText(detail.getComment());
            }

            // 附件图片
            if (detail.getUploadFileUrlList() != null && detail.getUploadFileUrlList().size() > 0) {
                for (String item : detail.getUploadFileUrlList()) {
                    imageList.add(Uri.parse(item));
                }
                addImageAdapter.notifyDataSetChanged();
            }

            // 商机。
            if (!TextUtils.isEmpty(businessId)) {
                tvBusiness.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    @Override
    public void submitResult(SimpleResult result) {
        if (dialog != null) {
            dialog.dismiss();
        }

        // A code other than 200 turns the confirm button back on and shows the server message. A
        // 200 returns RESULT_OK to the host activity and closes it.
        if (result.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void submitFailure() {
        if (dialog != null) {
            dialog.dismiss();
        }

        // The null check covers failures that arrive after onDestroyView, when ButterKnife has
        // cleared the bound views.
        if (rlTopRight != null) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), getString(R.string.upload_failure));
        }
    }

    @Override
    public void loadOOSTokenResult(OosBean oosBean) {
        // A null bean keeps any credentials loaded earlier.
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

    @OnClick({R.id.ll_start_date, R.id.ll_end_date, R.id.ll_sign_date,
            R.id.ll_sign_person, R.id.ll_contact, R.id.rl_top_left, R.id.rl_business, R.id.rl_top_right})
    public void onViewClicked(View view) {
        // Routes every bound click by view id to a picker, a child activity, closing, or confirm.
        switch (view.getId()) {
            case R.id.ll_start_date:
                displayStartDate();
                break;
            case R.id.ll_end_date: // 结束时间。
                displayEndDate();
                break;
            case R.id.ll_sign_date: // 签订日期。
                displaySignDate();
                break;
            case R.id.ll_sign_person: // 签订人。
                Intent intentSP = new Intent(getActivity(), SharerActivity.class);
                intentSP.putExtra("from_type", SharerActivity.TYPE_CHECK_SINGLE);
                startActivityForResult(intentSP, REQUEST_CODE_SIGN_PERSON);
                break;
            case R.id.ll_contact: // 联系人。
                // Without a customer id, a tap on the contact row is ignored silently; the
                // business row shows a tip instead.
                if (!TextUtils.isEmpty(customerId)) {
                    Intent intentC = new Intent(getActivity(), SimpleContactActivity.class);
                    intentC.putExtra(".customer_id", customerId);
                    startActivityForResult(intentC, REQUEST_CODE_SELECTED_CONTACT);
                }
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_business: // 商机。
                if (TextUtils.isEmpty(customerId)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_order_relation_customer));
                } else {
                    Intent intentB = new Intent(getActivity(), BusinessActivity.class);
                    intentB.putExtra("from_type", BusinessActivity.TYPE_SELECT);
                    intentB.putExtra("customer_id", customerId);
                    startActivityForResult(intentB, REQUEST_CODE_SELECTED_BUSINESS);
                }
                break;
            case R.id.rl_top_right: // 确定。
                KeyboardUtils.hideSoftInput(getActivity());
                // Turned off to block a second submit; submitResult or submitFailure turns it back
                // on.
                rlTopRight.setClickable(false);
                // 重新提交时清空上次的上传结果和计数。
                uploadedFile.clear();
                // Reset together with uploadedFile so a retry counts only the uploads of this
                // attempt.
                count = 0;
                List<Uri> tempImageList = new ArrayList<>();
                for (Uri item : imageList) {
                    if (item.toString().contains("file:///")) {
                        // 新选择的本地文件，需要上传。
                        tempImageList.add(item);
                    } else {
                        // 已在服务器上的图片文件。
                        uploadedFile.add(item.toString());
                    }
                }

                if (tempImageList.size() > 0) {
                    // If any credential, the endpoint or the bucket is empty, uploadFileList reports
                    // a failure through submitFailure, which makes rlTopRight clickable again.
                    uploadFileList(oosKeyId, oosSecretKeyId, oosToken, oosEndPoint, oosBucket, tempImageList);
                } else {
                    submitOrder();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch handles one request code; picker branches also require RESULT_OK and
        // non-null data.
        if (requestCode == REQUEST_CODE_SIGN_PERSON) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The returned parcelable replaces the whole sign person; an empty name clears the
                // text.
                signPerson = data.getParcelableExtra("selected_sharer");
                if (!TextUtils.isEmpty(signPerson.getName())) {
                    tvSignPerson.setText(signPerson.getName());
                } else {
                    tvSignPerson.setText("");
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CONTACT) { // 选择联系人。
            if (resultCode == Activity.RESULT_OK && data != null) {
                mContact = data.getParcelableExtra(".selected_contact");
                if (!TextUtils.isEmpty(mContact.getName())) {
                    tvContact.setText(mContact.getName());
                }
            }
        } else if (requestCode == REQUEST_PICK_FROM_ALBUM) { // 从相册选择。
            if (resultCode == Activity.RESULT_OK) {
                List<String> selectList = data.getStringArrayListExtra("select_result");
                for (String item : selectList) {
                    imageList.add(Uri.parse("file://" + item));
                }
                // The limit here is MAX_IMAGES; anything past it is dropped from the end, so the
                // earliest images are kept.
                if (imageList.size() > MAX_IMAGES) {
                    // For example, 98 images plus 5 selected makes 103, and subList(100,
                    // 103).clear() removes the last three.
                    imageList.subList(MAX_IMAGES, imageList.size()).clear();
                }
                addImageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) { // 从相机拍照。
            if (resultCode == Activity.RESULT_OK) {
                imageList.add(takePhotoUri);
                if (imageList.size() > MAX_IMAGES) {
                    imageList.subList(MAX_IMAGES, imageList.size()).clear();
                }
                addImageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_BUSINESS) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picker returns both id and description; setRelationBusinessData updates the
                // selected id even when the description is empty.
                setRelationBusinessData(data.getStringExtra("selected_id"),
                        data.getStringExtra("selected_description"));
            }
        }
    }

    /**
     * 初始化附件图片（选择）列表的 RecyclerView，相关设置。
     */
    private void initRvAttachment() {
        // A four-column grid for the attachment thumbnails.
        rvAttachment.setLayoutManager(new CannotScrollGridLayoutManager(ZbjApplication.getInstance()
                .getApplicationContext(), 4));
        rvAttachment.setItemAnimator(new DefaultItemAnimator());
        imageList = new ArrayList<>();
        // The adapter receives the same list instance plus MAX_IMAGES, so edits made here show
        // after notifyDataSetChanged.
        addImageAdapter = new AddImageAdapter(getActivity(), MAX_IMAGES, imageList);
        addImageAdapter.setOnItemClickListener(new AddImageAdapter.OnItemClickListener() {
            @Override
            public void onAddButtonClick(View view) {
                showSettingDialog();
            }

            @Override
            public void onDeleteButtonClick(View v, int position) {
                // Works for both kinds of image; a removed server image is not added to
                // uploadedFile on confirm, so it is dropped from the submitted list.
                imageList.remove(position);
                addImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onImageClick(View view, int position) {
                // Passes every image, local or server, as a string, and opens the viewer at the
                // tapped position.
                ArrayList<String> urls = new ArrayList<>();
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {

                        String url = imageList.get(i) + "";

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
     * 显示开始时间选择弹框。
     */
    private void displayStartDate() {
        KeyboardUtils.hideSoftInput(getActivity());
        // The picker opens on today's date inside the fixed range built below; Calendar months are
        // zero-based, so 0 and 11 mean January and December. The type array shows only year, month
        // and day.
        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010,0,1);
        endDate.set(2050,11,31);

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            selectedStartDate = date;
            // before() is strict, so a start that is not earlier than the chosen end clears both
            // dates and their labels, then shows the ordering tip.
            if (selectedEndDate != null) {
                if (selectedStartDate.before(selectedEndDate)) {
                    tvStartDate.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
                } else {
                    tvStartDate.setText(getString(R.string.please_choose));
                    tvEndDate.setText(getString(R.string.please_choose));
                    selectedStartDate = null;
                    selectedEndDate = null;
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
        pvTime.show();
    }

    /**
     * 显示结束时间选择弹框。
     */
    private void displayEndDate() {
        KeyboardUtils.hideSoftInput(getActivity());
        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010,0,1);
        endDate.set(2050,11,31);

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            selectedEndDate = date;
            if (selectedStartDate != null) {
                // Mirror of the start check: after() is strict, so an end not later than the start
                // clears both dates.
                if (selectedEndDate.after(selectedStartDate)) {
                    tvEndDate.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
                } else {
                    tvStartDate.setText(getString(R.string.please_choose));
                    tvEndDate.setText(getString(R.string.please_choose));
                    selectedStartDate = null;
                    selectedEndDate = null;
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
     * 显示签订时间选择弹框。
     */
    private void displaySignDate() {
        KeyboardUtils.hideSoftInput(getActivity());
        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010,0,1);
        endDate.set(2050,11,31);

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            // The sign date is taken as picked; it has no ordering check against the other dates.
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
     * 关联商机显示数据设置。
     */
    private void setRelationBusinessData(String theBusinessId, String theBusinessDesc) {
        // The id is always replaced, but the label and layout change only when a description is
        // given. The new layout params wrap the content, centre the view vertically and use 15 dp
        // and 35 dp side margins converted to pixels.
        selectedBusinessId = theBusinessId;
        if (!TextUtils.isEmpty(theBusinessDesc)) {
            tvBusiness.setText(theBusinessDesc);
            tvBusiness.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvBusiness.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_1));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.setMargins(DensityUtils.dip2px(getActivity(), 15), 0,
                    DensityUtils.dip2px(getActivity(), 35), 0);
            tvBusiness.setLayoutParams(layoutParams);
        }
    }

    /**
     * 显示设置对话框，图片选择方式。
     */
    private void showSettingDialog() {
        // Reuses the photo-source dialog with its save option hidden; each choice also dismisses
        // the dialog.
        final HeadSettingDialog dialog = new HeadSettingDialog(getActivity());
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
     * 构造拍照文件存储路径。
     *
     * @return 拍照文件存储路径。
     */
    private synchronized File savePath() {
        // The file name comes from the current time plus ".jpg", under a zbj_images folder in
        // external storage. The method returns null when external storage is not writable.
        String imageName = DateFormat.format("yyyyMMdd_hhhmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";
        return FileUtils.isExternalStorageWritable() ? FileUtils.getExternalStorage("ZBJ",
                "zbj_images" + File.separator + imageName) : null;
    }

    /**
     * 调用系统相册。
     */
    private void startPickFromAlbum() {
        // Passes the free slots as the selection limit, for example 96 images leave 4. At
        // MAX_IMAGES, the count passed is 0.
        int remainSize = MAX_IMAGES - imageList.size();
        MultiImageSelector.create()
                .showCamera(false)
                .count(remainSize)
                .multi()
                .start(this, REQUEST_PICK_FROM_ALBUM);
    }

    /**
     * 调用系统相机。
     */
    private void startTakePhoto() {
        // With no writable storage there is no file, and the camera is not started.
        File file = savePath();
        if (file != null) {
            takePhotoUri = Uri.fromFile(file);
            // EXTRA_OUTPUT makes the camera app write to the file, so the result intent is not
            // read; the URI is already held in takePhotoUri.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * 提交订单。
     */
    private void submitOrder() {
        // Dates are sent as the text shown in the TextViews, not as the Date fields. The images
        // sent are whatever uploadedFile holds at this moment.
        OrderDetailSimpleDTO.DataBean bean = new OrderDetailSimpleDTO.DataBean();
        bean.setId(orderId);
        bean.setUpdateUserId(presenter.getUserId());
        String startDate = tvStartDate.getText().toString();
        bean.setStartDate(startDate);
        String endDate = tvEndDate.getText().toString();
        bean.setEndDate(endDate);
        String signDate = tvSignDate.getText().toString();
        bean.setOrderDate(signDate);
        bean.setUserId(signPerson.getId());
        bean.setUserName(signPerson.getName());
        bean.setContactPersonId(mContact.getId());
        String remark = etRemark.getText().toString();
        bean.setComment(remark);
        bean.setSalesChanceIds(selectedBusinessId);
        bean.setUploadFileUrlList(uploadedFile);
        // Without a presenter nothing is sent, and only the progress dialog is closed.
        if (presenter != null) {
            presenter.submitOrder(bean);
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 上传文件组。
     *
     * @param keyId 授权 keyId。
     * @param secretKeyId 授权 keySecret 密钥。
     * @param token 授权 token 值。
     * @param endpoint 对象服务器地址。
     * @param bucket 存储空间名字。
     * @param uploadFilePathList 待上传文件（本地地址）列表。
     */
    private void uploadFileList(String keyId, String secretKeyId, String token, String endpoint, String bucket,
                               List<Uri> uploadFilePathList) {
        // All credentials, endpoint and bucket must be non-empty and the list non-null; otherwise
        // the attempt ends through submitFailure.
        if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(secretKeyId) && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(endpoint) && !TextUtils.isEmpty(bucket) && uploadFilePathList != null) {
            // Shown before the uploads start and closed by submitResult or submitFailure.
            dialog = ProgressDialog.show(getActivity(), "", getString(R.string.uploading));
            // 授权模式。
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(keyId, secretKeyId, token);
            OSS oss = new OSSClient(ZbjApplication.getInstance().getApplicationContext(), endpoint, credentialProvider);
            // total is the number of new files; each upload is started right away, so they finish
            // in no fixed order.
            int total = uploadFilePathList.size();
            for (Uri item : uploadFilePathList) {
                String path = new File(URI.create(item.toString())).getPath();
                // 对象名格式：图片文件夹名+"/"+用户 id+当前毫秒数+随机数+图片格式。
                String oosObjectKey = oosImgFolder + File.separator
                        + presenter.getUserId() + System.currentTimeMillis() + Math.random() + ".jpg";
                // The key joins the image folder, the user id, the current milliseconds and a
                // random double, so two uploads in the same millisecond still get different keys.
                asyncPutObjectFromLocalFile(oss, bucket, oosObjectKey, path, total);
            }
        } else {
            submitFailure();
        }
    }

    /**
     * Successful uploads of the current attempt, reset on confirm and changed only inside the
     * synchronized block in onSuccess.
     */
    private int count = 0; // 已成功的上传数。

    /**
     * 上传文件。异步上传。
     *
     * @param oss OSS 存储对象
     * @param bucket 空间名。
     * @param objectKey 表述对象的字符串，全局唯一。
     * @param uploadFilePath 上传文件路径。
     * @param total 本次待上传文件总数，全部结束后提交订单。
     */
    public void asyncPutObjectFromLocalFile(OSS oss, String bucket, String objectKey, String uploadFilePath,
                                            final int total) {
        // The progress callback does nothing, so the dialog shows no per-file progress.
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // Success and failure come back through this callback; the failure path switches to the UI
        // thread with runOnUiThread before touching the views.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Locking on the fragment keeps the increment, the list add and the total check
                // together when callbacks overlap. The tvStartDate check stops the submit after
                // the view is destroyed, when ButterKnife has cleared the fields.
                synchronized (EditOrderContractFragment.this) {
                    count++;
                    uploadedFile.add(oosImgServerUrl + request.getObjectKey());
                    // Only the callback whose increment reaches total submits the order, so the
                    // order goes out once every upload has succeeded, with their URLs plus any
                    // server images already in uploadedFile.
                    if (count == total && tvStartDate != null) {
                        submitOrder();
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException
                    serviceException) {
                // Only the client-side exception is printed; a service exception is not logged
                // here, but it still leads to submitFailure.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }

                // A failed upload sends no order: count stays below total, the failure is shown
                // and the confirm button is turned back on.
                getActivity().runOnUiThread(EditOrderContractFragment.this::submitFailure);
            }
        });
    }
}
