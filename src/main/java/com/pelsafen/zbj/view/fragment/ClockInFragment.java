/*
 * A clock-in screen: it shows an AMap map that locates the user and writes the city, district and
 * street into the address line, and it lets the user attach up to four photos. On confirm, any
 * photos are uploaded to Alibaba OSS with the short-lived credentials the presenter delivers
 * through loadOOSTokenResult. Only after every upload succeeds is an OutworkDTO built and sent
 * through presenter.clockIn. The presenter reports back through submitResult or submitFailure. The
 * presenter must be set before onViewCreated, so the token can be requested, and the map's
 * lifecycle calls are forwarded from the fragment's own.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.FileUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.PictureViewerActivity;
import com.pelsafen.zbj.contract.ClockInContract;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.OutworkDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.ClockInImageAdapter;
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
 * Implementing ClockInContract.View lets the presenter push results in, AMapLocationListener
 * receives fixes from the location client, and LocationSource lets the map call activate and
 * deactivate to start and stop that client.
 */
public class ClockInFragment extends BaseFragment implements ClockInContract.View, AMapLocationListener,
        LocationSource {
    public static final String CONTACT_HEAD = "contact_head";
    private static final String IMAGE_URL = "image_url";
    private static final String MAP_FRAGMENT_TAG = "map";

    /**
     * Request codes that onActivityResult switches on to tell a camera result from an album
     * result.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_PICK_FROM_ALBUM = 1;

    private static final String PICK_PHOTO_TYPE = "image/*";

    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    private Unbinder unbinder;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_select_images)
    ImageView ivSelectImages;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private ClockInContract.Presenter presenter;
    private RequestOptions options = new RequestOptions().fitCenter()
            .placeholder(R.color.weak_color_light)
            .error(R.color.weak_color_light);


    /**
     * These credential fields stay null until loadOOSTokenResult gets a non-null bean; uploadFile
     * checks five of them, oosImgFolder prefixes each object key and oosImgServerUrl prefixes each
     * URL sent with the clock-in.
     */
    private String oosKeyId;
    private String oosSecretKeyId;
    private String oosToken;
    private String oosEndPoint;
    private String oosBucket;
    private String oosImgFolder;
    private String oosImgServerUrl;

    private String locationAddress;

    /**
     * Progress dialog shown while uploading; it is dismissed by submitResult, submitFailure or a
     * failed upload.
     */
    private ProgressDialog dialog;
    /**
     * The camera writes to the file given as EXTRA_OUTPUT, so this URI is kept here and read back
     * in onActivityResult.
     */
    private Uri takePhotoUri;
    private Uri photoZoomUri;

    private List<Uri> imageList;
    private ClockInImageAdapter addImageAdapter;

    /**
     * Successful uploads in the current batch; uploadFile resets it, and when it equals the batch
     * size the clock-in is sent.
     */
    private int count = 0;
    /**
     * Public URLs of uploaded images, cleared when a batch starts; when confirm is tapped with no
     * images, the list is sent as it stands.
     */
    private List<String> uploadedFile = new ArrayList<>();

    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private MyLocationStyle myLocationStyle;
    private double mLatitude;
    private double mLongitude;
    /**
     * Listener the map passes to activate; onLocationChanged acts only while it is set, so fixes
     * arriving after deactivate are dropped.
     */
    private OnLocationChangedListener mListener;

    public static ClockInFragment newInstance() {
        ClockInFragment fragment = new ClockInFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clock_in, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        mapView = rootView.findViewById(R.id.location_map_view);
        // The map view must get the saved state before the map is used; the other lifecycle
        // overrides forward to it in the same way.
        mapView.onCreate(savedInstanceState);

        // Runs here rather than later because it creates imageList, which the click handler reads.
        initRvImages();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.clock_in));
        ivBack.setImageResource(R.mipmap.icon_top_back);

        // Setting the fragment as location source makes the map call activate, which starts
        // locating.
        initAMap();

        // The OSS credentials come back later through loadOOSTokenResult; until they do,
        // uploadFile reports a failure.
        if (presenter != null) {
            presenter.loadOOSToken();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Location stops and the client is destroyed while paused; a new client is built only when
        // activate is called again.
        deactivate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still in flight are cancelled first, so no answer reaches the unbound views.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
        // The client may already be null after onPause ran deactivate.
        if(null != mLocationClient){
            mLocationClient.onDestroy();
        }
        mapView.onDestroy();
    }

    @OnClick({R.id.tv_confirm, R.id.rl_top_left, R.id.iv_select_images})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // An empty address means no fix has succeeded yet, so nothing is sent and a
                // locating fault is shown.
                if (!TextUtils.isEmpty(tvAddress.getText().toString())) {
                    // Confirm is disabled to stop a second submit; submitResult and submitFailure
                    // turn it back on.
                    tvConfirm.setClickable(false);
                    // With photos, the clock-in waits until the last upload succeeds; without them
                    // it is sent at once.
                    if (imageList != null && imageList.size() > 0) {
                        uploadFile(oosKeyId, oosSecretKeyId, oosToken, oosEndPoint, oosBucket, imageList);
                    } else {
                        submitForClock();
                    }
                } else {
                    TipDialog.tipDialog(getActivity(), getString(R.string.locating_fault));
                }
                break;
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.iv_select_images:
                // Only the camera path is offered here, one photo at a time: with three photos
                // attached another may be taken, with four a tip is shown.
                if (imageList.size() < 4) {
                    startTakePhoto();
                } else {
                    TipDialog.tipDialog(getActivity(), getString(R.string.max_image_count));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ClockInContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadOOSTokenResult(OosBean oosBean) {
        // A null bean leaves the previous values in place, so uploads stay blocked if none have
        // arrived yet.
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

    @Override
    public void submitFailure() {
        // Reached from the presenter, from uploadFile when credentials are missing, and from a
        // failed upload through runOnUiThread.
        tvConfirm.setClickable(true);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (rlTopRight != null) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), getString(R.string.upload_failure));
        }
    }

    @Override
    public void submitResult(SimpleResult result) {
        tvConfirm.setClickable(true);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Code 200 counts as success: the host activity gets RESULT_OK and finishes; any other
        // code shows the server's message.
        if (!(result.getCode() == 200)) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), result.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void showSettingDialog() {
        HeadSettingDialog dialog = new HeadSettingDialog(getActivity());
        // The save and album options are hidden, which leaves taking a photo as the one choice in
        // the dialog.
        if (dialog.getTvSavePhoto() != null) {
            dialog.getTvSavePhoto().setVisibility(View.GONE);
            dialog.getTvPickFromAlbum().setVisibility(View.GONE);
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

    private void startTakePhoto() {
        File file = savePath();
        // When external storage is not writable savePath gives null and the tap does nothing, with
        // no message.
        if (file != null) {
            takePhotoUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    private void startPickFromAlbum() {
        // Tells the selector how many more may be picked: with one photo attached, three.
        int remainSize = 4 - imageList.size();
        MultiImageSelector.create().showCamera(false).count(remainSize).multi().start(this, REQUEST_PICK_FROM_ALBUM);
    }

    /**
     * Obtain the location you save pictures.
     *
     * @return file path, or null if external storage is not writable
     */
    private synchronized File savePath() {
        //Time and date format
        String imageName = DateFormat.format("yyyyMMdd_hhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // The file name comes from the current time, in the zbj_images folder under ZBJ.
        return FileUtils.isExternalStorageWritable() ?
                FileUtils.getExternalStorage("ZBJ", "zbj_images" + File.separator + imageName) : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    imageList.add(takePhotoUri);
                    // Trims the list back to four entries if it has grown past that.
                    if (imageList.size() > 4) {
                        imageList.subList(4, imageList.size()).clear();
                    }
                    addImageAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_PICK_FROM_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> selectList = data.getStringArrayListExtra("select_result");
                    for (String item : selectList) {
                        imageList.add(Uri.parse("file://" + item));
                    }
                    // Album picks may overshoot the cap: two held plus three picked gives five,
                    // trimmed to the first four.
                    if (imageList.size() > 4) {
                        imageList.subList(4, imageList.size()).clear();
                    }
                    addImageAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    private void uploadFile(String keyId, String secretKeyId, String token, String endpoint, String bucket, List<Uri> uploadFilePathList) {
        // If any credential part is still empty, for example because the token has not loaded,
        // nothing uploads: the failure is shown, confirm is turned back on and the token is
        // requested again.
        if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(secretKeyId) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(endpoint)
                && !TextUtils.isEmpty(bucket) && uploadFilePathList != null) {
            // A new OSS client is built for each batch from the STS key, secret and token.
            dialog = ProgressDialog.show(getActivity(), "", getString(R.string.uploading));
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(keyId, secretKeyId, token);
            OSS oss = new OSSClient(ZbjApplication.getInstance().getApplicationContext(), endpoint, credentialProvider);
            int total = uploadFilePathList.size();
            // Both counters are reset here so callbacks from this batch count only its own
            // uploads.
            count = 0;
            uploadedFile.clear();
            for (Uri item : uploadFilePathList) {
                String path = new File(URI.create(item.toString())).getPath();
                // The key is folder, separator, user id, time in milliseconds, a random double and
                // .jpg; for folder f, user 7, time 1000 and random 0.25 that is f/710000.25.jpg.
                String oosObjectKey = oosImgFolder + File.separator + presenter.getUserId() + System.currentTimeMillis() + Math.random() + ".jpg";
                // All uploads start at once; total lets each completion callback tell when the
                // batch is done.
                asyncPutObjectFromLocalFile(oss, bucket, oosObjectKey, path, total);
            }
        } else {
            submitFailure();
            // Requests the token again so a later tap can succeed.
            presenter.loadOOSToken();
        }
    }

    /**
     * Starts one asynchronous upload of a local file and reports through the completion callback
     * below.
     */
    public void asyncPutObjectFromLocalFile(OSS oss, String bucket, String objectKey, String uploadFilePath, final int total) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        //设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // Neither callback touches views directly; the failure path posts to the UI thread through
        // runOnUiThread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Counts this success and records its public URL; with total 3, the third success
                // calls submitForClock.
                count++;
                uploadedFile.add(oosImgServerUrl + request.getObjectKey());
                if (count == total) {
                    submitForClock();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Any single failed upload sends no clock-in, even if other uploads already
                // succeeded; the failure is shown and confirm can be tapped again.
                getActivity().runOnUiThread(ClockInFragment.this::submitFailure);
            }
        });
    }


    private void initRvImages() {
        // Four columns match the four-photo limit.
        rvImages.setLayoutManager(new CannotScrollGridLayoutManager(ZbjApplication.getInstance().getApplicationContext(), 4));
        rvImages.setItemAnimator(new DefaultItemAnimator());
        imageList = new ArrayList<>();
        addImageAdapter = new ClockInImageAdapter(getActivity(), imageList);
        addImageAdapter.setOnItemClickListener(new ClockInImageAdapter.OnItemClickListener() {
            @Override
            public void onDeleteButtonClick(View v, int position) {
                // Removes the tapped photo and redraws the grid, which frees a slot for another
                // one.
                imageList.remove(position);
                addImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onImageClick(View view, int position) {
                // Passes every photo's URI string and the tapped index to the viewer, so it opens
                // at that photo.
                ArrayList<String> urls = new ArrayList<String>();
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
        rvImages.setAdapter(addImageAdapter);
    }

    private void submitForClock() {
        OutworkDTO contentEntity = new OutworkDTO();
        Date curDate = new Date(System.currentTimeMillis());
        // The outwork date is the current time, formatted with the year-month-day pattern.
        String startTime = TimeUtils.date2String(curDate, TimeUtils.YMD_SDF);

        contentEntity.setCompanyId(presenter.getCompanyId());
        contentEntity.setAddress(tvAddress.getText().toString());
        contentEntity.setOutworkDate(startTime);
        contentEntity.setCreateUserId(presenter.getUserId());
        // The presenter's user id fills both the creator and the user fields.
        contentEntity.setUserId(presenter.getUserId());
        // Holds the URLs gathered by the upload callbacks, in the order uploads finished.
        contentEntity.setImageUrlList(uploadedFile);

        presenter.clockIn(contentEntity);
    }

    private void initAMap() {
        // The null check makes map setup run only once per fragment instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));// 设置缩放级别
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings.setZoomControlsEnabled(false);//隐藏地图上的放大缩小按钮
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏默认的定位按钮
        mUiSettings.setScrollGesturesEnabled(true);//解锁平移手势
        mUiSettings.setZoomGesturesEnabled(false);//禁止所有缩放手势
        mUiSettings.setTiltGesturesEnabled(false);//禁止倾斜手势
        mUiSettings.setRotateGesturesEnabled(false);//禁止旋转手势
        mUiSettings.setLogoBottomMargin(-50);// 隐藏logo
        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.
                myLocationIcon(BitmapDescriptorFactory.
                        fromResource(R.mipmap.icon_location_cs));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setMyLocationStyle(myLocationStyle);
        myLocationStyle.myLocationType(4);
        myLocationStyle.showMyLocation(true);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is built once; a repeated activate only replaces the listener.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes late fixes be ignored; nulling the client lets the
        // next activate build a fresh one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are handled only while the map's listener is set; error code 0 marks a good fix.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                // Each good fix overwrites the address: city A, district B and street C show as
                // ABC.
                tvAddress.setText(aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet());
                Log.e("loc.getAddress",aMapLocation.getAddress());
            } else {
                // On a failed fix only a log line is written and the address keeps its last value,
                // so confirm still works after an earlier good fix.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }
}
