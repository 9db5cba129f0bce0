/*
 * Binds the earlyidentification_history_fragment layout: a LinearLayout root holding five required
 * child views, each resolved by id and exposed as a final field. Both inflate overloads inflate
 * the layout without letting the inflater attach it and then call bind; bind can also be applied
 * to an existing tree. If any child is absent, bind throws a NullPointerException naming it, so a
 * returned binding always has every field set.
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

public final class EarlyidentificationHistoryFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is not found by id but is the view passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout earlyidentificationHistoryDetails;

  @NonNull
  public final RecyclerView earlyidentificationHistoryList;

  @NonNull
  public final TextView earlyidentificationHistoryPeriod;

  @NonNull
  public final FloatingLabelView earlyidentificationHistoryPeriodLabel;

  @NonNull
  public final Button earlyidentificationHistoryShowMore;

  /**
   * Private, so bind, which has already checked each view, is the only way to build an instance.
   */
  private EarlyidentificationHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout earlyidentificationHistoryDetails,
      @NonNull RecyclerView earlyidentificationHistoryList,
      @NonNull TextView earlyidentificationHistoryPeriod,
      @NonNull FloatingLabelView earlyidentificationHistoryPeriodLabel,
      @NonNull Button earlyidentificationHistoryShowMore) {
    this.rootView = rootView;
    this.earlyidentificationHistoryDetails = earlyidentificationHistoryDetails;
    this.earlyidentificationHistoryList = earlyidentificationHistoryList;
    this.earlyidentificationHistoryPeriod = earlyidentificationHistoryPeriod;
    this.earlyidentificationHistoryPeriodLabel = earlyidentificationHistoryPeriodLabel;
    this.earlyidentificationHistoryShowMore = earlyidentificationHistoryShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static EarlyidentificationHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout parameters. Attaching happens afterwards via
   * addView, and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static EarlyidentificationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earlyidentification_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in a fixed order and leaves the block at the first null. For example,
   * with details and list present but period absent, id holds earlyidentification_history_period
   * and the later ids are never checked.
   */
  @NonNull
  public static EarlyidentificationHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.earlyidentification_history_details;
      // findChildViewById returns null rather than throwing when no descendant has the id; the
      // null check below turns that into the break.
      LinearLayout earlyidentificationHistoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryDetails == null) {
        break missingId;
      }

      id = R.id.earlyidentification_history_list;
      RecyclerView earlyidentificationHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryList == null) {
        break missingId;
      }

      id = R.id.earlyidentification_history_period;
      TextView earlyidentificationHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryPeriod == null) {
        break missingId;
      }

      id = R.id.earlyidentification_history_period_label;
      FloatingLabelView earlyidentificationHistoryPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryPeriodLabel == null) {
        break missingId;
      }

      id = R.id.earlyidentification_history_show_more;
      Button earlyidentificationHistoryShowMore = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationHistoryShowMore == null) {
        break missingId;
      }

      // The root is cast last, after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new EarlyidentificationHistoryFragmentBinding((LinearLayout) rootView,
          earlyidentificationHistoryDetails, earlyidentificationHistoryList,
          earlyidentificationHistoryPeriod, earlyidentificationHistoryPeriodLabel,
          earlyidentificationHistoryShowMore);
    }
    // Reached only by a break; the resource name of the last assigned id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
