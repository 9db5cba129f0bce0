/*
 * Gives typed access to the views of the card_user_abstract_card layout, whose root is a CardView.
 * inflate inflates the layout and passes the root to bind, and bind can also be used on a view
 * inflated elsewhere. bind resolves the required children by id in a fixed order and wraps the
 * popup button and the help icon in their own nested bindings. It takes curaCard from the root
 * itself, so curaCard and getRoot return the same object. The first missing id stops the lookup
 * and is reported by resource name in a NullPointerException; otherwise every public field is
 * non-null.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.HelpIconBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuInHeaderBinding;

public final class CardUserAbstractCardBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CardView; the same reference is also stored in curaCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardAbstractSorterIconHolderLayout;

  @NonNull
  public final IconicsImageView cardUserAbstarctCardIconMainButton;

  @NonNull
  public final IconicsImageView cardUserAbstarctCardIconSecondaryButton;

  @NonNull
  public final LinearLayout cardUserAbstractCardContentList;

  @NonNull
  public final TextView cardUserAbstractCardEmptyLabel;

  @NonNull
  public final TextView cardUserAbstractCardHeading;

  @NonNull
  public final LinearLayout cardUserAbstractCardHeadingLayout;

  @NonNull
  public final TextView cardUserAbstractCardInformativeText;

  /**
   * Nested binding over the child with id card_user_abstract_card_popup_button; the views inside
   * that child are reached through it.
   */
  @NonNull
  public final ThreeDotMenuInHeaderBinding cardUserAbstractCardPopupButton;

  /**
   * bind only stores this reference and does not change which child the switcher shows.
   */
  @NonNull
  public final ViewSwitcher cardUserAbstractCardSwitcher;

  @NonNull
  public final LinearLayout cardUserErrorInformation;

  @NonNull
  public final TextView cardUserErrorMessage;

  @NonNull
  public final Button cardUserSendErrorButton;

  /**
   * Same object as rootView under a public name; it needs no lookup of its own.
   */
  @NonNull
  public final CardView curaCard;

  /**
   * Nested binding over the child with id help_icon, which is the last child bind resolves.
   */
  @NonNull
  public final HelpIconBinding helpIcon;

  /**
   * Private; called only from bind after every lookup has succeeded, which is why all fields can
   * be non-null.
   */
  private CardUserAbstractCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardAbstractSorterIconHolderLayout,
      @NonNull IconicsImageView cardUserAbstarctCardIconMainButton,
      @NonNull IconicsImageView cardUserAbstarctCardIconSecondaryButton,
      @NonNull LinearLayout cardUserAbstractCardContentList,
      @NonNull TextView cardUserAbstractCardEmptyLabel, @NonNull TextView cardUserAbstractCardHeading,
      @NonNull LinearLayout cardUserAbstractCardHeadingLayout,
      @NonNull TextView cardUserAbstractCardInformativeText,
      @NonNull ThreeDotMenuInHeaderBinding cardUserAbstractCardPopupButton,
      @NonNull ViewSwitcher cardUserAbstractCardSwitcher,
      @NonNull LinearLayout cardUserErrorInformation, @NonNull TextView cardUserErrorMessage,
      @NonNull Button cardUserSendErrorButton, @NonNull CardView curaCard,
      @NonNull HelpIconBinding helpIcon) {
    this.rootView = rootView;
    this.cardAbstractSorterIconHolderLayout = cardAbstractSorterIconHolderLayout;
    this.cardUserAbstarctCardIconMainButton = cardUserAbstarctCardIconMainButton;
    this.cardUserAbstarctCardIconSecondaryButton = cardUserAbstarctCardIconSecondaryButton;
    this.cardUserAbstractCardContentList = cardUserAbstractCardContentList;
    this.cardUserAbstractCardEmptyLabel = cardUserAbstractCardEmptyLabel;
    this.cardUserAbstractCardHeading = cardUserAbstractCardHeading;
    this.cardUserAbstractCardHeadingLayout = cardUserAbstractCardHeadingLayout;
    this.cardUserAbstractCardInformativeText = cardUserAbstractCardInformativeText;
    this.cardUserAbstractCardPopupButton = cardUserAbstractCardPopupButton;
    this.cardUserAbstractCardSwitcher = cardUserAbstractCardSwitcher;
    this.cardUserErrorInformation = cardUserErrorInformation;
    this.cardUserErrorMessage = cardUserErrorMessage;
    this.cardUserSendErrorButton = cardUserSendErrorButton;
    this.curaCard = curaCard;
    this.helpIcon = helpIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUserAbstractCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and the caller gets a
    // detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUserAbstractCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, and adding happens afterwards. A true attachToParent with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.card_user_abstract_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The card is already added to the parent when bind runs, so a missing child throws after the
    // attach.
    return bind(root);
  }

  @NonNull
  public static CardUserAbstractCardBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. The break jumps past the return with it still set,
    // which lets the message name the missing view.
    int id;
    missingId: {
      id = R.id.card_abstract_sorter_icon_holder_layout;
      LinearLayout cardAbstractSorterIconHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbstractSorterIconHolderLayout == null) {
        break missingId;
      }

      id = R.id.card_user_abstarct_card_icon_main_button;
      // The generic lookup takes its type from this variable, so a view of another class under
      // this id throws ClassCastException at the assignment.
      IconicsImageView cardUserAbstarctCardIconMainButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAbstarctCardIconMainButton == null) {
        break missingId;
      }

      id = R.id.card_user_abstarct_card_icon_secondary_button;
      IconicsImageView cardUserAbstarctCardIconSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAbstarctCardIconSecondaryButton == null) {
        break missingId;
      }

      id = R.id.card_user_abstract_card_content_list;
      LinearLayout cardUserAbstractCardContentList = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAbstractCardContentList == null) {
        break missingId;
      }

      id = R.id.card_user_abstract_card_empty_label;
      TextView cardUserAbstractCardEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAbstractCardEmptyLabel == null) {
        break missingId;
      }

      id = R.id.card_user_abstract_card_heading;
      TextView cardUserAbstractCardHeading = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAbstractCardHeading == null) {
        break missingId;
      }

      id = R.id.card_user_abstract_card_heading_layout;
      LinearLayout cardUserAbstractCardHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAbstractCardHeadingLayout == null) {
        break missingId;
      }

      id = R.id.card_user_abstract_card_informative_text;
      TextView cardUserAbstractCardInformativeText = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAbstractCardInformativeText == null) {
        break missingId;
      }

      id = R.id.card_user_abstract_card_popup_button;
      // Kept as a plain View, since only the nested binding needs its concrete type.
      View cardUserAbstractCardPopupButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAbstractCardPopupButton == null) {
        break missingId;
      }
      ThreeDotMenuInHeaderBinding binding_cardUserAbstractCardPopupButton = ThreeDotMenuInHeaderBinding.bind(cardUserAbstractCardPopupButton);

      id = R.id.card_user_abstract_card_switcher;
      ViewSwitcher cardUserAbstractCardSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cardUserAbstractCardSwitcher == null) {
        break missingId;
      }

      id = R.id.card_user_error_information;
      LinearLayout cardUserErrorInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardUserErrorInformation == null) {
        break missingId;
      }

      id = R.id.card_user_error_message;
      TextView cardUserErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardUserErrorMessage == null) {
        break missingId;
      }

      id = R.id.card_user_send_error_button;
      Button cardUserSendErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUserSendErrorButton == null) {
        break missingId;
      }

      // The card is the root itself, so it is taken by cast instead of a child lookup, and id is
      // not reassigned for this step. A root that is not a CardView throws ClassCastException
      // here, before help_icon is checked.
      CardView curaCard = (CardView) rootView;

      id = R.id.help_icon;
      View helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }
      HelpIconBinding binding_helpIcon = HelpIconBinding.bind(helpIcon);

      // rootView is cast again here and passed alongside curaCard, so both constructor arguments
      // refer to the one CardView.
      return new CardUserAbstractCardBinding((CardView) rootView, cardAbstractSorterIconHolderLayout,
          cardUserAbstarctCardIconMainButton, cardUserAbstarctCardIconSecondaryButton,
          cardUserAbstractCardContentList, cardUserAbstractCardEmptyLabel,
          cardUserAbstractCardHeading, cardUserAbstractCardHeadingLayout,
          cardUserAbstractCardInformativeText, binding_cardUserAbstractCardPopupButton,
          cardUserAbstractCardSwitcher, cardUserErrorInformation, cardUserErrorMessage,
          cardUserSendErrorButton, curaCard, binding_helpIcon);
    }
    // getResourceName yields package:type/entry, so with help_icon absent the message ends in
    // id/help_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
