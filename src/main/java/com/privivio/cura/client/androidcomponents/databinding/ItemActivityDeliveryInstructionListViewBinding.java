/*
 * Binds the item_activity_delivery_instruction_list_view layout, a LinearLayout root with a title
 * TextView and an icon IconicsImageView beneath it. inflate hands the inflated root to bind. bind
 * looks up the title, takes the root itself as deliveryInstructionListItemLayout, and then looks
 * up the icon. If either child is absent, bind stops and throws a NullPointerException that names
 * it.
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

public final class ItemActivityDeliveryInstructionListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityDeliveryInstructionSubactivityItemTitle;

  /**
   * This is the same object as rootView, taken by cast rather than looked up.
   */
  @NonNull
  public final LinearLayout deliveryInstructionListItemLayout;

  @NonNull
  public final IconicsImageView deliveryInstructionSubactivityItemIcon;

  private ItemActivityDeliveryInstructionListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityDeliveryInstructionSubactivityItemTitle,
      @NonNull LinearLayout deliveryInstructionListItemLayout,
      @NonNull IconicsImageView deliveryInstructionSubactivityItemIcon) {
    this.rootView = rootView;
    this.activityDeliveryInstructionSubactivityItemTitle = activityDeliveryInstructionSubactivityItemTitle;
    this.deliveryInstructionListItemLayout = deliveryInstructionListItemLayout;
    this.deliveryInstructionSubactivityItemIcon = deliveryInstructionSubactivityItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDeliveryInstructionListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityDeliveryInstructionListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself; addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.item_activity_delivery_instruction_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityDeliveryInstructionListViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The title is looked up first, so when both children are absent the error names
      // activity_delivery_instruction_subactivity_item_title.
      id = R.id.activity_delivery_instruction_subactivity_item_title;
      TextView activityDeliveryInstructionSubactivityItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityDeliveryInstructionSubactivityItemTitle == null) {
        break missingId;
      }

      // This cast runs only after the title was found, so a root that is not a LinearLayout
      // surfaces as ClassCastException at this point.
      LinearLayout deliveryInstructionListItemLayout = (LinearLayout) rootView;

      // If the icon is absent, the break leaves id set to this value, and the message below names
      // delivery_instruction_subactivity_item_icon.
      id = R.id.delivery_instruction_subactivity_item_icon;
      IconicsImageView deliveryInstructionSubactivityItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionSubactivityItemIcon == null) {
        break missingId;
      }

      // rootView fills both the root and the item layout field, so getRoot and
      // deliveryInstructionListItemLayout are the same view.
      return new ItemActivityDeliveryInstructionListViewBinding((LinearLayout) rootView,
          activityDeliveryInstructionSubactivityItemTitle, deliveryInstructionListItemLayout,
          deliveryInstructionSubactivityItemIcon);
    }
    // id is set before every lookup, so after a break it holds exactly the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
