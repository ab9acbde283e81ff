/*
 * Lets the user pick a start day and an end day with two date-only wheel pickers, then hands both
 * back to the caller as result extras. Taps on cancel, confirm and the two date rows all go
 * through onViewClicked. Each row opens its own picker, and that picker's callback writes the
 * shared selectedStartDate/selectedEndDate fields and the row's label. Both callbacks check the
 * pick against the other field, so an invalid pair resets both sides and shows a tip dialog.
 * Confirm returns whatever the two fields hold with RESULT_OK. Cancel finishes without setting a
 * result.
 */
package com.pelsafen.zbj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.Calendar;
import java.util.Date;

public class CustomTimeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;

    /**
     * Null until picked, and reset to null together whenever a pick would leave the start not
     * strictly earlier than the end.
     */
    private Date selectedStartDate;
    private Date selectedEndDate;

    /**
     * Extra keys read by the caller; each carries a Date as a Serializable extra, or null if that
     * side was never picked or was reset.
     */
    public static final String RETURN_START_TIME = "start_time";
    public static final String RETURN_END_TIME = "end_time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_customer_time);
        // Binding must follow setContentView so the views exist, and must come before initData,
        // which writes to the bound app-bar text views.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Turns the shared app bar into a cancel/confirm toolbar by showing the left and right text
     * slots with those labels.
     */
    private void initData() {
        tvTopLeft.setText(R.string.cancel);
        tvTopLeft.setVisibility(View.VISIBLE);
        tvTopRight.setText(R.string.confirm);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.custom));
    }

    /**
     * Cancel finishes without calling setResult, so the caller gets the default canceled result.
     */
    @OnClick({R.id.rl_top_left, R.id.rl_top_right, R.id.ll_start_time, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                finish();
                break;
            case R.id.ll_start_time:
                displayStartDate();
                break;
            case R.id.ll_end_time:
                displayEndDate();
                break;
            case R.id.rl_top_right:
                // Both fields go out as they stand, so a side that was never picked or was cleared
                // arrives as a null extra.
                Intent intent = new Intent();
                intent.putExtra(RETURN_START_TIME, selectedStartDate);
                intent.putExtra(RETURN_END_TIME, selectedEndDate);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void displayStartDate() {
        // Hides any soft keyboard first so it does not cover the picker.
        KeyboardUtils.hideSoftInput(this);

        // The wheel opens on today. The allowed range runs from 1 Jan 2010 to 31 Dec 2050, because
        // Calendar months count from 0 (0 is January, 11 is December). set() changes only year,
        // month and day, so both bounds keep the current time of day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        endDate.set(2050, 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, view) -> {
            selectedStartDate = date;
            // With no end chosen yet, any start is accepted. Otherwise the start must be strictly
            // earlier: a start of 5 Mar against an end of 10 Mar is kept, while a start of 12 Mar
            // clears both fields and both labels.
            if (null != selectedEndDate) {
                //起始时间必须小于结束时间
                if (selectedStartDate.before(selectedEndDate)) {
                    tvStartTime.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
                } else {
                    //起始时间大于结束时间，清除起始时间和结束时间，并提示
                    tvStartTime.setText(getString(R.string.please_choose));
                    tvEndTime.setText(getString(R.string.please_choose));
                    selectedStartDate = null;
                    selectedEndDate = null;
                    TipDialog.tipDialog(this, getString(R.string.end_time_after_start_time));
                }
            } else {
                tvStartTime.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.start_time))
                .setTitleColor(ContextCompat.getColor(this, R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * Mirror of displayStartDate for the end side, with the same range and wheels but its own
     * title; only the field it writes and the direction of the check differ.
     */
    private void displayEndDate() {
        KeyboardUtils.hideSoftInput(this);

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        endDate.set(2050, 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, view) -> {
            selectedEndDate = date;
            if (null != selectedStartDate) {
                //起始时间必须小于结束时间
                if (selectedEndDate.after(selectedStartDate)) {
                    tvEndTime.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
                } else {
                    //起始时间大于结束时间，清除起始时间和结束时间，并提示
                    tvStartTime.setText(getString(R.string.please_choose));
                    tvEndTime.setText(getString(R.string.please_choose));
                    selectedStartDate = null;
                    selectedEndDate = null;
                    TipDialog.tipDialog(this, getString(R.string.end_time_after_start_time));
                }
            } else {
                tvEndTime.setText(TimeUtils.date2String(date, TimeUtils.YMD_SDF));
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.the_end_time))
                .setTitleColor(ContextCompat.getColor(this, R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }
}
