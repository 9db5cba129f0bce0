/*
 * Binds the item_booking_group_session_details layout to typed final fields: an EditText, two
 * DateAndTimePicker widgets and a CuraCheckbox besides plain TextViews. inflate creates the view
 * tree and hands it to bind, which looks up the eight required children under the root in a fixed
 * order. The binding is built only when all of them are present; the first absent id stops the
 * search with a NullPointerException that names it. The fields are assigned once in the private
 * constructor, and the object holds no other state.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class ItemBookingGroupSessionDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot, which keeps the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText groupSessionBookingItemDetailsComment;

  @NonNull
  public final TextView groupSessionBookingItemDetailsDates;

  @NonNull
  public final TextView groupSessionBookingItemDetailsDescription;

  @NonNull
  public final DateAndTimePicker groupSessionBookingItemDetailsEndDate;

  @NonNull
  public final DateAndTimePicker groupSessionBookingItemDetailsStartDate;

  @NonNull
  public final CuraCheckbox groupSessionNeedForTranslator;

  @NonNull
  public final TextView groupSessionNeedForTranslatorLabel;

  @NonNull
  public final TextView groupSessionNeedForTranslatorText;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private ItemBookingGroupSessionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText groupSessionBookingItemDetailsComment,
      @NonNull TextView groupSessionBookingItemDetailsDates,
      @NonNull TextView groupSessionBookingItemDetailsDescription,
      @NonNull DateAndTimePicker groupSessionBookingItemDetailsEndDate,
      @NonNull DateAndTimePicker groupSessionBookingItemDetailsStartDate,
      @NonNull CuraCheckbox groupSessionNeedForTranslator,
      @NonNull TextView groupSessionNeedForTranslatorLabel,
      @NonNull TextView groupSessionNeedForTranslatorText) {
    this.rootView = rootView;
    this.groupSessionBookingItemDetailsComment = groupSessionBookingItemDetailsComment;
    this.groupSessionBookingItemDetailsDates = groupSessionBookingItemDetailsDates;
    this.groupSessionBookingItemDetailsDescription = groupSessionBookingItemDetailsDescription;
    this.groupSessionBookingItemDetailsEndDate = groupSessionBookingItemDetailsEndDate;
    this.groupSessionBookingItemDetailsStartDate = groupSessionBookingItemDetailsStartDate;
    this.groupSessionNeedForTranslator = groupSessionNeedForTranslator;
    this.groupSessionNeedForTranslatorLabel = groupSessionNeedForTranslatorLabel;
    this.groupSessionNeedForTranslatorText = groupSessionNeedForTranslatorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingGroupSessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingGroupSessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_group_session_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingGroupSessionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_session_booking_item_details_comment;
      EditText groupSessionBookingItemDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemDetailsComment == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_details_dates;
      TextView groupSessionBookingItemDetailsDates = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemDetailsDates == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_details_description;
      TextView groupSessionBookingItemDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemDetailsDescription == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_details_end_date;
      // The end picker is looked up before the start picker; when both are missing, this order
      // decides which id the exception reports.
      DateAndTimePicker groupSessionBookingItemDetailsEndDate = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemDetailsEndDate == null) {
        break missingId;
      }

      id = R.id.group_session_booking_item_details_start_date;
      DateAndTimePicker groupSessionBookingItemDetailsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionBookingItemDetailsStartDate == null) {
        break missingId;
      }

      id = R.id.group_session_need_for_translator;
      CuraCheckbox groupSessionNeedForTranslator = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionNeedForTranslator == null) {
        break missingId;
      }

      id = R.id.group_session_need_for_translator_label;
      TextView groupSessionNeedForTranslatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionNeedForTranslatorLabel == null) {
        break missingId;
      }

      id = R.id.group_session_need_for_translator_text;
      TextView groupSessionNeedForTranslatorText = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionNeedForTranslatorText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws a ClassCastException for any other view
      // type.
      return new ItemBookingGroupSessionDetailsBinding((RelativeLayout) rootView,
          groupSessionBookingItemDetailsComment, groupSessionBookingItemDetailsDates,
          groupSessionBookingItemDetailsDescription, groupSessionBookingItemDetailsEndDate,
          groupSessionBookingItemDetailsStartDate, groupSessionNeedForTranslator,
          groupSessionNeedForTranslatorLabel, groupSessionNeedForTranslatorText);
    }
    // Reached only by a break, so id holds the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
