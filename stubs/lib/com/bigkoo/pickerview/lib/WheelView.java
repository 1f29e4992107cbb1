// Stand-in for Android-PickerView's com.bigkoo.pickerview.lib.WheelView (not served by any
// registry): a small wheel that shows its adapter's items around a centre row. Dragging up or
// down (or tapping a row above/below the centre) moves the selection; when the finger lifts on a
// new item the OnItemSelectedListener is told its index.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * Unlike the library's WheelView, which flings with inertia and smooth-scrolls to settle on a row,
 * this one has no fling: a drag moves whole rows as the finger passes them, and on release the
 * wheel jumps straight to its row with no animation.
 */
public class WheelView extends View {

    // rows shown: the centre row and two on each side
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private int currentItem;

    // drag distance (px) not yet turned into whole rows
    private float offset;
    private float lastY;
    private float downY;
    private int itemAtDown;

    private final Paint textPaint;
    private final Paint centerPaint;
    private final Paint linePaint;
    private final int itemHeight;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFAFAFAF);
        centerPaint = new Paint(textPaint);
        centerPaint.setColor(0xFF2A2A2A);
        linePaint = new Paint();
        linePaint.setColor(0xFFD5D5D5);
        itemHeight = (int) (textSize * 2.2f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = count == 0 ? 0 : count - 1;
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        offset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    // index of the row at position i; out of range (so not drawn) when the wheel does not loop
    private int indexAt(int i) {
        int count = getItemsCount();
        if (isLoop && count > 0) {
            return ((i % count) + count) % count;
        }
        return i;
    }

    private void moveBy(int rows) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int target = currentItem + rows;
        currentItem = isLoop ? indexAt(target) : Math.max(0, Math.min(target, count - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            maxWidth = Math.max(maxWidth, centerPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int w = (int) maxWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int h = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = getItemsCount();
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(currentItem + i);
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : textPaint;
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                itemAtDown = currentItem;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // dragging down by one row brings the previous item to the centre
                int rows = (int) (offset / itemHeight);
                if (rows != 0) {
                    moveBy(-rows);
                    offset -= rows * itemHeight;
                }
                if (!isLoop && ((currentItem == 0 && offset > 0) || (currentItem == count - 1 && offset < 0))) {
                    offset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < touchSlop && currentItem == itemAtDown) {
                    // a tap on a row above or below the centre brings that row to the centre
                    moveBy(Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                } else if (Math.abs(offset) > itemHeight / 2f) {
                    moveBy(offset > 0 ? -1 : 1);
                }
                offset = 0;
                invalidate();
                // The library posts this callback to run shortly after the scroll settles; here it
                // is called at once, inside the touch event that ends the drag or tap.
                if (currentItem != itemAtDown && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
