/*
 * Static helpers for picture files: rotateBitmap turns a bitmap with a Matrix, compress turns it
 * and then shrinks it to a longer side of at most 2048px, and saveBitmap, or its alias save,
 * encodes it to a file path.
 */
package com.om.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/** Turns and stores camera pictures. */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Zero degrees or a null bitmap returns the argument itself, so callers cannot count on
        // getting a new bitmap.
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The filter flag smooths the pixels; at 90 or 270 degrees the result's width and height
        // swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Turned by degree, then scaled so the longer side is at most 2048 px. */
    public static Bitmap compress(int degree, Bitmap bitmap) {
        Bitmap turned = rotateBitmap(degree, bitmap);
        int longer = Math.max(turned.getWidth(), turned.getHeight());
        if (longer <= 2048) {
            return turned;
        }
        // Example: 4000x3000 gives scale 0.512 and a 2048x1536 result; images whose longer side is
        // at most 2048 come back unscaled.
        float scale = 2048f / longer;
        return Bitmap.createScaledBitmap(turned, Math.round(turned.getWidth() * scale), Math.round(turned.getHeight() * scale), true);
    }

    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A path ending in .png is stored as PNG, any other as JPEG at quality 90; a false
            // return from compress becomes an IOException, and the stream is closed either way.
            if (!bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Could not encode bitmap to " + path);
            }
        }
    }

    public static void save(Bitmap bitmap, String path) throws IOException {
        saveBitmap(bitmap, path);
    }
}
