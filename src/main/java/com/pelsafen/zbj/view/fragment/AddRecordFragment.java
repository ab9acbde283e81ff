/*
 * Hosts the screen for writing a follow-up record against a customer, a task or a business, chosen
 * by the fromType argument, and sends it through an AddRecordContract presenter. newInstance packs
 * the ids into the arguments and onCreate unpacks them. initData then asks the presenter for
 * follow types, upload credentials, a default time and, for businesses, the stage list, and the
 * display and load callbacks store the answers. Pickers are launched for result, and
 * onActivityResult writes their answers back. On finish, clips upload first, then images, and
 * after the last upload callback a submit method builds a RecordDTO for the presenter.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelsafen.library.util.FileUtils;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.BusinessStageActivity;
import com.pelsafen.zbj.activity.NextFollowWarmingActivity;
import com.pelsafen.zbj.activity.PictureViewerActivity;
import com.pelsafen.zbj.activity.SimpleContactActivity;
import com.pelsafen.zbj.activity.TaskTypeActivity;
import com.pelsafen.zbj.contract.AddRecordContract;
import com.pelsafen.zbj.model.http.entity.AudioDTO;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.RecordDTO;
import com.pelsafen.zbj.model.http.entity.Recorder;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.StageDTO;
import com.pelsafen.zbj.model.http.entity.StageDTOWrap;
import com.pelsafen.zbj.service.LocationService;
import com.pelsafen.zbj.view.adapter.AddImageAdapter;
import com.pelsafen.zbj.view.adapter.RecorderAdapter;
import com.pelsafen.zbj.view.util.audio.AudioListener;
import com.pelsafen.zbj.view.util.audio.AudioRecorderButton;
import com.pelsafen.zbj.view.util.audio.MediaManager;
import com.pelsafen.zbj.view.widget.CannotScrollGridLayoutManager;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.dialog.HeadSettingDialog;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 添加跟进记录页面
 */
public class AddRecordFragment extends BaseFragment implements AddRecordContract.View {
    /**
     * ButterKnife fills these view fields in onCreateView. unbind in onDestroyView sets them to
     * null again, so code that can run after that checks for null first.
     */
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;

    @BindView(R.id.rl_stage)
    RelativeLayout rlStage;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.line_stage)
    View lineStage;

    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.line_contact)
    View lineContact;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.line_location)
    View lineLocation;

    @BindView(R.id.iv_show_keyboard)
    ImageView ivShowKeyboard;
    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.id_recorder_button)
    AudioRecorderButton mAudioRecorderButton;
    @BindView(R.id.rv_audio_recorder)
    RecyclerView rvAudioRecorder;

    @BindView(R.id.rl_next_warming)
    RelativeLayout rlNextWarming;
    @BindView(R.id.tv_next_warming)
    TextView tvNextWarming;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.line_type)
    View lineType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.app_bar_line)
    View appBarLine;

    /**
     * Argument keys. newInstance and onCreate must use the same strings, and some begin with a dot
     * while others do not.
     */
    private static final String ARG_FROM_TYPE = "from_type";//0:customer,1:task,2:business
    /**
     * EXTRA_CUSTOMER_ID also serves as the extra name handed to SimpleContactActivity.
     */
    private static final String EXTRA_COMPANY_ID = ".company_id";
    private static final String EXTRA_CUSTOMER_ID = ".customer_id";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";
    private static final String EXTRA_TASK_ID = ".task_id";
    private static final String EXTRA_BUSINESS_ID = ".business_id";
    private static final String EXTRA_BUSINESS_DESC = "business_desc";
    private static final String EXTRA_STAGE_ID = "stage_id";
    private static final String EXTRA_STAGE_NAME = ".stage_name";
    private static final String EXTRA_STAGE_TYPE = ".stage_type";
    private static final String EXTRA_BUSINESS_STATUS = ".business_status";

    /**
     * Values of fromType. Each one picks which submit method runs and which record type string and
     * ref id that method sends.
     */
    private static final int TYPE_CUSTOMER = 0;
    private static final int TYPE_TASK = 1;
    private static final int TYPE_BUSINESS = 2;

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each must
     * stay distinct from the others.
     */
    private static final int REQUEST_CODE_SELECTED_STAGE = 2;
    private static final int REQUEST_CODE_SELECTED_TYPE = 3;
    private static final int REQUEST_PICK_FROM_ALBUM = 1;
    private static final int REQUEST_CODE_SELECTED_CONTACT = 4;
    private static final int REQUEST_CODE_FOLLOW_WARMING = 5;
    private static final int REQUEST_TAKE_PHOTO = 0;

    /**
     * Without arguments this default of 0 makes the screen behave as the customer case.
     */
    private int fromType = 0;//0:customer,1:task,2:business
    private String companyId;
    private String customerId;
    private String customerName;
    private String taskId;
    private String businessId;
    private String businessDesc;
    private String stageId;
    private String stageName;
    private String stageType;
    private String businessStatus;

    /**
     * Upload settings, set only by loadOOSTokenResult. Until that callback arrives they stay null,
     * and the upload methods' emptiness checks then skip uploading altogether.
     */
    private String oosBucket;
    private String oosEndPoint;
    private String oosKeyId;
    private String oosSecretKeyId;
    private String oosToken;
    private String oosImgFolder;
    private String oosAudioFolder;
    private String oosImgServerUrl;

    /**
     * movedNodeId keeps the stage the screen opened with, while curNodeId follows the stage picked
     * in BusinessStageActivity. submitForBusiness compares the two to tell whether the stage
     * changed.
     */
    private String movedNodeId;
    private String curNodeId;
    /**
     * Declared as ArrayList so the whole list can travel in the Intent that opens the stage
     * editor. displayStage fills it.
     */
    private ArrayList<StageDTO> stageDTOList = new ArrayList<>();
    /**
     * Filled from the LXFS dictionary request. displayFollowType lists the dict values, and the
     * submit methods map the chosen value back to its dict number.
     */
    private List<DictDTO.DataEntity> followTypeList = new ArrayList<>();
    private ContactPersonDTO contact;

    /**
     * These four reminder values round-trip through NextFollowWarmingActivity. They go out under
     * fixed extra names on rl_next_warming and come back under the same names in onActivityResult.
     */
    private String typeCode;//提醒方式code
    private String typeValue;//提醒方式value
    private String customTimeValue;//自定义提醒提醒方式value
    private String customDetailsTimeValue;//自定义提醒下次提醒时间

    /**
     * recorderList holds the recorded clips. initRvRecorder replaces it with the list it shares
     * with RecorderAdapter.
     */
    private List<Recorder> recorderList = new ArrayList<>();
    /**
     * uploadedFile and uploadAudio collect the results of successful uploads. They are cleared at
     * the start of each submit attempt, so a retry does not send earlier URLs twice.
     */
    private List<String> uploadedFile = new ArrayList<>();
    private List<AudioDTO> uploadAudio = new ArrayList<>();
    private RecorderAdapter recorderAdapter;
    /**
     * playPosition is the adapter position of the clip now playing, or -1 when nothing plays.
     * mAnimView is the row view whose background shows the play animation.
     */
    private int playPosition = -1;
    private View mAnimView;

    /**
     * Set just before the camera starts and read when REQUEST_TAKE_PHOTO returns. The code takes
     * the photo location from this field, not from the returned Intent.
     */
    private Uri takePhotoUri;
    /**
     * Created in initRvImages and shared with addImageAdapter, so each change must be followed by
     * notifyDataSetChanged. Additions are trimmed to at most 8 entries.
     */
    private List<Uri> imageList;
    private AddImageAdapter addImageAdapter;

    private AddRecordContract.Presenter presenter;
    private Unbinder unbinder;
    /**
     * Shown only while clips upload, and dismissed by submitResult, submitFailure or
     * onDestroyView.
     */
    private ProgressDialog dialog;
    /**
     * count and audioCount tally finished image and audio uploads, failures included, against the
     * size of each batch. Both are reset to 0 when finish is pressed.
     */
    private int count = 0;
    private int audioCount = 0;

    private LocationBroadcastReceiver mReceiver;

    public AddRecordFragment() {
    }

    /**
     * Puts every id into the fragment arguments, where they survive recreation. Any string may be
     * null. Which ones the screen later reads depends on fromType, but companyId and customerId
     * are sent in every case.
     */
    public static AddRecordFragment newInstance(int fromType,
                                                String companyId,
                                                String customerId,
                                                String customerName,
                                                String taskId,
                                                String businessId,
                                                String businessDesc,
                                                String stageId,
                                                String stageName,
                                                String stageType,
                                                String businessStatus) {
        AddRecordFragment fragment = new AddRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_COMPANY_ID, companyId);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        args.putString(EXTRA_CUSTOMER_NAME, customerName);
        args.putString(EXTRA_TASK_ID, taskId);
        args.putString(EXTRA_BUSINESS_ID, businessId);
        args.putString(EXTRA_BUSINESS_DESC, businessDesc);
        args.putString(EXTRA_STAGE_ID, stageId);
        args.putString(EXTRA_STAGE_NAME, stageName);
        args.putString(EXTRA_STAGE_TYPE, stageType);
        args.putString(EXTRA_BUSINESS_STATUS, businessStatus);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            companyId = getArguments().getString(EXTRA_COMPANY_ID);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
            taskId = getArguments().getString(EXTRA_TASK_ID);
            businessId = getArguments().getString(EXTRA_BUSINESS_ID);
            businessDesc = getArguments().getString(EXTRA_BUSINESS_DESC);
            stageId = getArguments().getString(EXTRA_STAGE_ID);
            stageName = getArguments().getString(EXTRA_STAGE_NAME);
            stageType = getArguments().getString(EXTRA_STAGE_TYPE);
            businessStatus = getArguments().getString(EXTRA_BUSINESS_STATUS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_record
                , container, false);

        // Views are bound before initRvImages so rvImages exists. imageList is also created there,
        // before the text watcher from initListener can read its size.
        unbinder = ButterKnife.bind(this, rootView);
        initRvImages();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls need the views bound in onCreateView. initData also needs the presenter set
        // through setPresenter, or it skips every request.
        initListener();
        initData();
    }

    private void initListener() {
        // Only afterTextChanged does work. The other two callbacks are empty.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The finish button is usable when there is text or at least one image. With
                // neither, it is dimmed to 0.4 alpha and made unclickable. setSubmitState applies
                // the same rule when the image list changes.
                String contentStr = etContent.getText().toString();
                if (contentStr.length() > 0) {
                    tvTopRight.setAlpha(1f);
                    rlTopRight.setClickable(true);
                } else {
                    int size = imageList.size();
                    if (size > 0) {
                        tvTopRight.setAlpha(1f);
                        rlTopRight.setClickable(true);
                        return;
                    }
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                }
            }
        });
    }

    private void initData() {
        // Starts with the finish button dimmed and unclickable until text or an image is added.
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.add_follow_record));
        tvTopRight.setText(getString(R.string.finish));
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setAlpha(0.4f);
        rlTopRight.setClickable(false);
        // Requests the default next-contact time under the record type string for fromType: KH
        // with customerId, RW with taskId, or XSJH with businessId.
        if (fromType == TYPE_CUSTOMER) {
            if (presenter != null) {
                presenter.loadTime(customerId, "KH");
            }
        } else if (fromType == TYPE_TASK) {
            if (presenter != null) {
                presenter.loadTime(taskId, "RW");
            }
        } else if (fromType == TYPE_BUSINESS) {
            if (!TextUtils.isEmpty(stageName)) {
                tvStage.setText(stageName);
            }
            // Both stage ids start at the passed stageId, so an unchanged stage makes them equal
            // in submitForBusiness.
            movedNodeId = stageId;
            curNodeId = stageId;
            if (presenter != null) {
                presenter.loadStage(businessId);
                presenter.loadTime(businessId, "XSJH");
            }
        }
        // SOFT_INPUT_ADJUST_PAN pans the window to keep the focused field visible instead of
        // resizing the layout.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Only the business case shows the stage row and its divider.
        if (fromType == TYPE_CUSTOMER || fromType == TYPE_TASK) {
            rlStage.setVisibility(View.GONE);
            lineStage.setVisibility(View.GONE);
        }

        if (presenter != null) {
            // Loads the follow types for the company and fetches the upload credentials early, so
            // both are ready before finish is pressed.
            presenter.load(companyId, "LXFS");
            presenter.loadOOSToken();
        }

        // Each finished recording becomes a Recorder with its length in seconds and its file path.
        // onFinish reads recorderList and recorderAdapter when it runs, so it uses the ones that
        // initRvRecorder creates just below.
        mAudioRecorderButton.setAudioListener(new AudioListener() {
            @Override
            public void wellPrepared() {
            }

            @Override
            public void onFinish(float seconds, String filePath) {
                Recorder recorder = new Recorder();
                recorder.setTime(seconds);
                recorder.setFilePath(filePath);
                recorderList.add(recorder);
                recorderAdapter.notifyDataSetChanged();
            }
        });
        initRvRecorder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MediaManager is used through static calls. Clip playback pauses and resumes with the
        // fragment and is released in onDestroy.
        MediaManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaManager.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(AddRecordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Appends rather than replaces, so every call adds its entries to followTypeList. A null
     * result or null data leaves the list as it is.
     */
    @Override
    public void displayInformation(DictDTO dictDTO) {
        if (dictDTO != null && dictDTO.getData() != null) {
            followTypeList.addAll(dictDTO.getData());
        }
    }

    /**
     * Stores the temporary credentials, endpoint, bucket, folders and server URL that the upload
     * methods read. A null bean keeps any earlier values.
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
            oosAudioFolder = oosBean.getAudioFolder();
            oosImgServerUrl = oosBean.getImgServerUrl();
        }
    }

    /**
     * Appends the loaded stages to the list passed to the stage editor. A null wrapper or null
     * data adds nothing.
     */
    @Override
    public void displayStage(StageDTOWrap stageDTOWrap) {
        if (stageDTOWrap != null && stageDTOWrap.getData() != null) {
            stageDTOList.addAll(stageDTOWrap.getData());
        }
    }

    /**
     * Fills tvTime only when the result carries non-empty data. The submit methods send tvTime's
     * text as the next contact time.
     */
    @Override
    public void displayTime(SimpleResult result) {
        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData())) {
            tvTime.setText(result.getData());
        }
    }

    /**
     * Any code other than 200 makes the finish button clickable again and shows the server
     * message. A code of 200 returns RESULT_OK to the calling activity and closes it.
     */
    @Override
    public void submitResult(SimpleResult result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (result.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * The rlTopRight check skips the button reset and the tip once the views have been unbound.
     */
    @Override
    public void submitFailure() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (rlTopRight != null) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), getString(R.string.upload_failure));
        }
    }

    /**
     * One handler for all the bound rows, dispatched on the clicked view's id.
     */
    @OnClick({R.id.rl_stage, R.id.rl_type, R.id.rl_contact, R.id.tv_location,
            R.id.rl_time, R.id.rl_next_warming, R.id.iv_show_keyboard, R.id.rl_top_left,
            R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_stage:
                // A business with status ZT, or a current stage type of ZT, cannot change stage.
                // stageType is updated by stage picks, so this check also sees stages picked
                // earlier on this screen.
                if ("ZT".equalsIgnoreCase(businessStatus)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.pause_status_cannot_edit));
                    return;
                }
                if ("ZT".equalsIgnoreCase(stageType)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.stage_over));
                    return;
                }
                if (stageDTOList != null) {
                    // Opens the stage editor in edit mode with both node ids, the business and
                    // customer details and the loaded stages. Its answer returns under
                    // REQUEST_CODE_SELECTED_STAGE.
                    Intent intentS = new Intent(getActivity(),
                            BusinessStageActivity.class);
                    intentS.putExtra("from_type", BusinessStageActivity.TYPE_EDIT);
                    intentS.putExtra("moved_node_Id", movedNodeId);
                    intentS.putExtra("cur_node_Id", curNodeId);
                    intentS.putExtra("business_Id", businessId);
                    intentS.putExtra("business_desc", businessDesc);
                    intentS.putExtra("customer_id", customerId);
                    intentS.putExtra("customer_name", customerName);
                    intentS.putExtra("stage_list", stageDTOList);
                    startActivityForResult(intentS, REQUEST_CODE_SELECTED_STAGE);
                }
                break;
            case R.id.rl_type:
                displayFollowType();
                break;
            case R.id.rl_contact:
                // Opens the contact picker for this customer. Its answer returns under
                // REQUEST_CODE_SELECTED_CONTACT.
                Intent intentC = new Intent(getActivity(), SimpleContactActivity.class);
                intentC.putExtra(EXTRA_CUSTOMER_ID, customerId);
                startActivityForResult(intentC, REQUEST_CODE_SELECTED_CONTACT);
                break;
            case R.id.tv_location: {
                // Locating starts only if at least one of the GPS, network or passive providers is
                // enabled; otherwise a failure tip is shown.
                LocationManager lm = (LocationManager) getActivity()
                        .getSystemService(Context.LOCATION_SERVICE);
                boolean gpsOk = lm
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean netOk = lm
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                boolean passiveOk = lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
                if (!gpsOk && !netOk && !passiveOk) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.locating_fault));
                } else {
                    // The receiver is registered before the service starts so the address
                    // broadcast has a listener. tvLocation stays unclickable until a broadcast
                    // arrives, which keeps repeated taps from registering more receivers.
                    regReceiver();
                    startLocationService();
                    tvLocation.setClickable(false);
                }
            }
            break;
            case R.id.rl_time:
                displayStartTime();
                break;
            case R.id.rl_next_warming:
                // Sends the current reminder settings so the picker can show them. The reply
                // returns under REQUEST_CODE_FOLLOW_WARMING.
                Intent intent = new Intent(getActivity(), NextFollowWarmingActivity.class);
                intent.putExtra("type_code", typeCode);
                intent.putExtra("type_value", typeValue);
                intent.putExtra("time_value", customTimeValue);
                intent.putExtra("return_time_value", customDetailsTimeValue);
                startActivityForResult(intent, REQUEST_CODE_FOLLOW_WARMING);
                break;
            case R.id.iv_show_keyboard:
                KeyboardUtils.showSoftKeyboard(etContent);
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_top_right:
                // A follow type is required before submitting.
                String type = tvType.getText().toString();
                if (TextUtils.isEmpty(type)) {
                    TipDialog.tipDialog(getActivity(),
                            getString(R.string.please_choose_follow_type));
                } else {
                    // Disables the button and resets the counters and result lists for a fresh
                    // attempt. Clips are uploaded first if there are any, otherwise images,
                    // otherwise the record is submitted at once. Upload callbacks carry the chain
                    // on, and the presenter's reply makes the button usable again on failure.
                    rlTopRight.setClickable(false);
                    count = 0;
                    audioCount = 0;
                    uploadedFile.clear();
                    uploadAudio.clear();
                    if (recorderList != null && recorderList.size() > 0) {
                        uploadAudioList(oosKeyId, oosSecretKeyId, oosToken,
                                oosEndPoint, oosBucket, recorderList);
                    } else if (imageList != null && imageList.size() > 0) {
                        uploadFileList(oosKeyId, oosSecretKeyId, oosToken,
                                oosEndPoint, oosBucket, imageList);
                    } else if (fromType == TYPE_CUSTOMER) {
                        submitForCustomer();
                    } else if (fromType == TYPE_TASK) {
                        submitForTask();
                    } else if (fromType == TYPE_BUSINESS) {
                        submitForBusiness();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes each picker's answer back into fields and views. A result that is not RESULT_OK is
     * ignored, and most cases also ignore a null Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote its file to takePhotoUri. The list is then trimmed to its
                    // first 8 entries, so a ninth image is dropped.
                    imageList.add(takePhotoUri);
                    if (imageList.size() > 8) {
                        imageList.subList(8, imageList.size()).clear();
                    }
                    addImageAdapter.notifyDataSetChanged();
                    setSubmitState();
                }
                break;
            case REQUEST_PICK_FROM_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> selectList = data.getStringArrayListExtra("select_result");
                    for (String item : selectList) {
                        imageList.add(Uri.parse("file://" + item));
                    }
                    if (imageList.size() > 8) {
                        imageList.subList(8, imageList.size()).clear();
                    }
                    addImageAdapter.notifyDataSetChanged();
                    setSubmitState();
                }
                break;
            case REQUEST_CODE_SELECTED_STAGE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    StageDTO stageDTO = data.getParcelableExtra("back_node");
                    // A named stage updates the label, curNodeId and stageType, which
                    // submitForBusiness reads.
                    if (!TextUtils.isEmpty(stageDTO.getName())) {
                        tvStage.setText(stageDTO.getName());
                        curNodeId = stageDTO.getId();
                        stageType = stageDTO.getType();
                        // For node id SD or WX, the arrow is removed, the row becomes unclickable
                        // and the activity result is set to -1, the value of Activity.RESULT_OK.
                        if ("SD".equals(stageDTO.getId()) || "WX".equals(stageDTO.getId())) {
                            tvStage.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    null, null);
                            rlStage.setClickable(false);
                            getActivity().setResult(-1);
                        }
                    }
                }
                break;
            case REQUEST_CODE_SELECTED_TYPE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The chosen type name goes into tvType. The finish check and the submit
                    // methods both read it from there.
                    String selectedRepeat = data.getStringExtra("selected_name");
                    if (!TextUtils.isEmpty(selectedRepeat)) {
                        tvType.setText(selectedRepeat);
                    }
                }
                break;
            case REQUEST_CODE_SELECTED_CONTACT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picked contact is kept so the submit methods can send its id. The label
                    // changes only when the contact has a name.
                    contact = data.getParcelableExtra(".selected_contact");
                    if (!TextUtils.isEmpty(contact.getName())) {
                        tvContact.setText(contact.getName());
                    }
                }
                break;
            case REQUEST_CODE_FOLLOW_WARMING:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // All four reminder values are stored even when empty. The label shows
                    // customTimeValue for definedRemind when one is set, and typeValue otherwise.
                    // If the code or the value is empty, the label stays as it was.
                    typeCode = data.getStringExtra("type_code");
                    typeValue = data.getStringExtra("type_value");
                    customTimeValue = data.getStringExtra("time_value");
                    customDetailsTimeValue = data.getStringExtra("return_time_value");
                    if (!TextUtils.isEmpty(typeCode) && !TextUtils.isEmpty(typeValue)) {
                        if (!TextUtils.isEmpty(customTimeValue)
                                && typeCode.equalsIgnoreCase("definedRemind")) {
                            tvNextWarming.setText(customTimeValue);
                        } else {
                            tvNextWarming.setText(typeValue);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up a four-column non-scrolling grid over imageList. The adapter's add button opens the
     * photo source dialog. Delete removes one entry and rechecks the finish button. Tapping an
     * image opens PictureViewerActivity with every Uri as a string and the tapped index.
     */
    private void initRvImages() {
        // Built with the application context rather than the activity context.
        rvImages.setLayoutManager(new CannotScrollGridLayoutManager(
                ZbjApplication.getInstance().getApplicationContext(), 4));
        rvImages.setItemAnimator(new DefaultItemAnimator());
        imageList = new ArrayList<>();
        addImageAdapter = new AddImageAdapter(getActivity(), imageList);
        addImageAdapter.setOnItemClickListener(new AddImageAdapter.OnItemClickListener() {
            @Override
            public void onAddButtonClick(View view) {
                showSettingDialog();
            }

            @Override
            public void onDeleteButtonClick(View v, int position) {
                imageList.remove(position);
                addImageAdapter.notifyDataSetChanged();
                setSubmitState();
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
                Intent intent = new Intent(getActivity(),
                        PictureViewerActivity.class);
                intent.putStringArrayListExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                getActivity().startActivity(intent);
            }
        });
        rvImages.setAdapter(addImageAdapter);
    }

    /**
     * Replaces recorderList with a new list shared by RecorderAdapter. The audio listener set in
     * initData adds to this list.
     */
    private void initRvRecorder() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(getActivity());
        rvAudioRecorder.setLayoutManager(linearLayoutManager);
        recorderList = new ArrayList<>();
        recorderAdapter = new RecorderAdapter(getActivity(), recorderList, 0);
        recorderAdapter.setOnItemViewClickListener(new RecorderAdapter.OnItemClickListener() {
            @Override
            public void onDeleteRecorderClick(View v, int position) {
                // Deleting any clip first stops playback and restores the icon. Positions shift
                // after a removal, so a kept playPosition could point at the wrong row.
                if (mAnimView != null) {
                    mAnimView.setBackgroundResource(R.mipmap.icon_voice_ash);
                    mAnimView = null;
                }
                MediaManager.release();
                playPosition = -1;
                recorderList.remove(position);
                recorderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayRecorderClick(final View view, final int position) {
                // Tapping the row that is playing stops it.
                if (playPosition == position) {
                    mAnimView.setBackgroundResource(R.mipmap.icon_voice_ash);
                    MediaManager.release();
                    playPosition = -1;
                } else {
                    // Tapping another row restores the old row's icon, starts the play animation
                    // on the new view, records its position and plays its file. When playback
                    // completes, the icon is restored and playPosition returns to -1.
                    if (mAnimView != null) {
                        mAnimView.setBackgroundResource(R.mipmap.icon_voice_ash);
                        mAnimView = null;
                    }
                    mAnimView = view;
                    mAnimView.setBackgroundResource(R.drawable.play_anim);
                    AnimationDrawable anim = (AnimationDrawable) mAnimView.getBackground();
                    anim.start();
                    playPosition = position;

                    MediaManager.playSound(recorderList.get(position).getFilePath(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mAnimView.setBackgroundResource(R.mipmap.icon_voice_ash);
                                    playPosition = -1;
                                }
                            });
                }
            }
        });
        rvAudioRecorder.setAdapter(recorderAdapter);
    }

    /**
     * Sends the dict value of every follow type, plus the current choice if there is one, to
     * TaskTypeActivity. With an empty list, for example before the LXFS dictionary has loaded,
     * nothing opens.
     */
    private void displayFollowType() {
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> dictValueList = new ArrayList<>();
        for (DictDTO.DataEntity item : followTypeList) {
            dictValueList.add(item.getDictValue());
        }
        if (dictValueList.size() > 0) {
            Intent intentTP = new Intent(getActivity(),
                    TaskTypeActivity.class);
            intentTP.putExtra("view_title", getString(R.string.follow_type));
            intentTP.putExtra("value_list", dictValueList);
            String type = tvType.getText().toString();
            if (!TextUtils.isEmpty(type)) {
                intentTP.putExtra("select_value", type);
            }
            startActivityForResult(intentTP, REQUEST_CODE_SELECTED_TYPE);
        }
    }

    /**
     * Builds a date-only picker, with year, month and day shown and time hidden, that starts at
     * today. The chosen date goes into tvTime in the TimeUtils.YMD_SDF format.
     */
    private void displayStartTime() {
        KeyboardUtils.hideSoftInput(getActivity());
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker range runs from 1900-01-01 to 2050-12-31. Calendar months are zero-based, so
        // 0 is January and 11 is December.
        startDate.set(1900, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            String startTime = TimeUtils.date2String(date, TimeUtils.YMD_SDF);
            tvTime.setText(startTime);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * Uses the head settings dialog with its save option hidden. Both picture choices start their
     * picker and then dismiss the dialog.
     */
    private void showSettingDialog() {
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
     * Limits the selector to the free slots; for example, 3 images already held gives a count of
     * 5. The selector's own camera tile is turned off.
     */
    private void startPickFromAlbum() {
        int remainSize = 8 - imageList.size();
        MultiImageSelector
                .create()
                .showCamera(false)
                .count(remainSize)
                .multi()
                .start(this, REQUEST_PICK_FROM_ALBUM);
    }

    /**
     * The photo goes to a file on external storage. When savePath returns null because that
     * storage is not writable, the camera does not start.
     */
    private void startTakePhoto() {

        File file = savePath();
        if (file != null) {
            takePhotoUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * Names the file from the current time with the given pattern in the China locale, plus .jpg,
     * under zbj_images in the ZBJ storage folder. Returns null when external storage is not
     * writable.
     */
    private synchronized File savePath() {
        String imageName = DateFormat.format("yyyyMMdd_hhhmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";
        return FileUtils.isExternalStorageWritable()
                ? FileUtils.getExternalStorage("ZBJ","zbj_images"+ File.separator
                + imageName) : null;
    }

    /**
     * Applies the same enable rule as the text watcher: images or text make the button usable, and
     * neither dims and disables it.
     */
    private void setSubmitState() {
        if (imageList.size() > 0) {
            tvTopRight.setAlpha(1f);
            rlTopRight.setClickable(true);
        } else {
            String content = etContent.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                tvTopRight.setAlpha(1f);
                rlTopRight.setClickable(true);
            } else {
                tvTopRight.setAlpha(0.4f);
                rlTopRight.setClickable(false);
            }
        }
    }

    /**
     * Builds the record from the screen: the follow type's dict number, the optional contact id,
     * the text, the uploaded image and audio results, the address and the next contact time. It is
     * sent with type KH and customerId as the ref id.
     */
    private void submitForCustomer() {
        RecordDTO contentEntity = new RecordDTO();

        String type = tvType.getText().toString();
        // The first follow type whose value equals the shown text supplies the way. If none
        // matches, way stays unset.
        for (DictDTO.DataEntity item : followTypeList) {
            if (item.getDictValue().equals(type)) {
                contentEntity.setWay(item.getDictNum());
                break;
            }
        }
        if (contact != null) {
            contentEntity.setContactPersonId(contact.getId());
        }
        contentEntity.setContent(etContent.getText().toString());
        // The lists are passed as they are, so they hold whatever the upload callbacks added
        // before this call. Failed uploads are simply absent.
        contentEntity.setImageUrlList(uploadedFile);
        contentEntity.setAudioUrlList(uploadAudio);
        contentEntity.setAddress(tvLocation.getText().toString());
        contentEntity.setNextContactTime(tvTime.getText().toString());

        contentEntity.setType("KH");
        contentEntity.setCreateUserId(presenter.getUserId());
        contentEntity.setRefId(customerId);
        contentEntity.setCompanyId(companyId);
        contentEntity.setCustomerId(customerId);
        contentEntity.setCreateUserName(presenter.getUserName());
        // The next remind time is sent only for definedRemind with a custom time. Other reminder
        // types send just the code.
        contentEntity.setRemindType(typeCode);//提醒方式code
        if (!TextUtils.isEmpty(customDetailsTimeValue)
                && typeCode.equalsIgnoreCase("definedRemind")) {
            contentEntity.setNextRemindTime(customDetailsTimeValue);
        }
        presenter.submitForCustomer(contentEntity);
    }

    /**
     * Same record as in submitForCustomer, but with type RW and taskId as the ref id. customerId
     * is still sent as the customer.
     */
    private void submitForTask() {
        RecordDTO contentEntity = new RecordDTO();

        String type = tvType.getText().toString();
        for (DictDTO.DataEntity item : followTypeList) {
            if (item.getDictValue().equals(type)) {
                contentEntity.setWay(item.getDictNum());
                break;
            }
        }
        if (contact != null) {
            contentEntity.setContactPersonId(contact.getId());
        }
        contentEntity.setContent(etContent.getText().toString());
        contentEntity.setImageUrlList(uploadedFile);
        contentEntity.setAudioUrlList(uploadAudio);
        contentEntity.setAddress(tvLocation.getText().toString());
        contentEntity.setNextContactTime(tvTime.getText().toString());

        contentEntity.setType("RW");
        contentEntity.setCreateUserId(presenter.getUserId());
        contentEntity.setRefId(taskId);
        contentEntity.setCompanyId(companyId);
        contentEntity.setCustomerId(customerId);
        contentEntity.setCreateUserName(presenter.getUserName());
        contentEntity.setRemindType(typeCode);//提醒方式code
        if (!TextUtils.isEmpty(customDetailsTimeValue)
                && typeCode.equalsIgnoreCase("definedRemind")) {
            contentEntity.setNextRemindTime(customDetailsTimeValue);
        }
        presenter.submitForTask(contentEntity);
    }

    /**
     * Same record fields as the other submit methods, except that the type and ref id depend on
     * the stage, as decided below.
     */
    private void submitForBusiness() {
        RecordDTO contentEntity = new RecordDTO();

        String type = tvType.getText().toString();
        for (DictDTO.DataEntity item : followTypeList) {
            if (item.getDictValue().equals(type)) {
                contentEntity.setWay(item.getDictNum());
                break;
            }
        }
        if (contact != null) {
            contentEntity.setContactPersonId(contact.getId());
        }
        contentEntity.setContent(etContent.getText().toString());
        contentEntity.setImageUrlList(uploadedFile);
        contentEntity.setAudioUrlList(uploadAudio);
        contentEntity.setAddress(tvLocation.getText().toString());
        contentEntity.setNextContactTime(tvTime.getText().toString());
        // If the stage is unchanged, the record is XSJH against the business. If a JD stage was
        // picked, it is JD against that node. If a ZT stage was picked, the node id itself becomes
        // the type, against the business. For any other stageType, neither field is set.
        if (!TextUtils.isEmpty(movedNodeId) && movedNodeId.equals(curNodeId)) {
            contentEntity.setType("XSJH");
            contentEntity.setRefId(businessId);
        } else if ("JD".equals(stageType)) {
            contentEntity.setType("JD");
            contentEntity.setRefId(curNodeId);
        } else if ("ZT".equals(stageType)) {
            contentEntity.setType(curNodeId);
            contentEntity.setRefId(businessId);
        }
        contentEntity.setCreateUserId(presenter.getUserId());
        contentEntity.setCreateUserName(presenter.getUserName());
        contentEntity.setCompanyId(companyId);
        contentEntity.setCustomerId(customerId);
        contentEntity.setRemindType(typeCode);//提醒方式code
        if (!TextUtils.isEmpty(customDetailsTimeValue)
                && typeCode.equalsIgnoreCase("definedRemind")) {
            contentEntity.setNextRemindTime(customDetailsTimeValue);
        }
        presenter.submitForBusiness(contentEntity);
    }

    /**
     * Uploads every image with one client built from the temporary credentials. It does nothing if
     * any credential, the endpoint, the bucket or the list is missing.
     */
    private void uploadFileList(String keyId, String secretKeyId, String token,
                                String endpoint, String bucket, List<Uri> uploadFilePathList) {
        if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(secretKeyId) && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(endpoint) && !TextUtils.isEmpty(bucket) && uploadFilePathList != null) {
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(keyId, secretKeyId, token);
            OSS oss = new OSSClient(ZbjApplication.getInstance().getApplicationContext(), endpoint, credentialProvider);
            int total = uploadFilePathList.size();
            for (Uri item : uploadFilePathList) {
                String path = new File(URI.create(item.toString())).getPath();
                // The object key joins the image folder, the user id, the current milliseconds and
                // a random double, so uploads started in the same millisecond get different keys.
                // The stored URL is oosImgServerUrl plus this key.
                String oosObjectKey = oosImgFolder + File.separator + presenter.getUserId()
                        + System.currentTimeMillis() + Math.random() + ".jpg";
                asyncPutObjectFromLocalFile(oss, bucket, oosObjectKey, path, total);
            }
        }
    }

    /**
     * Uploads the clips, with the same emptiness checks as uploadFileList, under a progress
     * dialog. Each clip's length is rounded to whole seconds, so 3.6 becomes "4". Its index in
     * recorderList is sent as its order.
     */
    private void uploadAudioList(String keyId, String secretKeyId, String token,
                                 String endpoint, String bucket, List<Recorder> uploadAudioPathList) {
        if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(secretKeyId)
                && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(endpoint)
                && !TextUtils.isEmpty(bucket) && uploadAudioPathList != null) {
            dialog = ProgressDialog.show(getActivity(), "", getString(R.string.uploading));
            OSSCredentialProvider credentialProvider =
                    new OSSStsTokenCredentialProvider(keyId, secretKeyId, token);
            OSS oss = new OSSClient(ZbjApplication.getInstance().getApplicationContext(),
                    endpoint, credentialProvider);
            int total = uploadAudioPathList.size();
            for (int i = 0; i < total; i++) {
                Recorder item = uploadAudioPathList.get(i);
                String path = item.getFilePath();
                String time = String.valueOf(Math.round(item.getTime()));
                String order = String.valueOf(i);
                String oosObjectKey = oosAudioFolder + File.separator + presenter.getUserId()
                        + System.currentTimeMillis() + Math.random() + ".amr";
                asyncPutAudioFromLocalFile(oss, bucket, oosObjectKey, path,
                        total, time, order);
            }
        }
    }

    /**
     * Starts one asynchronous image upload. The callback that brings count up to total runs the
     * submit for fromType, whether that last file succeeded or failed. For example, with 3 images
     * the third callback submits.
     */
    public void asyncPutObjectFromLocalFile(OSS oss, String bucket,
                                            String objectKey, String uploadFilePath, final int total) {
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        // Progress is not shown, so this callback is left empty.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                // count is reset when the finish button starts a submit attempt.
                count++;
                // Only successes add a URL, built as the server URL plus the object key.
                uploadedFile.add(oosImgServerUrl + request.getObjectKey());
                if (count == total) {
                    if (fromType == TYPE_CUSTOMER) {
                        submitForCustomer();
                    } else if (fromType == TYPE_TASK) {
                        submitForTask();
                    } else if (fromType == TYPE_BUSINESS) {
                        submitForBusiness();
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed image still counts toward total, so the record is submitted without it.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                count++;
                if (count == total) {
                    if (fromType == TYPE_CUSTOMER) {
                        submitForCustomer();
                    } else if (fromType == TYPE_TASK) {
                        submitForTask();
                    } else if (fromType == TYPE_BUSINESS) {
                        submitForBusiness();
                    }
                }
            }
        });
    }

    /**
     * Uploads one clip. Its length and order are passed in per clip, so the AudioDTO built on
     * success keeps the clip's own values in whatever order the callbacks arrive.
     */
    public void asyncPutAudioFromLocalFile(OSS oss, String bucket,
                                           String objectKey, String uploadAudioFilePath,
                                           final int total, final String time,
                                           final String order) {
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadAudioFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        // Audio uploads count successes and failures alike, through audioUploaded.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest,
                PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                AudioDTO recorder = new AudioDTO();
                // The audio URL is the same server URL prefix used for images plus the object key.
                recorder.setAudioUrl(oosImgServerUrl + request.getObjectKey());
                recorder.setAudioLength(time);
                recorder.setOrder(order);
                uploadAudio.add(recorder);
                audioUploaded(total);
            }

            // A failed audio upload still counts toward the total, so the record goes on without
            // that clip.
            @Override
            public void onFailure(PutObjectRequest request,
                                  ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                audioUploaded(total);
            }
        });
    }

    /**
     * Counts one finished audio upload, failed or not; after the last of total it moves on to the
     * images if there are any, otherwise straight to submission for the current fromType.
     */
    private void audioUploaded(int total) {
        audioCount++;
        if (audioCount == total) {
            // Images go next, with the same stored credentials, and their own count then triggers
            // the submit. For example, 2 clips and 3 images submit on the third image callback.
            if (imageList != null && imageList.size() > 0) {
                uploadFileList(oosKeyId, oosSecretKeyId, oosToken,
                        oosEndPoint, oosBucket, imageList);
            } else if (fromType == TYPE_CUSTOMER) {
                submitForCustomer();
            } else if (fromType == TYPE_TASK) {
                submitForTask();
            } else if (fromType == TYPE_BUSINESS) {
                submitForBusiness();
            }
        }
    }

    /**
     * Listens for the location action that LocationService broadcasts. The receiver unregisters
     * itself after one matching broadcast.
     */
    private void regReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pelsafen.service.LOCATION_ACTION");
        mReceiver = new LocationBroadcastReceiver();
        getActivity().registerReceiver(mReceiver, filter);
    }

    private void startLocationService() {
        // Starts LocationService explicitly by class. The address comes back only through the
        // broadcast registered above.
        Intent intent = new Intent();
        intent.setClass(getActivity(), LocationService.class);
        getActivity().startService(intent);
    }

    @Override
    public void onDestroyView() {
        // Stops presenter work, unbinds the views, closes any upload dialog and unregisters the
        // location receiver.
        super.onDestroyView();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Unregistering throws IllegalArgumentException when the receiver was never registered or
        // has already removed itself; that case is caught and ignored.
        try {
            getActivity().unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Shows the address found by LocationService, or a failure tip, then unregisters itself.
     * tvLocation becomes clickable again on every broadcast, so the user can retry.
     */
    private class LocationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            tvLocation.setClickable(true);
            if (intent.getAction().equals("com.pelsafen.service.LOCATION_ACTION")) {
                String address = intent.getStringExtra(LocationService.ADDRESS);
                // An empty address, or views that are already unbound, leads to the failure tip
                // instead of a label change.
                if (tvLocation != null && !TextUtils.isEmpty(address)) {
                    tvLocation.setText(address);
                } else {
                    TipDialog.tipDialog(getActivity(), getString(R.string.locating_fault));
                }
                try {
                    getActivity().unregisterReceiver(mReceiver);
                } catch (IllegalArgumentException e) {
                }
            }
        }
    }
}
