/*
 * Binds a LinearLayout root containing two embedded sub-layouts and exposes each as its own
 * binding object instead of as a view. bind first finds the risk behaviour container and hands it
 * to RiskBehaviourAssessmentIndicatorViewBinding.bind. It then does the same for the triage
 * container with TriagePlanCitizenIndicationBinding.bind. If the first container is missing, the
 * second is never looked up.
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

public final class OtherCardAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with id risk_behaviour_indicator_container.
   */
  @NonNull
  public final RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainer;

  /**
   * Nested binding built from the view with id triage_indication_container, the second lookup in
   * bind.
   */
  @NonNull
  public final TriagePlanCitizenIndicationBinding triageIndicationContainer;

  private OtherCardAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainer,
      @NonNull TriagePlanCitizenIndicationBinding triageIndicationContainer) {
    this.rootView = rootView;
    this.riskBehaviourIndicatorContainer = riskBehaviourIndicatorContainer;
    this.triageIndicationContainer = triageIndicationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCardAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false and then added explicitly, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static OtherCardAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_card_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCardAdditionalInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.risk_behaviour_indicator_container;
      View riskBehaviourIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourIndicatorContainer == null) {
        break missingId;
      }
      // Called before the triage lookup, so a failure inside this nested bind reaches the caller
      // before the triage container is checked at all.
      RiskBehaviourAssessmentIndicatorViewBinding binding_riskBehaviourIndicatorContainer = RiskBehaviourAssessmentIndicatorViewBinding.bind(riskBehaviourIndicatorContainer);

      id = R.id.triage_indication_container;
      View triageIndicationContainer = ViewBindings.findChildViewById(rootView, id);
      if (triageIndicationContainer == null) {
        break missingId;
      }
      TriagePlanCitizenIndicationBinding binding_triageIndicationContainer = TriagePlanCitizenIndicationBinding.bind(triageIndicationContainer);

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new OtherCardAdditionalInfoBinding((LinearLayout) rootView,
          binding_riskBehaviourIndicatorContainer, binding_triageIndicationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
