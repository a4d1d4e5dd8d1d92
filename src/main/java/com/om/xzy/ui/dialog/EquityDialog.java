/*
 * Shows a padded text listing the VIP benefits. The view is built in onCreate, so it exists only
 * from the first show.
 */
package com.om.xzy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.om.xzy.utils.Utils;

/**
 * 会员权益: what VIP membership includes.
 */
public class EquityDialog extends Dialog {

    public EquityDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(getContext());
        // 20dp converted to pixels and used on all four sides.
        int padding = Utils.dip2px(getContext(), 20);
        text.setPadding(padding, padding, padding, padding);
        text.setText("会员权益\n\nAI写作、AI绘图、AI视频无限次使用\n文案提取、去水印、格式转换\n作品下载与导出\n专属客服");
        setContentView(text);
    }
}
