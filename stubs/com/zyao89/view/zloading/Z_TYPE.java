// Stand-in for ZLoading: the loading animation styles.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    ROTATE_CIRCLE
}
