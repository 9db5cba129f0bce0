/*
 * Binds the nsp_document_as_html_fragment layout, a NestedScrollView root holding a WebView, to a
 * typed holder. The inflate overloads build the tree and pass the root to bind. Bind finds the
 * WebView by id among the root's children, then wraps both views through the private constructor.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class NspDocumentAsHtmlFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView nspDocumentAsHtml;

  private NspDocumentAsHtmlFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView nspDocumentAsHtml) {
    this.rootView = rootView;
    this.nspDocumentAsHtml = nspDocumentAsHtml;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NspDocumentAsHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, since false is passed to the
   * inflater. Attaching happens through addView afterwards, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static NspDocumentAsHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nsp_document_as_html_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The WebView lookup runs before the root cast, so a missing nsp_document_as_html is reported
   * even when the root is not a NestedScrollView; the cast can fail only once the lookup succeeds.
   */
  @NonNull
  public static NspDocumentAsHtmlFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.nsp_document_as_html;
      WebView nspDocumentAsHtml = ViewBindings.findChildViewById(rootView, id);
      if (nspDocumentAsHtml == null) {
        break missingId;
      }

      return new NspDocumentAsHtmlFragmentBinding((NestedScrollView) rootView, nspDocumentAsHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
