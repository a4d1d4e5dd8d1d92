/*
 * Shows a teleprompter screen for one stored script. It loads the script text by the intent's
 * "id", styles it from colour and size saved in MMKV, and lets the user start, pause, stop,
 * rotate, mirror and restyle it. The MMKV int "TEXT_TYPE" picks the mode: 0 drives speech
 * recognition through RecordTranslateManager, whose results highlight the text already read, and 1
 * drives automatic scrolling of autoScrollView. The flags isStart and isPause hold the session
 * state that the buttons and the tap listener read. Settings changes arrive as TextFloatConfigData
 * events on EventBus: the activity registers in onCreate and unregisters in onDestroy, which also
 * cancels recording.
 */
package com.cyranor.camera.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.cyranor.camera.adapter.FloatSelectAdapter
import com.cyranor.camera.adapter.TextConfigFloatWindowAdapter
import com.cyranor.camera.data.DialogEntity
import com.cyranor.camera.data.DialogRepository
import com.cyranor.camera.entity.TextFloatConfigData
import com.cyranor.camera.utils.CancelableHandler
import com.cyranor.camera.utils.MMKV
import com.cyranor.camera.utils.RecordTranslateManager
import com.cyranor.camera.utils.ScreenUtils
import com.cyranor.camera.utils.TextConfigSource
import com.cyranor.camera.utils.formatResult
import com.cyranor.camera.utils.logObject
import com.cyranor.camera.utils.showSystemToast
import com.cyranor.camera.widget.SpaceItemDecoration
import com.cyranor.cameralibrary.R
import com.cyranor.cameralibrary.databinding.ActivityTelePlantBinding
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.xzy.utils.StringUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 提词板详情
 */
class TelePlantActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before init runs, so every listener and helper can read it; touching it
     * before onCreate throws.
     */
    private lateinit var binding: ActivityTelePlantBinding

    /**
     * Keys read and written here are "xfTvClr", "xfTvSize", "TEXT_TYPE" and "TEXT_SPEED".
     */
    protected val mmkv by lazy { MMKV.defaultMMKV() }
    /**
     * Created lazily once and reused by every settings dialog, so list items added at runtime,
     * such as the speed entry, survive closing and reopening the dialog.
     */
    private val mTextConfigAdapter: TextConfigFloatWindowAdapter by lazy { TextConfigFloatWindowAdapter() }

    /**
     * True while a session runs. It gates the tap-to-show behaviour, hideControls and the scroll
     * reset when the settings dialog is dismissed.
     */
    private var isStart: Boolean = false

    /**
     * Only meaningful while isStart is true; stopping a session forces it back to false.
     */
    private var isPause: Boolean = false

    private var isMirrored: Boolean = false // 镜像状态标志

    /**
     * Starts true and only tracks the orientation this activity last requested. updateLayoutParams
     * reads it to size dialogs.
     */
    private var isPortrait: Boolean = true

    /**
     * Default white, replaced in initData by any nonzero saved colour.
     */
    private var contentOriginColor: Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate and set the content view first, then register with EventBus, and only then run
        // init, because init and event handlers all go through binding.
        binding = ActivityTelePlantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.titleBar).init()
        init()
    }

    /**
     * Order: wire the listeners, fill the text from the stored script, then start recording and
     * attach the result callback.
     */
    private fun init() {
        initListener()
        initData()
        initSpeechRecognizer()
    }

    private fun initListener() {
        // Both the add button and the switch button open the same script list.
        binding.btnAddDialogs.setOnClickListener { onDialogsButtonClick(this, it) }
        binding.btnSwitch.setOnClickListener { onAddDialogsClick(this, it) }
        binding.llStart.setOnClickListener { onStartButtonClick(this, it) }
        binding.btPause.setOnClickListener { onPauseButtonClick(this, it) }
        binding.btBack.setOnClickListener { onBackButtonClick(this, it) }
        binding.btRotate.setOnClickListener { onOrientationButtonClick(this, it) }
        binding.btFlip.setOnClickListener { onMirrorButtonClick(this, it) }
        binding.btSetting.setOnClickListener { onSettingButtonClick(this, it) }

        // Replaces the scroll view's gesture listener, so single taps are handled here.
        binding.autoScrollView.mSimpleOnGestureListener = (object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                logObject(this, "onSingleTapUp:${binding.autoScrollView.getOpenScroll()}")
                // 只在播放的时候才处理事件
                if (isStart) {
                    binding.titleBar.visibility=View.VISIBLE
                    binding.btPause.visibility = View.VISIBLE
                    binding.btnSwitch.visibility= View.VISIBLE
                    binding.llStart.visibility= View.VISIBLE

                    // 3秒后隐藏控件
                    mWeakHandler.postDelayed({ hideControls() }, 3000)
                }
                // SimpleOnGestureListener returns false here, so the tap is not reported as
                // consumed.
                return super.onSingleTapUp(e)
            }
        })
    }

    private fun hideControls() {
        // Checked again because the session may have stopped during the 3 s delay; without the
        // check the controls of a stopped screen would vanish. The title bar goes INVISIBLE and
        // keeps its space, while the other controls go GONE.
        if (isStart) {
            binding.btPause.visibility = View.GONE
            binding.titleBar.visibility= View.INVISIBLE
            binding.btnSwitch.visibility= View.GONE
            binding.llStart.visibility= View.GONE
        }
    }

    private fun initData() {
        // 设置文本样式
        val savedColor = mmkv?.getInt("xfTvClr") ?: Color.LTGRAY
        contentOriginColor = savedColor.takeIf { it != 0 } ?: contentOriginColor
        logObject(this, "提词板 字体 颜色 $savedColor")
        // Size defaults to 16 sp when mmkv is null, and any stored value of zero or less becomes
        // 10 sp. For example, a stored 20 gives 20 sp and a stored 0 gives 10 sp.
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((mmkv?.getInt("xfTvSize") ?: 16).takeIf { it > 0 } ?: 10).toFloat())
        binding.tvContent.setTextColor(contentOriginColor)
        // 显示内容
        val id = intent?.getLongExtra("id", -1) ?: -1L
        // An unknown id or null content gives an empty string, and the add button is shown only in
        // that case.
        val content = DialogRepository.getInstance().getDialogById(id)?.content.orEmpty()
        binding.btnAddDialogs.visibility = if (content.isEmpty()) View.VISIBLE else View.GONE
        binding.tvContent.text = content
    }

    /**
     * Recording starts as soon as the screen opens, whatever TEXT_TYPE holds. Each result is
     * formatted (null becomes empty) and matched against the full text, so that the text view
     * marks what was read and moves the scroll view.
     */
    private fun initSpeechRecognizer() {
        RecordTranslateManager.getInstance().startRecording()
        RecordTranslateManager.getInstance().setCallback(object :
            RecordTranslateManager.RecordListener {
            override fun onResult(result: String?) {
                super.onResult(result)
                val formatContent = result?.formatResult() ?: ""
                logObject(this, "返回内容:$formatContent")
                binding.tvContent.highlightReadTextWithErrorTolerance(binding.tvContent,binding.autoScrollView, binding.tvContent.text.toString(), formatContent)

            }
        })
    }


    /**
     * Each of these click handlers runs its action first and then reports the click to
     * GravityEngineAutoTrackHelper.
     */
    private fun onStartButtonClick(activity: TelePlantActivity, view: View?) {
        activity.startOrStop()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDialogsButtonClick(activity: TelePlantActivity, view: View?) {
        activity.showDialogsList()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }
    private fun onPauseButtonClick(activity: TelePlantActivity, view: View?) {
        activity.startOrPause()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBackButtonClick(activity: TelePlantActivity, view: View?) {
        activity.finish()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onOrientationButtonClick(activity: TelePlantActivity, view: View?) {
        activity.toggleScreenOrientation()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSettingButtonClick(activity: TelePlantActivity, view: View?) {
        activity.showSettingDialog()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onMirrorButtonClick(activity: TelePlantActivity, view: View?) {
        activity.toggleMirrorEffect()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onAddDialogsClick(activity: TelePlantActivity, view: View?) {
        activity.showDialogsList()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Refuses to start with empty text and shows a toast. Otherwise it flips isStart and reads the
     * mode afresh on every call, so a mode changed mid-session decides how the session is stopped.
     */
    private fun startOrStop() {
        if (StringUtil.isEmpty(binding.tvContent.text.toString())) {
            showSystemToast("请先选择台词!")
            return
        }
        isStart = !isStart
        logObject(this, "isStart:${isStart}")
        val decodeInt = mmkv.getIntOrDefault("TEXT_TYPE", 0)
        if (isStart) {
            // Starting in mode 0 starts recording, and in mode 1 turns scrolling on. All controls
            // are then hidden until the user taps.
            if (decodeInt == 0) {  // 本地语音
                RecordTranslateManager.getInstance().startRecording()
            }
            logObject(this, "decodeInt:${decodeInt}")
            binding.autoScrollView.run {
                if (decodeInt == 1) {  //文稿
                    setOpenScroll(true)
                    setScrolled(true)
                }

            }
            logObject(this, "开始提词 -----------")
            binding.tvBtnText.text = "结束提词"
            binding.btPause.visibility = View.GONE
            binding.titleBar.visibility= View.INVISIBLE
            binding.btnSwitch.visibility= View.GONE
            binding.llStart.visibility= View.GONE
        } else {
            // Stopping cancels recording in mode 0, but always turns scrolling off, clears
            // isPause, resets the pause icon and shows every control except the pause button.
            if (decodeInt == 0)  {// 本地语音
                RecordTranslateManager.getInstance().cancelRecording()
            }
            binding.autoScrollView.run {

                setOpenScroll(false)
                setScrolled(false)
            }
            logObject(this, "暂停提词 -----------")
            isPause = false
            binding.btPause.setImageResource(R.drawable.icon_plant_start)
            binding.tvBtnText.text = "开始提词"
            binding.titleBar.visibility= View.VISIBLE
            binding.btPause.visibility = View.GONE
            binding.btnSwitch.visibility= View.VISIBLE
            binding.llStart.visibility= View.VISIBLE
        }
    }



    /**
     * Pauses when isPause is false and resumes when it is true. The pause button's own visibility
     * is left as it is.
     */
    private fun startOrPause() {
        // 暂停等
        logObject(this, "isPause:${isPause}")
        val decodeInt = mmkv.getIntOrDefault("TEXT_TYPE", 0)
        if (isPause) {
            logObject(this, "decodeInt:${decodeInt}")
            binding.autoScrollView.run {
                if (decodeInt == 1) {  // 文稿
                    setOpenScroll(true)
                    setScrolled(true)
                }

            }
            // Resuming restarts recording in mode 0, or in mode 1 turns scrolling back on, and
            // then restores the start icon.
            if (decodeInt == 0)  {// 本地语音
                RecordTranslateManager.getInstance().startRecording()
            }

            logObject(this, "开始提词 -----------")
            isPause = false
            binding.btPause.setImageResource(R.drawable.icon_plant_start)
            binding.titleBar.visibility = View.VISIBLE
            binding.btnSwitch.visibility = View.VISIBLE
            binding.llStart.visibility = View.VISIBLE
        } else {

            // Pausing stops rather than cancels recording in mode 0. Scrolling is turned off in
            // both modes, and the icon switches to the play image.
            if (decodeInt == 0) { // 本地语音
                RecordTranslateManager.getInstance().stopRecording()
            }
            binding.autoScrollView.run {

                setOpenScroll(false)
                setScrolled(false)
            }
            logObject(this, "暂停 -----------")
            isPause = true
            binding.titleBar.visibility = View.VISIBLE
            binding.btPause.setImageResource(R.drawable.icon_play_blue)
            binding.btnSwitch.visibility = View.VISIBLE
            binding.llStart.visibility = View.VISIBLE
        }
    }


    /**
     * Opens a bottom sheet listing every stored script. Picking one replaces the displayed text,
     * hides the add button and closes the sheet. isStart is left unchanged.
     */
    private fun showDialogsList() {
        val dialog = CustomDialog.show(object :
            OnBindView<CustomDialog?>(R.layout.dialog_float_window_dialogs) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                // Sizes the sheet for the current orientation.
                v?.findViewById<View>(R.id.clGroup)?.let {
                    updateLayoutParams(it)
                }

                v?.findViewById<View>(R.id.ivClose)?.setOnClickListener {
                    dialog?.dismiss()
                    GravityEngineAutoTrackHelper.trackViewOnClick(it)
                }
                val rv = v?.findViewById<RecyclerView>(R.id.rvList)
                rv?.let {
                    val activity = this@TelePlantActivity
                    val dialosFloatSelectAdapter = FloatSelectAdapter()
                    it.adapter = dialosFloatSelectAdapter
                    var dialogs: MutableList<DialogEntity>? = null
                    // 加载台词列表
                    (it.context as AppCompatActivity).lifecycleScope.launch {
                        dialogs = DialogRepository.getInstance().getAllDialog()
                        dialosFloatSelectAdapter.setNewData(dialogs)
                    }
                    dialosFloatSelectAdapter.setOnItemClickListener { adapter, view, position ->
                        activity.binding.btnAddDialogs.visibility = View.GONE
                        activity.binding.tvContent.text = dialosFloatSelectAdapter.getItem(position).content ?: ""
                        dialog?.dismiss()
                    }
                }
            }
        }).setMaskColor(Color.parseColor("#4D000000"))
        // The alignment is applied after show, on the returned dialog.
        dialog.setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    // 设置提示框
    private fun showSettingDialog() {
        // 创建一个弹框
        CustomDialog.show(object :
            OnBindView<CustomDialog?>(R.layout.dialog_float_window_setting) {
            // Binds the settings list to the shared adapter. It also adds a 15-spacing item
            // decoration each time it binds.
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<View>(R.id.clGroup)?.let {
                    updateLayoutParams(it)
                }
                v?.findViewById<View>(R.id.ivClose)?.setOnClickListener {
                    dialog?.dismiss()
                    GravityEngineAutoTrackHelper.trackViewOnClick(it)
                }
                val rv = v?.findViewById<RecyclerView>(R.id.rvList)
                rv?.let {
                    val activity = this@TelePlantActivity
                    it.adapter = activity.mTextConfigAdapter
                    it.addItemDecoration(SpaceItemDecoration(15))
                    it.layoutManager = LinearLayoutManager(it.context)

                    // On the first opening the adapter is empty and gets the default configs.
                    // Later openings re-post a mutable copy of its current data, so runtime
                    // changes such as the inserted speed item remain.
                    val of = (if (activity.mTextConfigAdapter.data.isEmpty()) {
                                TextConfigSource.getDefaultConfigs()
                            } else {
                                activity.mTextConfigAdapter.data
                            }).toMutableList()
                    activity.mTextConfigAdapter.setNewData(of)
                }

            }
        }, CustomDialog.ALIGN.BOTTOM)
            .setMaskColor(Color.parseColor("#4D000000")).setCancelable(true)
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog?>() {
                // When this callback runs with no session running, scrolling stops and the scroll view is reset.
                override fun onDismiss(dialog: CustomDialog?) {
                    if (!isStart) {
                        binding.autoScrollView.apply {
                            setScrolled(false)
                            reset()
                        }
                    }
                    // The reset above happens only when no session is running, so closing the
                    // settings during a session keeps the scroll position.
                    super.onDismiss(dialog)

                }
            })
    }

    // 切换屏幕方向
    private fun toggleScreenOrientation() {

        // Flips the flag and requests portrait or landscape from the system; the actual rotation
        // follows that request.
        isPortrait = !isPortrait

        requestedOrientation = if (isPortrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }


    // 竖屏占满屏幕短边，横屏占长边一半
    private fun updateLayoutParams(view: View) {
        // Portrait uses the shorter screen side and landscape half the longer one, whichever way
        // the device reports its size. On a 1080×2400 screen this gives 1080 in portrait and 1200 in landscape.
        val screenWidth = maxOf(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val params = view.layoutParams
        // Screen sizes are read at call time, so a dialog opened after rotating gets the width for
        // the new orientation. The height wraps its content.
        params.width = if (isPortrait) minOf(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) else screenWidth / 2
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = params
        view.requestLayout()
    }

    /**
     * Sets the legacy flags for hiding the status and navigation bars with sticky immersive mode.
     * On API 30 and above it also lets content extend under the system bars and hides them through
     * the insets controller, which may be null and is therefore called safely.
     */
    private fun setFullScreen() {
        window.decorView.systemUiVisibility =
            // 隐藏状态栏
            View.SYSTEM_UI_FLAG_FULLSCREEN or
                    // 隐藏导航栏
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // 全屏显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // 1.延伸显示区域到刘海区
            window.setDecorFitsSystemWindows(false)
            val controller = window.insetsController
            // 2.设置隐藏状态栏
            controller?.hide(WindowInsets.Type.systemBars())
        }
    }


    /**
     * Recording is cancelled and EventBus unregistered so that no recognizer result or settings
     * event reaches the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        RecordTranslateManager.getInstance().cancelRecording()
        EventBus.getDefault().unregister(this)
    }



    /**
     * Flips the text horizontally with scaleX -1 around the view's pivot over 150 ms. A second
     * call animates back to 1.
     */
    private fun toggleMirrorEffect() {
        isMirrored = !isMirrored
        val rotation = if (isMirrored) -1f else 1f // 用scaleX实现镜像
        with(binding.tvContent) {
            animate()
                .scaleX(rotation)
                .setDuration(150)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }

    /**
     * Receives settings events on the main thread and dispatches on their type; null data maps to
     * -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showTextConfigDataMessage(data: TextFloatConfigData?) {
        logObject(this, "showTextConfigDataMessage  --------------->")
        val typeId = data?.type ?: -1
        when (typeId) {

            // For a text-mode event the position is only logged, and the mode saved under
            // TEXT_TYPE decides what happens next.
            TextFloatConfigData.TYPE_TEXT -> { // 文本配置
                val position = data?.position ?: 0
                logObject(this, "选择的->$position")
                // 获取配置列表数据
                val list: List<TextFloatConfigData?> =
                    mTextConfigAdapter.data
                list.any { it?.type == TextFloatConfigData.TYPE_SPEED }

                val decodeInt = mmkv.getIntOrDefault("TEXT_TYPE", 0)
                // Mode 1 cancels recording and turns scrolling on. It inserts a speed item at
                // index 1 only if none exists, so repeated events add no duplicates.
                if (decodeInt == 1) {   // 当前是文稿
                    RecordTranslateManager.getInstance().cancelRecording()  // -- 结束语音
                    binding.autoScrollView.run {

                        setOpenScroll(true)
                        setScrolled(true)
                    }

                    val anyNot = mTextConfigAdapter.data.any { it?.type == TextFloatConfigData.TYPE_SPEED }
                    if (!anyNot) {
                        mTextConfigAdapter.addData(1, TextFloatConfigData(TextFloatConfigData.TYPE_SPEED))
                    }
                } else {    // 当前是本地语音
                    // Mode 0 starts recording and turns scrolling off. Item 1 is selected 100 ms
                    // later, posted on the scroll view so the adapter has settled first.
                    RecordTranslateManager.getInstance().startRecording()    // -- 开始语音

                    binding.autoScrollView.run {
                        setOpenScroll(false)
                        setScrolled(false)
                        postDelayed({
                            mTextConfigAdapter.selectItem(1)
                        }, 100)
                    }
                }
            }

            TextFloatConfigData.TYPE_SPEED -> { // 速度
                val spacing = data?.progress ?: 0
                // The progress is inverted before saving and applying: progress 30 stores and sets
                // 70, progress 0 or missing data gives 100.
                mmkv.putLong("TEXT_SPEED", (100 - spacing).toLong())
                binding.autoScrollView.setSpeed((100 - spacing).toLong())

            }

            TextFloatConfigData.TYPE_COLOR -> { // 颜色改变
                // A missing colour falls back to LTGRAY, both in storage and on screen.
                val txContentColor: Int = data?.color ?: Color.LTGRAY
                // 保存颜色
                mmkv.putInt("xfTvClr", txContentColor)
                // 如果是颜色, 自己进行处理, 颜色是一个整型值
                logObject(this, "-----${data?.color?.toString() ?: 10000}")
                binding.tvContent.setTextColor(data?.color ?: Color.LTGRAY)
            }

            TextFloatConfigData.TYPE_SIZE -> { // 字号
                // A missing size saves 16 but shows 18 sp, so the next launch of this screen shows
                // 16 sp.
                val txContentSize: Int = data?.size ?: 16
                mmkv.putInt("xfTvSize", txContentSize)
                // 如果是字号, 自己进行处理
                binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,(data?.size?.toFloat() ?: 18f))
            }
        }
    }

    /**
     * Created during construction, so it is ready before any tap even though it is declared last.
     * It posts on the main looper, where view changes are allowed.
     */
    private val mWeakHandler: CancelableHandler = CancelableHandler(Looper.getMainLooper())
}
