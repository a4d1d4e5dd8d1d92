/*
 * Shows one writing category, chosen by the integer "type" extra, and sends taps to the matching
 * editor screen. initContent maps type to a sortType code and a theme, then loadSortsByType
 * filters the bundled JSON list by that code and hands the result to the grid adapter. OnItemClick
 * indexes that same sorts list by grid position, so the list must stay in the order the adapter
 * shows it. The create button instead looks up the entry whose type equals the raw type number and
 * opens its editor.
 */
package com.om.xzy.ui.activity.create;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.om.app.R;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.ui.BaseActivity;
import com.app.ui.adapter.CategoryAdapter;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreaterTypeActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_type_fl)
    FrameLayout mTypeFl;
    @BindView(R.id.m_create_tv)
    TextView mCreateTv;
    @BindView(R.id.m_edit_iv)
    ImageView mEditIv;

    @BindView(R.id.m_write_gv)
    GridView mWriteGv;

    /**
     * Category number from the intent; it is 1 when the extra is missing.
     */
    int type;

    String pageTitle;
    String sortType;
    CategoryAdapter adapter;

    /**
     * Filtered child entries shown in the grid; positions from item clicks index straight into
     * this list.
     */
    List<SortInfo> sorts;

    /**
     * 设置分类页面主题样式
     *
     * @param title       页面标题
     * @param bgResId     背景图片资源ID
     * @param textColor   文字颜色
     * @param editIconResId 编辑图标资源ID
     */
    private void applyTheme(String title, int bgResId, String textColor, int editIconResId) {
        mTitleTv.setText(title);
        mTypeFl.setBackgroundResource(bgResId);
        mCreateTv.setTextColor(Color.parseColor(textColor));
        mEditIv.setImageResource(editIconResId);
    }

    /**
     * 根据当前 type 从本地 json 中找到对应的分类信息
     *
     * @return 匹配 type 的 SortInfo，未找到返回 null
     */
    private SortInfo findSortByType() {
        // Reads and parses the whole JSON file on each call, then returns the first entry whose
        // type string equals the number as text; for example, type 6 matches "6".
        String jsonString = FileUtil.readCreaterTypeJson(this);
        SortInfo sortInfo = GsonUtils.jsonToBean(jsonString, SortInfo.class);
        for (int i = 0; i < sortInfo.sorts.size(); i++) {
            if (sortInfo.sorts.get(i).type.equals("" + type)) {
                return sortInfo.sorts.get(i);
            }
        }
        return null;
    }

    /**
     * 根据 sortType 从本地 json 中加载该分类下的子项列表
     *
     * @return 匹配 sortType 的子项列表
     */
    private List<SortInfo> loadSortsByType() {
        List<SortInfo> result = new ArrayList<>();
        String jsonString = FileUtil.readCreaterTypeJson(this);
        SortInfo sortInfo = GsonUtils.jsonToBean(jsonString, SortInfo.class);
        for (int i = 0; i < sortInfo.sorts.size(); i++) {
            // Keeps every entry whose type equals sortType, in file order. If sortType is still
            // null because type was outside 1 to 8, equals(null) is false for every entry and the
            // list comes back empty.
            if (sortInfo.sorts.get(i).type.equals(sortType)) {
                result.add(sortInfo.sorts.get(i));
            }
        }
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_type;
    }

    @Override
    protected void initContent() {
        type = getIntent().getIntExtra("type", 1);
        Utils.setStatusBar(this, mRootLl);
        // Each case sets sortType to the type digit written twice (type 3 gives "33") and picks
        // one of two color and icon pairs. Any other type skips the theme and leaves sortType
        // null.
        switch (type) {
            case 1:
                sortType = "11";
                applyTheme("论文类", R.mipmap.bg_creater_paper, "#7563FF", R.mipmap.icon_edit_purse);
                break;
            case 2:
                sortType = "22";
                applyTheme("职场类", R.mipmap.bg_creater_work, "#5470FF", R.mipmap.icon_edit_blue);
                break;
            case 3:
                sortType = "33";
                applyTheme("新媒体", R.mipmap.bg_creater_media, "#5470FF", R.mipmap.icon_edit_blue);
                break;
            case 4:
                sortType = "44";
                applyTheme("短视频", R.mipmap.bg_creater_video, "#7563FF", R.mipmap.icon_edit_purse);
                break;
            case 5:
                sortType = "55";
                applyTheme("公文类", R.mipmap.bg_creater_doc, "#7563FF", R.mipmap.icon_edit_purse);
                break;
            case 6:
                sortType = "66";
                applyTheme("作文类", R.mipmap.bg_creater_write, "#5470FF", R.mipmap.icon_edit_blue);
                break;
            case 7:
                sortType = "77";
                applyTheme("小说类", R.mipmap.bg_creater_novel, "#5470FF", R.mipmap.icon_edit_blue);
                break;
            case 8:
                sortType = "88";
                applyTheme("诗词歌赋", R.mipmap.bg_creater_poetry, "#5470FF", R.mipmap.icon_edit_blue);
                break;
        }
        // Loading has to come after the switch, because it filters by the sortType set there.
        sorts = loadSortsByType();
        adapter = new CategoryAdapter(this);
        adapter.setItems(sorts);
        mWriteGv.setAdapter(adapter);
    }

    @OnItemClick(R.id.m_write_gv)
    public void OnItemClick(int position) {
        String promptId = sorts.get(position).promptId;
        Intent intent = new Intent();
        // PromptIds 1, 2, 4 and 5 open ArticleOriginalActivity with only that id. Every other id
        // opens Create2Activity with the entry's title, promptId and creaters list; the list is
        // cast to Serializable so it can travel in the intent.
        if (promptId.equals("1")) {
            intent.setClass(this, ArticleOriginalActivity.class);
            intent.putExtra("promptId", "1");
        } else if (promptId.equals("2")) {
            intent.setClass(this, ArticleOriginalActivity.class);
            intent.putExtra("promptId", "2");
        } else if (promptId.equals("4")) {
            intent.setClass(this, ArticleOriginalActivity.class);
            intent.putExtra("promptId", "4");
        } else  if (promptId.equals("5")){
            intent.setClass(this, ArticleOriginalActivity.class);
            intent.putExtra("promptId", "5");
        } else {
            intent.setClass(this, Create2Activity.class);
            intent.putExtra("title", sorts.get(position).title);
            intent.putExtra("promptId", sorts.get(position).promptId);
            intent.putExtra("creaters", (Serializable) sorts.get(position).creaters);
        }
        startActivity(intent);
    }

    @OnClick({R.id.m_create_ll})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_create_ll) {
            SortInfo sortInfo = findSortByType();
            String promptId = sortInfo.promptId;
            Intent intent = new Intent();
            // PromptId 3 opens ArticleCreateActivity and reports the analytics event with a fixed
            // label. Any other id opens Create2Activity and uses the entry title as the label;
            // both paths pass the same three extras.
            if (promptId.equals("3")) {
                intent.setClass(this, ArticleCreateActivity.class);
                //公文类
                intent.putExtra("title", sortInfo.title);
                intent.putExtra("promptId", sortInfo.promptId);
                intent.putExtra("creaters", (Serializable) sortInfo.creaters);
                UmengUtil.exportEvent("创作", "公文写作");
            } else {
                intent.setClass(this, Create2Activity.class);
                intent.putExtra("title", sortInfo.title);
                intent.putExtra("promptId", sortInfo.promptId);
                intent.putExtra("creaters", (Serializable) sortInfo.creaters);
                UmengUtil.exportEvent("创作", sortInfo.title);
            }
            startActivity(intent);
        }
    }
}
