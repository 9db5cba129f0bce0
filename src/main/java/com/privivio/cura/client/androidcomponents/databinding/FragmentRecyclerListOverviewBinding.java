/*
 * Wraps a layout whose root view is itself the overview RecyclerView. No child lookups are made,
 * and both fields point at the same object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentRecyclerListOverviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView; no separate child view is involved.
   */
  @NonNull
  public final RecyclerView overviewRecyclerList;

  private FragmentRecyclerListOverviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView overviewRecyclerList) {
    this.rootView = rootView;
    this.overviewRecyclerList = overviewRecyclerList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerListOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerListOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recycler_list_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerListOverviewBinding bind(@NonNull View rootView) {
    // Explicit check because the root is used directly instead of being searched. Without it, a
    // null root would pass the casts and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView overviewRecyclerList = (RecyclerView) rootView;

    return new FragmentRecyclerListOverviewBinding((RecyclerView) rootView, overviewRecyclerList);
  }
}
