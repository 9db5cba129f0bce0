/*
 * Binds the views of the health-area edit layout, whose root is a NestedScrollView, to typed
 * fields so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * finds six child views and one nested timestamp container by id. bind wraps the timestamp
 * container in its own TimestampLayoutBinding and passes everything to the private constructor. A
 * binding is built only when every required view is present; otherwise bind throws a
 * NullPointerException naming the first missing id. The fields are final, so one binding reflects
 * one inflated view tree and must be recreated after the layout is inflated again.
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
 * Holds the views of one inflated tree; instances come only from bind, because the constructor is
 * private.
 */
public final class AssessmentConditionsEditAreaHealthFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view passed to bind, which happens only after
   * every child lookup has succeeded.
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
   * A nested binding rather than a View: it is built from the view with id timestamp_layout so
   * that layout's own children are reached through it.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  private AssessmentConditionsEditAreaHealthFragmentBinding(@NonNull NestedScrollView rootView,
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
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static AssessmentConditionsEditAreaHealthFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches afterwards with addView, so the parent still
   * supplies layout parameters for the root. Because addView is called on it, parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static AssessmentConditionsEditAreaHealthFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_conditions_edit_area_health_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditAreaHealthFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.assessment_conditions_area_notes;
      // Lookups run in a fixed order, so when several views are absent the error names the
      // earliest one, with the area notes checked first.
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
      // The timestamp container is wrapped only after it has been found, so TimestampLayoutBinding
      // never receives a null view from here.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when all seven lookups succeeded; the cast requires the inflated root to be a
      // NestedScrollView, or it fails with a ClassCastException.
      return new AssessmentConditionsEditAreaHealthFragmentBinding((NestedScrollView) rootView,
          assessmentConditionsAreaNotes, assessmentConditionsClosedText,
          assessmentConditionsFollowupDate, assessmentConditionsFollowupOrganization,
          assessmentConditionsNotRelevantText, assessmentConditionsPropagateFollowup,
          binding_timestampLayout);
    }
    // Turns the numeric id left by the break into its resource name, in the form package:id/entry,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial binding keeps every @NonNull field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
