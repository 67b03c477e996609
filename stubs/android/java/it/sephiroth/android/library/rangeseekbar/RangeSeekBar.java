// Stand-in for the RangeSeekBar of it.sephiroth.android.library (no registry serves it): a track
// from 0 to max with two thumbs marking the start and end of the chosen range. Dragging a thumb moves
// it by whole steps, never past the other thumb, and tells the listener.
package it.sephiroth.android.library.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public interface OnRangeSeekBarChangeListener {
        void onProgressChanged(RangeSeekBar seekBar, int progressStart, int progressEnd, boolean fromUser);

        void onStartTrackingTouch(RangeSeekBar seekBar);

        void onStopTrackingTouch(RangeSeekBar seekBar);
    }

    private static final int HEIGHT_DP = 32;
    private static final float THUMB_RADIUS_DP = 10f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int max = 100;
    private int start;
    private int end = 100;
    private boolean draggingEnd;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * As in CircularProgressView, the attributes go only to View. None of the library's own XML
     * attributes is read here, unlike the library, which reads its styling and range settings from
     * them, so max starts at 100 and the thumbs start at 0 and 100 until set in code.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = THUMB_RADIUS_DP * density;
        trackPaint.setStrokeWidth(4f * density);
        trackPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        rangePaint.setStrokeWidth(4f * density);
        rangePaint.setColor(Color.rgb(0x1A, 0x73, 0xE8));
        thumbPaint.setColor(Color.rgb(0x0D, 0x47, 0xA1));
    }

    public int getMax() {
        return max;
    }

    /** A new max pulls both thumbs back inside 0..max. */
    public void setMax(int max) {
        this.max = Math.max(0, max);
        setProgress(start, end);
    }

    /** Places the thumbs at start and end, kept within 0..max and in order. */
    public void setProgress(int start, int end) {
        int newStart = clamp(start, 0, max);
        int newEnd = clamp(end, newStart, max);
        boolean changed = newStart != this.start || newEnd != this.end;
        this.start = newStart;
        this.end = newEnd;
        invalidate();
        if (changed && listener != null) {
            listener.onProgressChanged(this, this.start, this.end, false);
        }
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(left(), y, right(), y, trackPaint);
        canvas.drawLine(xOf(start), y, xOf(end), y, rangePaint);
        canvas.drawCircle(xOf(start), y, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(end), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger; on a tie the end thumb, so a closed range opens.
                draggingEnd = Math.abs(event.getX() - xOf(end)) <= Math.abs(event.getX() - xOf(start));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float width = right() - left();
        int value = width <= 0 ? 0 : Math.round((x - left()) / width * max);
        int newStart = draggingEnd ? start : clamp(value, 0, end);
        int newEnd = draggingEnd ? clamp(value, start, max) : end;
        if (newStart != start || newEnd != end) {
            start = newStart;
            end = newEnd;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, start, end, true);
            }
        }
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(int value) {
        return max == 0 ? left() : left() + (right() - left()) * value / max;
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(value, high));
    }
}
