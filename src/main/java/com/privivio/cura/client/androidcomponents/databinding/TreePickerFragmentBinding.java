/*
 * Inflates the tree_picker_fragment layout, or wraps an existing view tree, and exposes its
 * NestedScrollView root, a header TextView and a LinearLayout list as final fields. Both inflate
 * overloads pass through bind. bind resolves the two children by id and throws a
 * NullPointerException that names the first one missing, so a constructed binding holds both.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * ViewBinding for tree_picker_fragment.xml
 */
public final class TreePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView treeValueSetPickerHeader;

  @NonNull
  public final LinearLayout treeValueSetPickerList;

  /**
   * Private: bind is the only caller, and only once both children are found.
   */
  private TreePickerFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView treeValueSetPickerHeader, @NonNull LinearLayout treeValueSetPickerList) {
    this.rootView = rootView;
    this.treeValueSetPickerHeader = treeValueSetPickerHeader;
    this.treeValueSetPickerList = treeValueSetPickerList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TreePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that the returned view is the layout root. The parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.tree_picker_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreePickerFragmentBinding bind(@NonNull View rootView) {
    // The first absent child breaks out to report its resource name.
    int id;
    missingId: {
      // The header is looked up before the list. If the header is found but the list is not, id
      // holds tree_value_set_picker_list when the code breaks out.
      id = R.id.tree_value_set_picker_header;
      TextView treeValueSetPickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (treeValueSetPickerHeader == null) {
        break missingId;
      }

      id = R.id.tree_value_set_picker_list;
      LinearLayout treeValueSetPickerList = ViewBindings.findChildViewById(rootView, id);
      if (treeValueSetPickerList == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root of another class throws
      // ClassCastException.
      return new TreePickerFragmentBinding((NestedScrollView) rootView, treeValueSetPickerHeader,
          treeValueSetPickerList);
    }
    // Only a break reaches here. The stored id becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
