/*
 * Builds a floating teleprompter panel that the user can drag and resize, and that shows one saved
 * dialog's text in either of two layouts, rlHeng or rlShu, each with its own scroll view and
 * buttons. initView inflates the layout, applies the stored mode, text size and color, and wires
 * the touch and click listeners. The host then calls initDefaultLayout to subscribe to EventBus
 * and install the speech callback, and calls destroy to undo this. Text arrives through
 * setContent, from the picker dialog or a DialogUpdatedEvent. Settings rows post
 * TextFloatConfigData events back into showTextConfigDataMessage, and non-VIP time is counted by
 * notVipStart and notVipStop.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.cyranor.camera.adapter.FloatSelectAdapter
import com.cyranor.camera.adapter.TextConfigFloatWindowAdapter
import com.cyranor.camera.data.DialogEntity
import evmera.data.local.db.DialogDatabaseHelper
import com.cyranor.camera.entity.TextFloatConfigData
import app.dialogue.data.event.DialogUpdatedEvent
import com.cyranor.camera.utils.CountdownTimerUtil
import com.cyranor.camera.utils.FloatingWindowManager
import com.cyranor.camera.utils.MemberFeatureManager
import com.cyranor.camera.utils.MMKV
import com.cyranor.camera.utils.ScreenUtils
import com.cyranor.camera.utils.RecordTranslateManager
import com.cyranor.camera.utils.TextConfigSource
import com.cyranor.camera.utils.VipStatusManager
import com.cyranor.camera.utils.formatResult
import com.cyranor.camera.utils.logObject
import com.cyranor.camera.utils.setOnDoubleClickListener
import com.cyranor.camera.utils.startDialogueLinesEditActivity
import com.cyranor.camera.utils.showSystemToast
import com.cyranor.cameralibrary.R
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MoveListener casts layoutParams to ViewGroup.MarginLayoutParams and moves the panel by changing
 * its margins, so the parent must give this view margin-capable params.
 */
class CameraFloatWindowView : FrameLayout {

    private lateinit var llAll : RelativeLayout
    private lateinit var imageRotation : IconTextView
    private lateinit var imageRotationH : IconTextView
    private lateinit var imageReset : IconTextView
    private lateinit var imageResetH : IconTextView
    private lateinit var imageSetting : IconTextView
    private lateinit var imageSettingH : IconTextView
    private lateinit var imageSuofang : IconTextView
    private lateinit var imageSuofangH : IconTextView
    private lateinit var imageDestroy : IconTextView

    private lateinit var imageDestroyH : IconTextView

    /**
     * Paired with tvTip: every path that sets one tip's text or visibility sets the other the same
     * way.
     */
    private lateinit var verticalTipView : VerticalTextView
    /**
     * rlHeng and rlShu are alternative layouts. After any rotation handler runs, exactly one of
     * them is VISIBLE and the other is GONE.
     */
    private lateinit var rlHeng : RelativeLayout
    /**
     * Visible only while the current text is empty. Tapping it opens the dialog picker.
     */
    lateinit var btnAddDialogs : TextView
    private lateinit var rlShu : RelativeLayout
    private lateinit var tvTip : TextView
    /**
     * tvContent and tvVertical always get the same text, size and color. tvContent is paired with
     * autoScrollView and tvVertical with autoScrollViewH in the highlight call.
     */
    private lateinit var tvContent : HighlightTextView
    private lateinit var tvVertical : VerticalTextView
    private lateinit var autoScrollView: AutoScrollView

    private lateinit var autoScrollViewH: AutoHScrollView
    /**
     * Step counter in 0..3 used by rotation90. It is separate from the two tap counters below,
     * which only choose 0 or 180 degrees by their parity.
     */
    private var rotationState = 0
    private var horizontalRotationState = 0
    private var verticalRotationState = 0
    /**
     * Read from TEXT_TYPE only in initView. A value of 1 starts recording and opens scrolling.
     * setScrolled still uses this value after a later mode change.
     */
    private var textType: Int = 0

    /**
     * Set by showView. 0 makes showTipView follow TEXT_TYPE, and any other value makes it follow
     * VIP status.
     */
    private var type: Int = 0

    // MMKV实例
    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }
    // 会员功能管理器
    private val memberFeatureManager: MemberFeatureManager by lazy {
        MemberFeatureManager.getInstance()
    }

    // 屏幕尺寸
    private  val screenWidth: Int by lazy {
        ScreenUtils.getScreenWidth()
    }
    private  val screenHeight: Int by lazy {
        ScreenUtils.getScreenHeight()
    }

    /**
     * One adapter kept for the life of the view. Each settings dialog reuses it, so rows inserted
     * or removed by TYPE_TEXT events persist between openings.
     */
    private val textConfigAdapter: TextConfigFloatWindowAdapter by lazy {
        TextConfigFloatWindowAdapter()
    }
    // 原始内容颜色，默认为白色
    private var contentOriginColor: Int = Color.WHITE
    // 剩余时间
    private var unUsedTime: Long = 0
    // 已使用时间
    private var usedTime: Long = 0


    // 倒计时工具类
    private var countdownTimer: CountdownTimerUtil? = null
    // 对话ID
    private var dialogsId: Long = -1

    private var floatingWindowManager : FloatingWindowManager? = null

    // 原始内容
    private var contentText: String = ""
    /**
     * Tracks contentText. It is only read by reset, which skips its work while it is empty.
     */
    private var lastContent: String = ""
    // 当前内容索引
    private var currentIndex = 0
    // 重置监听器
    private var resetListener: (() -> Unit)? = null


    // 开始读取
    private var mStartRead : Boolean = true
    // 拖动监听器
    private var listener: onActionUpListener? = null

    /**
     * Every constructor calls initView, so all lateinit children are bound before any public
     * method can run.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    /**
     * Current panel size in pixels. It is 0 until initDefaultLayout sets 330x300dp, and is then
     * updated when a resize gesture ends. The drag clamp and the resize math both start from these
     * values.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    private fun initView() {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below resolve on it.
        LayoutInflater.from(context).inflate(R.layout.view_procedure, this@CameraFloatWindowView, true)
        btnAddDialogs = findViewById<TextView>(R.id.btnAddDialogs)
        llAll = findViewById<RelativeLayout>(R.id.ll_all)
        rlHeng = findViewById<RelativeLayout>(R.id.rl_heng)
        rlShu = findViewById<RelativeLayout>(R.id.rl_shu)
        verticalTipView = findViewById<VerticalTextView>(R.id.tvTipH)
        tvTip = findViewById<TextView>(R.id.tvTip)
        tvContent = findViewById<HighlightTextView>(R.id.tv_content)
        tvVertical = findViewById<VerticalTextView>(R.id.tv_vertical)
        imageDestroy = findViewById<IconTextView>(R.id.image_destroy)
        imageDestroyH = findViewById<IconTextView>(R.id.image_h_destroy)
        imageRotation = findViewById<IconTextView>(R.id.image_rotation)
        imageRotationH = findViewById<IconTextView>(R.id.image_h_rotation)
        imageSetting = findViewById<IconTextView>(R.id.image_setting)
        imageSettingH = findViewById<IconTextView>(R.id.image_h_setting)

        imageReset = findViewById<IconTextView>(R.id.image_reset)
        imageResetH = findViewById<IconTextView>(R.id.image_h_reset)

        imageSuofang = findViewById<IconTextView>(R.id.image_suofang)
        imageSuofangH = findViewById<IconTextView>(R.id.image_h_suofang)

        autoScrollView = findViewById<AutoScrollView>(R.id.autoScrollView)
        autoScrollViewH = findViewById<AutoHScrollView>(R.id.autoScrollViewh)

        textType = mmkv?.getInt("TEXT_TYPE") ?: 0

        // At this point type is still 0, so the tips follow the stored TEXT_TYPE.
        showTipView()

        // TEXT_TYPE 1 opens both scroll views and starts recording. Any other value stops
        // recording and closes scrolling.
        if(textType == 1){
            autoScrollView.setOpenScroll(true)
            autoScrollViewH.setOpenScroll(true)
            // A speed of 50 matches a speed slider progress of 50 under the TYPE_SPEED formula,
            // which stores 100 minus the progress.
            autoScrollView.setSpeed(50L)
            autoScrollViewH.setSpeed(50L)
            // 开始语音识别
            RecordTranslateManager.getInstance().startRecording()
        }else{
            RecordTranslateManager.getInstance().stopRecording()
            autoScrollView.setOpenScroll(false)
            autoScrollViewH.setOpenScroll(false)

            autoScrollView.setScrolled(false)
            autoScrollViewH.setScrolled(false)
        }


        // A stored size of zero or less falls back to 10sp. For example, a saved 0 gives 10sp,
        // while a saved 22 is used as is.
        var size = mmkv?.getInt("xfTvSize") ?: 16
        if (size <= 0) {
            size = 10
        }
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        tvVertical.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())


        // 字体颜色，默认为浅灰色
        contentOriginColor = mmkv.getIntOrDefault("xfTvClr", Color.LTGRAY)
        logObject("浮窗 字体 颜色 ${Color.LTGRAY}")
        tvContent.setTextColor(contentOriginColor)
        tvVertical.setTextColor(contentOriginColor)

        // 透明度
        mmkv?.getInt("xfBgAlpha")

        // Fixed alpha of 240 on the 0..255 drawable scale, so the background is slightly
        // see-through.
        llAll.background.alpha = DEFAULT_BG_ALPHA


        setupListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        btnAddDialogs.setOnClickListener {
            showDialogsList()
            GravityEngineAutoTrackHelper.trackViewOnClick(it)
        }
        imageSetting.setOnClickListener {
            showSettingDialog()
            GravityEngineAutoTrackHelper.trackViewOnClick(it)
        }
        imageSettingH.setOnClickListener {
            showSettingDialog()
            GravityEngineAutoTrackHelper.trackViewOnClick(it)
        }
        // Either scroll view's double tap flips both views' scrolled flags. Two views that start
        // in the same state therefore stay in step. Nothing changes while mStartRead is true.
        autoScrollView.setOnDoubleClickListener({
            logObject("autoScrollView双击---")
            if (mStartRead) {
                return@setOnDoubleClickListener
            }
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
        })
        autoScrollViewH.setOnDoubleClickListener({
            logObject("autoScrollViewH双击---")
            if (mStartRead) {
                return@setOnDoubleClickListener
            }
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
        })
        imageRotation.setOnClickListener {
            onRotationClick(it)
        }
        imageRotationH.setOnClickListener {
            onVerticalRotateClick(it)
        }

        // Touches on the panel body move it. Each resize handle gets its own ScaleListener
        // instance, so each keeps its own touch origin.
        setOnTouchListener(MoveListener())
        imageSuofang.setOnTouchListener(ScaleListener())
        imageSuofangH.setOnTouchListener(ScaleListener())
    }

    /**
     * Counts taps and shows rlHeng. An odd count turns it to 180 degrees and an even count back to
     * 0: the first tap gives 180 and the second gives 0. rotationState is not touched.
     */
    private fun onRotationClick(view: View) {
        horizontalRotationState++
        if (horizontalRotationState % 2 == 1) {
            rlHeng.visibility = View.VISIBLE
            rlShu.visibility = View.GONE
            rlHeng.rotation = 180f
        } else if (horizontalRotationState % 2 == 0) {
            rlHeng.visibility = View.VISIBLE
            rlShu.visibility = View.GONE
            rlHeng.rotation = 0f
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Does the same for rlShu, then resizes the panel. It uses the size saved by the last resize
     * gesture, or 330x300dp when no width has been saved.
     */
    private fun onVerticalRotateClick(view: View) {
        verticalRotationState++
        if (verticalRotationState % 2 == 1) {
            rlShu.visibility = View.VISIBLE
            rlHeng.visibility = View.GONE
            rlShu.rotation = 180f
        } else if (verticalRotationState % 2 == 0) {
            rlShu.visibility = View.VISIBLE
            rlHeng.visibility = View.GONE
            rlShu.rotation = 0f
        }
        var w = ScreenUtils.dp2px(330)
        var h = ScreenUtils.dp2px(300)
        // 使用已保存的尺寸
        if(mmkv?.getInt("xfsWidth") != 0){
            mmkv?.getInt("xfsWidth")?.let { w = it }
            mmkv?.getInt("xfsHeight")?.let { h = it }
        }
        // layoutParams must already exist, meaning the view is attached with params, before this
        // runs.
        layoutParams.width = w
        layoutParams.height = h
        requestLayout()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * 显示自定义弹框
     */
    private fun showDialogsList() {
        // Shows a bottom-aligned list of every dialog from the database. Tapping a row loads that
        // dialog's text into the panel through setContent.
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.dialog_float_window_dialogs) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<View>(R.id.ivClose)?.setOnClickListener {
                    dialog?.dismiss()
                    GravityEngineAutoTrackHelper.trackViewOnClick(it)
                }
                val rvList = v?.findViewById<RecyclerView>(R.id.rvList) ?: return
                // 构建列表适配器
                val adapter = FloatSelectAdapter()
                rvList.adapter = adapter
                var dialogs: List<DialogEntity>
                (rvList.context as AppCompatActivity).lifecycleScope.launch {
                    dialogs = DialogDatabaseHelper.getInstance().getAllDialogs()
                    adapter.setList(dialogs)
                }
                adapter.setOnItemClickListener { _, _, position ->
                    val data = adapter.getItem(position)
                    // A null content is passed on as "", which makes setContent fetch the text by
                    // id instead.
                    setContent(data.id, data.content ?: "")
                }

            }
        }).setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }


    /**
     * 显示自定义弹框
     */
    private fun showSettingDialog() {
        // These values are assigned on the DialogX class, so they stay in effect for dialogs shown
        // after this one.
        DialogX.implIMPLMode = DialogX.IMPL_MODE.WINDOW
        DialogX.globalHoverWindow = false
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.dialog_float_window_setting) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<View>(R.id.ivClose)?.setOnClickListener {
                    dialog?.dismiss()
                    GravityEngineAutoTrackHelper.trackViewOnClick(it)
                }
                val rvList = v?.findViewById<RecyclerView>(R.id.rvList) ?: return
                rvList.adapter = textConfigAdapter
                rvList.addItemDecoration(SpaceItemDecoration(15))
                rvList.layoutManager = LinearLayoutManager(rvList.context)
                // VIP users get the default rows without the speed row. Other users get all the
                // defaults.
                val items = if (VipStatusManager.getInstance().isVip()) {
                    TextConfigSource.getDefaultConfigs().filter { it.type != TextFloatConfigData.TYPE_SPEED }
                } else {
                    TextConfigSource.getDefaultConfigs()
                }
                // The adapter's existing rows win whenever they are non-empty, so the VIP filter
                // only applies the first time the dialog opens. distinct() drops rows that compare
                // equal.
                val list = (if (textConfigAdapter.data.isNotEmpty()) textConfigAdapter.data else items)
                    .distinct().toMutableList()
                textConfigAdapter.setList(list)
            }
        }, CustomDialog.ALIGN.BOTTOM)
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(true)
    }




    @SuppressLint("SetTextI18n")
    fun setContent(id: Long, content: String) {
        dialogsId = id
        var text = content
        if (text.isEmpty()) {
            text = DialogDatabaseHelper.getInstance().getDialogById(id)?.content ?: ""
        }
        contentText = text
        lastContent = text
        tvContent.text = text
        tvVertical.text = text
        logObject("setContent$text")
        logObject("setContent --${text.isEmpty()}----$id")

        // 没有内容时显示添加按钮
        btnAddDialogs.visibility = if (text.isNotEmpty()) View.GONE else View.VISIBLE
    }


    /**
     * Drags the panel by adding finger movement to its left and top margins. Each margin is
     * clamped to the screen: left stays in 0..screenWidth-viewWidth. Top stays in
     * 0..screenHeight-viewHeight-240, which keeps 240 px clear at the bottom. For example, with
     * screenWidth 1080, viewWidth 990, leftMargin 80 and dx 30, the sum of 110 exceeds 90, so left
     * becomes 90.
     */
    private inner class MoveListener : View.OnTouchListener {

        private var lastTouchX = 0
        private var lastTouchY = 0

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Raw screen coordinates are used because the view moves under the finger.
                    // Coordinates relative to the view would shift along with each margin change.
                    val mRawX = event.rawX.toInt()
                    val mRawY = event.rawY.toInt()

                    val dx = mRawX - lastTouchX
                    val dy = mRawY - lastTouchY

                    // The baseline moves on every MOVE, so each dx or dy is the step since the
                    // last event, not since the touch went down.
                    lastTouchX = mRawX
                    lastTouchY = mRawY

                    val params = layoutParams as ViewGroup.MarginLayoutParams

                    val left = if (params.leftMargin + dx < 0) {
                        0
                    } else if (params.leftMargin + dx > screenWidth - viewWidth) {
                        (screenWidth - viewWidth)
                    } else {
                        params.leftMargin + dx
                    }
                    val top =
                        if ((params.topMargin + dy) < 0) {
                            0
                        } else if (params.topMargin + dy > screenHeight - viewHeight - DEFAULT_HEIGHT_CONSTRAINT) {
                            (screenHeight - viewHeight - DEFAULT_HEIGHT_CONSTRAINT)
                        } else {
                            params.topMargin + dy
                        }
                    logObject("左边----$left")
                    params.leftMargin = left
                    params.topMargin = top
                    setLayoutParams(params)
                }

                // Sets the baseline for this gesture. Without it, the first MOVE would measure
                // from wherever the previous gesture ended.
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = event.rawX.toInt()
                    lastTouchY = event.rawY.toInt()
                }

                MotionEvent.ACTION_UP -> {
                    if (listener != null) {
                        listener?.moveUp()
                    }
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                }
            }

            // Returning true consumes the whole gesture. Without it, the MOVE and UP events would
            // not arrive after DOWN.
            return true
        }
    }

    /**
     * Resizes from the bottom-right handle. The delta is measured from the DOWN point and added to
     * viewWidth and viewHeight, which only change on UP, so the size follows the total drag
     * distance. Width and height are each capped at the screen size and kept at least 300 px.
     */
    private inner class ScaleListener : View.OnTouchListener {

        private var lastTouchX = 0
        private var lastTouchY = 0
        var movedX = 0
        var movedY = 0

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val mRawX = event.rawX.toInt()
                    val mRawY = event.rawY.toInt()

                    movedX = mRawX - lastTouchX
                    movedY = mRawY - lastTouchY

                    // Only the width sum is checked before resizing. For example, viewWidth 990
                    // with movedX 60 gives width 1050, and viewHeight 900 with movedY -700 gives
                    // 200, raised to 300.
                    if (viewWidth + movedX > 200) {
                        layoutParams.width = (
                            if (viewWidth + movedX >= screenWidth) screenWidth else viewWidth + movedX
                        ).coerceAtLeast(300)
                        layoutParams.height = (
                            if (viewHeight + movedY >= screenHeight) screenHeight else viewHeight + movedY
                        ).coerceAtLeast(300)
                    }

                    requestLayout()
                }

                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = event.rawX.toInt()
                    lastTouchY = event.rawY.toInt()
                }

                // Commits the final size so the next gesture and the drag clamp start from it. It
                // also saves the size under the keys that onVerticalRotateClick reads, then
                // reports it through scaleUp.
                MotionEvent.ACTION_UP -> {
                    viewWidth = layoutParams.width
                    viewHeight = layoutParams.height

                    mmkv?.putInt("xfsWidth", viewWidth)
                    mmkv?.putInt("xfsHeight", viewHeight)

                    listener?.scaleUp(viewWidth, viewHeight)
                }
            }

            return true
        }
    }

    /**
     * 根据事件中的ID刷新内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: DialogUpdatedEvent) {
        setContent(e.id, "")
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }


    /**
     * Undoes initDefaultLayout's EventBus registration and stops recording, the countdown and both
     * scroll views. Call it before the view is dropped.
     */
    fun destroy() {
        EventBus.getDefault().unregister(this)
        RecordTranslateManager.getInstance().stopRecording()
        countdownTimer?.cancel()
        countdownTimer = null
        autoScrollView.destroy()
        autoScrollViewH.release()
    }

    /**
     * Gesture-end callbacks: moveUp after a drag and scaleUp with the new pixel size after a
     * resize.
     */
    interface onActionUpListener {

        fun moveUp()

        fun scaleUp(w: Int, h: Int)
    }

    /**
     * Holds one listener, and each call replaces the previous one.
     */
    fun setOnActionUpListener(listener: onActionUpListener) {
        this.listener = listener
    }

    fun setResetListener(listener: () -> Unit) {
        resetListener = listener
    }

    fun setFloatingManager(floatingWindowManager: FloatingWindowManager){
        this.floatingWindowManager = floatingWindowManager
    }

    fun getDialogsId(): Long {
        return dialogsId
    }

    /**
     * The returned handle already has a ScaleListener attached, so callers get a view that resizes
     * this panel.
     */
    fun getResizeView(): View {
        return imageSuofang
    }

    fun getResizeViewH(): View {
        return imageSuofangH
    }

    fun getCloseViewH(): View {
        return imageDestroyH
    }

    /**
     * DEFAULT_BG_ALPHA is applied to the background in initView. DEFAULT_HEIGHT_CONSTRAINT is the
     * bottom margin in pixels that MoveListener keeps clear.
     */
    companion object {

        private const val TAG = "ProcedureView"

        /**
         * 默认背景透明度
         */
        const val DEFAULT_BG_ALPHA = 240

        /**
         * 拖动时底部预留高度
         */
        const val DEFAULT_HEIGHT_CONSTRAINT = 240
    }

    /**
     * 停止自动滚动
     */
    fun stopAutoScroll() {
        autoScrollView.stopAutoScroll()
        autoScrollViewH.stopAutoScroll()
    }

    /**
     * 开始自动滚动
     */
    fun startAutoScroll() {
        autoScrollView.startAutoScroll()
        autoScrollViewH.startAutoScroll()
    }

    /**
     * 设置滚动状态
     */
    fun setScrolled(){
        // Turns scrolling on only when textType, as read in initView, is 1.
        autoScrollView.setScrolled(textType == 1)
        autoScrollViewH.setScrolled(textType == 1)
    }

    /**
     * 重置当前索引
     */
    fun reset()
    {
        // With no content loaded there is nothing to rewind, so the index keeps its value.
        if(lastContent.isEmpty()){
            return
        }
        currentIndex = 0

    }

    /**
     * 根据提词类型显示提示View
     */
    private fun showTipView(){
        // Reads TEXT_TYPE afresh each time, so it reflects mode changes made after initView,
        // unlike textType.
        val savedType = mmkv.getInt("TEXT_TYPE")
        logObject("----------$type-----${savedType == 1}")
        if (type == 0) {
            tvTip.visibility = if (savedType == 1) View.VISIBLE else View.GONE
            verticalTipView.visibility = if (savedType != 1) View.GONE else View.VISIBLE
        } else {
            val isMember = VipStatusManager.getInstance().isVip()
            tvTip.visibility = if (!isMember) View.VISIBLE else View.GONE
            verticalTipView.visibility = if (isMember) View.GONE else View.VISIBLE
        }
    }

    /**
     * 旋转浮窗
     * @param type 为0时正向旋转一步，否则反向旋转一步
     */
    fun rotation90(type: Int) {
        // 0 moves rotationState one step forward through the 0..3 cycle, and any other value moves
        // it one step back.
        if (type == 0) {
            rotate(1)
        } else {
            rotate(-1)
        }
    }

    /**
     * 按步长切换旋转状态
     *
     * @param direction 旋转步长
     */
    private fun rotate(direction: Int) {
        // Adding 4 keeps the sum positive before the modulo, because Kotlin's % keeps the
        // dividend's sign. From 0 with direction -1: (0-1+4)%4 = 3, not -1.
        rotationState = (rotationState + direction + 4) % 4
        applyRotation()
    }

    /**
     * 根据 rotationState 切换横竖布局并设置其旋转角度。
     * - 0：竖向布局，0 度
     * - 1：横向布局，180 度
     * - 2：竖向布局，180 度
     * - 3：横向布局，0 度
     */
    private fun applyRotation() {
        // Only state 0 also sets the rotation directly. States 1 to 3 rely on animateRotation to
        // reach their angle.
        when (rotationState) {
            0 -> {
                animateRotation(rlShu, 0f)
                rlShu.visibility = View.VISIBLE
                rlHeng.visibility = View.GONE
                rlShu.rotation = 0f
            }

            1 -> {
                animateRotation(rlHeng, 180f)
                rlShu.visibility = View.GONE
                rlHeng.visibility = View.VISIBLE
            }

            2 -> {
                animateRotation(rlShu, 180f)
                rlShu.visibility = View.VISIBLE
                rlHeng.visibility = View.GONE
            }

            3 -> {
                animateRotation(rlHeng, 0f)
                rlShu.visibility = View.GONE
                rlHeng.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Skips the animation when the view is already at the target angle. The 10 ms duration makes
     * the turn look all but instant. The rotation property is animated through the view's own
     * rotation setter.
     */
    private fun animateRotation(view: View, targetRotation: Float) {
        if (view.rotation != targetRotation) {
            val animator = ObjectAnimator.ofFloat(view, "rotation", view.rotation, targetRotation)
            animator.duration = 10L
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }
    }

    /**
     * 显示View
     */
    fun showView(type: Int){
        // Type 0 shows the double-tap hint following TEXT_TYPE. Otherwise, VIP users see no tips
        // and other users see the free time left today, or a used-up notice. isNewDay only leads
        // to a log line here.
        this.type = type
        if (type == 0) {
            showTipView()
            verticalTipView.text = "双击暂停/开始提词"
            tvTip.text = "双击暂停/开始提词"
        } else if (VipStatusManager.getInstance().isVip()) {
            tvTip.visibility = View.GONE
            verticalTipView.visibility = View.GONE
        } else {
            if (memberFeatureManager.isNewDay()) {
                logObject("新的一天，重置用户体验时间")
            }
            tvTip.visibility = View.VISIBLE
            verticalTipView.visibility = View.VISIBLE
            if (memberFeatureManager.isTimeExceeded()) {
                verticalTipView.text = "今日免费时长已用完"
                tvTip.text = "今日免费时长已用完"
            } else {
                verticalTipView.text = "今日免费时长" + memberFeatureManager.getUnUsedTimeStr()
                tvTip.text = "今日免费时长" + memberFeatureManager.getUnUsedTimeStr()
            }
        }
    }


    /**
     * 开始朗读
     */
    fun startReading() {
        // Resets both scroll views to their starting positions.
        autoScrollView.reset()
        autoScrollViewH.resetScroll()
        autoScrollView.reset()
        autoScrollViewH.resetScroll()
    }

    private fun pauseRecognize() {
    }

    /**
     * 恢复原始内容并重新开始滚动
     */
    private fun startAudioRecognize() {
        // An even horizontalRotationState picks tvContent and its scroll view, and an odd one
        // picks tvVertical. The chosen view gets back contentText and contentOriginColor and
        // scrolls from the top.
        if (horizontalRotationState % 2 == 0) {
            tvContent.text = contentText
            tvContent.setTextColor(contentOriginColor)
            autoScrollView.reset()
        } else {
            tvVertical.text = contentText
            tvVertical.setTextColor(contentOriginColor)
            autoScrollViewH.resetScroll()
        }
    }

    /**
     * 设置重置按钮点击：回调后进入台词编辑
     */
    fun gotoEditView(onClick: () -> Unit) {
        // Both edit buttons need a chosen dialog, shown by a non-negative dialogsId. The caller's
        // onClick runs before the edit screen opens with that id.
        imageReset.setOnClickListener {
            if (dialogsId < 0L) {
                showSystemToast("请先选择台词")
                GravityEngineAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            onClick.invoke()
            context.startDialogueLinesEditActivity(dialogsId, true)
            GravityEngineAutoTrackHelper.trackViewOnClick(it)
        }
        imageResetH.setOnClickListener {
            if (dialogsId < 0L) {
                showSystemToast("请先选择台词")
                GravityEngineAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            onClick.invoke()
            context.startDialogueLinesEditActivity(dialogsId, true)
            GravityEngineAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 初始化语音识别
     */
    private fun initSpeechRecognizer() {
        // mStartRead is the inverse of TEXT_TYPE == 1. Recognition results highlight the text only
        // while it is false.
        mStartRead = mmkv.getIntOrDefault("TEXT_TYPE", 0) != 1
        // Each result is run through formatResult, with null treated as "". When mStartRead is
        // false, it is matched against both text views' current text, and each view is paired with
        // its own scroll view.
        RecordTranslateManager.getInstance().setCallback(object :
            RecordTranslateManager.RecordListener {
            override fun onResult(result: String?) {
                super.onResult(result)
                val text = result?.formatResult() ?: ""
                logObject("返回内容:$text")
                if (!mStartRead) {
                    tvVertical.highlightReadTextWithErrorTolerance(tvVertical, autoScrollViewH, tvVertical.text.toString(), text)
                    tvContent.highlightReadTextWithErrorTolerance(tvContent, autoScrollView, tvContent.text.toString(), text)
                }
            }
        })
    }

    /**
     * 初始化默认布局
     */
    fun initDefaultLayout() {
        // Call this once after construction. A second call without destroy would register the same
        // subscriber with EventBus twice, which EventBus rejects.
        EventBus.getDefault().register(this)
        initSpeechRecognizer()
        viewWidth = ScreenUtils.dp2px(330)
        viewHeight = ScreenUtils.dp2px(300)
    }


    /**
     * 非VIP用户开始计时
     */
    fun notVipStart(onEnd:()->Unit) {
        // Counts down from today's unused free time in 1 s ticks, updating both tips. usedTime is
        // the unused time minus the remaining time: 600000 ms with 450000 ms left gives 150000 ms.
        // When the count ends, the used time is saved and onEnd runs.
        unUsedTime = memberFeatureManager.getUnUsedTime()
        countdownTimer = CountdownTimerUtil(
            unUsedTime,
            1000L,
            onTick = { formattedTime, remainingMillis ->
                usedTime = unUsedTime - remainingMillis
                verticalTipView.text = "今日免费时长$formattedTime"
                tvTip.text = "今日免费时长$formattedTime"
            },
            onFinish = {
                logObject("MemberFeatureManager 倒计时结束 强制暂停 已用时间:$usedTime")
                memberFeatureManager.saveUsedTime(usedTime)
                onEnd()
            }
        )
        countdownTimer?.start()
    }


    /**
     * 非VIP用户停止计时
     */
    fun notVipStop() {
        // Saves usedTime as of the last tick, then stops the timer. A later notVipStart reads the
        // reduced unused time.
        logObject("MemberFeatureManager 每次已用时间:$usedTime")
        // 保存已使用时间
        memberFeatureManager.saveUsedTime(usedTime)
        // 取消计时器
        countdownTimer?.cancel()
        countdownTimer = null
    }

    fun getCloseView(onClick:()->Unit): View {
        // Both close buttons stop scrolling in both scroll views before calling the caller's
        // onClick. Only the first button is returned; getCloseViewH returns the second.
        imageDestroy.setOnClickListener {
            if (autoScrollView.isScrolled()) {
                autoScrollView.setScrolled(false)
            }
            if (autoScrollViewH.isScrolled()) {
                autoScrollViewH.setScrolled(false)
            }
            onClick.invoke()
            GravityEngineAutoTrackHelper.trackViewOnClick(it)
        }
        imageDestroyH.setOnClickListener {
            if (autoScrollView.isScrolled()) {
                autoScrollView.setScrolled(false)
            }
            if (autoScrollViewH.isScrolled()) {
                autoScrollViewH.setScrolled(false)
            }
            onClick.invoke()
            GravityEngineAutoTrackHelper.trackViewOnClick(it)
        }
        return imageDestroy
    }

    /**
     * 处理浮窗设置项变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showTextConfigDataMessage(item: TextFloatConfigData?) {
        // A null item maps to -1, which matches no branch, so nothing happens.
        val configType = item?.type ?: -1
        when (configType) {
            TextFloatConfigData.TYPE_TEXT -> {
                logObject("选择的->${item?.position ?: 0}")
                textConfigAdapter.data.any { it?.type == TextFloatConfigData.TYPE_SPEED }
                // Assumes TEXT_TYPE has already been saved before the event is posted. The branch
                // taken depends on the stored value, not on the item.
                if (mmkv.getIntOrDefault("TEXT_TYPE", 0) == 1) {
                    RecordTranslateManager.getInstance().startRecording()
                    showTipView()
                    autoScrollView.setOpenScroll(true)
                    autoScrollViewH.setOpenScroll(true)
                    mStartRead = false
                    autoScrollView.setScrolled(true)
                    autoScrollViewH.setScrolled(true)
                    // Inserts the speed row at index 1 only when none exists, so repeated events
                    // do not duplicate it. The list must already hold at least one row.
                    if (!textConfigAdapter.data.any { it?.type == TextFloatConfigData.TYPE_SPEED }) {
                        textConfigAdapter.addData(1, TextFloatConfigData(TextFloatConfigData.TYPE_SPEED))
                    }
                } else {
                    RecordTranslateManager.getInstance().stopRecording()
                    showTipView()
                    autoScrollView.setOpenScroll(false)
                    autoScrollViewH.setOpenScroll(false)
                    mStartRead = true
                    reset()
                    autoScrollView.setScrolled(false)
                    reset()
                    autoScrollViewH.setScrolled(false)
                    // This removes the speed row inserted above, if one is present.
                    postDelayed({
                        val speedIndex = textConfigAdapter.data.indexOfFirst { it?.type == TextFloatConfigData.TYPE_SPEED }
                        if (speedIndex >= 0) {
                            textConfigAdapter.removeAt(speedIndex)
                        }
                    }, 100L)
                }
            }

            TextFloatConfigData.TYPE_SPEED -> {
                // The slider is reversed: progress 80 gives speed 20, and a missing progress gives
                // 100. The value is saved under TEXT_SPEED.
                val speed = (100 - (item?.progress ?: 0)).toLong()
                mmkv.putLong("TEXT_SPEED", speed)
                autoScrollView.setSpeed(speed)
                autoScrollViewH.setSpeed(speed)
            }

            TextFloatConfigData.TYPE_COLOR -> {
                // Saves the color that initView reads back, with light gray as the fallback when
                // the item has none.
                mmkv.putInt("xfTvClr", item?.color ?: Color.LTGRAY)
                logObject("-----${item?.color?.toString() ?: 10000}")
                tvContent.setTextColor(item?.color ?: Color.LTGRAY)
                tvVertical.setTextColor(item?.color ?: Color.LTGRAY)
            }

            TextFloatConfigData.TYPE_SIZE -> {
                // Saves the size under the key that initView reads on the next creation.
                mmkv.putInt("xfTvSize", item?.size ?: 16)
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, item?.size?.toFloat() ?: 18f)
                tvVertical.setTextSize(TypedValue.COMPLEX_UNIT_SP, item?.size?.toFloat() ?: 18f)
            }

            TextFloatConfigData.TYPE_ROTATE -> {
                // Position 0 rotates one step forward and any other position one step back.
                rotation90(item?.position ?: 0)
            }
        }
    }

}
