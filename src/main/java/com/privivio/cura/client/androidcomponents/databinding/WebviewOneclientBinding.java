/*
 * Binds webview_oneclient, whose root is a ConstraintLayout, to a field for the WebView inside it.
 * inflate creates the tree and passes its root to bind. bind casts the root, looks up the WebView
 * among its children, and throws with the resource name if it is absent. The root is stored both
 * as rootView for getRoot and as main.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * Generated class from Android Jetpack ViewBinding.
 */
public final class WebviewOneclientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child, and is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView webviewOneclientView;

  private WebviewOneclientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull WebView webviewOneclientView) {
    this.rootView = rootView;
    this.main = main;
    this.webviewOneclientView = webviewOneclientView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewOneclientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewOneclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_oneclient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewOneclientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type throws ClassCastException
      // rather than the missing-ID error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.webview_oneclient_view;
      WebView webviewOneclientView = ViewBindings.findChildViewById(rootView, id);
      if (webviewOneclientView == null) {
        break missingId;
      }

      return new WebviewOneclientBinding((ConstraintLayout) rootView, main, webviewOneclientView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
