/*
 * Binds the fragment_chat layout's views to typed fields: a NestedScrollView, an input EditText,
 * send ImageView and LinearLayout, a photo ImageView, a SlideRecyclerView, a plain RecyclerView
 * and a TextView under tv_stop_answer. Each inflate path ends in bind, which resolves the eight
 * ids in a fixed order. bind constructs the binding with the LinearLayout root only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id, and the
 * fields stay final after construction.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.SlideRecyclerView;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView creativeResultsScrollview;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final ImageView sendIv;

  @NonNull
  public final LinearLayout sendLl;

  @NonNull
  public final ImageView photoFetchIv;

  /**
   * Typed as SlideRecyclerView rather than RecyclerView, so that class's own members are reachable
   * without a cast.
   */
  @NonNull
  public final SlideRecyclerView recyclerView;

  /**
   * A standard RecyclerView under send_bottom_recycler, separate from the SlideRecyclerView above.
   */
  @NonNull
  public final RecyclerView sendBottomRecycler;

  @NonNull
  public final TextView tvStopAnswer;

  private FragmentChatBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView creativeResultsScrollview, @NonNull EditText inputEt,
      @NonNull ImageView sendIv, @NonNull LinearLayout sendLl, @NonNull ImageView photoFetchIv,
      @NonNull SlideRecyclerView recyclerView, @NonNull RecyclerView sendBottomRecycler,
      @NonNull TextView tvStopAnswer) {
    this.rootView = rootView;
    this.creativeResultsScrollview = creativeResultsScrollview;
    this.inputEt = inputEt;
    this.sendIv = sendIv;
    this.sendLl = sendLl;
    this.photoFetchIv = photoFetchIv;
    this.recyclerView = recyclerView;
    this.sendBottomRecycler = sendBottomRecycler;
    this.tvStopAnswer = tvStopAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root, not the parent, for bind. Attaching needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.creative_results_scrollview;
      // Lookups follow this order, so with several views absent, the first one here is the one
      // reported.
      NestedScrollView creativeResultsScrollview = rootView.findViewById(id);
      if (creativeResultsScrollview == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_send_iv;
      ImageView sendIv = rootView.findViewById(id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.m_send_ll;
      LinearLayout sendLl = rootView.findViewById(id);
      if (sendLl == null) {
        break missingId;
      }

      id = R.id.photo_fetch_iv;
      ImageView photoFetchIv = rootView.findViewById(id);
      if (photoFetchIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic result is cast on assignment. A view under recycler_view that is not a
      // SlideRecyclerView throws ClassCastException.
      SlideRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_bottom_recycler;
      // A SlideRecyclerView here would also pass this RecyclerView assignment only if that class
      // extends RecyclerView; otherwise any RecyclerView subclass fits.
      RecyclerView sendBottomRecycler = rootView.findViewById(id);
      if (sendBottomRecycler == null) {
        break missingId;
      }

      id = R.id.tv_stop_answer;
      TextView tvStopAnswer = rootView.findViewById(id);
      if (tvStopAnswer == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; it is reached only after all
      // eight views are found.
      return new FragmentChatBinding((LinearLayout) rootView, creativeResultsScrollview, inputEt,
          sendIv, sendLl, photoFetchIv, recyclerView, sendBottomRecycler, tvStopAnswer);
    }
    // Example: if tv_stop_answer alone is missing, id equals R.id.tv_stop_answer here, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
