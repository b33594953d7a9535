package com.peltenor.project.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ps.center.utils.Super;

/**
 * The game sight: a ring with a cross and a centre dot, size px square, in one colour.
 */
public class SightView extends View {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int size = Super.dp2px(60);

    public SightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(Super.dp2px(2));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * requestLayout is needed because onMeasure reads size, and invalidate redraws at the new
     * size.
     */
    public void setSize(int size) {
        this.size = size;
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size field alone sets both sides. The parent's measure specs are not consulted.
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Worked example: size 120 gives c = 60, a ring radius of 36 and a gap of 15, so each arm
        // stops 15 px short of the centre.
        float c = size / 2f;
        float gap = size / 8f;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(c, c, c * 0.6f, paint);
        // The cross leaves a gap round the centre, so the target stays visible.
        canvas.drawLine(0, c, c - gap, c, paint);
        canvas.drawLine(c + gap, c, size, c, paint);
        canvas.drawLine(c, 0, c, c - gap, paint);
        canvas.drawLine(c, c + gap, c, size, paint);
        paint.setStyle(Paint.Style.FILL);
        // The dot's radius follows the stroke width, and it is filled because the style was
        // switched just above.
        canvas.drawCircle(c, c, paint.getStrokeWidth(), paint);
    }
}
