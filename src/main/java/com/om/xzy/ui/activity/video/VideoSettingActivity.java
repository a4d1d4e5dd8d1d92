/*
 * Lets the user set how subtitles will look on generated videos: on or off, size, stroke and color
 * style, font, aspect ratio and animation, with a StrokeTextView sample that shows the choices
 * live. Choices are held in fields and adapters and are written to the CommonSetting and
 * FontConfigManager singletons only by a ratio tap, Preview or Save. A ratio tap and Preview store
 * the choices and then call saveAndPreview, which reads size and ratio back from CommonSetting,
 * sends them to the server and shows the returned image, caching its path under "video_preview".
 * Save also stores the style and animation, posts a "refresh" WorkDraft on RxBus and finishes. The
 * style and font lists arrive through FontConfigManager callbacks, and fontAdapter stays null
 * until the font list loads.
 */
package com.om.xzy.ui.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.om.xzy.utils.LogUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnelia.wzzyy.ui.view.StrokeTextView;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.app.manager.FontConfigManager;
import com.om.xzy.manager.guide.GuideHelper;
import com.om.xzy.manager.guide.GuidePagesKt;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetBean;
import com.om.xzy.requests.bean.BaseNetListBean;
import com.om.xzy.requests.bean.DBWorkInfo;
import com.om.xzy.requests.bean.FontBean;
import com.om.xzy.requests.bean.SubTitlesAnimation;
import com.om.xzy.requests.bean.SubTitlesStyle;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.bean.WorkTaskBean3;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.TextStyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.FontListAdapter;
import com.om.xzy.ui.adapter.recyclerview.RatioSelectAdapter;
import com.om.xzy.ui.adapter.recyclerview.SubtitleAnimationAdapter;
import com.om.xzy.ui.dialog.ColorPickerDialog;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.DownloadUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.video.SampleCoverVideo;
import com.om.xzy.widget.colorpicker.ColorPickerListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoSettingActivity extends BaseActivity {

    /**
     * Values put under EXTRA_GUIDE_KEY in the result intent when the guide's skip or next button
     * is tapped; the activity then finishes with RESULT_OK.
     */
    public static final int GUIDE_SKIP = 1; // 跳过
    public static final int GUIDE_NEXT = 2; // 下一步

    public static final String EXTRA_GUIDE_KEY = "GUIDE_KEY";
    @BindView(R.id.video_player)
    SampleCoverVideo mVideoPlayer;
    @BindView(R.id.m_switch_iv)
    ImageView mSwitchIv;
    /**
     * Shown only while subtitles are enabled, and toggled together with flFontView by initView and
     * the switch.
     */
    @BindView(R.id.caption_ll)
    LinearLayout mCaptionLl;
    @BindView(R.id.caption_size_sb)
    SeekBar mSizeSb;
    @BindView(R.id.caption_size_tv)
    TextView mSizeTv;
    @BindView(R.id.rv_font)
    RecyclerView mFontRv;
    @BindView(R.id.rv_radio)
    RecyclerView mRadioRv;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_preview)
    TextView mPreviewTv;
    @BindView(R.id.rootView)
    View mRootLl;
    /**
     * Sample subtitle that shows the chosen size, stroke, colors and typeface as they change;
     * nothing on it is read back when saving.
     */
    @BindView(R.id.tvTextStyle)
    StrokeTextView tvTextStyle;
    @BindView(R.id.rvTextStyle)
    RecyclerView rvTextStyle;
    @BindView(R.id.subtitle_anim_style)
    RecyclerView subtitleAnimStyle;
    @BindView(R.id.flFontView)
    View flFontView;

    // region GuideDefine
    private final List<GuidePage> guidePages = new ArrayList<>();
    // endregion
    private RatioSelectAdapter ratioAdapter;
    /**
     * Null until the font list loads with code 200, so every path that reads the font selection
     * checks it first.
     */
    private FontListAdapter fontAdapter;
    /**
     * Seek bar value; it is overwritten from CommonSetting in initView and stored only by a ratio
     * tap, Preview or Save.
     */
    private int fontSize = 30;
    private final TextStyleAdapter styleAdapter = new TextStyleAdapter();
    private List<TextBean> textBeans = new ArrayList<>();
    /**
     * Switch state; toggling it changes only the visibility of the option panels until it is
     * stored.
     */
    private boolean isSrtEnabled = true;
    private final SubtitleAnimationAdapter animAdapter = new SubtitleAnimationAdapter();
    /**
     * Used as a list index: initSubtitleAnimations clamps it to the last entry, and the item
     * listener keeps it equal to the last tapped position so that row can be unselected.
     */
    private int animPosition = CommonSetting.instance().getSubTitlesAnim();
    /**
     * Set to the expected cache path on each applyFont call, and replaced with the downloaded
     * file's absolute path once a download succeeds.
     */
    private String fontFilePath = "";
    /**
     * Base URL put before a font's relative URL; the font-list callback sets it before its first
     * applyFont call.
     */
    private String fontPrefixUrl;
    private ColorPickerDialog colorDialog;
    /**
     * Only onColorSelected acts: it stores the dialog's color string as the subtitle color.
     */
    private ColorPickerListener colorPickerListener = new ColorPickerListener() {
        @Override
        public void onColorSelected(ColorPickerDialog dialog, int color) {
            String s = colorDialog.getColorString();
            LogUtils.d(s);
            CommonSetting.instance().setSrtColor(s);
        }

        @Override
        public void onColorChanged(ColorPickerDialog dialog, int color) {

        }

        @Override
        public void onCancel(ColorPickerDialog dialog) {

        }
    };
    /**
     * Set in showGuide; the guide's next and skip buttons call remove on it before finishing.
     */
    private Controller guideController;
    private ImageView previewImage;
    private DBWorkInfo workInfo;

    /**
     * Shows a font on the sample text, downloading it first if it is not cached. The cache path is
     * getTmpPath2() plus the font name plus an extension from the URL: name "Kai" with URL
     * "fonts/kai.OTF" gives "Kai.otf". An empty URL resets the sample to the default typeface. An
     * existing file is loaded at once; otherwise the file is fetched from fontPrefixUrl + fontUrl
     * into the same folder and name, so the next call with that font finds it.
     */
    private void applyFont(String fontUrl, String fontName) {
        // 兼容 .ttf / .otf：按 URL 后缀决定保存文件后缀，避免把 OTF 误存成 .ttf
        String ext = getFontExtension(fontUrl);
        String fileName = fontName + ext;
        fontFilePath = CommonConfig.getTmpPath2() + fileName;
        File file = new File(fontFilePath);
        // The extension and path are computed before this check; with an empty or null URL
        // getFontExtension gives ".ttf".
        if (TextUtils.isEmpty(fontUrl)) {
            try {
                // 清空字体设置
                tvTextStyle.setTypeface(Typeface.DEFAULT);
            } catch (Exception e) {
                LogUtils.d("TAG", "downloadFont: " + e.getMessage());
            }
            dismissLoadingDialog();
            return;
        }
        // A file already saved under this name is reused with no network call, and a font that
        // cannot be parsed only gets logged.
        if (file.exists()) {
            try {
                tvTextStyle.setTypeface(Typeface.createFromFile(file));
            } catch (Exception e) {
                LogUtils.d("TAG", "downloadFont: " + e.getMessage());
            }
            dismissLoadingDialog();
        } else {
            try {
                // The loading dialog is dismissed from the download success and failure callbacks
                // as well as from the cached and empty paths.
                showLoadingDialog("正在生成预览字幕");
                // new URL throws on a malformed address, which the surrounding catch takes.
                DownloadUtil.get().download(new URL(fontPrefixUrl + fontUrl), CommonConfig.getTmpPath2(), fileName,
                        new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                dismissLoadingDialog();
                                // The typeface is applied through runOnUiThread so the view is
                                // touched on the main thread, whichever thread the listener runs
                                // on.
                                runOnUiThread(() -> setTypefaceFromFile(file));
                            }

                            @Override
                            public void onDownloading(int progress) {
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                dismissLoadingDialog();
                            }

                            // Skips when the view or file is missing, and records the absolute
                            // path of the file actually written before creating the typeface from
                            // it.
                            private void setTypefaceFromFile(File file) {
                                if (tvTextStyle != null && file != null) {
                                    try {
                                        if (file.exists()) {
                                            fontFilePath = file.getAbsolutePath();
                                            tvTextStyle.setTypeface(Typeface.createFromFile(file));
                                        }
                                    } catch (Exception e) {
                                        LogUtils.d("TAG", "downloadFont: " + e.getMessage());
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Starts the screen without extras, so KEY_OPEN_GUIDE reads as 0 and no guide is shown.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, VideoSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_setting;
    }

    @Override
    protected void initContent() {
        previewImage = findViewById(R.id.iv);
        setBarForView(mRootLl);
        initView();
        initSubtitleStyles();
        initSubtitleAnimations();
        // Glide 加载上次保存的预览
        String preview = (String) SPUtils.get("video_preview", "");
        workInfo = GsonUtils.jsonToBean(preview, DBWorkInfo.class);
        if(!StringUtil.isEmpty(preview)){
            Glide.with(this).load(preview).override(OmiApplication.screenWidth, Target.SIZE_ORIGINAL).into(previewImage);
        }
        try {
            StringUtil.isNotEmpty(CommonSetting.instance().getSrtColor());
        } catch (Exception e) {
            LogUtils.e("initFont", e.getMessage());
        }

        // The guide opens only when the extra is exactly 1; a missing extra gives 0.
        int anInt = getIntent().getIntExtra("KEY_OPEN_GUIDE", 0);
        if (anInt == 1){
            showGuide();
        }
    }

    /**
     * Restores the switch, size and ratio from CommonSetting and wires the size bar and ratio
     * list.
     */
    private void initView() {
        mTitleTv.setText("字幕设置");
        isSrtEnabled = CommonSetting.instance().getIsSrt();
        int srtSize = CommonSetting.instance().getSrtSize();
        mSwitchIv.setImageResource(isSrtEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
        mCaptionLl.setVisibility(isSrtEnabled ? View.VISIBLE : View.GONE);
        flFontView.setVisibility(isSrtEnabled ? View.VISIBLE : View.GONE);
        LogUtils.d("##############","srtSize==" + srtSize);
        fontSize = srtSize;
        mSizeTv.setText(fontSize + "");
        // Progress is set before the listener is attached, so this value does not reach the sample
        // here; the style-list callback sets the sample's size from the stored setting.
        mSizeSb.setProgress(fontSize);
        mSizeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fontSize = progress;
                mSizeTv.setText(fontSize + "");
                tvTextStyle.setTextSize(fontSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Release of the bar only records an analytics click.
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
        // The stored ratio position indexes this list, both here and in saveAndPreview.
        textBeans = DataManager.getInstance().getRatioOptions();
        int videoRadioPosition = CommonSetting.instance().getVideoRadioPosition();
        ratioAdapter = new RatioSelectAdapter();
        ratioAdapter.setList(textBeans);
        ratioAdapter.setSelectedPosition(videoRadioPosition);
        ratioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ratioAdapter.setSelectedPosition(position);
                CommonSetting.instance().setVideoRadioPosition(ratioAdapter.getSelectedPosition());
                if (null != fontAdapter) {
                    CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                }
                CommonSetting.instance().setIsSrt(isSrtEnabled);
                CommonSetting.instance().setSrtSize(fontSize);
                RxBus.get().post("refresh", new WorkDraft("srt"));
                saveAndPreview(false);
            }
        });
        mRadioRv.setAdapter(ratioAdapter);
        mRadioRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRadioRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each ratio item an 8 dp gap on its right.
                outRect.set(0, 0, Utils.dip2px(VideoSettingActivity.this, 8.0F), 0);
            }
        });
    }

    /**
     * Fills the stroke-style list and the font list, and applies the stored choice of each to the
     * sample once its data arrives.
     */
    private void initSubtitleStyles() {
        //上次已选择样式
        int strokePosition = CommonSetting.instance().getStrokePosition();
        rvTextStyle.setAdapter(styleAdapter);
        rvTextStyle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTextStyle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each style item gets a 15 dp left margin, and the last also gets 15 dp on the
                // right: with 5 items, position 4 gets (15, 0, 15, 0) and the others (15, 0, 0,
                // 0).
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int margin = Utils.dip2px(15.0F);
                TextStyleAdapter adapter = (TextStyleAdapter)rvTextStyle.getAdapter();
                if (adapter != null) {
                    if (childAdapterPosition == adapter.getData().size() - 1) {
                        outRect.set(margin, 0, margin, 0);
                    } else {
                        outRect.set(margin, 0, 0, 0);
                    }
                }
            }
        });
        styleAdapter.setSelectedPosition(strokePosition);
        styleAdapter.setOnItemClickListener((baseQuickAdapter, view, pos) -> {
            onStyleItemClick(baseQuickAdapter, view, pos);
        });

        FontConfigManager.getInstance().loadSubtitleStyles(this, new DataCallback<List<SubTitlesStyle>>() {
            @Override
            public void onSuccess(List<SubTitlesStyle> data) {
                // The stored stroke position indexes the loaded list; that style's stroke width,
                // stroke color and font color go to the sample along with the stored size.
                final SubTitlesStyle style = data.get(strokePosition);
                tvTextStyle.setStrokeScale(style.getStrokeWidth());
                tvTextStyle.setStrokeColor(Utils.parseRgbaColor(style.getStrokeColor()));
                tvTextStyle.setTextColor(Utils.parseRgbaColor(style.getFontColor()));
                tvTextStyle.setTextSize(CommonSetting.instance().getSrtSize());
                styleAdapter.setList(data);
            }
        });

        FontConfigManager.getInstance().loadFontList(this, new DataCallback<BaseNetListBean<FontBean>>() {
            @Override
            public void onSuccess(BaseNetListBean<FontBean> baseNetListBean) {
                // A late callback after the view is gone or the activity is finishing is ignored.
                if (mFontRv == null || isFinishing()) {
                    return;
                }
                // Only code 200 builds fontAdapter; on any other result it stays null and Preview
                // shows the failure toast.
                if (baseNetListBean != null && baseNetListBean.getCode() == 200) {
                    fontAdapter = new FontListAdapter();
                    fontPrefixUrl = baseNetListBean.getData().getPrefixUrl();
                    if (baseNetListBean.getData() != null && baseNetListBean.getData().getRecord() != null && !baseNetListBean.getData().getRecord().isEmpty()){
                        // The stored font position indexes the record list, and that font is
                        // applied at once, downloading it if not cached.
                        FontBean bean = baseNetListBean.getData().getRecord().get(CommonSetting.instance().getSrtPosition());
                        applyFont(bean.getFontUrl(), bean.getName());
                    }
                    // The adapter gets the same prefix URL that applyFont uses.
                    fontAdapter.setBaseUrl(baseNetListBean.getData().getPrefixUrl());
                    fontAdapter.setList(baseNetListBean.getData().getRecord());
                    fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
                            LogUtils.d(GsonUtils.beanToJson(fontAdapter.getItem(position)));
                            applyFont(fontAdapter.getItem(position).getFontUrl(), fontAdapter.getItem(position).getName());
                            fontAdapter.setSelectedPosition(position);
                        }
                    });
                    mFontRv.setAdapter(fontAdapter);
                    // 4 列样式
                    mFontRv.setLayoutManager(new GridLayoutManager(VideoSettingActivity.this, 4));
                    mFontRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int spacing = Utils.dip2px(VideoSettingActivity.this, 12.0F);
                            // Gives each font cell 12 dp of space on its left and top.
                            outRect.set(spacing, spacing, 0, 0);
                        }
                    });
                    // The stored position is restored after the list is set, so Preview and Save
                    // read the saved font until the user taps another.
                    fontAdapter.setSelectedPosition(CommonSetting.instance().getSrtPosition());
                }
            }
        });
    }

    /**
     * Marks the tapped style, redraws the whole list and restyles the sample's stroke and colors;
     * the size stays as it is, and the style is stored only on Save.
     */
    private void onStyleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int pos) {
        styleAdapter.setSelectedPosition(pos);
        styleAdapter.notifyDataSetChanged();
        final SubTitlesStyle style = styleAdapter.getItem(pos);
        tvTextStyle.setStrokeScale(style.getStrokeWidth());
        tvTextStyle.setStrokeColor(Utils.parseRgbaColor(style.getStrokeColor()));
        tvTextStyle.setTextColor(Utils.parseRgbaColor(style.getFontColor()));
    }


    /** The style selected in the list; null until the list has loaded. */
    private SubTitlesStyle selectedStyle() {
        return styleAdapter.getData().isEmpty() ? null : styleAdapter.getItem(styleAdapter.getSelectedPosition());
    }

    /**
     * Builds the animation grid from DataManager's list and marks the stored entry. A stored value
     * past the end is clamped: animPosition 7 with 5 entries selects index 4.
     */
    private void initSubtitleAnimations() {
        List<SubTitlesAnimation> animations = DataManager.getInstance().getSubtitleAnimations();
        //上次已选择动画
        final SubTitlesAnimation anim = animations.get(Math.min(animPosition, animations.size() - 1));
        anim.setSelected(true);
        subtitleAnimStyle.setAdapter(animAdapter);
        animAdapter.setNewInstance(animations);
        for (int i = 0; i < animations.size(); i++) {
            // The adapter's selection is found by matching ids against the marked entry, so the
            // selected flag and the selected position agree.
            if (anim.getId() == animations.get(i).getId()) {
                animAdapter.setSelectPosition(i);
            }
        }
        subtitleAnimStyle.setLayoutManager(new GridLayoutManager(this, 4));
        animAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the already selected animation does nothing.
                if (position == animPosition) {
                    return;
                }
                SubtitleAnimationAdapter hii = (SubtitleAnimationAdapter) adapter;
                hii.setSelectPosition(position);
                final SubTitlesAnimation select = hii.getItem(position);
                // The previous item is found by animPosition, so that field must match the
                // adapter's selection; both rows are redrawn and animPosition moves to the new
                // one.
                SubTitlesAnimation unSelect = hii.getItem(animPosition);
                select.setSelected(true);
                unSelect.setSelected(false);
                hii.notifyItemChanged(position);
                hii.notifyItemChanged(animPosition);
                animPosition = position;
            }
        });
    }

    @OnClick({R.id.m_switch_iv, R.id.tv_preview, R.id.tv_save, R.id.m_back_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_switch_iv) {
            // The toggle only changes the field and the visibility of the panels; it is stored by
            // a ratio tap, Preview or Save.
            isSrtEnabled = !isSrtEnabled;
            mSwitchIv.setImageResource(isSrtEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
            mCaptionLl.setVisibility(isSrtEnabled ? View.VISIBLE : View.GONE);
            flFontView.setVisibility(isSrtEnabled ? View.VISIBLE : View.GONE);
        } else if (id == R.id.tv_preview) {
            // Everything is stored before saveAndPreview, because it reads the size and ratio back
            // from CommonSetting rather than from the fields.
            CommonSetting.instance().setVideoRadioPosition(ratioAdapter.getSelectedPosition());
            if (null != fontAdapter) {
                CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                FontConfigManager.getInstance().setFontName(fontAdapter.getFontNameOrEmpty());
                FontConfigManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                FontConfigManager.getInstance().setName(fontAdapter.getNameOrEmpty());
            }
            CommonSetting.instance().setIsSrt(isSrtEnabled);
            CommonSetting.instance().setSrtSize(fontSize);
            // Posted with the "refresh" tag and a WorkDraft of "srt", so subscribers to that tag
            // hear that the subtitle settings changed.
            RxBus.get().post("refresh", new WorkDraft("srt"));
            saveAndPreview(false);
        } else if (id == R.id.tv_save) {
            if (null != fontAdapter) {
                CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                FontConfigManager.getInstance().setFontName(fontAdapter.getFontNameOrEmpty());
                FontConfigManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                FontConfigManager.getInstance().setName(fontAdapter.getNameOrEmpty());
            }
            // styleAdapter is a final field set at construction, so this block always runs.
            if (null != styleAdapter) {
                // Before the style list has loaded there is no style to store, and the stored one
                // stays.
                final SubTitlesStyle style = selectedStyle();
                if (style != null) {
                    // Colors are stored without '#': "#FF0000" becomes "FF0000".
                    CommonSetting.instance().setSrtColor(style.getFontColor().replace("#", ""));
                    CommonSetting.instance().setStrokeColor(style.getStrokeColor().replace("#", ""));
                    CommonSetting.instance().setStrokePosition(styleAdapter.getSelectedPosition());
                }
                CommonSetting.instance().setIsSrt(isSrtEnabled);
                if (null != animAdapter) {
                    int i = animAdapter.getSelectPosition();
                    // The animation is stored by its id, not its position; the style's
                    // highlighting color is stored only for a non-zero id and only once the styles
                    // have loaded.
                    final int id1 = animAdapter.getItem(i).getId();//当前选中的字幕动画ID
                    CommonSetting.instance().setSubTitlesAnim(id1);
                    if (id1 != 0 && style != null) {
                        CommonSetting.instance().setHighlightingColor(style.getHighlightingColor().replace("#", ""));
                    }
                }
            }
            CommonSetting.instance().setSrtSize(fontSize);
            RxBus.get().post("refresh", new WorkDraft("srt"));
            // Save closes the screen without waiting for a preview request.
            finish();
        }
    }

    /**
     * Shows the shared loading dialog with a message from any thread: the work is posted to the UI
     * thread, the dialog is built only once, and later calls only change its message and show it
     * again. Nothing happens while the activity is finishing.
     */
    public void showMessageDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() == false){
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(VideoSettingActivity.this, message, new LoadingDialog.LoadingDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onDismiss() {}
                        });
                    }
                    loadingDialog.setMessage(message);
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * The font size is read back from CommonSetting, not from the fields on screen, so callers
     * must store fontSize and the other choices before calling this, as both callers do. The color
     * is the selected style's, which is stored only on Save; before the styles load it is the
     * stored one.
     */
    public void saveAndPreview(boolean next) {
        if (fontAdapter != null) {
            showLoadingDialog("请稍后...");
            Map<String, Object> map = new HashMap<>();
            // The size comes from CommonSetting, so it is whatever was stored last and not the
            // seek bar's live value.
            map.put("fontSize", CommonSetting.instance().getSrtSize());
            SubTitlesStyle style = selectedStyle();
            map.put("fontColor", style == null ? CommonSetting.instance().getSrtColor() : style.getFontColor().replace("#", ""));
            map.put("fontName", fontAdapter.getNameOrEmpty());
            map.put("fontCode", fontAdapter.getSelectedCode());
            // Position "25", no shadow and a box are sent the same on every request.
            map.put("fontPosition", "25");
            map.put("shadow", "false");
            map.put("box", "true");
            Map<String, Object> params = new HashMap<>();
            params.put("fontParam", map);//字体参数
            // The ratio option is looked up by the stored position, and its id goes into the
            // request.
            TextBean bean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
            params.put("ratio", bean.id);
            ApiRequests.sendBeanRequest(this, "1069", params, new RequestCallback() {

                @Override
                public void onFailed(String errorMsg) {
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(String data) {
                    dismissLoadingDialog();
                    // The response is parsed as a WorkTaskBean3; its server path is cached for the
                    // next opening and loaded into the preview image.
                    BaseNetBean<WorkTaskBean3> bean = GsonUtils.buildGson().fromJson(data,new TypeToken<BaseNetBean<WorkTaskBean3>>(){}.getType());
                    SPUtils.put("video_preview", bean.getData().getServerPath());
                    Glide.with(VideoSettingActivity.this).load(bean.getData().getServerPath()).override(OmiApplication.screenWidth, Target.SIZE_ORIGINAL).into(previewImage);
                    // With next true the screen closes after a successful preview; both callers
                    // pass false, so it stays open.
                    if (next) {
                        finish();
                    }
                }
            });
        } else {
            // Reached when the font list has not loaded, since the request needs the font name and
            // code.
            showToast("字体数据获取失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    /**
     * Builds a single guide page that highlights the Save button and shows it.
     */
    private void showGuide() {
        guideController = GuideHelper.showGalleryFilmGuide(this, VideoSettingActivity.class.getSimpleName(), 999);
        addGuidePage(tvSave, R.layout.layout_gallery_film_guide3);
        GuidePagesKt.addGuidePages(guideController, guidePages);
        guideController.show();
    }

    private void addGuidePage(View highLightView, int layoutId) {
        // The page cannot be dismissed by tapping anywhere, so it ends only through its next or
        // skip button; the highlight is a rounded rectangle with the guide layout placed above it.
        GuidePage guidePage = GuidePage.newInstance()
                .setBackgroundColor(Color.parseColor("#99181818"))
                .setEverywhereCancelable(false)
                .addHighLight(highLightView, HighLight.Shape.ROUND_RECTANGLE, 13, 13, new RelativeGuide(layoutId, Gravity.TOP) {
                    @Override
                    protected void onLayoutInflated(View view) {
                        // Either button may be absent from the inflated layout, so each is looked
                        // up and wired only if found.
                        if (view == null) {
                            return;
                        }
                        View btnNext = view.findViewById(R.id.btn_guide_next);
                        if (btnNext != null) {
                            // 点击监听
                            btnNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removes the guide, returns GUIDE_NEXT under EXTRA_GUIDE_KEY
                                    // with RESULT_OK and finishes, without storing any settings.
                                    guideController.remove();
                                    Intent intent = new Intent();
                                    intent.putExtra(EXTRA_GUIDE_KEY, GUIDE_NEXT);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                                }
                            });
                        }

                        View btnSkip = view.findViewById(R.id.btn_skip);
                        if (btnSkip != null) {
                            btnSkip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same as the next button but returns GUIDE_SKIP.
                                    guideController.remove();
                                    Intent intent = new Intent();
                                    intent.putExtra(EXTRA_GUIDE_KEY, GUIDE_SKIP);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                                }
                            });
                        }
                    }
                });
        guidePages.add(guidePage);
    }

    // 返回扩展名，优先识别 .otf，否则使用 .ttf（无 URL 时也是 .ttf）
    private static String getFontExtension(String fontUrl) {
        // The match ignores case: "a/B.OTF" gives ".otf", while "a/b.woff" or a null URL gives
        // ".ttf".
        String lower = fontUrl == null ? "" : fontUrl.toLowerCase();
        if (lower.endsWith(".otf")) return ".otf";
        if (lower.endsWith(".ttf")) return ".ttf";
        return ".ttf";
    }
}
