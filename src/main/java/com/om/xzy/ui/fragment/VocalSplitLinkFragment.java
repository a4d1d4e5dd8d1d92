/*
 * Collects a link for vocal separation: each edit pushes the field's full text to
 * VideoExtractor.setInputLink, so the extractor holds what is shown. The copy row pastes clipboard
 * text and the clear row empties the field; both use setText and so reach the extractor through
 * the watcher.
 */
package com.om.xzy.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.om.app.R;
import com.om.xzy.binding.FragmentVocalLinkBinding;
import com.app.manager.ClipboardHelper;
import com.app.manager.VideoExtractor;

public class VocalSplitLinkFragment extends BaseVBFragment<FragmentVocalLinkBinding>  implements View.OnClickListener{
    String linkUrl;

    @Override
    protected void initView() {
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                VideoExtractor.getInstance().setInputLink(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().copyLl.setOnClickListener(this);
        getBinding().clearLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clipboard text is used only when it is not null; otherwise the field keeps its current
        // text.
        if(v.getId() ==  R.id.m_copy_ll){
           if(null != ClipboardHelper.getInstance().getClipText()){
               getBinding().inputEt.setText(ClipboardHelper.getInstance().getClipText());
           }
        }else if(v.getId() ==  R.id.m_clear_ll){
            getBinding().inputEt.setText("");
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }
}
