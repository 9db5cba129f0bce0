/*
 * Binds a layout whose root is a NestedScrollView holding one required WebView. inflate builds the
 * tree and passes its root to bind, which returns the binding or throws NullPointerException
 * naming the missing id.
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

public final class FragmentMessageAsHtmlBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView messageAsHtml;

  private FragmentMessageAsHtmlBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView messageAsHtml) {
    this.rootView = rootView;
    this.messageAsHtml = messageAsHtml;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageAsHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageAsHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the layout's own root as the result.
    // Attaching follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_message_as_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageAsHtmlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_as_html;
      WebView messageAsHtml = ViewBindings.findChildViewById(rootView, id);
      if (messageAsHtml == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root; any other root type fails here with
      // ClassCastException after the WebView was found.
      return new FragmentMessageAsHtmlBinding((NestedScrollView) rootView, messageAsHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
