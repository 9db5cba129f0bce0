/*
 * Binds the image dialog layout, whose root is a ScrollView, to typed references for its
 * container, image view and optional text view. Either inflate overload inflates the layout and
 * ends in bind, or a caller can pass an already inflated root straight to bind. Bind looks up each
 * child by id and throws if one is absent, so a returned binding always holds all three views.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class ImageDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout imageDialogContainer;

  @NonNull
  public final ImageView imageDialogImageview;

  @NonNull
  public final TextView imageDialogOptionalTextview;

  private ImageDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout imageDialogContainer, @NonNull ImageView imageDialogImageview,
      @NonNull TextView imageDialogOptionalTextview) {
    this.rootView = rootView;
    this.imageDialogContainer = imageDialogContainer;
    this.imageDialogImageview = imageDialogImageview;
    this.imageDialogOptionalTextview = imageDialogOptionalTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the view. The view is attached explicitly below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Children are checked in the order container, image view, text view. The first one not found
    // leaves the block with id still set to it, so if only the text view is missing, the message
    // names image_dialog_optional_textview.
    missingId: {
      id = R.id.image_dialog_container;
      LinearLayout imageDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogContainer == null) {
        break missingId;
      }

      id = R.id.image_dialog_imageview;
      ImageView imageDialogImageview = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogImageview == null) {
        break missingId;
      }

      id = R.id.image_dialog_optional_textview;
      TextView imageDialogOptionalTextview = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogOptionalTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ScrollView.
      return new ImageDialogBinding((ScrollView) rootView, imageDialogContainer,
          imageDialogImageview, imageDialogOptionalTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
