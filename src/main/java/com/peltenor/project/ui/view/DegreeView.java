/*
 * Shows a protractor: a scaled ruler bitmap pivoted near the left edge at mid-screen height, two
 * arms from that pivot, and a rotated panel giving the angle between the arms and its supplement
 * in degrees and radians. init sizes everything from the display metrics rather than the view's
 * own size. updateHandles derives the arm endpoints and handle rects from endAngle and startAngle.
 * Touches go through onTouchEvent to the update methods, which re-aim one arm at the touch point
 * and redraw. Angles are in degrees, clockwise on the y-down canvas from the positive x axis.
 */
package com.peltenor.project.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.peltenor.gamesight.R;

import ps.center.utils.Super;

public class DegreeView extends View {

    public Bitmap rulerBitmap; //主尺的图片
    /**
     * Length of both arms: the screen width minus an 80dp margin.
     */
    public int rulerRadius;//主尺的半径
    public int dotRadius;//圆点的半径

    public Bitmap handleBitmap;//移动图标图片
    public int handleRadius;//移动图标半径

    /**
     * Whole-display size in pixels, so the layout assumes the view spans the screen.
     */
    public int SCREEN_W, SCREEN_H; //屏幕宽高
    //位置
    public int centerX;
    public int centerY;

    //第一条直线的终点
    public int endX;
    public int endY;
    //第二条直线的终点
    public int startX;
    public int startY;
    /**
     * Arm angles in degrees. 90 points straight down from the pivot; -45 points up and to the
     * right.
     */
    public double endAngle = 90;
    public double startAngle = -45;

    public Paint linePaint;
    public Paint dotPaint;
    public Paint pivotPaint;
    public Paint panelPaint;
    public Paint textPaint;

    public int MARGIN;
    public float panelWidth, panelHeight, gapY, cornerRadius, textSize;
    public Rect textBounds = new Rect();

    public Bitmap dragBitmap, backBitmap;
    /**
     * Handle rects are in pivot-relative coordinates and are centred on the midpoint of each arm.
     */
    public Rect bitmapRect, endHandleRect = new Rect(), startHandleRect = new Rect();
    /**
     * Set while a gesture is moving an arm. onTouchEvent returns true exactly when one of them is
     * set.
     */
    public boolean dragFirst, dragSecond;

    public DegreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        MARGIN = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, displayMetrics);
        dotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, displayMetrics);
        panelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, displayMetrics);
        panelHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, displayMetrics);
        gapY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics);
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics);

        SCREEN_W = displayMetrics.widthPixels;
        SCREEN_H = displayMetrics.heightPixels;

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#0091FE"));
        linePaint.setAntiAlias(false);
        linePaint.setStrokeWidth(Super.dp2px(2));

        dotPaint = new Paint();
        dotPaint.setColor(Color.parseColor("#2B5B97FF"));

        pivotPaint = new Paint();
        pivotPaint.setColor(Color.parseColor("#0091FE"));

        panelPaint = new Paint();
        panelPaint.setColor(Color.parseColor("#735B97FF"));

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#1974FF"));
        textPaint.setTextSize(textSize);
        // A sample string measured once; its bounds fix the text offsets used for every panel
        // line.
        String tempStr = "Deg:39.39°";
        textPaint.getTextBounds(tempStr, 0, tempStr.length(), textBounds);

        handleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.drag);
        handleRadius = handleBitmap.getWidth() / 2;

        rulerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.degree_ruler);
        rulerRadius = SCREEN_W - MARGIN;
        // The ruler's width beyond half its height, scaled by rulerRadius / bitmap width, becomes
        // the pivot's x offset. For example, a 400×600 bitmap with rulerRadius 1000 gives (400 -
        // 300) × 2.5 = 250.
        rulerInset = (int) ((rulerBitmap.getWidth() - rulerBitmap.getHeight() / 2) * (rulerRadius * 1.0f / rulerBitmap.getWidth()));
        // Scaled so its height spans one arm length above and below the pivot, and its width
        // covers rulerInset left of the pivot plus rulerRadius to the right.
        rulerBitmap = Bitmap.createScaledBitmap(rulerBitmap, rulerRadius + rulerInset, rulerRadius * 2, false);
        centerX = rulerInset;
        centerY = SCREEN_H / 2;
        // Needs rulerRadius and handleRadius to be set first.
        updateHandles();

        dragBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.drag);
        backBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.back_img_black);
        bitmapRect = new Rect(0, 0, dragBitmap.getWidth(), dragBitmap.getHeight());
    }

    public final void updateHandles() {
        // Endpoints are relative to the pivot. For example, rulerRadius 1000 and angle -45 give
        // (707, -707), with the handle centred at (353, -353).
        endX = (int) (rulerRadius * Math.cos(endAngle / 180 * Math.PI));
        endY = (int) (rulerRadius * Math.sin(endAngle / 180 * Math.PI));

        startX = (int) (rulerRadius * Math.cos(startAngle / 180 * Math.PI));
        startY = (int) (rulerRadius * Math.sin(startAngle / 180 * Math.PI));

        endHandleRect.set(endX / 2 - handleRadius, endY / 2 - handleRadius, endX / 2 + handleRadius, endY / 2 + handleRadius);
        startHandleRect.set(startX / 2 - handleRadius, startY / 2 - handleRadius, startX / 2 + handleRadius, startY / 2 + handleRadius);
    }

    public int rulerInset;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制最外层圆点
        canvas.drawCircle(0, centerY, dotRadius, dotPaint);

        //平移画布至主尺中心
        canvas.translate(centerX, centerY);

        //绘制顶点圆点
        canvas.drawCircle(0, 0, rulerInset, pivotPaint);

        //绘制主尺刻度
        canvas.drawBitmap(rulerBitmap, -centerX, -rulerRadius, null);

        //绘制第一条直线
        canvas.drawLine(0, 0, endX, endY, linePaint);
        //绘制第二条直线
        canvas.drawLine(0, 0, startX, startY, linePaint);

        //绘制第二条线的可拖动小圆点
        canvas.drawBitmap(handleBitmap, startHandleRect.left, startHandleRect.top, null);

        // Panel anchor in pivot-relative coordinates: x at the arm length, y above mid-screen by
        // the gap plus panelWidth.
        float pointY = SCREEN_H / 2 - gapY - panelWidth; //转动后相应在此基础上的变化
        float pRotX = rulerRadius;
        float pRotY = pointY;

        // With the defaults, |90 - (-45)| gives 135°, a supplement of 45°, and 2.36 and 0.79 rad.
        float angle = (float) Math.abs(endAngle - startAngle); // 夹角(度)
        float supplementAngle = 180f - angle; // 补角(度)

        String angleDeg = "夹角度数:  " + String.format("%.2f", angle) + "°";
        String adjacentDeg = "邻补角度数:  " + String.format("%.2f", supplementAngle) + "°";

        String angleRad = "夹角弧度:    " + String.format("%.2f", (float) (angle * Math.PI / 180)) + " rad";
        String adjacentRad = "邻夹角弧度:  " + String.format("%.2f", (float) (supplementAngle * Math.PI / 180)) + " rad";

        // Turns the panel and its text a quarter turn clockwise around the anchor.
        canvas.rotate(90, pRotX, pRotY);

        canvas.drawRoundRect(pRotX - 100, pRotY + 170, pRotX + panelWidth + 120, pRotY - panelHeight, cornerRadius, cornerRadius, panelPaint);
        //绘制角度数
        canvas.drawText(angleDeg, pRotX - 100 + (panelWidth - textBounds.width()) / 2, pRotY - (panelHeight - textBounds.height() * 2) / 2 - textBounds.height(), textPaint);
        // The lines are stacked 70px apart, in raw pixels rather than dp.
        canvas.drawText(adjacentDeg, pRotX - 100 + (panelWidth - textBounds.width()) / 2, pRotY - (panelHeight - textBounds.height() * 2) / 2 - textBounds.height() + 70, textPaint);
        //绘制弧度数
        canvas.drawText(angleRad, pRotX - 100 + (panelWidth - textBounds.width()) / 2, pRotY - (panelHeight - textBounds.height() * 2) / 2 - textBounds.height() + 140, textPaint);
        canvas.drawText(adjacentRad, pRotX - 100 + (panelWidth - textBounds.width()) / 2, pRotY - (panelHeight - textBounds.height() * 2) / 2 - textBounds.height() + 210, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 选中了第二个圆点
                dragSecond = true;
                // A press anywhere starts dragging the start arm. The update ignores points too
                // close to or left of the pivot, but dragSecond stays set, so later moves can
                // still re-aim the arm.
                updateStartHandle((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // 选中第一个圆点
                if (dragFirst) {
                    updateEndHandle((int) event.getX(), (int) event.getY());
                }
                // 选中了第二个圆点
                if (dragSecond) {
                    updateStartHandle((int) event.getX(), (int) event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重置
                dragFirst = false;
                dragSecond = false;
                break;
        }
        // 未拖动时不处理，交给父控件
        return dragFirst || dragSecond;
    }

    public final void updateEndHandle(int x, int y) {
        float dx = x - centerX;
        float dy = y - centerY;
        // Requires the touch to be at least 2px right of the pivot. This keeps dx positive, so
        // atan yields -90..90 and never divides by zero.
        if (dx < 2) return; // 只允许在中心右侧拖动
        // Scales the pivot-to-touch vector to rulerRadius, so the arm points at the touch at a
        // fixed length. For example, a touch 100px right and 100px below gives 45° and (707, 707)
        // at radius 1000.
        double len = Math.sqrt(dx * dx + dy * dy);
        endX = (int) (dx / len * rulerRadius);
        endY = (int) (dy / len * rulerRadius);
        endAngle = Math.atan(dy / dx) / Math.PI * 180;
        // offsetTo keeps the rect size and moves it so the handle centres on the new arm midpoint.
        endHandleRect.offsetTo(endX / 2 - handleRadius, endY / 2 - handleRadius);
        invalidate();
    }

    public final void updateStartHandle(int x, int y) {
        float dx = x - centerX;
        float dy = y - centerY;
        if (dx < 2) return; // 只允许在中心右侧拖动
        double len = Math.sqrt(dx * dx + dy * dy);
        startX = (int) (dx / len * rulerRadius);
        startY = (int) (dy / len * rulerRadius);
        startAngle = Math.atan(dy / dx) / Math.PI * 180;
        // Same recomputation as for the end arm, applied to the start arm and its drawn handle.
        startHandleRect.offsetTo(startX / 2 - handleRadius, startY / 2 - handleRadius);
        invalidate();
    }
}
