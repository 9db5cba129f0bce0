/*
 * Wraps the risk behaviour assessment card, whose LinearLayout root holds one included indicator
 * layout that gets its own nested binding. inflate passes the new root to bind. bind finds the
 * indicator container, binds it, and throws with its resource name if it is absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CardItemRiskBehaviourAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the indicator layout; its views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainer;

  private CardItemRiskBehaviourAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainer) {
    this.rootView = rootView;
    this.riskBehaviourIndicatorContainer = riskBehaviourIndicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemRiskBehaviourAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemRiskBehaviourAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added below when requested, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.card_item_risk_behaviour_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemRiskBehaviourAssessmentBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so when bind fails, the reported ID is always
    // risk_behaviour_indicator_container.
    missingId: {
      id = R.id.risk_behaviour_indicator_container;
      View riskBehaviourIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourIndicatorContainer == null) {
        break missingId;
      }
      // Built only after the container was found, so the nested bind never receives null from this
      // method.
      RiskBehaviourAssessmentIndicatorViewBinding binding_riskBehaviourIndicatorContainer = RiskBehaviourAssessmentIndicatorViewBinding.bind(riskBehaviourIndicatorContainer);

      // The cast requires the layout's root to be a LinearLayout, matching getRoot's return type.
      return new CardItemRiskBehaviourAssessmentBinding((LinearLayout) rootView,
          binding_riskBehaviourIndicatorContainer);
    }
    // id still holds the container's ID after the break, and getResourceName turns it into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
