/*
 * Inflates the tree_picker_activity layout, or wraps an existing view, and exposes only its root
 * as a CitizenContextHeaderLayout, because no child views are bound.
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

/**
 * ViewBinding for tree_picker_activity.xml
 */
public final class TreePickerActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  /**
   * The root is the only state, so construction needs no lookups.
   */
  private TreePickerActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreePickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreePickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.tree_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreePickerActivityBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CitizenContextHeaderLayout throws ClassCastException here.
    return new TreePickerActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
