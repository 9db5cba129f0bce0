/*
 * Exposes the views of the rehabilitation_plan_activities_and_pathways_mapping_edit_fragment
 * layout under a NestedScrollView root. These are a TextView, four LinearLayouts (two lists and
 * two headers) and a CuraCheckbox. inflate builds the tree and calls bind. bind resolves six
 * children by id one after another and throws on the first one absent, so a constructed instance
 * has no null fields. The root fills two slots: rootView, which getRoot returns, and
 * rehabilitationPlanPathwaysAndActivitiesMappingLayout, which is the same object.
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

public final class RehabilitationPlanActivitiesAndPathwaysMappingEditFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView noOrderedPathwaysAndActivities;

  @NonNull
  public final LinearLayout rehabilitationPlanActivitiesMappingList;

  /**
   * Refers to the same NestedScrollView as rootView. bind sets it by casting the root, not by
   * searching for a child.
   */
  @NonNull
  public final NestedScrollView rehabilitationPlanPathwaysAndActivitiesMappingLayout;

  @NonNull
  public final LinearLayout rehabilitationPlanPathwaysMappingList;

  @NonNull
  public final LinearLayout relatedActivitiesHeader;

  @NonNull
  public final LinearLayout relatedPathwaysHeader;

  @NonNull
  public final CuraCheckbox showClosedActivitiesAndPathwaysCheckbox;

  /**
   * Private, so bind is the only caller. Four parameters are LinearLayouts, and swapping two of
   * them would still compile but bind the wrong views, so the argument order in bind must match
   * this list.
   */
  private RehabilitationPlanActivitiesAndPathwaysMappingEditFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull TextView noOrderedPathwaysAndActivities,
      @NonNull LinearLayout rehabilitationPlanActivitiesMappingList,
      @NonNull NestedScrollView rehabilitationPlanPathwaysAndActivitiesMappingLayout,
      @NonNull LinearLayout rehabilitationPlanPathwaysMappingList,
      @NonNull LinearLayout relatedActivitiesHeader,
      @NonNull LinearLayout relatedPathwaysHeader,
      @NonNull CuraCheckbox showClosedActivitiesAndPathwaysCheckbox) {
    this.rootView = rootView;
    this.noOrderedPathwaysAndActivities = noOrderedPathwaysAndActivities;
    this.rehabilitationPlanActivitiesMappingList = rehabilitationPlanActivitiesMappingList;
    this.rehabilitationPlanPathwaysAndActivitiesMappingLayout = rehabilitationPlanPathwaysAndActivitiesMappingLayout;
    this.rehabilitationPlanPathwaysMappingList = rehabilitationPlanPathwaysMappingList;
    this.relatedActivitiesHeader = relatedActivitiesHeader;
    this.relatedPathwaysHeader = relatedPathwaysHeader;
    this.showClosedActivitiesAndPathwaysCheckbox = showClosedActivitiesAndPathwaysCheckbox;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RehabilitationPlanActivitiesAndPathwaysMappingEditFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RehabilitationPlanActivitiesAndPathwaysMappingEditFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent.
    // attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.rehabilitation_plan_activities_and_pathways_mapping_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RehabilitationPlanActivitiesAndPathwaysMappingEditFragmentBinding bind(
      @NonNull View rootView) {
    // The lookup searches the root's descendants but not the root. A missing id throws
    // NullPointerException with the resource name, such as
    // package:id/no_ordered_pathways_and_activities, and the lookups after it are not run.
    TextView noOrderedPathwaysAndActivities = ViewBindings.findChildViewById(rootView, R.id.no_ordered_pathways_and_activities);
    if (noOrderedPathwaysAndActivities == null) {
      String missingId = rootView.getResources().getResourceName(R.id.no_ordered_pathways_and_activities);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout rehabilitationPlanActivitiesMappingList = ViewBindings.findChildViewById(rootView, R.id.rehabilitation_plan_activities_mapping_list);
    if (rehabilitationPlanActivitiesMappingList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rehabilitation_plan_activities_mapping_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is not looked up as a child, because findChildViewById skips the view it starts
    // from. A root of another type throws ClassCastException here, before the remaining four
    // lookups run.
    NestedScrollView rehabilitationPlanPathwaysAndActivitiesMappingLayout = (NestedScrollView) rootView;

    LinearLayout rehabilitationPlanPathwaysMappingList = ViewBindings.findChildViewById(rootView, R.id.rehabilitation_plan_pathways_mapping_list);
    if (rehabilitationPlanPathwaysMappingList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rehabilitation_plan_pathways_mapping_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout relatedActivitiesHeader = ViewBindings.findChildViewById(rootView, R.id.related_activities_header);
    if (relatedActivitiesHeader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.related_activities_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout relatedPathwaysHeader = ViewBindings.findChildViewById(rootView, R.id.related_pathways_header);
    if (relatedPathwaysHeader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.related_pathways_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The result is assigned to a CuraCheckbox, so the view with this id must be that class or a
    // subclass. Otherwise the assignment throws ClassCastException.
    CuraCheckbox showClosedActivitiesAndPathwaysCheckbox = ViewBindings.findChildViewById(rootView, R.id.show_closed_activities_and_pathways_checkbox);
    if (showClosedActivitiesAndPathwaysCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.show_closed_activities_and_pathways_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as rootView and once as the layout field, so both fields
    // always hold the same view.
    return new RehabilitationPlanActivitiesAndPathwaysMappingEditFragmentBinding((NestedScrollView) rootView,
        noOrderedPathwaysAndActivities, rehabilitationPlanActivitiesMappingList,
        rehabilitationPlanPathwaysAndActivitiesMappingLayout, rehabilitationPlanPathwaysMappingList,
        relatedActivitiesHeader, relatedPathwaysHeader, showClosedActivitiesAndPathwaysCheckbox);
  }
}
