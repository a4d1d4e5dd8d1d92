/*
 * Shows a view inflated from floating_view_layout as a system overlay window, and opens the
 * overlay settings screen when permission is missing. Once the window is added, dragging its body
 * moves it and dragging either resize handle of the reading view resizes it; both handlers edit
 * the one shared layoutParams object and push it through updateViewLayout. Users without VIP
 * status also get a countdown of their unused time, which stores the used part each second and
 * closes the window when time runs out. removeFloatingWindow saves the used time, stops the
 * timers, removes the view, stops the service and clears references, so createFloatingWindow can
 * build a fresh window.
 */
package com.cyranor.camera.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cyranor.camera.widget.CountDownTextView
import com.cyranor.camera.widget.FloatWindowView
import com.cyranor.cameralibrary.R
import com.cxz.teleprnmpter.event.FloatWindowTime
import com.cyranor.camera.event.FloatWindow
import org.greenrobot.eventbus.EventBus

class FloatingWindowManager(private val context: Context) {
    private var floatingView: View? = null
    private var windowManager: WindowManager? = null

    /**
     * Start point of the current gesture, shared by the resize and drag handlers; resize keeps it
     * fixed for the whole gesture, while drag moves it forward on every move event.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    /**
     * Assigned in createFloatingWindow before any touch listener is attached, so the handlers that
     * read it never find it uninitialized.
     */
    private lateinit var layoutParams: WindowManager.LayoutParams
    private var initialWidth = 0
    private var initialHeight = 0
    private var initialFloatingX = 0
    private var initialFloatingY = 0

    private var procedureView: FloatWindowView? = null
    private var countDownTextView: CountDownTextView? = null
    private var countdownTimerUtil: CountdownTimerUtil? = null
    private var floatingWindowService: FloatingWindowService? = null
    private var isFloatingWindowVisible = false
    private var content =""
    private val memberFeatureManagerLazy by lazy { MemberFeatureManager() }
    /**
     * Snapshot of the unused allowance when the timer starts; each tick subtracts the time still
     * left from it to get usedTime.
     */
    private var remainingTime:Long = 0  //剩余时间

    private val screenWidthLazy by lazy { ScreenUtils.getScreenWidth() }
    private val screenHeightLazy by lazy { ScreenUtils.getScreenHeight() }

    /**
     * Public and seeded from dp values, but each resize ACTION_DOWN overwrites them with the
     * window's real size and ACTION_UP stores the final size.
     */
    var currentWidth = ScreenUtils.dp2px(330)  // 当前宽度
    var currentHeight = ScreenUtils.dp2px(300)  // 当前高度

    protected val mmkv by lazy { PrefsStore.openDefault() }

    /**
     * Milliseconds used in the current countdown, written by each tick and read by saveUsedTime
     * when the window closes.
     */
    private var usedTime: Long = 0

    fun getFloatWindowView(): FloatWindowView? {
        return procedureView
    }

    /**
     * 调整大小的监听
     * */
    private fun onResizeTouch(view: View, event: MotionEvent): Boolean {
        // Only down, up and move are consumed; any other action returns false so the handle does
        // not claim it.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 当按下时，记录初始的宽度、高度和触摸点坐标,以及浮动窗口的初始位置
                initialWidth = layoutParams.width
                initialHeight = layoutParams.height
                currentWidth = initialWidth
                currentHeight = initialHeight
                touchStartX = event.rawX
                touchStartY = event.rawY
                logObject(this, "-------$touchStartX")
                initialFloatingX = layoutParams.x
                initialFloatingY = layoutParams.y

            }

            MotionEvent.ACTION_UP -> {
                currentWidth=layoutParams.width // 当前宽度
                currentHeight=layoutParams.height // 当前高度

            }

            // Size is currentWidth/currentHeight, taken from the window at ACTION_DOWN, plus the total offset
            // since ACTION_DOWN. For example, 600 + 150 gives 750 px. Any value at or past the
            // screen size snaps to the screen size, and the result is never below 300 px.
            MotionEvent.ACTION_MOVE -> {
                // 计算触摸点移动的距离
                val deltaX = event.rawX - touchStartX
                val deltaY = event.rawY - touchStartY

                // 更新浮动窗口的宽度和高度
                if (currentWidth + deltaX >= screenWidthLazy) {
                    layoutParams.width = screenWidthLazy.coerceAtLeast(300)  // 确保最小宽度为 300
                } else {
                    layoutParams.width = (currentWidth + deltaX.toInt()).coerceAtLeast(300)  // 确保最小宽度为 300
                }
                if(currentHeight + deltaY>=screenHeightLazy){
                    layoutParams.height = screenHeightLazy.coerceAtLeast(300)  // 确保最小高度为 300
                }else{
                    layoutParams.height = (currentHeight + deltaY.toInt()).coerceAtLeast(300)  // 确保最小高度为 300
                }


                windowManager?.updateViewLayout(floatingView, layoutParams)
            }

            else -> return false
        }
        return true
    }


    /**
     * 拖动的监听
     * */
    private fun onDragTouch(view: View, event: MotionEvent): Boolean {
        // Moves in small steps: each move adds only the offset since the previous event, then
        // resets the start point. For example, a press at x 100 followed by moves to 110 and 115
        // adds 10 and then 5 to layoutParams.x. With CENTER_HORIZONTAL gravity, x is an offset
        // from the horizontal center.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始的触摸点坐标
                touchStartX = event.rawX
                touchStartY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // 计算触摸点移动的距离
                val deltaX = event.rawX - touchStartX
                val deltaY = event.rawY - touchStartY

                // 更新浮动窗口的位置
                layoutParams.x += deltaX.toInt()
                layoutParams.y += deltaY.toInt()

                windowManager?.updateViewLayout(floatingView, layoutParams)

                // 更新触摸起点坐标
                touchStartX = event.rawX
                touchStartY = event.rawY
            }

            else -> return false
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListeners(view: View?) {
        view?.apply {
            setOnTouchListener { view, event ->
                //拉伸大小
                onResizeTouch(view, event)
            }
        }

        floatingView?.apply {
            setOnTouchListener { view, event ->
                // 拖动悬浮窗位置
                onDragTouch(view, event)
            }
        }
    }


    /**
     * Resets the stored "nowUseTime" and then counts down from the unused allowance. Example: with
     * 600000 ms left, a tick at 590000 ms until finish gives usedTime 10000, which is stored under
     * "nowUseTime". Ticks post the time label only while the user is not VIP, and the finish
     * handler closes the window only in that case too.
     */
    private fun startCountdownTimer() {
        mmkv.putString2("nowUseTime", "0")
        remainingTime = memberFeatureManagerLazy.getUnUsedTime()  // 剩余时间
        countdownTimerUtil = CountdownTimerUtil(
            remainingTime,
            1000, // 每秒回调一次
            onTick = { timeStr, millisUntilFinished ->
                // 每 1000 毫秒更新一次 UI
                usedTime = remainingTime - millisUntilFinished  // 此次已使用的时间
                mmkv.putLong2("nowUseTime", usedTime)   // 保存本次已使用的时间

                if (!VipStatusManager.getInstance().isVip) EventBus.getDefault().post(
                    FloatWindowTime(timeStr)
                )
            },
            onFinish = {
                //倒计时结束 强制退出
                logObject(
                    this,
                    "MemberFeatureManager 倒计时结束 强制暂停 已用时间:$usedTime"
                )
                if (!VipStatusManager.getInstance().isVip) {
                    EventBus.getDefault().post(
                        FloatWindowTime("00:00")
                    )
                    showMsgToast("今日免费时长已用完")
                    removeFloatingWindow()
                }

            }
        )
        countdownTimerUtil?.start()
    }

    /**
     * Hands the last tick's usedTime to MemberFeatureManager; removeFloatingWindow calls it before
     * it cancels the timer.
     */
    private fun saveUsedTime() {
        logObject(
            this,
            "MemberFeatureManager 每次已用时间:$usedTime"
        )
        memberFeatureManagerLazy.saveUsedTime(usedTime)
    }

    fun setService(service: FloatingWindowService) {
        this.floatingWindowService = service
    }

    fun createFloatingWindow() {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // Without overlay permission nothing is shown, and the caller has to call this again after
        // the user grants it.
        if (!canDrawOverlaysCompat()) {
            requestOverlayPermission()
            return
        }

        // A second call while a window is up does nothing, so at most one overlay and one
        // countdown timer exist.
        if (floatingView != null) return

        val inflater = LayoutInflater.from(context)
        floatingView = inflater.inflate(R.layout.floating_view_layout, null)



        procedureView = floatingView?.findViewById(R.id.procedureView)

        countDownTextView= floatingView?.findViewById(R.id.tvTime)

        // Delay read from preferences, 0 when it was never stored, for the countdown label; when
        // that countdown ends, the callback marks the reading view scrolled and hides the label.
        val millisInFuture= mmkv.getLong("Countdown", 0)


        procedureView?.showView()
        //开始倒计时 倒计时结束 主动滚动
        countDownTextView?.apply {
            visibility=View.VISIBLE
            this.visibility=View.VISIBLE
            startCountdown(millisInFuture){
                procedureView?.apply {
                    setScrolled()
                }
                this.visibility=View.GONE
            }
        }

        procedureView?.startReading()

        //点击关闭按钮逻辑
        procedureView?.getCloseView {
            //关闭悬浮窗
            removeFloatingWindow()

        }

        //重设窗口
        procedureView?.gotoEditView {
            //关闭悬浮窗
            removeFloatingWindow()
        }



        // 设置布局参数
        run {
            // Starts 30 dp narrower than the screen, 225 dp tall, centered and 80 dp below the
            // top. API 26 and later need TYPE_APPLICATION_OVERLAY for app overlays.
            // FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL lets key input and touches outside the
            // window reach the apps behind it.
            layoutParams = WindowManager.LayoutParams(
                ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30),
                ScreenUtils.dp2px(225),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else
                    WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
            ).apply {

                // 设置窗口的初始位置
                x = 0
                y = ScreenUtils.dp2px(80)
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        }
        windowManager?.addView(floatingView, layoutParams)

        setTouchListeners(procedureView?.getResizeView())
        setTouchListeners(procedureView?.getResizeViewH())

        // VIP users get no timer, so countdownTimerUtil stays null and no tick updates usedTime.
        if(!VipStatusManager.getInstance().isVip){
            //非会员需要倒计时
            startCountdownTimer()
        }

    }

    /**
     * The close event is posted on every call, even when no window is shown; the rest runs only
     * while a window exists, so repeated calls never remove the view twice.
     */
    fun removeFloatingWindow() {
        // 发送悬浮窗关闭事件
        EventBus.getDefault().post(
            FloatWindow(true)
        )

        floatingView?.let {
            // Saved first, while usedTime still holds the last tick's value.
            saveUsedTime()   // 保存已使用时间

            // 停止倒计时
            countdownTimerUtil?.cancel()
            countdownTimerUtil = null

            countDownTextView?.visibility= View.GONE
            countDownTextView?.stopCountdown()

            procedureView?.destroy()

            windowManager?.removeView(it)

            floatingWindowService?.stopSelf()
            // Clearing these lets createFloatingWindow build a new window; setService must be
            // called again so that the next service can be stopped.
            floatingView = null
            floatingWindowService = null
            windowManager = null
        }
    }

    fun canDrawOverlaysCompat(): Boolean {
        // Below API 23 the overlay permission is granted at install, so it is taken as held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }

    private fun requestOverlayPermission() {
        // Below API 23 there is no settings screen to open, so nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            // An activity gets the result back under REQUEST_OVERLAY_PERMISSION; any other context
            // needs FLAG_ACTIVITY_NEW_TASK to start the screen and gets no result.
            if (context is AppCompatActivity) context.startActivityForResult(
                intent,
                REQUEST_OVERLAY_PERMISSION
            )
            else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Before createFloatingWindow runs, procedureView is null, so only the field is updated and
     * the reading view does not get the text.
     */
    fun setContent(content: String,id:Long) {
        procedureView?.setContent(id,content)
        this.content=content
    }

    companion object{
        /**
         * Request code the activity receives in onActivityResult after the overlay settings screen
         * closes.
         */
        const val REQUEST_OVERLAY_PERMISSION=1001

        const val CLOSE_ACTIVITY = "com.my.teleprompter.CLOSE_ACTIVITY"
    }


}
