/*
 * Binds the activity_planning_edit_carehome_activity_plan_activity layout, whose only exposed view
 * is its CitizenContextHeaderLayout root. inflate builds the tree, and bind checks and casts that
 * root. There are no child lookups, so the only failures are a null root or a root of another
 * class.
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

public final class ActivityPlanningEditCarehomeActivityPlanActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityPlanningEditCarehomeActivityPlanActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningEditCarehomeActivityPlanActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningEditCarehomeActivityPlanActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_planning_edit_carehome_activity_plan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningEditCarehomeActivityPlanActivityBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through. A non-null root of another class instead
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlanningEditCarehomeActivityPlanActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
