/*
 * Binds the attachment item layout, a LinearLayout root holding a text view and two icon views.
 * inflate builds the view tree and hands it to bind. bind finds each child by id and fails with
 * the resource name of the first child it cannot find. The root is stored twice, once as rootView
 * and once as attachmentLayout.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root; bind casts it without a lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final TextView attachmentText;

  @NonNull
  public final IconicsImageView removeAttachmentIcon;

  @NonNull
  public final IconicsImageView showItemIcon;

  private AttachmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentLayout, @NonNull TextView attachmentText,
      @NonNull IconicsImageView removeAttachmentIcon, @NonNull IconicsImageView showItemIcon) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.attachmentText = attachmentText;
    this.removeAttachmentIcon = removeAttachmentIcon;
    this.showItemIcon = showItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id just tried,
    // which skips the return. Control reaches the constructor only when all three children are
    // found.
    missingId: {
      LinearLayout attachmentLayout = (LinearLayout) rootView;

      id = R.id.attachment_text;
      TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = R.id.remove_attachment_icon;
      IconicsImageView removeAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.show_item_icon;
      IconicsImageView showItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (showItemIcon == null) {
        break missingId;
      }

      return new AttachmentItemBinding((LinearLayout) rootView, attachmentLayout, attachmentText,
          removeAttachmentIcon, showItemIcon);
    }
    // Example: if show_item_icon is absent, the first two lookups succeed and id is left as
    // R.id.show_item_icon. The message then ends with that id's full name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
