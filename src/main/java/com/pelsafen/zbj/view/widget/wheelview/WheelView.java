/*
 * Tracks a selected index plus offsetY, the finger's drag in pixels within one row. onTouchEvent
 * adds each move to offsetY, steps selected by one item for every half row crossed, and clamps
 * offsetY to half a row. onDraw draws the rows around the middle shifted by offsetY, shrinking and
 * greying them with distance from the centre. Lifting the finger sets offsetY back to zero, so the
 * selected row snaps to the middle. setData and setDefault change the list or selection without
 * calling the listener.
 */
package com.pelsafen.zbj.view.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings showing five rows with the selected one in the middle; dragging turns
 * it, reporting selecting() while turning and endSelect() when the finger lifts.
 */
public class WheelView extends View {
    /**
     * Rows drawn in the default height.
     */
    private static final int VISIBLE_COUNT = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float textSize;
    private List<String> itemList = new ArrayList<>();
    private int selected;
    private float offsetY;
    private float lastY;
    private OnSelectListener onSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // 40 dp per row times 5 rows gives a default height of 200 dp, 400 px at density 2.
        itemHeight = 40 * density;
        textSize = 16 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public void setData(ArrayList<String> data) {
        // The caller's list is kept by reference; null becomes an empty list.
        itemList = data == null ? new ArrayList<String>() : data;
        // Clamps selected into range; an empty list gives max(0, −1) = 0, which getSelectedText
        // and onTouchEvent guard against.
        selected = Math.max(0, Math.min(selected, itemList.size() - 1));
        offsetY = 0;
        invalidate();
    }

    /** Selects the item at index without calling the listener. */
    public void setDefault(int index) {
        if (index >= 0 && index < itemList.size()) {
            selected = index;
            offsetY = 0;
            invalidate();
        }
    }

    public String getSelectedText() {
        return itemList.isEmpty() ? "" : itemList.get(selected);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the parent's exact size or limit when there is one, otherwise five rows.
        int height = resolveSize((int) (itemHeight * VISIBLE_COUNT), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // These two lines frame the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // half is 3, one row more than can be seen on each side, so the row sliding in during a
        // drag is already drawn.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = selected - half; i <= selected + half; i++) {
            if (i < 0 || i >= itemList.size()) {
                continue;
            }
            float y = centerY + (i - selected) * itemHeight + offsetY;
            // An item two rows from the centre at zero offset gives 2h / 3h ≈ 0.67, so its text is
            // 16 dp × (1 − 0.17) ≈ 13.3 dp.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            textPaint.setTextSize(textSize * (1f - 0.25f * distance));
            // The selected row turns grey once it has been dragged half a row off the centre.
            textPaint.setColor(i == selected && Math.abs(offsetY) < itemHeight / 2 ? Color.BLACK : Color.GRAY);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting the average of ascent and descent centres the text vertically on y.
            canvas.drawText(itemList.get(i), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                int before = selected;
                // A downward drag moves to earlier items; with itemHeight 80, a 130 px drag passes
                // 40 twice, so selected drops by two and offsetY ends at −30.
                while (offsetY > itemHeight / 2 && selected > 0) {
                    selected--;
                    offsetY -= itemHeight;
                }
                while (offsetY < -itemHeight / 2 && selected < itemList.size() - 1) {
                    selected++;
                    offsetY += itemHeight;
                }
                // At either end the loops stop, and the clamp keeps the wheel from running past;
                // at item 0, dragging down 100 px leaves offsetY at 40.
                offsetY = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offsetY));
                // Called at most once per move event, with the final item even when several were
                // passed.
                if (before != selected && onSelectListener != null) {
                    onSelectListener.selecting(selected, itemList.get(selected));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // endSelect runs on every lift, including a tap that changed nothing.
                offsetY = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, itemList.get(selected));
                }
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
