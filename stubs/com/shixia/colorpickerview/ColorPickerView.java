// Stand-in for ColorPickerView (com.shixia.colorpickerview): a horizontal hue strip; touching it picks that colour.
package com.shixia.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal strip painted with a hue gradient that runs red to red. A touch or drag moves a
 * white marker to the touched x, clamped to the strip, and reports the fully saturated colour at
 * that spot to the listener.
 */
public class ColorPickerView extends View {

    public interface OnColorChangeListener {
        void onColorChanged(int color);
    }

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};

    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener onColorChangeListener;
    private float pickedX = -1;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        onColorChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        stripPaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), stripPaint);
        if (pickedX >= 0) {
            canvas.drawLine(pickedX, 0, pickedX, getHeight(), markerPaint);
        }
    }

    /**
     * The hue goes from 0 at the left edge to 360 at the right edge, at full saturation and value.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        pickedX = Math.max(0, Math.min(getWidth(), event.getX()));
        invalidate();
        int color = Color.HSVToColor(new float[]{360f * pickedX / getWidth(), 1f, 1f});
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChanged(color);
        }
        return true;
    }
}
