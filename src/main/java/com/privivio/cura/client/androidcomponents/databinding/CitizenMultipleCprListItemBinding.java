/*
 * Binds the citizen_multiple_cpr_list_item layout: a ConstraintLayout root with three TextViews
 * for address, CPR and name. bind looks them up in that order and throws with the resource name of
 * the first one missing. It then exposes the root a second time as citizenListItem, so a returned
 * binding always has four non-null public fields.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CitizenMultipleCprListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView citizenItemAddress;

  @NonNull
  public final TextView citizenItemCpr;

  @NonNull
  public final TextView citizenItemName;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through either affect the
   * single root view.
   */
  @NonNull
  public final ConstraintLayout citizenListItem;

  private CitizenMultipleCprListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView citizenItemAddress, @NonNull TextView citizenItemCpr,
      @NonNull TextView citizenItemName, @NonNull ConstraintLayout citizenListItem) {
    this.rootView = rootView;
    this.citizenItemAddress = citizenItemAddress;
    this.citizenItemCpr = citizenItemCpr;
    this.citizenItemName = citizenItemName;
    this.citizenListItem = citizenListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenMultipleCprListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenMultipleCprListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added after inflation, which fails with
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.citizen_multiple_cpr_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenMultipleCprListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one not found.
    int id;
    // Example: with the address present and the CPR view absent, the second break leaves id as
    // R.id.citizen_item_cpr, the name view is never looked up, and the message names the CPR id.
    missingId: {
      id = R.id.citizen_item_address;
      TextView citizenItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (citizenItemAddress == null) {
        break missingId;
      }

      id = R.id.citizen_item_cpr;
      TextView citizenItemCpr = ViewBindings.findChildViewById(rootView, id);
      if (citizenItemCpr == null) {
        break missingId;
      }

      id = R.id.citizen_item_name;
      TextView citizenItemName = ViewBindings.findChildViewById(rootView, id);
      if (citizenItemName == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast to ConstraintLayout and used as this field.
      ConstraintLayout citizenListItem = (ConstraintLayout) rootView;

      // The same root reference fills both the private root and citizenListItem.
      return new CitizenMultipleCprListItemBinding((ConstraintLayout) rootView, citizenItemAddress,
          citizenItemCpr, citizenItemName, citizenListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
