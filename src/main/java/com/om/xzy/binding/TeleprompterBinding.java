/*
 * Holds typed references to the ten required views of the activity_teleprompter layout, under a
 * LinearLayout root. Either inflate overload builds the layout and passes the root to bind. bind
 * searches for each child in a fixed order and passes the complete set to the private constructor.
 * If any child is missing, bind stops at it and throws a NullPointerException naming its id, so
 * every returned binding has all fields set.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public final class TeleprompterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as LinearLayout because bind assigns the view found under creative_results_scrollview to
   * a LinearLayout local; a view of another class there fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEditText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout createTitleLayout;

  @NonNull
  public final TextView cltText;

  @NonNull
  public final TextView goLineCreateText;

  @NonNull
  public final TextView goTelText;

  /**
   * Private, so instances come only from bind after all ten lookups succeed.
   */
  private TeleprompterBinding(@NonNull LinearLayout root, @NonNull LinearLayout scrollView,
      @NonNull ImageView backImage, @NonNull LinearLayout deleteLayout,
      @NonNull ChineseNumberEditText inputEditText, @NonNull TextView sizeText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout createTitleLayout,
      @NonNull TextView cltText, @NonNull TextView goLineCreateText, @NonNull TextView goTelText) {
    this.root = root;
    this.scrollView = scrollView;
    this.backImage = backImage;
    this.deleteLayout = deleteLayout;
    this.inputEditText = inputEditText;
    this.sizeText = sizeText;
    this.recyclerView = recyclerView;
    this.createTitleLayout = createTitleLayout;
    this.cltText = cltText;
    this.goLineCreateText = goLineCreateText;
    this.goTelText = goTelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeleprompterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeleprompterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent. The
    // parent only supplies layout params, and addView below attaches it on request.
    View root = inflater.inflate(R.layout.activity_teleprompter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeleprompterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block on the first null lookup, skipping the return. The lines after it
    // therefore run only on failure, with id holding the missing view's id.
    missingId: {
      id = R.id.creative_results_scrollview;
      LinearLayout scrollView = rootView.findViewById(R.id.creative_results_scrollview);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backImage = rootView.findViewById(R.id.m_back_iv);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(R.id.m_delete_ll);
      if (deleteLayout == null) {
        break missingId;
      }

      // m_input_et, m_size_tv and recycler_view also appear in PptThemeBinding. findViewById
      // searches only this rootView and its descendants, so the shared names do not mix views
      // between the two bindings.
      id = R.id.m_input_et;
      ChineseNumberEditText inputEditText = rootView.findViewById(R.id.m_input_et);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(R.id.m_size_tv);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if the first six views are present but rl_ai_create_title is not, id is
      // R.id.rl_ai_create_title at the break, and tv_clt, tv_go_line_create and tv_go_tel are not
      // searched.
      id = R.id.rl_ai_create_title;
      LinearLayout createTitleLayout = rootView.findViewById(R.id.rl_ai_create_title);
      if (createTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_clt;
      TextView cltText = rootView.findViewById(R.id.tv_clt);
      if (cltText == null) {
        break missingId;
      }

      id = R.id.tv_go_line_create;
      TextView goLineCreateText = rootView.findViewById(R.id.tv_go_line_create);
      if (goLineCreateText == null) {
        break missingId;
      }

      id = R.id.tv_go_tel;
      TextView goTelText = rootView.findViewById(R.id.tv_go_tel);
      if (goTelText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another type throws ClassCastException
      // here.
      return new TeleprompterBinding((LinearLayout) rootView, scrollView, backImage, deleteLayout,
          inputEditText, sizeText, recyclerView, createTitleLayout, cltText, goLineCreateText,
          goTelText);
    }
    // getResourceName gives the full package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
