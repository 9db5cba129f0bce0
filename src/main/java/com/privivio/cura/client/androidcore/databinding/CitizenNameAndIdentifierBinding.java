/*
 * Binds the citizen_name_and_identifier layout, a LinearLayout whose children include two included
 * sub-layouts that get their own binding objects. inflate creates the layout and hands it to bind.
 * bind finds each child by id in order, wraps the two included views in their binding types, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;

public final class CitizenNameAndIdentifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView citizenLocationIcon;

  @NonNull
  public final TextView citizenNameAndId;

  /**
   * Not a view but the binding of the included layout found under
   * citizen_risk_behaviour_small_indicator; that layout's views are reached through it.
   */
  @NonNull
  public final RiskBehaviourAssessmentSmallIndicatorViewBinding citizenRiskBehaviourSmallIndicator;

  @NonNull
  public final TriagePlanSmallIndicatorViewBinding citizenTriagePlanChip;

  private CitizenNameAndIdentifierBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView citizenLocationIcon, @NonNull TextView citizenNameAndId,
      @NonNull RiskBehaviourAssessmentSmallIndicatorViewBinding citizenRiskBehaviourSmallIndicator,
      @NonNull TriagePlanSmallIndicatorViewBinding citizenTriagePlanChip) {
    this.rootView = rootView;
    this.citizenLocationIcon = citizenLocationIcon;
    this.citizenNameAndId = citizenNameAndId;
    this.citizenRiskBehaviourSmallIndicator = citizenRiskBehaviourSmallIndicator;
    this.citizenTriagePlanChip = citizenTriagePlanChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenNameAndIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenNameAndIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params, and attaches by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.citizen_name_and_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenNameAndIdentifierBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the lookup that failed, and the code after the
    // block turns that id into a resource name.
    missingId: {
      id = R.id.citizen_location_icon;
      IconicsImageView citizenLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (citizenLocationIcon == null) {
        break missingId;
      }

      id = R.id.citizen_name_and_id;
      TextView citizenNameAndId = ViewBindings.findChildViewById(rootView, id);
      if (citizenNameAndId == null) {
        break missingId;
      }

      id = R.id.citizen_risk_behaviour_small_indicator;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View citizenRiskBehaviourSmallIndicator = ViewBindings.findChildViewById(rootView, id);
      if (citizenRiskBehaviourSmallIndicator == null) {
        break missingId;
      }
      // The included layout's own binding is built from the found view, and only after the null
      // check above has passed.
      RiskBehaviourAssessmentSmallIndicatorViewBinding binding_citizenRiskBehaviourSmallIndicator = RiskBehaviourAssessmentSmallIndicatorViewBinding.bind(citizenRiskBehaviourSmallIndicator);

      id = R.id.citizen_triage_plan_chip;
      View citizenTriagePlanChip = ViewBindings.findChildViewById(rootView, id);
      if (citizenTriagePlanChip == null) {
        break missingId;
      }
      TriagePlanSmallIndicatorViewBinding binding_citizenTriagePlanChip = TriagePlanSmallIndicatorViewBinding.bind(citizenTriagePlanChip);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CitizenNameAndIdentifierBinding((LinearLayout) rootView, citizenLocationIcon,
          citizenNameAndId, binding_citizenRiskBehaviourSmallIndicator,
          binding_citizenTriagePlanChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
