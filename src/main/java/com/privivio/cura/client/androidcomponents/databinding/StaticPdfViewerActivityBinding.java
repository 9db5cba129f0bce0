/*
 * Binds the static_pdf_viewer_activity layout, whose root is an androidx ProtectionLayout that is
 * also exposed as protectionLayout. bind does no child lookups, so it cannot fail on a missing id,
 * only on a null root or a root of another type.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class StaticPdfViewerActivityBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private StaticPdfViewerActivityBinding(@NonNull ProtectionLayout rootView,
      @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticPdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticPdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the view and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.static_pdf_viewer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticPdfViewerActivityBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is this field too, so getRoot() and protectionLayout return the same view.
    ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

    return new StaticPdfViewerActivityBinding((ProtectionLayout) rootView, protectionLayout);
  }
}
