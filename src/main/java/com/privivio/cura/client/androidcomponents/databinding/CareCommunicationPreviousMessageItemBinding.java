/*
 * Binds the care_communication_previous_message_item layout to typed fields so callers reach its
 * views without repeated id lookups. Either inflate overload creates the view tree from the layout
 * and hands it to bind, and bind may also be called directly on a tree built elsewhere. bind looks
 * up eighteen child views by id in a fixed order. It stops at the first one that is absent and
 * throws with that id's resource name; otherwise it passes all of them, with the root, to the
 * private constructor. A returned instance therefore holds a non-null reference in every public
 * field, and getRoot returns the root LinearLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Implements ViewBinding, so generic code can treat it through getRoot alone; all fields are final
 * and are set once by the constructor.
 */
public final class CareCommunicationPreviousMessageItemBinding implements ViewBinding {
  /**
   * The outermost view of the layout, reached through getRoot; bind obtains it by casting the view
   * it was given, not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two separate LinearLayout groups are bound, this one and
   * careCommunicationPreviousMessageLinkAttachments; each is looked up by its own id, and no
   * children are added to either here.
   */
  @NonNull
  public final LinearLayout careCommunicationPreviousMessageAttachments;

  /**
   * Each displayed value is paired with a FloatingLabelView whose id is the value's id plus
   * _container, for attachments, category, content, signature, specific recipient, specific
   * sender, status and subject; bind requires both members of each pair.
   */
  @NonNull
  public final FloatingLabelView careCommunicationPreviousMessageAttachmentsContainer;

  @NonNull
  public final TextView careCommunicationPreviousMessageCategory;

  @NonNull
  public final FloatingLabelView careCommunicationPreviousMessageCategoryContainer;

  @NonNull
  public final TextView careCommunicationPreviousMessageContent;

  @NonNull
  public final FloatingLabelView careCommunicationPreviousMessageContentContainer;

  @NonNull
  public final LinearLayout careCommunicationPreviousMessageLinkAttachments;

  /**
   * The only Button bound by this class; no listener is attached here, so the caller wires up its
   * behaviour.
   */
  @NonNull
  public final Button careCommunicationPreviousMessageShowMore;

  @NonNull
  public final TextView careCommunicationPreviousMessageSignature;

  @NonNull
  public final FloatingLabelView careCommunicationPreviousMessageSignatureContainer;

  @NonNull
  public final TextView careCommunicationPreviousMessageSpecificRecipient;

  @NonNull
  public final FloatingLabelView careCommunicationPreviousMessageSpecificRecipientContainer;

  @NonNull
  public final TextView careCommunicationPreviousMessageSpecificSender;

  @NonNull
  public final FloatingLabelView careCommunicationPreviousMessageSpecificSenderContainer;

  @NonNull
  public final TextView careCommunicationPreviousMessageStatus;

  @NonNull
  public final FloatingLabelView careCommunicationPreviousMessageStatusContainer;

  @NonNull
  public final TextView careCommunicationPreviousMessageSubject;

  @NonNull
  public final FloatingLabelView careCommunicationPreviousMessageSubjectContainer;

  /**
   * Private so instances come only from bind, which calls it after all eighteen lookups have
   * succeeded; the arguments follow the same order as the lookups and the fields.
   */
  private CareCommunicationPreviousMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout careCommunicationPreviousMessageAttachments,
      @NonNull FloatingLabelView careCommunicationPreviousMessageAttachmentsContainer,
      @NonNull TextView careCommunicationPreviousMessageCategory,
      @NonNull FloatingLabelView careCommunicationPreviousMessageCategoryContainer,
      @NonNull TextView careCommunicationPreviousMessageContent,
      @NonNull FloatingLabelView careCommunicationPreviousMessageContentContainer,
      @NonNull LinearLayout careCommunicationPreviousMessageLinkAttachments,
      @NonNull Button careCommunicationPreviousMessageShowMore,
      @NonNull TextView careCommunicationPreviousMessageSignature,
      @NonNull FloatingLabelView careCommunicationPreviousMessageSignatureContainer,
      @NonNull TextView careCommunicationPreviousMessageSpecificRecipient,
      @NonNull FloatingLabelView careCommunicationPreviousMessageSpecificRecipientContainer,
      @NonNull TextView careCommunicationPreviousMessageSpecificSender,
      @NonNull FloatingLabelView careCommunicationPreviousMessageSpecificSenderContainer,
      @NonNull TextView careCommunicationPreviousMessageStatus,
      @NonNull FloatingLabelView careCommunicationPreviousMessageStatusContainer,
      @NonNull TextView careCommunicationPreviousMessageSubject,
      @NonNull FloatingLabelView careCommunicationPreviousMessageSubjectContainer) {
    // Plain reference assignments; no view is copied or changed here.
    this.rootView = rootView;
    this.careCommunicationPreviousMessageAttachments = careCommunicationPreviousMessageAttachments;
    this.careCommunicationPreviousMessageAttachmentsContainer = careCommunicationPreviousMessageAttachmentsContainer;
    this.careCommunicationPreviousMessageCategory = careCommunicationPreviousMessageCategory;
    this.careCommunicationPreviousMessageCategoryContainer = careCommunicationPreviousMessageCategoryContainer;
    this.careCommunicationPreviousMessageContent = careCommunicationPreviousMessageContent;
    this.careCommunicationPreviousMessageContentContainer = careCommunicationPreviousMessageContentContainer;
    this.careCommunicationPreviousMessageLinkAttachments = careCommunicationPreviousMessageLinkAttachments;
    this.careCommunicationPreviousMessageShowMore = careCommunicationPreviousMessageShowMore;
    this.careCommunicationPreviousMessageSignature = careCommunicationPreviousMessageSignature;
    this.careCommunicationPreviousMessageSignatureContainer = careCommunicationPreviousMessageSignatureContainer;
    this.careCommunicationPreviousMessageSpecificRecipient = careCommunicationPreviousMessageSpecificRecipient;
    this.careCommunicationPreviousMessageSpecificRecipientContainer = careCommunicationPreviousMessageSpecificRecipientContainer;
    this.careCommunicationPreviousMessageSpecificSender = careCommunicationPreviousMessageSpecificSender;
    this.careCommunicationPreviousMessageSpecificSenderContainer = careCommunicationPreviousMessageSpecificSenderContainer;
    this.careCommunicationPreviousMessageStatus = careCommunicationPreviousMessageStatus;
    this.careCommunicationPreviousMessageStatusContainer = careCommunicationPreviousMessageStatusContainer;
    this.careCommunicationPreviousMessageSubject = careCommunicationPreviousMessageSubject;
    this.careCommunicationPreviousMessageSubjectContainer = careCommunicationPreviousMessageSubjectContainer;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout because bind cast it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater cannot build layout parameters
   * from the root element's layout_ attributes; the caller sets them, or the container applies its
   * defaults when the view is added.
   */
  @NonNull
  public static CareCommunicationPreviousMessageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static CareCommunicationPreviousMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than the parent, and the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.care_communication_previous_message_item, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a required child is missing, the view is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding on every call; binding the same view twice gives two objects that refer
   * to the same child views.
   */
  @NonNull
  public static CareCommunicationPreviousMessageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one not found.
    int id;
    // A labeled block used as a single exit: every failed lookup breaks out to the code after it,
    // and only the success path returns from inside.
    missingId: {
      // findChildViewById searches within rootView, and its generic result is cast to the declared
      // widget type at assignment; a view with this id but of another type fails with
      // ClassCastException here instead of the missing-id error.
      id = R.id.care_communication_previous_message_attachments;
      LinearLayout careCommunicationPreviousMessageAttachments = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageAttachments == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_attachments_container;
      FloatingLabelView careCommunicationPreviousMessageAttachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageAttachmentsContainer == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_category;
      TextView careCommunicationPreviousMessageCategory = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageCategory == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_category_container;
      FloatingLabelView careCommunicationPreviousMessageCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageCategoryContainer == null) {
        break missingId;
      }

      // Lookups stop at the first absent id. Example: if both content and signature are missing,
      // the break happens here, id still holds R.id.care_communication_previous_message_content,
      // and the error names content; signature is never checked.
      id = R.id.care_communication_previous_message_content;
      TextView careCommunicationPreviousMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageContent == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_content_container;
      FloatingLabelView careCommunicationPreviousMessageContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageContentContainer == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_link_attachments;
      LinearLayout careCommunicationPreviousMessageLinkAttachments = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageLinkAttachments == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_show_more;
      Button careCommunicationPreviousMessageShowMore = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageShowMore == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_signature;
      TextView careCommunicationPreviousMessageSignature = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageSignature == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_signature_container;
      FloatingLabelView careCommunicationPreviousMessageSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageSignatureContainer == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_specific_recipient;
      TextView careCommunicationPreviousMessageSpecificRecipient = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageSpecificRecipient == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_specific_recipient_container;
      FloatingLabelView careCommunicationPreviousMessageSpecificRecipientContainer = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageSpecificRecipientContainer == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_specific_sender;
      TextView careCommunicationPreviousMessageSpecificSender = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageSpecificSender == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_specific_sender_container;
      FloatingLabelView careCommunicationPreviousMessageSpecificSenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageSpecificSenderContainer == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_status;
      TextView careCommunicationPreviousMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageStatus == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_status_container;
      FloatingLabelView careCommunicationPreviousMessageStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageStatusContainer == null) {
        break missingId;
      }

      id = R.id.care_communication_previous_message_subject;
      TextView careCommunicationPreviousMessageSubject = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageSubject == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all eighteen views were found.
      id = R.id.care_communication_previous_message_subject_container;
      FloatingLabelView careCommunicationPreviousMessageSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (careCommunicationPreviousMessageSubjectContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here, after all children were found.
      return new CareCommunicationPreviousMessageItemBinding((LinearLayout) rootView,
          careCommunicationPreviousMessageAttachments,
          careCommunicationPreviousMessageAttachmentsContainer,
          careCommunicationPreviousMessageCategory,
          careCommunicationPreviousMessageCategoryContainer,
          careCommunicationPreviousMessageContent,
          careCommunicationPreviousMessageContentContainer,
          careCommunicationPreviousMessageLinkAttachments,
          careCommunicationPreviousMessageShowMore,
          careCommunicationPreviousMessageSignature,
          careCommunicationPreviousMessageSignatureContainer,
          careCommunicationPreviousMessageSpecificRecipient,
          careCommunicationPreviousMessageSpecificRecipientContainer,
          careCommunicationPreviousMessageSpecificSender,
          careCommunicationPreviousMessageSpecificSenderContainer,
          careCommunicationPreviousMessageStatus,
          careCommunicationPreviousMessageStatusContainer,
          careCommunicationPreviousMessageSubject,
          careCommunicationPreviousMessageSubjectContainer);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable, and it throws Resources.NotFoundException itself if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
