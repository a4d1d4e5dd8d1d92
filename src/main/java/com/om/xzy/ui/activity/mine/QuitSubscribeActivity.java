/*
 * Shows the auto-renewal state of the SubscribeBean passed in the "subscribe" extra and lets the
 * user cancel renewal or open the VIP center. initContent picks the on or off texts and computes
 * the days left until the deduction date. A click on the action button then either runs two
 * confirmations ending in a cancel request or opens the VIP center. A status of "1" means renewal
 * is on everywhere in this class.
 */
package com.om.xzy.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.baseutils.text.DateUtils;
import com.om.baseutils.widget.GradientView;
import com.om.xzy.callback.ItemsClickListener;
import com.om.xzy.callback.RequestCallback;
import com.om.app.R;
import com.om.xzy.requests.bean.SubscribeBean;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.dialog.ConfirmDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.Utils;

import java.util.HashMap;

public class QuitSubscribeActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout rootLl;
    ImageView backIv;
    TextView titleTv;
    ImageView statusIv;
    TextView statusTv;
    TextView vipEndTimeTv;
    TextView vipDayTv;
    GradientView subscribeTv;

    TextView openTipTv;
    TextView closeTipTv;

    /**
     * Set once from the intent; every method here dereferences it, so the extra must be present
     * with status and deducttime filled.
     */
    SubscribeBean subscribeBean;

    /**
     * Repeats the status "1" check from onClick, so calling it while renewal is off does nothing.
     * The request sends the subscription id as "ids". Success closes the screen; failure keeps it
     * open with a toast.
     */
    private void cancelSubscribe() {
        if (!"1".equals(subscribeBean.status)) {
            return;
        }
        ConfirmDialog2.showTitledDialog(QuitSubscribeActivity.this, "提示", "取消订阅后，会员到期将会失去相关权益。是否确定取消订阅？", "确定", "取消", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The loading dialog is dismissed in both the failure and the success callbacks.
                showLoadingDialog("取消订阅");
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("ids", subscribeBean.id);
                maps.put("platformcode", "ALI");
                ApiRequests2.requestForwardPhp(QuitSubscribeActivity.this, ApiPath.BASE.getUrl(), "10408",
                        maps, new RequestCallback() {
                            @Override
                            public void onFailed(String error) {
                                dismissLoadingDialog();
                                showCenterToast("取消订阅失败");
                            }

                            @Override
                            public void onSuccess(String data) {
                                dismissLoadingDialog();
                                showCenterToast("取消订阅成功");
                                finish();
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void initContent() {
        subscribeBean = (SubscribeBean) getIntent().getSerializableExtra("subscribe");
        rootLl = findViewById(R.id.m_root_ll);
        backIv = findViewById(R.id.m_back_iv);
        titleTv = findViewById(R.id.m_title_tv);
        statusIv = findViewById(R.id.m_status_iv);
        statusTv = findViewById(R.id.m_status_tv);
        vipEndTimeTv = findViewById(R.id.m_vip_endtime_tv);
        vipDayTv = findViewById(R.id.m_vip_day_tv);
        subscribeTv = findViewById(R.id.m_subscribe_tv);
        openTipTv = findViewById(R.id.m_open_tip_tv);
        closeTipTv = findViewById(R.id.m_close_tip_tv);

        setBarForView(rootLl);
        titleTv.setText("自动续费设置");

        // Any status other than "1" shows the off state and turns the button into a route to the
        // VIP center.
        if (subscribeBean.status.equals("1")) {
            statusIv.setImageResource(R.mipmap.icon_vip_red);
            statusTv.setText("自动续费状态：已开启");
            subscribeTv.setText("取消自动续费");
            openTipTv.setVisibility(View.GONE);
            closeTipTv.setVisibility(View.VISIBLE);
        } else {
            statusIv.setImageResource(R.mipmap.icon_vip_gray);
            statusTv.setText("自动续费状态：已关闭");
            subscribeTv.setText("开通会员");
            openTipTv.setVisibility(View.VISIBLE);
            closeTipTv.setVisibility(View.GONE);
        }
        vipEndTimeTv.setText("会员续费预计扣费时间：" + subscribeBean.deducttime);
        // The deduction date is parsed as "yyyy-MM-dd" into seconds and compared with the current
        // time in seconds.
        long timestamp = Long.parseLong(DateUtils.dateToTimestamp(subscribeBean.deducttime, "yyyy-MM-dd"));
        // A deduction date of today also lands here, because its midnight is already past, so it
        // shows 0 days.
        if (timestamp < (System.currentTimeMillis() / 1000)) {
            vipDayTv.setText("续费剩余时间：0天");
        } else {
            // Today's date is formatted and parsed back to get today's midnight, so both values
            // are day starts. For example, a date three days ahead gives 259200 seconds, which
            // divides to 3 days.
            timestamp -= Long.parseLong(DateUtils.dateToTimestamp(DateUtils.timestampToDate((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd"), "yyyy-MM-dd"));
            // timestamps are in seconds
            int vipDay = (int) (timestamp / 60 / 60 / 24);
            vipDayTv.setText("续费剩余时间：" + vipDay + "天");
        }

        backIv.setOnClickListener(this);
        subscribeTv.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actviity_quit_subscribe;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_subscribe_tv:
                if (subscribeBean.status.equals("1")) {
                    // Only index 1 goes on to cancelSubscribe, which asks again in its own dialog
                    // before sending the request.
                    Utils.showTip(QuitSubscribeActivity.this, "确定要取消自动续费功能?", "取消", "确认", new ItemsClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            if (index == 1) {
                                cancelSubscribe();
                            }
                        }
                    });
                } else {
                    Utils.goVipCenter(QuitSubscribeActivity.this, 1);
                }
                break;
        }


        // Every click handled here is reported to tracking, including the back tap that closes the
        // screen.
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }
}
