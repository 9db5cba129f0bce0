/*
 * Binds one triage_plan_history_item_view layout: a LinearLayout root holding an IconicsButton, a
 * TextView and a plain View. bind looks each of them up by id and stores it in a final field. The
 * binding is built either by inflating the layout and optionally adding it to a parent, or by
 * binding an already inflated view. bind rejects the first missing id with a NullPointerException
 * naming it.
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

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

public final class TriagePlanHistoryItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsButton triagePlanHistoryColor;

  @NonNull
  public final TextView triagePlanHistoryPeriod;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup. Only its presence
   * is checked.
   */
  @NonNull
  public final View triagePlanHistorySpacer;

  private TriagePlanHistoryItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsButton triagePlanHistoryColor, @NonNull TextView triagePlanHistoryPeriod,
      @NonNull View triagePlanHistorySpacer) {
    this.rootView = rootView;
    this.triagePlanHistoryColor = triagePlanHistoryColor;
    this.triagePlanHistoryPeriod = triagePlanHistoryPeriod;
    this.triagePlanHistorySpacer = triagePlanHistorySpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePlanHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.triage_plan_history_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePlanHistoryItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.triage_plan_history_color;
      IconicsButton triagePlanHistoryColor = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanHistoryColor == null) {
        break missingId;
      }

      // The fragment layout's period text uses the same id name. The search is confined to this
      // item's root, so the two views do not clash.
      id = R.id.triage_plan_history_period;
      TextView triagePlanHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanHistoryPeriod == null) {
        break missingId;
      }

      id = R.id.triage_plan_history_spacer;
      View triagePlanHistorySpacer = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanHistorySpacer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The LinearLayout cast throws
      // ClassCastException if the root is another type.
      return new TriagePlanHistoryItemViewBinding((LinearLayout) rootView, triagePlanHistoryColor,
          triagePlanHistoryPeriod, triagePlanHistorySpacer);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
