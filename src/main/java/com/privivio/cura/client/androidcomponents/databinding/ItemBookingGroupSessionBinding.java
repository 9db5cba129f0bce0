/*
 * Binds the item_booking_group_session layout to one final, typed field per view it needs, so
 * calling code reads those views without looking them up itself. Both inflate overloads build the
 * view tree and end in bind, which finds the thirteen required children under the root in a fixed
 * order. It then passes them, with the root cast to RelativeLayout, to the private constructor. A
 * binding exists only when every required view was found; otherwise bind throws a
 * NullPointerException naming the first missing id. The object holds no other state, and its
 * fields never change after construction.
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

public final class ItemBookingGroupSessionBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as RelativeLayout
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupSessionBookingEmptyNextDate;

  @NonNull
  public final LinearLayout groupSessionBookingItemColoumn1;

  @NonNull
  public final LinearLayout groupSessionBookingItemColoumn2;

  @NonNull
  public final TextView groupSessionBookingItemLastDate;

  @NonNull
  public final TextView groupSessionBookingItemLastDateLabel;

  @NonNull
  public final TextView groupSessionBookingItemName;

  @NonNull
  public final TextView groupSessionBookingItemNextDate;

  @NonNull
  public final TextView groupSessionBookingItemNextDateLabel;

  @NonNull
  public final TextView groupSessionBookingItemNoOccurrences;

  @NonNull
  public final TextView groupSessionBookingItemNoOccurrencesLabel;

  @NonNull
  public final TextView groupSessionBookingItemNumberOfParticipants;

  @NonNull
  public final TextView groupSessionBookingItemSupplier;

  @NonNull
  public final TextView groupSessionBookingItemSupplierLabel;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check;
   * this is what makes the NonNull annotations on the public fields hold.
   */
  private ItemBookingGroupSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupSessionBookingEmptyNextDate,
      @NonNull LinearLayout groupSessionBookingItemColoumn1,
      @NonNull LinearLayout groupSessionBookingItemColoumn2,
      @NonNull TextView groupSessionBookingItemLastDate,
      @NonNull TextView groupSessionBookingItemLastDateLabel,
      @NonNull TextView groupSessionBookingItemName,
      @NonNull TextView groupSessionBookingItemNextDate,
      @NonNull TextView groupSessionBookingItemNextDateLabel,
      @NonNull TextView groupSessionBookingItemNoOccurrences,
      @NonNull TextView groupSessionBookingItemNoOccurrencesLabel,
      @NonNull TextView groupSessionBookingItemNumberOfParticipants,
      @NonNull TextView groupSessionBookingItemSupplier,
      @NonNull TextView groupSessionBookingItemSupplierLabel) {
    this.rootView = rootView;
    this.groupSessionBookingEmptyNextDate = groupSessionBookingEmptyNextDate;
    this.groupSessionBookingItemColoumn1 = groupSessionBookingItemColoumn1;
    this.groupSessionBookingItemColoumn2 = groupSessionBookingItemColoumn2;
    this.groupSessionBookingItemLastDate = groupSessionBookingItemLastDate;
    this.groupSessionBookingItemLastDateLabel = groupSessionBookingItemLastDateLabel;
    this.groupSessionBookingItemName = groupSessionBookingItemName;
    this.groupSessionBookingItemNextDate = groupSessionBookingItemNextDate;
    this.groupSessionBookingItemNextDateLabel = groupSessionBookingItemNextDateLabel;
    this.groupSessionBookingItemNoOccurrences = groupSessionBookingItemNoOccurrences;
    this.groupSessionBookingItemNoOccurrencesLabel = groupSessionBookingItemNoOccurrencesLabel;
    this.groupSessionBookingItemNumberOfParticipants = groupSessionBookingItemNumberOfParticipants;
    this.groupSessionBookingItemSupplier = groupSessionBookingItemSupplier;
    this.groupSessionBookingItemSupplierLabel = groupSessionBookingItemSupplierLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingGroupSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingGroupSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_group_session, parent, false);
    // addView appends the root as parent's last child, using the layout parameters produced by the
    // inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingGroupSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_session_booking_empty_next_date;
      TextView groupSessionBookingEmptyNextDate = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingEmptyNextDate == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_coloumn1;
      LinearLayout groupSessionBookingItemColoumn1 = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemColoumn1 == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_coloumn2;
      LinearLayout groupSessionBookingItemColoumn2 = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemColoumn2 == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_last_date;
      TextView groupSessionBookingItemLastDate = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemLastDate == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_last_date_label;
      TextView groupSessionBookingItemLastDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemLastDateLabel == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_name;
      TextView groupSessionBookingItemName = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemName == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_next_date;
      TextView groupSessionBookingItemNextDate = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemNextDate == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_next_date_label;
      TextView groupSessionBookingItemNextDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemNextDateLabel == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_no_occurrences;
      TextView groupSessionBookingItemNoOccurrences = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemNoOccurrences == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_no_occurrences_label;
      TextView groupSessionBookingItemNoOccurrencesLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemNoOccurrencesLabel == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_number_of_participants;
      TextView groupSessionBookingItemNumberOfParticipants = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemNumberOfParticipants == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_supplier;
      TextView groupSessionBookingItemSupplier = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemSupplier == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_supplier_label;
      TextView groupSessionBookingItemSupplierLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemSupplierLabel == null) {
        break missingId;
      }

      // The root is cast, not checked, so bind expects a RelativeLayout root; any other view type
      // fails here with a ClassCastException after all lookups have passed.
      return new ItemBookingGroupSessionBinding((RelativeLayout) rootView,
          groupSessionBookingEmptyNextDate, groupSessionBookingItemColoumn1,
          groupSessionBookingItemColoumn2, groupSessionBookingItemLastDate,
          groupSessionBookingItemLastDateLabel, groupSessionBookingItemName,
          groupSessionBookingItemNextDate, groupSessionBookingItemNextDateLabel,
          groupSessionBookingItemNoOccurrences, groupSessionBookingItemNoOccurrencesLabel,
          groupSessionBookingItemNumberOfParticipants, groupSessionBookingItemSupplier,
          groupSessionBookingItemSupplierLabel);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns that number into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
