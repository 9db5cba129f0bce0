/*
 * Binds a screen whose root is a NestedScrollView containing a LinearLayout that holds the status
 * history items. Both inflate methods build the tree and pass its root to bind. bind checks that
 * the item container is present, then stores it together with the root.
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

public final class HalthConditionGroupsStatusHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final NestedScrollView healthConditionOverviewScroll;

  @NonNull
  public final LinearLayout healthConfitionGroupsStatusHistoryItems;

  private HalthConditionGroupsStatusHistoryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView healthConditionOverviewScroll,
      @NonNull LinearLayout healthConfitionGroupsStatusHistoryItems) {
    this.rootView = rootView;
    this.healthConditionOverviewScroll = healthConditionOverviewScroll;
    this.healthConfitionGroupsStatusHistoryItems = healthConfitionGroupsStatusHistoryItems;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HalthConditionGroupsStatusHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalthConditionGroupsStatusHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but is not attached; it is added below only
    // when attachToParent is true, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.halth_condition_groups_status_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalthConditionGroupsStatusHistoryFragmentBinding bind(@NonNull View rootView) {
    // The scroll view is the root itself, so it is taken by casting rather than by an ID lookup. A
    // root of any other type throws ClassCastException here.
    NestedScrollView healthConditionOverviewScroll = (NestedScrollView) rootView;

    int id = R.id.health_confition_groups_status_history_items;
    LinearLayout healthConfitionGroupsStatusHistoryItems = ViewBindings.findChildViewById(rootView, id);
    if (healthConfitionGroupsStatusHistoryItems == null) {
      // With only one required child there is no labeled block, so a missing container is reported
      // at once by its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the same root a second time, so the private root field and the scroll field end up
    // pointing at one view.
    return new HalthConditionGroupsStatusHistoryFragmentBinding((NestedScrollView) rootView,
        healthConditionOverviewScroll, healthConfitionGroupsStatusHistoryItems);
  }
}
