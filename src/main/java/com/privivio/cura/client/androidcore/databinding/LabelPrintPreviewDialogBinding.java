/*
 * Binds the label print preview dialog layout: a NestedScrollView root holding two image views
 * (the image and its placeholder), an amount edit text, and back and print buttons. The inflate
 * overloads inflate the layout and defer to bind. Bind looks up all five children by id in a fixed
 * order and throws on the first one missing, so any returned binding has every field set. The
 * image view id is the same resource id the image dialog binding uses, but each binding searches
 * only under its own root.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class LabelPrintPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageDialogImageview;

  @NonNull
  public final ImageView imageDialogImageviewPlaceholder;

  @NonNull
  public final EditText labelPrintPreviewAmountField;

  @NonNull
  public final Button labelPrintPreviewBackButton;

  @NonNull
  public final Button labelPrintPreviewPrintButton;

  private LabelPrintPreviewDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageDialogImageview, @NonNull ImageView imageDialogImageviewPlaceholder,
      @NonNull EditText labelPrintPreviewAmountField,
      @NonNull Button labelPrintPreviewBackButton, @NonNull Button labelPrintPreviewPrintButton) {
    this.rootView = rootView;
    this.imageDialogImageview = imageDialogImageview;
    this.imageDialogImageviewPlaceholder = imageDialogImageviewPlaceholder;
    this.labelPrintPreviewAmountField = labelPrintPreviewAmountField;
    this.labelPrintPreviewBackButton = labelPrintPreviewBackButton;
    this.labelPrintPreviewPrintButton = labelPrintPreviewPrintButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelPrintPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelPrintPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params for it.
    // The addView call below attaches the view only when attachToParent is true and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.label_print_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelPrintPreviewDialogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Five lookups run in order: image, placeholder, amount field, back button, print button. If
    // the first three are found but the back button is not, the block is left with id set to
    // label_print_preview_back_button and the print button is never looked up. The message then
    // names only the back button, even if both buttons are missing.
    missingId: {
      id = R.id.image_dialog_imageview;
      ImageView imageDialogImageview = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogImageview == null) {
        break missingId;
      }

      id = R.id.image_dialog_imageview_placeholder;
      ImageView imageDialogImageviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogImageviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.label_print_preview_amount_field;
      EditText labelPrintPreviewAmountField = ViewBindings.findChildViewById(rootView, id);
      if (labelPrintPreviewAmountField == null) {
        break missingId;
      }

      id = R.id.label_print_preview_back_button;
      Button labelPrintPreviewBackButton = ViewBindings.findChildViewById(rootView, id);
      if (labelPrintPreviewBackButton == null) {
        break missingId;
      }

      id = R.id.label_print_preview_print_button;
      Button labelPrintPreviewPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (labelPrintPreviewPrintButton == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new LabelPrintPreviewDialogBinding((NestedScrollView) rootView, imageDialogImageview,
          imageDialogImageviewPlaceholder, labelPrintPreviewAmountField,
          labelPrintPreviewBackButton, labelPrintPreviewPrintButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
