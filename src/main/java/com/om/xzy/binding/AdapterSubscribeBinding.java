/*
 * Gives typed access to the four TextViews of the adapter_subscribe layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which checks desc, question_tv, trade and
 * type_tv in that order. It constructs the binding only when all four are found. A layout missing
 * any of them makes bind throw instead of returning a partial binding, so the public fields are
 * never null.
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

public final class AdapterSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView tradeText;

  @NonNull
  public final TextView typeText;

  private AdapterSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView questionText, @NonNull TextView tradeText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.description = description;
    this.questionText = questionText;
    this.tradeText = tradeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so inflate returns the layout root itself. The addView below
    // then attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below.
    missingId: {
      id = R.id.desc;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.question_tv;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.trade;
      TextView tradeText = rootView.findViewById(id);
      if (tradeText == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new AdapterSubscribeBinding((LinearLayout) rootView, description, questionText,
          tradeText, typeText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
