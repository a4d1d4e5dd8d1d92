/*
 * Lets the user pick an audio track for a work draft, either from the device's local MP3 list or
 * from one picked video file. The choice goes back through RxBus as an "update_audio" WorkDraft on
 * the "refresh" tag, and then the screen closes. initContent loads the local list and sets up two
 * adapters, one for the full list and one for search results, which share one ListView. For the
 * "video" type it also opens the media picker at once. Typing swaps adapters through filterAudios,
 * and the next button reads the chosen position from whichever adapter matches the search box.
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.utils.FileUtils;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.callback.DownloadListener;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.db.UserInfo;
import com.app.manager.RemoteConfigManager;
import com.app.manager.AudioPlayerManager;
import com.om.xzy.manager.bean.LocalMusic;
import com.om.xzy.requests.bean.Mp3Info;
import com.app.ui.adapter.AudioAdapter;
import com.app.ui.adapter.AudioSearchAdapter;
import com.om.xzy.ui.dialog.MessageDialog;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导入音频
 */
public class AddMediaActivity extends AudioBaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.m_right_tv)
    TextView mRightTv;

    @BindView(R.id.m_audio_lv)
    ListView mAudioLv;
    @BindView(R.id.m_next_tv)
    TextView mNextTv;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    /**
     * Holds the "type" extra: "audio" hides the video button and "video" opens the picker straight
     * away; any other value does neither.
     */
    private String mediaType;
    /**
     * Size limit forwarded to the picker; 0, the default when the extra is absent, means no limit
     * extra is passed at all.
     */
    private long maxVideoSize;
    /**
     * Replaced by the loaded local list in initContent; positions reported by audioAdapter index
     * into this list.
     */
    List<Mp3Info> allAudios = new ArrayList<>();
    AudioAdapter audioAdapter;
    AudioSearchAdapter searchAdapter;
    /**
     * Rebuilt on each filter pass; positions from searchAdapter index into it, so it must match
     * what searchAdapter shows.
     */
    List<Mp3Info> searchResults = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_list;
    }

    /**
     * Passes this activity as both listeners, so onPrepared starts playback and onCompletion
     * releases the player and clears the playing row.
     */
    private void playAudio(String url){
        AudioPlayerManager.play(url, this, this);
    }
    /**
     * Scans the JSON array stored under "audioLinkData" (default empty array) for an object whose
     * "link" equals the given link, with both sides trimmed. Malformed JSON, or an entry lacking
     * "link", throws JSONException; that ends the scan and yields false even if a later entry
     * would match.
     */
    private boolean isLinkSaved(String link) {
        String jsonStr =  (String)SPUtils.get("audioLinkData", "[]");
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for(int i =0; i< jsonArray.length() ; i++){
                JSONObject obj = jsonArray.getJSONObject(i);
                String audioLink = obj.getString("link");
                if(link.trim().equals(audioLink.trim())){
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A saved link gets duration 0 and is not probed through AudioPlayerManager.getDuration. The
     * draft is marked "video", while the list path marks it "audio". It is posted on the "refresh"
     * tag, and then the screen closes.
     */
    private void sendAudioUpdate(String audioUrl) {
        boolean isSaved = isLinkSaved(audioUrl);
        Mp3Info mp3Info = new Mp3Info();
        mp3Info.setTitle(FileUtil.extractFileName(audioUrl));
        mp3Info.setUrl(audioUrl);
        if(isSaved){
            mp3Info.setDuration(0L);
        }else{
            mp3Info.setDuration(AudioPlayerManager.getDuration(audioUrl));
        }

        WorkDraft draft = new WorkDraft("update_audio");
        draft.setMp3Info(mp3Info);
        draft.setDescription("video");
        RxBus.get().post("refresh", draft);
        finish();
    }
    /**
     * Runs on every text change. Blank or whitespace-only input puts the full-list adapter back.
     * Other input keeps tracks whose file name contains the text as typed, untrimmed, and shows
     * them with the choice reset to -1. Example: "ab" against "abc.mp3" and "xyz.mp3" keeps only
     * the first.
     */
    private void filterAudios(){
        searchResults.clear();
        String key = mInputEt.getText().toString();
        if(StringUtil.isEmpty(key.trim())){
            mAudioLv.setAdapter(audioAdapter);
            audioAdapter.setData(allAudios);
            audioAdapter.notifyDataSetChanged();
        }else{
            for (int i = 0; i < allAudios.size(); i++) {
                if(allAudios.get(i).getFileName().contains(key)){
                    searchResults.add(allAudios.get(i));
                }
            }
            searchAdapter.setChoicePosition(-1);
            mAudioLv.setAdapter(searchAdapter);
            searchAdapter.setData(searchResults);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initContent() {
        Utils.setStatusBar(this,mRootLl);
        mTitleTv.setText("导入音频");

        mRightTv.setText("选择视频");
        Intent intent = getIntent();
        if (intent != null) {
            mediaType = intent.getStringExtra("type");
            maxVideoSize = intent.getLongExtra("videoSize", 0L);

            if ("audio".equals(mediaType)) {
                mRightTv.setVisibility(View.GONE);
            }else if ("video".equals(mediaType)) {
                // Uses request code 66, the same code as the right-hand button, so
                // onActivityResult handles both launches the same way.
                Intent pickerIntent = new Intent();
                pickerIntent.setClass(this, PickerActivity.class);
                pickerIntent.putExtra("select_mode", 102);
                pickerIntent.putExtra("max_select_count", 1);
                if (maxVideoSize > 0) {
                    pickerIntent.putExtra("max_select_size", maxVideoSize);
                }
                startActivityForResult(pickerIntent, 66);

            }
        }
        mRightTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));

        // Loaded even when the picker was just launched, so the list is ready if the picker
        // returns without data.
        allAudios = LocalMusic.getMp3Infos(this);

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterAudios();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        audioAdapter = new AudioAdapter(this);
        searchAdapter = new AudioSearchAdapter(this);

        audioAdapter.setData(allAudios);
        // isLoad true pauses the shared player; otherwise the path given by the adapter is played
        // as a preview.
        audioAdapter.setListener(new DownloadListener() {
            @Override
            public void onDownloaded(String audioPath, boolean isLoad) {
                if(isLoad){
                    AudioPlayerManager.pause();
                }else{
                    playAudio(audioPath);
                }
            }

            @Override
            public void onProgress(int percent) {

            }
        });
        // Same handling as the full list, so previews also work while search results are shown.
        searchAdapter.setListener(new DownloadListener() {
            @Override
            public void onDownloaded(String audioPath, boolean isLoad) {
                if(isLoad){
                    AudioPlayerManager.pause();
                }else{
                    playAudio(audioPath);
                }
            }

            @Override
            public void onProgress(int percent) {

            }
        });
        mAudioLv.setAdapter(audioAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for request 66 that carries data is handled; a result with null data
        // leaves this screen open on the local list.
        if (requestCode == 66 && null != data) {
            mediaList = data.getParcelableArrayListExtra("select_result");
            // An empty selection closes the screen without posting anything.
            if (mediaList.size() > 0) {
                // Only the first item's path value is used; the picker is limited to one item.
                lastText = mediaList.get(0).path;
                sendAudioUpdate(lastText);
            }else{
                finish();
            }
        }
    }

    @Override
    @OnClick({R.id.m_back_iv, R.id.m_next_tv,R.id.m_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                Intent pickerIntent = new Intent();
                pickerIntent.setClass(this, PickerActivity.class);
                pickerIntent.putExtra("select_mode", 102);
                pickerIntent.putExtra("max_select_count", 1);
                if (maxVideoSize > 0) {
                    pickerIntent.putExtra("max_select_size", maxVideoSize);
                }
                startActivityForResult(pickerIntent, 66);
                break;
            case R.id.m_next_tv:
                // The trimmed box text decides which adapter and list the position refers to,
                // matching the blank test in filterAudios.
                String key = mInputEt.getText().toString().trim();
                int choicePosition = -1;
                if(StringUtil.isEmpty(key)){
                    // In full-list mode the selection is the playing row, so a track must be
                    // previewed. After playback ends, onCompletion resets this to -1 and the error
                    // dialog shows again.
                    choicePosition = audioAdapter.getPlayingPosition();
                }else{
                    choicePosition = searchAdapter.getChoicePosition();
                }
                if(choicePosition == -1){
                    final MessageDialog messageDialog = new MessageDialog(this);
                    messageDialog.setTitle("出错了");
                    messageDialog.setMessage("请先选择音频，然后才可以进入下一步！");
                    messageDialog.setConfirmButton("知道了", 0, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                            // Tracks the dialog button click as well as dismissing the dialog.
                            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        }
                    });
                    messageDialog.show();
                }else{
                    Mp3Info selectMp3 = null;
                    if(StringUtil.isEmpty(key)){
                        selectMp3 = allAudios.get(choicePosition);
                    }else{
                        selectMp3 = searchResults.get(choicePosition);
                    }
                    long duration = selectMp3.getDuration();
                    // A track longer than the remote maximum shows a toast with the limit
                    // formatted by FileUtils.timeParse, and the break keeps the screen open.
                    if(duration > RemoteConfigManager.getInstance().getMaxAudioDuration()){
                        showErrorToast("仅支持音频时长小于" + FileUtils.timeParse(RemoteConfigManager.getInstance().getMaxAudioDuration()));
                        break;
                    }
                    // Fills a missing title from the file name without its extension. mp3Info
                    // below is fetched from the same list at the same position, so it is this same
                    // object and the filled title goes with the draft.
                    if(StringUtil.isEmpty( selectMp3.getTitle() )){
                        selectMp3.setTitle(FileUtil.getFileNameNoEx(selectMp3.getFileName()));
                    }

                    Mp3Info mp3Info = null;
                    if(StringUtil.isEmpty(key)){
                        mp3Info = allAudios.get(choicePosition);
                    }else{
                        mp3Info = searchResults.get(choicePosition);
                    }
                    WorkDraft draft = new WorkDraft("update_audio");
                    draft.setMp3Info(mp3Info);
                    draft.setDescription("audio");
                    RxBus.get().post("refresh", draft);
                    finish();
                }

                break;
        }
        // Click tracking runs after every handled click, including back and picker clicks.
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Releases the player and clears the playing row so the list no longer marks a track as
        // selected.
        AudioPlayerManager.release();
        if(audioAdapter != null){
            audioAdapter.setPlayingPosition(-1);
            audioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player when the screen is destroyed, so a preview does not keep
        // playing.
        AudioPlayerManager.release();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starts playback only once the player reports it is prepared.
        mediaPlayer.start();
    }
}
