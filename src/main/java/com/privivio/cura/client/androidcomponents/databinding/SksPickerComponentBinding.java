/*
 * Binds the sks_picker_component layout, whose root LinearLayout is also exposed as
 * sksPickerComponentPicklist. bind does no child lookups, so it cannot fail on a missing id. It
 * fails only on a null root or one that is not a LinearLayout.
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

public final class SksPickerComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sksPickerComponentPicklist;

  private SksPickerComponentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sksPickerComponentPicklist) {
    this.rootView = rootView;
    this.sksPickerComponentPicklist = sksPickerComponentPicklist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SksPickerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SksPickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sks_picker_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SksPickerComponentBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so null is rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same LinearLayout, so views added to the picklist become direct
    // children of the root.
    LinearLayout sksPickerComponentPicklist = (LinearLayout) rootView;

    return new SksPickerComponentBinding((LinearLayout) rootView, sksPickerComponentPicklist);
  }
}
