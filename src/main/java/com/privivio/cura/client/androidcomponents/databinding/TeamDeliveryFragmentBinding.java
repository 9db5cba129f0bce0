/*
 * Binds the team delivery fragment layout: a NestedScrollView root with one LinearLayout child
 * found by id. inflate inflates it detached, adds it to the parent if asked, and calls bind. bind
 * throws with the resource name when that child is absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class TeamDeliveryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up with the id item_delivery_container, the same id the team delivery card layout gives
   * its own container.
   */
  @NonNull
  public final LinearLayout itemDeliveryContainer;

  private TeamDeliveryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout itemDeliveryContainer) {
    this.rootView = rootView;
    this.itemDeliveryContainer = itemDeliveryContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.team_delivery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamDeliveryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup the labelled block sets id first, so the break path can name
    // item_delivery_container in the message.
    missingId: {
      id = R.id.item_delivery_container;
      LinearLayout itemDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryContainer == null) {
        break missingId;
      }

      // The NestedScrollView cast comes only after the child was found, so a different ViewGroup
      // root type then throws ClassCastException.
      return new TeamDeliveryFragmentBinding((NestedScrollView) rootView, itemDeliveryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
