/*
 * Inflates the my_starred_citizens_card_task layout and binds its LinearLayout root with two icons
 * and two text views beneath it. bind takes the root directly as itemStarredTask, then looks up
 * the fixed-time icon, task icon, time and title in that order, stopping at the first absent one
 * and throwing a NullPointerException with its resource name. Both inflate overloads go through
 * bind.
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

public final class MyStarredCitizensCardTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout itemStarredTask;

  @NonNull
  public final IconicsImageView itemStarredTaskFixedTimeIcon;

  @NonNull
  public final IconicsImageView itemStarredTaskIcon;

  @NonNull
  public final TextView itemStarredTaskTime;

  @NonNull
  public final TextView itemStarredTaskTitle;

  private MyStarredCitizensCardTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemStarredTask,
      @NonNull IconicsImageView itemStarredTaskFixedTimeIcon,
      @NonNull IconicsImageView itemStarredTaskIcon, @NonNull TextView itemStarredTaskTime,
      @NonNull TextView itemStarredTaskTitle) {
    this.rootView = rootView;
    this.itemStarredTask = itemStarredTask;
    this.itemStarredTaskFixedTimeIcon = itemStarredTaskFixedTimeIcon;
    this.itemStarredTaskIcon = itemStarredTaskIcon;
    this.itemStarredTaskTime = itemStarredTaskTime;
    this.itemStarredTaskTitle = itemStarredTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStarredCitizensCardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStarredCitizensCardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the addView below does it on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_starred_citizens_card_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStarredCitizensCardTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of another type throws ClassCastException without
      // reaching the missing-view check.
      LinearLayout itemStarredTask = (LinearLayout) rootView;

      // Each ID is stored before its search, so a break leaves id on the first missing view; if
      // the time and title are both absent, the time is reported.
      id = R.id.item_starred_task_fixed_time_icon;
      IconicsImageView itemStarredTaskFixedTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemStarredTaskFixedTimeIcon == null) {
        break missingId;
      }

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

      return new MyStarredCitizensCardTaskBinding((LinearLayout) rootView, itemStarredTask,
          itemStarredTaskFixedTimeIcon, itemStarredTaskIcon, itemStarredTaskTime,
          itemStarredTaskTitle);
    }
    // getResourceName gives the package:type/entry form of the ID, making the message name the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
