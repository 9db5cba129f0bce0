/*
 * Binds the layout for one condition row: a header text, two details containers, an included
 * three-dot menu, an included timestamp, two icon buttons and a highlight view. inflate creates
 * the view tree and passes it to bind. bind looks up each required child by ID in a fixed order
 * and throws with the resource name of the first ID it cannot find. The two included layouts are
 * wrapped in their own binding objects, so callers reach the children of those layouts through
 * conditionThreeDotMenu and conditionTimestampLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuLayoutGravityBinding;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;

public final class AssessmentConditionsOverviewConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conditionDetails;

  @NonNull
  public final LinearLayout conditionDetailsLayout;

  @NonNull
  public final TextView conditionHeaderText;

  /**
   * Same LinearLayout as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout conditionLayout;

  /**
   * Binding over the included menu layout, built from the view found under
   * condition_three_dot_menu.
   */
  @NonNull
  public final ThreeDotMenuLayoutGravityBinding conditionThreeDotMenu;

  @NonNull
  public final TimestampLayoutBinding conditionTimestampLayout;

  @NonNull
  public final IconicsImageView hasMappedActivitiesButton;

  @NonNull
  public final IconicsImageView hasReferencedConditionsButton;

  @NonNull
  public final View highlightView;

  private AssessmentConditionsOverviewConditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conditionDetails, @NonNull LinearLayout conditionDetailsLayout,
      @NonNull TextView conditionHeaderText, @NonNull LinearLayout conditionLayout,
      @NonNull ThreeDotMenuLayoutGravityBinding conditionThreeDotMenu,
      @NonNull TimestampLayoutBinding conditionTimestampLayout,
      @NonNull IconicsImageView hasMappedActivitiesButton,
      @NonNull IconicsImageView hasReferencedConditionsButton, @NonNull View highlightView) {
    this.rootView = rootView;
    this.conditionDetails = conditionDetails;
    this.conditionDetailsLayout = conditionDetailsLayout;
    this.conditionHeaderText = conditionHeaderText;
    this.conditionLayout = conditionLayout;
    this.conditionThreeDotMenu = conditionThreeDotMenu;
    this.conditionTimestampLayout = conditionTimestampLayout;
    this.hasMappedActivitiesButton = hasMappedActivitiesButton;
    this.hasReferencedConditionsButton = hasReferencedConditionsButton;
    this.highlightView = highlightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only provides layout parameters; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_conditions_overview_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsOverviewConditionBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before it searches, so after a break this variable holds the first
    // ID that was not found. When several views are absent, the lookup order decides which one the
    // error reports.
    int id;
    // A complete run returns from inside this labelled block, and any break jumps to the exception
    // that follows it.
    missingId: {
      id = R.id.condition_details;
      // findChildViewById returns null when no view with this ID exists under rootView, and that
      // null triggers the break.
      LinearLayout conditionDetails = ViewBindings.findChildViewById(rootView, id);
      if (conditionDetails == null) {
        break missingId;
      }

      id = R.id.condition_details_layout;
      LinearLayout conditionDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionDetailsLayout == null) {
        break missingId;
      }

      id = R.id.condition_header_text;
      TextView conditionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (conditionHeaderText == null) {
        break missingId;
      }

      // The root is the condition layout itself, so no search is needed. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout conditionLayout = (LinearLayout) rootView;

      id = R.id.condition_three_dot_menu;
      View viewConditionThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionThreeDotMenu == null) {
        break missingId;
      }
      // The included layout's root view is handed to that layout's own bind, which resolves the
      // children inside it.
      ThreeDotMenuLayoutGravityBinding conditionThreeDotMenu = ThreeDotMenuLayoutGravityBinding.bind(viewConditionThreeDotMenu);

      id = R.id.condition_timestamp_layout;
      View viewConditionTimestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionTimestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding conditionTimestampLayout = TimestampLayoutBinding.bind(viewConditionTimestampLayout);

      id = R.id.has_mapped_activities_button;
      IconicsImageView hasMappedActivitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (hasMappedActivitiesButton == null) {
        break missingId;
      }

      id = R.id.has_referenced_conditions_button;
      IconicsImageView hasReferencedConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (hasReferencedConditionsButton == null) {
        break missingId;
      }

      id = R.id.highlight_view;
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      return new AssessmentConditionsOverviewConditionBinding((LinearLayout) rootView,
          conditionDetails, conditionDetailsLayout, conditionHeaderText, conditionLayout,
          conditionThreeDotMenu, conditionTimestampLayout, hasMappedActivitiesButton,
          hasReferencedConditionsButton, highlightView);
    }
    // getResourceName converts the numeric ID into the package:type/entry form. For example, if
    // highlight_view is absent, the name ends in id/highlight_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown at bind time if the layout lacks any of the eight IDs
    // searched above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
