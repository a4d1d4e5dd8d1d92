package com.cyranor.camera.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyranor.camera.entity.TextConfigData
import com.cyranor.camera.utils.MMKV
import com.cyranor.cameralibrary.R
import org.greenrobot.eventbus.EventBus

/** The floating-window setup rows: mode, speed, colour, size and the app to open; each change is posted. */
class TextConfigAdapter : BaseMultiItemQuickAdapter<TextConfigData, BaseViewHolder>() {

    private val mmkv by lazy { MMKV.defaultMMKV() }

    init {
        addItemType(TextConfigData.dialogType, R.layout.item_config_tel_speed)
        addItemType(TextConfigData.speedType, R.layout.item_config_scroll_speed)
        addItemType(TextConfigData.colorType, R.layout.item_config_text_color)
        addItemType(TextConfigData.sizeType, R.layout.item_config_text_size)
        addItemType(TextConfigData.positionType, R.layout.item_config_appt_ype)
        addChildClickViewIds(R.id.ivOpenTiktok, R.id.ivOpenBli, R.id.ivOpenKs)
    }

    override fun convert(holder: BaseViewHolder, item: TextConfigData) {
        when (item.id) {
            TextConfigData.dialogType -> {
                val voice = holder.getView<RadioButton>(R.id.rbView)
                val script = holder.getView<RadioButton>(R.id.rbView2)
                voice.text = "语音跟随"
                script.text = "文稿滚动"
                val type = mmkv.getIntOrDefault("TEXT_TYPE", 0)
                voice.isChecked = type == 0
                script.isChecked = type == 1
                listOf(voice, script).forEachIndexed { i, rb ->
                    rb.setOnClickListener {
                        voice.isChecked = i == 0
                        script.isChecked = i == 1
                        mmkv.putInt("TEXT_TYPE", i)
                        post(TextConfigData(item.id, choice = i))
                    }
                }
            }
            TextConfigData.speedType -> holder.getView<SeekBar>(R.id.seekScroll).apply {
                max = 100
                progress = (100 - mmkv.getLong("TEXT_SPEED", 30L)).toInt().coerceIn(0, 100)
                onChange { post(TextConfigData(item.id, speed = it)) }
            }
            TextConfigData.colorType -> holder.getView<LinearLayout>(R.id.llTextColor).apply {
                removeAllViews()
                val size = (32 * resources.displayMetrics.density).toInt()
                COLORS.forEach { c ->
                    addView(View(context).apply {
                        setBackgroundColor(c)
                        setOnClickListener { post(TextConfigData(item.id, color = c)) }
                    }, LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 2 })
                }
            }
            TextConfigData.sizeType -> holder.getView<SeekBar>(R.id.seekBarTextSize).apply {
                max = 60
                progress = mmkv.getIntOrDefault("xfTvSize", 16)
                onChange { post(TextConfigData(item.id, size = it.coerceAtLeast(10))) }
            }
        }
    }

    private fun SeekBar.onChange(block: (Int) -> Unit) = setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, p: Int, fromUser: Boolean) {
            if (fromUser) block(p)
        }
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })

    private fun post(data: TextConfigData) = EventBus.getDefault().post(data)

    companion object {
        private val COLORS = intArrayOf(Color.WHITE, Color.LTGRAY, Color.YELLOW, Color.GREEN, Color.CYAN, Color.RED)
    }
}
