/*
 * Binds the fragment_add_link_attachment layout to five typed fields under a NestedScrollView
 * root. Both inflate methods end in bind, which looks up the five child views in a fixed order and
 * fails with an exception naming the first ID it cannot find.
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

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentAddLinkAttachmentBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it receives to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addLinkAttachmentLayout;

  @NonNull
  public final EditText addLinkAttachmentLink;

  @NonNull
  public final FloatingLabelView addLinkAttachmentLinkContainer;

  @NonNull
  public final EditText addLinkAttachmentTitle;

  @NonNull
  public final FloatingLabelView addLinkAttachmentTitleContainer;

  private FragmentAddLinkAttachmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addLinkAttachmentLayout, @NonNull EditText addLinkAttachmentLink,
      @NonNull FloatingLabelView addLinkAttachmentLinkContainer,
      @NonNull EditText addLinkAttachmentTitle,
      @NonNull FloatingLabelView addLinkAttachmentTitleContainer) {
    this.rootView = rootView;
    this.addLinkAttachmentLayout = addLinkAttachmentLayout;
    this.addLinkAttachmentLink = addLinkAttachmentLink;
    this.addLinkAttachmentLinkContainer = addLinkAttachmentLinkContainer;
    this.addLinkAttachmentTitle = addLinkAttachmentTitle;
    this.addLinkAttachmentTitleContainer = addLinkAttachmentTitleContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it.
   * Otherwise the parent only supplies layout params during inflation.
   */
  @NonNull
  public static FragmentAddLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_add_link_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a NestedScrollView whose descendants contain all five IDs. If several are
   * missing, the order of the lookups decides which ID is reported.
   */
  @NonNull
  public static FragmentAddLinkAttachmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    // Any break skips the constructor call and reaches the error code after the block.
    missingId: {
      id = R.id.add_link_attachment_layout;
      LinearLayout addLinkAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLinkAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.add_link_attachment_link;
      EditText addLinkAttachmentLink = ViewBindings.findChildViewById(rootView, id);
      if (addLinkAttachmentLink == null) {
        break missingId;
      }

      id = R.id.add_link_attachment_link_container;
      // The containers and their EditText fields are looked up separately, so each must carry its
      // own ID in the layout.
      FloatingLabelView addLinkAttachmentLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLinkAttachmentLinkContainer == null) {
        break missingId;
      }

      id = R.id.add_link_attachment_title;
      EditText addLinkAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (addLinkAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.add_link_attachment_title_container;
      FloatingLabelView addLinkAttachmentTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLinkAttachmentTitleContainer == null) {
        break missingId;
      }

      return new FragmentAddLinkAttachmentBinding((NestedScrollView) rootView,
          addLinkAttachmentLayout, addLinkAttachmentLink, addLinkAttachmentLinkContainer,
          addLinkAttachmentTitle, addLinkAttachmentTitleContainer);
    }
    // For example, if only add_link_attachment_title is absent, the first three lookups succeed
    // and id holds that ID when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
