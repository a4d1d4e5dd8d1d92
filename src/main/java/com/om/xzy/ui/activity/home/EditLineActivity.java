/*
 * Edits one entry of a TcqData list that is stored as JSON under the TCQ_DATA preference key.
 * initContent loads the whole list, picks the entry named by the position extra and shows its
 * content. Saving writes the text back into that entry, re-serializes the whole list and posts a
 * WorkDraft on the RxBus tag "refresh". The teleprompter button does the same save, but only after
 * non-empty text, VIP status and both camera and microphone permissions pass. It then opens
 * TeleprompterSubActivity with the text.
 */
package com.om.xzy.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.om.xzy.callback.OnItemsClickListener;
import com.om.app.R;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VipManager;
import com.om.xzy.requests.bean.TcqData;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class EditLineActivity extends BaseAILoadActivity {

    @BindView(R.id.et_input)
    ChineseNumberEditText etInput;
    @BindView(R.id.m_size_tv)
    TextView tvSize;

    /**
     * Holds the full list from preferences. Only the element at position is edited, but the whole
     * list is written back, so the other entries are kept.
     */
    private List<TcqData> tcqList = new ArrayList<>();
    int position;

    /**
     * Shows the count against 1000. For example, 42 gives "42/1000". It is driven by the edit
     * listener, so it updates as the text changes.
     */
    private void updateSizeText(int s) {
        tvSize.setText(s + "/1000");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_line;
    }

    @Override
    protected void initContent() {
        // This registration is paired with the unregister in onDestroy.
        RxBus.get().register(this);
        setBarForView(findViewById(R.id.rl_ai_create_title));
        // A missing key falls back to "[]", which gives an empty list. Position must index an
        // existing entry, or the get below throws.
        tcqList = GsonUtils.jsonToList((String) SPUtils.get("TCQ_DATA", "[]"), TcqData.class);
        position = getIntent().getIntExtra("position", 0);
        etInput.setOnEditListener(i -> updateSizeText(i));
        etInput.setText(tcqList.get(position).getContent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.tv_save, R.id.tv_go_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空"
                        , new OnItemsClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                // Here position is the dialog's button index, which shadows the
                                // field. Index 1 is the second button, "clear"; index 0 leaves the
                                // text untouched.
                                if (position == 1){
                                    etInput.setText("");
                                    etInput.setHint("请输入或粘贴台词");
                                }
                            }
                        });
                break;
            case R.id.tv_save:
                if (StringUtil.isEmpty(etInput.getText())) {
                    showToast("编辑内容不可为空！");
                    return;
                }
                tcqList.get(position).setContent(etInput.getText().toString());
                SPUtils.put("TCQ_DATA", GsonUtils.beanToJson(tcqList));
                RxBus.get().post("refresh", new WorkDraft("to_refresh_tcq_clt"));
                showToast("保存成功！");
                break;
            case R.id.tv_go_tel:
                if (StringUtil.isEmpty(etInput.getText())) {
                    showToast("编辑内容不可为空！");
                    return;
                }
                // The VIP check sits between the empty-text check and the permission check. A
                // non-member is therefore sent to ChargeActivity without any permission prompt.
                if (!VipManager.getInstance(this).isVip()){
                    showToast("该功能仅对会员开放");
                    startActivity(new Intent(EditLineActivity.this, ChargeActivity.class));
                    return;
                }
                if (PermissionUtils.checkPermission(EditLineActivity.this, Manifest.permission.CAMERA)
                        && PermissionUtils.checkPermission(EditLineActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    // Persists exactly as the save button does, so the stored list and its
                    // listeners are current before the recording screen opens.
                    tcqList.get(position).setContent(etInput.getText().toString());
                    SPUtils.put("TCQ_DATA", GsonUtils.beanToJson(tcqList));
                    RxBus.get().post("refresh", new WorkDraft("to_refresh_tcq_clt"));
                    //跳转拍摄界面
                    Intent intent = new Intent(EditLineActivity.this, TeleprompterSubActivity.class);
                    intent.putExtra("tcq", etInput.getText().toString());
                    startActivity(intent);
                } else {
                    //没有权限，申请相机权限和麦克风权限
                    ArrayList<String> tips = new ArrayList<>();
                    tips.add("相机权限用于打开相机拍摄照片");
                    tips.add("录音权限用于智能跟随模式记录声音，以便进行语音识别，获取说话内容，进行智能匹配。");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                    Utils.goPermission(EditLineActivity.this, tips, permissions);
                }
                break;
            default:
                break;
        }
    }
}
