/*
 * Binds item_pause_activities_activity_item_view, a RelativeLayout row with a CheckBox and a name
 * TextView, to typed fields. inflate creates the row and passes it to bind, which finds the
 * checkbox, then the name, and builds the binding. If either is missing, bind throws a
 * NullPointerException naming its id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemPauseActivitiesActivityItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox activityItemCheckbox;

  @NonNull
  public final TextView activityItemName;

  /**
   * Same object as rootView and as the value of getRoot.
   */
  @NonNull
  public final RelativeLayout pauseActivitiesActivityItem;

  private ItemPauseActivitiesActivityItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox activityItemCheckbox, @NonNull TextView activityItemName,
      @NonNull RelativeLayout pauseActivitiesActivityItem) {
    this.rootView = rootView;
    this.activityItemCheckbox = activityItemCheckbox;
    this.activityItemName = activityItemName;
    this.pauseActivitiesActivityItem = pauseActivitiesActivityItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPauseActivitiesActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPauseActivitiesActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row itself comes back; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pause_activities_activity_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPauseActivitiesActivityItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves the failing id; e.g. checkbox found but name
    // absent gives R.id.activity_item__name in the message.
    missingId: {
      id = R.id.activity_item_checkbox;
      CheckBox activityItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityItemCheckbox == null) {
        break missingId;
      }

      // The id is activity_item__name with two underscores; the layout must declare exactly that
      // id for this lookup to succeed.
      id = R.id.activity_item__name;
      TextView activityItemName = ViewBindings.findChildViewById(rootView, id);
      if (activityItemName == null) {
        break missingId;
      }

      // Cast from the root rather than looked up; throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout pauseActivitiesActivityItem = (RelativeLayout) rootView;

      return new ItemPauseActivitiesActivityItemViewBinding((RelativeLayout) rootView,
          activityItemCheckbox, activityItemName, pauseActivitiesActivityItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
