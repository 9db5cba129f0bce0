/*
 * Binds the task delivery card, a LinearLayout root with three TextViews: start and end, supplier
 * and competency, and task name. inflate creates the card and hands it to bind. bind resolves the
 * start-end view first, then supplier, then task name. It throws NullPointerException naming the
 * first missing id, so a returned binding is fully populated.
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

import com.privivio.cura.client.androidcomponents.R;

public final class ItemTaskDeliveryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDeliveryStartEnd;

  @NonNull
  public final TextView itemDeliverySupplierAndCompetency;

  @NonNull
  public final TextView itemDeliveryTaskName;

  /**
   * Private; bind is the only caller and it passes only non-null views.
   */
  private ItemTaskDeliveryCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDeliveryStartEnd,
      @NonNull TextView itemDeliverySupplierAndCompetency,
      @NonNull TextView itemDeliveryTaskName) {
    this.rootView = rootView;
    this.itemDeliveryStartEnd = itemDeliveryStartEnd;
    this.itemDeliverySupplierAndCompetency = itemDeliverySupplierAndCompetency;
    this.itemDeliveryTaskName = itemDeliveryTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDeliveryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no parent-based layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDeliveryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card itself rather than the parent.
    // attachToParent true then adds the card to the parent and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_delivery_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDeliveryCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that failed. For
    // example, if the supplier view is absent, the message ends in
    // item_delivery_supplier_and_competency.
    missingId: {
      id = R.id.item_delivery_start_end;
      TextView itemDeliveryStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryStartEnd == null) {
        break missingId;
      }

      id = R.id.item_delivery_supplier_and_competency;
      TextView itemDeliverySupplierAndCompetency = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliverySupplierAndCompetency == null) {
        break missingId;
      }

      id = R.id.item_delivery_task_name;
      TextView itemDeliveryTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTaskName == null) {
        break missingId;
      }

      return new ItemTaskDeliveryCardBinding((LinearLayout) rootView, itemDeliveryStartEnd,
          itemDeliverySupplierAndCompetency, itemDeliveryTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
