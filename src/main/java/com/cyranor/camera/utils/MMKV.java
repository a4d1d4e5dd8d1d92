package com.cyranor.camera.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value store on SharedPreferences, named after the MMKV calls the module makes. */
public class MMKV {
    private final SharedPreferences prefs;

    private MMKV(String id) {
        prefs = APP.getInstance().getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    public static MMKV defaultMMKV() {
        return new MMKV("twd_sp");
    }

    public static MMKV defaultMMKV(String id) {
        return new MMKV(id);
    }

    public static MMKV getInstance() {
        return defaultMMKV();
    }

    public int decodeInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
