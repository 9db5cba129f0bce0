/*
 * Binds the team delivery card layout: a LinearLayout root with nine directly typed children and
 * one included status-icon layout wrapped in its own binding. inflate inflates the layout
 * detached, adds it to the parent only when asked, and delegates to bind. bind looks up the ten
 * children in field order and stops at the first absent one, throwing with its resource name. It
 * builds the object only after the status-icon view has been turned into a CardStatusIconBinding.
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
import com.privivio.cura.client.androidcore.databinding.CardStatusIconBinding;
import com.privivio.cura.client.core.uihelpers.widget.CuraSwitch;

public final class TeamDeliveryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemDeliveryActivitylist;

  /**
   * Uses the id item_delivery_container, which the team delivery fragment layout also uses for its
   * own container field, so renaming the id touches both bindings.
   */
  @NonNull
  public final LinearLayout itemDeliveryContainer;

  @NonNull
  public final CuraSwitch itemDeliveryDeliverButton;

  @NonNull
  public final TextView itemDeliveryDescription;

  @NonNull
  public final TextView itemDeliveryObservations;

  @NonNull
  public final IconicsImageView itemDeliveryObservationsIcon;

  @NonNull
  public final LinearLayout itemDeliveryObservationsLayout;

  @NonNull
  public final TextView itemDeliveryPractitionername;

  @NonNull
  public final TextView itemDeliveryStartEnd;

  /**
   * Nested binding of the included status-icon layout, so callers use its fields rather than a raw
   * View.
   */
  @NonNull
  public final CardStatusIconBinding itemDeliveryStatusIcon;

  private TeamDeliveryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDeliveryActivitylist,
      @NonNull LinearLayout itemDeliveryContainer,
      @NonNull CuraSwitch itemDeliveryDeliverButton, @NonNull TextView itemDeliveryDescription,
      @NonNull TextView itemDeliveryObservations,
      @NonNull IconicsImageView itemDeliveryObservationsIcon,
      @NonNull LinearLayout itemDeliveryObservationsLayout,
      @NonNull TextView itemDeliveryPractitionername, @NonNull TextView itemDeliveryStartEnd,
      @NonNull CardStatusIconBinding itemDeliveryStatusIcon) {
    this.rootView = rootView;
    this.itemDeliveryActivitylist = itemDeliveryActivitylist;
    this.itemDeliveryContainer = itemDeliveryContainer;
    this.itemDeliveryDeliverButton = itemDeliveryDeliverButton;
    this.itemDeliveryDescription = itemDeliveryDescription;
    this.itemDeliveryObservations = itemDeliveryObservations;
    this.itemDeliveryObservationsIcon = itemDeliveryObservationsIcon;
    this.itemDeliveryObservationsLayout = itemDeliveryObservationsLayout;
    this.itemDeliveryPractitionername = itemDeliveryPractitionername;
    this.itemDeliveryStartEnd = itemDeliveryStartEnd;
    this.itemDeliveryStatusIcon = itemDeliveryStatusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamDeliveryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the layout file are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamDeliveryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.team_delivery_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamDeliveryCardItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id in place. For example,
    // a card lacking both observation views reports item_delivery_observations, the earlier of the
    // two.
    missingId: {
      id = R.id.item_delivery_activitylist;
      LinearLayout itemDeliveryActivitylist = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryActivitylist == null) {
        break missingId;
      }

      id = R.id.item_delivery_container;
      LinearLayout itemDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.item_delivery_deliver_button;
      // findChildViewById returns its result unchecked, so a child with this id that is not a
      // CuraSwitch throws ClassCastException at this assignment rather than the missing-view
      // error.
      CuraSwitch itemDeliveryDeliverButton = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryDeliverButton == null) {
        break missingId;
      }

      id = R.id.item_delivery_description;
      TextView itemDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.item_delivery_observations;
      TextView itemDeliveryObservations = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryObservations == null) {
        break missingId;
      }

      id = R.id.item_delivery_observations_icon;
      IconicsImageView itemDeliveryObservationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryObservationsIcon == null) {
        break missingId;
      }

      id = R.id.item_delivery_observations_layout;
      LinearLayout itemDeliveryObservationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryObservationsLayout == null) {
        break missingId;
      }

      id = R.id.item_delivery_practitionername;
      TextView itemDeliveryPractitionername = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryPractitionername == null) {
        break missingId;
      }

      id = R.id.item_delivery_start_end;
      TextView itemDeliveryStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryStartEnd == null) {
        break missingId;
      }

      id = R.id.item_delivery_status_icon;
      // Fetched as a plain View because only the included layout's root is looked up here; the
      // nested binding is made from it two lines below.
      View itemDeliveryStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryStatusIcon == null) {
        break missingId;
      }
      // Runs only after the other nine lookups succeeded, so anything this call throws surfaces
      // after the card's own views were all found.
      CardStatusIconBinding binding_itemDeliveryStatusIcon = CardStatusIconBinding.bind(itemDeliveryStatusIcon);

      // The cast of the root to LinearLayout happens only at construction. A ViewGroup root of
      // another type passes every lookup and then throws ClassCastException.
      return new TeamDeliveryCardItemBinding((LinearLayout) rootView, itemDeliveryActivitylist,
          itemDeliveryContainer, itemDeliveryDeliverButton, itemDeliveryDescription,
          itemDeliveryObservations, itemDeliveryObservationsIcon, itemDeliveryObservationsLayout,
          itemDeliveryPractitionername, itemDeliveryStartEnd, binding_itemDeliveryStatusIcon);
    }
    // getResourceName maps the failing int id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
