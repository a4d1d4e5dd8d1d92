/*
 * Drives a bottom sheet that picks a video aspect ratio and an optional background, previews the
 * result and saves the choice to CommonSetting. The host activity must call register first. It
 * sets up two result launchers. A picked album image is checked, then cropped, and the cropped
 * file is uploaded into slot 0 of the background list. showSettingBgDialog builds the sheet and
 * keeps weak references to the ratio adapter and the preview image; requestData and preview read
 * them back. All steps share one LoadingDialog, which is reused through a weak reference.
 */
package com.om.xzy.ui.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.bumptech.glide.Glide
import com.dmcbig.mediapicker.PickerActivity
import com.dmcbig.mediapicker.PickerConfig
import com.dmcbig.mediapicker.entity.Media
import com.hjq.toast.ToastUtils
import com.hwangjr.rxbus.RxBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R
import com.om.xzy.event.WorkDraft
import com.om.xzy.oss.UploadCallback
import com.om.xzy.oss.OssUploader
import com.app.manager.DataManager
import com.app.manager.FontConfigManager
import com.om.xzy.requests.bean.BaseDataResultBean
import com.om.xzy.requests.bean.VideoBackdropBean
import com.om.xzy.requests.interfaces.DataCallback
import com.app.ui.adapter.VideoBackdropAdapter
import com.om.xzy.ui.adapter.recyclerview.RatioSelectAdapter
import com.om.xzy.utils.CommonConfig
import com.om.xzy.utils.CommonSetting
import com.om.xzy.utils.PermissionUtils
import com.om.xzy.utils.PicCheckUtils
import com.om.xzy.utils.Utils
import com.om.xzy.widget.SwitchButton
import com.yalantis.ucrop.UCrop
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.UUID

/**
 * Views, adapters and the activity are held only through weak references, so this object does not
 * keep them alive after the sheet or activity is gone. Every reader must therefore handle a null
 * result.
 */
object VideoSettingBgDialog {
    /**
     * Read only by albumImage, to check that register ran and that the activity still exists
     * before launching the picker.
     */
    private var registeredActivityRef: WeakReference<AppCompatActivity>? = null
    /**
     * Its callback acts on the picker's own result code, checked in register, rather than on
     * RESULT_OK.
     */
    private var mActivityAlbumPhotoMaterialLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Launches the crop screen. Its result uploads the file at CommonConfig.getCropPath(), which
     * is the same path startCropActivity gives as the crop output.
     */
    private var mCropLaunchChecker: ActivityResultLauncher<Intent>? = null
    /**
     * Created lazily by requestData and read by the upload callback and by Save. It keeps pointing
     * at the last adapter set, so a later showing of the sheet may reuse it.
     */
    private var adapterRef: WeakReference<VideoBackdropAdapter>? = null
    private var mVideoRatioAdapter2Ref: WeakReference<RatioSelectAdapter>? = null
    /**
     * The one shared loading dialog. Any request that dismisses it hides it for every other
     * request still running.
     */
    private var progressDialogRef: WeakReference<LoadingDialog>? = null
    /**
     * Set on each bind of the sheet; preview returns at once when this is empty.
     */
    private var ivPreViewPicRef: WeakReference<ImageView>? = null

    fun getAdapter(): VideoBackdropAdapter? {
        return adapterRef?.get()
    }

    /**
     * Replaces any earlier reference, so only the most recently set adapter can be reached here.
     */
    fun setAdapter(adapter: VideoBackdropAdapter) {
        adapterRef = WeakReference(adapter)
    }

    fun getRatioAdapter(): RatioSelectAdapter? {
        return mVideoRatioAdapter2Ref?.get()
    }

    fun setRatioAdapter(adapter: RatioSelectAdapter) {
        mVideoRatioAdapter2Ref = WeakReference(adapter)
    }

    fun getPreViewPicBg(): ImageView? {
        return ivPreViewPicRef?.get()
    }

    fun setPreViewPicBg(ivPreViewPic: ImageView) {
        ivPreViewPicRef = WeakReference(ivPreViewPic)
    }

    /**
     * 在 Activity.onCreate() 中调用
     */
    fun register(activity: AppCompatActivity) {
        // Calling register again replaces the activity reference and both launchers, so only the
        // latest registered activity can launch the picker or the crop screen.
        registeredActivityRef = WeakReference(activity)
        mActivityAlbumPhotoMaterialLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result == null) return@registerForActivityResult
            // Results with any other code, including a cancelled picker, are ignored.
            if (result.resultCode == 19901026) {
                if (result.data != null) {
                    // The picker returns its choices as a Media list under the "select_result"
                    // extra.
                    val select: ArrayList<Media>? =
                        result.data?.getParcelableArrayListExtra("select_result")

                    // Only the first item is used, which matches MAX_SELECT_COUNT 1 in albumImage.
                    // An empty or missing list does nothing.
                    if (select != null && select.isNotEmpty()) {
                        // May reuse a loading dialog that is already showing; see showLoading.
                        val dialog = showLoading(activity, "图片检测中...")
                        val url = select[0].path
                        // The check runs asynchronously. Cropping starts only when it reports
                        // success; a failed check just closes the loading dialog.
                        PicCheckUtils.detectPicture(activity, url) { success ->
                            dialog?.dismiss()
                            if (success) {
                                // The picked path becomes a file Uri, which is the crop input.
                                val uri = Uri.fromFile(File(select[0].path))
                                // 启动裁剪
                                startCropActivity(uri, activity)
                            }
                        }
                    }
                }
            }
        }

        // Only RESULT_OK goes on. A cancelled crop leaves the list and the preview unchanged.
        mCropLaunchChecker = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result?.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            // The returned data must be present, but only the fixed crop path is read, not the
            // intent's contents.
            if (result.data == null) return@registerForActivityResult

            result.data?.let { data ->
                val path = CommonConfig.getCropPath()
                val dialog = showLoading(activity, "图片上传中...")
                // Each upload gets a fresh random UUID as its name, with type "png", so repeated
                // uploads do not share a name.
                OssUploader.getInstance().uploadFile(
                    path, OssUploader.videoTaskType, UUID.randomUUID().toString(), "png",
                    null,
                    object : UploadCallback {
                        override fun onResult(success: Boolean, info: String?, url: String?) {
                            dialog?.dismiss()
                            if (!success) {
                                ToastUtils.show("上传失败，请重试")
                            } else {
                                // Slot 0 is the "上传背景" item that requestData inserts. Storing the
                                // URL there and under the current aspect ratio lets a later
                                // requestData restore it. When the adapter is gone, only the
                                // preview runs.
                                getAdapter()?.let { adapter ->
                                    val localItem = adapter.getItem(0)
                                    localItem?.url = url ?: ""
                                    CommonSetting.instance().setLocalBgUrl(adapter.aspectRatio, url ?: "")
                                    adapter.notifyItemChanged(0)
                                }
                                val isVideoBg = CommonSetting.instance().getIsVideoBg()
                                // Previews with the uploaded file as bgUrl and an empty bgNo,
                                // which is the same pair requestData uses for slot 0.
                                preview(url ?: "")
                            }
                        }

                        override fun onProgress(progress: Float) {
                        }

                    }
                )
            }
        }
    }

    /**
     * Reuses the referenced dialog when one exists. It updates and shows that dialog only when the
     * context is a FragmentActivity that is not destroyed; otherwise it returns the dialog
     * unshown. With no dialog referenced, it creates one and shows it. Callers treat the result as
     * nullable.
     */
    fun showLoading(context: Context, title: String): LoadingDialog? {
        var dialog = progressDialogRef?.get()
        if (dialog != null) {
            // 安全检查：确保 Activity 没 destroyed
            if (context is FragmentActivity && !context.isDestroyed) {
                dialog.setMessage(title)
                dialog.show()
            }
            return dialog
        }
        // Both listener callbacks are empty, so confirm and cancel add no behaviour beyond the
        // dialog's own.
        dialog = LoadingDialog(context, title, object :
            LoadingDialog.LoadingDialogListener {
            override fun onConfirm() {
            }

            override fun onCancel() {
            }
        })
        dialog.setMessage(title)
        dialog.show()
        // Only a weak reference is kept; if the dialog is collected, the next call builds a new
        // one.
        progressDialogRef = WeakReference(dialog)
        return progressDialogRef?.get()
    }

    /**
     * Clearing the reference makes the next showLoading create a fresh dialog instead of reshowing
     * the old one. JvmStatic exposes it to Java as a static call.
     */
    @JvmStatic
    fun dismissLoading() {
        progressDialogRef?.get()?.dismiss()
        progressDialogRef = null
    }

    /**
     * Opens the image picker for one picture. When MANAGE_EXTERNAL_STORAGE is not granted, it
     * passes a reason text and the permission name to Utils.goPermission and returns. The user
     * then has to tap again after granting.
     */
    private fun albumImage(view: View) {
        if (!PermissionUtils.checkPermission(
                view.context,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        ) {
            val permissionList: MutableList<String> = ArrayList()
            permissionList.add("存储权限用于选择图片素材")
            val permissionNames: MutableList<String> = ArrayList()
            permissionNames.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            Utils.goPermission(view.context, permissionList, permissionNames)
            return
        }

        val intent = Intent()
        intent.setClass(view.context, PickerActivity::class.java)
        // The picker is limited to images, with at most one selection.
        intent.putExtra(PickerConfig.SELECT_MODE, PickerConfig.PICKER_IMAGE)
        intent.putExtra(PickerConfig.MAX_SELECT_COUNT, 1)
        // Launches only while the registered activity is still alive; otherwise it shows a hint to
        // reopen the page.
        if (mActivityAlbumPhotoMaterialLauncher != null && registeredActivityRef?.get() != null) {
            mActivityAlbumPhotoMaterialLauncher?.launch(intent)
        } else {
            ToastUtils.show("图片选择功能未初始化，请重新进入页面后重试")
        }
    }

    /**
     * Builds the sheet. It wires the ratio list, the background switch, the background list and
     * Save, then asks for an initial preview. Changes stay local until Save writes them to
     * CommonSetting; closing with ivClose discards them.
     */
    @JvmStatic
    @SuppressLint("UseKtx")
    fun showSettingBgDialog() {
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.dialog_video_bg_setting) {
            override fun onBind(customDialog: CustomDialog?, v: View?) {
                // A new ratio adapter is made on each bind. It replaces the stored reference
                // before the null-view check, so preview and startCropActivity always read this
                // sheet's adapter.
                val videoRatioAdapter2 = RatioSelectAdapter()
                setRatioAdapter(videoRatioAdapter2)
                if (v == null) return
                v.findViewById<View>(R.id.ivClose).setOnClickListener {
                    if (customDialog != null) {
                        customDialog.dismiss()
                    }
                    GravityEngineAutoTrackHelper.trackViewOnClick(it)
                }

                val groupVideoBG: View = v.findViewById(R.id.groupVideobg)
                val rvRadio: RecyclerView = v.findViewById(R.id.rv_radio)
                val ivPreViewPic: ImageView = v.findViewById(R.id.ivPreViewPic)
                // Stored so that preview, which may run from callbacks outside this bind, can find
                // the image.
                setPreViewPicBg(ivPreViewPic)

                rvRadio.adapter = videoRatioAdapter2
                // The saved position indexes into ratios here and again below, so it has to be a
                // valid index for the current options.
                val ratios = DataManager.getInstance().getRatioOptions()
                val videoRadioPosition = CommonSetting.instance().getVideoRadioPosition()
                videoRatioAdapter2.setSelectedPosition(videoRadioPosition)
                val ratio = ratios[videoRadioPosition].title
                setViewRatio(ratio, ivPreViewPic)
                // The background section is offered only for ratio ids 1 and 3. The same test is
                // repeated for the initial load and for ratio clicks.
                groupVideoBG.visibility = if (ratios[videoRadioPosition].id == 1 || ratios[videoRadioPosition].id == 3) View.VISIBLE else View.GONE

                videoRatioAdapter2.setList(ratios)
                val mSwitch = v.findViewById<SwitchButton>(R.id.m_switch_iv)
                val rvVideoBg: RecyclerView = v.findViewById(R.id.rvVideoBg)
                // Captured by the listeners below. It holds the unsaved switch state, and only
                // Save writes it.
                var isVideoBg = CommonSetting.instance().getIsVideoBg()
                mSwitch.isChecked = isVideoBg
                mSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    isVideoBg = isChecked
                    rvVideoBg.visibility =
                        if (isChecked) View.VISIBLE else View.GONE

                    // Switching on fetches backgrounds for the selected ratio id. Switching off
                    // resets the preview's ratio and previews with no background.
                    val selectPosition = videoRatioAdapter2.getSelectedPosition()
                    if (isChecked) {
                        requestData(v, ratios[selectPosition].id.toString())
                    } else {
                        val ratio1 = ratios[selectPosition].title
                        setViewRatio(ratio1, ivPreViewPic)
                        preview()
                    }
                    GravityEngineAutoTrackHelper.trackViewOnClick(buttonView)
                }

                // The only place the ratio, switch and background choices are saved. RxBus then
                // posts "refresh" so other screens can reload.
                v.findViewById<View>(R.id.tv_save).setOnClickListener {
                    CommonSetting.instance().setIsVideoBg(isVideoBg)
                    CommonSetting.instance()
                        .setVideoRadioPosition(videoRatioAdapter2.getSelectedPosition())
                    // Background data is saved only when an adapter exists, meaning backgrounds
                    // were fetched in this showing or an earlier one.
                    getAdapter()?.let {
                        CommonSetting.instance().setVideoBgPosition(it.getSelectedIndex())
                        val uniqueNo =  it.getItem(it.getSelectedIndex()).uniqueNo
                        CommonSetting.instance().setVideoBgUniqueNo(uniqueNo)
                        // "上传背景" marks the locally uploaded slot. Its URL is saved as well,
                        // because that item has no server background behind it.
                        if (uniqueNo == "上传背景") {
                            // 保存路径
                            CommonSetting.instance().setVideoBgUrl(it.getItem(0).url)
                        }
                    }
                    // 刷新主界面
                    RxBus.get().post("refresh", WorkDraft("srt"))
                    // Dismissed after the settings are written and the refresh event is posted.
                    customDialog?.dismiss()
                    GravityEngineAutoTrackHelper.trackViewOnClick(it)
                }

                // Same ratio-id test as above, for the first load.
                val isFold = if (ratios[videoRadioPosition].id == 1 || ratios[videoRadioPosition].id == 3) {
                    true
                } else {
                    false
                }

                // Reads the saved flag, which equals the switch state at this point because the
                // switch was just set from it.
                if (CommonSetting.instance().getIsVideoBg() && isFold) {
                    requestData(v, ratios[videoRadioPosition].id.toString())
                } else {
                    preview()
                }

                // Tapping the ratio that is already selected does nothing. Otherwise the sheet
                // updates the selection, shows or hides the background section, and either fetches
                // backgrounds or previews with none.
                videoRatioAdapter2.setOnItemClickListener { adapter, view, position ->
                    val oldIndex = videoRatioAdapter2.getSelectedPosition()
                    val isFold2 = if (oldIndex != position) {
                        videoRatioAdapter2.setSelectedPosition(position)
                        if (ratios[position].id == 1 || ratios[position].id == 3) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    if (oldIndex != position) {
                        groupVideoBG.visibility = if (isFold2) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // Uses the unsaved switch state, so backgrounds load for a foldable ratio
                        // as soon as the switch is on, even before Save.
                        if (isFold2 && isVideoBg) {
                            rvVideoBg.visibility = View.VISIBLE
                            requestData(v, ratios[position].id.toString())
                        } else {
                            rvVideoBg.visibility = View.GONE
                            preview()
                        }
                    }
                }
            }
        }).setMaskColor(Color.parseColor("#4D000000")).setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * Returns the first index whose uniqueNo matches. With no match, or no adapter, it returns
     * defaultIndex, which is 1 unless given.
     */
    private fun findItemPositionById(uniqueNo: String, defaultIndex: Int = 1): Int {
        val list = getAdapter()?.data
        if (list != null) {
            list.forEachIndexed { index, bean ->
                if (bean.uniqueNo == uniqueNo) return index
            }
        }
        return defaultIndex
    }

    /**
     * Chooses the background to highlight. A saved position of 0 means the upload slot. Otherwise
     * the saved uniqueNo wins if found, then the saved position if it is in range, then 1, then 0.
     * Example: 5 items, saved position 7, uniqueNo not found, gives 1.
     */
    private fun resolveSelectedBgPosition(adapter: VideoBackdropAdapter): Int {
        if (adapter.getItemCount() <= 0) return 0
        // 先有 是否添加背景，再是否有效
        val position = CommonSetting.instance().getVideoBgPosition()
        if (position == 0) {
            return 0
        } else {
            val id = CommonSetting.instance().getVideoBgUniqueNo()
            if (!id.isNullOrEmpty()) {
                val pos = adapter.data.indexOfFirst { it.uniqueNo == id }
                if (pos >= 0) {
                    return pos
                }
            }
            // This step is reached when no uniqueNo was saved or it is no longer in the list.
            return if (position in 0 until adapter.getItemCount()) {
                position
            } else if (adapter.getItemCount() > 1) {
                1
            } else {
                0
            }
        }
    }

    /**
     * Returns silently when the ratio adapter is gone. Ratio id 1 crops at 9:16 and every other id
     * at 3:4. The output goes to CommonConfig.getCropPath(), where the crop callback expects it.
     */
    private fun startCropActivity(uri: Uri, activity: Activity) {
        val ratioAdapter = getRatioAdapter() ?: return
        val videoRatio = ratioAdapter.getItem(ratioAdapter.getSelectedPosition())
        val options = UCrop.of(
            uri,
            Uri.fromFile(File(CommonConfig.getCropPath()))
        )
        if (videoRatio.id == 1) {
            options.withAspectRatio(9f, 16f)
        } else {
            options.withAspectRatio(3f, 4f)
        }
        val intent = options.getIntent(activity)
        mCropLaunchChecker?.launch(intent)
    }

    /**
     * On Android N and later, builds a content Uri through FileProvider with the authority
     * packageName + ".fileprovider"; earlier versions get a file Uri. Any exception leaves the
     * result null.
     */
    private fun getUriFromFile(context: Context, file: File): Uri? {
        var uri: Uri? = null
        try {
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
        }
        return uri
    }

    /**
     * Fetches backgrounds for a ratio id given as a string. On success it reuses or creates the
     * adapter, puts the server records behind an inserted upload slot, restores the selection and
     * previews it. Errors only close the loading dialog.
     */
    private fun requestData(view: View, videoRatio: String = "1") {
        val rvVideoBg: RecyclerView = view.findViewById(R.id.rvVideoBg)
        val dialog = showLoading(rvVideoBg.context, "视频背景获取中...")
        DataManager.getInstance()
            .fetchVideoBackdrops(rvVideoBg.context, videoRatio, object :
                DataCallback<BaseDataResultBean<VideoBackdropBean>> {
                override fun onSuccess(result: BaseDataResultBean<VideoBackdropBean>?) {
                    dialog?.dismiss()
                    result?.let {
                        val adapter1 = if (getAdapter() == null) {
                            setAdapter(VideoBackdropAdapter())
                            getAdapter()
                        } else {
                            getAdapter()
                        }
                        adapter1?.let { _adapter ->
                            rvVideoBg.adapter = _adapter
                            getRatioAdapter()?.let { adapter ->
                                _adapter.aspectRatio = adapter.getItem(adapter.getSelectedPosition()).title
                            }
                            // setList replaces the whole list, so every fetch rebuilds the items
                            // from the server records.
                            _adapter.setList(it.record)

                            // 在顶部添加本地背景设置按钮
                            val localToSetVideoBg = VideoBackdropBean()
                            localToSetVideoBg.name = "上传背景"
                            localToSetVideoBg.uniqueNo = "上传背景"
                            localToSetVideoBg.url = CommonSetting.instance().getLocalBgUrl(_adapter.aspectRatio)
                            // Inserting at 0 shifts the server records by one. With 3 records,
                            // items 1 to 3 are from the server and item 0 is the upload slot.
                            _adapter.addData(0, localToSetVideoBg)

                            val _selectedIndex = resolveSelectedBgPosition(_adapter)
                            _adapter.setSelectedIndex(_selectedIndex)

                            // When the server returns no records, the preview is left as it was.
                            if (!it.record.isNullOrEmpty()) {
                                when (_selectedIndex) {
                                    0 -> {
                                        // 上传背景
                                        preview(CommonSetting.instance().getLocalBgUrl(_adapter.aspectRatio))
                                    }
                                    else -> {
                                        // A server background is previewed by its uniqueNo, with
                                        // an empty bgUrl.
                                        preview(bgNo = _adapter.getSelectedItem()?.uniqueNo ?: "")
                                    }
                                }
                            }

                            // 设置背景类型切换其他
                            _adapter.setOnItemClickListener { _, itemView, position ->
                                _adapter.setSelectedIndex(position)
                                // The upload slot is recognised by its name; tapping it opens the
                                // picker instead of previewing.
                                if (_adapter.getItem(position).name == "上传背景") {
                                    //获取到背景
                                    CommonSetting.instance().setVideoBgPosition(0)
                                    albumImage(itemView)
                                } else {
                                    val uniqueNo = _adapter.getItem(position).uniqueNo
                                    // An item without a uniqueNo falls back to item 1's uniqueNo,
                                    // or to an empty string when only the upload slot exists.
                                    val _bgNo = if (!uniqueNo.isNullOrEmpty()) {
                                        uniqueNo
                                    } else {
                                        if (_adapter.getItemCount() > 1) {
                                            _adapter.getItem(1).uniqueNo
                                        } else {
                                            ""
                                        }
                                    }
                                    preview(bgNo = _bgNo ?: "")
                                }
                            }
                        }
                    }
                }

                // A failed fetch leaves the list and the preview unchanged.
                override fun onError(msg: String?) {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * Requests a preview image from the server and loads it into the preview view. Font settings
     * come from CommonSetting and FontConfigManager. bgNo selects a server background and bgUrl an
     * uploaded one; both empty previews with no background.
     */
    fun preview(bgUrl: String = "", bgNo: String = "") {
        val ivPreViewPicBg = getPreViewPicBg() ?: return
        val dialog = showLoading(ivPreViewPicBg.context, "正在获取预览图...")
        val fontParam: MutableMap<String, Any> = HashMap()
        fontParam["fontSize"] = CommonSetting.instance().getSrtSize()
        fontParam["fontColor"] = CommonSetting.instance().getSrtColor()
        fontParam["outlineColor"] = CommonSetting.instance().getStrokeColor()
        fontParam["outlineRatio"] = 0.1f
        fontParam["fontName"] = FontConfigManager.getInstance().getFontName()
        fontParam["fontCode"] = FontConfigManager.getInstance().getFontCode()
        fontParam["fontPosition"] = "25"
        fontParam["shadow"] = "false"
        fontParam["box"] = "true"
        val body: HashMap<String, Any?> = HashMap()
        body["fontParam"] = fontParam
        body["bgNo"] = bgNo
        body["appendBgUrl"] = bgUrl
        // With no ratio adapter the method returns here, after the loading dialog was already
        // shown.
        val ratioAdapter = getRatioAdapter() ?: return
        val videoRatio = ratioAdapter.getItem(ratioAdapter.getSelectedPosition())
        // Reapplies the selected ratio to the preview before the request, so the view's shape
        // changes before the new image arrives.
        setViewRatio(videoRatio.title, ivPreViewPicBg)
        body["ratio"] = videoRatio.id
        // The second argument joins the ratio id, bgNo and bgUrl with underscores. For example,
        // ratio 1 with bgNo "abc" and no URL gives "1_abc_".
        DataManager.getInstance().fetchWorkTaskPath(
            ratioAdapter.context,
            videoRatio.id.toString() + "" + "_" + bgNo + "_" + bgUrl,
            body,
            object : DataCallback<String> {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    dialog?.dismiss()
                    // The result is used as the image address; null becomes an empty string.
                    Glide.with(ivPreViewPicBg.context).load(result ?: "")
                        .into(ivPreViewPicBg)
                }

                override fun onError(msg: String?) {
                    super.onError(msg)
                    ToastUtils.show(msg ?: "未知错误~")
                    dialog?.dismiss()
                }
            })
    }

    /**
     * Needs the view's layout params to be ConstraintLayout.LayoutParams, or the cast throws. The
     * ratio title is applied directly as dimensionRatio, so it must be a form ConstraintLayout
     * accepts.
     */
    private fun setViewRatio(ratio: String, view: View) {
        val params = view.getLayoutParams() as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratio
        view.setLayoutParams(params)
    }
}
