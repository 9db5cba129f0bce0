/*
 * Binds one row of the activity_attachment_test_browser_item layout: a checkbox, an icon and two
 * text views looked up by id under a RelativeLayout root. bind casts the root first, then resolves
 * cbSelect, ivFileIcon, tvDate and tvFileName in that order. It returns a binding only when all
 * four children are found, and otherwise throws a NullPointerException naming the first id that is
 * absent. inflate builds the row view and passes it on to bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

@SuppressWarnings("all")
public final class ActivityAttachmentTestBrowserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind stores the cast root here as well as in the private field
   * behind getRoot.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileName;

  private ActivityAttachmentTestBrowserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivFileIcon, @NonNull TextView tvDate, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.cbSelect = cbSelect;
    this.ivFileIcon = ivFileIcon;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentTestBrowserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentTestBrowserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so the returned view is the row root and
    // not the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attachment_test_browser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentTestBrowserItemBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, read after the block to build the error message.
    int id;
    missingId: {
      // Unlike the lookups, this cast runs before any child is resolved. A root that is not a
      // RelativeLayout throws ClassCastException even when every child id is present.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      // A null result from any of the four lookups breaks out of the labelled block, skipping the
      // return below.
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ActivityAttachmentTestBrowserItemBinding((RelativeLayout) rootView,
          RelativeLayout1, cbSelect, ivFileIcon, tvDate, tvFileName);
    }
    // getResourceName maps the failed id to its resource name. For example, a row lacking tvDate
    // and tvFileName reports only tvDate, because the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
