/*
 * Binds the citizen_name_identifier_and_address layout, a LinearLayout with three text views. Both
 * inflate overloads end in bind. bind checks the three ids in order and either returns a binding
 * with every field set or throws a NullPointerException naming the first one that is missing.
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

public final class CitizenNameIdentifierAndAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citizenAddress;

  @NonNull
  public final TextView citizenAddressIsTemporary;

  @NonNull
  public final TextView citizenCity;

  private CitizenNameIdentifierAndAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView citizenAddress, @NonNull TextView citizenAddressIsTemporary,
      @NonNull TextView citizenCity) {
    this.rootView = rootView;
    this.citizenAddress = citizenAddress;
    this.citizenAddressIsTemporary = citizenAddressIsTemporary;
    this.citizenCity = citizenCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenNameIdentifierAndAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenNameIdentifierAndAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, passing parent only for layout params, then attaches explicitly. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.citizen_name_identifier_and_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenNameIdentifierAndAddressBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first miss. If citizen_address is absent, citizen_city is never looked up
    // and only citizen_address appears in the message.
    missingId: {
      id = R.id.citizen_address;
      TextView citizenAddress = ViewBindings.findChildViewById(rootView, id);
      if (citizenAddress == null) {
        break missingId;
      }

      id = R.id.citizen_address_is_temporary;
      TextView citizenAddressIsTemporary = ViewBindings.findChildViewById(rootView, id);
      if (citizenAddressIsTemporary == null) {
        break missingId;
      }

      id = R.id.citizen_city;
      TextView citizenCity = ViewBindings.findChildViewById(rootView, id);
      if (citizenCity == null) {
        break missingId;
      }

      return new CitizenNameIdentifierAndAddressBinding((LinearLayout) rootView, citizenAddress,
          citizenAddressIsTemporary, citizenCity);
    }
    // getResourceName gives the full package:id/name form of the id that was left set when the
    // block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
