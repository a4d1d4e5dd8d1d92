/*
 * Shows a PPT outline and moves on to the next step. When the launching intent has text under
 * "key", that text is shown as is and nothing is requested. Otherwise the idea is sent as a
 * streaming chat request, and each event's chat info is appended to the result view as it arrives.
 * Regenerate reuses the same request path. Next forwards the idea, the last outline id seen and
 * the template extras. Outstanding requests on the shared client are cancelled when the screen is
 * destroyed.
 */
package com.om.xzy.ui.activity.create;

import android.content.Intent;
import android.view.View;

import com.om.aifish.requests.ChatApiClient;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.binding.PptOutlineStreamBinding;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.bean.StreamPPTOutlineInfo;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;

import okhttp3.sse.EventSource;

/**
 * PPT outline: "MainIdea" is streamed into an outline (a document's outline comes ready in "key");
 * next goes on to the template choice, or straight to the preview when "TemplateId" is given.
 */
public class PPTOutlineStreamActivity extends BaseVBActivity<PptOutlineStreamBinding> {
    private String mainIdea;
    /**
     * Last non-null id carried by a stream event. It stays null when the outline came from "key"
     * or no event had an id, yet it is still forwarded as "OutlineId".
     */
    private String outlineId;

    @Override
    protected void initPage() {
        mainIdea = getIntent().getStringExtra("MainIdea");
        String outline = getIntent().getStringExtra("key");
        getBinding().nextText.setOnClickListener(v -> next());
        getBinding().regenerateText.setOnClickListener(v -> generate());
        if (!StringUtil.isEmpty(outline)) {
            getBinding().resultText.setText(outline);
            getBinding().resultLayout.setVisibility(View.VISIBLE);
        } else {
            // A stream is started only when no ready outline was passed in.
            generate();
        }
    }

    private void generate() {
        // Returns with no idea, as on the ready-outline path, or while text is still printing, so
        // regenerate cannot start a second overlapping stream.
        if (StringUtil.isEmpty(mainIdea) || getBinding().resultText.isPrinting()) {
            return;
        }
        getBinding().resultText.clearResult();
        getBinding().loadingLayout.setVisibility(View.VISIBLE);
        ParamsInfos params = new ParamsInfos();
        params.content = mainIdea;
        ChatApiClient.getInstance().requestBdStream(this, params, new UploadCallback() {
            @Override
            public void onSubmit(EventSource eventSource, String content, String id, String data) {
                // Events whose data cannot be parsed give null and are skipped without touching
                // the views.
                StreamPPTOutlineInfo<?> info = GsonUtils.jsonToBean(data, StreamPPTOutlineInfo.class);
                if (info == null || isActivityDestroyed()) {
                    return;
                }
                // Ids are overwritten, so the last non-null one wins.
                if (id != null) {
                    outlineId = id;
                }
                // The first parsed event swaps the loading view for the result view; later events
                // repeat this harmlessly.
                getBinding().loadingLayout.setVisibility(View.GONE);
                getBinding().resultLayout.setVisibility(View.VISIBLE);
                getBinding().resultText.appendChatInfo(info.getChatInfo(), false);
            }

            @Override
            public void onFailed() {
                if (!isActivityDestroyed()) {
                    runOnUiThread(() -> getBinding().loadingLayout.setVisibility(View.GONE));
                }
            }
        });
    }

    private void next() {
        String outline = getBinding().resultText.getText().toString();
        // While printing, or before any text exists, next shows a "still generating" toast and
        // stays on this screen.
        if (getBinding().resultText.isPrinting() || StringUtil.isEmpty(outline)) {
            ToastUtil.show(this, "大纲生成中，请稍候！");
            return;
        }
        String templateId = getIntent().getStringExtra("TemplateId");
        // An empty or missing "TemplateId" leads to template selection; a given one goes straight
        // to the preview.
        Intent intent = new Intent(this, StringUtil.isEmpty(templateId) ? SelectTemplateActivity.class : PPTPreviewActivity.class);
        intent.putExtra("MainIdea", mainIdea);
        intent.putExtra("OutlineId", outlineId);
        intent.putExtra("TemplateId", templateId);
        intent.putExtra("TemplateCover", getIntent().getStringExtra("TemplateCover"));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatApiClient.getInstance().cancelRequests();
    }
}
