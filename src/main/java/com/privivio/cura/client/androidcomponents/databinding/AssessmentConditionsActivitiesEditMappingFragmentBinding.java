/*
 * Binds the views of the assessment_conditions_activities_edit_mapping_fragment layout, whose root
 * is a NestedScrollView. That root also serves as the assessmentConditionsActivitiesMappingLayout
 * field, so the two fields refer to one object. inflate builds the layout and calls bind; bind
 * then looks up five required children in order (a list container, two texts, a related-activities
 * container and a CuraCheckbox) and throws a NullPointerException naming the first absent one.
 * Only when all five are found does it return an instance.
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
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;

public final class AssessmentConditionsActivitiesEditMappingFragmentBinding implements ViewBinding {
  /**
   * Same object as assessmentConditionsActivitiesMappingLayout; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The scroll view at the top of the layout, taken directly from the root rather than searched
   * for.
   */
  @NonNull
  public final NestedScrollView assessmentConditionsActivitiesMappingLayout;

  @NonNull
  public final LinearLayout assessmentConditionsActivitiesMappingList;

  @NonNull
  public final TextView assessmentConditionsNoRelatedActivities;

  @NonNull
  public final TextView noRelatedActivitiesText;

  @NonNull
  public final LinearLayout relatedActivitiesContainer;

  @NonNull
  public final CuraCheckbox showClosedActivitiesCheckbox;

  private AssessmentConditionsActivitiesEditMappingFragmentBinding(
      @NonNull NestedScrollView rootView,
      @NonNull NestedScrollView assessmentConditionsActivitiesMappingLayout,
      @NonNull LinearLayout assessmentConditionsActivitiesMappingList,
      @NonNull TextView assessmentConditionsNoRelatedActivities,
      @NonNull TextView noRelatedActivitiesText, @NonNull LinearLayout relatedActivitiesContainer,
      @NonNull CuraCheckbox showClosedActivitiesCheckbox) {
    this.rootView = rootView;
    this.assessmentConditionsActivitiesMappingLayout = assessmentConditionsActivitiesMappingLayout;
    this.assessmentConditionsActivitiesMappingList = assessmentConditionsActivitiesMappingList;
    this.assessmentConditionsNoRelatedActivities = assessmentConditionsNoRelatedActivities;
    this.noRelatedActivitiesText = noRelatedActivitiesText;
    this.relatedActivitiesContainer = relatedActivitiesContainer;
    this.showClosedActivitiesCheckbox = showClosedActivitiesCheckbox;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsActivitiesEditMappingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsActivitiesEditMappingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives suitable layout params while still returning
    // the layout root itself.
    View root = inflater.inflate(R.layout.assessment_conditions_activities_edit_mapping_fragment, parent, false);
    // A non-null parent is required here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsActivitiesEditMappingFragmentBinding bind(
      @NonNull View rootView) {
    // The mapping layout is the root itself, so it is obtained by casting.
    // ViewBindings.findChildViewById searches only below the root, so a lookup could not return
    // it. The cast throws ClassCastException if the root is not a NestedScrollView.
    NestedScrollView assessmentConditionsActivitiesMappingLayout = (NestedScrollView) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    // id is updated before every lookup so that it names the missing view once a break leaves the
    // block. Example: if related_activities_container is absent, the first three lookups pass and
    // the error names related_activities_container; the checkbox is never searched.
    missingId: {
      id = R.id.assessment_conditions_activities_mapping_list;
      LinearLayout assessmentConditionsActivitiesMappingList = ViewBindings.findChildViewById(rootView, id);
      if (assessmentConditionsActivitiesMappingList == null) {
        break missingId;
      }

      id = R.id.assessment_conditions_no_related_activities;
      TextView assessmentConditionsNoRelatedActivities = ViewBindings.findChildViewById(rootView, id);
      if (assessmentConditionsNoRelatedActivities == null) {
        break missingId;
      }

      id = R.id.no_related_activities_text;
      TextView noRelatedActivitiesText = ViewBindings.findChildViewById(rootView, id);
      if (noRelatedActivitiesText == null) {
        break missingId;
      }

      id = R.id.related_activities_container;
      LinearLayout relatedActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.show_closed_activities_checkbox;
      CuraCheckbox showClosedActivitiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showClosedActivitiesCheckbox == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public mapping layout
      // field.
      return new AssessmentConditionsActivitiesEditMappingFragmentBinding(
          (NestedScrollView) rootView, assessmentConditionsActivitiesMappingLayout,
          assessmentConditionsActivitiesMappingList, assessmentConditionsNoRelatedActivities,
          noRelatedActivitiesText, relatedActivitiesContainer, showClosedActivitiesCheckbox);
    }
    // getResourceName converts the ID to package:id/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
