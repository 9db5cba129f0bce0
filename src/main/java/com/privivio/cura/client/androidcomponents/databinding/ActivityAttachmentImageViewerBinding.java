/*
 * Binds the activity_attachment_image_viewer layout: one required child, image, looked up by id,
 * plus the ProtectionLayout root. The root is stored twice, as the private value behind getRoot
 * and as the public protectionLayout field. inflate builds the view and passes it to bind, which
 * fails with a NullPointerException naming the image id if that view is absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

@SuppressWarnings("all")
public final class ActivityAttachmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityAttachmentImageViewerBinding(@NonNull ProtectionLayout rootView,
      @NonNull ImageView image, @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.image = image;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the new root as the returned value, while the parent still
    // supplies layout params. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attachment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // If the image lookup fails, control breaks out of this block and skips the return, continuing
    // to the error path after it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds. A root of the wrong type therefore
      // surfaces as ClassCastException only when image exists.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityAttachmentImageViewerBinding((ProtectionLayout) rootView, image,
          protectionLayout);
    }
    // Converts the failed id into its full resource name for the message, so a missing image view
    // is reported by its name and not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
