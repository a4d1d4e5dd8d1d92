/*
 * Runs the subtitle style panel, where five lists (font, font color, outline color, preset style
 * and animation) each show the choice currently saved in the shared VideoAddSubtitlesSetting
 * singleton and save a new choice when the user taps another item. initView binds the views and
 * decides which panel is visible, and lazyLoad then fills the lists: two come straight from
 * manager singletons, and three arrive through callbacks that first check the fragment is still
 * added. Every tap handler follows the same order: ignore a repeat tap, mark the new item, save
 * the setting, schedule a preview refresh, then unmark the old item and rebind both rows. The
 * animation list also switches between the color panel (animation id 0) and the preset style
 * panel.
 */
package com.om.xzy.ui.fragment;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.binding.SubtitlesStyleBinding;
import com.om.xzy.callback.ApiCallback;
import com.om.xzy.event.WorkDraft;
import com.app.manager.DataManager;
import com.app.manager.FontConfigManager;
import com.app.manager.SortDataManager;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.BaseNetListBean;
import com.om.xzy.requests.bean.BaseNetListBean1;
import com.om.xzy.requests.bean.FontBean;
import com.om.xzy.requests.bean.FontOutlineColor;
import com.om.xzy.requests.bean.SubTitlesAnimation;
import com.om.xzy.requests.bean.SubTitlesStyle;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.requests.interfaces.DataCallback;
import com.om.xzy.ui.adapter.recyclerview.SubTitlesFontColorRVAdapter;
import com.om.xzy.ui.adapter.recyclerview.SubTitlesStyleAdapter;
import com.om.xzy.ui.adapter.recyclerview.SubtitleAnimationAdapter;
import com.om.xzy.ui.adapter.recyclerview.SubtitleFontAdapter;
import com.om.xzy.ui.adapter.recyclerview.SubtitlesOutlineColorRVAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.Utils;
import com.om.xzy.utils.VideoAddSubtitlesSetting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubTitlesStyleFragment extends BaseLazyFragment<SubtitlesStyleBinding> {

    /**
     * Each adapter is created once per fragment and keeps its own selected position, which its
     * click handler reads back as the previous selection before moving it.
     */
    private final SubtitlesOutlineColorRVAdapter outlineColorAdapter = new SubtitlesOutlineColorRVAdapter();
    private final SubTitlesStyleAdapter styleAdapter = new SubTitlesStyleAdapter();
    private final SubtitleFontAdapter fontAdapter = new SubtitleFontAdapter();
    private final SubtitleAnimationAdapter animAdapter = new SubtitleAnimationAdapter();
    private final SubTitlesFontColorRVAdapter fontColorAdapter = new SubTitlesFontColorRVAdapter();
    /**
     * These views are assigned by ButterKnife.bind in initView and are null before that, so none
     * of the loaders may run before initView.
     */
    @BindView(R.id.subtitles_styles)
    RecyclerView subtitlesStylesView;
    @BindView(R.id.subtitles_styles_title)
    TextView subtitlesStylesTitle;
    @BindView(R.id.font_color_title)
    TextView fontColorTitle;
    @BindView(R.id.font_outline_title)
    TextView fontOutlineTitle;
    @BindView(R.id.subtitles_font)
    RecyclerView subtitlesFontView;
    @BindView(R.id.subtitles_anim_styles)
    RecyclerView subtitlesAnimStylesView;
    @BindView(R.id.subtitles_font_colors)
    RecyclerView subtitlesFontColorView;
    @BindView(R.id.font_outline_colors)
    RecyclerView fontOutlineColorView;

    /**
     * 加载边框颜色数据
     */
    private void loadOutlineColors() {
        // The only parameter is content=fontStroke, serialized to JSON as the request body.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("content", "fontStroke");
        ApiRequests.sendTransRequest(requireContext(), "1185", GsonUtils.beanToJson(paramMap), new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // A response that arrives after the fragment has been detached is dropped, because
                // requireContext further down would throw once it is no longer attached.
                if (!isAdded()) {
                    return;
                }
                // The TypeToken keeps the generic element type, so Gson builds FontOutlineColor
                // objects instead of plain maps.
                BaseNetListBean1<FontOutlineColor> baseNetListBean = GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetListBean1<FontOutlineColor>>() {
                }.getType());
                String currentVideoAddSubtitlesFontOutline = VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontOutline();
                List<FontOutlineColor> colors = baseNetListBean.getData();

                // Marks the entry whose color string equals the saved outline color and records
                // its index; if the saved color is the third entry, only index 2 is flagged. When
                // several entries match, each is flagged but the adapter keeps the index of the
                // last one.
                for (int i = 0; i < colors.size(); i++) {
                    FontOutlineColor fontColor = colors.get(i);
                    if (fontColor.getColor().equals(currentVideoAddSubtitlesFontOutline)) {
                        fontColor.setSelected(true);
                        outlineColorAdapter.setSelectPosition(i);
                    } else {
                        fontColor.setSelected(false);
                    }
                }

                // The flags are set before the list is handed over, so the first bind already
                // draws the saved selection.
                outlineColorAdapter.setNewInstance(colors);

                fontOutlineColorView.setAdapter(outlineColorAdapter);
                fontOutlineColorView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                // Each outline swatch gets 6dp of space below it and nothing on the other sides.
                fontOutlineColorView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.set(0, 0, 0, Utils.dip2px(6.0F));
                    }
                });

                outlineColorAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The old position is read before anything changes, so it can be unmarked
                        // after the new color is saved.
                        int oldPos = outlineColorAdapter.getSelectPosition();
                        if (oldPos == position) {
                            return;
                        }

                        // The color is saved before the refresh is posted, so the delayed preview
                        // event fires after the new value is in place.
                        FontOutlineColor fontColor = outlineColorAdapter.getItem(position);

                        // 更新选中颜色
                        VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontOutline(fontColor.getColor());
                        // 预览效果
                        refreshPreview();

                        fontColor.setSelected(true);
                        FontOutlineColor oldFontColor = outlineColorAdapter.getItem(oldPos);
                        oldFontColor.setSelected(false);
                        // Both rows are rebound, so the old swatch loses its highlight and the new
                        // one gains it; the stored position moves last.
                        outlineColorAdapter.notifyItemChanged(position);
                        outlineColorAdapter.notifyItemChanged(oldPos);
                        outlineColorAdapter.setSelectPosition(position);
                    }
                });
            }
        });
    }

    /**
     * 显示样式面板
     */
    private void showStylesPanel() {
        // 显示样式
        subtitlesStylesTitle.setVisibility(View.VISIBLE);
        subtitlesStylesView.setVisibility(View.VISIBLE);

        // The four views hidden here are the ones showColorPanel shows, and the two style views
        // shown here are the ones it hides, so the two methods always leave opposite groups
        // visible.
        fontColorTitle.setVisibility(View.GONE);
        subtitlesFontColorView.setVisibility(View.GONE);
        fontOutlineTitle.setVisibility(View.GONE);
        fontOutlineColorView.setVisibility(View.GONE);
    }

    /**
     * 加载字体样式
     */
    private void loadSubtitleStyles() {
        // Styles arrive through FontConfigManager's callback; an error leaves the style row
        // without data.
        FontConfigManager.getInstance().loadSubtitleStyles(requireContext(), new DataCallback<List<SubTitlesStyle>>() {
            @Override
            public void onSuccess(List<SubTitlesStyle> data) {
                if (!isAdded()) {
                    return;
                }
                // Matching compares icon strings, so a list entry is selected whenever its icon
                // equals the icon of the saved style.
                SubTitlesStyle currentVideoAddSubtitlesFontStyle = VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontStyle();

                for (int i = 0; i < data.size(); i++) {
                    SubTitlesStyle subtitlesStyle = data.get(i);
                    if (subtitlesStyle.getIcon().equals(currentVideoAddSubtitlesFontStyle.getIcon())) {
                        subtitlesStyle.setSelected(true);
                        styleAdapter.setSelectPosition(i);
                    } else {
                        subtitlesStyle.setSelected(false);
                    }
                }

                styleAdapter.setNewInstance(data);
                subtitlesStylesView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                subtitlesStylesView.setAdapter(styleAdapter);

                subtitlesStylesView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every item gets 15dp on its left, and the last item also gets 15dp on
                        // its right, so the row ends with the same gap it starts with; with five
                        // styles, position 4 gets (15, 0, 15, 0) and positions 0 to 3 get (15, 0,
                        // 0, 0).
                        int padding = Utils.dip2px(15.0F);
                        int position = parent.getChildAdapterPosition(view);
                        if (position == styleAdapter.getData().size() - 1) {
                            outRect.set(padding, 0, padding, 0);
                        } else {
                            outRect.set(padding, 0, 0, 0);
                        }
                    }
                });

                styleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        int oldPosition = styleAdapter.getSelectPosition();
                        if (oldPosition == position) {
                            // 相同
                            return;
                        }

                        // The whole style object is saved, not only its icon, and the next load
                        // matches against that object's icon.
                        SubTitlesStyle subtitlesStyle = styleAdapter.getItem(position);
                        subtitlesStyle.setSelected(true);
                        // 更新
                        VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontStyle(subtitlesStyle);
                        // 预览效果
                        refreshPreview();
                        // 更新旧的
                        SubTitlesStyle oldSubtitleStyle = styleAdapter.getItem(oldPosition);
                        oldSubtitleStyle.setSelected(false);
                        // 更新选中
                        styleAdapter.setSelectPosition(position);

                        styleAdapter.notifyItemChanged(position);
                        styleAdapter.notifyItemChanged(oldPosition);
                    }
                });
            }

            // Failures are ignored, so the style list keeps whatever it showed before.
            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 加载动画
     */
    private void loadAnimations() {
        // Animations come synchronously from DataManager and are matched to the saved animation by
        // numeric id.
        List<SubTitlesAnimation> data = DataManager.getInstance().getSubtitleAnimations();
        int currentVideoAddSubtitlesAnimation = VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesAnimation();
        for (int i = 0; i < data.size(); i++) {
            SubTitlesAnimation subtitlesAnimation = data.get(i);
            if (currentVideoAddSubtitlesAnimation == subtitlesAnimation.getId()) {
                animAdapter.setSelectPosition(i);
                subtitlesAnimation.setSelected(true);
            } else {
                subtitlesAnimation.setSelected(false);
            }
        }
        animAdapter.setNewInstance(data);
        subtitlesAnimStylesView.setAdapter(animAdapter);
        // Animations are laid out four to a row.
        subtitlesAnimStylesView.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        animAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int oldPos = animAdapter.getSelectPosition();
                if (oldPos == position) {
                    return;
                }

                SubTitlesAnimation selectSubtitleAnimation = animAdapter.getItem(position);
                selectSubtitleAnimation.setSelected(true);
                // 更新选中
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesAnimation(selectSubtitleAnimation.getId());
                // 预览效果
                refreshPreview();

                // Id 0 shows the font and outline color sections and any other id shows the preset
                // styles, which is the same test initView applies to the saved value at startup.
                if (selectSubtitleAnimation.getId() == 0) {
                    // 显示颜色
                    showColorPanel();
                } else {
                    // 显示样式
                    showStylesPanel();
                }

                // The previously selected animation is looked up by the stored position and
                // unmarked only after the new one is saved and the panel is switched.
                SubTitlesAnimation oldAnimation = animAdapter.getItem(oldPos);
                oldAnimation.setSelected(false);

                animAdapter.notifyItemChanged(position);
                animAdapter.notifyItemChanged(oldPos);
                animAdapter.setSelectPosition(position);
            }
        });
    }

    /**
     * 显示颜色面板
     */
    private void showColorPanel() {
        // 隐藏样式
        subtitlesStylesTitle.setVisibility(View.GONE);
        subtitlesStylesView.setVisibility(View.GONE);

        fontColorTitle.setVisibility(View.VISIBLE);
        subtitlesFontColorView.setVisibility(View.VISIBLE);
        fontOutlineTitle.setVisibility(View.VISIBLE);
        fontOutlineColorView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载字体颜色
     */
    private void loadFontColors() {
        // Font colors are matched by title against the saved font color, and the same title is
        // what a tap saves.
        List<TextBean> data = SortDataManager.getInstance().getFontColors();
        String currentVideoAddSubtitlesFontColor = VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontColor();
        for (int i = 0; i < data.size(); i++) {
            TextBean textBean = data.get(i);
            if (textBean.title.equals(currentVideoAddSubtitlesFontColor)) {
                textBean.selected = true;
                fontColorAdapter.setSelectPosition(i);
            } else {
                textBean.selected = false;
            }
        }
        fontColorAdapter.setNewInstance(data);
        // Color swatches are laid out ten to a row.
        subtitlesFontColorView.setLayoutManager(new GridLayoutManager(requireContext(), 10));
        subtitlesFontColorView.setAdapter(fontColorAdapter);

        fontColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the swatch that is already selected changes nothing and posts no
                // refresh.
                int oldPos = fontColorAdapter.getSelectPosition();
                if (oldPos == position) {
                    return;
                }

                TextBean textBean = fontColorAdapter.getItem(position);
                textBean.selected = true;
                // 更新
                VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontColor(textBean.title);
                // 预览效果
                refreshPreview();
                // 更新旧
                TextBean oldTextBean = fontColorAdapter.getItem(oldPos);
                oldTextBean.selected = false;
                fontColorAdapter.notifyItemChanged(position);
                fontColorAdapter.notifyItemChanged(oldPos);
                fontColorAdapter.setSelectPosition(position);
            }
        });
    }

    /**
     * Posts a "refresh" event on RxBus, carrying a CREATE_PREVIEW_IMAGE WorkDraft, 100 ms later
     * through a Handler on the calling thread's looper; every tap handler calls it after saving
     * the new setting.
     */
    private void refreshPreview() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.get().post("refresh", new WorkDraft("CREATE_PREVIEW_IMAGE"));
            }
        }, 100);
    }

    /**
     * 加载字体
     */
    private void loadFonts() {
        // Fonts arrive with a record list and a URL prefix in one response; a null result or any
        // code other than 200 leaves the font list empty.
        FontConfigManager.getInstance().loadFontList(requireContext(), new DataCallback<BaseNetListBean<FontBean>>() {
            @Override
            public void onSuccess(BaseNetListBean<FontBean> baseNetListBean) {
                // If the result arrives after the fragment has left or while the activity is
                // finishing, it is dropped.
                if (!isAdded() || requireActivity().isFinishing()) {
                    return;
                }

                // The isAdded check has to come first, because requireActivity throws once the
                // fragment is no longer attached.
                if (baseNetListBean == null || baseNetListBean.getCode() != 200) {
                    return;
                }

                List<FontBean> records = baseNetListBean.getData().getRecord();
                String currentVideoAddSubtitlesFontCode = VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesFontCode();
                // The prefix from the response is passed to the adapter together with the records,
                // and both are set before the adapter is attached.
                String prefixUrl = baseNetListBean.getData().getPrefixUrl();
                for (int i = 0; i < records.size(); i++) {
                    FontBean fontBean = records.get(i);
                    // Fonts are matched by code; here the selectedPosition field is written
                    // directly, while the click handler goes through its getter and setter.
                    if (fontBean.getCode().equals(currentVideoAddSubtitlesFontCode)) {
                        fontBean.setSelected(true);
                        fontAdapter.selectedPosition = i;
                    } else {
                        fontBean.setSelected(false);
                    }
                }

                fontAdapter.setNewInstance(records);
                fontAdapter.setBaseUrl(prefixUrl);

                subtitlesFontView.setAdapter(fontAdapter);
                // Fonts are laid out four to a row.
                subtitlesFontView.setLayoutManager(new GridLayoutManager(requireContext(), 4));

                fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        int oldPos = fontAdapter.getSelectedPosition();
                        if (oldPos == position) {
                            return;
                        }

                        // A tap saves both the font code, which the next load matches on, and the
                        // font name.
                        FontBean fontBean = fontAdapter.getItem(position);
                        fontBean.setSelected(true);
                        // 更新
                        VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontCode(fontBean.getCode());
                        VideoAddSubtitlesSetting.instance().setVideoAddSubtitlesFontName(fontBean.getFontName());
                        // 预览效果
                        refreshPreview();


                        // 更新旧的
                        FontBean oldFontBean = fontAdapter.getItem(oldPos);
                        oldFontBean.setSelected(false);
                        fontAdapter.notifyItemChanged(position);
                        fontAdapter.notifyItemChanged(oldPos);
                        fontAdapter.setSelectedPosition(position);
                    }
                });
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    public void initView(@NonNull View root) {
        // Views must be bound before visibility is set, because the view fields stay null until
        // then.
        ButterKnife.bind(this, root);
        // 初始状态
        if (VideoAddSubtitlesSetting.instance().getVideoAddSubtitlesAnimation() == 0) {
            // An animation id of 0 starts on the color panel and any other id starts on the preset
            // styles, matching what the animation handler does on a tap.
            showColorPanel();
        } else {
            showStylesPanel();
        }
    }

    @Override
    public void lazyLoad() {
        // Each loader fills only its own list and wires only its own adapter, so the loaders do
        // not depend on one another's results.
        loadFonts();
        loadFontColors();
        loadOutlineColors();
        loadSubtitleStyles();
        loadAnimations();
    }
}
