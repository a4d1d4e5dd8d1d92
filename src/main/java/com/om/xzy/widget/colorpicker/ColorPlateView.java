/*
 * Paints a hue's saturation-brightness square: a vertical white-to-black gradient multiplied by a
 * horizontal white-to-hue gradient. The result is white at top-left, the pure hue at top-right and
 * black along the bottom.
 */
package com.om.xzy.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour picker's plate: saturation rising left to right and brightness top to bottom, for
 * the current hue (red).
 */
public class ColorPlateView extends View {

    private final Paint paint = new Paint();
    /**
     * Hue 0 with full saturation and value; nothing here changes it, so the plate is always
     * red-based.
     */
    private final float[] hsv = {0f, 1f, 1f};

    public ColorPlateView(Context context) {
        this(context, null);
    }

    public ColorPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        Shader value = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        // Gradients are rebuilt on every draw, so they follow the current size.
        Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(hsv), Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, w, h, paint);
    }
}
