/*
 * Draws a 270° dashed track centred on the view, numbered labels inside it, and a blue needle
 * tipped with a dot at an angle set by value. Labels and needle share the mapping of two degrees
 * per unit from startAngle, so label n sits beside value n. setValue stores the value without
 * clamping and triggers a redraw.
 */
package com.peltenor.project.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MeterView extends View {
    public RectF arcRect;

    public int value = 20;

    public Paint trackPaint; // 轨迹的画笔
    public float startAngle, sweepAngle; // 开始绘制的角度，使圆环在正下方左右居中
    public int ju = 150;

    public MeterView(Context context) {
        super(context);
        init();
    }

    public MeterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#dddddd"));
        trackPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆
        trackPaint.setStrokeWidth(50); // 圆环的宽度
        arcRect = new RectF();
        startAngle = 135;
        sweepAngle = 270;
        float[] intervals = new float[]{5, 10};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
        trackPaint.setPathEffect(dashPathEffect);
    }

    public final void drawLabel(Canvas canvas, String label, float angle) {
        // Labels sit 80px inside the arc radius (width / 3), around the view centre.
        float labelLength = getWidth() / 3f - 80;
        float labelCenterX = getWidth() / 2f;
        float labelCenterY = getHeight() / 2f;

        float labelX = (float) (labelCenterX + labelLength * Math.cos(Math.toRadians(angle)));
        float labelY = (float) (labelCenterY + labelLength * Math.sin(Math.toRadians(angle)));

        Paint labelPaint = new Paint();
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(30);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // CENTER alignment centres the text horizontally on the point. The point is the baseline,
        // so the text sits above it.
        canvas.drawText(label, labelX, labelY, labelPaint);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate(); // 当数据变化时调用Invalidate()刷新界面
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The radius depends only on the width, so a height below about two thirds of the width
        // clips the dial.
        float radius = width / 3f; // 表盘的半径
        float centerX = width / 2f;
        float centerY = height / 2f;
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius); // 设置onDraw()要绘制的内容区（矩形）
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint); // 完整轨迹

        // 画刻度

        for (int i = 0; i <= 270; i += 20) {
            drawLabel(canvas, String.valueOf(i / 2), startAngle + i + 6);
        }

        // 画数值对应的指针
        float angle = startAngle + value * 2 + 10;
        // The needle runs from 40px inside the arc radius to 60px outside it.
        float lineXStart = (float) (width / 2f + (width / 3f - 40) * Math.cos(Math.toRadians(angle)));
        float lineYStart = (float) (height / 2f + (width / 3f - 40) * Math.sin(Math.toRadians(angle)));
        float lineXEnd = (float) (width / 2f + (width / 3f - 40 + 100) * Math.cos(Math.toRadians(angle)));
        float lineYEnd = (float) (height / 2f + (width / 3f - 40 + 100) * Math.sin(Math.toRadians(angle)));
        Paint linePaint = new Paint();
        linePaint.setColor(Color.BLUE);
        linePaint.setStrokeWidth(5);
        canvas.drawLine(lineXStart, lineYStart, lineXEnd, lineYEnd, linePaint);
        Paint circlePaint = new Paint();
        circlePaint.setColor(Color.BLUE);
        circlePaint.setStyle(Paint.Style.FILL);
        // A 10px filled dot marks the needle's outer end.
        canvas.drawCircle(lineXEnd, lineYEnd, 10, circlePaint);
    }
}
