/*
 * Builds a message dialog from arguments stored at creation, so they survive the fragment being
 * recreated. The positive button opens this app's details page in system settings. The negative
 * button finishes the host activity only when the finish flag was set, and create always leaves
 * that flag unset.
 */
package com.cyranor.uitls.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** Tells that a permission was refused; offers the app's settings, and may close the screen. */
public class PermissionErrorDialogFragment extends DialogFragment {

    public static PermissionErrorDialogFragment newInstance(String message, int requestCode, boolean finishOnDismiss) {
        PermissionErrorDialogFragment f = new PermissionErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("requestCode", requestCode);
        args.putBoolean("finish", finishOnDismiss);
        f.setArguments(args);
        return f;
    }

    public static PermissionErrorDialogFragment create(String message, int requestCode) {
        return newInstance(message, requestCode, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean finish = requireArguments().getBoolean("finish");
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton("去设置", (d, w) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().getPackageName(), null))))
                .setNegativeButton("取消", (d, w) -> {
                    // Only the cancel button checks the flag; other ways of dismissing do not
                    // finish the activity.
                    if (finish) {
                        requireActivity().finish();
                    }
                })
                .create();
    }
}
