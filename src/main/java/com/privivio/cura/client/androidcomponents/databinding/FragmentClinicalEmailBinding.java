/*
 * Gives typed access to the views of the fragment_clinical_email layout, whose root is a
 * NestedScrollView, together with a nested binding for an included consent button list. The
 * inflate overloads inflate the layout unattached and pass its root to bind. bind looks up
 * seventeen required children by id in a fixed order and hands the consent view to its own binding
 * class as soon as it is found. It throws on the first absent id, naming it. Fields fall into
 * groups by name: message, recipient, subject and priority inputs, each bound alongside
 * FloatingLabelView or TextView companions, plus an add-observation button and an organization
 * search component.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CommunicationRequestConsentButtonListComponentBinding;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentClinicalEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Required like every other field: a layout without clinical_email_add_observation makes bind
   * throw before any later id is tried.
   */
  @NonNull
  public final Button clinicalEmailAddObservation;

  /**
   * A binding object rather than a View: callers reach the consent buttons through its own fields,
   * and it is built from the child found under clinical_email_consent_radio_buttons.
   */
  @NonNull
  public final CommunicationRequestConsentButtonListComponentBinding clinicalEmailConsentRadioButtons;

  @NonNull
  public final LinearLayout correspondenceClinicalEmailLayout;

  /**
   * The message editor and the FloatingLabelView in the next field are bound by separate ids, so
   * each must exist in the layout for bind to succeed.
   */
  @NonNull
  public final EditText correspondenceClinicalEmailMessage;

  @NonNull
  public final FloatingLabelView correspondenceClinicalEmailMessageContainer;

  /**
   * The previous-message text and its label are two separate TextView lookups, both required.
   */
  @NonNull
  public final TextView correspondenceClinicalEmailPreviousMessage;

  @NonNull
  public final TextView correspondenceClinicalEmailPreviousMessageLabel;

  /**
   * The high and routine priority buttons are exposed as two separate RadioButton fields; the
   * container bound further down is typed only as LinearLayout.
   */
  @NonNull
  public final RadioButton correspondenceClinicalEmailPriorityHighRadioButton;

  @NonNull
  public final FloatingLabelView correspondenceClinicalEmailPriorityLabel;

  @NonNull
  public final LinearLayout correspondenceClinicalEmailPriorityRadiogroup;

  @NonNull
  public final RadioButton correspondenceClinicalEmailPriorityRoutineRadioButton;

  /**
   * The recipient editor, its error TextView and its FloatingLabelView label are three independent
   * lookups, each required for bind to succeed.
   */
  @NonNull
  public final EditText correspondenceClinicalEmailRecipient;

  @NonNull
  public final TextView correspondenceClinicalEmailRecipientError;

  @NonNull
  public final FloatingLabelView correspondenceClinicalEmailRecipientLabel;

  /**
   * The subject editor and its container in the next field follow the same pairing as the message
   * editor above.
   */
  @NonNull
  public final EditText correspondenceClinicalEmailSubject;

  @NonNull
  public final FloatingLabelView correspondenceClinicalEmailSubjectContainer;

  /**
   * A custom widget from the core ui helpers, located like any other child; this binding does
   * nothing with it beyond the id lookup and the typed assignment.
   */
  @NonNull
  public final InfixSearchComponent organizationSearchComponent;

  /**
   * Private and called only from bind, after every lookup has succeeded, so each final field is
   * non-null for the life of the instance.
   */
  private FragmentClinicalEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button clinicalEmailAddObservation,
      @NonNull CommunicationRequestConsentButtonListComponentBinding clinicalEmailConsentRadioButtons,
      @NonNull LinearLayout correspondenceClinicalEmailLayout,
      @NonNull EditText correspondenceClinicalEmailMessage,
      @NonNull FloatingLabelView correspondenceClinicalEmailMessageContainer,
      @NonNull TextView correspondenceClinicalEmailPreviousMessage,
      @NonNull TextView correspondenceClinicalEmailPreviousMessageLabel,
      @NonNull RadioButton correspondenceClinicalEmailPriorityHighRadioButton,
      @NonNull FloatingLabelView correspondenceClinicalEmailPriorityLabel,
      @NonNull LinearLayout correspondenceClinicalEmailPriorityRadiogroup,
      @NonNull RadioButton correspondenceClinicalEmailPriorityRoutineRadioButton,
      @NonNull EditText correspondenceClinicalEmailRecipient,
      @NonNull TextView correspondenceClinicalEmailRecipientError,
      @NonNull FloatingLabelView correspondenceClinicalEmailRecipientLabel,
      @NonNull EditText correspondenceClinicalEmailSubject,
      @NonNull FloatingLabelView correspondenceClinicalEmailSubjectContainer,
      @NonNull InfixSearchComponent organizationSearchComponent) {
    this.rootView = rootView;
    this.clinicalEmailAddObservation = clinicalEmailAddObservation;
    this.clinicalEmailConsentRadioButtons = clinicalEmailConsentRadioButtons;
    this.correspondenceClinicalEmailLayout = correspondenceClinicalEmailLayout;
    this.correspondenceClinicalEmailMessage = correspondenceClinicalEmailMessage;
    this.correspondenceClinicalEmailMessageContainer = correspondenceClinicalEmailMessageContainer;
    this.correspondenceClinicalEmailPreviousMessage = correspondenceClinicalEmailPreviousMessage;
    this.correspondenceClinicalEmailPreviousMessageLabel = correspondenceClinicalEmailPreviousMessageLabel;
    this.correspondenceClinicalEmailPriorityHighRadioButton = correspondenceClinicalEmailPriorityHighRadioButton;
    this.correspondenceClinicalEmailPriorityLabel = correspondenceClinicalEmailPriorityLabel;
    this.correspondenceClinicalEmailPriorityRadiogroup = correspondenceClinicalEmailPriorityRadiogroup;
    this.correspondenceClinicalEmailPriorityRoutineRadioButton = correspondenceClinicalEmailPriorityRoutineRadioButton;
    this.correspondenceClinicalEmailRecipient = correspondenceClinicalEmailRecipient;
    this.correspondenceClinicalEmailRecipientError = correspondenceClinicalEmailRecipientError;
    this.correspondenceClinicalEmailRecipientLabel = correspondenceClinicalEmailRecipientLabel;
    this.correspondenceClinicalEmailSubject = correspondenceClinicalEmailSubject;
    this.correspondenceClinicalEmailSubjectContainer = correspondenceClinicalEmailSubjectContainer;
    this.organizationSearchComponent = organizationSearchComponent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view the layout was inflated or bound from, which is the same object that
    // was passed to bind.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller adds getRoot to a container
   * later.
   */
  @NonNull
  public static FragmentClinicalEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicalEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout root that bind
    // expects, and parent only shapes its layout parameters; addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.fragment_clinical_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicalEmailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the view
    // that was not found; later ids are never checked, and only the first absent one in this order
    // is reported.
    missingId: {
      id = R.id.clinical_email_add_observation;
      Button clinicalEmailAddObservation = ViewBindings.findChildViewById(rootView, id);
      if (clinicalEmailAddObservation == null) {
        break missingId;
      }

      id = R.id.clinical_email_consent_radio_buttons;
      // Looked up as a plain View because its typed access comes from the nested binding class,
      // not from a widget type.
      View clinicalEmailConsentRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (clinicalEmailConsentRadioButtons == null) {
        break missingId;
      }
      // The nested bind runs immediately on the found view, before the remaining ids are looked
      // up, and it receives that child rather than rootView.
      CommunicationRequestConsentButtonListComponentBinding binding_clinicalEmailConsentRadioButtons = CommunicationRequestConsentButtonListComponentBinding.bind(clinicalEmailConsentRadioButtons);

      id = R.id.correspondence_clinical_email_layout;
      LinearLayout correspondenceClinicalEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailLayout == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_message;
      EditText correspondenceClinicalEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailMessage == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_message_container;
      FloatingLabelView correspondenceClinicalEmailMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailMessageContainer == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_previous_message;
      TextView correspondenceClinicalEmailPreviousMessage = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailPreviousMessage == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_previous_message_label;
      TextView correspondenceClinicalEmailPreviousMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailPreviousMessageLabel == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_priority_high_radio_button;
      RadioButton correspondenceClinicalEmailPriorityHighRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailPriorityHighRadioButton == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_priority_label;
      FloatingLabelView correspondenceClinicalEmailPriorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailPriorityLabel == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_priority_radiogroup;
      LinearLayout correspondenceClinicalEmailPriorityRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailPriorityRadiogroup == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_priority_routine_radio_button;
      RadioButton correspondenceClinicalEmailPriorityRoutineRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailPriorityRoutineRadioButton == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_recipient;
      EditText correspondenceClinicalEmailRecipient = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailRecipient == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_recipient_error;
      TextView correspondenceClinicalEmailRecipientError = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailRecipientError == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_recipient_label;
      FloatingLabelView correspondenceClinicalEmailRecipientLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailRecipientLabel == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_subject;
      EditText correspondenceClinicalEmailSubject = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailSubject == null) {
        break missingId;
      }

      id = R.id.correspondence_clinical_email_subject_container;
      FloatingLabelView correspondenceClinicalEmailSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceClinicalEmailSubjectContainer == null) {
        break missingId;
      }

      // Last lookup: when it passes, every one of the seventeen ids has been found.
      id = R.id.organization_search_component;
      InfixSearchComponent organizationSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (organizationSearchComponent == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if bind was handed a root of
      // another type, after all lookups have already succeeded.
      return new FragmentClinicalEmailBinding((NestedScrollView) rootView, clinicalEmailAddObservation, binding_clinicalEmailConsentRadioButtons, correspondenceClinicalEmailLayout, correspondenceClinicalEmailMessage, correspondenceClinicalEmailMessageContainer, correspondenceClinicalEmailPreviousMessage, correspondenceClinicalEmailPreviousMessageLabel, correspondenceClinicalEmailPriorityHighRadioButton, correspondenceClinicalEmailPriorityLabel, correspondenceClinicalEmailPriorityRadiogroup, correspondenceClinicalEmailPriorityRoutineRadioButton, correspondenceClinicalEmailRecipient, correspondenceClinicalEmailRecipientError, correspondenceClinicalEmailRecipientLabel, correspondenceClinicalEmailSubject, correspondenceClinicalEmailSubjectContainer, organizationSearchComponent);
    }
    // Only reached by a break; getResourceName turns id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException carries the failure, so callers of bind and inflate
    // declare nothing; for example, when that view is absent the message ends with
    // id/correspondence_clinical_email_subject.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
