/*
 * Binds the week_day_picker layout, whose root is a FloatingLabelView wrapping one EditText.
 * Either inflate overload inflates the layout and hands the root to bind, which finds the EditText
 * by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class WeekDayPickerBinding implements ViewBinding {
  @NonNull
  private final FloatingLabelView rootView;

  @NonNull
  public final EditText weekPickerEditText;

  private WeekDayPickerBinding(@NonNull FloatingLabelView rootView,
      @NonNull EditText weekPickerEditText) {
    this.rootView = rootView;
    this.weekPickerEditText = weekPickerEditText;
  }

  @Override
  @NonNull
  public FloatingLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, not the parent; attaching,
    // when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.week_day_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.week_picker_edit_text;
      EditText weekPickerEditText = ViewBindings.findChildViewById(rootView, id);
      if (weekPickerEditText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind accepts only a view whose own type is
      // FloatingLabelView.
      return new WeekDayPickerBinding((FloatingLabelView) rootView, weekPickerEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
