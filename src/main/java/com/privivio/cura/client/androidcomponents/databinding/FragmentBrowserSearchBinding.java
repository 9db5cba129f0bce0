/*
 * Binds the browser search bar layout to typed view references; its LinearLayout root holds a
 * search icon, an EditText with its FloatingLabelView, and a clear icon. inflate builds the tree
 * and hands its root to bind. bind finds each child by id, fails on the first absent one, and
 * otherwise passes them all to the private constructor. The root itself also fills browserSearch,
 * so that field and getRoot return the same LinearLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentBrowserSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView browserClearIcon;

  /**
   * Same object as rootView: bind fills it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout browserSearch;

  @NonNull
  public final EditText browserSearchEditText;

  @NonNull
  public final FloatingLabelView browserSearchEditTextLabel;

  @NonNull
  public final IconicsImageView browserSearchIcon;

  private FragmentBrowserSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView browserClearIcon, @NonNull LinearLayout browserSearch,
      @NonNull EditText browserSearchEditText,
      @NonNull FloatingLabelView browserSearchEditTextLabel,
      @NonNull IconicsImageView browserSearchIcon) {
    this.rootView = rootView;
    this.browserClearIcon = browserClearIcon;
    this.browserSearch = browserSearch;
    this.browserSearchEditText = browserSearchEditText;
    this.browserSearchEditTextLabel = browserSearchEditTextLabel;
    this.browserSearchIcon = browserSearchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is left off in the inflate call and done with addView, so the returned root is
   * always the layout root; LayoutInflater.inflate would return parent instead if it attached. A
   * true attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentBrowserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and break out with id naming that view; the exception below
    // is reached only on that path.
    missingId: {
      id = R.id.browser_clear_icon;
      IconicsImageView browserClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (browserClearIcon == null) {
        break missingId;
      }

      // Taken from the root directly, so no lookup can fail at this step. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout browserSearch = (LinearLayout) rootView;

      id = R.id.browser_search_edit_text;
      EditText browserSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (browserSearchEditText == null) {
        break missingId;
      }

      id = R.id.browser_search_edit_text_label;
      FloatingLabelView browserSearchEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (browserSearchEditTextLabel == null) {
        break missingId;
      }

      id = R.id.browser_search_icon;
      IconicsImageView browserSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (browserSearchIcon == null) {
        break missingId;
      }

      return new FragmentBrowserSearchBinding((LinearLayout) rootView, browserClearIcon,
          browserSearch, browserSearchEditText, browserSearchEditTextLabel, browserSearchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
