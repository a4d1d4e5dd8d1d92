package com.om.camera;

/** A width x height in pixels, ordered by area. */
public class Size2 implements Comparable<Size2> {
    private final int width;
    private final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int compareTo(Size2 other) {
        return Long.compare((long) width * height, (long) other.width * other.height);
    }
}
