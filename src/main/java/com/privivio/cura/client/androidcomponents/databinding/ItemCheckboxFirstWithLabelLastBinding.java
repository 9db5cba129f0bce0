/*
 * Holds typed references to the views of the item_checkbox_first_with_label_last layout. Either
 * inflate overload builds the view tree and passes its root to bind, and bind can also be called
 * on a root inflated elsewhere. bind casts the root to LinearLayout, looks up a CuraCheckbox and a
 * TextView beneath it, and throws with the missing view's resource name if either is absent, so a
 * returned binding has every field set.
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

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;

public final class ItemCheckboxFirstWithLabelLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxFirstWithLabelLast;

  @NonNull
  public final CuraCheckbox checkboxFirstWithLabelLastCheckbox;

  @NonNull
  public final TextView checkboxFirstWithLabelLastLabel;

  private ItemCheckboxFirstWithLabelLastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxFirstWithLabelLast,
      @NonNull CuraCheckbox checkboxFirstWithLabelLastCheckbox,
      @NonNull TextView checkboxFirstWithLabelLastLabel) {
    this.rootView = rootView;
    this.checkboxFirstWithLabelLast = checkboxFirstWithLabelLast;
    this.checkboxFirstWithLabelLastCheckbox = checkboxFirstWithLabelLastCheckbox;
    this.checkboxFirstWithLabelLastLabel = checkboxFirstWithLabelLastLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxFirstWithLabelLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxFirstWithLabelLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs. The parent still supplies layout params, and addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_checkbox_first_with_label_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxFirstWithLabelLastBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      LinearLayout checkboxFirstWithLabelLast = (LinearLayout) rootView;

      // id is assigned before each lookup so that a break leaves the id of the first view that was
      // not found; if both children are missing, only the checkbox is reported.
      id = R.id.checkbox_first_with_label_last_checkbox;
      CuraCheckbox checkboxFirstWithLabelLastCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFirstWithLabelLastCheckbox == null) {
        break missingId;
      }

      id = R.id.checkbox_first_with_label_last_label;
      TextView checkboxFirstWithLabelLastLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFirstWithLabelLastLabel == null) {
        break missingId;
      }

      return new ItemCheckboxFirstWithLabelLastBinding((LinearLayout) rootView, checkboxFirstWithLabelLast,
          checkboxFirstWithLabelLastCheckbox, checkboxFirstWithLabelLastLabel);
    }
    // For a root that lacks the label, id here is R.id.checkbox_first_with_label_last_label and
    // the message ends with its full name, in the form
    // package:id/checkbox_first_with_label_last_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
