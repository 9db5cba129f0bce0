/*
 * Binds the bulletin board list layout: a LinearLayout root holding a RecyclerView for the items
 * and a button. inflate builds the tree and passes it to bind. bind finds both children by id,
 * button first, and throws with the resource name of the first one that is absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class BulletinBoardFragmentListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ShowMore;

  @NonNull
  public final RecyclerView bulletinBoardItemList;

  private BulletinBoardFragmentListViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button ShowMore, @NonNull RecyclerView bulletinBoardItemList) {
    this.rootView = rootView;
    this.ShowMore = ShowMore;
    this.bulletinBoardItemList = bulletinBoardItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardFragmentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardFragmentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the returned view is the inflated root.
    View root = inflater.inflate(R.layout.bulletin_board_fragment_list_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardFragmentListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The button is checked first, so a layout missing both children reports ShowMore.
    missingId: {
      id = R.id.ShowMore;
      Button ShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ShowMore == null) {
        break missingId;
      }

      id = R.id.bulletin_board_item_list;
      RecyclerView bulletinBoardItemList = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoardItemList == null) {
        break missingId;
      }

      return new BulletinBoardFragmentListViewBinding((LinearLayout) rootView, ShowMore,
          bulletinBoardItemList);
    }
    // Example: with the button present but no bulletin_board_item_list, id is that list's id, and
    // the message names it in package:id/bulletin_board_item_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
