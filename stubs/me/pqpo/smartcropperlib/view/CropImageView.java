// Stand-in for SmartCropper: shows a bitmap with four draggable corners and crops that quadrilateral straight.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends ImageView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Point[] cropPoints;
    private boolean autoScanEnable = true;
    private int dragging = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(0xFF00FFFF);
        linePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAutoScanEnable(boolean enable) {
        autoScanEnable = enable;
    }

    public void setImageToCrop(Bitmap bmp) {
        bitmap = bmp;
        setImageBitmap(bmp);
        if (bmp == null) return;
        if (autoScanEnable) cropPoints = SmartCropper.scan(bmp);
        if (cropPoints == null || cropPoints.length != 4) {
            int w = bmp.getWidth() - 1, h = bmp.getHeight() - 1;
            cropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        }
        invalidate();
    }

    public void setCropPoints(Point[] points) {
        cropPoints = points;
        invalidate();
    }

    public Bitmap crop() {
        if (bitmap == null || cropPoints == null) return null;
        Point[] p = cropPoints;
        // This stub maps the quadrilateral by blending its corners with nearest-pixel sampling,
        // not by the library's true perspective transform.
        int w = (int) Math.max(dist(p[0], p[1]), dist(p[3], p[2])), h = (int) Math.max(dist(p[0], p[3]), dist(p[1], p[2]));
        if (w <= 0 || h <= 0) return null;
        // Each pixel of the result is read from its place in the quadrilateral (blended from the corners).
        int sw = bitmap.getWidth(), sh = bitmap.getHeight();
        int[] src = new int[sw * sh], dst = new int[w * h];
        bitmap.getPixels(src, 0, sw, 0, 0, sw, sh);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float u = (x + .5f) / w, v = (y + .5f) / h;
                float sx = (1 - v) * ((1 - u) * p[0].x + u * p[1].x) + v * ((1 - u) * p[3].x + u * p[2].x);
                float sy = (1 - v) * ((1 - u) * p[0].y + u * p[1].y) + v * ((1 - u) * p[3].y + u * p[2].y);
                dst[y * w + x] = src[Math.min(sh - 1, Math.max(0, (int) sy)) * sw + Math.min(sw - 1, Math.max(0, (int) sx))];
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(dst, 0, w, 0, 0, w, h);
        return out;
    }

    private static double dist(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private float[] toView(Point p) {
        float[] v = {p.x, p.y};
        getImageMatrix().mapPoints(v);
        v[0] += getPaddingLeft();
        v[1] += getPaddingTop();
        return v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) return;
        for (int i = 0; i < 4; i++) {
            float[] a = toView(cropPoints[i]), b = toView(cropPoints[(i + 1) % 4]);
            canvas.drawLine(a[0], a[1], b[0], b[1], linePaint);
            canvas.drawCircle(a[0], a[1], linePaint.getStrokeWidth() * 3, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                double best = Double.MAX_VALUE;
                for (int i = 0; i < 4; i++) {
                    float[] v = toView(cropPoints[i]);
                    double d = Math.hypot(v[0] - event.getX(), v[1] - event.getY());
                    if (d < best) {
                        best = d;
                        dragging = i;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) return true;
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] v = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                inverse.mapPoints(v);
                cropPoints[dragging].set((int) Math.max(0, Math.min(bitmap.getWidth() - 1, v[0])),
                        (int) Math.max(0, Math.min(bitmap.getHeight() - 1, v[1])));
                invalidate();
                return true;
            default:
                dragging = -1;
                return true;
        }
    }
}
