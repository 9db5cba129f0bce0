/*
 * Binds the triage_plan_history_fragment layout: its NestedScrollView root plus four required
 * children, namely an IconicsButton, two TextViews and a RecyclerView, held in final public
 * fields. Both inflate overloads inflate without attaching, add the root to parent only when
 * asked, and then call bind. bind looks the children up in a fixed order and stops at the first
 * absent id with a NullPointerException naming it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

public final class TriagePlanHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconicsButton triagePlanHistoryMore;

  @NonNull
  public final TextView triagePlanHistoryNoContent;

  @NonNull
  public final TextView triagePlanHistoryPeriod;

  @NonNull
  public final RecyclerView triagePlanHistoryRecycler;

  private TriagePlanHistoryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull IconicsButton triagePlanHistoryMore,
      @NonNull TextView triagePlanHistoryNoContent, @NonNull TextView triagePlanHistoryPeriod,
      @NonNull RecyclerView triagePlanHistoryRecycler) {
    this.rootView = rootView;
    this.triagePlanHistoryMore = triagePlanHistoryMore;
    this.triagePlanHistoryNoContent = triagePlanHistoryNoContent;
    this.triagePlanHistoryPeriod = triagePlanHistoryPeriod;
    this.triagePlanHistoryRecycler = triagePlanHistoryRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePlanHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters. attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.triage_plan_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePlanHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor call and leaves id set to the view that was
    // missing. Later ids are never checked.
    missingId: {
      id = R.id.triage_plan_history_more;
      IconicsButton triagePlanHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanHistoryMore == null) {
        break missingId;
      }

      id = R.id.triage_plan_history_no_content;
      TextView triagePlanHistoryNoContent = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanHistoryNoContent == null) {
        break missingId;
      }

      id = R.id.triage_plan_history_period;
      TextView triagePlanHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanHistoryPeriod == null) {
        break missingId;
      }

      id = R.id.triage_plan_history_recycler;
      // The typed assignment casts the found view. If the layout gives this id to a view that is
      // not a RecyclerView, bind fails with ClassCastException instead of the missing-view
      // exception.
      RecyclerView triagePlanHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanHistoryRecycler == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all four children were found.
      return new TriagePlanHistoryFragmentBinding((NestedScrollView) rootView, triagePlanHistoryMore,
          triagePlanHistoryNoContent, triagePlanHistoryPeriod, triagePlanHistoryRecycler);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
