/*
 * Binds the legacy_conditions_as_html_fragment layout, a NestedScrollView root holding one
 * WebView, to typed fields. inflate creates the tree and hands it to bind, and bind returns a
 * binding only after the WebView id has been found. The binding only exposes the WebView; loading
 * any content into it is left to the caller.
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

public final class LegacyConditionsAsHtmlFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Non-null once bind returns; bind looks it up under the root by the legacy_conditions_as_html
   * id.
   */
  @NonNull
  public final WebView legacyConditionsAsHtml;

  private LegacyConditionsAsHtmlFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView legacyConditionsAsHtml) {
    this.rootView = rootView;
    this.legacyConditionsAsHtml = legacyConditionsAsHtml;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyConditionsAsHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyConditionsAsHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.legacy_conditions_as_html_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyConditionsAsHtmlFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, a missing WebView always produces a message naming
    // legacy_conditions_as_html.
    missingId: {
      id = R.id.legacy_conditions_as_html;
      WebView legacyConditionsAsHtml = ViewBindings.findChildViewById(rootView, id);
      if (legacyConditionsAsHtml == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new LegacyConditionsAsHtmlFragmentBinding((NestedScrollView) rootView,
          legacyConditionsAsHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
