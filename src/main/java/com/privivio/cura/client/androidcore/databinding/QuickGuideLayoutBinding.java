/*
 * Wraps the quick_guide_layout layout, holding only its ScrollView root and no child references.
 * The two inflate overloads differ only in whether a parent is supplied, and both finish in bind.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;

public final class QuickGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private QuickGuideLayoutBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the ScrollView itself. With attachToParent true the caller
    // must pass a non-null parent, which then receives the view through addView.
    View root = inflater.inflate(R.layout.quick_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickGuideLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuickGuideLayoutBinding((ScrollView) rootView);
  }
}
