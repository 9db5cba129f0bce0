/*
 * Binds the amount_simple_type layout, whose root is a FloatingLabelView that also serves as
 * createActivityAmountType, with one EditText below it. inflate creates the tree and hands it to
 * bind, which needs only the EditText lookup to succeed before calling the private constructor. If
 * that lookup fails, bind throws with the view's resource name.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class AmountSimpleTypeBinding implements ViewBinding {
  /**
   * Same object as createActivityAmountType; bind passes the cast root for both.
   */
  @NonNull
  private final FloatingLabelView rootView;

  @NonNull
  public final FloatingLabelView createActivityAmountType;

  @NonNull
  public final EditText createActivityAmountTypeValue;

  private AmountSimpleTypeBinding(@NonNull FloatingLabelView rootView,
      @NonNull FloatingLabelView createActivityAmountType,
      @NonNull EditText createActivityAmountTypeValue) {
    this.rootView = rootView;
    this.createActivityAmountType = createActivityAmountType;
    this.createActivityAmountTypeValue = createActivityAmountTypeValue;
  }

  @NonNull
  @Override
  public FloatingLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountSimpleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountSimpleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FloatingLabelView root that bind casts;
    // attaching is done by hand when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.amount_simple_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountSimpleTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast, as findChildViewById looks only below it; a root of another
      // type raises ClassCastException.
      FloatingLabelView createActivityAmountType = (FloatingLabelView) rootView;

      id = R.id.create_activity_amount_type_value;
      // Searched among the root's children, so the value field must sit inside the
      // FloatingLabelView root for bind to succeed.
      EditText createActivityAmountTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (createActivityAmountTypeValue == null) {
        break missingId;
      }

      return new AmountSimpleTypeBinding((FloatingLabelView) rootView, createActivityAmountType,
          createActivityAmountTypeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
