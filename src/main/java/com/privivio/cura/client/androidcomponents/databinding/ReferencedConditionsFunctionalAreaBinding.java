/*
 * Binds the functional-area layout, a LinearLayout root with seven required children: three
 * Iconics image views, a header text view, two nested linear layouts and a view switcher. Both
 * inflate paths end in bind, which resolves each child once by ID in a fixed order and stops at
 * the first one it cannot find. After that, callers work only through the public final fields. The
 * binding holds references and adds no listeners or state of its own.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

/**
 * A view binding for the referenced_conditions_functional_area.xml view
 */
public final class ReferencedConditionsFunctionalAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * IconicsImageView comes from the Iconics library. This field and the other public fields are
   * set once in the constructor and never reassigned, so they always point into the one view tree
   * that bind was given.
   */
  @NonNull
  public final IconicsImageView collapseAllButton;

  @NonNull
  public final IconicsImageView expandAllButton;

  @NonNull
  public final IconicsImageView functionalAreaCollapseIcon;

  @NonNull
  public final TextView functionalAreaHeader;

  @NonNull
  public final LinearLayout functionalAreaHeaderContainer;

  @NonNull
  public final LinearLayout referencedConditionsFunctionalAreaList;

  @NonNull
  public final ViewSwitcher referencedConditionsFunctionalAreaSwitcher;

  /**
   * Receives the root and all seven children already resolved by bind; it does no lookups or
   * checks of its own.
   */
  private ReferencedConditionsFunctionalAreaBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView collapseAllButton, @NonNull IconicsImageView expandAllButton,
      @NonNull IconicsImageView functionalAreaCollapseIcon,
      @NonNull TextView functionalAreaHeader,
      @NonNull LinearLayout functionalAreaHeaderContainer,
      @NonNull LinearLayout referencedConditionsFunctionalAreaList,
      @NonNull ViewSwitcher referencedConditionsFunctionalAreaSwitcher) {
    this.rootView = rootView;
    this.collapseAllButton = collapseAllButton;
    this.expandAllButton = expandAllButton;
    this.functionalAreaCollapseIcon = functionalAreaCollapseIcon;
    this.functionalAreaHeader = functionalAreaHeader;
    this.functionalAreaHeaderContainer = functionalAreaHeaderContainer;
    this.referencedConditionsFunctionalAreaList = referencedConditionsFunctionalAreaList;
    this.referencedConditionsFunctionalAreaSwitcher = referencedConditionsFunctionalAreaSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsFunctionalAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form of the three-argument inflate: the returned root is detached and has no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsFunctionalAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters that suit the parent without
    // attaching it; the optional addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.referenced_conditions_functional_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsFunctionalAreaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Each step sets id before its lookup, so a break always leaves id pointing at the view that
    // was missing.
    missingId: {
      id = R.id.collapse_all_button;
      IconicsImageView collapseAllButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseAllButton == null) {
        break missingId;
      }

      id = R.id.expand_all_button;
      IconicsImageView expandAllButton = ViewBindings.findChildViewById(rootView, id);
      if (expandAllButton == null) {
        break missingId;
      }

      id = R.id.functional_area_collapse_icon;
      IconicsImageView functionalAreaCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaCollapseIcon == null) {
        break missingId;
      }

      id = R.id.functional_area_header;
      TextView functionalAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaHeader == null) {
        break missingId;
      }

      id = R.id.functional_area_header_container;
      LinearLayout functionalAreaHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaHeaderContainer == null) {
        break missingId;
      }

      id = R.id.referenced_conditions_functional_area_list;
      LinearLayout referencedConditionsFunctionalAreaList = ViewBindings.findChildViewById(rootView, id);
      if (referencedConditionsFunctionalAreaList == null) {
        break missingId;
      }

      id = R.id.referenced_conditions_functional_area_switcher;
      // findChildViewById returns a generic type, so if the view with this ID is not a
      // ViewSwitcher the assignment throws ClassCastException instead of breaking out of the
      // block.
      ViewSwitcher referencedConditionsFunctionalAreaSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (referencedConditionsFunctionalAreaSwitcher == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must also be a LinearLayout for
      // this cast to pass.
      return new ReferencedConditionsFunctionalAreaBinding((LinearLayout) rootView,
          collapseAllButton, expandAllButton, functionalAreaCollapseIcon, functionalAreaHeader,
          functionalAreaHeaderContainer, referencedConditionsFunctionalAreaList,
          referencedConditionsFunctionalAreaSwitcher);
    }
    // The message carries the resource name of the first missing child in lookup order; with
    // collapse_all_button and the switcher both absent, only collapse_all_button is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
