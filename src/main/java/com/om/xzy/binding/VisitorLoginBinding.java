/*
 * Binds the activity_visitor_login layout and exposes seventeen child views: back and bind
 * buttons, mobile number and code inputs, and separate account, mobile, one-login, wechat and
 * weixin containers and options. inflate creates the tree and delegates to bind, which searches
 * the ids in a fixed sequence and builds the binding only when every one resolves. A null lookup
 * stops the search at once, and the exception names that id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

/**
 * 访客登录
 */
public final class VisitorLoginBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Found by m_account_rl and typed as LinearLayout.
     */
    @NonNull
    public final LinearLayout accountLayout;
    /**
     * 返回
     *
     */
    @NonNull
    public final ImageView backButton;
    /**
     * 绑定按钮
     *
     */
    @NonNull
    public final GradientView bindButton;
    /**
     * 选项图标
     *
     */
    @NonNull
    public final ImageView choiceIcon;
    /**
     * The code input and the code label come from m_code_et and m_code_tv.
     */
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView codeText;
    /**
     * Bound from m_mobile_et. mobileLayout below comes from m_mobile_ll, and mobileOption from the
     * separate id mobile.
     */
    @NonNull
    public final EditText mobileInput;
    /**
     * 手机布局
     *
     */
    @NonNull
    public final LinearLayout mobileLayout;
    /**
     * Looked up by m_one_login_tv but typed as LinearLayout, so the layout must declare a
     * LinearLayout or a subclass for that id.
     */
    @NonNull
    public final LinearLayout oneLoginLayout;
    /**
     * From m_tip_tv; titleText comes from m_title_tv.
     */
    @NonNull
    public final TextView tipText;
    /**
     * 标题
     *
     */
    @NonNull
    public final TextView titleText;
    /**
     * Three distinct ids feed these containers: m_wechat_ll here, m_weixin_ll for weixinLayout and
     * wechat for wechatOption.
     */
    @NonNull
    public final LinearLayout wechatLayout;
    @NonNull
    public final LinearLayout weixinLayout;
    /**
     * 手机布局
     *
     */
    @NonNull
    public final LinearLayout mobileOption;
    /**
     * 隐私政策
     *
     */
    @NonNull
    public final TextView privacyText;
    /**
     * Bound from user_statement, next to privacyText, which comes from privacy.
     */
    @NonNull
    public final TextView userStatementText;
    /**
     * 微信
     *
     */
    @NonNull
    public final LinearLayout wechatOption;

    /**
     * Parameters line up one for one with the field declarations, so the argument order in bind
     * alone decides which view lands in which field.
     */
    private VisitorLoginBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout accountLayout,
                                @NonNull ImageView backButton,
                                @NonNull GradientView bindButton,
                                @NonNull ImageView choiceIcon,
                                @NonNull EditText codeInput,
                                @NonNull TextView codeText,
                                @NonNull EditText mobileInput,
                                @NonNull LinearLayout mobileLayout,
                                @NonNull LinearLayout oneLoginLayout,
                                @NonNull TextView tipText,
                                @NonNull TextView titleText,
                                @NonNull LinearLayout wechatLayout,
                                @NonNull LinearLayout weixinLayout,
                                @NonNull LinearLayout mobileOption,
                                @NonNull TextView privacyText,
                                @NonNull TextView userStatementText,
                                @NonNull LinearLayout wechatOption) {
        this.root = rootView;
        this.accountLayout = accountLayout;
        this.backButton = backButton;
        this.bindButton = bindButton;
        this.choiceIcon = choiceIcon;
        this.codeInput = codeInput;
        this.codeText = codeText;
        this.mobileInput = mobileInput;
        this.mobileLayout = mobileLayout;
        this.oneLoginLayout = oneLoginLayout;
        this.tipText = tipText;
        this.titleText = titleText;
        this.wechatLayout = wechatLayout;
        this.weixinLayout = weixinLayout;
        this.mobileOption = mobileOption;
        this.privacyText = privacyText;
        this.userStatementText = userStatementText;
        this.wechatOption = wechatOption;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VisitorLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisitorLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is activity_visitor_login. Not attaching lets the call return the
        // layout root itself, which is the view bind needs to cast.
        View root = inflater.inflate(R.layout.activity_visitor_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisitorLoginBinding bind(@NonNull View rootView) {
        // id of the view that was looked up last, reported when it is missing
        int id;
        // Seventeen lookups run in order inside this labeled block. id is reassigned before each
        // one, so when a lookup returns null the break leaves id at exactly that view. For
        // example, a layout lacking m_code_tv exits on the sixth lookup and reports m_code_tv,
        // even if later ids are also absent.
        missingId: {
            id = R.id.m_account_rl;
            LinearLayout m__accountRl = rootView.findViewById(id);
            if (m__accountRl == null) {
                break missingId;
            }

            id = R.id.m_back_iv;
            ImageView m__backIv = rootView.findViewById(id);
            if (m__backIv == null) {
                break missingId;
            }

            id = R.id.m_bind_tv;
            // The bind button is the custom GradientView; any other view type under m_bind_tv
            // fails the implicit cast with a ClassCastException.
            GradientView m__bindTv = rootView.findViewById(id);
            if (m__bindTv == null) {
                break missingId;
            }

            id = R.id.m_choice_iv;
            ImageView m__choiceIv = rootView.findViewById(id);
            if (m__choiceIv == null) {
                break missingId;
            }

            id = R.id.m_code_et;
            EditText m__codeEt = rootView.findViewById(id);
            if (m__codeEt == null) {
                break missingId;
            }

            id = R.id.m_code_tv;
            TextView m__codeTv = rootView.findViewById(id);
            if (m__codeTv == null) {
                break missingId;
            }

            id = R.id.m_mobile_et;
            EditText m__mobileEt = rootView.findViewById(id);
            if (m__mobileEt == null) {
                break missingId;
            }

            id = R.id.m_mobile_ll;
            LinearLayout m__mobileLl = rootView.findViewById(id);
            if (m__mobileLl == null) {
                break missingId;
            }

            id = R.id.m_one_login_tv;
            LinearLayout m__oneLoginTv = rootView.findViewById(id);
            if (m__oneLoginTv == null) {
                break missingId;
            }

            id = R.id.m_tip_tv;
            TextView m__tipTv = rootView.findViewById(id);
            if (m__tipTv == null) {
                break missingId;
            }

            id = R.id.m_title_tv;
            TextView m__titleTv = rootView.findViewById(id);
            if (m__titleTv == null) {
                break missingId;
            }

            id = R.id.m_wechat_ll;
            LinearLayout m__wechatLl = rootView.findViewById(id);
            if (m__wechatLl == null) {
                break missingId;
            }

            id = R.id.m_weixin_ll;
            LinearLayout m__weixinLl = rootView.findViewById(id);
            if (m__weixinLl == null) {
                break missingId;
            }

            id = R.id.mobile;
            LinearLayout mobile = rootView.findViewById(id);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = rootView.findViewById(id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.user_statement;
            TextView userStatement = rootView.findViewById(id);
            if (userStatement == null) {
                break missingId;
            }

            id = R.id.wechat;
            LinearLayout wechat = rootView.findViewById(id);
            if (wechat == null) {
                break missingId;
            }

            // Many arguments share a type (seven LinearLayout views besides the root, and five
            // TextViews), so a swapped position would still compile. Keep this list aligned with
            // the constructor.
            return new VisitorLoginBinding((LinearLayout) rootView, m__accountRl, m__backIv,
                    m__bindTv, m__choiceIv, m__codeEt, m__codeTv, m__mobileEt, m__mobileLl, m__oneLoginTv,
                    m__tipTv, m__titleTv, m__wechatLl, m__weixinLl, mobile, privacy, userStatement,
                    wechat);
        }
        // Only reached after a break; the resource name in the message identifies the first
        // missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
