/*
 * Lets a user pick or take a photo, compresses it off the main thread, uploads it, then asks the
 * server for a resized copy at a chosen size and saves that copy to the gallery. Control runs from
 * the add-picture consent dialog, through session and VIP checks, to the picker. The result comes
 * back in onActivityResult and goes on to uploadPic, whose callback stores the uploaded URL in
 * mUrl. mUrl gates both size selection and submission, and the adapter's selectedPosition must
 * also be non-negative before reqSubmit runs. On success, reqSubmit stores the returned URL in
 * mResizePicUrl, shows it and saves it.
 */
package com.om.xzy.ui.activity.draw

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.dmcbig.mediapicker.entity.Media
import com.hjq.toast.ToastUtils
import com.om.xzy.binding.IdCardPicSizeBinding
import com.om.xzy.db.UserInfo
import com.app.manager.DataManager
import com.app.manager.VipManager
import com.app.manager.VisitorLoginManager
import com.om.xzy.oss.OssUploader
import com.om.xzy.oss.UploadCallback
import com.om.xzy.requests.bean.ChangeBaseRsp
import com.om.xzy.requests.bean.SizeItem
import com.om.xzy.requests.interfaces.DataCallback
import com.om.xzy.ui.activity.BaseVBActivity
import com.app.ui.adapter.ChangeSizeAdapter
import com.om.xzy.utils.FileUtil
import com.om.xzy.utils.GlideUtils
import com.om.xzy.utils.GsonUtils
import com.om.xzy.utils.PicCompressAndSaveToCache
import com.om.xzy.utils.PictureSelectorUtils
import com.om.xzy.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.HashMap
import java.util.UUID

/**
 * 证件照尺寸裁剪
 */

class IDCardPicSizeActivity : BaseVBActivity<IdCardPicSizeBinding>() {
    private var mActivityAlbumPhotoMaterialLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Remote URL of the last successful upload; it stays empty until an upload succeeds, and a
     * failed upload leaves the previous value in place.
     */
    private var mUrl = ""
    /**
     * Set only after a successful submit, so it is still empty when initPage reads it.
     */
    private var mResizePicUrl  = "";//裁剪后的图片


    /**
     * Built on first access in initPage; the submit handler treats a negative selectedPosition as
     * no size chosen.
     */
    private val mChangeSizeAdapter : ChangeSizeAdapter  by lazy {
        ChangeSizeAdapter()
    }
    /**
     * hide true shows the add-picture group and hides the image, and false swaps them; INVISIBLE
     * keeps each view's layout space, so the page does not reflow.
     */
    private fun setPreView(hide:Boolean = false) {

        if (hide) {
            binding.addPicGroup.visibility = View.VISIBLE
            binding.picImage.visibility = View.INVISIBLE
        } else {
            binding.addPicGroup.visibility = View.INVISIBLE
            binding.picImage.visibility = View.VISIBLE
        }

    }

    private fun albumImage() {
        // A true result ends the flow here, so the picker opens only when tryVisitorLogin returns
        // false.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
            return
        }

        // The chosen or captured image comes back through onActivityResult.
        PictureSelectorUtils.choiceUpload(this, true)



    }

    private fun uploadPic(temp:File?) {
        var path =  temp?.path ?:"";
        // A null temp gives an empty path, which fails this check; dismissLoading closes the
        // spinner opened in onActivityResult.
        if (!FileUtil.isExist(path)) {
            dismissLoading()
            showCenterToast("图片加载失败,请重新选择")
            return;
        }
        showLoading("照片上传中...")
        val uuid = UUID.randomUUID()

        // A fresh random UUID string is passed with the "png" extension on every call.
        OssUploader.getInstance().uploadFile(temp?.path ?:"",OssUploader.videoTaskType,uuid.toString(),
            "png",null,object: UploadCallback {
                override fun onProgress(current: Float) {

                }

                override fun onResult(isSuccess: Boolean,errorMsg: String?,fileUrl:String?) {
                    // Dismissing first closes the spinner on both success and failure.
                    dismissLoading()
                    if (!isSuccess) {
                        ToastUtils.show("上传失败，请重试");
                        return;
                    }

                    // The retry button appears only after the first successful upload.
                    binding.retryButton.visibility = View.VISIBLE
                    showCenterToast("照片上传成功");
                    mUrl = fileUrl ?:"";
                    setPreView(false)
                    GlideUtils.loadImage(this@IDCardPicSizeActivity,
                        mUrl ,binding.picImage)
                }

            })
    }


    override fun initPage() {
        setMarqueeTitle("图片尺寸裁剪")
        setupImmersionBarFor(binding.titleLayout)
        // mResizePicUrl is still empty here, so the page opens with the add-picture group showing.
        setPreView(mResizePicUrl.isEmpty())
        var items:MutableList<SizeItem> =  DataManager.getInstance().getIdPhotoSizes();

        binding.sizeList.adapter = mChangeSizeAdapter;
        mChangeSizeAdapter.setNewData(items);

        // Taps are ignored until a photo is uploaded; otherwise the tapped row becomes the
        // selection and the whole list redraws.
        mChangeSizeAdapter.setOnItemClickListener { _, _, position ->

            if (mUrl.isEmpty()) {
                showCenterToast("请先上传照片")
                return@setOnItemClickListener;
            }
            mChangeSizeAdapter.selectedPosition = position
            mChangeSizeAdapter.notifyDataSetChanged()
        }




        binding.addPicText.setOnClickListener{
            Utils.showTip(
                this,
                "请上传脸部清晰照片，并确保照片已获得本人授权同意！",
                "拒绝",
                "同意"
            ) { tag ->
                if (tag == 1) {
                    // Only tag 1 continues; a user without a valid session goes to login, and a
                    // logged-in non-VIP user goes to the VIP centre.
                    if (UserInfo.getInstance().isSessionValid()) {
                        if (VipManager.getInstance(this).isVip()) {
                            albumImage();
                        }else {
                            showCenterToast("该功能需先购买会员")
                            Utils.goVipCenter(this,0)
                        }
                    }else{
                        Utils.goLogin(this)
                    }
                }
            }

        }
        binding.retryButton.setOnClickListener {
            // Retry reuses the whole add-picture flow, including the consent dialog and the
            // checks.
            binding.addPicText.performClick()

        }

        //提交按钮
        binding.submitButton.setOnClickListener {
            if (mUrl.isEmpty()) {
                showCenterToast("请先上传照片")
                return@setOnClickListener;
            }
            if (mChangeSizeAdapter.selectedPosition < 0) {
                showCenterToast("请选择裁剪尺寸")
                return@setOnClickListener;
            }
            // The item is asserted non-null, so selectedPosition must index an item that is still
            // in the adapter.
            reqSubmit(mUrl,mChangeSizeAdapter.getItem(mChangeSizeAdapter.selectedPosition)!!.reqSize);
        }


    }

    private fun reqSubmit(url:String,photosize:String) {
        showLoading("照片制作中...")
        // 创建你希望添加到请求中的参数
        val queryParams: MutableMap<String, Any> = HashMap()
        queryParams["imageurl"] = url
        queryParams["photosize"] = photosize

        // URL and size are joined by an underscore, e.g. url "u" and size "s" give "u_s", so one
        // photo at two sizes gives two different keys.
        val key = url + "_" + photosize;
        DataManager.getInstance().fetchWorkResultPath(
            this,
            key,queryParams, object:DataCallback<String> {
                override fun onError(message:String?) {
                    dismissLoading();
                    showCenterToast(message ?: "");
                }

                override fun onSuccess(json:String?) {
                    dismissLoading();
                    // If parsing yields null, the callback returns with the spinner already
                    // dismissed and shows no message.
                    val rsp = GsonUtils.buildGson().fromJson(json, ChangeBaseRsp::class.java)

                    if (rsp == null) {
                        return;
                    }
                    // code is compared as the string "0", not as a number.
                    var  isSuccess = rsp.code == "0";

                    if (isSuccess) {
                        // A missing faceurl becomes "", which is still passed on to loading and
                        // saving.
                        mResizePicUrl =  rsp.data?.faceurl ?:"";
                        GlideUtils.loadImage(this@IDCardPicSizeActivity, mResizePicUrl,binding.picImage)
                        // This second spinner stays until the save callback dismisses it.
                        showLoading("保存中...");
                        GlideUtils.saveImageToGallery(this@IDCardPicSizeActivity, mResizePicUrl,){
                            dismissLoading();
                        }
                    }else {
                        var msg = rsp?.msg ?:"";
                        showCenterToast(msg)
                    }
                }

            });

    }


    /***
     *
     * 图片选择
     */
     override fun onActivityResult(
         requestCode: Int, resultCode: Int, data: Intent?
     ) {
         super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return;
        }
        // A null data intent or any request code other than 900 and 10001 does nothing.
        when (requestCode) {
            900->{

                val result: ArrayList<Media>? =
                    data.getParcelableArrayListExtra("select_result")
                // Only the first selected media item is used.
                if (result.isNullOrEmpty()){
                    return;
                }
                val media = result[0]

                val temp = File(media.path)

                showLoading("图片处理中...")

                // If compression returns null, the uncompressed original is uploaded instead; the
                // upload starts on the main thread because uploadPic touches views.
                lifecycleScope.launch(Dispatchers.IO) { // 启动一个新的协程
                    // 耗时的图片压缩操作
                    val resultPic = PicCompressAndSaveToCache.compressAndSaveToCache(this@IDCardPicSizeActivity,temp.absolutePath);

                    withContext(Dispatchers.Main) { // 切换到主线程更新UI
                        showLoading("图片处理中...")

                        uploadPic(resultPic ?:temp);
                    }
                }
            }

            10001->{
                //拍照
                val temp = PictureSelectorUtils.getCameraIntent(this, data)
                // A null file from getCameraIntent ends the branch before any spinner is shown.
                if (temp == null) {
                    return;
                }

                showLoading("图片处理中...")

                // Same compress-then-upload path as the album branch, with the same fallback to
                // the original file.
                lifecycleScope.launch(Dispatchers.IO) { // 启动一个新的协程
                    // 耗时的图片压缩操作
                    val resultPic = PicCompressAndSaveToCache.compressAndSaveToCache(this@IDCardPicSizeActivity,temp.absolutePath);

                    withContext(Dispatchers.Main) { // 切换到主线程更新UI
                        showLoading("图片处理中...")
                        uploadPic(resultPic ?:temp);
                    }
                }
            }
        }
    }
}
