package com.om.xzy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.manager.VipManager;
import com.om.app.OmiApplication;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.interfaces.StatusCallback;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.om.xzy.requests.bean.EarnInfo;
import com.om.xzy.requests.bean.TextBean;
import com.om.app.R;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Utils {
    /** Free uses a day of a gated tool for a user who is not VIP. */
    public static final int FREE_TOOL_USES_PER_DAY = 1;
    private static long lastClickTime;

    private static Context app() {
        return OmiApplication.getInstance();
    }

    // ---- screen and views ----

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dip2px(app(), dp);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width, height (pixels) and density dpi of the screen. */
    public static int[] getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels, dm.densityDpi};
    }

    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Draws under a transparent status bar and pads the given root view by the bar's height. */
    public static void setStatusBar(Activity activity, View rootView) {
        setStatusBarFullTransparent(activity);
        if (rootView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int h = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            rootView.setPadding(rootView.getPaddingLeft(), h, rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
    }

    public static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout() == null ? 0 : editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private static Drawable sized(Context context, int res, int w, int h) {
        Drawable d = ContextCompat.getDrawable(context, res);
        if (d != null) {
            d.setBounds(0, 0, w > 0 ? w : d.getIntrinsicWidth(), h > 0 ? h : d.getIntrinsicHeight());
        }
        return d;
    }

    /** w or h of -1 keeps the drawable's own size. */
    public static void setLeftDrawable(Context context, TextView view, int res, int w, int h) {
        view.setCompoundDrawables(sized(context, res, w, h), null, null, null);
    }

    public static void setTopDrawable(Context context, TextView view, int res, int w, int h) {
        view.setCompoundDrawables(null, sized(context, res, w, h), null, null);
    }

    /** The view drawn on a transparent bitmap. */
    public static Bitmap getViewBitmapNoBg(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Accepts "rgba(r,g,b,a)" (a 0..1) or a hex colour with or without '#'. */
    public static int parseRgbaColor(String color) {
        if (color == null) {
            return Color.WHITE;
        }
        String c = color.trim();
        try {
            if (c.startsWith("rgba")) {
                String[] p = c.substring(c.indexOf('(') + 1, c.indexOf(')')).split(",");
                int a = Math.round(Float.parseFloat(p[3].trim()) * 255);
                return Color.argb(a, Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
            }
            return Color.parseColor(c.startsWith("#") ? c : "#" + c);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }

    // ---- device and app ----

    public static String getAndroidId() {
        String id = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A stable id of this install: the Android ID, else a generated one kept in preferences. */
    public static String getDeviceId(Context context) {
        String id = getAndroidId();
        if (StringUtil.isEmpty(id)) {
            id = (String) SPUtils.get("device_uuid", "");
            if (StringUtil.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                SPUtils.put("device_uuid", id);
            }
        }
        return id;
    }

    /** The market channel from the manifest meta-data "UMENG_CHANNEL", else "official". */
    public static String getAppChannel() {
        try {
            Context c = app();
            android.os.Bundle meta = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.get("UMENG_CHANNEL") != null) {
                return String.valueOf(meta.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "official";
    }

    private static PackageInfo packageInfo() {
        try {
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isHasNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the previous click was less than interval ms ago. */
    public static boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < interval;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static void UMInit(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void initSDCard() {
        CommonConfig.initRootPath();
    }

    public static void createDirectory() {
        new File(CommonConfig.getWorksPath()).mkdirs();
        new File(CommonConfig.getCachePath()).mkdirs();
    }

    // ---- documents ----

    public static String getUserStatementUrl() {
        return com.om.xzy.requests.api.ApiConfig.BASE_URL + "/html/user_agreement.html";
    }

    public static String getPricacyUrl() {
        return com.om.xzy.requests.api.ApiConfig.BASE_URL + "/html/privacy.html";
    }

    public static String getAgreementUrl() {
        return com.om.xzy.requests.api.ApiConfig.BASE_URL + "/html/vip_agreement.html";
    }

    public static String getAutoCostUrl() {
        return com.om.xzy.requests.api.ApiConfig.BASE_URL + "/html/auto_renew.html";
    }

    // ---- numbers and text ----

    /** a / b rounded half-up to scale digits. */
    public static float div(String a, String b, int scale) {
        BigDecimal d = new BigDecimal(b);
        if (d.signum() == 0) {
            return 0f;
        }
        return new BigDecimal(a).divide(d, scale, RoundingMode.HALF_UP).floatValue();
    }

    public static String multiply(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** a - b rounded half-up to scale digits. */
    public static String cut(String a, String b, int scale) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Formats a number given as text with a DecimalFormat pattern; text that is no number comes back as is. */
    public static String setFormat(String pattern, String value) {
        try {
            return new DecimalFormat(pattern).format(new BigDecimal(value));
        } catch (Exception e) {
            return value;
        }
    }

    public static int string2Int(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Total length of the first count parts. */
    public static int calculateLength(String[] parts, int count) {
        int len = 0;
        for (int i = 0; i < count && i < parts.length; i++) {
            len += parts[i].length();
        }
        return len;
    }

    /** Seconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String formatDur2String(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** Marks each flagged word red in the input. */
    public static void illegalMessageCode(List<String> words, EditText editText, String text) {
        if (text == null || editText == null) {
            return;
        }
        SpannableString span = new SpannableString(text);
        if (words != null) {
            for (String w : words) {
                if (StringUtil.isEmpty(w)) {
                    continue;
                }
                int i = text.indexOf(w);
                while (i >= 0) {
                    span.setSpan(new ForegroundColorSpan(Color.RED), i, i + w.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i = text.indexOf(w, i + w.length());
                }
            }
        }
        editText.setText(span);
        editText.setSelection(text.length());
    }

    // ---- dialogs ----

    /** index 1: the confirm button, 0: the cancel button. */
    public static void showTip(Activity activity, String msg, String cancel, String confirm, OnItemsClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(msg)
                .setPositiveButton(confirm, (d, w) -> {
                    if (listener != null) listener.onItemsClick(1);
                });
        if (!StringUtil.isEmpty(cancel)) {
            b.setNegativeButton(cancel, (d, w) -> {
                if (listener != null) listener.onItemsClick(0);
            });
        }
        b.show();
    }

    /** One-button tip; colorRes tints the button. */
    public static void showTip2(Activity activity, String title, String msg, String button, int gravity, int colorRes, OnItemsClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton(button, (d, w) -> {
                    if (listener != null) listener.onItemsClick(1);
                }).show();
        if (colorRes != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /** Explains why a permission is asked; confirming calls onConfirm, refusing stores refuseKey. */
    public static void showRequestPermission(Context context, String msg, String refuseKey, ActionCallback callback) {
        if (!(context instanceof Activity)) {
            return;
        }
        new AlertDialog.Builder(context).setTitle("权限申请").setMessage(msg)
                .setPositiveButton("同意", (d, w) -> callback.onConfirm())
                .setNegativeButton("拒绝", (d, w) -> {
                    SPUtils.put(refuseKey, true);
                    callback.onCancel();
                }).show();
    }

    /** The pay channel's data notice (1 支付宝, else 微信) until agreed once; the listener gets 1 to pay, 0 not. */
    public static void showPayTip(Activity activity, int payWay, OnItemsClickListener listener) {
        String key = payWay == 1 ? "alipay_pay_tip" : "wechat_pay_tip";
        if ((boolean) SPUtils.get(key, false)) {
            listener.onItemsClick(1);
            return;
        }
        showTip(activity, (payWay == 1 ? "支付宝" : "微信") + "支付需要收集您的设备信息和网络信息，用于保障支付安全。", "不同意", "同意", index -> {
            if (index == 1) SPUtils.put(key, true);
            listener.onItemsClick(index);
        });
    }

    // ---- navigation and gates ----

    // Screens are named, not linked, so this helper does not pull every screen into its build.
    private static Intent screen(Context context, String cls) {
        Intent intent = new Intent().setClassName(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void goLogin(Activity activity) {
        activity.startActivity(screen(activity, "com.om.xzy.ui.activity.mine.LoginActivity"));
    }

    /** Opens the works list showing the named fragment. */
    public static void goNewTaskWorks(Activity activity, String fragmentName) {
        activity.startActivity(screen(activity, "com.om.xzy.ui.activity.video.TaskListActivity").putExtra("FRAGMENT_NAME", fragmentName));
    }

    /** Opens the login screen only when nobody is signed in (callers post it after every user-info refresh). */
    public static void goLoginNoReturn(Activity activity) {
        if (!UserInfo.getInstance().isSessionValid()) {
            goLogin(activity);
        }
    }

    /** Opens the VIP centre on tab index. */
    public static void goVipCenter(Context context, int index) {
        context.startActivity(screen(context, "com.om.xzy.ui.activity.mine.ChargeActivity").putExtra("key", index));
    }

    /** Asks for the permissions the user has not granted, after showing what they serve. */
    public static void goPermission(Context context, List<String> messages, List<String> permissions) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        StringBuilder sb = new StringBuilder();
        for (String m : messages) {
            sb.append(m).append('\n');
        }
        new AlertDialog.Builder(activity).setTitle("权限申请").setMessage(sb.toString().trim())
                .setPositiveButton("去授权", (d, w) -> PermissionUtils.requestPermissions(activity, permissions.toArray(new String[0]), 100))
                .setNegativeButton("取消", null).show();
    }

    public static boolean checkTokenStatus() {
        return UserInfo.getInstance().isSessionValid();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /**
     * Quota gate of a writing tool: VIP or points pass; otherwise one free try a day per type.
     * Fails with STATE_3 once today's try of this type is used.
     */
    public static void writeRequestHelp(Activity activity, int type, StatusCallback callback) {
        if (!UserInfo.getInstance().isSessionValid()) {
            goLogin(activity);
            return;
        }
        if (VipManager.getInstance(activity).isVip() || com.app.manager.QuotaManager.getInstance().getQuota() > 0) {
            callback.onSuccess(type);
            return;
        }
        String key = "free_write_" + type;
        String used = (String) SPUtils.get(key, "");
        if (today().equals(used)) {
            callback.onFailed(StatusCallback.STATE_3);
        } else {
            SPUtils.put(key, today());
            callback.onSuccess(type);
        }
    }

    private static int toolUsesToday() {
        String v = (String) SPUtils.get(SPUtils.TOOLS_RESTRICT, "");
        if (v.startsWith(today() + ":")) {
            return Integer.parseInt(v.substring(v.indexOf(':') + 1));
        }
        return 0;
    }

    /** Counts one successful use of a gated tool today. */
    public static void toolUsedSuccessfully() {
        SPUtils.put(SPUtils.TOOLS_RESTRICT, today() + ":" + (toolUsesToday() + 1));
    }

    /** Tool gate: login first; VIP, or a free use left today, runs onConfirm; else the VIP centre opens. */
    public static void userTools(Activity activity, ActionCallback callback) {
        if (!UserInfo.getInstance().isSessionValid()) {
            goLogin(activity);
            return;
        }
        if (VipManager.getInstance(activity).isVip() || toolUsesToday() < FREE_TOOL_USES_PER_DAY) {
            callback.onConfirm();
        } else {
            Toast.makeText(activity, "今日免费次数已用完，开通会员可无限使用", Toast.LENGTH_SHORT).show();
            goVipCenter(activity, 0);
        }
    }

    private static boolean limit(Context context, String key) {
        if (VipManager.getInstance(context).isVip()) {
            return false;
        }
        String used = (String) SPUtils.get(key, "");
        if (today().equals(used)) {
            Toast.makeText(context, "今日免费次数已用完，开通会员可无限使用", Toast.LENGTH_SHORT).show();
            goVipCenter(context, 0);
            return true;
        }
        SPUtils.put(key, today());
        return false;
    }

    /** True (and the VIP centre opens) when a non-VIP user already extracted copy today. */
    public static boolean limitToRemoveCopyExtraction(Activity activity) {
        return limit(activity, "limit_copy_extraction");
    }

    public static boolean limitToRemoveCopyExtraction(Fragment fragment) {
        return limit(fragment.requireActivity(), "limit_copy_extraction");
    }

    public static boolean limitToRemoveWatermark(Activity activity) {
        return limit(activity, "limit_remove_watermark");
    }

    // ---- media ----

    /** Width and height of a video, {0, 0} if unreadable. */
    public static int[] getVideoWidthHeight(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            int w = string2Int(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = string2Int(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rot = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rot) || "270".equals(rot)) {
                return new int[]{h, w};
            }
            return new int[]{w, h};
        } catch (Exception e) {
            return new int[]{0, 0};
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static void getVideoWidthHeight(String path, ActionCallback callback) {
        callback.onIndexes(getVideoWidthHeight(path));
    }

    public static ContentValues getVideoContentValues(File file, long time, long duration, String title) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, title);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000);
        // The media store takes the folder under shared storage (RELATIVE_PATH); it refuses a written _data.
        String dir = file.getParent() + "/", root = Environment.getExternalStorageDirectory().getPath() + "/";
        if (dir.startsWith(root)) values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir.substring(root.length()));
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.DURATION, duration);
        return values;
    }

    /** Saves the bitmap as a PNG in the pictures folder and reports 1 on success, 0 on failure. */
    public static void onSaveBitmap(Bitmap bitmap, Activity activity, OnItemsClickListener listener) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            listener.onItemsClick(1);
        } catch (Exception e) {
            listener.onItemsClick(0);
        }
    }

    /**
     * How often the voice track fits into the music: music delay, then the voice n times with a gap
     * between, then the anchor's tail delay. Durations in ms, delays in seconds; at least 1.
     */
    public static int getLoopTimes(long voiceMs, long musicMs, float musicDelay, int gap, float tailDelay) throws java.io.IOException {
        if (voiceMs <= 0) {
            throw new java.io.IOException("voice has no duration");
        }
        double room = musicMs / 1000.0 - musicDelay - tailDelay + gap;
        int n = (int) Math.floor(room / (voiceMs / 1000.0 + gap));
        return Math.max(1, n);
    }

    /** Longest side an uploaded image may have. */
    public static final int MAX_IMAGE_SIDE = 2048;

    /** The image scaled down to MAX_IMAGE_SIDE on its longest side (a JPEG in the cache), or the path itself if small enough. */
    public static String maximumResolutionOfOneSideOfAnImage(String path) {
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, o);
        int longest = Math.max(o.outWidth, o.outHeight);
        if (longest <= MAX_IMAGE_SIDE) {
            return path;
        }
        Bitmap src = android.graphics.BitmapFactory.decodeFile(path);
        if (src == null) {
            return path;
        }
        float scale = MAX_IMAGE_SIDE / (float) longest;
        Bitmap out = Bitmap.createScaledBitmap(src, Math.round(src.getWidth() * scale), Math.round(src.getHeight() * scale), true);
        File file = new File(app().getCacheDir(), "scaled_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }

    /** The stand-in refresh layout draws its own header and footer; nothing to set up. */
    public static void setRefreshHeaderAndFooter() {
    }

    /** Shares a WeChat mini program page (title = content). */
    public static void shareWxSmall(Activity activity, String path, String content) {
        com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject mini = new com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject();
        mini.webpageUrl = path;
        mini.userName = com.app.manager.RemoteConfigManager.getInstance().getCreateSmallId();
        mini.path = path;
        com.tencent.mm.opensdk.modelmsg.WXMediaMessage msg = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage(mini);
        msg.title = content;
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;
        com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID").sendReq(req);
    }

    private static List<TextBean> homeSortList(String... titles) {
        List<TextBean> list = new ArrayList<>();
        for (String title : titles) {
            list.add(new TextBean(title, "", 0));
        }
        return list;
    }

    /** 热门创作 */
    public static List<TextBean> getHomeSortList1() {
        return homeSortList("长文本写作", "图文创作", "文章续写", "文章扩写", "文章缩写", "图生视频");
    }

    /** 社交媒体 */
    public static List<TextBean> getHomeSortList2() {
        return homeSortList("照片跳舞", "去水印", "视频转字幕", "视频加字幕", "视频去字幕", "人声分离");
    }

    /** 校园必备 */
    public static List<TextBean> getHomeSortList3() {
        return homeSortList("AI证件照", "提词器", "电脑版");
    }

    /** 职场创意 */
    public static List<TextBean> getHomeSortList4() {
        return homeSortList("Word转PDF", "PDF转Word", "PDF转PPT", "PPT转PDF");
    }

    /** 格式转换 */
    public static List<TextBean> getHomeSortList5() {
        return homeSortList("视频格式转换", "PDF转Excel", "PDF转图片", "PPT转图片");
    }

    /** Work-assistant template title to its icon; titles not in it get the default icon. */
    public static Map<String, Integer> getWorkAssistantMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("工作总结", R.mipmap.work_ass_icon_zzzj);
        return map;
    }

    /** Writing template promptId (assets creater_type.data) to its icon. */
    public static Map<String, Integer> getCreaterMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("1", R.mipmap.icon_creater_paper);
        map.put("2", R.mipmap.icon_creater_paper);
        map.put("11301", R.mipmap.icon_creater_paper);
        map.put("11371", R.mipmap.icon_creater_workplace);
        map.put("11372", R.mipmap.icon_creater_workplace);
        map.put("11303", R.mipmap.icon_creater_media);
        map.put("11304", R.mipmap.icon_creater_video);
        map.put("4", R.mipmap.icon_creater_doc);
        map.put("5", R.mipmap.icon_creater_doc);
        map.put("11375", R.mipmap.icon_creater_doc);
        map.put("11302", R.mipmap.icon_creater_write);
        map.put("11306", R.mipmap.icon_creater_novel);
        map.put("11305", R.mipmap.icon_creater_poetry);
        return map;
    }

    /** Prompt-template title (assets sort.data) to its icon; titles not in it get the default icon. */
    public static Map<String, Integer> getSortMap() {
        Map<String, Integer> map = new HashMap<>(getWorkAssistantMap());
        map.put("论文大纲", R.mipmap.icon_creater_paper);
        map.put("作文", R.mipmap.icon_creater_write);
        map.put("小红书文案", R.mipmap.icon_creater_media);
        map.put("短视频脚本", R.mipmap.icon_creater_video);
        map.put("诗词", R.mipmap.icon_creater_poetry);
        map.put("小说开头", R.mipmap.icon_creater_novel);
        return map;
    }

    /** The marquee of recent referral earnings on the promotion page: no source serves them, so it stays empty. */
    public static void initEarns(List<EarnInfo> earnInfos) {
        earnInfos.clear();
    }
}
