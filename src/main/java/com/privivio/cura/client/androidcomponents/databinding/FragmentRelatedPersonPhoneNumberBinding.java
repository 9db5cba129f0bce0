/*
 * Binds the related person phone number layout: a text field for the number and a spinner for its
 * type, both required. bind throws a NullPointerException naming the first of the two ids it
 * cannot find. The root must be a NestedScrollView.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentRelatedPersonPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final Spinner phoneNumberType;

  private FragmentRelatedPersonPhoneNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText phoneNumber, @NonNull Spinner phoneNumberType) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.phoneNumberType = phoneNumberType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedPersonPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedPersonPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_related_person_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedPersonPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // phone_number is checked first, so if both views are absent the error names phone_number
    // only.
    missingId: {
      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_type;
      Spinner phoneNumberType = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any other view type.
      return new FragmentRelatedPersonPhoneNumberBinding((NestedScrollView) rootView, phoneNumber,
          phoneNumberType);
    }
    // id still holds the value from the failed lookup, giving a name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
