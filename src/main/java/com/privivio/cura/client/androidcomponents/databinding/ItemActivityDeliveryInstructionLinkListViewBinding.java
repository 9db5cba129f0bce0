/*
 * Binds the item_activity_delivery_instruction_link_list_view layout, a ConstraintLayout root with
 * a delete IconicsImageView and two TextViews beneath it. inflate passes the inflated root to
 * bind. bind looks up delete and label, then takes the root itself as
 * deliveryInstructionLinkListItemLayout, and finally looks up text. The first child not found ends
 * the labeled block, and its resource name goes into the thrown NullPointerException.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ItemActivityDeliveryInstructionLinkListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconicsImageView deliveryInstructionLinkDelete;

  @NonNull
  public final TextView deliveryInstructionLinkLabel;

  /**
   * This is the same object as rootView; it is not found by id.
   */
  @NonNull
  public final ConstraintLayout deliveryInstructionLinkListItemLayout;

  @NonNull
  public final TextView deliveryInstructionLinkText;

  private ItemActivityDeliveryInstructionLinkListViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView deliveryInstructionLinkDelete,
      @NonNull TextView deliveryInstructionLinkLabel,
      @NonNull ConstraintLayout deliveryInstructionLinkListItemLayout,
      @NonNull TextView deliveryInstructionLinkText) {
    this.rootView = rootView;
    this.deliveryInstructionLinkDelete = deliveryInstructionLinkDelete;
    this.deliveryInstructionLinkLabel = deliveryInstructionLinkLabel;
    this.deliveryInstructionLinkListItemLayout = deliveryInstructionLinkListItemLayout;
    this.deliveryInstructionLinkText = deliveryInstructionLinkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDeliveryInstructionLinkListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityDeliveryInstructionLinkListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; with false the call returns the
    // ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_activity_delivery_instruction_link_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityDeliveryInstructionLinkListViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order is delete, label, then text. For example, if label and text are both absent,
      // the error names delivery_instruction_link_label.
      id = R.id.delivery_instruction_link_delete;
      IconicsImageView deliveryInstructionLinkDelete = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionLinkDelete == null) {
        break missingId;
      }

      id = R.id.delivery_instruction_link_label;
      // A view with this id that is not a TextView throws ClassCastException on assignment rather
      // than being treated as missing.
      TextView deliveryInstructionLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionLinkLabel == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after delete and label were found.
      ConstraintLayout deliveryInstructionLinkListItemLayout = (ConstraintLayout) rootView;

      id = R.id.delivery_instruction_link_text;
      TextView deliveryInstructionLinkText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionLinkText == null) {
        break missingId;
      }

      // rootView is passed both as the root and as the item layout field.
      return new ItemActivityDeliveryInstructionLinkListViewBinding((ConstraintLayout) rootView,
          deliveryInstructionLinkDelete, deliveryInstructionLinkLabel,
          deliveryInstructionLinkListItemLayout, deliveryInstructionLinkText);
    }
    // Reached only by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
