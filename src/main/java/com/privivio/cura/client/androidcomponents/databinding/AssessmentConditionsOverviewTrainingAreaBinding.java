/*
 * Binds the row layout assessment_conditions_overview_training_area, a LinearLayout with follow-up
 * and notes texts and a nested timestamp layout, to public fields. The inflate overloads create
 * the view and call bind. bind finds each required child by ID in a set order and throws on the
 * first one that cannot be found.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;

public final class AssessmentConditionsOverviewTrainingAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaFollowup;

  /**
   * Points at the root LinearLayout itself, the same view getRoot returns, rather than at a child.
   */
  @NonNull
  public final LinearLayout areaItem;

  @NonNull
  public final TextView areaNotes;

  @NonNull
  public final TimestampLayoutBinding areaTimestamp;

  private AssessmentConditionsOverviewTrainingAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaFollowup, @NonNull LinearLayout areaItem, @NonNull TextView areaNotes,
      @NonNull TimestampLayoutBinding areaTimestamp) {
    this.rootView = rootView;
    this.areaFollowup = areaFollowup;
    this.areaItem = areaItem;
    this.areaNotes = areaNotes;
    this.areaTimestamp = areaTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewTrainingAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewTrainingAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_overview_training_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewTrainingAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break from this labelled block carries the
    // absent child's ID to the error path. Only a complete set of children reaches the return.
    missingId: {
      id = R.id.area_followup;
      TextView areaFollowup = ViewBindings.findChildViewById(rootView, id);
      if (areaFollowup == null) {
        break missingId;
      }

      // Cast only after area_followup is found, so a root without that child fails on the missing
      // ID before its class is checked.
      LinearLayout areaItem = (LinearLayout) rootView;

      id = R.id.area_notes;
      TextView areaNotes = ViewBindings.findChildViewById(rootView, id);
      if (areaNotes == null) {
        break missingId;
      }

      id = R.id.area_timestamp;
      View areaTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (areaTimestamp == null) {
        break missingId;
      }
      // The found timestamp view is not stored directly; it is wrapped in a
      // TimestampLayoutBinding, and that nested binding becomes the areaTimestamp field.
      TimestampLayoutBinding binding_areaTimestamp = TimestampLayoutBinding.bind(areaTimestamp);

      return new AssessmentConditionsOverviewTrainingAreaBinding((LinearLayout) rootView,
          areaFollowup, areaItem, areaNotes, binding_areaTimestamp);
    }
    // Example: with area_followup found but area_notes missing, id holds R.id.area_notes,
    // area_timestamp is never searched, and the message ends with area_notes' full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
