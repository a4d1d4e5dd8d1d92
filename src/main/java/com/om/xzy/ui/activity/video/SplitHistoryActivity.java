/*
 * Shows the user's vocal-separation history in a list and opens a result screen for a tapped
 * entry. initPage sets up the title bar and adapter, then calls loadHistory. The adapter must
 * exist before that call because the success callback writes straight into it. The callback sets
 * historyItems and the adapter's data to the same list, and the click handler reads historyItems
 * at the tapped position. Leaving the screen releases the shared audio player.
 */
package com.om.xzy.ui.activity.video;

import android.content.Intent;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.xzy.binding.SplitHistoryBinding;
import com.om.xzy.callback.RequestCallback;
import com.app.manager.AudioPlayerManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.VocalSplitBean;
import com.om.xzy.requests.bean.VocalSplitData;
import com.om.xzy.ui.activity.BaseVBActivity;
import com.om.xzy.ui.activity.tools.SplitResultActivity;
import com.app.ui.adapter.SplitHistoryAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;

import java.util.List;

public class SplitHistoryActivity  extends BaseVBActivity<SplitHistoryBinding>
{
    List<VocalSplitBean> historyItems;
    SplitHistoryAdapter adapter;
    @Override
    protected void initPage() {
        setupImmersionBarFor(getBinding().titleBar.titleBar);
        getBinding().titleBar.titleText.setText("分离历史");

        adapter = new SplitHistoryAdapter(this);
        getBinding().historyList.setAdapter(adapter);
        getBinding().historyList.setOnItemClickListener((parent, view, position, id) -> {
            // Stopping list playback first keeps a row's audio from playing on under the result
            // screen.
            adapter.stopPlayback();
            Intent mIntent = new Intent();
            mIntent.setClass(this, SplitResultActivity.class);
            mIntent.putExtra("index", 4);
            mIntent.putExtra("vocaldata", historyItems.get(position));
            startActivity(mIntent);
            GravityEngineAutoTrackHelper.trackListView(parent, view, position);
        });
        loadHistory();
    }

    private void loadHistory() {
        ApiRequests.sendTweetRequest(this, "1078", "", 0,new RequestCallback() {
            @Override
            public void onFailed(String msg, List<String> s) {
                // This overload gets a list of flagged words and shows the first one in both the
                // toast and the log file.
                showToast("注意敏感词：" + s.get(0));
                LogUtils.saveLogFile2("1078 onFailed 注意敏感词:: " + s.get(0));
            }

            @Override
            public void onSuccess(String data) {
                VocalSplitData vdata = GsonUtils.jsonToBean(data, VocalSplitData.class);
                // The field is set to the same list the adapter receives, so a row's position
                // matches its historyItems index.
                historyItems = vdata.data;
                adapter.setData(historyItems);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
                LogUtils.saveLogFile2("1078 onFailed 注意敏感词:: " + msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after the superclass teardown and frees the player used by the history rows.
        AudioPlayerManager.release();
    }
}
