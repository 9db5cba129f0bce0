/*
 * Binds the views of the fragment_health_conditions_edit layout, whose root is a NestedScrollView,
 * into one object with a typed public field per view. Both inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up seventeen child views by id in
 * a fixed order and passes them, with the root, to the private constructor. If any lookup fails,
 * bind stops at that id and throws a NullPointerException naming its resource, so a returned
 * binding never holds a null field. The object only keeps references and does no further work on
 * the views.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.diagnosis.DiagnosisReasonsListComponent;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentHealthConditionsEditBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to NestedScrollView,
   * so a root of any other type fails there with a ClassCastException and never reaches this
   * field.
   */
  private final NestedScrollView rootView;

  /**
   * Each public field is filled from the layout id made of the same words in snake case, for
   * example condition_clasification_name for this one, and is final and non-null once bind has
   * returned.
   */
  public final TextView conditionClasificationName;

  public final EditText conditionProfessionalAssessment;

  public final EditText conditionSeverity;

  public final DiagnosisReasonsListComponent diagnosisReasonsListComponent;

  public final FloatingLabelView healtConditionConditionCauseList;

  public final LinearLayout healthCondition;

  public final IconicsImageView healthConditionActivitiesMappingViewIcon;

  public final EditText healthConditionCause;

  public final EditText healthConditionCitizenWishGoal;

  public final Button healthConditionConditionCauseAdd;

  public final EditText healthConditionExpectedCondition;

  public final DateAndTimePicker healthConditionFollowupDate;

  public final InfixSearchComponent healthConditionFollowupOrg;

  public final DateAndTimePicker healthConditionRecordedDate;

  public final TextView healthConditionUserTimestamp;

  public final TextView problemAreaName;

  public final LinearLayout useOfForceActivitiesList;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and every
   * argument has therefore already passed a null check.
   */
  private FragmentHealthConditionsEditBinding(NestedScrollView rootView,
      TextView conditionClasificationName, EditText conditionProfessionalAssessment,
      EditText conditionSeverity, DiagnosisReasonsListComponent diagnosisReasonsListComponent,
      FloatingLabelView healtConditionConditionCauseList, LinearLayout healthCondition,
      IconicsImageView healthConditionActivitiesMappingViewIcon, EditText healthConditionCause,
      EditText healthConditionCitizenWishGoal, Button healthConditionConditionCauseAdd,
      EditText healthConditionExpectedCondition, DateAndTimePicker healthConditionFollowupDate,
      InfixSearchComponent healthConditionFollowupOrg,
      DateAndTimePicker healthConditionRecordedDate, TextView healthConditionUserTimestamp,
      TextView problemAreaName, LinearLayout useOfForceActivitiesList) {
    this.rootView = rootView;
    this.conditionClasificationName = conditionClasificationName;
    this.conditionProfessionalAssessment = conditionProfessionalAssessment;
    this.conditionSeverity = conditionSeverity;
    this.diagnosisReasonsListComponent = diagnosisReasonsListComponent;
    this.healtConditionConditionCauseList = healtConditionConditionCauseList;
    this.healthCondition = healthCondition;
    this.healthConditionActivitiesMappingViewIcon = healthConditionActivitiesMappingViewIcon;
    this.healthConditionCause = healthConditionCause;
    this.healthConditionCitizenWishGoal = healthConditionCitizenWishGoal;
    this.healthConditionConditionCauseAdd = healthConditionConditionCauseAdd;
    this.healthConditionExpectedCondition = healthConditionExpectedCondition;
    this.healthConditionFollowupDate = healthConditionFollowupDate;
    this.healthConditionFollowupOrg = healthConditionFollowupOrg;
    this.healthConditionRecordedDate = healthConditionRecordedDate;
    this.healthConditionUserTimestamp = healthConditionUserTimestamp;
    this.problemAreaName = problemAreaName;
    this.useOfForceActivitiesList = useOfForceActivitiesList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthConditionsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params are derived from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthConditionsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout's own root rather
    // than the parent; the parent is used only to build layout params, and attaching, when asked
    // for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_health_conditions_edit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so a caller
      // asking to attach must pass a non-null parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree whether or not the root was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHealthConditionsEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    // Each step sets id before its lookup and breaks on null, and the lookups run in field
    // declaration order, so when several views are missing only the first in that order is
    // reported. For example, if only condition_severity is absent, the first two lookups succeed,
    // id is left at R.id.condition_severity, and the exception names that id.
    missingId: {
      id = R.id.condition_clasification_name;
      TextView conditionClasificationName = ViewBindings.findChildViewById(rootView, id);
      if (conditionClasificationName == null) {
        break missingId;
      }

      id = R.id.condition_professional_assessment;
      EditText conditionProfessionalAssessment = ViewBindings.findChildViewById(rootView, id);
      if (conditionProfessionalAssessment == null) {
        break missingId;
      }

      id = R.id.condition_severity;
      EditText conditionSeverity = ViewBindings.findChildViewById(rootView, id);
      if (conditionSeverity == null) {
        break missingId;
      }

      id = R.id.diagnosis_reasons_list_component;
      // The lookup's return type is inferred from the variable, so a view with this id that is not
      // a DiagnosisReasonsListComponent fails with a ClassCastException here, not with the
      // missing-view error.
      DiagnosisReasonsListComponent diagnosisReasonsListComponent = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisReasonsListComponent == null) {
        break missingId;
      }

      id = R.id.healt_condition_condition_cause_list;
      FloatingLabelView healtConditionConditionCauseList = ViewBindings.findChildViewById(rootView, id);
      if (healtConditionConditionCauseList == null) {
        break missingId;
      }

      id = R.id.health_condition;
      LinearLayout healthCondition = ViewBindings.findChildViewById(rootView, id);
      if (healthCondition == null) {
        break missingId;
      }

      id = R.id.health_condition_activities_mapping_view_icon;
      IconicsImageView healthConditionActivitiesMappingViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionActivitiesMappingViewIcon == null) {
        break missingId;
      }

      id = R.id.health_condition_cause;
      EditText healthConditionCause = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionCause == null) {
        break missingId;
      }

      id = R.id.health_condition_citizen_wish_goal;
      EditText healthConditionCitizenWishGoal = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionCitizenWishGoal == null) {
        break missingId;
      }

      id = R.id.health_condition_condition_cause_add;
      Button healthConditionConditionCauseAdd = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionConditionCauseAdd == null) {
        break missingId;
      }

      id = R.id.health_condition_expected_condition;
      EditText healthConditionExpectedCondition = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionExpectedCondition == null) {
        break missingId;
      }

      id = R.id.health_condition_followup_date;
      DateAndTimePicker healthConditionFollowupDate = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionFollowupDate == null) {
        break missingId;
      }

      id = R.id.health_condition_followup_org;
      InfixSearchComponent healthConditionFollowupOrg = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionFollowupOrg == null) {
        break missingId;
      }

      id = R.id.health_condition_recorded_date;
      DateAndTimePicker healthConditionRecordedDate = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionRecordedDate == null) {
        break missingId;
      }

      id = R.id.health_condition_user_timestamp;
      TextView healthConditionUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionUserTimestamp == null) {
        break missingId;
      }

      id = R.id.problem_area_name;
      TextView problemAreaName = ViewBindings.findChildViewById(rootView, id);
      if (problemAreaName == null) {
        break missingId;
      }

      id = R.id.use_of_force_activities_list;
      LinearLayout useOfForceActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (useOfForceActivitiesList == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the cast of rootView here is
      // the only check that the root is a NestedScrollView.
      return new FragmentHealthConditionsEditBinding((NestedScrollView) rootView,
          conditionClasificationName, conditionProfessionalAssessment, conditionSeverity,
          diagnosisReasonsListComponent, healtConditionConditionCauseList, healthCondition,
          healthConditionActivitiesMappingViewIcon, healthConditionCause,
          healthConditionCitizenWishGoal, healthConditionConditionCauseAdd,
          healthConditionExpectedCondition, healthConditionFollowupDate,
          healthConditionFollowupOrg, healthConditionRecordedDate, healthConditionUserTimestamp,
          problemAreaName, useOfForceActivitiesList);
    }
    // Only reached through a break, so id names the missing view; getResourceName gives the full
    // package:type/entry form, for example one ending in id/health_condition_cause.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers of bind and inflate use the result without a
    // null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
