/*
 * Binds a layout whose root is itself a WeekView, so no child lookup runs. bind casts that root
 * and stores it as both rootView and calendar, so getRoot and calendar return the same object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final WeekView rootView;

  @NonNull
  public final WeekView calendar;

  private FragmentCalendarBinding(@NonNull WeekView rootView, @NonNull WeekView calendar) {
    this.rootView = rootView;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public WeekView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from becoming a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a WeekView.
    WeekView calendar = (WeekView) rootView;

    return new FragmentCalendarBinding((WeekView) rootView, calendar);
  }
}
