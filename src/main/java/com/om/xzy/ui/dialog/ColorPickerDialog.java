package com.om.xzy.ui.dialog;

/** The subtitle colour picker; holds the picked colour. */
public class ColorPickerDialog {
    private int color = 0xFFFFFFFF;

    /** The picked colour as RRGGBB hex, the form CommonSetting keeps subtitle colours in. */
    public String getColorString() {
        return String.format("%06X", color & 0xFFFFFF);
    }
}
