/*
 * Runs an image-to-video creation screen: the user fills one or two image slots, writes a prompt
 * by hand, from quick examples or from a paged server template list, can record a voiceover in
 * advanced mode, and submits a generation request. An image goes from the album picker through a
 * face check and a crop, then to an OSS upload, and its URL lands in the active slot list chosen
 * by mCount. The picker and the crop both report through one activity-result launcher. Submission
 * checks login interception, image count, a non-empty prompt and sensitive words before reqCreate
 * posts. On success the app opens AllWorkActivity. RxBus registration in initPage is matched by
 * unregistration in onDestroy.
 */
package com.om.xzy.ui.activity.video

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.cyranor.camera.utils.loge
import com.cyranor.camera.utils.nestedScrollEditText
import com.dmcbig.mediapicker.PickerActivity
import com.dmcbig.mediapicker.entity.Media
import com.hjq.toast.ToastUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.om.app.R
import com.om.xzy.binding.ImageToVideoBinding
import com.om.xzy.callback.OnItemsClickListener
import com.om.xzy.callback.RequestCallback
import com.app.manager.AiRequestManager
import com.om.xzy.db.UserInfo
import com.om.xzy.audio.MediaPlayerController
import com.om.aifish.requests.ApiRequests
import com.om.aifish.requests.ApiRequests2
import com.om.aifish.requests.ApiPath
import com.om.xzy.requests.bean.CreatveVideoItem
import com.om.xzy.requests.bean.CreatveVideoMainRsp
import com.om.xzy.requests.bean.TextBean
import com.om.xzy.requests.bean.UploadData
import com.om.xzy.event.WorkDraft
import com.om.xzy.ui.activity.AllWorkActivity
import com.om.xzy.ui.activity.BaseVBActivity
import com.om.xzy.ui.activity.home.ExpandAbbActivity
import com.om.xzy.ui.activity.tools.startPicCutActivity
import com.app.ui.adapter.ImageToVideoPicAdapter
import com.app.ui.adapter.ImageToVideoSelectPicAdapter
import com.om.xzy.ui.adapter.recyclerview.TextExampleAdapter
import com.om.xzy.ui.dialog.RecordDialog
import com.om.xzy.oss.UploadCallback
import com.om.xzy.oss.OssUploader
import com.om.xzy.utils.CommonConfig
import com.om.xzy.utils.CommonSetting
import com.om.xzy.utils.FaceDetectionUtils
import com.om.xzy.utils.FileUtil
import com.om.xzy.utils.GsonUtils
import com.om.xzy.utils.LogUtils
import com.om.xzy.utils.PermissionUtils
import com.om.xzy.utils.SensitivityCheckUtils
import com.om.xzy.utils.StringUtil
import com.om.xzy.utils.Utils
import com.om.xzy.utils.scrollToCenter
import com.om.xzy.utils.setMultiSizeText
import com.om.xzy.video.VideoDialogKt.showUseVideo
import java.io.File
import java.util.UUID

/**
 * 图生视频（单图模式 / 双首尾图模式）
 */
class ImageToVideoActivity : BaseVBActivity<ImageToVideoBinding>(), View.OnClickListener {

    /**
     * Lazily created player shared by playAudio, the delete button and onDestroy, which all pause
     * or release the same instance.
     */
    private val mMp3PlayerV2 by lazy { MediaPlayerController() }
    /**
     * Remote URL of the current recording. It stays empty until the uploadFile callback fills it,
     * and reqCreate only sends audio when it is non-empty, so a submit made before that upload
     * returns goes without audio.
     */
    private var mAudioUrl = ""
    /**
     * Local file of the current recording; playAudio plays it and the delete button removes it
     * from disk.
     */
    private var mAudioPath = ""
    private val mRecordDialog: RecordDialog by lazy { RecordDialog() }
    private val mImageToVideoPicAdapter: ImageToVideoPicAdapter by lazy { ImageToVideoPicAdapter() }
    private val mImageToVideoSelectPicAdapter: ImageToVideoSelectPicAdapter by lazy { ImageToVideoSelectPicAdapter() }
    /**
     * Slot pair for the two-image mode: index 0 is the first image and index 1 the last. Slots are
     * changed in place and the same list is handed to the adapter with setList, so each change
     * needs a setList call to show.
     */
    private val mDoubleImg = mutableListOf(
        UploadData(),
        UploadData()
    )
    /**
     * Single slot used when mCount is 1; it keeps its content while the other mode is shown, so
     * switching back restores it.
     */
    private val mSingleImg = mutableListOf(
        UploadData()
    )
    /**
     * Also sets the upload grid's span count, and decides which slot list the crop and upload
     * callbacks write into.
     */
    private var mCount = 1 //1单图模式 2首尾双图模式
    /**
     * Template id from the "childtypeid" extra; findItem compares it with each template's id
     * first.
     */
    private var listId: String = ""
    /**
     * Fallback template name from the "str_name" extra, matched only when no id match exists.
     */
    private var str_name: String = ""
    /**
     * Page to request next. It starts at 1, is raised by the scroll listener before a request and
     * lowered again when that request fails.
     */
    private var mPage: Int = 1
    private var mPageSize = 50
    /**
     * True while a template page request is in flight; blocks overlapping load-more requests.
     */
    private var mLoadingPage = false
    /**
     * Set once a page comes back empty and never cleared, so scrolling stops requesting after the
     * last page.
     */
    private var mNoMorePage = false
    /**
     * Value 1 sends model "4" and adds audio and duration to the request; 0 sends model "1"
     * without them.
     */
    private var modelPosition : Int = 0 //模式 默认0,高级1
    private var videotext : String = "标准模式"
    /**
     * Length of the last recording in seconds from RecordDialog; compared with 5 to suggest the
     * 10-second option.
     */
    private var seconds: Int = 0
    /**
     * Assigned in initViews, so nothing may touch it before initViews runs.
     */
    private lateinit var mTextExampleAdapter: TextExampleAdapter

    /**
     * Setup order: views and listeners first, then single-image mode, the first template page, the
     * shared result launcher and the background music label.
     */
    override fun initPage() {
        mRecordDialog.init()
        RxBus.get().register(this)
        setupImmersionBar(mBinding.titleBar.root, true, true)
        // The id and name read here are matched against the template list once pages arrive, in
        // order to preselect a template.
        val type = intent?.getStringExtra("childtypeid")
        listId = type ?: ""
        str_name = intent?.getStringExtra("str_name") ?: ""
        setTitleText("图生视频")
        initViews()
        initListener()
        switchTab(1)
        reqCreatveVideoList(true)
        registerPhotoMaterialLauncher()
        initMusic()
    }

    private fun initViews() {
        // Hidden at start to match the default standard mode (modelPosition 0).
        mBinding.groupAdvancedMode.visibility = View.GONE
        mBinding.tvRecordTip.setMultiSizeText(arrayOf("录制配音", "（默认AI智能配音）"), arrayOf(16, 11))
        mBinding.switchButton.setBackgroundColorChecked(0xFF4582FF.toInt())
        mBinding.groupRecordPreview.visibility = View.GONE
        // Selects 5 seconds as the default video length.
        selectedFiveSecond()
        mBinding.rvPicList.apply {
            adapter = mImageToVideoPicAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // Loads more only when the last item is visible, the list is scrolling down
                    // (dy > 0), no request is running and the end has not been reached. Example:
                    // with 50 items loaded, a last visible position of 49 meets 49 >= 49, so page
                    // 2 is requested.
                    if (lastVisiblePosition >= layoutManager.itemCount - 1) {
                        // 滚动到底部，加载更多
                        if (dy > 0 && !mLoadingPage && !mNoMorePage) {
                            Log.e("DrawPlayTemplate", "滚动到底部，加载更多")
                            // Raised before the request; the failure callback rolls it back so the
                            // same page is requested again on the next scroll.
                            mPage++
                            reqCreatveVideoList(true)
                        }
                    }
                }
            })
        }
        //快捷文案
        mTextExampleAdapter = TextExampleAdapter(this)
        mTextExampleAdapter.setData(getTextExampleList())
        // A quick example replaces the whole prompt and puts the caret at the end. That setText
        // also triggers the text watcher, which clears any selected template whose prompt differs
        // from the new text.
        mTextExampleAdapter.setOnItemClickListener { _, _, i ->
            val bean = mTextExampleAdapter.getItem(i) as TextBean
            val text = bean.text ?: ""
            mBinding.etContent.setText(text)
            mBinding.etContent.setSelection(mBinding.etContent.text?.length ?: 0)
            mBinding.etContent.requestFocus()
        }
        mBinding.rvTextExample.adapter = mTextExampleAdapter
        mBinding.rvTextExample.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvUploads.adapter = mImageToVideoSelectPicAdapter
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // Caps the prompt at 500 characters and shows the count in tvTotal.
        mBinding.etContent.setMaxLength(500)
        mBinding.etContent.setCountTextView(mBinding.tvTotal)
        mBinding.btnSingle.setOnClickListener(this)
        mBinding.btnDouble.setOnClickListener(this)
        mBinding.tvClear.setOnClickListener(this)
        mBinding.tvMusicName.setOnClickListener(this)
        mBinding.aiExpandTv.setOnClickListener(this)
        mBinding.btnCreate.setOnClickListener(this)
        mBinding.tvMore.setOnClickListener(this)
        mBinding.etContent.nestedScrollEditText()
        // The switch is the only place that changes modelPosition; it also shows or hides the
        // advanced group.
        mBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            modelPosition = if (isChecked) 1 else 0
            mBinding.groupAdvancedMode.visibility = if (modelPosition == 0) View.GONE else View.VISIBLE
        }
        mBinding.btnPlay.setOnClickListener {
            playAudio()
        }
        // Recording flow: without the microphone permission it only opens the permission request
        // and returns. Otherwise it stops any playback, then opens the recorder. The recorder
        // callback stores the path, clears the old URL before starting the new upload so a stale
        // URL cannot be sent, and shows the preview row.
        mBinding.viewRecordBg.setOnClickListener {
            if (!PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
                val permissions = ArrayList<String>()
                permissions.add(Manifest.permission.RECORD_AUDIO)

                val mtips = ArrayList<String>()
                mtips.add("录音权限用于工具录制声音")
                Utils.goPermission(this, mtips, permissions)
                return@setOnClickListener
            }
            // While btnPlay is selected the player is playing, so playAudio here takes its pause
            // branch and works as a stop.
            if (mBinding.btnPlay.isSelected) {
                mBinding.btnPlay.isSelected = false
                playAudio()
            }
            mRecordDialog.recordDialog { path, secondFormat, seconds ->
                mAudioPath = path
                mAudioUrl = ""
                uploadFile(mAudioPath)
                mBinding.groupRecordPreview.visibility = View.VISIBLE
                mBinding.btnPlay.isSelected = false
                mBinding.tvDuration.text = secondFormat
                this.seconds = seconds
            }
        }

        // Re-recording stops playback and then reruns the record handler, including its permission
        // check.
        mBinding.ivChange.setOnClickListener {
            if (mBinding.btnPlay.isSelected) {
                mBinding.btnPlay.isSelected = false
                playAudio()
            }
            mBinding.viewRecordBg.performClick()
        }
        // Deleting stops and releases the player, removes the file and clears path and URL.
        // seconds is left as it is, but the 5-second checks also need a non-empty mAudioUrl, so
        // they no longer fire.
        mBinding.ivDel.setOnClickListener {
            val mMp3Player = mMp3PlayerV2
            mMp3Player.pause()
            mMp3Player.release()
            FileUtil.delFile(mAudioPath)
            mAudioPath = ""
            mAudioUrl = ""
            mRecordDialog.clearContent()
            mBinding.groupRecordPreview.visibility = View.GONE
        }

        mBinding.tvFiveSeconds.setOnClickListener {
            selectedFiveSecond(true)
        }
        mBinding.tvTenSeconds.setOnClickListener {
            selectedFiveSecond(false)
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Keeps the template selection tied to the text: if the prompt no longer equals the
            // selected template's prompt, the selection is cleared and reqCreate sends no
            // template. Example: deleting one character from a selected template's prompt drops
            // the selection; setting the exact prompt keeps it.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val selectedPos = mImageToVideoPicAdapter.getSelectedPosition()
                if (selectedPos < 0) return
                val selectedSentence = mImageToVideoPicAdapter.getItem(selectedPos).prompt ?: ""
                val currentText = p0?.toString()
                if (selectedSentence != currentText) {
                    mImageToVideoPicAdapter.setSelected(-1)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })


        // Stores the tapped slot index before opening the album; the crop result and the upload
        // callback later write into that index.
        mImageToVideoSelectPicAdapter.setOnItemClickListener { _, _, i ->
            mPicSelectPosition = i
            albumImage()
        }


        // A child click on a slot resets it to status "0" with empty path and URL, in the list of
        // the current mode, then refreshes the grid.
        mImageToVideoSelectPicAdapter.setOnItemChildClickListener { _, _, i ->
            val item =
                if (mCount == 1) mSingleImg[i] else mDoubleImg[i]
            item.status = "0"
            item.picPath = ""
            item.picUrl = ""
            mImageToVideoSelectPicAdapter.setList(if (mCount == 1) mSingleImg else mDoubleImg)
        }

        // Tapping a template passes its video and cover to showUseVideo. When that call runs its
        // trailing block, the template is centred, selected and its prompt copied into the editor.
        // The watcher then sees text equal to the selected prompt, so the selection stays.
        mImageToVideoPicAdapter.setOnItemClickListener { _, view, i ->
            val data = mImageToVideoPicAdapter.getItem(i)
            showUseVideo(
                data.videourl ?: "",
                data.coverurl ?: "",
                view
            ) {
                mBinding.rvPicList.scrollToCenter(i)
                mImageToVideoPicAdapter.setSelected(i)
                val fileSentence = mImageToVideoPicAdapter.getItem(i).prompt ?: ""
                mBinding.etContent.run {
                    setText(fileSentence)
                    setSelection(text?.length ?: 0)
                    requestFocus()
                }
            }
        }
    }
    /**
     * Fixed set of six quick prompts with ids 0 to 5, each holding a short label and the full
     * sentence.
     */
    private fun getTextExampleList(): ArrayList<TextBean> {
        val data = ArrayList<TextBean>()
        data.add(TextBean(0, "跳舞", "人物优雅跳舞，动作流畅自然"))
        data.add(TextBean(1, "花瓣飘落", "花瓣缓缓飘落，营造浪漫氛围"))
        data.add(TextBean(2, "依偎", "两人相互依偎，温柔治愈甜蜜"))
        data.add(TextBean(3, "挥手", "两人挥手互动，画面温柔自然"))
        data.add(TextBean(4, "奔跑", "人物轻轻奔跑，发丝随风飞扬"))
        data.add(TextBean(5, "拥抱", "两人温柔拥抱，氛围甜蜜浪漫"))
        return data
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSingle -> switchTab(1)
            R.id.btnDouble -> switchTab(2)
            R.id.tvClear -> mBinding.etContent.text?.clear()
            // Opens ExpandAbbActivity with index 0 and the current prompt text as "key".
            R.id.ai_expand_tv -> {
                val intent = Intent(this, ExpandAbbActivity::class.java)
                intent.putExtra("index", 0)
                intent.putExtra("key", mBinding.etContent.text.toString())
                startActivity(intent)
            }
            // Stops playback before opening background music selection; a "music" refresh event
            // later makes onRefresh reload the label.
            R.id.tvMusicName -> {
                if (mBinding.btnPlay.isSelected) {
                    mBinding.btnPlay.isSelected = false
                    playAudio()
                }
                SelectBgmActivity.startWithVolume(this,false)
            }
            R.id.tvMore -> startImageToVideoPreviewActivity()
            // Submit checks run in order: login interception, image count for the mode, non-empty
            // trimmed prompt, the audio-length prompt, then the sensitive-word check, which calls
            // reqCreate on success.
            R.id.btnCreate -> {
                if (UserInfo.getInstance().isIntercepted(this))
                    return
                if (!isPicCountValid(mCount)) {
                    showToast("请先上传图片")
                    return
                }
                // Joins uploaded URLs in slot order, so two-image mode sends "first,last", for
                // example "a.png,b.png".
                val list = mImageToVideoSelectPicAdapter.data.mapNotNull { it.picUrl?.takeIf { url -> url.isNotEmpty() } }
                val picUrls = list.joinToString(",")
                // Trimmed only for the emptiness check; reqCreate reads the editor text again
                // untrimmed.
                val inputSentence = mBinding.etContent.text.toString().trim()
                if (inputSentence.isEmpty()) {
                    showToast("请输入创意描述")
                    return
                }
                // In advanced mode, with an uploaded recording longer than 5 seconds while 5
                // seconds is selected, the user is asked to switch. Confirming selects 10 seconds
                // and clicks create again, so every check runs again. Cancelling submits nothing.
                if (modelPosition == 1 && mAudioUrl.isNotEmpty() && mBinding.tvFiveSeconds.isSelected
                    && seconds > 5){
                    MessageDialog.show("提示","检测到音频时长超过5秒,请确认是否将视频时长切换到10秒？","确认","取消").setOkButton { _, _ ->
                        selectedFiveSecond(false)
                        mBinding.btnCreate.performClick()
                        false
                    }
                    return
                }
                // The loading dialog stays up through the sensitivity check and reqCreate; each
                // failure callback dismisses it, and reqCreate's callbacks dismiss it on the final
                // response.
                showLoading("提交中...")
                SensitivityCheckUtils.tweetSensitivityCheck(this, inputSentence,true, object : RequestCallback {
                    override fun onFailed(msg: String?) {
                        super.onFailed(msg)
                        dismissLoading()
                    }
                    override fun onSuccess(msg: String?) {
                        reqCreate(picUrls)
                    }

                    // This overload receives the matched words; only the first is shown, and
                    // nothing is shown when the list is null or empty.
                    override fun onFailed(msg: String?, value: List<String>?) {
                        super.onFailed(msg, value)
                        dismissLoading()
                        if (value.isNullOrEmpty())
                            return
                        showToast("内容包含敏感词："+value[0])
                    }
                })
            }
        }
    }

    /**
     * Builds the generation request: template only while one is still selected, prompt, joined
     * image URLs, music URL only when a background track name is set and background music is on,
     * model, fixed fcode, and in advanced mode the audio URL and duration. It posts with code
     * "13051" and on success opens AllWorkActivity at index 0.
     */
    private fun reqCreate(imageurl: String) {
        val request = HashMap<String, Any>()
        val selectedPos = mImageToVideoPicAdapter.getSelectedPosition()
        if (selectedPos >= 0) {
            val selectedItem = mImageToVideoPicAdapter.getItem(selectedPos)
            request["template"] = selectedItem.templateid ?: ""
        }
        request["prompt"] = mBinding.etContent.text.toString()
        request["imageurl"] = imageurl
        if (!StringUtil.isEmpty(CommonSetting.instance().backgroundMusicName)
            && CommonSetting.instance().isBackgroundMusic
        ) {
            request["musicurl"] = CommonSetting.instance().backgroundMusicUrl
        }
        request["model"] = if (modelPosition == 1) "4" else "1"
        request["fcode"] = "fvid0601"
        //高级模式下才传音频和视频时长
        if (modelPosition == 1) {
            if (mAudioUrl.isNotEmpty()) {
                // Same length check as in onClick. Here confirming only switches to 10 seconds
                // without resubmitting, and the method returns before posting.
                if (mBinding.tvFiveSeconds.isSelected && seconds > 5) {
                    MessageDialog.show("提示","检测到音频时长超过5秒,请确认是否将视频时长切换到10秒？","确认","取消").setOkButton { _, _ ->
                        selectedFiveSecond(false)
                        false
                    }
                    return
                }
                request["audiourl"] = mAudioUrl
            }
            // Duration follows the toggle pair: 5 when tvFiveSeconds is selected, otherwise 10.
            val duration = if (mBinding.tvFiveSeconds.isSelected) 5 else 10
            request["duration"] = duration
        }
        ApiRequests2.postTweet(
            this,
            ApiPath.TUI_WEN_TTS.getPath(),
            "13051",
            request,
            object : RequestCallback {
                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    dismissLoading()
                    showToast(msg)
                }

                override fun onSuccess(msg: String?) {
                    dismissLoading()
                    AllWorkActivity.start(this@ImageToVideoActivity, 0)
                }
            })
    }


    /**
     * Requests one page of templates (belongtype "1", page mPage, 50 per page, code "1237").
     * mLoadingPage is set before sending and cleared in both callbacks.
     */
    private fun reqCreatveVideoList(isInit: Boolean = false) {
        val data = HashMap<String, Any>()
        data["belongtype"] = "1"
        data["page"] = mPage
        data["pagesize"] = mPageSize
        mLoadingPage = true
        ApiRequests.request(this, "1237", GsonUtils.beanToJson(data), object : RequestCallback {
            override fun onFailed(result: String) {
                mLoadingPage = false
                // Page 1 is never lowered, so a failed first load retries page 1.
                if (mPage > 1) mPage--
                showToast(result)
            }

            override fun onSuccess(result: String) {
                mLoadingPage = false
                // Drops the response if the screen is already finishing or destroyed.
                if (this@ImageToVideoActivity.isDestroyedOrFinishing()) return
                val bean = GsonUtils.jsonToBean(result, CreatveVideoMainRsp::class.java)
                // Only code 0 with a non-null list changes the adapter; other responses are
                // ignored after clearing the loading flag.
                if (bean?.code == 0) {
                    val list = bean.data?.list
                    if (list != null) {
                        if (list.isEmpty()) mNoMorePage = true
                        // Checked on data from earlier pages, before this page is added. Example:
                        // the preset sits on page 2. Page 1 finds nothing. On page 2 presetLoaded
                        // is false, so findItem runs after addData and selects it. From page 3 on
                        // it is true, so the user's edits are not overwritten.
                        val presetLoaded = mPage > 1 && mImageToVideoPicAdapter.data.any { it.id == listId || it.name == str_name }
                        if (mPage == 1)
                            mImageToVideoPicAdapter.setList(list.toMutableList())
                        else
                            mImageToVideoPicAdapter.addData(list)
                        // This runs after each page until the preselected template is loaded, so
                        // one that only appears on a later page is still found.
                        if (!presetLoaded) findItem(listId, str_name)
                    }
                }
            }
        })
    }

    private fun findItem(listId: String, str_name: String) {
        findItem(listId, str_name, null)
    }

    /**
     * An id match wins over a name match, and both search all loaded templates. A match fills the
     * prompt, centres the template and selects it. With no match, a given item still supplies its
     * prompt, but nothing is selected.
     */
    private fun findItem(listId: String, str_name: String, item: CreatveVideoItem?) {
        val list = mImageToVideoPicAdapter.data
        val idIndex = list.indexOfFirst { it.id == listId }
        val nameIndex = list.indexOfFirst { it.name == str_name }
        if (idIndex >= 0) {
            val fileSentence = mImageToVideoPicAdapter.getItem(idIndex).prompt ?: ""
            mBinding.etContent.setText(fileSentence)
            mBinding.rvPicList.scrollToCenter(idIndex)
            mImageToVideoPicAdapter.setSelected(idIndex)
        } else if (nameIndex >= 0) {
            val fileSentence = mImageToVideoPicAdapter.getItem(nameIndex).prompt ?: ""
            mBinding.etContent.setText(fileSentence)
            mBinding.rvPicList.scrollToCenter(nameIndex)
            mImageToVideoPicAdapter.setSelected(nameIndex)
        } else if (item != null)
            mBinding.etContent.setText(item.prompt ?: "")
    }



    /**
     * 切换视频时长
     * @param isSelected true=5秒 false=10秒
     */
    private fun selectedFiveSecond(isSelected: Boolean = true) {
        // The two labels act as a radio pair; reqCreate and the submit check read only
        // tvFiveSeconds.isSelected.
        mBinding.run {
            tvFiveSeconds.isSelected = isSelected
            tvTenSeconds.isSelected = !isSelected
        }
    }

    /**
     * Styles the active mode button, sets the grid span to the slot count so two slots sit side by
     * side, and shows that mode's slot list.
     */
    private fun switchTab(count: Int) {
        mCount = count
        if (count == 1) {
            mBinding.btnSingle.setBackgroundResource(R.drawable.rect_ffe4eaf8_r10)
            mBinding.btnSingle.setTextColor(ContextCompat.getColor(this, R.color.white))
            mBinding.btnDouble.setBackgroundResource(0)
            mBinding.btnDouble.setTextColor(ContextCompat.getColor(this, R.color.title_color))
        } else {
            mBinding.btnSingle.setBackgroundResource(0)
            mBinding.btnSingle.setTextColor(ContextCompat.getColor(this, R.color.title_color))
            mBinding.btnDouble.setBackgroundResource(R.drawable.rect_ffe4eaf8_r10)
            mBinding.btnDouble.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        // Relies on rvUploads already having a GridLayoutManager; the cast fails otherwise.
        val gridLayoutManager: GridLayoutManager = mBinding.rvUploads.layoutManager as GridLayoutManager
        gridLayoutManager.setSpanCount(count)
        mBinding.rvUploads.setLayoutManager(gridLayoutManager)

        val list = if (count == 1) mSingleImg else mDoubleImg
        mImageToVideoSelectPicAdapter.setList(list)
    }


    /**
     * Counts slots in the shown list that have an uploaded URL; a slot that is cropped but not yet
     * uploaded does not count. Example: in mode 2 with only the first image uploaded the count is
     * 1, not 2, so the result is false.
     */
    private fun isPicCountValid(mode: Int): Boolean {
        val list = mImageToVideoSelectPicAdapter.data
        val picUrls = list.mapNotNull { it.picUrl?.takeIf { url -> url.isNotEmpty() } }
        return when (mode) {
            1 -> picUrls.size == 1
            2 -> picUrls.size == 2
            else -> false
        }
    }

    /**
     * One launcher serves both the album picker and the crop screen; the result code decides which
     * branch handles a result.
     */
    private var mActivityAlbumPhotoMaterialLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Written by the slot click before the picker opens; the crop and upload callbacks use it
     * afterwards.
     */
    private var mPicSelectPosition = 0 //上传单图或首图 下标位置
    /**
     * Crop destination created from the picked file's path; the crop branch reads it when the crop
     * finishes.
     */
    private var mCreateCropFile: File? = null
    private fun registerPhotoMaterialLauncher() {
        mActivityAlbumPhotoMaterialLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            // Picker branch: reads the "select_result" Media list and uses only its first entry.
            if (resultCode == 19901026 && result.data != null) {
                val selectList: ArrayList<Media>? =
                    result.data!!.getParcelableArrayListExtra("select_result")
                if (!selectList.isNullOrEmpty()) {
                    mCreateCropFile = CommonConfig.createCropFile(selectList[0].path)
                    if (selectList.isNotEmpty()) {
                        //进行人脸检测
                        showLoading("人脸检测中...")
                        // Detection runs asynchronously. An error dismisses the loading, logs, and
                        // stops with no crop. A found face shows a consent tip and crops only when
                        // position 1 is chosen. No face goes straight to the crop.
                        FaceDetectionUtils.detectFaceAsync(selectList[0].path, object : FaceDetectionUtils.FaceDetectionCallback {
                            override fun onResult(hasFace: Boolean, error: Exception?) {
                                if (error != null) {
                                    dismissLoading()
                                    LogUtils.e("人脸检测失败: ${error.message}")
                                    return
                                }
                                if (hasFace) {
                                    dismissLoading()
                                    Utils.showTip(this@ImageToVideoActivity, "图片中包含人脸，请确保照片已获得本人授权同意！", "拒绝", "同意", object : OnItemsClickListener {
                                        override fun onItemsClick(position: Int) {
                                            if (position == 1) {
                                                this.loge("准备裁剪---输出路径:${mCreateCropFile?.absolutePath}")
                                                val destinationUri = Uri.fromFile(mCreateCropFile)
                                                mActivityAlbumPhotoMaterialLauncher?.launch(
                                                    this@ImageToVideoActivity.startPicCutActivity(
                                                        Uri.fromFile(File(selectList[0].path)),
                                                        destinationUri
                                                    )
                                                )
                                            }
                                        }
                                    })
                                } else {
                                    dismissLoading()
                                    this.loge("准备裁剪---输出路径:${mCreateCropFile?.absolutePath}")
                                    val destinationUri = Uri.fromFile(mCreateCropFile)
                                    mActivityAlbumPhotoMaterialLauncher?.launch(
                                        this@ImageToVideoActivity.startPicCutActivity(
                                            Uri.fromFile(File(selectList[0].path)),
                                            destinationUri
                                        )
                                    )
                                }
                            }
                        })
                        FaceDetectionUtils.release()
                    }
                }
            } else if (resultCode == -111 && result.data != null) {
                // Crop branch: marks the slot at mPicSelectPosition as status "1" with the cropped
                // path in the current mode's list, refreshes the grid and uploads. picUrl is set
                // only when the upload succeeds.
                mCreateCropFile?.let { file: File ->
                    file.loge("裁剪完成---输出路径:${file.absolutePath}"
                    )
                    if (mCount == 1) {
                        mSingleImg[mPicSelectPosition].apply {
                            status = "1"
                            picPath = file.absolutePath
                        }
                        mImageToVideoSelectPicAdapter.setList(mSingleImg)
                    } else {
                        mDoubleImg[mPicSelectPosition].apply {
                            status = "1"
                            picPath = file.absolutePath
                        }
                        mImageToVideoSelectPicAdapter.setList(mDoubleImg)
                    }
                    uploadPic(file)
                }
            }
        }
    }

    /**
     * Without the storage permission it only asks for it and returns. Otherwise it opens the
     * picker in select mode 100 with at most one item, through the shared launcher.
     */
    private fun albumImage() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            val mtips = ArrayList<String>()
            mtips.add("存储权限用于选择图片素材")

            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            Utils.goPermission(this, mtips, permissions)
            return
        }
        val intent = Intent()
        intent.setClass(this, PickerActivity::class.java)
        intent.putExtra("select_mode", 100)
        intent.putExtra("max_select_count", 1)
        mActivityAlbumPhotoMaterialLauncher?.launch(intent)
    }

    /**
     * Returns the lower-cased text after the last dot. Example: "/a/rec.MP3" gives "mp3"; no dot,
     * null or empty input gives "".
     */
    private fun getFileExtension(filePath: String?): String {
        if (filePath.isNullOrEmpty()) return ""
        return filePath.substringAfterLast('.', "").lowercase()
    }

    /**
     * Uploads the recording under "audio_<seconds>.<ext>". Example: a clock of 1234567 ms gives
     * "audio_1234.mp3". The callback stores the returned URL for reqCreate.
     */
    private fun uploadFile(mp3Path: String) {
        val fileExtension = getFileExtension(mp3Path)
        val uploadManager = AiRequestManager.getInstance(this)
        uploadManager.requestWithCallback(
            this, mp3Path, "audio_${System.currentTimeMillis() / 1000}.${fileExtension}"
        ) { result ->
            mAudioUrl = result
        }
    }

    /**
     * Stops with a toast if the cropped file is missing. Otherwise it uploads under a random UUID
     * with a "png" extension. Success writes the URL into the current slot at mPicSelectPosition.
     * On failure the slot keeps its path without a URL, so isPicCountValid rejects it.
     */
    private fun uploadPic(temp: File?) {
        val path = temp?.path ?: ""
        if (!FileUtil.isExist(path)) {
            showToast("图片加载失败,请重新选择")
            return
        }
        showLoading("上传中...")
        val uuid = UUID.randomUUID()
        OssUploader.getInstance().uploadFile(
            temp?.path ?: "",
            OssUploader.videoTaskType,
            uuid.toString(),
            "png",
            null,
            object : UploadCallback {
                override fun onResult(
                    isSuccess: Boolean, objectName: String?, fileUrl: String?
                ) {
                    dismissLoading()
                    if (!isSuccess) {
                        ToastUtils.show("上传失败，请重试")
                        return
                    }
                    if (mCount == 1) {
                        mSingleImg[mPicSelectPosition].picUrl = fileUrl
                        mImageToVideoSelectPicAdapter.setList(mSingleImg)
                    } else {
                        mDoubleImg[mPicSelectPosition].picUrl = fileUrl
                        mImageToVideoSelectPicAdapter.setList(mDoubleImg)
                    }
                }

                override fun onProgress(progress: Float) {}
            })
    }

    /**
     * Toggle: a playing player is paused and nothing else happens. Otherwise the player is paused,
     * released, given a listener that mirrors its state onto btnPlay, and started on mAudioPath.
     * Callers that only want to stop call it only while btnPlay is selected.
     */
    private fun playAudio(){
        if (mMp3PlayerV2.isPlaying){
            mMp3PlayerV2.pause()
            return
        }
        val mMp3Player = mMp3PlayerV2
        mMp3Player.pause()
        mMp3Player.release()
        mMp3Player.setListener(object : MediaPlayerController.PlayerListener {
            override fun onStart() {
                mBinding.btnPlay.isSelected = true
            }

            override fun onStop() {
                mBinding.btnPlay.isSelected = false
            }

            override fun onComplete() {
                mBinding.btnPlay.isSelected = false
            }

            override fun onPrepared() {

            }

        })
        mMp3Player.play(mAudioPath)
    }

    /**
     * Shows "无" when no track name is stored or background music is off, otherwise the stored
     * track name.
     */
    private fun initMusic(){
        val backgroundMusicName = CommonSetting.instance().backgroundMusicName
        val name = if (StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().isBackgroundMusic) "无" else backgroundMusicName
        mBinding.tvMusicName.text = name
        mBinding.tvMusicName.isSelected = true
    }

    /**
     * Treats a null activity as gone, so callbacks can skip UI work after the screen closes.
     */
    fun Activity?.isDestroyedOrFinishing(): Boolean {
        return this == null || this.isFinishing || this.isDestroyed
    }

    /**
     * Releases the player, tears down the recorder dialog and unregisters from RxBus, matching the
     * setup in initPage.
     */
    override fun onDestroy() {
        mMp3PlayerV2.release()
        super.onDestroy()
        mRecordDialog.destroyRecordDialog()
        RxBus.get().unregister(this)
    }

    /**
     * Handles "refresh" events on the main thread: "music" reloads the track label, and
     * "videoCreative" runs findItem with the item's id, name and the item itself as prompt
     * fallback.
     */
    @Subscribe(tags = [Tag("refresh")], thread = EventThread.MAIN_THREAD)
    fun onRefresh(refresh: WorkDraft) {
        val type = refresh.type
        if ("music" == type) {
            initMusic()
        }
        if ("videoCreative" == type) {
            val item = refresh.creativeVideoItem
            if (item != null) {
                findItem(item.id ?: "", item.name ?: "", item)
            }
        }
    }
}
