/*
 * Binds the fragment_duty_distribution layout, whose root view is itself a RecyclerView. Because
 * the layout has no child lookups, bind only checks the root for null and casts it, and the
 * inflate overloads wrap that call.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentDutyDistributionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dutyDistributionList;

  private FragmentDutyDistributionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dutyDistributionList) {
    this.rootView = rootView;
    this.dutyDistributionList = dutyDistributionList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDutyDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDutyDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the list itself is returned. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_duty_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDutyDistributionBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this explicit check throws with the
    // message "rootView" before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done; the root is the list, so dutyDistributionList and getRoot return the
    // same RecyclerView object.
    RecyclerView dutyDistributionList = (RecyclerView) rootView;

    return new FragmentDutyDistributionBinding((RecyclerView) rootView, dutyDistributionList);
  }
}
