/*
 * Shows one page of home-screen tools as a two-column grid and opens the matching screen when a
 * tile is tapped. newInstance stores a page index in the arguments. onCreateView inflates the
 * layout, binds views, registers with the event bus and calls initData, which reads that index,
 * fills the list from one of five Utils lists and wires up the adapter. A tap goes through
 * itemClickListener to onSortItemClick, which switches on the tile title. Known titles start a
 * dedicated activity, sometimes with an "index" or "key" extra. Any other title falls to
 * toActivity, which opens Create2Activity with data looked up by that title. Every path logs an
 * enter event under the same category string.
 */
package com.om.xzy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.app.manager.SortDataManager;
import com.om.xzy.requests.bean.ExampleBean;
import com.om.xzy.requests.bean.SortInfo;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.PCActivity;
import com.om.xzy.ui.activity.create.Create2Activity;
import com.om.xzy.ui.activity.create.LongTextWriteActivity;
import com.om.xzy.ui.activity.create.WritingIllustrationsActivity;
import com.om.xzy.ui.activity.draw.AIIDCardsActivity;
import com.om.xzy.ui.activity.home.AIContinueActivity;
import com.om.xzy.ui.activity.home.ExpandAbbActivity;
import com.om.xzy.ui.activity.home.RemoveWatermarkActivity;
import com.om.xzy.ui.activity.home.TeleprompterActivity;
import com.om.xzy.ui.activity.tools.PDFToOtherActivity;
import com.om.xzy.ui.activity.tools.PPTToOtherActivity;
import com.om.xzy.ui.activity.tools.WordToOtherActivity;
import com.om.xzy.ui.activity.video.DancingPhotosActivity;
import com.om.xzy.ui.activity.video.ImageToVideoActivity;
import com.om.xzy.ui.activity.video.VideoAddSubTitlesActivity;
import com.om.xzy.ui.activity.video.VideoFormatActivity;
import com.om.xzy.ui.activity.video.VideoRemoveSubtitlesActivity;
import com.om.xzy.ui.activity.video.VideoToSubtitlesActivity;
import com.om.xzy.ui.activity.video.VocalSplitActivity;
import com.om.xzy.ui.adapter.recyclerview.HomeSortAdapter;
import com.om.xzy.utils.UmengUtil;
import com.om.xzy.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeSortFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that, so initData must run after
     * the bind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Backing list handed to the adapter; initData clears and refills it.
     */
    private List<TextBean> sortInfoList = new ArrayList<>();
    /**
     * Final, so every initData call reuses this one adapter instance.
     */
    private final HomeSortAdapter adapter = new HomeSortAdapter();
    /**
     * Page number read from the arguments: 0 to 4 each pick a list, and any other value leaves the
     * grid empty.
     */
    int index;
    /**
     * Kept in a field so the same listener instance is attached each time; its adapter parameter
     * shadows the field of the same name.
     */
    private final OnItemClickListener itemClickListener = (adapter, view, position) -> {
        onSortItemClick(adapter, view, position);
    };


    /**
     * Looks up the SortInfo for the title in the SortDataManager singleton and passes its title,
     * promptId, creators and, when present, examples to Create2Activity. The list casts to
     * Serializable throw ClassCastException if the runtime list class does not implement it.
     */
    private void toActivity(Intent intent, String title) {
        SortInfo sortInfo = SortDataManager.getInstance().getSortInfo(title);
        // setClass sets the target here; the intent passed in from onSortItemClick is newly
        // created and has no component yet.
        intent.setClass(getActivity(), Create2Activity.class);
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);
        intent.putExtra("creaters", (Serializable) sortInfo.creaters);
        List<ExampleBean> examples = sortInfo.example;
        // When examples is null the extra is left out entirely, so the receiver sees it absent
        // rather than null.
        if (examples != null) {
            intent.putExtra("examples", (Serializable) examples);
        }
        // The logged label is the title from SortInfo, not the tile's own title, and it is logged
        // before the activity starts.
        UmengUtil.enterEvent("\u9996\u9875", sortInfo.title);
        startActivity(intent);
    }

    private void initData() {
        // The index comes from the arguments written by newInstance.
        index = getArguments().getInt("index");
        // Clearing first stops a repeat call from appending a second copy of the tiles.
        sortInfoList.clear();
        switch (index) {
            case 0:
                sortInfoList.addAll(Utils.getHomeSortList1());
                break;
            case 1:
                sortInfoList.addAll(Utils.getHomeSortList2());
                break;
            case 2:
                sortInfoList.addAll(Utils.getHomeSortList3());
                break;
            case 3:
                sortInfoList.addAll(Utils.getHomeSortList4());
                break;
            case 4:
                sortInfoList.addAll(Utils.getHomeSortList5());
                break;
        }
        adapter.setList(sortInfoList);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // Two columns: for example, 5 tiles fill three rows, with the last row holding one tile.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    /**
     * Gets the tapped TextBean from the adapter passed in by the listener and dispatches on its
     * title. A String switch matches with equals, so a title must match a case label exactly;
     * otherwise it goes to default.
     */
    private void onSortItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        TextBean textBean = (TextBean) adapter.getItem(position);
        switch (textBean.getTitle()) {
            // Each dedicated case sets the activity, starts it, then logs an event whose label
            // usually repeats the case title.
            case "\u4eba\u58f0\u5206\u79bb":
                intent.setClass(getActivity(), VocalSplitActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u4eba\u58f0\u5206\u79bb");
                break;
            case "\u6587\u7ae0\u7eed\u5199":
                intent.setClass(getActivity(), AIContinueActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u6587\u7ae0\u7eed\u5199");
                break;
            case "\u53bb\u6c34\u5370":
                intent.setClass(getActivity(), RemoveWatermarkActivity.class);
                startActivity(intent);
                // Here the logged label differs from the case label, unlike most other cases.
                UmengUtil.enterEvent("\u9996\u9875", "\u89c6\u9891\u53bb\u6c34\u5370");
                break;
            case "\u6587\u7ae0\u6269\u5199":
                intent.setClass(getActivity(), ExpandAbbActivity.class);
                // ExpandAbbActivity serves two tiles; the "index" extra is 0 here and 1 in the
                // next case.
                intent.putExtra("index", 0);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u6587\u7ae0\u6269\u5199");
                break;
            case "\u6587\u7ae0\u7f29\u5199":
                intent.setClass(getActivity(), ExpandAbbActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u6587\u7ae0\u7f29\u5199");
                break;
            case "\u63d0\u8bcd\u5668":
                intent.setClass(getActivity(), TeleprompterActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u63d0\u8bcd\u5668");
                break;
            case "\u7167\u7247\u8df3\u821e":
                intent.setClass(getActivity(), DancingPhotosActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u7167\u7247\u8df3\u821e");
                break;
            case "\u957f\u6587\u672c\u5199\u4f5c":
                intent.setClass(getActivity(), LongTextWriteActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u957f\u6587\u672c\u5199\u4f5c");
                break;
            case "\u56fe\u6587\u521b\u4f5c":
                intent.setClass(getActivity(), WritingIllustrationsActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u56fe\u6587\u521b\u4f5c");
                break;
            case "AI\u8bc1\u4ef6\u7167":
                intent.setClass(getActivity(), AIIDCardsActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "AI\u8bc1\u4ef6\u7167");
                break;
            case "\u7535\u8111\u7248":
                intent.setClass(getActivity(), PCActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u7535\u8111\u7248");
                break;
            case "\u89c6\u9891\u8f6c\u5b57\u5e55":
                intent.setClass(getActivity(), VideoToSubtitlesActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u89c6\u9891\u8f6c\u5b57\u5e55");
                break;
            case "\u56fe\u751f\u89c6\u9891":
                intent.setClass(getActivity(), ImageToVideoActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u56fe\u751f\u89c6\u9891");
                break;
            case "\u89c6\u9891\u52a0\u5b57\u5e55":
                intent.setClass(getActivity(), VideoAddSubTitlesActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u89c6\u9891\u52a0\u5b57\u5e55");
                break;
            case "\u89c6\u9891\u53bb\u5b57\u5e55":
                intent.setClass(getActivity(), VideoRemoveSubtitlesActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u89c6\u9891\u53bb\u5b57\u5e55");
                break;
            case "\u89c6\u9891\u683c\u5f0f\u8f6c\u6362":
                intent.setClass(getActivity(), VideoFormatActivity.class);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "\u89c6\u9891\u683c\u5f0f\u8f6c\u6362");
                break;
            case "PDF\u8f6cWord":
                // These document-tool cases use requireActivity() instead of getActivity(), which
                // throws IllegalStateException when the fragment is detached instead of passing
                // null.
                intent.setClass(requireActivity(), PDFToOtherActivity.class);
                // The "key" extra tells apart the tiles that share PDFToOtherActivity: 1, 2 and 3
                // in these three cases and 0 in a later one.
                intent.putExtra("key", 1);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "PDF\u8f6cWord");
                break;
            case "PDF\u8f6cExcel":
                intent.setClass(requireActivity(), PDFToOtherActivity.class);
                intent.putExtra("key", 2);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "PDF\u8f6cExcel");
                break;
            case "PDF\u8f6c\u56fe\u7247":
                intent.setClass(requireActivity(), PDFToOtherActivity.class);
                intent.putExtra("key", 3);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "PDF\u8f6c\u56fe\u7247");
                break;
            case "Word\u8f6cPDF":
                intent.setClass(requireActivity(), WordToOtherActivity.class);
                // WordToOtherActivity is reached only from this tile, with key 0.
                intent.putExtra("key", 0);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "Word\u8f6cPDF");
                break;
            case "PDF\u8f6cPPT":
                intent.setClass(requireActivity(), PDFToOtherActivity.class);
                intent.putExtra("key", 0);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "PDF\u8f6cPPT");
                break;
            case "PPT\u8f6c\u56fe\u7247":
                intent.setClass(requireActivity(), PPTToOtherActivity.class);
                // PPTToOtherActivity is shared by two tiles: key 1 here and 0 in the next case.
                intent.putExtra("key", 1);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "PPT\u8f6c\u56fe\u7247");
                break;
            case "PPT\u8f6cPDF":
                intent.setClass(requireActivity(), PPTToOtherActivity.class);
                intent.putExtra("key", 0);
                startActivity(intent);
                UmengUtil.enterEvent("\u9996\u9875", "PPT\u8f6cPDF");
                break;

            // Titles that reach here must have a SortInfo in SortDataManager, because toActivity
            // reads its fields directly.
            default:
                // any other title opens the generic creation page
                String title = textBean.getTitle();
                toActivity(intent, title);
                break;
        }
    }

    /**
     * The empty public constructor lets the framework recreate the fragment; the page index
     * travels in the arguments instead.
     */
    public HomeSortFragment() {
    }

    /**
     * Puts the index in a Bundle under "index", the key that initData reads back.
     */
    public static HomeSortFragment newInstance(int index) {
        HomeSortFragment fragment = new HomeSortFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not applied against
        // the container.
        View view = inflater.inflate(R.layout.fragment_home_sort, null);
        // The bind must come before initData, which uses recyclerView.
        ButterKnife.bind(this, view);
        // Registers this fragment with the RxBus singleton so that it can receive events.
        RxBus.get().register(this);
        initData();
        return view;
    }
}
