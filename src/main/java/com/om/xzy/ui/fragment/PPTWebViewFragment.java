/*
 * Hosts a WebView with JavaScript and DOM storage on and a BlobSaver exposed to the page as
 * "Android". It loads the url argument with the other non-null arguments appended as query
 * parameters. A page download is not fetched natively: a script from BlobSaver.buildBlobScript
 * runs in the page with the download URL, MIME type and name. Page start and finish update
 * loadState and the loading layout, and triggerJsAction lets the host call an optional window
 * function.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.utils.ProgressWheel;
import com.om.xzy.webview.BlobSaver;

/**
 * The PPT page in a WebView. The page gets the name, the encoded task and the ids as query
 * parameters; a blob download is saved as .pptx through BlobSaver.
 * Load state: 0 not loaded yet, 3 loading, 1 loaded.
 */
public class PPTWebViewFragment extends BaseFragment {
    /**
     * Package-visible so ButterKnife.bind can fill these fields in onCreateView and clear them on
     * unbind.
     */
    RelativeLayout loadingLayout;
    WebView wv;
    ProgressWheel mProgressWheel;
    TextView mToastTv;
    private Unbinder unbinder;
    private int loadState;

    public static PPTWebViewFragment newInstance(String url, String name, String task, String templateId, String taskId, String outlineId) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("name", name);
        args.putString("task", task);
        args.putString("templateId", templateId);
        args.putString("taskId", taskId);
        args.putString("outlineId", outlineId);
        PPTWebViewFragment fragment = new PPTWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ppt_webview, container, false);
        // Must come before any use of wv, which stays null until binding.
        unbinder = ButterKnife.bind(this, view);
        Bundle args = requireArguments();
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        BlobSaver saver = new BlobSaver(requireContext());
        wv.addJavascriptInterface(saver, "Android");
        // "PPT" when no name argument was given. The same value names the file in the download
        // script.
        String name = args.getString("name", "PPT");
        // Each download passes url, mimetype and name to buildBlobScript and runs the result
        // inside the page. The null callback discards the script's result.
        wv.setDownloadListener((url, userAgent, contentDisposition, mimetype, length) ->
                wv.evaluateJavascript(BlobSaver.buildBlobScript(url, mimetype, name), null));
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                // Every page start sets 3 and shows the loading layout until onPageFinished.
                loadState = 3;
                loadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadState = 1;
                // Null-checked because unbind clears the bound views while a page can still finish
                // after onDestroyView.
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
        // Query parameters are added to whatever the base URL already has. For example, base p?x=1
        // with name A and task T gives p?x=1&name=A&task=T, with values percent-encoded. An empty
        // url argument leaves only the query.
        Uri.Builder url = Uri.parse(args.getString("url", "")).buildUpon();
        for (String key : new String[]{"name", "task", "templateId", "taskId", "outlineId"}) {
            // Missing arguments are skipped instead of being sent as the text null.
            if (args.getString(key) != null) {
                url.appendQueryParameter(key, args.getString(key));
            }
        }
        wv.loadUrl(url.build().toString());
        return view;
    }

    public WebView getWebView() {
        return wv;
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * action is pasted into the script as written, so it has to be a plain identifier. For
     * example, "save" runs window.save && window.save(), and the guard makes a missing function a
     * no-op instead of a script error. Nothing happens once wv is null.
     */
    public void triggerJsAction(String action) {
        if (wv != null) {
            wv.evaluateJavascript("window." + action + " && window." + action + "()", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound views, and the unbinder is then nulled, so a later onDestroyView
        // does not unbind a second time, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
