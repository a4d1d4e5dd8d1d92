/*
 * Holds typed references to the views of the activity_ai_id_card_create layout, so callers reach
 * them as fields instead of repeated lookups. The inflate overloads build the view tree from that
 * layout and hand its root to bind. bind finds seven required child views by ID and only then
 * calls the private constructor. Callers that already have an inflated tree can call bind
 * directly. All references are final and set at construction, so a binding always points at one
 * tree.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public final class AiIdCardCreateBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view passed to bind. The cast happens only after all seven
   * lookups succeed, so a missing child is reported before a root of the wrong type would fail the
   * cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView logoTip;

  @NonNull
  public final GradientView createText;

  @NonNull
  public final RoundImageView portrait;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView aiLogoTip;

  @NonNull
  public final RelativeLayout contentView;

  private AiIdCardCreateBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout titleLayout, @NonNull ImageView logoTip, @NonNull GradientView createText,
      @NonNull RoundImageView portrait, @NonNull SwitchButton switchButton,
      @NonNull TextView aiLogoTip, @NonNull RelativeLayout contentView) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.logoTip = logoTip;
    this.createText = createText;
    this.portrait = portrait;
    this.switchButton = switchButton;
    this.aiLogoTip = aiLogoTip;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiIdCardCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiIdCardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent to build the root's
    // layout params without adding it; attaching is done separately just below. If attachToParent
    // is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_ai_id_card_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiIdCardCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labelled block leaves id
    // naming the view that was not found. For example, if ivLogoTip is absent, id still holds
    // R.id.ivLogoTip when the exception message is built.
    missingId: {
      id = R.id.flTitle;
      FrameLayout titleLayout = (FrameLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ivLogoTip;
      ImageView logoTip = (ImageView) rootView.findViewById(id);
      if (logoTip == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      GradientView createText = (GradientView) rootView.findViewById(id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_portrait_ri;
      RoundImageView portrait = (RoundImageView) rootView.findViewById(id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.m_switch_iv;
      SwitchButton switchButton = (SwitchButton) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvAILogoTip;
      TextView aiLogoTip = (TextView) rootView.findViewById(id);
      if (aiLogoTip == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout contentView = (RelativeLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      return new AiIdCardCreateBinding((ConstraintLayout) rootView, titleLayout, logoTip,
          createText, portrait, switchButton, aiLogoTip, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
