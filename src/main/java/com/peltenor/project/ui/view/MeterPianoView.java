/*
 * Draws a 270° dial, with its gap centred at the bottom, and a needle whose angle follows value.
 * Two dashed arcs share one rect: a 25px stroke with 5px dashes every 15px, and a 50px stroke with
 * 5px dashes every 55px that reads as tick marks over it. setValue stores the value without
 * clamping and redraws.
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

public class MeterPianoView extends View {
    public RectF arcRect;

    public int value = 20;

    public Paint trackPaint; // 轨迹的画笔
    public Paint dashedPaint; // 刻度虚线的画笔
    public float startAngle; // 开始绘制的角度，使圆环在正下方左右居中
    public float sweepAngle; // 完整的扫角

    public MeterPianoView(Context context) {
        super(context);
        init();
    }

    public MeterPianoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeterPianoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#ffffff"));
        trackPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆
        // Stroke widths and dash lengths are raw pixels, not dp.
        trackPaint.setStrokeWidth(25); // 圆环的宽度
        dashedPaint = new Paint();
        dashedPaint.setColor(Color.parseColor("#ffffff"));
        dashedPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆
        dashedPaint.setStrokeWidth(50);
        arcRect = new RectF();
        startAngle = 135;
        sweepAngle = 270;

        float[] intervals = new float[]{5, 10};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
        trackPaint.setPathEffect(dashPathEffect);

        DashPathEffect dashPathEffect2 = new DashPathEffect(new float[]{5, 50}, 0);
        dashedPaint.setPathEffect(dashPathEffect2);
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
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, dashedPaint); // 完整轨迹

        // 画数值对应的指针
        float angle = startAngle + value * 2 + 10;
        // The needle runs along that angle from 40px inside the arc radius to 60px outside it.
        float lineXStart = (float) (width / 2f + (width / 3f - 40) * Math.cos(Math.toRadians(angle)));
        float lineYStart = (float) (height / 2f + (width / 3f - 40) * Math.sin(Math.toRadians(angle)));
        float lineXEnd = (float) (width / 2f + (width / 3f - 40 + 100) * Math.cos(Math.toRadians(angle)));
        float lineYEnd = (float) (height / 2f + (width / 3f - 40 + 100) * Math.sin(Math.toRadians(angle)));
        Paint linePaint = new Paint();
        linePaint.setColor(Color.BLUE);
        linePaint.setStrokeWidth(5);
        canvas.drawLine(lineXStart, lineYStart, lineXEnd, lineYEnd, linePaint);
    }
}
