/*
 * Binds the views of the conditions overview area layout: header text, icons, detail and condition
 * containers, a ViewSwitcher, a highlight view and an included three-dot menu, under a
 * LinearLayout root. Inflate creates the tree and passes it to bind. Bind resolves eleven ids in
 * declaration order and builds the binding only when all are found. The menu include becomes a
 * nested binding.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuLayoutGravityBinding;

/**
 * Fields are assigned once by the private constructor and never reassigned, so they refer to the
 * views present when bind ran.
 */
public final class AssessmentConditionsOverviewAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView areaCollapseExpandIcon;

  @NonNull
  public final LinearLayout areaDetails;

  @NonNull
  public final TextView areaHeader;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final IconicsImageView areaRelevancyIcon;

  /**
   * Menu views are reached through this nested binding, built from the included view found under
   * R.id.area_three_dot_menu.
   */
  @NonNull
  public final ThreeDotMenuLayoutGravityBinding areaThreeDotMenu;

  @NonNull
  public final LinearLayout conditionsCollapsedView;

  @NonNull
  public final LinearLayout conditionsExpandedView;

  /**
   * Bound alongside the collapsed and expanded containers as separate fields; this binding does
   * not switch between them.
   */
  @NonNull
  public final ViewSwitcher conditionsViewSwitcher;

  /**
   * Typed as plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View highlightView;

  @NonNull
  public final IconicsImageView showGuideIcon;

  private AssessmentConditionsOverviewAreaBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView areaCollapseExpandIcon, @NonNull LinearLayout areaDetails,
      @NonNull TextView areaHeader, @NonNull LinearLayout areaLayout,
      @NonNull IconicsImageView areaRelevancyIcon,
      @NonNull ThreeDotMenuLayoutGravityBinding areaThreeDotMenu,
      @NonNull LinearLayout conditionsCollapsedView, @NonNull LinearLayout conditionsExpandedView,
      @NonNull ViewSwitcher conditionsViewSwitcher, @NonNull View highlightView,
      @NonNull IconicsImageView showGuideIcon) {
    this.rootView = rootView;
    this.areaCollapseExpandIcon = areaCollapseExpandIcon;
    this.areaDetails = areaDetails;
    this.areaHeader = areaHeader;
    this.areaLayout = areaLayout;
    this.areaRelevancyIcon = areaRelevancyIcon;
    this.areaThreeDotMenu = areaThreeDotMenu;
    this.conditionsCollapsedView = conditionsCollapsedView;
    this.conditionsExpandedView = conditionsExpandedView;
    this.conditionsViewSwitcher = conditionsViewSwitcher;
    this.highlightView = highlightView;
    this.showGuideIcon = showGuideIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsOverviewAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsOverviewAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's LinearLayout root rather than parent,
    // while parent still supplies layout params; addView attaches it next.
    View root = inflater.inflate(R.layout.assessment_conditions_overview_area, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in the order the fields are declared. On the first miss, control leaves the
   * labeled block with id still set; for example, a layout lacking the switcher reports
   * R.id.conditions_view_switcher even if highlight_view is also absent.
   */
  @NonNull
  public static AssessmentConditionsOverviewAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.area_collapse_expand_icon;
      // Each lookup result is cast to the declared local type, so a view with the right id but
      // another class throws ClassCastException instead of breaking out.
      IconicsImageView areaCollapseExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaCollapseExpandIcon == null) {
        break missingId;
      }

      id = R.id.area_details;
      LinearLayout areaDetails = ViewBindings.findChildViewById(rootView, id);
      if (areaDetails == null) {
        break missingId;
      }

      id = R.id.area_header;
      TextView areaHeader = ViewBindings.findChildViewById(rootView, id);
      if (areaHeader == null) {
        break missingId;
      }

      id = R.id.area_layout;
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.area_relevancy_icon;
      IconicsImageView areaRelevancyIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaRelevancyIcon == null) {
        break missingId;
      }

      id = R.id.area_three_dot_menu;
      // The include is fetched as a plain View and wrapped before the remaining lookups continue.
      View areaThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (areaThreeDotMenu == null) {
        break missingId;
      }
      ThreeDotMenuLayoutGravityBinding binding_areaThreeDotMenu = ThreeDotMenuLayoutGravityBinding.bind(areaThreeDotMenu);

      id = R.id.conditions_collapsed_view;
      LinearLayout conditionsCollapsedView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCollapsedView == null) {
        break missingId;
      }

      id = R.id.conditions_expanded_view;
      LinearLayout conditionsExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsExpandedView == null) {
        break missingId;
      }

      id = R.id.conditions_view_switcher;
      ViewSwitcher conditionsViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (conditionsViewSwitcher == null) {
        break missingId;
      }

      id = R.id.highlight_view;
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.show_guide_icon;
      IconicsImageView showGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (showGuideIcon == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after all lookups succeed.
      return new AssessmentConditionsOverviewAreaBinding((LinearLayout) rootView,
          areaCollapseExpandIcon, areaDetails, areaHeader, areaLayout, areaRelevancyIcon,
          binding_areaThreeDotMenu, conditionsCollapsedView, conditionsExpandedView,
          conditionsViewSwitcher, highlightView, showGuideIcon);
    }
    // Translates the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
