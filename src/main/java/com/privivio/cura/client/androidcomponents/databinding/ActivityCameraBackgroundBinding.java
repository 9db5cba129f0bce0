/*
 * Inflates the activity_camera_background layout, whose root is a single ImageView, and exposes
 * that same view both through getRoot and as cameraBackgroundImage. With no children to look up,
 * bind only rejects a null view and casts it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivityCameraBackgroundBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cameraBackgroundImage;

  private ActivityCameraBackgroundBinding(@NonNull ImageView rootView,
      @NonNull ImageView cameraBackgroundImage) {
    this.rootView = rootView;
    this.cameraBackgroundImage = cameraBackgroundImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBackgroundBinding bind(@NonNull View rootView) {
    // No id lookups happen here, and casting null would succeed, so this check is what stops a
    // null root from being stored and names it in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException; otherwise both
    // fields hold the same view.
    ImageView cameraBackgroundImage = (ImageView) rootView;

    return new ActivityCameraBackgroundBinding((ImageView) rootView, cameraBackgroundImage);
  }
}
