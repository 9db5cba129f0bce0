/*
 * Holds typed references to a card layout with a RelativeLayout root and three required children,
 * with no nested bindings. inflate creates the layout and may attach it to a parent before passing
 * the root to bind, which checks each id in turn and either builds the instance or throws, naming
 * the first id it could not find.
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

public final class CardItemDosisBagDispensesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view under this id must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout medicationDosageBagDispenses;

  @NonNull
  public final TextView medicationDosageBagDispensesStatus;

  @NonNull
  public final TextView medicationDosageBagDispensesTitle;

  /**
   * Private, so only bind creates instances, after all three lookups pass.
   */
  private CardItemDosisBagDispensesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout medicationDosageBagDispenses,
      @NonNull TextView medicationDosageBagDispensesStatus,
      @NonNull TextView medicationDosageBagDispensesTitle) {
    this.rootView = rootView;
    this.medicationDosageBagDispenses = medicationDosageBagDispenses;
    this.medicationDosageBagDispensesStatus = medicationDosageBagDispensesStatus;
    this.medicationDosageBagDispensesTitle = medicationDosageBagDispensesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemDosisBagDispensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemDosisBagDispensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; false keeps the root as the returned
    // view, and addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.card_item_dosis_bag_dispenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if the root is
   * not a RelativeLayout.
   */
  @NonNull
  public static CardItemDosisBagDispensesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting the id before the lookup leaves the failing id after a break; if the status and
      // title views are both missing, the message names status, which is checked first.
      id = R.id.medication_dosage_bag_dispenses;
      LinearLayout medicationDosageBagDispenses = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagDispenses == null) {
        break missingId;
      }

      id = R.id.medication_dosage_bag_dispenses_status;
      TextView medicationDosageBagDispensesStatus = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagDispensesStatus == null) {
        break missingId;
      }

      id = R.id.medication_dosage_bag_dispenses_title;
      TextView medicationDosageBagDispensesTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationDosageBagDispensesTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded.
      return new CardItemDosisBagDispensesBinding((RelativeLayout) rootView,
          medicationDosageBagDispenses, medicationDosageBagDispensesStatus,
          medicationDosageBagDispensesTitle);
    }
    // Maps the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
