/*
 * Binds the activity_attachment_capture_audio layout, whose root is a ProtectionLayout and which
 * has no looked-up children. bind casts the root once and stores it both as the private root
 * returned by getRoot and as the public protectionLayout field. inflate creates the view and
 * passes it on to bind.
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
public final class ActivityAttachmentCaptureAudioBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  /**
   * The same object as rootView, because bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityAttachmentCaptureAudioBinding(@NonNull ProtectionLayout rootView,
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
  public static ActivityAttachmentCaptureAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentCaptureAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the returned view is the inflated root and not the parent.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attachment_capture_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentCaptureAudioBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the layout's root is not a ProtectionLayout.
    ProtectionLayout protectionLayout = (ProtectionLayout) rootView;
    return new ActivityAttachmentCaptureAudioBinding((ProtectionLayout) rootView, protectionLayout);
  }
}
