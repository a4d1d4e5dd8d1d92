/*
 * Screen that takes a dish description, an audience and a cuisine picked from a grid, checks the
 * text for sensitive content, and opens a result page with a prompt request built from those
 * values. Clicks arrive in onViewClicked. The create path validates the inputs and the login
 * session, shows a loading dialog and calls SensitivityCheckUtils. A clean result goes straight to
 * openResultPage; other outcomes are posted as numeric codes to the handler, which shows tips or
 * toasts and closes the dialog. dishContent and people are captured at click time and read later
 * by openResultPage.
 */
package com.om.xzy.ui.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.om.baseutils.text.ToastUtil;
import com.om.baseutils.widget.GridViewForScrollView;
import com.om.app.R;
import com.om.xzy.callback.ItemsClickListener;
import com.om.xzy.callback.ResultListener;
import com.om.xzy.db.UserInfo;
import com.app.manager.ClipboardHelper;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.create.ResultShowActivity;
import com.app.ui.adapter.CuisineAdapter;
import com.om.xzy.utils.SensitivityCheckUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AIChefActivity extends BaseAILoadActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_people_et)
    ChineseNumberEditText mPeopleEt;
    @BindView(R.id.m_cuisine_gv)
    GridViewForScrollView mCuisineGv;
    @BindView(R.id.m_create_ll)
    LinearLayout mCreateLl;
    @BindView(R.id.m_result_tv)
    EditText mResultTv;
    /**
     * The adapter is given this same array, so grid positions line up with these indexes when
     * openResultPage looks up the selected cuisine.
     */
    String[] cuisines = new String[]{"鲁菜", "川菜", "粤菜", "苏菜", "闽菜", "浙菜", "徽菜", "湘菜", "日料", "法氏菜", "印度菜"};
    CuisineAdapter cuisineAdapter;
    /**
     * dishContent and people are set just before the sensitivity check and read in openResultPage.
     * generatedText is set only by the handler's 1000 case and is what the copy button copies.
     */
    String selectedCuisine, dishContent, people, generatedText;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_chef;
    }
    /**
     * Built in a field initializer, so it uses the looper of the thread constructing the activity.
     * The message codes are 1000 for showing a result, 2000 for sensitive words, 2500 for a text
     * tip, 3000 for masked violating content, 4000 for a re-check and 5000 for a failed check.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive while the activity is closing are ignored, so no tip is shown
            // on a window that is going away.
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000) {
                String result = (String) msg.obj;
                dismissLoadingDialog();
                // An empty result means the content was rejected: the 4000 path turns check codes
                // 1 and 2 into an empty string.
                if (StringUtil.isEmpty(result)) {
                    Utils.showTip(AIChefActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    mCreateLl.setVisibility(View.VISIBLE);
                    generatedText = result;
                    mResultTv.setText(result);
                }
            } else if (msg.what == 2000) {
                // 敏感词检测
                Utils.showTip(AIChefActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 2500) {
                String result = (String) msg.obj;
                Utils.showTip(AIChefActivity.this, result, "取消", "知道了", null);
                dismissLoadingDialog();
            } else if (msg.what == 3000) {
                String content = (String) msg.obj;
                // Long content is shortened to its first 6 and last 6 characters. For example, a
                // 20-character string shows characters 0–5, then "...", then characters 14–19.
                // Content of 15 characters or fewer is quoted in full.
                if (content.length() > 15) {
                    String maskedText = "'" + content.substring(0, 6) + "..." + content.substring(content.length() - 6, content.length());
                    Utils.showTip(AIChefActivity.this, maskedText + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(AIChefActivity.this, "'" + content + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                String content = (String) msg.obj;
                // Re-checks the content. Codes 1 (sensitive) and 2 (check failed) both become an
                // empty string, and any other code keeps the content. The outcome is reposted as
                // 1000 so that the 1000 branch updates the UI.
                SensitivityCheckUtils.sensitivityCheck(AIChefActivity.this, content, new ResultListener() {
                    @Override
                    public void onResult(int resultCode, List<String> sensitivityWords, String result) {
                        String checked = content;
                        if (resultCode == 1 || resultCode == 2) {
                            checked = "";
                        }
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = checked;
                        handler.sendMessage(message);
                    }
                });
            } else if (msg.what == 5000) {
                ToastUtil.show(AIChefActivity.this, "检测失败,请重试或者联系客服");
                dismissLoadingDialog();
            }
            return false;
        }
    });
    @Override
    protected void initContent() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("大厨私房菜");
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onTextLengthChanged(int size) {
                // The counter reads the reported length against 500, for example "37/500".
                mSizeTv.setText(size + "/500");
            }
        });
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.m_input_et) {
                    // While the input can scroll, the parent is told not to intercept touches, so
                    // the field scrolls instead of the outer layout. The lock is released on
                    // ACTION_UP.
                    if (Utils.canVerticalScroll(mInputEt)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for the cursor
                // and selection.
                return false;
            }
        });
        cuisineAdapter = new CuisineAdapter(this);
        cuisineAdapter.setData(cuisines);
        mCuisineGv.setAdapter(cuisineAdapter);
    }
    @OnItemClick(R.id.m_cuisine_gv)
    public void OnItemClick(int position) {
        // The grid is redrawn only when the selection actually changes. Tapping the selected
        // cuisine again does nothing.
        if (cuisineAdapter.selectedPosition != position) {
            cuisineAdapter.selectedPosition = position;
            cuisineAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message and callback, so no queued code runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_create_tv, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 is the tip's second button ("清空"). The first button only
                        // closes the tip.
                        if (position == 1) {
                            mInputEt.setText("");
                        }
                    }
                });
                break;
            case R.id.m_create_tv:
                dishContent = mInputEt.getText().toString();
                people = mPeopleEt.getText().toString();
                if (StringUtil.isEmpty(dishContent)) {
                    ToastUtil.show(this, "请输入菜品名称或菜品材料!");
                } else if (StringUtil.isEmpty(people)) {
                    ToastUtil.show(this, "请输入受众人群!");
                } else {
                    // Login is checked before the sensitivity check starts, so logged-out users
                    // never get a loading dialog.
                    if (!UserInfo.getInstance().isSessionValid()) {
                        Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemsClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                if (position == 1) {
                                    Utils.goLogin(AIChefActivity.this);
                                }
                            }
                        });
                    } else {
                        // This dialog is dismissed either in openResultPage or in the handler's
                        // 2000 and 5000 cases.
                        showLoadingDialog("创作中...");
                        // The dish text and the audience are checked together as one string joined
                        // by a comma, "dish,people". Code 0 calls openResultPage directly from
                        // this callback; codes 1 and 2 go through the handler.
                        SensitivityCheckUtils.sensitivityCheck(this, dishContent + "," + people, new ResultListener() {
                            @Override
                            public void onResult(int resultCode, List<String> sensitivityWords, String result) {
                                if (resultCode == 0) {
                                    // 正常
                                    openResultPage();
                                } else if (resultCode == 1) {
                                    // 敏感词
                                    handler.sendEmptyMessage(2000);
                                } else if (resultCode == 2) {
                                    // 检测失败
                                    handler.sendEmptyMessage(5000);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.m_copy_tv:
                // generatedText stays empty until a 1000 message with a non-empty result arrives,
                // so copying is refused before then.
                if (StringUtil.isEmpty(generatedText)) {
                    ToastUtil.show(this, "请输入您的对联主题!");
                } else {
                    ClipboardHelper.getInstance(this).copyWithPermission(this, generatedText);
                }
                break;
        }
    }
    private void openResultPage() {
        // The grid selection is used directly as an index into cuisines, so it must lie between 0
        // and 10.
        int cuisineIndex = cuisineAdapter.selectedPosition;
        selectedCuisine = cuisines[cuisineIndex];
        // The request carries an empty content field, promptId 75 and three conditions in a fixed
        // order: cuisine, then dish, then audience.
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = 75;// 大厨私房菜模板
        paramsInfos.conditions = new ArrayList<>();
        paramsInfos.conditions.add(selectedCuisine);
        paramsInfos.conditions.add(dishContent);
        paramsInfos.conditions.add(people);
        Intent intent = new Intent(this, ResultShowActivity.class);
        // ResultShowActivity receives a fixed key string under "key" and the built ParamsInfos
        // under "key_index".
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        // The loading dialog is closed only after the result page has been launched.
        dismissLoadingDialog();
    }
}
