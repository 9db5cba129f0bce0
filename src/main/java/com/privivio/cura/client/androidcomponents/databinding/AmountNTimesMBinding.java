/*
 * Binds the amount_n_times_m layout, whose LinearLayout root holds two FloatingLabelView and two
 * EditText children exposed as final fields. inflate creates the view tree and passes it to bind.
 * bind checks four child IDs in turn and then builds the instance through the private constructor.
 * The root serves both as getRoot's result and as createActivityAmountItem. A missing child stops
 * bind with an exception naming its resource, so no partly filled binding is returned.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class AmountNTimesMBinding implements ViewBinding {
  /**
   * Same object as createActivityAmountItem, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createActivityAmountItem;

  @NonNull
  public final FloatingLabelView createActivityAmountType;

  @NonNull
  public final EditText createActivityAmountTypeDuration;

  @NonNull
  public final FloatingLabelView createActivityAmountTypeDurationLabel;

  @NonNull
  public final EditText createActivityAmountTypeValue;

  private AmountNTimesMBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createActivityAmountItem,
      @NonNull FloatingLabelView createActivityAmountType,
      @NonNull EditText createActivityAmountTypeDuration,
      @NonNull FloatingLabelView createActivityAmountTypeDurationLabel,
      @NonNull EditText createActivityAmountTypeValue) {
    this.rootView = rootView;
    this.createActivityAmountItem = createActivityAmountItem;
    this.createActivityAmountType = createActivityAmountType;
    this.createActivityAmountTypeDuration = createActivityAmountTypeDuration;
    this.createActivityAmountTypeDurationLabel = createActivityAmountTypeDurationLabel;
    this.createActivityAmountTypeValue = createActivityAmountTypeValue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountNTimesMBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; with a null parent the inflater has no container to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountNTimesMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.amount_n_times_m, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountNTimesMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than lookup because findChildViewById searches only below the root; a
      // root that is not a LinearLayout raises ClassCastException.
      LinearLayout createActivityAmountItem = (LinearLayout) rootView;

      // The four lookups run in this order and the first failure breaks out with id still set. For
      // example, if the duration field and the value field are both missing, only the duration
      // field's ID is reported.
      id = R.id.create_activity_amount_type;
      FloatingLabelView createActivityAmountType = ViewBindings.findChildViewById(rootView, id);
      if (createActivityAmountType == null) {
        break missingId;
      }

      id = R.id.create_activity_amount_type_duration;
      EditText createActivityAmountTypeDuration = ViewBindings.findChildViewById(rootView, id);
      if (createActivityAmountTypeDuration == null) {
        break missingId;
      }

      id = R.id.create_activity_amount_type_duration_label;
      FloatingLabelView createActivityAmountTypeDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (createActivityAmountTypeDurationLabel == null) {
        break missingId;
      }

      id = R.id.create_activity_amount_type_value;
      EditText createActivityAmountTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (createActivityAmountTypeValue == null) {
        break missingId;
      }

      return new AmountNTimesMBinding((LinearLayout) rootView, createActivityAmountItem,
          createActivityAmountType, createActivityAmountTypeDuration,
          createActivityAmountTypeDurationLabel, createActivityAmountTypeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
