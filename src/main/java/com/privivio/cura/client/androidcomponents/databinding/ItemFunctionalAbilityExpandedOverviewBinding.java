/*
 * Binds the expanded overview of a functional ability item: ten text views for cause, notes,
 * dates, wish/goal and follow-up, two inner linear layouts, and a nested self-impact evaluation
 * binding. inflate creates the hierarchy and passes its root to bind, and bind may also be called
 * directly on such a root. bind resolves each child once and stores it in a final field, stopping
 * with an exception on the first id it cannot find. The root itself is exposed twice, through
 * getRoot and through functioningConditionFullItem, so both refer to one view.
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

public final class ItemFunctionalAbilityExpandedOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot and also assigned to functioningConditionFullItem.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container inside the root, found by id like the text views.
   */
  @NonNull
  public final LinearLayout fullOverview;

  @NonNull
  public final TextView functionalAbilitiesConditionCauseDisplay;

  @NonNull
  public final TextView functionalAbilitiesConditionCauseLabelDisplay;

  @NonNull
  public final TextView functionalAbilitiesNotes;

  @NonNull
  public final TextView functionalAbilityAssessedDate;

  @NonNull
  public final TextView functionalCauseOfCondition;

  @NonNull
  public final TextView functionalCitizenWishGoal;

  @NonNull
  public final TextView functionalConditionUserTimestamp;

  /**
   * An inner container for diagnosis reasons; its children are not bound here.
   */
  @NonNull
  public final LinearLayout functionalDiagnosisReasons;

  @NonNull
  public final TextView functionalFollowupFull;

  @NonNull
  public final TextView functionalFollowupHeader;

  /**
   * A nested binding built by calling bind on the view found under
   * functional_item_self_impact_evaluation; its inner views are reached through it.
   */
  @NonNull
  public final ComponentFunctionalSelfImpactEvaluationsBinding functionalItemSelfImpactEvaluation;

  /**
   * Same object as the root, not a separate child; writes through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout functioningConditionFullItem;

  private ItemFunctionalAbilityExpandedOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullOverview,
      @NonNull TextView functionalAbilitiesConditionCauseDisplay,
      @NonNull TextView functionalAbilitiesConditionCauseLabelDisplay,
      @NonNull TextView functionalAbilitiesNotes,
      @NonNull TextView functionalAbilityAssessedDate,
      @NonNull TextView functionalCauseOfCondition,
      @NonNull TextView functionalCitizenWishGoal,
      @NonNull TextView functionalConditionUserTimestamp,
      @NonNull LinearLayout functionalDiagnosisReasons, @NonNull TextView functionalFollowupFull,
      @NonNull TextView functionalFollowupHeader,
      @NonNull ComponentFunctionalSelfImpactEvaluationsBinding functionalItemSelfImpactEvaluation,
      @NonNull LinearLayout functioningConditionFullItem) {
    this.rootView = rootView;
    this.fullOverview = fullOverview;
    this.functionalAbilitiesConditionCauseDisplay = functionalAbilitiesConditionCauseDisplay;
    this.functionalAbilitiesConditionCauseLabelDisplay = functionalAbilitiesConditionCauseLabelDisplay;
    this.functionalAbilitiesNotes = functionalAbilitiesNotes;
    this.functionalAbilityAssessedDate = functionalAbilityAssessedDate;
    this.functionalCauseOfCondition = functionalCauseOfCondition;
    this.functionalCitizenWishGoal = functionalCitizenWishGoal;
    this.functionalConditionUserTimestamp = functionalConditionUserTimestamp;
    this.functionalDiagnosisReasons = functionalDiagnosisReasons;
    this.functionalFollowupFull = functionalFollowupFull;
    this.functionalFollowupHeader = functionalFollowupHeader;
    this.functionalItemSelfImpactEvaluation = functionalItemSelfImpactEvaluation;
    this.functioningConditionFullItem = functioningConditionFullItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionalAbilityExpandedOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionalAbilityExpandedOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView does the attaching
    // and requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_functional_ability_expanded_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionalAbilityExpandedOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. If only
    // the notes view is absent, the first three views are found, id becomes
    // functional_abilities_notes, and the error path reports that name.
    missingId: {
      id = R.id.full_overview;
      // findChildViewById searches the subtrees of the root's children but never matches the root
      // itself, which is why the root-level field is assigned by casting instead of by lookup.
      LinearLayout fullOverview = ViewBindings.findChildViewById(rootView, id);
      if (fullOverview == null) {
        break missingId;
      }

      id = R.id.functional_abilities_condition_cause_display;
      // A view of another class under this id would fail the implicit cast with ClassCastException
      // instead of reaching the null check.
      TextView functionalAbilitiesConditionCauseDisplay = ViewBindings.findChildViewById(rootView, id);
      if (functionalAbilitiesConditionCauseDisplay == null) {
        break missingId;
      }

      id = R.id.functional_abilities_condition_cause_label_display;
      TextView functionalAbilitiesConditionCauseLabelDisplay = ViewBindings.findChildViewById(rootView, id);
      if (functionalAbilitiesConditionCauseLabelDisplay == null) {
        break missingId;
      }

      id = R.id.functional_abilities_notes;
      TextView functionalAbilitiesNotes = ViewBindings.findChildViewById(rootView, id);
      if (functionalAbilitiesNotes == null) {
        break missingId;
      }

      id = R.id.functional_ability_assessed_date;
      TextView functionalAbilityAssessedDate = ViewBindings.findChildViewById(rootView, id);
      if (functionalAbilityAssessedDate == null) {
        break missingId;
      }

      id = R.id.functional_cause_of_condition;
      TextView functionalCauseOfCondition = ViewBindings.findChildViewById(rootView, id);
      if (functionalCauseOfCondition == null) {
        break missingId;
      }

      id = R.id.functional_citizen_wish_goal;
      TextView functionalCitizenWishGoal = ViewBindings.findChildViewById(rootView, id);
      if (functionalCitizenWishGoal == null) {
        break missingId;
      }

      id = R.id.functional_condition_user_timestamp;
      TextView functionalConditionUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (functionalConditionUserTimestamp == null) {
        break missingId;
      }

      id = R.id.functional_diagnosis_reasons;
      LinearLayout functionalDiagnosisReasons = ViewBindings.findChildViewById(rootView, id);
      if (functionalDiagnosisReasons == null) {
        break missingId;
      }

      id = R.id.functional_followup_full;
      TextView functionalFollowupFull = ViewBindings.findChildViewById(rootView, id);
      if (functionalFollowupFull == null) {
        break missingId;
      }

      id = R.id.functional_followup_header;
      TextView functionalFollowupHeader = ViewBindings.findChildViewById(rootView, id);
      if (functionalFollowupHeader == null) {
        break missingId;
      }

      id = R.id.functional_item_self_impact_evaluation;
      // Found as a plain View because only the nested binding needs its type.
      View functionalItemSelfImpactEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (functionalItemSelfImpactEvaluation == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing inside that component throws from its
      // own bind before the remaining steps.
      ComponentFunctionalSelfImpactEvaluationsBinding binding_functionalItemSelfImpactEvaluation = ComponentFunctionalSelfImpactEvaluationsBinding.bind(functionalItemSelfImpactEvaluation);

      // Not looked up by id: the root is used directly, so this field and getRoot return the same
      // LinearLayout.
      LinearLayout functioningConditionFullItem = (LinearLayout) rootView;

      // The root is cast to LinearLayout twice; a different root type throws ClassCastException at
      // the first cast, before this line.
      return new ItemFunctionalAbilityExpandedOverviewBinding((LinearLayout) rootView, fullOverview,
          functionalAbilitiesConditionCauseDisplay, functionalAbilitiesConditionCauseLabelDisplay,
          functionalAbilitiesNotes, functionalAbilityAssessedDate, functionalCauseOfCondition,
          functionalCitizenWishGoal, functionalConditionUserTimestamp, functionalDiagnosisReasons,
          functionalFollowupFull, functionalFollowupHeader, binding_functionalItemSelfImpactEvaluation,
          functioningConditionFullItem);
    }
    // Reached only through a break, with id naming the missing view; getResourceName makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
