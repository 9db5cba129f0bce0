/*
 * Holds typed references to the views of the assessment_conditions_edit_condition_health_fragment
 * layout under a NestedScrollView root. These are the closed text, follow-up date and
 * organization, notes, condition menu, two icon buttons, last-assessed picker and an included
 * timestamp layout. The inflate overloads inflate and delegate to bind, which verifies the nine
 * ids in a fixed order. Only when all nine are found does bind call the private constructor, so no
 * instance is built with a missing view. Unlike the functioning fragment binding, this one has no
 * scoring layout lookup.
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

public final class AssessmentConditionsEditConditionHealthFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, set only through bind's cast to NestedScrollView and returned by
   * getRoot.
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
   * Binding of the included timestamp layout, built by bind from the view found under
   * R.id.timestamp_layout rather than stored as a view.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private, so bind is the only caller, and it calls this only after all nine lookups succeeded.
   */
  private AssessmentConditionsEditConditionHealthFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView assessmentConditionsClosedText,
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

  @NonNull
  public static AssessmentConditionsEditConditionHealthFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsEditConditionHealthFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's NestedScrollView rather than the
    // parent; attaching, when asked, happens separately. Passing the parent still lets it supply
    // layout params.
    View root = inflater.inflate(R.layout.assessment_conditions_edit_condition_health_fragment, parent, false);
    // attachToParent set to true needs a non-null parent, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsEditConditionHealthFragmentBinding bind(
      @NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view
    int id;
    // A failed lookup breaks past the return, so control reaches the throw with id still holding
    // that lookup's id. The fixed order means that if both the follow-up date and last_assessed
    // are absent, the error names assessment_conditions_followup_date.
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
      // Fetched as a plain View because only the binding made from it is kept.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // The cast requires the root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new AssessmentConditionsEditConditionHealthFragmentBinding((NestedScrollView) rootView,
          assessmentConditionsClosedText, assessmentConditionsFollowupDate,
          assessmentConditionsFollowupOrganization, assessmentConditionsNotes, conditionMenuLayout,
          hasMappedActivitiesButton, hasReferencedConditionsButton, lastAssessed,
          binding_timestampLayout);
    }
    // Turns the failed numeric id into its package:id/entry name, so the exception names the
    // absent view, such as one ending in id/condition_menu_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
