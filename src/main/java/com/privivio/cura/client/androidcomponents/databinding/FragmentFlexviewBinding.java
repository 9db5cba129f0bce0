/*
 * Binds a layout whose root is itself a WebView. There are no children to look up, so bind only
 * checks for null and casts the root. inflate inflates the layout resource and feeds its root to
 * bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentFlexviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView flexviewWebview;

  private FragmentFlexviewBinding(@NonNull WebView rootView, @NonNull WebView flexviewWebview) {
    this.rootView = rootView;
    this.flexviewWebview = flexviewWebview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's root is returned rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_flexview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexviewBinding bind(@NonNull View rootView) {
    // This check is needed because a null cast would succeed, and no lookup follows that would
    // dereference rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a WebView, this cast throws ClassCastException. Both fields then refer to
    // the same object.
    WebView flexviewWebview = (WebView) rootView;

    return new FragmentFlexviewBinding((WebView) rootView, flexviewWebview);
  }
}
