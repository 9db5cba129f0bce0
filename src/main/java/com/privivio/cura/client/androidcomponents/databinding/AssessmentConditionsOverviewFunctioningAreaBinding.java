/*
 * Binds one area item of the functioning overview: a root LinearLayout with a follow-up text, a
 * notes text and an included timestamp layout. bind searches for the follow-up text first, then
 * takes the root as areaItem, then looks up the notes and the timestamp. It wraps the timestamp
 * view in a TimestampLayoutBinding. If any search comes back empty, bind throws with the resource
 * name of the ID that was not found.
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

public final class AssessmentConditionsOverviewFunctioningAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the first search in bind, so when it is missing, area_followup is the ID reported
   * even if other views are missing too.
   */
  @NonNull
  public final TextView areaFollowup;

  /**
   * Same object as rootView, exposed under the root's own ID name.
   */
  @NonNull
  public final LinearLayout areaItem;

  @NonNull
  public final TextView areaNotes;

  /**
   * Binding over the included timestamp layout, through which its child views are reached.
   */
  @NonNull
  public final TimestampLayoutBinding areaTimestamp;

  private AssessmentConditionsOverviewFunctioningAreaBinding(@NonNull LinearLayout rootView,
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
  public static AssessmentConditionsOverviewFunctioningAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewFunctioningAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_overview_functioning_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewFunctioningAreaBinding bind(@NonNull View rootView) {
    // Set before each search so that a break leaves it holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.area_followup;
      TextView areaFollowup = ViewBindings.findChildViewById(rootView, id);
      if (areaFollowup == null) {
        break missingId;
      }

      // Taken straight from the root without a search. This runs after the follow-up search, so a
      // root that is not a LinearLayout fails with ClassCastException only if area_followup was
      // found.
      LinearLayout areaItem = (LinearLayout) rootView;

      id = R.id.area_notes;
      TextView areaNotes = ViewBindings.findChildViewById(rootView, id);
      if (areaNotes == null) {
        break missingId;
      }

      id = R.id.area_timestamp;
      View viewAreaTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (viewAreaTimestamp == null) {
        break missingId;
      }
      // The included layout's root is passed to that layout's own bind, which resolves the
      // children inside it.
      TimestampLayoutBinding areaTimestamp = TimestampLayoutBinding.bind(viewAreaTimestamp);

      return new AssessmentConditionsOverviewFunctioningAreaBinding((LinearLayout) rootView,
          areaFollowup, areaItem, areaNotes, areaTimestamp);
    }
    // For example, if area_notes is absent, id still holds R.id.area_notes, and the message ends
    // in id/area_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
