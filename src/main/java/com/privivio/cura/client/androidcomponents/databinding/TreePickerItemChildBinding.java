/*
 * Inflates the tree_picker_item_child layout, or wraps an existing view tree, and exposes its
 * LinearLayout root, a title TextView and an IconicsImageView as final fields. Both inflate
 * overloads route through bind. bind treats the root itself as the item layout and finds the other
 * two children by id, throwing with the missing view's resource name if either is absent.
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
 * ViewBinding for tree_picker_item_child.xml
 */
public final class TreePickerItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout treePickerChildItemLayout;

  @NonNull
  public final TextView treePickerChildTitle;

  @NonNull
  public final IconicsImageView treePickerSelectedChildIcon;

  /**
   * Called only by bind once the title and icon are both found.
   */
  private TreePickerItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout treePickerChildItemLayout, @NonNull TextView treePickerChildTitle,
      @NonNull IconicsImageView treePickerSelectedChildIcon) {
    this.rootView = rootView;
    this.treePickerChildItemLayout = treePickerChildItemLayout;
    this.treePickerChildTitle = treePickerChildTitle;
    this.treePickerSelectedChildIcon = treePickerSelectedChildIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreePickerItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreePickerItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root and not the parent. The parent, if
    // given, still shapes the layout params.
    View root = inflater.inflate(R.layout.tree_picker_item_child, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreePickerItemChildBinding bind(@NonNull View rootView) {
    // The first absent child breaks out to report its resource name.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so the root is cast rather than looked up. A
      // root that is not a LinearLayout throws ClassCastException before any child is checked.
      LinearLayout treePickerChildItemLayout = (LinearLayout) rootView;

      // The title is looked up first and the icon second. If the title is present but the icon is
      // not, id holds tree_picker_selected_child_icon and that name is reported.
      id = R.id.tree_picker_child_title;
      TextView treePickerChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (treePickerChildTitle == null) {
        break missingId;
      }

      id = R.id.tree_picker_selected_child_icon;
      IconicsImageView treePickerSelectedChildIcon = ViewBindings.findChildViewById(rootView, id);
      if (treePickerSelectedChildIcon == null) {
        break missingId;
      }

      return new TreePickerItemChildBinding((LinearLayout) rootView, treePickerChildItemLayout,
          treePickerChildTitle, treePickerSelectedChildIcon);
    }
    // Only a break reaches here. getResourceName turns the stored id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
