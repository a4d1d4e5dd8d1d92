// Stand-in for SmartCropper: finds the outline of the subject that stands out from the picture's border colour.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

public class SmartCropper {
    public static Point[] scan(Bitmap bitmap) {
        // The four points are always an axis-aligned box of sampled pixels far in colour from the
        // top-left one, not the library's edge-detected outline.
        int w = bitmap.getWidth(), h = bitmap.getHeight(), step = Math.max(1, Math.max(w, h) / 200);
        int border = bitmap.getPixel(0, 0);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int p = bitmap.getPixel(x, y);
                int d = Math.abs(Color.red(p) - Color.red(border)) + Math.abs(Color.green(p) - Color.green(border))
                        + Math.abs(Color.blue(p) - Color.blue(border));
                if (d > 90) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right <= left || bottom <= top) {
            left = 0;
            top = 0;
            right = w - 1;
            bottom = h - 1;
        }
        return new Point[]{new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)};
    }
}
