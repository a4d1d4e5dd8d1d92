/*
 * Lets a signed-in user delete their account. initContent wipes the WebView's cache, form data,
 * history and web storage, then shows a web page in it. The confirm button asks through
 * Utils.showTip, and status 1 sends the unregister request, whose callbacks post MSG_SUCCESS or
 * MSG_FAILED to a Handler. On success clearUserData wipes local files, resets the shared UserInfo
 * and VIP settings, posts a refresh event and closes the screen. On failure an alert suggests
 * logging in again or contacting support, and the back icon steps back through page history before
 * closing the activity.
 */
package com.om.xzy.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.xzy.callback.HttpCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.ProgressWheel;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

public class UnregisterActivity extends BaseActivity {

    /**
     * Filled in by UnregisterActivity_ViewBinding, which requires each of these ids to exist in
     * the layout.
     */
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.webView1)
    WebView wv;


    private ProgressWheel progressWheel;

    private boolean isRequesting = false;

    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILED = 2;

    /**
     * Created with the activity, so both branches run on the activity's thread and can touch views
     * and dialogs.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    Toast.makeText(UnregisterActivity.this, "注销成功！", Toast.LENGTH_LONG).show();
                    clearUserData();

                    break;
                case MSG_FAILED:
                    // Re-enables the confirm button so the user can try again after the alert.
                    findViewById(R.id.confirm).setClickable(true);
                    ConfirmDialog2.showAlertDialog(UnregisterActivity.this, "认证出错，请退出后重新登录，然后再试一次，" +
                            " 或者您也可以联系客服进行删除！");
                    break;
            }
            return false;
        }
    });

    /**
     * Any exception from startActivity is caught and printed, so a failed launch leaves the
     * caller's screen as it was.
     */
    public static void start(Activity context) {
        try {
            Intent intent = new Intent(context, UnregisterActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestUnregister() {
        HashMap<String, Object> params = new HashMap<>();
        ApiRequests2.request(this, ApiPath.BASE_API.getUrl(), "10005", params, new HttpCallback() {
            @Override
            public void onFailed(String failedReason) {
                // obtainMessage ties the message to this handler so sendToTarget delivers it; the
                // MSG_FAILED branch shows a fixed alert rather than the text in obj.
                Message message = handler.obtainMessage(MSG_FAILED);
                message.obj = failedReason;
                message.sendToTarget();
            }

            @Override
            public void onSuccess(String responseData) {
                handler.sendEmptyMessage(MSG_SUCCESS);
            }
        });
    }



    private RelativeLayout loadingLayout;


    @Override
    protected void initContent() {
        loadingLayout = findViewById(R.id.loading_layout);

        mTitleTv.setText("注销账号");
        Utils.setStatusBar(this, mRootLl);

        wv = (WebView) findViewById(R.id.webView1);
        // Clearing cache, form data, history and all WebStorage data means the page starts with no
        // state left from an earlier visit.
        wv.clearCache(true);
        wv.clearFormData();
        wv.clearHistory();
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();

        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        progressWheel = findViewById(R.id.progress_wheel);
        // The progress wheel's bar width is 1.5 dp converted to pixels by Utils.dip2px for this
        // device's density.
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));
        settings.setPluginState(WebSettings.PluginState.ON);

        wv.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // The loading overlay hides only once progress reaches 100 and reappears for any
                // lower value, such as when a new link starts loading.
                if (100 == newProgress) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    if (loadingLayout.getVisibility() != View.VISIBLE) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page whose certificate fails validation, so such a page
                // does not load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with http, which also covers https, load in this same WebView;
                // any other scheme is dropped, because returning true in both cases keeps the
                // system from handling the URL.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        String url = "https://www.sample-app.example/newapp/account_unregister.html";
        wv.loadUrl(url);
    }

    /**
     * Runs on MSG_SUCCESS; UserInfo.save comes after the file deletions, so whatever it writes is
     * not removed by them.
     */
    public void clearUserData() {
        // Removes the stored authorization for SHARE_MEDIA.WEIXIN through UMShareAPI.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);

        // 1 删除应用文件目录及数据库
        FileUtil.delAllFile(CommonConfig.getRootPath());
        FileUtil.delAllFile("/data/data/com.om.xzy/cache");
        FileUtil.delAllFile("/data/data/com.om.xzy/databases");
        FileUtil.delAllFile("/data/data/com.om.xzy/shared_prefs");

        // 2 用户信息

        UserInfo.getInstance().name = "";
        UserInfo.getInstance().email = "";
        UserInfo.getInstance().sex = 2;
        UserInfo.getInstance().qq = "";
        UserInfo.getInstance().telephone = "";
        UserInfo.getInstance().weixin = "";
        UserInfo.getInstance().photo = "";


        UserInfo.getInstance().netCoins = 0;

        UserInfo.getInstance().authName = "";
        UserInfo.getInstance().authPassword = "";
        UserInfo.getInstance().province = "";
        UserInfo.getInstance().city = "";
        UserInfo.getInstance().area = "";
        UserInfo.getInstance().serverUpdateIndex = "";

        UserInfo.getInstance().authPassword = "";
        UserInfo.getInstance().authUnionid = "";
        // userId, guestId, userCode and sessionId are static on UserInfo, so clearing them affects
        // every reader at once, unlike the instance fields above.
        UserInfo.userId = "";
        UserInfo.guestId = "";
        UserInfo.userCode = "";
        UserInfo.sessionId = "";


        UserInfo.getInstance().musicIds = new ArrayList<>();
        UserInfo.getInstance().serverUpdateIndex = "";

        // VIP state is kept in CommonSetting rather than UserInfo, so it is reset separately.
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");

        UserInfo.getInstance().save();

        // Removes the stored guest id key as well, matching the cleared UserInfo.guestId.
        SPUtils.remove("guestid");

        // Subscribers to the "refresh" tag on RxBus receive a WorkDraft labelled "userinfo" before
        // this screen finishes.
        com.hwangjr.rxbus.RxBus.get().post("refresh", new WorkDraft("userinfo"));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        wv.onPause();// 暂停网页中正在播放的视频
    }

    @Override
    public void onResume() {
        super.onResume();
        wv.onResume();
    }




    @OnClick({R.id.confirm, R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Disabling the button until the dialog answers stops repeated taps from opening
                // more dialogs.
                findViewById(R.id.confirm).setClickable(false);
                Utils.showTip(this, "是否要注销您的账号", "取消", "注销", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int status) {
                        if (status == 1) {
                            requestUnregister();
                        }

                        // Re-enabled whatever the choice, so the button is usable again right
                        // away, even while a request is still in flight.
                        findViewById(R.id.confirm).setClickable(true);
                    }
                });
                break;
            case R.id.m_back_iv:
                // Back first walks the WebView history, so only a back tap with no earlier page
                // closes the activity.
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }

}
