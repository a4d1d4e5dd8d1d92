/*
 * Shows subtitle text entries in a vertical list with 10dp of space below each row. Texts passed
 * to addTexts are gathered in the texts list, which lazyLoad hands to the adapter when it sets up
 * the recycler, while updateTexts replaces the adapter's data with the given list and ignores
 * null.
 */
package com.om.xzy.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.om.app.R;
import com.om.xzy.binding.SubTitlesTextPresenter;
import com.om.xzy.requests.bean.SubTitlesText;
import com.om.xzy.ui.adapter.recyclerview.SubtitlesTextAdapter;
import com.om.xzy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SubTitlesTextFragment extends BaseLazyFragment<SubTitlesTextPresenter> {

    @BindView(R.id.subtitles_text_list)
    RecyclerView subtitlesTextRecycler;

    private final SubtitlesTextAdapter textAdapter = new SubtitlesTextAdapter();
    /**
     * This is the backing list passed to the adapter in setupRecycler; addTexts appends to it.
     */
    private final List<SubTitlesText> texts = new ArrayList<>();

    private void setupRecycler() {
        subtitlesTextRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        subtitlesTextRecycler.setAdapter(textAdapter);

        subtitlesTextRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only the bottom side gets spacing, 10dp below every row.
                outRect.set(0, 0, 0, Utils.dip2px(10.0F));
            }
        });

        textAdapter.setNewInstance(texts);
    }

    public void updateTexts(List<SubTitlesText> dataList) {
        // A null list is ignored, so the rows already shown stay in place.
        if (textAdapter != null && dataList != null) {
            textAdapter.setNewInstance(dataList);
        }
    }

    public void addTexts(List<SubTitlesText> dataList) {
        // Appends to the backing list without notifying the adapter.
        texts.addAll(dataList);
    }

    @Override
    public void initView(@NonNull View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void lazyLoad() {
        setupRecycler();
    }
}
