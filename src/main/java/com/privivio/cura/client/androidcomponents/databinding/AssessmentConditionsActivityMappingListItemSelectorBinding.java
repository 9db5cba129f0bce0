/*
 * Binds the assessment_conditions_activity_mapping_list_item_selector layout, a RelativeLayout row
 * that contains a CheckBox, a separator view and a Button. The row itself is exposed a second time
 * as mappingListItemLayout. inflate builds the row and passes it to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first one missing, so a returned
 * binding holds all of them.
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

public final class AssessmentConditionsActivityMappingListItemSelectorBinding implements ViewBinding {
  /**
   * The row root; mappingListItemLayout refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  /**
   * Typed only as View, so any kind of view with the list_separator ID satisfies the lookup.
   */
  @NonNull
  public final View listSeparator;

  @NonNull
  public final RelativeLayout mappingListItemLayout;

  @NonNull
  public final Button openActivityButton;

  private AssessmentConditionsActivityMappingListItemSelectorBinding(
      @NonNull RelativeLayout rootView, @NonNull CheckBox itemCheckbox,
      @NonNull View listSeparator, @NonNull RelativeLayout mappingListItemLayout,
      @NonNull Button openActivityButton) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.listSeparator = listSeparator;
    this.mappingListItemLayout = mappingListItemLayout;
    this.openActivityButton = openActivityButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsActivityMappingListItemSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsActivityMappingListItemSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to addView so the row root is
    // what gets bound.
    View root = inflater.inflate(R.layout.assessment_conditions_activity_mapping_list_item_selector, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsActivityMappingListItemSelectorBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup first stores its ID, so after a break id still names the view that was not
    // found; the error below reports that ID.
    missingId: {
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.list_separator;
      View listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }

      // The row layout is the root, so it is taken by a cast and not searched for. id is not
      // changed here, because this step cannot break out. A root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout mappingListItemLayout = (RelativeLayout) rootView;

      id = R.id.open_activity_button;
      Button openActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (openActivityButton == null) {
        break missingId;
      }

      // Reached only after the checkbox, separator and button were all found.
      return new AssessmentConditionsActivityMappingListItemSelectorBinding(
          (RelativeLayout) rootView, itemCheckbox, listSeparator, mappingListItemLayout,
          openActivityButton);
    }
    // The ID is turned into its package:id/entry name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
