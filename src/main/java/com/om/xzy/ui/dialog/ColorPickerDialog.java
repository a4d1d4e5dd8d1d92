package com.om.xzy.ui.dialog;

/**
 * The subtitle colour picker's type, as VideoSettingActivity's colorDialog field and its listener
 * name it. The code opens no such dialog (onViewClicked has no caption_color_ll branch), so
 * nothing creates one and no colour is picked.
 */
public abstract class ColorPickerDialog {

    /** The picked colour as RRGGBB hex, the form CommonSetting keeps subtitle colours in. */
    public abstract String getColorString();
}
