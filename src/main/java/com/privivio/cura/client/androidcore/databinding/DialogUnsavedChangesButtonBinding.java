/*
 * Binds one button row of the unsaved-changes dialog: an icon, a text label and the LinearLayout
 * root, which is exposed a second time as the button layout. Both inflate overloads hand the tree
 * to bind. bind looks up the icon and the text by ID and throws with the name of the first missing
 * ID. The layout field comes from the root itself, not from a lookup.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;

public final class DialogUnsavedChangesButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView unsavedDialogButtonImage;

  /**
   * Same object as rootView, filled from the cast root in bind.
   */
  @NonNull
  public final LinearLayout unsavedDialogButtonLayout;

  @NonNull
  public final TextView unsavedDialogButtonText;

  private DialogUnsavedChangesButtonBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView unsavedDialogButtonImage,
      @NonNull LinearLayout unsavedDialogButtonLayout, @NonNull TextView unsavedDialogButtonText) {
    this.rootView = rootView;
    this.unsavedDialogButtonImage = unsavedDialogButtonImage;
    this.unsavedDialogButtonLayout = unsavedDialogButtonLayout;
    this.unsavedDialogButtonText = unsavedDialogButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsavedChangesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsavedChangesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params; addView does any attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unsaved_changes_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsavedChangesButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unsaved_dialog_button_image;
      IconicsImageView unsavedDialogButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (unsavedDialogButtonImage == null) {
        break missingId;
      }

      // Taken between the two lookups by casting the root, so it never leads to the missing-ID
      // path. A root that is not a LinearLayout throws ClassCastException here, after the image
      // was found and before the text is checked.
      LinearLayout unsavedDialogButtonLayout = (LinearLayout) rootView;

      id = R.id.unsaved_dialog_button_text;
      TextView unsavedDialogButtonText = ViewBindings.findChildViewById(rootView, id);
      if (unsavedDialogButtonText == null) {
        break missingId;
      }

      return new DialogUnsavedChangesButtonBinding((LinearLayout) rootView,
          unsavedDialogButtonImage, unsavedDialogButtonLayout, unsavedDialogButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
