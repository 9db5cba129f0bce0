/*
 * Binds the citizen_name_identifier_and_oneline_address layout, whose root LinearLayout holds one
 * text view for address and city together and one for the temporary-address marker. inflate
 * creates the layout and defers to bind. bind finds both views by id and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class CitizenNameIdentifierAndOnelineAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citizenAddressAndCity;

  @NonNull
  public final TextView citizenAddressIsTemporary;

  private CitizenNameIdentifierAndOnelineAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView citizenAddressAndCity, @NonNull TextView citizenAddressIsTemporary) {
    this.rootView = rootView;
    this.citizenAddressAndCity = citizenAddressAndCity;
    this.citizenAddressIsTemporary = citizenAddressIsTemporary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenNameIdentifierAndOnelineAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): there is no parent, so root layout
    // attributes that need a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenNameIdentifierAndOnelineAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach; attaching happens below
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.citizen_name_identifier_and_oneline_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenNameIdentifierAndOnelineAddressBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, the message names citizen_address_and_city if that view is absent,
    // and otherwise citizen_address_is_temporary.
    missingId: {
      id = R.id.citizen_address_and_city;
      TextView citizenAddressAndCity = ViewBindings.findChildViewById(rootView, id);
      if (citizenAddressAndCity == null) {
        break missingId;
      }

      id = R.id.citizen_address_is_temporary;
      TextView citizenAddressIsTemporary = ViewBindings.findChildViewById(rootView, id);
      if (citizenAddressIsTemporary == null) {
        break missingId;
      }

      return new CitizenNameIdentifierAndOnelineAddressBinding((LinearLayout) rootView,
          citizenAddressAndCity, citizenAddressIsTemporary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
