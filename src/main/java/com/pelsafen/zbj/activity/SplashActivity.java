/*
 * Splash screen that asks the server for the latest Android package. From the answer it either
 * moves on to the main or login screen after a short delay, or shows an update dialog. When the
 * user accepts the update, the package downloads on a worker thread, which reports progress
 * through the handler. The installer is then started and the process ends. loadSuccess stores the
 * version fields that the dialogs read later, and updateApk sets the progress views before its
 * thread starts so the handler can find them.
 */
package com.pelsafen.zbj.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.NetworkUtils;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.AppVersionInfo;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.view.util.LoadApkUtil;
import com.pelsafen.zbj.view.util.ToastUtils;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SplashActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate and passed on unchanged to the next screen.
     */
    public static final String PUSH_KEY = "push_key";
    public static final String PUSH_VALUE = "push_value";
    /**
     * The what value the download thread sends when getApkFile returns null; the handler then
     * shows a toast and enters at once.
     */
    private final int MSG_DOWNLOAD_ERROR = 0;
    /**
     * Delay in milliseconds before entering when no update dialog is shown, that is 3 seconds.
     */
    private final long DELAYED_TIME = 3000;
    /**
     * Platform kind sent to getLastApkByKind so the server answers for the Android package.
     */
    private final String KIND = "android";
    private TextView tvTempValue;
    private ProgressBar pb;
    private String pushKey;
    private String pushValue;
    private CompositeSubscription subscriptions;
    private String forceVersionId;
    private String whatNews;
    private String address;
    private String versionIdString;

    /**
     * The handler is created as the activity is built, so it uses the main looper; the worker
     * thread in updateApk reaches the views only through messages to it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_DOWNLOAD_ERROR:
                    ToastUtils.showShortToast(SplashActivity.this, R.string.download_failure);
                    preEnter(0);
                    break;
                case LoadApkUtil.MSG_PROGRESS:
                    // download progress in percent
                    Integer value = (Integer) msg.obj;
                    // The bar's maximum is set to 100 in updateApk, so the percentage is used as
                    // is; a value of 42 shows "42%" and fills the bar to 42.
                    tvTempValue.setText(value + "%");
                    pb.setProgress(value);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the launcher starts this activity again while the app already has a task, it is not
        // the task root, so it finishes and the existing task comes back instead of a second
        // splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Must exist before checkVersion, which adds its request subscription to it.
        subscriptions = new CompositeSubscription();
        pushKey = getIntent().getStringExtra(PUSH_KEY);
        pushValue = getIntent().getStringExtra(PUSH_VALUE);
        checkVersion();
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
     * The back key is consumed, so the user cannot leave while the version check or download runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts enter on a new Handler after time milliseconds; 0 runs it on the next pass of the
     * looper.
     */
    private void preEnter(long time) {
        new Handler().postDelayed(() -> enter(), time);
    }

    /**
     * Logged-in users go to MainActivity and others to LoginActivity. Push extras are forwarded
     * only when both are non-empty, and the login route also marks the push origin with from_type.
     * The splash finishes 1000 ms after the next screen starts.
     */
    public void enter() {
        Intent intent = new Intent();
        if (isLogin()) {
            intent.setClass(this, MainActivity.class);
            if (!TextUtils.isEmpty(pushKey) && !TextUtils.isEmpty(pushValue)) {
                intent.putExtra(PUSH_KEY, pushKey);
                intent.putExtra(PUSH_VALUE, pushValue);
            }
        } else {
            intent.setClass(this, LoginActivity.class);
            if (!TextUtils.isEmpty(pushKey) && !TextUtils.isEmpty(pushValue)) {
                intent.putExtra(LoginActivity.PUSH_KEY, pushKey);
                intent.putExtra(LoginActivity.PUSH_VALUE, pushValue);
                intent.putExtra("from_type", LoginActivity.VALUE_TYPE_PUSH);
            }
        }
        startActivity(intent);
        new Handler().postDelayed(() -> finish(), 1000);
    }

    private boolean isLogin() {
        // A user counts as logged in when a non-empty "id" is stored in preferences.
        String userId = SPUtil.newInstance(this).getString("id");
        return !TextUtils.isEmpty(userId);
    }

    private void checkVersion(){

        // With no network the check is skipped and the app enters after the 3-second delay.
        if (NetworkUtils.isNetworkConnected(this)) {

            // A request error also leads to entering after the delay, and a response goes to
            // loadSuccess; the subscription is kept in subscriptions.
            Subscription subscription = ApiClient.requestService.getLastApkByKind(KIND)
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .subscribe(new Subscriber<AppVersionInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            preEnter(DELAYED_TIME);
                        }

                        @Override
                        public void onNext(AppVersionInfo appVersionInfo) {
                            loadSuccess(appVersionInfo);
                        }
                    });

            subscriptions.add(subscription);
        }else{
            preEnter(DELAYED_TIME);
        }
    }

    private void loadSuccess(AppVersionInfo result) {
        // Any code other than 200 is treated as no update available.
        if (result.getCode() != 200) {
            preEnter(DELAYED_TIME);
            return;
        }
        versionIdString = result.getData().getVersionNo();
        address = result.getData().getUrl();
        whatNews = result.getData().getContent();
        forceVersionId = result.getData().getLastForceVersionNo();

        if (LoadApkUtil.compareVersion(versionIdString, LoadApkUtil.getVersion(this)) <= 0) { //当前版本不低于最新版本
            preEnter(DELAYED_TIME);
        } else {
            updateTipDialog();
        }

    }

    /**
     * Builds a dialog that cannot be cancelled, showing the new version number and its release
     * notes. If the latest forced version is newer than the installed one, the forced notice is
     * shown. Confirming closes the dialog and starts the download.
     */
    protected void updateTipDialog() {

        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        // A ColorDrawable with no color is transparent, so only the custom layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_update);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_update_title);
        tv_title.setText(" V" + versionIdString);
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.rl_sure);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView tv_whatNews = (TextView) window.findViewById(R.id.tv_update_content);
        tv_whatNews.setText(whatNews);

        TextView tv_Force = (TextView) window.findViewById(R.id.tv_force);
        if (!TextUtils.isEmpty(forceVersionId) && LoadApkUtil.compareVersion(forceVersionId, LoadApkUtil.getVersion(this)) > 0) {
            tv_Force.setVisibility(View.VISIBLE);
            tv_Force.setText(getString(R.string.new_update));
        }

        layout.setOnClickListener(view -> {
            mDialog.cancel();
            updateApk();
        });
        cancel.setOnClickListener(view -> {
            // When a forced update is pending, cancelling finishes the splash without entering;
            // otherwise the app enters at once.
            if (!TextUtils.isEmpty(forceVersionId) && LoadApkUtil.compareVersion(forceVersionId, LoadApkUtil.getVersion(SplashActivity.this)) > 0) {
                mDialog.dismiss();
                finish();
            } else {
                mDialog.dismiss();
                preEnter(0);
            }
        });

    }

    /**
     * Shows a progress dialog, stores its bar and text in fields for the handler, and downloads on
     * a new thread so the main thread stays free.
     */
    protected void updateApk() {

        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_download_progress);
        pb = (ProgressBar) window.findViewById(R.id.rate_progress_bar);
        tvTempValue = (TextView) window.findViewById(R.id.tv_progress_temp);
        pb.setMax(100);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // getApkFile runs on this worker thread and sends progress messages through
                // handler; a null result means the download failed.
                File file = LoadApkUtil.getApkFile(address, handler);
                if (file == null) {
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_ERROR;
                    handler.sendMessage(msg);
                } else {
                    mDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // A file Uri with the package MIME type makes the system offer its installer
                    // for the downloaded file.
                    intent.setDataAndType(Uri.fromFile(file),
                            "application/vnd.android.package-archive"); // apk文件的MIME type
                    startActivity(intent);
                    // The process is ended right after the installer starts, so the splash never
                    // goes on to enter.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }).start();
    }
}
