/*
 * Sets up the teleprompter floating window: it loads a script line by the id passed in the intent,
 * applies the saved text colour and size to a preview, and lists text configuration rows. Tapping
 * the open button asks for audio permission and then overlay permission, and either starts or
 * stops FloatingWindowService. Configuration changes arrive as TextConfigData EventBus events,
 * which save values to MMKV and update the preview. Whether the window is open is tracked by
 * overlayGranted together with the button label, which refreshFloatWindow rewrites when
 * FloatWindow events arrive. The EventBus registration and the close receiver are both released in
 * onDestroy.
 */
package com.cyranor.camera.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cyranor.camera.adapter.FloatSelectAdapter
import com.cyranor.camera.adapter.TextConfigAdapter
import com.cyranor.camera.data.DialogEntity
import evmera.data.local.db.DialogDatabaseHelper
import com.cyranor.camera.entity.TextConfigData
import com.cyranor.camera.event.FloatWindow
import com.cyranor.camera.utils.CountdownTimerUtil
import com.cyranor.camera.utils.FloatingWindowService
import com.cyranor.camera.utils.MMKV
import com.cyranor.camera.utils.MemberFeatureManager
import com.cyranor.camera.utils.SpeechRecognizerUtils
import com.cyranor.camera.utils.TextConfigSource
import com.cyranor.camera.utils.VipStatusManager
import com.cyranor.camera.utils.logObject
import com.cyranor.camera.utils.showSystemToast
import com.cyranor.camera.widget.SpaceItemDecoration
import com.cyranor.cameralibrary.R
import com.cyranor.cameralibrary.databinding.FloatingWindowBinding
import com.cxz.teleprnmpter.event.FloatWindowTime
import com.cxz.teleprnmpter.permission.PermissionHelper
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FloatingWindowActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code passed to startActivityForResult so that onActivityResult can pick out the
         * return from the overlay settings screen.
         */
        private const val REQUEST_OVERLAY = 1001
    }

    private lateinit var binding: FloatingWindowBinding

    /**
     * Lazily fetched store for the keys xfTvClr, xfTvSize, TEXT_SPEED, TEXT_TYPE, Countdown and
     * RIGHT_OR_LEFT used below.
     */
    protected val mmkv by lazy { MMKV.getInstance() }

    /**
     * Cancelled and set to null both in onDestroy and when a FloatWindow event with isOpen
     * arrives.
     */
    private var countdownTimer: CountdownTimerUtil? = null

    private var remainingTime: Long = 0 // 剩余毫秒数

    private val memberFeatureManager by lazy {
        MemberFeatureManager()
    }

    private val textConfigAdapter by lazy {
        TextConfigAdapter()
    }

    //文本配置的台词id
    private var textConfigId = -1L

    //文本配置的颜色
    private var textColor = Color.WHITE

    /**
     * Last position received through a positionType event; stays 0 until one arrives.
     */
    private var textPosition = 0



    /**
     * One Intent is reused for both start and stop; its "id" extra is overwritten before each
     * start, so the service always receives the current textConfigId.
     */
    private val floatingWindowIntent by lazy {
        Intent(this, FloatingWindowService::class.java)
    }

    /**
     * Set to true once this screen starts the service, and cleared on stop or on a FloatWindow
     * open event; together with the button label it decides whether the next tap stops or starts.
     */
    private var overlayGranted = false


    // 启动非会员免费时长倒计时
    private fun startCountdown() {
        // The countdown length is the unused free time reported by the manager, and it ticks every
        // 1000 ms to refresh tipText.
        remainingTime = memberFeatureManager.getUnUsedTime()

        countdownTimer = CountdownTimerUtil(
            remainingTime,
            1000L,
            { formattedTime, millisUntilFinished ->
                binding.tipText.text = "今日免费时长${formattedTime}"

            },
            {
                // When the countdown finishes it logs the used time, and shows a toast only for
                // users who are not VIP.
                logObject(
                    this,
                    "MemberFeatureManager 倒计时结束 强制暂停 已用时间:${memberFeatureManager.getUsedTime()}"
                )
                if (!VipStatusManager.getInstance().isVip()) {
                    showSystemToast("今日免费时长已用完")
                }
            }
        )
        countdownTimer?.start()
    }

    /**
     * Before Android M, the overlay permission is granted at install time, so this returns true.
     */
    fun canDrawOverlaysCompat(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this)
        } else true
    }

    fun requestOverlayPermission(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}")
            )
            // An activity context uses startActivityForResult so that REQUEST_OVERLAY comes back
            // to onActivityResult; any other context needs FLAG_ACTIVITY_NEW_TASK to start an
            // activity.
            if (context is AppCompatActivity) {
                context.startActivityForResult(intent, REQUEST_OVERLAY)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The permission is checked again after returning, because the user may have left the
        // settings screen without granting it; only when it is granted is the service started with
        // the current id.
        if (requestCode == REQUEST_OVERLAY) {
            // 返回后再校验一次
            if (canDrawOverlaysCompat()) {
                // 拿到权限，可以初始化悬浮窗
                if (canDrawOverlaysCompat()) {
                    floatingWindowIntent.putExtra("id", textConfigId)
                    // 启动悬浮窗并传递文本内容
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        // From Android O onward, startForegroundService is used, which requires
                        // the service to call startForeground shortly after it starts.
                        startForegroundService(floatingWindowIntent)
                    else startService(floatingWindowIntent)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FloatingWindowBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.titleBar)
            .init()
        // Paired with the unregister call in onDestroy; initViews runs after registration.
        EventBus.getDefault().register(this)
        initViews()
    }

    /**
     * Closes this screen when the close broadcast registered in init is received.
     */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish() // 关闭 Activity
        }
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        // The result here only controls a log line.
        if (memberFeatureManager.isNewDay()) {
            logObject(
                this,
                "新的一天，重置用户体验时间"
            )
        }
        binding.tipText.text = "今日免费时长${memberFeatureManager.getUnUsedTimeStr()}"
        // Falls back to -1 when the intent is null or has no "id" extra.
        textConfigId =  intent?.getLongExtra("id", -1L) ?: -1L


        // Looked up synchronously; a missing record gives empty content, which shows the
        // addDialogsText prompt further down.
        val dialogData = DialogDatabaseHelper.getInstance().getDialogById(
            textConfigId
        )
        val content = dialogData?.content ?: ""
        logObject(this, "悬浮窗页面 台词:${content}")
        binding.contentText.text = content

        // A stored 0 keeps the current textColor, which is white; LTGRAY is used only when mmkv
        // itself is null. For example, a stored 0 gives white text, and a stored red value gives
        // red text.
        val savedColor = mmkv?.getInt("xfTvClr") ?: Color.LTGRAY
        textColor = if (savedColor == 0) textColor else savedColor
        logObject(this, "浮窗 字体 颜色 $savedColor")
        var getSize = mmkv?.getInt("xfTvSize") ?: 16

        // Non-positive sizes are raised to 10sp, so a stored 0 shows 10sp text.
        if (getSize <=0){
            getSize = 10
        }

        binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, getSize.toFloat())
        binding.contentText.setTextColor(textColor)

        binding.addDialogsText.visibility = if (content.isEmpty()) View.VISIBLE else View.GONE

        //注册悬浮窗关闭的广播
        val filter = IntentFilter("com.my.teleprompter.CLOSE_ACTIVITY")
        // Unregistered in onDestroy.
        registerReceiver(closeReceiver, filter)


        binding.configList.apply {
            adapter = textConfigAdapter
            addItemDecoration(SpaceItemDecoration(20))
            layoutManager = LinearLayoutManager(this@FloatingWindowActivity)
        }

        // When speech recognition is available, the speed row is left out of the list; otherwise
        // every row is kept. dialogType events add or remove the speed row later.
        val list: List<TextConfigData> = if (SpeechRecognizerUtils.isRecognitionAvailable()) {
            TextConfigSource.loadAll().filter {
                it.id != TextConfigData.speedType
            }
        }else{
            TextConfigSource.loadAll()
        }


        textConfigAdapter.setList(list)
    }


    private fun initViews() {
        init()
        initListener()


    }


    private fun initListener() {

        binding.backImage.setOnClickListener {
            finish()
        }

        binding.addDialogsText.setOnClickListener {
            showDialogsList()
        }

        // Highlights the tapped icon and clears the other two, which are found through the tapped
        // view's parent, so only one icon shows the check background at a time.
        textConfigAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.ivOpenTiktok -> {
                    view.setBackgroundResource(R.drawable.rect_bg_app_check)
                    (view.parent as View).findViewById<View>(R.id.ivOpenBli)?.setBackgroundResource(0)
                    (view.parent as View).findViewById<View>(R.id.ivOpenKs)?.setBackgroundResource(0)
                }

                R.id.ivOpenBli -> {
                    view.setBackgroundResource(R.drawable.rect_bg_app_check)
                    (view.parent as View).findViewById<View>(R.id.ivOpenTiktok)
                        ?.setBackgroundResource(0)
                    (view.parent as View).findViewById<View>(R.id.ivOpenKs)?.setBackgroundResource(0)
                }

                R.id.ivOpenKs -> {
                    view.setBackgroundResource(R.drawable.rect_bg_app_check)
                    (view.parent as View).findViewById<View>(R.id.ivOpenTiktok)
                        ?.setBackgroundResource(0)
                    (view.parent as View).findViewById<View>(R.id.ivOpenBli)?.setBackgroundResource(0)
                }
            }
        }

        binding.vipActionText.setOnClickListener {
            startMemberCenterActivity()
        }

        binding.openWindowButton.setOnClickListener {
            // Empty preview text blocks the tap with a toast, before any permission request.
            if (binding.contentText.text.toString().isEmpty()){
                showSystemToast("请添加台词")
                return@setOnClickListener
            }
            val confirmTxt = binding.openWindowButton.text.toString()
            // Reset to an empty string on every tap.
            mmkv.putString("RIGHT_OR_LEFT", "")
            if (!VipStatusManager.getInstance().isVip()) { //不是会员
                // The free-time check is skipped while the label reads "停止悬浮窗", so a user who is
                // not VIP can still stop a running window after the time is used up.
                if (memberFeatureManager.isTimeExceeded() && confirmTxt != "停止悬浮窗") {
                    showSystemToast("提词器今日免费时长已用完，开通会员无限制使用")
                    startMemberCenterActivity()
                    return@setOnClickListener
                }
            }
            reqPermission()
        }
    }

    private fun startMemberCenterActivity() {
        // Opens the charge screen by its ARouter path.
        ARouter.getInstance().build("/app/ChargeActivity").navigation()
    }

    private fun showDialogsList() {
        // Shows a bottom-aligned dialog that lists saved script lines for the user to choose from.
        CustomDialog.show(object : OnBindView<CustomDialog>
            (R.layout.dialog_float_window_dialogs) {
            override fun onBind(
                dialog: CustomDialog?, v: View?
            ) {
                val closeView = v?.findViewById<View>(R.id.ivClose)
                closeView?.setOnClickListener { dialog?.dismiss() }
                val rv =
                    v?.findViewById<RecyclerView>(R.id.rvList) ?: return

                val adapter = FloatSelectAdapter()
                rv.adapter = adapter
                var dialogs: List<DialogEntity>
                // Records are read on Dispatchers.IO and set on the main thread; because the job
                // is tied to lifecycleScope, it is cancelled if the activity is destroyed.
                lifecycleScope.launch {
                    dialogs = withContext(Dispatchers.IO) {
                        DialogDatabaseHelper.getInstance().getAllDialogs()
                    }
                    adapter.setList(dialogs)
                }

                // Picking a line updates textConfigId and the preview and hides the prompt; a
                // running service only receives the new id the next time it is started.
                adapter.setOnItemClickListener { _, _, position ->
                    textConfigId = adapter.getItem(position).id
                    binding.contentText.text = adapter.getItem(position).content ?: ""
                    binding.addDialogsText.visibility = View.GONE
                }
            }
        }).setMaskColor(0x4D000000).setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    private fun reqPermission() {


        val confirmTxt = binding.openWindowButton.text.toString()
        // Order of steps: first RECORD_AUDIO, then the overlay check, then the start or stop
        // toggle; both denial callbacks are empty, so a refusal does nothing.
        PermissionHelper.requestPermissions(
            this, listOf(
                PermissionHelper.PermissionItem(
                    Manifest.permission.RECORD_AUDIO,
                    "录音权限：用于悬浮提词跟随语速功能。"
                )
            ), {
                PermissionHelper.checkFloatPermission(this, {
                    // 已开启时关闭悬浮窗，否则带上台词id启动悬浮窗服务
                    if (overlayGranted || confirmTxt == "停止悬浮窗") {
                        overlayGranted = false
                        EventBus.getDefault().post(FloatWindow(true))
                        stopService(floatingWindowIntent)
                    } else {
                        overlayGranted = true
                        floatingWindowIntent.putExtra("id", textConfigId)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            startForegroundService(floatingWindowIntent)
                        else startService(floatingWindowIntent)
                    }
                }, {

                })
            }, {

            }
        )
    }

    private fun reqHPermission() {
        // Requests accessibility permission with this activity as the return target; both
        // callbacks are empty.
        PermissionHelper.requestAccessibilityPermission(
            this,
            FloatingWindowActivity::class.java,
            listOf(
                PermissionHelper.PermissionItem(
                    "",
                    "无障碍权限：用于提词跟随语速功能,保证AI提词使用过程中不会和其他应用权限发生冲突"
                )
            ), {


            }, {

            })

    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        logObject(this, "--------------------onDestroy")
        unregisterReceiver(closeReceiver)
        // Stops auto-scrolling as the screen is destroyed.
        binding.autoScrollView.stopAutoScroll() // 确保停止自动滚动，释放 Handler
        countdownTimer?.cancel()
        countdownTimer = null
    }


    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from the charge screen hides the VIP prompt once
        // the user becomes a member.
        val isVip = VipStatusManager.getInstance().isVip()
        binding.vipGroup.visibility = if (isVip) View.GONE else View.VISIBLE
    }


    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun refreshFloatWindow(event: FloatWindow) {
        // isOpen being true makes the button offer to open the window again; false switches the
        // label to the stop action.
        if (event.isOpen) {
            overlayGranted = false
            countdownTimer?.cancel()
            countdownTimer = null
            binding.openWindowButton.text = "开启悬浮窗"
        } else {
            binding.openWindowButton.text = "停止悬浮窗"
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun refreshFloatWindowTime(event: FloatWindowTime) {
        // Null or empty text is ignored, so the previous time stays on screen.
        if (!event.text.isNullOrEmpty()) {
            binding.tipText.text = "今日免费时长${event.text}"
        }
    }


    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun showTextConfigDataMessage(item: TextConfigData?) {
        // A null item gives id -1, which is handled only if one of the type constants equals -1.
        val id = item?.id ?: -1
        when (id) {
            TextConfigData.defaultType -> {
            }
            TextConfigData.dialogType -> {
                logObject(this, "选择的->${item?.choice ?: 0}")
                val list = textConfigAdapter.data
                val hasSpeedType = list.any { it?.id == TextConfigData.speedType }
                // TEXT_TYPE 1 selects timed auto-scroll: scrolling is turned on and the speed row
                // is inserted if it is missing. Any other value selects audio following: Countdown
                // is reset to 0, scrolling is turned off, and the speed row is removed.
                if (mmkv.getIntOrDefault(
                        "TEXT_TYPE",
                        0
                    ) == 1
                ) {
                    binding.autoScrollView.let {
                        it.setScrolled(true)
                        it.setOpenScroll(true)
                    }

                    // Position 2 is the speed row's slot. The removal below finds the row by its
                    // id.
                    if (!hasSpeedType) {
                        textConfigAdapter.addData(
                            2,
                            TextConfigData(
                                id = TextConfigData.speedType
                            )
                        )
                    }
                } else { //音频跟随
                    binding.autoScrollView.let {
                        mmkv.putLong("Countdown", 0L)
                        it.setScrolled(false)
                        it.setOpenScroll(false)
                    }

                    // list refers to the adapter's data read above, so the row is found by id
                    // wherever it sits.
                    val speedIndex = list.indexOfFirst { it?.id == TextConfigData.speedType }
                    if (speedIndex >= 0) {
                        textConfigAdapter.removeAt(speedIndex)
                    }
                }
            }
            TextConfigData.speedType -> {
                val speed = item?.speed ?: 0
                val scrollView = binding.autoScrollView
                scrollView.setScrolled(true)
                // The speed is inverted before it is saved and applied: a speed of 30 gives 70,
                // and a null or 0 speed gives 100.
                val scrollSpeed = (100 - speed).toLong()
                mmkv.putLong(
                    "TEXT_SPEED", scrollSpeed
                )
                logObject(scrollView, "滚动速度----$scrollSpeed")
                scrollView.setSpeed(scrollSpeed)
            }

            TextConfigData.colorType -> {
                // A null colour saves and shows LTGRAY; this saved value is read back in init.
                mmkv.putInt("xfTvClr", item?.color ?: Color.LTGRAY)
                logObject(this,"-----${item?.color ?: 10000}")
                binding.contentText.setTextColor(item?.color ?: Color.LTGRAY)
            }

            TextConfigData.sizeType -> {
                // A null size saves 16 while the preview falls back to 18sp.
                mmkv.putInt(
                    "xfTvSize", item?.size ?: 16
                )
                binding.contentText.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, item?.size?.toFloat() ?: 18f
                )

            }

            TextConfigData.positionType -> {
                // Only saved here; nothing else in this class reads it.
                textPosition = item?.position ?: 0
            }

        }
    }

}
