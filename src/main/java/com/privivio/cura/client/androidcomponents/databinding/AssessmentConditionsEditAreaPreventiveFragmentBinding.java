/*
 * Binds the views of the preventive-area edit layout, rooted in a NestedScrollView, to typed
 * fields so callers reach them directly. Each inflate overload ends in bind, which looks up six
 * child views and one timestamp container by id. bind turns the container into a nested
 * TimestampLayoutBinding and passes all of them to the private constructor. If any required view
 * is absent, no binding is made and bind throws a NullPointerException with the first missing
 * resource name. The fields are final, so a binding belongs to one inflated tree and a new one is
 * needed each time the layout is inflated.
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
 * Instances exist only through bind, because the constructor is private; the fields are set once
 * there.
 */
public final class AssessmentConditionsEditAreaPreventiveFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view handed to bind, after all child lookups
   * have succeeded.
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
   * Holds a nested binding instead of a View, made from the timestamp_layout container so its
   * inner views are reachable through it.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  private AssessmentConditionsEditAreaPreventiveFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull EditText assessmentConditionsAreaNotes,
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
   * Inflates with no parent: the root receives no container layout parameters and stays detached.
   */
  @NonNull
  public static AssessmentConditionsEditAreaPreventiveFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true the root is added with
   * addView instead, which needs a non-null parent. Passing a parent while attachToParent is false
   * still gives the root layout parameters for that container without attaching it.
   */
  @NonNull
  public static AssessmentConditionsEditAreaPreventiveFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_edit_area_preventive_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditAreaPreventiveFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.assessment_conditions_area_notes;
      // Views are checked in this order, so if both the notes field and the timestamp container
      // are absent, the error names the notes field.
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
      // Wrapping happens only once the container has been found, so TimestampLayoutBinding never
      // gets null from here.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only after all seven views were found; a root that is not a NestedScrollView fails
      // this cast with a ClassCastException.
      return new AssessmentConditionsEditAreaPreventiveFragmentBinding((NestedScrollView) rootView,
          assessmentConditionsAreaNotes, assessmentConditionsClosedText,
          assessmentConditionsFollowupDate, assessmentConditionsFollowupOrganization,
          assessmentConditionsNotRelevantText, assessmentConditionsPropagateFollowup,
          binding_timestampLayout);
    }
    // The id left by the break becomes a resource name of the form package:id/entry, making the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps each @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
