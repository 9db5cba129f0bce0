/*
 * Binds the earlyidentification_create_fragment layout, whose root is a NestedScrollView holding a
 * LinearLayout of categories. inflate creates the view tree and passes it to bind. bind looks up
 * the one child it needs and reuses the root for the scroll field, so callers get both the
 * container to fill and the view that scrolls.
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

public final class EarlyidentificationCreateFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout earlyidentificationCategoryList;

  /**
   * The same object as rootView, exposed under its own name; bind assigns it from the root by
   * cast.
   */
  @NonNull
  public final NestedScrollView earlyidentificationOverviewScroll;

  private EarlyidentificationCreateFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout earlyidentificationCategoryList,
      @NonNull NestedScrollView earlyidentificationOverviewScroll) {
    this.rootView = rootView;
    this.earlyidentificationCategoryList = earlyidentificationCategoryList;
    this.earlyidentificationOverviewScroll = earlyidentificationOverviewScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationCreateFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyidentificationCreateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params. Attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.earlyidentification_create_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationCreateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure is always for earlyidentification_category_list.
    missingId: {
      id = R.id.earlyidentification_category_list;
      LinearLayout earlyidentificationCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCategoryList == null) {
        break missingId;
      }

      // This cast runs after the lookup. A root that is not a NestedScrollView but does contain
      // the list therefore throws ClassCastException here, not the missing-view error.
      NestedScrollView earlyidentificationOverviewScroll = (NestedScrollView) rootView;

      return new EarlyidentificationCreateFragmentBinding((NestedScrollView) rootView,
          earlyidentificationCategoryList, earlyidentificationOverviewScroll);
    }
    // getResourceName renders the ID as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
