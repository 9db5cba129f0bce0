/*
 * Binds the reorder_select_fragment layout: a LinearLayout root containing a LinearLayout
 * date_layout, a TextView for reorder_start_date, a DateAndTimePicker for reorder_end_date and a
 * LinearLayout reorder_list. bind resolves the four children in the order date_layout,
 * reorder_end_date, reorder_list, reorder_start_date and throws on the first one missing, so an
 * instance never has a null field. inflate only builds the tree and hands it to bind.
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
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class ReorderSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * Typed DateAndTimePicker, whereas the start date field is a plain TextView. Only the end date
   * is bound to the picker class.
   */
  @NonNull
  public final DateAndTimePicker reorderEndDate;

  @NonNull
  public final LinearLayout reorderList;

  @NonNull
  public final TextView reorderStartDate;

  /**
   * Private, with bind as the only caller. dateLayout and reorderList share the LinearLayout type,
   * so their order here and in bind must agree, or each field would hold the other view.
   */
  private ReorderSelectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull DateAndTimePicker reorderEndDate,
      @NonNull LinearLayout reorderList, @NonNull TextView reorderStartDate) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.reorderEndDate = reorderEndDate;
    this.reorderList = reorderList;
    this.reorderStartDate = reorderStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. When attachToParent is true, the
    // root is appended to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.reorder_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderSelectFragmentBinding bind(@NonNull View rootView) {
    // Lookups search the root's descendants. The first absent id throws NullPointerException
    // naming it, for example package:id/date_layout, and the lookups after it are skipped.
    LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, R.id.date_layout);
    if (dateLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.date_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The view with this id must be a DateAndTimePicker or a subclass, or the assignment throws
    // ClassCastException.
    DateAndTimePicker reorderEndDate = ViewBindings.findChildViewById(rootView, R.id.reorder_end_date);
    if (reorderEndDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.reorder_end_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout reorderList = ViewBindings.findChildViewById(rootView, R.id.reorder_list);
    if (reorderList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.reorder_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView reorderStartDate = ViewBindings.findChildViewById(rootView, R.id.reorder_start_date);
    if (reorderStartDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.reorder_start_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout. Any other type throws ClassCastException, but only after
    // all four child lookups have succeeded.
    return new ReorderSelectFragmentBinding((LinearLayout) rootView, dateLayout, reorderEndDate,
        reorderList, reorderStartDate);
  }
}
