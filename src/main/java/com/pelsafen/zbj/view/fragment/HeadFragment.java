/*
 * Shows a profile picture full-screen in a zoomable PhotoView. The user can replace it through the
 * camera or an album pick, each followed by a square crop, or copy the local head file into the
 * device gallery. Arguments give the caller type and the first image URL. onViewCreated fills the
 * toolbar and asks the presenter for temporary storage credentials, which loadOOSTokenResult
 * caches in fields. A cropped image is uploaded to an OSS bucket with those credentials. On
 * success a contact caller gets the image URL back as an activity result, while a personal caller
 * hands it to the presenter. Without setPresenter before the view is created, neither the image
 * nor the token is loaded.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.FileUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.contract.HeadContract;
import com.pelsafen.zbj.model.http.entity.OosBean;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.widget.dialog.HeadSettingDialog;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;

public class HeadFragment extends BaseFragment implements HeadContract.View {

    /**
     * Values of fromType. Only FROM_CONTACT is ever compared, so any other value behaves like
     * FROM_PERSONAL.
     */
    private static final int FROM_PERSONAL = 0;
    private static final int FROM_CONTACT = 1;
    /**
     * Request codes that onActivityResult switches on. The camera and album codes both lead into
     * the crop, whose result comes back under REQUEST_PHOTO_RESULT.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_PICK_FROM_ALBUM = 1;
    private static final int REQUEST_PHOTO_RESULT = 2;
    /**
     * Extra key under which a contact caller receives the full URL of the uploaded image.
     */
    public static final String CONTACT_HEAD = "contact_head";
    private static final String PICK_PHOTO_TYPE = "image/*";

    private HeadContract.Presenter presenter;
    /**
     * The seven OSS fields are filled only by loadOOSTokenResult. Until they arrive, uploadFile
     * skips the upload, though the cropped image is still shown.
     */
    private String oosKeyId;
    private String oosSecretKeyId;
    private String oosToken;
    private String oosEndPoint;
    private String oosImgServerUrl;
    private String oosImgFolder;
    private String oosBucket;
    /**
     * Progress dialog for an upload. It is dismissed by whichever of uploadHeadResult, the contact
     * branch of onSuccess or onFailure runs.
     */
    private ProgressDialog dialog;
    /**
     * The same light color is used while loading and on failure, and images are scaled to fit
     * inside the view.
     */
    private RequestOptions options = new RequestOptions().fitCenter().placeholder(R.color.weak_color_light).error(R.color.weak_color_light);
    /**
     * File the crop writes its output to. It is set in startPhotoZoom and read back when the crop
     * result arrives.
     */
    private Uri photoZoomUri;
    /**
     * Stays 0, the personal case, when the fragment has no arguments.
     */
    private int fromType = 0;
    private String imageUrl;
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String IMAGE_URL = "image_url";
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
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    private Unbinder unbinder;

    public HeadFragment() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the empty constructor, so that the caller type and URL survive fragment
     * recreation through the arguments bundle.
     */
    public static HeadFragment newInstance(int fromType, String imageUrl) {
        HeadFragment fragment = new HeadFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        args.putInt(ARG_FROM_TYPE, fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, imageUrl stays null and fromType stays personal.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            imageUrl = getArguments().getString(IMAGE_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_head, container, false);
        // Kept so onDestroyView can release the ButterKnife bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar and image are set up before the token request, so the screen is filled even
        // if credentials never arrive.
        initData();
        if (presenter != null) {
            presenter.loadOOSToken();
        }
    }

    private void initData() {
        tvTitle.setText(getString(R.string.personal_head));
        tvTopLeft.setText(getString(R.string.personal_information));
        // A contact caller loses the left text label. The back icon and the finish-on-click
        // behavior remain.
        if (fromType == FROM_CONTACT) {
            tvTopLeft.setVisibility(View.GONE);
        } else {
            tvTopLeft.setVisibility(View.VISIBLE);
        }
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivTopRight.setImageResource(R.mipmap.icon_top_more);
        ivTopRight.setVisibility(View.VISIBLE);
        // The initial image is loaded only when a presenter has been set.
        if (presenter != null) {
            Glide.with(getActivity()).load(imageUrl).apply(options).into(photoView);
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
        // Presenter work is cancelled before the views are unbound, so later presenter callbacks
        // are not meant to reach unbound views.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }


    @Override
    public void setPresenter(HeadContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayInformation(String information) {

    }

    /**
     * Called after the presenter submits a personal head. Code 200 closes the screen with
     * RESULT_OK. Any other code keeps the screen, makes the top-right menu clickable again for
     * another try and shows the message.
     */
    @Override
    public void uploadHeadResult(SimpleResult simpleResult) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (simpleResult.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void loadOOSTokenResult(OosBean oosBean) {
        // A null bean leaves any earlier credentials in place; if there were none, uploads stay
        // skipped.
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

    /**
     * Only the two toolbar containers are bound to this method, so other IDs fall through the
     * switch unhandled.
     */
    @OnClick({R.id.rl_top_left, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_top_right:
                showSettingDialog();
                break;
        }
    }


    /**
     * The local dialog here is the option menu, not the progress-dialog field; each choice starts
     * its action and then dismisses this menu.
     */
    private void showSettingDialog() {
        HeadSettingDialog dialog = new HeadSettingDialog(getActivity());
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
                startSavePhoto();
                dialog.dismissDialog();
            }
        });
    }

    /**
     * The camera writes the full-size photo straight to the savePath file. If external storage is
     * not writable, nothing is started.
     */
    private void startTakePhoto() {
        File file = savePath();
        if (file != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * Opens the system picker limited to image types.
     */
    private void startPickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PICK_PHOTO_TYPE);
        startActivityForResult(intent, REQUEST_PICK_FROM_ALBUM);
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to 450 by 450 pixels, written as JPEG to
     * photoZoomUri instead of returned in the intent. For a camera photo, the source and the
     * output are the same user_head.jpg file.
     */
    public void startPhotoZoom(Uri uri) {
        File file = savePath();
        if (file != null) {
            photoZoomUri = Uri.fromFile(file);
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            //进行裁剪
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);//裁剪框比例
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 450);//输出图片大小
            intent.putExtra("outputY", 450);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoZoomUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, REQUEST_PHOTO_RESULT);

        }
    }

    /**
     * Every call returns the same fixed path, zbj_images/user_head.jpg under the app's ZBJ
     * external directory, or null when external storage is not writable. Every caller here checks
     * for null.
     */
    private synchronized File savePath() {
        String imageName = "user_head.jpg";
        if (FileUtils.isExternalStorageWritable()) {
            return FileUtils.getExternalStorage("ZBJ", "zbj_images" + File.separator + imageName);
        }
        return null;
    }

    /**
     * Copies the local head file at savePath, which holds the last camera or crop output, not the
     * image loaded from imageUrl.
     */
    private void startSavePhoto() {
        File file = savePath();
        if (file != null) {
            savePhotoToMobileAlbum(file);
        }
    }

    /**
     * 照片保存到手机相册里面
     */
    public void savePhotoToMobileAlbum(File file) {
        try {
            // Copies the file into the media store's image collection under its own file name with
            // no description.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // The scan broadcast makes the gallery pick up the file; the success toast appears only
        // when insertImage did not throw.
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        Toast.makeText(getActivity(), getString(R.string.save_photo_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and crop results are checked for RESULT_OK; the album result only checks
        // data, and a cancelled crop loads and uploads nothing.
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera was told to write to this path, so the same path is rebuilt here
                    // rather than read from data.
                    File file = savePath();
                    if (file != null) {
                        Uri uri = Uri.fromFile(file);
                        startPhotoZoom(uri);
                    }
                }
                break;
            case REQUEST_PICK_FROM_ALBUM:
                if (data != null) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;
            case REQUEST_PHOTO_RESULT:
                if (resultCode == Activity.RESULT_OK && photoZoomUri != null) {
                    // The cropped image is shown before the upload finishes, so the screen updates
                    // even when upload is skipped or fails.
                    Glide.with(getActivity()).load(photoZoomUri).apply(options).into(photoView);
                    uploadFile(oosKeyId, oosSecretKeyId, oosToken, oosEndPoint, oosBucket, photoZoomUri);
                }
                break;
        }
    }

    /**
     * 上传图片到OOS
     */
    private void uploadFile(String keyId, String secretKeyId, String token, String endpoint,
                            String bucket, Uri uploadFilePath) {
        // All five credential values and a file are required. If any is missing, no dialog appears
        // and nothing is uploaded.
        if (!TextUtils.isEmpty(keyId)
                && !TextUtils.isEmpty(secretKeyId)
                && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(endpoint)
                && !TextUtils.isEmpty(bucket)
                && uploadFilePath != null) {
            dialog = ProgressDialog.show(getActivity(), "", getString(R.string.uploading));
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(keyId,
                    secretKeyId, token);
            OSS oss = new OSSClient(ZbjApplication.getInstance().getApplicationContext(),
                    endpoint, credentialProvider);
            // The crop output is a file: Uri, turned into a local filesystem path through
            // java.net.URI.
            String path = new File(URI.create(uploadFilePath.toString())).getPath();
            // Concatenates folder, separator, user ID, current millis, a random double and .jpg.
            // For example, folder img, user 7, time 1000 and random 0.25 give img/710000.25.jpg.
            String oosObjectKey = oosImgFolder + File.separator + presenter.getUserId() + System.currentTimeMillis() + Math.random() + ".jpg";
            asyncPutObjectFromLocalFile(oss, bucket, oosObjectKey, path);
        }
    }

    /**
     * Puts the local file into the bucket under objectKey without blocking the caller; the result
     * arrives in one of the two callbacks below.
     */
    public void asyncPutObjectFromLocalFile(OSS oss, String bucket, String objectKey, String uploadFilePath) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // Both callbacks come from the OSS client and run outside the fragment's lifecycle;
        // getActivity() is checked for null in case the fragment has detached.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is the image server URL joined directly to the object key, with
                // no separator added, in both branches.
                if (fromType == FROM_CONTACT) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    Intent intentContact = new Intent();
                    intentContact.putExtra(CONTACT_HEAD, oosImgServerUrl + request.getObjectKey());
                    activity.setResult(Activity.RESULT_OK, intentContact);
                    activity.finish();
                } else {
                    // The progress dialog stays up on this path, because uploadHeadResult is the
                    // method that dismisses it and closes the screen.
                    if (presenter != null) {
                        presenter.saveHead(oosImgServerUrl + request.getObjectKey());
                        presenter.uploadHead(oosImgServerUrl + request.getObjectKey());
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Either exception may be null independently, so each is checked on its own.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A failed upload ends the screen with RESULT_CANCELED, so the caller can tell
                // it apart from a success.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }
}
