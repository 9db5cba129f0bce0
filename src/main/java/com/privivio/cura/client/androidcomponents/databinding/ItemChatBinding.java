/*
 * Binds the item_chat layout, a LinearLayout root with three TextViews, to final typed fields.
 * inflate builds the tree and calls bind, which finds each required child in order and constructs
 * the binding only if all three exist. If any is missing, bind throws a NullPointerException
 * naming the first missing id.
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

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatLastMessage;

  @NonNull
  public final TextView chatLastMessageTime;

  @NonNull
  public final TextView chatRecipient;

  /**
   * Private, so instances come only from bind, after all three views were found.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull TextView chatLastMessage,
      @NonNull TextView chatLastMessageTime, @NonNull TextView chatRecipient) {
    this.rootView = rootView;
    this.chatLastMessage = chatLastMessage;
    this.chatLastMessageTime = chatLastMessageTime;
    this.chatRecipient = chatRecipient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_last_message;
      TextView chatLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatLastMessage == null) {
        break missingId;
      }

      id = R.id.chat_last_message_time;
      TextView chatLastMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (chatLastMessageTime == null) {
        break missingId;
      }

      id = R.id.chat_recipient;
      TextView chatRecipient = ViewBindings.findChildViewById(rootView, id);
      if (chatRecipient == null) {
        break missingId;
      }

      return new ItemChatBinding((LinearLayout) rootView, chatLastMessage, chatLastMessageTime,
          chatRecipient);
    }
    // Only reached by a break; getResourceName turns id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
