/*
 * Binds the fragment_forward_communication_as_html layout: a NestedScrollView root holding one
 * required WebView. inflate builds the tree, optionally attaches it to a parent, and passes it to
 * bind. bind throws a NullPointerException naming the id if the WebView is absent. getRoot returns
 * the scroll view.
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

public final class FragmentForwardCommunicationAsHtmlBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView forwardCommunicationAsHtml;

  private FragmentForwardCommunicationAsHtmlBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView forwardCommunicationAsHtml) {
    this.rootView = rootView;
    this.forwardCommunicationAsHtml = forwardCommunicationAsHtml;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardCommunicationAsHtmlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardCommunicationAsHtmlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams for the root, and false defers attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_forward_communication_as_html, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardCommunicationAsHtmlBinding bind(@NonNull View rootView) {
    int id = R.id.forward_communication_as_html;
    WebView forwardCommunicationAsHtml = ViewBindings.findChildViewById(rootView, id);
    if (forwardCommunicationAsHtml == null) {
      // The message names the resource through getResourceName rather than printing the bare
      // integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires a NestedScrollView root; any other root type throws ClassCastException
    // even after the WebView was found.
    return new FragmentForwardCommunicationAsHtmlBinding((NestedScrollView) rootView,
        forwardCommunicationAsHtml);
  }
}
