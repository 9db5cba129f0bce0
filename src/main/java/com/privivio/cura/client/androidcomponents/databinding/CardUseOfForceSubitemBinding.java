/*
 * Gives typed access to the views of the card_use_of_force_subitem layout, whose root is a
 * RelativeLayout. A binding comes either from inflate, which inflates the layout and hands the
 * root to bind, or from bind on a view inflated elsewhere. bind resolves each required child by id
 * in a fixed order and wraps the two menu children in ThreeDotMenuBinding objects. Only after all
 * of that does it build the instance, so every public field is set and non-null. The first id that
 * cannot be found ends the lookup and is reported by resource name in a NullPointerException.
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

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class CardUseOfForceSubitemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built over the child with id action_menu, so the menu's own views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final ThreeDotMenuBinding actionMenu;

  @NonNull
  public final LinearLayout actionMenuLayout;

  /**
   * Second nested menu binding, over the child with id action_menu_subsub; it is independent of
   * actionMenu.
   */
  @NonNull
  public final ThreeDotMenuBinding actionMenuSubsub;

  @NonNull
  public final LinearLayout actionMenuSubsubLayout;

  @NonNull
  public final TextView date;

  /**
   * Each field ending in SubSubitem is a separate view found under its own id, so writing to it
   * leaves the like-named field without the suffix untouched.
   */
  @NonNull
  public final TextView dateSubSubitem;

  @NonNull
  public final TextView paragraphName;

  @NonNull
  public final TextView paragraphNameSubSubitem;

  @NonNull
  public final TextView skemaName;

  @NonNull
  public final TextView skemaNameSubSubitem;

  @NonNull
  public final RelativeLayout skemaSubSubItem;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusSubSubitem;

  @NonNull
  public final LinearLayout ufoSubitem;

  /**
   * Private so that instances only come from bind, which calls this after every lookup has
   * succeeded.
   */
  private CardUseOfForceSubitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ThreeDotMenuBinding actionMenu, @NonNull LinearLayout actionMenuLayout,
      @NonNull ThreeDotMenuBinding actionMenuSubsub, @NonNull LinearLayout actionMenuSubsubLayout,
      @NonNull TextView date, @NonNull TextView dateSubSubitem, @NonNull TextView paragraphName,
      @NonNull TextView paragraphNameSubSubitem, @NonNull TextView skemaName,
      @NonNull TextView skemaNameSubSubitem, @NonNull RelativeLayout skemaSubSubItem,
      @NonNull TextView status, @NonNull TextView statusSubSubitem,
      @NonNull LinearLayout ufoSubitem) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.actionMenuLayout = actionMenuLayout;
    this.actionMenuSubsub = actionMenuSubsub;
    this.actionMenuSubsubLayout = actionMenuSubsubLayout;
    this.date = date;
    this.dateSubSubitem = dateSubSubitem;
    this.paragraphName = paragraphName;
    this.paragraphNameSubSubitem = paragraphNameSubSubitem;
    this.skemaName = skemaName;
    this.skemaNameSubSubitem = skemaNameSubSubitem;
    this.skemaSubSubItem = skemaSubSubItem;
    this.status = status;
    this.statusSubSubitem = statusSubSubitem;
    this.ufoSubitem = ufoSubitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static CardUseOfForceSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUseOfForceSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step. When attachToParent is true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.card_use_of_force_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent at this point, so an exception from bind leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static CardUseOfForceSubitemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the missing view, and when
    // several are absent the one checked first is reported.
    int id;
    missingId: {
      id = R.id.action_menu;
      View actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_actionMenu = ThreeDotMenuBinding.bind(actionMenu);

      id = R.id.action_menu_layout;
      // findChildViewById is generic, so the type comes from this assignment; a view of another
      // class under this id throws ClassCastException here.
      LinearLayout actionMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuLayout == null) {
        break missingId;
      }

      id = R.id.action_menu_subsub;
      View actionMenuSubsub = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuSubsub == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_actionMenuSubsub = ThreeDotMenuBinding.bind(actionMenuSubsub);

      id = R.id.action_menu_subsub_layout;
      LinearLayout actionMenuSubsubLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuSubsubLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_sub_subitem;
      TextView dateSubSubitem = ViewBindings.findChildViewById(rootView, id);
      if (dateSubSubitem == null) {
        break missingId;
      }

      id = R.id.paragraph_name;
      TextView paragraphName = ViewBindings.findChildViewById(rootView, id);
      if (paragraphName == null) {
        break missingId;
      }

      id = R.id.paragraph_name_sub_subitem;
      TextView paragraphNameSubSubitem = ViewBindings.findChildViewById(rootView, id);
      if (paragraphNameSubSubitem == null) {
        break missingId;
      }

      id = R.id.skema_name;
      TextView skemaName = ViewBindings.findChildViewById(rootView, id);
      if (skemaName == null) {
        break missingId;
      }

      id = R.id.skema_name_sub_subitem;
      TextView skemaNameSubSubitem = ViewBindings.findChildViewById(rootView, id);
      if (skemaNameSubSubitem == null) {
        break missingId;
      }

      id = R.id.skema_sub_sub_item;
      RelativeLayout skemaSubSubItem = ViewBindings.findChildViewById(rootView, id);
      if (skemaSubSubItem == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_sub_subitem;
      TextView statusSubSubitem = ViewBindings.findChildViewById(rootView, id);
      if (statusSubSubitem == null) {
        break missingId;
      }

      id = R.id.ufo_subitem;
      LinearLayout ufoSubitem = ViewBindings.findChildViewById(rootView, id);
      if (ufoSubitem == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a missing child is reported before
      // a root that is not a RelativeLayout.
      return new CardUseOfForceSubitemBinding((RelativeLayout) rootView, binding_actionMenu,
          actionMenuLayout, binding_actionMenuSubsub, actionMenuSubsubLayout, date, dateSubSubitem,
          paragraphName, paragraphNameSubSubitem, skemaName, skemaNameSubSubitem, skemaSubSubItem,
          status, statusSubSubitem, ufoSubitem);
    }
    // getResourceName returns package:type/entry, so if status is absent the message ends in
    // id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
