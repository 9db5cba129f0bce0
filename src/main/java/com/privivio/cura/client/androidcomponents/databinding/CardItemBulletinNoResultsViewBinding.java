/*
 * Binds the card_item_bulletin_no_results_view layout, a LinearLayout root with one required
 * TextView, bulletin_board_item_content. inflate creates the view and hands it to bind, which
 * returns the binding or throws a NullPointerException naming the absent id.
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

public final class CardItemBulletinNoResultsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bulletinBoardItemContent;

  private CardItemBulletinNoResultsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bulletinBoardItemContent) {
    this.rootView = rootView;
    this.bulletinBoardItemContent = bulletinBoardItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBulletinNoResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBulletinNoResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.card_item_bulletin_no_results_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBulletinNoResultsViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bulletin_board_item_content;
      // A null result means no view with this id exists under the root. Control then leaves the
      // block and reaches the throw.
      TextView bulletinBoardItemContent = ViewBindings.findChildViewById(rootView, id);
      if (bulletinBoardItemContent == null) {
        break missingId;
      }

      return new CardItemBulletinNoResultsViewBinding((LinearLayout) rootView,
          bulletinBoardItemContent);
    }
    // id still holds bulletin_board_item_content, the only lookup, so that is the only name this
    // message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
