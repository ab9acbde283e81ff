/*
 * A notice screen with no fragment or presenter. It inflates activity_contact_warming, has
 * ButterKnife bind the app-bar views declared as fields, sets the back icon and the title from
 * R.string.tip, and closes itself when the top-left area is tapped.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.zbj.R;

public class ContactWarmingActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind from ids in activity_contact_warming, and
     * they are null until bind runs in onCreate.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_warming);
        ButterKnife.bind(this);
        // initData must follow ButterKnife.bind, since it writes to ivBack and tvTitle, which are
        // null until binding.
        initData();
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.tip));
    }

    @OnClick(R.id.rl_top_left)
    public void onViewClicked(View view) {
        // rl_top_left is the only id wired to this handler; finish() closes this screen and
        // returns to the one below it in the task.
        switch (view.getId()) {
            case R.id.rl_top_left:
                finish();
                break;
        }
    }
}
