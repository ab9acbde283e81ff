/*
 * One fragment serves four settings screens, chosen by an integer passed through newInstance:
 * editing the user's name, editing the mail address, picking sex, and an about screen with an
 * update check. onViewCreated installs the text watcher and then calls initData, which shows the
 * matching layout section and loads current values from the presenter. Saves go to the presenter,
 * and saveResult reports success to the host activity and closes it. The update path is a chain: a
 * tap calls presenter.update, newVision compares versions, updateTipDialog asks the user, and
 * updateApk downloads on a worker thread. The worker reports progress through handler, checks the
 * file's signature and then opens the system installer.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.AppUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.SetSimpleItemContract;
import com.pelsafen.zbj.model.http.entity.AppVersionInfo;
import com.pelsafen.zbj.view.util.LoadApkUtil;
import com.pelsafen.zbj.view.util.ToastUtils;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.io.File;
import java.util.Arrays;

public class SetSimpleItemFragment extends BaseFragment implements SetSimpleItemContract.View {

    private static final String ARG_FROM_TYPE = "from_type";// 获取上一个fragment的type
    /**
     * The four type values select which section initData shows and how the watcher and confirm
     * button behave; any other value shows no section at all.
     */
    private static final int TYPE_NAME = 0;// 修改名称
    private static final int TYPE_MAIL = 1;// 修改邮箱
    private static final int TYPE_SEX = 2;// 修改性别
    private static final int TYPE_ABOUT = 3;// 关于证帮家

    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_name_mail)
    LinearLayout llNameMail;
    @BindView(R.id.iv_checked_male)
    ImageView ivCheckedMale;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.iv_checked_female)
    ImageView ivCheckedFemale;
    @BindView(R.id.ll_female)
    LinearLayout llFemale;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_version_num)
    TextView tvVersionNum;
    @BindView(R.id.iv_app_icon)
    ImageView ivAppIcon;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;

    /**
     * Created in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Set by setPresenter; initData calls it without a null check, so it must be set before
     * onViewCreated runs.
     */
    private SetSimpleItemContract.Presenter presenter;
    private int fromType;// 来自哪里
    /**
     * Current name and mail as loaded from the presenter, kept so the text watcher can tell
     * whether the user changed them.
     */
    private String name;
    private String mail;
    /**
     * User id read in initData for every screen type and passed to each save call.
     */
    private String id;
    /**
     * Progress bar and percent label of the download dialog; both are null until updateApk builds
     * that dialog, and handler writes to them.
     */
    private ProgressBar pb;
    private TextView tvTempValue;
    /**
     * Download url, offered version, change notes and last forced version, filled by newVision and
     * read by the two dialogs.
     */
    private String address;
    private String forceVersionId;
    private String versionIdString;
    private String whatNews;
    /**
     * The message code the download thread posts when the file is missing or fails the signature
     * check; handler turns it into a toast on the main thread.
     */
    private final int MSG_DOWNLOAD_ERROR = 0;
    /**
     * Platform value sent to presenter.update when checking for a new version.
     */
    private final String KIND = "android";
    private final long DELAYED_TIME = 3000;
    private final int SPLASH_DISPLAY_LENGTH = 1500;

    /**
     * The type travels in the arguments bundle, so it is read again in onCreate when the system
     * recreates the fragment.
     */
    public static SetSimpleItemFragment newInstance(int type) {
        SetSimpleItemFragment fragment = new SetSimpleItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments fromType keeps its default of 0, which is TYPE_NAME.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_set_simple_item, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is added before initData fills etContent, so that setText fires
        // afterTextChanged. By then name is already loaded. For example, with stored name "Ann",
        // setText("Ann") finds the text equal to the name, and confirm stays dimmed and
        // unclickable.
        initListener();
        initData();
    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only when the text is non-empty and differs from
                // the stored value, which may be empty.
                if (fromType == TYPE_NAME) {
                    if (!s.toString().equals(name) && s.length() != 0) {
                        tvTopRight.setAlpha((float) 1.0);
                        rlTopRight.setClickable(true);
                    } else {
                        tvTopRight.setAlpha((float) 0.4);
                        rlTopRight.setClickable(false);
                    }
                } else if (fromType == TYPE_MAIL) {
                    if (!s.toString().equals(mail) && s.length() != 0) {
                        tvTopRight.setAlpha((float) 1.0);
                        rlTopRight.setClickable(true);
                    } else {
                        tvTopRight.setAlpha((float) 0.4);
                        rlTopRight.setClickable(false);
                    }
                }
            }
        });
    }

    private void initData() {
        // Confirm always starts dimmed and unclickable; only the text watcher can enable it.
        tvTopRight.setAlpha((float) 0.4);
        rlTopRight.setClickable(false);
        id = presenter.getUserId();
        if (fromType == TYPE_NAME) {
            llNameMail.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.name));
            tvTopLeft.setText(getString(R.string.cancel));
            tvTopLeft.setVisibility(View.VISIBLE);
            tvTopRight.setText(getString(R.string.confirm));
            tvTopRight.setVisibility(View.VISIBLE);
            name = presenter.getName();
            if (!TextUtils.isEmpty(name)) {
                etContent.setText(name);
                // Puts the cursor after the loaded text so typing appends to it.
                etContent.setSelection(name.length());
            }
        } else if (fromType == TYPE_MAIL) {
            llNameMail.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.mail));
            tvTopLeft.setText(getString(R.string.cancel));
            tvTopLeft.setVisibility(View.VISIBLE);
            tvTopRight.setText(getString(R.string.confirm));
            tvTopRight.setVisibility(View.VISIBLE);
            mail = presenter.getMail();
            if (!TextUtils.isEmpty(mail)) {
                etContent.setText(mail);
                etContent.setSelection(mail.length());
            }
        } else if (fromType == TYPE_SEX) {
            llSex.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.sex));
            tvTopLeft.setText(getString(R.string.personal_information));
            tvTopLeft.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_top_back);
            String sex = presenter.getSex();
            // The literal is the receiver, so a null sex does not throw. Any value other than "F"
            // or "f", including null and "M", shows male as checked.
            if ("F".equalsIgnoreCase(sex)) {
                // Resource id 0 clears the image, hiding that checkmark.
                ivCheckedMale.setImageResource(0);
                ivCheckedFemale.setImageResource(R.mipmap.checkmark);
            } else {
                ivCheckedMale.setImageResource(R.mipmap.checkmark);
                ivCheckedFemale.setImageResource(0);
            }
        } else if (fromType == TYPE_ABOUT) {
            llAbout.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.about_zbj));
            tvTopLeft.setText(getString(R.string.me));
            tvTopLeft.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_top_back);

            // The same app version is shown twice, with two different prefixes.
            tvVersion.setText(getString(R.string.version_num_v) + AppUtils.getVersion(getActivity()));
            tvVersionNum.setText("V" + AppUtils.getVersion(getActivity()));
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
        // The presenter is unsubscribed before the bound views are released. The presenter may be
        // null, but unbinder is assumed set, which means onCreateView ran.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The offline banner is visible only while there is no connection.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(SetSimpleItemContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void saveResult(String result) {
        // The result string is not read. The caller only receives RESULT_OK, and the hosting
        // activity closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    //200 正常
    @Override
    public void newVision(AppVersionInfo result) {

        // Any code other than 200 gets the same "already newest" toast as a version that is not
        // newer.
        if (result.getCode() != 200) {
            ToastUtils.showShortToast(getActivity(), R.string.is_new_vision);
            return;
        }
        versionIdString = result.getData().getVersionNo();
        address = result.getData().getUrl();
        whatNews = result.getData().getContent();
        forceVersionId = result.getData().getLastForceVersionNo();
        // Versions are compared part by part, numerically where both parts are digits.
        if (LoadApkUtil.compareVersion(versionIdString, LoadApkUtil.getVersion(getActivity())) <= 0) {
            ToastUtils.showShortToast(getActivity(), R.string.is_new_vision);
        } else {
            updateTipDialog();
        }
    }

    @OnClick({R.id.rl_top_left, R.id.iv_clear, R.id.ll_male, R.id.ll_female, R.id.ll_update, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.iv_clear:
                etContent.setText("");
                break;
            case R.id.ll_male:
                ivCheckedMale.setImageResource(R.mipmap.checkmark);
                ivCheckedFemale.setImageResource(0);
                // The sex is saved as soon as the row is tapped, and RESULT_OK is set without
                // closing the screen, so the caller sees a change even when the user leaves
                // through the top-left row.
                presenter.saveSex("M", id);
                getActivity().setResult(Activity.RESULT_OK);
                break;
            case R.id.ll_female:
                ivCheckedMale.setImageResource(0);
                ivCheckedFemale.setImageResource(R.mipmap.checkmark);
                presenter.saveSex("F", id);
                getActivity().setResult(Activity.RESULT_OK);
                break;
            case R.id.ll_update:
                if (presenter != null) {
                    presenter.update(KIND);
                }
                break;
            case R.id.rl_top_right:
                // This row is clickable only after the watcher enabled it, so the text here is
                // non-empty and differs from the stored value. It is sent exactly as typed.
                if (fromType == TYPE_NAME) {
                    String name = etContent.getText().toString();
                    presenter.saveName(name, id);
                } else if (fromType == TYPE_MAIL) {
                    String mail = etContent.getText().toString();
                    // An invalid address shows a tip dialog and keeps the screen open with the
                    // text unchanged.
                    if (isValidMail(mail)) {
                        presenter.saveMail(mail, id);
                    } else {
                        TipDialog.tipDialog(getActivity(), getString(R.string.error_mail));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * E-mail验证
     */
    private boolean isValidMail(String mail) {
        if (TextUtils.isEmpty(mail) || !mail.matches("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+")) {
            return false;
        }
        return true;
    }

    protected void updateTipDialog() {
        // The custom layout is set on the window after show(), replacing the dialog's default
        // content. Cancelling is turned off, so only the two buttons close the dialog.
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        // A ColorDrawable built with no color is transparent, so only the custom layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_update);
        final TextView tv_title = (TextView) window.findViewById(R.id.tv_update_title);
        tv_title.setText(" V" + versionIdString);

        final LinearLayout sure = (LinearLayout) window.findViewById(R.id.rl_sure);
        final TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView tv_whatNews = (TextView) window.findViewById(R.id.tv_update_content);
        tv_whatNews.setText(whatNews);
        TextView tv_Force = (TextView) window.findViewById(R.id.tv_force);
        // A "force" note is shown when the last forced version is newer than the installed one,
        // using the same comparison as above.
        if (!TextUtils.isEmpty(forceVersionId) && LoadApkUtil.compareVersion(forceVersionId, LoadApkUtil.getVersion(getActivity())) > 0) {
            tv_Force.setVisibility(View.VISIBLE);
            tv_Force.setText(getString(R.string.new_update));
        }
        // Confirming closes this dialog, then opens the progress dialog and starts the download.
        sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                mDialog.cancel();
                updateApk();
            }
        });
        // Cancel only dismisses the dialog; no download starts.
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (!TextUtils.isEmpty(forceVersionId) && LoadApkUtil.compareVersion(forceVersionId, LoadApkUtil.getVersion(getActivity())) > 0) {
                    mDialog.dismiss();
                } else {
                    mDialog.dismiss();
                }
            }
        });
    }


    /**
     * Shows a non-cancellable progress dialog and downloads the file on a new thread.
     * LoadApkUtil.getApkFile gets handler so it can post progress messages while it works.
     */
    protected void updateApk() {
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_download_progress);
        pb = (ProgressBar) window.findViewById(R.id.rate_progress_bar);
        tvTempValue = (TextView) window.findViewById(R.id.tv_progress_temp);
        // The bar runs from 0 to 100 and matches the percent text that handler writes.
        pb.setMax(100);

        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = LoadApkUtil.getApkFile(address, handler);
                // A null file, or one whose package or signature does not match the running app,
                // closes the dialog and posts MSG_DOWNLOAD_ERROR so the toast is shown on the main
                // thread.
                if (file == null || !isSignedLikeInstalledApp(file)) {
                    mDialog.dismiss();
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_ERROR;
                    handler.sendMessage(msg);
                } else {
                    mDialog.dismiss();
                    // Opens the downloaded file with the package-archive MIME type, which hands it
                    // to the system installer.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    startActivity(intent);
                    // The app's own process ends right after the installer is launched.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }).start();
    }

    /**
     * Returns true only when all of these hold: the archive can be parsed, it has at least one
     * signature, its package name equals this app's, and its signature array equals the installed
     * app's element by element and in order.
     */
    private boolean isSignedLikeInstalledApp(File file) {
        Activity activity = getActivity();
        // Called from the download thread, so the fragment may already be detached; in that case
        // the answer is false.
        if (activity == null) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            // If the app's own package cannot be found, the check fails rather than passing.
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A Handler built with no arguments uses the looper of the thread creating the fragment.
     * Messages posted by the download thread therefore run there and can update the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_ERROR:
                    ToastUtils.showShortToast(getActivity(), R.string.download_failure);
                    break;
                case LoadApkUtil.MSG_PROGRESS:
                    // msg.obj must be an Integer percent. For example, 42 shows "42%" and sets the
                    // bar to 42 of 100.
                    final Integer value = (Integer) msg.obj;
                    // pb and tvTempValue are assigned in updateApk before the thread starts, so
                    // they are set when progress messages arrive.
                    tvTempValue.setText(value + "%");
                    pb.setProgress(value.intValue());
                    break;
            }
        }
    };
}
