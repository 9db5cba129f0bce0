/*
 * Binds the expanded_item_search_aids layout to typed fields: inflate creates the layout's root
 * view and passes it to bind, which finds three TextViews beneath a LinearLayout root and stores
 * them with the root in final fields. A caller may also call bind directly on a view already
 * inflated from that layout. Binding either returns a complete object or throws, naming the first
 * id it could not find.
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

public final class ExpandedItemSearchAidsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDetails;

  @NonNull
  public final TextView textViewLifeSpan;

  @NonNull
  public final TextView textViewServiceInterval;

  private ExpandedItemSearchAidsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDetails, @NonNull TextView textViewLifeSpan,
      @NonNull TextView textViewServiceInterval) {
    this.rootView = rootView;
    this.textViewDetails = textViewDetails;
    this.textViewLifeSpan = textViewLifeSpan;
    this.textViewServiceInterval = textViewServiceInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedItemSearchAidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedItemSearchAidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view rather than parent, while parent still
    // supplies layout params; attachToParent true needs a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.expanded_item_search_aids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedItemSearchAidsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out to the throw below; e.g. if text_view_life_span is absent,
    // text_view_service_interval is never searched and the message names the life-span id.
    missingId: {
      id = R.id.text_view_details;
      TextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.text_view_life_span;
      TextView textViewLifeSpan = ViewBindings.findChildViewById(rootView, id);
      if (textViewLifeSpan == null) {
        break missingId;
      }

      id = R.id.text_view_service_interval;
      TextView textViewServiceInterval = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceInterval == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another class throws ClassCastException only
      // after all three children are found.
      return new ExpandedItemSearchAidsBinding((LinearLayout) rootView, textViewDetails,
          textViewLifeSpan, textViewServiceInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
