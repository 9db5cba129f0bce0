/*
 * Binds the earlyidentification_subcategory layout: a LinearLayout root with two required
 * TextViews, looked up by id and exposed as final fields. The inflate overloads inflate the layout
 * and pass it to bind. bind throws a NullPointerException naming the first absent view instead of
 * returning a partial binding.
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

public final class EarlyidentificationSubcategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView earlyidentificationDetailsSubcategoryHeader;

  @NonNull
  public final TextView earlyidentificationDetailsSubcategoryWords;

  /**
   * Private; only bind creates instances, after confirming both views exist.
   */
  private EarlyidentificationSubcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView earlyidentificationDetailsSubcategoryHeader,
      @NonNull TextView earlyidentificationDetailsSubcategoryWords) {
    this.rootView = rootView;
    this.earlyidentificationDetailsSubcategoryHeader = earlyidentificationDetailsSubcategoryHeader;
    this.earlyidentificationDetailsSubcategoryWords = earlyidentificationDetailsSubcategoryWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, so root is always the layout's own root. Passing
   * attachToParent true then adds it to parent, which must be non-null.
   */
  @NonNull
  public static EarlyidentificationSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earlyidentification_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the header first, then the words view; if both are absent, only the header id is
   * reported.
   */
  @NonNull
  public static EarlyidentificationSubcategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.earlyidentification_details_subcategory_header;
      TextView earlyidentificationDetailsSubcategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationDetailsSubcategoryHeader == null) {
        break missingId;
      }

      id = R.id.earlyidentification_details_subcategory_words;
      TextView earlyidentificationDetailsSubcategoryWords = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationDetailsSubcategoryWords == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a wrong root type surfaces
      // only once both children were found.
      return new EarlyidentificationSubcategoryBinding((LinearLayout) rootView,
          earlyidentificationDetailsSubcategoryHeader, earlyidentificationDetailsSubcategoryWords);
    }
    // Reached only through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
