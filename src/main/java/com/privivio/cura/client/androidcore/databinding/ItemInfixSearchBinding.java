/*
 * Binds the infix search item layout, whose root is a FloatingLabelView holding a
 * ClearableAutoCompleteTextView. The root doubles as the label field, so rootView and
 * itemInfixSearchLabel are the same object, and only the search field is looked up by id.
 * Inflating through either overload ends in bind, which throws, naming the id, if the search field
 * is absent.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextView;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ItemInfixSearchBinding implements ViewBinding {
  @NonNull
  private final FloatingLabelView rootView;

  @NonNull
  public final FloatingLabelView itemInfixSearchLabel;

  @NonNull
  public final ClearableAutoCompleteTextView itemInfixSearchSearchField;

  private ItemInfixSearchBinding(@NonNull FloatingLabelView rootView,
      @NonNull FloatingLabelView itemInfixSearchLabel,
      @NonNull ClearableAutoCompleteTextView itemInfixSearchSearchField) {
    this.rootView = rootView;
    this.itemInfixSearchLabel = itemInfixSearchLabel;
    this.itemInfixSearchSearchField = itemInfixSearchSearchField;
  }

  @Override
  @NonNull
  public FloatingLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfixSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent.
    // The view is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_infix_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfixSearchBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // The label is not searched for: the root itself is cast. This throws ClassCastException
      // before any lookup if the root is not a FloatingLabelView.
      FloatingLabelView itemInfixSearchLabel = (FloatingLabelView) rootView;

      id = R.id.item_infix_search_search_field;
      ClearableAutoCompleteTextView itemInfixSearchSearchField = ViewBindings.findChildViewById(rootView, id);
      if (itemInfixSearchSearchField == null) {
        break missingId;
      }

      return new ItemInfixSearchBinding((FloatingLabelView) rootView, itemInfixSearchLabel,
          itemInfixSearchSearchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
