/*
 * Gives typed references to the views of the use-of-force card, built from
 * R.layout.card_item_use_of_force. inflate creates the tree and passes its root to bind, which
 * finds each required child by id, wraps the action menu include in a ThreeDotMenuBinding and
 * calls the private constructor. A missing child ends bind with a NullPointerException naming its
 * id, and the root must be a RelativeLayout or the casts fail.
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

public final class CardItemUseOfForceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the menu include, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final ThreeDotMenuBinding actionMenu;

  @NonNull
  public final LinearLayout actionMenuLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView paragraphName;

  @NonNull
  public final TextView skemaName;

  @NonNull
  public final LinearLayout skemaSubItemsList;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout ufoItem;

  /**
   * Called only from bind after every lookup succeeded, so no field is ever null.
   */
  private CardItemUseOfForceBinding(@NonNull RelativeLayout rootView,
      @NonNull ThreeDotMenuBinding actionMenu, @NonNull LinearLayout actionMenuLayout,
      @NonNull TextView date, @NonNull TextView paragraphName, @NonNull TextView skemaName,
      @NonNull LinearLayout skemaSubItemsList, @NonNull TextView status,
      @NonNull LinearLayout ufoItem) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.actionMenuLayout = actionMenuLayout;
    this.date = date;
    this.paragraphName = paragraphName;
    this.skemaName = skemaName;
    this.skemaSubItemsList = skemaSubItemsList;
    this.status = status;
    this.ufoItem = ufoItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemUseOfForceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are dropped and the caller must set
    // layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemUseOfForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below so the returned view stays the card root, not the
    // parent; a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item_use_of_force, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemUseOfForceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_menu;
      // The menu is an included layout, so it is found as a plain View and bound to
      // ThreeDotMenuBinding only once it is known to exist.
      View actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_actionMenu = ThreeDotMenuBinding.bind(actionMenu);

      id = R.id.action_menu_layout;
      LinearLayout actionMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuLayout == null) {
        break missingId;
      }

      // Each lookup sets id first, so if date is absent the break leaves id equal to R.id.date and
      // the message names that view.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.paragraph_name;
      TextView paragraphName = ViewBindings.findChildViewById(rootView, id);
      if (paragraphName == null) {
        break missingId;
      }

      id = R.id.skema_name;
      TextView skemaName = ViewBindings.findChildViewById(rootView, id);
      if (skemaName == null) {
        break missingId;
      }

      id = R.id.skema_sub_items_list;
      LinearLayout skemaSubItemsList = ViewBindings.findChildViewById(rootView, id);
      if (skemaSubItemsList == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.ufo_item;
      LinearLayout ufoItem = ViewBindings.findChildViewById(rootView, id);
      if (ufoItem == null) {
        break missingId;
      }

      return new CardItemUseOfForceBinding((RelativeLayout) rootView, binding_actionMenu,
          actionMenuLayout, date, paragraphName, skemaName, skemaSubItemsList, status, ufoItem);
    }
    // Converts the id into its resource name for the message; only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
