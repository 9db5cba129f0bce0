/*
 * Binds the views of the group_session_delivery_overview_citizen_item layout to typed final
 * fields, so callers can reach them without repeated lookups. Callers either use inflate, which
 * inflates the layout, optionally attaches it and passes the new root on, or call bind directly on
 * a view that is already inflated. bind is the only caller of the private constructor. It looks up
 * twelve child ids in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The three-dot menu child is wrapped in its own
 * ThreeDotMenuBinding instead of being kept as a plain view.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

/**
 * Instances can only be created through bind, so every public field holds a view that was found
 * under the same root.
 */
public final class GroupSessionDeliveryOverviewCitizenItemBinding implements ViewBinding {
  /**
   * The same LinearLayout object that was passed to bind. It is private and reached only through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryInstructionsNoConsentGiven;

  @NonNull
  public final TextView groupSessionDeliveryCitizensDatesDates;

  @NonNull
  public final IconicsImageView groupSessionDeliveryOverviewCitizenItemAttendanceStatusIcon;

  @NonNull
  public final TextView groupSessionDeliveryOverviewCitizenItemBookedAppointments;

  @NonNull
  public final TextView groupSessionDeliveryOverviewCitizenItemCancelledLabel;

  @NonNull
  public final TextView groupSessionDeliveryOverviewCitizenItemComment;

  @NonNull
  public final IconicsImageView groupSessionDeliveryOverviewCitizenItemDeliveryInstructionIcon;

  @NonNull
  public final IconicsImageView groupSessionDeliveryOverviewCitizenItemDrivingArrangementsStatusIcon;

  @NonNull
  public final TextView groupSessionDeliveryOverviewCitizenItemParticipation;

  @NonNull
  public final IconicsImageView groupSessionDeliveryOverviewCitizenItemParticipationStatusIcon;

  @NonNull
  public final TextView groupSessionDeliveryOverviewCitizenItemRemarks;

  /**
   * Holds a nested binding built from the found child view. Callers reach the menu's inner views
   * through this object rather than through a raw View.
   */
  @NonNull
  public final ThreeDotMenuBinding groupSessionDeliveryOverviewCitizenItemThreeDotMenu;

  /**
   * The parameters follow the field order one to one. bind calls this only after every lookup
   * succeeded, so no field is ever left null.
   */
  private GroupSessionDeliveryOverviewCitizenItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryInstructionsNoConsentGiven,
      @NonNull TextView groupSessionDeliveryCitizensDatesDates,
      @NonNull IconicsImageView groupSessionDeliveryOverviewCitizenItemAttendanceStatusIcon,
      @NonNull TextView groupSessionDeliveryOverviewCitizenItemBookedAppointments,
      @NonNull TextView groupSessionDeliveryOverviewCitizenItemCancelledLabel,
      @NonNull TextView groupSessionDeliveryOverviewCitizenItemComment,
      @NonNull IconicsImageView groupSessionDeliveryOverviewCitizenItemDeliveryInstructionIcon,
      @NonNull IconicsImageView groupSessionDeliveryOverviewCitizenItemDrivingArrangementsStatusIcon,
      @NonNull TextView groupSessionDeliveryOverviewCitizenItemParticipation,
      @NonNull IconicsImageView groupSessionDeliveryOverviewCitizenItemParticipationStatusIcon,
      @NonNull TextView groupSessionDeliveryOverviewCitizenItemRemarks,
      @NonNull ThreeDotMenuBinding groupSessionDeliveryOverviewCitizenItemThreeDotMenu) {
    this.rootView = rootView;
    this.deliveryInstructionsNoConsentGiven = deliveryInstructionsNoConsentGiven;
    this.groupSessionDeliveryCitizensDatesDates = groupSessionDeliveryCitizensDatesDates;
    this.groupSessionDeliveryOverviewCitizenItemAttendanceStatusIcon = groupSessionDeliveryOverviewCitizenItemAttendanceStatusIcon;
    this.groupSessionDeliveryOverviewCitizenItemBookedAppointments = groupSessionDeliveryOverviewCitizenItemBookedAppointments;
    this.groupSessionDeliveryOverviewCitizenItemCancelledLabel = groupSessionDeliveryOverviewCitizenItemCancelledLabel;
    this.groupSessionDeliveryOverviewCitizenItemComment = groupSessionDeliveryOverviewCitizenItemComment;
    this.groupSessionDeliveryOverviewCitizenItemDeliveryInstructionIcon = groupSessionDeliveryOverviewCitizenItemDeliveryInstructionIcon;
    this.groupSessionDeliveryOverviewCitizenItemDrivingArrangementsStatusIcon = groupSessionDeliveryOverviewCitizenItemDrivingArrangementsStatusIcon;
    this.groupSessionDeliveryOverviewCitizenItemParticipation = groupSessionDeliveryOverviewCitizenItemParticipation;
    this.groupSessionDeliveryOverviewCitizenItemParticipationStatusIcon = groupSessionDeliveryOverviewCitizenItemParticipationStatusIcon;
    this.groupSessionDeliveryOverviewCitizenItemRemarks = groupSessionDeliveryOverviewCitizenItemRemarks;
    this.groupSessionDeliveryOverviewCitizenItemThreeDotMenu = groupSessionDeliveryOverviewCitizenItemThreeDotMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSessionDeliveryOverviewCitizenItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from any parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSessionDeliveryOverviewCitizenItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater create layout params for the
    // root from the parent without attaching it. Attaching is done by hand just below, so this
    // call returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.group_session_delivery_overview_citizen_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSessionDeliveryOverviewCitizenItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in place.
      // findChildViewById searches the children of rootView. If a view with this id exists but is
      // not a TextView, the assignment fails with a ClassCastException instead of the missing-view
      // error.
      id = R.id.delivery_instructions_no_consent_given;
      TextView deliveryInstructionsNoConsentGiven = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsNoConsentGiven == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_citizens_dates_dates;
      TextView groupSessionDeliveryCitizensDatesDates = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryCitizensDatesDates == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_attendance_status_icon;
      IconicsImageView groupSessionDeliveryOverviewCitizenItemAttendanceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemAttendanceStatusIcon == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_booked_appointments;
      TextView groupSessionDeliveryOverviewCitizenItemBookedAppointments = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemBookedAppointments == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_cancelled_label;
      TextView groupSessionDeliveryOverviewCitizenItemCancelledLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemCancelledLabel == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_comment;
      TextView groupSessionDeliveryOverviewCitizenItemComment = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemComment == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_delivery_instruction_icon;
      IconicsImageView groupSessionDeliveryOverviewCitizenItemDeliveryInstructionIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemDeliveryInstructionIcon == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_driving_arrangements_status_icon;
      IconicsImageView groupSessionDeliveryOverviewCitizenItemDrivingArrangementsStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemDrivingArrangementsStatusIcon == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_participation;
      TextView groupSessionDeliveryOverviewCitizenItemParticipation = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemParticipation == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_participation_status_icon;
      IconicsImageView groupSessionDeliveryOverviewCitizenItemParticipationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemParticipationStatusIcon == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_remarks;
      TextView groupSessionDeliveryOverviewCitizenItemRemarks = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemRemarks == null) {
        break missingId;
      }

      id = R.id.group_session_delivery_overview_citizen_item_three_dot_menu;
      // This child is looked up as a plain View because it is only handed on to
      // ThreeDotMenuBinding.bind, not stored directly.
      View groupSessionDeliveryOverviewCitizenItemThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionDeliveryOverviewCitizenItemThreeDotMenu == null) {
        break missingId;
      }
      // Turns the included menu view into its own binding, and that binding goes into the final
      // field.
      ThreeDotMenuBinding binding_groupSessionDeliveryOverviewCitizenItemThreeDotMenu = ThreeDotMenuBinding.bind(groupSessionDeliveryOverviewCitizenItemThreeDotMenu);

      // Reached only when all twelve lookups succeeded.
      return new GroupSessionDeliveryOverviewCitizenItemBinding((LinearLayout) rootView,
          deliveryInstructionsNoConsentGiven, groupSessionDeliveryCitizensDatesDates,
          groupSessionDeliveryOverviewCitizenItemAttendanceStatusIcon,
          groupSessionDeliveryOverviewCitizenItemBookedAppointments,
          groupSessionDeliveryOverviewCitizenItemCancelledLabel,
          groupSessionDeliveryOverviewCitizenItemComment,
          groupSessionDeliveryOverviewCitizenItemDeliveryInstructionIcon,
          groupSessionDeliveryOverviewCitizenItemDrivingArrangementsStatusIcon,
          groupSessionDeliveryOverviewCitizenItemParticipation,
          groupSessionDeliveryOverviewCitizenItemParticipationStatusIcon,
          groupSessionDeliveryOverviewCitizenItemRemarks,
          binding_groupSessionDeliveryOverviewCitizenItemThreeDotMenu);
    }
    // Reached only through a break, with id holding the first absent child. For example, if the
    // remarks view is missing, id is R.id.group_session_delivery_overview_citizen_item_remarks,
    // and getResourceName returns its full "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Any later missing ids surface only after this one is
    // fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
