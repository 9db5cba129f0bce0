/*
 * Holds the inflated layout of a screen for choosing citizens in a mass observation, whose root is
 * a UserContextHeaderLayout. No child views are exposed, so bind only checks the root for null and
 * casts it, and both inflate overloads end in that bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.UserContextHeaderLayout;

public final class MassObservationSelectCitizensActivityBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private MassObservationSelectCitizensActivityBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MassObservationSelectCitizensActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MassObservationSelectCitizensActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters come from it even though attaching, when
    // requested, is done separately by addView.
    View root = inflater.inflate(R.layout.mass_observation_select_citizens_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MassObservationSelectCitizensActivityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, and getRoot would
    // return null despite its non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException when the view is not a UserContextHeaderLayout.
    return new MassObservationSelectCitizensActivityBinding((UserContextHeaderLayout) rootView);
  }
}
