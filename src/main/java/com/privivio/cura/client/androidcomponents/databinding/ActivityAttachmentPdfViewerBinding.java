/*
 * Wraps the activity_attachment_pdf_viewer layout, whose root is a ProtectionLayout with no
 * children bound here. bind casts the root once, and the same object serves as the private root
 * behind getRoot and as the public protectionLayout field. Both inflate overloads finish by
 * calling bind.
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

@SuppressWarnings("all")
public final class ActivityAttachmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  /**
   * Refers to the same view as rootView; bind supplies the one cast root for both.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityAttachmentPdfViewerBinding(@NonNull ProtectionLayout rootView,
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
  public static ActivityAttachmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attaching here would make inflate return
    // the parent. Adding by hand needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attachment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentPdfViewerBinding bind(@NonNull View rootView) {
    // Explicit guard because the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProtectionLayout protectionLayout = (ProtectionLayout) rootView;
    return new ActivityAttachmentPdfViewerBinding((ProtectionLayout) rootView, protectionLayout);
  }
}
