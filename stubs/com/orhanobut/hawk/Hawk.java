// Stand-in for Hawk 1.x: typed values in SharedPreferences as Gson JSON with the value's class (and element classes of a list or map).
package com.orhanobut.hawk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

public final class Hawk {

    private static final Gson GSON = new Gson();
    static volatile Storage storage;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    public static boolean isBuilt() {
        return storage != null;
    }

    private static String firstClass(Collection<?> items) {
        for (Object o : items) {
            if (o != null) {
                return o.getClass().getName();
            }
        }
        return Object.class.getName();
    }

    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return remove(key);
        }
        JsonObject o = new JsonObject();
        o.addProperty("c", value.getClass().getName());
        if (value instanceof Map) {
            o.addProperty("k", firstClass(((Map<?, ?>) value).keySet()));
            o.addProperty("v", firstClass(((Map<?, ?>) value).values()));
        } else if (value instanceof Collection) {
            o.addProperty("v", firstClass((Collection<?>) value));
        }
        o.add("d", GSON.toJsonTree(value));
        return storage.prefs.edit().putString(key, o.toString()).commit();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String text = storage.prefs.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            Class<?> c = Class.forName(o.get("c").getAsString());
            Type type = c;
            if (o.has("k")) {
                type = TypeToken.getParameterized(c, Class.forName(o.get("k").getAsString()),
                        Class.forName(o.get("v").getAsString())).getType();
            } else if (o.has("v")) {
                type = TypeToken.getParameterized(c, Class.forName(o.get("v").getAsString())).getType();
            }
            return (T) GSON.fromJson(o.get("d"), type);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean contains(String key) {
        return storage.prefs.contains(key);
    }

    public static boolean remove(String key) {
        return storage.prefs.edit().remove(key).commit();
    }
}
