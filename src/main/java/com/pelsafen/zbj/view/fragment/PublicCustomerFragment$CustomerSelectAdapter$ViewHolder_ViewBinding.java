/*
 * Binds the three views of one customer list row to the fields of the fragment adapter's
 * ViewHolder by resource id, and clears those fields again when unbind is called.
 */
package com.pelsafen.zbj.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsafen.zbj.R;

public class PublicCustomerFragment$CustomerSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PublicCustomerFragment.CustomerSelectAdapter.ViewHolder target;

    @UiThread
    public PublicCustomerFragment$CustomerSelectAdapter$ViewHolder_ViewBinding(PublicCustomerFragment.CustomerSelectAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or the view has
        // another type, so a layout change fails here at bind time and not later on a null field.
        target.llIncludeCheckBox = Utils.findRequiredViewAsType(source, R.id.ll_include_check_box, "field 'llIncludeCheckBox'", LinearLayout.class);
        target.cbkSelectCustomer = Utils.findRequiredViewAsType(source, R.id.cbk_select_customer, "field 'cbkSelectCustomer'", CheckBox.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicCustomerFragment.CustomerSelectAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so unbind works once; a second call
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llIncludeCheckBox = null;
        target.cbkSelectCustomer = null;
        target.tvCustomerName = null;
    }
}
