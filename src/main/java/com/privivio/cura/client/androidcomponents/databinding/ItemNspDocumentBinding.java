/*
 * Binds the item_nsp_document layout, a LinearLayout root with two TextView children, to typed
 * fields. inflate creates the tree and passes the root to bind. bind finds both text views and
 * throws with the first missing ID's name. The nspDocumentItem field is the root itself, so it and
 * getRoot refer to the same view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemNspDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView nspDocumentCreation;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @Nullable
  public final LinearLayout nspDocumentItem;

  @Nullable
  public final TextView nspDocumentTitle;

  private ItemNspDocumentBinding(@NonNull LinearLayout rootView,
      @Nullable TextView nspDocumentCreation, @Nullable LinearLayout nspDocumentItem,
      @Nullable TextView nspDocumentTitle) {
    this.rootView = rootView;
    this.nspDocumentCreation = nspDocumentCreation;
    this.nspDocumentItem = nspDocumentItem;
    this.nspDocumentTitle = nspDocumentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNspDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView only after inflating unattached, so bind receives the layout root;
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemNspDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nsp_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNspDocumentBinding bind(@NonNull View rootView) {
    // Set before each search so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.nsp_document_creation;
      TextView nspDocumentCreation = ViewBindings.findChildViewById(rootView, id);
      if (nspDocumentCreation == null) {
        break missingId;
      }

      // The root carries this ID, so it is cast rather than searched for and cannot be reported
      // missing. A non-LinearLayout root throws ClassCastException here.
      LinearLayout nspDocumentItem = (LinearLayout) rootView;

      id = R.id.nsp_document_title;
      TextView nspDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (nspDocumentTitle == null) {
        break missingId;
      }

      return new ItemNspDocumentBinding((LinearLayout) rootView, nspDocumentCreation,
          nspDocumentItem, nspDocumentTitle);
    }
    // For example, a missing title gives a message ending in id/nsp_document_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
