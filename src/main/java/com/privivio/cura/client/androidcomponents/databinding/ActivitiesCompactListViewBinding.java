/*
 * Gives typed access to the activities_compact_list_view layout, which exposes no child views,
 * only its LinearLayout root. Callers inflate through either overload or bind an existing view.
 * Both routes end in the private constructor, which stores the root that getRoot returns.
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

public final class ActivitiesCompactListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitiesCompactListViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesCompactListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesCompactListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, so the view handed to bind is the root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.activities_compact_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesCompactListViewBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with the message "rootView" instead of passing
    // null on. A non-null view that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitiesCompactListViewBinding((LinearLayout) rootView);
  }
}
