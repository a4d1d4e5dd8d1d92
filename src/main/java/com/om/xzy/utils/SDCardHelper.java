/*
 * Static helpers for Android external storage: mount checks, free space, and finding a second
 * removable volume. detectSecondStorage lists volumes through non-public StorageManager methods
 * called by reflection. It caches the first mounted volume that differs from the primary path in
 * mSecondStoragePath. getSecondStorageDirectory prefers the SECONDARY_STORAGE environment variable
 * and otherwise returns that cache, which stays null until detection finds a volume.
 */
package com.om.xzy.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.lang.reflect.InvocationTargetException;

public class SDCardHelper {
    private static final String TAG = "iflytts_SDCardHelper";

    // 检测SD卡状态
    public static boolean checkSDCardStatus() {
        String externalStorageState;
        try {
            // Any exception counts as not mounted, so the method returns false instead of
            // throwing.
            externalStorageState = Environment.getExternalStorageState();
        } catch (Exception e) {
            externalStorageState = null;
        }
        return Environment.MEDIA_MOUNTED.equals(externalStorageState);
    }

    /**
     * 检测外接SD卡
     */
    public static void detectSecondStorage(Context context) throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        String[] volumePaths;
        String externalStorageDirectory = SDCardHelper.getExternalStorageDirectory();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        Class<?> cls = storageManager.getClass();
        //反射获取所有存储卷路径
        volumePaths = (String[]) cls.getMethod("getVolumePaths").invoke(storageManager);
        if (volumePaths != null) {
            int length = volumePaths.length;
            for (int i = 0; i < length; i++) {
                String volumePath = volumePaths[i];
                if (checkSDCardStatus(storageManager, volumePath) && !volumePath.equals(externalStorageDirectory)) {
                    // 存在并是外接存储
                    mSecondStoragePath = volumePath;
                    return;
                }
            }
        }
    }

    /**
     * 判断该位置SD卡是否已挂载
     */
    private static boolean checkSDCardStatus(StorageManager storageManager, String volume) {
        if (volume == null) {
            return false;
        } else {
            try {
                Class<?> cls = storageManager.getClass();
                // A missing method or a failed call counts as not mounted.
                return Environment.MEDIA_MOUNTED.equals((String) cls.getMethod("getVolumeState", String.class).invoke(storageManager, volume));
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * 获取可用空间
     */
    public static long getAvailableSpace(String path) {
        int blockSize = 0;
        long availableBlocks = 0;
        try {
            StatFs statFs = new StatFs(path);
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        } catch (Exception e) {
        }
        // Four blocks are held back: 4096-byte blocks with 1000 available give 4096 * 996 =
        // 4,079,616 bytes. Fewer than four free blocks, or a failed StatFs, yields 0.
        long availableSpace = blockSize * (availableBlocks - 4);
        if (availableSpace < 0) {
            return 0;
        }
        return availableSpace;
    }

    // 获取内置SD卡路径
    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    // 获取外接SD卡路径
    public static String getSecondStorageDirectory() {
        String value = System.getenv("SECONDARY_STORAGE");
        if (value == null) {
            return mSecondStoragePath;
        }
        return value;
    }

    private static String mSecondStoragePath;

}
