package com.om.xzy.ui.dialog;

import android.content.Context;

/** Tells the user about a content violation: type 2 is the ban notice with the violation count. */
public class NoticeDialog extends MessageDialog {
    private int type;

    public NoticeDialog(Context context) {
        super(context);
        setTitle("温馨提示");
        setConfirmButton("我知道了", 0, 0, null);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBanCount(int count) {
        if (type == 2) {
            setMessage("检测到您多次输入违规内容（已违规" + count + "次），多次违规将被限制使用，请文明创作。");
        } else {
            setMessage("检测到违规内容，请修改后重试。");
        }
    }
}
