/*
 * Holds typed references to the views of the delivery_overview_item_activity layout, whose top
 * view is a LinearLayout. The inflate overloads build the tree from that layout and hand its root
 * to bind. bind looks up twenty views by id in a fixed order and wraps the one at
 * delivery_overview_three_dot_menu in a ThreeDotMenuBinding. It builds the instance only if all
 * twenty are found, and otherwise stops with a NullPointerException naming the first absent id.
 * Beyond these final references, which all point into the tree returned by getRoot, the object
 * holds no state.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

/**
 * Each instance belongs to one inflated item tree; the fields are final, so a second tree of the
 * same layout, such as another item, needs its own binding from inflate or bind.
 */
public final class DeliveryOverviewItemActivityBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the sorted order of their id names, the same order in which bind looks them up
   * and passes them to the constructor; keeping the three lists aligned avoids swapping two
   * arguments of the same type, since many here are TextView.
   */
  @NonNull
  public final IconicsImageView collapseExpandDeliveryOverviewItemIcon;

  @NonNull
  public final TextView deliveryInstructionLastModifiedTimestamp;

  @NonNull
  public final IconicsImageView deliveryOverviewActivityDeviationStatus;

  @NonNull
  public final LinearLayout deliveryOverviewActivityHeader;

  @NonNull
  public final TextView deliveryOverviewDetailsActivePeriod;

  @NonNull
  public final TextView deliveryOverviewDetailsActivity;

  @NonNull
  public final Button deliveryOverviewDetailsAddObservationsButton;

  @NonNull
  public final IconicsImageView deliveryOverviewDetailsAddObservationsIcon;

  @NonNull
  public final TextView deliveryOverviewDetailsDeliveryInstructionConsent;

  @NonNull
  public final TextView deliveryOverviewDetailsDeliveryInstructionHeader;

  @NonNull
  public final LinearLayout deliveryOverviewDetailsDeliveryInstructionsComponents;

  @NonNull
  public final TextView deliveryOverviewDetailsLastSms;

  @NonNull
  public final TextView deliveryOverviewDetailsLastSmsHeader;

  @NonNull
  public final LinearLayout deliveryOverviewDetailsObservationsList;

  @NonNull
  public final TextView deliveryOverviewDetailsSksCodes;

  @NonNull
  public final TextView deliveryOverviewDetailsSksCodesHeader;

  @NonNull
  public final TextView deliveryOverviewDetailsSubactivities;

  @NonNull
  public final TextView deliveryOverviewDetailsSubactivitiesHeader;

  /**
   * The only field in this class that is a binding rather than a view; bind creates it from the
   * view found under delivery_overview_three_dot_menu.
   */
  @NonNull
  public final ThreeDotMenuBinding deliveryOverviewThreeDotMenu;

  @NonNull
  public final ViewSwitcher deliveryOverviewViewSwitcher;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only once all twenty
   * lookups have returned a view; each argument is stored unchanged.
   */
  private DeliveryOverviewItemActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView collapseExpandDeliveryOverviewItemIcon,
      @NonNull TextView deliveryInstructionLastModifiedTimestamp,
      @NonNull IconicsImageView deliveryOverviewActivityDeviationStatus,
      @NonNull LinearLayout deliveryOverviewActivityHeader,
      @NonNull TextView deliveryOverviewDetailsActivePeriod,
      @NonNull TextView deliveryOverviewDetailsActivity,
      @NonNull Button deliveryOverviewDetailsAddObservationsButton,
      @NonNull IconicsImageView deliveryOverviewDetailsAddObservationsIcon,
      @NonNull TextView deliveryOverviewDetailsDeliveryInstructionConsent,
      @NonNull TextView deliveryOverviewDetailsDeliveryInstructionHeader,
      @NonNull LinearLayout deliveryOverviewDetailsDeliveryInstructionsComponents,
      @NonNull TextView deliveryOverviewDetailsLastSms,
      @NonNull TextView deliveryOverviewDetailsLastSmsHeader,
      @NonNull LinearLayout deliveryOverviewDetailsObservationsList,
      @NonNull TextView deliveryOverviewDetailsSksCodes,
      @NonNull TextView deliveryOverviewDetailsSksCodesHeader,
      @NonNull TextView deliveryOverviewDetailsSubactivities,
      @NonNull TextView deliveryOverviewDetailsSubactivitiesHeader,
      @NonNull ThreeDotMenuBinding deliveryOverviewThreeDotMenu,
      @NonNull ViewSwitcher deliveryOverviewViewSwitcher) {
    this.rootView = rootView;
    this.collapseExpandDeliveryOverviewItemIcon = collapseExpandDeliveryOverviewItemIcon;
    this.deliveryInstructionLastModifiedTimestamp = deliveryInstructionLastModifiedTimestamp;
    this.deliveryOverviewActivityDeviationStatus = deliveryOverviewActivityDeviationStatus;
    this.deliveryOverviewActivityHeader = deliveryOverviewActivityHeader;
    this.deliveryOverviewDetailsActivePeriod = deliveryOverviewDetailsActivePeriod;
    this.deliveryOverviewDetailsActivity = deliveryOverviewDetailsActivity;
    this.deliveryOverviewDetailsAddObservationsButton = deliveryOverviewDetailsAddObservationsButton;
    this.deliveryOverviewDetailsAddObservationsIcon = deliveryOverviewDetailsAddObservationsIcon;
    this.deliveryOverviewDetailsDeliveryInstructionConsent = deliveryOverviewDetailsDeliveryInstructionConsent;
    this.deliveryOverviewDetailsDeliveryInstructionHeader = deliveryOverviewDetailsDeliveryInstructionHeader;
    this.deliveryOverviewDetailsDeliveryInstructionsComponents = deliveryOverviewDetailsDeliveryInstructionsComponents;
    this.deliveryOverviewDetailsLastSms = deliveryOverviewDetailsLastSms;
    this.deliveryOverviewDetailsLastSmsHeader = deliveryOverviewDetailsLastSmsHeader;
    this.deliveryOverviewDetailsObservationsList = deliveryOverviewDetailsObservationsList;
    this.deliveryOverviewDetailsSksCodes = deliveryOverviewDetailsSksCodes;
    this.deliveryOverviewDetailsSksCodesHeader = deliveryOverviewDetailsSksCodesHeader;
    this.deliveryOverviewDetailsSubactivities = deliveryOverviewDetailsSubactivities;
    this.deliveryOverviewDetailsSubactivitiesHeader = deliveryOverviewDetailsSubactivitiesHeader;
    this.deliveryOverviewThreeDotMenu = deliveryOverviewThreeDotMenu;
    this.deliveryOverviewViewSwitcher = deliveryOverviewViewSwitcher;
  }

  /**
   * Returns the LinearLayout handed to bind, which after inflate is the top view of the new item
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used for layout params and the returned
   * root is not attached anywhere.
   */
  @NonNull
  public static DeliveryOverviewItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it; with
   * false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static DeliveryOverviewItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the item's own root; with true it
    // would return parent, and bind would look for the item's views and cast at the wrong level.
    View root = inflater.inflate(R.layout.delivery_overview_item_activity, parent, false);
    // The view is added only after inflation, so bind below still receives the item's root whether
    // or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up one by one and stops at the first absent one: if
   * delivery_overview_details_last_sms and delivery_overview_view_switcher are both missing, the
   * message names delivery_overview_details_last_sms, checked at the twelfth step, and the
   * switcher is never looked up. The cast of rootView to LinearLayout happens only after all
   * twenty lookups succeed, so a wrong root type with complete children ends in
   * ClassCastException, not NullPointerException.
   */
  @NonNull
  public static DeliveryOverviewItemActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id for the error below.
    int id;
    // Breaking out of this block skips the return and falls through to the exception; when every
    // view is found the method returns from inside, so the lines after the block run only for a
    // missing view.
    missingId: {
      id = R.id.collapse_expand_delivery_overview_item_icon;
      // findChildViewById searches below rootView and returns null when no view carries this id.
      IconicsImageView collapseExpandDeliveryOverviewItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandDeliveryOverviewItemIcon == null) {
        break missingId;
      }

      id = R.id.delivery_instruction_last_modified_timestamp;
      TextView deliveryInstructionLastModifiedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionLastModifiedTimestamp == null) {
        break missingId;
      }

      id = R.id.delivery_overview_activity_deviation_status;
      IconicsImageView deliveryOverviewActivityDeviationStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewActivityDeviationStatus == null) {
        break missingId;
      }

      id = R.id.delivery_overview_activity_header;
      LinearLayout deliveryOverviewActivityHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewActivityHeader == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_active_period;
      TextView deliveryOverviewDetailsActivePeriod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsActivePeriod == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_activity;
      TextView deliveryOverviewDetailsActivity = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsActivity == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_add_observations_button;
      Button deliveryOverviewDetailsAddObservationsButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsAddObservationsButton == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_add_observations_icon;
      IconicsImageView deliveryOverviewDetailsAddObservationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsAddObservationsIcon == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_delivery_instruction_consent;
      TextView deliveryOverviewDetailsDeliveryInstructionConsent = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsDeliveryInstructionConsent == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_delivery_instruction_header;
      TextView deliveryOverviewDetailsDeliveryInstructionHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsDeliveryInstructionHeader == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_delivery_instructions_components;
      LinearLayout deliveryOverviewDetailsDeliveryInstructionsComponents = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsDeliveryInstructionsComponents == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_last_sms;
      TextView deliveryOverviewDetailsLastSms = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsLastSms == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_last_sms_header;
      TextView deliveryOverviewDetailsLastSmsHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsLastSmsHeader == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_observations_list;
      LinearLayout deliveryOverviewDetailsObservationsList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsObservationsList == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_sks_codes;
      TextView deliveryOverviewDetailsSksCodes = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsSksCodes == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_sks_codes_header;
      TextView deliveryOverviewDetailsSksCodesHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsSksCodesHeader == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_subactivities;
      TextView deliveryOverviewDetailsSubactivities = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsSubactivities == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_subactivities_header;
      TextView deliveryOverviewDetailsSubactivitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsSubactivitiesHeader == null) {
        break missingId;
      }

      // Fetched as a plain View because the field holds a ThreeDotMenuBinding; the view is turned
      // into that binding only after it is known to exist.
      id = R.id.delivery_overview_three_dot_menu;
      View deliveryOverviewThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewThreeDotMenu == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_deliveryOverviewThreeDotMenu = ThreeDotMenuBinding.bind(deliveryOverviewThreeDotMenu);

      // Last lookup; passing this check means all twenty views were found and the return below
      // runs.
      id = R.id.delivery_overview_view_switcher;
      ViewSwitcher deliveryOverviewViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewViewSwitcher == null) {
        break missingId;
      }

      // The nested menu binding is passed in place of its view, and rootView is cast here, after
      // every lookup has passed.
      return new DeliveryOverviewItemActivityBinding((LinearLayout) rootView,
          collapseExpandDeliveryOverviewItemIcon, deliveryInstructionLastModifiedTimestamp,
          deliveryOverviewActivityDeviationStatus, deliveryOverviewActivityHeader,
          deliveryOverviewDetailsActivePeriod, deliveryOverviewDetailsActivity,
          deliveryOverviewDetailsAddObservationsButton, deliveryOverviewDetailsAddObservationsIcon,
          deliveryOverviewDetailsDeliveryInstructionConsent,
          deliveryOverviewDetailsDeliveryInstructionHeader,
          deliveryOverviewDetailsDeliveryInstructionsComponents, deliveryOverviewDetailsLastSms,
          deliveryOverviewDetailsLastSmsHeader, deliveryOverviewDetailsObservationsList,
          deliveryOverviewDetailsSksCodes, deliveryOverviewDetailsSksCodesHeader,
          deliveryOverviewDetailsSubactivities, deliveryOverviewDetailsSubactivitiesHeader,
          binding_deliveryOverviewThreeDotMenu, deliveryOverviewViewSwitcher);
    }
    // Reached only by a break, so id names the view that was missing; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so bind declares nothing; any layout lacking one of the twenty ids fails
    // here instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
