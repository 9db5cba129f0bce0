/*
 * Wraps the root of an activity layout, which is a CitizenContextHeaderLayout with no child views
 * bound. inflate builds the tree and calls bind, and bind only checks the root and casts it.
 * getRoot then returns the header layout.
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

public final class HealthConditionGroupsStatusHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private HealthConditionGroupsStatusHistoryActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthConditionGroupsStatusHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthConditionGroupsStatusHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only when attachToParent is true, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.health_condition_groups_status_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthConditionGroupsStatusHistoryActivityBinding bind(@NonNull View rootView) {
    // A Java cast of null succeeds and yields null, so this explicit check is what stops a binding
    // with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CitizenContextHeaderLayout.
    return new HealthConditionGroupsStatusHistoryActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
