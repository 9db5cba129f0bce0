/*
 * Holds typed references to a trust item layout: a RelativeLayout root with a period TextView and
 * a username TextView. inflate builds the tree from R.layout.item_trust and hands it to bind. bind
 * takes the root as the item and checks both children by id before constructing the object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemTrustBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind sets it by casting the root, because the child lookup by id
   * searches below the root and does not match the root view itself.
   */
  @NonNull
  public final RelativeLayout authorizationItem;

  @NonNull
  public final TextView authorizationPeriod;

  @NonNull
  public final TextView authorizationUsername;

  private ItemTrustBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorizationItem, @NonNull TextView authorizationPeriod,
      @NonNull TextView authorizationUsername) {
    this.rootView = rootView;
    this.authorizationItem = authorizationItem;
    this.authorizationPeriod = authorizationPeriod;
    this.authorizationUsername = authorizationUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the item itself. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_trust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrustBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before a missing-child error can occur.
    RelativeLayout authorizationItem = (RelativeLayout) rootView;

    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.authorization_period;
      TextView authorizationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (authorizationPeriod == null) {
        break missingId;
      }

      id = R.id.authorization_username;
      TextView authorizationUsername = ViewBindings.findChildViewById(rootView, id);
      if (authorizationUsername == null) {
        break missingId;
      }

      return new ItemTrustBinding((RelativeLayout) rootView, authorizationItem,
          authorizationPeriod, authorizationUsername);
    }
    // If the period view is absent, the username check never runs and the message names
    // authorization_period. The username id can only appear in the message once the period view
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
