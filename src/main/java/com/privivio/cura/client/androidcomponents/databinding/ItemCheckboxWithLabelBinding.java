/*
 * Gives typed access to the views of the item_checkbox_with_label layout: a RelativeLayout root
 * holding a platform CheckBox and a TextView label. inflate produces the view tree and delegates
 * to bind, which resolves both children and returns a binding only when each is found; otherwise
 * it throws a NullPointerException naming the absent view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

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

import com.privivio.cura.client.androidcomponents.R;

public final class ItemCheckboxWithLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout checkboxWithLabel;

  @NonNull
  public final CheckBox checkboxWithLabelCheckbox;

  @NonNull
  public final TextView checkboxWithLabelLabel;

  private ItemCheckboxWithLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkboxWithLabel, @NonNull CheckBox checkboxWithLabelCheckbox,
      @NonNull TextView checkboxWithLabelLabel) {
    this.rootView = rootView;
    this.checkboxWithLabel = checkboxWithLabel;
    this.checkboxWithLabelCheckbox = checkboxWithLabelCheckbox;
    this.checkboxWithLabelLabel = checkboxWithLabelLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root, even when a parent
    // is given for layout params; attachment is done separately by addView.
    View root = inflater.inflate(R.layout.item_checkbox_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxWithLabelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      // Throws ClassCastException when the root is not a RelativeLayout, before any child is
      // looked up.
      RelativeLayout checkboxWithLabel = (RelativeLayout) rootView;

      id = R.id.checkbox_with_label_checkbox;
      CheckBox checkboxWithLabelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWithLabelCheckbox == null) {
        break missingId;
      }

      id = R.id.checkbox_with_label_label;
      TextView checkboxWithLabelLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWithLabelLabel == null) {
        break missingId;
      }

      return new ItemCheckboxWithLabelBinding((RelativeLayout) rootView, checkboxWithLabel,
          checkboxWithLabelCheckbox, checkboxWithLabelLabel);
    }
    // id holds the lookup that failed, e.g. R.id.checkbox_with_label_label when the checkbox was
    // found but the label was not, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
