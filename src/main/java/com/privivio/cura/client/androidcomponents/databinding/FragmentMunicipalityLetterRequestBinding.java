/*
 * Binds the fragment_municipality_letter_request layout to typed references for its buttons, text
 * fields, date pickers, labelled containers, two search components and two nested layouts that
 * have their own binding classes. inflate builds the view tree without attaching it through the
 * inflater, optionally adds it to a parent, and then hands the root to bind. bind resolves 28 IDs
 * one after another from the root, wraps the two nested layouts in their own bindings, and only
 * then calls the private constructor. If any ID is not found, no binding is created and a
 * NullPointerException names the missing resource.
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
 * Every public field is final and set once in the private constructor, so instances come only from
 * bind and never hold a partly filled set of views.
 */
public final class FragmentMunicipalityLetterRequestBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows ViewBinding's View return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button municipalityLetterAddObservation;

  /**
   * This is a nested binding, not a View. The views inside that part of the layout are reached
   * through this binding's own fields, and the view it wraps is obtained from its getRoot.
   */
  @NonNull
  public final CommunicationRequestConsentButtonListComponentBinding municipalityLetterConsentRadioButtons;

  @NonNull
  public final Button municipalityLetterRequestAddReference;

  @NonNull
  public final FloatingLabelView municipalityLetterRequestDiagnosesIncluded;

  @NonNull
  public final DateAndTimePicker municipalityLetterRequestEndDate;

  @NonNull
  public final LinearLayout municipalityLetterRequestLayout;

  @NonNull
  public final EditText municipalityLetterRequestMessage;

  @NonNull
  public final FloatingLabelView municipalityLetterRequestMessageContainer;

  @NonNull
  public final TextView municipalityLetterRequestMessageReceiver;

  @NonNull
  public final TextView municipalityLetterRequestMessageReceiverCopy;

  @NonNull
  public final TextView municipalityLetterRequestMessageReceiverCopyError;

  @NonNull
  public final FloatingLabelView municipalityLetterRequestMessageReceiverCopyLayout;

  @NonNull
  public final TextView municipalityLetterRequestMessageReceiverError;

  @NonNull
  public final FloatingLabelView municipalityLetterRequestMessageReceiverLayout;

  @NonNull
  public final TextView municipalityLetterRequestRecipientCopyStatus;

  @NonNull
  public final FloatingLabelView municipalityLetterRequestRecipientCopyStatusLayout;

  @NonNull
  public final TextView municipalityLetterRequestRecipientStatus;

  @NonNull
  public final FloatingLabelView municipalityLetterRequestRecipientStatusLayout;

  @NonNull
  public final LinearLayout municipalityLetterRequestReference;

  @NonNull
  public final FloatingLabelView municipalityLetterRequestReferenceContainer;

  @NonNull
  public final TextView municipalityLetterRequestSentDate;

  @NonNull
  public final FloatingLabelView municipalityLetterRequestSentDateLayout;

  @NonNull
  public final DateAndTimePicker municipalityLetterRequestStartDate;

  /**
   * Also a nested binding rather than a View, built from the timestamp view found in bind, so its
   * child views are reached through its own fields.
   */
  @NonNull
  public final TimestampLayoutBinding municipalityLetterRequestTimestampLayout;

  @NonNull
  public final EditText municipalityLetterRequestTreatmentName;

  @NonNull
  public final FloatingLabelView municipalityLetterRequestTreatmentNameLabel;

  /**
   * Distinct from recipientSearchComponent below; each is looked up by its own ID, so the two are
   * separate views even though they share a type.
   */
  @NonNull
  public final InfixSearchComponent recipientCopySearchComponent;

  @NonNull
  public final InfixSearchComponent recipientSearchComponent;

  /**
   * Parameters follow the same order as the fields and as the argument list in bind. Many
   * neighbouring parameters share a type, such as TextView or FloatingLabelView, so arguments that
   * are swapped by mistake would still compile and silently bind the wrong view to a field.
   */
  private FragmentMunicipalityLetterRequestBinding(@NonNull NestedScrollView rootView,
      @NonNull Button municipalityLetterAddObservation,
      @NonNull CommunicationRequestConsentButtonListComponentBinding municipalityLetterConsentRadioButtons,
      @NonNull Button municipalityLetterRequestAddReference,
      @NonNull FloatingLabelView municipalityLetterRequestDiagnosesIncluded,
      @NonNull DateAndTimePicker municipalityLetterRequestEndDate,
      @NonNull LinearLayout municipalityLetterRequestLayout,
      @NonNull EditText municipalityLetterRequestMessage,
      @NonNull FloatingLabelView municipalityLetterRequestMessageContainer,
      @NonNull TextView municipalityLetterRequestMessageReceiver,
      @NonNull TextView municipalityLetterRequestMessageReceiverCopy,
      @NonNull TextView municipalityLetterRequestMessageReceiverCopyError,
      @NonNull FloatingLabelView municipalityLetterRequestMessageReceiverCopyLayout,
      @NonNull TextView municipalityLetterRequestMessageReceiverError,
      @NonNull FloatingLabelView municipalityLetterRequestMessageReceiverLayout,
      @NonNull TextView municipalityLetterRequestRecipientCopyStatus,
      @NonNull FloatingLabelView municipalityLetterRequestRecipientCopyStatusLayout,
      @NonNull TextView municipalityLetterRequestRecipientStatus,
      @NonNull FloatingLabelView municipalityLetterRequestRecipientStatusLayout,
      @NonNull LinearLayout municipalityLetterRequestReference,
      @NonNull FloatingLabelView municipalityLetterRequestReferenceContainer,
      @NonNull TextView municipalityLetterRequestSentDate,
      @NonNull FloatingLabelView municipalityLetterRequestSentDateLayout,
      @NonNull DateAndTimePicker municipalityLetterRequestStartDate,
      @NonNull TimestampLayoutBinding municipalityLetterRequestTimestampLayout,
      @NonNull EditText municipalityLetterRequestTreatmentName,
      @NonNull FloatingLabelView municipalityLetterRequestTreatmentNameLabel,
      @NonNull InfixSearchComponent recipientCopySearchComponent,
      @NonNull InfixSearchComponent recipientSearchComponent) {
    this.rootView = rootView;
    this.municipalityLetterAddObservation = municipalityLetterAddObservation;
    this.municipalityLetterConsentRadioButtons = municipalityLetterConsentRadioButtons;
    this.municipalityLetterRequestAddReference = municipalityLetterRequestAddReference;
    this.municipalityLetterRequestDiagnosesIncluded = municipalityLetterRequestDiagnosesIncluded;
    this.municipalityLetterRequestEndDate = municipalityLetterRequestEndDate;
    this.municipalityLetterRequestLayout = municipalityLetterRequestLayout;
    this.municipalityLetterRequestMessage = municipalityLetterRequestMessage;
    this.municipalityLetterRequestMessageContainer = municipalityLetterRequestMessageContainer;
    this.municipalityLetterRequestMessageReceiver = municipalityLetterRequestMessageReceiver;
    this.municipalityLetterRequestMessageReceiverCopy = municipalityLetterRequestMessageReceiverCopy;
    this.municipalityLetterRequestMessageReceiverCopyError = municipalityLetterRequestMessageReceiverCopyError;
    this.municipalityLetterRequestMessageReceiverCopyLayout = municipalityLetterRequestMessageReceiverCopyLayout;
    this.municipalityLetterRequestMessageReceiverError = municipalityLetterRequestMessageReceiverError;
    this.municipalityLetterRequestMessageReceiverLayout = municipalityLetterRequestMessageReceiverLayout;
    this.municipalityLetterRequestRecipientCopyStatus = municipalityLetterRequestRecipientCopyStatus;
    this.municipalityLetterRequestRecipientCopyStatusLayout = municipalityLetterRequestRecipientCopyStatusLayout;
    this.municipalityLetterRequestRecipientStatus = municipalityLetterRequestRecipientStatus;
    this.municipalityLetterRequestRecipientStatusLayout = municipalityLetterRequestRecipientStatusLayout;
    this.municipalityLetterRequestReference = municipalityLetterRequestReference;
    this.municipalityLetterRequestReferenceContainer = municipalityLetterRequestReferenceContainer;
    this.municipalityLetterRequestSentDate = municipalityLetterRequestSentDate;
    this.municipalityLetterRequestSentDateLayout = municipalityLetterRequestSentDateLayout;
    this.municipalityLetterRequestStartDate = municipalityLetterRequestStartDate;
    this.municipalityLetterRequestTimestampLayout = municipalityLetterRequestTimestampLayout;
    this.municipalityLetterRequestTreatmentName = municipalityLetterRequestTreatmentName;
    this.municipalityLetterRequestTreatmentNameLabel = municipalityLetterRequestTreatmentNameLabel;
    this.recipientCopySearchComponent = recipientCopySearchComponent;
    this.recipientSearchComponent = recipientSearchComponent;
  }

  /**
   * Returns the NestedScrollView that bind received, not a newly looked-up view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMunicipalityLetterRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container, so its layout_ attributes are not
    // resolved against any ViewGroup until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMunicipalityLetterRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done below only when asked for. A true
    // attachToParent together with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_municipality_letter_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMunicipalityLetterRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and any miss jumps past the constructor call with id
    // still naming that lookup. The exception below therefore reports the first missing view in
    // this order. A later missing view only shows up once every earlier one is present.
    missingId: {
      id = R.id.municipality_letter_add_observation;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // has the ID. The result is assigned to the declared type without any check, so a view of
      // another class with this ID would fail with ClassCastException rather than take the
      // missing-view path.
      Button municipalityLetterAddObservation = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterAddObservation == null) {
        break missingId;
      }

      id = R.id.municipality_letter_consent_radio_buttons;
      // Looked up as a plain View because the typed access comes from the nested binding built on
      // the next line, not from a widget class.
      View municipalityLetterConsentRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterConsentRadioButtons == null) {
        break missingId;
      }
      // The nested bind runs before any later top-level lookup. If a view that the nested binding
      // requires is absent, its own exception is thrown here, ahead of any check on the IDs that
      // follow.
      CommunicationRequestConsentButtonListComponentBinding binding_municipalityLetterConsentRadioButtons = CommunicationRequestConsentButtonListComponentBinding.bind(municipalityLetterConsentRadioButtons);

      id = R.id.municipality_letter_request_add_reference;
      Button municipalityLetterRequestAddReference = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestAddReference == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_diagnoses_included;
      FloatingLabelView municipalityLetterRequestDiagnosesIncluded = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestDiagnosesIncluded == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_end_date;
      DateAndTimePicker municipalityLetterRequestEndDate = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestEndDate == null) {
        break missingId;
      }

      // As with every lookup here, the search starts from rootView rather than from a view found
      // earlier, so containers and the views inside them are each resolved independently against
      // the whole tree.
      id = R.id.municipality_letter_request_layout;
      LinearLayout municipalityLetterRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestLayout == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_message;
      EditText municipalityLetterRequestMessage = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestMessage == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_message_container;
      FloatingLabelView municipalityLetterRequestMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestMessageContainer == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_message_receiver;
      TextView municipalityLetterRequestMessageReceiver = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestMessageReceiver == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_message_receiver_copy;
      TextView municipalityLetterRequestMessageReceiverCopy = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestMessageReceiverCopy == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_message_receiver_copy_error;
      TextView municipalityLetterRequestMessageReceiverCopyError = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestMessageReceiverCopyError == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_message_receiver_copy_layout;
      FloatingLabelView municipalityLetterRequestMessageReceiverCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestMessageReceiverCopyLayout == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_message_receiver_error;
      TextView municipalityLetterRequestMessageReceiverError = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestMessageReceiverError == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_message_receiver_layout;
      FloatingLabelView municipalityLetterRequestMessageReceiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestMessageReceiverLayout == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_recipient_copy_status;
      TextView municipalityLetterRequestRecipientCopyStatus = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestRecipientCopyStatus == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_recipient_copy_status_layout;
      FloatingLabelView municipalityLetterRequestRecipientCopyStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestRecipientCopyStatusLayout == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_recipient_status;
      TextView municipalityLetterRequestRecipientStatus = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestRecipientStatus == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_recipient_status_layout;
      FloatingLabelView municipalityLetterRequestRecipientStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestRecipientStatusLayout == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_reference;
      LinearLayout municipalityLetterRequestReference = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestReference == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_reference_container;
      FloatingLabelView municipalityLetterRequestReferenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestReferenceContainer == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_sent_date;
      TextView municipalityLetterRequestSentDate = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestSentDate == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_sent_date_layout;
      FloatingLabelView municipalityLetterRequestSentDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestSentDateLayout == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_start_date;
      DateAndTimePicker municipalityLetterRequestStartDate = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestStartDate == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_timestamp_layout;
      // Fetched as a plain View for the same reason as the consent buttons: the typed fields come
      // from the TimestampLayoutBinding created next.
      View municipalityLetterRequestTimestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestTimestampLayout == null) {
        break missingId;
      }
      // As with the consent buttons, a failure inside this nested bind surfaces here, before the
      // treatment name and search component lookups are checked.
      TimestampLayoutBinding binding_municipalityLetterRequestTimestampLayout = TimestampLayoutBinding.bind(municipalityLetterRequestTimestampLayout);

      id = R.id.municipality_letter_request_treatment_name;
      EditText municipalityLetterRequestTreatmentName = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestTreatmentName == null) {
        break missingId;
      }

      id = R.id.municipality_letter_request_treatment_name_label;
      FloatingLabelView municipalityLetterRequestTreatmentNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (municipalityLetterRequestTreatmentNameLabel == null) {
        break missingId;
      }

      id = R.id.recipient_copy_search_component;
      InfixSearchComponent recipientCopySearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (recipientCopySearchComponent == null) {
        break missingId;
      }

      // This is the 28th and last lookup. Reaching the constructor means every argument is
      // non-null, which is what the field annotations promise.
      id = R.id.recipient_search_component;
      InfixSearchComponent recipientSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (recipientSearchComponent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a NestedScrollView,
      // even when every child ID was found.
      return new FragmentMunicipalityLetterRequestBinding((NestedScrollView) rootView,
          municipalityLetterAddObservation, binding_municipalityLetterConsentRadioButtons,
          municipalityLetterRequestAddReference, municipalityLetterRequestDiagnosesIncluded,
          municipalityLetterRequestEndDate, municipalityLetterRequestLayout,
          municipalityLetterRequestMessage, municipalityLetterRequestMessageContainer,
          municipalityLetterRequestMessageReceiver, municipalityLetterRequestMessageReceiverCopy,
          municipalityLetterRequestMessageReceiverCopyError, municipalityLetterRequestMessageReceiverCopyLayout,
          municipalityLetterRequestMessageReceiverError, municipalityLetterRequestMessageReceiverLayout,
          municipalityLetterRequestRecipientCopyStatus, municipalityLetterRequestRecipientCopyStatusLayout,
          municipalityLetterRequestRecipientStatus, municipalityLetterRequestRecipientStatusLayout,
          municipalityLetterRequestReference, municipalityLetterRequestReferenceContainer,
          municipalityLetterRequestSentDate, municipalityLetterRequestSentDateLayout,
          municipalityLetterRequestStartDate, binding_municipalityLetterRequestTimestampLayout,
          municipalityLetterRequestTreatmentName, municipalityLetterRequestTreatmentNameLabel,
          recipientCopySearchComponent, recipientSearchComponent);
    }
    // getResourceName turns the numeric ID into its full name in package:id/entry form. For
    // example, if only the last lookup fails, the message ends with id/recipient_search_component.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
