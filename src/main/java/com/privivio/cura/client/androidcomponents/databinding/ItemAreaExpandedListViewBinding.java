/*
 * Binds the item_area_expanded_list_view layout, whose only bound view is its root LinearLayout.
 * Inflation goes through the two inflate methods into bind, which finds no children and keeps the
 * same root both as rootView and as expandedList.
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

public final class ItemAreaExpandedListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandedList;

  private ItemAreaExpandedListViewBinding(@NonNull LinearLayout rootView,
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
  public static ItemAreaExpandedListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaExpandedListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_area_expanded_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaExpandedListViewBinding bind(@NonNull View rootView) {
    // A null cast would pass silently and produce a binding holding null, so null is rejected here
    // with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: expandedList and getRoot() are the same object, and any root that is not
    // a LinearLayout fails this cast with ClassCastException.
    LinearLayout expandedList = (LinearLayout) rootView;

    return new ItemAreaExpandedListViewBinding((LinearLayout) rootView, expandedList);
  }
}
