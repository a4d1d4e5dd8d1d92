package com.om.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.SortedSet;
import org.junit.Test;

public class SizeCacheTest {

    @Test
    public void groupsSizesByRatioAndFindsTheNearest() {
        SizeCache cache = new SizeCache();
        assertTrue(cache.add(new Size2(1920, 1080)));
        assertTrue(cache.add(new Size2(1280, 720)));
        assertFalse(cache.add(new Size2(1280, 720)));
        assertTrue(cache.add(new Size2(640, 480)));
        assertEquals(2, cache.getAspectRatios().size());

        SortedSet<Size2> wide = cache.findClosestSizes(AspectRatio.of(17, 9));
        assertEquals(2, wide.size());
        assertEquals(1280, wide.first().getWidth());
        assertEquals(640, cache.findClosestSizes(AspectRatio.of(4, 3)).first().getWidth());
    }
}
