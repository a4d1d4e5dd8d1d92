/*
 * Shows the About screen and routes taps on its rows to help pages, other screens or an app store.
 * initContent sets the title and version text, hides the version row until a fixed release
 * timestamp has passed, and shows the publicity row for one channel value only. onViewClicked
 * switches on the tapped view's id. For the version row it maps AppConstants.channel to a store
 * package; if that store is missing, openInstalledMarket tries a fixed list in order. Three taps
 * on the logo within one second, tracked in clickTimes by onRapidClick, show the channel in a
 * toast.
 */
package com.om.xzy.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.app.AppConstants;
import com.om.app.R;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.activity.personal.PersonalActivity;
import com.om.xzy.utils.Utils;
import com.om.baseutils.text.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_version_num_tv)
    TextView mVersionNumTv;
    @BindView(R.id.m_version_ll)
    LinearLayout mVersionLl;
    @BindView(R.id.lin_personal_msg_list)
    LinearLayout linPersonalMsgList;
    @BindView(R.id.m_publicity_ll)
    LinearLayout mPublicityLl;
    /**
     * Number of recent logo taps remembered; three taps close together trigger the channel toast.
     */
    final int historySize = 3; // 快速点击的长度
    /**
     * Sliding window of tap times from SystemClock.uptimeMillis, oldest at index 0 and newest at
     * the end. It starts as zeros.
     */
    long[] clickTimes = new long[historySize];  // 计时数组

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initContent() {
        mTitleTv.setText("关于");
        // Applies the status bar treatment using the root layout, before the rest of the content
        // is filled.
        Utils.setStatusBar(this, mRootLl);
        mVersionNumTv.setText("版本号：" + Utils.getVersionName());

        // The parsed timestamp is compared against System.currentTimeMillis()/1000, so it is
        // treated as seconds. A non-numeric string would make Long.parseLong throw.
        String releaseTime = DateUtils.toTimestamp("2023-12-10", "yyyy-MM-dd");
        // Before the release moment the version row is GONE, so it cannot be tapped and the
        // store-opening branch cannot run.
        if (System.currentTimeMillis() / 1000 < Long.parseLong(releaseTime)) {
            mVersionLl.setVisibility(View.GONE);
        } else {
            mVersionLl.setVisibility(View.VISIBLE);
        }
        // AppConstants.channel is dereferenced directly here and in the version branch, so it must
        // be non-null. Any value other than the one matched leaves the publicity row hidden.
        if (AppConstants.channel.equals("oppo")) {
            mPublicityLl.setVisibility(View.VISIBLE);
        } else {
            mPublicityLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.m_back_iv, R.id.m_privacy_ll, R.id.m_user_statement_ll, R.id.icp_tv, R.id.m_contact_ll, R.id.m_share_sdk_ll, R.id.m_eva_ll
            , R.id.m_version_ll, R.id.lin_personal_msg_list, R.id.m_publicity_ll, R.id.logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.logo:
                // Three taps within 1000 ms. These arguments match historySize, so the window
                // keeps its length after the reset in onRapidClick.
                onRapidClick(3, 1000);
                break;
            case R.id.m_privacy_ll:
                // The page title is prefixed with the app name from resources.
                HelpActivity.start(this, this.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                break;
            case R.id.m_user_statement_ll:
                HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
                break;
            case R.id.lin_personal_msg_list:
                startActivity(new Intent(this, PersonalActivity.class));
                break;
            case R.id.icp_tv:
                HelpActivity.start(this, "ICP备案号查询", "https://beian.miit.gov.cn");
                break;
            case R.id.m_contact_ll:
                startActivity(new Intent(this, ContactActivity.class));
                break;
            case R.id.m_share_sdk_ll:
                HelpActivity.start(this, "第三方SDK共享清单", "https://www.app-vendor.example/app/default/privacy/vendor/shareinfo.html");
                break;
            case R.id.m_eva_ll:
                startActivity(new Intent(this, EvaActivity.class));
                break;
            case R.id.m_publicity_ll:
                startActivity(new Intent(this, PublicityActivity.class));
                break;
            // Each known channel string names one store package. When that store is not installed,
            // the code falls back to openInstalledMarket. The catch-all web channel first tries
            // four stores in a fixed order. A channel matching none of the branches makes the tap
            // do nothing.
            case R.id.m_version_ll:
                if (AppConstants.channel.equals("baidu")) {
                    if (isAppInstalled(this, "com.baidu.appsearch")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.baidu.appsearch");
                    } else {
                        openInstalledMarket();
                    }
                } else if (AppConstants.channel.equals("huawei")) {
                    if (isAppInstalled(this, "com.huawei.appmarket")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.huawei.appmarket");
                    } else {
                        openInstalledMarket();
                    }
                } else if (AppConstants.channel.equals("oppo")) {
                    if (isAppInstalled(this, "com.oppo.market")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.oppo.market");
                    } else {
                        openInstalledMarket();
                    }
                } else if (AppConstants.channel.equals("vivo")) {
                    if (isAppInstalled(this, "com.bbk.appstore")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.bbk.appstore");
                    } else {
                        openInstalledMarket();
                    }
                } else if (AppConstants.channel.equals("xiaomi")) {
                    if (isAppInstalled(this, "com.xiaomi.market")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.xiaomi.market");
                    } else {
                        openInstalledMarket();
                    }
                } else if (AppConstants.channel.equals("sanxing")) {
                    if (isAppInstalled(this, "com.sec.android.app.samsungapps")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.sec.android.app.samsungapps");
                    } else {
                        openInstalledMarket();
                    }
                } else if (AppConstants.channel.equals("s360")) {
                    if (isAppInstalled(this, "com.qihoo.appstore")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.qihoo.appstore");
                    } else {
                        openInstalledMarket();
                    }
                } else if (AppConstants.channel.equals("yingyongbao")) {
                    if (isAppInstalled(this, "com.tencent.android.qqdownloader")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.tencent.android.qqdownloader");
                    } else {
                        openInstalledMarket();
                    }
                } else if (AppConstants.channel.equals("web")) {
                    if (isAppInstalled(this, "com.wandoujia.phoenix2")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.wandoujia.phoenix2");
                    } else if (isAppInstalled(this, "com.taobao.appcenter")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.taobao.appcenter");
                    } else if (isAppInstalled(this, "com.hiapk.marketpho")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "com.hiapk.marketpho");
                    } else if (isAppInstalled(this, "cn.goapk.market")) {
                        AboutActivity.openAppMarket(this, "com.om.xzy", "cn.goapk.market");
                    } else {
                        openInstalledMarket();
                    }
                }
                break;
        }
    }

    /**
     * Tries twelve store packages in a fixed order and opens the first one installed. If none is
     * present, the tap gives no feedback at all. Each check re-queries the full package list.
     */
    private void openInstalledMarket() {
        if (isAppInstalled(this, "com.tencent.android.qqdownloader")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.tencent.android.qqdownloader");
        } else if (isAppInstalled(this, "com.huawei.appmarket")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.huawei.appmarket");
        } else if (isAppInstalled(this, "com.bbk.appstore")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.bbk.appstore");
        } else if (isAppInstalled(this, "com.oppo.market")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.oppo.market");
        } else if (isAppInstalled(this, "com.sec.android.app.samsungapps")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.sec.android.app.samsungapps");
        } else if (isAppInstalled(this, "com.xiaomi.market")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.xiaomi.market");
        } else if (isAppInstalled(this, "com.qihoo.appstore")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.qihoo.appstore");
        } else if (isAppInstalled(this, "com.wandoujia.phoenix2")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.wandoujia.phoenix2");
        } else if (isAppInstalled(this, "com.taobao.appcenter")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.taobao.appcenter");
        } else if (isAppInstalled(this, "com.hiapk.marketpho")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.hiapk.marketpho");
        } else if (isAppInstalled(this, "cn.goapk.market")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "cn.goapk.market");
        } else if (isAppInstalled(this, "com.baidu.appsearch")) {
            AboutActivity.openAppMarket(this, "com.om.xzy", "com.baidu.appsearch");
        }
    }

    /**
     * 应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pn = installedPackages.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 打开应用商店
     *
     * @param packageName 包名
     */
    public static void openAppMarket(Context context, String packageName, String pkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(pkg)) {
                intent.setPackage(pkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shifts the window left, appends the current uptime, then fires if the oldest kept tap is
     * within timeout of now. For example, taps at 5000, 5400 and 5800 ms leave [5000, 5400, 5800],
     * and 5000 >= 5800 - 1000, so the toast shows. A first tap at 4700 would miss.
     */
    private void onRapidClick(int size, long timeout) {
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);//每次点击的时候数组往前移动一位
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();//记录最后一位为当前点击的时间（毫秒）
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - timeout)) {//点击的长度为最大，且第一次点击时间离最后一次时间小于规定的时间
            // Resets the window so that a fourth quick tap does not fire again; three fresh taps
            // are needed. The new length is size, not historySize.
            clickTimes = new long[size];
            Toast.makeText(this, Utils.getAppChannel(), Toast.LENGTH_SHORT).show();
        }
    }
}
