/*
 * Wraps the view tree of the referenced_conditions_overview_fragment layout, which has a
 * NestedScrollView root and a LinearLayout list inside it, and exposes both through typed final
 * fields. Callers get an instance from inflate, which builds the tree and passes it to bind, or
 * they call bind directly on a tree that already exists. bind checks the one required child and
 * throws straight away if it is absent, so a returned instance never holds a null field.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ReferencedConditionsOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView generalInformationOverviewScroll;

  @NonNull
  public final LinearLayout referencedConditionsOverviewList;

  private ReferencedConditionsOverviewFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView generalInformationOverviewScroll,
      @NonNull LinearLayout referencedConditionsOverviewList) {
    this.rootView = rootView;
    this.generalInformationOverviewScroll = generalInformationOverviewScroll;
    this.referencedConditionsOverviewList = referencedConditionsOverviewList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsOverviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsOverviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because an attached inflate returns the parent
    // instead of the new root, and bind would then cast the wrong view. The parent still supplies
    // the layout params. Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.referenced_conditions_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsOverviewFragmentBinding bind(@NonNull View rootView) {
    // findChildViewById skips the view it starts from, so a view that is the root itself is taken
    // by cast. A root that is not a NestedScrollView throws ClassCastException here, before the
    // list lookup runs.
    NestedScrollView generalInformationOverviewScroll = (NestedScrollView) rootView;

    LinearLayout referencedConditionsOverviewList = ViewBindings.findChildViewById(rootView, R.id.referenced_conditions_overview_list);
    // A layout without this id yields null. The thrown message carries the resource name, of the
    // form package:id/referenced_conditions_overview_list.
    if (referencedConditionsOverviewList == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.referenced_conditions_overview_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ReferencedConditionsOverviewFragmentBinding((NestedScrollView) rootView,
        generalInformationOverviewScroll, referencedConditionsOverviewList);
  }
}
