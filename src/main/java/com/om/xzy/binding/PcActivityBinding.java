/*
 * Binds the activity_pc layout, whose LinearLayout root holds three required TextViews, to final
 * typed fields. inflate creates the tree and calls bind. bind checks the three ids in the order
 * copy_link_tv, link_tv, pc_name_tv and throws on the first one that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class PcActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView copyLinkTv;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final TextView pcNameTv;

  private PcActivityBinding(@NonNull LinearLayout root, @NonNull TextView copyLinkTv,
      @NonNull TextView linkTv, @NonNull TextView pcNameTv) {
    this.root = root;
    this.copyLinkTv = copyLinkTv;
    this.linkTv = linkTv;
    this.pcNameTv = pcNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false creates the root detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.copy_link_tv;
      TextView copyLinkTv = rootView.findViewById(id);
      if (copyLinkTv == null) {
        break missingId;
      }

      // For example, if copy_link_tv is found but link_tv is absent, id still holds R.id.link_tv
      // when the break runs. The message then names link_tv, and pc_name_tv is never searched.
      id = R.id.link_tv;
      TextView linkTv = rootView.findViewById(id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.pc_name_tv;
      TextView pcNameTv = rootView.findViewById(id);
      if (pcNameTv == null) {
        break missingId;
      }

      return new PcActivityBinding((LinearLayout) rootView, copyLinkTv, linkTv, pcNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
