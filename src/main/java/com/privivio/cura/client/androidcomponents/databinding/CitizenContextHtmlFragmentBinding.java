/*
 * Binds the citizen_context_html_fragment layout: a NestedScrollView root holding a WebView. bind
 * finds the WebView by id within the root and throws with that id's resource name if it is absent.
 * No page content is loaded here.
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

public final class CitizenContextHtmlFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The one required child; it is returned as found, with no settings applied by this class.
   */
  @NonNull
  public final WebView htmlWebView;

  private CitizenContextHtmlFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView htmlWebView) {
    this.rootView = rootView;
    this.htmlWebView = htmlWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenContextHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenContextHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.citizen_context_html_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenContextHtmlFragmentBinding bind(@NonNull View rootView) {
    // The required child is looked up; on a miss, id holds the one not found.
    int id;
    // On success the block returns. Reaching the code after it means the WebView lookup broke out,
    // and id still holds R.id.html_web_view.
    missingId: {
      id = R.id.html_web_view;
      WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      return new CitizenContextHtmlFragmentBinding((NestedScrollView) rootView, htmlWebView);
    }
    // Converts the id to its package:type/entry name for the message; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
