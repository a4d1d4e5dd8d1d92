/*
 * Lets the user edit the content of one dialog record chosen by the "id" extra. The layout is
 * bound and the status bar styled before init loads the record's content into the edit field.
 * Complete saves the field back, posts a DialogUpdatedEvent with that id and closes, while back
 * closes without saving.
 */
package com.cyranor.camera.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import evmera.data.local.db.DialogDatabaseHelper
import app.dialogue.data.event.DialogUpdatedEvent
import com.cyranor.camera.utils.hideKeyBoard
import com.cyranor.cameralibrary.databinding.DialogUpdateBinding
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

class DialogUpdateActivity : AppCompatActivity() {

    private lateinit var binding: DialogUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.titleBar).keyboardEnable(true).init()
        init()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // A missing extra gives -1, and a missing record or null content leaves the field empty.
        val id = intent?.getLongExtra("id", -1) ?: -1L
        binding.etContent.setText(DialogDatabaseHelper.getInstance().getDialogById(id)?.content ?: "")
        binding.llComplete.setOnClickListener {
            // Saving before posting means a subscriber that reads this id from the database sees
            // the new text.
            DialogDatabaseHelper.getInstance().updateDialog(id, binding.etContent.text.toString())
            EventBus.getDefault().post(DialogUpdatedEvent(id))
            finish()
        }
        binding.ivBack.setOnClickListener { finish() }

        var initialY = 0f // 存储初始的Y坐标
        binding.scrollView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialY = event.y // 记录滑动开始时的Y坐标
                }
                MotionEvent.ACTION_MOVE -> {
                    val currentY = event.y // 获取当前滑动的Y坐标
                    val deltaY = Math.abs(currentY - initialY) // 计算滑动距离

                    // 检查滑动距离是否达到阈值
                    if (deltaY > 10) {
                        hideKeyBoard(binding.etContent)
                    }
                }
            }
            false // 返回false以继续处理其他事件
        }
    }

}
