/*
 * Takes a script topic and starts the screen that streams the lines. The trimmed text must be
 * non-empty and the user logged in before it is wrapped in ParamsInfos and sent with a fixed
 * "key".
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;

import com.om.baseutils.text.ToastUtil;
import com.om.xzy.binding.AiCreateLineBinding;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

/**
 * AI台词创作: the topic of a script goes to AICreateLineResultActivity, which streams the lines.
 */
public class AICreateLineActivity extends BaseVBActivity<AiCreateLineBinding> {

    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().createTitleLl);
        getBinding().backIv.setOnClickListener(v -> finish());
        getBinding().createTv.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty.
            String text = getBinding().inputEt.getText().toString().trim();
            if (StringUtil.isEmpty(text)) {
                ToastUtil.show(this, "请输入台词主题!");
                return;
            }
            // The login check comes after the empty check, so a blank topic never triggers the
            // login redirect.
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.goLogin(this);
                return;
            }
            ParamsInfos params = new ParamsInfos();
            params.content = text;
            Intent intent = new Intent(this, AICreateLineResultActivity.class);
            // Same "key" value and "key_index" payload shape that AIBuddhaActivity sends to
            // ResultShowActivity.
            intent.putExtra("key", "14038");
            intent.putExtra("key_index", params);
            startActivity(intent);
        });
    }
}
