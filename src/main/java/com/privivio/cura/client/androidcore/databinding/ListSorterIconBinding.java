/*
 * Wraps the list_sorter_icon layout, whose root is itself an IconicsImageView, so the binding
 * holds only that root view. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;

public final class ListSorterIconBinding implements ViewBinding {
  @NonNull
  private final IconicsImageView rootView;

  private ListSorterIconBinding(@NonNull IconicsImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public IconicsImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSorterIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSorterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_sorter_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSorterIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an IconicsImageView. A null
    // rootView is rejected above with a NullPointerException naming the parameter.
    return new ListSorterIconBinding((IconicsImageView) rootView);
  }
}
