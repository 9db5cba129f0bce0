/*
 * Wraps the pathway_details_activity layout, whose root is a CitizenContextHeaderLayout and which
 * exposes no child views, so binding is only a null check and a cast of that root. Callers either
 * inflate the layout through an inflate overload or pass an already inflated view to bind, and
 * both paths end in the same cast.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class PathwayDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private PathwayDetailsActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathwayDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathwayDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets a non-null parent supply layout params
    // without adding the view. The view is added afterwards only on request, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pathway_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathwayDetailsActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a CitizenContextHeaderLayout, for
    // example a view inflated from another layout.
    return new PathwayDetailsActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
