/*
 * Screen for choosing writing options: operation type, narrative person, style and genre. Each
 * option set is a three-column grid whose adapter tracks one selected index. initContent fills the
 * option lists and builds the four adapters, and then restoreSelection applies the values passed
 * in the launching intent. Confirm packs the current choices into a result intent under the same
 * four keys, so a caller can relaunch with that result to restore it. The style and genre lists
 * end with a custom entry that reveals a text editor, and the editor's text replaces that entry's
 * label.
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.om.baseutils.text.ToastUtil;
import com.om.app.R;
import com.om.xzy.ui.adapter.recyclerview.AdvancedSelectAdapter;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSetActivity extends BaseAILoadActivity {

    /**
     * These keys are used both to read the incoming selection and to return the result.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PERSON = "person";
    public static final String EXTRA_STYLE = "style";
    public static final String EXTRA_ARTICLE = "article";

    @BindView(R.id.recyclerview_person)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.recyclerview_style)
    RecyclerView recyclerViewStyle;
    @BindView(R.id.recyclerview_article)
    RecyclerView recyclerViewArticle;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.et_style)
    ChineseNumberEditText etStyle;
    @BindView(R.id.et_article)
    ChineseNumberEditText etArticle;

    private AdvancedSelectAdapter typeAdapter;
    private List<String> typeItems = new ArrayList<>();
    private AdvancedSelectAdapter personAdapter;
    private List<String> personItems = new ArrayList<>();
    private AdvancedSelectAdapter styleAdapter;
    private List<String> styleItems = new ArrayList<>();
    private AdvancedSelectAdapter articleAdapter;
    private List<String> articleItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_set;
    }

    /**
     * Order matters: restore and confirm map by index, and each custom editor is tied to the last
     * entry of the style and genre lists. The lists are not cleared, so a second call would append
     * duplicates.
     */
    private void initOptions() {
        typeItems.add("改写");
        typeItems.add("润色");
        typeItems.add("创意");

        personItems.add("自动");
        personItems.add("第一人称");
        personItems.add("第二人称");
        personItems.add("第三人称");
        styleItems.add("自动");
        styleItems.add("正式");
        styleItems.add("非正式");
        styleItems.add("专业");
        styleItems.add("简洁");
        styleItems.add("热情");
        styleItems.add("自定义");
        articleItems.add("自动");
        articleItems.add("记叙文");
        articleItems.add("说明文");
        articleItems.add("应用文");
        articleItems.add("议论文");
        articleItems.add("小说");
        articleItems.add("散文");
        articleItems.add("公文");
        articleItems.add("自定义");
    }

    /**
     * Type codes map "2" to index 0, "1" to index 1 and "3" to index 2, the inverse of the mapping
     * in confirm; unknown codes leave the type selection unchanged. Person has no editor, so a
     * person value not in the list changes nothing.
     */
    private void restoreSelection() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        String person = intent.getStringExtra(EXTRA_PERSON);
        String style = intent.getStringExtra(EXTRA_STYLE);
        String article = intent.getStringExtra(EXTRA_ARTICLE);

        if (!StringUtil.isEmpty(type)) {
            if ("2".equals(type)) {
                typeAdapter.setSelectedIndex(0);
            } else if ("1".equals(type)) {
                typeAdapter.setSelectedIndex(1);
            } else if ("3".equals(type)) {
                typeAdapter.setSelectedIndex(2);
            }
        }
        if (!StringUtil.isEmpty(person)) {
            selectOption(personAdapter, personItems, person, null);
        }
        if (!StringUtil.isEmpty(style)) {
            selectOption(styleAdapter, styleItems, style, etStyle);
        }
        if (!StringUtil.isEmpty(article)) {
            selectOption(articleAdapter, articleItems, article, etArticle);
        }
    }

    /**
     * A known value selects its index, and the editor is emptied and shown only when that index is
     * the last one. An unknown value with an editor is treated as custom text. Example: style "幽默"
     * is not among the seven styles, so index 6 is selected and the editor is shown holding "幽默"
     * with the cursor at its end. An unknown value with no editor, or an empty list, does nothing.
     */
    private void selectOption(AdvancedSelectAdapter adapter, List<String> options, String value, ChineseNumberEditText customEditor) {
        int index = options.indexOf(value);
        if (index >= 0) {
            adapter.setSelectedIndex(index);
            if (customEditor != null) {
                customEditor.setText("");
                customEditor.setVisibility(index == options.size() - 1 ? View.VISIBLE : View.GONE);
            }
        } else if (customEditor != null && !options.isEmpty()) {
            adapter.setSelectedIndex(options.size() - 1);
            customEditor.setVisibility(View.VISIBLE);
            customEditor.setText(value);
            customEditor.setSelection(customEditor.getText().length());
        }
    }

    @Override
    protected void initContent() {
        initOptions();
        ImmersionBar.with(this).titleBar(findViewById(R.id.rl_ai_create_title)).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(16).init();

        typeAdapter = new AdvancedSelectAdapter(this);
        typeAdapter.setData(typeItems);
        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                typeAdapter.setSelectedIndex(position);
            }
        });
        recyclerViewType.setAdapter(typeAdapter);
        // Each option grid uses three columns.
        recyclerViewType.setLayoutManager(new GridLayoutManager(this, 3));

        personAdapter = new AdvancedSelectAdapter(this);
        personAdapter.setData(personItems);
        personAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                personAdapter.setSelectedIndex(position);
            }
        });
        recyclerViewPerson.setAdapter(personAdapter);
        recyclerViewPerson.setLayoutManager(new GridLayoutManager(this, 3));
        styleAdapter = new AdvancedSelectAdapter(this);
        styleAdapter.setData(styleItems);
        styleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                styleAdapter.setSelectedIndex(position);
                // Choosing the last entry reveals the editor and keeps any text in it. Any other
                // entry clears and hides it, so stale custom text cannot be returned.
                if (position == styleItems.size() - 1) {
                    etStyle.setVisibility(View.VISIBLE);
                } else {
                    etStyle.setText("");
                    etStyle.setVisibility(View.GONE);
                }
            }
        });
        recyclerViewStyle.setAdapter(styleAdapter);
        recyclerViewStyle.setLayoutManager(new GridLayoutManager(this, 3));
        articleAdapter = new AdvancedSelectAdapter(this);
        articleAdapter.setData(articleItems);
        articleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                articleAdapter.setSelectedIndex(position);
                if (position == articleItems.size() - 1) {
                    etArticle.setVisibility(View.VISIBLE);
                } else {
                    etArticle.setText("");
                    etArticle.setVisibility(View.GONE);
                }
            }
        });
        recyclerViewArticle.setAdapter(articleAdapter);
        recyclerViewArticle.setLayoutManager(new GridLayoutManager(this, 3));
        // Must run after all four adapters exist, since it calls setSelectedIndex on them.
        restoreSelection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.m_back_iv, R.id.tv_confirm, R.id.tv_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.tv_default:
                // Resets every grid to index 0 and clears and hides both custom editors.
                typeAdapter.setSelectedIndex(0);
                personAdapter.setSelectedIndex(0);
                styleAdapter.setSelectedIndex(0);
                articleAdapter.setSelectedIndex(0);
                etStyle.setText("");
                etStyle.setVisibility(View.GONE);
                etArticle.setText("");
                etArticle.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                String type = "";
                String person = "";
                String style = "";
                String article = "";

                // The editor's visibility, not the selected index, decides whether typed text is
                // returned. A visible but empty editor shows a toast and stops with no result.
                if (etStyle.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isEmpty(etStyle.getText().toString())) {
                        ToastUtil.show(this, "请输入风格");
                        break;
                    }
                    style = etStyle.getText().toString();
                } else {
                    style = styleAdapter.getItem(styleAdapter.getSelectedIndex());
                }
                if (etArticle.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isEmpty(etArticle.getText().toString())) {
                        ToastUtil.show(this, "请输入体裁");
                        break;
                    }
                    article = etArticle.getText().toString();
                } else {
                    article = articleAdapter.getItem(articleAdapter.getSelectedIndex());
                }
                String typeName = typeAdapter.getItem(typeAdapter.getSelectedIndex());
                // Maps the type label to its code: "改写" gives "2", "润色" gives "1", and any other
                // label gives "3".
                type = typeName.equals("改写") ? "2" : typeName.equals("润色") ? "1" : "3";
                person = personAdapter.getItem(personAdapter.getSelectedIndex());

                Intent intent = new Intent();
                intent.putExtra(EXTRA_TYPE, type);
                intent.putExtra(EXTRA_PERSON, person);
                intent.putExtra(EXTRA_STYLE, style);
                intent.putExtra(EXTRA_ARTICLE, article);
                // Only confirm sets a result; the back button finishes without calling setResult.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
