/*
 * Binds the early identification card item: a RelativeLayout root containing a LinearLayout, three
 * text views, an IconicsImageView and a second LinearLayout. bind looks up all six by id in field
 * order and returns an instance only when each is found. Otherwise it throws NullPointerException
 * with the resource name of the first absent one. Both inflate overloads reach bind, and the
 * private constructor leaves bind as the only source of instances, so every public field is
 * non-null.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class EarlyidentificationCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found by id; it is a separate object from the RelativeLayout kept as rootView.
   */
  @NonNull
  public final LinearLayout earlyidentificationCardItem;

  @NonNull
  public final TextView earlyidentificationCardItemCategories;

  @NonNull
  public final TextView earlyidentificationCardItemDate;

  @NonNull
  public final TextView earlyidentificationCardItemTaskCreated;

  @NonNull
  public final IconicsImageView earlyidentificationCardItemTaskCreatedIcon;

  /**
   * Required in bind just like the icon field above; a layout lacking either id fails binding.
   */
  @NonNull
  public final LinearLayout earlyidentificationCardItemTaskCreatedIconLayout;

  private EarlyidentificationCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout earlyidentificationCardItem,
      @NonNull TextView earlyidentificationCardItemCategories,
      @NonNull TextView earlyidentificationCardItemDate,
      @NonNull TextView earlyidentificationCardItemTaskCreated,
      @NonNull IconicsImageView earlyidentificationCardItemTaskCreatedIcon,
      @NonNull LinearLayout earlyidentificationCardItemTaskCreatedIconLayout) {
    this.rootView = rootView;
    this.earlyidentificationCardItem = earlyidentificationCardItem;
    this.earlyidentificationCardItemCategories = earlyidentificationCardItemCategories;
    this.earlyidentificationCardItemDate = earlyidentificationCardItemDate;
    this.earlyidentificationCardItemTaskCreated = earlyidentificationCardItemTaskCreated;
    this.earlyidentificationCardItemTaskCreatedIcon = earlyidentificationCardItemTaskCreatedIcon;
    this.earlyidentificationCardItemTaskCreatedIconLayout = earlyidentificationCardItemTaskCreatedIconLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes yield no layout parameters and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyidentificationCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, which bind needs.
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.earlyidentification_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in a row, and the first null breaks out with id still set to that lookup.
    // For example, with the date and icon both missing, the error names
    // earlyidentification_card_item_date, because the date is checked third and the icon fifth.
    missingId: {
      id = R.id.earlyidentification_card_item;
      LinearLayout earlyidentificationCardItem = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCardItem == null) {
        break missingId;
      }

      id = R.id.earlyidentification_card_item_categories;
      TextView earlyidentificationCardItemCategories = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCardItemCategories == null) {
        break missingId;
      }

      id = R.id.earlyidentification_card_item_date;
      TextView earlyidentificationCardItemDate = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCardItemDate == null) {
        break missingId;
      }

      id = R.id.earlyidentification_card_item_task_created;
      TextView earlyidentificationCardItemTaskCreated = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCardItemTaskCreated == null) {
        break missingId;
      }

      id = R.id.earlyidentification_card_item_task_created_icon;
      IconicsImageView earlyidentificationCardItemTaskCreatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCardItemTaskCreatedIcon == null) {
        break missingId;
      }

      id = R.id.earlyidentification_card_item_task_created_icon_layout;
      LinearLayout earlyidentificationCardItemTaskCreatedIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCardItemTaskCreatedIconLayout == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new EarlyidentificationCardItemBinding((RelativeLayout) rootView,
          earlyidentificationCardItem, earlyidentificationCardItemCategories,
          earlyidentificationCardItemDate, earlyidentificationCardItemTaskCreated,
          earlyidentificationCardItemTaskCreatedIcon,
          earlyidentificationCardItemTaskCreatedIconLayout);
    }
    // The resource name gives the message a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
