/*
 * Binds the my_starred_citizens_overview_task layout to a holder with one typed field per view it
 * names. Both inflate overloads build the view tree and hand its root to bind. Bind looks up each
 * required child by id and passes them to the private constructor, so every instance comes from
 * bind. The root is a LinearLayout, and itemStarredTask is that same root object rather than a
 * child.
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

public final class MyStarredCitizensOverviewTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView itemFixedTimeTaskIcon;

  @NonNull
  public final IconicsImageView itemNurseTaskIcon;

  /**
   * Set from the root view itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemStarredTask;

  @NonNull
  public final IconicsImageView itemStarredTaskIcon;

  @NonNull
  public final TextView itemStarredTaskTime;

  @NonNull
  public final TextView itemStarredTaskTitle;

  private MyStarredCitizensOverviewTaskBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView itemFixedTimeTaskIcon, @NonNull IconicsImageView itemNurseTaskIcon,
      @NonNull LinearLayout itemStarredTask, @NonNull IconicsImageView itemStarredTaskIcon,
      @NonNull TextView itemStarredTaskTime, @NonNull TextView itemStarredTaskTitle) {
    this.rootView = rootView;
    this.itemFixedTimeTaskIcon = itemFixedTimeTaskIcon;
    this.itemNurseTaskIcon = itemNurseTaskIcon;
    this.itemStarredTask = itemStarredTask;
    this.itemStarredTaskIcon = itemStarredTaskIcon;
    this.itemStarredTaskTime = itemStarredTaskTime;
    this.itemStarredTaskTitle = itemStarredTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must add it.
   */
  @NonNull
  public static MyStarredCitizensOverviewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout params. Attaching
   * is done afterwards by addView, so passing true needs a non-null parent.
   */
  @NonNull
  public static MyStarredCitizensOverviewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_starred_citizens_overview_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one missing: if both
   * item_nurse_task_icon and item_starred_task_title are absent, the message names
   * item_nurse_task_icon.
   */
  @NonNull
  public static MyStarredCitizensOverviewTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.item_fixed_time_task_icon;
      IconicsImageView itemFixedTimeTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFixedTimeTaskIcon == null) {
        break missingId;
      }

      id = R.id.item_nurse_task_icon;
      IconicsImageView itemNurseTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNurseTaskIcon == null) {
        break missingId;
      }

      // Makes no lookup; the cast throws ClassCastException when the root is not a LinearLayout,
      // before the remaining ids are checked.
      LinearLayout itemStarredTask = (LinearLayout) rootView;

      id = R.id.item_starred_task_icon;
      IconicsImageView itemStarredTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemStarredTaskIcon == null) {
        break missingId;
      }

      id = R.id.item_starred_task_time;
      TextView itemStarredTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (itemStarredTaskTime == null) {
        break missingId;
      }

      id = R.id.item_starred_task_title;
      TextView itemStarredTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemStarredTaskTitle == null) {
        break missingId;
      }

      return new MyStarredCitizensOverviewTaskBinding((LinearLayout) rootView,
          itemFixedTimeTaskIcon, itemNurseTaskIcon, itemStarredTask, itemStarredTaskIcon,
          itemStarredTaskTime, itemStarredTaskTitle);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
