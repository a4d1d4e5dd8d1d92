package app.kit.camera.controller;

/**
 * Size selection strategy enumeration.
 */
enum SizeSelection {
    /**
     * Reordering these changes the values ordinal() returns.
     */
    Min, Max, Larger, Lower
}
