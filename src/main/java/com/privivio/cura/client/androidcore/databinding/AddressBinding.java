/*
 * Gives typed access to the city and address-line text views of the address layout. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and hand the root to
 * bind. bind finds both text views by id. It throws a NullPointerException naming the first one
 * missing instead of returning a partial binding.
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

public final class AddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressCity;

  @NonNull
  public final TextView addressLines;

  private AddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressCity,
      @NonNull TextView addressLines) {
    this.rootView = rootView;
    this.addressCity = addressCity;
    this.addressLines = addressLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // address_city is checked first, so if both views are absent the message names address_city.
    missingId: {
      id = R.id.address_city;
      TextView addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.address_lines;
      TextView addressLines = ViewBindings.findChildViewById(rootView, id);
      if (addressLines == null) {
        break missingId;
      }

      // Needs the address layout's top view to be a LinearLayout; otherwise the cast throws.
      return new AddressBinding((LinearLayout) rootView, addressCity, addressLines);
    }
    // id is left at whichever lookup broke out of the block, which gives a message such as the
    // full name of address_lines when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
