/*
 * Binds one selectable row of the
 * rehabilitation_plan_activity_or_pathway_mapping_list_item_selector layout: a RelativeLayout root
 * holding a CheckBox, a label TextView and a separator View. inflate builds a row, optionally adds
 * it to the given parent, and delegates to bind. bind finds the three children in order and throws
 * on the first one missing. mappingListItemLayout and rootView hold the same RelativeLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class RehabilitationPlanActivityOrPathwayMappingListItemSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView itemLabel;

  /**
   * Typed as a plain View, so any view class may carry the list_separator id without a cast
   * failing.
   */
  @NonNull
  public final View listSeparator;

  /**
   * Same object as rootView. bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout mappingListItemLayout;

  private RehabilitationPlanActivityOrPathwayMappingListItemSelectorBinding(
      @NonNull RelativeLayout rootView, @NonNull CheckBox itemCheckbox,
      @NonNull TextView itemLabel, @NonNull View listSeparator,
      @NonNull RelativeLayout mappingListItemLayout) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemLabel = itemLabel;
    this.listSeparator = listSeparator;
    this.mappingListItemLayout = mappingListItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RehabilitationPlanActivityOrPathwayMappingListItemSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RehabilitationPlanActivityOrPathwayMappingListItemSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a list container as parent lets its layout params apply to the row. When
    // attachToParent is true, addView appends the row after the container's current children, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rehabilitation_plan_activity_or_pathway_mapping_list_item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RehabilitationPlanActivityOrPathwayMappingListItemSelectorBinding bind(
      @NonNull View rootView) {
    // Each lookup searches the row's descendants only. A missing id throws NullPointerException
    // naming the resource, for example package:id/item_checkbox, so a partly matching layout never
    // yields a binding.
    CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, R.id.item_checkbox);
    if (itemCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView itemLabel = ViewBindings.findChildViewById(rootView, R.id.item_label);
    if (itemLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View listSeparator = ViewBindings.findChildViewById(rootView, R.id.list_separator);
    if (listSeparator == null) {
      String missingId = rootView.getResources().getResourceName(R.id.list_separator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Taken by cast because the root is not searched among its own children. A root that is not a
    // RelativeLayout throws ClassCastException, and only after all three lookups have succeeded.
    RelativeLayout mappingListItemLayout = (RelativeLayout) rootView;

    return new RehabilitationPlanActivityOrPathwayMappingListItemSelectorBinding((RelativeLayout) rootView,
        itemCheckbox, itemLabel, listSeparator, mappingListItemLayout);
  }
}
