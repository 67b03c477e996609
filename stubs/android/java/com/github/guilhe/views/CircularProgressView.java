// Stand-in for the CircularProgressView of com.github.guilhe (no registry serves it): a ring whose
// arc, drawn clockwise from twelve o'clock, shows progress out of max.
package com.github.guilhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {
    private static final int DEFAULT_SIZE_DP = 48;
    private static final float STROKE_DP = 4f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int max = 100;
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View: none of the library's own XML attributes is read here,
     * unlike the library, which takes its styling and values from them, so the grey track, blue
     * arc, stroke width and a max of 100 stay fixed until set in code.
     */
    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = STROKE_DP * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0x1A, 0x73, 0xE8));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth() / 2f;
        ring.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(ring, trackPaint);
        if (max > 0) {
            float sweep = 360f * Math.max(0, Math.min(progress, max)) / max;
            canvas.drawArc(ring, -90f, sweep, false, progressPaint);
        }
    }
}
