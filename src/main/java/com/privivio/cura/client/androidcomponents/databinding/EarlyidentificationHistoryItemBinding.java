/*
 * Binds the earlyidentification_history_item layout: a RelativeLayout root with five required
 * descendants kept as typed final fields. Inflating goes through the two inflate overloads into
 * bind. bind resolves each descendant by id in the order the fields are declared, stops at the
 * first one absent and throws a NullPointerException with its resource name. A returned binding
 * therefore has all five references non-null, and they never change.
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

public final class EarlyidentificationHistoryItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout earlyidentificationHistoryItem;

  @NonNull
  public final TextView earlyidentificationHistoryItemCategories;

  @NonNull
  public final TextView earlyidentificationHistoryItemDate;

  /**
   * The lookup result is assigned to an IconicsImageView variable, so a view of another class
   * under this id makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final IconicsImageView earlyidentificationHistoryItemTaskCreatedIcon;

  @NonNull
  public final LinearLayout earlyidentificationHistoryItemTaskCreatedIconLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private EarlyidentificationHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout earlyidentificationHistoryItem,
      @NonNull TextView earlyidentificationHistoryItemCategories,
      @NonNull TextView earlyidentificationHistoryItemDate,
      @NonNull IconicsImageView earlyidentificationHistoryItemTaskCreatedIcon,
      @NonNull LinearLayout earlyidentificationHistoryItemTaskCreatedIconLayout) {
    this.rootView = rootView;
    this.earlyidentificationHistoryItem = earlyidentificationHistoryItem;
    this.earlyidentificationHistoryItemCategories = earlyidentificationHistoryItemCategories;
    this.earlyidentificationHistoryItemDate = earlyidentificationHistoryItemDate;
    this.earlyidentificationHistoryItemTaskCreatedIcon = earlyidentificationHistoryItemTaskCreatedIcon;
    this.earlyidentificationHistoryItemTaskCreatedIconLayout = earlyidentificationHistoryItemTaskCreatedIconLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static EarlyidentificationHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the inflater returns the item root itself. Passing a parent
   * without attaching still lets its layout parameters apply to the root. addView attaches the
   * root only when asked, which needs a non-null parent.
   */
  @NonNull
  public static EarlyidentificationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earlyidentification_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order item, categories, date, icon, icon layout. If both the icon and its
   * layout are absent, only earlyidentification_history_item_task_created_icon is reported,
   * because the first failure ends the block.
   */
  @NonNull
  public static EarlyidentificationHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.earlyidentification_history_item;
      LinearLayout earlyidentificationHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryItem == null) {
        break missingId;
      }

      id = R.id.earlyidentification_history_item_categories;
      TextView earlyidentificationHistoryItemCategories = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryItemCategories == null) {
        break missingId;
      }

      id = R.id.earlyidentification_history_item_date;
      TextView earlyidentificationHistoryItemDate = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryItemDate == null) {
        break missingId;
      }

      id = R.id.earlyidentification_history_item_task_created_icon;
      IconicsImageView earlyidentificationHistoryItemTaskCreatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryItemTaskCreatedIcon == null) {
        break missingId;
      }

      id = R.id.earlyidentification_history_item_task_created_icon_layout;
      LinearLayout earlyidentificationHistoryItemTaskCreatedIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryItemTaskCreatedIconLayout == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root is cast only now.
      return new EarlyidentificationHistoryItemBinding((RelativeLayout) rootView,
          earlyidentificationHistoryItem, earlyidentificationHistoryItemCategories,
          earlyidentificationHistoryItemDate, earlyidentificationHistoryItemTaskCreatedIcon,
          earlyidentificationHistoryItemTaskCreatedIconLayout);
    }
    // id still holds the value set just before the failing lookup, since a break skips every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
