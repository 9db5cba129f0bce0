/*
 * Binds the collapsed functional-area layout, whose root LinearLayout is itself the compact list.
 * Inflating funnels into bind, which does no child lookups: it rejects a null root and uses that
 * same view both as the root and as compactList.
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
 * A view binding for the referenced_conditions_functional_area_collapsed_view.xml view
 */
public final class ReferencedConditionsFunctionalAreaCollapsedViewBinding implements ViewBinding {
  /**
   * Refers to the same object as compactList, so getRoot and compactList are two typed handles on
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
     * The linear layout used for the compact view.
     */
  @NonNull
  public final LinearLayout compactList;

  private ReferencedConditionsFunctionalAreaCollapsedViewBinding(@NonNull LinearLayout rootView,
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
  public static ReferencedConditionsFunctionalAreaCollapsedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsFunctionalAreaCollapsedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching, when requested, is done
    // below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.referenced_conditions_functional_area_collapsed_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsFunctionalAreaCollapsedViewBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so children added to compactList appear directly under the view
    // returned by getRoot; a root of any other type throws ClassCastException here.
    LinearLayout compactList = (LinearLayout) rootView;

    return new ReferencedConditionsFunctionalAreaCollapsedViewBinding((LinearLayout) rootView,
        compactList);
  }
}
