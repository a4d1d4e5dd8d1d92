/*
 * Presents share options in a bottom dialog and runs one of three asynchronous flows, reporting to
 * one ShareCallback. The first sends a mini-program card to the WEIXIN platform through the Umeng
 * ShareAction. The second fetches a text link through an access-token request followed by a
 * URL-link request. The third fetches a poster QR bitmap after the same token step. Each click
 * reports the chosen type, starts its flow and dismisses at once, so results arrive after the
 * dialog is gone. setShareType must be called before the first show, because onCreate reads it to
 * hide the link row for posters.
 */
package com.om.xzy.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.om.xzy.callback.ItemsListener;
import com.om.xzy.callback.StringCallback;
import com.om.app.R;
import com.app.manager.RemoteConfigManager;
import com.om.aifish.requests.WeChatLinkRequests;
import com.om.xzy.db.UserInfo;
import com.om.xzy.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ShareDialog extends Dialog {
    /**
     * Type codes passed to onTypeSelected. TYPE_POSTER also decides the link row's visibility in
     * onCreate.
     */
    public static final int TYPE_POSTER = 1;
    public static final int TYPE_WECHAT = 2;
    public static final int TYPE_LINK = 3;
    @BindView(R.id.m_link_ll)
    LinearLayout mLinkLl;
    private Activity activity;
    private ShareCallback callback;
    private ItemsListener legacyListener;
    private int shareType;

    public ShareDialog(@NonNull Activity activity) {
        super(activity,R.style.DialogStyle);
        this.activity = activity;
    }

    /**
     * Bridges Umeng share outcomes to the callback. A finished share reports its platform, a
     * failure reports the throwable's localized message, and start or cancel report nothing.
     */
    private final UMShareListener umShareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            if (callback!=null){
                callback.onShareResult(share_media);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (callback!=null){
                callback.onError2(throwable.getLocalizedMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    } ;

    /**
     * Second step of the link flow. It exchanges the token for a URL link, wraps it in the fixed
     * promo sentence, and caches the text and the current time before handing it on, so later
     * clicks can skip the network for a day.
     */
    private void fetchShareLink(String token){
        WeChatLinkRequests requests = new WeChatLinkRequests(activity);
        requests.fetchUrlLink(token, new StringCallback() {
            @Override
            public void onFailed(String message) {
                if (callback!=null){
                    callback.onError2(message);
                }

            }

            @Override
            public void onSuccess(String data) {
                String format = "一键AI文案改编，百万大V们都在用，点击免费体验伪原创生成器:%s";
                    String linkText = String.format(format, data);
                    // 缓存
                    SPUtils.put("wx_link", linkText);
                    // Stored in seconds to match the age check in onViewClicked, which compares
                    // against 86400.
                    SPUtils.put("wx_link_time", System.currentTimeMillis() / 1000);
                if (callback!=null){
                    callback.onLinkReady(linkText);
                }

            }
        });
    }

    /**
     * First step of the link flow. A failure in either step reaches onError2 with the request's
     * message.
     */
    private void requestShareLink(){
        WeChatLinkRequests requests = new WeChatLinkRequests(activity);
        requests.fetchAccessToken(new StringCallback() {
            @Override
            public void onFailed(String message) {
                if (callback!=null){
                    callback.onError2(message);
                }

            }

            @Override
            public void onSuccess(String data) {
                fetchShareLink(data);
            }
        });
    }

    private void shareMiniProgram(){
        UMMin umMin = new UMMin("http://www.baidu.com");

        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.small_face);
        umMin.setThumb(new UMImage(activity, bitmap));
        umMin.setTitle("AI写作鱼,一键改编变原创");
        umMin.setDescription("AI写作鱼,一键改编变原创。");
        // The current user id is passed to the mini-program as a query value in its page path.
        umMin.setPath("pages/home/home?userid=" + UserInfo.userId);
        umMin.setUserName(RemoteConfigManager.getInstance(activity).getCreateSmallId());
        new ShareAction(activity).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).share();
    }

    /**
     * Uses the same token step as the link flow, then fetches the QR code. A null bitmap is
     * reported through onError2 instead of reaching onBitmapReady, and results are dropped when no
     * callback is set.
     */
    private void sharePoster(){
        WeChatLinkRequests qrcodeRequests = new WeChatLinkRequests(activity);
        qrcodeRequests.fetchAccessToken(new StringCallback() {
            @Override
            public void onFailed(String message) {
                if (callback!=null){
                    callback.onError2(message);
                }
            }

            @Override
            public void onSuccess(String data) {
                qrcodeRequests.fetchQrCode(data, new WeChatLinkRequests.QrCodeCallback() {
                    @Override
                    public void onQrCodeReady(Bitmap bitmap) {
                        if (callback!=null && bitmap == null){
                            callback.onError2("二维码获取失败");
                        } else if (callback!=null){
                            callback.onBitmapReady(bitmap);
                        }
                    }
                });
            }
        });


    }

    public void setCallback2(ShareCallback callback) {
        this.callback = callback;
    }

    @Deprecated
    public void setLegacyListener(ItemsListener legacyListener) {
        this.legacyListener = legacyListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // shareType is read only here, so changing it after the dialog is first created leaves the
        // row's visibility unchanged.
        if (shareType == TYPE_POSTER) {
            mLinkLl.setVisibility(View.GONE);
        } else {
            mLinkLl.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.m_wx_ll, R.id.m_close_iv, R.id.m_link_ll, R.id.m_poster_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_wx_ll:
                if (callback != null) {
                    callback.onTypeSelected(TYPE_WECHAT);
                }
                shareMiniProgram();
                dismiss();
                break;
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_link_ll:
                if (callback != null) {
                    callback.onTypeSelected(TYPE_LINK);
                }
                // 缓存的链接超过一天则重新获取
                Long cacheTime = (Long) SPUtils.get("wx_link_time", 0L);
                if (cacheTime == 0L) {
                    requestShareLink();
                } else if (System.currentTimeMillis() / 1000 - cacheTime >= 86400L) {
                    requestShareLink();
                }else {
                    String linkText = (String) SPUtils.get("wx_link", "");
                    if (callback!=null){
                        callback.onLinkReady(linkText);
                    }
                }
                // The dialog is dismissed before any request finishes, and the callback still
                // receives onLinkReady or onError2 later.
                dismiss();
                break;
            case R.id.m_poster_ll:
                if (callback != null) {
                    callback.onTypeSelected(TYPE_POSTER);
                }
                sharePoster();
                dismiss();
                break;
        }
    }

    /**
     * Receives every outcome of the share flows. Each method is called only when a callback has
     * been set, and onError2 carries token, link, share or QR failures.
     */
    public interface ShareCallback {

        void onBitmapReady(Bitmap bitmap);

        void onError2(String errorMessage);

        void onTypeSelected(int shareType);

        void onLinkReady(String linkText);

        void onShareResult(SHARE_MEDIA shareType);
    }
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
