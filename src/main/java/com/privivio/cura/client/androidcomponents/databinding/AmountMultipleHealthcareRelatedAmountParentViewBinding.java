/*
 * Binds the amount_multiple_healthcare_related_amount_parent_view layout to final fields for its
 * RelativeLayout root, a TextView and a LinearLayout container. Its fields and looked-up IDs match
 * those of AmountMultipleAmountParentViewBinding; only the inflated layout resource differs.
 * Construction runs from inflate to bind to the private constructor, and bind throws rather than
 * return a binding with a missing view.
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

public final class AmountMultipleHealthcareRelatedAmountParentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createActivityInvalidCheckboxAmount;

  @NonNull
  public final LinearLayout createActivityMultipleItemsContainer;

  private AmountMultipleHealthcareRelatedAmountParentViewBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView createActivityInvalidCheckboxAmount,
      @NonNull LinearLayout createActivityMultipleItemsContainer) {
    this.rootView = rootView;
    this.createActivityInvalidCheckboxAmount = createActivityInvalidCheckboxAmount;
    this.createActivityMultipleItemsContainer = createActivityMultipleItemsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountMultipleHealthcareRelatedAmountParentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the view comes back detached, and the inflater has no container
    // to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountMultipleHealthcareRelatedAmountParentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root instead of parent, and that root
    // is the view bind must cast.
    View root = inflater.inflate(R.layout.amount_multiple_healthcare_related_amount_parent_view, parent, false);
    // Needs a non-null parent when true, because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountMultipleHealthcareRelatedAmountParentViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id on the ID whose lookup failed, which the code after the block turns into
    // a resource name for the exception; the text view is checked first, so it is the one named if
    // both are absent.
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

      // A root that is not a RelativeLayout raises ClassCastException here.
      return new AmountMultipleHealthcareRelatedAmountParentViewBinding((RelativeLayout) rootView,
          createActivityInvalidCheckboxAmount, createActivityMultipleItemsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
