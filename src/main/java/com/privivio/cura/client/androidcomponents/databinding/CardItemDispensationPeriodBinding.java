/*
 * Holds typed references to the seven required children of a card whose root is a RelativeLayout,
 * with the action menu wrapped in a nested binding. inflate creates the layout and may attach it
 * to a parent, then hands the root to bind, which checks each id in a fixed order and either
 * builds the instance or throws, naming the first id it could not find.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class CardItemDispensationPeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view found under the action menu id; its own views are reached
   * through it.
   */
  @NonNull
  public final ThreeDotMenuBinding actionMenu;

  /**
   * A LinearLayout distinct from actionMenu; both ids must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout actionMenuLayout;

  @NonNull
  public final LinearLayout medicationDispense;

  @NonNull
  public final TextView medicationDispenseAlert;

  @NonNull
  public final TextView medicationDispensePeriod;

  @NonNull
  public final TextView medicationDispenseStatus;

  @NonNull
  public final TextView medicationDispenseWarning;

  /**
   * Private, so only bind creates instances, and only once every lookup has passed.
   */
  private CardItemDispensationPeriodBinding(@NonNull RelativeLayout rootView,
      @NonNull ThreeDotMenuBinding actionMenu, @NonNull LinearLayout actionMenuLayout,
      @NonNull LinearLayout medicationDispense, @NonNull TextView medicationDispenseAlert,
      @NonNull TextView medicationDispensePeriod, @NonNull TextView medicationDispenseStatus,
      @NonNull TextView medicationDispenseWarning) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.actionMenuLayout = actionMenuLayout;
    this.medicationDispense = medicationDispense;
    this.medicationDispenseAlert = medicationDispenseAlert;
    this.medicationDispensePeriod = medicationDispensePeriod;
    this.medicationDispenseStatus = medicationDispenseStatus;
    this.medicationDispenseWarning = medicationDispenseWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemDispensationPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemDispensationPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; false keeps the root as the returned
    // view, and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item_dispensation_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException when the root
   * or a found view has an unexpected type.
   */
  @NonNull
  public static CardItemDispensationPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if the menu and any later view are both missing, the message names
      // action_menu.
      id = R.id.action_menu;
      View actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked.
      ThreeDotMenuBinding binding_actionMenu = ThreeDotMenuBinding.bind(actionMenu);

      id = R.id.action_menu_layout;
      LinearLayout actionMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuLayout == null) {
        break missingId;
      }

      id = R.id.medication_dispense;
      LinearLayout medicationDispense = ViewBindings.findChildViewById(rootView, id);
      if (medicationDispense == null) {
        break missingId;
      }

      id = R.id.medication_dispense_alert;
      TextView medicationDispenseAlert = ViewBindings.findChildViewById(rootView, id);
      if (medicationDispenseAlert == null) {
        break missingId;
      }

      id = R.id.medication_dispense_period;
      TextView medicationDispensePeriod = ViewBindings.findChildViewById(rootView, id);
      if (medicationDispensePeriod == null) {
        break missingId;
      }

      id = R.id.medication_dispense_status;
      TextView medicationDispenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (medicationDispenseStatus == null) {
        break missingId;
      }

      id = R.id.medication_dispense_warning;
      TextView medicationDispenseWarning = ViewBindings.findChildViewById(rootView, id);
      if (medicationDispenseWarning == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed.
      return new CardItemDispensationPeriodBinding((RelativeLayout) rootView, binding_actionMenu,
          actionMenuLayout, medicationDispense, medicationDispenseAlert, medicationDispensePeriod,
          medicationDispenseStatus, medicationDispenseWarning);
    }
    // Converts the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
