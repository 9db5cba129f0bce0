/*
 * Binds the subgoal-selection dialog: a NestedScrollView root holding a LinearLayout list and a
 * ViewSwitcher, both required. inflate builds the tree from the layout, and bind finds the two
 * children by ID and throws if either is absent.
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

public final class DialogSubgoalSelectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout subgoalList;

  @NonNull
  public final ViewSwitcher subgoalListViewswitcher;

  private DialogSubgoalSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout subgoalList, @NonNull ViewSwitcher subgoalListViewswitcher) {
    this.rootView = rootView;
    this.subgoalList = subgoalList;
    this.subgoalListViewswitcher = subgoalListViewswitcher;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubgoalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubgoalSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The tree is attached by the addView below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_subgoal_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubgoalSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first, then the switcher, and a break keeps id on the one that failed.
    // A layout lacking both therefore reports only subgoal_list.
    missingId: {
      id = R.id.subgoal_list;
      LinearLayout subgoalList = ViewBindings.findChildViewById(rootView, id);
      if (subgoalList == null) {
        break missingId;
      }

      id = R.id.subgoal_list_viewswitcher;
      ViewSwitcher subgoalListViewswitcher = ViewBindings.findChildViewById(rootView, id);
      if (subgoalListViewswitcher == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after both children are found, so a wrong root
      // type shows up as ClassCastException rather than as the missing-view exception.
      return new DialogSubgoalSelectionBinding((NestedScrollView) rootView, subgoalList,
          subgoalListViewswitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
