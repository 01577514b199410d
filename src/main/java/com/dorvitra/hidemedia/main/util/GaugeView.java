/*
 * Draws a grey 270 degree track and, over it, a coloured arc whose sweep and colour both come from
 * value / maxValue. Colours are set per channel and start at 0, so both ends are black until they
 * are set.
 */
package com.dorvitra.hidemedia.main.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dashboard's storage gauge: a 270 degree arc filled to value / maxValue, its colour running
 * from colour 1 at the start to colour 2 at the end.
 */
public class GaugeView extends View {
    private int value;
    private int maxValue = 100;
    private int redColor1, greenColor1, blueColor1, redColor2, greenColor2, blueColor2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Width in pixels; onDraw also uses it as the inset, so the arc stays inside the view.
        paint.setStrokeWidth(24f);
    }

    public int getValue() { return value; }
    /**
     * Only setValue redraws; the other setters take effect on the next draw.
     */
    public void setValue(int value) { this.value = value; invalidate(); }
    public int getMaxValue() { return maxValue; }
    public void setMaxValue(int maxValue) { this.maxValue = maxValue; }
    public int getRedColor1() { return redColor1; }
    public void setRedColor1(int v) { redColor1 = v; }
    public int getGreenColor1() { return greenColor1; }
    public void setGreenColor1(int v) { greenColor1 = v; }
    public int getBlueColor1() { return blueColor1; }
    public void setBlueColor1(int v) { blueColor1 = v; }
    public int getRedColor2() { return redColor2; }
    public void setRedColor2(int v) { redColor2 = v; }
    public int getGreenColor2() { return greenColor2; }
    public void setGreenColor2(int v) { greenColor2 = v; }
    public int getBlueColor2() { return blueColor2; }
    public void setBlueColor2(int v) { blueColor2 = v; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        arc.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.LTGRAY);
        // Canvas angles run clockwise from three o'clock, so the arc starts at 135 degrees (lower
        // left) and ends at 45 degrees (lower right), which leaves the bottom open.
        canvas.drawArc(arc, 135f, 270f, false, paint);
        // value is clamped to 0..maxValue: 25 of 100 gives 0.25 and 150 gives 1, while a maxValue
        // of 0 or less gives 0 instead of dividing.
        float share = maxValue > 0 ? Math.max(0, Math.min(value, maxValue)) / (float) maxValue : 0f;
        // Each channel moves linearly with share: with red1 0 and red2 200, share 0.25 gives red
        // 50, and the sweep below is 270 × 0.25 = 67.5 degrees.
        paint.setColor(Color.rgb((int) (redColor1 + (redColor2 - redColor1) * share),
                (int) (greenColor1 + (greenColor2 - greenColor1) * share),
                (int) (blueColor1 + (blueColor2 - blueColor1) * share)));
        canvas.drawArc(arc, 135f, 270f * share, false, paint);
    }
}
