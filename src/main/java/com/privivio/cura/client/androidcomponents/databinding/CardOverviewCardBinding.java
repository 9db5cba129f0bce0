/*
 * Gives typed access to the views of the card_overview_card layout: a heading row with a help
 * icon, a ViewSwitcher with its holder layout, a main and an alternative layout, and an error
 * message TextView. Callers either inflate the layout or pass an existing root to bind. bind
 * resolves seven required descendants plus the help icon in a fixed order and fails fast on the
 * first one missing. The private constructor is only reached from bind, so every public field of a
 * returned instance refers to a found view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.HelpIconBinding;

public final class CardOverviewCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardOverviewByAlternativeLayout;

  @NonNull
  public final LinearLayout cardOverviewByMainLayout;

  @NonNull
  public final TextView cardOverviewErrorMessage;

  @NonNull
  public final TextView cardOverviewHeading;

  @NonNull
  public final LinearLayout cardOverviewHeadingLayout;

  @NonNull
  public final ViewSwitcher cardOverviewSwitcher;

  @NonNull
  public final LinearLayout cardOverviewSwitcherHolderLayout;

  @NonNull
  public final CardView curaCard;

  @NonNull
  public final HelpIconBinding helpIcon;

  /**
   * Takes the views bind has already resolved and performs no checks itself; its arguments are
   * non-null only because bind rejects nulls first.
   */
  private CardOverviewCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardOverviewByAlternativeLayout,
      @NonNull LinearLayout cardOverviewByMainLayout, @NonNull TextView cardOverviewErrorMessage,
      @NonNull TextView cardOverviewHeading, @NonNull LinearLayout cardOverviewHeadingLayout,
      @NonNull ViewSwitcher cardOverviewSwitcher,
      @NonNull LinearLayout cardOverviewSwitcherHolderLayout, @NonNull CardView curaCard,
      @NonNull HelpIconBinding helpIcon) {
    this.rootView = rootView;
    this.cardOverviewByAlternativeLayout = cardOverviewByAlternativeLayout;
    this.cardOverviewByMainLayout = cardOverviewByMainLayout;
    this.cardOverviewErrorMessage = cardOverviewErrorMessage;
    this.cardOverviewHeading = cardOverviewHeading;
    this.cardOverviewHeadingLayout = cardOverviewHeadingLayout;
    this.cardOverviewSwitcher = cardOverviewSwitcher;
    this.cardOverviewSwitcherHolderLayout = cardOverviewSwitcherHolderLayout;
    this.curaCard = curaCard;
    this.helpIcon = helpIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOverviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent used only for layout parameters, and is
    // added to parent as a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.card_overview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOverviewCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_overview_by_alternative_layout;
      LinearLayout cardOverviewByAlternativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewByAlternativeLayout == null) {
        break missingId;
      }

      id = R.id.card_overview_by_main_layout;
      LinearLayout cardOverviewByMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewByMainLayout == null) {
        break missingId;
      }

      id = R.id.card_overview_error_message;
      TextView cardOverviewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewErrorMessage == null) {
        break missingId;
      }

      id = R.id.card_overview_heading;
      TextView cardOverviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewHeading == null) {
        break missingId;
      }

      id = R.id.card_overview_heading_layout;
      LinearLayout cardOverviewHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewHeadingLayout == null) {
        break missingId;
      }

      // findChildViewById infers its return type from this assignment, so a view with this id that
      // is not a ViewSwitcher throws ClassCastException here rather than counting as missing.
      id = R.id.card_overview_switcher;
      ViewSwitcher cardOverviewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewSwitcher == null) {
        break missingId;
      }

      id = R.id.card_overview_switcher_holder_layout;
      LinearLayout cardOverviewSwitcherHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewSwitcherHolderLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so curaCard and getRoot refer to one CardView; a root
      // of another type throws ClassCastException.
      CardView curaCard = (CardView) rootView;

      id = R.id.help_icon;
      View helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }
      // The found help_icon view is wrapped in its own binding, so it is exposed through helpIcon
      // as a binding, not a bare View.
      HelpIconBinding binding_helpIcon = HelpIconBinding.bind(helpIcon);

      return new CardOverviewCardBinding((CardView) rootView, cardOverviewByAlternativeLayout,
          cardOverviewByMainLayout, cardOverviewErrorMessage, cardOverviewHeading,
          cardOverviewHeadingLayout, cardOverviewSwitcher, cardOverviewSwitcherHolderLayout,
          curaCard, binding_helpIcon);
    }
    // Example: when the first six lookups succeed and card_overview_switcher_holder_layout is
    // absent, id holds that resource id and the message names
    // id/card_overview_switcher_holder_layout; a view missing earlier in the order would be
    // reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
