/*
 * Binds the card_citizen_abstract_card_content layout, exposing its heading row, content list,
 * labels, a Button, a ViewSwitcher, a ViewStub and three nested bindings as public final fields
 * under a LinearLayout root. inflate inflates the layout and passes its root to bind. bind looks
 * up each required id in alphabetical order of the id names, wraps each included layout with its
 * own binding class, and throws a NullPointerException naming the first id it cannot find.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CollapseExpandCardIconBinding;
import com.privivio.cura.client.androidcore.databinding.HelpIconBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuInHeaderBinding;

public final class CardCitizenAbstractCardContentBinding implements ViewBinding {
  /**
   * The layout's root view. It is returned by getRoot and is the same view that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardAbstractSorterIconHolderLayout;

  @NonNull
  public final ViewStub cardAdditionalInfoViewStub;

  @NonNull
  public final LinearLayout cardCitizenAbstractCardContentList;

  @NonNull
  public final TextView cardCitizenAbstractCardEmptyLabel;

  @NonNull
  public final TextView cardCitizenAbstractCardHeading;

  @NonNull
  public final LinearLayout cardCitizenAbstractCardHeadingLayout;

  @NonNull
  public final IconicsImageView cardCitizenAbstractCardIconButton;

  @NonNull
  public final TextView cardCitizenAbstractCardIconText;

  /**
   * Like collapseExpandCardIcon and helpIcon, this holds a nested binding rather than a view. Its
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final ThreeDotMenuInHeaderBinding cardCitizenAbstractCardPopupButton;

  @NonNull
  public final ViewSwitcher cardCitizenAbstractCardSwitcher;

  @NonNull
  public final LinearLayout cardCitizenErrorInformation;

  @NonNull
  public final TextView cardCitizenErrorMessage;

  @NonNull
  public final Button cardCitizenSendErrorButton;

  @NonNull
  public final CollapseExpandCardIconBinding collapseExpandCardIcon;

  @NonNull
  public final HelpIconBinding helpIcon;

  /**
   * Private, so only bind creates instances. bind calls it only after all sixteen views have been
   * found, so every field is non-null once the object exists.
   */
  private CardCitizenAbstractCardContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardAbstractSorterIconHolderLayout,
      @NonNull ViewStub cardAdditionalInfoViewStub,
      @NonNull LinearLayout cardCitizenAbstractCardContentList,
      @NonNull TextView cardCitizenAbstractCardEmptyLabel,
      @NonNull TextView cardCitizenAbstractCardHeading,
      @NonNull LinearLayout cardCitizenAbstractCardHeadingLayout,
      @NonNull IconicsImageView cardCitizenAbstractCardIconButton,
      @NonNull TextView cardCitizenAbstractCardIconText,
      @NonNull ThreeDotMenuInHeaderBinding cardCitizenAbstractCardPopupButton,
      @NonNull ViewSwitcher cardCitizenAbstractCardSwitcher,
      @NonNull LinearLayout cardCitizenErrorInformation,
      @NonNull TextView cardCitizenErrorMessage, @NonNull Button cardCitizenSendErrorButton,
      @NonNull CollapseExpandCardIconBinding collapseExpandCardIcon,
      @NonNull HelpIconBinding helpIcon) {
    this.rootView = rootView;
    this.cardAbstractSorterIconHolderLayout = cardAbstractSorterIconHolderLayout;
    this.cardAdditionalInfoViewStub = cardAdditionalInfoViewStub;
    this.cardCitizenAbstractCardContentList = cardCitizenAbstractCardContentList;
    this.cardCitizenAbstractCardEmptyLabel = cardCitizenAbstractCardEmptyLabel;
    this.cardCitizenAbstractCardHeading = cardCitizenAbstractCardHeading;
    this.cardCitizenAbstractCardHeadingLayout = cardCitizenAbstractCardHeadingLayout;
    this.cardCitizenAbstractCardIconButton = cardCitizenAbstractCardIconButton;
    this.cardCitizenAbstractCardIconText = cardCitizenAbstractCardIconText;
    this.cardCitizenAbstractCardPopupButton = cardCitizenAbstractCardPopupButton;
    this.cardCitizenAbstractCardSwitcher = cardCitizenAbstractCardSwitcher;
    this.cardCitizenErrorInformation = cardCitizenErrorInformation;
    this.cardCitizenErrorMessage = cardCitizenErrorMessage;
    this.cardCitizenSendErrorButton = cardCitizenSendErrorButton;
    this.collapseExpandCardIcon = collapseExpandCardIcon;
    this.helpIcon = helpIcon;
  }

  /**
   * Returns LinearLayout rather than View, so callers get the root's concrete type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCitizenAbstractCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached. The root's layout_ attributes are
    // not applied until the caller places it in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCitizenAbstractCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not the parent, is returned and
    // handed to bind. The parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.card_citizen_abstract_card_content, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return CardCitizenAbstractCardContentBinding.bind(root);
  }

  /**
   * Works on any view inflated from this layout. The view must be a LinearLayout, because it is
   * cast when the instance is constructed.
   */
  @NonNull
  public static CardCitizenAbstractCardContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching and breaks out of this block on failure. The
    // return statement inside the block means the lines after it run only for a missing view, with
    // id still naming the one that failed.
    missingId: {
      // Order matters for error reporting. If, for example, both the heading and the help icon are
      // absent, the heading's id is reported, because it is looked up first.
      id = R.id.card_abstract_sorter_icon_holder_layout;
      LinearLayout cardAbstractSorterIconHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbstractSorterIconHolderLayout == null) {
        break missingId;
      }

      id = R.id.card_additional_info_view_stub;
      ViewStub cardAdditionalInfoViewStub = ViewBindings.findChildViewById(rootView, id);
      if (cardAdditionalInfoViewStub == null) {
        break missingId;
      }

      id = R.id.card_citizen_abstract_card_content_list;
      LinearLayout cardCitizenAbstractCardContentList = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenAbstractCardContentList == null) {
        break missingId;
      }

      id = R.id.card_citizen_abstract_card_empty_label;
      TextView cardCitizenAbstractCardEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenAbstractCardEmptyLabel == null) {
        break missingId;
      }

      id = R.id.card_citizen_abstract_card_heading;
      TextView cardCitizenAbstractCardHeading = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenAbstractCardHeading == null) {
        break missingId;
      }

      id = R.id.card_citizen_abstract_card_heading_layout;
      LinearLayout cardCitizenAbstractCardHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenAbstractCardHeadingLayout == null) {
        break missingId;
      }

      id = R.id.card_citizen_abstract_card_icon_button;
      // The generic lookup casts at this assignment, so a view with this id but of another class
      // throws ClassCastException rather than being reported as missing.
      IconicsImageView cardCitizenAbstractCardIconButton = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenAbstractCardIconButton == null) {
        break missingId;
      }

      id = R.id.card_citizen_abstract_card_icon_text;
      TextView cardCitizenAbstractCardIconText = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenAbstractCardIconText == null) {
        break missingId;
      }

      id = R.id.card_citizen_abstract_card_popup_button;
      // Looked up as a plain View, because the type of the included layout's root is known only to
      // ThreeDotMenuInHeaderBinding.
      View cardCitizenAbstractCardPopupButton = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenAbstractCardPopupButton == null) {
        break missingId;
      }
      // This nested bind runs its own lookups before the later ids here are checked. A missing
      // child inside the menu is therefore reported ahead of any missing view that comes after it
      // in this list, such as the switcher.
      ThreeDotMenuInHeaderBinding binding_cardCitizenAbstractCardPopupButton = ThreeDotMenuInHeaderBinding.bind(cardCitizenAbstractCardPopupButton);

      id = R.id.card_citizen_abstract_card_switcher;
      ViewSwitcher cardCitizenAbstractCardSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenAbstractCardSwitcher == null) {
        break missingId;
      }

      id = R.id.card_citizen_error_information;
      LinearLayout cardCitizenErrorInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenErrorInformation == null) {
        break missingId;
      }

      id = R.id.card_citizen_error_message;
      TextView cardCitizenErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenErrorMessage == null) {
        break missingId;
      }

      id = R.id.card_citizen_send_error_button;
      Button cardCitizenSendErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (cardCitizenSendErrorButton == null) {
        break missingId;
      }

      id = R.id.collapse_expand_card_icon;
      View collapseExpandCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandCardIcon == null) {
        break missingId;
      }
      // The nested binding's own lookups may throw here. They run before the help icon lookup, so
      // a failure inside this binding is the one reported.
      CollapseExpandCardIconBinding binding_collapseExpandCardIcon = CollapseExpandCardIconBinding.bind(collapseExpandCardIcon);

      id = R.id.help_icon;
      View helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }
      // This is the last nested bind. Once it returns, every required view and nested binding has
      // been found.
      HelpIconBinding binding_helpIcon = HelpIconBinding.bind(helpIcon);

      // The only step left that can fail is the root cast, which throws ClassCastException if the
      // root is not a LinearLayout. The included views are passed as their binding objects rather
      // than as the raw views.
      return new CardCitizenAbstractCardContentBinding((LinearLayout) rootView,
          cardAbstractSorterIconHolderLayout, cardAdditionalInfoViewStub,
          cardCitizenAbstractCardContentList, cardCitizenAbstractCardEmptyLabel,
          cardCitizenAbstractCardHeading, cardCitizenAbstractCardHeadingLayout,
          cardCitizenAbstractCardIconButton, cardCitizenAbstractCardIconText,
          binding_cardCitizenAbstractCardPopupButton, cardCitizenAbstractCardSwitcher,
          cardCitizenErrorInformation, cardCitizenErrorMessage, cardCitizenSendErrorButton,
          binding_collapseExpandCardIcon, binding_helpIcon);
    }
    // Converts the failing id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
