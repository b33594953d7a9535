/*
 * Draws a speed-style gauge: a faint 240° base arc, a bright arc and a glowing thumb whose extent
 * follows progress, an outer ring with major and minor ticks, labels bent along an inner arc, and
 * the value and unit in the centre. onMeasure fills the rects, centre, radius and offsets that
 * onDraw reads, so drawing relies on a measure pass having run first. One shared Paint is
 * reconfigured block by block through onDraw, so each block sets the style, width, alpha, cap and
 * shader it needs. setValue changes the shown number and schedules a redraw.
 */
package com.peltenor.project.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.peltenor.gamesight.R;

import ps.center.utils.Super;

/**
 * Gauge on a 240° arc that opens downward, starting at 150° (lower left) and ending at 390° (lower
 * right). setValue keeps progress and value equal and within minValue..maxValue.
 */
public class DashboardView2 extends View {

    // 开始角度
    public int startAngle = 150;
    // 总共的角度
    public int sweepAngle = 240;
    // 最小值
    public int minValue = 30;
    // 最大值
    public int maxValue = 270;
    // 等分份数
    public int tickCount = 10;
    // 子等分份数
    public int subTickCount = 3;
    // 刻度文字区域的边距
    public float labelRadius;
    // 刻度文字绘制区域
    public RectF textRect;
    // 文字绘制路径
    public Path textPath;
    // 中心坐标
    public float centerX, centerY;
    // 半径
    public int radius;
    /**
     * Distance from the view edge to the outer edge of the tick ring: padding, half the thumb,
     * plus an 8dp gap.
     */
    public float scaleOffset;
    /**
     * Thumb diameter in pixels; arcRect is inset by half of it so the thumb stays inside the
     * padding at the arc's edge.
     */
    public int thumbSize;
    // 底部弧形
    public int arcWidth;
    // 外圆环
    public int ringWidth;
    /**
     * Largest of the four paddings, reapplied to every side in onMeasure so the square drawing
     * area is symmetric.
     */
    public int padding;
    public Paint paint;
    public RectF ringRect;
    public RectF arcRect;
    public Rect textBounds;
    public int[] colors;
    /**
     * One label per major tick; label i is centred on tick i counted from startAngle. The default
     * single empty string draws nothing visible.
     */
    public String[] labels;
    public int backgroundColor;
    public String unitLabel = "速度";
    /**
     * The arc sweeps progress - 30 degrees, so 30 gives an empty arc and 270 the full 240°.
     */
    public int progress = 30;
    // The value shown in the centre
    public int value = 30;
    public boolean enabled = true;

    public DashboardView2(Context context) {
        this(context, null);
    }

    public DashboardView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once per instance.
     */
    public DashboardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 创建亮点扫描的扫描渐变器
     */
    public final SweepGradient createSweepGradient() {
        // Transparent at angle 0 and 200-alpha white at progress/360 of a full turn. The matrix
        // turns angle 0 to one degree before startAngle, so the arc brightens from its start. For
        // example, progress 150 puts the brightest stop 150° past that point.
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY,
                new int[]{Color.argb(0, 255, 255, 255), Color.argb(200, 255, 255, 255)},
                new float[]{0, progress / 360f});
        Matrix matrix = new Matrix();
        matrix.setRotate(startAngle - 1, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        return sweepGradient;
    }

    /**
     * 创建亮点渐变
     */
    public final RadialGradient createThumbGradient(float x, float y) {
        // Opaque white out to 40% of the thumb radius, fading to alpha 80 at the rim. It is
        // centred on the given point, so the glow follows the thumb.
        return new RadialGradient(x, y, thumbSize / 2f, new int[]{Color.argb(255, 255, 255, 255), Color.argb(80, 255, 255, 255)}, new float[]{0.4f, 1f}, Shader.TileMode.CLAMP);
    }

    public final void init() {
        thumbSize = Super.dp2px(10);
        arcWidth = Super.dp2px(3);
        ringWidth = Super.dp2px(10);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        arcRect = new RectF();
        ringRect = new RectF();
        textRect = new RectF();
        textPath = new Path();
        textBounds = new Rect();
        labels = new String[]{""};
        colors = new int[]{ContextCompat.getColor(getContext(), R.color.alpha)};
        backgroundColor = colors[0];
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // setPadding makes the getPadding* values agree with the largest one.
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(padding, padding, padding, padding);
        scaleOffset = padding + thumbSize / 2f + Super.dp2px(8);
        labelRadius = scaleOffset + ringWidth + Super.dp2px(1) + Super.dp2px(5);
        // Width is 220dp unless the spec is exact or caps it smaller. Height is the width minus
        // 30dp, which cuts that much off the bottom of the square.
        int mWidth = View.resolveSize(Super.dp2px(220), widthMeasureSpec);
        // Half the padded width. The thumb is placed at radius - thumbSize/2, which equals
        // arcRect's radius, so it sits on the arc's centre line.
        radius = (mWidth - padding * 2) / 2;
        setMeasuredDimension(mWidth, mWidth - Super.dp2px(30));
        centerX = getMeasuredWidth() / 2f;
        // centerY equals centerX because the dial is laid out in a width-by-width square.
        centerY = centerX;
        arcRect.set(padding + thumbSize / 2f, padding + thumbSize / 2f, getMeasuredWidth() - padding - thumbSize / 2f, getMeasuredWidth() - padding - thumbSize / 2f);
        // Inset by half the ring width because strokes are centred on the rect, so the ring's
        // outer edge lands at scaleOffset.
        ringRect.set(scaleOffset + ringWidth / 2f, scaleOffset + ringWidth / 2f, getMeasuredWidth() - scaleOffset - ringWidth / 2f, getMeasuredWidth() - scaleOffset - ringWidth / 2f);
        paint.setTextSize(Super.sp2px(10));
        // The height of "0" serves as the label line height when placing the text arc inside the
        // ring.
        paint.getTextBounds("0", 0, 1, textBounds);
        textRect.set(labelRadius + textBounds.height(), labelRadius + textBounds.height(), getMeasuredWidth() - labelRadius - textBounds.height(), getMeasuredWidth() - labelRadius - textBounds.height());
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 画弧形底部背景
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
        paint.setAlpha(80);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
        // 画弧形
        paint.setAlpha(255);
        paint.setShader(createSweepGradient());
        // Example: progress 150 sweeps 120°, from 150° to 270°, which is the top of the dial.
        canvas.drawArc(arcRect, startAngle, progress - 30, false, paint);

        // 亮点位置
        float[] pos = new float[2];
        float tOffset = radius - thumbSize / 2f;
        float angle = startAngle + progress - 30;
        // Converts the clockwise canvas angle to a counter-clockwise maths angle, and the
        // subtracted y term flips it back to screen space. For example, angle 270 gives 90°, cos 0
        // and sin 1, so the thumb sits tOffset above the centre.
        double radians = Math.PI * (360 - angle) / 180;
        pos[0] = (float) (centerX + Math.cos(radians) * tOffset);
        pos[1] = (float) (centerY - Math.sin(radians) * tOffset);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(createThumbGradient(pos[0], pos[1]));
        // 绘制亮点
        canvas.drawCircle(pos[0], pos[1], thumbSize / 2f, paint);
        // Cleared here so the ring, ticks and text are not painted through the thumb gradient.
        paint.setShader(null);

        // 绘制外圆环刻度
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setAlpha(80);
        // Square caps plus 3° trimmed from each end keep the ring's flat ends within the 240°
        // span.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(ringWidth);
        canvas.drawArc(ringRect, startAngle + 3, sweepAngle - 6, false, paint);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(Super.dp2px(2));
        paint.setAlpha(120);
        // Ticks are drawn vertically at the top of the ring, starting 1dp inside its outer edge,
        // and are rotated about the centre into place.
        float sY = scaleOffset + Super.dp2px(1);
        float eY = sY + ringWidth;
        // Integer division: 240 / 10 gives 24°. A sweep not divisible by tickCount would lose the
        // remainder.
        float perTickAngle = sweepAngle / tickCount;
        canvas.save();
        // Centre tick at the top. Five rotations each way then reach ±120°, the arc ends, for 11
        // ticks in all. restore resets the rotation before the other side is drawn.
        canvas.drawLine(centerX, sY, centerX, eY, paint);
        // 画左边刻度
        for (int i = 0; i < tickCount / 2; i++) {
            canvas.rotate(-perTickAngle, centerX, centerY);
            canvas.drawLine(centerX, sY, centerX, eY, paint);
        }
        canvas.restore();
        canvas.save();
        // 画右边刻度
        for (int i = 0; i < tickCount / 2; i++) {
            canvas.rotate(perTickAngle, centerX, centerY);
            canvas.drawLine(centerX, sY, centerX, eY, paint);
        }
        canvas.restore();

        // 绘制内层子刻度
        paint.setStrokeWidth(Super.dp2px(1));
        paint.setAlpha(80);
        float subTickStartY = sY;
        float subTickEndY = eY - Super.dp2px(2);
        // 240 / (10 × 3) gives 8°. Fifteen steps each way again reach ±120°, for 31 minor ticks,
        // every third one under a major tick.
        float subTickAngle = sweepAngle / (tickCount * subTickCount);
        canvas.save();
        canvas.drawLine(centerX, subTickStartY, centerX, subTickEndY, paint);
        // 画左边子刻度
        for (int i = 0; i < tickCount * subTickCount / 2; i++) {
            canvas.rotate(-subTickAngle, centerX, centerY);
            canvas.drawLine(centerX, subTickStartY, centerX, subTickEndY, paint);
        }
        canvas.restore();
        canvas.save();
        // 画右边子刻度
        for (int i = 0; i < tickCount * subTickCount / 2; i++) {
            canvas.rotate(subTickAngle, centerX, centerY);
            canvas.drawLine(centerX, subTickStartY, centerX, subTickEndY, paint);
        }
        canvas.restore();

        // 绘制刻度上的数字文字
        paint.setTextSize(Super.sp2px(10));
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(160);
        for (int i = 0; i < labels.length; i++) {
            paint.getTextBounds(labels[i], 0, labels[i].length(), textBounds);
            float textLength = textBounds.width();
            // This local shadows the field, hence this.startAngle below. It holds half the text
            // width as an angle in degrees at radius - labelRadius - text height.
            float startAngle = (float) (textLength * 180 / 2 / (Math.PI * (radius - labelRadius - textBounds.height())));
            textPath.reset();
            // Starting the path that many degrees before tick i centres the text on the tick. The
            // path is 240° long, so the text has room to run.
            textPath.addArc(textRect, this.startAngle + sweepAngle / tickCount * i - startAngle, sweepAngle);
            canvas.drawTextOnPath(labels[i], textPath, 0, 0, paint);
        }

        // 绘制中心文字
        paint.setAlpha(255);
        paint.setTextSize(Super.sp2px(50));
        paint.setTextAlign(Paint.Align.CENTER);
        // The value sits 30dp below the centre and the unit label 30dp above it.
        canvas.drawText(String.valueOf(value), centerX, centerY + Super.dp2px(30), paint);
        // 绘制单位文字
        paint.setAlpha(160);
        paint.setTextSize(Super.sp2px(32));
        canvas.drawText(unitLabel, centerX, centerY - Super.dp2px(30), paint);
    }

    // Sets the shown value, within range, and redraws
    public void setValue(int value) {
        // A repeated value, or one outside 30..270, is ignored. postInvalidate lets callers off
        // the UI thread trigger a redraw.
        if (this.value != value && value >= minValue && value <= maxValue) {
            this.progress = value;
            this.value = value;
            postInvalidate();
        }
    }
}
