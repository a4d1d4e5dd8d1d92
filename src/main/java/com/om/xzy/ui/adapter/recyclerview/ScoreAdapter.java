/*
 * Draws each score entry as a name, a score-out-of-full-score label and a progress bar. The single
 * holder type reads the bean for its position, sizes the bar from the full score, fills it from
 * the parsed score, and picks the bar's drawable from the bean's id.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.app.R;
import com.om.xzy.requests.bean.ScoreBean;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.Utils;

public class ScoreAdapter extends SimpleListAdapter<ScoreBean> {

    /**
     * Nothing here changes this value, so every holder inflates item_score.
     */
    private int layoutResId = R.layout.item_score;

    public ScoreAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScoreViewHolder();
    }

    private final class ScoreViewHolder extends AdapterViewHolder {

        private final TextView nameTv;
        private final TextView scoreTv;
        private final ProgressBar progressBar;

        private ScoreViewHolder() {
            super(layoutResId);
            nameTv = findViewById(R.id.name_tv);
            scoreTv = findViewById(R.id.score_tv);
            progressBar = findViewById(R.id.progress_bar);
        }

        @Override
        public void bind(int position) {
            ScoreBean scoreBean = getItem(position);
            // Logs the whole bean as JSON on each bind.
            com.om.xzy.utils.LogUtils.d(GsonUtils.beanToJson(scoreBean));
            nameTv.setText(scoreBean.getName());
            scoreTv.setText(scoreBean.getScoreAndFullScore());

            // Max is the full score and progress the parsed score, so a score of "72" with full
            // score 100 fills 72% of the bar.
            progressBar.setMax(scoreBean.getFullScore());
            progressBar.setProgress(Utils.string2Int(scoreBean.getScore()));

            // Ids 0 to 5 each map to their own drawable; any other id has no case, so the bar
            // keeps the drawable it already had, which on a recycled holder is the previous row's.
            switch (scoreBean.getId()) {
                case 0:
                    progressBar.setProgressDrawable(getDrawable(R.drawable.progress_score));
                    break;
                case 1:
                    progressBar.setProgressDrawable(getDrawable(R.drawable.progress_score2));
                    break;
                case 2:
                    progressBar.setProgressDrawable(getDrawable(R.drawable.progress_score3));
                    break;
                case 3:
                    progressBar.setProgressDrawable(getDrawable(R.drawable.progress_score4));
                    break;
                case 4:
                    progressBar.setProgressDrawable(getDrawable(R.drawable.progress_score5));
                    break;
                case 5:
                    progressBar.setProgressDrawable(getDrawable(R.drawable.progress_score6));
                    break;
            }
        }
    }

}
