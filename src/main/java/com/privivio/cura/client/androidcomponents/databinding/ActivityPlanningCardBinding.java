/*
 * Gives typed access to the activity_planning_card layout, whose LinearLayout root also serves as
 * the band item and holds a title and an unscheduled-activities text. inflate builds the tree and
 * hands it to bind, which finds both texts and returns a binding, or throws a NullPointerException
 * naming the first absent ID.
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

public final class ActivityPlanningCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is taken from the root rather than found by ID, so bind has no
   * lookup for it.
   */
  @NonNull
  public final LinearLayout activityPlanningCardBandItem;

  @NonNull
  public final TextView activityPlanningCardBandTitle;

  @NonNull
  public final TextView activityPlanningCardBandUnscheduledActivities;

  private ActivityPlanningCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPlanningCardBandItem,
      @NonNull TextView activityPlanningCardBandTitle,
      @NonNull TextView activityPlanningCardBandUnscheduledActivities) {
    this.rootView = rootView;
    this.activityPlanningCardBandItem = activityPlanningCardBandItem;
    this.activityPlanningCardBandTitle = activityPlanningCardBandTitle;
    this.activityPlanningCardBandUnscheduledActivities = activityPlanningCardBandUnscheduledActivities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root, not the parent. The
    // parent only supplies layout parameters, and addView does any attaching afterwards.
    View root = inflater.inflate(R.layout.activity_planning_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException, not the missing-view error, if the inflated root is not a
      // LinearLayout.
      LinearLayout activityPlanningCardBandItem = (LinearLayout) rootView;

      id = R.id.activity_planning_card_band_title;
      TextView activityPlanningCardBandTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningCardBandTitle == null) {
        break missingId;
      }

      id = R.id.activity_planning_card_band_unscheduled_activities;
      TextView activityPlanningCardBandUnscheduledActivities = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningCardBandUnscheduledActivities == null) {
        break missingId;
      }

      return new ActivityPlanningCardBinding((LinearLayout) rootView, activityPlanningCardBandItem,
          activityPlanningCardBandTitle, activityPlanningCardBandUnscheduledActivities);
    }
    // Reached only through a break, when id holds the lookup that failed. getResourceName turns it
    // into the package:id/name form, so a missing title gives a message ending in
    // id/activity_planning_card_band_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
