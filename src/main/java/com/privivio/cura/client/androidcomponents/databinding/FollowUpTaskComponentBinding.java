/*
 * Binds the follow-up task component layout, whose root is a FloatingLabelView holding an add
 * Button and a LinearLayout of task items. inflate inflates the layout, attaches it by hand when
 * asked, and passes it to bind. bind finds the button and the items container and fails on the
 * first missing one. followUpTaskHeader and getRoot both give the root view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FollowUpTaskComponentBinding implements ViewBinding {
  @NonNull
  private final FloatingLabelView rootView;

  @NonNull
  public final Button addFollowUpTask;

  @NonNull
  public final FloatingLabelView followUpTaskHeader;

  @NonNull
  public final LinearLayout followUpTaskItems;

  private FollowUpTaskComponentBinding(@NonNull FloatingLabelView rootView,
      @NonNull Button addFollowUpTask, @NonNull FloatingLabelView followUpTaskHeader,
      @NonNull LinearLayout followUpTaskItems) {
    this.rootView = rootView;
    this.addFollowUpTask = addFollowUpTask;
    this.followUpTaskHeader = followUpTaskHeader;
    this.followUpTaskItems = followUpTaskItems;
  }

  @Override
  @NonNull
  public FloatingLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUpTaskComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUpTaskComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.follow_up_task_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUpTaskComponentBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was looked up last.
    int id;
    missingId: {
      id = R.id.add_follow_up_task;
      Button addFollowUpTask = ViewBindings.findChildViewById(rootView, id);
      if (addFollowUpTask == null) {
        break missingId;
      }

      // The header is the root itself, cast between the two lookups; a root of another type
      // therefore passes the button check and then throws ClassCastException.
      FloatingLabelView followUpTaskHeader = (FloatingLabelView) rootView;

      id = R.id.follow_up_task_items;
      LinearLayout followUpTaskItems = ViewBindings.findChildViewById(rootView, id);
      if (followUpTaskItems == null) {
        break missingId;
      }

      return new FollowUpTaskComponentBinding((FloatingLabelView) rootView, addFollowUpTask,
          followUpTaskHeader, followUpTaskItems);
    }
    // Reports the id of the lookup that broke out. For example, with the button present but the
    // items container absent, the message names R.id.follow_up_task_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
