/*
 * Wraps the two text views of the item_gp_contact_point layout, a contact point type and its
 * value, in typed fields under a LinearLayout root. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds both views by id, type first, and throws a
 * NullPointerException naming the first one missing.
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

public final class ItemGpContactPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gpContactPointType;

  @NonNull
  public final TextView gpContactPointValue;

  private ItemGpContactPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gpContactPointType, @NonNull TextView gpContactPointValue) {
    this.rootView = rootView;
    this.gpContactPointType = gpContactPointType;
    this.gpContactPointValue = gpContactPointValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGpContactPointBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach yield a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGpContactPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is returned; it is added to parent only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_gp_contact_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGpContactPointBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; if both are missing,
    // gp_contact_point_type is the one reported.
    missingId: {
      id = R.id.gp_contact_point_type;
      TextView gpContactPointType = ViewBindings.findChildViewById(rootView, id);
      if (gpContactPointType == null) {
        break missingId;
      }

      id = R.id.gp_contact_point_value;
      TextView gpContactPointValue = ViewBindings.findChildViewById(rootView, id);
      if (gpContactPointValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemGpContactPointBinding((LinearLayout) rootView, gpContactPointType,
          gpContactPointValue);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
