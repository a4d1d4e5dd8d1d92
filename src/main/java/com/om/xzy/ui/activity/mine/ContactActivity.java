package com.om.xzy.ui.activity.mine;

import com.om.xzy.binding.ActivityContactBinding;
import com.om.xzy.ui.activity.BaseVBActivity;

/**
 * 联系我们: the contact phone number (from the layout).
 */
public class ContactActivity extends BaseVBActivity<ActivityContactBinding> {

    @Override
    protected void initPage() {
        setTitleText("联系我们");
    }
}
