/*
 * Lets the user pick an audio file for vocal separation and forwards its URL to VideoExtractor. A
 * tap on the audio row first checks MANAGE_EXTERNAL_STORAGE and, when it is missing, opens the
 * permission screen; otherwise it starts AddMediaActivity with a size limit from remote config and
 * type "audio". The chosen file comes back as a WorkDraft on the RxBus "refresh" tag; registration
 * happens in initView and is undone in onDestroy.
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
import com.om.xzy.binding.AudioSplitBinding;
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

public class VocalSplitAudioFragment extends BaseVBFragment<AudioSplitBinding> implements View.OnClickListener{
    private Mp3Info mp3Info;

    @Override
    protected void initView() {
        RxBus.get().register(this);

        getBinding().audioLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The permission branch tracks the click and returns early, so each path records the tap
        // once.
        if(v.getId() == R.id.m_audio_ll){
            if ( !PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> names = new ArrayList<>();
                names.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> authorize = new ArrayList<>();
                authorize.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(), names, authorize);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            Intent intent = new Intent(getActivity(), AddMediaActivity.class);
            intent.putExtra("videoSize", RemoteConfigManager.getInstance().getVocalSplitAudioFileSize());
            intent.putExtra("type", "audio");
            startActivity(intent);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread so views can be updated; only a draft of type update_audio whose
     * description is "audio" changes this fragment, showing the file name and audio icon.
     */
    @Subscribe(tags = {
            @Tag(value = "refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        if (workDraft.type.equals("update_audio")) {
            mp3Info = workDraft.getMp3Info();
            String from =  workDraft.getDescription();

            LogUtils.d("############", "audio  mMp3Info==" + GsonUtils.beanToJson(mp3Info));
            LogUtils.d("############", "audio  from==" + from);

            if (from.equals("audio")) {
                getBinding().fileNameTv.setText(mp3Info.getFileName());
                getBinding().audioIcon.setImageResource(R.mipmap.icon_audio);

                // The audio URL and the pending URL in VideoExtractor both get the same file URL.
                VideoExtractor.getInstance().setAudioUrl(mp3Info.getUrl());
                VideoExtractor.getInstance().setPendingUrl(mp3Info.getUrl());
            }
        }
    }
}
