/*
 * Binds the android_pdf_viewer layout: an image view for the current page between next and
 * previous page buttons, all under a RelativeLayout. inflate inflates the layout unattached, adds
 * it to the parent only when asked, then calls bind. bind finds the three children by id and
 * builds the instance only if all are present. Otherwise it throws a NullPointerException naming
 * the missing id, so the public fields are never null after construction.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class AndroidPdfViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button nextPdfPageButton;

  @NonNull
  public final ImageView pdfPageImage;

  @NonNull
  public final Button previousPdfPageButton;

  private AndroidPdfViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button nextPdfPageButton, @NonNull ImageView pdfPageImage,
      @NonNull Button previousPdfPageButton) {
    this.rootView = rootView;
    this.nextPdfPageButton = nextPdfPageButton;
    this.pdfPageImage = pdfPageImage;
    this.previousPdfPageButton = previousPdfPageButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AndroidPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndroidPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so bind always receives the layout's own root.
    // Attaching happens afterwards through addView, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.android_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndroidPdfViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: next_pdf_page_button, then pdf_page_image, then
    // previous_pdf_page_button. The first one absent is the one reported.
    missingId: {
      id = R.id.next_pdf_page_button;
      Button nextPdfPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPdfPageButton == null) {
        break missingId;
      }

      id = R.id.pdf_page_image;
      ImageView pdfPageImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfPageImage == null) {
        break missingId;
      }

      id = R.id.previous_pdf_page_button;
      Button previousPdfPageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPdfPageButton == null) {
        break missingId;
      }

      // Needs the layout's top view to be a RelativeLayout; any other root throws a
      // ClassCastException here.
      return new AndroidPdfViewerBinding((RelativeLayout) rootView, nextPdfPageButton, pdfPageImage,
          previousPdfPageButton);
    }
    // getResourceName expands the failing id into its full name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
