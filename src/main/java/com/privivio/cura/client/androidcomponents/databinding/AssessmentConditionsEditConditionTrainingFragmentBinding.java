/*
 * Gives typed access to the views of the training condition edit layout: a NestedScrollView
 * holding text, edit, date picker, search and icon views plus an included timestamp block. Inflate
 * creates the tree and forwards it to bind. Bind finds each view and only then calls the private
 * constructor, so every public field is non-null by construction. The lookups and fields match the
 * preventive fragment binding, apart from the layout resource inflated.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Holds only view references; nothing here reads or writes their contents.
 */
public final class AssessmentConditionsEditConditionTrainingFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView assessmentConditionsClosedText;

  @NonNull
  public final DateAndTimePicker assessmentConditionsFollowupDate;

  @NonNull
  public final InfixSearchComponent assessmentConditionsFollowupOrganization;

  @NonNull
  public final EditText assessmentConditionsNotes;

  @NonNull
  public final LinearLayout conditionMenuLayout;

  @NonNull
  public final IconicsImageView hasMappedActivitiesButton;

  @NonNull
  public final IconicsImageView hasReferencedConditionsButton;

  @NonNull
  public final DateAndTimePicker lastAssessed;

  /**
   * Nested binding over the included timestamp view rather than the view itself.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Only bind calls this, and only after each lookup returned non-null.
   */
  private AssessmentConditionsEditConditionTrainingFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull TextView assessmentConditionsClosedText,
      @NonNull DateAndTimePicker assessmentConditionsFollowupDate,
      @NonNull InfixSearchComponent assessmentConditionsFollowupOrganization,
      @NonNull EditText assessmentConditionsNotes, @NonNull LinearLayout conditionMenuLayout,
      @NonNull IconicsImageView hasMappedActivitiesButton,
      @NonNull IconicsImageView hasReferencedConditionsButton,
      @NonNull DateAndTimePicker lastAssessed, @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.assessmentConditionsClosedText = assessmentConditionsClosedText;
    this.assessmentConditionsFollowupDate = assessmentConditionsFollowupDate;
    this.assessmentConditionsFollowupOrganization = assessmentConditionsFollowupOrganization;
    this.assessmentConditionsNotes = assessmentConditionsNotes;
    this.conditionMenuLayout = conditionMenuLayout;
    this.hasMappedActivitiesButton = hasMappedActivitiesButton;
    this.hasReferencedConditionsButton = hasReferencedConditionsButton;
    this.lastAssessed = lastAssessed;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is neither attached nor given container layout params; the caller
   * adds it later.
   */
  @NonNull
  public static AssessmentConditionsEditConditionTrainingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditConditionTrainingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the call returns this layout's root, not parent. The
    // manual addView below then attaches it, and that fails on a null parent.
    View root = inflater.inflate(R.layout.assessment_conditions_edit_condition_training_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup so that, on failure, id identifies the missing view. For
   * instance, an absent last_assessed view makes the message name R.id.last_assessed, regardless
   * of which later views exist.
   */
  @NonNull
  public static AssessmentConditionsEditConditionTrainingFragmentBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break in this labeled block jumps past the return straight to the exception code.
    missingId: {
      id = R.id.assessment_conditions_closed_text;
      TextView assessmentConditionsClosedText = ViewBindings.findChildViewById(rootView, id);
      if (assessmentConditionsClosedText == null) {
        break missingId;
      }

      id = R.id.assessment_conditions_followup_date;
      DateAndTimePicker assessmentConditionsFollowupDate = ViewBindings.findChildViewById(rootView, id);
      if (assessmentConditionsFollowupDate == null) {
        break missingId;
      }

      id = R.id.assessment_conditions_followup_organization;
      InfixSearchComponent assessmentConditionsFollowupOrganization = ViewBindings.findChildViewById(rootView, id);
      if (assessmentConditionsFollowupOrganization == null) {
        break missingId;
      }

      id = R.id.assessment_conditions_notes;
      EditText assessmentConditionsNotes = ViewBindings.findChildViewById(rootView, id);
      if (assessmentConditionsNotes == null) {
        break missingId;
      }

      id = R.id.condition_menu_layout;
      LinearLayout conditionMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionMenuLayout == null) {
        break missingId;
      }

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

      id = R.id.last_assessed;
      DateAndTimePicker lastAssessed = ViewBindings.findChildViewById(rootView, id);
      if (lastAssessed == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Fetched as a plain View because the included layout is bound separately by
      // TimestampLayoutBinding.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Casting happens only here, after all lookups, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new AssessmentConditionsEditConditionTrainingFragmentBinding((NestedScrollView) rootView,
          assessmentConditionsClosedText, assessmentConditionsFollowupDate,
          assessmentConditionsFollowupOrganization, assessmentConditionsNotes,
          conditionMenuLayout, hasMappedActivitiesButton, hasReferencedConditionsButton,
          lastAssessed, binding_timestampLayout);
    }
    // The resource name, not the numeric id, is what makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
