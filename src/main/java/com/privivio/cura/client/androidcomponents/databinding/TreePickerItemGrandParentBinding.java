/*
 * Inflates the tree_picker_item_grand_parent layout, or wraps an existing view tree, and exposes
 * its LinearLayout root plus five children: a collapse/expand icon, two LinearLayouts and two
 * TextViews. Both inflate overloads delegate to bind. bind resolves the five ids in a fixed order
 * and throws at the first one missing, naming it, so the private constructor only runs with all
 * five found. One of the TextViews uses the id tree_picker_parent_countselectedchildren, which is
 * also bound in TreePickerItemParentBinding.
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
 * ViewBinding for tree_picker_item_grand_parent.xml
 */
public final class TreePickerItemGrandParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView treePickerCollapseExpandGrandParentHeaderIcon;

  @NonNull
  public final LinearLayout treePickerCollapsedGrandParent;

  @NonNull
  public final LinearLayout treePickerGrandParentHeader;

  @NonNull
  public final TextView treePickerGrandParentName;

  @NonNull
  public final TextView treePickerParentCountselectedchildren;

  /**
   * Only bind invokes this, after every one of the five lookups has returned a view.
   */
  private TreePickerItemGrandParentBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView treePickerCollapseExpandGrandParentHeaderIcon,
      @NonNull LinearLayout treePickerCollapsedGrandParent,
      @NonNull LinearLayout treePickerGrandParentHeader, @NonNull TextView treePickerGrandParentName,
      @NonNull TextView treePickerParentCountselectedchildren) {
    this.rootView = rootView;
    this.treePickerCollapseExpandGrandParentHeaderIcon = treePickerCollapseExpandGrandParentHeaderIcon;
    this.treePickerCollapsedGrandParent = treePickerCollapsedGrandParent;
    this.treePickerGrandParentHeader = treePickerGrandParentHeader;
    this.treePickerGrandParentName = treePickerGrandParentName;
    this.treePickerParentCountselectedchildren = treePickerParentCountselectedchildren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreePickerItemGrandParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreePickerItemGrandParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the return value is the layout root. When attaching,
    // LayoutInflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.tree_picker_item_grand_parent, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreePickerItemGrandParentBinding bind(@NonNull View rootView) {
    // The first absent child breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in the order icon, collapsed container, header, name, selected-children count.
      // For example, with the first three present and the name absent, id holds
      // tree_picker_grand_parent_name at the break.
      id = R.id.tree_picker_collapse_expand_grand_parent_header_icon;
      IconicsImageView treePickerCollapseExpandGrandParentHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (treePickerCollapseExpandGrandParentHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tree_picker_collapsed_grand_parent;
      LinearLayout treePickerCollapsedGrandParent = ViewBindings.findChildViewById(rootView, id);
      if (treePickerCollapsedGrandParent == null) {
        break missingId;
      }

      id = R.id.tree_picker_grand_parent_header;
      LinearLayout treePickerGrandParentHeader = ViewBindings.findChildViewById(rootView, id);
      if (treePickerGrandParentHeader == null) {
        break missingId;
      }

      id = R.id.tree_picker_grand_parent_name;
      TextView treePickerGrandParentName = ViewBindings.findChildViewById(rootView, id);
      if (treePickerGrandParentName == null) {
        break missingId;
      }

      // This id string is the same one TreePickerItemParentBinding looks up for its own count
      // view.
      id = R.id.tree_picker_parent_countselectedchildren;
      TextView treePickerParentCountselectedchildren = ViewBindings.findChildViewById(rootView, id);
      if (treePickerParentCountselectedchildren == null) {
        break missingId;
      }

      // The root is cast only after all the children are found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new TreePickerItemGrandParentBinding((LinearLayout) rootView,
          treePickerCollapseExpandGrandParentHeaderIcon, treePickerCollapsedGrandParent,
          treePickerGrandParentHeader, treePickerGrandParentName,
          treePickerParentCountselectedchildren);
    }
    // Reached only by a break. The numeric id is resolved to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
