/*
 * Holds UI helper extensions for clipboard copy and paste, date formatting, keyboard hiding,
 * status-bar insets through ImmersionBar, text highlighting, click throttling and toasts. Copy and
 * paste share the "clipboard" boolean in the lazily opened mmkvExt store. While it is false they
 * show a MessageDialog, and its OK handler stores true before doing the same work, so later calls
 * skip the dialog. setSingleClickListener keeps its last accepted click time in a view tag through
 * lastClickTime, so each view throttles on its own.
 */
@file:JvmName("CommonExtKt")

package com.cyranor.camera.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Scroller
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.cyranor.camera.activity.startNewDialogueLinesEditActivity
import com.cyranor.camera.widget.CustomToast
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

//-------------------------------------MMKV扩展属性------------------------------------------------------
/**
 * MMKV扩展属性，首次访问时才初始化。
 */
val mmkvExt by lazy { PrefsStore.openDefault() }

//-------------------------------------不重复函数--------------------------------------------------------
/**
 * 判断列表是否不包含某个元素，基于指定选择器的逻辑。
 *
 * @param item 要检查是否不存在于列表中的元素。
 * @param selector 一个接受[T]类型元素并返回[Any]的函数，用于自定义元素比较逻辑。
 * @return 如果列表中不存在该元素，则返回`true`；否则返回`false`。
 */
fun <T> List<T>.ifNotDuplicate(item: T, selector: (T) -> Any): Boolean {
    // Returns true for an empty list, or when no element maps to a key equal (==) to the item's
    // key. For example, with selector { it.id } and elements with ids 1 and 2, an item with id 2
    // gives false.
    return !((this.isNotEmpty()) && this.any { element -> selector(element) == selector(item) })
}
//---------------------------------------------------------------------------------------------------

//-------------------------------------并列模板----------------------------------------------------------

/**
 * 扩展函数，用于复制 TextView 中的文本到剪贴板，并执行后续的回调处理。
 *
 * 此函数首先检查是否允许复制到剪贴板，如果允许，则将 TextView 中的文本复制到系统剪贴板，
 * 然后触发回调函数 [onSuccess] 并显示一条成功消息。如果不允许复制，则显示一个使用提示对话框，
 * 用户可以选择是否同意使用剪贴板权限。
 *
 * @param onSuccess 当文本成功复制到剪贴板时调用的回调函数，接收复制的文本作为参数。
 */
fun TextView.copy(onSuccess: (String) -> Unit) {
    // The flag defaults to false, so the first call shows the consent dialog. Once the user
    // agrees, the flag is stored as true and later calls copy at once.
    if (mmkvExt.getBoolean("clipboard", false)) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The view's current text is taken as a plain String. The "label" value only describes the
        // clip and is not part of the copied text.
        val clip = ClipData.newPlainText("label", this.text.toString())
        clipboard.setPrimaryClip(clip)
        onSuccess(this.text.toString())
        copyHistory(this.text.toString())
        showSystemToast("复制成功")
    } else {
        // If the user declines, the flag stays false and nothing is copied, so the dialog appears
        // again on the next call.
        MessageDialog.show(
            "使用提示",
            "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。",
            "同意",
            "不同意"
        ).setOkButton { _, _ ->
            mmkvExt.putBoolean("clipboard", true)
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", this.text.toString())
            clipboard.setPrimaryClip(clip)
            onSuccess(this.text.toString())
            copyHistory(this.text.toString())
            showSystemToast("复制成功")
            // Returning false lets the dialog close after the copy has run.
            false

        }
    }
}

/**
 * 设置给定文本视图的滚动功能，使其支持垂直滚动和使用滚动动画器，
 * 同时设置最大行数为无限制，并使能够处理滚动移动事件。
 */
fun EditText.setScroller(){
    // 设置垂直滚动条可用
    isVerticalScrollBarEnabled = true
    // 为文本视图设置一个滚动动画器
    setScroller(Scroller(context))
    // 设置文本框的最大行数为无限制
    maxLines = Integer.MAX_VALUE
    // 设置文本视图以便能够处理滚动移动事件
    movementMethod = ScrollingMovementMethod.getInstance()

}

/**
 * 隐藏键盘
 */
fun Context.hideKeyBoard(view: View?) {
    val manager: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A null view hides nothing. With HIDE_NOT_ALWAYS, a keyboard shown with SHOW_FORCED stays open.
    manager.hideSoftInputFromWindow(view?.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 格式化当前日期。
 *
 * 本函数使用 SimpleDateFormat 将当前日期格式化为“年-月-日”的字符串形式。
 *
 * @return 返回格式化后的当前日期字符串。
 */
fun formatCurrentDate(): String {
    // Formats the current time in the device's default time zone and locale, giving a four-digit
    // year, a two-digit month and a two-digit day joined by hyphens.
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    return sdf.format(Date())
}

/**
 * 按指定格式输出当前日期
 */
@Suppress("UNUSED_PARAMETER")
fun String.formatCurrentDate(patt:String): String {
    // The receiver string is not read; only patt decides the output. An invalid pattern makes the
    // SimpleDateFormat constructor throw IllegalArgumentException.
    val sdf = SimpleDateFormat(patt)
    return sdf.format(Date())
}

/**
 * 把 "yyyy-MM-dd" 格式的字符串转换为 Calendar
 */
fun String.stringToCalendar(): Calendar {
    // parse throws ParseException when the string does not begin with a date in this pattern. The
    // default lenient parsing rolls out-of-range fields over, so month 13 becomes January of the
    // next year.
    val date = SimpleDateFormat("yyyy-MM-dd").parse(this)
    val calendar = Calendar.getInstance()
    // Setting the time replaces the current moment, so the calendar holds midnight of the parsed
    // day in the default time zone.
    calendar.time = date
    return calendar
}

/**
 * 从系统的剪贴板中取出文本，并通过回调返回
 *
 * @param context 上下文对象，用于访问系统服务。
 * @param onSuccess 成功获取文本后的回调。
 */
fun pasteFromClipboard(context: Context?,  onSuccess: (String) -> Unit) {
    // Uses the same consent flag as TextView.copy, so agreeing in either place enables both.
    if (mmkvExt.getBoolean("clipboard", false)) {
        // 允许时，读取剪贴板内容并处理
        context?.let {
            val clipboard =
                it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item is read. An empty clipboard yields null here, and both the
            // history call and the callback receive an empty string.
            val primaryClip = clipboard.primaryClip?.getItemAt(0)
            // coerceToText turns non-text items such as URIs into text. The history call runs
            // before the callback.
            copyHistory(primaryClip?.coerceToText(it)?.toString() ?: "")
            onSuccess(primaryClip?.coerceToText(it)?.toString() ?: "")
        }
    } else {
        MessageDialog.show(
            "使用提示",
            "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。",
            "同意",
            "不同意"
        ).setOkButton { _, _ ->
            mmkvExt.putBoolean("clipboard", true)
            // Runs only after consent is stored. A null context still leaves the flag set to true.
            context?.let {
                val clipboard =
                    it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClip = clipboard.primaryClip?.getItemAt(0)
                copyHistory(primaryClip?.coerceToText(it)?.toString() ?: "")
                onSuccess(primaryClip?.coerceToText(it)?.toString() ?: "")
            }
            false
        }
    }
}

/**
 * 移除字符串中所有非字母、非数字的字符。
 * @return 清理后的字符串，只包含字母和数字。
 */
fun String.cleanString(): String {
    // Each run of characters that are neither Unicode letters nor numbers is removed, so "a-b c!1"
    // becomes "abc1". Letters from any script, such as Chinese, are kept.
    return replace("[^\\p{L}\\p{N}]+".toRegex(), "")
}
//------------------------------------------------------------------------------------------

//------------------------------------独立函数模板--------------------------------------------
/**
 * 初始化activity的浸入式的
 */
fun Activity.immersionBarInitA() {
    // transparentStatusBar lets content draw under the status bar. The chain takes effect only at
    // init().
    ImmersionBar.with(this, true).transparentStatusBar()
        .init()
}
/**
 * 初始化fragment的浸入式的
 */
fun Fragment.immersionBarInitF() {
    ImmersionBar.with(this).init()
}

/**
 * 设置 Activity 标题栏顶部的边距，以适应状态栏区域。
 *
 * @param view 标题栏视图
 * @param isDarkMode 是否使用深色模式
 */
fun Activity.titleBarMarginTop(
    view: View,
    isDarkMode: Boolean
) {
    // Adds the status-bar height to the view's top margin. isDarkMode switches the status-bar text
    // and navigation-bar icons to dark, which suits light backgrounds.
    ImmersionBar.with(this)
        .titleBarMarginTop(view)
        .statusBarDarkFont(isDarkMode)
        .navigationBarDarkIcon(isDarkMode)
        .init()
}

/**
 * 设置标题栏顶部的边距，以适应 Activity 中的状态栏区域。  A指的是activity
 *
 * @param view 标题栏视图
 * @param isDarkMode 是否使用深色模式
 */
fun Activity.titleBarMarginTopA(
    view: View,
    isDarkMode: Boolean
) {
    // Runs the same chain as Activity.titleBarMarginTop.
    ImmersionBar.with(this)
        .titleBarMarginTop(view)
        .statusBarDarkFont(isDarkMode)
        .navigationBarDarkIcon(isDarkMode)
        .init()
}

/**
 * 以状态栏高度作为视图的顶部内边距
 */
fun Activity.titleBarPaddingTopA(
    view: View
) {
    // Replaces all four paddings: left, right and bottom become 0, and only the top gets the
    // status-bar height.
    view.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
}

/**
 * 设置Fragment的标题栏顶部边距，以适应状态栏区域。
 *
 * @param view 标题栏视图
 * @param isDarkMode 是否使用深色模式
 */
fun Fragment.titleBarMarginTop(
    view: View,
    isDarkMode: Boolean
) {
    // Binds ImmersionBar to the fragment rather than to its activity. The rest of the chain
    // matches the Activity variant.
    ImmersionBar.with(this)
        .titleBarMarginTop(view)
        .statusBarDarkFont(isDarkMode)
        .navigationBarDarkIcon(isDarkMode)
        .init()
}

/**
 * 在指定的TextView中使用不同颜色突出显示特定子字符串。
 *
 * @param source 要从中搜索和突出显示的源字符串。
 * @param toText 要在源字符串中突出显示的子字符串。
 * @param color 突出显示文本的颜色值。
 */
fun TextView.spannable(
    source: String,
    toText: String,
    color: Int
) {
    val s = SpannableString(source)
    val buStyle = ForegroundColorSpan(color)
    // Only the first occurrence is coloured. For source "abcabc" and toText "bc", i is 1, and the
    // span covers indices 1 to 3 with the end excluded.
    val i = source.indexOf(toText)
    // 找不到子字符串时不设置样式
    if (i >= 0) {
        // With exclusive bounds, text later inserted at either edge of the span is not coloured.
        s.setSpan(buStyle, i, i + toText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = s
}

/**
 * 为给定的视图添加一个单击监听器，该监听器在指定的延迟时间内仅允许触发一次。
 *
 * @param time 最小时间间隔（毫秒），在此时间间隔内连续的点击将被忽略。
 * @param block 点击事件触发时执行的操作代码块。
 */
inline fun <T : View> T.setSingleClickListener(
    time: Long = 1000,
    crossinline block: (T) -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Uses wall-clock time, so a change to the system clock can shorten or lengthen the
            // pause.
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first click always passes. A rejected click does
            // not move the timer: with time 1000, a click 500 ms after an accepted one is ignored,
            // and the next click 1001 ms after that accepted one passes.
            if (currentTimeMillis - lastClickTime > time) {
                lastClickTime = currentTimeMillis
                block(this@setSingleClickListener)
            }
        }
    })
}

/**
 * 设置视图的双击监听器（当前为空实现）
 */
fun View.setOnDoubleClickListener(
    onDoubleClick: (() -> Unit),
    clickInterval: Long = 300
) {

}

/**
 * 为视图设置一个连续点击监听器，当在指定时间间隔内达到一定的点击次数时，触发连续点击事件。
 *
 * @param duration 连续点击的时间间隔，默认为1000毫秒（1秒）。
 * @param counts 连续点击的次数，默认为3次。
 * @param onContinuousClick 点击事件的回调函数。
 */
fun View.setOnContinuousClickListener(
    duration: Long = 1000,
    counts: Int = 3,
    onContinuousClick: () -> Unit
) {
    // The array keeps the times of the last counts clicks. Each call creates a new array held by
    // the listener, so views do not share click history.
    val mHits = LongArray(counts)//点击次数个数
        this.setOnClickListener {
        // Shifts every entry one slot to the left, dropping the oldest time and freeing the last
        // slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //从第二位复制数据 把数组的左边移动一位
        mHits[mHits.size - 1] = SystemClock.uptimeMillis() // 记录点击事件发生的当前时间
        // Fires when the oldest of the last counts clicks lies within duration of now. With counts
        // 3, duration 1000 and clicks at 0, 400 and 900 ms, mHits[0] is 0, which is at least 900 −
        // 1000, so it fires.
        if (mHits[0] >= (SystemClock.uptimeMillis() - duration)) { //duration毫秒内点击了counts次
            // Clearing the times means the next trigger needs counts fresh clicks. Without it, a
            // fourth quick click would fire again.
            resetHits(mHits) //点击就重置
            onContinuousClick()
        }
    }
}

/**
 * 把点击时间记录全部清零
 */
private fun resetHits(mHits: LongArray) {
    for (i in mHits.indices) {
        mHits[i] = 0L
    }
}

/**
 * 最后一次点击时间，以毫秒为单位。如果之前未设置点击时间，则为 0。
 *
 * @param T 泛型参数，必须是 View 的子类。
 */
var <T : View> T.lastClickTime: Long
    get() = this.getTag(1766613352) as? Long ?: 0
    set(value) {
        // Stored as a view tag under a fixed integer key, so it lives as long as the view. The
        // getter returns 0 when no Long is stored.
        this.setTag(1766613352, value)
    }

/**
 * 视图是否可见；设为 false 时视图为 GONE。
 */
var View.isVisible: Boolean
    /**
     * Both INVISIBLE and GONE read as false.
     */
    inline get() = this.visibility == View.VISIBLE
    inline set(value) {
        // Setting false uses GONE, so the view also gives up its layout space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * 使 EditText 在可滚动的父布局中能够自身垂直滚动。
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.nestedScrollEditText(){
    // 设置垂直滚动条可用
    isVerticalScrollBarEnabled = true
    // 为文本视图设置一个滚动动画器
    setScroller(Scroller(context))
    // 设置文本框的最大行数为无限制
    maxLines = Integer.MAX_VALUE
    // 设置文本视图以便能够处理滚动移动事件
    movementMethod = ScrollingMovementMethod.getInstance()

    setOnTouchListener { view, event ->
        // 获取事件类型
        when (event.action) {
            // Asking on the first touch stops the scrolling parent from taking the gesture before
            // the EditText can scroll.
            MotionEvent.ACTION_DOWN -> {
                // 当用户开始触摸EditText时，阻止事件传递给父视图（ScrollView）
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // 支持 EditText 内容的滚动
                // 如果文本可以在垂直方向上滚动，则通知父视图（ScrollView）不拦截事件
                val canScrollVertically = canScrollVertically(1) || canScrollVertically(-1)
                if (canScrollVertically) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            // Releasing the request on up or cancel lets the parent intercept later gestures
            // again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 当用户结束触摸操作时，允许父视图（ScrollView）重新获得事件调度权
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the touch to the EditText's own handling, such as cursor
        // placement and the movement method's scrolling.
        false
        }
     
    }


/**
 * 显示自定义提示
 */
fun showMsgToast(content: String) {
    CustomToast.showCustomToast(APP.getInstance(), content)
}

/**
 * 显示系统提示
 */
fun showSystemToast(content: String) {
    CustomToast.showSystemToast(APP.getInstance(), content, Toast.LENGTH_SHORT)
}
//--------------------------------------------------------------------------------------

/**
 * 对象日志输出（当前为空实现）
 */
fun Any.loge(content: String) {

}

/**
 * 日志输出（当前为空实现）
 *
 * @param tag tag
 * @param content content
 */
fun loge(tag: String, content: String) {

}

/**
 * 记录剪贴板文本（当前为空实现）
 */
fun copyHistory(s: String) {}

/**
 * 启动对话更新的编辑活动。
 *
 * @param pid 特定上下文的标识符。
 * @param b 是否以新任务启动（从非 Activity 的 context 启动时需要）。
 */
fun Context.startDialogueLinesEditActivity(pid: Long, b: Boolean = false) {
    // Passes pid and the new-task flag through unchanged. The flag defaults to false for callers
    // that start from an Activity context.
    startNewDialogueLinesEditActivity(pid, b)
}
