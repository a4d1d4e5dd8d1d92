package com.om.xzy.ui.dialog;

import android.content.Context;

/**
 * The new-year (春节) form of the coupon dialog, shown while the new-year coupon campaign is on.
 */
public class UseCouponSdDialog extends UseCouponDialog {

    public UseCouponSdDialog(Context context) {
        super(context);
    }
}
