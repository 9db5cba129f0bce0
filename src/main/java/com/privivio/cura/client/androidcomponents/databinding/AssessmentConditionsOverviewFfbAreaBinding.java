/*
 * Binds one area item of the ffb overview: a root LinearLayout, a notes TextView and an included
 * timestamp layout. bind takes the root as areaItem, then looks up the notes and the timestamp in
 * that order. It wraps the timestamp view in its own TimestampLayoutBinding. If an ID is missing,
 * the lookup stops and bind throws an exception that names that ID.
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

public final class AssessmentConditionsOverviewFfbAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under the root's own ID name.
   */
  @NonNull
  public final LinearLayout areaItem;

  @NonNull
  public final TextView areaNotes;

  /**
   * Binding over the included timestamp layout, so its children are reached through this object
   * and not by ID here.
   */
  @NonNull
  public final TimestampLayoutBinding areaTimestamp;

  private AssessmentConditionsOverviewFfbAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaItem, @NonNull TextView areaNotes,
      @NonNull TimestampLayoutBinding areaTimestamp) {
    this.rootView = rootView;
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
  public static AssessmentConditionsOverviewFfbAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewFfbAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_overview_ffb_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewFfbAreaBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, after a break, it holds the ID that was not found.
    int id;
    missingId: {
      // The root needs no lookup. A root that is not a LinearLayout fails here with
      // ClassCastException before any child is searched.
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
      // Delegates to the included layout's own bind, which resolves the children inside it.
      TimestampLayoutBinding areaTimestamp = TimestampLayoutBinding.bind(viewAreaTimestamp);

      return new AssessmentConditionsOverviewFfbAreaBinding((LinearLayout) rootView, areaItem,
          areaNotes, areaTimestamp);
    }
    // For example, if area_notes is found but area_timestamp is absent, id still holds
    // R.id.area_timestamp, and the message ends with id/area_timestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
