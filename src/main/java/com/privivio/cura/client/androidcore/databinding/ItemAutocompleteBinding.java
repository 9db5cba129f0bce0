/*
 * Binds an autocomplete list item layout with a LinearLayout root to its icon, an Iconics image
 * view, and its text view. Both inflate overloads inflate the layout and pass the root to bind,
 * which resolves the two children by id. A binding is returned only when both are present;
 * otherwise a NullPointerException names the missing id.
 */
package com.privivio.cura.client.androidcore.databinding;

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
import com.privivio.cura.client.androidcore.R;

public final class ItemAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView autocompleteIcon;

  @NonNull
  public final TextView autocompleteText;

  private ItemAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView autocompleteIcon, @NonNull TextView autocompleteText) {
    this.rootView = rootView;
    this.autocompleteIcon = autocompleteIcon;
    this.autocompleteText = autocompleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params for that
    // parent. The addView call below attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The icon is checked before the text, so if both are missing, the error names
    // autocomplete_icon.
    missingId: {
      id = R.id.autocomplete_icon;
      IconicsImageView autocompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteIcon == null) {
        break missingId;
      }

      id = R.id.autocomplete_text;
      TextView autocompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a LinearLayout.
      return new ItemAutocompleteBinding((LinearLayout) rootView, autocompleteIcon, autocompleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
