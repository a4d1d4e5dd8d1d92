/*
 * Lets the user pick a video for vocal separation and shows the picked file's title. A tap on the
 * video row checks the storage permission. Without it, the row asks for the permission through
 * Utils.goPermission; with it, it opens AddMediaActivity in video mode with a size limit from
 * RemoteConfigManager. The pick comes back as a WorkDraft on the RxBus "refresh" tag, so onRefresh
 * only sees it between registration in initEvents and unregistration in onDestroy.
 */
package com.om.xzy.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.VocalSplitVideoBinding;
import com.om.xzy.event.WorkDraft;
import com.app.manager.RemoteConfigManager;
import com.app.manager.VideoExtractor;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.ui.activity.home.AddMediaActivity;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;

public class VocalSplitVideoFragment extends BaseVBFragment<VocalSplitVideoBinding> implements View.OnClickListener {


    /**
     * Last media received from an "update_audio" event; null until the first one arrives.
     */
    private Mp3Info mp3Info;

    public VocalSplitVideoFragment() {

    }

    @Override
    protected void initEvents() {
        // Registration lets onRefresh receive "refresh" events; onDestroy undoes it.
        RxBus.get().register(this);
        getBinding().mVideoLl.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_video_ll) {
            //判断是否获取权限
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                // The two lists are parallel: entry i of des_list is the text shown for entry i of
                // permission_list.
                ArrayList<String> des_list = new ArrayList<>();
                des_list.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> permission_list = new ArrayList<>();
                permission_list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

                Utils.goPermission(getActivity(), des_list, permission_list);
            } else {
                Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                intent.putExtra("type", "video");
                // The size limit is read from remote config on each tap, so a changed setting
                // applies to the next pick.
                intent.putExtra("videoSize", RemoteConfigManager.getInstance().getVocalSplitAudioFileSize());
                startActivity(intent);
            }
        }
        // Runs after either branch and for any clicked view, so a tap that only asks for the
        // permission is tracked too.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);

    }

    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft draft) {
        if (draft.type.equals("update_audio")) {
            mp3Info = draft.getMp3Info();
            String from = draft.getDescription();
            LogUtils.d("############", "video  mMp3Info==" + GsonUtils.beanToJson(mp3Info));
            LogUtils.d("############", "video  from==" + from);
            // Only the video description updates the title and extractor, but mp3Info has already
            // been replaced for other descriptions.
            if (from.equals("video")) {
                getBinding().tvTitle.setText(mp3Info.getTitle());
                // The URL is kept on the shared VideoExtractor instance, not in this fragment.
                VideoExtractor.getInstance().setVideoUrl(mp3Info.getUrl());
            }
        }
    }
}
