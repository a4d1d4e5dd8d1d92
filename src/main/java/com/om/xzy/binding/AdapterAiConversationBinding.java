/*
 * Binds a layout with a ConstraintLayout root to four child views: a CircleImageView, two
 * TextViews and a Button. inflate creates the view tree and forwards its root to bind. bind
 * resolves each child by id in a fixed order, then either returns a filled instance or throws
 * naming the first id it could not find. The fields are final, so an instance keeps referring to
 * the views found at bind time.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.CircleImageView;
import com.om.app.R;

public final class AdapterAiConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView aiHeadPortrait;

  @NonNull
  public final TextView aiName;

  @NonNull
  public final TextView aiSynopsis;

  @NonNull
  public final Button aiTalk;

  private AdapterAiConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView aiHeadPortrait, @NonNull TextView aiName, @NonNull TextView aiSynopsis,
      @NonNull Button aiTalk) {
    this.rootView = rootView;
    this.aiHeadPortrait = aiHeadPortrait;
    this.aiName = aiName;
    this.aiSynopsis = aiSynopsis;
    this.aiTalk = aiTalk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ai_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiConversationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run in the order ai_head_portrait, ai_name, ai_synopsis, ai_talk. If both ai_name and
    // ai_talk were absent, the error reports ai_name, because the first break ends the lookups.
    missingId: {
      id = R.id.ai_head_portrait;
      CircleImageView aiHeadPortrait = rootView.findViewById(id);
      if (aiHeadPortrait == null) {
        break missingId;
      }

      id = R.id.ai_name;
      TextView aiName = rootView.findViewById(id);
      if (aiName == null) {
        break missingId;
      }

      id = R.id.ai_synopsis;
      TextView aiSynopsis = rootView.findViewById(id);
      if (aiSynopsis == null) {
        break missingId;
      }

      id = R.id.ai_talk;
      Button aiTalk = rootView.findViewById(id);
      if (aiTalk == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new AdapterAiConversationBinding((ConstraintLayout) rootView, aiHeadPortrait, aiName,
          aiSynopsis, aiTalk);
    }
    // getResourceName gives a full name of the form package:id/entry, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
