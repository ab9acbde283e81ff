/*
 * Shows the reminder kinds from contactRemindList as a tappable list, with a checkmark on the one
 * whose code matches the incoming type_code. onCreate binds views, attaches the adapter over
 * warmingList and starts the request; onNext refills warmingList and refreshes the adapter.
 * Tapping an ordinary kind returns it at once. The custom kind first opens a date-time picker and
 * returns only after a time is confirmed. Each return sets RESULT_OK and finishes, and onDestroy
 * drops the pending request.
 */
package com.pelsafen.zbj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.RxSchedulerUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.FollowWarmingDTO;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Picks how to be reminded of the next follow-up from the server's reminder kinds; the custom kind
 * (definedRemind) also asks for a date and time. Returns type_code, type_value, and for the custom
 * kind time_value (shown) and return_time_value (sent).
 */
public class NextFollowWarmingActivity extends BaseActivity {
    /**
     * Extra keys shared with the caller. type_code is read on entry as the preselected code and
     * also written back with the choice; the other three are only written.
     */
    public static final String EXTRA_TYPE_CODE = "type_code";
    public static final String EXTRA_TYPE_VALUE = "type_value";
    public static final String EXTRA_TIME_VALUE = "time_value";
    public static final String EXTRA_RETURN_TIME_VALUE = "return_time_value";
    /**
     * Compared case-insensitively with each item's code to decide whether a tap needs the time
     * picker.
     */
    private static final String CODE_DEFINED_REMIND = "definedRemind";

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
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Written only by onNext and read directly by the adapter, which keeps no copy, so every
     * change must be followed by a notify call.
     */
    private final List<FollowWarmingDTO.DataEntity> warmingList = new ArrayList<>();
    /**
     * Holds the list request so onDestroy can cancel it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Code of the kind to show checked; null or empty leaves every row unchecked.
     */
    private String typeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_follow_warming);
        ButterKnife.bind(this);
        // Read before the adapter is attached so the first bind already knows which row to check.
        typeCode = getIntent().getStringExtra(EXTRA_TYPE_CODE);
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.view_next_follow_warming));
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter starts with an empty list; rows appear only after the first onNext.
        rvContent.setAdapter(new WarmingAdapter());
        loadWarmingList();
    }

    /**
     * Each response replaces the whole list rather than appending to it.
     */
    private void loadWarmingList() {
        subscriptions.add(ApiClient.requestService.contactRemindList()
                .compose(RxSchedulerUtils.<FollowWarmingDTO>normalSchedulersTransformer())
                .subscribe(new Subscriber<FollowWarmingDTO>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FollowWarmingDTO dto) {
                        // Clearing first means a null response or null data leaves an empty list
                        // instead of the previous rows.
                        warmingList.clear();
                        if (dto != null && dto.getData() != null) {
                            warmingList.addAll(dto.getData());
                        }
                        // The adapter reads warmingList directly, so it must be told about the
                        // change to redraw.
                        rvContent.getAdapter().notifyDataSetChanged();
                    }
                }));
    }

    private void onWarmingClick(FollowWarmingDTO.DataEntity item) {
        // The constant comes first so a null item code compares false and takes the ordinary
        // branch instead of throwing.
        if (!CODE_DEFINED_REMIND.equalsIgnoreCase(item.getCode())) {
            // Ordinary kinds carry no time, so both time extras are passed as null.
            returnResult(item, null, null);
            return;
        }
        // The confirm callback formats the one chosen date twice: time_value with the pattern
        // yyyy-MM-dd HH:mm, and return_time_value with TimeUtils.DEFAULT_SDF. The type flags
        // enable year, month, day, hour and minute and leave seconds out. The picker is titled
        // with the item's value.
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> returnResult(item,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date),
                TimeUtils.date2String(date, TimeUtils.DEFAULT_SDF)))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(item.getValue())
                .build();
        // Nothing is returned until the picker confirms; closing it without confirming leaves this
        // screen open with no result set.
        pvTime.show();
    }

    /**
     * Builds the reply for both branches; only the custom branch fills the two time extras.
     */
    private void returnResult(FollowWarmingDTO.DataEntity item, String timeValue, String returnTimeValue) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TYPE_CODE, item.getCode());
        intent.putExtra(EXTRA_TYPE_VALUE, item.getValue());
        intent.putExtra(EXTRA_TIME_VALUE, timeValue);
        intent.putExtra(EXTRA_RETURN_TIME_VALUE, returnTimeValue);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the pending request so a late onNext cannot touch views after destroy.
        // clear also leaves the composite usable.
        subscriptions.clear();
        super.onDestroy();
    }

    @OnClick(R.id.rl_top_left)
    public void onViewClicked(View view) {
        // Only rl_top_left is wired, and finishing without setResult gives the caller
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.rl_top_left:
                finish();
                break;
        }
    }

    /**
     * Shows each entry's value in a stock one-line row and marks the preselected code with a
     * checkmark drawn at the end.
     */
    private class WarmingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FollowWarmingDTO.DataEntity item = warmingList.get(position);
            TextView textView = (TextView) holder.itemView.findViewById(android.R.id.text1);
            textView.setText(item.getValue());
            // The isEmpty test guards a null typeCode before equalsIgnoreCase. For example, a
            // typeCode of definedRemind also checks a row whose code is DEFINEDREMIND.
            boolean checked = !TextUtils.isEmpty(typeCode) && typeCode.equalsIgnoreCase(item.getCode());
            // Passing 0 clears the drawable, which removes a checkmark left on a recycled row.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? R.mipmap.checkmark : 0, 0);
            // The listener is replaced on every bind so a recycled row reports its current item.
            holder.itemView.setOnClickListener(v -> onWarmingClick(item));
        }

        @Override
        public int getItemCount() {
            return warmingList.size();
        }
    }
}
