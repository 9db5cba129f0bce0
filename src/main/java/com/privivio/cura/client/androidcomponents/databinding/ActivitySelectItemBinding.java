/*
 * Binds the activity_select_item layout, a RelativeLayout root holding a CheckBox and a TextView
 * that are exposed as fields. inflate builds the tree, attaches it to parent only when asked, and
 * passes it to bind. bind looks up both children by id in order. It returns a binding only when
 * both are found, and otherwise throws NullPointerException with the first missing id's resource
 * name.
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

public final class ActivitySelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox activityCheckbox;

  @NonNull
  public final TextView activityName;

  private ActivitySelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox activityCheckbox, @NonNull TextView activityName) {
    this.rootView = rootView;
    this.activityCheckbox = activityCheckbox;
    this.activityName = activityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    // The lookups run in order and id is set before each one. For example, if activity_checkbox is
    // missing, the block breaks at once with that id and activity_name is never searched.
    missingId: {
      id = R.id.activity_checkbox;
      CheckBox activityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckbox == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even when
      // both children were found.
      return new ActivitySelectItemBinding((RelativeLayout) rootView, activityCheckbox,
          activityName);
    }
    // getResourceName turns the id left by the break into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
