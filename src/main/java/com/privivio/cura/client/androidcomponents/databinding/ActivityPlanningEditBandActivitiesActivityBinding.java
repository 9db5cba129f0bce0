/*
 * Binds the activity_planning_edit_band_activities_activity layout and exposes only its
 * CitizenContextHeaderLayout root. No child view gets a field, so bind does no ID lookups and
 * cannot report a missing view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class ActivityPlanningEditBandActivitiesActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityPlanningEditBandActivitiesActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningEditBandActivitiesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningEditBandActivitiesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so the layout's own root comes back for bind. addView attaches it
    // when asked, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_planning_edit_band_activities_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningEditBandActivitiesActivityBinding bind(@NonNull View rootView) {
    // Casting null does not fail, so this check is the only thing stopping a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlanningEditBandActivitiesActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
