/*
 * Holds typed references to the contact point row's delete icon, primary radio button, type and
 * use spinners and value field. Both inflate methods build R.layout.item_contact_contact_point and
 * end in bind, while bind alone wraps a row that is already inflated. bind checks each required
 * view in a fixed order and throws on the first absent one, so a returned binding has every field
 * set.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;

public final class ItemContactContactPointBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind passes the same object here and into
   * contactPointLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView contactPointDeleteButton;

  /**
   * Not looked up as a child: bind assigns the root itself, so hiding or resizing this layout acts
   * on the whole row.
   */
  @NonNull
  public final LinearLayout contactPointLayout;

  @NonNull
  public final AppCompatRadioButton contactPointPrimary;

  @NonNull
  public final CuraSpinner contactPointType;

  @NonNull
  public final CuraSpinner contactPointUse;

  @NonNull
  public final EditText contactPointValue;

  private ItemContactContactPointBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView contactPointDeleteButton, @NonNull LinearLayout contactPointLayout,
      @NonNull AppCompatRadioButton contactPointPrimary, @NonNull CuraSpinner contactPointType,
      @NonNull CuraSpinner contactPointUse, @NonNull EditText contactPointValue) {
    this.rootView = rootView;
    this.contactPointDeleteButton = contactPointDeleteButton;
    this.contactPointLayout = contactPointLayout;
    this.contactPointPrimary = contactPointPrimary;
    this.contactPointType = contactPointType;
    this.contactPointUse = contactPointUse;
    this.contactPointValue = contactPointValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactContactPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactContactPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because attaching inside inflate
    // would return the parent instead of the row and bind would search the wrong view; the parent
    // still lends layout params.
    View root = inflater.inflate(R.layout.item_contact_contact_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactContactPointBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.contact_point_delete_button;
      IconicsImageView contactPointDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (contactPointDeleteButton == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout fails here with ClassCastException
      // rather than with the missing-view error.
      LinearLayout contactPointLayout = (LinearLayout) rootView;

      id = R.id.contact_point_primary;
      AppCompatRadioButton contactPointPrimary = ViewBindings.findChildViewById(rootView, id);
      if (contactPointPrimary == null) {
        break missingId;
      }

      id = R.id.contact_point_type;
      CuraSpinner contactPointType = ViewBindings.findChildViewById(rootView, id);
      if (contactPointType == null) {
        break missingId;
      }

      id = R.id.contact_point_use;
      CuraSpinner contactPointUse = ViewBindings.findChildViewById(rootView, id);
      if (contactPointUse == null) {
        break missingId;
      }

      id = R.id.contact_point_value;
      EditText contactPointValue = ViewBindings.findChildViewById(rootView, id);
      if (contactPointValue == null) {
        break missingId;
      }

      return new ItemContactContactPointBinding((LinearLayout) rootView, contactPointDeleteButton,
          contactPointLayout, contactPointPrimary, contactPointType, contactPointUse,
          contactPointValue);
    }
    // id holds the id that failed, since each step assigns it before its lookup; if both
    // contact_point_type and contact_point_use are absent, only contact_point_type is named, as a
    // string of the form package:id/contact_point_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
