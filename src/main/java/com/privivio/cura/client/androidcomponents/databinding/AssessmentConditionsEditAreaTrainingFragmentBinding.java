/*
 * Binds the views of the training-area edit layout, whose root is a NestedScrollView, to typed
 * public fields. Both inflate overloads lead to bind, which looks up six child views and a
 * timestamp container by id. bind wraps the container in a TimestampLayoutBinding and builds the
 * binding through the private constructor. Any missing required view aborts binding with a
 * NullPointerException naming the first absent id. Because the fields are final, one binding
 * matches one inflated tree and must be recreated when the layout is inflated anew.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Only bind creates instances, because the constructor is private; fields are assigned once and
 * never change.
 */
public final class AssessmentConditionsEditAreaTrainingFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view given to bind, after all child lookups
   * have passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText assessmentConditionsAreaNotes;

  @NonNull
  public final TextView assessmentConditionsClosedText;

  @NonNull
  public final DateAndTimePicker assessmentConditionsFollowupDate;

  @NonNull
  public final InfixSearchComponent assessmentConditionsFollowupOrganization;

  @NonNull
  public final TextView assessmentConditionsNotRelevantText;

  @NonNull
  public final CheckBox assessmentConditionsPropagateFollowup;

  /**
   * A nested binding, not a View, built from the timestamp_layout container so its children are
   * reached through it.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  private AssessmentConditionsEditAreaTrainingFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText assessmentConditionsAreaNotes,
      @NonNull TextView assessmentConditionsClosedText,
      @NonNull DateAndTimePicker assessmentConditionsFollowupDate,
      @NonNull InfixSearchComponent assessmentConditionsFollowupOrganization,
      @NonNull TextView assessmentConditionsNotRelevantText,
      @NonNull CheckBox assessmentConditionsPropagateFollowup,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.assessmentConditionsAreaNotes = assessmentConditionsAreaNotes;
    this.assessmentConditionsClosedText = assessmentConditionsClosedText;
    this.assessmentConditionsFollowupDate = assessmentConditionsFollowupDate;
    this.assessmentConditionsFollowupOrganization = assessmentConditionsFollowupOrganization;
    this.assessmentConditionsNotRelevantText = assessmentConditionsNotRelevantText;
    this.assessmentConditionsPropagateFollowup = assessmentConditionsPropagateFollowup;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent gives the root no container layout parameters and leaves it
   * unattached.
   */
  @NonNull
  public static AssessmentConditionsEditAreaTrainingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it afterwards when attachToParent is true, so parent
   * must then be non-null. A parent passed with attachToParent false only shapes the root's layout
   * parameters.
   */
  @NonNull
  public static AssessmentConditionsEditAreaTrainingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_edit_area_training_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditAreaTrainingFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.assessment_conditions_area_notes;
      // The order of these checks decides which id is reported when several views are missing: the
      // notes field is checked first, the timestamp container last.
      EditText assessmentConditionsAreaNotes = ViewBindings.findChildViewById(rootView, id);
      if (assessmentConditionsAreaNotes == null) {
        break missingId;
      }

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

      id = R.id.assessment_conditions_not_relevant_text;
      TextView assessmentConditionsNotRelevantText = ViewBindings.findChildViewById(rootView, id);
      if (assessmentConditionsNotRelevantText == null) {
        break missingId;
      }

      id = R.id.assessment_conditions_propagate_followup;
      CheckBox assessmentConditionsPropagateFollowup = ViewBindings.findChildViewById(rootView, id);
      if (assessmentConditionsPropagateFollowup == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Wrapped only after the container was found, so TimestampLayoutBinding never receives null
      // from this method.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when all seven views exist; a root that is not a NestedScrollView fails this
      // cast with a ClassCastException.
      return new AssessmentConditionsEditAreaTrainingFragmentBinding((NestedScrollView) rootView,
          assessmentConditionsAreaNotes, assessmentConditionsClosedText,
          assessmentConditionsFollowupDate, assessmentConditionsFollowupOrganization,
          assessmentConditionsNotRelevantText, assessmentConditionsPropagateFollowup,
          binding_timestampLayout);
    }
    // Maps the id left by the break to its resource name, of the form package:id/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding keeps all @NonNull fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
