/*
 * Inflates the tree_picker_item_parent layout, or wraps an existing view tree, and exposes its
 * LinearLayout root and five children: an expand/collapse icon, a children container, a header, a
 * name and a selected-children count. Both inflate overloads lead to bind. bind looks up the five
 * ids in a fixed order and throws at the first absent one, naming it, so the private constructor
 * only runs once all five are found.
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
 * ViewBinding for tree_picker_item_parent.xml
 */
public final class TreePickerItemParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView treePickerCollapseExpandParentIcon;

  @NonNull
  public final LinearLayout treePickerCollapsedChildren;

  @NonNull
  public final TextView treePickerParentCountselectedchildren;

  @NonNull
  public final LinearLayout treePickerParentHeader;

  @NonNull
  public final TextView treePickerParentName;

  /**
   * Private constructor. Bindings come only from bind, with all five children resolved.
   */
  private TreePickerItemParentBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView treePickerCollapseExpandParentIcon,
      @NonNull LinearLayout treePickerCollapsedChildren,
      @NonNull TextView treePickerParentCountselectedchildren,
      @NonNull LinearLayout treePickerParentHeader, @NonNull TextView treePickerParentName) {
    this.rootView = rootView;
    this.treePickerCollapseExpandParentIcon = treePickerCollapseExpandParentIcon;
    this.treePickerCollapsedChildren = treePickerCollapsedChildren;
    this.treePickerParentCountselectedchildren = treePickerParentCountselectedchildren;
    this.treePickerParentHeader = treePickerParentHeader;
    this.treePickerParentName = treePickerParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreePickerItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreePickerItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. The parent, when present,
    // only provides layout params.
    View root = inflater.inflate(R.layout.tree_picker_item_parent, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreePickerItemParentBinding bind(@NonNull View rootView) {
    // The first absent child breaks out to report its resource name.
    int id;
    missingId: {
      // Order of checks: icon, collapsed children, count, header, name. If the icon and the
      // collapsed children are found but the count is not, id holds
      // tree_picker_parent_countselectedchildren when the code breaks.
      id = R.id.tree_picker_collapse_expand_parent_icon;
      IconicsImageView treePickerCollapseExpandParentIcon = ViewBindings.findChildViewById(rootView, id);
      if (treePickerCollapseExpandParentIcon == null) {
        break missingId;
      }

      id = R.id.tree_picker_collapsed_children;
      LinearLayout treePickerCollapsedChildren = ViewBindings.findChildViewById(rootView, id);
      if (treePickerCollapsedChildren == null) {
        break missingId;
      }

      id = R.id.tree_picker_parent_countselectedchildren;
      TextView treePickerParentCountselectedchildren = ViewBindings.findChildViewById(rootView, id);
      if (treePickerParentCountselectedchildren == null) {
        break missingId;
      }

      id = R.id.tree_picker_parent_header;
      LinearLayout treePickerParentHeader = ViewBindings.findChildViewById(rootView, id);
      if (treePickerParentHeader == null) {
        break missingId;
      }

      id = R.id.tree_picker_parent_name;
      TextView treePickerParentName = ViewBindings.findChildViewById(rootView, id);
      if (treePickerParentName == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException even
      // when every child was found.
      return new TreePickerItemParentBinding((LinearLayout) rootView,
          treePickerCollapseExpandParentIcon, treePickerCollapsedChildren,
          treePickerParentCountselectedchildren, treePickerParentHeader, treePickerParentName);
    }
    // Only a break lands here. getResourceName converts the stored id into the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
