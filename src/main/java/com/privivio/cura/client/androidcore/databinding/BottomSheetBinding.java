/*
 * Binds the bottom_sheet layout, a LinearLayout root that also serves as the bottomSheetLayout
 * field, plus a title text view. inflate inflates the layout unattached, optionally adds it to the
 * parent, and calls bind. bind casts the root for the layout field and looks up only the title by
 * id. If the title is missing, bind throws a NullPointerException naming it.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, exposed under the layout's id name.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView bottomSheetTitle;

  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull TextView bottomSheetTitle) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Comes from a cast of the root, not from a lookup. A non-LinearLayout root throws a
    // ClassCastException before the title is searched for.
    LinearLayout bottomSheetLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      // rootView and bottomSheetLayout are the same reference.
      return new BottomSheetBinding((LinearLayout) rootView, bottomSheetLayout, bottomSheetTitle);
    }
    // Only bottom_sheet_title can be reported here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
