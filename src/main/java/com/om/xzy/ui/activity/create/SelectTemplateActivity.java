/*
 * Lets the user pick a presentation template for an outline and then opens the preview screen.
 * initContent reads the outline id and main idea from the launching intent and puts a template
 * list fragment, built from the outline id, into the container. On submit, the template that the
 * fragment reports as selected is forwarded with both intent values to the preview activity, and
 * this screen then finishes with RESULT_OK. With no selection it stays open and shows a toast.
 */
package com.om.xzy.ui.activity.create;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.om.app.R;
import com.om.xzy.requests.bean.ListPptTemplateItemBean;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.ui.fragment.BeCommonTemplateSubFragment;

/**
 * 模版选择
 */
public class SelectTemplateActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLl;
    @BindView(R.id.loading_tv)
    TextView mLoadingTv;
    @BindView(R.id.result_ll)
    LinearLayout mResultLl;

    /**
     * Read once in initContent from the intent extras; either may be null if the caller did not
     * supply it, and both are passed on unchanged to the preview screen.
     */
    private String outlineId;
    private String mainIdea;
    /**
     * Holds the current selection; submit asks it for the chosen template, so it must be created
     * in initContent before submit can be pressed.
     */
    BeCommonTemplateSubFragment templateFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_template;
    }

    @Override
    protected void initContent() {
        setBarForView(mRootLl);
        outlineId = getIntent().getStringExtra("OutlineId");
        mainIdea = getIntent().getStringExtra("MainIdea");
        setTitleText("选择模版");

        templateFragment = BeCommonTemplateSubFragment.newInstance(outlineId, 0, 0);
        // replace rather than add, so any fragment already in fl_container is swapped out instead
        // of stacked.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, templateFragment)
                .commit();
        dismissLoadingDialog();
    }



    // 返回与提交按钮的点击事件处理方法
    @OnClick({R.id.m_back_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.m_back_iv) {
            finish();
        } else if (i == R.id.submit_tv) {
                Intent intent = new Intent(SelectTemplateActivity.this, PPTPreviewActivity.class);
                //获取选中项目，获取item的传参数据
                ListPptTemplateItemBean bean = templateFragment.getSelectedTemplate();
                // A null bean means nothing is selected; the screen stays open and only the toast
                // is shown.
                if(bean!=null) {
                    intent.putExtra("MainIdea", mainIdea);
                    intent.putExtra("TemplateId", bean.getId());
                    intent.putExtra("TemplateCover", bean.getCover());
                    intent.putExtra("OutlineId", outlineId);
                    startActivity(intent);
                    // RESULT_OK tells the caller that a template was submitted, and finishing
                    // removes this screen, so going back from the preview skips it.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    showToast("请选择模版");
                }
        }
    }
}
