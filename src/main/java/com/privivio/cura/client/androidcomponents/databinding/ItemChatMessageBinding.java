/*
 * Binds the item_chat_message layout to typed final fields: a header LinearLayout and five
 * TextViews, all under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * looks up the six required children in a fixed order. bind constructs the binding only when all
 * six are present and otherwise throws a NullPointerException that names the first missing id. The
 * fields are set once and never change.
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

public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root; it is held as a view of its own, with no nested binding.
   */
  @NonNull
  public final LinearLayout chatHeader;

  @NonNull
  public final TextView chatLink;

  @NonNull
  public final TextView chatMessage;

  @NonNull
  public final TextView chatRole;

  @NonNull
  public final TextView chatSender;

  @NonNull
  public final TextView chatSentTime;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private ItemChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatHeader, @NonNull TextView chatLink, @NonNull TextView chatMessage,
      @NonNull TextView chatRole, @NonNull TextView chatSender, @NonNull TextView chatSentTime) {
    this.rootView = rootView;
    this.chatHeader = chatHeader;
    this.chatLink = chatLink;
    this.chatMessage = chatMessage;
    this.chatRole = chatRole;
    this.chatSender = chatSender;
    this.chatSentTime = chatSentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_header;
      LinearLayout chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }

      id = R.id.chat_link;
      TextView chatLink = ViewBindings.findChildViewById(rootView, id);
      if (chatLink == null) {
        break missingId;
      }

      id = R.id.chat_message;
      TextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_role;
      TextView chatRole = ViewBindings.findChildViewById(rootView, id);
      if (chatRole == null) {
        break missingId;
      }

      id = R.id.chat_sender;
      TextView chatSender = ViewBindings.findChildViewById(rootView, id);
      if (chatSender == null) {
        break missingId;
      }

      id = R.id.chat_sentTime;
      TextView chatSentTime = ViewBindings.findChildViewById(rootView, id);
      if (chatSentTime == null) {
        break missingId;
      }

      // The root is cast, not checked, so any root other than a LinearLayout throws a
      // ClassCastException here.
      return new ItemChatMessageBinding((LinearLayout) rootView, chatHeader, chatLink, chatMessage,
          chatRole, chatSender, chatSentTime);
    }
    // Reached only by a break, so id holds the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
