/*
 * Binds the delivery_card_additional_info layout, a LinearLayout root with two included
 * sub-layouts that each get their own binding class. bind finds the root view of each include by
 * ID and passes it to that class's bind, so the outer binding holds nested bindings rather than
 * plain views, and is built only when both includes are present.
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

public final class DeliveryCardAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainer;

  @NonNull
  public final TriagePlanCitizenIndicationBinding triageIndicationContainer;

  private DeliveryCardAdditionalInfoBinding(@NonNull LinearLayout rootView,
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
  public static DeliveryCardAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryCardAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is returned unattached, so a true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.delivery_card_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCardAdditionalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.risk_behaviour_indicator_container;
      View riskBehaviourIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      RiskBehaviourAssessmentIndicatorViewBinding riskBehaviourIndicatorContainerBinding;
      // A found container is wrapped by the nested class's bind; a null one leaves id on the risk
      // behaviour container and jumps to the throw.
      if (riskBehaviourIndicatorContainer != null) {
        riskBehaviourIndicatorContainerBinding = RiskBehaviourAssessmentIndicatorViewBinding.bind(riskBehaviourIndicatorContainer);
      }
      else {
        break missingId;
      }

      id = R.id.triage_indication_container;
      View triageIndicationContainer = ViewBindings.findChildViewById(rootView, id);
      TriagePlanCitizenIndicationBinding triageIndicationContainerBinding;
      if (triageIndicationContainer != null) {
        triageIndicationContainerBinding = TriagePlanCitizenIndicationBinding.bind(triageIndicationContainer);
      }
      else {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException; both nested
      // bindings describe parts of this same view tree.
      return new DeliveryCardAdditionalInfoBinding((LinearLayout) rootView,
          riskBehaviourIndicatorContainerBinding, triageIndicationContainerBinding);
    }
    // Reached only via a break; getResourceName converts the failing numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
