/*
 * Settings screen for a rewrite request. Style names, audience names, article-type groups, a
 * default setting and a rewrite-intensity index arrive as intent extras. The user picks an article
 * group in a three-column grid, a rewrite intensity in a horizontal list, and category, audience
 * and style from bottom dialogs. The chosen group's list feeds the category dialog, and the
 * default setting, when present, preselects the group, the intensity, the dialog items and the
 * text fields. The ok button checks that all three texts are filled and returns them, with the
 * intensity position, as the activity result.
 */
package com.om.xzy.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.om.app.R;
import com.om.xzy.requests.bean.ArticleTypeBean;
import com.om.xzy.requests.bean.OriginalDefaultSetting;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.adapter.recyclerview.ArticleTypeAdapter;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextOptionAdapter;
import com.om.xzy.ui.adapter.recyclerview.TextSelectAdapter2;
import com.om.xzy.ui.adapter.recyclerview.WordWrapLayoutManager;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSetupActivity extends BaseActivity {
    @BindView(R.id.modification_range_rv)
    RecyclerView mModificationRangeRv;
    @BindView(R.id.article_type_tv)
    TextView mArticleTypeTv;
    @BindView(R.id.reader_tv)
    TextView mReaderTv;
    @BindView(R.id.article_type_rv)
    RecyclerView mArticleTypeRv;
    @BindView(R.id.style_tv)
    TextView mStyleTv;
    TextOptionAdapter modificationAdapter;
    ArticleTypeAdapter articleTypeAdapter;
    /**
     * May be null; each method that applies defaults returns early or does nothing then.
     */
    private OriginalDefaultSetting defaultSetting;
    private ArrayList<String> readerNames = null;
    private ArrayList<String> styleNames = null;
    /**
     * Category names of the currently selected article group; replaced whenever the group changes
     * and read by getArticleItems.
     */
    private ArrayList<String> selectedArticleTypes = new ArrayList<>();
    private ArrayList<ArticleTypeBean> articleTypeBeans = null;
    /**
     * Dialog item lists, built on first use and then cached; articleItems is cleared on a group
     * change so that it is rebuilt from the new group.
     */
    private List<TextBean> readerItems = new ArrayList<>();
    private List<TextBean> styleItems = new ArrayList<>();
    private List<TextBean> articleItems = new ArrayList<>();


    @Override
    protected void initContent() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        setTitleText("更多设置");
        Intent intent = getIntent();
        styleNames = intent.getStringArrayListExtra("styLe");
        readerNames = intent.getStringArrayListExtra("reader");
        defaultSetting = (OriginalDefaultSetting) intent.getSerializableExtra("DEFAULT_SETTING");
        articleTypeBeans = (ArrayList<ArticleTypeBean>) intent.getSerializableExtra("articleType");
        // Falls back to 1, the second of the three intensity items, when the caller sends no
        // index.
        int index = intent.getIntExtra("key_index", 1);
        articleTypeAdapter = new ArticleTypeAdapter(this);
        articleTypeAdapter.setData(articleTypeBeans);
        articleTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                articleTypeAdapter.setSelectedPosition(position);
                selectedArticleTypes.clear();
                // articleItems must be cleared before getArticleItems, which would otherwise
                // return the cached list of the old group; the category text view keeps its
                // earlier text.
                selectedArticleTypes.addAll(articleTypeAdapter.getData().get(position).getList());
                articleItems.clear();
                getArticleItems();
            }
        });
        mArticleTypeRv.setAdapter(articleTypeAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mArticleTypeRv.setLayoutManager(gridLayoutManager);
        // Until the user taps a group or selectScenario finds a match, category choices come from
        // the first group.
        selectedArticleTypes.addAll(articleTypeBeans.get(0).getList());

        modificationAdapter = new TextOptionAdapter(this);
        modificationAdapter.setData(buildModificationItems());
        modificationAdapter.setSelectedPosition(index);
        modificationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                modificationAdapter.setSelectedPosition(position);
            }
        });
        mModificationRangeRv.setAdapter(modificationAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mModificationRangeRv.setLayoutManager(layoutManager);
        // selectScenario may move the selection away from the first group, and applyDefaults fills
        // the text fields. selectRewriteIntensity runs last, so a matching default intensity
        // overrides the index from the intent.
        selectScenario();
        applyDefaults();
        selectRewriteIntensity();

    }

    private void selectRewriteIntensity() {
        if (defaultSetting == null) return;
        // A fresh list is built only to look up titles; its positions match the adapter's because
        // both come from buildModificationItems. Example: a default intensity equal to the third
        // title selects position 2.
        List<TextBean> list = buildModificationItems();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TextBean item = list.get(i);
            if (item.title.equals(defaultSetting.getRewriteIntensity())) {
                modificationAdapter.setSelectedPosition(i);
                break;
            }
        }

    }

    private void selectScenario() {
        if (defaultSetting == null) return;
        int size = articleTypeBeans.size();
        for (int i = 0; i < size; i++) {
            ArticleTypeBean item = articleTypeBeans.get(i);
            // The first group whose name equals the default's scenario wins; with no match, the
            // grid selection and selectedArticleTypes stay as set before.
            if (defaultSetting.getScenarios().equals(item.getName())) {
                articleTypeAdapter.setSelectedPosition(i);
                selectedArticleTypes.clear();
                selectedArticleTypes.addAll(articleTypeBeans.get(i).getList());
                break;
            }
        }
    }

    // type: 1 = article category, 2 = audience, 3 = style
    private void showPickerDialog(int type) {
        // A new adapter and dialog are built on every open, but the item lists behind them are the
        // cached ones.
        final TextSelectAdapter2 okWordAdapter = new TextSelectAdapter2(this);
        CommonDialog.Builder okWordDialogBuilder = new CommonDialog.Builder<>(this);
        okWordDialogBuilder.setContentView(R.layout.dialog_content_setting)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.title_ll, (dialog, view1) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.ok_tv, (dialog, view1) -> {
                    onModificationSelected(type, okWordAdapter, dialog, view1);
                });

        // Audience uses select mode 1 and is read back with getSelectedTitles. Category and style
        // use mode 0 and getFirstSelectedTitle.
        RecyclerView okWordRecyclerView = (RecyclerView) okWordDialogBuilder.findViewById(R.id.recycler_view);
        switch (type) {
            case 1: {
                List<TextBean> list = getArticleItems();
                okWordAdapter.setData(list);
                okWordAdapter.setSelectMode(0);
                markSelectedItems(type, list, okWordAdapter);
            }
            break;
            case 2: {
                List<TextBean> list = getReaderItems();
                okWordAdapter.setData(list);
                okWordAdapter.setSelectMode(1);
                markSelectedItems(type, list, okWordAdapter);
            }
            break;
            case 3: {
                List<TextBean> list = getStyleItems();
                okWordAdapter.setData(list);
                okWordAdapter.setSelectMode(0);
                markSelectedItems(type, list, okWordAdapter);
            }
            break;
        }

        okWordAdapter.setOnItemClickListener((recyclerView, itemView, position) -> okWordAdapter.toggleSelected(position));
        okWordRecyclerView.setAdapter(okWordAdapter);
        okWordRecyclerView.setLayoutManager(new WordWrapLayoutManager());
        okWordDialogBuilder.show();
    }

    private void onModificationSelected(int type, TextSelectAdapter2 okWordAdapter, CommonDialog dialog, View view) {
        // Dismisses first, then reads the adapter's selection into the matching text field.
        if (dialog != null) {
            dialog.dismiss();
        }
        switch (type) {
            case 1: {
                mArticleTypeTv.setText(okWordAdapter.getFirstSelectedTitle());
            }
            break;
            case 2: {
                mReaderTv.setText(okWordAdapter.getSelectedTitles());
            }
            break;
            case 3: {
                mStyleTv.setText(okWordAdapter.getFirstSelectedTitle());
            }
            break;
        }
    }

    /**
     * Compares against the default setting, not the text currently shown, and toggles every item
     * whose title matches, so the dialog opens with the default marked.
     */
    private void markSelectedItems(int type, List<TextBean> items, TextSelectAdapter2 adapter) {
        if (defaultSetting == null) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            TextBean item = items.get(i);
            switch (type) {
                case 1: {
                    if (defaultSetting.getCopyWritingType().equals(item.title)) {
                        adapter.toggleSelected(i);
                    }
                }
                break;
                case 2: {
                    if (defaultSetting.getAudience().equals(item.title)) {
                        adapter.toggleSelected(i);
                    }
                }
                break;
                case 3: {
                    if (defaultSetting.getChangeStyle().equals(item.title)) {
                        adapter.toggleSelected(i);
                    }
                }
                break;
            }
        }
    }

    /**
     * Without a default, the three fields keep whatever the layout gives them, and ok then needs a
     * dialog choice for each.
     */
    private void applyDefaults() {
        if (defaultSetting != null) {
            mArticleTypeTv.setText(defaultSetting.getCopyWritingType());
            mReaderTv.setText(defaultSetting.getAudience());
            mStyleTv.setText(defaultSetting.getChangeStyle());
        }
    }

    private List<TextBean> getStyleItems() {
        if (!styleItems.isEmpty()) {
            return styleItems;
        }
        for (int i = 0; i < styleNames.size(); i++) {
            // styleItems.isEmpty() is true only before the first add, so only index 0 gets true as
            // the third argument; names [A, B, C] give true, false, false.
            TextBean textBean = new TextBean(styleNames.get(i), i, styleItems.isEmpty());
            styleItems.add(textBean);
        }
        return styleItems;
    }

    private List<TextBean> getReaderItems() {
        if (!readerItems.isEmpty()) {
            return readerItems;
        }
        for (int i = 0; i < readerNames.size(); i++) {
            // Audience items all get false as the third argument, unlike style and category items.
            TextBean textBean = new TextBean(readerNames.get(i), i, false);
            readerItems.add(textBean);
        }
        return readerItems;
    }

    /**
     * Rebuilt on each call; each item's position equals its first argument, 0 to 2.
     */
    private List<TextBean> buildModificationItems() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "修饰", R.mipmap.ic_extra_1, R.mipmap.ic_extra_1));
        list.add(new TextBean(1, "改编", R.mipmap.ic_extra_2, R.mipmap.ic_extra_2));
        list.add(new TextBean(2, "创新", R.mipmap.ic_extra_3, R.mipmap.ic_extra_3));
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_setup;
    }

    @OnClick({R.id.article_type_category_ll, R.id.m_back_iv, R.id.cancel_tv, R.id.ok_tv, R.id.reader_ll, R.id.style_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.article_type_category_ll: {
                showPickerDialog(1);
            }
            break;
            case R.id.reader_ll: {
                showPickerDialog(2);
            }
            break;
            case R.id.style_ll: {
                showPickerDialog(3);
            }
            break;
            case R.id.cancel_tv: {
                finish();
            }
            break;
            case R.id.m_back_iv: {
                finish();
            }
            break;
            case R.id.ok_tv: {
                // Checks run in the order category, audience, style; the first empty one shows its
                // toast, and no result is set.
                String articleType = mArticleTypeTv.getText().toString();
                if (StringUtil.isEmpty(articleType)) {
                    showCenterToast("请选择文案类别");
                    return;
                }
                String reader = mReaderTv.getText().toString();
                if (StringUtil.isEmpty(reader)) {
                    showCenterToast("请选择面向人群");
                    return;
                }
                String style = mStyleTv.getText().toString();
                if (StringUtil.isEmpty(style)) {
                    showCenterToast("请选择修改风格");
                    return;
                }
                // The result list order is category, audience, style; key_index reuses the extra
                // name that the incoming index is read from.
                ArrayList<String> list = new ArrayList<>();
                list.add(articleType);
                list.add(reader);
                list.add(style);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("key", list);
                intent.putExtra("key_index", modificationAdapter.getSelectedPosition());
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }

    /**
     * Same cache rule as getStyleItems; the group click listener also calls it to rebuild the list
     * right after a change.
     */
    public List<TextBean> getArticleItems() {
        if (!articleItems.isEmpty()) {
            return articleItems;
        }
        for (int i = 0; i < selectedArticleTypes.size(); i++) {
            // Same first-item rule as in getStyleItems.
            TextBean textBean = new TextBean(selectedArticleTypes.get(i), i, articleItems.isEmpty());
            articleItems.add(textBean);
        }
        return articleItems;
    }
}
