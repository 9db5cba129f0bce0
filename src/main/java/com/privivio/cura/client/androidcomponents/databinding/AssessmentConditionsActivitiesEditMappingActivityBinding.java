/*
 * Wraps the assessment_conditions_activities_edit_mapping_activity layout, whose root is a
 * CitizenContextHeaderLayout and which exposes no child views. inflate creates the layout and
 * passes it to bind, and bind only checks the root for null and casts it. The whole binding is the
 * root view, returned by getRoot.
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

public final class AssessmentConditionsActivitiesEditMappingActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private AssessmentConditionsActivitiesEditMappingActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsActivitiesEditMappingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsActivitiesEditMappingActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done by
    // addView when requested.
    View root = inflater.inflate(R.layout.assessment_conditions_activities_edit_mapping_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsActivitiesEditMappingActivityBinding bind(
      @NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what rejects a null root, giving a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CitizenContextHeaderLayout.
    return new AssessmentConditionsActivitiesEditMappingActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
