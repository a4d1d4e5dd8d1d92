/*
 * Lets the user crop a photo, run text recognition on the crop and hand the recognized text back.
 * initContent reads an image path from the intent, decodes a downsampled bitmap and creates the
 * loading dialog. The buttons then rotate or reload that bitmap, or crop it, save it to the shared
 * crop path and pass that file to OcrHelper. Recognition needs VIP status or a positive quota. A
 * successful result is joined into one string, stored in SPUtils under CROP_TXT_KEY and announced
 * on RxBus, and then the activity finishes. sourceBitmap is the one working image shared by
 * loading, rotating and the crop view.
 */
package com.om.xzy.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.camera.OcrHelper;
import com.om.xzy.event.WorkDraft;
import com.app.manager.QuotaManager;
import com.app.manager.VipManager;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.autosize.internal.CancelAdapt;
import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.view.CropImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CancelAdapt is the AutoSize marker interface that exempts this screen from that library's
 * automatic density adaptation.
 */
public class CropActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_crop_iv)
    CropImageView mCropIv;

    String imagePath;
    Unbinder unbinder;
    /**
     * The working image; rotateBitmap replaces it after recycling the old one, and
     * loadSourceBitmap replaces it on reset.
     */
    Bitmap sourceBitmap;
    Point[] cropPoints;
    LoadingDialog loadingDialog;
    String resultText = "";
    /**
     * Public key under which the recognized text is stored in SPUtils.
     */
    public static final String CROP_TXT_KEY = "crop_txt";

    private void loadSourceBitmap() {
        // 先计算采样率
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and allocates no pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        // Example: a 4000x3000 photo gives 4000/1000 = 4, so it decodes to about 1000x750.
        options.inSampleSize = calculateSampleSize(options);
        sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
        // Corners are detected on the downsampled bitmap, so they use its coordinates, not those
        // of the file.
        cropPoints = SmartCropper.scan(sourceBitmap);
        mCropIv.setAutoScanEnable(false);
        mCropIv.setImageToCrop(sourceBitmap);
    }

    /**
     * An IOException is logged and the file at that path is deleted, so the caller can see that
     * no crop was saved.
     */
    private void saveBitmap(Bitmap bitmap, File outputFile) {
        try {
            FileOutputStream fOut = new FileOutputStream(outputFile);
            // Closing in finally releases the file even if compress or flush throws.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            outputFile.delete();
        }
    }

    private void recognizeText() {
        // Returns early on a closing activity, so no dialog is shown on a finishing window.
        if (isFinishing()) {
            return;
        }
        loadingDialog.showDialog();
        // Reads the file that saveBitmap just wrote. Apart from onDestroy, only this callback
        // hides the dialog.
        OcrHelper.recognize(this, CommonConfig.getCropPath(), new OcrHelper.ResultCallback() {
            @Override
            public void onResult(String result) {
                try {
                    com.socks.library.KLog.d(result);
                    UmengUtil.event(CropActivity.this, "UseCameraRead");
                    JSONObject jsonObject = new JSONObject(result);
                    // Expects an object holding a words_result array whose elements each have a
                    // words string. A missing key or malformed JSON goes to the JSONException
                    // branch.
                    JSONArray jsonArray = jsonObject.getJSONArray("words_result");
                    resultText = "";
                    // Joins entries with newlines: words "a" then "b" give "a\nb". An empty array
                    // leaves resultText empty and still takes the success path.
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject tmp = jsonArray.getJSONObject(i);
                        if (StringUtil.isEmpty(resultText)) {
                            resultText += tmp.getString("words");
                        } else {
                            resultText += "\n" + tmp.getString("words");
                        }
                    }
                    loadingDialog.hideDialog();
                    // Quota is consumed only after the response has parsed, so a JSON failure
                    // costs nothing.
                    QuotaManager.getInstance().consumeWithReport(true);
                    RxBus.get().post("refresh", new WorkDraft("camera_sysc"));
                    // The text is saved before finish, so any code that reads CROP_TXT_KEY
                    // afterwards sees this result.
                    SPUtils.put(CROP_TXT_KEY, resultText);
                    finish();
                } catch (JSONException e) {
                    loadingDialog.hideDialog();
                    e.printStackTrace();
                    // On failure the activity stays open, so the user can adjust the crop and
                    // confirm again.
                    showToast("识别失败");
                }
            }
        });
    }

    /**
     * Returns the longer side divided by 1000 with integer division, or 1 when both sides are at
     * most 1000. Example: 3500x2000 gives 3. BitmapFactory documents that it rounds inSampleSize
     * down to a power of two, so 3 acts as 2 and the result is about 1750x1000.
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        int maxThreshold = 1000;
        if (height > maxThreshold || width > maxThreshold) {
            if (height > width) {
                inSampleSize = height / maxThreshold;
            } else {
                inSampleSize = width / maxThreshold;
            }
        }
        if (inSampleSize < 1) {
            inSampleSize = 1;
        }
        return inSampleSize;
    }

    /**
     * Rotates sourceBitmap about its center into a new bitmap with width and height swapped, so
     * only quarter turns fill it exactly. Does nothing if no bitmap is loaded.
     */
    public void rotateBitmap(int degrees) {
        if (sourceBitmap == null) {
            return;
        }
        Matrix mtx = new Matrix();
        int cx = sourceBitmap.getWidth() / 2;
        int cy = sourceBitmap.getHeight() / 2;
        // Moves the center to the origin, rotates there, then moves it to the center of the
        // swapped bitmap. For 1000x750, the center (500,375) goes to (0,0) and then to (375,500),
        // the middle of a 750x1000 result.
        mtx.postTranslate(-cx, -cy);
        mtx.postRotate(degrees);
        mtx.postTranslate(cy, cx);

        // RGB_565 keeps no alpha and uses 2 bytes per pixel.
        Bitmap temp = Bitmap.createBitmap(sourceBitmap.getHeight(), sourceBitmap.getWidth(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(temp);
        canvas.drawBitmap(sourceBitmap, mtx, null);
        // The old bitmap is recycled as soon as it has been drawn, so callers must give the new
        // one to the crop view before it is drawn again.
        sourceBitmap.recycle();
        sourceBitmap = temp;
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        // Null if the launching intent lacks this extra.
        imagePath = getIntent().getStringExtra("imagePath");
        mTitleTv.setText("图片裁剪");
        loadSourceBitmap();
        // recognizeText calls this dialog without a null check, so it relies on it being created
        // here.
        loadingDialog = new LoadingDialog(this, "正在识别...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop;
    }

    @OnClick({R.id.m_back_iv, R.id.m_reset_ll, R.id.m_left_rotate_ll, R.id.m_right_rotate_ll, R.id.m_confirm_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_confirm_iv:
                // Non-VIP users need a positive quota; otherwise they are sent to ChargeActivity
                // instead of cropping.
                if (!VipManager.getInstance(this).isVip() && QuotaManager.getInstance().getQuota() <= 0) {
                    showToast("试用次数已用完，请开通会员");
                    startActivity(new Intent(this, ChargeActivity.class));
                } else {
                    Bitmap bitmap = mCropIv.crop();
                    if (bitmap != null) {
                        // The same fixed path is overwritten on every confirm, and it is the file
                        // that recognizeText reads.
                        File cropFile = new File(CommonConfig.getCropPath());
                        saveBitmap(bitmap, cropFile);
                        if (cropFile.exists()) {
                            recognizeText();
                        } else {
                            ToastUtil.show(this, "裁切失败");
                        }
                    } else {
                        ToastUtil.show(this, "裁切失败");
                    }
                }
                break;
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_left_rotate_ll:
                rotateBitmap(-90);
                // Corners are scanned again because points found before the turn belong to the old
                // orientation.
                cropPoints = SmartCropper.scan(sourceBitmap);
                mCropIv.setCropPoints(cropPoints);
                mCropIv.setImageToCrop(sourceBitmap);
                break;
            case R.id.m_right_rotate_ll:
                rotateBitmap(90);
                cropPoints = SmartCropper.scan(sourceBitmap);
                mCropIv.setCropPoints(cropPoints);
                mCropIv.setImageToCrop(sourceBitmap);
                break;
            case R.id.m_reset_ll:
                // Decodes the file again, which discards all rotations.
                loadSourceBitmap();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (loadingDialog != null) {
            // Hides the dialog in case recognition is still running when the activity is
            // destroyed.
            loadingDialog.hideDialog();
        }
    }
}
