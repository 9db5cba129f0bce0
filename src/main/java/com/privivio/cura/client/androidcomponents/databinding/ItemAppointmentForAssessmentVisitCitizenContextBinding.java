/*
 * Binds the item_appointment_for_assessment_visit_citizen_context layout, whose root is a
 * RelativeLayout. bind looks up five child views by id. Three of them are kept as TextViews, while
 * the icon view and the menu view are each wrapped by calling their own binding's bind on the
 * found view. The inflate methods inflate the layout and route its root through bind, and the
 * first missing child ends binding with a NullPointerException naming its id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ContextCardItemTypeIconBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ItemAppointmentForAssessmentVisitCitizenContextBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout; bind casts its argument to this type at the return.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appointmentForAssessmentVisitCardItemCancelReason;

  @NonNull
  public final TextView appointmentForAssessmentVisitCardItemDescription;

  /**
   * Holds the binding that ContextCardItemTypeIconBinding.bind returned for the icon view, not the
   * view itself.
   */
  @NonNull
  public final ContextCardItemTypeIconBinding appointmentForAssessmentVisitCardItemIcon;

  /**
   * Holds the binding that ThreeDotMenuBinding.bind returned for the menu view, not the view
   * itself.
   */
  @NonNull
  public final ThreeDotMenuBinding appointmentForAssessmentVisitCardItemMenu;

  @NonNull
  public final TextView appointmentForAssessmentVisitCardItemPeriode;

  /**
   * Private; bind supplies every argument only after its null check has passed.
   */
  private ItemAppointmentForAssessmentVisitCitizenContextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appointmentForAssessmentVisitCardItemCancelReason,
      @NonNull TextView appointmentForAssessmentVisitCardItemDescription,
      @NonNull ContextCardItemTypeIconBinding appointmentForAssessmentVisitCardItemIcon,
      @NonNull ThreeDotMenuBinding appointmentForAssessmentVisitCardItemMenu,
      @NonNull TextView appointmentForAssessmentVisitCardItemPeriode) {
    this.rootView = rootView;
    this.appointmentForAssessmentVisitCardItemCancelReason = appointmentForAssessmentVisitCardItemCancelReason;
    this.appointmentForAssessmentVisitCardItemDescription = appointmentForAssessmentVisitCardItemDescription;
    this.appointmentForAssessmentVisitCardItemIcon = appointmentForAssessmentVisitCardItemIcon;
    this.appointmentForAssessmentVisitCardItemMenu = appointmentForAssessmentVisitCardItemMenu;
    this.appointmentForAssessmentVisitCardItemPeriode = appointmentForAssessmentVisitCardItemPeriode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemAppointmentForAssessmentVisitCitizenContextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentForAssessmentVisitCitizenContextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params here and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_appointment_for_assessment_visit_citizen_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentForAssessmentVisitCitizenContextBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookup order decides which id is reported when several are missing. For example, with both
    // the description and the menu absent, the break after the description lookup fires first, so
    // only the description id is named.
    missingId: {
      id = R.id.appointment_for_assessment_visit_card_item_cancel_reason;
      TextView appointmentForAssessmentVisitCardItemCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (appointmentForAssessmentVisitCardItemCancelReason == null) {
        break missingId;
      }

      id = R.id.appointment_for_assessment_visit_card_item_description;
      TextView appointmentForAssessmentVisitCardItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (appointmentForAssessmentVisitCardItemDescription == null) {
        break missingId;
      }

      id = R.id.appointment_for_assessment_visit_card_item_icon;
      View appointmentForAssessmentVisitCardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentForAssessmentVisitCardItemIcon == null) {
        break missingId;
      }
      // The icon is wrapped right after its null check, before the menu and period lookups run.
      ContextCardItemTypeIconBinding binding_appointmentForAssessmentVisitCardItemIcon = ContextCardItemTypeIconBinding.bind(appointmentForAssessmentVisitCardItemIcon);

      id = R.id.appointment_for_assessment_visit_card_item_menu;
      View appointmentForAssessmentVisitCardItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (appointmentForAssessmentVisitCardItemMenu == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_appointmentForAssessmentVisitCardItemMenu = ThreeDotMenuBinding.bind(appointmentForAssessmentVisitCardItemMenu);

      id = R.id.appointment_for_assessment_visit_card_item_periode;
      TextView appointmentForAssessmentVisitCardItemPeriode = ViewBindings.findChildViewById(rootView, id);
      if (appointmentForAssessmentVisitCardItemPeriode == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a RelativeLayout, and only after all five
      // lookups have succeeded.
      return new ItemAppointmentForAssessmentVisitCitizenContextBinding((RelativeLayout) rootView,
          appointmentForAssessmentVisitCardItemCancelReason,
          appointmentForAssessmentVisitCardItemDescription,
          binding_appointmentForAssessmentVisitCardItemIcon,
          binding_appointmentForAssessmentVisitCardItemMenu,
          appointmentForAssessmentVisitCardItemPeriode);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
