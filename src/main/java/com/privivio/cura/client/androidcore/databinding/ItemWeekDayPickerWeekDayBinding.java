/*
 * Binds one weekday entry of the week day picker: a RelativeLayout root holding a checkbox and a
 * name text view. Both inflate overloads inflate the layout and pass the root to bind. Bind looks
 * up the checkbox and then the name by id and throws, naming the id, if either is missing, so a
 * returned binding always carries both views alongside its root.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class ItemWeekDayPickerWeekDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox weekDayPickerPopupWeekdayCheckbox;

  @NonNull
  public final TextView weekDayPickerPopupWeekdayName;

  private ItemWeekDayPickerWeekDayBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox weekDayPickerPopupWeekdayCheckbox,
      @NonNull TextView weekDayPickerPopupWeekdayName) {
    this.rootView = rootView;
    this.weekDayPickerPopupWeekdayCheckbox = weekDayPickerPopupWeekdayCheckbox;
    this.weekDayPickerPopupWeekdayName = weekDayPickerPopupWeekdayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDayPickerWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDayPickerWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to build layout params. The view joins the parent below only
    // when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_week_day_picker_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDayPickerWeekDayBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The checkbox is looked up before the name. If both are missing, the message names
    // week_day_picker_popup_weekday_checkbox; if only the name is missing, it names
    // week_day_picker_popup_weekday_name.
    missingId: {
      id = R.id.week_day_picker_popup_weekday_checkbox;
      CheckBox weekDayPickerPopupWeekdayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (weekDayPickerPopupWeekdayCheckbox == null) {
        break missingId;
      }

      id = R.id.week_day_picker_popup_weekday_name;
      TextView weekDayPickerPopupWeekdayName = ViewBindings.findChildViewById(rootView, id);
      if (weekDayPickerPopupWeekdayName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemWeekDayPickerWeekDayBinding((RelativeLayout) rootView,
          weekDayPickerPopupWeekdayCheckbox, weekDayPickerPopupWeekdayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
