/*
 * Draws a full-screen double ruler, with millimetres on the right edge and tenths of an inch on
 * the left, plus two draggable horizontal guide lines. The span between the lines is shaded and
 * its length is shown in inches and centimetres. init() converts every size from physical or
 * density units into pixels once, from the display metrics. onDraw() then draws the guides, both
 * scales and the labels in that order, so the scales and bubbles sit above the shaded band.
 * onTouchEvent() hit-tests against handle rectangles that drawGuides() moves on each frame, then
 * moves a guide line and requests a redraw.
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

public class RulerView extends View {
    // 定义尺子的宽度和高度
    public  int SCREEN_W ;
    /**
     * Screen dimensions come from the display metrics, not the view size, so every drawing
     * coordinate assumes the view covers the whole screen.
     */
    public  int SCREEN_H ;
    public  float UNIT_MM ;// 毫米
    public  float UNIT_IN ;// 十分之一英寸
    public  float MARK_LENGTH ; // 刻度长度
    public  float MARGIN ; // 刻度和文字的距离
    public  float FONT_SIZE ; // 刻度文字的大小
    public  float PADDING ; // 刻度内边距

    // 定义画笔
    public Paint linePaint; // 刻度线画笔
    public Paint majorTickPaint; // 主刻度线画笔
    public Paint textPaint; // 刻度文字画笔
    public Paint boundaryPaint; // 边界线画笔
    public Paint rectPaint;
    public float topLineY; // 上面的边界线位置
    public float bottomLineY; // 下面的边界线位置
    public Rect topHandleBounds = new Rect(); // 上面的拖动点的边界矩形
    public Rect bottomHandleBounds = new Rect(); // 下面的拖动点的边界矩形
    public boolean draggingTop; // 是否正在拖动上面的拖动点
    public boolean draggingBottom; // 是否正在拖动下面的拖动点
    public Paint bubblePaint;
    public Paint labelPaint;
    public float bubbleWidth;
    public float bubbleHeight;
    public float bubbleSpan;
    public float bubbleRadius;
    public Rect inchTextBounds = new Rect();
    public float labelTextSize;
    public Bitmap dragHandle;
    public int handleSize;
    public Rect cmTextBounds = new Rect();
    public final void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 设置单位长度
        UNIT_MM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, metrics);
        // Divided by ten so the left scale steps in tenths of an inch; at 400 pixels per inch
        // along x this is 40 pixels, while UNIT_MM is about 15.75.
        UNIT_IN = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1, metrics) / 10f;

        // 设置刻度长度，刻度和文字的距离，刻度文字的大小，刻度内边距
        MARK_LENGTH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
        MARGIN = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        FONT_SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics);
        PADDING = FONT_SIZE / 2f;
        bubbleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40, metrics);
        bubbleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,100, metrics);
        bubbleSpan= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,100, metrics);
        bubbleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50, metrics);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,15, metrics);
        // 获取屏幕宽高
        SCREEN_W = metrics.widthPixels;
        SCREEN_H = metrics.heightPixels;






       bubblePaint = new Paint();
        bubblePaint.setColor(Color.parseColor("#F7F7F7"));

        labelPaint = new Paint();
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(labelTextSize);
        // Sample strings are measured once so drawLabels() can centre the readings in their
        // bubbles without measuring the live text on every frame.
        labelPaint.getTextBounds("0.12inch", 0, 8, inchTextBounds);
        labelPaint.getTextBounds("0.12cm", 0, 6, cmTextBounds);

        // 初始化画笔
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#333333"));
        linePaint.setStrokeWidth(3);
        majorTickPaint = new Paint();
        majorTickPaint.setColor(Color.parseColor("#0091FE"));
        majorTickPaint.setStrokeWidth(5);
        textPaint = new Paint();
        textPaint.setTextSize(FONT_SIZE);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#3d3d3d"));
        // 初始化边界线画笔
        boundaryPaint = new Paint();
        boundaryPaint.setColor(Color.parseColor("#0091FE"));
        boundaryPaint.setStrokeWidth(Super.dp2px(2f)); // 设置边界线的宽度
        // 初始化边界线的位置
        topLineY = SCREEN_H / 4; // 上面的边界线在屏幕的四分之一处
        // Integer division happens before the value is stored, so on a 2001-pixel screen the lines
        // start at 500 and 1500.
        bottomLineY = SCREEN_H / 4 * 3; // 下面的边界线在屏幕的四分之三处

        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#4D3C7CF4"));
        dragHandle = BitmapFactory.decodeResource(getResources(), R.mipmap.img_drag_lo);
        // Both hit squares use the bitmap height as their side length.
        handleSize = dragHandle.getHeight();
        topHandleBounds.set(0, 0, handleSize, handleSize);
        bottomHandleBounds.set(0, 0, handleSize, handleSize); // 拖动点的边界矩形的位置会在onDraw方法中根据拖动点的位置重新设置
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制边界线
        drawGuides(canvas);

        // 绘制尺子
        drawRightScale(canvas);
        drawLeftScale(canvas);
        drawLabels(canvas);
    }

    /**
     * Steps down from PADDING one millimetre at a time until within PADDING of the screen bottom.
     * Every tenth step is a long blue tick labelled with the centimetre count; the rest are
     * half-length dark ticks ending at the right edge.
     */
    public final void drawRightScale(Canvas canvas) {
        // 画右侧毫米尺子
        float y = PADDING; // 当前绘制的位置
        int i = 0; // 当前刻度的数目
        while (SCREEN_H - PADDING - y > 0) { // 画到距离底部还有PADDING
            float startX, endX; // 起始x坐标，终止x坐标
            Paint paint; // 使用的画笔
            if (i % 10 == 0) { // 如果是最长的刻度线（即为整厘米）
                // 显示对应数值
                String text = String.valueOf(i / 10); // 计算对应数值，毫米转厘米
                Rect textBounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                // 画刻度文字
                float textX = SCREEN_W - MARK_LENGTH; // 计算对应刻度位置
                canvas.save();
                // The label is rotated 90 degrees about a point just inside the long tick so it
                // reads sideways along the ruler; save() and restore() keep the rotation out of
                // later drawing.
                canvas.rotate(90, textX - MARGIN, y + (textBounds.height() / 2));
                canvas.drawText(text, textX - MARGIN - 30, y + (textBounds.height() / 2), textPaint);
                canvas.restore();
                // 画长刻度线
                startX = SCREEN_W - MARK_LENGTH;
                endX = SCREEN_W;
                paint = majorTickPaint;
            } else {
                // 画短的刻度线
                startX = SCREEN_W - (MARK_LENGTH / 2); // 只有长刻度线一半长度
                endX = SCREEN_W;
                paint = linePaint;
            }
            // 画刻度线
            canvas.drawLine(startX, y, endX, y, paint);
            // 更新下一个刻度的位置
            y += UNIT_MM; // 间隔为一毫米
            i++; // 更新当前刻度数目
        }
    }

    /**
     * Mirror of drawRightScale() for the left edge: ticks grow rightward from x = 0 and step by
     * UNIT_IN, so each long tick marks a whole inch.
     */
    public final void drawLeftScale(Canvas canvas) {
        // 画左侧英寸尺子
        float y = PADDING; // 当前绘制的位置
        int i = 0; // 当前刻度的数目
        while (SCREEN_H - PADDING - y > 0) { // 画到距离底部还有PADDING
            float endX, startX; // 起始x坐标，终止x坐标
            Paint paint; // 使用的画笔
            // 如果是最长的刻度线（即为整英寸）
            if (i % 10 == 0) {
                // 显示对应数值
                String text = String.valueOf(i / 10); // 计算对应数值，十分之一英寸转英寸
                Rect textBounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                // 画刻度文字
                float textX = MARK_LENGTH; // 计算对应刻度位置
                canvas.save();
                canvas.rotate(90, textX + MARGIN, y + (textBounds.height() / 2));
                canvas.drawText(text, textX + MARGIN - 30, y + (textBounds.height() / 2), textPaint);
                canvas.restore();
                // 画长刻度线
                startX = 0;
                endX = MARK_LENGTH;
                paint = majorTickPaint;
            } else {
                // 画短的刻度线
                startX = 0; // 只有长刻度线一半长度
                endX = MARK_LENGTH / 2;
                paint = linePaint;
            }
            // 画刻度线
            canvas.drawLine(startX, y, endX, y, paint);
            // 更新下一个刻度的位置
            y += (UNIT_IN); // 间隔为十分之一英寸
            i++; // 更新当前刻度数目
        }

    }

    /**
     * Besides drawing, this keeps the handle hit boxes in step with the bitmaps. Each box is moved
     * to the top-left corner where its handle was just drawn, centred horizontally and centred on
     * its line.
     */
    public final void drawGuides(Canvas canvas) {
        // 画上面的边界线
        canvas.drawLine(0, topLineY, SCREEN_W, topLineY, boundaryPaint);
        // 画下面的边界线
        canvas.drawLine(0, bottomLineY, SCREEN_W, bottomLineY, boundaryPaint);
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = (int) topLineY;
        rect.right = SCREEN_W;
        rect.bottom = (int) bottomLineY;
        // Drawn after both lines, the translucent fill shades the band between them.
        canvas.drawRect(rect, rectPaint);
        // 画拖动点
        canvas.drawBitmap(dragHandle, SCREEN_W / 2 - handleSize / 2, topLineY - handleSize / 2, null);
        canvas.drawBitmap(dragHandle, SCREEN_W / 2 - handleSize / 2, bottomLineY - handleSize / 2, null);
        topHandleBounds.offsetTo(SCREEN_W / 2 - handleSize / 2, (int) (topLineY - handleSize / 2));
        bottomHandleBounds.offsetTo(SCREEN_W / 2 - handleSize / 2, (int) (bottomLineY - handleSize / 2));
    }


    /**
     * Places two rounded bubbles, vertically centred on the middle of the guide band, one left of
     * centre and one mirrored to the right, each half of bubbleSpan away from the centre. It
     * writes the band length into them, rotated 90 degrees.
     */
    public final void drawLabels(Canvas canvas) {
        // 绘制数值标签
        float left = (SCREEN_W / 2 - bubbleSpan / 2 - bubbleWidth);
        float top = (topLineY + bottomLineY - bubbleHeight) / 2;
        canvas.drawRoundRect(left, top, left + bubbleWidth, top + bubbleHeight, bubbleRadius, bubbleRadius, bubblePaint);
        canvas.rotate(90, left, top);
        // The gap in pixels divided by UNIT_IN gives tenths of an inch, and then by ten gives
        // inches: with UNIT_IN at 40, an 800-pixel gap reads 2.00inch. Math.abs keeps the reading
        // positive if the lines have been dragged past each other.
        canvas.drawText(String.format("%.2f", (Math.abs(topLineY - bottomLineY) / UNIT_IN) / 10)+"inch", (bubbleHeight - inchTextBounds.width()) / 2 + left, top - (bubbleWidth - inchTextBounds.height()) / 2, labelPaint);
        canvas.rotate(-90, left, top);
        // Mirrors the left bubble about the screen's vertical centre, so its right edge lands at
        // SCREEN_W - left.
        float left2 = SCREEN_W - (left )-bubbleWidth;
        canvas.drawRoundRect(left2, top, SCREEN_W - left, top + bubbleHeight, bubbleRadius, bubbleRadius, bubblePaint);
        canvas.rotate(90, left2, top);
        // Same conversion in millimetres: 800 pixels at about 15.75 pixels per millimetre is about
        // 50.8 millimetres, shown as 5.08cm.
        canvas.drawText(String.format("%.2f", (Math.abs(topLineY - bottomLineY) / UNIT_MM) / 10)+"cm", (bubbleHeight - cmTextBounds.width()) / 2 + left2, top - (bubbleWidth - cmTextBounds.height()) / 2, labelPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that lands on neither handle returns false on ACTION_DOWN, so the view does not
        // receive the rest of that gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 判断是否点击了拖动点
                if (topHandleBounds.contains((int) event.getX(), (int) event.getY())) {
                    draggingTop = true;
                } else if (bottomHandleBounds.contains((int) event.getX(), (int) event.getY())) {
                    draggingBottom = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 更新边界线位置
                if (draggingTop) {
                    // The line follows the finger's y, truncated to whole pixels. Nothing here
                    // clamps it, so the lines may cross, which drawLabels() allows for with
                    // Math.abs.
                    topLineY = (int) event.getY();
                    invalidate();
                }
                if (draggingBottom) {
                    bottomLineY = (int) event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 取消拖动
                draggingTop = false;
                draggingBottom = false;
                break;
        }
        // Returns true while a drag is active, which keeps the following move events coming to
        // this view; after ACTION_UP it returns false.
        return draggingTop || draggingBottom;
    }


}
