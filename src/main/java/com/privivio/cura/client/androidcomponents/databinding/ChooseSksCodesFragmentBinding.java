/*
 * Binds the choose_sks_codes_fragment layout, whose root NestedScrollView is also exposed as
 * chooseSksCodesParentLayout. bind performs no id lookups, so the only failures are a null view or
 * a root of another type.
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

public final class ChooseSksCodesFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView, giving the root a public handle under its layout name; getRoot
   * and this field are interchangeable.
   */
  @NonNull
  public final NestedScrollView chooseSksCodesParentLayout;

  private ChooseSksCodesFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView chooseSksCodesParentLayout) {
    this.rootView = rootView;
    this.chooseSksCodesParentLayout = chooseSksCodesParentLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseSksCodesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSksCodesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_sks_codes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSksCodesFragmentBinding bind(@NonNull View rootView) {
    // An explicit null check, since @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken from the root itself by a cast instead of a lookup; any other root type throws
    // ClassCastException here.
    NestedScrollView chooseSksCodesParentLayout = (NestedScrollView) rootView;

    return new ChooseSksCodesFragmentBinding((NestedScrollView) rootView,
        chooseSksCodesParentLayout);
  }
}
