/*
 * Holds typed references to the views of a task card whose root is a RelativeLayout, with eleven
 * required children and the three-dot menu wrapped in a nested binding. inflate creates the layout
 * and may attach it to a parent before passing the root to bind; bind can also be called directly
 * on a root that is already inflated. bind takes the root as one of its fields, checks each child
 * id in turn, and either builds the instance or throws, naming the first id it could not find.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class CardItemCorrespondanceTaskViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a child found by id, so bind never checks an id for it.
   */
  @NonNull
  public final RelativeLayout correspondenceTaskItemLayout;

  /**
   * Typed as IconicsImageView, so the view under this id must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final IconicsImageView iconForPractitioner;

  @NonNull
  public final LinearLayout practitionerIconLayout;

  @NonNull
  public final LinearLayout taskCardItem;

  @NonNull
  public final TextView taskItemDescriptionLine1;

  @NonNull
  public final TextView taskItemDescriptionLine2;

  @NonNull
  public final TextView taskItemDescriptionLine3;

  @NonNull
  public final TextView taskItemDescriptionLine4;

  @NonNull
  public final TextView taskItemDescriptionLine5;

  /**
   * A nested binding built from the found menu view; the menu's own views are reached through it.
   */
  @NonNull
  public final ThreeDotMenuBinding taskItemMenu;

  @NonNull
  public final TextView taskManagingOrganization;

  @NonNull
  public final TextView taskPractitionerText;

  /**
   * Private, so bind is the only place that builds an instance, and only after every lookup has
   * passed.
   */
  private CardItemCorrespondanceTaskViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout correspondenceTaskItemLayout,
      @NonNull IconicsImageView iconForPractitioner,
      @NonNull LinearLayout practitionerIconLayout, @NonNull LinearLayout taskCardItem,
      @NonNull TextView taskItemDescriptionLine1, @NonNull TextView taskItemDescriptionLine2,
      @NonNull TextView taskItemDescriptionLine3, @NonNull TextView taskItemDescriptionLine4,
      @NonNull TextView taskItemDescriptionLine5, @NonNull ThreeDotMenuBinding taskItemMenu,
      @NonNull TextView taskManagingOrganization, @NonNull TextView taskPractitionerText) {
    this.rootView = rootView;
    this.correspondenceTaskItemLayout = correspondenceTaskItemLayout;
    this.iconForPractitioner = iconForPractitioner;
    this.practitionerIconLayout = practitionerIconLayout;
    this.taskCardItem = taskCardItem;
    this.taskItemDescriptionLine1 = taskItemDescriptionLine1;
    this.taskItemDescriptionLine2 = taskItemDescriptionLine2;
    this.taskItemDescriptionLine3 = taskItemDescriptionLine3;
    this.taskItemDescriptionLine4 = taskItemDescriptionLine4;
    this.taskItemDescriptionLine5 = taskItemDescriptionLine5;
    this.taskItemMenu = taskItemMenu;
    this.taskManagingOrganization = taskManagingOrganization;
    this.taskPractitionerText = taskPractitionerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as correspondenceTaskItemLayout.
    return rootView;
  }

  @NonNull
  public static CardItemCorrespondanceTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemCorrespondanceTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false builds the root's layout parameters for that parent while
    // keeping the inflater from returning the parent in place of the root; attaching is done
    // below.
    View root = inflater.inflate(R.layout.card_item_correspondance_task_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if the root or
   * a found view has an unexpected type.
   */
  @NonNull
  public static CardItemCorrespondanceTaskViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child is present; findChildViewById searches only below
      // the root, which is why the root is taken directly.
      RelativeLayout correspondenceTaskItemLayout = (RelativeLayout) rootView;

      id = R.id.icon_for_practitioner;
      IconicsImageView iconForPractitioner = ViewBindings.findChildViewById(rootView, id);
      if (iconForPractitioner == null) {
        break missingId;
      }

      id = R.id.practitioner_icon_layout;
      LinearLayout practitionerIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (practitionerIconLayout == null) {
        break missingId;
      }

      id = R.id.task_card_item;
      LinearLayout taskCardItem = ViewBindings.findChildViewById(rootView, id);
      if (taskCardItem == null) {
        break missingId;
      }

      id = R.id.task_item_description_line_1;
      TextView taskItemDescriptionLine1 = ViewBindings.findChildViewById(rootView, id);
      if (taskItemDescriptionLine1 == null) {
        break missingId;
      }

      id = R.id.task_item_description_line_2;
      TextView taskItemDescriptionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (taskItemDescriptionLine2 == null) {
        break missingId;
      }

      id = R.id.task_item_description_line_3;
      TextView taskItemDescriptionLine3 = ViewBindings.findChildViewById(rootView, id);
      if (taskItemDescriptionLine3 == null) {
        break missingId;
      }

      id = R.id.task_item_description_line_4;
      TextView taskItemDescriptionLine4 = ViewBindings.findChildViewById(rootView, id);
      if (taskItemDescriptionLine4 == null) {
        break missingId;
      }

      id = R.id.task_item_description_line_5;
      TextView taskItemDescriptionLine5 = ViewBindings.findChildViewById(rootView, id);
      if (taskItemDescriptionLine5 == null) {
        break missingId;
      }

      id = R.id.task_item_menu;
      View taskItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (taskItemMenu == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining ids are checked.
      ThreeDotMenuBinding binding_taskItemMenu = ThreeDotMenuBinding.bind(taskItemMenu);

      id = R.id.task_managing_organization;
      TextView taskManagingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (taskManagingOrganization == null) {
        break missingId;
      }

      id = R.id.task_practitioner_text;
      TextView taskPractitionerText = ViewBindings.findChildViewById(rootView, id);
      if (taskPractitionerText == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and correspondenceTaskItemLayout end up as the
      // same reference.
      return new CardItemCorrespondanceTaskViewBinding((RelativeLayout) rootView,
          correspondenceTaskItemLayout, iconForPractitioner, practitionerIconLayout, taskCardItem,
          taskItemDescriptionLine1, taskItemDescriptionLine2, taskItemDescriptionLine3,
          taskItemDescriptionLine4, taskItemDescriptionLine5, binding_taskItemMenu,
          taskManagingOrganization, taskPractitionerText);
    }
    // Maps the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
