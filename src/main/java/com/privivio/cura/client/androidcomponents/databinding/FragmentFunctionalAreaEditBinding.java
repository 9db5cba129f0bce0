/*
 * Wraps the functional area edit layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind resolves every required child by id, wraps the two included sections in their own bindings,
 * and builds the instance through the private constructor. The fields never change afterwards, so
 * they stay tied to the one view tree given to bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class FragmentFunctionalAreaEditBinding implements ViewBinding {
  /**
   * Root of the tree; kept private and exposed only through getRoot, and bind requires it to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout functionalArea;

  @NonNull
  public final EditText functionalAreaCitizenWishGoal;

  @NonNull
  public final TextView functionalAreaFinishedDescription;

  /**
   * Holds a binding for the included follow-up section rather than its bare view, so the views
   * inside that section are reached through this object.
   */
  @NonNull
  public final ComponentUpcomingFollowupBinding functionalAreaFollowup;

  @NonNull
  public final DateAndTimePicker functionalAreaRecordedDate;

  @NonNull
  public final ComponentEditFunctionalSelfImpactEvaluationsBinding functionalAreaSelfImpactEvaluation;

  @NonNull
  public final TextView functionalAreaUserTimestamp;

  @NonNull
  public final LinearLayout functionalReadableArea;

  private FragmentFunctionalAreaEditBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout functionalArea, @NonNull EditText functionalAreaCitizenWishGoal,
      @NonNull TextView functionalAreaFinishedDescription,
      @NonNull ComponentUpcomingFollowupBinding functionalAreaFollowup,
      @NonNull DateAndTimePicker functionalAreaRecordedDate,
      @NonNull ComponentEditFunctionalSelfImpactEvaluationsBinding functionalAreaSelfImpactEvaluation,
      @NonNull TextView functionalAreaUserTimestamp, @NonNull LinearLayout functionalReadableArea) {
    this.rootView = rootView;
    this.functionalArea = functionalArea;
    this.functionalAreaCitizenWishGoal = functionalAreaCitizenWishGoal;
    this.functionalAreaFinishedDescription = functionalAreaFinishedDescription;
    this.functionalAreaFollowup = functionalAreaFollowup;
    this.functionalAreaRecordedDate = functionalAreaRecordedDate;
    this.functionalAreaSelfImpactEvaluation = functionalAreaSelfImpactEvaluation;
    this.functionalAreaUserTimestamp = functionalAreaUserTimestamp;
    this.functionalReadableArea = functionalReadableArea;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionalAreaEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionalAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because attaching is left to addView below;
    // a true attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_functional_area_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing a required id fails the same way
    // whichever one is used.
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionalAreaEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break carries the missing view's id out;
      // if only functional_area_citizen_wish_goal is absent, the first check passes, id becomes
      // that id, and the message names it.
      id = R.id.functional_area;
      LinearLayout functionalArea = ViewBindings.findChildViewById(rootView, id);
      if (functionalArea == null) {
        break missingId;
      }

      id = R.id.functional_area_citizen_wish_goal;
      EditText functionalAreaCitizenWishGoal = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaCitizenWishGoal == null) {
        break missingId;
      }

      id = R.id.functional_area_finished_description;
      TextView functionalAreaFinishedDescription = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaFinishedDescription == null) {
        break missingId;
      }

      id = R.id.functional_area_followup;
      View functionalAreaFollowup = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaFollowup == null) {
        break missingId;
      }
      // The include root is wrapped right after its null check and before the next lookup, so this
      // binding is built even if a later required view turns out to be missing.
      ComponentUpcomingFollowupBinding binding_functionalAreaFollowup = ComponentUpcomingFollowupBinding.bind(functionalAreaFollowup);

      id = R.id.functional_area_recorded_date;
      DateAndTimePicker functionalAreaRecordedDate = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaRecordedDate == null) {
        break missingId;
      }

      id = R.id.functional_area_self_impact_evaluation;
      View functionalAreaSelfImpactEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaSelfImpactEvaluation == null) {
        break missingId;
      }
      ComponentEditFunctionalSelfImpactEvaluationsBinding binding_functionalAreaSelfImpactEvaluation = ComponentEditFunctionalSelfImpactEvaluationsBinding.bind(functionalAreaSelfImpactEvaluation);

      id = R.id.functional_area_user_timestamp;
      TextView functionalAreaUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaUserTimestamp == null) {
        break missingId;
      }

      id = R.id.functional_readable_area;
      LinearLayout functionalReadableArea = ViewBindings.findChildViewById(rootView, id);
      if (functionalReadableArea == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type raises a
      // ClassCastException here even though every child was found.
      return new FragmentFunctionalAreaEditBinding((NestedScrollView) rootView, functionalArea,
          functionalAreaCitizenWishGoal, functionalAreaFinishedDescription,
          binding_functionalAreaFollowup, functionalAreaRecordedDate,
          binding_functionalAreaSelfImpactEvaluation, functionalAreaUserTimestamp,
          functionalReadableArea);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
