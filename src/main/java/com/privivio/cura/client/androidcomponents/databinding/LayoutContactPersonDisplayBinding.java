/*
 * Binds the layout_contact_person_display layout, a LinearLayout root with seven TextViews and one
 * Space, to typed final fields. inflate builds the tree and then calls bind; bind can also be
 * called directly on a tree the caller already holds. bind looks up the eight ids in a fixed order
 * and constructs the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first missing id. The label and value views come as separate fields, so callers set
 * text on each one independently.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class LayoutContactPersonDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a tree rooted in any other
   * view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactPersonAddress;

  @NonNull
  public final TextView contactPersonAddressLabel;

  /**
   * The only field that is not a TextView. Its view shows no content, but bind still requires it,
   * so removing it from the layout makes every bind call throw.
   */
  @NonNull
  public final Space contactPersonAddressSpacing;

  @NonNull
  public final TextView contactPersonContactEmail;

  @NonNull
  public final TextView contactPersonContactEmailLabel;

  @NonNull
  public final TextView contactPersonContactPhone;

  @NonNull
  public final TextView contactPersonContactPhoneLabel;

  @NonNull
  public final TextView contactPersonNameAndRelation;

  /**
   * Private, so the only path to an instance is bind, which guarantees all nine arguments are
   * non-null.
   */
  private LayoutContactPersonDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactPersonAddress, @NonNull TextView contactPersonAddressLabel,
      @NonNull Space contactPersonAddressSpacing,
      @NonNull TextView contactPersonContactEmail,
      @NonNull TextView contactPersonContactEmailLabel,
      @NonNull TextView contactPersonContactPhone,
      @NonNull TextView contactPersonContactPhoneLabel,
      @NonNull TextView contactPersonNameAndRelation) {
    this.rootView = rootView;
    this.contactPersonAddress = contactPersonAddress;
    this.contactPersonAddressLabel = contactPersonAddressLabel;
    this.contactPersonAddressSpacing = contactPersonAddressSpacing;
    this.contactPersonContactEmail = contactPersonContactEmail;
    this.contactPersonContactEmailLabel = contactPersonContactEmailLabel;
    this.contactPersonContactPhone = contactPersonContactPhone;
    this.contactPersonContactPhoneLabel = contactPersonContactPhoneLabel;
    this.contactPersonNameAndRelation = contactPersonNameAndRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactPersonDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller has to place the returned root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactPersonDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it.
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_contact_person_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactPersonDisplayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The eight lookups run in order, and the first null breaks out to the throw after the block.
    // Example: if both contact_person_address and contact_person_name_and_relation are missing,
    // only contact_person_address is reported, because the check on it comes first and stops the
    // rest.
    missingId: {
      id = R.id.contact_person_address;
      TextView contactPersonAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonAddress == null) {
        break missingId;
      }

      id = R.id.contact_person_address_label;
      TextView contactPersonAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonAddressLabel == null) {
        break missingId;
      }

      id = R.id.contact_person_address_spacing;
      // findChildViewById is typed by the local it is assigned to, so this lookup yields a Space;
      // a view of another type under this id would fail here with ClassCastException.
      Space contactPersonAddressSpacing = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonAddressSpacing == null) {
        break missingId;
      }

      id = R.id.contact_person_contact_email;
      TextView contactPersonContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonContactEmail == null) {
        break missingId;
      }

      id = R.id.contact_person_contact_email_label;
      TextView contactPersonContactEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonContactEmailLabel == null) {
        break missingId;
      }

      id = R.id.contact_person_contact_phone;
      TextView contactPersonContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonContactPhone == null) {
        break missingId;
      }

      id = R.id.contact_person_contact_phone_label;
      TextView contactPersonContactPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonContactPhoneLabel == null) {
        break missingId;
      }

      id = R.id.contact_person_name_and_relation;
      TextView contactPersonNameAndRelation = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonNameAndRelation == null) {
        break missingId;
      }

      return new LayoutContactPersonDisplayBinding((LinearLayout) rootView, contactPersonAddress,
          contactPersonAddressLabel, contactPersonAddressSpacing, contactPersonContactEmail,
          contactPersonContactEmailLabel, contactPersonContactPhone,
          contactPersonContactPhoneLabel, contactPersonNameAndRelation);
    }
    // Reached only through a break, with id still holding the first id that was not found.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
