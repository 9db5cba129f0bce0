/*
 * Binds the dispensation history screen layout, whose LinearLayout root holds a details container,
 * a RecyclerView list, a period text with its floating label and a show-more button. Both inflate
 * overloads end in bind, which looks up each child id in a fixed order. A missing child stops
 * binding with a NullPointerException naming that id; when all children are found but the root is
 * not a LinearLayout, the cast at the end throws a ClassCastException instead.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class MedicationDispensationHistoryFragmentBinding implements ViewBinding {
  /**
   * Kept as the concrete type so getRoot can return LinearLayout without a cast at call sites.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dispensationHistoryDetails;

  @NonNull
  public final RecyclerView dispensationHistoryList;

  @NonNull
  public final TextView dispensationHistoryPeriod;

  @NonNull
  public final FloatingLabelView dispensationHistoryPeriodLabel;

  @NonNull
  public final Button dispensationHistoryShowMore;

  private MedicationDispensationHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dispensationHistoryDetails, @NonNull RecyclerView dispensationHistoryList,
      @NonNull TextView dispensationHistoryPeriod,
      @NonNull FloatingLabelView dispensationHistoryPeriodLabel,
      @NonNull Button dispensationHistoryShowMore) {
    this.rootView = rootView;
    this.dispensationHistoryDetails = dispensationHistoryDetails;
    this.dispensationHistoryList = dispensationHistoryList;
    this.dispensationHistoryPeriod = dispensationHistoryPeriod;
    this.dispensationHistoryPeriodLabel = dispensationHistoryPeriodLabel;
    this.dispensationHistoryShowMore = dispensationHistoryShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; this suits callers that add
   * the view somewhere themselves.
   */
  @NonNull
  public static MedicationDispensationHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationDispensationHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, is still used to build the root's
    // layout params, and attaching is done separately so the returned view is always the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.medication_dispensation_history_fragment, parent, false);
    // attachToParent true with a null parent fails on the addView call with a
    // NullPointerException, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationDispensationHistoryFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dispensation_history_details;
      LinearLayout dispensationHistoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryDetails == null) {
        break missingId;
      }

      // findChildViewById searches below rootView only, so each of these ids must sit on a
      // descendant, not on the root itself.
      id = R.id.dispensation_history_list;
      RecyclerView dispensationHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryList == null) {
        break missingId;
      }

      id = R.id.dispensation_history_period;
      TextView dispensationHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryPeriod == null) {
        break missingId;
      }

      id = R.id.dispensation_history_period_label;
      FloatingLabelView dispensationHistoryPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryPeriodLabel == null) {
        break missingId;
      }

      id = R.id.dispensation_history_show_more;
      Button dispensationHistoryShowMore = ViewBindings.findChildViewById(rootView, id);
      if (dispensationHistoryShowMore == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a missing view is reported before a wrong
      // root type is.
      return new MedicationDispensationHistoryFragmentBinding((LinearLayout) rootView,
          dispensationHistoryDetails, dispensationHistoryList, dispensationHistoryPeriod,
          dispensationHistoryPeriodLabel, dispensationHistoryShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
