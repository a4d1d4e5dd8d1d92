/*
 * Hosts a barcode scanner screen. It inflates a layout holding a DecoratedBarcodeView and hands
 * that view to a CaptureManager, which reads its scan options from the launching intent and starts
 * decoding. Every lifecycle callback, including pause, resume, destroy, saved state and permission
 * results, is passed to that same manager, and key presses go to the scanner view first. The
 * manager therefore has to exist before any of those callbacks arrive, which onCreate ensures.
 */
package com.om.xzy.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.om.app.R;

public class MyCaptureActivity extends AppCompatActivity {
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;

    /**
     * Sets the content view and returns the scanner view found in it. Because it is protected, it
     * can be overridden to supply another layout, as long as the returned view is non-null.
     */
    protected DecoratedBarcodeView initBarcodeView() {
        setContentView(R.layout.activity_my_capture);
        return findViewById(R.id.decoratedBarcodeView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is painted black only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        barcodeView = initBarcodeView();
        captureManager = new CaptureManager(this, barcodeView);
        // The intent and any saved state are read before decode starts, so the scan options apply
        // to the first decode.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true as soon as the scanner view consumes the key; otherwise the default
        // activity handling decides.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The superclass is deliberately not called, so the manager alone handles the permission
        // result; the annotation silences the lint warning about this.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
