/*
 * Lets a member load a .txt file chosen in another screen and copy its text to the clipboard.
 * Picking starts in onClick, which checks login, visitor login, membership and the storage
 * permission, in that order, and sends the user to the matching flow on the first failed check.
 * Only when all pass does it open TextWordActivity. The chosen file comes back as an RxBus
 * "refresh" event handled by onRefresh, which fills the file row and the editable result field.
 * The confirm button copies the edited text after the same login and membership checks. The
 * subscription and the ButterKnife bindings last from onCreateView to onDestroyView.
 */
package com.om.xzy.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.app.manager.ClipboardHelper;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.R;
import com.om.baseutils.text.TextValidator;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.ui.activity.home.BaseAILoadFragment;
import com.om.xzy.ui.activity.home.TextWordActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.PermissionUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;

public class ExtractCopyTxtFragment extends BaseAILoadFragment {

    @BindView(R.id.m_choice_ll) LinearLayout mChoiceLl;
    @BindView(R.id.m_add_ll) LinearLayout mAddLl;
    @BindView(R.id.m_name_tv) TextView mNameTv;
    @BindView(R.id.m_time_tv) TextView mTimeTv;
    @BindView(R.id.m_choice_iv) ImageView mChoiceIv;
    /**
     * Shown to non-members after a file loads; hidden for members, or once a payment success event
     * arrives.
     */
    @BindView(R.id.m_result_ll) LinearLayout mResultLl;
    @BindView(R.id.m_bottom_ll) LinearLayout mBottomLl;
    @BindView(R.id.m_result_et) EditText mResultEt;
    /**
     * Text last read from the result field when the confirm button got past its login and
     * membership checks.
     */
    String mCopiedText;
    /**
     * Kept so onDestroyView can release the views bound in onCreateView.
     */
    private Unbinder mUnbinder;

    /**
     * The result row's listener only reports the click to the auto-track helper and performs no
     * other action.
     */
    private void bindResultClick() {
        mResultLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extract_copy_txt, null);
        // Registered for the "refresh" tag here and unregistered in onDestroyView.
        RxBus.get().register(this);
        mUnbinder = ButterKnife.bind(this, view);
        bindResultClick();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft workDraft) {
        // Only update_audio events described as txt change the file row. pay_vip_success only
        // hides the result row, and any other type is ignored.
        String type = workDraft.type;
        if (type.equals("update_audio")) {
            Mp3Info audio = workDraft.getMp3Info();
            if (workDraft.getDescription().equals("txt")) {
                mNameTv.setText(audio.getFileName());
                // The file size is shown in the time label.
                mTimeTv.setText(audio.getFileSize());
                mChoiceLl.setVisibility(View.VISIBLE);
                mAddLl.setVisibility(View.GONE);
                // A file whose URL does not end in .txt still switches the row to the chosen
                // state, but the icon and result text stay unchanged.
                if (audio.getUrl().endsWith(".txt")) {
                    String text = FileUtil.readTxt(audio.getUrl());
                    mChoiceIv.setImageResource(R.mipmap.icon_txt);
                    if (VipManager.getInstance(getActivity()).isVip()) {
                        mResultLl.setVisibility(View.GONE);
                    } else {
                        mResultLl.setVisibility(View.VISIBLE);
                    }
                    mResultEt.setText(text);
                }
            }
        } else if (type.equals("pay_vip_success")) {
            mResultLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.m_add_ll, R.id.m_choice_ll,
            R.id.m_sure_tv, R.id.m_clear_txt_ll, R.id.m_vip_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_add_ll:
            case R.id.m_choice_ll:
                // Checks run in a fixed order. Each failure tracks the click itself and returns,
                // because return skips the tracking call at the end of the method.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(requireActivity());
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    return;
                }
                // When tryVisitorLogin returns true, the pick is abandoned for this tap.
                if (VisitorLoginManager.getInstance().tryVisitorLogin(requireActivity())) {
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    return;
                }
                if (!VipManager.getInstance(getActivity()).isVip()) {
                    ToastUtil.show(getActivity(), "请开通会员再使用!");
                    startActivity(new Intent(getActivity(), ChargeActivity.class));
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    return;
                }
                // Without the storage permission the user is sent to the permission flow with a
                // one-line explanation. The picker opens only on a later tap, once the permission
                // is granted.
                if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> explain = new ArrayList<>();
                    explain.add("存储权限用于获取SD卡中的文件,视频等!");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(getActivity(), explain, permissions);
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    return;
                }
                Intent intent = new Intent(getActivity(), TextWordActivity.class);
                intent.putExtra("TYPE", "search_txt");
                startActivity(intent);
                break;
            case R.id.m_vip_ll:
                // Unlike the other branches, this shows a loading dialog before opening
                // ChargeActivity and checks neither login nor membership.
                showLoadingDialogWithText("请开通会员再使用");
                startActivity(new Intent(getActivity(), ChargeActivity.class));
                UmengUtil.useEvent("", "文案提取,短视频链接-开通会员");
                break;
            case R.id.m_sure_tv:
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.goLogin(requireActivity());
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    return;
                }
                if (!VipManager.getInstance(getActivity()).isVip()) {
                    ToastUtil.show(getActivity(), "请开通会员再使用!");
                    startActivity(new Intent(getActivity(), ChargeActivity.class));
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    return;
                }
                // The text is read at tap time, so any edits made in the result field are what
                // gets copied.
                mCopiedText = mResultEt.getText().toString();
                // Empty text and text rejected by TextValidator each show their own message and
                // break, so the final tracking call still runs.
                if (StringUtil.isEmpty(mCopiedText)) {
                    ToastUtil.show(getActivity(), "无效文案");
                    break;
                }
                if (!TextValidator.isValid(mCopiedText)) {
                    ToastUtil.show(getActivity(), "请输入正确的文案!");
                    break;
                }
                UmengUtil.useEvent("", "提取文案,TXT-复制文案");
                ClipboardHelper.getInstance(getActivity()).copyWithPermission(getActivity(), mCopiedText);
                break;
            case R.id.m_clear_txt_ll:
                mResultEt.setText("");
                break;
        }
        // Reached by every break, including the empty and invalid text cases, so each tap that
        // does not return early is tracked once here.
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }
}
