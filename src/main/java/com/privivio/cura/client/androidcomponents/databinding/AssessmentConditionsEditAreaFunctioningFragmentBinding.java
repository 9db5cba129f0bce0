/*
 * Binds the assessment_conditions_edit_area_functioning_fragment layout, a NestedScrollView root
 * with seven required children, one of them an included timestamp layout. inflate builds the tree
 * and always finishes in bind. bind finds the children in a fixed order, wraps the timestamp view
 * in its own TimestampLayoutBinding and stores everything in final fields. Callers work with the
 * widgets through these fields and place the scroll view via getRoot.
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

public final class AssessmentConditionsEditAreaFunctioningFragmentBinding implements ViewBinding {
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
   * Holds the included timestamp layout as its own binding rather than a bare View, so callers
   * reach its inner views through this object.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  private AssessmentConditionsEditAreaFunctioningFragmentBinding(@NonNull NestedScrollView rootView,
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

  @NonNull
  public static AssessmentConditionsEditAreaFunctioningFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach, so the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditAreaFunctioningFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, letting parent supply the root's layout params.
    // The separate addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_conditions_edit_area_functioning_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditAreaFunctioningFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view in
    // lookup order. If the notes EditText and closed text are found but the follow-up date picker
    // is not, the block exits with id = R.id.assessment_conditions_followup_date and the remaining
    // four lookups never run.
    missingId: {
      id = R.id.assessment_conditions_area_notes;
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
      // Found as a plain View because it is an included layout. The binding built from it next is
      // what the field stores.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so this bind is given a found view, never null.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // NestedScrollView, else ClassCastException.
      return new AssessmentConditionsEditAreaFunctioningFragmentBinding((NestedScrollView) rootView,
          assessmentConditionsAreaNotes, assessmentConditionsClosedText,
          assessmentConditionsFollowupDate, assessmentConditionsFollowupOrganization,
          assessmentConditionsNotRelevantText, assessmentConditionsPropagateFollowup,
          binding_timestampLayout);
    }
    // Resolves the id that caused the break to its resource name, so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
