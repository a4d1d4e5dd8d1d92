/*
 * Lets the user pick one photo, crop it square, upload it, choose a song, and submit a creation
 * request. initPage reads the intent extras, then initViews wires the photo adapter, the
 * custom-song switch and the custom-song fragment. After that the launcher is registered and
 * loadTabData adds one template fragment per category. A picked image goes through a resolution
 * check, the crop screen, a second check and then uploadPic, which stores the uploaded URL in
 * singleImgs at mPicSelectPosition. onClick combines that URL with either the globally selected
 * template audio or the custom upload, and passes both to reqCreate.
 */
package com.om.xzy.ui.activity.video

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.dmcbig.mediapicker.PickerActivity
import com.dmcbig.mediapicker.entity.Media
import com.hjq.toast.ToastUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.om.app.R
import com.om.xzy.callback.RequestCallback
import com.om.xzy.binding.PhotoSingingActivityBinding
import com.app.manager.DataManager
import com.app.manager.GlobalSelectionManager
import com.app.manager.VisitorLoginManager
import com.om.xzy.oss.OssUploader
import com.om.xzy.oss.UploadCallback
import com.om.aifish.requests.ApiPath
import com.om.aifish.requests.ApiRequests2
import com.om.xzy.requests.bean.PhotoSingingDataItem
import com.om.xzy.requests.bean.PhotoSingingDataItemType
import com.om.xzy.requests.bean.PhotoSingingDataRsp
import com.om.xzy.requests.bean.UploadData
import com.om.xzy.requests.interfaces.DataCallback
import com.om.xzy.event.WorkDraft
import com.om.xzy.ui.activity.AllWorkActivity
import com.om.xzy.ui.activity.BaseVBActivity
import com.om.xzy.ui.activity.tools.startPicCutActivity
import com.app.ui.adapter.UploadPicAdapter
import com.om.xzy.ui.fragment.PhotoSingingFragment
import com.om.xzy.ui.fragment.PhotoSingingUploadFragment
import com.om.xzy.utils.CommonConfig
import com.om.xzy.utils.FileUtil
import com.om.xzy.utils.GsonUtils
import com.om.xzy.utils.ImageResolutionChecker
import com.om.xzy.utils.PermissionUtils
import com.om.xzy.utils.SPUtils
import com.om.xzy.utils.Utils
import java.io.File
import java.util.UUID

/**
 * 照片对口型页面
 */
class PhotoSingingActivity : BaseVBActivity<PhotoSingingActivityBinding>(), View.OnClickListener {

    /**
     * Set to the index of the category whose childtypeid equals the CHILD_TYPE_ID extra; it stays
     * 0 if no category matches.
     */
    private var tabIndex = 0

    /**
     * Mirrors the switch state; when true, the custom area is shown and onClick prefers the upload
     * fragment's mp3Url.
     */
    private var isHighPattern = false

    // 相册素材选择器
    private var albumPhotoMaterialLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The slot in singleImgs that the picker was opened for; the crop and upload callbacks write
     * into this slot, so it must be set before pickImage runs.
     */
    private var mPicSelectPosition = 0

    /**
     * Lazy, so the adapter is created on first use in initViews, after the binding exists.
     */
    private val photoSingSelectPicAdapter by lazy {
        UploadPicAdapter()
    }

    /**
     * Backs the adapter with a single empty UploadData, so exactly one photo slot is shown;
     * onClick joins the picUrl of every slot that has one.
     */
    private val singleImgs = mutableListOf(
        UploadData(),
    )

    /**
     * These three come from intent extras in initPage and must be set before loadTabData, because
     * initTabView passes them into each fragment.
     */
    private var childTypeId = ""
    private var listId = ""
    private var tName = ""


    /**
     * NAME, CHILD_TYPE_ID and LIST_ID are the extra keys read in initPage; BELONG_TYPE is sent
     * with the category fetch.
     */
    companion object {
        const val NAME = "name"
        const val CHILD_TYPE_ID = "childtypeid"
        const val LIST_ID = "LIST_ID"
        const val BELONG_TYPE = "3"
    }

    /**
     * If the permission check fails, a rationale and the permission list go to Utils.goPermission
     * and the picker is not opened, so the user has to tap the slot again.
     */
    private fun pickImage() {
        if (!PermissionUtils.checkPermission(
                this,
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        ) {
            val info = ArrayList<String>()
            info.add("存储权限用于选择图片素材")
            val premisson = ArrayList<String>()
            premisson.add("android.permission.MANAGE_EXTERNAL_STORAGE")
            Utils.goPermission(this, info, premisson)
            return
        }
        // The picker is limited to one item and goes through the same launcher that later receives
        // the crop result.
        val intent = Intent()
        intent.setClass(this, PickerActivity::class.java)
        intent.putExtra("select_mode", 100)
        intent.putExtra("max_select_count", 1)
        albumPhotoMaterialLauncher?.launch(intent)
    }

    /**
     * 将 toolsCategory 的 name 提取到一个 List<String> 中
     */
    private fun getCategoryTitles(toolsCategory: List<PhotoSingingDataItemType>?): List<String> {
        // A null category list yields only the custom title; for example, categories "A" and "B"
        // give ["A", "B", "+自定义"].
        val mTitles = toolsCategory?.map { it.name.orEmpty() }?.toMutableList() ?: mutableListOf()
        mTitles.add("+自定义")
        return mTitles
    }

    private fun initTabView(toolsCategory: List<PhotoSingingDataItemType>?) {

        val mTitles = getCategoryTitles(toolsCategory)

        // Each fragment is tagged by its index so getSelectedItem can find it again; if several
        // ids match childTypeId, the last match sets tabIndex.
        toolsCategory?.forEachIndexed { index, item ->
            val id = item.childtypeid ?: ""
            if (childTypeId == id) {
                tabIndex = index
            }
            val fragment = PhotoSingingFragment.newInstance(
                id = id,
                tabIndex = index,
                listId = listId,
                t_name = tName,
                title = item.name ?: ""
            )

            addFragment(index, fragment)
        }
    }

    private fun initViews() {
        // Needed for onRefresh to receive events; onDestroy unregisters it.
        RxBus.get().register(this)

        binding.rvUploads.adapter = photoSingSelectPicAdapter
        photoSingSelectPicAdapter.setNewInstance(singleImgs)

        // Tapping a slot shows the consent dialog; only a callback value of 1 records the slot
        // position and opens the picker.
        photoSingSelectPicAdapter.setOnItemClickListener { _, _, position ->
            Utils.showTip(
                this@PhotoSingingActivity,
                "确保照片已获得本人授权同意！",
                "取消", "确定"
            ) {
                if (it == 1) {
                    mPicSelectPosition = position
                    pickImage()
                }
            }
        }

        // Resets the slot to status "0" with an empty path and URL, so onClick's filter skips it
        // and the adapter redraws the empty slot.
        photoSingSelectPicAdapter.setOnItemChildClickListener { _, _, position ->
            val item = singleImgs[position]
            item.status = "0"
            item.picPath = ""
            item.picUrl = ""
            photoSingSelectPicAdapter.setNewInstance(singleImgs)
        }


        // 自定义区域默认隐藏
        binding.zdyLayout.visibility = if (isHighPattern) View.VISIBLE else View.GONE

        binding.switchButton.setBackgroundColorChecked(0xFF6992FF.toInt())

        // Besides toggling the custom area, this posts an "IS_CUSTOM_SONG" WorkDraft on the
        // "refresh" tag. This activity's own onRefresh reacts only to "IS_TEMPLATE_SONG", so the
        // post does not loop back here.
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            isHighPattern = isChecked
            binding.zdyLayout.visibility = if (isHighPattern) View.VISIBLE else View.GONE
            val event = WorkDraft("IS_CUSTOM_SONG")
            event.enabled = isHighPattern
            RxBus.get().post("refresh", event)
            GravityEngineAutoTrackHelper.trackViewOnClick(buttonView)
        }

        // The custom-song fragment is added once, under the tag "CUSTOM_SONG" that onClick looks
        // up.
        addFragment2(PhotoSingingUploadFragment.newInstance(""))

        binding.btnCreate.setOnClickListener(this)

    }


    private fun loadTabData() {

        // Tabs are built only when the response is non-null with code 0; a nonzero code does
        // nothing, and a failure shows the message.
        DataManager.getInstance()
            .fetchPhotoSingingData(this, BELONG_TYPE, object :
                DataCallback<PhotoSingingDataRsp> {

                override fun onSuccess(data: PhotoSingingDataRsp?) {
                    super.onSuccess(data)
                    if (data != null && data.code == 0) {
                        data.data?.run {
                            list
                            initTabView(type)
                        }

                    }
                }

                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    showToast(msg)
                }
            })


    }

    /**
     * Each fragment gets its own container with a generated id. The container is added before the
     * transaction so the id exists in the view hierarchy. A fragment restored under the same tag
     * lost its container, so it is removed.
     */
    private fun addFragment(index: Int, fragment: Fragment) {
        val container = FrameLayout(this).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Containers stack inside fragmentContainer with 11dp side margins and 17dp below
                // each one.
                setMargins(Utils.dip2px(11f), 0, Utils.dip2px(11f), Utils.dip2px(17f))
            }
        }
        binding.fragmentContainer.addView(container)
        // replace only affects fragments in the new container, so a stale fragment with the same
        // tag is removed explicitly. commit runs later, so the new fragment is not yet findable by
        // its tag right after this call.
        supportFragmentManager.beginTransaction()
            .apply { supportFragmentManager.findFragmentByTag("SING_TEMPLATE_$index")?.let { remove(it) } }
            .replace(container.id, fragment, "SING_TEMPLATE_$index")
            .commit()
    }

    /**
     * 注册相册选择器
     */
    private fun registerPhotoMaterialLauncher() {
        // One launcher handles both steps: the branch that reads "select_result" is the picker's,
        // and the other branch handles the crop result.
        albumPhotoMaterialLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 19901026 && result.data != null) {
                //获得图片
                val data = result.data

                // Only the first selected media is used; if its path fails ImageResolutionChecker,
                // this code drops the result.
                data?.getParcelableArrayListExtra<Media>("select_result")?.let {
                    if (it.isNullOrEmpty()) return@let
                    val checker = ImageResolutionChecker.checkByPath(it[0].path)
                    if (checker) {
                        // Relaunches the same launcher with the crop intent at a 1.0 ratio, so the
                        // image is cropped square.
                        albumPhotoMaterialLauncher?.launch(
                            startPicCutActivity(
                                Uri.fromFile(File(it[0].path)),
                                isSingle = true,
                                ratio = 1.0f
                            )
                        )
                    }

                }


            } else if (result.resultCode == -111 && result.data != null) {

                //获得裁剪后图片地址
                val cropPath = CommonConfig.getCropPath()
                // The cropped image is read from the fixed CommonConfig path, not from the intent.
                // It is checked again, then the slot is marked "1" and its URL cleared until the
                // upload finishes.
                val checker = ImageResolutionChecker.checkByPath(cropPath)
                if (checker) {
                    singleImgs[mPicSelectPosition].status = "1"
                    singleImgs[mPicSelectPosition].picPath = cropPath
                    singleImgs[mPicSelectPosition].picUrl = ""
                    photoSingSelectPicAdapter.setNewInstance(singleImgs)
                    uploadPic(File(cropPath))
                }

            }
        }
    }


    /**
     * Finds the tab's fragment by the tag addFragment gave it. Returns null if the fragment is
     * missing or not a PhotoSingingFragment, or if the position is outside its list, which
     * includes -1.
     */
    fun getSelectedItem(tabIndex: Int, position: Int): PhotoSingingDataItem? {
        val tag = "SING_TEMPLATE_$tabIndex"
        val fragment = supportFragmentManager.findFragmentByTag(tag)

        if (fragment is PhotoSingingFragment) {
            val adapter = fragment.mPhotoSingListAdapter
            val list = adapter.data

            if (position in list.indices) {
                return list[position]
            }
        }
        return null
    }

    override fun onClick(v: View?) {

        // The checks run in order: visitor login, an uploaded image, any loaded fragment, then an
        // audio source. Each failing check returns early after tracking the click.
        if (v?.id == R.id.btnCreate) {
            // 登录拦截
            if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "")
                return
            }

            // For example, slots with URLs "a", null and "b" produce "a,b".
            val imgs = photoSingSelectPicAdapter.data
                .map { it.picUrl }
                .filter { !it.isNullOrEmpty() }
                .joinToString(",")

            if (imgs.isEmpty()) {
                showToast("请先上传图片")
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "")
                return
            }

            // Any fragment counts here, including the custom-song one, so this only catches an
            // empty manager.
            val fragments = supportFragmentManager.fragments
            if (fragments.isEmpty()) {
                showToast("数据加载异常,请关闭页面重新打开")
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "")
                return
            }

            // Found by the tag addFragment2 uses; its mp3Url is read only when custom mode is on.
            val uploadFragment =
                supportFragmentManager.findFragmentByTag("CUSTOM_SONG") as PhotoSingingUploadFragment
            val isVala = isHighPattern
            val upUrl = if (isVala) uploadFragment.mp3Url else ""

            // The selection lives in global state rather than in this activity; a position of -1
            // is treated as no template chosen.
            val tabIndex: Int = GlobalSelectionManager.selectedTabIndex
            val position: Int = GlobalSelectionManager.selectedPositionHz

            if (position == -1 && upUrl.isNullOrEmpty()) {
                showToast("请选择或上传音频")
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "")
                return
            }


            val item = getSelectedItem(tabIndex, position)
            val currentUrl = item?.audiourl ?: ""
            // A custom upload wins over a template. With custom mode off, upUrl is "", so the
            // template's audiourl is used, or "" if no item is found.
            val realMp3Url = if (upUrl.isNullOrEmpty()) currentUrl else upUrl

            reqCreate(imgs, realMp3Url)
        }

        GravityEngineAutoTrackHelper.trackViewOnClick(v, "")
    }

    /**
     * 提交制作请求
     */
    private fun reqCreate(imageurl: String, mp3Url: String) {
        // On success the loader is dismissed and AllWorkActivity opens at index 0; this activity
        // is not finished here.
        showLoading("提交中...")

        val params = hashMapOf<String, Any?>()
        params["imageurl"] = imageurl
        params["musicurl"] = mp3Url
        params["fcode"] = "fvid0621"
        com.socks.library.KLog.json("params", GsonUtils.beanToJson(params))

        ApiRequests2.postTweet(
            this,
            ApiPath.TUI_WEN_TTS.getPath(),
            "13053",
            params,
            object : RequestCallback {

                override fun onSuccess(data: String?) {
                    dismissLoading()
                    AllWorkActivity.start(this@PhotoSingingActivity, 0)
                }

                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    dismissLoading()
                    showToast(msg)
                }


            })
    }


    /**
     * 上传图片
     */
    private fun uploadPic(imgFile: File?) {

        val path = imgFile?.path
        // A null file becomes the path "", which fails the existence check and shows the reselect
        // toast.
        if (!FileUtil.isExist(path ?: "")) {
            showToast("图片加载失败,请重新选择")
            return
        }

        showLoading("上传中...")
        // A random UUID names the uploaded object, so repeated uploads get distinct names; the
        // extension is always "png".
        val mediaFileId = UUID.randomUUID()
        OssUploader.getInstance()
            .uploadFile(
                path ?: "",
                OssUploader.videoTaskType,
                "$mediaFileId",
                "png",
                null,
                object : UploadCallback {
                    override fun onResult(success: Boolean, msg: String?, url: String?) {
                        dismissLoading()
                        if (success) {
                            // The URL is written to the slot at mPicSelectPosition as it stands
                            // when the callback runs, which is what onClick later collects.
                            singleImgs[mPicSelectPosition].picUrl = url
                            photoSingSelectPicAdapter.setNewInstance(singleImgs)
                        } else {
                            ToastUtils.show("上传失败，请重试")
                        }

                    }

                    override fun onProgress(progress: Float) {
                    }
                })
    }

    /**
     * Follows the same pattern as addFragment, but with the single tag "CUSTOM_SONG" in
     * zdyContainer, using 10dp side margins and no bottom margin.
     */
    private fun addFragment2(fragment: Fragment) {
        val container = FrameLayout(this).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(Utils.dip2px(10f), 0, Utils.dip2px(10f), 0)
            }
        }
        binding.zdyContainer.addView(container)
        supportFragmentManager.beginTransaction()
            .apply { supportFragmentManager.findFragmentByTag("CUSTOM_SONG")?.let { remove(it) } }
            .replace(container.id, fragment, "CUSTOM_SONG")
            .commit()
    }

    override fun initPage() {

        // Reads the extras first, then builds the views, registers the launcher and finally
        // fetches the tabs that use those extras.
        this.setupImmersionBarFor(binding.titleBar.root)

        setMarqueeTitle("照片对口型")

        val instaces = intent?.run {
            this.getStringExtra(CHILD_TYPE_ID)
        } ?: ""

        childTypeId = instaces

        listId = intent?.run {
            this.getStringExtra(LIST_ID)
        } ?: ""


        tName = intent?.run {
            this.getStringExtra(NAME)
        } ?: ""

        initViews()

        registerPhotoMaterialLauncher()

        loadTabData()
    }

    /**
     * 通知所有 fragment 刷新
     */
    fun notifyAllFragmentsRefresh() {
        // Only template fragments are refreshed; the custom-upload fragment is skipped.
        supportFragmentManager.fragments.forEach {
            if (it is PhotoSingingFragment) {
                it.refreshSelection()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the global template selection so it does not carry over the next time this
        // activity opens.
        GlobalSelectionManager.resetHz()
        RxBus.get().unregister(this)
        SPUtils.remove("IS_FINDING_TEMPLATE_SING")
    }

    /**
     * When a visible template song is chosen while custom mode is on, clicking the switch turns it
     * off through its own listener. That hides the custom area and posts enabled = false, so
     * template and custom audio stay mutually exclusive.
     */
    @Subscribe(tags = [Tag("refresh")], thread = EventThread.MAIN_THREAD)
    fun onRefresh(refresh: WorkDraft) {
        if (refresh.type == "IS_TEMPLATE_SONG") {
            if (refresh.visible) {
                if (binding.switchButton.isChecked) {
                    binding.switchButton.performClick()
                }
            }
        }
    }

}
