/*
 * Binds a list-item layout whose RelativeLayout root holds a CheckBox and a Button. The inflate
 * overloads inflate the layout and pass the root to bind. bind finds those two children by id and
 * reuses the root itself as mappingListItemLayout, so that field and getRoot() return the same
 * object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ConditionActivityMappingListItemSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final Button itemOpenActivityButton;

  @NonNull
  public final RelativeLayout mappingListItemLayout;

  private ConditionActivityMappingListItemSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemCheckbox, @NonNull Button itemOpenActivityButton,
      @NonNull RelativeLayout mappingListItemLayout) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemOpenActivityButton = itemOpenActivityButton;
    this.mappingListItemLayout = mappingListItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionActivityMappingListItemSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the item has no container layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionActivityMappingListItemSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.condition_activity_mapping_list_item_selector, parent, false);
    // Attaching is explicit here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionActivityMappingListItemSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The checkbox is checked before the button, so if both are missing, the error names
      // item_checkbox.
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_open_activity_button;
      Button itemOpenActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenActivityButton == null) {
        break missingId;
      }

      // The root plays the mapping_list_item_layout role itself, and findChildViewById searches
      // only below the root, so the root is cast rather than looked up. A root of another type
      // throws ClassCastException here.
      RelativeLayout mappingListItemLayout = (RelativeLayout) rootView;

      return new ConditionActivityMappingListItemSelectorBinding((RelativeLayout) rootView,
          itemCheckbox, itemOpenActivityButton, mappingListItemLayout);
    }
    // Only reached through a break; the id that failed is named in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
