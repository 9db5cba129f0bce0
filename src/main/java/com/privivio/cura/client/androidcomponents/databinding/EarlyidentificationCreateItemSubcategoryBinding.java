/*
 * Binds the earlyidentification_create_item_subcategory layout, giving typed access to a
 * subcategory row's header, name and count texts, its expand/collapse icon and a LinearLayout
 * below the header. inflate builds the view tree and calls bind. bind checks all five children in
 * declaration order and throws for the first one missing. Every field except the private root
 * comes from a child lookup.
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

public final class EarlyidentificationCreateItemSubcategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView collapseExpandSubcategoryIcon;

  /**
   * Resolved through the same R.id.collapsed_words as the category bindings use; findChildViewById
   * returns the first match below this row's root.
   */
  @NonNull
  public final LinearLayout collapsedWords;

  @NonNull
  public final LinearLayout earlyIdentificationSubcategoryHeader;

  /**
   * TextView meant for the selected-word count; this class only holds the reference.
   */
  @NonNull
  public final TextView earlyidentificationSubcategoryCountselectedwords;

  @NonNull
  public final TextView earlyidentificationSubcategoryName;

  private EarlyidentificationCreateItemSubcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView collapseExpandSubcategoryIcon,
      @NonNull LinearLayout collapsedWords,
      @NonNull LinearLayout earlyIdentificationSubcategoryHeader,
      @NonNull TextView earlyidentificationSubcategoryCountselectedwords,
      @NonNull TextView earlyidentificationSubcategoryName) {
    this.rootView = rootView;
    this.collapseExpandSubcategoryIcon = collapseExpandSubcategoryIcon;
    this.collapsedWords = collapsedWords;
    this.earlyIdentificationSubcategoryHeader = earlyIdentificationSubcategoryHeader;
    this.earlyidentificationSubcategoryCountselectedwords = earlyidentificationSubcategoryCountselectedwords;
    this.earlyidentificationSubcategoryName = earlyidentificationSubcategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationCreateItemSubcategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyidentificationCreateItemSubcategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params, and attaching happens in the next step.
    // attachToParent true therefore requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.earlyidentification_create_item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationCreateItemSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block past the return. For example, if
    // earlyIdentificationSubcategoryHeader is absent, id is left at that ID and the later two
    // lookups never run.
    missingId: {
      id = R.id.collapse_expand_subcategory_icon;
      IconicsImageView collapseExpandSubcategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandSubcategoryIcon == null) {
        break missingId;
      }

      id = R.id.collapsed_words;
      LinearLayout collapsedWords = ViewBindings.findChildViewById(rootView, id);
      if (collapsedWords == null) {
        break missingId;
      }

      // This ID is in camelCase while the others use underscores; the R.id reference must match
      // that spelling exactly.
      id = R.id.earlyIdentificationSubcategoryHeader;
      LinearLayout earlyIdentificationSubcategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (earlyIdentificationSubcategoryHeader == null) {
        break missingId;
      }

      id = R.id.earlyidentification_subcategory_countselectedwords;
      TextView earlyidentificationSubcategoryCountselectedwords = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationSubcategoryCountselectedwords == null) {
        break missingId;
      }

      id = R.id.earlyidentification_subcategory_name;
      TextView earlyidentificationSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationSubcategoryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass, so a wrong root type
      // surfaces only when no child is missing.
      return new EarlyidentificationCreateItemSubcategoryBinding((LinearLayout) rootView,
          collapseExpandSubcategoryIcon, collapsedWords, earlyIdentificationSubcategoryHeader,
          earlyidentificationSubcategoryCountselectedwords, earlyidentificationSubcategoryName);
    }
    // Builds the exception message from the failed ID's resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
