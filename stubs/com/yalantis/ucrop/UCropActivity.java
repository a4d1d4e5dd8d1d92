// Stand-in for uCrop: the crop screen; shows the image under the crop frame and returns RESULT_OK with the output uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        UCropView cropView = new UCropView(this);
        root.addView(cropView);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setTextColor(0xFFFFFFFF);
        done.setPadding(40, 40, 40, 40);
        root.addView(done, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        root.setBackgroundColor(0xFF000000);
        setContentView(root);
        GestureCropImageView image = cropView.getCropImageView();
        Intent intent = getIntent();
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (x > 0 && y > 0) image.setTargetAspectRatio(x / y);
        try {
            image.setImageUri(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        } catch (Exception e) {
            finish();
            return;
        }
        done.setOnClickListener(v -> image.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // Only the output uri is returned; the real activity also returns the crop's
                // aspect ratio, offset and size.
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri));
                finish();
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                // Finishes without setting a result, so the caller sees RESULT_CANCELED; the real
                // activity returns UCrop.RESULT_ERROR with the error.
                finish();
            }
        }));
    }
}
