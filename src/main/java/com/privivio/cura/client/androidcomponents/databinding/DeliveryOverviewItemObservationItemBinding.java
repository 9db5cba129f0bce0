/*
 * Inflates the observation row of the delivery overview and keeps typed references to its
 * LinearLayout root and four children: a date text, an iconics icon view, a RelativeLayout item
 * container and a name text. inflate creates the view tree and hands it to bind. bind resolves the
 * children in a fixed order and throws, naming the first missing id, if any of them is absent.
 * Callers obtain instances only through these static methods and read the public final fields
 * directly.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class DeliveryOverviewItemObservationItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view passed to bind, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryOverviewObservationDate;

  @NonNull
  public final IconicsImageView deliveryOverviewObservationIcon;

  @NonNull
  public final RelativeLayout deliveryOverviewObservationItem;

  @NonNull
  public final TextView deliveryOverviewObservationName;

  private DeliveryOverviewItemObservationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryOverviewObservationDate,
      @NonNull IconicsImageView deliveryOverviewObservationIcon,
      @NonNull RelativeLayout deliveryOverviewObservationItem,
      @NonNull TextView deliveryOverviewObservationName) {
    this.rootView = rootView;
    this.deliveryOverviewObservationDate = deliveryOverviewObservationDate;
    this.deliveryOverviewObservationIcon = deliveryOverviewObservationIcon;
    // The RelativeLayout container is a child found by id, separate from rootView, so styling or
    // click handling on the whole row may need either one.
    this.deliveryOverviewObservationItem = deliveryOverviewObservationItem;
    this.deliveryOverviewObservationName = deliveryOverviewObservationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryOverviewItemObservationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attachment, so the result is not
    // part of any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryOverviewItemObservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is done by the addView below, so
    // bind always receives the row's own root view rather than the parent.
    View root = inflater.inflate(R.layout.delivery_overview_item_observation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryOverviewItemObservationItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run date, icon, item, name. A missing view breaks out with id set to that view's id,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.delivery_overview_observation_date;
      TextView deliveryOverviewObservationDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewObservationDate == null) {
        break missingId;
      }

      id = R.id.delivery_overview_observation_icon;
      // The IconicsImageView type in the layout must match this declared type, because
      // findChildViewById returns the found view cast to the expected type.
      IconicsImageView deliveryOverviewObservationIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewObservationIcon == null) {
        break missingId;
      }

      id = R.id.delivery_overview_observation_item;
      RelativeLayout deliveryOverviewObservationItem = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewObservationItem == null) {
        break missingId;
      }

      id = R.id.delivery_overview_observation_name;
      TextView deliveryOverviewObservationName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewObservationName == null) {
        break missingId;
      }

      // All four children are non-null at this point, which upholds the @NonNull contract on the
      // fields.
      return new DeliveryOverviewItemObservationItemBinding((LinearLayout) rootView,
          deliveryOverviewObservationDate, deliveryOverviewObservationIcon,
          deliveryOverviewObservationItem, deliveryOverviewObservationName);
    }
    // The NullPointerException message carries the full resource name of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
