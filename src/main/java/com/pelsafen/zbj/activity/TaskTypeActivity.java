/*
 * Shows the string list from value_list as rows, one per value, with view_title as the heading,
 * and checks the row equal to select_value. A tap on a row returns that string under selected_name
 * with RESULT_OK and finishes. A missing or empty list shows the no-data view instead, and the
 * back area finishes without a result. All state comes from the launching intent; the adapter
 * keeps the list and the preselected value for its rows.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of the strings in value_list under the title view_title; the tapped value is
 * returned under selected_name, and select_value is shown checked.
 */
public class TaskTypeActivity extends BaseActivity {
    /**
     * Keys the caller must use: the first three are read on entry and selected_name is written on
     * return.
     */
    public static final String EXTRA_VIEW_TITLE = "view_title";
    public static final String EXTRA_VALUE_LIST = "value_list";
    public static final String EXTRA_SELECT_VALUE = "select_value";
    public static final String EXTRA_SELECTED_NAME = "selected_name";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rv_task_type)
    RecyclerView rvTaskType;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_type);
        ButterKnife.bind(this);
        // Runs after bind, since initData writes to the bound views.
        initData();
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        // A missing title extra gives a null, which TextView shows as empty.
        tvTitle.setText(getIntent().getStringExtra(EXTRA_VIEW_TITLE));
        ArrayList<String> valueList = getIntent().getStringArrayListExtra(EXTRA_VALUE_LIST);
        // Both a missing extra and an empty list take this branch, which hides the list and leaves
        // no way to choose.
        if (valueList == null || valueList.isEmpty()) {
            rvTaskType.setVisibility(View.GONE);
            llNoDataRoot.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.mipmap.img_nodata);
            tvNoDataDesc.setText(getString(R.string.no_data));
            // The no-data button is hidden because this screen offers no action for it.
            tvNoDataBtn.setVisibility(View.GONE);
            return;
        }
        llNoDataRoot.setVisibility(View.GONE);
        rvTaskType.setLayoutManager(new LinearLayoutManager(this));
        rvTaskType.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The preselected value may be null, in which case no row is checked.
        rvTaskType.setAdapter(new ValueAdapter(valueList, getIntent().getStringExtra(EXTRA_SELECT_VALUE)));
    }

    /**
     * Returns the tapped string as-is; the caller gets the value, not its position.
     */
    private void select(String value) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_NAME, value);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.rl_top_left)
    public void onViewClicked(View view) {
        // Only rl_top_left is handled; finishing without setResult gives the caller
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.rl_top_left:
                finish();
                break;
        }
    }

    /**
     * Holds the intent's list directly and shows each value as a stock one-line row.
     */
    private class ValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> values;
        private final String selectedValue;

        ValueAdapter(List<String> values, String selectedValue) {
            this.values = values;
            this.selectedValue = selectedValue;
        }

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
            String value = values.get(position);
            TextView textView = (TextView) holder.itemView.findViewById(android.R.id.text1);
            textView.setText(value);
            // TextUtils.equals accepts nulls, so a missing select_value checks nothing. For
            // example, with values a and b and select_value b, only the second row shows the
            // checkmark. Passing 0 clears any checkmark left on a recycled row.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    TextUtils.equals(value, selectedValue) ? R.mipmap.checkmark : 0, 0);
            // Rebound on each bind so a recycled row returns its current value.
            holder.itemView.setOnClickListener(v -> select(value));
        }

        @Override
        public int getItemCount() {
            return values.size();
        }
    }
}
