/*
 * Exposes three TextView labels and three RadioButtons from the component_yes_no_unknown layout,
 * whose root is a LinearLayout. The inflate overloads inflate that layout and hand the root to
 * bind. bind resolves all six children by id and creates the binding through the private
 * constructor, or throws a NullPointerException naming the first id it cannot find.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ComponentYesNoUnknownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelNo;

  @NonNull
  public final TextView labelUnknown;

  @NonNull
  public final TextView labelYes;

  /**
   * Each RadioButton is bound on its own, and nothing in this class links the three, so keeping
   * only one checked is left to the layout or the caller.
   */
  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioUnknown;

  @NonNull
  public final RadioButton radioYes;

  private ComponentYesNoUnknownBinding(@NonNull LinearLayout rootView, @NonNull TextView labelNo,
      @NonNull TextView labelUnknown, @NonNull TextView labelYes, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioUnknown, @NonNull RadioButton radioYes) {
    this.rootView = rootView;
    this.labelNo = labelNo;
    this.labelUnknown = labelUnknown;
    this.labelYes = labelYes;
    this.radioNo = radioNo;
    this.radioUnknown = radioUnknown;
    this.radioYes = radioYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentYesNoUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller is responsible for adding
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentYesNoUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_yes_no_unknown, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentYesNoUnknownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Labels are checked before radio buttons, each group in no, unknown, yes order. If, for
      // example, both label_yes and radio_no are missing, only label_yes is reported.
      id = R.id.label_no;
      TextView labelNo = ViewBindings.findChildViewById(rootView, id);
      if (labelNo == null) {
        break missingId;
      }

      id = R.id.label_unknown;
      TextView labelUnknown = ViewBindings.findChildViewById(rootView, id);
      if (labelUnknown == null) {
        break missingId;
      }

      id = R.id.label_yes;
      TextView labelYes = ViewBindings.findChildViewById(rootView, id);
      if (labelYes == null) {
        break missingId;
      }

      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_unknown;
      RadioButton radioUnknown = ViewBindings.findChildViewById(rootView, id);
      if (radioUnknown == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with a ClassCastException at
      // this cast.
      return new ComponentYesNoUnknownBinding((LinearLayout) rootView, labelNo, labelUnknown,
          labelYes, radioNo, radioUnknown, radioYes);
    }
    // Reached only through a break; id holds the lookup that returned null, and its resource name
    // is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
