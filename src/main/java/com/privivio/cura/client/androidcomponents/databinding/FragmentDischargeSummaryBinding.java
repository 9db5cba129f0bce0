/*
 * Holds typed references to the views of the fragment_discharge_summary layout, so callers can
 * reach them without their own findViewById calls. Both inflate overloads turn the layout resource
 * into a view tree and hand its root to bind. bind looks up each required view by id, wraps the
 * two included sub-layouts in their own binding classes, and passes everything to the private
 * constructor. Lookup stops at the first absent view and throws with that view's resource name, so
 * a returned instance has every field set. The root of the tree must be a NestedScrollView, and
 * getRoot returns it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CommunicationRequestConsentButtonListComponentBinding;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Instances never change: every field is final and set once in the constructor. Because the
 * constructor is private, bind is the only way to obtain one.
 */
public final class FragmentDischargeSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it was given to this type, so a
   * layout with any other root class makes bind fail with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button dischargeSummaryAddDiagnosis;

  @NonNull
  public final Button dischargeSummaryAddObservation;

  @NonNull
  public final DateAndTimePicker dischargeSummaryAdmissionDate;

  /**
   * Not a View but the binding of an included layout. bind builds it by passing the included root
   * to that binding class's own bind, so the included children are reached through this object.
   */
  @NonNull
  public final CommunicationRequestConsentButtonListComponentBinding dischargeSummaryConsentRadioButtons;

  @NonNull
  public final LinearLayout dischargeSummaryDiagnosisList;

  @NonNull
  public final DateAndTimePicker dischargeSummaryDischargeDate;

  @NonNull
  public final LinearLayout dischargeSummaryLayout;

  @NonNull
  public final EditText dischargeSummaryMessage;

  @NonNull
  public final FloatingLabelView dischargeSummaryMessageContainer;

  @NonNull
  public final TextView dischargeSummaryMessageReceiver;

  @NonNull
  public final TextView dischargeSummaryMessageReceiverCopy;

  @NonNull
  public final FloatingLabelView dischargeSummaryMessageReceiverCopyLayout;

  @NonNull
  public final TextView dischargeSummaryMessageReceiverError;

  @NonNull
  public final FloatingLabelView dischargeSummaryMessageReceiverLayout;

  @NonNull
  public final InfixSearchComponent dischargeSummaryOrganizationSearchComponent;

  @NonNull
  public final TextView dischargeSummarySentDate;

  @NonNull
  public final FloatingLabelView dischargeSummarySentDateLayout;

  @NonNull
  public final TextView dischargeSummaryStatus;

  @NonNull
  public final FloatingLabelView dischargeSummaryStatusLayout;

  /**
   * Also a nested binding for an included layout, created the same way as the consent buttons
   * binding.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Only stores its arguments. The null checks happen in bind before this runs, and that is what
   * makes the NonNull annotations on the fields hold.
   */
  private FragmentDischargeSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull Button dischargeSummaryAddDiagnosis, @NonNull Button dischargeSummaryAddObservation,
      @NonNull DateAndTimePicker dischargeSummaryAdmissionDate,
      @NonNull CommunicationRequestConsentButtonListComponentBinding dischargeSummaryConsentRadioButtons,
      @NonNull LinearLayout dischargeSummaryDiagnosisList,
      @NonNull DateAndTimePicker dischargeSummaryDischargeDate,
      @NonNull LinearLayout dischargeSummaryLayout, @NonNull EditText dischargeSummaryMessage,
      @NonNull FloatingLabelView dischargeSummaryMessageContainer,
      @NonNull TextView dischargeSummaryMessageReceiver,
      @NonNull TextView dischargeSummaryMessageReceiverCopy,
      @NonNull FloatingLabelView dischargeSummaryMessageReceiverCopyLayout,
      @NonNull TextView dischargeSummaryMessageReceiverError,
      @NonNull FloatingLabelView dischargeSummaryMessageReceiverLayout,
      @NonNull InfixSearchComponent dischargeSummaryOrganizationSearchComponent,
      @NonNull TextView dischargeSummarySentDate,
      @NonNull FloatingLabelView dischargeSummarySentDateLayout,
      @NonNull TextView dischargeSummaryStatus,
      @NonNull FloatingLabelView dischargeSummaryStatusLayout,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.dischargeSummaryAddDiagnosis = dischargeSummaryAddDiagnosis;
    this.dischargeSummaryAddObservation = dischargeSummaryAddObservation;
    this.dischargeSummaryAdmissionDate = dischargeSummaryAdmissionDate;
    this.dischargeSummaryConsentRadioButtons = dischargeSummaryConsentRadioButtons;
    this.dischargeSummaryDiagnosisList = dischargeSummaryDiagnosisList;
    this.dischargeSummaryDischargeDate = dischargeSummaryDischargeDate;
    this.dischargeSummaryLayout = dischargeSummaryLayout;
    this.dischargeSummaryMessage = dischargeSummaryMessage;
    this.dischargeSummaryMessageContainer = dischargeSummaryMessageContainer;
    this.dischargeSummaryMessageReceiver = dischargeSummaryMessageReceiver;
    this.dischargeSummaryMessageReceiverCopy = dischargeSummaryMessageReceiverCopy;
    this.dischargeSummaryMessageReceiverCopyLayout = dischargeSummaryMessageReceiverCopyLayout;
    this.dischargeSummaryMessageReceiverError = dischargeSummaryMessageReceiverError;
    this.dischargeSummaryMessageReceiverLayout = dischargeSummaryMessageReceiverLayout;
    this.dischargeSummaryOrganizationSearchComponent = dischargeSummaryOrganizationSearchComponent;
    this.dischargeSummarySentDate = dischargeSummarySentDate;
    this.dischargeSummarySentDateLayout = dischargeSummarySentDateLayout;
    this.dischargeSummaryStatus = dischargeSummaryStatus;
    this.dischargeSummaryStatusLayout = dischargeSummaryStatusLayout;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that bind received as its root, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static FragmentDischargeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is detached and its root ignores any layout
    // parameters declared for it; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDischargeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. attachToRoot
    // is false so the call returns the layout's own root rather than the parent, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_discharge_summary, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDischargeSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, which the code after the block reports.
    int id;
    // Each step sets id first and then looks the view up; findChildViewById returns null when no
    // view has that id. The first null breaks out of the block and skips all later lookups.
    missingId: {
      id = R.id.discharge_summary_add_diagnosis;
      Button dischargeSummaryAddDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryAddDiagnosis == null) {
        break missingId;
      }

      id = R.id.discharge_summary_add_observation;
      Button dischargeSummaryAddObservation = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryAddObservation == null) {
        break missingId;
      }

      id = R.id.discharge_summary_admission_date;
      DateAndTimePicker dischargeSummaryAdmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryAdmissionDate == null) {
        break missingId;
      }

      id = R.id.discharge_summary_consent_radio_buttons;
      // The included layout is fetched as a plain View and then wrapped by passing it to its
      // binding class's bind; the null check here covers only the included root.
      View dischargeSummaryConsentRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryConsentRadioButtons == null) {
        break missingId;
      }
      CommunicationRequestConsentButtonListComponentBinding binding_dischargeSummaryConsentRadioButtons = CommunicationRequestConsentButtonListComponentBinding.bind(dischargeSummaryConsentRadioButtons);

      id = R.id.discharge_summary_diagnosis_list;
      LinearLayout dischargeSummaryDiagnosisList = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryDiagnosisList == null) {
        break missingId;
      }

      id = R.id.discharge_summary_discharge_date;
      DateAndTimePicker dischargeSummaryDischargeDate = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryDischargeDate == null) {
        break missingId;
      }

      id = R.id.discharge_summary_layout;
      LinearLayout dischargeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.discharge_summary_message;
      EditText dischargeSummaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryMessage == null) {
        break missingId;
      }

      id = R.id.discharge_summary_message_container;
      FloatingLabelView dischargeSummaryMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryMessageContainer == null) {
        break missingId;
      }

      id = R.id.discharge_summary_message_receiver;
      TextView dischargeSummaryMessageReceiver = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryMessageReceiver == null) {
        break missingId;
      }

      id = R.id.discharge_summary_message_receiver_copy;
      TextView dischargeSummaryMessageReceiverCopy = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryMessageReceiverCopy == null) {
        break missingId;
      }

      id = R.id.discharge_summary_message_receiver_copy_layout;
      FloatingLabelView dischargeSummaryMessageReceiverCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryMessageReceiverCopyLayout == null) {
        break missingId;
      }

      id = R.id.discharge_summary_message_receiver_error;
      TextView dischargeSummaryMessageReceiverError = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryMessageReceiverError == null) {
        break missingId;
      }

      id = R.id.discharge_summary_message_receiver_layout;
      FloatingLabelView dischargeSummaryMessageReceiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryMessageReceiverLayout == null) {
        break missingId;
      }

      id = R.id.discharge_summary_organization_search_component;
      InfixSearchComponent dischargeSummaryOrganizationSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryOrganizationSearchComponent == null) {
        break missingId;
      }

      id = R.id.discharge_summary_sent_date;
      TextView dischargeSummarySentDate = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummarySentDate == null) {
        break missingId;
      }

      id = R.id.discharge_summary_sent_date_layout;
      FloatingLabelView dischargeSummarySentDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummarySentDateLayout == null) {
        break missingId;
      }

      id = R.id.discharge_summary_status;
      TextView dischargeSummaryStatus = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryStatus == null) {
        break missingId;
      }

      id = R.id.discharge_summary_status_layout;
      FloatingLabelView dischargeSummaryStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSummaryStatusLayout == null) {
        break missingId;
      }

      // Uses an id without the discharge_summary prefix and is bound the same way as the consent
      // buttons, with only the included root checked here.
      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when all twenty lookups succeeded, so every argument is non-null. The cast
      // assumes the inflated root is a NestedScrollView.
      return new FragmentDischargeSummaryBinding((NestedScrollView) rootView,
          dischargeSummaryAddDiagnosis, dischargeSummaryAddObservation,
          dischargeSummaryAdmissionDate, binding_dischargeSummaryConsentRadioButtons,
          dischargeSummaryDiagnosisList, dischargeSummaryDischargeDate, dischargeSummaryLayout,
          dischargeSummaryMessage, dischargeSummaryMessageContainer,
          dischargeSummaryMessageReceiver, dischargeSummaryMessageReceiverCopy,
          dischargeSummaryMessageReceiverCopyLayout, dischargeSummaryMessageReceiverError,
          dischargeSummaryMessageReceiverLayout, dischargeSummaryOrganizationSearchComponent,
          dischargeSummarySentDate, dischargeSummarySentDateLayout, dischargeSummaryStatus,
          dischargeSummaryStatusLayout, binding_timestampLayout);
    }
    // Runs only after a break. For example, if discharge_summary_message is absent, the seven
    // lookups before it pass and id still holds R.id.discharge_summary_message. The message then
    // ends with its resource name in the form package:id/discharge_summary_message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so nothing at compile time forces callers of bind or inflate
    // to handle it; the layout must simply contain every required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
