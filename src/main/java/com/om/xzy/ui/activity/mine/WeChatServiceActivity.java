/*
 * Shows the customer-service QR page with a back button, and saves a background-free bitmap of
 * qrContainer to the album when saveTv is tapped.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;

import com.om.baseutils.text.ToastUtil;
import com.om.xzy.binding.ActivityWechatServiceBinding;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.utils.Utils;

/**
 * 联系客服: the customer-service WeChat QR code, which the user can save to the album.
 */
public class WeChatServiceActivity extends BaseVBActivity<ActivityWechatServiceBinding> {

    @Override
    protected void initPage() {
        binding.rootBinding.tvTitle.setText("联系客服");
        binding.rootBinding.ivBack.setOnClickListener(v -> finish());
        binding.saveTv.setOnClickListener(this::saveQr);
    }

    private void saveQr(View v) {
        // The save callback reports 1 for success; any other value shows the failure toast.
        Utils.onSaveBitmap(Utils.getViewBitmapNoBg(binding.qrContainer), this,
                index -> ToastUtil.show(this, index == 1 ? "已保存到相册" : "保存失败"));
    }
}
