/*
 * Binds the activity_planning_fragment layout, whose root is a NestedScrollView, and exposes its
 * one required child, a LinearLayout. inflate and bind work as in the other bindings. Because only
 * one view is required, bind checks it directly and throws at once if it is missing.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * Holds the scroll root and its single LinearLayout child for the life of one inflated tree.
 */
public final class ActivityPlanningFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout activityPlanningPlanItems;

  private ActivityPlanningFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout activityPlanningPlanItems) {
    this.rootView = rootView;
    this.activityPlanningPlanItems = activityPlanningPlanItems;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching, when requested, happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_planning_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningFragmentBinding bind(@NonNull View rootView) {
    // With just one required view, no labeled block is needed; the lookup and its failure path sit
    // together.
    int id = R.id.activity_planning_plan_items;
    LinearLayout activityPlanningPlanItems = ViewBindings.findChildViewById(rootView, id);
    if (activityPlanningPlanItems == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a NestedScrollView, or this cast throws ClassCastException.
    return new ActivityPlanningFragmentBinding((NestedScrollView) rootView,
        activityPlanningPlanItems);
  }
}
