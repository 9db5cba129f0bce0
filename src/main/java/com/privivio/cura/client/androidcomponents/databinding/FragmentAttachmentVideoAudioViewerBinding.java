/*
 * Binds a layout whose root is itself an ExoPlayer PlayerView, so bind looks up no children. It
 * casts the root and stores it as both rootView and videoAudioView, which therefore name the same
 * object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privivio.cura.client.androidcomponents.R;

public final class FragmentAttachmentVideoAudioViewerBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView videoAudioView;

  private FragmentAttachmentVideoAudioViewerBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView videoAudioView) {
    this.rootView = rootView;
    this.videoAudioView = videoAudioView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentVideoAudioViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentVideoAudioViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attachment_video_audio_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentVideoAudioViewerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding with
    // null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a PlayerView.
    PlayerView videoAudioView = (PlayerView) rootView;

    return new FragmentAttachmentVideoAudioViewerBinding((PlayerView) rootView, videoAudioView);
  }
}
