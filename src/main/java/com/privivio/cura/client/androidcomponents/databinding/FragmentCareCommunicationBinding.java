/*
 * Holds typed references to the views of the fragment_care_communication layout, so callers reach
 * each widget through a final field instead of repeated id lookups. Instances are created only by
 * bind; both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * thirty-three ids in a fixed order and either returns a fully populated instance or throws, so no
 * half-filled binding exists. One of those ids points at an included layout, which is wrapped in
 * its own binding object rather than stored as a view. Nothing is reassigned after construction,
 * and getRoot returns the scroll view that contains every bound widget.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CommunicationRequestConsentButtonListComponentBinding;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentCareCommunicationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to NestedScrollView, so a root of any other type fails with
   * ClassCastException and no instance is built.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Shares a stem with attachmentListSizeToValidate below, but the two are separate widgets under
   * separate ids: this one is a plain TextView and the other is a FloatingLabelView.
   */
  @NonNull
  public final TextView attachmentListSizeToDisplay;

  @NonNull
  public final FloatingLabelView attachmentListSizeToValidate;

  /**
   * bind sets no adapter on this Spinner; it only locates it, so any item list and selection
   * handling must be supplied by the caller.
   */
  @NonNull
  public final Spinner careCommunicationCategory;

  @NonNull
  public final FloatingLabelView careCommunicationCategoryLabel;

  /**
   * Not a View but the binding of an included layout, built by that binding's own bind from the
   * view found under R.id.care_communication_consent_radio_buttons; the inner widgets are reached
   * through this object's fields.
   */
  @NonNull
  public final CommunicationRequestConsentButtonListComponentBinding careCommunicationConsentRadioButtons;

  /**
   * Located by id only; no adapter is attached here, and a RecyclerView shows nothing until one is
   * set.
   */
  @NonNull
  public final RecyclerView careCommunicationPreviousMessagesList;

  @NonNull
  public final TextView careCommunicationStatus;

  /**
   * Both buttons are only found here; this class registers no click listeners on them.
   */
  @NonNull
  public final Button correspondenceCareCommunicationAddLink;

  @NonNull
  public final Button correspondenceCareCommunicationAddObservation;

  @NonNull
  public final LinearLayout correspondenceCareCommunicationLayout;

  /**
   * The message EditText and its FloatingLabelView container below come from two distinct ids, so
   * each must exist under the root on its own for bind to succeed.
   */
  @NonNull
  public final EditText correspondenceCareCommunicationMessage;

  @NonNull
  public final FloatingLabelView correspondenceCareCommunicationMessageContainer;

  /**
   * The high and normal priority radio buttons are bound as individual fields, each needing its
   * own id.
   */
  @NonNull
  public final RadioButton correspondenceCareCommunicationPriorityHighRadioButton;

  @NonNull
  public final FloatingLabelView correspondenceCareCommunicationPriorityLabel;

  @NonNull
  public final RadioButton correspondenceCareCommunicationPriorityNormalRadioButton;

  /**
   * Typed as LinearLayout despite its name, so RadioGroup methods such as getCheckedRadioButtonId
   * are not available through this field; the priority choice has to be read from the two
   * RadioButton fields.
   */
  @NonNull
  public final LinearLayout correspondenceCareCommunicationPriorityRadiogroup;

  /**
   * Recipient fields form a group sharing the specific_recipient id stem: a text entry with its
   * container, plus role and type spinners each paired with a label view; the sender group further
   * down mirrors it field for field.
   */
  @NonNull
  public final EditText correspondenceCareCommunicationSpecificRecipient;

  @NonNull
  public final FloatingLabelView correspondenceCareCommunicationSpecificRecipientContainer;

  @NonNull
  public final Spinner correspondenceCareCommunicationSpecificRecipientRole;

  @NonNull
  public final FloatingLabelView correspondenceCareCommunicationSpecificRecipientRoleLabel;

  @NonNull
  public final Spinner correspondenceCareCommunicationSpecificRecipientType;

  @NonNull
  public final FloatingLabelView correspondenceCareCommunicationSpecificRecipientTypeLabel;

  /**
   * Sender group: same layout of text entry, container, role and type spinners with labels as the
   * recipient group above, under the specific_sender id stem.
   */
  @NonNull
  public final EditText correspondenceCareCommunicationSpecificSender;

  @NonNull
  public final FloatingLabelView correspondenceCareCommunicationSpecificSenderContainer;

  @NonNull
  public final Spinner correspondenceCareCommunicationSpecificSenderRole;

  @NonNull
  public final FloatingLabelView correspondenceCareCommunicationSpecificSenderRoleLabel;

  @NonNull
  public final Spinner correspondenceCareCommunicationSpecificSenderType;

  @NonNull
  public final FloatingLabelView correspondenceCareCommunicationSpecificSenderTypeLabel;

  /**
   * Subject EditText and its container are the last pair of the correspondence fields bound by
   * bind.
   */
  @NonNull
  public final EditText correspondenceCareCommunicationSubject;

  @NonNull
  public final FloatingLabelView correspondenceCareCommunicationSubjectContainer;

  /**
   * Two separate LinearLayouts under different ids; bind checks only that each exists, not what
   * children it holds.
   */
  @NonNull
  public final LinearLayout createAttachmentsList;

  @NonNull
  public final LinearLayout createLinkAttachmentsList;

  /**
   * Last field set by the constructor and last id checked in bind, so it is the final view whose
   * absence can abort binding.
   */
  @NonNull
  public final InfixSearchComponent organizationSearchComponent;

  /**
   * Private, so bind is the only path that creates an instance; it receives every view already
   * looked up and non-null, and only stores them.
   */
  private FragmentCareCommunicationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView attachmentListSizeToDisplay,
      @NonNull FloatingLabelView attachmentListSizeToValidate,
      @NonNull Spinner careCommunicationCategory,
      @NonNull FloatingLabelView careCommunicationCategoryLabel,
      @NonNull CommunicationRequestConsentButtonListComponentBinding careCommunicationConsentRadioButtons,
      @NonNull RecyclerView careCommunicationPreviousMessagesList,
      @NonNull TextView careCommunicationStatus,
      @NonNull Button correspondenceCareCommunicationAddLink,
      @NonNull Button correspondenceCareCommunicationAddObservation,
      @NonNull LinearLayout correspondenceCareCommunicationLayout,
      @NonNull EditText correspondenceCareCommunicationMessage,
      @NonNull FloatingLabelView correspondenceCareCommunicationMessageContainer,
      @NonNull RadioButton correspondenceCareCommunicationPriorityHighRadioButton,
      @NonNull FloatingLabelView correspondenceCareCommunicationPriorityLabel,
      @NonNull RadioButton correspondenceCareCommunicationPriorityNormalRadioButton,
      @NonNull LinearLayout correspondenceCareCommunicationPriorityRadiogroup,
      @NonNull EditText correspondenceCareCommunicationSpecificRecipient,
      @NonNull FloatingLabelView correspondenceCareCommunicationSpecificRecipientContainer,
      @NonNull Spinner correspondenceCareCommunicationSpecificRecipientRole,
      @NonNull FloatingLabelView correspondenceCareCommunicationSpecificRecipientRoleLabel,
      @NonNull Spinner correspondenceCareCommunicationSpecificRecipientType,
      @NonNull FloatingLabelView correspondenceCareCommunicationSpecificRecipientTypeLabel,
      @NonNull EditText correspondenceCareCommunicationSpecificSender,
      @NonNull FloatingLabelView correspondenceCareCommunicationSpecificSenderContainer,
      @NonNull Spinner correspondenceCareCommunicationSpecificSenderRole,
      @NonNull FloatingLabelView correspondenceCareCommunicationSpecificSenderRoleLabel,
      @NonNull Spinner correspondenceCareCommunicationSpecificSenderType,
      @NonNull FloatingLabelView correspondenceCareCommunicationSpecificSenderTypeLabel,
      @NonNull EditText correspondenceCareCommunicationSubject,
      @NonNull FloatingLabelView correspondenceCareCommunicationSubjectContainer,
      @NonNull LinearLayout createAttachmentsList, @NonNull LinearLayout createLinkAttachmentsList,
      @NonNull InfixSearchComponent organizationSearchComponent) {
    this.rootView = rootView;
    this.attachmentListSizeToDisplay = attachmentListSizeToDisplay;
    this.attachmentListSizeToValidate = attachmentListSizeToValidate;
    this.careCommunicationCategory = careCommunicationCategory;
    this.careCommunicationCategoryLabel = careCommunicationCategoryLabel;
    this.careCommunicationConsentRadioButtons = careCommunicationConsentRadioButtons;
    this.careCommunicationPreviousMessagesList = careCommunicationPreviousMessagesList;
    this.careCommunicationStatus = careCommunicationStatus;
    this.correspondenceCareCommunicationAddLink = correspondenceCareCommunicationAddLink;
    this.correspondenceCareCommunicationAddObservation = correspondenceCareCommunicationAddObservation;
    this.correspondenceCareCommunicationLayout = correspondenceCareCommunicationLayout;
    this.correspondenceCareCommunicationMessage = correspondenceCareCommunicationMessage;
    this.correspondenceCareCommunicationMessageContainer = correspondenceCareCommunicationMessageContainer;
    this.correspondenceCareCommunicationPriorityHighRadioButton = correspondenceCareCommunicationPriorityHighRadioButton;
    this.correspondenceCareCommunicationPriorityLabel = correspondenceCareCommunicationPriorityLabel;
    this.correspondenceCareCommunicationPriorityNormalRadioButton = correspondenceCareCommunicationPriorityNormalRadioButton;
    this.correspondenceCareCommunicationPriorityRadiogroup = correspondenceCareCommunicationPriorityRadiogroup;
    this.correspondenceCareCommunicationSpecificRecipient = correspondenceCareCommunicationSpecificRecipient;
    this.correspondenceCareCommunicationSpecificRecipientContainer = correspondenceCareCommunicationSpecificRecipientContainer;
    this.correspondenceCareCommunicationSpecificRecipientRole = correspondenceCareCommunicationSpecificRecipientRole;
    this.correspondenceCareCommunicationSpecificRecipientRoleLabel = correspondenceCareCommunicationSpecificRecipientRoleLabel;
    this.correspondenceCareCommunicationSpecificRecipientType = correspondenceCareCommunicationSpecificRecipientType;
    this.correspondenceCareCommunicationSpecificRecipientTypeLabel = correspondenceCareCommunicationSpecificRecipientTypeLabel;
    this.correspondenceCareCommunicationSpecificSender = correspondenceCareCommunicationSpecificSender;
    this.correspondenceCareCommunicationSpecificSenderContainer = correspondenceCareCommunicationSpecificSenderContainer;
    this.correspondenceCareCommunicationSpecificSenderRole = correspondenceCareCommunicationSpecificSenderRole;
    this.correspondenceCareCommunicationSpecificSenderRoleLabel = correspondenceCareCommunicationSpecificSenderRoleLabel;
    this.correspondenceCareCommunicationSpecificSenderType = correspondenceCareCommunicationSpecificSenderType;
    this.correspondenceCareCommunicationSpecificSenderTypeLabel = correspondenceCareCommunicationSpecificSenderTypeLabel;
    this.correspondenceCareCommunicationSubject = correspondenceCareCommunicationSubject;
    this.correspondenceCareCommunicationSubjectContainer = correspondenceCareCommunicationSubjectContainer;
    this.createAttachmentsList = createAttachmentsList;
    this.createLinkAttachmentsList = createLinkAttachmentsList;
    this.organizationSearchComponent = organizationSearchComponent;
  }

  /**
   * Required by ViewBinding; the override narrows the return type to NestedScrollView, which Java
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout parameters for the root, so layout_width
   * and layout_height on the root have no effect until the view is placed in a container.
   */
  @NonNull
  public static FragmentCareCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentCareCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; parent is still passed so the inflater builds layout parameters of the parent's
    // kind, for example FrameLayout.LayoutParams under a FrameLayout.
    View root = inflater.inflate(R.layout.fragment_care_communication, parent, false);
    // Adding the view manually after inflation keeps root pointing at the new layout, which bind
    // needs; if the inflater had attached it, its return value would have been parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root added just above remains a child of parent.
    return bind(root);
  }

  /**
   * Takes the root of an inflated fragment_care_communication layout; every one of the
   * thirty-three ids must resolve to a view beneath it, and rootView must be a NestedScrollView
   * for the final cast.
   */
  @NonNull
  public static FragmentCareCommunicationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the constructor call and lands on the throw after the block, with id still
    // holding the view that failed. Example: if only care_communication_status is absent, the
    // first six lookups succeed, id becomes R.id.care_communication_status, the null check breaks,
    // and the error message names that resource; a later missing id would not be reached.
    missingId: {
      id = R.id.attachment_list_size_to_display;
      // findChildViewById is generic, so its cast to the requested type is unchecked; a view of
      // another class under this id fails with ClassCastException at this assignment, not inside
      // the lookup.
      TextView attachmentListSizeToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (attachmentListSizeToDisplay == null) {
        break missingId;
      }

      id = R.id.attachment_list_size_to_validate;
      FloatingLabelView attachmentListSizeToValidate = ViewBindings.findChildViewById(rootView, id);
      if (attachmentListSizeToValidate == null) {
        break missingId;
      }

      id = R.id.care_communication_category;
      Spinner careCommunicationCategory = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationCategory == null) {
        break missingId;
      }

      id = R.id.care_communication_category_label;
      FloatingLabelView careCommunicationCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationCategoryLabel == null) {
        break missingId;
      }

      id = R.id.care_communication_consent_radio_buttons;
      // Looked up as a plain View because the field holds a nested binding, not a widget; the null
      // check below ensures only a present view is passed to that binding's bind.
      View careCommunicationConsentRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationConsentRadioButtons == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged; this method's own error path
      // covers only the include view itself.
      CommunicationRequestConsentButtonListComponentBinding binding_careCommunicationConsentRadioButtons = CommunicationRequestConsentButtonListComponentBinding.bind(careCommunicationConsentRadioButtons);

      id = R.id.care_communication_previous_messages_list;
      RecyclerView careCommunicationPreviousMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessagesList == null) {
        break missingId;
      }

      id = R.id.care_communication_status;
      TextView careCommunicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationStatus == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_add_link;
      Button correspondenceCareCommunicationAddLink = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationAddLink == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_add_observation;
      Button correspondenceCareCommunicationAddObservation = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationAddObservation == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_layout;
      LinearLayout correspondenceCareCommunicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationLayout == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_message;
      EditText correspondenceCareCommunicationMessage = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationMessage == null) {
        break missingId;
      }

      // Container lookups run right after their EditText, so for a field with both views missing
      // the message names the EditText id.
      id = R.id.correspondence_care_communication_message_container;
      FloatingLabelView correspondenceCareCommunicationMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationMessageContainer == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_priority_high_radio_button;
      RadioButton correspondenceCareCommunicationPriorityHighRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationPriorityHighRadioButton == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_priority_label;
      FloatingLabelView correspondenceCareCommunicationPriorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationPriorityLabel == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_priority_normal_radio_button;
      RadioButton correspondenceCareCommunicationPriorityNormalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationPriorityNormalRadioButton == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_priority_radiogroup;
      LinearLayout correspondenceCareCommunicationPriorityRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationPriorityRadiogroup == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_recipient;
      EditText correspondenceCareCommunicationSpecificRecipient = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificRecipient == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_recipient_container;
      FloatingLabelView correspondenceCareCommunicationSpecificRecipientContainer = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificRecipientContainer == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_recipient_role;
      Spinner correspondenceCareCommunicationSpecificRecipientRole = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificRecipientRole == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_recipient_role_label;
      FloatingLabelView correspondenceCareCommunicationSpecificRecipientRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificRecipientRoleLabel == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_recipient_type;
      Spinner correspondenceCareCommunicationSpecificRecipientType = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificRecipientType == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_recipient_type_label;
      FloatingLabelView correspondenceCareCommunicationSpecificRecipientTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificRecipientTypeLabel == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_sender;
      EditText correspondenceCareCommunicationSpecificSender = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificSender == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_sender_container;
      FloatingLabelView correspondenceCareCommunicationSpecificSenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificSenderContainer == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_sender_role;
      Spinner correspondenceCareCommunicationSpecificSenderRole = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificSenderRole == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_sender_role_label;
      FloatingLabelView correspondenceCareCommunicationSpecificSenderRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificSenderRoleLabel == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_sender_type;
      Spinner correspondenceCareCommunicationSpecificSenderType = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificSenderType == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_specific_sender_type_label;
      FloatingLabelView correspondenceCareCommunicationSpecificSenderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSpecificSenderTypeLabel == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_subject;
      EditText correspondenceCareCommunicationSubject = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSubject == null) {
        break missingId;
      }

      id = R.id.correspondence_care_communication_subject_container;
      FloatingLabelView correspondenceCareCommunicationSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceCareCommunicationSubjectContainer == null) {
        break missingId;
      }

      id = R.id.create_attachments_list;
      LinearLayout createAttachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (createAttachmentsList == null) {
        break missingId;
      }

      id = R.id.create_link_attachments_list;
      LinearLayout createLinkAttachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (createLinkAttachmentsList == null) {
        break missingId;
      }

      // Passing this check means all thirty-three lookups succeeded and the return below is
      // reached.
      id = R.id.organization_search_component;
      InfixSearchComponent organizationSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (organizationSearchComponent == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all lookups, so a missing view is reported as
      // NullPointerException even when the root's type is also wrong.
      return new FragmentCareCommunicationBinding((NestedScrollView) rootView,
          attachmentListSizeToDisplay, attachmentListSizeToValidate, careCommunicationCategory,
          careCommunicationCategoryLabel, binding_careCommunicationConsentRadioButtons,
          careCommunicationPreviousMessagesList, careCommunicationStatus,
          correspondenceCareCommunicationAddLink, correspondenceCareCommunicationAddObservation,
          correspondenceCareCommunicationLayout, correspondenceCareCommunicationMessage,
          correspondenceCareCommunicationMessageContainer,
          correspondenceCareCommunicationPriorityHighRadioButton,
          correspondenceCareCommunicationPriorityLabel,
          correspondenceCareCommunicationPriorityNormalRadioButton,
          correspondenceCareCommunicationPriorityRadiogroup,
          correspondenceCareCommunicationSpecificRecipient,
          correspondenceCareCommunicationSpecificRecipientContainer,
          correspondenceCareCommunicationSpecificRecipientRole,
          correspondenceCareCommunicationSpecificRecipientRoleLabel,
          correspondenceCareCommunicationSpecificRecipientType,
          correspondenceCareCommunicationSpecificRecipientTypeLabel,
          correspondenceCareCommunicationSpecificSender,
          correspondenceCareCommunicationSpecificSenderContainer,
          correspondenceCareCommunicationSpecificSenderRole,
          correspondenceCareCommunicationSpecificSenderRoleLabel,
          correspondenceCareCommunicationSpecificSenderType,
          correspondenceCareCommunicationSpecificSenderTypeLabel,
          correspondenceCareCommunicationSubject, correspondenceCareCommunicationSubjectContainer,
          createAttachmentsList, createLinkAttachmentsList, organizationSearchComponent);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message is readable; the Resources come from the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; the
    // message ends with the resource name, for example one ending in id/care_communication_status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
