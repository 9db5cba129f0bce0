/*
 * Holds direct references to the views of one inflated card for a citizen's generic communication.
 * These include the subject, type, sub-type, category, organization, received and CC-recipient
 * text views, two spacer views, the item and unfinished-icon layouts, and a nested three-dot menu
 * binding. Callers create it through either inflate overload or by handing an existing root to
 * bind. bind resolves all twelve children by id in a fixed order and constructs the binding only
 * when every one is found. A missing child ends the lookup at once and causes an exception that
 * names that child's id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class CardItemCitizenGenericCommunicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView genericCommunicationCitizenCardCcRecipient;

  /**
   * genericCommunicationCitizenCardItem is a LinearLayout found by id under the root. It is
   * distinct from the root, which is the RelativeLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout genericCommunicationCitizenCardItem;

  /**
   * This is a nested binding over the view with id generic_communication_citizen_card_item_button.
   * ThreeDotMenuBinding.bind creates it, so the menu's inner views are reached through this
   * object.
   */
  @NonNull
  public final ThreeDotMenuBinding genericCommunicationCitizenCardItemButton;

  @NonNull
  public final TextView genericCommunicationCitizenCardItemCategory;

  @NonNull
  public final TextView genericCommunicationCitizenCardItemOrganization;

  @NonNull
  public final TextView genericCommunicationCitizenCardItemReceived;

  /**
   * The two spacers are typed as plain View, so the lookup accepts any view class under these ids.
   * Only their presence is required.
   */
  @NonNull
  public final View genericCommunicationCitizenCardItemSpacer;

  @NonNull
  public final TextView genericCommunicationCitizenCardItemSubType;

  @NonNull
  public final TextView genericCommunicationCitizenCardItemSubject;

  @NonNull
  public final View genericCommunicationCitizenCardItemThreadSpacer;

  @NonNull
  public final TextView genericCommunicationCitizenCardItemType;

  /**
   * Despite holding an icon area, the field is a LinearLayout, so the view under this id must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout genericCommunicationCitizenUnfinishedIcon;

  private CardItemCitizenGenericCommunicationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView genericCommunicationCitizenCardCcRecipient,
      @NonNull LinearLayout genericCommunicationCitizenCardItem,
      @NonNull ThreeDotMenuBinding genericCommunicationCitizenCardItemButton,
      @NonNull TextView genericCommunicationCitizenCardItemCategory,
      @NonNull TextView genericCommunicationCitizenCardItemOrganization,
      @NonNull TextView genericCommunicationCitizenCardItemReceived,
      @NonNull View genericCommunicationCitizenCardItemSpacer,
      @NonNull TextView genericCommunicationCitizenCardItemSubType,
      @NonNull TextView genericCommunicationCitizenCardItemSubject,
      @NonNull View genericCommunicationCitizenCardItemThreadSpacer,
      @NonNull TextView genericCommunicationCitizenCardItemType,
      @NonNull LinearLayout genericCommunicationCitizenUnfinishedIcon) {
    this.rootView = rootView;
    this.genericCommunicationCitizenCardCcRecipient = genericCommunicationCitizenCardCcRecipient;
    this.genericCommunicationCitizenCardItem = genericCommunicationCitizenCardItem;
    this.genericCommunicationCitizenCardItemButton = genericCommunicationCitizenCardItemButton;
    this.genericCommunicationCitizenCardItemCategory = genericCommunicationCitizenCardItemCategory;
    this.genericCommunicationCitizenCardItemOrganization = genericCommunicationCitizenCardItemOrganization;
    this.genericCommunicationCitizenCardItemReceived = genericCommunicationCitizenCardItemReceived;
    this.genericCommunicationCitizenCardItemSpacer = genericCommunicationCitizenCardItemSpacer;
    this.genericCommunicationCitizenCardItemSubType = genericCommunicationCitizenCardItemSubType;
    this.genericCommunicationCitizenCardItemSubject = genericCommunicationCitizenCardItemSubject;
    this.genericCommunicationCitizenCardItemThreadSpacer = genericCommunicationCitizenCardItemThreadSpacer;
    this.genericCommunicationCitizenCardItemType = genericCommunicationCitizenCardItemType;
    this.genericCommunicationCitizenUnfinishedIcon = genericCommunicationCitizenUnfinishedIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemCitizenGenericCommunicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // There is no container here, so the root gets no layout parameters from a parent. Use the
    // three-argument overload when the destination parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemCitizenGenericCommunicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for parent's
    // type. Attaching happens only in the explicit step below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_item_citizen_generic_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemCitizenGenericCommunicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before testing for null, so a break from this label always leaves
    // id pointing at the failed lookup. Checks run in field order starting with the CC recipient.
    // If the CC recipient and the item layout are present but the menu button is missing, the
    // exception names generic_communication_citizen_card_item_button, and later ids are never
    // looked up.
    missingId: {
      id = R.id.generic_communication_citizen_card_cc_recipient;
      TextView genericCommunicationCitizenCardCcRecipient = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardCcRecipient == null) {
        break missingId;
      }

      id = R.id.generic_communication_citizen_card_item;
      LinearLayout genericCommunicationCitizenCardItem = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItem == null) {
        break missingId;
      }

      id = R.id.generic_communication_citizen_card_item_button;
      View genericCommunicationCitizenCardItemButton = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItemButton == null) {
        break missingId;
      }
      // The nested menu binding is built as soon as its container is found, before the remaining
      // lookups. If a later lookup fails, it is discarded.
      ThreeDotMenuBinding binding_genericCommunicationCitizenCardItemButton = ThreeDotMenuBinding.bind(genericCommunicationCitizenCardItemButton);

      id = R.id.generic_communication_citizen_card_item_category;
      TextView genericCommunicationCitizenCardItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItemCategory == null) {
        break missingId;
      }

      id = R.id.generic_communication_citizen_card_item_organization;
      TextView genericCommunicationCitizenCardItemOrganization = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItemOrganization == null) {
        break missingId;
      }

      id = R.id.generic_communication_citizen_card_item_received;
      TextView genericCommunicationCitizenCardItemReceived = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItemReceived == null) {
        break missingId;
      }

      // This lookup and the thread spacer lookup below assign to View, so no cast to a narrower
      // type is involved.
      id = R.id.generic_communication_citizen_card_item_spacer;
      View genericCommunicationCitizenCardItemSpacer = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItemSpacer == null) {
        break missingId;
      }

      id = R.id.generic_communication_citizen_card_item_sub_type;
      TextView genericCommunicationCitizenCardItemSubType = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItemSubType == null) {
        break missingId;
      }

      id = R.id.generic_communication_citizen_card_item_subject;
      TextView genericCommunicationCitizenCardItemSubject = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItemSubject == null) {
        break missingId;
      }

      id = R.id.generic_communication_citizen_card_item_thread_spacer;
      View genericCommunicationCitizenCardItemThreadSpacer = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItemThreadSpacer == null) {
        break missingId;
      }

      id = R.id.generic_communication_citizen_card_item_type;
      TextView genericCommunicationCitizenCardItemType = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenCardItemType == null) {
        break missingId;
      }

      // This is the last required child. Reaching the return below means all twelve lookups
      // produced non-null views.
      id = R.id.generic_communication_citizen_unfinished_icon;
      LinearLayout genericCommunicationCitizenUnfinishedIcon = ViewBindings.findChildViewById(rootView, id);
      if (genericCommunicationCitizenUnfinishedIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown. The
      // arguments follow the constructor's parameter order.
      return new CardItemCitizenGenericCommunicationBinding((RelativeLayout) rootView,
          genericCommunicationCitizenCardCcRecipient, genericCommunicationCitizenCardItem,
          binding_genericCommunicationCitizenCardItemButton,
          genericCommunicationCitizenCardItemCategory,
          genericCommunicationCitizenCardItemOrganization,
          genericCommunicationCitizenCardItemReceived, genericCommunicationCitizenCardItemSpacer,
          genericCommunicationCitizenCardItemSubType, genericCommunicationCitizenCardItemSubject,
          genericCommunicationCitizenCardItemThreadSpacer,
          genericCommunicationCitizenCardItemType, genericCommunicationCitizenUnfinishedIcon);
    }
    // The id left from the failed lookup is turned into a readable package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
