/*
 * Stores saved dubbing works as one JSON array under a single key in private preferences. The
 * array is read whole and rewritten whole on every save. Both methods lock the singleton, so saves
 * cannot interleave within this process.
 */
package com.app.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.om.xzy.manager.bean.TTSData;

import java.util.ArrayList;

/**
 * 已保存的配音作品列表，存在 SharedPreferences
 */
public class TtsRepository {
    private static TtsRepository instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private TtsRepository(Context context) {
        // Uses the application context, so the singleton keeps no shorter-lived context alive.
        prefs = context.getApplicationContext().getSharedPreferences("tts_works", Context.MODE_PRIVATE);
    }

    public static synchronized TtsRepository getInstance(Context context) {
        if (instance == null) {
            instance = new TtsRepository(context);
        }
        return instance;
    }

    public synchronized ArrayList<TTSData> getAll() {
        ArrayList<TTSData> list = gson.fromJson(prefs.getString("all", "[]"), new TypeToken<ArrayList<TTSData>>() {
        }.getType());
        // A null parse result, such as from the stored text "null", becomes an empty list that
        // callers can add to.
        return list == null ? new ArrayList<>() : list;
    }

    public synchronized void save(TTSData data) {
        ArrayList<TTSData> all = getAll();
        // Newest first: the item goes to index 0. There is no duplicate check, and apply writes
        // asynchronously.
        all.add(0, data);
        prefs.edit().putString("all", gson.toJson(all)).apply();
    }
}
