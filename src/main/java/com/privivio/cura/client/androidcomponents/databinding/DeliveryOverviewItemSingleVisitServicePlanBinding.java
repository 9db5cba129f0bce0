/*
 * Inflates the single-visit service-plan item of the delivery overview and binds its LinearLayout
 * root, a collapse/expand icon, an activity header container, a deviation status icon, an activity
 * details text and an included three-dot menu. inflate builds the view and passes it to bind. bind
 * resolves the children in order and throws with the missing id's resource name if any child is
 * absent. The menu is not exposed as a plain view: bind wraps it in its own ThreeDotMenuBinding,
 * so callers reach the menu's inner views through that nested object.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class DeliveryOverviewItemSingleVisitServicePlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView collapseExpandDeliveryOverviewItemIcon;

  @NonNull
  public final LinearLayout deliveryOverviewActivityHeader;

  @NonNull
  public final IconicsImageView deliveryOverviewActivitySingleVisitDeviationStatus;

  @NonNull
  public final TextView deliveryOverviewDetailsActivity;

  /**
   * Held as a nested binding rather than a View. Its inner views come from
   * ThreeDotMenuBinding.bind, not from the lookups in this class.
   */
  @NonNull
  public final ThreeDotMenuBinding deliveryOverviewThreeDotMenu;

  private DeliveryOverviewItemSingleVisitServicePlanBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView collapseExpandDeliveryOverviewItemIcon,
      @NonNull LinearLayout deliveryOverviewActivityHeader,
      @NonNull IconicsImageView deliveryOverviewActivitySingleVisitDeviationStatus,
      @NonNull TextView deliveryOverviewDetailsActivity,
      @NonNull ThreeDotMenuBinding deliveryOverviewThreeDotMenu) {
    this.rootView = rootView;
    this.collapseExpandDeliveryOverviewItemIcon = collapseExpandDeliveryOverviewItemIcon;
    this.deliveryOverviewActivityHeader = deliveryOverviewActivityHeader;
    this.deliveryOverviewActivitySingleVisitDeviationStatus = deliveryOverviewActivitySingleVisitDeviationStatus;
    this.deliveryOverviewDetailsActivity = deliveryOverviewDetailsActivity;
    this.deliveryOverviewThreeDotMenu = deliveryOverviewThreeDotMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryOverviewItemSingleVisitServicePlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned view is detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryOverviewItemSingleVisitServicePlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching happens through addView below, so bind
    // gets the item's own root and not the parent.
    View root = inflater.inflate(R.layout.delivery_overview_item_single_visit_service_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryOverviewItemSingleVisitServicePlanBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Five lookups in order: collapse icon, header, deviation status, details text, menu. The
    // first missing one breaks out with id pointing at it.
    missingId: {
      id = R.id.collapse_expand_delivery_overview_item_icon;
      IconicsImageView collapseExpandDeliveryOverviewItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandDeliveryOverviewItemIcon == null) {
        break missingId;
      }

      id = R.id.delivery_overview_activity_header;
      LinearLayout deliveryOverviewActivityHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewActivityHeader == null) {
        break missingId;
      }

      id = R.id.delivery_overview_activity_single_visit_deviation_status;
      IconicsImageView deliveryOverviewActivitySingleVisitDeviationStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewActivitySingleVisitDeviationStatus == null) {
        break missingId;
      }

      id = R.id.delivery_overview_details_activity;
      TextView deliveryOverviewDetailsActivity = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewDetailsActivity == null) {
        break missingId;
      }

      id = R.id.delivery_overview_three_dot_menu;
      // Typed as plain View because only the included menu's root is needed here; its concrete
      // type is handled by the nested binding.
      View deliveryOverviewThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOverviewThreeDotMenu == null) {
        break missingId;
      }
      // Runs only after the menu root is found. It then resolves the menu's own children, whose
      // absence is not checked by the labeled block in this method.
      ThreeDotMenuBinding binding_deliveryOverviewThreeDotMenu = ThreeDotMenuBinding.bind(deliveryOverviewThreeDotMenu);

      // The nested menu binding is passed in place of the raw view, so the field exposes the
      // menu's typed children.
      return new DeliveryOverviewItemSingleVisitServicePlanBinding((LinearLayout) rootView,
          collapseExpandDeliveryOverviewItemIcon, deliveryOverviewActivityHeader,
          deliveryOverviewActivitySingleVisitDeviationStatus, deliveryOverviewDetailsActivity,
          binding_deliveryOverviewThreeDotMenu);
    }
    // The message reports the resource name of whichever outer view was missing, taken from the
    // last value assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
