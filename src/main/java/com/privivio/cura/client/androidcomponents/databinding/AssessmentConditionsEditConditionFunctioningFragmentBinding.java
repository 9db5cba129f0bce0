/*
 * Holds typed references to the views of the
 * assessment_conditions_edit_condition_functioning_fragment layout under a NestedScrollView root.
 * These are the closed text, follow-up date and organization, notes, the condition menu and
 * scoring containers, the two icon buttons, the last-assessed picker and an included timestamp
 * layout. The inflate overloads inflate the layout and delegate to bind. bind checks the ten ids
 * in a fixed order and then calls the private constructor, so a returned binding has a non-null
 * view for each lookup. The first absent id ends the lookups and is reported in a
 * NullPointerException.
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

public final class AssessmentConditionsEditConditionFunctioningFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it reaches getRoot only through bind's cast to NestedScrollView.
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

  @NonNull
  public final LinearLayout scoringLayout;

  /**
   * Binding of the included timestamp layout rather than a view; bind builds it from the view
   * found under R.id.timestamp_layout.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private, so only bind creates instances, and only after every required lookup succeeded.
   */
  private AssessmentConditionsEditConditionFunctioningFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull TextView assessmentConditionsClosedText,
      @NonNull DateAndTimePicker assessmentConditionsFollowupDate,
      @NonNull InfixSearchComponent assessmentConditionsFollowupOrganization,
      @NonNull EditText assessmentConditionsNotes, @NonNull LinearLayout conditionMenuLayout,
      @NonNull IconicsImageView hasMappedActivitiesButton,
      @NonNull IconicsImageView hasReferencedConditionsButton,
      @NonNull DateAndTimePicker lastAssessed, @NonNull LinearLayout scoringLayout,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.assessmentConditionsClosedText = assessmentConditionsClosedText;
    this.assessmentConditionsFollowupDate = assessmentConditionsFollowupDate;
    this.assessmentConditionsFollowupOrganization = assessmentConditionsFollowupOrganization;
    this.assessmentConditionsNotes = assessmentConditionsNotes;
    this.conditionMenuLayout = conditionMenuLayout;
    this.hasMappedActivitiesButton = hasMappedActivitiesButton;
    this.hasReferencedConditionsButton = hasReferencedConditionsButton;
    this.lastAssessed = lastAssessed;
    this.scoringLayout = scoringLayout;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsEditConditionFunctioningFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: the root has no parent layout params and is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditConditionFunctioningFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching because LayoutInflater.inflate would otherwise
    // return the parent, and bind would then search and cast the parent instead of this layout's
    // root. The parent is still passed so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.assessment_conditions_edit_condition_functioning_fragment, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditConditionFunctioningFragmentBinding bind(
      @NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view
    int id;
    // Any failed lookup breaks out of this block past the return, leaving id set to that lookup's
    // resource id for the message below. The order of the lookups decides which id is reported
    // when several are absent: with both notes and scoring_layout missing, the message names
    // assessment_conditions_notes.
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

      // The search component is found by id like any other view, so only its type, not its setup,
      // is checked here.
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

      id = R.id.scoring_layout;
      LinearLayout scoringLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoringLayout == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Fetched as a plain View; only the binding built from it on the next step is stored.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // The cast requires the root to be a NestedScrollView; another root type throws
      // ClassCastException before any binding is returned.
      return new AssessmentConditionsEditConditionFunctioningFragmentBinding((NestedScrollView) rootView,
          assessmentConditionsClosedText, assessmentConditionsFollowupDate,
          assessmentConditionsFollowupOrganization, assessmentConditionsNotes, conditionMenuLayout,
          hasMappedActivitiesButton, hasReferencedConditionsButton, lastAssessed, scoringLayout,
          binding_timestampLayout);
    }
    // getResourceName maps the numeric id to package:id/entry, so a missing picker reports a name
    // ending in id/last_assessed instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
