/*
 * Wraps the activity_attachment_video_audio_viewer layout, whose ProtectionLayout root is the only
 * view bound. bind casts the root once, and the one object is kept as the private root returned by
 * getRoot and as the public protectionLayout field. Both inflate overloads end by calling bind.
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
public final class ActivityAttachmentVideoAudioViewerBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the one cast root for both arguments.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityAttachmentVideoAudioViewerBinding(@NonNull ProtectionLayout rootView,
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
  public static ActivityAttachmentVideoAudioViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentVideoAudioViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, reaches bind. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attachment_video_audio_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentVideoAudioViewerBinding bind(@NonNull View rootView) {
    // A null view is refused here with the message "rootView", because @NonNull does not stop it
    // at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the layout root is a different type.
    ProtectionLayout protectionLayout = (ProtectionLayout) rootView;
    return new ActivityAttachmentVideoAudioViewerBinding((ProtectionLayout) rootView,
        protectionLayout);
  }
}
