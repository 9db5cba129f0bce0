/*
 * Wraps the reorder_select_item layout, whose root is a LinearLayout, and keeps direct references
 * to its three TextViews so callers skip repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child id in turn and builds the binding
 * only when all three are found. If one is missing, bind throws a NullPointerException that names
 * that view's resource entry.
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

public final class ReorderSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reorderCreateDate;

  @NonNull
  public final TextView reorderOrderDate;

  @NonNull
  public final TextView reorderStatus;

  private ReorderSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reorderCreateDate, @NonNull TextView reorderOrderDate,
      @NonNull TextView reorderStatus) {
    this.rootView = rootView;
    this.reorderCreateDate = reorderCreateDate;
    this.reorderOrderDate = reorderOrderDate;
    this.reorderStatus = reorderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes inflate return the layout's own root, not the
    // parent, which bind needs. The parent, when given, still supplies layout params, and addView
    // then attaches the root if asked. attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.reorder_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderSelectItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path while id still holds
    // the missing view's id. Only full success returns from inside the block.
    missingId: {
      id = R.id.reorder_create_date;
      TextView reorderCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (reorderCreateDate == null) {
        break missingId;
      }

      id = R.id.reorder_order_date;
      TextView reorderOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (reorderOrderDate == null) {
        break missingId;
      }

      id = R.id.reorder_status;
      TextView reorderStatus = ViewBindings.findChildViewById(rootView, id);
      if (reorderStatus == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. A root of any other type throws ClassCastException
      // here, not the missing-view error.
      return new ReorderSelectItemBinding((LinearLayout) rootView, reorderCreateDate,
          reorderOrderDate, reorderStatus);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable entry and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
