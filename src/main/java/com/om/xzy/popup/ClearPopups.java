/*
 * Popup builder whose constructor sets the popup_copy_clear layout as the popup's content.
 */
package com.om.xzy.popup;

import android.content.Context;

import com.om.app.R;

public final class ClearPopups {
    public static final class Builder extends BasePopup.Builder<Builder> {

        public Builder(Context context) {
            super(context) ;
            setContentView(R.layout.popup_copy_clear);

        }
    }



}
