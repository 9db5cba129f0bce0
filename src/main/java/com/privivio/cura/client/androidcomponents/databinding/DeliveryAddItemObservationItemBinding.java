/*
 * Gives typed access to the delivery_add_item_observation_item layout, a LinearLayout root holding
 * an icon and two text views. inflate builds the tree, optionally attaches it, then calls bind,
 * which looks up each child by ID in a fixed order and either builds the binding or throws naming
 * the first view it could not find. getRoot and deliveryOverviewObservationItem return the same
 * LinearLayout.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class DeliveryAddItemObservationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryOverviewObservationDate;

  @NonNull
  public final IconicsImageView deliveryOverviewObservationIcon;

  @NonNull
  public final LinearLayout deliveryOverviewObservationItem;

  @NonNull
  public final TextView deliveryOverviewObservationName;

  private DeliveryAddItemObservationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryOverviewObservationDate,
      @NonNull IconicsImageView deliveryOverviewObservationIcon,
      @NonNull LinearLayout deliveryOverviewObservationItem,
      @NonNull TextView deliveryOverviewObservationName) {
    this.rootView = rootView;
    this.deliveryOverviewObservationDate = deliveryOverviewObservationDate;
    this.deliveryOverviewObservationIcon = deliveryOverviewObservationIcon;
    this.deliveryOverviewObservationItem = deliveryOverviewObservationItem;
    this.deliveryOverviewObservationName = deliveryOverviewObservationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddItemObservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryAddItemObservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_add_item_observation_item, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddItemObservationItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the throw.
    missingId: {
      id = R.id.delivery_overview_observation_date;
      TextView deliveryOverviewObservationDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewObservationDate == null) {
        break missingId;
      }

      id = R.id.delivery_overview_observation_icon;
      IconicsImageView deliveryOverviewObservationIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewObservationIcon == null) {
        break missingId;
      }

      // The item is the root view itself, so no lookup or null check is needed here.
      LinearLayout deliveryOverviewObservationItem = (LinearLayout) rootView;

      id = R.id.delivery_overview_observation_name;
      TextView deliveryOverviewObservationName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewObservationName == null) {
        break missingId;
      }

      return new DeliveryAddItemObservationItemBinding((LinearLayout) rootView,
          deliveryOverviewObservationDate, deliveryOverviewObservationIcon,
          deliveryOverviewObservationItem, deliveryOverviewObservationName);
    }
    // Example: if the date and icon lookups succeed but the name lookup returns null, id still
    // holds R.id.delivery_overview_observation_name, and getResourceName turns it into the full
    // resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
