/*
 * Binds the activity_planning_edit_activity_plan_activity layout, whose root is a
 * CitizenContextHeaderLayout and whose children get no fields, so getRoot is the only view it
 * exposes. inflate builds the tree, and bind only checks and casts the root.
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

public final class ActivityPlanningEditActivityPlanActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityPlanningEditActivityPlanActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningEditActivityPlanActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningEditActivityPlanActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // casts. When attaching is asked for, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_planning_edit_activity_plan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningEditActivityPlanActivityBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored and handed out by
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlanningEditActivityPlanActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
