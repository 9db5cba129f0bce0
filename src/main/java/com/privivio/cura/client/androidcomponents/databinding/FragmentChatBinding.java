/*
 * Gives typed access to the views of the fragment_chat layout, whose root is a LinearLayout. The
 * inflate overloads inflate the layout without attaching it and hand the root to bind. bind looks
 * up eleven required children by id and throws on the first one that is absent, naming it. An
 * instance therefore exists only when every field is non-null, and the private constructor is
 * reached from bind alone.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind takes it from the root by cast rather than by id
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout chatFragmentPage;

  @NonNull
  public final EditText chatLink;

  @NonNull
  public final LinearLayout chatLinkSection;

  @NonNull
  public final FloatingLabelView chatListSection;

  @NonNull
  public final FloatingLabelView chatMessageLabel;

  @NonNull
  public final LinearLayout chatMessageList;

  @NonNull
  public final LinearLayout chatMessagePage;

  @NonNull
  public final EditText chatNewMessage;

  /**
   * A scroll container below the root, whereas in the case-waits, clinical-email and close-pathway
   * bindings the root itself is the NestedScrollView.
   */
  @NonNull
  public final NestedScrollView chatScrollView;

  @NonNull
  public final IconicsButton chatSendMessage;

  @NonNull
  public final IconicsButton chatShowLink;

  @NonNull
  public final EditText chatTitle;

  private FragmentChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatFragmentPage, @NonNull EditText chatLink,
      @NonNull LinearLayout chatLinkSection, @NonNull FloatingLabelView chatListSection,
      @NonNull FloatingLabelView chatMessageLabel, @NonNull LinearLayout chatMessageList,
      @NonNull LinearLayout chatMessagePage, @NonNull EditText chatNewMessage,
      @NonNull NestedScrollView chatScrollView, @NonNull IconicsButton chatSendMessage,
      @NonNull IconicsButton chatShowLink, @NonNull EditText chatTitle) {
    this.rootView = rootView;
    this.chatFragmentPage = chatFragmentPage;
    this.chatLink = chatLink;
    this.chatLinkSection = chatLinkSection;
    this.chatListSection = chatListSection;
    this.chatMessageLabel = chatMessageLabel;
    this.chatMessageList = chatMessageList;
    this.chatMessagePage = chatMessagePage;
    this.chatNewMessage = chatNewMessage;
    this.chatScrollView = chatScrollView;
    this.chatSendMessage = chatSendMessage;
    this.chatShowLink = chatShowLink;
    this.chatTitle = chatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root's layout attributes into layout parameters,
    // so a container must supply its own when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent, and bind
    // needs that root; attaching is a separate addView when requested.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing child in the
    // order chat_link through chat_title, even when later ones are missing too.
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout chatFragmentPage = (LinearLayout) rootView;

      id = R.id.chat_link;
      EditText chatLink = ViewBindings.findChildViewById(rootView, id);
      if (chatLink == null) {
        break missingId;
      }

      id = R.id.chat_link_section;
      LinearLayout chatLinkSection = ViewBindings.findChildViewById(rootView, id);
      if (chatLinkSection == null) {
        break missingId;
      }

      id = R.id.chat_list_section;
      FloatingLabelView chatListSection = ViewBindings.findChildViewById(rootView, id);
      if (chatListSection == null) {
        break missingId;
      }

      id = R.id.chat_message_label;
      FloatingLabelView chatMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLabel == null) {
        break missingId;
      }

      id = R.id.chat_message_list;
      LinearLayout chatMessageList = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageList == null) {
        break missingId;
      }

      id = R.id.chat_message_page;
      LinearLayout chatMessagePage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessagePage == null) {
        break missingId;
      }

      id = R.id.chat_new_message;
      EditText chatNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatNewMessage == null) {
        break missingId;
      }

      id = R.id.chat_scroll_view;
      NestedScrollView chatScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chatScrollView == null) {
        break missingId;
      }

      id = R.id.chat_send_message;
      IconicsButton chatSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatSendMessage == null) {
        break missingId;
      }

      id = R.id.chat_show_link;
      IconicsButton chatShowLink = ViewBindings.findChildViewById(rootView, id);
      if (chatShowLink == null) {
        break missingId;
      }

      id = R.id.chat_title;
      EditText chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as chatFragmentPage, so getRoot and
      // that field return the same view.
      return new FragmentChatBinding((LinearLayout) rootView, chatFragmentPage, chatLink,
          chatLinkSection, chatListSection, chatMessageLabel, chatMessageList, chatMessagePage,
          chatNewMessage, chatScrollView, chatSendMessage, chatShowLink, chatTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
