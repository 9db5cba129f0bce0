/*
 * Gives typed access to the views of the dynamic observation card, including an included three-dot
 * menu that gets its own nested binding. inflate creates the layout and passes its root to bind,
 * and bind can also be used on a view inflated elsewhere. bind checks eight children in
 * alphabetical ID order and builds the binding only when all of them are present. Otherwise it
 * throws, naming the first ID that is missing.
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

/**
 * Created only by bind through the private constructor; every field is final and fixed at that
 * point.
 */
public final class CardItemDynamicObservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included menu layout, built in bind from the view with ID action_menu.
   */
  @NonNull
  public final ThreeDotMenuBinding actionMenu;

  @NonNull
  public final LinearLayout actionMenuLayout;

  @NonNull
  public final TextView observationDate;

  @NonNull
  public final TextView observationHighlightedData;

  @NonNull
  public final TextView observationTitle;

  @NonNull
  public final IconicsImageView preliminaryIcon;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final LinearLayout unfinishedObservationIcon;

  private CardItemDynamicObservationBinding(@NonNull RelativeLayout rootView,
      @NonNull ThreeDotMenuBinding actionMenu, @NonNull LinearLayout actionMenuLayout,
      @NonNull TextView observationDate, @NonNull TextView observationHighlightedData,
      @NonNull TextView observationTitle, @NonNull IconicsImageView preliminaryIcon,
      @NonNull TextView subInfo, @NonNull LinearLayout unfinishedObservationIcon) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.actionMenuLayout = actionMenuLayout;
    this.observationDate = observationDate;
    this.observationHighlightedData = observationHighlightedData;
    this.observationTitle = observationTitle;
    this.preliminaryIcon = preliminaryIcon;
    this.subInfo = subInfo;
    this.unfinishedObservationIcon = unfinishedObservationIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemDynamicObservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemDynamicObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; adding happens below only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.card_item_dynamic_observation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemDynamicObservationBinding bind(@NonNull View rootView) {
    int id;
    // action_menu is checked first, so a layout lacking it fails before any text view is searched;
    // each step assigns id before its search so that a break leaves the failing ID behind.
    missingId: {
      id = R.id.action_menu;
      View actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }
      // The menu's own bind runs only after its container was found, so this method never passes
      // it null.
      ThreeDotMenuBinding binding_actionMenu = ThreeDotMenuBinding.bind(actionMenu);

      id = R.id.action_menu_layout;
      LinearLayout actionMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuLayout == null) {
        break missingId;
      }

      id = R.id.observation_date;
      TextView observationDate = ViewBindings.findChildViewById(rootView, id);
      if (observationDate == null) {
        break missingId;
      }

      id = R.id.observation_highlighted_data;
      TextView observationHighlightedData = ViewBindings.findChildViewById(rootView, id);
      if (observationHighlightedData == null) {
        break missingId;
      }

      id = R.id.observation_title;
      TextView observationTitle = ViewBindings.findChildViewById(rootView, id);
      if (observationTitle == null) {
        break missingId;
      }

      id = R.id.preliminary_icon;
      IconicsImageView preliminaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (preliminaryIcon == null) {
        break missingId;
      }

      id = R.id.sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.unfinished_observation_icon;
      LinearLayout unfinishedObservationIcon = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedObservationIcon == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, matching getRoot's return type; the nested menu binding
      // goes in place of its raw container view.
      return new CardItemDynamicObservationBinding((RelativeLayout) rootView, binding_actionMenu,
          actionMenuLayout, observationDate, observationHighlightedData, observationTitle,
          preliminaryIcon, subInfo, unfinishedObservationIcon);
    }
    // id still holds the failing lookup's ID here, and getResourceName turns it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
