/*
 * Binds the views of the item_organizational_task layout, a LinearLayout with five TextViews, to
 * typed fields so callers can fill them without their own lookups. Either inflate overload creates
 * the view tree and hands it to bind, which finds each child by id and builds the immutable
 * binding. bind can also be called directly on a tree inflated elsewhere. A missing child stops
 * bind with a NullPointerException naming that id, so a returned binding has all five fields set.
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

public final class ItemOrganizationalTaskBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView organizationalTaskDescription;

  @NonNull
  public final TextView organizationalTaskEndDate;

  @NonNull
  public final TextView organizationalTaskOrganization;

  @NonNull
  public final TextView organizationalTaskStartDate;

  @NonNull
  public final TextView organizationalTaskTitle;

  /**
   * Private so that instances come only from bind, after every required view was found.
   */
  private ItemOrganizationalTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView organizationalTaskDescription, @NonNull TextView organizationalTaskEndDate,
      @NonNull TextView organizationalTaskOrganization,
      @NonNull TextView organizationalTaskStartDate, @NonNull TextView organizationalTaskTitle) {
    this.rootView = rootView;
    this.organizationalTaskDescription = organizationalTaskDescription;
    this.organizationalTaskEndDate = organizationalTaskEndDate;
    this.organizationalTaskOrganization = organizationalTaskOrganization;
    this.organizationalTaskStartDate = organizationalTaskStartDate;
    this.organizationalTaskTitle = organizationalTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a detached view: with no parent the inflater has no container to build the root's layout
   * params from.
   */
  @NonNull
  public static ItemOrganizationalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationalTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, while the parent still supplies layout params; attaching is done by hand below. When
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_organizational_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationalTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found and skips the later lookups; for example, if the end date view is absent, id holds
    // R.id.organizational_task_end_date.
    missingId: {
      id = R.id.organizational_task_description;
      TextView organizationalTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskDescription == null) {
        break missingId;
      }

      id = R.id.organizational_task_end_date;
      TextView organizationalTaskEndDate = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskEndDate == null) {
        break missingId;
      }

      id = R.id.organizational_task_organization;
      TextView organizationalTaskOrganization = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskOrganization == null) {
        break missingId;
      }

      id = R.id.organizational_task_start_date;
      TextView organizationalTaskStartDate = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskStartDate == null) {
        break missingId;
      }

      id = R.id.organizational_task_title;
      TextView organizationalTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ItemOrganizationalTaskBinding((LinearLayout) rootView,
          organizationalTaskDescription, organizationalTaskEndDate, organizationalTaskOrganization,
          organizationalTaskStartDate, organizationalTaskTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, e.g.
    // one ending in id/organizational_task_end_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
