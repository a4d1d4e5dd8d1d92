/*
 * Shows the video feature's popups with DialogX `CustomDialog`, and wires the type grid, photo
 * pager and tab bar used inside one of them. Each entry point builds a binder or an inline
 * `OnBindView`, shows it, and then sets the mask colour, cancel behaviour and alignment on the
 * returned dialog. The anchor-based entry points turn the tapped view into a screen-centre point
 * so the popup can grow out of it. Video players inside the dialogs are released before dismissal
 * or in a dismiss callback. In the lower helpers, a click on the type grid clears every `checked`
 * flag in `hz.data.type`, then marks the clicked type and its first entry, and then either reports
 * the position or rebuilds the pager.
 */
package com.om.xzy.video

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R
import com.app.manager.GlobalSelectionManager
import com.app.manager.RemoteConfigManager
import com.om.xzy.audio.MediaPlayerController
import com.om.xzy.requests.bean.DanceModel
import com.om.xzy.requests.bean.HzTypeResultBean
import com.app.ui.adapter.TabNavigatorAdapter
import com.om.xzy.ui.adapter.recyclerview.WatermarkTabAdapter
import com.om.xzy.ui.fragment.DancingHzPhotosFragment
import com.om.xzy.utils.LogUtils
import com.om.xzy.utils.PermissionUtils
import com.om.xzy.utils.Utils
import com.om.xzy.widget.MyCommonNavigator
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * Has no fields. Every call creates a new dialog, and the state of each dialog lives only in the
 * closures built for that call.
 */
object VideoDialogKt {

    /**
     * Opens a bottom sheet from `SelectCreateModelDialog`, passing it the models, the currently
     * selected key and the selection callback. Because it is not cancelable, the back key and taps
     * on the mask do not close it.
     */
    fun selectCreateModelDialog(
        activity: Activity,
        danceModels: List<DanceModel>,
        select: String,
        onModelSelected: (DanceModel) -> Unit
    ) {
        // `CustomDialog.show` returns the shown dialog, so the mask, cancel, full-screen and
        // alignment settings in the chain are applied after it is already showing.
        CustomDialog.show(
            SelectCreateModelDialog(
                danceModels,
                select,
                activity,
                onModelSelected
            )
        )
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * The default `url` is read from `RemoteConfigManager` on each call, not once. If `anchorView`
     * is null, nothing is shown and no error is raised.
     */
    fun showGoodMixed(
        url: String = RemoteConfigManager.getInstance().goodsMixedVideoUrl(), anchorView: View?
    ) {
        anchorView?.apply {
            val location = IntArray(2)
            getLocationOnScreen(location)
            // This is the centre of the anchor on screen, and it uses integer division. For
            // example, an anchor at x=100 that is 81 px wide gives 100 + 40 = 140.
            val clickX = location[0] + width / 2
            val clickY = location[1] + height / 2
            // Hands the anchor's centre coordinates to `GoodMixedVideoBinder`. The dialog itself
            // is centre-aligned.
            CustomDialog.show(GoodMixedVideoBinder(url, clickX, clickY))
                .setMaskColor(Color.parseColor("#4D000000")).setCancelable(false)
                .setFullScreen(false)
                .setAlign(CustomDialog.ALIGN.CENTER)
        }
    }

    @JvmStatic
    fun showUseVideo(
        url: String = "", coverUrl: String = "", anchorView: View?, onUse: () -> Unit
    ) {
        anchorView?.apply {
            val location = IntArray(2)
            getLocationOnScreen(location)
            val clickX = location[0] + width / 2
            val clickY = location[1] + height / 2
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_cv_use) {
                @SuppressLint("ClickableViewAccessibility")
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    v?.apply {
                        val dialogRoot = findViewById<View>(R.id.dialogRoot)
                        // The layout's `videoView` must be a `SampleCoverVideo`, because the
                        // cover-loading call below uses that type.
                        var videoPlayer: SampleCoverVideo = findViewById(R.id.videoView)
                        val tvTitle: TextView = findViewById(R.id.tvTitle)

                        // 从点击位置缩放展开弹窗
                        dialogRoot.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                // Removing the listener first makes this setup run once, on the
                                // first frame after layout. Without this, every later redraw would
                                // reset the scale and translation and restart the animation.
                                dialogRoot.viewTreeObserver.removeOnPreDrawListener(this)
                                val screenWidth = dialogRoot.resources.displayMetrics.widthPixels.toFloat()
                                val screenHeight = dialogRoot.resources.displayMetrics.heightPixels.toFloat()
                                // At pre-draw time the dialog has already been laid out, so these
                                // sizes are real values and not zero.
                                val dialogWidth = dialogRoot.width.toFloat()
                                val dialogHeight = dialogRoot.height.toFloat()
                                // The dialog starts at one tenth of its size and fully transparent
                                // (alpha set below), centred on the tapped point.
                                val startScale = 0.1f
                                dialogRoot.scaleX = startScale
                                dialogRoot.scaleY = startScale
                                // With the pivot at the centre, scaling happens around the same
                                // point that the translation moves, so the small dialog appears
                                // centred on the anchor.
                                dialogRoot.pivotX = dialogWidth / 2
                                dialogRoot.pivotY = dialogHeight / 2
                                // The dialog is center-aligned, so at scale 1 its center sits at
                                // the screen center. Subtracting the screen center moves it onto
                                // the tapped anchor, and the center pivot keeps it there while
                                // scaled. For example, with a 1080 px wide screen and a tap at
                                // x=200, translationX = 200 - 540 = -340.
                                val translationX = clickX - screenWidth / 2
                                val translationY = clickY - screenHeight / 2
                                dialogRoot.translationX = translationX
                                dialogRoot.translationY = translationY
                                dialogRoot.alpha = 0f
                                // Over 500 ms the dialog grows to 1.1, fades in and slides back to
                                // translation 0, which is the screen centre, with an overshoot.
                                // The end action then settles it to 1.0 over 200 ms, so the whole
                                // entrance takes 700 ms.
                                dialogRoot.animate()
                                    .scaleX(1.1f).scaleY(1.1f).alpha(1f)
                                    .translationX(0f).translationY(0f)
                                    .setDuration(500L).setInterpolator(OvershootInterpolator())
                                    .withEndAction {
                                        dialogRoot.animate().scaleX(1f).scaleY(1f)
                                            .setDuration(200L).setInterpolator(AccelerateDecelerateInterpolator())
                                            .start()
                                    }.start()
                                // Returning true lets this first frame draw with the starting
                                // scale, translation and alpha already applied, so the full-size
                                // dialog never flashes.
                                return true
                            }
                        })

                        // Hides the player's title, back button and full-screen button so only the
                        // video area and its controls remain.
                        videoPlayer.titleTextView.visibility = View.GONE
                        videoPlayer.backButton.visibility = View.GONE
                        videoPlayer.fullscreenButton.visibility = View.GONE
                        videoPlayer.loadCoverImage(coverUrl, R.mipmap.icon_default_draw_pic)
                        // Only prepares the source here. Unlike `guideShow`, this dialog never
                        // calls `startPlayLogic`, so playback is not started by this code.
                        videoPlayer.setUp(url, true, "")

                        // The shrink-out runs for 300 ms, and the player is released and the
                        // dialog dismissed only in the end action, so the video stays visible
                        // while it shrinks. Click tracking runs at once, before the animation
                        // ends.
                        findViewById<View>(R.id.ivClose).setOnClickListener {
                            dialogRoot?.animate()
                                ?.scaleX(0.1f)?.scaleY(0.1f)?.alpha(0f)
                                ?.setDuration(300L)?.setInterpolator(AccelerateInterpolator())
                                ?.withEndAction {
                                    videoPlayer.release()
                                    dialog?.dismiss()
                                }?.start()
                            GravityEngineAutoTrackHelper.trackViewOnClick(it)
                        }

                        // Uses the same exit as the close button, but `onUse` runs after
                        // `dismiss`. The caller's action therefore starts once this dialog and its
                        // player are already gone.
                        tvTitle.setOnClickListener {
                            dialogRoot?.animate()
                                ?.scaleX(0.1f)?.scaleY(0.1f)?.alpha(0f)
                                ?.setDuration(300L)?.setInterpolator(AccelerateInterpolator())
                                ?.withEndAction {
                                    videoPlayer.release()
                                    dialog?.dismiss()
                                    onUse.invoke()
                                }?.start()
                            GravityEngineAutoTrackHelper.trackViewOnClick(it)
                        }
                    }
                }
            })
                .setMaskColor(Color.parseColor("#4D000000"))
                .setCancelable(false)
                .setFullScreen(false)
                .setAlign(CustomDialog.ALIGN.CENTER)
        }
    }

    /**
     * Passes the shared `MediaPlayerController` and both callbacks to `UploadAudioDialog`. This
     * object does not start or stop the player.
     */
    fun uploadAudioDialog(
        mp3PlayerV2: MediaPlayerController,
        onSure: () -> Unit, onPlay: () -> Unit
    ) {
        CustomDialog.show(UploadAudioDialog(mp3PlayerV2, onSure, onPlay))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * This mask uses a larger alpha byte (`B2` against `4D`), so it is darker than the other
     * dialogs' masks. It is the only one here that is explicitly cancelable, so the back key or a
     * tap outside closes it.
     */
    fun wanTipDialog(activity: Activity) {
        CustomDialog.show(WanTipDialogBinder())
            .setMaskColor(Color.parseColor("#B2000000"))
            .setCancelable(true)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * Acts as a permission gate. If `MANAGE_EXTERNAL_STORAGE` is not granted, it passes one
     * message and that one permission to `Utils.goPermission` and returns without showing
     * anything. Nothing in this method reopens the dialog after the permission flow, so the caller
     * has to call it again.
     */
    fun uploadPicDialog(
        activity: Activity, openPicker: (Intent) -> Unit, openCamera: () -> Unit
    ) {
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            val messages = ArrayList<String>()
            messages.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!")
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            Utils.goPermission(activity, messages, permissions)
            return
        }
        // This is reached only when the permission check passed. The activity and both callbacks
        // are handed to the binder unchanged.
        CustomDialog.show(UploadPicDialogBinder(activity, openPicker, openCamera))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * `RemoveVideoDialogBinder` takes the title first and the URL second, which is the reverse of
     * this method's parameter order. Unlike most dialogs here, `setFullScreen` is not called, so
     * the library default applies.
     */
    fun show(url: String, title: String) {
        CustomDialog.show(RemoveVideoDialogBinder(title, url))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    /**
     * 上传舞蹈素材
     */
    fun uploadPicDancingDialog(
        activity: Activity, openPicker: (Intent) -> Unit, openCamera: () -> Unit
    ) {
        // Uses the same storage-permission gate as `uploadPicDialog`, but on success it opens
        // `UploadPicDialogBinder2`.
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            val messages = ArrayList<String>()
            messages.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!")
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            Utils.goPermission(activity, messages, permissions)
            return
        }
        CustomDialog.show(UploadPicDialogBinder2(activity, openPicker, openCamera))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * The `fragments` list starts empty and is shared with the binder. `setupDialogViewPager`
     * clears and refills the list it is given, and `refreshAllFragments` walks it.
     */
    fun huanZhuangDialog(
        activity: FragmentActivity, hz: HzTypeResultBean, picUrls: String, onPromptSelected: (String) -> Unit
    ) {
        val fragments = ArrayList<Fragment>()
        CustomDialog.show(
            HuanZhuangDialogBinder(
                activity,
                hz,
                fragments,
                onPromptSelected
            )
        )
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * `guidePlayer` is captured so that the dismiss callback can release the player however the
     * dialog closes. After a button click, `release` is called once in the click handler and again
     * from `onDismiss`.
     */
    @JvmStatic
    fun guideShow(url: String) {
        var guidePlayer: StandardGSYVideoPlayer? = null
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_guide_gallery_film) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                if (null != v) {
                    val videoPlayer: StandardGSYVideoPlayer = v.findViewById(R.id.videoView)
                    guidePlayer = videoPlayer
                    videoPlayer.titleTextView.visibility = View.GONE
                    videoPlayer.backButton.visibility = View.GONE
                    videoPlayer.fullscreenButton.visibility = View.GONE
                    videoPlayer.setUp(url, true, "")
                    // Unlike `showUseVideo`, playback starts as soon as the view is bound.
                    videoPlayer.startPlayLogic()

                    val closeView = v.findViewById<View>(R.id.ivClose)
                    closeView.setOnClickListener {
                        videoPlayer.release()
                        dialog?.dismiss()
                        GravityEngineAutoTrackHelper.trackViewOnClick(it)
                    }
                    // Releases the player before leaving for the VIP page, so the video stops
                    // before the new screen opens. The dialog is then dismissed.
                    v.findViewById<View>(R.id.go_vip_page).setOnClickListener {
                        videoPlayer.release()
                        Utils.goVipCenter(v.context, 0)
                        dialog?.dismiss()
                        GravityEngineAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                // Runs on every dismissal path, including ones that do not go through the two
                // buttons. It is a no-op if `onBind` never got a view.
                override fun onDismiss(dialog: CustomDialog) {
                    guidePlayer?.release()
                }
            })
    }

    /**
     * Follows the same pattern as `guideShow`: the player is captured for release on dismiss. Here
     * the confirm button calls `callback` before releasing and dismissing.
     */
    @JvmStatic
    fun subtitlesStyleShow(url: String, callback: () -> Unit) {
        var subtitlesPlayer: StandardGSYVideoPlayer? = null
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_add_subtitles) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                if (null != v) {
                    val videoPlayer = v.findViewById<StandardGSYVideoPlayer>(R.id.videoView)
                    subtitlesPlayer = videoPlayer
                    videoPlayer.titleTextView.visibility = View.GONE
                    videoPlayer.backButton.visibility = View.GONE
                    videoPlayer.fullscreenButton.visibility = View.GONE
                    videoPlayer.setUp(url, true, "")
                    videoPlayer.startPlayLogic()

                    val closeView = v.findViewById<View>(R.id.ivClose)
                    closeView.setOnClickListener {
                        videoPlayer.release()
                        dialog?.dismiss()
                        GravityEngineAutoTrackHelper.trackViewOnClick(it)
                    }
                    v.findViewById<View>(R.id.go_subtitles_configure).setOnClickListener {
                        // This runs while the dialog and its video are still showing. Anything the
                        // callback opens will appear while this dialog is still being torn down.
                        callback.invoke()
                        videoPlayer.release()
                        dialog?.dismiss()
                        GravityEngineAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog) {
                    subtitlesPlayer?.release()
                }
            })
    }

    /**
     * Has no lifecycle callback and is not cancelable. The close button is therefore the only path
     * in this code that releases the player.
     */
    @JvmStatic
    fun educationShow(url: String) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_video_tutorial) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                if (null != v) {
                    val videoPlayer: StandardGSYVideoPlayer = v.findViewById(R.id.videoView)
                    videoPlayer.titleTextView.visibility = View.GONE
                    videoPlayer.backButton.visibility = View.GONE
                    videoPlayer.fullscreenButton.visibility = View.GONE
                    videoPlayer.setUp(url, true, "")
                    videoPlayer.startPlayLogic()
                    val closeView = v.findViewById<View>(R.id.ivClose)
                    closeView.setOnClickListener {
                        videoPlayer.release()
                        dialog?.dismiss()
                        GravityEngineAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    /**
     * Computes the anchor centre the same way as `showUseVideo`, then hands it to
     * `EmotionalVideoDialogBinder` with the cover first and the URL second. If `anchorView` is
     * null, no dialog is shown.
     */
    fun showUseEmotionalTweetVideo(
        url: String = "", coverUrl: String = "", anchorView: View?
    ) {
        anchorView?.apply {
            val location = IntArray(2)
            getLocationOnScreen(location)
            val clickX = location[0] + width / 2
            val clickY = location[1] + height / 2
            CustomDialog.show(EmotionalVideoDialogBinder(coverUrl, url, clickX, clickY))
                .setMaskColor(Color.parseColor("#4D000000"))
                .setCancelable(false)
                .setFullScreen(false)
                .setAlign(CustomDialog.ALIGN.CENTER)
        }
    }

    /**
     * Binds `WatermarkTabAdapter` to `hz.data.type` and preselects the first type and its first
     * entry. A click leaves exactly that type and its first entry checked, then reports the
     * position through `onItemSelected`. This method neither touches the pager nor resets
     * `GlobalSelectionManager`.
     */
    internal fun setupRecyclerViewWithCallback(
        activity: FragmentActivity,
        recyclerView: RecyclerView,
        hz: HzTypeResultBean,
        tabLayout: MagicIndicator,
        vpPage: ViewPager,
        onItemSelected: (Int) -> Unit
    ) {
        LogUtils.d("yfg0225", "Setting up RecyclerView with ${hz.data.type.size} items")
        var hzTabRVAdapter = WatermarkTabAdapter()
        // The adapter holds the same list instance whose `checked` flags are changed below, which
        // is why `notifyDataSetChanged` is enough to show new flags.
        hzTabRVAdapter.setList(hz.data.type)

        // Uses one column per type so that every type fits in a single row. For example, 4 types
        // give 4 columns. An empty list gives 1, because `GridLayoutManager` rejects a span count
        // below 1.
        recyclerView.layoutManager = GridLayoutManager(activity, hz.data.type.size.coerceAtLeast(1))
        recyclerView.adapter = hzTabRVAdapter

        // 初始化选中状态 ：默认第一项选中，第一个list项也选中
        if (hz.data.type.isNotEmpty()) {
            // Writes straight to the model objects. These flags persist in `hz`, so opening the
            // dialog again with the same bean starts from whatever they hold.
            hz.data.type[0].checked = true
            if (hz.data.type[0].list.isNotEmpty()) {
                hz.data.type[0].list[0].checked = true
            }
            // Runs only when at least one type exists. With an empty list, nothing is preselected
            // and no refresh happens.
            hzTabRVAdapter.notifyDataSetChanged()
            LogUtils.d("yfg0225", "Initialized selection: first item selected")
        }

        // `position` indexes `hz.data.type` directly, so the adapter's items must stay in the same
        // order as that list.
        hzTabRVAdapter.setOnItemClickListener { _, _, position ->
            LogUtils.d("yfg0225", "RecyclerView item clicked: position $position")

            // 取消所有选中
            for (i in 0 until hz.data.type.size) {
                // Clears every type and every sub-entry, not just the previously checked ones.
                // This keeps at most one type and one entry checked across the whole tree. For
                // example, clicking type 2 after type 0 leaves only type 2 and its entry 0
                // checked.
                hz.data.type[i].checked = false
                for (j in 0 until hz.data.type[i].list.size) {
                    hz.data.type[i].list[j].checked = false
                }
            }

            // 选中当前
            hz.data.type[position].checked = true
            // 选中第一个子项
            if (hz.data.type[position].list.isNotEmpty()) {
                // A type with an empty sub-list ends up checked with no entry checked.
                hz.data.type[position].list[0].checked = true
            }
            // Refreshes all rows, because both the old and the new selection changed.
            hzTabRVAdapter.notifyDataSetChanged()

            // Runs after the flags and the grid are updated, so the listener sees the new
            // selection.
            onItemSelected.invoke(position)
        }
        LogUtils.d("yfg0225", "RecyclerView setup completed")
    }

    /**
     * Uses the same selection logic as `setupRecyclerViewWithCallback`, but with a fixed
     * three-column grid. On click, it also resets `GlobalSelectionManager` and rebuilds the pager
     * for the chosen type through `updateViewPagerContent`.
     */
    private fun setupRecyclerView(
        activity: FragmentActivity,
        recyclerView: RecyclerView,
        hz: HzTypeResultBean,
        tabLayout: MagicIndicator,
        vpPage: ViewPager
    ) {
        LogUtils.d("yfg0225", "Setting up RecyclerView with ${hz.data.type.size} items")
        var hzTabRVAdapter = WatermarkTabAdapter()
        hzTabRVAdapter.setList(hz.data.type)

        // The column count is fixed here, so 7 types lay out as rows of 3, 3 and 1.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.adapter = hzTabRVAdapter

        // 初始化选中状态 ：默认第一项选中，第一个list项也选中
        if (hz.data.type.isNotEmpty()) {
            hz.data.type[0].checked = true
            if (hz.data.type[0].list.isNotEmpty()) {
                hz.data.type[0].list[0].checked = true
            }
            hzTabRVAdapter.notifyDataSetChanged()
            LogUtils.d("yfg0225", "Initialized selection: first item selected")
        }

        hzTabRVAdapter.setOnItemClickListener { _, _, position ->
            LogUtils.d("yfg0225", "RecyclerView item clicked: position $position")

            // 取消所有选中
            for (i in 0 until hz.data.type.size) {
                hz.data.type[i].checked = false
                for (j in 0 until hz.data.type[i].list.size) {
                    hz.data.type[i].list[j].checked = false
                }
            }

            // 选中当前
            hz.data.type[position].checked = true
            // 选中第一个子项
            if (hz.data.type[position].list.isNotEmpty()) {
                hz.data.type[position].list[0].checked = true
            }
            hzTabRVAdapter.notifyDataSetChanged()

            // 清空全局选中状态
            GlobalSelectionManager.reset()

            // 更新ViewPager内容
            LogUtils.d("yfg0225", "Updating ViewPager content for position $position")
            // Runs after the global reset, so the new pages start with no global selection.
            updateViewPagerContent(activity, hz, tabLayout, vpPage, position)
        }
        LogUtils.d("yfg0225", "RecyclerView setup completed")
    }

    /**
     * Creates one `DancingHzPhotosFragment` per entry of the selected type and copies them into
     * the caller's `fragments` list. It installs a pager adapter that adds each fragment to
     * `vpPage` itself, binds the tab bar, and then loads data for the first pages after a delay.
     * `selectedItemPosition` must be a valid index into `hz.data.type`, otherwise the first line
     * throws.
     */
    internal fun setupDialogViewPager(
        activity: FragmentActivity,
        hz: HzTypeResultBean,
        tabLayout: MagicIndicator,
        vpPage: ViewPager,
        selectedItemPosition: Int,
        fragments: ArrayList<Fragment>
    ) {
        val typeHz = hz.data.type[selectedItemPosition]
        val titles = ArrayList<String>()
        val pageFragments = ArrayList<Fragment>()
        // Keeps page indices distinct across types while a type has fewer than 100 entries. For
        // example, type 2 gives its pages 200, 201 and so on.
        val indexOffset = selectedItemPosition * 100
        // The creation time and the activity's hash code become part of each fragment tag below,
        // so each call uses a different tag set.
        val creationTime = System.currentTimeMillis()
        val ownerHashCode = activity.hashCode().toLong()
        typeHz.list.forEachIndexed { index, item ->
            titles.add(item.name)
            pageFragments.add(DancingHzPhotosFragment.newInstance("", index + indexOffset, "", item.typeid))
        }
        // Clears and refills the caller's list instead of replacing it, so every holder of that
        // list, including the page-change listener below, sees the new pages.
        fragments.clear()
        fragments.addAll(pageFragments)

        // The fragments go into the activity's own `FragmentManager`, using the pager's view id as
        // their container.
        val fragmentManager = activity.supportFragmentManager
        val pagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int = pageFragments.size

            // A page matches only once its fragment has created a view. Before that, this returns
            // false for every view.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view == (obj as? Fragment)?.view

            override fun getPageTitle(position: Int): CharSequence = titles[position]

            // Adds a fragment only if it is not already added. For example, hash 12345, time 1000
            // and position 3 give the tag `hz_12345_1000_3`.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = pageFragments[position]
                // `commitAllowingStateLoss` queues the transaction instead of running it at once.
                // It also does not throw if state was already saved, in which case this add may be
                // lost on restore.
                if (!fragment.isAdded) {
                    // 以宿主和创建时间区分标签，避免重复打开弹窗时冲突
                    fragmentManager.beginTransaction()
                        .add(vpPage.id, fragment, "hz_${ownerHashCode}_${creationTime}_$position")
                        .commitAllowingStateLoss()
                }
                return fragment
            }

            // Leaves paged-away fragments in place. Together with the offscreen limit below, pages
            // are never removed once they are added.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            }
        }
        vpPage.adapter = pagerAdapter
        // Keeps every page alive. For example, 5 entries give a limit of 5. An empty type still
        // gets 1, the smallest value `ViewPager` accepts.
        vpPage.offscreenPageLimit = pageFragments.size.coerceAtLeast(1)
        configureViewPager(vpPage)
        setupMagicIndicator(activity, tabLayout, vpPage, titles)
        vpPage.currentItem = 0
        // The listener receives the shared list that was refilled above.
        vpPage.addOnPageChangeListener(DialogPageChangeListener(fragments))

        // Runs after the next layout pass. If the navigator exists, it selects tab 0 with zero
        // scroll offset so the indicator highlights the first tab without waiting for a page
        // event.
        tabLayout.post {
            tabLayout.requestLayout()
            vpPage.requestLayout()
            if (tabLayout.navigator != null) {
                tabLayout.onPageSelected(0)
                tabLayout.onPageScrolled(0, 0f, 0)
            }
        }

        // The 300 ms delay comes after the first post. Only the current page and the next one get
        // `forceLoadData`. For example, with current page 0, pages 0 and 1 load and the rest wait.
        // The page before the current one is never loaded by this step.
        vpPage.post {
            vpPage.postDelayed({
                val currentPage = vpPage.currentItem
                // 只加载当前页和相邻页
                pageFragments.forEachIndexed { index, fragment ->
                    if (fragment is DancingHzPhotosFragment) {
                        if (index == currentPage || index == currentPage + 1) {
                            LogUtils.d("yfg0225", "Dialog forceLoadData for fragment at index $index (current/nearby), isAdded: ${fragment.isAdded}")
                            fragment.forceLoadData()
                        } else {
                            LogUtils.d("yfg0225", "Dialog skip forceLoadData for fragment at index $index (not current/nearby)")
                        }
                    }
                }
            }, 300L)
        }
    }

    /**
     * Resets the global selection first, then redraws every photo fragment's adapter so their
     * items stop showing the old selection. Fragments of other types are skipped.
     */
    internal fun refreshAllFragments(fragments: ArrayList<Fragment>) {
        GlobalSelectionManager.reset()
        // 刷新所有Fragment的选中状态
        for (fragment in fragments) {
            if (fragment is DancingHzPhotosFragment) {
                fragment.mDancingHzPhotosAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebuilds the pager for one type with new fragments, numbered from 0 with no type offset. All
     * pager setup runs inside `runOnUiThread`. The posted steps follow this order: an immediate
     * pass that measures and lays out, then at 300 ms every page is added and loaded, at 600 ms
     * swiping is disabled, and at 1000 ms the state is logged.
     */
    private fun updateViewPagerContent(
        activity: FragmentActivity,
        hz: HzTypeResultBean,
        tabLayout: MagicIndicator,
        vpPage: ViewPager,
        selectedItemPosition: Int
    ) {
        // 创建新的Fragment列表
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        hz.data.type[selectedItemPosition].list.forEachIndexed { index, item ->
            titles.add(item.name)
            // Indices start at 0 for every type, unlike the `selectedItemPosition * 100` offset in
            // `setupDialogViewPager`.
            fragments.add(DancingHzPhotosFragment.newInstance("", index, "", item.typeid))
            LogUtils.d("yfg0225", "Created fragment $index with typeid: ${item.typeid}")
        }

        LogUtils.d("yfg0225", "Setting up ViewPager with ${fragments.size} fragments")

        // The tag has no timestamp, so the same activity and position always produce the same tag,
        // `hz_<hash>_<position>`, across rebuilds.
        val ownerHashCode = activity.hashCode().toLong()
        val fragmentManager = activity.supportFragmentManager
        val pagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int = fragments.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view == (obj as? Fragment)?.view

            override fun getPageTitle(position: Int): CharSequence = titles[position]

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = fragments[position]
                // Also skips the add while the activity is finishing, so no transaction is queued
                // on a closing host.
                if (!fragment.isAdded && !activity.isFinishing) {
                    fragmentManager.beginTransaction()
                        .add(vpPage.id, fragment, "hz_${ownerHashCode}_$position")
                        .commitAllowingStateLoss()
                }
                return fragment
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            }
        }

        // 确保在UI线程设置adapter
        activity.runOnUiThread {
            // Any exception during setup is only logged, and the pager keeps whatever state it had
            // reached.
            try {
                LogUtils.d("yfg0225", "Before set adapter - ViewPager child count: ${vpPage.childCount}")

                // 先设置adapter，再配置ViewPager
                vpPage.adapter = pagerAdapter
                // The limit equals the page count with no lower bound, so an empty type passes 0,
                // which `ViewPager` raises to its minimum.
                vpPage.offscreenPageLimit = fragments.size

                LogUtils.d("yfg0225", "After set adapter, before touch listener - ViewPager child count: ${vpPage.childCount}")
                LogUtils.d("yfg0225", "After set adapter - ViewPager adapter: ${vpPage.adapter?.javaClass?.simpleName}")
                LogUtils.d("yfg0225", "After set adapter - ViewPager adapter count: ${vpPage.adapter?.count}")

                // 配置ViewPager
                configureViewPager(vpPage)

                LogUtils.d("yfg0225", "Before post - ViewPager child count: ${vpPage.childCount}")

                // 延迟设置初始位置
                vpPage.post {
                    LogUtils.d("yfg0225", "In first post, before setCurrentItem - ViewPager child count: ${vpPage.childCount}")
                    LogUtils.d("yfg0225", "ViewPager size before: ${vpPage.width}x${vpPage.height}")
                    LogUtils.d("yfg0225", "ViewPager measuredSize before: ${vpPage.measuredWidth}x${vpPage.measuredHeight}")

                    // 诊断：检查ViewPager是否真的有尺寸
                    if (vpPage.width <= 0 || vpPage.height <= 0) {
                        LogUtils.d("yfg0225", "!!! ViewPager has zero size! This is the root cause !!!")
                    }

                    // 尝试强制测量
                    var widthSpec = android.view.View.MeasureSpec.makeMeasureSpec(vpPage.width, android.view.View.MeasureSpec.EXACTLY)
                    // Both specs reuse the pager's current size, and they are used only when its
                    // height is positive.
                    var heightSpec = android.view.View.MeasureSpec.makeMeasureSpec(vpPage.height, android.view.View.MeasureSpec.EXACTLY)

                    // With a real height, the pager is measured and laid out at its current size,
                    // so pages can be placed before the next normal layout pass.
                    if (vpPage.height > 0) {
                        vpPage.measure(widthSpec, heightSpec)
                        vpPage.layout(0, 0, vpPage.measuredWidth, vpPage.measuredHeight)
                        LogUtils.d("yfg0225", "ViewPager measured and laid out")
                    } else {
                        LogUtils.d("yfg0225", "!!! Cannot measure ViewPager because height is 0 !!!")
                        // 使用父容器的宽度作为备选
                        val parent = vpPage.parent
                        // Falls back to the parent's width, or 1000 px if the parent is not a
                        // `ViewGroup`, with a fixed 300 px height. For example, a parent 720 px
                        // wide measures the pager at 720 by 300.
                        val parentWidth = if (parent is ViewGroup) parent.width else 1000
                        // 设置一个固定的测量规格来确保measure生效
                        vpPage.measure(
                            android.view.View.MeasureSpec.makeMeasureSpec(parentWidth, android.view.View.MeasureSpec.EXACTLY),
                            android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY)
                        )
                        vpPage.layout(0, 0, vpPage.measuredWidth, vpPage.measuredHeight)
                        LogUtils.d("yfg0225", "ViewPager measured with fixed size: ${vpPage.measuredWidth}x${vpPage.measuredHeight}")
                    }

                    // 强制设置当前页
                    LogUtils.d("yfg0225", "!!! Before setCurrentItem(0) - About to trigger fragment instantiation !!!")
                    // This runs after the forced measure, so the pager has a non-zero size when it
                    // selects page 0.
                    vpPage.currentItem = 0
                    LogUtils.d("yfg0225", "After setCurrentItem(0) - ViewPager child count: ${vpPage.childCount}")

                    // 强制requestLayout和invalidate
                    vpPage.requestLayout()
                    vpPage.invalidate()

                    // 诊断：检查adapter是否还在
                    LogUtils.d("yfg0225", "PagerAdapter adapter: ${vpPage.adapter}")
                    LogUtils.d("yfg0225", "PagerAdapter count: ${vpPage.adapter?.count}")

                    LogUtils.d("yfg0225", "PagerAdapter registered observers: ${vpPage}")

                    // 诊断: 检查mCurItem值
                    try {
                        // Uses reflection to read `ViewPager`'s private `mCurItem` field. Any
                        // failure, such as the field not existing, is caught and only logged.
                        val mCurItemField = ViewPager::class.java.getDeclaredField("mCurItem")
                        mCurItemField.isAccessible = true
                        val mCurItem = mCurItemField.get(vpPage) as Int
                        LogUtils.d("yfg0225", "ViewPager internal mCurItem: $mCurItem")
                    } catch (e: Exception) {
                        LogUtils.d("yfg0225", "Failed to get internal mCurItem", e)
                    }

                    // 【关键诊断】 - 尝试手动调用instantiateItem
                    vpPage.postDelayed({
                        LogUtils.d("yfg0225", "After 300ms - ViewPager child count: ${vpPage.childCount}")
                        LogUtils.d("yfg0225", "After 300ms - ViewPager adapter count: ${vpPage.adapter?.count}")
                        LogUtils.d("yfg0225", "After 300ms - ViewPager current item: ${vpPage.currentItem}")
                        LogUtils.d("yfg0225", "After 300ms - ViewPager size: ${vpPage.width}x${vpPage.height}")

                        // 手动尝试实例化每个Fragment
                        for (i in 0 until fragments.size) {
                            try {
                                LogUtils.d("yfg0225", "Attempting to manually instantiate item $i...")
                                LogUtils.d("yfg0225", "ViewPager at this moment: width=${vpPage.width}, height=${vpPage.height}")
                                LogUtils.d("yfg0225", "ViewPager measured: ${vpPage.measuredWidth}x${vpPage.measuredHeight}")

                                // Calls the adapter directly for every page, so each fragment is
                                // added if needed and loaded. This loads all pages, not only the
                                // current and next page as in `setupDialogViewPager`. A failure on
                                // one page is logged and the loop moves on.
                                val result = pagerAdapter.instantiateItem(vpPage, i)
                                LogUtils.d("yfg0225", "SUCCESS - Manually instantiateItem at $i: $result, type: ${result.javaClass.simpleName}")
                                LogUtils.d("yfg0225", "After manual instantiate - ViewPager child count: ${vpPage.childCount}")

                                // 立即开始加载数据
                                if (result is DancingHzPhotosFragment) {
                                    LogUtils.d("yfg0225", "Got DancingHzPhotosFragment at $i, isAdded: ${result.isAdded}")
                                    result.forceLoadData()
                                }
                            } catch (e: Exception) {
                                LogUtils.d("yfg0225", "ERROR manually instantiate item $i: ${e.message}")
                                LogUtils.d("yfg0225", "Exception type: ${e.javaClass.simpleName}")
                                e.printStackTrace()
                            }
                        }
                    }, 300)

                    // 【时间延迟后，设置触摸监听并再次检查】
                    vpPage.postDelayed({
                        // After 600 ms, a listener that returns true takes every touch, so the
                        // user can no longer swipe between pages. Before that moment swiping still
                        // works.
                        LogUtils.d("yfg0225", "After 600ms - ViewPager child count: ${vpPage.childCount}")
                        LogUtils.d("yfg0225", "After 600ms - ViewPager size: ${vpPage.width}x${vpPage.height}")

                        // 现在设置touch listener
                        vpPage.setOnTouchListener { v, event ->
                            // 消费触摸事件，禁用滑动
                            true
                        }
                    }, 600)

                    // 检查子View和Fragment状态
                    vpPage.postDelayed({
                        // Only logs the children's sizes and the `FragmentManager` contents. It
                        // changes nothing.
                        LogUtils.d("yfg0225", "After 1000ms - ViewPager child count: ${vpPage.childCount}")
                        LogUtils.d("yfg0225", "After 1000ms - ViewPager size: ${vpPage.width}x${vpPage.height}")

                        LogUtils.d("yfg0225", "ViewPager children count: ${vpPage.childCount}")
                        for (i in 0 until vpPage.childCount) {
                            val child = vpPage.getChildAt(i)
                            LogUtils.d("yfg0225", "Child $i: $child, width=${child.width}, height=${child.height}")
                        }
                        // 检查FragmentManager中的Fragment数量
                        val fm = activity.supportFragmentManager
                        LogUtils.d("yfg0225", "FragmentManager fragments count: ${fm.fragments.size}")
                        fm.fragments.forEachIndexed { i, fragment ->
                            LogUtils.d("yfg0225", "Fragment $i: ${fragment.javaClass.simpleName}, isAdded: ${fragment.isAdded}, isVisible: ${fragment.isVisible}")
                        }
                    }, 1000)
                }

                // 设置MagicIndicator
                setupMagicIndicator(activity, tabLayout, vpPage, titles)

                // 强制刷新布局
                tabLayout.post {
                    // Runs after the current message, once the new adapter and navigator are
                    // attached.
                    tabLayout.requestLayout()
                    vpPage.requestLayout()
                }

            } catch (e: Exception) {
                // The exception is logged with its stack trace and is not rethrown.
                LogUtils.d("yfg0225", "Error setting up ViewPager", e)
            }
        }
    }

    private fun configureViewPager(viewPager: ViewPager) {
        // 暂时禁用此方法中的所有ViewPager配置，用于诊断问题
        LogUtils.d("yfg0225", "!!! ViewPager configuration SKIPPED (for debugging) !!!")
    }

    /**
     * Needs the pager's adapter to be set first. If it is not, the method logs a warning and
     * leaves `tabLayout` untouched. Otherwise it builds a new navigator from the titles, turns off
     * adjust mode so tabs keep their own widths instead of stretching to fill the bar, and binds
     * the indicator to `vpPage`.
     */
    private fun setupMagicIndicator(
        activity: FragmentActivity,
        tabLayout: MagicIndicator,
        vpPage: ViewPager,
        titles: List<String>
    ) {
        LogUtils.d("yfg0225", "Setting up MagicIndicator with ${titles.size} tabs")

        if (vpPage.adapter == null) {
            android.util.Log.w("yfg0225", "Warning: ViewPager adapter is null")
            return
        }

        val commonNavigator = MyCommonNavigator(activity)
        val navAdapter = TabNavigatorAdapter()
        // 确保清空之前的选中状态
        navAdapter.clearSelection()
        navAdapter.setTitles(titles)
        navAdapter.setViewPager(vpPage)
        commonNavigator.adapter = navAdapter
        commonNavigator.setAdjustMode(false)
        commonNavigator.setSkimOver(false)
        tabLayout.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows the current page.
        ViewPagerHelper.bind(tabLayout, vpPage)

        LogUtils.d("yfg0225", "MagicIndicator setup completed")
    }

    /**
     * Shows the action the button will perform next: while playing it shows the stop icon, and
     * otherwise the play icon.
     */
    internal fun setPlayStatus(tv: TextView, isPlay: Boolean) {
        val drawableResId = if (isPlay) {
            R.mipmap.icon_dialog_stop
        } else {
            R.mipmap.icon_dialog_play
        }

        val drawable = ContextCompat.getDrawable(tv.context, drawableResId)
        // `setCompoundDrawables` uses the drawable's bounds as they are, so the bounds must be set
        // to the intrinsic size first or the icon would have no size. If the resource cannot be
        // loaded, the drawable is null and this line is skipped.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Sets the icon on the left and clears the top, right and bottom drawables of the
        // `TextView`.
        tv.setCompoundDrawables(drawable, null, null, null)
    }
}
