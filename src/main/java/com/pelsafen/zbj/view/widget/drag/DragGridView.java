/*
 * Reports the full height of its content and lets items be moved by touch. onMeasure swaps the
 * height limit for a very large AT_MOST spec, so GridView measures every row and can sit inside a
 * scrolling parent without scrolling itself. After startDrag records a position, onTouchEvent
 * consumes each event. Every move over a different item asks the adapter to move the dragged item
 * there, and lifting or cancelling ends the drag.
 */
package com.pelsafen.zbj.view.widget.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView shown at full height whose items can be moved: after startDrag(position) the item
 * follows the finger, the adapter (a DragAdapterInterface) reordering as it crosses other items.
 */
public class DragGridView extends GridView {
    private int dragPosition = AdapterView.INVALID_POSITION;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startDrag(int position) {
        dragPosition = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size inside the 30 bits MeasureSpec reserves for it;
        // Integer.MAX_VALUE itself would overflow into the mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == AdapterView.INVALID_POSITION) {
            // With no drag in progress, GridView handles scrolling and clicks as usual.
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                ListAdapter adapter = getAdapter();
                // If the adapter does not implement DragAdapterInterface, nothing is reordered,
                // but events are still consumed until the drag ends.
                if (position != AdapterView.INVALID_POSITION && position != dragPosition
                        && adapter instanceof DragAdapterInterface) {
                    ((DragAdapterInterface) adapter).reOrder(dragPosition, position);
                    // The drag follows the item to its new place: dragging item 2 across items 3
                    // and 4 calls reOrder(2, 3) and then reOrder(3, 4).
                    dragPosition = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = AdapterView.INVALID_POSITION;
                break;
            default:
                break;
        }
        // While dragging, every event is consumed so GridView's own scroll and click handling
        // can't act on the gesture.
        return true;
    }
}
