/*
 * Binds the seven child views of the fragment_local_music layout, whose root is a LinearLayout, to
 * typed fields; they include a ListView and an EditText. Either inflate overload inflates that
 * layout and hands its root to bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first absent id; otherwise it constructs the binding. getRoot
 * then returns the view bind was given.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.om.app.R;

public final class FragmentLocalMusicBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final LinearLayout deleteLayout;

    @androidx.annotation.NonNull
    public final LinearLayout emptyLayout;

    /**
     * Uses the same id as the ChineseNumberEditText in ActivitySubtitleBinding but is cast here to
     * a plain EditText. Because findViewById searches only the given root, each binding gets the
     * view from its own layout.
     */
    @androidx.annotation.NonNull
    public final EditText inputEt;

    @androidx.annotation.NonNull
    public final TextView leftTv;

    @androidx.annotation.NonNull
    public final ListView musicList;

    @androidx.annotation.NonNull
    public final TextView rightTv;

    @androidx.annotation.NonNull
    public final LinearLayout searchLayout;

    /**
     * Called only from bind once all lookups succeed, so every field is non-null.
     */
    private FragmentLocalMusicBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
            @androidx.annotation.NonNull LinearLayout deleteLayout,
            @androidx.annotation.NonNull LinearLayout emptyLayout,
            @androidx.annotation.NonNull EditText inputEt,
            @androidx.annotation.NonNull TextView leftTv,
            @androidx.annotation.NonNull ListView musicList,
            @androidx.annotation.NonNull TextView rightTv,
            @androidx.annotation.NonNull LinearLayout searchLayout) {
        this.rootLayout = rootLayout;
        this.deleteLayout = deleteLayout;
        this.emptyLayout = emptyLayout;
        this.inputEt = inputEt;
        this.leftTv = leftTv;
        this.musicList = musicList;
        this.rightTv = rightTv;
        this.searchLayout = searchLayout;
    }

    /**
     * id holds the current lookup when a break leaves the labelled block. With m_delete_ll and
     * m_empty_ll found but m_input_et missing, the message is built from R.id.m_input_et, and the
     * four later lookups never run.
     */
    @androidx.annotation.NonNull
    public static FragmentLocalMusicBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.m_delete_ll;
            LinearLayout deleteLayout = (LinearLayout) rootView.findViewById(id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.m_empty_ll;
            LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            EditText inputEt = (EditText) rootView.findViewById(id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.m_left_tv;
            TextView leftTv = (TextView) rootView.findViewById(id);
            if (leftTv == null) {
                break missingId;
            }

            id = R.id.m_music_lv;
            ListView musicList = (ListView) rootView.findViewById(id);
            if (musicList == null) {
                break missingId;
            }

            id = R.id.m_right_tv;
            TextView rightTv = (TextView) rootView.findViewById(id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.m_search_ll;
            LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException unless the inflated root is a
            // LinearLayout.
            return new FragmentLocalMusicBinding((LinearLayout) rootView, deleteLayout, emptyLayout,
                    inputEt, leftTv, musicList, rightTv, searchLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static FragmentLocalMusicBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * attachToParent only controls the manual addView below, because the inflater itself never
     * attaches; true with a null parent fails at addView.
     */
    @androidx.annotation.NonNull
    public static FragmentLocalMusicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_local_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
