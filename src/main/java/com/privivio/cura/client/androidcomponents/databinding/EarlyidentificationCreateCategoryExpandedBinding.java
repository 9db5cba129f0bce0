/*
 * Binds the earlyidentification_create_category_expanded layout, exposing its LinearLayout root
 * and two child LinearLayouts as typed fields. Both inflate overloads end in bind, which resolves
 * every view once and throws with the resource name of the first child it cannot find.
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

public final class EarlyidentificationCreateCategoryExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandedCat;

  @NonNull
  public final LinearLayout expandedCategory;

  @NonNull
  public final LinearLayout expandedWords;

  private EarlyidentificationCreateCategoryExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandedCat, @NonNull LinearLayout expandedCategory,
      @NonNull LinearLayout expandedWords) {
    this.rootView = rootView;
    this.expandedCat = expandedCat;
    this.expandedCategory = expandedCategory;
    this.expandedWords = expandedWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationCreateCategoryExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyidentificationCreateCategoryExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.earlyidentification_create_category_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationCreateCategoryExpandedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands for expandedCat, so it is cast rather than looked up. Because this cast
      // comes first, a root that is not a LinearLayout throws ClassCastException before any
      // missing-child check runs.
      LinearLayout expandedCat = (LinearLayout) rootView;

      id = R.id.expanded_category;
      // findChildViewById searches only below the root. If an ID appears more than once, it
      // returns the first match in child order.
      LinearLayout expandedCategory = ViewBindings.findChildViewById(rootView, id);
      if (expandedCategory == null) {
        break missingId;
      }

      id = R.id.expanded_words;
      LinearLayout expandedWords = ViewBindings.findChildViewById(rootView, id);
      if (expandedWords == null) {
        break missingId;
      }

      return new EarlyidentificationCreateCategoryExpandedBinding((LinearLayout) rootView, expandedCat,
          expandedCategory, expandedWords);
    }
    // Reached only through a break. id names whichever of the two lookups returned null, so that
    // view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
