/*
 * Binds the card_citizen_payment_municipality layout: a LinearLayout root and one required
 * TextView, citizen_payment_municipality. Inflation runs first and binding second. A missing
 * TextView is reported as a NullPointerException carrying its resource name.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CardCitizenPaymentMunicipalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citizenPaymentMunicipality;

  private CardCitizenPaymentMunicipalityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView citizenPaymentMunicipality) {
    this.rootView = rootView;
    this.citizenPaymentMunicipality = citizenPaymentMunicipality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static CardCitizenPaymentMunicipalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCitizenPaymentMunicipalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When a parent is given, it
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.card_citizen_payment_municipality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCitizenPaymentMunicipalityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.citizen_payment_municipality;
      // The assignment types the lookup result, so a view with this id that is not a TextView
      // fails with a ClassCastException rather than a missing-id error.
      TextView citizenPaymentMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (citizenPaymentMunicipality == null) {
        break missingId;
      }

      return new CardCitizenPaymentMunicipalityBinding((LinearLayout) rootView,
          citizenPaymentMunicipality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
