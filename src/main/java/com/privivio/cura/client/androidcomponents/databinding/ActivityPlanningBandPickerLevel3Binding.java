/*
 * Gives typed access to the activity_planning_band_picker_level3 layout, which has an icon, a
 * title and a LinearLayout root. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child and then either returns a binding whose fields never
 * change or throws a NullPointerException naming the first ID it could not find.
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

public final class ActivityPlanningBandPickerLevel3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView activityPlanningBandItemIcon;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * ID.
   */
  @NonNull
  public final LinearLayout activityPlanningBandItemLayout;

  @NonNull
  public final TextView activityPlanningBandItemTitle;

  private ActivityPlanningBandPickerLevel3Binding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView activityPlanningBandItemIcon,
      @NonNull LinearLayout activityPlanningBandItemLayout,
      @NonNull TextView activityPlanningBandItemTitle) {
    this.rootView = rootView;
    this.activityPlanningBandItemIcon = activityPlanningBandItemIcon;
    this.activityPlanningBandItemLayout = activityPlanningBandItemLayout;
    this.activityPlanningBandItemTitle = activityPlanningBandItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningBandPickerLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningBandPickerLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return the parent
    // instead of this layout's root, which bind needs. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_planning_band_picker_level3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningBandPickerLevel3Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break it names the missing view. If the
    // icon is found but the title is not, the message ends with activity_planning_band_item_title.
    missingId: {
      id = R.id.activity_planning_band_item_icon;
      IconicsImageView activityPlanningBandItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningBandItemIcon == null) {
        break missingId;
      }

      LinearLayout activityPlanningBandItemLayout = (LinearLayout) rootView;

      id = R.id.activity_planning_band_item_title;
      TextView activityPlanningBandItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPlanningBandItemTitle == null) {
        break missingId;
      }

      return new ActivityPlanningBandPickerLevel3Binding((LinearLayout) rootView,
          activityPlanningBandItemIcon, activityPlanningBandItemLayout, activityPlanningBandItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
