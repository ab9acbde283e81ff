/*
 * Shows read-only customer details in a centered popup. The constructor inflates the layout, wires
 * the close button and shows an inner Dialog at once, so the popup is visible before any data
 * arrives. initData then fills the labels from a CustomerDetailWrap. Each labeled row goes through
 * setDetail, which renders a localized format string as HTML or hides the row when its value is
 * empty. Within this class the outer Dialog only supplies the Context, and both close paths act on
 * the inner dialog.
 */
package com.pelsafen.zbj.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;

import java.util.List;

public class CustomerInfoDialog extends Dialog {
    /**
     * The dialog that is actually shown; every view field below comes from its content view.
     */
    private Dialog customerInfoDialog;
    private TextView tvClose;
    private TextView tvName;
    private TextView tvShortName;
    private TextView tvCode;
    private TextView tvAddress;
    private TextView tvStatus;
    private TextView tvLevel;
    private TextView tvSource;
    private TextView tvType;
    private TextView tvCreator;
    private TextView tvCreateData;
    private TextView tvContact;
    private TextView tvFollower;
    private TextView tvAssistant;
    private LinearLayout llRemark;
    private TextView tvRemark;

    public CustomerInfoDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        customerInfoDialog = new Dialog(getContext(), R.style.LogoutDialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_customer_info, null);

        tvClose = (TextView) view.findViewById(R.id.tv_close_dialog);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvShortName = (TextView) view.findViewById(R.id.tv_short_name);
        tvCode = (TextView) view.findViewById(R.id.tv_code);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        tvLevel = (TextView) view.findViewById(R.id.tv_level);
        tvSource = (TextView) view.findViewById(R.id.tv_source);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        tvCreator = (TextView) view.findViewById(R.id.tv_creator);
        tvCreateData = (TextView) view.findViewById(R.id.tv_create_date);
        tvContact = (TextView) view.findViewById(R.id.tv_contact);
        tvFollower = (TextView) view.findViewById(R.id.tv_follower);
        tvAssistant = (TextView) view.findViewById(R.id.tv_assistant);
        tvRemark = (TextView) view.findViewById(R.id.tv_remark);
        llRemark = (LinearLayout) view.findViewById(R.id.ll_remark);

        tvClose.setOnClickListener(new BtnClickListener());

        customerInfoDialog.setContentView(view);
        Window dialogWindow = customerInfoDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 90% of the display width in pixels, truncated to int, so a 1080 px wide display
        // gives 972. lp.y shifts the window 10 px from its centered position.
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        lp.y = 10;
        dialogWindow.setAttributes(lp);
        // Shown inside the constructor, so callers get a visible popup without calling show(), and
        // initData can fill it afterwards.
        customerInfoDialog.show();
    }

    /**
     * Does nothing when the wrapper or its data is null, and every row keeps its inflated state.
     * Otherwise each row is filled or hidden on its own. Only the remark block is ever set visible
     * again, so a row hidden here stays hidden on later calls.
     */
    public void initData(CustomerDetailWrap customerDetailWrap){
        if (customerDetailWrap != null && customerDetailWrap.getData() != null) {
            CustomerDetail details = customerDetailWrap.getData();
            setDetail(tvName,getContext().getString(R.string.customer_name_format),details.getName());
            setDetail(tvShortName,getContext().getString(R.string.customer_short_name_format),details.getShortName());
            setDetail(tvCode,getContext().getString(R.string.customer_code_format),details.getCode());
            // Address shows only when both parts are non-empty. The parts are joined with no
            // separator, so province-city X and address Y give XY.
            if (TextUtils.isEmpty(details.getProvinceCityName()) || TextUtils.isEmpty(details.getAddress())) {
                tvAddress.setVisibility(View.GONE);
            } else {
                setDetail(tvAddress,getContext().getString(R.string.customer_address_format),details.getProvinceCityName()+details.getAddress());
            }
            setDetail(tvStatus,getContext().getString(R.string.business_status_format),details.getBusinessStatusName());
            setDetail(tvLevel,getContext().getString(R.string.customer_level_format),details.getLevelName());
            setDetail(tvSource,getContext().getString(R.string.customer_source_format),details.getSourceName());
            setDetail(tvType,getContext().getString(R.string.customer_type_format),details.getTypeName());
            setDetail(tvCreator,getContext().getString(R.string.customer_creator_format),details.getCreateUserName());

            // If the create time cannot be formatted, the exception is swallowed and only the date
            // row is hidden, not the whole dialog.
            try {
                setDetail(tvCreateData,getContext().getString(R.string.create_date_format),TimeUtils.formatTime(details.getCreateTime(), TimeUtils.YMD_SDF));
            }catch (Exception e) {
                tvCreateData.setVisibility(View.GONE);
            }

            List<ContactPersonDTO> theContactList = details.getContactPersonDTOList();
            // Each name gets two trailing spaces, so contacts A and B give "A  B  ". A null or
            // empty list leaves an empty string, and setDetail then hides the contact row.
            String contacts = "";
            if (theContactList != null && theContactList.size() > 0) {
                for (ContactPersonDTO item : theContactList) {
                    contacts += item.getName() + "  ";
                }
            }

            setDetail(tvContact,getContext().getString(R.string.customer_info_contact_format),contacts);
            setDetail(tvFollower,getContext().getString(R.string.customer_follower_format),details.getPrincipalUserName());
            setDetail(tvAssistant,getContext().getString(R.string.assistant_format),details.getShareNames());

            // Remark uses its own container and plain setText instead of setDetail, and it is the
            // only row made visible explicitly when it has content.
            if (!TextUtils.isEmpty(details.getRemark())) {
                llRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(details.getRemark());
            } else {
                llRemark.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Handles only the close button, which dismisses the inner dialog directly.
     */
    private class BtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_close_dialog:
                    customerInfoDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Returns early when the inner dialog is missing or already hidden, so it may be called more
     * than once.
     */
    public void dismissDialog(){
        if (customerInfoDialog == null || !customerInfoDialog.isShowing()) {
            return;
        }
        customerInfoDialog.dismiss();
    }


    /**
     * Formats the value into toFormatStr with String.format and parses the result as HTML, so
     * markup in the format string styles the label. API 24 and later use the compact-mode
     * overload, and older releases use the single-argument fromHtml. A null or empty value hides
     * the view instead.
     */
    private void setDetail(TextView v,String toFormatStr,String detail) {
        if (!TextUtils.isEmpty(detail)) {
            if (Build.VERSION.SDK_INT < 24) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
        }else {
            v.setVisibility(View.GONE);
        }
    }

}
