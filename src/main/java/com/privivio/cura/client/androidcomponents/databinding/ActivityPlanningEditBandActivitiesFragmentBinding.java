/*
 * Binds the activity_planning_edit_band_activities_fragment layout: a NestedScrollView root
 * holding two RecyclerViews, activitiesList and existingActivitiesList. inflate builds the tree
 * and bind finds both lists. bind then returns a binding, or throws a NullPointerException naming
 * the first missing ID, checking activities_list before existing_activities_list.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivityPlanningEditBandActivitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView activitiesList;

  @NonNull
  public final RecyclerView existingActivitiesList;

  private ActivityPlanningEditBandActivitiesFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView activitiesList, @NonNull RecyclerView existingActivitiesList) {
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.existingActivitiesList = existingActivitiesList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningEditBandActivitiesFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningEditBandActivitiesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent.
    // When attachToParent is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.activity_planning_edit_band_activities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningEditBandActivitiesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID just looked up, which names the missing view. If both lists
    // are absent, only activities_list is reported, because the first failure stops the search.
    missingId: {
      id = R.id.activities_list;
      RecyclerView activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      id = R.id.existing_activities_list;
      RecyclerView existingActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (existingActivitiesList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even after both lists
      // were found.
      return new ActivityPlanningEditBandActivitiesFragmentBinding((NestedScrollView) rootView,
          activitiesList, existingActivitiesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
