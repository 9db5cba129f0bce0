/*
 * Binds the early identification category layout: a LinearLayout root with a header text view, an
 * IconicsImageView, a LinearLayout and a words text view. bind checks the four ids in that order
 * and stops at the first one not found, throwing NullPointerException with its resource name. A
 * returned instance therefore always has all four views. inflate only inflates and optionally
 * attaches before delegating to bind.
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

public final class EarlyidentificationCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView earlyidentificationDetailsCategoryHeader;

  @NonNull
  public final IconicsImageView earlyidentificationDetailsCategoryIcon;

  @NonNull
  public final LinearLayout earlyidentificationDetailsCategorySubcategories;

  @NonNull
  public final TextView earlyidentificationDetailsCategoryWords;

  /**
   * Private; only bind calls it, after all four lookups have succeeded.
   */
  private EarlyidentificationCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView earlyidentificationDetailsCategoryHeader,
      @NonNull IconicsImageView earlyidentificationDetailsCategoryIcon,
      @NonNull LinearLayout earlyidentificationDetailsCategorySubcategories,
      @NonNull TextView earlyidentificationDetailsCategoryWords) {
    this.rootView = rootView;
    this.earlyidentificationDetailsCategoryHeader = earlyidentificationDetailsCategoryHeader;
    this.earlyidentificationDetailsCategoryIcon = earlyidentificationDetailsCategoryIcon;
    this.earlyidentificationDetailsCategorySubcategories = earlyidentificationDetailsCategorySubcategories;
    this.earlyidentificationDetailsCategoryWords = earlyidentificationDetailsCategoryWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is responsible for placing the
    // root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyidentificationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so the returned view is this layout's root, as bind
    // expects. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.earlyidentification_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so it still names the failing view after a break. For
    // example, a layout lacking only the subcategories view passes two checks and breaks on the
    // third, with id set to earlyidentification_details_category_subcategories.
    missingId: {
      id = R.id.earlyidentification_details_category_header;
      TextView earlyidentificationDetailsCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationDetailsCategoryHeader == null) {
        break missingId;
      }

      id = R.id.earlyidentification_details_category_icon;
      IconicsImageView earlyidentificationDetailsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationDetailsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.earlyidentification_details_category_subcategories;
      LinearLayout earlyidentificationDetailsCategorySubcategories = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationDetailsCategorySubcategories == null) {
        break missingId;
      }

      id = R.id.earlyidentification_details_category_words;
      TextView earlyidentificationDetailsCategoryWords = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationDetailsCategoryWords == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new EarlyidentificationCategoryBinding((LinearLayout) rootView,
          earlyidentificationDetailsCategoryHeader, earlyidentificationDetailsCategoryIcon,
          earlyidentificationDetailsCategorySubcategories, earlyidentificationDetailsCategoryWords);
    }
    // Reached only via break; turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
