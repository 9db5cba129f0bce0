/*
 * Gives typed access to the views of the card_observation_overview layout, whose root is a
 * CardView. Either inflate overload produces a root view and passes it to bind. bind looks up
 * three required descendants and the help_icon view, then builds the instance through the private
 * constructor. The help icon is exposed as its own HelpIconBinding rather than as a plain view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.HelpIconBinding;

public final class CardObservationOverviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardOverviewHeading;

  @NonNull
  public final LinearLayout cardOverviewHeadingLayout;

  @NonNull
  public final LinearLayout cardOverviewSwitcherHolderLayout;

  @NonNull
  public final CardView curaCard;

  @NonNull
  public final HelpIconBinding helpIcon;

  private CardObservationOverviewBinding(@NonNull CardView rootView,
      @NonNull TextView cardOverviewHeading, @NonNull LinearLayout cardOverviewHeadingLayout,
      @NonNull LinearLayout cardOverviewSwitcherHolderLayout, @NonNull CardView curaCard,
      @NonNull HelpIconBinding helpIcon) {
    this.rootView = rootView;
    this.cardOverviewHeading = cardOverviewHeading;
    this.cardOverviewHeadingLayout = cardOverviewHeadingLayout;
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
  public static CardObservationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardObservationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view joins parent only through the addView
    // below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.card_observation_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardObservationOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only that one is
      // reported even if several are absent.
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

      id = R.id.card_overview_switcher_holder_layout;
      LinearLayout cardOverviewSwitcherHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewSwitcherHolderLayout == null) {
        break missingId;
      }

      // curaCard is the root itself, cast rather than looked up, so it and getRoot return the same
      // object.
      CardView curaCard = (CardView) rootView;

      id = R.id.help_icon;
      // The help_icon view is fetched as a plain View because HelpIconBinding.bind below, not this
      // lookup, supplies its typed form.
      View helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }
      HelpIconBinding binding_helpIcon = HelpIconBinding.bind(helpIcon);

      return new CardObservationOverviewBinding((CardView) rootView, cardOverviewHeading,
          cardOverviewHeadingLayout, cardOverviewSwitcherHolderLayout, curaCard,
          binding_helpIcon);
    }
    // Example: if card_overview_heading is present but card_overview_heading_layout is not, id
    // still holds R.id.card_overview_heading_layout and the exception message ends with
    // id/card_overview_heading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
