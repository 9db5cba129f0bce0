/*
 * Inflates or wraps the control_dates_layout layout and exposes its two text views. Both inflate
 * overloads end in bind. bind finds each view by id under the LinearLayout root in a fixed order
 * and builds a binding only when both are present.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class ControlDatesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView controlDates;

  @NonNull
  public final TextView warningLabel;

  private ControlDatesLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView controlDates,
      @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.controlDates = controlDates;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlDatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlDatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_dates_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlDatesLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view.
    // For example, if control_dates is found but warning_label is not, the message names
    // warning_label.
    int id;
    missingId: {
      id = R.id.control_dates;
      TextView controlDates = ViewBindings.findChildViewById(rootView, id);
      if (controlDates == null) {
        break missingId;
      }

      id = R.id.warning_label;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      return new ControlDatesLayoutBinding((LinearLayout) rootView, controlDates, warningLabel);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
