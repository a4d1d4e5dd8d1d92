/*
 * A floating teleprompter view that holds two alternative panels: rl_shu, with tvContent in
 * autoScrollView, and rl_heng, with tvVertical in autoScrollViewH. Every change is applied to both
 * panels, so either one can be shown. Construction inflates the layout, then restores the stored
 * mode, text size, color and rotation from the key-value store. Items in the settings dialog list
 * call back into showTextConfigDataMessage, which saves each change and applies it. The host
 * supplies text through setContent, registers speech-result highlighting with startReading and
 * runs the free-time countdown with notVipStart and notVipStop. The shared flag mStartRead
 * separates manual mode (speech highlighting on, double-tap ignored) from auto mode (double-tap
 * toggles scrolling).
 */
package com.cyranor.camera.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.common.event.PauseRecordEvent
import com.cyranor.camera.adapter.TextConfigFloatWindowAdapter
import com.cyranor.camera.entity.TextFloatConfigData
import com.cyranor.camera.utils.CountdownTimerUtil
import com.cyranor.camera.utils.FloatingWindowManager
import com.cyranor.camera.utils.MMKV
import com.cyranor.camera.utils.MemberFeatureManager
import com.cyranor.camera.utils.RecordTranslateManager
import com.cyranor.camera.utils.ScreenUtils
import com.cyranor.camera.utils.SpeechRecognizerUtils
import com.cyranor.camera.utils.TextConfigSource
import com.cyranor.camera.utils.VipStatusManager
import com.cyranor.camera.utils.formatResult
import com.cyranor.camera.utils.logObject
import com.cyranor.camera.utils.startDialogueLinesEditActivity
import com.cyranor.camera.utils.setOnDoubleClickListener
import com.cyranor.cameralibrary.R
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import org.greenrobot.eventbus.EventBus

/**
 * 提词悬浮窗
 * 包含 提词布局 和 设置布局
 */
class FloatWindowView: FrameLayout {

    /**
     * True when the stored TEXT_TYPE is not 1. While true, speech results are highlighted and
     * double-taps on the scroll views do nothing.
     */
    private var mStartRead = true
    private lateinit var tvContent: HighlightTextView
    private lateinit var tvTip: TextView
    private lateinit var tvTipH: VerticalTextView
    private lateinit var autoScrollView: AutoScrollView

    private lateinit var autoScrollViewH: AutoHScrollView
    /**
     * Milliseconds of free time used in the current countdown, recomputed on every tick and saved
     * by notVipStop or when the countdown finishes.
     */
    private var usedTime: Long = 0
    private var mFloatingWindowManager: FloatingWindowManager? = null
    private var mCountdownTimerUtil: CountdownTimerUtil? = null
    private var resetListener: (() -> Unit)? = null
    /**
     * Stays -1 until setContent is called, and is passed as-is to the edit activity.
     */
    private var pId: Long = -1
    /**
     * The text as last given to setContent, which pauseRecognize writes back to undo highlighting.
     */
    private var pContent: String = ""
    private var fullText: String = ""
    private var currentIndex: Int = 0

    /**
     * Created lazily and reused every time the settings dialog opens; each item the adapter
     * reports is routed to showTextConfigDataMessage.
     */
    private val mTextConfigAdapter: TextConfigFloatWindowAdapter by lazy {
        TextConfigFloatWindowAdapter {
            showTextConfigDataMessage(it)
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * A null item maps to -1, which matches no branch, so nothing happens. Every other branch
     * applies its value to both text views or both scroll views, so the hidden panel stays in
     * sync.
     */
    fun showTextConfigDataMessage(item: TextFloatConfigData?) {
        when (item?.type ?: -1) {
            TextFloatConfigData.TYPE_TEXT -> {
                logObject("选择的->${item?.position ?: 0}")
                // 查找列表中是否存在速度项
                mTextConfigAdapter.data.any { it.type == TextFloatConfigData.TYPE_SPEED }
                // The branch follows the stored TEXT_TYPE rather than the item; the item's
                // position is only logged.
                val textTypeSelectIndex = mmkv.decodeInt("TEXT_TYPE", 0)
                //查看滚动类型
                if (textTypeSelectIndex == 1) {
                    // Auto mode: both scroll views get scrolling enabled and set to scrolled,
                    // mStartRead is cleared, and a speed item is placed at adapter position 1 so
                    // the speed control appears in the list.
                    showTipView()
                    autoScrollView.setOpenScroll(true)
                    autoScrollViewH.setOpenScroll(true)
                    mStartRead = false
                    //更新
                    autoScrollView.setScrolled(true)
                    autoScrollViewH.setScrolled(true)
                    mTextConfigAdapter.setData(1, TextFloatConfigData(TextFloatConfigData.TYPE_SPEED))
                } else {
                    // Manual mode: scrolling is disabled on both views and mStartRead is set, so
                    // speech highlighting applies. Row 1 is refreshed after 100 ms instead of
                    // being replaced.
                    showTipView()
                    autoScrollView.setOpenScroll(false)
                    autoScrollViewH.setOpenScroll(false)
                    mStartRead = true
                    initDefaultLayout()
                    autoScrollView.setScrolled(false)
                    initDefaultLayout()
                    autoScrollViewH.setScrolled(false)
                    postDelayed({
                        mTextConfigAdapter.notifyItemChanged(1)
                    }, 100)
                }
            }
            TextFloatConfigData.TYPE_SPEED -> {
                // 速度取值为 100 - speedValue
                var speedValue = item?.progress ?: 0
                // For example, a progress of 30 gives 70, and a null progress gives 100. The same
                // value is saved under TEXT_SPEED and passed to both scroll views.
                val speedValueL = 100 - speedValue
                mmkv.encode("TEXT_SPEED", speedValueL.toLong())
                autoScrollView.setSpeed(speedValueL.toLong())
                autoScrollViewH.setSpeed(speedValueL.toLong())
            }
            TextFloatConfigData.TYPE_COLOR -> {
                // The same fallback color is used for saving and for both text views. initViews
                // reads xfTvClr back on the next construction.
                mmkv.encode("xfTvClr", item?.color ?: -0x333334)
                logObject("-----" + (item?.color?.toString() ?: 10000))
                tvContent.setTextColor(item?.color ?: -0x333334)
                tvVertical.setTextColor(item?.color ?: -0x333334)
            }
            TextFloatConfigData.TYPE_SIZE -> {
                // The size is saved under xfTvSize. When initViews reads it back, 0 or less is
                // replaced with 10sp.
                var sizeValue = item?.size ?: 16
                mmkv.encode("xfTvSize", sizeValue)
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, item?.size?.toFloat() ?: 18f)
                tvVertical.setTextSize(TypedValue.COMPLEX_UNIT_SP, item?.size?.toFloat() ?: 18f)
            }
            TextFloatConfigData.TYPE_ROTATE -> {
                // Position 0 rotates one step clockwise (rotate(1)); any other position rotates
                // one step back.
                rotation90(item?.position ?: 0)
            }
        }
    }

    /**
     * Both scroll views are started together, so the panel that becomes visible later is already
     * in the same state.
     */
    fun startAutoScroll() {
        autoScrollView.startAutoScroll()
        autoScrollViewH.startAutoScroll()
    }

    fun stopAutoScroll() {
        autoScrollView.stopAutoScroll()
        autoScrollViewH.stopAutoScroll()
    }

    /**
     * With no text, this does nothing; otherwise it only resets currentIndex to 0.
     */
    fun initDefaultLayout() {
        if (fullText.isEmpty()) return
        currentIndex = 0
    }

    private lateinit var btnAddDialogs: TextView  //添加文案按钮
    private lateinit var llAll: RelativeLayout //提词布局flv
    private lateinit var imageSetting: IconTextView //设置
    private lateinit var imageSettingH: IconTextView //设置
    private lateinit var imageRotation: IconTextView //切换横竖布局
    private lateinit var imageRotationH: IconTextView //切换横竖布局
    private lateinit var imageSuofang: IconTextView //缩放
    private lateinit var imageSuofangH: IconTextView //缩放
    private lateinit var image_destroy: IconTextView //销毁
    private lateinit var image_destroyH: IconTextView //销毁
    private lateinit var imageReset: IconTextView //编辑
    private lateinit var imageResetH: IconTextView //编辑
    private lateinit var rlHeng: RelativeLayout//横向
    private lateinit var rlShu: RelativeLayout//竖向
    /**
     * 成员变量
     */
    private var currentState: Int = 0
    /**
     * Base size for ScaleListener and the bounds for MoveListener. Both start at 0 and change only
     * when a resize gesture ends.
     */
    private var currentWidth: Int = 0
    private var currentHeight: Int = 0
    /**
     * Counts taps on imageRotation. Its parity sets rlHeng's rotation, and pauseRecognize uses it
     * to choose which panel to restore.
     */
    private var rotationSize: Int = 0//记录当前横竖的值 左旋 右旋 根据是横屏 或 竖屏 存对应的值
    private var rotationSizeh: Int = 0//记录当前横竖的值 左旋 右旋 根据是横屏 或 竖屏 存对应的值
    private var textType: Int = 0//记录是 手动 0 或 自动 1
    /**
     * Told when a drag or a resize ends.
     */
    private var listener: onActionUpListener? = null
    /**
     * White unless the stored color is non-zero. pauseRecognize restores it after highlighting.
     */
    private var contentOriginColor = Color.WHITE
    private lateinit var tvVertical: VerticalTextView
    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }
    private val mMemberFeatureManager by lazy {
        MemberFeatureManager.getInstance()
    }
    /**
     * Read once, on first use. It is the right-hand limit for resizing and dragging.
     */
    private val screenWidth by lazy {
        ScreenUtils.getScreenWidth()
    }

    /**
     * Set by showView. 0 makes the tips follow the scroll mode; any other value makes them follow
     * VIP status.
     */
    private var type: Int = 0

    /**
     * Uses the real screen height, read once, as the bottom limit for resizing and dragging.
     */
    private val screenHeight by lazy {
        ScreenUtils.getRealScreenHeight()
    }
    /**
     * Remaining free milliseconds, taken when notVipStart begins the countdown.
     */
    private var unUsedTime: Long = 0


    interface onActionUpListener {
        /**
         * 移动时候up
         */
        fun moveUp()

        /**
         * 缩放时候up
         * @param w 新的提词框宽度
         * @param h 新的提词框高度
         */
        fun scaleUp(w: Int, h: Int)
    }

    /**
     * Every constructor ends in initViews, so the layout is inflated however the view is created.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Inflating with attachToRoot true makes the panels children of this FrameLayout. Each !!
     * throws if the layout lacks that id. Click handlers are wired last, after every view field
     * has been assigned.
     */
    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_procedure, this, true)
        btnAddDialogs = findViewById(R.id.btnAddDialogs)!!
        llAll = findViewById(R.id.ll_all)!!
        rlHeng = findViewById(R.id.rl_heng)!!
        rlShu = findViewById(R.id.rl_shu)!!
        tvTipH = findViewById(R.id.tvTipH)!!
        tvTip = findViewById(R.id.tvTip)!!
        tvContent = findViewById(R.id.tv_content)!!
        tvVertical = findViewById(R.id.tv_vertical)!!
        image_destroy = findViewById(R.id.image_destroy)!!
        image_destroyH = findViewById(R.id.image_h_destroy)!!
        imageRotation = findViewById(R.id.image_rotation)!!
        imageRotationH = findViewById(R.id.image_h_rotation)!!
        // The rotation, settings, edit and resize buttons of both panels start hidden.
        imageRotation.visibility = View.GONE
        imageRotationH.visibility = View.GONE
        imageSetting = findViewById(R.id.image_setting)!!
        imageSettingH = findViewById(R.id.image_h_setting)!!
        imageSetting.visibility = View.GONE
        imageSettingH.visibility = View.GONE
        imageReset = findViewById(R.id.image_reset)!!
        imageResetH = findViewById(R.id.image_h_reset)!!
        imageReset.visibility = View.GONE
        imageResetH.visibility = View.GONE
        imageSuofang = findViewById(R.id.image_suofang)!!
        imageSuofangH = findViewById(R.id.image_h_suofang)!!
        imageSuofang.visibility = View.GONE
        imageSuofangH.visibility = View.GONE
        autoScrollView = findViewById(R.id.autoScrollView)!!
        autoScrollViewH = findViewById(R.id.autoScrollViewh)!!
        // textType is read here and read again in setScrolled(), so it follows the current
        // TEXT_TYPE.
        textType = mmkv?.decodeInt("TEXT_TYPE", 0) ?: 0
        // The tips are shown before the mode is applied, based on the same stored TEXT_TYPE.
        showTipView()
        // In auto mode the speed is fixed at 50 here. A saved TEXT_SPEED is applied only when the
        // speed item changes.
        if (textType == 1) {
            autoScrollView.setOpenScroll(true)
            autoScrollViewH.setOpenScroll(true)
            autoScrollView.setSpeed(50)
            autoScrollViewH.setSpeed(50)
        } else {
            autoScrollView.setOpenScroll(false)
            autoScrollViewH.setOpenScroll(false)
            autoScrollView.setScrolled(false)
            autoScrollViewH.setScrolled(false)
        }
        // Any stored size of 0 or less becomes 10sp before it is applied to both text views.
        var xfTvSize = mmkv?.decodeInt("xfTvSize") ?: 16
        if (xfTvSize <= 0) {
            xfTvSize = 10 // 设置默认值，确保字体大小不会为0
        }
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, xfTvSize.toFloat())
        tvVertical.setTextSize(TypedValue.COMPLEX_UNIT_SP, xfTvSize.toFloat()) // 同步设置竖排字体大小
        val xfTvClr = mmkv?.decodeInt("xfTvClr") ?: -0x333334
        // A stored 0 counts as not set and keeps white.
        contentOriginColor = if (xfTvClr == 0) contentOriginColor else xfTvClr
        logObject("浮窗 字体 颜色 $xfTvClr")
        tvContent.setTextColor(contentOriginColor)
        tvVertical.setTextColor(contentOriginColor) // 同步设置竖排文字颜色
        mmkv?.decodeInt("xfBgAlpha") // 读取设置但暂不处理
        // 240 of 255, so the background is slightly see-through.
        llAll.background.alpha = 240 // 设置llAll背景的透明度
        // "RIGHT" moves state 0 to 1, which shows rlHeng animated to 180°. Any other non-empty
        // value moves to 3, which shows rlHeng at 0°. An empty value leaves the state at 0 without
        // calling updateView.
        val s = mmkv.decodeString("RIGHT_OR_LEFT", "")
        logObject("旋转角度$s")
        if (!s.isNullOrEmpty()) {
            if (s == "RIGHT") {
                rotate(1)
            } else {
                rotate(-1)
            }
        }
        onViewClick()
    }

    private fun rotate(direction: Int) {
        // Adding 4 keeps the result non-negative: from 0 with -1, (0-1+4)%4 = 3; from 3 with +1,
        // 8%4 = 0.
        currentState = (currentState + direction + 4) % 4
        updateView()
    }

    /**
     * 根据当前旋转状态切换横竖布局
     */
    private fun updateView() {
        // States 0 and 2 show rlShu at 0° and 180°; states 1 and 3 show rlHeng at 180° and 0°.
        // Only the panel being shown is animated.
        when (currentState) {
            0 -> {
                animateRotation(rlShu, 0f)
                rlShu.visibility = VISIBLE
                rlHeng.visibility = GONE
                rlShu.rotation = 0f
            }
            1 -> {
                animateRotation(rlHeng, 180f)
                rlShu.visibility = GONE
                rlHeng.visibility = VISIBLE
            }
            2 -> {
                animateRotation(rlShu, 180f)
                rlShu.visibility = VISIBLE
                rlHeng.visibility = GONE
            }
            3 -> {
                animateRotation(rlHeng, 0f)
                rlShu.visibility = GONE
                rlHeng.visibility = VISIBLE
            }
        }
    }

    private fun animateRotation(view: View, targetRotation: Float) {
        // Runs a 200 ms decelerating animation from the current angle, and only when the view is
        // not already at the target.
        if (view.rotation != targetRotation) {
            val animator = ObjectAnimator.ofFloat(view, "rotation", view.rotation, targetRotation)
            animator.duration = 200
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }
    }


    private fun showSettingDialog() {
        // These are global DialogX settings, so they also apply to every DialogX dialog shown
        // after this.
        DialogX.implIMPLMode = DialogX.IMPL_MODE.WINDOW
        DialogX.globalHoverWindow = true
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_float_window_setting) {
            override fun onBind(dialog: CustomDialog?, view: View?) {
                view?.findViewById<View>(R.id.ivClose)?.setOnClickListener { dialog?.dismiss() }
                //初始化设置列表 RecyclerView
                view?.findViewById<RecyclerView>(R.id.rvList)?.apply {
                    // A decoration is added each time, but the RecyclerView is newly bound for
                    // each dialog. setList replaces the adapter's whole list with a fresh copy of
                    // the defaults.
                    this.adapter = mTextConfigAdapter
                    this.addItemDecoration(SpaceItemDecoration(15))
                    layoutManager = LinearLayoutManager(this.context)
                    val list = mutableListOf<TextFloatConfigData>()
                    // When speech recognition is available, speed items are left out; otherwise
                    // every default config is listed.
                    if (SpeechRecognizerUtils.isRecognitionAvailable()) {
                        TextConfigSource.getDefaultConfigs().forEach {
                            if (it.type != TextFloatConfigData.TYPE_SPEED) {
                                list.add(it)
                            }
                        }
                    } else {
                        TextConfigSource.getDefaultConfigs().forEach {
                            run {
                                list.add(it)
                            }
                        }

                    }
                    mTextConfigAdapter.setList(list)
                }
            }
        }, CustomDialog.ALIGN.BOTTOM).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {}).setCancelable(true)
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun onViewClick() {
        //设置
        imageSetting.setOnClickListener {
            showSettingDialog()
        }
        imageSettingH.setOnClickListener {
            showSettingDialog()
        }
        // Acts only in auto mode. Each scroll view's scrolled flag is inverted on its own, so
        // views that match stay matched.
        autoScrollView.setOnDoubleClickListener({
            logObject("autoScrollView双击---")
            if (!mStartRead) {
                logObject(" tvContent.setOnDoubleClickListener")
                if (autoScrollView.isScrolled()) {
                    autoScrollView.setScrolled(false)
                } else {
                    autoScrollView.setScrolled(true)
                }
                if (autoScrollViewH.isScrolled()) {
                    autoScrollViewH.setScrolled(false)
                } else {
                    autoScrollViewH.setScrolled(true)
                }
            }
        })
        // Same toggle as the vertical panel's double-tap, so a double-tap on either panel pauses
        // or resumes both.
        autoScrollViewH.setOnDoubleClickListener({
            logObject("autoScrollViewH双击---")
            if (!mStartRead) {
                logObject(" tvVertical.setOnDoubleClickListener")
                if (autoScrollView.isScrolled()) {
                    autoScrollView.setScrolled(false)
                } else {
                    autoScrollView.setScrolled(true)
                }
                if (autoScrollViewH.isScrolled()) {
                    autoScrollViewH.setScrolled(false)
                } else {
                    autoScrollViewH.setScrolled(true)
                }
            }
        })

        // Each tap shows rlHeng and flips it between 0° and 180°. The first tap makes rotationSize
        // 1, which gives 180°.
        imageRotation.setOnClickListener {
            rotationSize++
            when (rotationSize % 2) {
                0 -> {
                    rlHeng.visibility = VISIBLE
                    rlShu.visibility = GONE
                    rlHeng.rotation = 0f
                }
                1 -> {
                    rlHeng.visibility = VISIBLE
                    rlShu.visibility = GONE
                    rlHeng.rotation = 180f
                }
            }
        }
        // Each tap shows rlShu, flips it between 0° and 180°, and then restores the window size.
        imageRotationH.setOnClickListener {
            rotationSizeh++
            when (rotationSizeh % 2) {
                0 -> {
                    rlShu.visibility = VISIBLE
                    rlHeng.visibility = GONE
                    rlShu.rotation = 0f
                }
                1 -> {
                    rlShu.visibility = VISIBLE
                    rlHeng.visibility = GONE
                    rlShu.rotation = 180f
                }
            }
            // 恢复保存的尺寸，未保存时使用默认尺寸
            var newWidth = ScreenUtils.dp2px(330)
            var newHeight = ScreenUtils.dp2px(300)
            // When xfsWidth is non-zero, both width and height come from the store, with xfsHeight
            // read unchecked. Otherwise the size is 330 x 300 dp.
            if (mmkv?.decodeInt("xfsWidth") != 0) {
                mmkv?.let { newWidth = it.decodeInt("xfsWidth") }
                mmkv?.let { newHeight = it.decodeInt("xfsHeight") }
            }
            // Changes the existing layout params in place, so the view must already have them from
            // its parent.
            layoutParams.width = newWidth
            layoutParams.height = newHeight
            requestLayout()
        }
    }


    /**
     * 0 rotates forward; any other value rotates back.
     */
    fun rotation90(type: Int) {
        if (type == 0) {
            rotate(1)
        } else {
            rotate(-1)

        }
    }


    /**
     * 设置编辑按钮
     */
    fun gotoEditView(onClick: () -> Unit) {
        // The host callback runs before the edit activity opens with the current pId.
        imageReset.setOnClickListener {
            onClick.invoke()
            context.startDialogueLinesEditActivity(pId, true)
        }
        imageResetH.setOnClickListener {
            onClick.invoke()
            context.startDialogueLinesEditActivity(pId, true)
        }
    }

    /**
     * 设置手指抬起事件
     * */
    fun setOnActionUpListener(listener: onActionUpListener) {
        this.listener = listener
    }

    /**
     * 设置文案
     */
    fun setContent(id: Long, content: String) {
        // Both text views get the same text. The add button is visible only when the text is
        // empty.
        pId = id
        pContent = content
        fullText = content
        tvContent.text = content
        tvVertical.text = content
        btnAddDialogs.visibility = if (content.isEmpty()) VISIBLE else GONE
    }

    /**
     * 获取缩放View
     */
    fun getResizeView(): View {
        // The host attaches its own touch handling to this resize handle.
        return imageSuofang
    }

    fun getResizeViewH(): View {
        return imageSuofangH
    }

    /**
     * 缩放监听器
     */
    private inner class ScaleListener : View.OnTouchListener {
        private var downX = 0
        private var downY = 0
        var movedX = 0
        var movedY = 0

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.rawX.toInt()
                    val moveY = event.rawY.toInt()
                    movedX = moveX - downX
                    movedY = moveY - downY
                    if (currentWidth + movedX >= screenWidth) {
                        layoutParams.width = screenWidth
                    } else {
                        layoutParams.width = currentWidth + movedX
                    }
                    if (currentHeight + movedY >= screenHeight) {
                        layoutParams.height = screenHeight
                    } else {
                        layoutParams.height = currentHeight + movedY
                    }
                    requestLayout()
                }

                MotionEvent.ACTION_UP -> {
                    // Saves the final size under xfsWidth and xfsHeight, which the imageRotationH
                    // handler reads back, then reports it to the listener.
                    currentWidth = layoutParams.width
                    currentHeight = layoutParams.height
                    mmkv?.encode("xfsWidth", currentWidth)
                    mmkv?.encode("xfsHeight", currentHeight)
                    listener?.scaleUp(currentWidth, currentHeight)
                }
            }
            return true
        }
    }

    /**
     * Moves the view by changing its margins, using the distance since the previous event because
     * lastX and lastY are updated on every move.
     */
    private inner class MoveListener : View.OnTouchListener {
        private var lastX = 0
        private var lastY = 0

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.rawX.toInt()
                    val moveY = event.rawY.toInt()
                    val deltaX = moveX - lastX
                    val deltaY = moveY - lastY
                    lastX = moveX
                    lastY = moveY
                    // The cast throws unless the parent uses margin layout params.
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // Left is clamped to 0..screenWidth-currentWidth. For example, width 1080,
                    // view 600, margin 450 and a delta of 100 gives 480.
                    val toLeft = if (params.leftMargin + deltaX < 0) {
                        0
                    } else if (params.leftMargin + deltaX > screenWidth - currentWidth) {
                        screenWidth - currentWidth
                    } else {
                        params.leftMargin + deltaX
                    }
                    // Top is clamped to 0..screenHeight-currentHeight-240, which keeps
                    // DEFAULT_HEIGHT_CONSTRAINT pixels free at the bottom.
                    val topY = if (params.topMargin + deltaY < 0) {
                        0
                    } else if (params.topMargin + deltaY > (screenHeight - currentHeight - DEFAULT_HEIGHT_CONSTRAINT)) {
                        (screenHeight - currentHeight - DEFAULT_HEIGHT_CONSTRAINT)
                    } else {
                        params.topMargin + deltaY
                    }
                    logObject("左边----$toLeft")
                    params.leftMargin = toLeft
                    params.topMargin = topY
                    // Assigning the params back makes the view lay out again at the new margins.
                    layoutParams = params
                }

                MotionEvent.ACTION_UP -> {
                    listener?.moveUp()
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                }
            }
            return true
        }
    }


    /**
     * 获取关闭的view
     */
    fun getCloseView(onClick: () -> Unit): View {
        // Each close button stops scrolling on both panels before the host callback runs. Only the
        // vertical button is returned; getCloseViewH returns the other one.
        image_destroy.setOnClickListener {
            if (autoScrollView.isScrolled()) {
                autoScrollView.setScrolled(false)
            }
            if (autoScrollViewH.isScrolled()) {
                autoScrollViewH.setScrolled(false)
            }
            onClick.invoke()
        }
        image_destroyH.setOnClickListener {
            if (autoScrollView.isScrolled()) {
                autoScrollView.setScrolled(false)
            }
            if (autoScrollViewH.isScrolled()) {
                autoScrollViewH.setScrolled(false)
            }
            onClick.invoke()
        }
        return image_destroy
    }


    /**
     * 销毁方法
     */
    fun destroy() {
        // Cancels the countdown without saving usedTime, which notVipStop does save, and returns
        // both panels to the top.
        mCountdownTimerUtil?.cancel()
        mCountdownTimerUtil = null
        autoScrollView.reset()
        autoScrollViewH.scrollToTop()
    }

    /**
     * 开始说话
     */
    fun startReading() {
        // Only registers the speech-result callback; reading starts when results arrive.
        initSpeechRecognizer()
    }

    private fun startAudioRecognize() {}

    /**
     * 恢复原始文案与颜色并回到顶部
     */
    private fun pauseRecognize() {
        // An even rotationSize restores tvContent and autoScrollView; an odd one restores
        // tvVertical and autoScrollViewH. The text is replaced with pContent.
        if (rotationSize % 2 == 0) {
            tvContent.text = pContent
            tvContent.setTextColor(contentOriginColor)
            autoScrollView.reset()
        } else {
            tvVertical.text = pContent
            tvVertical.setTextColor(contentOriginColor)
            autoScrollViewH.scrollToTop()
        }
    }

    /**
     * 注册识别结果回调，手动模式下高亮识别到的文字
     */
    private fun initSpeechRecognizer() {
        // The mode is read again each time, so highlighting follows the TEXT_TYPE stored when
        // reading starts.
        mStartRead = mmkv.decodeInt("TEXT_TYPE", 0) != 1
        RecordTranslateManager.getInstance().setCallback(object : RecordTranslateManager.RecordListener {
            override fun onResult(result: String?) {
                super.onResult(result)
                // A null result becomes an empty string.
                val text = result?.formatResult() ?: ""
                logObject("返回内容:$text")
                // In manual mode both text views highlight against their own current text and pass
                // their own scroll container.
                if (mStartRead) {
                    tvVertical.highlightReadTextWithErrorTolerance(tvVertical, autoScrollViewH, tvVertical.text.toString(), text)
                    tvContent.highlightReadTextWithErrorTolerance(tvContent, autoScrollView, tvContent.text.toString(), text)
                }
            }
        })
    }

    /**
     * 展示竖屏和横屏的tip
     */
    private fun showTipView() {
        // With type 0, the tips show only in auto mode. With any other type, they show only for
        // users who are not VIP.
        val currentTextType = mmkv.decodeInt("TEXT_TYPE", 0)
        logObject("----------$type-----${currentTextType == 1}")
        if (type == 0) {
            tvTip.visibility = if (currentTextType == 1) VISIBLE else GONE
            tvTipH.visibility = if (currentTextType == 1) VISIBLE else GONE
        } else {
            val isVip = VipStatusManager.getInstance().isVip()
            tvTip.visibility = if (!isVip) VISIBLE else GONE
            tvTipH.visibility = if (!isVip) VISIBLE else GONE
        }
    }

    /**
     * Sets the double-tap hint text; a running countdown overwrites it on each tick.
     */
    fun showView(type: Int = 0) {
        this.type = type
        showTipView()
        tvTipH.text = "双击暂停/开始提词"
        tvTip.text = "双击暂停/开始提词"
    }

    /**
     * Puts both scroll views in line with the stored mode: scrolled only when TEXT_TYPE is 1.
     */
    fun setScrolled() {
        textType = mmkv.decodeInt("TEXT_TYPE", 0)
        autoScrollView.setScrolled(textType == 1)
        autoScrollViewH.setScrolled(textType == 1)
    }

    /**
     * 获取关闭的view
     */
    fun getCloseViewH(): View {
        return image_destroyH
    }

    fun setFloatingManager(floatingWindowManager: FloatingWindowManager) {
        this.mFloatingWindowManager = floatingWindowManager
    }

    /**
     * The used time is saved before the timer is cancelled and dropped.
     */
    fun notVipStop() {
        logObject("MemberFeatureManager 每次已用时间:$usedTime")
        mMemberFeatureManager.saveUsedTime(usedTime)
        mCountdownTimerUtil?.cancel()
        mCountdownTimerUtil = null
    }

    fun notVipStart() {
        unUsedTime = mMemberFeatureManager.getUnUsedTime()
        // Counts down unUsedTime with 1 s ticks. For example, 600000 ms remaining at start and
        // 540000 now gives usedTime 60000. When it finishes, usedTime is saved and
        // PauseRecordEvent(true) is posted on the default EventBus.
        mCountdownTimerUtil = CountdownTimerUtil(unUsedTime, 1000, { formattedTime, remainingMillis ->
            usedTime = unUsedTime - remainingMillis
            tvTipH.text = "今日免费时长$formattedTime"
            tvTip.text = "今日免费时长$formattedTime"
        }, {
            logObject("MemberFeatureManager 倒计时结束 强制暂停 已用时间:$usedTime")
            mMemberFeatureManager.saveUsedTime(usedTime)
            EventBus.getDefault().post(PauseRecordEvent(true))
        })
        mCountdownTimerUtil?.start()
    }

    companion object {

        private const val TAG: String = "ProcedureView"

        private const val DEFAULT_X: Int = 14
        private const val DEFAULT_Y: Int = 20

        const val DEFAULT_WIDTH: Int = 300
        const val DEFAULT_HEIGHT: Int = 330
        /**
         * Pixels kept free at the bottom of the screen when MoveListener clamps the top margin.
         */
        const val DEFAULT_HEIGHT_CONSTRAINT: Int = 240
        const val DEFAULT_BG_ALPHA: Int = 240

    }

}
