/*
 * Screen where the user enters text, sets a target length, and starts a generation request. The
 * text may be typed or filled from one of three examples in a marquee. onCreateView binds the
 * views with ButterKnife before initViews uses them. The create button checks the login state and,
 * if all passes, sends the text and length in a ParamsInfos to ResultShowActivity. The length
 * field is kept at 2000 or below, and the counter shows the input length out of 2000.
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

public class ExpandFragment extends BaseAILoadFragment {


    @BindView(R.id.et_input)
    ChineseNumberEditText etInput;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;


    /**
     * Indexed in step with the marquee labels, so a tapped label's position picks the matching
     * text.
     */
    List<String> examples = new ArrayList<>();
    /**
     * Reused for each request and cleared at the start of startResult. The order is length first,
     * then text.
     */
    List<String> conditions = new ArrayList<>();
    /**
     * Starts at "2000" and is replaced by the length field's text when create is tapped.
     */
    private String maxLength = "2000";

    private void updateCount(int count) {
        tvSize.setText(count + "/2000");
    }

    private void setupMarquee() {
        // Labels and example texts are added in the same order, so index 0 to 2 matches across
        // both lists.
        List<String> info = new ArrayList<>();
        info.add("示例一: 渺小的魅力");
        examples.add(getString(R.string.expand_example_1));
        info.add("示例二: 母亲的爱与风");
        examples.add(getString(R.string.expand_example_2));
        info.add("示例三：顶天山的传言");
        examples.add(getString(R.string.expand_example_3));

        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener((position, textView) -> {
            fillExample(position, textView);
        });
    }

    private void fillExample(int position, TextView textView) {
        String content = examples.get(position);
        etInput.setText(content);
        // The selection must not pass the end of the text, so the cursor goes after the shorter of
        // the source string and what the edit text actually holds.
        int len = Math.min(content.length(), etInput.getText().length());
        etInput.setSelection(len);
    }


    private void startResult(String text) {
        conditions.clear();
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = 11194;
        // The length comes first and the text second; the receiving activity gets them in this
        // order.
        conditions.add(maxLength);
        conditions.add(text);

        paramsInfos.conditions = conditions;

        Intent intent = new Intent(getActivity(), ResultShowActivity.class);
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
    }

    public static ExpandFragment newInstance(String content) {
        ExpandFragment expandFragment = new ExpandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", content);
        expandFragment.setArguments(bundle);
        return expandFragment;
    }

    private void initViews() {
        setupMarquee();
        if (getArguments() != null) {
            String content = getArguments().getString("key");
            if (content != null && !content.isEmpty()) {
                etInput.setText(content);
                int len = Math.min(content.length(), etInput.getText().length());
                etInput.setSelection(len);
                // For content over 2000 characters, the counter shows the length the edit text
                // kept rather than the source length.
                if (content.length() > 2000) {
                    tvSize.setText(etInput.getText().length() + "/2000");
                } else {
                    tvSize.setText(content.length() + "/2000");
                }

            }
        }
        // The edit text reports its count through this listener, which keeps the counter current
        // while the user types.
        etInput.setOnEditListener(this::updateCount);
        etSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!etSize.getText().toString().isEmpty()) {
                    boolean over;
                    try {
                        // Text that is not a number, or too big for an int, throws
                        // NumberFormatException and counts as over. Example: "2500" or
                        // "99999999999" is replaced by "2000". The setText call fires this method
                        // again, but "2000" is not over, so it stops there.
                        over = Integer.parseInt(s.toString()) > 2000;
                    } catch (NumberFormatException e) {
                        over = true;
                    }
                    if (over) {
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_clear) {
            etInput.setText("");
        }else if (id == R.id.tv_create) {
            // Without a valid session, a dialog appears; index 1 is the second button, which opens
            // the login screen.
            if (!UserInfo.getInstance().isSessionValid()) {
                Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new com.om.xzy.callback.OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        if (index == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    }
                });
            } else if (VisitorLoginManager.getInstance().tryVisitorLogin(requireActivity())) {
                // handled by the visitor login manager
            } else {
                if (StringUtil.isEmpty(etInput.getText().toString())) {
                    showToast("请输入内容");
                    return;
                }
                // The length field is read only at this point; an earlier edit has no effect until
                // create is tapped.
                maxLength = etSize.getText().toString();
                startResult(etInput.getText().toString());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_expand, null);
        RxBus.get().register(this);
        // Must run before initViews, which reads the bound view fields.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
