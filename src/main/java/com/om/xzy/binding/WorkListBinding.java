/*
 * Binds the activity_work_list layout, exposing a ListView, an EditText and a TextView under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves the three views in order
 * and throws, naming the id, for the first one missing.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class WorkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ListView audioList;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView nextText;

  private WorkListBinding(@NonNull LinearLayout rootLayout,
      @NonNull ListView audioList, @NonNull EditText inputEdit, @NonNull TextView nextText) {
    this.rootLayout = rootLayout;
    this.audioList = audioList;
    this.inputEdit = inputEdit;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done on the next lines, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the view that was not
    // found.
    missingId: {
      id = R.id.m_audio_lv;
      ListView audioList = rootView.findViewById(id);
      if (audioList == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // The same id name is cast to ChineseNumberEditText in ExtractWordBinding. Each bind
      // searches only under its own root, so the two layouts do not conflict.
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_next_tv;
      TextView nextText = rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WorkListBinding((LinearLayout) rootView, audioList, inputEdit, nextText);
    }
    // Only reached through a break. The message names the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
