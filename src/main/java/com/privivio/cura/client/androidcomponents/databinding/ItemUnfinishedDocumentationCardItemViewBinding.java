/*
 * Holds typed references to one row of an unfinished-documentation card, rooted in a LinearLayout,
 * with date and description TextViews plus a nested type icon binding. inflate builds the tree
 * from R.layout.item_unfinished_documentation_card_item_view and passes it to bind. bind checks
 * date, then description, then the icon, and builds the object only when all three are present.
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

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ContextCardItemTypeIconBinding;

public final class ItemUnfinishedDocumentationCardItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unfinishedDate;

  @NonNull
  public final TextView unfinishedDescription;

  /**
   * The included icon layout is exposed as its own binding, so its inner views are reached through
   * this field rather than by id lookups on the row.
   */
  @NonNull
  public final ContextCardItemTypeIconBinding unfinishedTypeIcon;

  private ItemUnfinishedDocumentationCardItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unfinishedDate, @NonNull TextView unfinishedDescription,
      @NonNull ContextCardItemTypeIconBinding unfinishedTypeIcon) {
    this.rootView = rootView;
    this.unfinishedDate = unfinishedDate;
    this.unfinishedDescription = unfinishedDescription;
    this.unfinishedTypeIcon = unfinishedTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfinishedDocumentationCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfinishedDocumentationCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding manually keeps the row root as bind's input, even when
    // attachToParent is true. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_unfinished_documentation_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfinishedDocumentationCardItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.unfinished_date;
      TextView unfinishedDate = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedDate == null) {
        break missingId;
      }

      id = R.id.unfinished_description;
      TextView unfinishedDescription = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedDescription == null) {
        break missingId;
      }

      // The icon is looked up as a plain View because only its root is needed here;
      // ContextCardItemTypeIconBinding.bind then resolves the views inside it.
      id = R.id.unfinished_type_icon;
      View unfinishedTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedTypeIcon == null) {
        break missingId;
      }
      ContextCardItemTypeIconBinding binding_unfinishedTypeIcon = ContextCardItemTypeIconBinding.bind(unfinishedTypeIcon);

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // children were already found.
      return new ItemUnfinishedDocumentationCardItemViewBinding((LinearLayout) rootView,
          unfinishedDate, unfinishedDescription, binding_unfinishedTypeIcon);
    }
    // The message reports only the first missing id. If both date and icon are absent, only
    // unfinished_date is named, because the block is left at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
