package com.fenleza.cariee.collapseCalender.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The calendar's expand/collapse handle: a chevron pointing up while the month is shown (state 0)
 * and down while only one week is shown (state 1).
 */
public class ExpandIconView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = 0;

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFF757575);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, half = getHeight() / 4f;
        float tip = state == 0 ? cy - half : cy + half, ends = state == 0 ? cy + half : cy - half;
        canvas.drawLine(cx - 2 * half, ends, cx, tip, paint);
        canvas.drawLine(cx, tip, cx + 2 * half, ends, paint);
    }
}
