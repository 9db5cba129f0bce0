/*
 * Wraps the inflated triage_plan_edit_fragment layout in an object whose final public fields hold
 * each required child view, so callers reach views without repeated lookups. Both inflate
 * overloads end in bind, and bind can also be called on a root that is already inflated. bind
 * looks up every child by resource id in a fixed order and wraps the timestamp_layout child in its
 * own TimestampLayoutBinding. It then passes all views to the private constructor. The first id
 * that cannot be found stops the lookup with a NullPointerException naming that id. An instance
 * holds no mutable state; the views it holds belong to the root it was built from.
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

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the view tree it was made from. If that tree is inflated again,
 * bind must be called again.
 */
public final class TriagePlanEditFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to NestedScrollView only
   * after all child lookups succeed. A layout whose top element is another class therefore fails
   * with ClassCastException at the very end of bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a nested binding rather than a view. bind builds it from the child with id
   * timestamp_layout, so the views inside that child are reached through this object and not
   * through fields of this class.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  @NonNull
  public final LinearLayout triagePlanActions;

  @NonNull
  public final TextView triagePlanActivityNothingSelected;

  @NonNull
  public final IconicsButton triagePlanAddAction;

  @NonNull
  public final IconicsButton triagePlanAddCondition;

  @NonNull
  public final TextView triagePlanCloseReason;

  @NonNull
  public final FloatingLabelView triagePlanCloseReasonLabel;

  @NonNull
  public final EditText triagePlanComment;

  @NonNull
  public final FloatingLabelView triagePlanCommentLabel;

  @NonNull
  public final TextView triagePlanEnd;

  @NonNull
  public final FloatingLabelView triagePlanEndLabel;

  @NonNull
  public final DateAndTimePicker triagePlanFollowupDate;

  @NonNull
  public final InfixSearchComponent triagePlanFollowupOrganization;

  @NonNull
  public final LinearLayout triagePlanFunctioningConditions;

  @NonNull
  public final FloatingLabelView triagePlanFunctioningConditionsLabel;

  @NonNull
  public final LinearLayout triagePlanHealthConditions;

  @NonNull
  public final FloatingLabelView triagePlanHealthConditionsLabel;

  @NonNull
  public final LinearLayout triagePlanLegacyFunctioningConditions;

  @NonNull
  public final FloatingLabelView triagePlanLegacyFunctioningConditionsLabel;

  @NonNull
  public final LinearLayout triagePlanLegacyHealthConditions;

  @NonNull
  public final FloatingLabelView triagePlanLegacyHealthConditionsLabel;

  @NonNull
  public final EditText triagePlanOverallComment;

  @NonNull
  public final FloatingLabelView triagePlanOverallCommentLabel;

  @NonNull
  public final TextView triagePlanReasons;

  @NonNull
  public final IconicsButton triagePlanReasonsEdit;

  @NonNull
  public final FloatingLabelView triagePlanReasonsLabel;

  @NonNull
  public final TextView triagePlanStart;

  @NonNull
  public final FloatingLabelView triagePlanStartLabel;

  @NonNull
  public final IconicsButton triagePlanStatusButton;

  @NonNull
  public final FloatingLabelView triagePlanStatusLabel;

  /**
   * Parameters are positional, and bind must pass arguments in exactly this order. Many share a
   * type, such as TextView, EditText or FloatingLabelView, so swapping two of the same type still
   * compiles but binds the wrong view to a field. This constructor is the only place the final
   * fields are assigned.
   */
  private TriagePlanEditFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TimestampLayoutBinding timestampLayout, @NonNull LinearLayout triagePlanActions,
      @NonNull TextView triagePlanActivityNothingSelected,
      @NonNull IconicsButton triagePlanAddAction, @NonNull IconicsButton triagePlanAddCondition,
      @NonNull TextView triagePlanCloseReason,
      @NonNull FloatingLabelView triagePlanCloseReasonLabel, @NonNull EditText triagePlanComment,
      @NonNull FloatingLabelView triagePlanCommentLabel, @NonNull TextView triagePlanEnd,
      @NonNull FloatingLabelView triagePlanEndLabel,
      @NonNull DateAndTimePicker triagePlanFollowupDate,
      @NonNull InfixSearchComponent triagePlanFollowupOrganization,
      @NonNull LinearLayout triagePlanFunctioningConditions,
      @NonNull FloatingLabelView triagePlanFunctioningConditionsLabel,
      @NonNull LinearLayout triagePlanHealthConditions,
      @NonNull FloatingLabelView triagePlanHealthConditionsLabel,
      @NonNull LinearLayout triagePlanLegacyFunctioningConditions,
      @NonNull FloatingLabelView triagePlanLegacyFunctioningConditionsLabel,
      @NonNull LinearLayout triagePlanLegacyHealthConditions,
      @NonNull FloatingLabelView triagePlanLegacyHealthConditionsLabel,
      @NonNull EditText triagePlanOverallComment,
      @NonNull FloatingLabelView triagePlanOverallCommentLabel, @NonNull TextView triagePlanReasons,
      @NonNull IconicsButton triagePlanReasonsEdit,
      @NonNull FloatingLabelView triagePlanReasonsLabel, @NonNull TextView triagePlanStart,
      @NonNull FloatingLabelView triagePlanStartLabel,
      @NonNull IconicsButton triagePlanStatusButton,
      @NonNull FloatingLabelView triagePlanStatusLabel) {
    this.rootView = rootView;
    this.timestampLayout = timestampLayout;
    this.triagePlanActions = triagePlanActions;
    this.triagePlanActivityNothingSelected = triagePlanActivityNothingSelected;
    this.triagePlanAddAction = triagePlanAddAction;
    this.triagePlanAddCondition = triagePlanAddCondition;
    this.triagePlanCloseReason = triagePlanCloseReason;
    this.triagePlanCloseReasonLabel = triagePlanCloseReasonLabel;
    this.triagePlanComment = triagePlanComment;
    this.triagePlanCommentLabel = triagePlanCommentLabel;
    this.triagePlanEnd = triagePlanEnd;
    this.triagePlanEndLabel = triagePlanEndLabel;
    this.triagePlanFollowupDate = triagePlanFollowupDate;
    this.triagePlanFollowupOrganization = triagePlanFollowupOrganization;
    this.triagePlanFunctioningConditions = triagePlanFunctioningConditions;
    this.triagePlanFunctioningConditionsLabel = triagePlanFunctioningConditionsLabel;
    this.triagePlanHealthConditions = triagePlanHealthConditions;
    this.triagePlanHealthConditionsLabel = triagePlanHealthConditionsLabel;
    this.triagePlanLegacyFunctioningConditions = triagePlanLegacyFunctioningConditions;
    this.triagePlanLegacyFunctioningConditionsLabel = triagePlanLegacyFunctioningConditionsLabel;
    this.triagePlanLegacyHealthConditions = triagePlanLegacyHealthConditions;
    this.triagePlanLegacyHealthConditionsLabel = triagePlanLegacyHealthConditionsLabel;
    this.triagePlanOverallComment = triagePlanOverallComment;
    this.triagePlanOverallCommentLabel = triagePlanOverallCommentLabel;
    this.triagePlanReasons = triagePlanReasons;
    this.triagePlanReasonsEdit = triagePlanReasonsEdit;
    this.triagePlanReasonsLabel = triagePlanReasonsLabel;
    this.triagePlanStart = triagePlanStart;
    this.triagePlanStartLabel = triagePlanStartLabel;
    this.triagePlanStatusButton = triagePlanStatusButton;
    this.triagePlanStatusLabel = triagePlanStatusLabel;
  }

  /**
   * Returns the root that bind received, with the narrower NestedScrollView type that a covariant
   * override of ViewBinding.getRoot allows. This is the view to attach or display, since every
   * field only points into its subtree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to build
   * the root's layout parameters from, and the root is not attached anywhere.
   */
  @NonNull
  public static TriagePlanEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout
    // parameters. Attaching by hand afterwards keeps root pointing at the layout's own top view;
    // inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.triage_plan_edit_fragment, parent, false);
    // attachToParent true requires a non-null parent. With parent null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required child is missing, bind throws while root is
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static TriagePlanEditFragmentBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress. When a break leaves the block, it
    // names exactly the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block instead of returning, and only the return
    // at its end produces a binding. Lookups run top to bottom and the first missing one wins. If
    // both triage_plan_end and triage_plan_status_label were absent, the exception would name
    // triage_plan_end and never check the later id.
    missingId: {
      id = R.id.timestamp_layout;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its generic result is cast to the type of the variable it is assigned to.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its containing view is found. Any exception raised
      // by the nested bind surfaces here, before the remaining ids are checked.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      id = R.id.triage_plan_actions;
      // The remaining lookups repeat one pattern: set id, search, break on null. Adding a required
      // view means adding a block here, a field, a constructor parameter and an argument in the
      // final call, all in matching order.
      LinearLayout triagePlanActions = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanActions == null) {
        break missingId;
      }

      id = R.id.triage_plan_activity_nothing_selected;
      TextView triagePlanActivityNothingSelected = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanActivityNothingSelected == null) {
        break missingId;
      }

      id = R.id.triage_plan_add_action;
      IconicsButton triagePlanAddAction = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanAddAction == null) {
        break missingId;
      }

      id = R.id.triage_plan_add_condition;
      IconicsButton triagePlanAddCondition = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanAddCondition == null) {
        break missingId;
      }

      id = R.id.triage_plan_close_reason;
      TextView triagePlanCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanCloseReason == null) {
        break missingId;
      }

      id = R.id.triage_plan_close_reason_label;
      FloatingLabelView triagePlanCloseReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanCloseReasonLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_comment;
      EditText triagePlanComment = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanComment == null) {
        break missingId;
      }

      id = R.id.triage_plan_comment_label;
      FloatingLabelView triagePlanCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanCommentLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_end;
      TextView triagePlanEnd = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanEnd == null) {
        break missingId;
      }

      id = R.id.triage_plan_end_label;
      FloatingLabelView triagePlanEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanEndLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_followup_date;
      // The assignment to a DateAndTimePicker variable casts the found view. If the layout gives
      // this id to a view of another class, bind fails here with ClassCastException, not with the
      // missing-view exception.
      DateAndTimePicker triagePlanFollowupDate = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanFollowupDate == null) {
        break missingId;
      }

      id = R.id.triage_plan_followup_organization;
      // The same cast applies to InfixSearchComponent. Only the id and the view class are checked
      // here; no state of the component is read.
      InfixSearchComponent triagePlanFollowupOrganization = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanFollowupOrganization == null) {
        break missingId;
      }

      id = R.id.triage_plan_functioning_conditions;
      LinearLayout triagePlanFunctioningConditions = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanFunctioningConditions == null) {
        break missingId;
      }

      id = R.id.triage_plan_functioning_conditions_label;
      FloatingLabelView triagePlanFunctioningConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanFunctioningConditionsLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_health_conditions;
      LinearLayout triagePlanHealthConditions = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanHealthConditions == null) {
        break missingId;
      }

      id = R.id.triage_plan_health_conditions_label;
      FloatingLabelView triagePlanHealthConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanHealthConditionsLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_legacy_functioning_conditions;
      LinearLayout triagePlanLegacyFunctioningConditions = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanLegacyFunctioningConditions == null) {
        break missingId;
      }

      id = R.id.triage_plan_legacy_functioning_conditions_label;
      FloatingLabelView triagePlanLegacyFunctioningConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanLegacyFunctioningConditionsLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_legacy_health_conditions;
      LinearLayout triagePlanLegacyHealthConditions = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanLegacyHealthConditions == null) {
        break missingId;
      }

      id = R.id.triage_plan_legacy_health_conditions_label;
      FloatingLabelView triagePlanLegacyHealthConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanLegacyHealthConditionsLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_overall_comment;
      EditText triagePlanOverallComment = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanOverallComment == null) {
        break missingId;
      }

      id = R.id.triage_plan_overall_comment_label;
      FloatingLabelView triagePlanOverallCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanOverallCommentLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_reasons;
      TextView triagePlanReasons = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanReasons == null) {
        break missingId;
      }

      id = R.id.triage_plan_reasons_edit;
      IconicsButton triagePlanReasonsEdit = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanReasonsEdit == null) {
        break missingId;
      }

      id = R.id.triage_plan_reasons_label;
      FloatingLabelView triagePlanReasonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanReasonsLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_start;
      TextView triagePlanStart = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStart == null) {
        break missingId;
      }

      id = R.id.triage_plan_start_label;
      FloatingLabelView triagePlanStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStartLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_status_button;
      IconicsButton triagePlanStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStatusButton == null) {
        break missingId;
      }

      id = R.id.triage_plan_status_label;
      FloatingLabelView triagePlanStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStatusLabel == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded, so every field is non-null. The root
      // cast runs here, after the child checks.
      return new TriagePlanEditFragmentBinding((NestedScrollView) rootView, binding_timestampLayout,
          triagePlanActions, triagePlanActivityNothingSelected, triagePlanAddAction,
          triagePlanAddCondition, triagePlanCloseReason, triagePlanCloseReasonLabel,
          triagePlanComment, triagePlanCommentLabel, triagePlanEnd, triagePlanEndLabel,
          triagePlanFollowupDate, triagePlanFollowupOrganization, triagePlanFunctioningConditions,
          triagePlanFunctioningConditionsLabel, triagePlanHealthConditions,
          triagePlanHealthConditionsLabel, triagePlanLegacyFunctioningConditions,
          triagePlanLegacyFunctioningConditionsLabel, triagePlanLegacyHealthConditions,
          triagePlanLegacyHealthConditionsLabel, triagePlanOverallComment,
          triagePlanOverallCommentLabel, triagePlanReasons, triagePlanReasonsEdit,
          triagePlanReasonsLabel, triagePlanStart, triagePlanStartLabel, triagePlanStatusButton,
          triagePlanStatusLabel);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry resource name.
    // The message then names the view that was missing, for example the entry triage_plan_actions
    // if that search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. No binding object is created
    // in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
