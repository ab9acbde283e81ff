/*
 * Measures the first child at full width, which sets the row height. The other children are
 * measured at that height and placed just outside the right edge for left-swipe, or the left edge
 * otherwise, so they are hidden at scroll 0 and their combined width is menuWidth. A drag scrolls
 * the whole view between 0 and ±menuWidth, and on release a Scroller animates it open or closed,
 * advanced frame by frame by computeScroll. The static openedView is shared by every row:
 * smoothOpen records this row, smoothClose and detach clear it, and in iOS mode a touch down on
 * another row closes it.
 */
package com.pelsafen.zbj.view.widget.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row whose first child is the content and whose other children are menu buttons behind it on the
 * right (left swipe) or on the left; a horizontal drag reveals them and snaps open or closed.
 * In iOS mode opening one row closes the row opened before.
 */
public class SwipeMenuContactView extends ViewGroup {
    /**
     * Static, so it refers to at most one open row across every instance; cleared when that row
     * closes or detaches.
     */
    private static SwipeMenuContactView openedView;

    private final int touchSlop;
    private final Scroller scroller;
    private boolean isIos = true;
    private boolean isLeftSwipe = true;
    private int menuWidth;
    private float downX;
    private float lastX;

    public SwipeMenuContactView(Context context) {
        this(context, null);
    }

    public SwipeMenuContactView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public SwipeMenuContactView setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    public SwipeMenuContactView setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset before each pass because the loop below adds each menu child's width.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                // Menu buttons may be as wide as the row, but their height is fixed to the
                // content's height.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (i == 0) {
                child.layout(0, 0, w, child.getMeasuredHeight());
            } else if (isLeftSwipe) {
                // With a width of 1080 and two 200 px buttons, they sit at 1080–1280 and
                // 1280–1480, and menuWidth is 400.
                child.layout(right, 0, right + w, child.getMeasuredHeight());
                right += w;
            } else {
                // Mirrored for right-swipe: the same buttons sit at −200–0 and −400–−200.
                child.layout(left - w, 0, left, child.getMeasuredHeight());
                left -= w;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here because ACTION_DOWN may go to a child that consumes it, and this
                // view's onTouchEvent would then never see it.
                downX = lastX = ev.getX();
                if (isIos && openedView != null && openedView != this) {
                    openedView.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel beyond the touch slop takes the gesture, so vertical
                // moves still reach the list and scroll it; the parent is then barred from taking
                // it back.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the row and is consumed, so the
                // content's click does not fire; taps on the menu buttons pass through to them.
                if (getScrollX() != 0 && !isOnMenu(ev.getX())) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll and reveals a right-hand menu; with
                // menuWidth 400 and scroll 380, a 50 px move left gives 430, which is clamped to
                // 400.
                int x = (int) (getScrollX() + lastX - ev.getX());
                lastX = ev.getX();
                scrollTo(isLeftSwipe ? Math.max(0, Math.min(menuWidth, x)) : Math.min(0, Math.max(-menuWidth, x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // More than half open snaps open: with menuWidth 400, releasing at 250 opens and
                // releasing at 150 closes.
                if (Math.abs(getScrollX()) > menuWidth / 2) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                // Hands touch interception back to the parent once the drag is over.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean isOnMenu(float x) {
        // With a width of 1080 and menuWidth 400, x above 680 counts as on the menu for
        // left-swipe.
        return isLeftSwipe ? x > getWidth() - menuWidth : x < menuWidth;
    }

    private void smoothOpen() {
        openedView = this;
        int target = isLeftSwipe ? menuWidth : -menuWidth;
        // Scroller's default duration is used; the invalidate call starts the computeScroll
        // frames.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        invalidate();
    }

    private void smoothClose() {
        // Cleared only when this row is the recorded one, so closing another row does not lose
        // track of the open one.
        if (openedView == this) {
            openedView = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // True while the animation is running; each frame scrolls and invalidates to request the
        // next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openedView == this) {
            openedView = null;
        }
        // Resetting the scroll means a view that is reattached after being recycled shows closed.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
