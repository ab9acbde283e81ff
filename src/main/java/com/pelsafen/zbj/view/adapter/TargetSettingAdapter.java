/*
 * Binds target rows into holders that own their text watchers. The watchers are added once in the
 * ViewHolder constructor, and each edit is parsed and passed to the fragment's calculateColumn1 or
 * calculateColumn2 with the holder's current adapter position. During onBindViewHolder the
 * holder's binding flag is raised around the setText calls, so filling the fields is not reported.
 * The adapter does not write edits into the rows itself; it only forwards them.
 */
package com.pelsafen.zbj.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.TargetSettingRow;
import com.pelsafen.zbj.view.fragment.PerformanceTargetSettingFragment;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rows of the performance target form: a person's name with an amount target and a new-customer
 * target. Each edit is passed to the fragment, which stores it in the row and re-sums the column.
 */
public class TargetSettingAdapter extends BaseRecyclerViewAdapter<TargetSettingAdapter.ViewHolder> {

    private PerformanceTargetSettingFragment fragment;
    /**
     * Read only to fill the fields; edits reach the rows through the fragment.
     */
    private List<TargetSettingRow> contentList;

    public TargetSettingAdapter(PerformanceTargetSettingFragment fragment, List<TargetSettingRow> contentList) {
        this.fragment = fragment;
        this.contentList = contentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_target_setting, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TargetSettingRow row = contentList.get(position);
        // Filling the fields must not be reported back as an edit.
        holder.binding = true;
        holder.tvName.setText(row.getName() == null ? "" : row.getName());
        // Zero shows as an empty field. Other amounts drop trailing zeros without scientific
        // notation, e.g. 1500.0 becomes "1500" and 12.50 becomes "12.5".
        holder.etAmount.setText(row.getAmount() == 0 ? "" : BigDecimal.valueOf(row.getAmount()).stripTrailingZeros().toPlainString());
        // Zero also shows as empty, and the watcher reads an empty field back as 0, so clearing
        // the field and storing zero look the same.
        holder.etCustomerNum.setText(row.getNumOfCustomer() == 0 ? "" : String.valueOf(row.getNumOfCustomer()));
        // Reset only after all setText calls. setText runs the watchers synchronously, so this
        // order is what keeps bind-time text from being reported.
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etAmount;
        EditText etCustomerNum;
        /**
         * True only while onBindViewHolder fills this holder's fields; AfterTextWatcher checks it
         * before reporting.
         */
        boolean binding;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            etAmount = itemView.findViewById(R.id.et_amount);
            etCustomerNum = itemView.findViewById(R.id.et_customer_num);
            // Empty or unparsable input counts as 0.
            etAmount.addTextChangedListener(new AfterTextWatcher() {
                @Override
                void afterChanged(String text, int position) {
                    double amount = 0;
                    try {
                        amount = Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                    // The position is the holder's adapter position at edit time, so the fragment
                    // updates whichever row this recycled holder currently shows.
                    fragment.calculateColumn1(position, amount);
                }
            });
            etCustomerNum.addTextChangedListener(new AfterTextWatcher() {
                @Override
                void afterChanged(String text, int position) {
                    // Decimal input such as "2.5" fails Integer.parseInt and is sent as 0, as is a
                    // value beyond the int range.
                    int number = 0;
                    try {
                        number = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        number = 0;
                    }
                    fragment.calculateColumn2(position, number);
                }
            });
        }

        /**
         * Reports user edits with the holder's current position; edits during bind are skipped.
         */
        abstract class AfterTextWatcher implements TextWatcher {
            /**
             * Called only with trimmed text and a position other than NO_POSITION.
             */
            abstract void afterChanged(String text, int position);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read at each edit rather than captured at bind, since one watcher serves every
                // row the holder is recycled for. NO_POSITION appears while the holder is not tied
                // to a laid-out item, and such edits are dropped.
                int position = getAdapterPosition();
                if (!binding && position != RecyclerView.NO_POSITION) {
                    // Trimming first means surrounding spaces do not make an otherwise valid
                    // number fail to parse.
                    afterChanged(s.toString().trim(), position);
                }
            }
        }
    }
}
