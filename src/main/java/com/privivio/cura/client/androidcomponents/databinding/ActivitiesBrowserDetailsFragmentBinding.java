/*
 * Maps the activities_browser_details_fragment layout onto 21 typed public view references plus
 * the root. inflate produces the tree and passes it to bind. bind takes the root LinearLayout
 * itself as activitiesBrowserDetails, then looks up 20 descendant views by ID in a fixed order
 * before handing everything to the private constructor. By name, the views fall into packages,
 * catalogues, description, observations, scheduling and subactivities groups, each with a
 * LinearLayout and TextViews, plus standalone name and variant-value TextViews. The binding keeps
 * no state beyond these final references and never changes them.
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

import com.privivio.cura.client.androidcomponents.R;

public final class ActivitiesBrowserDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout activitiesBrowserDetails;

  /**
   * Every field from here on is found by ID below the root, and bind fails unless all 20 are
   * present.
   */
  @NonNull
  public final LinearLayout activitiesBrowserDetailsActivityPackages;

  @NonNull
  public final LinearLayout activitiesBrowserDetailsActivityPackagesList;

  @NonNull
  public final TextView activitiesBrowserDetailsActivityPackagesTitle;

  @NonNull
  public final TextView activitiesBrowserDetailsActivityVariantValue;

  @NonNull
  public final LinearLayout activitiesBrowserDetailsCatalogues;

  @NonNull
  public final TextView activitiesBrowserDetailsCataloguesHeader;

  @NonNull
  public final LinearLayout activitiesBrowserDetailsCataloguesList;

  @NonNull
  public final LinearLayout activitiesBrowserDetailsDescription;

  @NonNull
  public final TextView activitiesBrowserDetailsDescriptionTitle;

  @NonNull
  public final TextView activitiesBrowserDetailsDescriptionValue;

  @NonNull
  public final TextView activitiesBrowserDetailsName;

  @NonNull
  public final LinearLayout activitiesBrowserDetailsObservations;

  @NonNull
  public final LinearLayout activitiesBrowserDetailsObservationsList;

  @NonNull
  public final TextView activitiesBrowserDetailsObservationsTitle;

  @NonNull
  public final LinearLayout activitiesBrowserDetailsScheduling;

  @NonNull
  public final TextView activitiesBrowserDetailsSchedulingHeader;

  @NonNull
  public final TextView activitiesBrowserDetailsSchedulingValue;

  @NonNull
  public final LinearLayout activitiesBrowserDetailsSubactivities;

  @NonNull
  public final LinearLayout activitiesBrowserDetailsSubactivitiesList;

  @NonNull
  public final TextView activitiesBrowserDetailsSubactivitiesTitle;

  /**
   * All 22 parameters are positional and many share a type. Swapping two LinearLayout or TextView
   * arguments here or in bind's call compiles but wires fields to the wrong views, so the two
   * orders must stay aligned.
   */
  private ActivitiesBrowserDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitiesBrowserDetails,
      @NonNull LinearLayout activitiesBrowserDetailsActivityPackages,
      @NonNull LinearLayout activitiesBrowserDetailsActivityPackagesList,
      @NonNull TextView activitiesBrowserDetailsActivityPackagesTitle,
      @NonNull TextView activitiesBrowserDetailsActivityVariantValue,
      @NonNull LinearLayout activitiesBrowserDetailsCatalogues,
      @NonNull TextView activitiesBrowserDetailsCataloguesHeader,
      @NonNull LinearLayout activitiesBrowserDetailsCataloguesList,
      @NonNull LinearLayout activitiesBrowserDetailsDescription,
      @NonNull TextView activitiesBrowserDetailsDescriptionTitle,
      @NonNull TextView activitiesBrowserDetailsDescriptionValue,
      @NonNull TextView activitiesBrowserDetailsName,
      @NonNull LinearLayout activitiesBrowserDetailsObservations,
      @NonNull LinearLayout activitiesBrowserDetailsObservationsList,
      @NonNull TextView activitiesBrowserDetailsObservationsTitle,
      @NonNull LinearLayout activitiesBrowserDetailsScheduling,
      @NonNull TextView activitiesBrowserDetailsSchedulingHeader,
      @NonNull TextView activitiesBrowserDetailsSchedulingValue,
      @NonNull LinearLayout activitiesBrowserDetailsSubactivities,
      @NonNull LinearLayout activitiesBrowserDetailsSubactivitiesList,
      @NonNull TextView activitiesBrowserDetailsSubactivitiesTitle) {
    // No checks here: bind is the only caller and has already rejected nulls, so the constructor
    // just copies references.
    this.rootView = rootView;
    this.activitiesBrowserDetails = activitiesBrowserDetails;
    this.activitiesBrowserDetailsActivityPackages = activitiesBrowserDetailsActivityPackages;
    this.activitiesBrowserDetailsActivityPackagesList = activitiesBrowserDetailsActivityPackagesList;
    this.activitiesBrowserDetailsActivityPackagesTitle = activitiesBrowserDetailsActivityPackagesTitle;
    this.activitiesBrowserDetailsActivityVariantValue = activitiesBrowserDetailsActivityVariantValue;
    this.activitiesBrowserDetailsCatalogues = activitiesBrowserDetailsCatalogues;
    this.activitiesBrowserDetailsCataloguesHeader = activitiesBrowserDetailsCataloguesHeader;
    this.activitiesBrowserDetailsCataloguesList = activitiesBrowserDetailsCataloguesList;
    this.activitiesBrowserDetailsDescription = activitiesBrowserDetailsDescription;
    this.activitiesBrowserDetailsDescriptionTitle = activitiesBrowserDetailsDescriptionTitle;
    this.activitiesBrowserDetailsDescriptionValue = activitiesBrowserDetailsDescriptionValue;
    this.activitiesBrowserDetailsName = activitiesBrowserDetailsName;
    this.activitiesBrowserDetailsObservations = activitiesBrowserDetailsObservations;
    this.activitiesBrowserDetailsObservationsList = activitiesBrowserDetailsObservationsList;
    this.activitiesBrowserDetailsObservationsTitle = activitiesBrowserDetailsObservationsTitle;
    this.activitiesBrowserDetailsScheduling = activitiesBrowserDetailsScheduling;
    this.activitiesBrowserDetailsSchedulingHeader = activitiesBrowserDetailsSchedulingHeader;
    this.activitiesBrowserDetailsSchedulingValue = activitiesBrowserDetailsSchedulingValue;
    this.activitiesBrowserDetailsSubactivities = activitiesBrowserDetailsSubactivities;
    this.activitiesBrowserDetailsSubactivitiesList = activitiesBrowserDetailsSubactivitiesList;
    this.activitiesBrowserDetailsSubactivitiesTitle = activitiesBrowserDetailsSubactivitiesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesBrowserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved against any container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesBrowserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate from attaching the view, so the parent is used only for
    // layout params; attaching is done just below.
    View root = inflater.inflate(R.layout.activities_browser_details_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesBrowserDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup breaks out of the block, this is the
    // ID named in the error.
    int id;
    missingId: {
      // Taken from the root rather than looked up because ViewBindings.findChildViewById searches
      // only the root's children and their subtrees, never the root itself. A root that is not a
      // LinearLayout throws ClassCastException before any lookup.
      LinearLayout activitiesBrowserDetails = (LinearLayout) rootView;

      // Lookups run top to bottom and the first absent view ends the search. For example, if both
      // activities_browser_details_name and a later scheduling view are missing, only the name ID
      // appears in the message.
      id = R.id.activities_browser_details_activity_packages;
      // The result is cast to the declared type at this assignment, so a view that carries this ID
      // but is not a LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout activitiesBrowserDetailsActivityPackages = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsActivityPackages == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_activity_packages_list;
      LinearLayout activitiesBrowserDetailsActivityPackagesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsActivityPackagesList == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_activity_packages_title;
      // The same rule holds for TextView targets: a matching ID on another widget type fails at
      // the assignment.
      TextView activitiesBrowserDetailsActivityPackagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsActivityPackagesTitle == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_activity_variant_value;
      TextView activitiesBrowserDetailsActivityVariantValue = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsActivityVariantValue == null) {
        break missingId;
      }

      // Each group's container and its inner views are checked separately, so a container that is
      // present without its header or list still fails.
      id = R.id.activities_browser_details_catalogues;
      LinearLayout activitiesBrowserDetailsCatalogues = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsCatalogues == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_catalogues_header;
      TextView activitiesBrowserDetailsCataloguesHeader = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsCataloguesHeader == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_catalogues_list;
      LinearLayout activitiesBrowserDetailsCataloguesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsCataloguesList == null) {
        break missingId;
      }

      // If several views share an ID, the search returns the first match in child order, so
      // duplicates elsewhere in the tree are not detected.
      id = R.id.activities_browser_details_description;
      LinearLayout activitiesBrowserDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsDescription == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_description_title;
      TextView activitiesBrowserDetailsDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_description_value;
      TextView activitiesBrowserDetailsDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsDescriptionValue == null) {
        break missingId;
      }

      // Checked after the description views and before observations. Moving a lookup changes which
      // ID is reported when several are missing, but not the result on success.
      id = R.id.activities_browser_details_name;
      TextView activitiesBrowserDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsName == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_observations;
      LinearLayout activitiesBrowserDetailsObservations = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsObservations == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_observations_list;
      LinearLayout activitiesBrowserDetailsObservationsList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsObservationsList == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_observations_title;
      TextView activitiesBrowserDetailsObservationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsObservationsTitle == null) {
        break missingId;
      }

      // Scheduling uses a header and a value TextView rather than a list container; both must
      // exist.
      id = R.id.activities_browser_details_scheduling;
      LinearLayout activitiesBrowserDetailsScheduling = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsScheduling == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_scheduling_header;
      TextView activitiesBrowserDetailsSchedulingHeader = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsSchedulingHeader == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_scheduling_value;
      TextView activitiesBrowserDetailsSchedulingValue = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsSchedulingValue == null) {
        break missingId;
      }

      // Last group; reaching the return below means all 20 lookups returned non-null views.
      id = R.id.activities_browser_details_subactivities;
      LinearLayout activitiesBrowserDetailsSubactivities = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsSubactivities == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_subactivities_list;
      LinearLayout activitiesBrowserDetailsSubactivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsSubactivitiesList == null) {
        break missingId;
      }

      id = R.id.activities_browser_details_subactivities_title;
      TextView activitiesBrowserDetailsSubactivitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitiesBrowserDetailsSubactivitiesTitle == null) {
        break missingId;
      }

      // Reached only when nothing was missing; the root cast here repeats the one made for
      // activitiesBrowserDetails and cannot fail at this point.
      return new ActivitiesBrowserDetailsFragmentBinding((LinearLayout) rootView,
          activitiesBrowserDetails, activitiesBrowserDetailsActivityPackages,
          activitiesBrowserDetailsActivityPackagesList,
          activitiesBrowserDetailsActivityPackagesTitle,
          activitiesBrowserDetailsActivityVariantValue, activitiesBrowserDetailsCatalogues,
          activitiesBrowserDetailsCataloguesHeader, activitiesBrowserDetailsCataloguesList,
          activitiesBrowserDetailsDescription, activitiesBrowserDetailsDescriptionTitle,
          activitiesBrowserDetailsDescriptionValue, activitiesBrowserDetailsName,
          activitiesBrowserDetailsObservations, activitiesBrowserDetailsObservationsList,
          activitiesBrowserDetailsObservationsTitle, activitiesBrowserDetailsScheduling,
          activitiesBrowserDetailsSchedulingHeader, activitiesBrowserDetailsSchedulingValue,
          activitiesBrowserDetailsSubactivities, activitiesBrowserDetailsSubactivitiesList,
          activitiesBrowserDetailsSubactivitiesTitle);
    }
    // Converts the failing ID to its resource name, in package:type/entry form, for the message.
    // An ID unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so callers catching other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
