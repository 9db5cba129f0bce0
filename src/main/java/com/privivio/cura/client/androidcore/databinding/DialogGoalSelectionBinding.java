/*
 * Wraps the view tree inflated from the goal-selection dialog layout and exposes its
 * NestedScrollView root plus two required children as final fields. Callers either inflate the
 * layout through one of the inflate overloads or hand an already-inflated tree to bind. Both paths
 * end in bind, which looks up each child by ID and throws if one is absent, so bind returns a
 * binding only when both children were found.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class DialogGoalSelectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout goalList;

  @NonNull
  public final ViewSwitcher goalListViewswitcher;

  private DialogGoalSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout goalList, @NonNull ViewSwitcher goalListViewswitcher) {
    this.rootView = rootView;
    this.goalList = goalList;
    this.goalListViewswitcher = goalListViewswitcher;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoalSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but does not attach here, so the root takes its layout params from
    // the parent. Attaching happens only through the addView below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goal_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoalSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one sets id before it searches, so a break leaves id
    // naming the view that failed. For example, if goal_list is found but goal_list_viewswitcher
    // is not, the exception reports goal_list_viewswitcher.
    missingId: {
      id = R.id.goal_list;
      LinearLayout goalList = ViewBindings.findChildViewById(rootView, id);
      if (goalList == null) {
        break missingId;
      }

      id = R.id.goal_list_viewswitcher;
      ViewSwitcher goalListViewswitcher = ViewBindings.findChildViewById(rootView, id);
      if (goalListViewswitcher == null) {
        break missingId;
      }

      return new DialogGoalSelectionBinding((NestedScrollView) rootView, goalList,
          goalListViewswitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
