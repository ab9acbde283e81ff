/*
 * Presents a menu of report entries and opens the matching screen when one is tapped. Its header
 * back area closes the menu. ButterKnife binds the views in onCreate before initData sets the
 * header icon and title. Clicks on the five listed view ids all reach a single handler that
 * switches on the id.
 */
package com.pelsafen.zbj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.zbj.R;

public class ReportTypeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_daily)
    TextView tvMyDaily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_type);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initData writes to ivBack and tvTitle, which stay
        // null until binding.
        initData();
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.report));
    }

    /**
     * Each tap starts the target activity with a plain Intent that carries no extras, so those
     * screens must work without arguments; this menu stays on the back stack except for the header
     * case, which finishes it.
     */
    @OnClick({R.id.rl_top_left, R.id.tv_report_customer, R.id.tv_report_business, R.id.tv_report_task,R.id.tv_my_daily})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //左上角
            case R.id.rl_top_left:
                finish();
                break;
            //我的日报
            case R.id.tv_my_daily:
                Intent intentMD = new Intent(this, MyDailyActivity.class);
                startActivity(intentMD);
                break;
            //客户报表
            case R.id.tv_report_customer:
                Intent intentRC = new Intent(this, ReportCustomerActivity.class);
                startActivity(intentRC);
                break;
            //订单报表
            case R.id.tv_report_business:
                Intent intentRO = new Intent(this, ReportBusinessActivity.class);
                startActivity(intentRO);
                break;
            //任务报表
            case R.id.tv_report_task:
                Intent intentRT = new Intent(this, ReportTaskActivity.class);
                startActivity(intentRT);
                break;
        }
    }
}
