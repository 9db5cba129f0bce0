/*
 * Wraps the help_on_demand_fragment_layout view tree and holds typed references to its
 * NestedScrollView root and its help_content TextView. Both inflate overloads end in bind, and
 * bind can also be called directly on a view tree that already exists. bind looks up the one
 * required child and throws at once if it is absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class HelpOnDemandFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView helpContent;

  private HelpOnDemandFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView helpContent) {
    this.rootView = rootView;
    this.helpContent = helpContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpOnDemandFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpOnDemandFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so inflate returns the layout's own root
    // rather than the parent, and the parent only supplies layout params; attaching is done by
    // hand below, so bind always gets the real root.
    View root = inflater.inflate(R.layout.help_on_demand_fragment_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpOnDemandFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.help_content;
      TextView helpContent = ViewBindings.findChildViewById(rootView, id);
      if (helpContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new HelpOnDemandFragmentLayoutBinding((NestedScrollView) rootView, helpContent);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
