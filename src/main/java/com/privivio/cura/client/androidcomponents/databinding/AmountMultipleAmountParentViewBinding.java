/*
 * Binds the amount_multiple_amount_parent_view layout, exposing a TextView and a LinearLayout
 * container under its RelativeLayout root as final fields. inflate builds the view tree and hands
 * it to bind, which looks up both children by ID before calling the private constructor. A missing
 * child makes bind throw with that child's resource name.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class AmountMultipleAmountParentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createActivityInvalidCheckboxAmount;

  @NonNull
  public final LinearLayout createActivityMultipleItemsContainer;

  private AmountMultipleAmountParentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createActivityInvalidCheckboxAmount,
      @NonNull LinearLayout createActivityMultipleItemsContainer) {
    this.rootView = rootView;
    this.createActivityInvalidCheckboxAmount = createActivityInvalidCheckboxAmount;
    this.createActivityMultipleItemsContainer = createActivityMultipleItemsContainer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountMultipleAmountParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountMultipleAmountParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result the layout root that bind expects; parent
    // still lends its layout params.
    View root = inflater.inflate(R.layout.amount_multiple_amount_parent_view, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountMultipleAmountParentViewBinding bind(@NonNull View rootView) {
    int id;
    // The text view is checked before the container, so when both are missing the break leaves id
    // on the text view's ID and only that one is reported.
    missingId: {
      id = R.id.create_activity_invalid_checkbox_amount;
      TextView createActivityInvalidCheckboxAmount = ViewBindings.findChildViewById(rootView, id);
      if (createActivityInvalidCheckboxAmount == null) {
        break missingId;
      }

      id = R.id.create_activity_multiple_items_container;
      LinearLayout createActivityMultipleItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (createActivityMultipleItemsContainer == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the bound root is not a RelativeLayout.
      return new AmountMultipleAmountParentViewBinding((RelativeLayout) rootView,
          createActivityInvalidCheckboxAmount, createActivityMultipleItemsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
