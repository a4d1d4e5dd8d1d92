package com.cyranor.camera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * shared preferences的代理
 */
public class PrefsStore {

    private SharedPreferences prefs;

    private PrefsStore(String sp) {
        prefs =  APP.getInstance().getSharedPreferences(sp, Context.MODE_PRIVATE);
    }

    /**
     * 获取PrefsStore 的实例
     *
     * @param spName sp 名字
     * @return PrefsStore
     */
    public static PrefsStore open(String spName) {
        return new PrefsStore(spName);
    }

    public static PrefsStore openDefault() {
        return open("twd_sp");
    }

    /**
     * put Long value
     *
     * @param key   key
     * @param value value
     * @return 始终返回true
     */
    public boolean putLong2(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    /**
     * put Boolean value
     *
     * @param key   key
     * @param value value
     * @return 始终返回true
     */
    public boolean putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    /**
     * put String value
     *
     * @param key   key
     * @param value value
     * @return 始终返回true
     */
    public boolean putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    /**
     * put Integer Value
     *
     * @param key   key
     * @param value value
     * @return 始终返回true
     */
    public boolean putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    /**
     * put bytes
     *
     * @param key       key
     * @param valueByte 字节数据
     * @return 始终返回true
     */
    public boolean putBytes(String key, byte[] valueByte) {
        String valueStr = Base64.encodeToString(valueByte, Base64.DEFAULT);
        prefs.edit().putString(key, valueStr).apply();
        return true;
    }

    /**
     * remove data by key
     *
     * @param key key
     */
    public void remove2(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * get bytes
     *
     * @param key key
     * @return byteArray
     */
    public byte[] getBytes(String key) {
        String pair = prefs.getString(key, null);
        return pair != null ? Base64.decode(pair, Base64.DEFAULT) : null;
    }

    /**
     * get boolean
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return 值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * get string
     *
     * @param key key
     * @return 值
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * getStringOrDefault
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return 如果没有读到，则返回fallback的值
     */
    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * getIntOrDefault
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return 如果没有读到，则返回fallback的值
     */
    public int getIntOrDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * get Long
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return 值
     */
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * get Integer
     *
     * @param key key
     * @return 值
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * clear sp
     */
    public void clear() {
        prefs.edit().clear().apply();
    }

}
