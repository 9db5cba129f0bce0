/*
 * Wraps the delegate_activity_fragment layout, whose root is a NestedScrollView, in a typed
 * holder: inflate builds the view tree and hands it to bind, which checks and casts the root.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class DelegateActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView createServiceParentLayout;

  private DelegateActivityFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView createServiceParentLayout) {
    this.rootView = rootView;
    this.createServiceParentLayout = createServiceParentLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, while parent still
    // supplies layout parameters; attaching happens by hand below.
    View root = inflater.inflate(R.layout.delegate_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateActivityFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is this view, so both fields hold the same object; a root of another type
    // fails here with ClassCastException.
    NestedScrollView createServiceParentLayout = (NestedScrollView) rootView;

    return new DelegateActivityFragmentBinding((NestedScrollView) rootView,
        createServiceParentLayout);
  }
}
