/*
 * Binds the row layout assessment_conditions_overview_health_area to public fields. The row is a
 * LinearLayout with a follow-up text, a notes text and a nested timestamp layout. bind finds each
 * required child by ID in a fixed order and fails on the first one that is absent. The inflate
 * overloads only create the view and then call bind.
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

public final class AssessmentConditionsOverviewHealthAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaFollowup;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns, not to a child.
   */
  @NonNull
  public final LinearLayout areaItem;

  @NonNull
  public final TextView areaNotes;

  @NonNull
  public final TimestampLayoutBinding areaTimestamp;

  private AssessmentConditionsOverviewHealthAreaBinding(@NonNull LinearLayout rootView,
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
  public static AssessmentConditionsOverviewHealthAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewHealthAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_overview_health_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewHealthAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it naming the
    // child that was not found. The block returns a binding only if all three lookups succeed.
    missingId: {
      id = R.id.area_followup;
      TextView areaFollowup = ViewBindings.findChildViewById(rootView, id);
      if (areaFollowup == null) {
        break missingId;
      }

      // This cast runs only after area_followup is found, so a root lacking that child reports the
      // missing ID before its class is ever checked.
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
      TimestampLayoutBinding binding_areaTimestamp = TimestampLayoutBinding.bind(areaTimestamp);

      return new AssessmentConditionsOverviewHealthAreaBinding((LinearLayout) rootView,
          areaFollowup, areaItem, areaNotes, binding_areaTimestamp);
    }
    // Example: with area_followup and area_notes present but area_timestamp absent, id still holds
    // R.id.area_timestamp. The thrown message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
