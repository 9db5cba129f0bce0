/*
 * Binds the rate_editor_view layout, which is inflated straight into a caller-supplied parent
 * rather than producing a standalone root. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that parent. bind requires seven children: the
 * predefined-rate button, label and text, the rate editor and its label, the unit label, and the
 * CuraSpinner unit selector. Only the two-argument inflate exists, so a parent is always needed.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class RateEditorViewBinding implements ViewBinding {
  /**
   * The parent the layout was inflated into, or whatever view was passed to bind. It is typed as
   * plain View, so bind needs no cast and accepts any container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button rateEditorPickPredefinedRate;

  @NonNull
  public final FloatingLabelView rateEditorPredefinedRateLabel;

  @NonNull
  public final TextView rateEditorPredefinedRateText;

  @NonNull
  public final EditText rateEditorRate;

  @NonNull
  public final FloatingLabelView rateEditorRateLabel;

  @NonNull
  public final FloatingLabelView rateEditorRateUnitLabel;

  @NonNull
  public final CuraSpinner rateEditorUnit;

  private RateEditorViewBinding(@NonNull View rootView,
      @NonNull Button rateEditorPickPredefinedRate,
      @NonNull FloatingLabelView rateEditorPredefinedRateLabel,
      @NonNull TextView rateEditorPredefinedRateText, @NonNull EditText rateEditorRate,
      @NonNull FloatingLabelView rateEditorRateLabel,
      @NonNull FloatingLabelView rateEditorRateUnitLabel, @NonNull CuraSpinner rateEditorUnit) {
    this.rootView = rootView;
    this.rateEditorPickPredefinedRate = rateEditorPickPredefinedRate;
    this.rateEditorPredefinedRateLabel = rateEditorPredefinedRateLabel;
    this.rateEditorPredefinedRateText = rateEditorPredefinedRateText;
    this.rateEditorRate = rateEditorRate;
    this.rateEditorRateLabel = rateEditorRateLabel;
    this.rateEditorRateUnitLabel = rateEditorRateUnitLabel;
    this.rateEditorUnit = rateEditorUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RateEditorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the annotation at run time: a null parent fails here with the message "parent"
    // instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is then
    // called on parent rather than on a separate root.
    inflater.inflate(R.layout.rate_editor_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RateEditorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rate_editor_pick_predefined_rate;
      Button rateEditorPickPredefinedRate = ViewBindings.findChildViewById(rootView, id);
      if (rateEditorPickPredefinedRate == null) {
        break missingId;
      }

      id = R.id.rate_editor_predefined_rate_label;
      FloatingLabelView rateEditorPredefinedRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateEditorPredefinedRateLabel == null) {
        break missingId;
      }

      id = R.id.rate_editor_predefined_rate_text;
      TextView rateEditorPredefinedRateText = ViewBindings.findChildViewById(rootView, id);
      if (rateEditorPredefinedRateText == null) {
        break missingId;
      }

      id = R.id.rate_editor_rate;
      EditText rateEditorRate = ViewBindings.findChildViewById(rootView, id);
      if (rateEditorRate == null) {
        break missingId;
      }

      id = R.id.rate_editor_rate_label;
      FloatingLabelView rateEditorRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateEditorRateLabel == null) {
        break missingId;
      }

      id = R.id.rate_editor_rate_unit_label;
      FloatingLabelView rateEditorRateUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateEditorRateUnitLabel == null) {
        break missingId;
      }

      id = R.id.rate_editor_unit;
      CuraSpinner rateEditorUnit = ViewBindings.findChildViewById(rootView, id);
      if (rateEditorUnit == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view containing all seven ids can back this binding.
      return new RateEditorViewBinding(rootView, rateEditorPickPredefinedRate,
          rateEditorPredefinedRateLabel, rateEditorPredefinedRateText, rateEditorRate,
          rateEditorRateLabel, rateEditorRateUnitLabel, rateEditorUnit);
    }
    // Converts the failing lookup's id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
