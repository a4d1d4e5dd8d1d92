// Stand-in for Hawk 1.x Storage: a SharedPreferences file.
package com.orhanobut.hawk;

import android.content.SharedPreferences;

public class Storage {

    final SharedPreferences prefs;

    Storage(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
