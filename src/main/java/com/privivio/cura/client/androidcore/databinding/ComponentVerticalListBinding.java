/*
 * Binds the component_vertical_list layout, a LinearLayout holding a RecyclerView and a text view.
 * inflate creates the layout and hands it to bind. bind looks up empty_label and then
 * vertical_list, and throws a NullPointerException naming the first one it cannot find.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class ComponentVerticalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final RecyclerView verticalList;

  private ComponentVerticalListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyLabel, @NonNull RecyclerView verticalList) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
    this.verticalList = verticalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent passed only for layout params. Attaching happens below only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVerticalListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, leaving id on the failed one for the message built after the
    // block.
    missingId: {
      id = R.id.empty_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.vertical_list;
      RecyclerView verticalList = ViewBindings.findChildViewById(rootView, id);
      if (verticalList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ComponentVerticalListBinding((LinearLayout) rootView, emptyLabel, verticalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
