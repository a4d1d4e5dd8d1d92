/*
 * Shows a poster with a QR code and saves the QR view as an image when the save button is pressed.
 */
package com.om.xzy.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.om.baseutils.text.ToastUtil;
import com.om.xzy.binding.ActivityMakeMoneyBinding;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.utils.Utils;

/**
 * 短视频赚钱特训营: the camp poster with its QR code, which the user can save to the album.
 */
public class MakeMoneyActivity extends BaseVBActivity<ActivityMakeMoneyBinding> {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MakeMoneyActivity.class));
    }

    @Override
    protected void initPage() {
        binding.includeTitle.titleText.setText("短视频赚钱特训营");
        // The QR view is captured as a bitmap without its background. The save callback's index 1
        // means it was stored in the album; any other value shows the failure toast.
        binding.btnSave.setOnClickListener(v -> Utils.onSaveBitmap(Utils.getViewBitmapNoBg(binding.ivQr), this,
                index -> ToastUtil.show(this, index == 1 ? "已保存到相册" : "保存失败")));
    }
}
