package com.om.xzy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdUtils {

    /** The install's ad track id under the given namespace, made once and kept. */
    public static String getTrackId(Context context, String namespace) {
        SharedPreferences sp = context.getSharedPreferences("ad_track", Context.MODE_PRIVATE);
        String id = sp.getString(namespace, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(namespace, id).apply();
        }
        return id;
    }
}
