/*
 * Binds the card_citizen_abstract_card layout, whose root is a CardView containing one ViewStub.
 * inflate inflates the layout and hands the root to bind, which finds the stub and returns an
 * object exposing both the stub and the card.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CardCitizenAbstractCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ViewStub cardCitizenAbstractCardViewStub;

  @NonNull
  public final CardView curaCard;

  /**
   * The constructor receives the same CardView twice, once as rootView and once as curaCard.
   */
  private CardCitizenAbstractCardBinding(@NonNull CardView rootView,
      @NonNull ViewStub cardCitizenAbstractCardViewStub, @NonNull CardView curaCard) {
    this.rootView = rootView;
    this.cardCitizenAbstractCardViewStub = cardCitizenAbstractCardViewStub;
    this.curaCard = curaCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCitizenAbstractCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCitizenAbstractCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated CardView, not the parent, is what reaches
    // bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.card_citizen_abstract_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardCitizenAbstractCardBinding.bind(root);
  }

  @NonNull
  public static CardCitizenAbstractCardBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block, so a missing stub throws right away
    // with its resource name.
    int id = R.id.card_citizen_abstract_card_view_stub;
    ViewStub cardCitizenAbstractCardViewStub = ViewBindings.findChildViewById(rootView, id);
    if (cardCitizenAbstractCardViewStub == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself serves as curaCard, since the search above covers only views beneath the
    // root. If the root is not a CardView, this cast throws ClassCastException.
    CardView curaCard = (CardView) rootView;

    return new CardCitizenAbstractCardBinding(curaCard, cardCitizenAbstractCardViewStub,
        curaCard);
  }
}
