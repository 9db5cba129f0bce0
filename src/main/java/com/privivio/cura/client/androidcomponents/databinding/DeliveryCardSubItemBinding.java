/*
 * Gives typed access to the delivery_card_sub_item layout, a LinearLayout root with two icons, two
 * LinearLayout lines and five TextViews. inflate builds the tree and calls bind, which finds the
 * nine views by ID one after another and returns the binding only when none is missing; otherwise
 * it throws a NullPointerException carrying the missing view's resource name.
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

public final class DeliveryCardSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both icon fields are IconicsImageView, so the layout must declare that class for these IDs or
   * the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final IconicsImageView itemDeliveryDeliveryInstructionIcon;

  @NonNull
  public final LinearLayout itemDeliveryDeliveryInstructionLine;

  @NonNull
  public final TextView itemDeliveryInstructionLastUpdated;

  @NonNull
  public final TextView itemDeliveryInstructionNoConsentGiven;

  @NonNull
  public final LinearLayout itemDeliverySeiCodeLine;

  @NonNull
  public final IconicsImageView itemDeliverySeiIcon;

  @NonNull
  public final TextView itemDeliverySeiReportablilityDescription;

  @NonNull
  public final TextView itemDeliverySubitemHeader;

  @NonNull
  public final TextView itemDeliverySubitemPauseLabel;

  /**
   * Called only from bind once all nine views are found; it just stores the references it is
   * given.
   */
  private DeliveryCardSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView itemDeliveryDeliveryInstructionIcon,
      @NonNull LinearLayout itemDeliveryDeliveryInstructionLine,
      @NonNull TextView itemDeliveryInstructionLastUpdated,
      @NonNull TextView itemDeliveryInstructionNoConsentGiven,
      @NonNull LinearLayout itemDeliverySeiCodeLine,
      @NonNull IconicsImageView itemDeliverySeiIcon,
      @NonNull TextView itemDeliverySeiReportablilityDescription,
      @NonNull TextView itemDeliverySubitemHeader,
      @NonNull TextView itemDeliverySubitemPauseLabel) {
    this.rootView = rootView;
    this.itemDeliveryDeliveryInstructionIcon = itemDeliveryDeliveryInstructionIcon;
    this.itemDeliveryDeliveryInstructionLine = itemDeliveryDeliveryInstructionLine;
    this.itemDeliveryInstructionLastUpdated = itemDeliveryInstructionLastUpdated;
    this.itemDeliveryInstructionNoConsentGiven = itemDeliveryInstructionNoConsentGiven;
    this.itemDeliverySeiCodeLine = itemDeliverySeiCodeLine;
    this.itemDeliverySeiIcon = itemDeliverySeiIcon;
    this.itemDeliverySeiReportablilityDescription = itemDeliverySeiReportablilityDescription;
    this.itemDeliverySubitemHeader = itemDeliverySubitemHeader;
    this.itemDeliverySubitemPauseLabel = itemDeliverySubitemPauseLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCardSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so nothing is attached and the root's layout attributes
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryCardSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item's own root, which bind needs; with true
    // it would return parent instead.
    View root = inflater.inflate(R.layout.delivery_card_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCardSubItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names exactly the view that was not found.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, starting with the instruction icon.
      id = R.id.item_delivery_delivery_instruction_icon;
      IconicsImageView itemDeliveryDeliveryInstructionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryDeliveryInstructionIcon == null) {
        break missingId;
      }

      id = R.id.item_delivery_delivery_instruction_line;
      LinearLayout itemDeliveryDeliveryInstructionLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryDeliveryInstructionLine == null) {
        break missingId;
      }

      id = R.id.item_delivery_instruction_last_updated;
      TextView itemDeliveryInstructionLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryInstructionLastUpdated == null) {
        break missingId;
      }

      id = R.id.item_delivery_instruction_no_consent_given;
      TextView itemDeliveryInstructionNoConsentGiven = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryInstructionNoConsentGiven == null) {
        break missingId;
      }

      // The sei code line and its icon are separate lookups, so either can be missing on its own
      // and is reported by its own ID.
      id = R.id.item_delivery_sei_code_line;
      LinearLayout itemDeliverySeiCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliverySeiCodeLine == null) {
        break missingId;
      }

      id = R.id.item_delivery_sei_icon;
      IconicsImageView itemDeliverySeiIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliverySeiIcon == null) {
        break missingId;
      }

      id = R.id.item_delivery_sei_reportablility_description;
      TextView itemDeliverySeiReportablilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliverySeiReportablilityDescription == null) {
        break missingId;
      }

      id = R.id.item_delivery_subitem_header;
      TextView itemDeliverySubitemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliverySubitemHeader == null) {
        break missingId;
      }

      // The pause label is the last lookup; getting past it means all nine views exist.
      id = R.id.item_delivery_subitem_pause_label;
      TextView itemDeliverySubitemPauseLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliverySubitemPauseLabel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new DeliveryCardSubItemBinding((LinearLayout) rootView,
          itemDeliveryDeliveryInstructionIcon, itemDeliveryDeliveryInstructionLine,
          itemDeliveryInstructionLastUpdated, itemDeliveryInstructionNoConsentGiven,
          itemDeliverySeiCodeLine, itemDeliverySeiIcon, itemDeliverySeiReportablilityDescription,
          itemDeliverySubitemHeader, itemDeliverySubitemPauseLabel);
    }
    // Example: with the header found but the pause label absent, id is
    // R.id.item_delivery_subitem_pause_label here and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
