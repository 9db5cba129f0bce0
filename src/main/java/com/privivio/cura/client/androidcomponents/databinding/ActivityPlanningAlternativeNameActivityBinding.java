/*
 * Wraps the activity_planning_alternative_name_activity layout, whose root is a
 * CitizenContextHeaderLayout with no children bound by id, so the binding holds only that root.
 * inflate builds the tree and passes the root to bind, which rejects null and casts it.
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

public final class ActivityPlanningAlternativeNameActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityPlanningAlternativeNameActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningAlternativeNameActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningAlternativeNameActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards if asked, so bind always gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_planning_alternative_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningAlternativeNameActivityBinding bind(@NonNull View rootView) {
    // Only null is rejected; a root of any other class fails at the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlanningAlternativeNameActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
