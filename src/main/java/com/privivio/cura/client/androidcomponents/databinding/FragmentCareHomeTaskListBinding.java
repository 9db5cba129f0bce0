/*
 * Binds the fragment_care_home_task_list layout, whose root bind casts to LinearLayout, to three
 * typed fields: a range TextView, a show-more Button and a RecyclerView. Both inflate overloads
 * end in bind, which checks the ids in field order, throws NullPointerException naming the first
 * one missing, and otherwise builds the instance through the private constructor.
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

public final class FragmentCareHomeTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView careHomeTaskRange;

  @NonNull
  public final Button careHomeTaskShowMore;

  /**
   * Located by id only; no adapter is set here, so the list stays empty until the caller attaches
   * one.
   */
  @NonNull
  public final RecyclerView taskItemList;

  private FragmentCareHomeTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView careHomeTaskRange, @NonNull Button careHomeTaskShowMore,
      @NonNull RecyclerView taskItemList) {
    this.rootView = rootView;
    this.careHomeTaskRange = careHomeTaskRange;
    this.careHomeTaskShowMore = careHomeTaskShowMore;
    this.taskItemList = taskItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareHomeTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareHomeTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; passing parent still
    // gives it matching layout parameters, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_care_home_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareHomeTaskListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With three lookups, a missing show-more button is reported only if the range TextView was
    // found first.
    missingId: {
      id = R.id.care_home_task_range;
      TextView careHomeTaskRange = ViewBindings.findChildViewById(rootView, id);
      if (careHomeTaskRange == null) {
        break missingId;
      }

      id = R.id.care_home_task_show_more;
      Button careHomeTaskShowMore = ViewBindings.findChildViewById(rootView, id);
      if (careHomeTaskShowMore == null) {
        break missingId;
      }

      id = R.id.task_item_list;
      RecyclerView taskItemList = ViewBindings.findChildViewById(rootView, id);
      if (taskItemList == null) {
        break missingId;
      }

      return new FragmentCareHomeTaskListBinding((LinearLayout) rootView, careHomeTaskRange,
          careHomeTaskShowMore, taskItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
