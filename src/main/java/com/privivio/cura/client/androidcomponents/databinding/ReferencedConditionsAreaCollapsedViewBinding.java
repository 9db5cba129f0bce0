/*
 * Wraps the referenced_conditions_area_collapsed_view layout, whose root LinearLayout is also
 * exposed as compactList. inflate builds the layout and passes it to bind. bind performs no child
 * lookups and simply casts the root, so both fields always refer to the same view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ReferencedConditionsAreaCollapsedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the one cast view for both.
   */
  @NonNull
  public final LinearLayout compactList;

  private ReferencedConditionsAreaCollapsedViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout compactList) {
    this.rootView = rootView;
    this.compactList = compactList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsAreaCollapsedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsAreaCollapsedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referenced_conditions_area_collapsed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsAreaCollapsedViewBinding bind(@NonNull View rootView) {
    // An explicit check despite the NonNull annotation, because the annotation does not stop a
    // null at run time. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout fails here with ClassCastException.
    LinearLayout compactList = (LinearLayout) rootView;

    return new ReferencedConditionsAreaCollapsedViewBinding((LinearLayout) rootView, compactList);
  }
}
