/*
 * Static helpers that read and write private SharedPreferences files, named by the constants
 * below, through APP.getInstance(). putValue and getValue choose the typed accessor from the
 * runtime type of the value or the default. Any other object is Java-serialized and stored as a
 * Base64 string. The named getters and setters all use the write_data file. Every write ends in
 * ApplyCompat, which prefers apply and falls back to commit.
 */
package com.cyranor.camera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PrefsHelper {

    public static final String WRITE_DATA_PREF = "write_data";
    public static final String LINK_DATA_PREF = "link_data";
    public static final String CHAT_DATA_PREF = "chat_data";

    public static final String COMMONLY_USED_MATERIALS_KEY = "LIST_OF_COMMONLY_USED_VIDEO_MATERIALS";
    public static final String BACKGROUND_VIDEO_KEY = "BACKGROUND_VIDEO";
    public static final String CURRENT_ANCHOR_KEY = "current_anchor";
    public static final String ANCHOR_SPEED_KEY = "anchor_speed";
    public static final String OAID_KEY = "KEY_OAID";
    public static final String REWRITE_INTENSITY_KEY = "REWRITE_INTENSITY";
    public static final String HONOR_OAID_KEY = "honor_oaid";
    public static final String TOOLS_RESTRICT_KEY = "TOOLS_RESTRICT";

    public static void setRewriteIntensity(int value) {
        putWriteData(REWRITE_INTENSITY_KEY, value);
    }

    public static int getRewriteIntensity() {
        // The default 3 is an Integer, so getValue uses getInt and the cast unboxes the result. A
        // non-int stored under this key makes SharedPreferences throw ClassCastException.
        return (int) getWriteData(REWRITE_INTENSITY_KEY, 3);
    }

    public static void setCurrentAnchor(String info) {
        putWriteData(CURRENT_ANCHOR_KEY, info);
    }

    public static String getCurrentAnchor() {
        // The String default selects getString, so an unset key reads as "{}".
        return (String) getWriteData(CURRENT_ANCHOR_KEY, "{}");
    }

    public static void setAnchorSpeed(int speed) {
        putWriteData(ANCHOR_SPEED_KEY, speed);
    }

    public static int getAnchorSpeed() {
        // An unset key reads as 50, by the same int path as getRewriteIntensity.
        return (int) getWriteData(ANCHOR_SPEED_KEY, 50);
    }

    public static void putLinkData(String key, Object value) {
        putValue(LINK_DATA_PREF, key, value);
    }

    public static void putWriteData(String key, Object value) {
        putValue(WRITE_DATA_PREF, key, value);
    }

    public static Object getWriteData(String key, Object defaultValue) {
        return getValue(WRITE_DATA_PREF, key, defaultValue);
    }

    public static Object getLinkData(String key, Object defaultValue) {
        return getValue(LINK_DATA_PREF, key, defaultValue);
    }

    public static Map<String, ?> getAllWriteData() {
        // Returns every entry of write_data at once, each in the type it was stored as.
        return APP.getInstance().getSharedPreferences(WRITE_DATA_PREF, Context.MODE_PRIVATE).getAll();
    }

    public static void removeWriteData(String key) {
        removeValue(WRITE_DATA_PREF, key);
    }

    public static void clearWriteData() {
        clearPrefs(WRITE_DATA_PREF);
    }

    public static boolean containsWriteData(String key) {
        SharedPreferences preferences = APP.getInstance().getSharedPreferences(WRITE_DATA_PREF, Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

    public static void clearPrefs(String pref) {
        SharedPreferences.Editor editor = APP.getInstance().getSharedPreferences(pref, Context.MODE_PRIVATE).edit();
        editor.clear();
        // Clears whichever file is named, not only write_data.
        ApplyCompat.apply(editor);
    }

    /**
     * 存放数据
     *
     * @param pref  数据集名称
     * @param key   key
     * @param value value
     */
    public static void putValue(String pref, String key, Object value) {
        // The value's runtime type picks the editor method. Other boxed types, such as Double or
        // Short, and null fall through to serialization.
        SharedPreferences.Editor editor = APP.getInstance().getSharedPreferences(pref, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // The object must be Serializable; otherwise writeObject throws an IOException, which
            // is printed, and the key is left unchanged. A null value is serialized too and later
            // reads back as null, not as the default.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(value);
                // Base64 lets the bytes be kept as a string. DEFAULT mode may add line breaks,
                // which Base64.decode in getValue accepts.
                String message = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                editor.putString(key, message);
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs on every branch, so each typed put is saved here.
        ApplyCompat.apply(editor);
    }

    /**
     * 获取保存的数据 注意传了谁进来就用对应的键值进行取出  不然抛异常
     *
     * @param pref         数据集名称
     * @param key          key
     * @param defaultValue 默认值
     * @return object
     */
    public static Object getValue(String pref, String key, Object defaultValue) {
        // The dispatch mirrors putValue, so the default must have the type the key was stored
        // with. For example, reading a key written as an Integer with a String default makes
        // getString throw ClassCastException.
        SharedPreferences sharedPreferences = APP.getInstance().getSharedPreferences(pref, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else {
            // Any other default, including null, means the stored value is read as a serialized
            // object. An unset key gives "", which decodes to no bytes, so ObjectInputStream
            // throws EOFException and the default is returned.
            Object object = defaultValue;
            String message = sharedPreferences.getString(key, "");
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(message.getBytes(), Base64.DEFAULT));
            try {
                object = new ObjectInputStream(bais).readObject();
            } catch (IOException | ClassNotFoundException e) {
                // 读取失败时返回默认值
            }
            return object;
        }
    }

    /**
     * 删除保存的数据
     *
     * @param pref 数据集名称
     * @param key  key
     */
    public static void removeValue(String pref, String key) {
        SharedPreferences.Editor editor = APP.getInstance().getSharedPreferences(pref, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        ApplyCompat.apply(editor);
    }

    //兼容api的apply和commit函数
    private static class ApplyCompat {
        /**
         * Looked up once, when the class is first used. It is null when Editor has no apply
         * method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
                // fall through
            }
            return null;
        }

        /**
         * Calls apply reflectively and returns. If the method is missing, or the call fails with
         * one of the caught exceptions, commit is used instead.
         */
        public static void apply(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor);
                    return;
                } catch (IllegalArgumentException ignored) {
                    // fall through
                } catch (IllegalAccessException ignored) {
                    // fall through
                } catch (InvocationTargetException ignored) {
                    // fall through
                }
            }
            editor.commit();
        }
    }
}
