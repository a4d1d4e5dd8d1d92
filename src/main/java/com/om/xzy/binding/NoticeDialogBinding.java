/*
 * Holds typed references to the views of the dialog_notice layout, whose root is a RelativeLayout,
 * so callers can reach its six child views without doing their own lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child by id and constructs the
 * binding only when all six are present; callers may also call bind directly on a tree they
 * inflated themselves. Every field is final and is set once in the private constructor, so a
 * binding keeps referring to the same views.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class NoticeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final ImageView speakIv;

  @NonNull
  public final LinearLayout sureLl;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tipTv;

  private NoticeDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView closeIv,
      @NonNull ImageView noticeIv, @NonNull ImageView speakIv, @NonNull LinearLayout sureLl,
      @NonNull TextView sureTv, @NonNull TextView tipTv) {
    this.root = root;
    this.closeIv = closeIv;
    this.noticeIv = noticeIv;
    this.speakIv = speakIv;
    this.sureLl = sureLl;
    this.sureTv = sureTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachment off returns the layout root itself, with layout
    // params taken from the parent when one is given. Attaching is done separately, so passing
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_notice_iv;
      ImageView noticeIv = rootView.findViewById(id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.m_speak_iv;
      ImageView speakIv = rootView.findViewById(id);
      if (speakIv == null) {
        break missingId;
      }

      id = R.id.m_sure_ll;
      LinearLayout sureLl = rootView.findViewById(id);
      if (sureLl == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new NoticeDialogBinding((RelativeLayout) rootView, closeIv, noticeIv, speakIv, sureLl,
          sureTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
