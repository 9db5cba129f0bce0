/*
 * Binds the audio capture layout to typed view references; its ConstraintLayout root holds three
 * IconicsImageView controls, a TextView and a Guideline. inflate builds the tree and hands its
 * root to bind. bind finds each child by id in a fixed order and gives up at the first one that is
 * absent. Otherwise it passes all five, with the cast root, to the private constructor.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class FragmentAttachmentCaptureAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconicsImageView attachmentCaptureAudioAccept;

  @NonNull
  public final IconicsImageView attachmentCaptureAudioRecord;

  @NonNull
  public final IconicsImageView attachmentCaptureAudioReject;

  @NonNull
  public final TextView attachmentCaptureAudioTime;

  @NonNull
  public final Guideline guideline;

  private FragmentAttachmentCaptureAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView attachmentCaptureAudioAccept,
      @NonNull IconicsImageView attachmentCaptureAudioRecord,
      @NonNull IconicsImageView attachmentCaptureAudioReject,
      @NonNull TextView attachmentCaptureAudioTime, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.attachmentCaptureAudioAccept = attachmentCaptureAudioAccept;
    this.attachmentCaptureAudioRecord = attachmentCaptureAudioRecord;
    this.attachmentCaptureAudioReject = attachmentCaptureAudioReject;
    this.attachmentCaptureAudioTime = attachmentCaptureAudioTime;
    this.guideline = guideline;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than as a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentCaptureAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachment off and calling addView afterwards keeps the returned root the
   * layout's own root, since LayoutInflater.inflate would return parent when attaching. parent is
   * still passed so the root's layout params are built for it. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentAttachmentCaptureAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attachment_capture_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentCaptureAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the view that was not found; only a run where every lookup
    // succeeds returns from inside the block.
    missingId: {
      id = R.id.attachment_capture_audio_accept;
      IconicsImageView attachmentCaptureAudioAccept = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCaptureAudioAccept == null) {
        break missingId;
      }

      id = R.id.attachment_capture_audio_record;
      IconicsImageView attachmentCaptureAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCaptureAudioRecord == null) {
        break missingId;
      }

      id = R.id.attachment_capture_audio_reject;
      IconicsImageView attachmentCaptureAudioReject = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCaptureAudioReject == null) {
        break missingId;
      }

      id = R.id.attachment_capture_audio_time;
      TextView attachmentCaptureAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCaptureAudioTime == null) {
        break missingId;
      }

      // The Guideline is required like the visible views, so a layout lacking it also makes bind
      // throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentAttachmentCaptureAudioBinding((ConstraintLayout) rootView,
          attachmentCaptureAudioAccept, attachmentCaptureAudioRecord, attachmentCaptureAudioReject,
          attachmentCaptureAudioTime, guideline);
    }
    // For example, a layout missing only the record icon gives a message with the full resource
    // name of R.id.attachment_capture_audio_record, since the accept icon was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
