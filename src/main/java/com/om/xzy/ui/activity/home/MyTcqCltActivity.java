/*
 * Lists the collected entries of a JSON list stored through SPUtils under the key TCQ_DATA, and
 * lets the user open, rename, delete or un-collect them. initContent loads the full list into
 * tcqList and copies the references of collected items into collectedList, which feeds the
 * adapter. Row and child-button clicks change those shared objects, write the whole tcqList back
 * to TCQ_DATA and post a "refresh" RxBus event. Renaming goes through a dialog whose submit
 * handler, saveTitle, checks the text before saving.
 */
package com.om.xzy.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.ClearEditText;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.VipManager;
import com.om.xzy.requests.bean.TcqData;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.adapter.recyclerview.TcqListAdapter;
import com.om.xzy.ui.dialog.CommonDialog;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyTcqCltActivity extends BaseAILoadActivity {


    private TcqListAdapter adapter = new TcqListAdapter();
    /**
     * Every stored entry, collected or not; this is the list serialized back, so an item removed
     * only from the adapter stays saved.
     */
    private List<TcqData> tcqList=new ArrayList<>();
    /**
     * Holds the same objects as tcqList, not copies, so a title or flag changed on an item is
     * included when tcqList is written back.
     */
    private List<TcqData> collectedList=new ArrayList<>();

    @Override
    protected void initContent() {
        setBarForView(findViewById(R.id.rl_ai_create_title));
              // Falls back to "[]" when nothing is stored, which gives an empty list and an empty
              // screen.
              tcqList=GsonUtils.jsonToList((String) SPUtils.get("TCQ_DATA","[]"),TcqData.class);
        // Keeps stored order: with entries A, B, C where only B and C are collected, the adapter
        // shows B at position 0 and C at position 1.
        for (int i = 0; i < tcqList.size(); i++) {
            if (tcqList.get(i).isCollected()){
                collectedList.add(tcqList.get(i));
            }
        }
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setNewData(collectedList);
        adapter.setExtraActionVisible(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tcq_clt;
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter positions count only collected rows, so indexOf maps back into tcqList: in the
        // A, B, C example, tapping C at position 1 sends index 2, and an entry not found sends -1.
        Intent intent = new Intent(this, EditLineActivity.class);
        // EditLineActivity reads "position" as an index into the stored list.
        intent.putExtra("position", tcqList.indexOf(adapter.getItem(position)));
        startActivity(intent);
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // One event tagged "to_refresh_tcq_clt" is posted under "refresh" after each change that
        // gets persisted.
        WorkDraft workDraft = new WorkDraft("to_refresh_tcq_clt");
        switch (view.getId()) {
            case R.id.tv_go:
                // requires login, membership and camera/audio permissions before opening the teleprompter
                if (!UserInfo.getInstance().isSessionValid()) {
                    showToast("请登录");
                    return;
                }
                if (!VipManager.getInstance(this).isVip()) {
                    showToast("该功能仅对会员开放");
                    startActivity(new Intent(MyTcqCltActivity.this, ChargeActivity.class));
                    return;
                }
                // If either permission is missing, both are requested, with one rationale string
                // per permission added in the same order.
                if (!PermissionUtils.checkPermission(MyTcqCltActivity.this, Manifest.permission.CAMERA)||
                        !PermissionUtils.checkPermission(MyTcqCltActivity.this, Manifest.permission.RECORD_AUDIO)
                ) {
                    ArrayList<String> desc = new ArrayList<>();
                    desc.add("相机权限用于打开相机拍摄照片");
                    desc.add("录音权限用于智能跟随模式记录声音，以便进行语音识别，获取说话内容，进行智能匹配。");
                    ArrayList<String> per = new ArrayList<>();
                    per.add(Manifest.permission.CAMERA);
                    per.add(Manifest.permission.RECORD_AUDIO);
                    Utils.goPermission(this,desc,per);
                    return;
                }
                // Only the entry's content text is passed, under the extra "tcq".
                Intent intent = new Intent(MyTcqCltActivity.this, TeleprompterSubActivity.class);
                intent.putExtra("tcq",adapter.getItem(position).getContent());
                startActivity(intent);

                break;
            case R.id.tv_1:
                showTitleDialog(position);
                // The rename itself happens later, in saveTitle, when the dialog is submitted.
                adapter.setMenuVisible(false);
                break;
            case R.id.tv_2:
                // Must run before adapter.remove, which shifts later rows up so that
                // getItem(position) would then return the next entry.
                tcqList.remove(adapter.getItem(position));
                adapter.remove(position);
                // Rewrites the whole list under TCQ_DATA, replacing the previous JSON.
                SPUtils.put("TCQ_DATA",GsonUtils.beanToJson(tcqList));
                RxBus.get().post("refresh",workDraft);
                break;
            case R.id.tv_3:
                // toggle the collected state
                if (adapter.getItem(position).isCollected()) {
                    adapter.getItem(position).setCollected(false);
                    TcqData data = adapter.getItem(position);
                    adapter.setData(position, data);
                    SPUtils.put("TCQ_DATA",GsonUtils.beanToJson(tcqList));
                    RxBus.get().post("refresh",workDraft);
                    adapter.remove(position);
                    showToast("已取消收藏");
                } else {
                    adapter.getItem(position).setCollected(true);
                    TcqData data = adapter.getItem(position);
                    adapter.setData(position, data);
                    SPUtils.put("TCQ_DATA",GsonUtils.beanToJson(tcqList));
                    RxBus.get().post("refresh",workDraft);
                    showToast("已加入收藏");
                }
                adapter.setMenuVisible(false);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }


    private void showTitleDialog(int position) {
        // The submit handler receives this builder so that saveTitle can read the same input
        // field.
        CommonDialog.Builder builder = new CommonDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_retitle)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> saveTitle(builder, position, dialog, view));

        EditText ClearEditText = (ClearEditText) builder.findViewById(R.id.input_cet);
        // LengthFilter also applies to setText, so a stored title longer than 10 characters
        // appears cut to its first 10.
        ClearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        ClearEditText.setText(adapter.getData().get(position).getTitle());
        builder.show();

    }

    /**
     * Empty or invalid text leaves the dialog open with a toast. Only a passing title is set,
     * persisted through tcqList and announced before the dialog closes.
     */
    private void saveTitle(CommonDialog.Builder builder, int position, CommonDialog dialog, View v) {
        ClearEditText ClearEditText = (ClearEditText) builder.findViewById(R.id.input_cet);
        String projectName = ClearEditText.getText().toString();
        if (StringUtil.isEmpty(projectName)) {
            ToastUtil.show(this, "请输入内容");
            return;
        }
        if (!TextValidator.isValid(projectName)) {
            ToastUtil.show(this, "请输入正确内容");
            return;
        }
        adapter.getItem(position).setTitle(projectName);
        // Rebinds the row so that the new title shows.
        adapter.setData(position, adapter.getItem(position));
        SPUtils.put("TCQ_DATA",GsonUtils.beanToJson(tcqList));
        WorkDraft workDraft = new WorkDraft("to_refresh_tcq_clt");
        RxBus.get().post("refresh",workDraft);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
