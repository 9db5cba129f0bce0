/*
 * Binds the layout for editing a functional ability record, whose root is a NestedScrollView. The
 * layout holds text fields, two date pickers, a search component, a button, an icon, lists, and
 * one included section. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up fifteen IDs in a fixed order, stopping at the first one that is missing. The included
 * section is not stored as a view but as its own
 * ComponentEditFunctionalSelfImpactEvaluationsBinding. All fields are final and set once by the
 * private constructor, which bind calls only after every lookup has succeeded.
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

public final class FragmentEditFunctAbilityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the inflated root itself rather than a looked-up child,
   * and it must be a NestedScrollView or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText assesorNote;

  @NonNull
  public final DiagnosisReasonsListComponent diagnosisReasonsListComponent;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final IconicsImageView funcAbilityActivitiesMappingViewIcon;

  @NonNull
  public final DateAndTimePicker functionalAssessedDate;

  @NonNull
  public final EditText functionalCauseOfCondition;

  @NonNull
  public final EditText functionalCitizenWishGoal;

  @NonNull
  public final InfixSearchComponent functionalConditionFollowupOrg;

  @NonNull
  public final DateAndTimePicker functionalFollowupDate;

  /**
   * Unlike the other fields, this is a nested binding, not a view. It is built in bind from the
   * child with ID functional_self_impact_evaluation, and that child is reached through the nested
   * binding's getRoot.
   */
  @NonNull
  public final ComponentEditFunctionalSelfImpactEvaluationsBinding functionalSelfImpactEvaluation;

  @NonNull
  public final TextView functionalTitle;

  @NonNull
  public final TextView functionalUserTimestamp;

  @NonNull
  public final FloatingLabelView healtConditionConditionCauseList;

  @NonNull
  public final Button healthConditionConditionCauseAdd;

  @NonNull
  public final LinearLayout useOfForceActivitiesList;

  /**
   * Takes sixteen arguments, passed by position from bind in the order of the field declarations.
   * Three are EditText, two are DateAndTimePicker, two are TextView and two are LinearLayout, so
   * swapping two of the same type would still compile but would bind the wrong views.
   */
  private FragmentEditFunctAbilityBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText assesorNote, @NonNull DiagnosisReasonsListComponent diagnosisReasonsListComponent,
      @NonNull LinearLayout formLayout, @NonNull IconicsImageView funcAbilityActivitiesMappingViewIcon,
      @NonNull DateAndTimePicker functionalAssessedDate, @NonNull EditText functionalCauseOfCondition,
      @NonNull EditText functionalCitizenWishGoal,
      @NonNull InfixSearchComponent functionalConditionFollowupOrg,
      @NonNull DateAndTimePicker functionalFollowupDate,
      @NonNull ComponentEditFunctionalSelfImpactEvaluationsBinding functionalSelfImpactEvaluation,
      @NonNull TextView functionalTitle, @NonNull TextView functionalUserTimestamp,
      @NonNull FloatingLabelView healtConditionConditionCauseList,
      @NonNull Button healthConditionConditionCauseAdd,
      @NonNull LinearLayout useOfForceActivitiesList) {
    this.rootView = rootView;
    this.assesorNote = assesorNote;
    this.diagnosisReasonsListComponent = diagnosisReasonsListComponent;
    this.formLayout = formLayout;
    this.funcAbilityActivitiesMappingViewIcon = funcAbilityActivitiesMappingViewIcon;
    this.functionalAssessedDate = functionalAssessedDate;
    this.functionalCauseOfCondition = functionalCauseOfCondition;
    this.functionalCitizenWishGoal = functionalCitizenWishGoal;
    this.functionalConditionFollowupOrg = functionalConditionFollowupOrg;
    this.functionalFollowupDate = functionalFollowupDate;
    this.functionalSelfImpactEvaluation = functionalSelfImpactEvaluation;
    this.functionalTitle = functionalTitle;
    this.functionalUserTimestamp = functionalUserTimestamp;
    this.healtConditionConditionCauseList = healtConditionConditionCauseList;
    this.healthConditionConditionCauseAdd = healthConditionConditionCauseAdd;
    this.useOfForceActivitiesList = useOfForceActivitiesList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFunctAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFunctAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only uses it to build layout
    // parameters. addView then attaches the root when requested, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_edit_funct_ability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFunctAbilityBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // id is reassigned before each lookup, and a failure breaks straight out of this block. For
    // example, if assesor_note is found but diagnosis_reasons_list_component is not, id still
    // holds the second ID when control reaches the error lines below, and the lookups after it are
    // never attempted.
    missingId: {
      id = R.id.assesor_note;
      EditText assesorNote = ViewBindings.findChildViewById(rootView, id);
      if (assesorNote == null) {
        break missingId;
      }

      id = R.id.diagnosis_reasons_list_component;
      DiagnosisReasonsListComponent diagnosisReasonsListComponent = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisReasonsListComponent == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.func_ability_activities_mapping_view_icon;
      IconicsImageView funcAbilityActivitiesMappingViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (funcAbilityActivitiesMappingViewIcon == null) {
        break missingId;
      }

      id = R.id.functional_assessed_date;
      DateAndTimePicker functionalAssessedDate = ViewBindings.findChildViewById(rootView, id);
      if (functionalAssessedDate == null) {
        break missingId;
      }

      id = R.id.functional_cause_of_condition;
      EditText functionalCauseOfCondition = ViewBindings.findChildViewById(rootView, id);
      if (functionalCauseOfCondition == null) {
        break missingId;
      }

      id = R.id.functional_citizen_wish_goal;
      EditText functionalCitizenWishGoal = ViewBindings.findChildViewById(rootView, id);
      if (functionalCitizenWishGoal == null) {
        break missingId;
      }

      id = R.id.functional_condition_followup_org;
      InfixSearchComponent functionalConditionFollowupOrg = ViewBindings.findChildViewById(rootView, id);
      if (functionalConditionFollowupOrg == null) {
        break missingId;
      }

      id = R.id.functional_followup_date;
      DateAndTimePicker functionalFollowupDate = ViewBindings.findChildViewById(rootView, id);
      if (functionalFollowupDate == null) {
        break missingId;
      }

      id = R.id.functional_self_impact_evaluation;
      // Fetched as a plain View because it is not stored directly. Only the wrapper built from it
      // on the next line reaches the constructor.
      View functionalSelfImpactEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (functionalSelfImpactEvaluation == null) {
        break missingId;
      }
      // Runs before functional_title is checked, so the nested binding is created even when a
      // later lookup in this method fails.
      ComponentEditFunctionalSelfImpactEvaluationsBinding binding_functionalSelfImpactEvaluation = ComponentEditFunctionalSelfImpactEvaluationsBinding.bind(functionalSelfImpactEvaluation);

      id = R.id.functional_title;
      TextView functionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (functionalTitle == null) {
        break missingId;
      }

      id = R.id.functional_user_timestamp;
      TextView functionalUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (functionalUserTimestamp == null) {
        break missingId;
      }

      id = R.id.healt_condition_condition_cause_list;
      FloatingLabelView healtConditionConditionCauseList = ViewBindings.findChildViewById(rootView, id);
      if (healtConditionConditionCauseList == null) {
        break missingId;
      }

      id = R.id.health_condition_condition_cause_add;
      Button healthConditionConditionCauseAdd = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionConditionCauseAdd == null) {
        break missingId;
      }

      id = R.id.use_of_force_activities_list;
      LinearLayout useOfForceActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (useOfForceActivitiesList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookups above only cover views
      // inside it.
      return new FragmentEditFunctAbilityBinding((NestedScrollView) rootView, assesorNote,
          diagnosisReasonsListComponent, formLayout, funcAbilityActivitiesMappingViewIcon,
          functionalAssessedDate, functionalCauseOfCondition, functionalCitizenWishGoal,
          functionalConditionFollowupOrg, functionalFollowupDate,
          binding_functionalSelfImpactEvaluation, functionalTitle, functionalUserTimestamp,
          healtConditionConditionCauseList, healthConditionConditionCauseAdd,
          useOfForceActivitiesList);
    }
    // Reached only through a break. getResourceName turns the integer ID into a package:type/entry
    // string, so the message names the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means callers are not forced to catch it. A layout lacking any of
    // the fifteen IDs fails here when bind runs, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
