/*
 * Binds the list_item_bulletin_view layout, a ConstraintLayout root, to typed fields: four
 * TextViews, one LinearLayout and a nested ThreeDotMenuBinding. inflate creates the tree and calls
 * bind, and bind looks up each id in order. The view found under bulletin_board_3dot_menu is
 * passed to ThreeDotMenuBinding.bind, so the nested binding is built in the middle of this
 * sequence. A missing id here raises a NullPointerException naming that id. Any exception from the
 * nested bind propagates before the later ids are checked.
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

public final class ListItemBulletinViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a View. Callers reach the menu's views through its fields,
   * not through a lookup on this root.
   */
  @NonNull
  public final ThreeDotMenuBinding bulletinBoard3dotMenu;

  @NonNull
  public final TextView bulletinBoardItemContent;

  @NonNull
  public final TextView bulletinBoardItemHeader;

  @NonNull
  public final TextView bulletinBoardItemHeaderDetails;

  /**
   * Bound as a LinearLayout, so a view of another type under bulletin_board_item_header_layout
   * fails the lookup with ClassCastException.
   */
  @NonNull
  public final LinearLayout bulletinBoardItemHeaderLayout;

  @NonNull
  public final TextView bulletinBoardItemSubHeader;

  /**
   * Private, so instances only come from bind, once every view and the nested binding exist.
   */
  private ListItemBulletinViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThreeDotMenuBinding bulletinBoard3dotMenu,
      @NonNull TextView bulletinBoardItemContent,
      @NonNull TextView bulletinBoardItemHeader,
      @NonNull TextView bulletinBoardItemHeaderDetails,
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
  public static ListItemBulletinViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBulletinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. attachToParent set to true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_bulletin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBulletinViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The menu is checked first, then content, header, header_details, header_layout and
    // sub_header. For example, if the menu view is present but bulletin_board_item_content is not,
    // the nested binding is still built before the break, and the message names
    // bulletin_board_item_content.
    missingId: {
      id = R.id.bulletin_board_3dot_menu;
      // Kept as a plain View because it is not stored directly; it is only handed to
      // ThreeDotMenuBinding.bind.
      View bulletinBoard3dotMenu = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoard3dotMenu == null) {
        break missingId;
      }
      // Called as soon as the menu view is found. Whatever ThreeDotMenuBinding.bind throws leaves
      // this method right away, so the remaining ids are not checked and the missingId message is
      // never built.
      ThreeDotMenuBinding bulletinBoard3dotMenuBinding = ThreeDotMenuBinding.bind(bulletinBoard3dotMenu);

      id = R.id.bulletin_board_item_content;
      TextView bulletinBoardItemContent = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ListItemBulletinViewBinding((ConstraintLayout) rootView,
          bulletinBoard3dotMenuBinding, bulletinBoardItemContent, bulletinBoardItemHeader,
          bulletinBoardItemHeaderDetails, bulletinBoardItemHeaderLayout,
          bulletinBoardItemSubHeader);
    }
    // Reached only through a break, with id still holding the id that was not found;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
