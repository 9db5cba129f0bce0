/*
 * Binds the edit_activity_subservice_item layout, whose root view is itself a CheckBox, to a small
 * holder object. inflate builds the view tree from the layout resource and passes it to bind,
 * which casts the root and wraps it, so rootView and subserviceCheckbox always refer to one and
 * the same CheckBox.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class EditActivitySubserviceItemBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox subserviceCheckbox;

  /**
   * Private, so instances come only from bind, which passes the same CheckBox for both arguments.
   */
  private EditActivitySubserviceItemBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox subserviceCheckbox) {
    this.rootView = rootView;
    this.subserviceCheckbox = subserviceCheckbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivitySubserviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivitySubserviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new CheckBox itself, not the parent, while
    // the parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.edit_activity_subservice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivitySubserviceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the layout's root is the CheckBox; a root of any other
    // type fails here with ClassCastException.
    CheckBox subserviceCheckbox = (CheckBox) rootView;

    return new EditActivitySubserviceItemBinding((CheckBox) rootView, subserviceCheckbox);
  }
}
