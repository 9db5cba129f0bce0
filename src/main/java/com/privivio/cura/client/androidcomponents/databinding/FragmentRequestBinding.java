/*
 * Holds typed references to every view in the fragment_request layout that has an ID, plus nested
 * bindings for the two included sub-layouts. The layout root is a NestedScrollView. Callers either
 * call inflate, which builds the view tree and hands its root to bind, or pass an already inflated
 * root to bind directly. bind looks up each required child in a fixed order and checks it for
 * null. The object is built only when every lookup succeeds, so all public fields are non-null for
 * its whole lifetime. A single missing view aborts the bind with an exception naming the first
 * absent ID.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.component.diagnosis.DiagnosisReasonsListComponent;
import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonsReadListComponent;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view that bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewSwitcher activitiesReasonSwitcher;

  @NonNull
  public final TextView activityReasonLabel;

  @NonNull
  public final FloatingLabelView activityRequestCases;

  @NonNull
  public final Button addCaseType;

  @NonNull
  public final CuraCheckbox citizenComplies;

  @NonNull
  public final CuraCheckbox citizenInformed;

  @NonNull
  public final EditText comment;

  @NonNull
  public final FloatingLabelView commentLayout;

  @NonNull
  public final FloatingLabelView communicationRequestLayout;

  @NonNull
  public final LinearLayout conditionReasonEditLayout;

  @NonNull
  public final TextView conditionReasonLabel;

  @NonNull
  public final LinearLayout conditionReasonReadLayout;

  @NonNull
  public final ViewSwitcher conditionReasonSwitcher;

  @NonNull
  public final EditText contactInformation;

  @NonNull
  public final FloatingLabelView contactInformationLayout;

  @NonNull
  public final TextView correspondenceReceived;

  @NonNull
  public final TextView correspondenceType;

  @NonNull
  public final DiagnosisReasonsListComponent diagnosisReasonsListComponent;

  @NonNull
  public final DiagnosisReasonsReadListComponent diagnosisReasonsReadListComponent;

  @NonNull
  public final ViewSwitcher diagnosisSwitcher;

  @NonNull
  public final IconicsImageView observationIcon;

  @NonNull
  public final Space observationSpacing;

  @NonNull
  public final InfixSearchComponent organizationInfix;

  @NonNull
  public final InfixSearchComponent practitionerInfix;

  @NonNull
  public final EditText reason;

  @NonNull
  public final LinearLayout requestActivitiesEditLayout;

  @NonNull
  public final LinearLayout requestActivitiesReadLayout;

  @NonNull
  public final Button requestAddActivityAsReason;

  @NonNull
  public final Button requestAddConditionAsReason;

  @NonNull
  public final IconicsImageView requestAttachmentIcon;

  @NonNull
  public final Space requestAttachmentSpacing;

  @NonNull
  public final LinearLayout requestCaseTableList;

  @NonNull
  public final IconicsImageView requestConsentIcon;

  /**
   * The resource IDs behind this field and requestEndDate are requestDate and requestEndDate, not
   * snake_case like the other IDs, so renaming one must keep the layout ID and this lookup in
   * step.
   */
  @NonNull
  public final DateAndTimePicker requestDate;

  @NonNull
  public final DateAndTimePicker requestEndDate;

  @NonNull
  public final CuraSpinner requestFromSpinner;

  @NonNull
  public final LinearLayout requestFromSpinnerComponent;

  @NonNull
  public final FloatingLabelView requestFromSpinnerLayout;

  @NonNull
  public final LinearLayout requestLayout;

  @NonNull
  public final TextView requestReasonBlockHeader;

  @NonNull
  public final FloatingLabelView requestReasonLabel;

  @NonNull
  public final TextView requestSectionHeader;

  /**
   * Holds the binding that ThreeDotMenuBinding.bind built from the view with ID
   * request_section_option_button, not that view itself, so callers reach its children through
   * this object.
   */
  @NonNull
  public final ThreeDotMenuBinding requestSectionOptionButton;

  @NonNull
  public final TextView sender;

  /**
   * Like requestSectionOptionButton, this is a nested binding built from the view with ID
   * timestamp_layout rather than a plain view.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  @NonNull
  public final IconicsImageView waitingPeriodsIcon;

  @NonNull
  public final Space waitingPeriodsSpacing;

  /**
   * Private, so bind is the only way to get an instance; that is what lets every field be declared
   * non-null without checks here.
   */
  private FragmentRequestBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewSwitcher activitiesReasonSwitcher, @NonNull TextView activityReasonLabel,
      @NonNull FloatingLabelView activityRequestCases, @NonNull Button addCaseType,
      @NonNull CuraCheckbox citizenComplies, @NonNull CuraCheckbox citizenInformed,
      @NonNull EditText comment, @NonNull FloatingLabelView commentLayout,
      @NonNull FloatingLabelView communicationRequestLayout,
      @NonNull LinearLayout conditionReasonEditLayout, @NonNull TextView conditionReasonLabel,
      @NonNull LinearLayout conditionReasonReadLayout,
      @NonNull ViewSwitcher conditionReasonSwitcher, @NonNull EditText contactInformation,
      @NonNull FloatingLabelView contactInformationLayout, @NonNull TextView correspondenceReceived,
      @NonNull TextView correspondenceType,
      @NonNull DiagnosisReasonsListComponent diagnosisReasonsListComponent,
      @NonNull DiagnosisReasonsReadListComponent diagnosisReasonsReadListComponent,
      @NonNull ViewSwitcher diagnosisSwitcher, @NonNull IconicsImageView observationIcon,
      @NonNull Space observationSpacing, @NonNull InfixSearchComponent organizationInfix,
      @NonNull InfixSearchComponent practitionerInfix, @NonNull EditText reason,
      @NonNull LinearLayout requestActivitiesEditLayout,
      @NonNull LinearLayout requestActivitiesReadLayout,
      @NonNull Button requestAddActivityAsReason, @NonNull Button requestAddConditionAsReason,
      @NonNull IconicsImageView requestAttachmentIcon, @NonNull Space requestAttachmentSpacing,
      @NonNull LinearLayout requestCaseTableList, @NonNull IconicsImageView requestConsentIcon,
      @NonNull DateAndTimePicker requestDate, @NonNull DateAndTimePicker requestEndDate,
      @NonNull CuraSpinner requestFromSpinner,
      @NonNull LinearLayout requestFromSpinnerComponent,
      @NonNull FloatingLabelView requestFromSpinnerLayout, @NonNull LinearLayout requestLayout,
      @NonNull TextView requestReasonBlockHeader,
      @NonNull FloatingLabelView requestReasonLabel, @NonNull TextView requestSectionHeader,
      @NonNull ThreeDotMenuBinding requestSectionOptionButton, @NonNull TextView sender,
      @NonNull TimestampLayoutBinding timestampLayout,
      @NonNull IconicsImageView waitingPeriodsIcon, @NonNull Space waitingPeriodsSpacing) {
    // Plain assignments with no null checks; the non-null guarantee comes entirely from the
    // lookups in bind.
    this.rootView = rootView;
    this.activitiesReasonSwitcher = activitiesReasonSwitcher;
    this.activityReasonLabel = activityReasonLabel;
    this.activityRequestCases = activityRequestCases;
    this.addCaseType = addCaseType;
    this.citizenComplies = citizenComplies;
    this.citizenInformed = citizenInformed;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.communicationRequestLayout = communicationRequestLayout;
    this.conditionReasonEditLayout = conditionReasonEditLayout;
    this.conditionReasonLabel = conditionReasonLabel;
    this.conditionReasonReadLayout = conditionReasonReadLayout;
    this.conditionReasonSwitcher = conditionReasonSwitcher;
    this.contactInformation = contactInformation;
    this.contactInformationLayout = contactInformationLayout;
    this.correspondenceReceived = correspondenceReceived;
    this.correspondenceType = correspondenceType;
    this.diagnosisReasonsListComponent = diagnosisReasonsListComponent;
    this.diagnosisReasonsReadListComponent = diagnosisReasonsReadListComponent;
    this.diagnosisSwitcher = diagnosisSwitcher;
    this.observationIcon = observationIcon;
    this.observationSpacing = observationSpacing;
    this.organizationInfix = organizationInfix;
    this.practitionerInfix = practitionerInfix;
    this.reason = reason;
    this.requestActivitiesEditLayout = requestActivitiesEditLayout;
    this.requestActivitiesReadLayout = requestActivitiesReadLayout;
    this.requestAddActivityAsReason = requestAddActivityAsReason;
    this.requestAddConditionAsReason = requestAddConditionAsReason;
    this.requestAttachmentIcon = requestAttachmentIcon;
    this.requestAttachmentSpacing = requestAttachmentSpacing;
    this.requestCaseTableList = requestCaseTableList;
    this.requestConsentIcon = requestConsentIcon;
    this.requestDate = requestDate;
    this.requestEndDate = requestEndDate;
    this.requestFromSpinner = requestFromSpinner;
    this.requestFromSpinnerComponent = requestFromSpinnerComponent;
    this.requestFromSpinnerLayout = requestFromSpinnerLayout;
    this.requestLayout = requestLayout;
    this.requestReasonBlockHeader = requestReasonBlockHeader;
    this.requestReasonLabel = requestReasonLabel;
    this.requestSectionHeader = requestSectionHeader;
    this.requestSectionOptionButton = requestSectionOptionButton;
    this.sender = sender;
    this.timestampLayout = timestampLayout;
    this.waitingPeriodsIcon = waitingPeriodsIcon;
    this.waitingPeriodsSpacing = waitingPeriodsSpacing;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view on every call, the one passed to bind; no new view is created.
    return rootView;
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root element has no parent to build layout parameters
    // from. The caller must set parameters when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root instead of the parent.
    // parent is still passed so the root gets layout parameters matching that container.
    View root = inflater.inflate(R.layout.fragment_request, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child ID fails here even after
    // the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRequestBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed and can be named in the error.
    int id;
    // Each lookup below follows the same steps: store the ID in id, search rootView for it, and
    // break out of this block on null. Only when all lookups pass does control reach the return at
    // the end.
    missingId: {
      id = R.id.activities_reason_switcher;
      // findChildViewById returns a generic type that is cast to the declared class on assignment.
      // A view of an incompatible class under this ID throws ClassCastException here instead of
      // being treated as missing.
      ViewSwitcher activitiesReasonSwitcher = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, and the first null wins. If both comment and reason were
      // absent, the error would name comment's ID, because its lookup comes earlier.
      if (activitiesReasonSwitcher == null) {
        break missingId;
      }

      id = R.id.activity_reason_label;
      TextView activityReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityReasonLabel == null) {
        break missingId;
      }

      id = R.id.activity_request_cases;
      FloatingLabelView activityRequestCases = ViewBindings.findChildViewById(rootView, id);
      if (activityRequestCases == null) {
        break missingId;
      }

      id = R.id.add_case_type;
      Button addCaseType = ViewBindings.findChildViewById(rootView, id);
      if (addCaseType == null) {
        break missingId;
      }

      id = R.id.citizen_complies;
      CuraCheckbox citizenComplies = ViewBindings.findChildViewById(rootView, id);
      if (citizenComplies == null) {
        break missingId;
      }

      id = R.id.citizen_informed;
      CuraCheckbox citizenInformed = ViewBindings.findChildViewById(rootView, id);
      if (citizenInformed == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      FloatingLabelView commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.communication_request_layout;
      FloatingLabelView communicationRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (communicationRequestLayout == null) {
        break missingId;
      }

      id = R.id.condition_reason_edit_layout;
      LinearLayout conditionReasonEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionReasonEditLayout == null) {
        break missingId;
      }

      id = R.id.condition_reason_label;
      TextView conditionReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (conditionReasonLabel == null) {
        break missingId;
      }

      id = R.id.condition_reason_read_layout;
      LinearLayout conditionReasonReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionReasonReadLayout == null) {
        break missingId;
      }

      id = R.id.condition_reason_switcher;
      ViewSwitcher conditionReasonSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (conditionReasonSwitcher == null) {
        break missingId;
      }

      id = R.id.contact_information;
      EditText contactInformation = ViewBindings.findChildViewById(rootView, id);
      if (contactInformation == null) {
        break missingId;
      }

      id = R.id.contact_information_layout;
      FloatingLabelView contactInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationLayout == null) {
        break missingId;
      }

      id = R.id.correspondence_received;
      TextView correspondenceReceived = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceReceived == null) {
        break missingId;
      }

      id = R.id.correspondence_type;
      TextView correspondenceType = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceType == null) {
        break missingId;
      }

      id = R.id.diagnosis_reasons_list_component;
      DiagnosisReasonsListComponent diagnosisReasonsListComponent = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisReasonsListComponent == null) {
        break missingId;
      }

      id = R.id.diagnosis_reasons_read_list_component;
      DiagnosisReasonsReadListComponent diagnosisReasonsReadListComponent = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisReasonsReadListComponent == null) {
        break missingId;
      }

      id = R.id.diagnosis_switcher;
      ViewSwitcher diagnosisSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisSwitcher == null) {
        break missingId;
      }

      id = R.id.observation_icon;
      IconicsImageView observationIcon = ViewBindings.findChildViewById(rootView, id);
      if (observationIcon == null) {
        break missingId;
      }

      id = R.id.observation_spacing;
      Space observationSpacing = ViewBindings.findChildViewById(rootView, id);
      if (observationSpacing == null) {
        break missingId;
      }

      id = R.id.organization_infix;
      InfixSearchComponent organizationInfix = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfix == null) {
        break missingId;
      }

      id = R.id.practitioner_infix;
      InfixSearchComponent practitionerInfix = ViewBindings.findChildViewById(rootView, id);
      if (practitionerInfix == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.request_activities_edit_layout;
      LinearLayout requestActivitiesEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestActivitiesEditLayout == null) {
        break missingId;
      }

      id = R.id.request_activities_read_layout;
      LinearLayout requestActivitiesReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestActivitiesReadLayout == null) {
        break missingId;
      }

      id = R.id.request_add_activity_as_reason;
      Button requestAddActivityAsReason = ViewBindings.findChildViewById(rootView, id);
      if (requestAddActivityAsReason == null) {
        break missingId;
      }

      id = R.id.request_add_condition_as_reason;
      Button requestAddConditionAsReason = ViewBindings.findChildViewById(rootView, id);
      if (requestAddConditionAsReason == null) {
        break missingId;
      }

      id = R.id.request_attachment_icon;
      IconicsImageView requestAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.request_attachment_spacing;
      Space requestAttachmentSpacing = ViewBindings.findChildViewById(rootView, id);
      if (requestAttachmentSpacing == null) {
        break missingId;
      }

      id = R.id.request_case_table_list;
      LinearLayout requestCaseTableList = ViewBindings.findChildViewById(rootView, id);
      if (requestCaseTableList == null) {
        break missingId;
      }

      id = R.id.request_consent_icon;
      IconicsImageView requestConsentIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestConsentIcon == null) {
        break missingId;
      }

      // This lookup uses the camelCase resource ID requestDate; the layout must declare that exact
      // ID or the bind fails here.
      id = R.id.requestDate;
      DateAndTimePicker requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      id = R.id.requestEndDate;
      DateAndTimePicker requestEndDate = ViewBindings.findChildViewById(rootView, id);
      if (requestEndDate == null) {
        break missingId;
      }

      id = R.id.request_from_spinner;
      CuraSpinner requestFromSpinner = ViewBindings.findChildViewById(rootView, id);
      if (requestFromSpinner == null) {
        break missingId;
      }

      id = R.id.request_from_spinner_component;
      LinearLayout requestFromSpinnerComponent = ViewBindings.findChildViewById(rootView, id);
      if (requestFromSpinnerComponent == null) {
        break missingId;
      }

      id = R.id.request_from_spinner_layout;
      FloatingLabelView requestFromSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestFromSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.request_layout;
      LinearLayout requestLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLayout == null) {
        break missingId;
      }

      id = R.id.request_reason_block_header;
      TextView requestReasonBlockHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestReasonBlockHeader == null) {
        break missingId;
      }

      id = R.id.request_reason_label;
      FloatingLabelView requestReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestReasonLabel == null) {
        break missingId;
      }

      id = R.id.request_section_header;
      TextView requestSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestSectionHeader == null) {
        break missingId;
      }

      // This ID marks an included sub-layout, so it is looked up as a plain View and wrapped in
      // its own binding afterwards.
      id = R.id.request_section_option_button;
      View requestSectionOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestSectionOptionButton == null) {
        break missingId;
      }
      // ThreeDotMenuBinding.bind checks the included layout's own children. A failure inside it
      // propagates from that call, not through the missingId path of this method.
      ThreeDotMenuBinding binding_requestSectionOptionButton = ThreeDotMenuBinding.bind(requestSectionOptionButton);

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // As with the option button, this is an included layout found as a plain View and then
      // handed to its own binding class.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // A missing child of the timestamp sub-layout surfaces from TimestampLayoutBinding.bind, so
      // its message names an ID inside that sub-layout rather than timestamp_layout.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      id = R.id.waiting_periods_icon;
      IconicsImageView waitingPeriodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitingPeriodsIcon == null) {
        break missingId;
      }

      // This is the final lookup; passing it means every required view and both nested bindings
      // exist.
      id = R.id.waiting_periods_spacing;
      Space waitingPeriodsSpacing = ViewBindings.findChildViewById(rootView, id);
      if (waitingPeriodsSpacing == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a NestedScrollView. Binding a different root
      // class throws ClassCastException even when all children were found.
      return new FragmentRequestBinding((NestedScrollView) rootView, activitiesReasonSwitcher,
          activityReasonLabel, activityRequestCases, addCaseType, citizenComplies, citizenInformed,
          comment, commentLayout, communicationRequestLayout, conditionReasonEditLayout,
          conditionReasonLabel, conditionReasonReadLayout, conditionReasonSwitcher,
          contactInformation, contactInformationLayout, correspondenceReceived, correspondenceType,
          diagnosisReasonsListComponent, diagnosisReasonsReadListComponent, diagnosisSwitcher,
          observationIcon, observationSpacing, organizationInfix, practitionerInfix, reason,
          requestActivitiesEditLayout, requestActivitiesReadLayout, requestAddActivityAsReason,
          requestAddConditionAsReason, requestAttachmentIcon, requestAttachmentSpacing,
          requestCaseTableList, requestConsentIcon, requestDate, requestEndDate, requestFromSpinner,
          requestFromSpinnerComponent, requestFromSpinnerLayout, requestLayout,
          requestReasonBlockHeader, requestReasonLabel, requestSectionHeader,
          binding_requestSectionOptionButton, sender, binding_timestampLayout, waitingPeriodsIcon,
          waitingPeriodsSpacing);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows something
    // ending in id/comment rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the missing ID's resource name; bind never returns
    // null and never returns a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
