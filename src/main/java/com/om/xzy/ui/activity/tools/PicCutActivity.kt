/*
 * Loads an image from an input URI into a uCrop gesture view and lets the user crop it to either
 * one fixed aspect ratio or a ratio picked from a list. The crop is saved as JPEG to an output
 * URI. initPage must run first: it binds cropImageView, loads the image and sets the starting
 * ratio, and the ratio taps and crop button then reuse that view. A successful crop returns the
 * saved URI under OUTPUT_URI with PIC_CROP_RESULT_CODE. A missing URI or load error closes the
 * screen without setting a result.
 */
package com.om.xzy.ui.activity.tools

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.om.xzy.binding.ActivityPicCutBinding
import com.app.manager.DataManager
import com.om.xzy.requests.bean.TextBean
import com.om.xzy.ui.activity.BaseVBActivity
import com.app.ui.adapter.CropRatioAdapter
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView

class PicCutActivity : BaseVBActivity<ActivityPicCutBinding>() {
    /**
     * Assigned in initPage from the layout's crop view, so any use before initPage throws.
     */
    private lateinit var cropImageView: GestureCropImageView

    private val mPicCropAdapter by lazy { CropRatioAdapter() }

    companion object {
        const val OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val RATIO = "ratio"    // 裁剪宽高比
        const val IS_SINGLE = "isSingle"    // 是否为单一比例，false 表示为多比例
        const val PIC_CROP_RESULT_CODE = -0x6F
    }

    /**
     * Moves the selection to the tapped row and applies that entry's ratio. It then refits the
     * image so it still covers the resized crop frame.
     */
    private fun onRatioSelected(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        mPicCropAdapter.selectedPosition = position
        cropImageView.targetAspectRatio = (mPicCropAdapter.getItem(position) as TextBean).radio
        cropImageView.setImageToWrapCropBounds()
    }


    /**
     * Crops at JPEG quality 90 into the output URI that setImageData passed to the view. On
     * failure the screen stays open so the user can try again.
     */
    private fun onCropClick(v: View) {
        cropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG,
            90,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int
                ) {
                    val intent = Intent()
                    intent.putExtra(OUTPUT_URI, resultUri)
                    setResult(PIC_CROP_RESULT_CODE, intent)
                    finish()
                }

                override fun onCropFailure(t: Throwable) {
                    t.printStackTrace()
                    Toast.makeText(this@PicCutActivity, "裁剪失败", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Both URIs are required. If either is absent or the view rejects them, the screen closes, but
     * finish() does not stop the rest of initPage from running.
     */
    private fun setImageData(intent: Intent) {
        val inputUri: Uri? = intent.getParcelableExtra(INPUT_URI)
        val outputUri: Uri? = intent.getParcelableExtra(OUTPUT_URI)
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri, outputUri)
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        } else {
            finish()
        }
    }

    override fun initPage() {
        setupImmersionBarFor(binding.titleBar.root)
        setMarqueeTitle("照片调整")
        binding.rvRatio.adapter = mPicCropAdapter
        mPicCropAdapter.setList(DataManager.getInstance().cropOptions)

        binding.ucrop.apply {
            this@PicCutActivity.cropImageView = this.cropImageView
            cropImageView.setMaxScaleMultiplier(5.0f)
            cropImageView.isScaleEnabled = true
            cropImageView.isRotateEnabled = true
        }
        setImageData(intent)
        // Single mode takes the caller's ratio, 1.0 if absent, and hides the picker. Otherwise the
        // first option is preselected, so the crop options list must not be empty.
        if (intent?.getBooleanExtra(IS_SINGLE, false) == true) {
            cropImageView.targetAspectRatio = intent?.getFloatExtra(RATIO, 1.0f) ?: 1f
            cropImageView.setImageToWrapCropBounds()
            binding.rvRatio.visibility = View.GONE
        } else {
            binding.rvRatio.visibility = View.VISIBLE
            mPicCropAdapter.selectedPosition = 0
            cropImageView.targetAspectRatio = (mPicCropAdapter.getItem(0) as TextBean).radio
            cropImageView.setImageToWrapCropBounds()
        }
        mPicCropAdapter.setOnItemClickListener { adapter, v, p -> onRatioSelected(adapter, v, p) }


        binding.btnCrop.setOnClickListener(this::onCropClick)

    }


    /**
     * Stops any running zoom or wrap animation while the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        cropImageView.cancelAllAnimations()
    }

}
