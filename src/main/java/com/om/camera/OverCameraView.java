/*
 * An image view overlay for tap-to-focus on an android.hardware.Camera. focusAt centres a
 * 200-pixel square on the tap point and keeps it to draw as green corner brackets. It maps that
 * square from screen pixels to the camera's -1000..1000 area space using the screen size from
 * Utils, clamps it and hands it to startFocus. startFocus sets the square as both focus and
 * metering area and starts autofocus, then sets a busy flag. Further focus requests are ignored
 * until a caller clears the flag with setFoucuing(false). clearFocusRect removes the brackets.
 */
package com.om.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.om.xzy.callback.ActionCallback;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OverCameraView extends AppCompatImageView {
    private Context context;
    private Rect focusRect;
    private Paint paint;
    /**
     * Set true once autoFocus has been started. Only setFoucuing clears it, and while it is true
     * startFocus does nothing.
     */
    private boolean focusing;


    public OverCameraView(Context context) {
        this(context, null, 0);
    }

    public OverCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static int getScreenWidth(Context context) {
        return Utils.getScreenW(context);
    }

    public static int getScreenHeight(Context context) {
        return Utils.getScreenH(context);
    }

    /**
     * Draws eight bars, each 2 pixels thick: at each corner, one horizontal and one vertical bar
     * about 20 pixels long, lying just outside the rectangle's edges. Together they form corner
     * brackets. Because the paint uses STROKE style at width 3, each bar is outlined rather than
     * filled.
     */
    private void drawFocusRect(Canvas canvas) {
        if (focusRect != null) {
            canvas.drawRect(this.focusRect.left - 2, this.focusRect.bottom, this.focusRect.left + 20, this.focusRect.bottom + 2, this.paint);
            canvas.drawRect(this.focusRect.left - 2, this.focusRect.bottom - 20, this.focusRect.left, this.focusRect.bottom, this.paint);
            canvas.drawRect(this.focusRect.left - 2, this.focusRect.top - 2, this.focusRect.left + 20, this.focusRect.top, this.paint);
            canvas.drawRect(this.focusRect.left - 2, this.focusRect.top, this.focusRect.left, this.focusRect.top + 20, this.paint);
            canvas.drawRect(this.focusRect.right - 20, this.focusRect.top - 2, this.focusRect.right + 2, this.focusRect.top, this.paint);
            canvas.drawRect(this.focusRect.right, this.focusRect.top, this.focusRect.right + 2, this.focusRect.top + 20, this.paint);
            canvas.drawRect(this.focusRect.right - 20, this.focusRect.bottom, this.focusRect.right + 2, this.focusRect.bottom + 2, this.paint);
            canvas.drawRect(this.focusRect.right, this.focusRect.bottom - 20, this.focusRect.right + 2, this.focusRect.bottom, this.paint);
        }
    }

    private void init(Context context) {
        this.context = context;
        this.paint = new Paint();
        this.paint.setColor(Color.GREEN);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(3.0f);
    }

    public void focusAt(Camera camera, Camera.AutoFocusCallback callback, float forcusX, float forcusY, ActionCallback actionCallback) {
        // The int cast truncates toward zero. This drawn rectangle is not clamped, so it can
        // extend past the view's edges.
        this.focusRect = new Rect((int) (forcusX - 100.0f), (int) (forcusY - 100.0f), (int) (forcusX + 100.0f), (int) (forcusY + 100.0f));
        // Map screen coordinates to the camera's -1000..1000 area space
        int left = ((this.focusRect.left * 2000) / getScreenWidth(this.context)) - 1000;
        int top = ((this.focusRect.top * 2000) / getScreenHeight(this.context)) - 1000;
        // Example: a screen 1080 wide and a tap at x=540 give a left edge at 440, which maps to
        // 440*2000/1080 = 814 in integer division, minus 1000, giving -186.
        int right = ((this.focusRect.right * 2000) / getScreenWidth(this.context)) - 1000;
        int bottom = ((this.focusRect.bottom * 2000) / getScreenHeight(this.context)) - 1000;
        // Only the sides that can overshoot are clamped. Left and top fall below -1000 when the
        // tap is within 100 pixels of the left or top edge; right and bottom pass 1000 near the
        // far edges.
        if (left < -1000) {
            left = -1000;
        }
        if (top < -1000) {
            top = -1000;
        }
        if (right > 1000) {
            right = 1000;
        }
        if (bottom > 1000) {
            bottom = 1000;
        }
        startFocus(camera, callback, new Rect(left, top, right, bottom), actionCallback);
        // postInvalidate is used so this method may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    public void startFocus(Camera camera, Camera.AutoFocusCallback callback, Rect forcusRect, ActionCallback actionCallback) {
        if (camera != null && !this.focusing) {
            try {
                List<Camera.Area> forcusAreas = new ArrayList<>();
                // A weight of 1000 is the highest that Camera.Area accepts. The same list serves
                // as both the focus area and the metering area.
                forcusAreas.add(new Camera.Area(forcusRect, 1000));
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusAreas(forcusAreas);
                parameters.setMeteringAreas(forcusAreas);
                parameters.setFocusMode("auto");
                // Any autofocus already running is cancelled before the new parameters are applied
                // and autofocus is started again.
                camera.cancelAutoFocus();
                camera.setParameters(parameters);
                camera.autoFocus(callback);
                // The flag is set only after autoFocus returns normally. If an exception occurs,
                // actionCallback.onFailure runs and the flag stays false.
                this.focusing = true;
            } catch (Exception e) {
                actionCallback.onFailure();
            }
        }
    }

    public boolean isFocusing() {
        return this.focusing;
    }

    public void setFoucuing(boolean focusing) {
        this.focusing = focusing;
    }

    public void clearFocusRect() {
        this.focusRect = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawFocusRect(canvas);
        super.onDraw(canvas);
    }
}
