/*
 * Inflates activity_functioning_conditions_history_list and binds its root as a
 * CitizenContextHeaderLayout; the one-argument inflate delegates with no parent, and the
 * three-argument form hands the inflated root to bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class ActivityFunctioningConditionsHistoryListBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityFunctioningConditionsHistoryListBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctioningConditionsHistoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctioningConditionsHistoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false as attachToRoot is what makes inflate return the root instead of parent; with a null
    // parent, the root's layout_ attributes get no layout params to apply to.
    View root = inflater.inflate(R.layout.activity_functioning_conditions_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctioningConditionsHistoryListBinding bind(@NonNull View rootView) {
    // Null is rejected by hand because the annotation is not enforced at run time and a null cast
    // would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFunctioningConditionsHistoryListBinding((CitizenContextHeaderLayout) rootView);
  }
}
