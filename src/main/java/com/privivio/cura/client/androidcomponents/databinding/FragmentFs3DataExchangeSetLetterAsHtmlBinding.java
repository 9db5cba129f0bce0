/*
 * Binds the fragment_fs3_data_exchange_set_letter_as_html layout: a NestedScrollView root
 * containing one required WebView. Both inflate overloads build the tree and pass it to bind. bind
 * either returns the binding or throws a NullPointerException that names the missing id. getRoot
 * returns the scroll view itself.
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

public final class FragmentFs3DataExchangeSetLetterAsHtmlBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView fs3DataExchangeSetLetterAsHtml;

  private FragmentFs3DataExchangeSetLetterAsHtmlBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView fs3DataExchangeSetLetterAsHtml) {
    this.rootView = rootView;
    this.fs3DataExchangeSetLetterAsHtml = fs3DataExchangeSetLetterAsHtml;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFs3DataExchangeSetLetterAsHtmlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFs3DataExchangeSetLetterAsHtmlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams for the root, and false leaves attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_fs3_data_exchange_set_letter_as_html, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFs3DataExchangeSetLetterAsHtmlBinding bind(@NonNull View rootView) {
    // id is kept in a local so the same value serves both the lookup and the error message.
    int id = R.id.fs3_data_exchange_set_letter_as_html;
    WebView fs3DataExchangeSetLetterAsHtml = ViewBindings.findChildViewById(rootView, id);
    if (fs3DataExchangeSetLetterAsHtml == null) {
      // The message names the resource through getResourceName rather than printing the bare
      // integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires a NestedScrollView root; any other root type throws ClassCastException
    // even after the WebView was found.
    return new FragmentFs3DataExchangeSetLetterAsHtmlBinding((NestedScrollView) rootView,
        fs3DataExchangeSetLetterAsHtml);
  }
}
