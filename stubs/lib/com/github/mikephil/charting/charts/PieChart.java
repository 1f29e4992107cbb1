// Stand-in for MPAndroidChart 3.x's com.github.mikephil.charting.charts.PieChart (not served by
// any registry): a plain View that keeps its PieData and the settings the app makes and draws the
// slices (Canvas.drawArc, starting at the rotation angle, colours by index), the transparent
// circle and hole, the values (when their text size is above 0) and the centre text. It has no
// touch handling, legend, description text, entry labels, highlights or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The settings MPAndroidChart uses for drag friction, rotation, tap highlighting, touch and entry
 * label colour and size are only stored here and never read, so they change nothing on screen.
 */
public class PieChart extends View {

    private PieData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();

    private boolean mUsePercentValues;
    // extra space around the pie, in dp
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    // hole and transparent circle radii, in percent of the pie radius
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mTouchEnabled = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSpacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(sp(12f));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    // this stand-in draws no highlights; the app only clears them (null)
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
    }

    /**
     * MPAndroidChart clamps this value, turning negatives into 0 and 1 or more into 0.999; this
     * stub stores any value unchanged.
     */
    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = newValue;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        int alpha = mTransparentCirclePaint.getAlpha();
        mTransparentCirclePaint.setColor(color);
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /**
     * MPAndroidChart normalises the angle into the range 0 to 360; this stub keeps it as given,
     * which draws the same slices because drawArc and cos/sin wrap any angle.
     */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, MPAndroidChart paints its no-data text in the middle of the view; this
        // stub leaves the view blank.
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        PieDataSet dataSet = mData.getDataSet();
        float total = mData.getYValueSum();
        int count = dataSet.getEntryCount();
        if (count == 0 || total <= 0) {
            return;
        }

        float left = getPaddingLeft() + dp(mOffsetLeft);
        float top = getPaddingTop() + dp(mOffsetTop);
        float right = getWidth() - getPaddingRight() - dp(mOffsetRight);
        float bottom = getHeight() - getPaddingBottom() - dp(mOffsetBottom);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f - dp(dataSet.getSelectionShift());
        if (radius <= 0) {
            return;
        }
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // slices, clockwise from the rotation angle
        float angle = mRotationAngle;
        for (int i = 0; i < count; i++) {
            float sweep = dataSet.getEntryForIndex(i).getValue() / total * 360f;
            mSlicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(mCircleBox, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }

        // space between slices, in the hole colour
        if (dataSet.getSliceSpace() > 0 && count > 1) {
            mSpacePaint.setColor(mHoleColor);
            mSpacePaint.setStrokeWidth(dp(dataSet.getSliceSpace()));
            angle = mRotationAngle;
            for (int i = 0; i < count; i++) {
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), mSpacePaint);
                angle += dataSet.getEntryForIndex(i).getValue() / total * 360f;
            }
        }

        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mTransparentCirclePaint);
            }
            if (mHoleRadiusPercent > 0) {
                mHolePaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
            }
        }

        // values in the middle of each slice
        if (mData.getValueTextSize() > 0) {
            mValuePaint.setColor(mData.getValueTextColor());
            mValuePaint.setTextSize(sp(mData.getValueTextSize()));
            float r = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
            angle = mRotationAngle;
            for (int i = 0; i < count; i++) {
                float value = dataSet.getEntryForIndex(i).getValue();
                float sweep = value / total * 360f;
                float shown = mUsePercentValues ? value / total * 100f : value;
                String text = mData.getValueFormatter() != null
                        ? mData.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                double rad = Math.toRadians(angle + sweep / 2f);
                canvas.drawText(text, cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), mValuePaint);
                angle += sweep;
            }
        }

        // centre text, one line per '\n'
        if (mDrawCenterText && mCenterText.length() > 0) {
            String[] lines = mCenterText.toString().split("\n");
            Paint.FontMetrics fm = mCenterTextPaint.getFontMetrics();
            float lineHeight = fm.descent - fm.ascent;
            float y = cy - lineHeight * lines.length / 2f - fm.ascent;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mCenterTextPaint);
                y += lineHeight;
            }
        }
    }
}
