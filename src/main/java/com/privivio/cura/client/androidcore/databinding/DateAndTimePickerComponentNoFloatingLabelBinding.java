/*
 * Inflates or wraps the date_and_time_picker_component_no_floating_label layout, whose root is a
 * TextInputLayout. bind looks up the edit text and the set-to-now icon by id and takes the layout
 * itself from the root. As a result, dateAndTimePickerLayout and getRoot return the same object. A
 * missing child aborts with a NullPointerException naming its id. A root of any other type fails
 * the cast before the icon is looked up.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;

public final class DateAndTimePickerComponentNoFloatingLabelBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final ClearableEditText dateAndTimePickerEdittext;

  @NonNull
  public final TextInputLayout dateAndTimePickerLayout;

  @NonNull
  public final IconicsImageView dateAndTimePickerSetToNowIcon;

  private DateAndTimePickerComponentNoFloatingLabelBinding(@NonNull TextInputLayout rootView,
      @NonNull ClearableEditText dateAndTimePickerEdittext,
      @NonNull TextInputLayout dateAndTimePickerLayout,
      @NonNull IconicsImageView dateAndTimePickerSetToNowIcon) {
    this.rootView = rootView;
    this.dateAndTimePickerEdittext = dateAndTimePickerEdittext;
    this.dateAndTimePickerLayout = dateAndTimePickerLayout;
    this.dateAndTimePickerSetToNowIcon = dateAndTimePickerSetToNowIcon;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateAndTimePickerComponentNoFloatingLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateAndTimePickerComponentNoFloatingLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is not attached here. Only the attachToParent branch adds it, and that
    // branch requires parent to be non-null.
    View root = inflater.inflate(R.layout.date_and_time_picker_component_no_floating_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateAndTimePickerComponentNoFloatingLabelBinding bind(@NonNull View rootView) {
    // The edit text is looked up first, then the icon. If both are missing, the message names the
    // edit text, because the first break stops any further lookups.
    int id;
    missingId: {
      id = R.id.date_and_time_picker_edittext;
      ClearableEditText dateAndTimePickerEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimePickerEdittext == null) {
        break missingId;
      }

      // The layout is the root view, so it is obtained by a cast rather than by an id lookup. This
      // cast runs between the two lookups.
      TextInputLayout dateAndTimePickerLayout = (TextInputLayout) rootView;

      id = R.id.date_and_time_picker_set_to_now_icon;
      IconicsImageView dateAndTimePickerSetToNowIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimePickerSetToNowIcon == null) {
        break missingId;
      }

      return new DateAndTimePickerComponentNoFloatingLabelBinding((TextInputLayout) rootView,
          dateAndTimePickerEdittext, dateAndTimePickerLayout, dateAndTimePickerSetToNowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
