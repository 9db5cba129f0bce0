/*
 * Wraps the referenced_conditions_area_expanded_view layout, whose root LinearLayout is also
 * exposed as expandedList. inflate builds the layout and passes it to bind. bind looks up no
 * children and casts the root once, so both fields always hold the same view.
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

public final class ReferencedConditionsAreaExpandedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the single cast view for both.
   */
  @NonNull
  public final LinearLayout expandedList;

  private ReferencedConditionsAreaExpandedViewBinding(@NonNull LinearLayout rootView,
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
  public static ReferencedConditionsAreaExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsAreaExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referenced_conditions_area_expanded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsAreaExpandedViewBinding bind(@NonNull View rootView) {
    // Checked by hand because the NonNull annotation is not enforced at run time. A null fails
    // here with the parameter name, not later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout fails here with ClassCastException.
    LinearLayout expandedList = (LinearLayout) rootView;

    return new ReferencedConditionsAreaExpandedViewBinding((LinearLayout) rootView, expandedList);
  }
}
