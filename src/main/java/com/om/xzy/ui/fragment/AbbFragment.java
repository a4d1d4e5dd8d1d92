/*
 * Runs an input screen where the user types content, sets an optional length capped at 2000, and
 * can fill the input from rotating examples. A create click passes three checks in order: the
 * session, the visitor login, then non-empty input. If all pass, it starts ResultShowActivity with
 * a ParamsInfos whose conditions are the length followed by the input. Examples sit in `strings`
 * at the same index as the marquee titles. `wordCount` must be set before `openResult` reads it.
 * `onCreateView` binds views before wiring listeners, and teardown unbinds views in
 * `onDestroyView` and leaves RxBus in `onDestroy`.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.om.xzy.ui.activity.home.BaseAILoadFragment;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class AbbFragment extends BaseAILoadFragment {

    @BindView(R.id.et_input)
    ChineseNumberEditText etInput;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;

    /**
     * Example texts, indexed to match the marquee titles so a clicked position selects the
     * matching text.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Reused across clicks; `openResult` clears it so each launch carries exactly two entries.
     */
    List<String> conditions = new ArrayList<>();
    /**
     * Used as the initial value; a create click replaces it with the text of etSize, or with
     * "100" when that field is empty.
     */
    private String wordCount = "100";
    private Unbinder unbinder;

    /**
     * Receives the character count from the input's edit listener; a count of 35 shows "35/2000".
     */
    private void updateCountText(int count) {
        tvSize.setText(count + "/2000");
    }

    /**
     * The position is the clicked marquee index, and the cursor is placed after the inserted
     * example.
     */
    private void fillExample(int position, TextView view) {
        String example = strings.get(position);
        etInput.setText(example);
        etInput.setSelection(example.length());
    }

    /**
     * Conditions keep a fixed order of length then content, so a length of "300" and input "abc"
     * send ["300", "abc"].
     */
    private void openResult(String input) {
        conditions.clear();
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = 11199;
        conditions.add(wordCount);
        conditions.add(input);
        paramsInfos.conditions = conditions;
        Intent intent = new Intent(getActivity(), ResultShowActivity.class);
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
    }

    /**
     * Each title is added together with its example text so both lists keep the same indices; a
     * title without a text would make `fillExample` read past the end.
     */
    private void setupMarquee() {
        List<String> info = new ArrayList<>();
        info.add("示例一：刘德华的传奇人生");
        strings.add(getString(R.string.abb_example_1));
        info.add("示例二：她因戏和珠宝被责");
        strings.add(getString(R.string.abb_example_2));
        info.add("示例三：暹罗白象的赠英之旅");
        strings.add(getString(R.string.abb_example_3));
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener((this::fillExample));
    }

    private void setupViews() {
        setupMarquee();
        etInput.setOnEditListener((this::updateCountText));
        etSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Typing "2500" parses above the cap, so the text becomes "2000" with the cursor at
            // the end. That `setText` fires this watcher again, but 2000 is not above the cap, so
            // it stops.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the requested length at 2000
                if (!etSize.getText().toString().isEmpty()) {
                    if (Integer.parseInt(s.toString()) > 2000) {
                        etSize.setText("2000");
                        etSize.setSelection(etSize.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ll_clear, R.id.tv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                etInput.setText("");
                break;
            case R.id.tv_create:
                // Without a valid session a dialog opens, and only its second button (pos 1) goes
                // to login. Tracking is recorded here because the return skips the shared tracking
                // call at the end.
                if (!UserInfo.getInstance().isSessionValid()) {
                    Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new com.om.xzy.callback.OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int pos) {
                            if (pos == 1) {
                                Utils.goLogin(requireActivity());
                            }
                        }
                    });
                    GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    return;
                }
                // A true result ends the click without launching the result screen.
                if (VisitorLoginManager.getInstance().tryVisitorLogin(requireActivity())) {
                    break;
                }
                if (StringUtil.isEmpty(etInput.getText().toString())) {
                    showToast("请输入内容");
                    break;
                }
                String size = etSize.getText().toString();
                // An empty length field falls back to "100".
                wordCount = StringUtil.isEmpty(size) ? "100" : size;
                openResult(etInput.getText().toString());
                break;
        }
        // Reached by every path except the no-session return, which tracks on its own.
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_abb, null);
        // Registration lasts until `onDestroy`, not `onDestroyView`, so it outlives the view.
        RxBus.get().register(this);
        // Binding must come before `setupViews`, because the listeners are attached to the bound
        // view fields.
        unbinder = ButterKnife.bind(this, root);
        setupViews();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference keeps a later call from unbinding twice, which the binder rejects
        // with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
