package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for Android-PickerView 3.x OptionsPickerView with one column: a dialog listing the
 * options whose confirm button hands the chosen index (as options1) to the listener.
 */
public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> options;
    private AlertDialog dialog;
    private int selected;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        selected = 0;
        // A system dialog with a single-choice list stands in for the library's scrolling wheel
        // popup.
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.titleText)
                .setSingleChoiceItems(items, selected, (d, which) -> selected = which)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> returnData());
    }

    /** What the confirm button does: passes the checked option's index to the listener and closes. */
    public void returnData() {
        builder.listener.onOptionsSelect(selected, 0, 0, dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * The color is ignored, unlike the library, which colors the title text.
         */
        public Builder setTitleColor(int color) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
