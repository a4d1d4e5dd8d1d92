/*
 * Callbacks for a colour picker dialog, each passing the dialog: final choice, change and
 * cancellation.
 */
package com.om.xzy.widget.colorpicker;

import com.om.xzy.ui.dialog.ColorPickerDialog;

public interface ColorPickerListener {
    void onColorSelected(ColorPickerDialog dialog, int color);

    void onColorChanged(ColorPickerDialog dialog, int color);

    void onCancel(ColorPickerDialog dialog);
}
