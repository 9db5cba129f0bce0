/*
 * Inflates or wraps the date_and_time_picker_component layout and exposes its edit text,
 * set-to-now icon and floating label view as typed fields. Both inflate overloads funnel into
 * bind, which looks up the three ids under the LinearLayout root in a fixed order. The first id
 * that is not found stops the lookups and is named in a NullPointerException. A binding is
 * therefore built only when all three views are present.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class DateAndTimePickerComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText dateAndTimePickerEdittext;

  @NonNull
  public final IconicsImageView dateAndTimePickerSetToNowIcon;

  @NonNull
  public final FloatingLabelView dateAndTimePickerTextinputlayout;

  private DateAndTimePickerComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText dateAndTimePickerEdittext,
      @NonNull IconicsImageView dateAndTimePickerSetToNowIcon,
      @NonNull FloatingLabelView dateAndTimePickerTextinputlayout) {
    this.rootView = rootView;
    this.dateAndTimePickerEdittext = dateAndTimePickerEdittext;
    this.dateAndTimePickerSetToNowIcon = dateAndTimePickerSetToNowIcon;
    this.dateAndTimePickerTextinputlayout = dateAndTimePickerTextinputlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateAndTimePickerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateAndTimePickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout parameters can be derived from it. Attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.date_and_time_picker_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateAndTimePickerComponentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. For example, if the edit text and the icon are found
    // but the floating label view is not, the break leaves id at
    // date_and_time_picker_textinputlayout and that name is reported.
    int id;
    missingId: {
      id = R.id.date_and_time_picker_edittext;
      ClearableEditText dateAndTimePickerEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimePickerEdittext == null) {
        break missingId;
      }

      id = R.id.date_and_time_picker_set_to_now_icon;
      IconicsImageView dateAndTimePickerSetToNowIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimePickerSetToNowIcon == null) {
        break missingId;
      }

      id = R.id.date_and_time_picker_textinputlayout;
      FloatingLabelView dateAndTimePickerTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimePickerTextinputlayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DateAndTimePickerComponentBinding((LinearLayout) rootView, dateAndTimePickerEdittext, dateAndTimePickerSetToNowIcon, dateAndTimePickerTextinputlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
