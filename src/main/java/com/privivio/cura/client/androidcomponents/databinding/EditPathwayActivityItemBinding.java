/*
 * Binds the edit_pathway_activity_item layout, whose only view is a TextView root. inflate and
 * bind yield a holder whose rootView and pathwayActivityItem fields are the same TextView, so
 * either can be used to set text.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class EditPathwayActivityItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pathwayActivityItem;

  private EditPathwayActivityItemBinding(@NonNull TextView rootView,
      @NonNull TextView pathwayActivityItem) {
    this.rootView = rootView;
    this.pathwayActivityItem = pathwayActivityItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPathwayActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPathwayActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated TextView rather than the parent;
    // attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.edit_pathway_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPathwayActivityItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the root is the TextView, and a root of another type fails this cast with
    // ClassCastException.
    TextView pathwayActivityItem = (TextView) rootView;

    return new EditPathwayActivityItemBinding((TextView) rootView, pathwayActivityItem);
  }
}
