/*
 * Shows the settings page. It inflates the fragment_setting layout directly, binds the app-bar
 * views and two menu rows with ButterKnife, sets the back icon and title, and routes clicks. The
 * top-left area closes the screen, the data-backup row opens DataBackupsActivity, and the about
 * row opens SetSimpleItemActivity in its about mode. Unlike the neighbouring screens, it has no
 * fragment and no injected presenter.
 */
package com.pelsafen.zbj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.zbj.R;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.ll_data_backups)
    LinearLayout llDataBackups;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting);
        // Binding must come before initData, because ivBack and tvTitle stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.setting));
    }


    /**
     * ButterKnife attaches this one handler to all three views, so the switch on getId picks the
     * action; any other id falls to default and does nothing.
     */
    @OnClick({R.id.rl_top_left, R.id.ll_data_backups, R.id.ll_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                finish();
                break;
            case R.id.ll_data_backups:
                // 数据备份
                Intent intentD = new Intent(this, DataBackupsActivity.class);
                startActivity(intentD);
                break;
            case R.id.ll_about:
                // 关于
                Intent intentA = new Intent(this, SetSimpleItemActivity.class);
                // Passing TYPE_ABOUT (3) under SetSimpleItemActivity.FROM_TYPE makes that screen
                // build its fragment for the about item instead of the TYPE_NAME default.
                intentA.putExtra(SetSimpleItemActivity.FROM_TYPE, SetSimpleItemActivity.TYPE_ABOUT);
                startActivity(intentA);
                break;
            default:
                break;
        }
    }
}
