/*
 * Lets the user upload a portrait, sends it to a backend request that returns a processed image
 * URL, and previews that image over a selectable solid background colour. A second request then
 * renders the final photo, which is either saved to the gallery or opened in the outfit screen.
 * Control runs from the upload button through the consent tip, the login and VIP checks and
 * picture selection to onActivityResult, which compresses the file off the main thread. From there
 * uploadPic pushes the file to OSS and reqCutFigure replaces imageUrl. imageUrl is the shared
 * state: empty means no photo, and colour clicks, save and outfit actions check it first, while
 * the AI logo switch is persisted in SPUtils and read again when the render request is built.
 */
package com.om.xzy.ui.activity.draw

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope

import com.dmcbig.mediapicker.entity.Media
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopMenu
import com.om.app.R
import com.om.xzy.binding.IdCardPicBaseColorBinding
import com.app.manager.VisitorLoginManager
import com.app.manager.VipManager
import com.om.aifish.requests.ApiRequests
import com.om.xzy.callback.RequestCallback
import com.om.xzy.oss.OssUploader
import com.om.xzy.oss.UploadCallback
import com.om.xzy.requests.bean.ChangeBaseRsp
import com.om.xzy.requests.bean.ColorItem
import com.om.xzy.ui.activity.BaseVBActivity
import com.app.ui.adapter.ChangeBaseColorAdapter
import com.om.xzy.db.UserInfo
import com.om.xzy.utils.CustomDialogUtils
import com.om.xzy.utils.DisplayUtil
import com.om.xzy.utils.FileUtil
import com.om.xzy.utils.GlideUtils
import com.om.xzy.utils.GsonUtils
import com.om.xzy.utils.PicCompressAndSaveToCache
import com.om.xzy.utils.PictureSelectorUtils
import com.om.xzy.utils.SPUtils
import com.om.xzy.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.util.UUID

/**
 * Screen for changing an ID photo background; callers pass the page title and an optional starting
 * image URL as intent extras under the two keys below.
 */
class IDCardPicBaseColorActivity : BaseVBActivity<IdCardPicBaseColorBinding>() {
    companion object {
        /**
         * Extra key for the page title; reqCutFigure also compares its value to an exact string to
         * decide whether the retry (outfit) button becomes visible.
         */
        const val TITLE: String = "title"
        /**
         * Extra key for an initial image URL; when it is non-empty the page opens straight into
         * preview mode instead of the add-photo placeholder.
         */
        const val ADD_BG_URL: String = "ADD_BG_URL"
    }

    /**
     * URL of the current processed photo; an empty string means nothing has been uploaded yet, and
     * that drives updateViewVisibility and the guards on every action.
     */
    private var imageUrl = ""
    private val changeBaseColorAdapter by lazy { ChangeBaseColorAdapter() }
    private var albumPhotoMaterialLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Background choices, each with a display name, an "r,g,b" string that goes through
     * rgbStringToHex before use, and the matching colour int. Order matters: index 0 is the
     * default selection after init and after every successful cut.
     */
    private val colorList = mutableListOf(
        ColorItem("白色", "255,255,255", Color.rgb(255, 255, 255)),
        ColorItem("浅蓝", "192,207,255", Color.rgb(192, 207, 255)),
        ColorItem("蓝", "34,135,244", Color.rgb(34, 135, 244)),
        ColorItem("深蓝", "56,85,192", Color.rgb(56, 85, 192)),
        ColorItem("红", "255,0,0", Color.rgb(255, 0, 0)),
        ColorItem("深红", "150,0,19", Color.rgb(150, 0, 19))
    )


    override fun initPage() {
        setupImmersionBarFor(binding.titleFrame)
        // 需要传入 URL
        imageUrl = intent?.getStringExtra(ADD_BG_URL) ?: ""
        setMarqueeTitle(intent?.getStringExtra(TITLE))

        // 初始化显示
        updateViewVisibility()

        // 初始化 RecyclerView
        binding.baseColorRecyclerView.adapter = changeBaseColorAdapter
        changeBaseColorAdapter.setNewInstance(colorList)
        // Selects the first colour and paints the preview at once; when imageUrl is empty both
        // preview views are already invisible from updateViewVisibility.
        changeBaseColorAdapter.selectPosition(0)
        setImageViewData(changeBaseColorAdapter.getItem(changeBaseColorAdapter.selectedPosition()).rgb.rgbStringToHex())

        // Until a photo exists, clicks only show a toast, so the selection cannot move ahead of an
        // image; a valid click updates the selection, then the preview, then the list.
        changeBaseColorAdapter.setOnItemClickListener { adapter, view, position ->
            // 没有图片URL时提示先上传
            if (TextUtils.isEmpty(imageUrl)) {
                showToast("请先上传你的照片")
                return@setOnItemClickListener
            } else {
                changeBaseColorAdapter.selectPosition(position)
                val colorItem = changeBaseColorAdapter.getItem(position)
                setImageViewData(colorItem.rgb.rgbStringToHex())
            }
            // Redraws all rows so both the previously selected and the newly selected markers
            // refresh.
            changeBaseColorAdapter.notifyDataSetChanged()
        }

        // 上传
        binding.addPicText.setOnClickListener {
            onUploadClick()
        }
        // Tapping the preview reuses the upload flow by simulating a click on the add button.
        binding.picImage.setOnClickListener {
            onPicViewClick()
        }
        // 换装
        binding.retryButton.setOnClickListener {
            onCutFigureClick()
        }
        // 保存
        binding.submitButton.setOnClickListener {
            onSaveClick()
        }
        // The switch state persists across visits under this key; reqAddBg reads the same key
        // rather than the switch, so the stored preference is what the server receives.
        val isAiLogoChecked = SPUtils.get("ID_CARD_AI_LOGO_CHECKED", false) as Boolean

        binding.switchButton.isChecked = isAiLogoChecked
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            val hadShown = SPUtils.get("AI_LOGO_FIRST_OPEN", false) as Boolean

            // The tip dialog appears only the first time the switch is turned on; the flag is
            // written before the dialog is shown.
            if (isChecked && !hadShown) {
                SPUtils.put("AI_LOGO_FIRST_OPEN", true)
                CustomDialogUtils.show(
                    layoutId = R.layout.dialog_ai_logo_tip,
                    align = CustomDialog.ALIGN.CENTER,
                    onBind = { dialog, v ->
                        val ivClose = v.findViewById<View>(R.id.ivClose)

                        ivClose?.setOnClickListener { dialog.dismiss() }
                    }
                ).apply {
                    // Black mask with partial alpha behind the dialog; tapping outside may dismiss
                    // it.
                    setMaskColor(Color.parseColor("#99000000"))
                    setCancelable(true)
                }
            }

            // Stored on every change, whether on or off.
            SPUtils.put("ID_CARD_AI_LOGO_CHECKED", isChecked)
        }

        //提示
        binding.logoTipImage.setOnClickListener {
            onLogoTipClick()
        }
    }

    /**
     * Shows a fixed 200 by 96 dp popup anchored above the tip icon; the empty menu list leaves
     * only the custom layout, which needs no binding.
     */
    private fun onLogoTipClick() {
        val poiView = findViewById<View>(R.id.ivLogoTip)

        PopMenu.build()
            .setOverlayBaseView(false)
            .setWidth(DisplayUtil.dp2px(200f))
            .setHeight(DisplayUtil.dp2px(96f))
            .setBaseView(poiView)
            .setAlignGravity(Gravity.TOP)
            .setCustomView(object :
                OnBindView<PopMenu?>(R.layout.pop_ai_logo_tip) {
                override fun onBind(b: PopMenu?, v: View?) {
                }
            })
            .setMenuList(arrayOf<String>())
            .show()
    }


    /**
     * Switches between the add-photo placeholder and the preview pair; INVISIBLE rather than GONE
     * keeps the views' space in the layout.
     */
    private fun updateViewVisibility() {
        if (TextUtils.isEmpty(imageUrl)) {
            binding.addPicGroup.visibility = View.VISIBLE
            binding.picImage.visibility = View.INVISIBLE
            binding.bgColorImage.visibility = View.INVISIBLE
        } else {
            binding.addPicGroup.visibility = View.INVISIBLE
            binding.picImage.visibility = View.VISIBLE
            binding.bgColorImage.visibility = View.VISIBLE
        }
    }

    /**
     * The preview is two stacked views: the photo from imageUrl and a flat colour drawable behind
     * it. colorValue must be a format Color.parseColor accepts, or it throws
     * IllegalArgumentException; for example "34,135,244" is first converted by rgbStringToHex and
     * its result is parsed here.
     */
    private fun setImageViewData(colorValue: String) {
        GlideUtils.loadImage(this, imageUrl, binding.picImage)

        val colorDrawable = ColorDrawable(Color.parseColor(colorValue))
        binding.bgColorImage.setImageDrawable(colorDrawable)
    }

    private fun onPicViewClick() {
        binding.addPicText.performClick()
    }

    /**
     * The tip reports an Int choice, and onUploadTipResult continues only for 1.
     */
    private fun onUploadClick() {
        Utils.showTip(
            this,
            "请上传脸部清晰照片，并确保照片已获得本人授权同意！",
            "拒绝",
            "同意"
        ) { onUploadTipResult(it) }
    }

    /**
     * Gates run in order: consent, valid session, then VIP; each failed step redirects or toasts
     * and stops.
     */
    private fun onUploadTipResult(it: Int) {
        if (it != 1) return
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(this)
            return
        }
        if (!VipManager.getInstance(this).isVip()) {
            showToast("该功能需先购买会员")
            Utils.goVipCenter(this, 0)
            return
        }
        choosePicForUpload()
    }

    private fun choosePicForUpload() {
        // When tryVisitorLogin returns true the flow stops here; otherwise the selector opens and
        // its result arrives in onActivityResult.
        if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) return
        PictureSelectorUtils.choiceUpload(this, true)
    }

    /**
     * Sends the uploaded OSS URL to request "17101"; on code "0" it replaces imageUrl with the
     * returned ossurl, shows the preview and resets the colour to index 0.
     */
    private fun reqCutFigure(url: String) {
        showLoading("照片制作中...")
        if (url.isEmpty()) return
        val map = hashMapOf<String, Any>()
        map["imageurl"] = url
        ApiRequests.sendBeanRequest(
            this@IDCardPicBaseColorActivity,
            "17101",
            map, object : RequestCallback {
                override fun onFailed(message: String?) {
                    dismissLoading()
                    // A server message containing the no-face text becomes a shorter toast; other
                    // messages pass through, and null becomes an empty toast.
                    if ((message ?: "").contains("图像中没找到人脸")) {
                        showToast("未检测到人脸")
                    } else {
                        showToast(message ?: "")
                    }
                }

                override fun onSuccess(data: String?) {
                    dismissLoading()
                    if (!data.isNullOrEmpty()) {
                        val baseData = GsonUtils.buildGson()
                            .fromJson(data, ChangeBaseRsp::class.java)
                        if (baseData != null) {
                            if (baseData.code == "0") {
                                if (intent?.getStringExtra(TITLE) == "证件照换底色") {
                                    binding.retryButton.visibility = View.VISIBLE
                                }
                                // A missing data or ossurl yields "", which puts the page back
                                // into the placeholder state through updateViewVisibility.
                                val url = baseData.data?.ossurl ?: ""
                                imageUrl = url
                                updateViewVisibility()
                                changeBaseColorAdapter.selectPosition(0)
                                changeBaseColorAdapter.notifyDataSetChanged()
                                setImageViewData(
                                    changeBaseColorAdapter.getItem(0).rgb.rgbStringToHex()
                                )
                            } else {
                                showToast(baseData.msg ?: "")
                            }
                        }
                    }

                }
            })
    }

    /**
     * Checks that the compressed file exists, then uploads it as png with a fresh random UUID
     * string; on success the returned ossInfo (null becomes "") feeds reqCutFigure.
     */
    private fun uploadPic(file: File?) {
        //  校验
        if (!FileUtil.isExist(file?.path ?: "")) {
            showToast("图片加载失败,请重新选择")
            return
        }

        showLoading("照片制作中...")
        val uuid: UUID = UUID.randomUUID()
        val service = OssUploader.getInstance()
        service.uploadFile(
            file?.path ?: "", OssUploader.type_video_task, uuid.toString(), "png",
            null, object : UploadCallback {
                override fun onProgress(progress: Float) {

                }

                override fun onResult(
                    isSuccess: Boolean,
                    message: String?,
                    ossInfo: String?
                ) {
                    // This loading is dismissed before reqCutFigure shows its own, so the two
                    // indicators never overlap.
                    dismissLoading()
                    if (!isSuccess) {
                        ToastUtils.show("上传失败，请重试")
                        return
                    }
                    reqCutFigure(ossInfo.orEmpty())
                }

            });

    }


    /**
     * Save and outfit share reqAddBg with the currently selected colour; only the last flag
     * differs between them.
     */
    private fun onSaveClick() {
        if (TextUtils.isEmpty(imageUrl)) {
            showToast("请上传照片")
            return
        }
        val selectedPos = changeBaseColorAdapter.selectedPosition()
        val colorItem = changeBaseColorAdapter.getItem(selectedPos)
        val bgColor = colorItem.rgb.rgbStringToHex()

        reqAddBg(imageUrl, bgColor, false)
    }

    private fun onCutFigureClick() {
        if (TextUtils.isEmpty(imageUrl)) {
            showToast("请上传照片")
            return
        }
        val selectedPos = changeBaseColorAdapter.selectedPosition()
        val colorItem = changeBaseColorAdapter.getItem(selectedPos)
        val bgColor = colorItem.rgb.rgbStringToHex()

        reqAddBg(imageUrl, bgColor, true)
    }

    // outfitChange 为 true 时进入证件照换装，否则保存到相册
    private fun reqAddBg(url: String?, _bgcolor: String = "#FFFFFF", outfitChange: Boolean = false) {
        // Sends the URL, the selected colour and the stored logo preference to request "17102"; on
        // code "0" the returned ossurl goes to IDCardsReplacementActivity or to the gallery.
        showLoading("照片制作中...")
        if (url.isNullOrEmpty()) return
        val map = hashMapOf<String, Any>()
        map["imageurl"] = url
        map["bgcolor"] = _bgcolor
        // Read from preferences at request time, so it matches the last switch change.
        map["addailogo"] = SPUtils.get("ID_CARD_AI_LOGO_CHECKED", false) as Boolean
        ApiRequests.sendBeanRequest(
            this@IDCardPicBaseColorActivity,
            "17102",
            map, object : RequestCallback {
                override fun onFailed(message: String?) {
                    dismissLoading()
                    showToast(message ?: "")
                }

                override fun onSuccess(result: String?) {
                    dismissLoading()
                    val baseData = GsonUtils.buildGson()
                        .fromJson(result, ChangeBaseRsp::class.java)
                    if (baseData != null) {
                        if (baseData.code == "0") {
                            val saveUrl = baseData.data?.ossurl ?: ""
                            if (outfitChange) {
                                IDCardsReplacementActivity.start(
                                    this@IDCardPicBaseColorActivity,
                                    saveUrl
                                )
                            } else {
                                // A second loading covers the gallery save and is dismissed by the
                                // saveImageToGallery callback.
                                showLoading("保存中...")
                                GlideUtils.saveImageToGallery(
                                    this@IDCardPicBaseColorActivity,
                                    saveUrl
                                ) { dismissLoading() }
                            }
                        } else {
                            showToast(baseData.msg ?: "")
                        }
                    }
                }

            })
    }

    /**
     * Both branches compress off the main thread and switch back to Main before uploadPic, because
     * it shows toasts and loading views; a null data intent ends processing.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        when (requestCode) {
            10001 -> {
                // The camera file comes from PictureSelectorUtils; null means there is nothing to
                // process.
                val cameraFile = PictureSelectorUtils.getCameraIntent(
                    this@IDCardPicBaseColorActivity,
                    data
                )
                if (cameraFile == null) {
                    return
                }
                showLoading("图片处理中...")
                lifecycleScope.launch(Dispatchers.IO) {
                    val chooserFile = PicCompressAndSaveToCache.compressAndSaveToCache(
                        this@IDCardPicBaseColorActivity,
                        cameraFile.absolutePath
                    )
                    withContext(Dispatchers.Main) {
                        uploadPic(chooserFile)
                    }
                }
            }

            900 -> {
                // 处理选择
                val listMedia = data.getParcelableArrayListExtra<Media>(
                    "select_result"
                )

                // Only the first selected Media is used, even if the result holds several.
                if (listMedia.isNullOrEmpty()) return
                val selectedFile = File(listMedia[0].path)
                showLoading("图片处理中...")
                lifecycleScope.launch(Dispatchers.IO) {
                    val chooserFile = PicCompressAndSaveToCache.compressAndSaveToCache(
                        this@IDCardPicBaseColorActivity,
                        selectedFile.absolutePath
                    )
                    withContext(Dispatchers.Main) {
                        uploadPic(chooserFile)
                    }
                }
            }
        }
    }


}
