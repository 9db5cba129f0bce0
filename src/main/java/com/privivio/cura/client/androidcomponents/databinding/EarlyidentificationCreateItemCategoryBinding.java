/*
 * Binds the earlyidentification_create_item_category layout, giving typed access to a category
 * row's header, name and selected-word count texts, its two icons and the two LinearLayouts below
 * the header. The inflate overloads create the tree and hand it to bind. bind then resolves all
 * seven children in a fixed order and stops at the first one missing, so a caller either gets a
 * complete binding or an exception.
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

public final class EarlyidentificationCreateItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * IconicsImageView comes from the Iconics library; bind requires a view of that type under
   * category_type_icon.
   */
  @NonNull
  public final IconicsImageView categoryTypeIcon;

  @NonNull
  public final IconicsImageView collapseExpandCategoryIcon;

  /**
   * Found through the same R.id.collapsed_categories as the collapsed-category binding uses, so
   * the name must stay unique within this row's subtree.
   */
  @NonNull
  public final LinearLayout collapsedCategories;

  @NonNull
  public final LinearLayout collapsedWords;

  @NonNull
  public final LinearLayout earlyIdentificationCategoryHeader;

  /**
   * TextView meant to hold the selected-word count; bind only fetches it and sets no text.
   */
  @NonNull
  public final TextView earlyidentificationCategoryCountselectedwords;

  @NonNull
  public final TextView earlyidentificationCategoryName;

  private EarlyidentificationCreateItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView categoryTypeIcon,
      @NonNull IconicsImageView collapseExpandCategoryIcon,
      @NonNull LinearLayout collapsedCategories, @NonNull LinearLayout collapsedWords,
      @NonNull LinearLayout earlyIdentificationCategoryHeader,
      @NonNull TextView earlyidentificationCategoryCountselectedwords,
      @NonNull TextView earlyidentificationCategoryName) {
    this.rootView = rootView;
    this.categoryTypeIcon = categoryTypeIcon;
    this.collapseExpandCategoryIcon = collapseExpandCategoryIcon;
    this.collapsedCategories = collapsedCategories;
    this.collapsedWords = collapsedWords;
    this.earlyIdentificationCategoryHeader = earlyIdentificationCategoryHeader;
    this.earlyidentificationCategoryCountselectedwords = earlyidentificationCategoryCountselectedwords;
    this.earlyidentificationCategoryName = earlyidentificationCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationCreateItemCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyidentificationCreateItemCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the row's root by the parent's layout params.
    // Attaching is deferred to addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.earlyidentification_create_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationCreateItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out. For example, if both
    // collapsed_words and earlyidentification_category_name are absent, id is collapsed_words when
    // the break happens, so only that ID is reported.
    missingId: {
      id = R.id.category_type_icon;
      // findChildViewById searches only the root's descendants and returns the first match in
      // child order when an ID occurs twice.
      IconicsImageView categoryTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryTypeIcon == null) {
        break missingId;
      }

      id = R.id.collapse_expand_category_icon;
      IconicsImageView collapseExpandCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandCategoryIcon == null) {
        break missingId;
      }

      id = R.id.collapsed_categories;
      LinearLayout collapsedCategories = ViewBindings.findChildViewById(rootView, id);
      if (collapsedCategories == null) {
        break missingId;
      }

      id = R.id.collapsed_words;
      LinearLayout collapsedWords = ViewBindings.findChildViewById(rootView, id);
      if (collapsedWords == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike its neighbours, so the R.id name has to be kept
      // exactly as spelled.
      id = R.id.earlyIdentificationCategoryHeader;
      LinearLayout earlyIdentificationCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (earlyIdentificationCategoryHeader == null) {
        break missingId;
      }

      id = R.id.earlyidentification_category_countselectedwords;
      TextView earlyidentificationCategoryCountselectedwords = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCategoryCountselectedwords == null) {
        break missingId;
      }

      id = R.id.earlyidentification_category_name;
      TextView earlyidentificationCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCategoryName == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed. A root that is not a
      // LinearLayout raises ClassCastException only when every child is present.
      return new EarlyidentificationCreateItemCategoryBinding((LinearLayout) rootView, categoryTypeIcon,
          collapseExpandCategoryIcon, collapsedCategories, collapsedWords,
          earlyIdentificationCategoryHeader, earlyidentificationCategoryCountselectedwords,
          earlyidentificationCategoryName);
    }
    // id still holds the lookup that failed, so the message names that view by its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
