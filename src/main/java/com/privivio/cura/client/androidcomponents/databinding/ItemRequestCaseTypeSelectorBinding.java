/*
 * Binds the item_request_case_type_selector layout to typed references under a RelativeLayout
 * root. The references are a checkbox, a count TextView, a name TextView, an inner RelativeLayout
 * and a LinearLayout for level-2 entries. inflate builds the tree from that layout and passes it
 * to bind. bind looks the five children up in a fixed order and throws at the first absent id,
 * naming it. Callers then use the public final fields and getRoot without further lookups.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemRequestCaseTypeSelectorBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be of that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox caseTypeCheckbox;

  @NonNull
  public final TextView caseTypeCount;

  /**
   * A child found under case_type_layout, separate from the root held in rootView; both are
   * RelativeLayouts, so the two should not be mixed up.
   */
  @NonNull
  public final RelativeLayout caseTypeLayout;

  @NonNull
  public final TextView caseTypeName;

  /**
   * Container for level-2 entries. This binding only holds the reference; whatever is placed in it
   * is left to the caller.
   */
  @NonNull
  public final LinearLayout caseTypesLevel2List;

  /**
   * Private, so each instance comes from bind with all five children already checked for null.
   */
  private ItemRequestCaseTypeSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox caseTypeCheckbox, @NonNull TextView caseTypeCount,
      @NonNull RelativeLayout caseTypeLayout, @NonNull TextView caseTypeName,
      @NonNull LinearLayout caseTypesLevel2List) {
    this.rootView = rootView;
    this.caseTypeCheckbox = caseTypeCheckbox;
    this.caseTypeCount = caseTypeCount;
    this.caseTypeLayout = caseTypeLayout;
    this.caseTypeName = caseTypeName;
    this.caseTypesLevel2List = caseTypesLevel2List;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestCaseTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestCaseTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_request_case_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestCaseTypeSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id is overwritten only by lookups that are reached. Example: if both case_type_count and
    // case_type_name are missing, the count lookup fails first and the exception names
    // case_type_count, never case_type_name.
    missingId: {
      id = R.id.case_type_checkbox;
      CheckBox caseTypeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (caseTypeCheckbox == null) {
        break missingId;
      }

      id = R.id.case_type_count;
      // Each lookup is typed by its assignment, so a view of another class under this id throws a
      // ClassCastException rather than counting as missing.
      TextView caseTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (caseTypeCount == null) {
        break missingId;
      }

      id = R.id.case_type_layout;
      RelativeLayout caseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseTypeLayout == null) {
        break missingId;
      }

      id = R.id.case_type_name;
      TextView caseTypeName = ViewBindings.findChildViewById(rootView, id);
      if (caseTypeName == null) {
        break missingId;
      }

      id = R.id.case_types_level2_list;
      LinearLayout caseTypesLevel2List = ViewBindings.findChildViewById(rootView, id);
      if (caseTypesLevel2List == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after all five
      // lookups have already passed.
      return new ItemRequestCaseTypeSelectorBinding((RelativeLayout) rootView, caseTypeCheckbox,
          caseTypeCount, caseTypeLayout, caseTypeName, caseTypesLevel2List);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
