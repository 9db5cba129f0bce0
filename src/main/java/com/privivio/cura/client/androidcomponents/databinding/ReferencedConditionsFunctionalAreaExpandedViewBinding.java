/*
 * Binds the expanded functional-area layout, where the root LinearLayout doubles as the expanded
 * list. No child IDs are looked up: bind only checks the root for null and stores the same view
 * under both the private root and expandedList.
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

/**
 * A view binding for the referenced_conditions_functional_area_expanded_view.xml view
 */
public final class ReferencedConditionsFunctionalAreaExpandedViewBinding implements ViewBinding {
  /**
   * Holds the same object as expandedList; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
     * The linear layout used for the expanded view.
     */
  @NonNull
  public final LinearLayout expandedList;

  private ReferencedConditionsFunctionalAreaExpandedViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandedList) {
    this.rootView = rootView;
    this.expandedList = expandedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsFunctionalAreaExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsFunctionalAreaExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached, with parent used only for layout parameters; the optional attach
    // below calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.referenced_conditions_functional_area_expanded_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsFunctionalAreaExpandedViewBinding bind(@NonNull View rootView) {
    // A null root fails here with an explicit message, because the NonNull annotation alone does
    // not stop a null from arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself instead of searching for a child means views added to expandedList
    // land directly in the root; a root that is not a LinearLayout fails with ClassCastException.
    LinearLayout expandedList = (LinearLayout) rootView;

    return new ReferencedConditionsFunctionalAreaExpandedViewBinding((LinearLayout) rootView,
        expandedList);
  }
}
