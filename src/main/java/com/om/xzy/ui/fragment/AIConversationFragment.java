/*
 * Shows a vertical list of AI chat roles fetched from the server, plus four fixed sample
 * questions, and opens ChatActivity for whichever one is tapped. onCreateView binds the views,
 * starts the asynchronous role request and configures the RecyclerView. When the response arrives,
 * loadConversations drops roles without an avatar, sortConversations orders them, and the shared
 * adapter field is refilled. Taps on a row or on a child view of a row go through
 * openConversation. Taps on the sample texts go through onViewClicked, which passes a canned
 * question and answer along with an isReset flag.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.callback.ResponseCallback;
import com.om.aifish.requests.ApiRequests;
import com.om.xzy.requests.bean.AIConversation;
import com.om.xzy.requests.bean.ChatTextBean;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.tools.ChatActivity;
import com.om.xzy.ui.adapter.recyclerview.AiConversationAdapter;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * AI 对话角色列表
 */
public class AIConversationFragment extends BaseFragment {
    /**
     * Final and created with the fragment, so the response callback in loadConversations always
     * has an adapter to fill, whether it runs before or after setupRecyclerView attaches it to the
     * list.
     */
    private final AiConversationAdapter adapter = new AiConversationAdapter();
    @BindView(R.id.question_0)
    TextView question0;
    @BindView(R.id.question_1)
    TextView question1;
    @BindView(R.id.question_2)
    TextView question2;
    @BindView(R.id.sample_text)
    TextView sampleText;
    @BindView(R.id.ai_conversation_list)
    RecyclerView aiConversationList;
    @BindView(R.id.ai_conversation_title)
    ImageView mTitleIv;
/**
 * Both listeners cast the clicked item to AIConversation and open it, so a tap on the row and a
 * tap on a registered child view of that row behave the same.
 */
private  final OnItemClickListener itemClickListener = new OnItemClickListener() {
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AIConversation item = (AIConversation) adapter.getItem(position);
        openConversation(item);
    }
};
private  final OnItemChildClickListener itemChildClickListener =  new OnItemChildClickListener() {
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AIConversation item = (AIConversation) adapter.getItem(position);
        openConversation(item);
    }
};



    /**
     * 获取所有可支持的AI对话
     */
    private void loadConversations() {
        // The request body is a JSON object with two keys, content=chatRole and appid=aifish,
        // serialized with GsonUtils and sent as request "1018".
        Map<String, Object> map = new HashMap<>();
        map.put("content", "chatRole");
        map.put("appid", "aifish");
        String json = GsonUtils.beanToJson(map);
        ApiRequests.retrySendRequest(requireActivity(), "1018", json, 0, new ResponseCallback() {
            @Override
            public void onSuccess(String msg) {
                List<AIConversation> conversations = GsonUtils.jsonToList(msg, AIConversation.class);
                // 过滤掉那些没有头像的
                for (Iterator<AIConversation> iterator = conversations.iterator(); iterator.hasNext(); ) {
                    // Removal goes through the iterator so the list can shrink during the walk
                    // without a ConcurrentModificationException; an empty avatar string counts as
                    // missing.
                    AIConversation conversation = iterator.next();
                    if (conversation.getAvatarUrl().isEmpty()) {
                        iterator.remove();
                    }
                }
                // setNewInstance replaces the adapter's data with the filtered and sorted list,
                // which is the same list object that sortConversations changed in place.
                adapter.setNewInstance(sortConversations(conversations));
            }
        });
    }

    /**
     * Sorts the list in place by ascending orderNum and returns that same list, so the argument
     * and the return value are one object.
     */
    private List<AIConversation> sortConversations(List<AIConversation> conversations) {
        Collections.sort(conversations, new Comparator<AIConversation>() {
            @Override
            public int compare(AIConversation o1, AIConversation o2) {
                // Returns the difference of the two orderNum values: 3 and 7 give -4, which puts
                // the role with 3 first. Equal values keep their incoming order because
                // Collections.sort is stable.
                return o1.getOrderNum() - o2.getOrderNum();
            }
        });
        // 排序后移除第 25 项
        if (conversations.size() > 24) {
            conversations.remove(24);
        }
        return conversations;
    }

    /**
     * Must run after ButterKnife.bind, because aiConversationList is null until the binding sets
     * it.
     */
    private void setupRecyclerView() {
        aiConversationList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemChildClickListener(itemChildClickListener);

        aiConversationList.setAdapter(adapter);

        // 设置 item 间距
        aiConversationList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a bottom offset of 12dp, converted to pixels, is set, so every row, the
                // last one included, gets a gap below it and none above.
                outRect.set(0, 0, 0, Utils.dip2px(12));
            }
        });
    }

    /**
     * Puts the role's desc in a ChatTextBean as the opening reply and its avatar URL as imgIdKey,
     * passes the role name as TITLE, then records an analytics event named after the role. Unlike
     * the sample questions, it sets no firstAsk and no isReset extra.
     */
    private void openConversation(AIConversation conversation){
        Intent intent;
        ChatTextBean chatTextBean = new ChatTextBean();
        chatTextBean.firstContent = conversation.getDesc();
        chatTextBean.imgIdKey = conversation.getAvatarUrl();
        intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", conversation.getName());
        intent.putExtra("TEXT", chatTextBean);
        startActivity(intent);
        UmengUtil.exportEvent("AI工具", conversation.getName());
    }

    private void loadData() {
        loadConversations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_conversation, container, false);
        // Binding has to come first, since setupRecyclerView uses the bound list field. loadData
        // may start before the list is set up because its callback only touches the adapter field.
        ButterKnife.bind(this, view);
        setBarForView(view.findViewById(R.id.ai_conversation_title));
        loadData();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @OnClick({R.id.sample_text, R.id.question_0, R.id.question_1, R.id.question_2})
    public void onViewClicked(View view) {
        ChatTextBean chatTextBean;
        Intent intent;

        // Each sample case builds a ChatTextBean from a question and a prewritten answer and opens
        // ChatActivity with isReset set to true. The sample_text case uses a fixed question, while
        // the three question views supply the text they currently display.
        switch (view.getId()) {
            case R.id.sample_text:
                // 场景示例一
                chatTextBean = new ChatTextBean();
                chatTextBean.firstAsk = "减肥餐如何搭配？";
                chatTextBean.firstContent = "减肥餐的搭配需要考虑到营养均衡和热量控制。以下是一些减肥餐的搭配建议：\n\n1. 早餐：燕麦粥（燕麦、小米、红豆、黑米等杂粮）、鸡蛋、水果（如苹果、葡萄柚等）。\n\n2. 午餐：鸡胸肉、蔬菜沙拉（生菜、番茄、黄瓜、胡萝卜等）、糙米饭或全麦面包。\n\n3. 晚餐：清蒸鱼、绿叶蔬菜（如菠菜、西兰花等）、红薯或紫薯。";
                intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("TITLE", "百晓生示例一");
                intent.putExtra("TEXT", chatTextBean);
                intent.putExtra("isReset", true);
                startActivity(intent);
                break;
            case R.id.question_0:
                // 场景示例二
                chatTextBean = new ChatTextBean();
                chatTextBean.firstAsk = question0.getText().toString();
                chatTextBean.firstContent = "诺贝尔奖是根据瑞典化学家阿尔弗雷德·诺贝尔的遗嘱于1901年开始每年颁发的五个奖项，包括：物理学奖、化学奖、和平奖、生理学或医学奖和文学奖。这五个奖项分别由瑞典皇家科学院、瑞典皇家工业和自然科学院、瑞典皇家卡罗林外科医院、瑞典文学院和挪威诺贝尔委员会颁发。";
                intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("TITLE", "百晓生示例二");
                intent.putExtra("TEXT", chatTextBean);
                intent.putExtra("isReset", true);
                startActivity(intent);
                break;
            case R.id.question_1:
                // 场景示例三
                chatTextBean = new ChatTextBean();
                chatTextBean.firstAsk = question1.getText().toString();
                chatTextBean.firstContent = "中国GDP排名前十的城市分别是：重庆、上海、北京、广州、深圳、苏州、成都、杭州、武汉和南京。这些城市都是中国经济发展的重要城市，拥有强大的经济实力和良好的发展前景。";
                intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("TITLE", "百晓生示例三");
                intent.putExtra("TEXT", chatTextBean);
                intent.putExtra("isReset", true);
                startActivity(intent);
                break;
            case R.id.question_2:
                // 场景示例四
                chatTextBean = new ChatTextBean();
                chatTextBean.firstAsk = question2.getText().toString();
                chatTextBean.firstContent = "人的智商通常根据韦克斯勒成人和儿童智力量表（WISC, WAIS）等进行划分。韦克斯勒成人和儿童智力量表是智力测试的一种标准工具，它包括言语、常识、算术、词汇和背数等五个分测验。根据这个量表，人的智商可以分为不同的等级，包括：\n\n1. 低智商：智商低于70，属于智力低下，可能存在记忆力、认知能力、思维等方面的问题。\n\n2. 中等水平智商：智商在70-90之间，属于正常水平，这个水平的人在日常生活和工作中通常能够胜任各种任务。\n\n3. 高智商：智商在90-120之间，属于智力优秀，这个水平的人通常具有较强的学习能力和创造力，能够快速掌握新知识和技能。\n\n4. 超常智商：智商在120以上，属于智力超常，这个水平的人通常具有很高的天赋和潜力，可能在某一领域或多个领域表现出色。\n\n需要注意的是，人的智商是一个相对的概念，不同的人可能会有不同的看法和评估。此外，智商并不是衡量一个人智力水平的唯一标准，其他因素如创造力、实践能力、人际交往能力等同样重要。";
                intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("TITLE", "百晓生示例四");
                intent.putExtra("TEXT", chatTextBean);
                intent.putExtra("isReset", true);
                startActivity(intent);
                break;
            // Clicks from any other view id are ignored.
            default:
                break;
        }

    }
}
