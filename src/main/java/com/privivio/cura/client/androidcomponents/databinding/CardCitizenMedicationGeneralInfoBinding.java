/*
 * Binds the card_citizen_medication_general_info layout: a RelativeLayout root with seven required
 * children, namely an included three-dot menu, two TextViews and four LinearLayouts. Both inflate
 * overloads funnel into bind. bind looks the children up one by one in a fixed order, stops at the
 * first that is absent, and throws a NullPointerException with that id's resource name. The
 * included menu is exposed as its own ThreeDotMenuBinding rather than as a raw View, so callers
 * reach its children through that nested binding.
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

public final class CardCitizenMedicationGeneralInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThreeDotMenuBinding actionMenu;

  @NonNull
  public final TextView generalMedicationCardAdministration;

  @NonNull
  public final LinearLayout generalMedicationCardAdministrationContent;

  @NonNull
  public final TextView generalMedicationCardOrderingAndDelivering;

  @NonNull
  public final LinearLayout generalMedicationCardOrderingAndDeliveringContent;

  @NonNull
  public final LinearLayout medicationCitizenGeneralInfoCard;

  @NonNull
  public final LinearLayout medicationGeneralInfoMenu;

  private CardCitizenMedicationGeneralInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ThreeDotMenuBinding actionMenu,
      @NonNull TextView generalMedicationCardAdministration,
      @NonNull LinearLayout generalMedicationCardAdministrationContent,
      @NonNull TextView generalMedicationCardOrderingAndDelivering,
      @NonNull LinearLayout generalMedicationCardOrderingAndDeliveringContent,
      @NonNull LinearLayout medicationCitizenGeneralInfoCard,
      @NonNull LinearLayout medicationGeneralInfoMenu) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.generalMedicationCardAdministration = generalMedicationCardAdministration;
    this.generalMedicationCardAdministrationContent = generalMedicationCardAdministrationContent;
    this.generalMedicationCardOrderingAndDelivering = generalMedicationCardOrderingAndDelivering;
    this.generalMedicationCardOrderingAndDeliveringContent = generalMedicationCardOrderingAndDeliveringContent;
    this.medicationCitizenGeneralInfoCard = medicationCitizenGeneralInfoCard;
    this.medicationGeneralInfoMenu = medicationGeneralInfoMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent, so the root gets no layout params from a container and
   * is left unattached.
   */
  @NonNull
  public static CardCitizenMedicationGeneralInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCitizenMedicationGeneralInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // RelativeLayout. With true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.card_citizen_medication_general_info, parent, false);
    // When attachToParent is true, a non-null parent is required here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCitizenMedicationGeneralInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // action_menu is checked first, so if it and later views are all missing, the error names
      // action_menu. The order of these lookups decides which id gets reported.
      id = R.id.action_menu;
      View actionMenu = ViewBindings.findChildViewById(rootView, id);
      ThreeDotMenuBinding actionMenuBinding;
      if (actionMenu != null) {
        // Wraps the found view in its ThreeDotMenuBinding before the remaining lookups run.
        actionMenuBinding = ThreeDotMenuBinding.bind(actionMenu);
      } else {
        break missingId;
      }

      id = R.id.general_medication_card_administration;
      TextView generalMedicationCardAdministration = ViewBindings.findChildViewById(rootView, id);
      if (generalMedicationCardAdministration == null) {
        break missingId;
      }

      id = R.id.general_medication_card_administration_content;
      LinearLayout generalMedicationCardAdministrationContent = ViewBindings.findChildViewById(rootView, id);
      if (generalMedicationCardAdministrationContent == null) {
        break missingId;
      }

      id = R.id.general_medication_card_ordering_and_delivering;
      TextView generalMedicationCardOrderingAndDelivering = ViewBindings.findChildViewById(rootView, id);
      if (generalMedicationCardOrderingAndDelivering == null) {
        break missingId;
      }

      id = R.id.general_medication_card_ordering_and_delivering_content;
      LinearLayout generalMedicationCardOrderingAndDeliveringContent = ViewBindings.findChildViewById(rootView, id);
      if (generalMedicationCardOrderingAndDeliveringContent == null) {
        break missingId;
      }

      id = R.id.medication_citizen_general_info_card;
      LinearLayout medicationCitizenGeneralInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (medicationCitizenGeneralInfoCard == null) {
        break missingId;
      }

      id = R.id.medication_general_info_menu;
      LinearLayout medicationGeneralInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (medicationGeneralInfoMenu == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found. A wrong root type
      // therefore surfaces here as a ClassCastException rather than as a missing-id error.
      return new CardCitizenMedicationGeneralInfoBinding((RelativeLayout) rootView,
          actionMenuBinding, generalMedicationCardAdministration,
          generalMedicationCardAdministrationContent,
          generalMedicationCardOrderingAndDelivering,
          generalMedicationCardOrderingAndDeliveringContent, medicationCitizenGeneralInfoCard,
          medicationGeneralInfoMenu);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
