/*
 * Lets a signed-in user paste a post or video link and submit it to the API together with a
 * contact phone number. initContent builds one PlatformFragment2 per entry of tabTitles and wires
 * them into the ViewPager and tab strip. onClick checks login, then the link, then the phone, and
 * stores the link and phone in contentUrl and contactPhone. submit then reads those two fields to
 * build the request.
 */
package com.om.xzy.ui.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.om.app.R;
import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.ItemsClickListener;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.PagerAdapter;
import com.om.xzy.ui.dialog.MobileDialog;
import com.om.xzy.ui.fragment.PlatformFragment2;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class MediaActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;//标题

    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    /**
     * One fragment per tab, in the same order as tabTitles, so page index i matches title i.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    PagerAdapter pagerAdapter;
    /**
     * contentUrl and contactPhone are filled by onClick and read by submit, which sends whatever
     * they hold at the moment it runs.
     */
    String contentUrl;
    String contactPhone;//联系方式


    @Override
    protected int getLayoutId() {
        return R.layout.activity_media;
    }

    @Override
    protected void initContent() {
        setupBar(mRootLl, true, true);
        mTitleTv.setText("赚会员");

        // tabTitles is declared further down, but as a field initializer it is set before
        // initContent runs, so the loop sees all five titles and passes tab indexes 0 to 4.
        for (int i = 0; i < tabTitles.length; i++) {
            pageFragments.add(PlatformFragment2.newInstance(i));
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(pageFragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps up to four pages on each side alive, so with five tabs every fragment
        // stays in memory while switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // The tab strip takes its labels from tabTitles, so the array length must match the number
        // of fragments added above.
        mSlideTab.setViewPager(mViewPager, tabTitles);

    }

    String[] tabTitles = {"抖音", "小红书", "哔哩哔哩", "微博", "头条"};


    @OnClick({R.id.m_back_iv, R.id.m_commit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_commit_tv:
                // A logged-out user gets a prompt instead, where only button position 1 opens
                // login. The tracking call before return is needed because this path skips the one
                // at the end of the method.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                Utils.goLogin(MediaActivity.this);
                            }
                        }
                    });
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    return;
                }
                contentUrl = mInputEt.getText().toString();
                contactPhone = UserInfo.getInstance().telephone;
                // Checks run in order: empty link, then missing phone, then bad phone format. For
                // example, an empty link shows its toast even when the phone is also missing.
                if (StringUtil.isEmpty(contentUrl)) {
                    ToastUtil.show(MediaActivity.this, "请粘贴图文或视频链接!");
                } else if (StringUtil.isEmpty(contactPhone)) {
                    // With no stored phone, the number typed into the dialog becomes contactPhone
                    // and the request is sent straight from the listener.
                    MobileDialog mobileDialog = new MobileDialog(MediaActivity.this);
                    mobileDialog.setOnPhoneInputListener(new MobileDialog.OnPhoneInputListener() {
                        @Override
                        public void onPhoneInput(String phoneNum) {
                            contactPhone = phoneNum;
                            showLoadingDialog("提交中...");
                            submit();
                        }
                    });
                    mobileDialog.show();
                } else if (!TextValidator.isValidPhone(contactPhone)) {
                    ToastUtil.show(MediaActivity.this, "手机号格式不正确!");
                } else {
                    // The loading dialog is shown before submit, and each of submit's callbacks
                    // dismisses it.
                    showLoadingDialog("提交中...");
                    submit();
                }
                break;
            default:
                break;
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    private void submit() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The body has four keys; advice is always sent empty, while url and contact come from the
        // fields set in onClick.
        hashMap.put("type", "自媒体链接提交");
        hashMap.put("advice", "");
        hashMap.put("contact", contactPhone);
        hashMap.put("url", contentUrl);
        // The request goes to the base API path with the code "10501", and the callback reports
        // back into this activity.
        ApiRequests2.postTweet(MediaActivity.this, ApiPath.BASE_API.getPath(), "10501", hashMap, new RequestCallback() {
            @Override
            public void onFailed(String errorInfo) {
                ToastUtil.show(MediaActivity.this, "提交失败!");
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String message) {
                // On success the loading dialog is dismissed first, then a one-button tip is shown
                // with a null listener, so closing it does nothing more.
                dismissLoadingDialog();
                Utils.showTip2(MediaActivity.this, "温馨提示", "提交成功,客服审核后即可兑换会员!", "知道了", 0, R.color.theme_color, null);
            }

        });
    }
}
