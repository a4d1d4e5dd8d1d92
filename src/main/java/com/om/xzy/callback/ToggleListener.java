/*
 * Receives the checked state of a toggle as a boolean.
 */
package com.om.xzy.callback;

public interface ToggleListener {
    void onToggle(boolean isChecked);
}
