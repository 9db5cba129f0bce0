/*
 * Binds the edit_activity_observation_item layout: a LinearLayout root, itself exposed as
 * observationLayout, plus an icon and a text view found by id. The inflate overloads inflate the
 * layout and call bind. bind throws a NullPointerException naming the first absent child, so every
 * field of a returned binding is non-null.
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

public final class EditActivityObservationItemBinding implements ViewBinding {
  /**
   * Same view as observationLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView clearItemIcon;

  /**
   * Not a child view: bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout observationLayout;

  @NonNull
  public final TextView observationText;

  private EditActivityObservationItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView clearItemIcon, @NonNull LinearLayout observationLayout,
      @NonNull TextView observationText) {
    this.rootView = rootView;
    this.clearItemIcon = clearItemIcon;
    this.observationLayout = observationLayout;
    this.observationText = observationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivityObservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false, so parent only supplies layout parameters. addView attaches the
   * root when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static EditActivityObservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_activity_observation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is looked up first, so a layout lacking both children reports clear_item_icon.
   */
  @NonNull
  public static EditActivityObservationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.clear_item_icon;
      IconicsImageView clearItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearItemIcon == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup; it runs after the icon was found, so a root of
      // another type fails here with ClassCastException.
      LinearLayout observationLayout = (LinearLayout) rootView;

      id = R.id.observation_text;
      TextView observationText = ViewBindings.findChildViewById(rootView, id);
      if (observationText == null) {
        break missingId;
      }

      // Both casts of rootView refer to one object, so getRoot and observationLayout return the
      // same view.
      return new EditActivityObservationItemBinding((LinearLayout) rootView, clearItemIcon,
          observationLayout, observationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
