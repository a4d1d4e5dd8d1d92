// Stand-in for GravityEngine's OaidHelper: takes the OAID and does nothing with it.
package cn.gravity.android.oaid;

import android.content.Context;

public final class OaidHelper {

    private OaidHelper() {
    }

    public static void setOaid(Context context, String oaid) {
    }
}
