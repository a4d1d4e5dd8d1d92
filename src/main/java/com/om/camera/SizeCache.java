/*
 * Groups sizes by aspect ratio, keeping a sorted set of Size2 for each AspectRatio key. add files
 * each size under the first existing ratio it matches, or under a new key made from the size's own
 * dimensions. findClosestSizes returns the exact ratio's set, or else the set of the nearest key
 * whose ratio differs by less than 1.0.
 */
package com.om.camera;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import support.collection.CompactMap;

public class SizeCache {
    private final CompactMap<AspectRatio, SortedSet<Size2>> sizes;

    public SizeCache() {
        this.sizes = new CompactMap<>();
    }

    void clear() {
        this.sizes.clear();
    }

    SortedSet<Size2> findClosestSizes(AspectRatio ratio) {
        if (this.sizes.get(ratio) != null) {
            return this.sizes.get(ratio);
        }
        // If no key comes within 1.0, winner stays as the requested ratio. Its lookup already
        // returned null above, so the method returns null.
        float min = 1.0f;
        AspectRatio winner = ratio;
        for (AspectRatio aspectRatio : getAspectRatios()) {
            if (Math.abs(ratio.toFloat() - aspectRatio.toFloat()) < min) {
                min = Math.abs(ratio.toFloat() - aspectRatio.toFloat());
                winner = aspectRatio;
            }
        }
        return this.sizes.get(winner);
    }

    Set<AspectRatio> getAspectRatios() {
        return this.sizes.keySet();
    }

    public void remove(AspectRatio ratio) {
        this.sizes.remove(ratio);
    }

    boolean isEmpty() {
        return this.sizes.isEmpty();
    }

    public boolean add(Size2 size) {
        for (AspectRatio ratio : this.sizes.keySet()) {
            if (ratio.matches(size)) {
                SortedSet<Size2> sizes = this.sizes.get(ratio);
                if (sizes.contains(size)) {
                    return false;
                }
                sizes.add(size);
                return true;
            }
        }
        SortedSet<Size2> sizes2 = new TreeSet<>();
        sizes2.add(size);
        // The new set sorts by Size2's natural ordering, as TreeSet does.
        this.sizes.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes2);
        return true;
    }
}
