/*
 * Binds the week_day_picker_popup layout, whose root LinearLayout is itself the popup list: bind
 * looks up no child IDs and stores that one view both as the root and as weekPickerPopupList.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;

public final class WeekDayPickerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout weekPickerPopupList;

  private WeekDayPickerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout weekPickerPopupList) {
    this.rootView = rootView;
    this.weekPickerPopupList = weekPickerPopupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayPickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayPickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_day_picker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayPickerPopupBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the ID lookups other bindings use, so a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts apply to the same object, so both fields refer to one view; a root that is not a
    // LinearLayout fails with a ClassCastException.
    return new WeekDayPickerPopupBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
