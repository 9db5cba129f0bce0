/*
 * Inflates the tree_picker_tree_node_fragment layout, or wraps an existing view tree, and exposes
 * its LinearLayout root, an IconicsImageView collapse/expand icon, a header LinearLayout and a
 * name TextView as final fields. Both inflate overloads end in bind. bind looks up the three
 * children by id in a fixed order and throws with the resource name of the first one missing, so
 * the private constructor only runs once all three are found.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

/**
 * ViewBinding for tree_picker_tree_node_fragment.xml
 */
public final class TreePickerTreeNodeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView collapseExpandNodeIcon;

  @NonNull
  public final LinearLayout treeViewParentNodeHeader;

  @NonNull
  public final TextView treeViewParentNodeName;

  /**
   * Called only from bind, after all three lookups succeed.
   */
  private TreePickerTreeNodeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView collapseExpandNodeIcon,
      @NonNull LinearLayout treeViewParentNodeHeader, @NonNull TextView treeViewParentNodeName) {
    this.rootView = rootView;
    this.collapseExpandNodeIcon = collapseExpandNodeIcon;
    this.treeViewParentNodeHeader = treeViewParentNodeHeader;
    this.treeViewParentNodeName = treeViewParentNodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreePickerTreeNodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreePickerTreeNodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the returned view is its root. Attaching
    // happens afterwards, only when requested.
    View root = inflater.inflate(R.layout.tree_picker_tree_node_fragment, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreePickerTreeNodeFragmentBinding bind(@NonNull View rootView) {
    // The first absent child breaks out to report its resource name.
    int id;
    missingId: {
      // Checked in the order icon, header, name. If the icon is found but the header is not, id
      // holds treeViewParentNodeHeader and that name is reported.
      id = R.id.collapse_expand_node_icon;
      IconicsImageView collapseExpandNodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandNodeIcon == null) {
        break missingId;
      }

      id = R.id.treeViewParentNodeHeader;
      LinearLayout treeViewParentNodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (treeViewParentNodeHeader == null) {
        break missingId;
      }

      id = R.id.tree_view_parent_node_name;
      TextView treeViewParentNodeName = ViewBindings.findChildViewById(rootView, id);
      if (treeViewParentNodeName == null) {
        break missingId;
      }

      // The root cast comes after the child lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new TreePickerTreeNodeFragmentBinding((LinearLayout) rootView,
          collapseExpandNodeIcon, treeViewParentNodeHeader, treeViewParentNodeName);
    }
    // Only a break reaches here. The last id tried is turned into its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
