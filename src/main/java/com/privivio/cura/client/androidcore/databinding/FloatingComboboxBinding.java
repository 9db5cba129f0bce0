/*
 * Binds the floating combobox layout: a RelativeLayout root holding a CuraSpinner and a
 * FloatingLabelView. Inflating a new tree and binding an existing one both end in bind. bind finds
 * the spinner, then the label, by ID and throws naming the first one missing, so a returned
 * binding has both fields set.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FloatingComboboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CuraSpinner curaSpinner;

  @NonNull
  public final FloatingLabelView floatingLabelView;

  private FloatingComboboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CuraSpinner curaSpinner, @NonNull FloatingLabelView floatingLabelView) {
    this.rootView = rootView;
    this.curaSpinner = curaSpinner;
    this.floatingLabelView = floatingLabelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingComboboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingComboboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent to get layout params but does not attach. Attaching happens only
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.floating_combobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingComboboxBinding bind(@NonNull View rootView) {
    int id;
    // The spinner is checked first, so if both views are absent the exception names cura_spinner.
    // If only the label is absent it names floating_label_view.
    missingId: {
      id = R.id.cura_spinner;
      CuraSpinner curaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (curaSpinner == null) {
        break missingId;
      }

      id = R.id.floating_label_view;
      FloatingLabelView floatingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabelView == null) {
        break missingId;
      }

      return new FloatingComboboxBinding((RelativeLayout) rootView, curaSpinner, floatingLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
