/*
 * Popup builder whose constructor sets popup_copy_clear, the same layout ClearPopups uses, as its
 * content.
 */
package com.om.xzy.popup;

import android.content.Context;

import com.om.app.R;

public final class CopyClearPopups {
    public static final class Builder extends BasePopup.Builder<Builder> {

        public Builder(Context context) {
            super(context) ;
            setContentView(R.layout.popup_copy_clear);

        }
    }



}
