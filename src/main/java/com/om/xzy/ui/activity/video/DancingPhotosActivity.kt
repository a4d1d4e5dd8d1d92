/*
 * Lets the user put one photo into an upload slot, crop it to 9:16, upload it, choose a dance
 * template from the category fragments and submit a creation request. initPage reads the intent
 * extras, drops restored template fragments, wires the adapter and the result launcher, then
 * fetches categories and stacks one DancingPhotosFragment per category, each tagged
 * "DANCE_TEMPLATE_" plus its index. A slot tap goes through the consent tip, the picker dialog,
 * the launcher, onAlbumResult, the cropper and back, then uploadPic writes the remote URL into
 * singleImgList at picSelectPosition. onClick gathers the uploaded URLs, finds the chosen template
 * through GlobalSelectionManager and the fragment tag, and calls reqCreate; onDestroy clears that
 * shared selection.
 */
package com.om.xzy.ui.activity.video

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dmcbig.mediapicker.entity.Media
import com.hjq.toast.ToastUtils
import com.om.app.R
import com.om.xzy.binding.ActivityDancingPhotoBinding
import com.om.xzy.callback.HttpCallback
import com.om.xzy.db.UserInfo
import com.app.manager.DataManager
import com.app.manager.GlobalSelectionManager
import com.app.manager.VipManager
import com.app.manager.VisitorLoginManager
import com.om.xzy.oss.OssUploader
import com.om.xzy.oss.UploadCallback
import com.om.aifish.requests.ApiPath
import com.om.aifish.requests.ApiRequests
import com.om.aifish.requests.ApiRequests2
import com.om.xzy.requests.bean.HzChangeBaseRsp
import com.om.xzy.requests.bean.HzTypeResultBean
import com.om.xzy.requests.bean.PhotoSingingDataItem
import com.om.xzy.requests.bean.PhotoSingingDataItemType
import com.om.xzy.requests.bean.PhotoSingingDataRsp
import com.om.xzy.requests.bean.UploadData
import com.om.xzy.requests.interfaces.DataCallback
import com.om.xzy.ui.activity.AllWorkActivity
import com.om.xzy.ui.activity.BaseVBActivity
import com.om.xzy.ui.activity.tools.startPicCutActivity
import com.app.ui.adapter.UploadPicAdapter
import com.om.xzy.ui.fragment.DancingPhotosFragment
import com.om.xzy.utils.CommonConfig
import com.om.xzy.utils.FileUtil
import com.om.xzy.utils.GsonUtils
import com.om.xzy.utils.ImageResolutionChecker
import com.om.xzy.utils.LogUtils
import com.om.xzy.utils.PictureSelectorUtils
import com.om.xzy.utils.SPUtils
import com.om.xzy.utils.StringUtil
import com.om.xzy.utils.Utils
import com.om.xzy.video.VideoDialogKt.huanZhuangDialog
import com.om.xzy.video.VideoDialogKt.uploadPicDialog
import com.socks.library.KLog
import java.io.File
import java.util.HashMap
import java.util.UUID

/**
 * 照片跳舞 (PhotoSinging)
 */
class DancingPhotosActivity : BaseVBActivity<ActivityDancingPhotoBinding>(), View.OnClickListener {

    /**
     * EXTRA_LIST_ID, NAME and CHILD_TYPE_ID are the intent extra keys read in initPage,
     * BELONG_TYPE is passed to fetchPhotoSingingData, and MODEL_TYPE_ADVANCED is sent as
     * "modeltype" by reqCreate.
     */
    companion object {
        const val EXTRA_LIST_ID = "LIST_ID"
        const val BELONG_TYPE = "2"
        const val NAME = "name"
        const val CHILD_TYPE_ID = "childtypeid"
        private const val MODEL_TYPE_ADVANCED = 2
    }


    /**
     * Set while tabs are built to the index of the category whose childtypeid equals the intent's
     * CHILD_TYPE_ID; it stays 0 when no category matches.
     */
    private var currentTabIndex = 0
    /**
     * Slot in singleImgList that the crop and upload results are written into; it changes only
     * after the user confirms the consent tip.
     */
    private var picSelectPosition = 0
    /**
     * One launcher serves both the media picker and the cropper; onAlbumResult tells their results
     * apart by result code.
     */
    private var albumMaterialLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the edited image URL from the outfit-change response, or an empty string when the
     * response has no data.
     */
    private var picUrlsShow = ""
    private var templateName = ""
    private var listId = ""
    private var childTypeId = ""
    private var selectedPrompt = "" // 最后选中的prompt

    // 图片数据
    private val singleImgList: MutableList<UploadData> = mutableListOf(UploadData())
    /**
     * The adapter is handed singleImgList again after every change so the grid redraws; the list
     * starts with one empty UploadData, which gives exactly one upload slot.
     */
    private val photoAdapter: UploadPicAdapter by lazy { UploadPicAdapter() }

    /**
     * removeRestoredTemplates must run before requestTemplateData adds fragments, so the
     * "DANCE_TEMPLATE_" tags stay unique. The launcher is registered here because
     * registerForActivityResult has to be called before the activity is started.
     */
    override fun initPage() {
        setupImmersionBarFor(binding.titleBar.root)
        setMarqueeTitle("照片跳舞")
        childTypeId = intent?.getStringExtra(CHILD_TYPE_ID) ?: ""
        listId = intent?.getStringExtra(EXTRA_LIST_ID) ?: ""
        templateName = intent?.getStringExtra(NAME) ?: ""
        removeRestoredTemplates()
        bindAdapterAndListeners()
        registerAlbumLauncher()
        requestTemplateData()
    }

    /**
     * 注册相册选择结果
     */
    private fun registerAlbumLauncher() {
        // Picker and crop results both come back through this callback.
        albumMaterialLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onAlbumResult(result)
            }

    }

    /**
     * 绑定适配器及相关监听
     */
    private fun bindAdapterAndListeners() {
        binding.rvUploads.adapter = photoAdapter
        photoAdapter.setList(singleImgList)
        // A plain item tap starts the consent-and-pick flow for that slot, while a child view tap
        // empties the slot.
        photoAdapter.setOnItemClickListener { _, _, position -> onPicItemClick(position) }
        photoAdapter.setOnItemChildClickListener { _, _, position -> onPicItemRemove(position) }

        binding.btnCreate.setOnClickListener(this)
    }

    private fun showMediaPickerDialog() {
        // The first lambda receives the intent built by the dialog and launches it through the
        // shared launcher, so its result reaches onAlbumResult; the second lambda does nothing.
        uploadPicDialog(this, { intent->
            albumMaterialLauncher?.launch(intent)
        }, {

        })
    }

    /**
     * Fetches the style list with code "1261" and an empty JSON body, checks login and VIP, then
     * shows the style dialog. The chosen prompt and the image URLs are posted with code "17406".
     * On code "0" the slot shows the edited image.
     */
    private fun requestHzType(picUrls: String) {
        ApiRequests.sendTransRequest(
            this,
            "1261",
            GsonUtils.beanToJson(HashMap<String, Any>()),
            object : HttpCallback {
                override fun onSuccess(result: String) {
                    try {
                        val resultBean = GsonUtils.jsonToBean(
                            result,
                            HzTypeResultBean::class.java
                        )
                        LogUtils.d("yfg0225", "onSuccess: $result")
                        // These checks run only after the style request has succeeded, so a
                        // logged-out or non-VIP user is sent to login or the VIP center at that
                        // point, not before the request.
                        if (!UserInfo.getInstance().isSessionValid()) {
                            Utils.goLogin(this@DancingPhotosActivity)
                            return
                        }
                        if (!VipManager.getInstance(this@DancingPhotosActivity).isVip) {
                            showCenterToast("请购买会员使用")
                            Utils.goVipCenter(this@DancingPhotosActivity, 0)
                            return
                        }


                        // Clearing the global selection and the stored prompt before the dialog
                        // opens keeps an earlier choice from carrying over.
                        GlobalSelectionManager.reset()
                        selectedPrompt = ""

                        huanZhuangDialog(
                            this@DancingPhotosActivity,
                            resultBean,
                            picUrls
                        ) { prompt ->
                            runOnUiThread {
                                // All UI work from the dialog callback is wrapped in
                                // runOnUiThread, so it runs on the main thread whatever thread
                                // invokes it.
                                LogUtils.d(
                                    "yfg0227",
                                    "选中的换装prompt: $prompt"
                                )
                                selectedPrompt = prompt
                                if (StringUtil.isEmpty(selectedPrompt)) {
                                    showCenterToast("请选择换装风格")
                                    return@runOnUiThread
                                }
                                val hashMap =
                                    HashMap<String, Any>()
                                hashMap["imageurl"] =
                                    picUrls
                                hashMap["prompt"] = prompt
                                showLoading("换装中")
                                ApiRequests.postDocumentRequest(
                                    this@DancingPhotosActivity,
                                    "17406",
                                    hashMap,
                                    object : HttpCallback {
                                        override fun onFailed(s: String?) {
                                            runOnUiThread {
                                                dismissLoading()
                                                showCenterToast(s ?: "")

                                            }
                                        }

                                        override fun onSuccess(s: String?) {
                                            runOnUiThread {
                                                if (!s.isNullOrEmpty()) {
                                                    val baseRsp = GsonUtils.buildGson().fromJson(
                                                        s,
                                                        HzChangeBaseRsp::class.java
                                                    ) ?: return@runOnUiThread

                                                    // The outfit-change response code is compared as the
                                                    // string "0"; any other code shows the server
                                                    // message and closes the loading view at once.
                                                    if (baseRsp.code == "0") {
                                                        val baseInfo = baseRsp.data
                                                        picUrlsShow = baseInfo?.editimgurl ?: ""
                                                        // The adapter gets a fresh one-item list with status
                                                        // "1" and the edited URL as both path and URL;
                                                        // singleImgList is not changed, so onClick reads
                                                        // this URL from photoAdapter.data until a later
                                                        // remove or upload puts singleImgList back.
                                                        photoAdapter.setList(
                                                            mutableListOf(UploadData("1",  picUrlsShow,  picUrlsShow))
                                                        )
                                                        // The success toast and the loading dismissal wait
                                                        // 1000 ms after the list is replaced.
                                                        postDelayed({
                                                            showCenterToast("换装成功")
                                                            dismissLoading()
                                                        }, 1000)

                                                    } else {
                                                        showCenterToast(
                                                            baseRsp.msg
                                                                ?: ""
                                                        )
                                                        dismissLoading()
                                                    }
                                                } else {
                                                    dismissLoading()
                                                }

                                            }
                                        }
                                    })
                            }
                        }
                    } catch (e: Exception) {
                        // Parse or dialog errors are only printed, so the user sees no message for
                        // them.
                        e.printStackTrace()
                    }
                }

                override fun onFailed(code: String?) {

                }
            })
    }

    // 图片上传
    private fun uploadPic(path: File?) {
        // A null file reaches the existence check as an empty path, and a missing file stops here
        // before any loading view appears.
        if (!FileUtil.isExist(path?.path ?: "")) {
            showCenterToast("图片加载失败,请重新选择")
            return
        }
        showLoading("上传中...")
        // A random UUID is the upload id, so each upload gets its own id even for the same local
        // file; the extension is always "png".
        val uploadId = UUID.randomUUID()
        OssUploader.getInstance().uploadFile(
            path?.path ?: "",
            OssUploader.videoTaskType,
            uploadId.toString(),
            "png",
            null,
            object : UploadCallback {
                override fun onProgress(progress: Float) {}

                // Loading is dismissed on both outcomes. On success the URL goes into the slot
                // that picSelectPosition names when the callback runs, and the adapter is
                // refreshed.
                override fun onResult(success: Boolean, errorMsg: String?, url: String?) {
                    dismissLoading()
                    if (!success) {
                        ToastUtils.show("上传失败，请重试")
                        return
                    }
                    singleImgList[picSelectPosition].picUrl = url
                    photoAdapter.setList(singleImgList)
                }
            })
    }


    /**
     * Categories are fetched for BELONG_TYPE; a null response or a non-zero code is ignored
     * without a message, and a failure shows the error text.
     */
    private fun requestTemplateData() {

        DataManager.getInstance().fetchPhotoSingingData(
            this,
            BELONG_TYPE,
            object : DataCallback<PhotoSingingDataRsp> {
                override fun onSuccess(rsp: PhotoSingingDataRsp?) {
                    super.onSuccess(rsp)
                    if (rsp == null || rsp.code != 0) {
                        return
                    }
                    rsp.data?.list
                    initTabView(rsp.data?.type)
                }

                override fun onFailed(error: String?) {
                    super.onFailed(error)
                    showCenterToast(error)
                }
            })
    }


    private fun initTabView(categories: List<PhotoSingingDataItemType>?) {
        getCategoryTitles(categories)
        categories?.forEachIndexed { index, category ->
            if (childTypeId == category.childtypeid ?:"") {
                // A null childtypeid counts as an empty string, so it matches only an empty
                // childTypeId; a later match overwrites an earlier one. Example: childTypeId "7"
                // with categories "3","7" gives currentTabIndex 1.
                currentTabIndex = index
            }
            // The fragment's index argument and its tag suffix both equal its position in the
            // category list, which getPhotoSingingDataItem relies on.
            addFragment(
                index,
                DancingPhotosFragment.newInstance(
                    category.childtypeid?:"",
                    index, listId, templateName, category.name?:""
                )
            )
        }
    }


    /**
     * Fragments restored after recreation would point at containers that were created at runtime
     * and are not rebuilt from the layout. Removing them synchronously with commitNow clears them
     * before new fragments with the same tags are added.
     */
    private fun removeRestoredTemplates() {
        val restored = supportFragmentManager.fragments.filter {
            it.tag?.startsWith("DANCE_TEMPLATE_") == true
        }
        if (restored.isEmpty()) return
        val transaction = supportFragmentManager.beginTransaction()
        restored.forEach { transaction.remove(it) }
        transaction.commitNow()
    }

    /**
     * A null name becomes an empty title, and a null list gives an empty list.
     */
    private fun getCategoryTitles(list: List<PhotoSingingDataItemType>?): List<String> {
        return list?.map { it.name ?: "" } ?: arrayListOf()
    }

    /**
     * Each fragment gets its own FrameLayout with a generated id, appended in order with 11 dp
     * side margins and 17 dp bottom margin. The commit is asynchronous, so a tag lookup finds the
     * fragment only after the transaction has run.
     */
    private fun addFragment(index: Int, fragment: Fragment) {
        val container = FrameLayout(this).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(Utils.dip2px(11f), 0, Utils.dip2px(11f), Utils.dip2px(17f))
            }
        }
        binding.fragmentContainer.addView(container)
        supportFragmentManager.beginTransaction()
            .add(container.id, fragment, "DANCE_TEMPLATE_$index")
            .commit()
    }

    /**
     * 获取指定 Tab 中被选中的 DancingPhotosData Item
     */
    fun getPhotoSingingDataItem(currentTabIndex: Int, pos: Int): PhotoSingingDataItem? {
        // 1. 拼装 TAG (必须和生成 Fragment 时的 tag 规则保持一致)
        val tag = "DANCE_TEMPLATE_$currentTabIndex"

        // 2. 根据 Tag 从 FragmentManager 中找到任意生命周期状态的 Fragment
        val fragment = supportFragmentManager.findFragmentByTag(tag)

        // 3. Kotlin 的智能类型转换与链式调用 (?.let)
        return (fragment as? DancingPhotosFragment)?.let { danceFragment ->
            // 拿到那个 Fragment 绑定的具体的 adapter 实例
            val adapter = danceFragment.mDancingPhotosAdapter

            // 获取数据，并检查传入的 position 是否合法
            val dataList = adapter.data as MutableList<PhotoSingingDataItem>
            if (pos in dataList.indices) {
                dataList[pos]
            } else {
                null
            }
        }
    }


    /**
     * 刷新所有 Tab 的点击状态
     */
    fun refreshAllFragments() {
        // 使用 Kotlin 现成的扩展属性，遍历当前宿主管理的所有 Fragment
        for (fragment in supportFragmentManager.fragments) {
            // Only DancingPhotosFragment instances are refreshed; any other fragment the manager
            // holds is skipped.
            if (fragment is DancingPhotosFragment) {
                fragment.refreshSelection()
            }
        }
    }


    private fun onAlbumResult(result: ActivityResult) {
        // Result code 19901026 with data is the picker branch. Only the first selected Media is
        // used, and it must pass the resolution check before the cropper is launched through the
        // same launcher.
        if (result.resultCode == 19901026
            && result.data != null
        ) {
            val mediaList: MutableList<Media>? =
                result.data?.getParcelableArrayListExtra("select_result")
            if (!mediaList.isNullOrEmpty()) {
                if (ImageResolutionChecker.checkByPath(mediaList[0].path)) {
                    val picUri = Uri.fromFile(File(mediaList[0].path))
                    // 9 / 16f divides an Int by a Float, giving 0.5625; integer division would
                    // give 0.
                    val intent: Intent = startPicCutActivity(picUri, isSingle = true, ratio = 9 / 16f)
                    albumMaterialLauncher?.launch(intent)
                }
            }
        } else if (result.resultCode == -111 && result.data != null) {
            // 裁剪结果
            val cropPath = CommonConfig.getCropPath()
            // The crop result is read from the fixed CommonConfig.getCropPath location, not from
            // the returned intent. A failed resolution check leaves the slot unchanged.
            if (!ImageResolutionChecker.checkByPath(cropPath)) {
                return
            }
            // The slot shows the local crop at once with status "1"; its picUrl is filled only
            // when uploadPic succeeds.
            singleImgList[picSelectPosition].status = "1"
            singleImgList[picSelectPosition].picPath = cropPath
            photoAdapter.setList(singleImgList)
            uploadPic(File(cropPath))
        }
    }

    private fun onPicItemClick(position: Int) {
        // The user must acknowledge the consent text before the slot can be filled; the chosen
        // button index goes to onConfirmPickPosition.
        Utils.showTip(
            this,
            "确保照片已获得本人授权同意！",
            "取消",
            "确定"
        ) { which ->
            onConfirmPickPosition(position, which)
        }
    }

    /**
     * Camera captures with request code 10001 come through the older onActivityResult path instead
     * of the launcher; the photo is then cropped through the launcher and rejoins the same flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001) {
            showCameraPhotoResult(data)
        }
    }

    private fun showCameraPhotoResult(data: Intent?) {
        // If no captured file can be resolved from the intent, nothing is launched.
        val photo = PictureSelectorUtils.getCameraIntent(this, data) ?: return
        albumMaterialLauncher?.launch(startPicCutActivity(Uri.fromFile(File(photo.absolutePath)), isSingle = true, ratio = 9 / 16f))
    }

    private fun onConfirmPickPosition(position: Int, which: Int) {
        // Only a button index of 1 records the slot and opens the picker; any other value does
        // nothing.
        if (which == 1) {
            this.picSelectPosition = position
            showMediaPickerDialog()
        }
    }

    /**
     * The slot is emptied in place rather than removed, so the list keeps its single slot. The
     * stored prompt and the global selection are cleared along with it.
     */
    private fun onPicItemRemove(position: Int) {
        val item = singleImgList[position]
        item.status = "0"
        item.picPath = ""
        item.picUrl = ""
        selectedPrompt = ""  //清空选择的风格
        GlobalSelectionManager.reset()
        photoAdapter.setList(singleImgList)
    }

    /**
     * Sends the comma-joined image URLs, the template id and the template's video URL, with
     * "modeltype" 2 and a fixed "fcode", under code "13052".
     */
    private fun reqCreate(picUrls: String, templateid: String, templateurlHz: String) {
        showLoading("提交中...")
        val params = HashMap<String, Any>()
        params["modeltype"] = MODEL_TYPE_ADVANCED
        params["templateurl"] = templateurlHz
        params["imageurl"] = picUrls
        params["templateid"] = templateid
        params["fcode"] = "fvid0611"

        KLog.json("params", GsonUtils.beanToJson(params))


        ApiRequests2.postTweet(
            this,
            ApiPath.TUI_WEN_TTS.getPath(),
            "13052",
            params,
            object : HttpCallback {
                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    dismissLoading()
                    showCenterToast(s)
                }

                // The success body is not parsed; any success closes the loading view and opens
                // AllWorkActivity with 0.
                override fun onSuccess(s: String?) {
                    dismissLoading()
                    AllWorkActivity.start(this@DancingPhotosActivity,0)
                }
            })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnCreate -> {
                // A true result from the visitor login attempt stops the creation here.
                if (VisitorLoginManager.getInstance().tryVisitorLogin(this)) {
                    return // 拦截执行
                }
                // URLs come from photoAdapter.data, not singleImgList, so an edited image shown
                // after an outfit change is what gets submitted. Two filled slots "a" and "b" give
                // "a,b"; empty slots are skipped.
                val imguUrls = ArrayList<String?>()
                for (item in photoAdapter.data) {
                    if (!item.picUrl.isNullOrEmpty()) {
                        imguUrls.add(item.picUrl)
                    }
                }
                val picUrls = imguUrls.joinToString(",")
                if (picUrls.isEmpty()) {
                    showCenterToast("请先上传图片")
                    return
                }

                // 1. 获取当前全局选中的 Tab
                val tabIndex = GlobalSelectionManager.selectedTabIndex
                // 2. 获取当前 Tab 中被选中的位置
                val pos = GlobalSelectionManager.selectedPositionHz
                // 3. 判空，如果没有选择舞蹈，拦截并提示
                if (pos == -1) {
                    // A selected position of -1 means no dance is chosen, so creation stops with a
                    // prompt.
                    showCenterToast("请选择舞蹈")
                    return
                }
                // 4. 获取完整的 Item 对象
                val selectedItem = getPhotoSingingDataItem(tabIndex, pos)
                //获取choose的模板id和videourl
                val templateid = selectedItem?.templateid ?:""
                // If no fragment has the tag or pos is out of range, both values fall back to
                // empty strings and reqCreate still runs.
                val templateurl = selectedItem?.videourl ?:""
                reqCreate(picUrls, templateid, templateurl)
            }
        }

    }

    /**
     * Clears the shared dance selection and removes the "IS_FINDING_TEMPLATE_DANCE" preference, so
     * neither carries past this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalSelectionManager.resetHz()
        SPUtils.remove("IS_FINDING_TEMPLATE_DANCE")
    }
}
