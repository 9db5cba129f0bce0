/*
 * Wraps the infix search delimiter layout, which exposes no children, so the binding carries only
 * its root, typed as a plain View.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;

public final class InfixSearchDelimiterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private InfixSearchDelimiterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfixSearchDelimiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfixSearchDelimiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The view is
    // added to it afterwards, only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.infix_search_delimiter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfixSearchDelimiterBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is rejected here with a NullPointerException naming
    // rootView, so no binding is built without a root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InfixSearchDelimiterBinding(rootView);
  }
}
