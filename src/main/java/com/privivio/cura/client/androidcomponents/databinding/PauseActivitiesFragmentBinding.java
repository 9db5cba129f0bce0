/*
 * Binds the form for pausing activities, a NestedScrollView holding start and end
 * DateAndTimePicker fields, a CuraSpinner for the reason, created and updated timestamp texts, and
 * two LinearLayouts, one listing activities. bind looks up seven children by id and stops at the
 * first missing one, throwing a NullPointerException with that id's resource name. The root itself
 * is also exposed as pauseActivitiesParentLayout, so that field and getRoot() are one object.
 * inflate creates pause_activities_fragment and defers to bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class PauseActivitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout pauseActivities;

  @NonNull
  public final LinearLayout pauseActivitiesActivitiesList;

  @NonNull
  public final TextView pauseActivitiesCreatedTimestamp;

  @NonNull
  public final DateAndTimePicker pauseActivitiesEnd;

  /**
   * Set from rootView rather than from an id lookup, so it always equals the value of getRoot().
   */
  @NonNull
  public final NestedScrollView pauseActivitiesParentLayout;

  @NonNull
  public final CuraSpinner pauseActivitiesReason;

  @NonNull
  public final DateAndTimePicker pauseActivitiesStart;

  @NonNull
  public final TextView pauseActivitiesUpdatedTimestamp;

  private PauseActivitiesFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout pauseActivities,
      @NonNull LinearLayout pauseActivitiesActivitiesList,
      @NonNull TextView pauseActivitiesCreatedTimestamp,
      @NonNull DateAndTimePicker pauseActivitiesEnd,
      @NonNull NestedScrollView pauseActivitiesParentLayout,
      @NonNull CuraSpinner pauseActivitiesReason,
      @NonNull DateAndTimePicker pauseActivitiesStart,
      @NonNull TextView pauseActivitiesUpdatedTimestamp) {
    this.rootView = rootView;
    this.pauseActivities = pauseActivities;
    this.pauseActivitiesActivitiesList = pauseActivitiesActivitiesList;
    this.pauseActivitiesCreatedTimestamp = pauseActivitiesCreatedTimestamp;
    this.pauseActivitiesEnd = pauseActivitiesEnd;
    this.pauseActivitiesParentLayout = pauseActivitiesParentLayout;
    this.pauseActivitiesReason = pauseActivitiesReason;
    this.pauseActivitiesStart = pauseActivitiesStart;
    this.pauseActivitiesUpdatedTimestamp = pauseActivitiesUpdatedTimestamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, as the view is added to it only after
    // being inflated detached.
    View root = inflater.inflate(R.layout.pause_activities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseActivitiesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first. For example, if pause_activities_end is absent, id ends at
    // R.id.pause_activities_end and the reason, start and updated timestamp views are never
    // searched.
    missingId: {
      id = R.id.pause_activities;
      LinearLayout pauseActivities = ViewBindings.findChildViewById(rootView, id);
      if (pauseActivities == null) {
        break missingId;
      }

      id = R.id.pause_activities_activities_list;
      LinearLayout pauseActivitiesActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (pauseActivitiesActivitiesList == null) {
        break missingId;
      }

      id = R.id.pause_activities_created_timestamp;
      TextView pauseActivitiesCreatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (pauseActivitiesCreatedTimestamp == null) {
        break missingId;
      }

      id = R.id.pause_activities_end;
      // The lookup result is cast to DateAndTimePicker on assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      DateAndTimePicker pauseActivitiesEnd = ViewBindings.findChildViewById(rootView, id);
      if (pauseActivitiesEnd == null) {
        break missingId;
      }

      // Needs no id, so it cannot cause a break. If the root is not a NestedScrollView, this
      // throws ClassCastException, but only after the first four children were found; otherwise
      // the missing id is reported first.
      NestedScrollView pauseActivitiesParentLayout = (NestedScrollView) rootView;

      id = R.id.pause_activities_reason;
      // Unlike the pickers, this field is a CuraSpinner, so the same id bound to a different
      // widget class fails with ClassCastException here.
      CuraSpinner pauseActivitiesReason = ViewBindings.findChildViewById(rootView, id);
      if (pauseActivitiesReason == null) {
        break missingId;
      }

      id = R.id.pause_activities_start;
      DateAndTimePicker pauseActivitiesStart = ViewBindings.findChildViewById(rootView, id);
      if (pauseActivitiesStart == null) {
        break missingId;
      }

      id = R.id.pause_activities_updated_timestamp;
      TextView pauseActivitiesUpdatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (pauseActivitiesUpdatedTimestamp == null) {
        break missingId;
      }

      // Casts the same root again for rootView; it already passed the cast above, so this cannot
      // fail.
      return new PauseActivitiesFragmentBinding((NestedScrollView) rootView, pauseActivities,
          pauseActivitiesActivitiesList, pauseActivitiesCreatedTimestamp, pauseActivitiesEnd,
          pauseActivitiesParentLayout, pauseActivitiesReason, pauseActivitiesStart,
          pauseActivitiesUpdatedTimestamp);
    }
    // Only a break reaches here; id still holds the id that failed, and getResourceName expands it
    // to package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
