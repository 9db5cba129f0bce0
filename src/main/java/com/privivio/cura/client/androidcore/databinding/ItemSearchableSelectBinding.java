/*
 * Binds the searchable select layout, a LinearLayout root holding a FloatingLabelView and a
 * ClearableAutoCompleteTextView, both found by id. Either inflate overload passes the inflated
 * root to bind, which checks the label view first and the edit text second. A binding is returned
 * only when both exist, so its fields are never null.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextView;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ItemSearchableSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView itemSearchableSelectSearch;

  @NonNull
  public final ClearableAutoCompleteTextView itemSearchableSelectSearchEditText;

  private ItemSearchableSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView itemSearchableSelectSearch,
      @NonNull ClearableAutoCompleteTextView itemSearchableSelectSearchEditText) {
    this.rootView = rootView;
    this.itemSearchableSelectSearch = itemSearchableSelectSearch;
    this.itemSearchableSelectSearchEditText = itemSearchableSelectSearchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchableSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchableSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. The view is attached below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_searchable_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchableSelectBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Lookups run in order, and id holds the one just tried, so the first absent child decides the
    // message. For example, with the label view present but the edit text missing, the error names
    // item_searchable_select_search_edit_text.
    missingId: {
      id = R.id.item_searchable_select_search;
      FloatingLabelView itemSearchableSelectSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchableSelectSearch == null) {
        break missingId;
      }

      id = R.id.item_searchable_select_search_edit_text;
      ClearableAutoCompleteTextView itemSearchableSelectSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchableSelectSearchEditText == null) {
        break missingId;
      }

      // ClassCastException results here if the bound root is not a LinearLayout.
      return new ItemSearchableSelectBinding((LinearLayout) rootView, itemSearchableSelectSearch,
          itemSearchableSelectSearchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
