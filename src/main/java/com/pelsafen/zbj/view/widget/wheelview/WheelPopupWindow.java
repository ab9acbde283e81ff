/*
 * Inflates a wheel-picker layout into a full-width popup and caches its wheels, title and two text
 * buttons for callers to configure. setType switches between one single wheel and a row of three
 * wheels by toggling visibility. The getters hand out the cached views, so callers fill the wheels
 * and attach listeners to the buttons themselves.
 */
package com.pelsafen.zbj.view.widget.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsafen.zbj.R;

/**
 * 滚轮选择PopupWindow
 * 
 */
public class WheelPopupWindow extends PopupWindow {
	/**
	 * Root of the inflated layout; every getter returns null while this is null, otherwise the
	 * cached child view.
	 */
	private View mMenuView;
    private LinearLayout llContent, llThree;
    private WheelView mWheel1, mWheel2, mWheel3, mWheel;
    private TextView tvTitle, tvCancel, tvSure;

	/**
	 * Only these two values are accepted by setType; any other value leaves both layouts'
	 * visibility unchanged.
	 */
	public static final int TYPE_ONE = 0;
	public static final int TYPE_THREE = 1;

	@SuppressLint("InflateParams")
	public WheelPopupWindow(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout's root params are not used; the width and height
		// set below size the popup instead.
		mMenuView = inflater.inflate(R.layout.dialog_wheel, null);
		setContentView(mMenuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// ARGB color with alpha 0x88, giving a semi-transparent black background behind the
		// content.
		ColorDrawable dw = new ColorDrawable(0x88000000);
		setBackgroundDrawable(dw);

        // These lookups expect dialog_wheel to define each id; a missing id leaves that field
        // null.
        llContent = (LinearLayout) mMenuView.findViewById(R.id.ll_content);
        llThree = (LinearLayout) mMenuView.findViewById(R.id.ll_three);
        mWheel1 = (WheelView) mMenuView.findViewById(R.id.wheel_1);
        mWheel2 = (WheelView) mMenuView.findViewById(R.id.wheel_2);
        mWheel3 = (WheelView) mMenuView.findViewById(R.id.wheel_3);
        mWheel = (WheelView) mMenuView.findViewById(R.id.wheel);
        tvTitle = (TextView) mMenuView.findViewById(R.id.tv_title);
        tvCancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        tvSure = (TextView) mMenuView.findViewById(R.id.tv_sure);
	}

    /** Shows either the single wheel or the three-wheel row. */
    public void setType(int type) {
        // Hiding one group with GONE rather than INVISIBLE frees its space, so only the visible
        // wheels take height.
        if (type == TYPE_ONE) {
            llThree.setVisibility(View.GONE);
            mWheel.setVisibility(View.VISIBLE);
        } else if (type == TYPE_THREE) {
            llThree.setVisibility(View.VISIBLE);
            mWheel.setVisibility(View.GONE);
        }
    }

    public LinearLayout getLLContent() {
        return null == mMenuView ? null : llContent;
    }

    public LinearLayout getLLLLThree() {
        return null == mMenuView ? null : llThree;
    }

    public WheelView getmWheel1() {
        return null == mMenuView ? null : mWheel1;
    }

    public WheelView getmWheel2() {
        return null == mMenuView ? null : mWheel2;
    }

    public WheelView getmWheel3() {
        return null == mMenuView ? null : mWheel3;
    }

    public WheelView getmWheel() {
        return null == mMenuView ? null : mWheel;
    }

    public TextView getTvTitle() {
        return null == mMenuView ? null : tvTitle;
    }

    public TextView getTvCancel() {
        return null == mMenuView ? null : tvCancel;
    }

    public TextView getTvSure() {
        return null == mMenuView ? null : tvSure;
    }

}
