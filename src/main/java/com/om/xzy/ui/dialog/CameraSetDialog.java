/*
 * Text display settings dialog that opens from the bottom of the screen. onCreate reads the speed,
 * font size, background alpha and colour index from SPUtils, pushes them into the seek bars and
 * the colour list, and then forwards each later user change to the Callback. onViewClicked
 * switches between mode 1 and mode 2 through updateMode, which recolours the labels and changes
 * which speed bar is visible. Call setCallback before the dialog is first shown, because onCreate
 * already calls updateMode and so listener.setMode.
 */
package com.om.xzy.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.callback.OnItemClickListener;
import com.app.ui.adapter.ColorAdapter;
import com.om.app.R;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;

/**
 * The class implements OnSeekBarChangeListener so that one handler serves the three adjustable
 * bars, which it tells apart by view id.
 */
public class CameraSetDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

    Context context;
    @BindView(R.id.m_mind_tv)
    TextView mMindTv;
    @BindView(R.id.m_regular_tv)
    TextView mRegularTv;
    @BindView(R.id.m_speed_tv)
    TextView mSpeedTv;
    @BindView(R.id.m_slow_tv)
    TextView mSlowTv;
    @BindView(R.id.m_speed_sb)
    SeekBar mSpeedBar;
    @BindView(R.id.m_speed2_sb)
    SeekBar mSpeed2Bar;
    @BindView(R.id.m_fast_tv)
    TextView mFastTv;
    @BindView(R.id.m_font_sb)
    AppCompatSeekBar mFontBar;
    @BindView(R.id.m_color_rv)
    RecyclerView mColorRv;
    @BindView(R.id.m_backgroud_sb)
    AppCompatSeekBar mBackgroudBar;

    /**
     * 1 shows the disabled mirror bar mSpeedBar and 2 shows the adjustable mSpeed2Bar.
     */
    int mode;
    int speed;
    int fontSize;
    int colorIndex;
    int backgroundAlpha;
    /**
     * The adapter shows these hex colour strings in this order, and a tap reports the entry at the
     * tapped position.
     */
    String[] colors = {"#FFFFFF", "#5F5F5F", "#000000", "#FFA61B", "#FFE610", "#30AA13", "#2CCCBB", "#4961F4", "#8042E6", "#EF4ECB", "#FF3F5F", "#FF3131"};
    Callback listener;
    ColorAdapter colorAdapter;

    public CameraSetDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.TransparentStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera_set);
        ButterKnife.bind(this);
        Window win = getWindow();
        if (win != null) {
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//使dialog宽度充满屏幕
            win.setWindowAnimations(R.style.BottomAnimStyle);//添加进出动画效果
            win.setGravity(Gravity.BOTTOM);//底部弹出
        }

        mode = (int) SPUtils.get("model", 2);
        mode = 2;
        // This runs before speed is read, so it syncs mSpeedBar to the field's starting value of
        // 0; the stored speed reaches that bar only at the setProgress just below.
        updateMode(mode);
        // Both speed bars get the same stored speed, so switching modes shows a matching value.
        speed = (int) SPUtils.get("font_speed", 2);
        mSpeedBar.setProgress(speed);
        mSpeed2Bar.setProgress(speed);
        fontSize = (int) SPUtils.get("font_size", 23);
        mFontBar.setProgress(fontSize);
        backgroundAlpha = (int) SPUtils.get("font_bg", 153);
        mBackgroudBar.setProgress(backgroundAlpha);
        colorIndex = (int) SPUtils.get("font_color_index", 0);
        colorAdapter = new ColorAdapter(context);
        colorAdapter.setColors(colors);
        colorAdapter.setSelectedPosition(colorIndex);
        colorAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Sends the hex string at the tapped position together with that position.
                listener.selectColor(colors[position], position);
            }
        });
        mColorRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mColorRv.setAdapter(colorAdapter);

        // The listeners are attached only after the setProgress calls above, so restoring saved
        // values does not reach the callback. mSpeedBar gets no listener because it is always
        // disabled and only mirrors speed.
        mSpeed2Bar.setOnSeekBarChangeListener(this);
        mFontBar.setOnSeekBarChangeListener(this);
        mBackgroudBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar is chosen by id, and the field is updated before the listener hears of it.
        // fromUser is not checked, so a setProgress call in code on these bars after onCreate also
        // reaches the listener.
        switch (seekBar.getId()) {
            case R.id.m_speed2_sb:
                speed = progress;
                listener.setSpeed(progress);
                break;
            case R.id.m_font_sb:
                fontSize = progress;
                listener.setFontSize(progress);
                break;
            case R.id.m_backgroud_sb:
                backgroundAlpha = progress;
                listener.setBackground(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        GravityEngineAutoTrackHelper.trackViewOnClick(seekBar,"");
    }

    @OnClick({R.id.m_mind_tv, R.id.m_regular_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_mind_tv:
                // Mode 1 needs RECORD_AUDIO. Without it, the user goes to the permission flow with
                // one explanation line paired with the one permission, and the mode stays as it
                // was.
                if (!PermissionUtils.checkPermission(context, Manifest.permission.RECORD_AUDIO)) {
                    ArrayList<String> message = new ArrayList<>();
                    message.add("录音权限用于智能跟随模式记录声音，以便进行语音识别，获取说话内容，进行智能匹配。");
                    ArrayList<String> permission = new ArrayList<>();
                    permission.add(Manifest.permission.RECORD_AUDIO);
                    Utils.goPermission(context, message, permission);
                    return;
                }
                // Once the permission is held, the refuse_record flag is reset before switching to
                // mode 1.
                SPUtils.put("refuse_record", false);
                updateMode(1);
                break;
            case R.id.m_regular_tv:
                updateMode(2);
                break;
        }
    }

    /**
     * The active mode label turns white and the other gets third_txt; the speed labels are white
     * in mode 2 and second_color otherwise. mSpeedBar is always disabled and resynced to speed.
     * Mode 1 shows only mSpeedBar, mode 2 shows only mSpeed2Bar, and any other value hides both.
     * The listener is told last.
     */
    private void updateMode(int mode) {
        mMindTv.setTextColor(mode == 1 ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.third_txt));
        mRegularTv.setTextColor(mode == 2 ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.third_txt));
        mSpeedTv.setTextColor(mode == 2 ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.second_color));
        mSlowTv.setTextColor(mode == 2 ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.second_color));
        mFastTv.setTextColor(mode == 2 ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.second_color));
        mSpeedBar.setEnabled(false);
        mSpeedBar.setProgress(speed);
        mSpeedBar.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        mSpeed2Bar.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        listener.setMode(mode);
    }

    public void setCallback(Callback listener) {
        this.listener = listener;
    }


    /**
     * The dialog calls these as each change happens. Speed, font size and alpha are raw seek bar
     * progress values, the colour is a hex string from colors plus its index, and the mode is 1 or
     * 2.
     */
    public interface Callback {
        void setSpeed(int speed);

        void setBackground(int alpha);

        void selectColor(String color, int index);

        void setMode(int mode);

        void setFontSize(int size);
    }
}
