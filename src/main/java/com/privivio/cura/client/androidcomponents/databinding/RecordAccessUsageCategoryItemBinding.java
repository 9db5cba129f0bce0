/*
 * Binds the record_access_usage_category_item layout, a LinearLayout root holding one TextView
 * used as a list entry. inflate creates the tree and passes it to bind. bind looks up the text by
 * id and throws with its resource name if it is absent.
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

public final class RecordAccessUsageCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordAccessUsageCategoryListItem;

  private RecordAccessUsageCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordAccessUsageCategoryListItem) {
    this.rootView = rootView;
    this.recordAccessUsageCategoryListItem = recordAccessUsageCategoryListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAccessUsageCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAccessUsageCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching happens below, so bind sees the item root.
    View root = inflater.inflate(R.layout.record_access_usage_category_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAccessUsageCategoryItemBinding bind(@NonNull View rootView) {
    // With a single required child, the check is done inline rather than with a labeled block.
    int id = R.id.record_access_usage_category_list_item;
    TextView recordAccessUsageCategoryListItem = ViewBindings.findChildViewById(rootView, id);
    if (recordAccessUsageCategoryListItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other type throws ClassCastException once the text view
    // has been found.
    return new RecordAccessUsageCategoryItemBinding((LinearLayout) rootView,
        recordAccessUsageCategoryListItem);
  }
}
