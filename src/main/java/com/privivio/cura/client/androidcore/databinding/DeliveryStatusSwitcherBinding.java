/*
 * Inflates or wraps the delivery_status_switcher layout, giving typed access to a status text view
 * and a Switch under a LinearLayout root. The no-parent inflate delegates to the three-argument
 * one, which inflates detached, attaches on request and calls bind. bind looks up the text first
 * and the toggle second, and builds no binding if either is missing.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class DeliveryStatusSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryStatusText;

  @NonNull
  public final Switch deliveryStatusToggle;

  private DeliveryStatusSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryStatusText, @NonNull Switch deliveryStatusToggle) {
    this.rootView = rootView;
    this.deliveryStatusText = deliveryStatusText;
    this.deliveryStatusToggle = deliveryStatusToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryStatusSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryStatusSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here as long as attachToParent is false, because only the addView
    // branch uses it.
    View root = inflater.inflate(R.layout.delivery_status_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryStatusSwitcherBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that failed: delivery_status_text if the text view is
    // absent, otherwise delivery_status_toggle.
    int id;
    missingId: {
      id = R.id.delivery_status_text;
      TextView deliveryStatusText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusText == null) {
        break missingId;
      }

      id = R.id.delivery_status_toggle;
      Switch deliveryStatusToggle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusToggle == null) {
        break missingId;
      }

      return new DeliveryStatusSwitcherBinding((LinearLayout) rootView, deliveryStatusText, deliveryStatusToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
