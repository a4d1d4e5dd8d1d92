/*
 * Checks one runtime permission for a context, returning false when the context is null. Asks a
 * fragment for camera, storage read or audio recording permission under request codes 1, 2 and 3,
 * which the fragment's result callback receives.
 */
package com.cyranor.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Runtime permissions of the camera screen; request codes 1 camera, 2 storage, 3 sound. */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCameraPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    public static void requestStoragePermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
    }

    /**
     * Asks only for RECORD_AUDIO, with code 3.
     */
    public static void requestPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 3);
    }
}
