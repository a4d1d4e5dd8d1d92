/*
 * Builds the screen for a second-creation video job. The user picks one special effect, one or
 * more adjustment options, optional opening and ending clips and output settings, then sends them
 * all as one request. setupViews reads the saved switch states and fills the tab and setting
 * lists. It then starts two network loads whose callbacks fill shared lists and attach adapters.
 * Each clip comes from a server material list or from one album video picked through an
 * activity-result launcher, and the ending also offers an attention list. submitCreateRequest
 * reads the adapters, uploads any picked local clip that has no remote URL yet and calls itself
 * again once the upload finishes.
 */
package com.om.xzy.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.xzy.binding.FragmentVideoSecondCreationGraphicsBinding;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.app.manager.FontConfigManager;
import com.app.manager.RemoteConfigManager;
import com.om.xzy.oss.OssUploader;
import com.om.xzy.oss.UploadCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.SettingItem;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.VideoMaterialBean;
import com.om.xzy.requests.bean.VideoMaterialResult;
import com.om.xzy.requests.bean.VideoVfxTypeBeans;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.activity.AllWorkActivity;
import com.om.xzy.ui.activity.video.UploadHeadActivity;
import com.om.xzy.ui.adapter.recyclerview.SettingListAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextSelectAdapter;
import com.om.xzy.ui.adapter.recyclerview.VideoMaterialAdapter;
import com.om.xzy.ui.adapter.recyclerview.VideoVfxTypeAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.ui.dialog.VfxInstructions;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Most adapters are created on first use and kept in fields, so switching tabs reuses them and
 * each list keeps its own selection.
 */
public class VideoSecondCreationGraphicsFragment extends BaseVBFragment<FragmentVideoSecondCreationGraphicsBinding> {

  /**
   * Filled by fetchVfxTypes and passed to both the effect adapter and the instructions dialog.
   */
  List<VideoVfxTypeBeans.VideoVfxTypeBean> effectTypes = new ArrayList<>();
  /**
   * Adjustment options from the same response; setupRegulateAdapter reads index 0 without a check,
   * so this list must hold at least one entry before it runs.
   */
  List<VideoVfxTypeBeans.VideoVfxTypeBean> regulateTypes = new ArrayList<>();
  /**
   * The order of these ending tabs must match the positions submitCreateRequest checks: 0 server
   * material, 1 album upload, 2 attention list.
   */
  List<TextBean> materialTabItems = new ArrayList<>();
  /**
   * Opening tabs follow the same order as the ending tabs, without the attention tab.
   */
  List<TextBean> startTabItems = new ArrayList<>();
  TextSelectAdapter materialTabAdapter;
  TextSelectAdapter startTabAdapter;
  /**
   * Rows are read by position: row 0 shows the watermark state, row 1 holds the output format and
   * row 2 the cover image, as refreshMarkSetting, onRefresh and submitCreateRequest index them.
   */
  SettingListAdapter settingAdapter;
  VideoVfxTypeAdapter effectAdapter, regulateAdapter;
  private final List<VideoMaterialBean> endMaterials = new ArrayList<>();
  private final List<VideoMaterialBean> startMaterials = new ArrayList<>();
  /**
   * Stored by fetchMaterials but only shown once the third ending tab builds attentionAdapter.
   */
  private final List<VideoMaterialBean> attentionMaterials = new ArrayList<>();
  /**
   * Backing list for endUploadAdapter: a placeholder row with id -99, with at most one picked clip
   * placed ahead of it at index 0.
   */
  private final List<VideoMaterialBean> endUploadItems = new ArrayList<>();
  private final List<VideoMaterialBean> startUploadItems = new ArrayList<>();
  /**
   * The three ending adapters take turns on videoEndRv and the two opening adapters on
   * videoStartRv; each is built once and re-attached whenever its tab is chosen.
   */
  VideoMaterialAdapter endMaterialAdapter;
  VideoMaterialAdapter startMaterialAdapter;
  VideoMaterialAdapter endUploadAdapter;
  VideoMaterialAdapter startUploadAdapter;
  /**
   * Built on the first instructions tap and reused after that.
   */
  VfxInstructions.VfxInstructionsBuilder vfxDialog;
  /**
   * Both launchers are registered in setupViews; pickVideo launches one of them, and each result
   * fills the matching upload adapter.
   */
  private ActivityResultLauncher<Intent> startPickerLauncher;
  private ActivityResultLauncher<Intent> endPickerLauncher;
  VideoMaterialAdapter attentionAdapter;

  @Override
  protected void loadData() {
    // All setup runs through setupViews, including the bus registration that onDestroyView undoes.
    setupViews();
  }

  private void setupViews() {
    // Registering lets onRefresh receive "refresh" events while the view exists.
    RxBus.get().register(this);

    // These keys are cleared before setupTabs runs, which reads the first of them to restore the
    // settings list; with no cached JSON it falls back to the adapter's default list.
    SPUtils.remove("VIDEO_SECOND_VIDEO_CREATE_JSON");
    SPUtils.remove("VIDEO_SECOND_QUALITY_POS");
    SPUtils.remove("VIDEO_SECOND_FORMAT_POS");

    setupTabs();

    // Both switch states persist across visits, and the selected state of each switch icon is the
    // flag submitCreateRequest later reads.
    boolean isEndVisible = (Boolean) SPUtils.get("add_video_end", false);
    boolean isStartVisible = (Boolean) SPUtils.get("add_video_start", false);
    setEndSectionVisible(isEndVisible);
    setStartSectionVisible(isStartVisible);
    getBinding().videoEndIv.setSelected(isEndVisible);
    getBinding().videoStartIv.setSelected(isStartVisible);

    bindListeners();

    // The two loads run independently and write different lists; neither waits for the other.
    fetchVfxTypes();

    fetchMaterials();

    startPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
              @Override
              public void onActivityResult(ActivityResult result) {
                // Only result code 19901026 is handled; any other code, such as a cancel, leaves
                // the list unchanged.
                if (result.getResultCode() == 19901026) {
                  Intent data = result.getData();
                  if (data != null) {
                    ArrayList<Media> pathList = data.getParcelableArrayListExtra("select_result");
                    if (pathList != null) {
                      LogUtils.d(GsonUtils.beanToJson(pathList));
                      // An empty selection changes nothing; otherwise only the first media entry
                      // is used.
                      if (!pathList.isEmpty()) {
                        Media media = pathList.get(0);
                        VideoMaterialBean bean = new VideoMaterialBean();
                        bean.setLocalUrl(media.path);
                        bean.setVideoName(media.name);
                        // A count below 2 means only the placeholder is present, so the clip is
                        // inserted at index 0 ahead of it; otherwise index 0 already holds a
                        // picked clip and is replaced. Example: [placeholder] becomes [clip,
                        // placeholder], and a second pick gives [clip2, placeholder]. The adapter
                        // exists here because pickVideo is only reached from its own click
                        // handlers.
                        if (startUploadAdapter.getItemCount() < 2) {
                          startUploadAdapter.addData(0, bean);
                        } else {
                          startUploadAdapter.setData(0, bean);
                        }
                      }
                    }
                  }
                }
              }
            });

    // Same flow as the opening launcher, but it fills endUploadAdapter.
    endPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
              @Override
              public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 19901026) {
                  Intent data = result.getData();
                  if (data != null) {
                    ArrayList<Media> pathList = data.getParcelableArrayListExtra("select_result");
                    if (pathList != null) {
                      LogUtils.d(GsonUtils.beanToJson(pathList));
                      if (!pathList.isEmpty()) {
                        Media media = pathList.get(0);
                        VideoMaterialBean bean = new VideoMaterialBean();
                        bean.setLocalUrl(media.path);
                        bean.setVideoName(media.name);
                        if (endUploadAdapter.getItemCount() < 2) {
                          endUploadAdapter.addData(0, bean);
                        } else {
                          endUploadAdapter.setData(0, bean);
                        }
                      }
                    }
                  }
                }
              }
            });
  }

  private void bindListeners() {
    getBinding().vfxInstructionsTv.setOnClickListener(view -> onVfxInstructionsClick(view));

    getBinding().videoEndIv.setOnClickListener(view -> onEndSwitchClick(view));
    getBinding().videoStartIv.setOnClickListener(view -> onStartSwitchClick(view));
  }

  /**
   * Shows the dialog, then reports the click to the auto-track helper.
   */
  private void onVfxInstructionsClick(View view) {
    showVfxInstructions();
    GravityEngineAutoTrackHelper.trackViewOnClick(view);
  }

  private void onEndSwitchClick(View view) {
    // The icon's selected state is the switch value: it is flipped, saved under the key setupViews
    // reads, and then drives the section's visibility.
    boolean selected = !getBinding().videoEndIv.isSelected();
    getBinding().videoEndIv.setSelected(selected);
    SPUtils.put("add_video_end", selected);
    setEndSectionVisible(selected);
    GravityEngineAutoTrackHelper.trackViewOnClick(view);
  }

  private void onStartSwitchClick(View view) {
    boolean selected = !getBinding().videoStartIv.isSelected();
    getBinding().videoStartIv.setSelected(selected);
    SPUtils.put("add_video_start", selected);
    setStartSectionVisible(selected);
    GravityEngineAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Hides or shows both the tab row and the list for the ending; the tab and item choices
   * underneath are kept.
   */
  private void setEndSectionVisible(boolean visible) {
    if (visible) {
      getBinding().videoEndTypeRv.setVisibility(View.VISIBLE);
      getBinding().videoEndRv.setVisibility(View.VISIBLE);
    } else {
      getBinding().videoEndTypeRv.setVisibility(View.GONE);
      getBinding().videoEndRv.setVisibility(View.GONE);
    }
  }

  private void setStartSectionVisible(boolean visible) {
    if (visible) {
      getBinding().videoStartTypeRv.setVisibility(View.VISIBLE);
      getBinding().videoStartRv.setVisibility(View.VISIBLE);
    } else {
      getBinding().videoStartTypeRv.setVisibility(View.GONE);
      getBinding().videoStartRv.setVisibility(View.GONE);
    }
  }

  /**
   * Single-select, four-column grid. Index 0 starts selected, so a default effect exists before
   * any tap.
   */
  private void setupEffectAdapter() {
    effectAdapter = new VideoVfxTypeAdapter();
    effectAdapter.setNewInstance(effectTypes);
    effectAdapter.selectItem(0);
    effectAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        effectAdapter.selectItem(position);
      }
    });

    getBinding().vfxSelectRv.setAdapter(effectAdapter);
    getBinding().vfxSelectRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
  }

  private void setupRegulateAdapter() {
    // The first entry starts selected and is flagged required before the list is handed to the
    // adapter.
    VideoVfxTypeBeans.VideoVfxTypeBean first = regulateTypes.get(0);
    first.setSelected(true);
    first.setRequired(true);
    regulateAdapter = new VideoVfxTypeAdapter();
    // Multi-select; submitCreateRequest sends the codes of every selected entry.
    regulateAdapter.setSingleSelect(false);
    regulateAdapter.setList(regulateTypes);
    regulateAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row is toggled first and the new selection is checked after; a rejected change is
        // undone by toggling the same row again. Example: with the "128" entry on, tapping "256"
        // turns it on, checkEffectSelection returns false, and the second toggle turns it back
        // off.
        regulateAdapter.toggleItem(position);
        List<VideoVfxTypeBeans.VideoVfxTypeBean> selectedSn = regulateAdapter.getSelectedItems();
        boolean isValid = checkEffectSelection(selectedSn);
        if (!isValid) {
          regulateAdapter.toggleItem(position);
        }
      }
    });
    getBinding().videoRegulateRv.setAdapter(regulateAdapter);
    getBinding().videoRegulateRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
  }

  /**
   * Returns false only when entries with codes "128" and "256" are both among the given items and
   * both report selected; it then shows a toast built from their two descriptions. A list missing
   * either code passes, and if a code appears twice the last match is used.
   */
  public boolean checkEffectSelection(List<VideoVfxTypeBeans.VideoVfxTypeBean> selectedSn) {
    VideoVfxTypeBeans.VideoVfxTypeBean beanFront = null;
    VideoVfxTypeBeans.VideoVfxTypeBean beanStart = null;
    for (VideoVfxTypeBeans.VideoVfxTypeBean bean : selectedSn) {
      if (TextUtils.equals(bean.getCode(), "128")) {
        beanFront = bean;
      } else if (TextUtils.equals(bean.getCode(), "256")) {
        beanStart = bean;
      }
    }
    if (beanFront == null || beanStart == null) {
      return true;
    }
    boolean isFrontSelected = beanFront.isSelected();
    boolean isStartSelected = beanStart.isSelected();

    String s = beanFront.getDesc() + "和" + beanStart.getDesc();
    if (isFrontSelected && isStartSelected) {
      showToast(s + "只能选择其一");
      return false;
    }

    return true;
  }


  /**
   * Non-cancelable confirmation shown after the create request succeeds; its button dismisses it
   * and opens the works list.
   */
  private void showUploadSuccessDialog() {
    CommonDialog.Builder builder = new CommonDialog.Builder<>(requireActivity());
    builder.setContentView(R.layout.dialog_ok)
            .setGravity(Gravity.CENTER)
            .setAnimStyle(R.style.ScaleAnimStyle)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener(R.id.ok_tv, this::onUploadSuccessConfirm);
    builder.show();
  }

  private void onUploadSuccessConfirm(CommonDialog dialog, View view) {
    if (dialog != null) {
      dialog.dismiss();
    }
    AllWorkActivity.start(requireActivity());
  }

  private void showVfxInstructions() {
    // Nothing can be shown before fetchVfxTypes has filled the list, or after it failed, so a
    // toast appears instead.
    if (effectTypes == null || effectTypes.isEmpty()) {
      showToast("数据获取失败，请稍后重试");
      return;
    }
    // The dialog receives the list only when it is first built.
    if (vfxDialog == null) {
      vfxDialog = new VfxInstructions.VfxInstructionsBuilder(requireContext());
      vfxDialog.setVideoList(effectTypes);
    }
    vfxDialog.show();
  }

  private void onAttentionClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    VideoMaterialBean item = attentionAdapter.getItem(position);
    // Marks the tapped attention row as the one submitCreateRequest sends as endId.
    attentionAdapter.setSelectedPosition(position);
  }

  /**
   * The adapter is created only once, but every call re-attaches it to videoEndRv with a
   * horizontal layout. That covers both the first load and switching back to tab 0.
   */
  private void setupEndMaterialAdapter() {
    if (endMaterialAdapter == null) {
      endMaterialAdapter = new VideoMaterialAdapter();
      endMaterialAdapter.setList(endMaterials);
      endMaterialAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
          VideoMaterialBean item = endMaterialAdapter.getItem(position);
          // submitCreateRequest reads this selected position through getSelectedItem to get endId.
          endMaterialAdapter.setSelectedPosition(position);
        }
      });
    }
    binding.videoEndRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    binding.videoEndRv.setAdapter(endMaterialAdapter);

  }

  /**
   * Opening counterpart of setupEndMaterialAdapter; its selection supplies startId.
   */
  private void setupStartMaterialAdapter() {
    if (startMaterialAdapter == null) {
      startMaterialAdapter = new VideoMaterialAdapter();
      startMaterialAdapter.setList(startMaterials);
      startMaterialAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
          VideoMaterialBean item = startMaterialAdapter.getItem(position);
          startMaterialAdapter.setSelectedPosition(position);
        }
      });
    }
    binding.videoStartRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    binding.videoStartRv.setAdapter(startMaterialAdapter);
  }

  /**
   * Built on the first visit to the album tab with one placeholder row whose id -99 marks it as
   * the entry that opens the picker; later visits only re-attach it.
   */
  private void setupEndUploadAdapter() {
    if (endUploadAdapter == null) {
      endUploadAdapter = new VideoMaterialAdapter(R.layout.item_video_material2);
      endUploadAdapter.setMode(2);
      VideoMaterialBean bean = new VideoMaterialBean();
      bean.setId(-99);
      bean.setVideoName("选择视频");
      endUploadItems.add(bean);
      endUploadAdapter.setList(endUploadItems);
      endUploadAdapter.setOnItemChildClickListener((adapter, view, position) -> onEndUploadChildClick(adapter, view, position));
      endUploadAdapter.setOnItemClickListener((adapter, view, position) -> onEndUploadItemClick(adapter, view, position));
    }
    binding.videoEndRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    binding.videoEndRv.setAdapter(endUploadAdapter);
  }

  @SuppressLint("NonConstantResourceId")
  private void setupStartUploadAdapter() {
    if (startUploadAdapter == null) {
      startUploadAdapter = new VideoMaterialAdapter(R.layout.item_video_material2);
      startUploadAdapter.setMode(2);
      VideoMaterialBean bean = new VideoMaterialBean();
      bean.setId(-99);
      bean.setVideoName("选择视频");
      startUploadItems.add(bean);
      startUploadAdapter.setList(startUploadItems);
      startUploadAdapter.setOnItemChildClickListener((adapter, view, position) -> onStartUploadChildClick(adapter, view, position));
      startUploadAdapter.setOnItemClickListener((adapter, view, position) -> onStartUploadItemClick(adapter, view, position));
    }
    binding.videoStartRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    binding.videoStartRv.setAdapter(startUploadAdapter);
  }

  /**
   * Only a tap on the placeholder row opens the picker, with type 2 for the ending; taps on a
   * picked clip do nothing.
   */
  private void onEndUploadItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    LogUtils.d("initStartAlbumVideo");
    VideoMaterialBean item = endUploadAdapter.getItem(position);
    if (item.getId() == -99) {
      pickVideo(2);
    }
  }

  /**
   * A tap on the child view R.id.tv removes that row; a tap on any other child acts like tapping
   * the row.
   */
  private void onEndUploadChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    if (view.getId() == R.id.tv) {
      endUploadAdapter.removeAt(position);
    } else {
      VideoMaterialBean item = endUploadAdapter.getItem(position);
      if (item.getId() == -99) {
        pickVideo(2);
      }
    }
  }

  /**
   * Opening counterpart, using type 1 so the result goes to the opening launcher.
   */
  private void onStartUploadItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    LogUtils.d("initStartAlbumVideo");
    VideoMaterialBean item = startUploadAdapter.getItem(position);
    if (item.getId() == -99) {
      pickVideo(1);
    }
  }

  private void onStartUploadChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    if (view.getId() == R.id.tv) {
      startUploadAdapter.removeAt(position);
    } else {
      VideoMaterialBean item = startUploadAdapter.getItem(position);
      if (item.getId() == -99) {
        pickVideo(1);
      }
    }
  }

  /**
   * Type 1 uses the opening launcher and any other value the ending launcher. Without the storage
   * permission it opens the permission screen with a reason text and returns, so the user has to
   * tap again after granting.
   */
  private void pickVideo(int type) {
    if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
      ArrayList<String> lists = new ArrayList<>();
      lists.add("存储权限用于选择视频素材");
      ArrayList<String> permission = new ArrayList<>();
      permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
      Utils.goPermission(requireActivity(), lists, permission);
      return;
    }
    Intent intent = new Intent();
    intent.setClass(requireActivity(), PickerActivity.class);
    intent.putExtra("select_mode", 102);
    // Allows one video at most, which matches the single picked clip each upload list holds.
    intent.putExtra("max_select_count", 1);
    if (type == 1) {
      startPickerLauncher.launch(intent);
    } else {
      endPickerLauncher.launch(intent);
    }
  }

  private void setupTabs() {
    settingAdapter = new SettingListAdapter();
    getBinding().rvVideoCreate.setAdapter(settingAdapter);
    // Saved setting rows are restored from JSON when present; otherwise the adapter's built-in
    // list is used.
    String cacheJson = (String) SPUtils.get("VIDEO_SECOND_VIDEO_CREATE_JSON", "");
    if (TextUtils.isEmpty(cacheJson)) {
      settingAdapter.setNewInstance(settingAdapter.getSettingList());
    } else {
      List<SettingItem> list = GsonUtils.jsonToList(cacheJson, SettingItem.class);
      settingAdapter.setNewInstance(list);
    }
    // Must run after setNewInstance, because it writes into row 0 of the new list.
    refreshMarkSetting();
    settingAdapter.setOnItemClickListener((adapter, view, position) -> onSettingClick(adapter, view, position));

    materialTabAdapter = new TextSelectAdapter(R.layout.item_text_select4);
    // Tab ids 1, 2 and 3 choose the adapter in onMaterialTabClick, while submitCreateRequest reads
    // the selected position. The first tab starts selected, matching the material adapter that
    // fetchMaterials attaches.
    materialTabItems.add(new TextBean("视频素材", 1, true));
    materialTabItems.add(new TextBean("相册视频", 2, false));
    materialTabItems.add(new TextBean("求关注", 3, false));
    materialTabAdapter.setList(materialTabItems);
    materialTabAdapter.setOnItemClickListener((adapter, view, position) -> onMaterialTabClick(adapter, view, position));
    binding.videoEndTypeRv.setAdapter(materialTabAdapter);
    binding.videoEndTypeRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

    startTabAdapter = new TextSelectAdapter(R.layout.item_text_select4);
    startTabItems.add(new TextBean("视频素材", 1, true));
    startTabItems.add(new TextBean("相册视频", 2, false));
    startTabAdapter.setList(startTabItems);
    startTabAdapter.setOnItemClickListener((adapter, view, position) -> onStartTabClick(adapter, view, position));
    binding.videoStartTypeRv.setAdapter(startTabAdapter);
    binding.videoStartTypeRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
  }

  /**
   * Row 0 shows whether a watermark is set; this runs at startup and on "srt" refresh events.
   */
  private void refreshMarkSetting() {
    boolean isMark = CommonSetting.instance().getIsMark();
    settingAdapter.getItem(0).setValue(isMark ? "已添加" : "无");
    settingAdapter.notifyItemChanged(0);
  }

  private void onSettingClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // Row id 3 is matched here, but its request value is only read into a local variable.
    SettingItem item = settingAdapter.getItem(position);
    if (item.getId() == 3) {
      String reqValue = settingAdapter.getItem(position).getReqValue();
    }
  }

  private void onMaterialTabClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // The selected position is stored before the adapter swap, so submitCreateRequest reads the
    // tab that is on screen.
    materialTabAdapter.setSelectedPosition(position);
    TextBean item = materialTabAdapter.getItem(position);
    if (item.id == 1) {
      setupEndMaterialAdapter();
    } else if (item.id == 2) {
      setupEndUploadAdapter();
    } else if (item.id == 3) {
      setupAttentionAdapter();
    }
  }

  private void onStartTabClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    startTabAdapter.setSelectedPosition(position);
    TextBean item = startTabAdapter.getItem(position);
    if (item.id == 1) {
      setupStartMaterialAdapter();
    } else if (item.id == 2) {
      setupStartUploadAdapter();
    }
  }

  private void fetchVfxTypes() {
    DataManager.getInstance().fetchVideoVfxTypes(new DataCallback<VideoVfxTypeBeans>() {
      @Override
      public void onSuccess(VideoVfxTypeBeans data) {
        // Results that arrive after the fragment is detached or destroyed are dropped; on success
        // both lists are replaced and both adapters rebuilt.
        if (isDetachedOrDestroyed()) {
          return;
        }
        effectTypes.clear();
        effectTypes.addAll(data.getSpecialEffect());

        regulateTypes.clear();
        regulateTypes.addAll(data.getRegulateList());

        setupEffectAdapter();
        setupRegulateAdapter();
      }

      @Override
      public void onFailed(String msg) {
        if (isDetachedOrDestroyed()) {
          return;
        }
        showToast(msg);
      }
    });
  }

  private void fetchMaterials() {
    // The response is parsed into optional start, end and attention lists.
    ApiRequests.sendTweetRequest(requireActivity(), "1093", "", 0, new ApiCallback() {
      @Override
      public void onFailed(String errorMsg) {
        if (isDetachedOrDestroyed()) {
          return;
        }
        hideLoading();
        showToast(errorMsg);
      }

      @Override
      public void onSuccess(String json) {
        if (isDetachedOrDestroyed()) {
          return;
        }
        Gson gson = GsonUtils.buildGson();
        BaseNetBean<VideoMaterialResult> bean = gson.fromJson(json, new TypeToken<BaseNetBean<VideoMaterialResult>>() {
        }.getType());
        // A null body, missing data or any code other than "200" stops here with a toast and
        // leaves the lists as they were.
        if (bean == null || bean.getData() == null || !TextUtils.equals(bean.getCode(), "200")) {
          showToast("数据异常");
          return;
        }
        // Each part is optional; a missing part keeps the previous list and adapter.
        if (bean.getData().getEnd() != null) {
          endMaterials.clear();
          endMaterials.addAll(bean.getData().getEnd());
          setupEndMaterialAdapter();
        }

        if (bean.getData().getStart() != null) {
          startMaterials.clear();
          startMaterials.addAll(bean.getData().getStart());
          setupStartMaterialAdapter();
        }

        if (bean.getData().getAttention() != null) {
          attentionMaterials.clear();
          attentionMaterials.addAll(bean.getData().getAttention());
        }
      }
    });

  }

  /**
   * Attention list in mode 1, built on the first visit to the third tab. Its add and background
   * child views open UploadHeadActivity, and the user image stored under KEY_USER_IMAGE is later
   * sent as cover.
   */
  private void setupAttentionAdapter() {
    if (attentionAdapter == null) {
      attentionAdapter = new VideoMaterialAdapter();
      attentionAdapter.setMode(1);
      attentionAdapter.setList(attentionMaterials);
      attentionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
          int id = view.getId();
          if (id == R.id.add_tv || id == R.id.bg_select_iv) {
            startActivity(new Intent(requireContext(), UploadHeadActivity.class));
          }
        }
      });
      attentionAdapter.setOnItemClickListener((adapter, view, position) -> onAttentionClick(adapter, view, position));
    }
    binding.videoEndRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    binding.videoEndRv.setAdapter(attentionAdapter);

  }

  /**
   * Uploads a picked clip, then submits again. A file larger than the remote size limit hides the
   * loading and shows the limit in a toast. Otherwise the file goes to folder
   * "video_second_creation" under a random UUID name with the mp4 extension.
   */
  public void uploadLocalVideo(VideoMaterialBean bean, String input) {
    LogUtils.d(Thread.currentThread().getName());
    long fileSize = FileUtil.getFileSize(requireActivity(), bean.getLocalUrl());
    long videoSize = RemoteConfigManager.getInstance().getMaxVideoSize();
    if (fileSize > videoSize) {
      hideLoading();
      showToast("文件不能超过" + com.dmcbig.mediapicker.utils.FileUtils.fileSize(videoSize) + "M");
      return;
    }
    UUID uuid = UUID.randomUUID();
    OssUploader.getInstance().uploadFile(
            bean.getLocalUrl(),
            "video_second_creation",
            uuid.toString(),
            "mp4",
            null,
            new UploadCallback() {
              @Override
              public void onProgress(float progress) {

              }

              @Override
              public void onResult(boolean success, String message, String remoteUrl) {
                // Results that arrive after the fragment is gone are ignored.
                if (isDetachedOrDestroyed()) {
                  return;
                }
                hideLoading();
                if (!success) {
                  showToast("上传失败，请重试");
                  return;
                }
                // Storing the remote URL on the bean lets the repeated submitCreateRequest take
                // the URL branch instead of uploading again. Example: an ending clip without a URL
                // is uploaded, then the second pass sends endUrl. If the opening clip also needs
                // uploading, that second pass uploads it and a third pass sends both URLs.
                bean.setVideoUrl(remoteUrl);
                submitCreateRequest(input);
              }
            });
  }

  public void submitCreateRequest(String input) {
    // Loading is shown first; every early return below hides it, and the upload path hides it in
    // its own callback.
    showLoading("请稍后");
    // The switch icons' selected states decide whether any ending or opening fields are sent at
    // all.
    boolean isEndVisible = binding.videoEndIv.isSelected();
    boolean isStartVisible = binding.videoStartIv.isSelected();
    Map<String, Object> mapReq = new HashMap<>();
    // Sends the joined adjustment codes and the selected effect code; both adapters are built by
    // fetchVfxTypes, so that load must have succeeded.
    mapReq.put("sn", regulateAdapter.getSelectedCode());
    mapReq.put("specialEffectCode", effectAdapter.getSelectedItem().getCode());
    mapReq.put("videoUrl", input);
    if (isEndVisible) {
      // Positions follow the tab order from setupTabs: 0 sends a server material id, 1 the picked
      // clip's URL, and 2 an attention material id plus the stored user image.
      int tabPos = materialTabAdapter.getSelectedPosition();
      if (tabPos == 0) {
        mapReq.put("endId", endMaterialAdapter.getSelectedItem().getId());
      } else if (tabPos == 1) {

        // A count of 1 or less means only the placeholder row remains, so there is no clip to
        // send.
        if (endUploadAdapter.getItemCount() <= 1) {
          showToast("请上传或关闭结尾视频");
          hideLoading();
          return;
        }

        // The picked clip always sits at index 0, ahead of the placeholder.
        VideoMaterialBean firstChild2 = endUploadAdapter.getItem(0);
        if (StringUtil.isEmpty(firstChild2.getVideoUrl())) {
          // Returns without sending; uploadLocalVideo calls this method again once the clip has a
          // remote URL.
          uploadLocalVideo(firstChild2, input);
          return;
        } else {
          mapReq.put("endUrl", firstChild2.getVideoUrl());
        }
      } else if (tabPos == 2) {
        // An empty stored user image blocks the request with a toast.
        String userImage = (String) SPUtils.get("KEY_USER_IMAGE", "");
        if (StringUtil.isEmpty(userImage)) {
          showToast("请上传头像");
          hideLoading();
          return;
        }
        mapReq.put("cover", userImage);
        mapReq.put("endId", attentionAdapter.getSelectedItem().getId());
      }

    }
    // The opening follows the same rules as the ending, sending startId or startUrl, with no
    // attention tab.
    if (isStartVisible) {
      int tabPos = startTabAdapter.getSelectedPosition();
      if (tabPos == 0) {
        mapReq.put("startId", startMaterialAdapter.getSelectedItem().getId());
      } else if (tabPos == 1) {

        if (startUploadAdapter.getItemCount() <= 1) {
          showToast("请上传或关闭开头视频");
          hideLoading();
          return;
        }

        VideoMaterialBean firstChild2 = startUploadAdapter.getItem(0);
        if (StringUtil.isEmpty(firstChild2.getVideoUrl())) {
          uploadLocalVideo(firstChild2, input);
          return;
        } else {
          mapReq.put("startUrl", firstChild2.getVideoUrl());
        }
      }
    }
    // The watermark flag is always sent. When it is on, a nested watermarkparam map carries the
    // text, the position and a font map built from the shared settings.
    boolean isMark = CommonSetting.instance().getIsMark();
    mapReq.put("showwatermark", isMark);
    if (isMark) {
      Map<String, Object> watermarkparam = new HashMap<>();
      watermarkparam.put("content", FontConfigManager.getInstance().getMarkName());
      watermarkparam.put("position", CommonSetting.instance().getMarkReqPosition());
      Map<String, Object> fontparam = new HashMap<>();
      // Line height and outline ratio are fixed values; the remaining font fields come from the
      // shared settings.
      fontparam.put("lineHeight", "0");
      fontparam.put("outlineRatio", "0.2");
      fontparam.put("fontSize", CommonSetting.instance().getSrtMarkSize());
      fontparam.put("fontColor", CommonSetting.instance().getMarkSrtColor());
      fontparam.put("fontName", FontConfigManager.getInstance().getFontName());
      fontparam.put("fontCode", FontConfigManager.getInstance().getFontMarkCode());
      fontparam.put("outlineColor", CommonSetting.instance().getMarkStrokeColor());
      fontparam.put("fontAlpha", CommonSetting.instance().getSrtMarkAlpha());
      watermarkparam.put("fontparam", fontparam);
      mapReq.put("watermarkparam", watermarkparam);
    }
    // Rows 1 and 2 hold the format and cover values, and an empty value leaves that key out of the
    // request.
    if (!TextUtils.isEmpty(settingAdapter.getItem(1).getReqValue())) {
      mapReq.put("outformat", settingAdapter.getItem(1).getReqValue());
    }
    if (!TextUtils.isEmpty(settingAdapter.getItem(2).getReqValue())) {
      mapReq.put("coverimg", settingAdapter.getItem(2).getReqValue());
    }

    mapReq.put("fcode", "fvid0101");

    // Success hides the loading and shows the confirmation dialog; failure shows the returned
    // message.
    ApiRequests.sendTtsRequest(requireActivity(), "13012", mapReq, new ApiCallback() {
      @Override
      public void onSuccess(String json) {
        hideLoading();
        showUploadSuccessDialog();
      }

      @Override
      public void onFailed(String errorMsg) {
        hideLoading();
        showToast(errorMsg);
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the register call in setupViews. This stops refresh events reaching a fragment
    // whose views are gone.
    RxBus.get().unregister(this);
  }

  /**
   * Runs on the main thread for "refresh" events. Type "srt" re-reads the watermark row. Type
   * "COVER" stores the description as row 2's request value and shows whether a cover is set.
   */
  @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
  public void onRefresh(WorkDraft workDraft) {
    String type = workDraft.type;
    if ("srt".equals(type)) {
      refreshMarkSetting();
    }
    if ("COVER".equals(type)) {
      String value = workDraft.getDescription();
      settingAdapter.getItem(2).setValue(TextUtils.isEmpty(value) ? "无" : "已添加");
      settingAdapter.getItem(2).setReqValue(value);
      settingAdapter.notifyItemChanged(2);
    }
  }
}
