/*
 * Wraps the root view of the earlyidentification_create_category_collapsed layout in an object
 * whose fields hold typed references to its views. Callers either inflate the layout through an
 * inflate method, which ends in bind, or hand an already inflated root straight to bind. bind is
 * the one place that resolves the views, and it fails fast with the resource name of the first
 * view it cannot find.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class EarlyidentificationCreateCategoryCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collapsedCategories;

  @NonNull
  public final LinearLayout collapsedWords;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout compactList;

  private EarlyidentificationCreateCategoryCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collapsedCategories, @NonNull LinearLayout collapsedWords,
      @NonNull LinearLayout compactList) {
    this.rootView = rootView;
    this.collapsedCategories = collapsedCategories;
    this.collapsedWords = collapsedWords;
    this.compactList = compactList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationCreateCategoryCollapsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyidentificationCreateCategoryCollapsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the step below. attachToParent true therefore needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.earlyidentification_create_category_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationCreateCategoryCollapsedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error path. id always holds the last ID tried, which is the missing one.
    missingId: {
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

      // This cast runs only after both child lookups succeed. A root that lacks a child therefore
      // reports that ID first, before a wrong root type could raise ClassCastException.
      LinearLayout compactList = (LinearLayout) rootView;

      return new EarlyidentificationCreateCategoryCollapsedBinding((LinearLayout) rootView,
          collapsedCategories, collapsedWords, compactList);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
