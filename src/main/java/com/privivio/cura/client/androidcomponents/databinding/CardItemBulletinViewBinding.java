/*
 * Holds direct references to the views of one inflated bulletin card: its three-dot menu, header,
 * header details, header layout, sub-header and expandable content text. Callers get an instance
 * either through one of the two inflate overloads, which both finish in bind, or by passing an
 * existing root view straight to bind. bind looks up each required child by id in a fixed order
 * and builds the object only when all of them are found, so every public field is non-null once an
 * instance exists. If any child is absent, bind throws instead of returning a partial binding.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;

public final class CardItemBulletinViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding made by ThreeDotMenuBinding.bind on the view found under
   * bulletin_board_3dot_menu, so callers reach the menu's own children through it rather than
   * through a raw View.
   */
  @NonNull
  public final ThreeDotMenuBinding bulletinBoard3dotMenu;

  @NonNull
  public final ExpandableTextView bulletinBoardItemContent;

  @NonNull
  public final TextView bulletinBoardItemHeader;

  @NonNull
  public final TextView bulletinBoardItemHeaderDetails;

  @NonNull
  public final LinearLayout bulletinBoardItemHeaderLayout;

  @NonNull
  public final TextView bulletinBoardItemSubHeader;

  private CardItemBulletinViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThreeDotMenuBinding bulletinBoard3dotMenu,
      @NonNull ExpandableTextView bulletinBoardItemContent,
      @NonNull TextView bulletinBoardItemHeader, @NonNull TextView bulletinBoardItemHeaderDetails,
      @NonNull LinearLayout bulletinBoardItemHeaderLayout,
      @NonNull TextView bulletinBoardItemSubHeader) {
    this.rootView = rootView;
    this.bulletinBoard3dotMenu = bulletinBoard3dotMenu;
    this.bulletinBoardItemContent = bulletinBoardItemContent;
    this.bulletinBoardItemHeader = bulletinBoardItemHeader;
    this.bulletinBoardItemHeaderDetails = bulletinBoardItemHeaderDetails;
    this.bulletinBoardItemHeaderLayout = bulletinBoardItemHeaderLayout;
    this.bulletinBoardItemSubHeader = bulletinBoardItemSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBulletinViewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the layout's root-level layout parameters have no container to
    // resolve against; use the three-argument form when the destination container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBulletinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent's type while leaving the attach decision to the next step. parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_item_bulletin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBulletinViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the null check, so breaking out of this labeled block
    // leaves id naming the first required view that was missing. Lookups run in field order: with
    // the menu and content present but the header absent, the message names
    // bulletin_board_item_header.
    missingId: {
      id = R.id.bulletin_board_3dot_menu;
      View bulletinBoard3dotMenu = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoard3dotMenu == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_bulletinBoard3dotMenu = ThreeDotMenuBinding.bind(bulletinBoard3dotMenu);

      id = R.id.bulletin_board_item_content;
      ExpandableTextView bulletinBoardItemContent = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoardItemContent == null) {
        break missingId;
      }

      id = R.id.bulletin_board_item_header;
      TextView bulletinBoardItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoardItemHeader == null) {
        break missingId;
      }

      id = R.id.bulletin_board_item_header_details;
      TextView bulletinBoardItemHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoardItemHeaderDetails == null) {
        break missingId;
      }

      id = R.id.bulletin_board_item_header_layout;
      LinearLayout bulletinBoardItemHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoardItemHeaderLayout == null) {
        break missingId;
      }

      id = R.id.bulletin_board_item_sub_header;
      TextView bulletinBoardItemSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoardItemSubHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new CardItemBulletinViewBinding((ConstraintLayout) rootView,
          binding_bulletinBoard3dotMenu, bulletinBoardItemContent, bulletinBoardItemHeader,
          bulletinBoardItemHeaderDetails, bulletinBoardItemHeaderLayout,
          bulletinBoardItemSubHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
