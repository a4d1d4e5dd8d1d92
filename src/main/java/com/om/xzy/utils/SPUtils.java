/*
 * Wraps SharedPreferences, opened with the app-wide context, behind static put and get pairs keyed
 * by file name and key, with shortcuts for the default file, the link file and anchor settings.
 * put picks the typed setter from the value's runtime class and falls back to Java serialization
 * stored as a Base64 string. get picks the getter from the type of the default value, so a key
 * must be read with a default of the type it was written with. Writes go through
 * SharedPreferencesCompat, which prefers apply and falls back to commit.
 */
package com.om.xzy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.mingyang.common.utils.CipherUtils;
import com.om.app.OmiApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils{

    public static final String TOOLS_RESTRICT="TOOLS_RESTRICT";
    /**
     *评分标识符
     */
    public static final String SCORE_MARKER="SCORE_MARKER";
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "write_wyc_data";

    /**
     * Separate preference files; putLink and getLink use FILE_NAME_LINK, while the no-file
     * overloads use FILE_NAME.
     */
    public static final String FILE_NAME_LINK = "link_data";
    public static final String FILE_NAME_CHAT = "chat_data";
    public static final String FILE_OFFICE_DATA = "office_data";

    public static final String KEY_USER_IMAGE = "KEY_USER_IMAGE";

    public static final String KEY_HONOR_OAID = "honor_oaid";

    public static final String KEY_OAID = "KEY_OAID";
    public static final String MATERIAL_DOWNLOADS_LIMIT="material_downloads_limit";
    public static final String TEMPLATE_DOWNLOADS_LIMIT="template_downloads_limit";
    public static final String LIST_OF_COMMONLY_USED_VIDEO_MATERIALS="LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2";
    public static final String COMPOSITION_CORRECTION_NUM="COMPOSITION_CORRECTION_NUM";
    public static final String KEY_GUIDE_SHOW_COUNT="KEY_GUIDE_SHOW_COUNT";

    /** 主播 数据缓存 **/
    public static String CURRENT_ANCHOR_KEY="current_anchor_KEY";
    public static String CURRENT_ANCHOR="current_anchor";
    public static final String ANCHOR_SPEED="anchor_speed";

    public static final String VIDEO_SECOND_VIDEO_CREATE_JSON = "VIDEO_SECOND_VIDEO_CREATE_JSON";
    public static final String VIDEO_SECOND_QUALITY_POS = "VIDEO_SECOND_QUALITY_POS";
    public static final String VIDEO_SECOND_FORMAT_POS = "VIDEO_SECOND_FORMAT_POS";

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     */
    public static void put(String fileName,String key, Object object) {

        SharedPreferences sp =  OmiApplication.appContext.getSharedPreferences(fileName,
            Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other value, including null, is written with ObjectOutputStream and stored as
            // Base64 text, so it must be Serializable. Otherwise the IOException is printed and
            // nothing is written for the key.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(object);
                String objectVal = new String(android.util.Base64.encode(
                    baos.toByteArray(), android.util.Base64.DEFAULT));
                editor.putString(key, objectVal);
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        SharedPreferencesCompat.apply(editor);
    }

    public static void putEncryption(String fileName,String key, String value) {
        // Encrypts the value with CipherUtils and the "sp" argument before storing it as a string;
        // getDecryption reverses this with the same argument.
        put(fileName,key,CipherUtils.encrypt(value,"sp"));
    }

    public static void putCurrentAnchor(String currentKey,String text){
        // An empty or null currentKey falls back to CURRENT_ANCHOR, so the one-argument overloads
        // then share the same entry in the default file.
        put(TextUtils.isEmpty(currentKey)?CURRENT_ANCHOR:currentKey,text);
    }

    public static String getCurrentAnchor(String currentKey){
        // Returns "{}", an empty JSON object, rather than null when nothing is stored.
        return (String)get(TextUtils.isEmpty(currentKey)?CURRENT_ANCHOR:currentKey,"{}");
    }

    public static void putCurrentAnchor(String text){
        put(CURRENT_ANCHOR, text);
    }

    public static void putAnchorSpeed(int speed){
        put(ANCHOR_SPEED,speed);
    }

    public static int getAnchorSpeed(){
        // The Integer default makes get use getInt, so the speed must have been stored as an int;
        // it reads 50 if the key is absent.
        return (Integer)get(ANCHOR_SPEED,50);
    }

    public static String getCurrentAnchor(){
        return (String)get(CURRENT_ANCHOR,"{}");
    }

    public static void putGuideShowCount(int count) {
        put(KEY_GUIDE_SHOW_COUNT, count);
    }

    public static int getGuideShowCount() {
        return (Integer)get(KEY_GUIDE_SHOW_COUNT, 0);
    }

    public static void putLink(String key,Object object){
        put(FILE_NAME_LINK,key,object);
    }

    public static Object getLink(String key, Object defaultObject){
        return get(FILE_NAME_LINK,key,defaultObject);
    }


    /**
    * 保存到默认文件
    */
    public static void put(String key, Object object) {
       put(FILE_NAME, key, object);
    }

    public static Object get(String key, Object defaultObject){
        return get(FILE_NAME, key,defaultObject);
    }


    public static String getDecryption(String fileName,String key, String defaultObject) {
        String decrypt = (String)get(fileName,key,defaultObject);
        // A missing value, or one equal to the default, is returned without decryption. With a
        // null default, get takes its serialized-object branch instead of reading a plain string.
        if(decrypt==null || decrypt.equals(defaultObject)){
            return defaultObject;
        }
        return CipherUtils.decrypt(decrypt,"sp");
    }



    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     */
    public static Object get(String fileName ,String key, Object defaultObject) {
        SharedPreferences sp = OmiApplication.appContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        // The default decides the getter. SharedPreferences throws ClassCastException when the
        // stored value has another type, for example when an int key is read with a String
        // default.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A missing key reads as "", which decodes to no bytes. ObjectInputStream then fails
            // on the empty stream and the default is returned, as it is for any unreadable data or
            // unknown class.
            String objectVal = sp.getString(key, "");
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(objectVal.getBytes(), Base64.DEFAULT));
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                return ois.readObject();
            } catch (IOException | ClassNotFoundException e) {

            }
        }
        return defaultObject;
    }
    /**
     * 移除某个key值已经对应的值
     */
    public static void remove( String key) {
        // remove, clear, contains and getAll act only on the default file, not on the link or
        // other named files.
        SharedPreferences sp = OmiApplication.appContext.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }
    /**
     * 清除所有数据
     */
    public static void clear() {
        SharedPreferences sp = OmiApplication.appContext.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }
    /**
     * 查询某个key是否存在
     */
    public static boolean contains( String key) {
        SharedPreferences sp = OmiApplication.appContext.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }
    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll() {
        SharedPreferences sp = OmiApplication.appContext.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }
    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first used; null means apply was not found.
         */
        private static final Method sApplyMethod = findApplyMethod();
        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({
                "unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                // If apply is missing or its reflective call fails, the code falls through to
                // commit, which writes synchronously, so the edit is still persisted.
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
