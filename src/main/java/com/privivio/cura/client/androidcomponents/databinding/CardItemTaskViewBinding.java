/*
 * Gives callers typed, final references to the views of the task card layout, so code can fill the
 * card without repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.card_item_task_view and pass its root to bind, which can also be called directly on a
 * tree inflated elsewhere. bind looks up each required child by id, wraps the deadline, menu and
 * type includes in their own binding objects, and hands everything to the private constructor. A
 * missing child ends bind with a NullPointerException naming that id, and a root that is not a
 * RelativeLayout fails the cast with ClassCastException.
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
import com.privivio.cura.client.androidcore.databinding.ContextCardItemTypeIconBinding;
import com.privivio.cura.client.androidcore.databinding.DeadlineUrgencyIconBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class CardItemTaskViewBinding implements ViewBinding {
  /**
   * Root of the card that getRoot returns; bind stores this same object in taskItemLayout, so both
   * fields point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView highPriority;

  @NonNull
  public final IconicsImageView iconForPractitioner;

  @NonNull
  public final LinearLayout practitionerIconLayout;

  @NonNull
  public final LinearLayout taskCardItem;

  /**
   * Nested binding for the deadline include rather than a View; reach its views through its own
   * fields, and its top view through its getRoot.
   */
  @NonNull
  public final DeadlineUrgencyIconBinding taskItemDeadline;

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
   * Not a child view: bind casts the root into this field, so changing it changes the whole card.
   */
  @NonNull
  public final RelativeLayout taskItemLayout;

  /**
   * Nested binding wrapping the included layout found under task_item_menu; task_item_type below
   * is handled the same way.
   */
  @NonNull
  public final ThreeDotMenuBinding taskItemMenu;

  @NonNull
  public final LinearLayout taskItemMenuLayout;

  @NonNull
  public final ContextCardItemTypeIconBinding taskItemType;

  @NonNull
  public final LinearLayout taskItemTypeLayout;

  @NonNull
  public final TextView taskManagingOrganization;

  @NonNull
  public final TextView taskPractitionerText;

  @NonNull
  public final TextView taskUserRole;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup succeeded;
   * that is why each field can be declared non-null.
   */
  private CardItemTaskViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView highPriority,
      @NonNull IconicsImageView iconForPractitioner, @NonNull LinearLayout practitionerIconLayout,
      @NonNull LinearLayout taskCardItem, @NonNull DeadlineUrgencyIconBinding taskItemDeadline,
      @NonNull TextView taskItemDescriptionLine1, @NonNull TextView taskItemDescriptionLine2,
      @NonNull TextView taskItemDescriptionLine3, @NonNull TextView taskItemDescriptionLine4,
      @NonNull TextView taskItemDescriptionLine5, @NonNull RelativeLayout taskItemLayout,
      @NonNull ThreeDotMenuBinding taskItemMenu, @NonNull LinearLayout taskItemMenuLayout,
      @NonNull ContextCardItemTypeIconBinding taskItemType,
      @NonNull LinearLayout taskItemTypeLayout, @NonNull TextView taskManagingOrganization,
      @NonNull TextView taskPractitionerText, @NonNull TextView taskUserRole) {
    this.rootView = rootView;
    this.highPriority = highPriority;
    this.iconForPractitioner = iconForPractitioner;
    this.practitionerIconLayout = practitionerIconLayout;
    this.taskCardItem = taskCardItem;
    this.taskItemDeadline = taskItemDeadline;
    this.taskItemDescriptionLine1 = taskItemDescriptionLine1;
    this.taskItemDescriptionLine2 = taskItemDescriptionLine2;
    this.taskItemDescriptionLine3 = taskItemDescriptionLine3;
    this.taskItemDescriptionLine4 = taskItemDescriptionLine4;
    this.taskItemDescriptionLine5 = taskItemDescriptionLine5;
    this.taskItemLayout = taskItemLayout;
    this.taskItemMenu = taskItemMenu;
    this.taskItemMenuLayout = taskItemMenuLayout;
    this.taskItemType = taskItemType;
    this.taskItemTypeLayout = taskItemTypeLayout;
    this.taskManagingOrganization = taskManagingOrganization;
    this.taskPractitionerText = taskPractitionerText;
    this.taskUserRole = taskUserRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's XML
    // layout attributes are dropped and whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attach stays false here
    // because inflating with attach true would return the parent instead of the card root that
    // bind needs.
    View root = inflater.inflate(R.layout.card_item_task_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if bind throws, the card root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static CardItemTaskViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was
    // missing, and the error path reads it.
    int id;
    // Labeled block: each failed lookup breaks out of it to the exception below, and the only
    // normal way out is the return at its end.
    missingId: {
      id = R.id.high_priority;
      // Lookups run in a fixed order and stop at the first missing view, so only that first
      // missing id is reported even if several are absent.
      TextView highPriority = ViewBindings.findChildViewById(rootView, id);
      if (highPriority == null) {
        break missingId;
      }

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

      id = R.id.task_item_deadline;
      // Fetched as a plain View because it is the top of an included layout; it is turned into a
      // typed binding right after the null check.
      View taskItemDeadline = ViewBindings.findChildViewById(rootView, id);
      if (taskItemDeadline == null) {
        break missingId;
      }
      DeadlineUrgencyIconBinding binding_taskItemDeadline = DeadlineUrgencyIconBinding.bind(taskItemDeadline);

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

      // The root itself is this layout, so it is cast rather than looked up, and id is left
      // unchanged because no break follows.
      RelativeLayout taskItemLayout = (RelativeLayout) rootView;

      id = R.id.task_item_menu;
      View taskItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (taskItemMenu == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_taskItemMenu = ThreeDotMenuBinding.bind(taskItemMenu);

      id = R.id.task_item_menu_layout;
      LinearLayout taskItemMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskItemMenuLayout == null) {
        break missingId;
      }

      id = R.id.task_item_type;
      View taskItemType = ViewBindings.findChildViewById(rootView, id);
      if (taskItemType == null) {
        break missingId;
      }
      ContextCardItemTypeIconBinding binding_taskItemType = ContextCardItemTypeIconBinding.bind(taskItemType);

      id = R.id.task_item_type_layout;
      LinearLayout taskItemTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskItemTypeLayout == null) {
        break missingId;
      }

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

      id = R.id.task_user_role;
      TextView taskUserRole = ViewBindings.findChildViewById(rootView, id);
      if (taskUserRole == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the root is cast again for the rootView field,
      // giving the same object as taskItemLayout.
      return new CardItemTaskViewBinding((RelativeLayout) rootView, highPriority, iconForPractitioner,
          practitionerIconLayout, taskCardItem, binding_taskItemDeadline, taskItemDescriptionLine1,
          taskItemDescriptionLine2, taskItemDescriptionLine3, taskItemDescriptionLine4,
          taskItemDescriptionLine5, taskItemLayout, binding_taskItemMenu, taskItemMenuLayout,
          binding_taskItemType, taskItemTypeLayout, taskManagingOrganization, taskPractitionerText,
          taskUserRole);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // task_item_menu, for example, yields a message ending in id/task_item_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to recover from a layout mismatch has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
