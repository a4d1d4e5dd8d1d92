/*
 * Copies text to the system clipboard, reads it back, and keeps a history of the last 20 copies in
 * PersonalInfoCache. copyWithPermission is the entry point that may first ask the user through a
 * permission dialog, driven by SharedPreferences flags, before calling saveToHistory. copyText
 * copies without recording any history. A single instance is created lazily and keeps the first
 * context it was given.
 */
package com.app.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.om.baseutils.text.DateUtils;
import com.om.baseutils.text.ToastUtil;
import com.om.app.OmiApplication;
import com.om.xzy.callback.ActionCallback;
import com.om.xzy.manager.bean.PersonalInfo;
import com.om.xzy.ui.activity.personal.PersonalInfoCache;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;

import java.util.List;

public class ClipboardHelper {

    private static volatile ClipboardHelper instance;
    private Context context;

    ClipboardManager clipboardManager;

    /**
     * The context is kept for toasts and is used here to look up the clipboard service; later
     * getInstance calls never replace it.
     */
    private ClipboardHelper(Context context) {
        this.context = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * The clip is always set and the toast shown first; only texts of at most 10000 characters are
     * then added to the history.
     */
    private void saveToHistory(String text) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtil.show(context, "复制成功");
        if (text != null && text.length() > 10000) {
            return;
        }
        List<PersonalInfo> mHistory = PersonalInfoCache.getInstance()
                .getPersonalInfos(PersonalInfoCache.CLIPBOARD_KEY);
        PersonalInfo mPersonalInfo = new PersonalInfo();
        mPersonalInfo.time = DateUtils.format(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        mPersonalInfo.content = text;
        mPersonalInfo.timestamp = System.currentTimeMillis() + "";
        mHistory.add(mPersonalInfo);

        // 只保留最近的 20 条记录
        List<PersonalInfo> mListTemp = mHistory;
        // Keeps the newest entries from the tail of the list. For example, with 21 records
        // subList(1, 21) drops the oldest one and saves 20.
        if (mHistory.size() > 20) {
            mListTemp = mHistory.subList(mHistory.size() - 20, mHistory.size());
        }
        PersonalInfoCache.getInstance()
                .savePersonalInfos(PersonalInfoCache.CLIPBOARD_KEY, mListTemp);
    }


    public static ClipboardHelper getInstance() {
        return getInstance(OmiApplication.getInstance());
    }

    public static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper(context);
                }
            }
        }
        return instance;
    }

    public void copyWithPermission(Context context, final String content) {
        // The first call clears first_request_clipboard and shows the dialog; on confirm,
        // refuse_clipboard is cleared and the text is saved.
        if ((boolean) SPUtils.get("first_request_clipboard", true)) {
            SPUtils.put("first_request_clipboard", false);
            Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new ActionCallback() {
                @Override
                public void onConfirm() {
                    SPUtils.put("refuse_clipboard", false);
                    saveToHistory(content);
                }
            });
        } else if ((boolean) SPUtils.get("refuse_clipboard", false)) {
            // While refuse_clipboard is set, the dialog is shown again just as on the first call.
            // Only when neither flag applies does the copy go ahead directly.
            Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new ActionCallback() {
                @Override
                public void onConfirm() {
                    SPUtils.put("refuse_clipboard", false);
                    saveToHistory(content);
                }
            });
        } else {
            saveToHistory(content);
        }
    }

    /**
     * 复制文字
     * @param text 需要复制的文字
     */
    public void copyText(String text) {

        // Looks up the clipboard through the application instead of using the stored field, and
        // writes nothing to the history.
        ClipboardManager mClipboardManager = (ClipboardManager) OmiApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtil.show(context, "复制成功");
    }

    /**
     * 获取剪切板数据
     */
    public String getClipText() {
        // Returns null when there is no clip, or when the first item carries no text, as with a
        // URI or intent item.
        if (!clipboardManager.hasPrimaryClip()) {
            return null;
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        ClipData.Item item = primaryClip.getItemAt(0);
        for (int i = 0; i < primaryClip.getItemCount(); i++) {
            ClipData.Item labelAt = primaryClip.getItemAt(i);
        }
        CharSequence text = item.getText();
        if (text != null) {
            return text.toString();
        }

        return null;
    }
}
